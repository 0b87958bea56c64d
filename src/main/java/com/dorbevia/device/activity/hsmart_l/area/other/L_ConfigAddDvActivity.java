/*
 * Edits the device list (the ch32 rows) of parameter set 22 and sends it back over MQTT. On start
 * it publishes a getParamTopic request and waits up to five seconds. A matching reply on the
 * "ServiceToActivity" bus tag replaces getParamId22 and rebuilds the zone names, the tab bar and
 * the list. The tab bar picks selectedRow, and the adapter shows the seven header titles as
 * property lines of that row. Their click handlers write new values into that row's string entries
 * and set modified. The confirm button publishes the whole object as modifyParamTopic, and back
 * asks before discarding when modified is set.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId22;
import com.dorbevia.device.bean.pop.ListBean;
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;
import app.dialog.DelayedConfirmDialog;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.CheckListPopup;
import picker.InputPopup;
import picker.NumberInputPopup;

/**
 * @Description: 配置新增设备
 */
@Route(path = "/device/L_ConfigAddDvActivity")
public class L_ConfigAddDvActivity extends BaseAppActivity {

    /**
     * Filled from the "title" Intent extra by the inject call in onCreateView, before initTitle
     * reads it.
     */
    @Autowired(name = "title")
    public String title = "";
    /**
     * 当前设备配置
     */
    @Autowired(name = "getParamId22")
    public L_GetParamId22 getParamId22;

    /**
     * Besides opening the add screen, this view anchors the discard-changes dialog in handleBack.
     */
    @BindView(R.id.iv_add)
    public ImageView iv_add;

    @BindView(R.id.tablebar)
    public TableBar tableBar;

    @BindView(R.id.multi_state_view)
    public MultiStateView multiStateView;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Binds one property line per entry of headerList for the ch32 row at selectedRow.
     */
    public ConfigRowAdapter adapter;
    public LinearLayoutManager layoutManager;

    //当前设备的开、关输出点位
    public String outPointIndex;
    /**
     * Together with outPointIndex, holds the index string of the open and close output of the last
     * bound or edited row, or null when that output is -1. The confirm button compares them to
     * reject equal points.
     */
    public String closePointIndex;

    //数据
    public String[] headerTitles = {"区域", "设备类型", "设备名称", "开输出点位", "关输出点位", "功率", "删除当前设备"};

    /**
     * Labels indexed by the number in column 1 of a ch32 row, so a row's type must be 0 to 14 to
     * bind.
     */
    public String[] deviceTypeNames = {
            "通风窗", "帘幕", "降温设备", "加温设备", "迷雾", "循环风机", "卷被机", "土壤加热", "补光设备", "CO2设备"
            , "湿帘后窗", "自定义单点设备", "自定义双点设备", "报警设备", "循环泵设备"};

    //zone
    public List<String> zoneNames = new ArrayList<>();

    //输出点位
    public List<ListBean> outputPoints = new ArrayList<>();

    //加载状态
    public boolean loading = false;
    /**
     * Five-second watchdog for MQTT requests. onTick does nothing; only onFinish acts, and replies
     * cancel it.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // A getParamTopic request that is still pending switches to the error view, whose
            // retry sends the request again. Otherwise dismiss() is called, because publishModify
            // does not set loading.
            if (loading) {
                if (multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            } else {
                dismiss();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_config_add_dv_l;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Builds the title bar. Its right "确定" text submits, and its left back handler shares
     * handleBack with the hardware back key.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Equal non-null open and close indices block the submit with a conflict
                        // toast, while a null outPointIndex always publishes. For example, 3 and 3
                        // are rejected and 3 and 4 pass.
                        if (outPointIndex == null || !outPointIndex.equals(closePointIndex)) {
                            publishModify();
                        } else {
                            showToast("点位冲突！");
                        }
                    }
                })
                .setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleBack();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * 是否已修改
     */
    public boolean modified = false;

    /**
     * 处理返回
     */
    public final void handleBack() {
        // Confirmation is asked only when modified is set. Adding or deleting a device or editing
        // a field sets it, and a modify reply clears it.
        if (modified) {
            // Confirming closes the screen without sending anything, and cancelling keeps the
            // edits.
            DelayedConfirmDialog.create(this, "提示", "请确认是否放弃修改？")
                    .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show(iv_add);
        } else {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Fills title and getParamId22 from the Intent before initTitle reads title.
        ARouter.getInstance().inject(this);
        // Posts an unsubscribe for the app topic path before this screen sends its own request.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());
        initTitle();
        // Stays loading until a getParamTopic reply for Id 22 switches to content, or until the
        // timer switches to error.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                // Retrying resends the same request, which sets loading again and restarts the
                // timer.
                requestParam(22);
            }
        });
        //获取参数
        requestParam(22);
        //默认数据
        for (int i = 1; i <= 8; i++) {
            // Output choices Y1 to Y8. A row's output index n maps to entry n, so index 0 shows Y1
            // and valid indices are 0 to 7.
            outputPoints.add(new ListBean("Y" + i, false));
        }
        // The adapter's list is the fixed array of seven header titles, so it always has seven
        // lines whatever the device count. Which device they describe comes from selectedRow.
        headerList = Arrays.asList(headerTitles);
        adapter = new ConfigRowAdapter(this, headerList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * MQTT消息返回
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 is handled. Its data must be a QmttBean whose JSON carries MsgType, and
        // other codes are ignored.
        switch (event.getCode()) {
            case 305:
                QmttBean result = (QmttBean) event.getData();
                String json = result.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    // Status messages are skipped, and every other message type is logged before
                    // dispatch.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        if (msgType.equals("getParamTopic")) {
                            //解析得到的参数
                            JSONObject data = jsonObject.getJSONObject("Data");
                            int id = data.getInt("Id");
                            // Only Id 22 replaces the configuration and leaves the loading state.
                            // A reply with another Id still cancels the timer and dismisses.
                            if (id == 22) {
                                // The whole reply JSON, not just Data, is parsed into a new
                                // L_GetParamId22, so local edits made before this reply are
                                // replaced.
                                getParamId22 = JsonUtil.fromJson(json, L_GetParamId22.class);
                                refreshZones();
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                loading = false;
                            }
                            timeoutTimer.cancel();
                            dismiss();
                        } else if (msgType.equals("modifyParamTopic")) {
                            timeoutTimer.cancel();
                            dismiss();
                            // A modify reply ends the wait, shows its result through showTips,
                            // clears modified so back no longer asks, and rebuilds zones and the
                            // list from the current object.
                            showTips(jsonObject);
                            modified = false;
                            refreshZones();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 添加了一个新的设备
     */
    @Subscriber(tag = "GetParam22")
    public void onEventBusMessages(ApiResult event) {
        switch (event.getCode()) {
            case 1:
                // The add screen hands back the full updated object, which replaces getParamId22;
                // zone names are not rebuilt here. The new device is taken to be the last ch32
                // entry, so selectedRow becomes size minus one, which is 2 for three rows.
                getParamId22 = (L_GetParamId22) event.getData();
                //刷新tableBar
                refreshTableBar();
                //选中新增的那一行
                selectedRow = getParamId22.getParam().getCh32().size() - 1;
                tableBar.setChoseIndex(selectedRow);
                adapter.notifyDataSetChanged();
                //修改过了
                modified = true;
                break;
        }
    }

    //回退键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to handleBack. Other keys return false without calling the
        // superclass handler.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBack();
                return true;
        }

        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the add screen with type 0 and the current object passed as an extra. Its answer on
     * the "GetParam22" tag is handled by onEventBusMessages.
     */
    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        //新增设备
        ARouter.getInstance().build("/device/L_BaseAddDvActivity")
                .withObject("getParamId22", getParamId22)
                .withString("title", "添加设备")
                .withInt("type", 0)
                .navigation();
    }

    //名称
    public List<String> headerList = new ArrayList<>();

    /**
     * @Description: 配置参数的适配器
     */
    public class ConfigRowAdapter extends BaseAdapter<String> {

        public ConfigRowAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<String> list) {
            // Non-recyclable holders keep the GONE visibility and the red text set below from
            // carrying over to other positions.
            holder.setIsRecyclable(false);
            // Before the first reply, or when selectedRow is past the last row, the lines are left
            // unfilled.
            if (getParamId22 == null) {
                return;
            }
            if (getParamId22.getParam().getCh32().size() <= selectedRow) {
                return;
            }
            // Row columns are: 0 zone index, 1 type index, 2 name, 4 open output, 5 close output
            // and 6 power; column 3 is not read here.
            final List<String> row = getParamId22.getParam().getCh32().get(selectedRow);
            LinearLayout lin_parent = holder.getView(R.id.lin_parent);
            TextView tv1 = holder.getView(R.id.tv1);
            final TextView tv2 = holder.getView(R.id.tv2);
            ImageView iv1 = holder.getView(R.id.iv1);
            tv1.setText(list.get(position));
            iv1.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    // The zone index selects from zoneNames, so refreshZones must have filled it.
                    // For example, index 1 shows the second zone name.
                    int zoneIndex = Integer.parseInt(row.get(0));
                    String zoneName = zoneNames.get(zoneIndex);
                    tv2.setText(zoneName);
                    //区域
                    lin_parent.setOnClickListener(new ZoneClickListener(row, tv2));
                    break;
                case 1:
                    int typeIndex = Integer.parseInt(row.get(1));
                    // The type is shown but cannot be edited, so its arrow is hidden.
                    tv2.setText(deviceTypeNames[typeIndex]);
                    iv1.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    tv2.setText(row.get(2));
                    lin_parent.setOnClickListener(new NameClickListener(row, tv2, lin_parent));
                    break;
                case 3:
                    // A value of -1 means the device has no open output. The row is hidden and
                    // outPointIndex is cleared.
                    if (Integer.parseInt(row.get(4)) == -1) {
                        outPointIndex = null;
                        lin_parent.setVisibility(View.GONE);
                        return;
                    }
                    // For open output 2 the line shows Y3, and the index string is also recorded
                    // for the conflict check.
                    tv2.setText(outputPoints.get(Integer.parseInt(row.get(4))).getName());
                    outPointIndex = "" + Integer.parseInt(row.get(4));
                    lin_parent.setOnClickListener(new OutputClickListener(row, tv2, lin_parent));
                    break;
                case 4:
                    // The same -1 rule applies to the close output in column 5.
                    if (Integer.parseInt(row.get(5)) == -1) {
                        closePointIndex = null;
                        lin_parent.setVisibility(View.GONE);
                        return;
                    }
                    tv2.setText(outputPoints.get(Integer.parseInt(row.get(5))).getName());
                    closePointIndex = "" + Integer.parseInt(row.get(5));
                    lin_parent.setOnClickListener(new CloseOutputClickListener(row, tv2, lin_parent));
                    break;
                case 5:
                    // Power is stored as a number string and shown with a kw suffix, so "1.5"
                    // shows 1.5kw.
                    tv2.setText(row.get(6) + "kw");
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputPopup.create(L_ConfigAddDvActivity.this, "功率", "kw")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String newValue, String showText) {
                                            // The new value replaces column 6 of the row list this
                                            // handler captured during binding.
                                            row.set(6, newValue);
                                            tv2.setText(row.get(6) + "kw");
                                            modified = true;
                                        }
                                    }).show(lin_parent, row.get(6));
                        }
                    });
                    break;
                case 6:
                    //删除当前设备
                    tv1.setTextColor(getResources().getColor(R.color.c_red));
                    lin_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DelayedConfirmDialog.create(L_ConfigAddDvActivity.this, "删除设备", "请确认是否要删除设备")
                                    .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Removes the selected row and returns the selection
                                            // to the first tab. With no rows left, refreshTableBar
                                            // hides the list.
                                            getParamId22.getParam().getCh32().remove(selectedRow);
                                            selectedRow = 0;
                                            refreshTableBar();
                                            adapter.notifyDataSetChanged();
                                            showToast("操作成功！");
                                            modified = true;
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    }).show(lin_parent);
                        }
                    });
                    break;

            }
        }

        /**
         * Opens a checklist of outputs on the close-output line, with in-use outputs marked and
         * the current index preselected. A pick writes column 5.
         */
        public class CloseOutputClickListener implements View.OnClickListener {
            private final List<String> row;
            private final TextView tv2;
            private final LinearLayout lin_parent;

            public CloseOutputClickListener(List<String> row, TextView tv2, LinearLayout lin_parent) {
                this.row = row;
                this.tv2 = tv2;
                this.lin_parent = lin_parent;
            }

            @Override
            public void onClick(View v) {
                // Marks are recomputed on every open, because edits in any row change which
                // outputs are in use.
                refreshCheckedOutputs();
                final int index = Integer.parseInt(row.get(5));
                CheckListPopup.create(L_ConfigAddDvActivity.this, outputPoints)
                        .setOnSelectListener(new CloseOutputSelectCallback(this))
                        .showAt(lin_parent, index);
            }

            /**
             * Keeps the click listener so that a pick can reach its row and text view.
             */
            public class CloseOutputSelectCallback implements CheckListPopup.OnItemSelectListener {
                private final CloseOutputClickListener clickListener;

                public CloseOutputSelectCallback(CloseOutputClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void onSelect(int position) {
                    // The picked position is stored as the index string. For example, position 4
                    // stores "4" and shows Y5.
                    clickListener.row.set(5, "" + position);
                    clickListener.tv2.setText(outputPoints.get(position).getName());
                    closePointIndex = "" + position;
                    modified = true;
                }
            }
        }

        /**
         * Works like the close-output handler, but for column 4, and it updates outPointIndex.
         */
        public class OutputClickListener implements View.OnClickListener {
            private final List<String> row;
            private final TextView tv2;
            private final LinearLayout lin_parent;


            public OutputClickListener(List<String> row, TextView tv2, LinearLayout lin_parent) {
                this.row = row;
                this.tv2 = tv2;
                this.lin_parent = lin_parent;
            }

            @Override
            public void onClick(View v) {
                refreshCheckedOutputs();
                final int index = Integer.parseInt(row.get(4));
                CheckListPopup.create(L_ConfigAddDvActivity.this, outputPoints)
                        .setOnSelectListener(new OutputSelectCallback(this))
                        .showAt(lin_parent, index);
            }

            public class OutputSelectCallback implements CheckListPopup.OnItemSelectListener {
                private final OutputClickListener clickListener;

                public OutputSelectCallback(OutputClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void onSelect(int position) {
                    clickListener.row.set(4, "" + position);
                    clickListener.tv2.setText(outputPoints.get(position).getName());
                    outPointIndex = "" + position;
                    modified = true;
                }
            }
        }

        /**
         * Edits the device name through a number input popup that starts from the current name.
         */
        public class NameClickListener implements View.OnClickListener {
            private final List<String> row;
            private final TextView tv2;
            private final LinearLayout lin_parent;

            public NameClickListener(List<String> row, TextView tv2, LinearLayout lin_parent) {
                this.row = row;
                this.tv2 = tv2;
                this.lin_parent = lin_parent;
            }

            @Override
            public void onClick(View v) {
                NumberInputPopup.create(L_ConfigAddDvActivity.this, "设备名称")
                        .setOnConfirmListener(new NameInputCallback(this))
                        .show(lin_parent, row.get(2));
            }

            public class NameInputCallback implements NumberInputPopup.OnConfirmListener {
                private final NameClickListener clickListener;

                public NameInputCallback(NameClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void onConfirm(String name) {
                    // The name is accepted only when no ch16 config or ch32 row in the same zone
                    // already has it. The row's own current name counts too, so entering it again
                    // is rejected.
                    if (isNameUnique(name, clickListener.row.get(0))) {
                        clickListener.row.set(2, name);
                        clickListener.tv2.setText(clickListener.row.get(2));
                        modified = true;
                    } else {
                        showToast("名称不能重复！");
                    }
                }
            }
        }

        /**
         * Moves the row to another zone picked from zoneNames, starting at the current index.
         */
        public class ZoneClickListener implements View.OnClickListener {
            private final List<String> row;
            private final TextView tv2;

            public ZoneClickListener(List<String> row, TextView tv2) {
                this.row = row;
                this.tv2 = tv2;
            }

            @Override
            public void onClick(View v) {
                int index = Integer.parseInt(row.get(0));
                ChoicePickerPopup.create(L_ConfigAddDvActivity.this, zoneNames).setOnSelectListener(new ZoneSelectCallback(this)).showSelected(index);
            }

            public class ZoneSelectCallback implements ChoicePickerPopup.OnChoiceSelectListener {
                private final ZoneClickListener clickListener;

                public ZoneSelectCallback(ZoneClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void onSelect(int position) {
                    // Column 0 stores the chosen position as a string; for example, position 2
                    // stores "2".
                    clickListener.row.set(0, "" + position);
                    clickListener.tv2.setText(zoneNames.get(position));
                    modified = true;
                }
            }
        }
    }

    /**
     * 从接口获取参数最新值
     *
     * @param id 参数Id
     */
    public final void requestParam(int id) {
        // Sets loading so that a timeout shows the error view, then starts the watchdog before
        // publishing.
        loading = true;
        timeoutTimer.start();
        // The request carries code 0, the parameter Id and zone 0, and is sent as getParamTopic on
        // the base path.
        BasePublishObj requestPar = new BasePublishObj();
        requestPar.setCode(0);
        L_AreaData data = new L_AreaData();
        data.setId(id);
        data.setZone(0);
        requestPar.setData(data);
        requestPar.setMsgType("getParamTopic");
        String getParamMsg = JsonUtil.toJson(requestPar);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), getParamMsg);
    }


    /**
     * 提交修改的数据
     */
    public final void publishModify() {
        // Unlike requestParam, this leaves loading unchanged, so once the first load has succeeded
        // a timeout only calls dismiss().
        timeoutTimer.start();
        showControl();
        // The message is the whole object with MsgType switched to modifyParamTopic.
        getParamId22.setMsgType("modifyParamTopic");
        String modifyParamMsg = JsonUtil.toJson(getParamId22);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), modifyParamMsg);
    }

    /**
     * 重置zone
     */
    public final void refreshZones() {
        // Zone names come from ZoneCfg NAME in order, so position n names zone index n.
        zoneNames.clear();
        zoneNames.addAll(getParamId22.getParam().getZoneCfg().getNAME());
        // Rebuilding the tab bar and the list after the names change keeps the zone labels
        // current.
        refreshTableBar();
        adapter.notifyDataSetChanged();
    }

    //已经使用的设备
    public final void refreshCheckedOutputs() {
        // Clears all marks, then marks each output that any row uses as open or close, skipping
        // -1. For example, rows with open 0 and close 1 mark Y1 and Y2.
        for (ListBean item : outputPoints) {
            item.setCheck(false);
        }
        for (List<String> row : getParamId22.getParam().getCh32()) {
            int openIndex = Integer.parseInt(row.get(4));
            int closeIndex = Integer.parseInt(row.get(5));
            if (openIndex != -1) {
                outputPoints.get(openIndex).setCheck(true);
            }
            if (closeIndex != -1) {
                outputPoints.get(closeIndex).setCheck(true);
            }
        }
    }

    //当前选择
    public int selectedRow = 0;

    //表格的标题
    public List<String> rowNames = new ArrayList<>();

    //刷新表格
    public final void refreshTableBar() {
        // There is nothing to draw before a configuration exists.
        if (getParamId22 == null) {
            return;
        }
        if (getParamId22.getParam() == null) {
            return;
        }
        // Tabs are the device names from column 2, one per ch32 row in list order.
        rowNames.clear();
        for (List<String> row : getParamId22.getParam().getCh32()) {
            String name = row.get(2);
            rowNames.add(name);
        }
        // An empty device list hides the property lines entirely.
        if (getParamId22.getParam().getCh32().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        tableBar.setData(rowNames);
        // The listener is registered again on each refresh. A tap changes selectedRow and rebinds
        // the seven lines for that row.
        tableBar.setChoseIndex(selectedRow);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                selectedRow = index;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 判断名称是否唯一
     */
    public final boolean isNameUnique(String name, String zone) {
        // Starts true and turns false on the first match in either list.
        boolean unique = true;
        // The zone index and name are joined with a separator. For example, zone "1" and name "5"
        // give "1|5".
        String fullName = zone + "|" + name;

        //检查ch16
        List<L_GetParamId22.ParamBean.Ch16Bean> ch16List = getParamId22.getParam().getCh16();
        // Each ch16 entry holds CFG rows that use the same zone and name columns as ch32 rows.
        for (L_GetParamId22.ParamBean.Ch16Bean ch16 : ch16List) {
            List<List<String>> cfgs = ch16.getCFG();
            for (List<String> cfg : cfgs) {
                String zoneStr = cfg.get(0);
                String nameStr = cfg.get(2);
                String fullNameStr = zoneStr + "|" + nameStr;
                // The break leaves only the inner loop. Later ch16 entries are still scanned, but
                // they cannot set the result back to true.
                if (fullName.equals(fullNameStr)) {
                    unique = false;
                    break;
                }
            }
        }

        //检查ch32
        List<List<String>> ch32List = getParamId22.getParam().getCh32();
        // Compares against every ch32 row, including the one being edited.
        for (List<String> ch32 : ch32List) {
            String zoneStr = ch32.get(0);
            String nameStr = ch32.get(2);
            String fullNameStr = zoneStr + "|" + nameStr;
            if (fullName.equals(fullNameStr)) {
                unique = false;
                break;
            }
        }
        return unique;
    }


}

/*
 * Screen that edits the Ch16 expansion section of parameter set 22, exchanged as JSON over MQTT.
 * It requests the set, parses the reply into paramData, and shows one tab per expansion
 * (tableBar2) and one tab per device row of the selected expansion (tableBar). A seven-line list
 * then shows the fields of the selected row. selectedRow is the row list inside paramData itself,
 * so every edit writes straight into paramData and sets dirty; nothing is sent until the title's
 * confirm button publishes the whole set with MsgType modifyParamTopic. Replies arrive through the
 * event-bus tag "ServiceToActivity", a changed set can also arrive through tag "GetParam22", and a
 * 5-second timer switches the page to its error state if no reply comes.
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId22;
import com.dorbevia.device.bean.pop.ListBean;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import asset.AssetReader;
import app.dialog.DelayedConfirmDialog;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;
import picker.CheckListPopup;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.NumberInputPopup;
import app.bar.TitleBar;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Other screens open this route with the extras "title" and "getParamId22", and it opens
 * /device/L_BaseAddDvActivity in turn.
 */
@Route(path = "/device/L_ConfigAddDv16Activity")
public class L_ConfigAddDv16Activity extends BaseAppActivity {


    /**
     * Injection assigns getStringExtra("title") directly, so this "" default becomes null when the
     * extra is absent.
     */
    @Autowired(name = "title")
    public String pageTitle = "";
    /**
     * Replaced by each getParamTopic reply and each GetParam22 event; the adapter and
     * sendModifyParam do nothing while it is null.
     */
    @Autowired(name = "getParamId22")
    public L_GetParamId22 paramData;


    @Override
    public int getLayoutId() {

        return R.layout.activity_config_add_dv16_l;
    }


    /**
     * Reads pageTitle, so it must run after ARouter injection, as onCreateView orders it; the left
     * icon and the hardware back key both go through confirmExit.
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

                        //发送修改
                        sendModifyParam();
                    }
                })
                .setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        confirmExit();
                    }
                })
                .setTitle(pageTitle)
                .createPresenter();


    }


    /**
     * Asks only when there are unsent edits; cancelling the dialog keeps the page open, and with
     * no edits the page closes at once.
     */
    public final void confirmExit() {

        if (dirty) {

            DelayedConfirmDialog.create(this, "提示", "请确认是否放弃修改？")
                    .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                        @Override
                        public void onConfirm() {

                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .show(lin1);
        } else {

            finish();
        }
    }

    @BindView(R2.id.lin_parent)
    public LinearLayout linParent;
    @BindView(R2.id.lin1)
    public LinearLayout lin1;
    @BindView(R2.id.iv_add)
    public ImageView iv_add;
    @BindView(R2.id.iv1)
    public ImageView iv1;
    @BindView(R2.id.tv1)
    public TextView tv1;
    @BindView(R2.id.tv2)
    public TextView tv2;
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.lin2)
    public LinearLayout lin2;
    @BindView(R2.id.tableBar2)
    public TableBar tableBar2;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Started by every request, cancelled when a getParamTopic or modifyParamTopic reply arrives,
     * so a silent device leaves the page in the error state after 5 seconds; onTick does nothing.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000L, 1000L) {

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {

            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };

    /**
     * Names must be unique per zone across all Ch16 rows and all Ch32 rows. Each row is compared
     * as zone index and name joined by a separator, so zone "0" with name "A" is matched as "0|A".
     */
    public final boolean isNameUnique(String name, String filterValue) {

        // A row is matched on its zone index (element 0) and name (element 2), and Ch32 rows are
        // read at the same positions.
        String allName = filterValue + "|" + name;
        boolean isUnique = true;

        // Check the configs of every Ch16 expansion
        for (L_GetParamId22.ParamBean.Ch16Bean channel : paramData.getParam().getCh16()) {
            // selectedRow is itself one of these rows, so entering the row's current name again
            // also counts as a duplicate.
            for (List<String> device : channel.getCFG()) {
                if (allName.equals(device.get(0) + "|" + device.get(2))) {
                    isUnique = false;
                    break;
                }
            }
        }

        // Check the Ch32 configs
        for (List<?> device : paramData.getParam().getCh32()) {
            // This break leaves the Ch32 loop; in the Ch16 loops the break leaves only the inner
            // loop, but the result is already false.
            if (allName.equals((String) device.get(0) + "|" + (String) device.get(2))) {
                isUnique = false;
                break;
            }
        }

        return isUnique;
    }

    /**
     * Bound to headerTitles, so its positions are the seven field labels, not device rows; every
     * position reads selectedRow.
     */
    public ConfigItemAdapter configAdapter;
    public LinearLayoutManager layoutManager;
    public List<String> headerTitles;


    //=================================== - 变量 - ====================================
    //当前设置是否已经更改
    public boolean dirty = false;

    public boolean pending = false;

    //设备类型名称
    public String[] deviceTypeNames = new String[]{
            "通风窗",
            "帘幕",
            "降温设备",
            "加温设备",
            "迷雾",
            "循环风机",
            "加热混合阀",
            "土壤加热",
            "补光设备",
            "CO2设备",
            "湿帘后窗",
            "自定义单点设备",
            "自定义双点设备",
            "报警设备",
            "循环泵设备"
    };
    //区域名称
    public List<String> zoneNames = new ArrayList<>();
    //输出点位名称
    public List<ListBean> deviceItems = new ArrayList<>();

    /**
     * Names (element 2) of the rows of the selected expansion, used as the tableBar labels and
     * rebuilt by refreshCfgTable.
     */
    public List<String> cfgNames = new ArrayList<>();
    /**
     * Labels "扩展1" to "扩展n", one per Ch16 entry, rebuilt by refreshChannelTables.
     */
    public List<String> expansionNames = new ArrayList<>();
    /**
     * Nine labels for 0 to 8 expansions, so a picker position equals the chosen expansion count.
     */
    public List<String> extensionLabels = new ArrayList<>();//0 1...8
    /**
     * Holds the CFG row list of paramData itself, not a copy; it is set by refreshCfgTable and by
     * tableBar clicks.
     */
    public List<String> selectedRow;


    /**
     * Index into the CFG rows of the expansion at selectedChannel; both are reset to 0 when the
     * expansion selection or count changes.
     */
    public int selectedCfgIndex = 0;
    public int selectedChannel = 0;
    /**
     * Mirrors the Ch16 size after a reply or a count change, and decides whether lin1 and the add
     * button show.
     */
    public int channelCount = 0;

    // Default parameters
    public L_GetParamId22 defaultParam;
    /**
     * First Ch16 entry of the asset getParam22.json, copied as the template for each added
     * expansion; loaded only after a getParamTopic reply.
     */
    public L_GetParamId22.ParamBean.Ch16Bean defaultCh16;

    /**
     * Adapter position n shows this label; positions 3, 4 and 5 read row elements 4, 5 and 6, and
     * element 3 is not shown.
     */
    public String[] headerLabels = new String[]{
            "区域",         //0
            "设备类型",     //1
            "设备名称",     //2
            "开输出点位",   //3
            "关输出点位",   //4
            "功率",         //5
            "删除当前设备"    //6
    };

    /**
     * Shows and edits the fields of selectedRow, one list line per header label.
     */
    public class ConfigItemAdapter extends BaseAdapter<String> {

        public ConfigItemAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder viewHolder) {
            super.toBindEmptyViewHolder(viewHolder);
            viewHolder.setText(R.id.tv_empty, "未添加设备！");
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            // Each holder gets position-specific listeners, GONE visibility or red text, so
            // holders are kept out of reuse to stop those states moving to another position.
            holder.setIsRecyclable(false);
            // Before the first reply there is no row to show, so only the labels appear.
            if (paramData == null) return;

            LinearLayout linParent = holder.getView(R.id.lin_parent);
            TextView key = holder.getView(R.id.tv1);
            TextView value = holder.getView(R.id.tv2);
            ImageView iv1 = holder.getView(R.id.iv1);

            key.setText(data.get(position));
            iv1.setVisibility(View.VISIBLE);

            switch (position) {
                case 0://区域
                    // Element 0 is a zone index stored as text, so "2" shows the third entry of
                    // zoneNames.
                    int zoneIndex = Integer.parseInt(selectedRow.get(0));
                    value.setText(zoneNames.get(zoneIndex));

                    linParent.setOnClickListener(new ZoneClickListener(value));
                    break;

                case 1://设备类型
                    // The device type is shown but not editable: no listener is set and the arrow
                    // is hidden.
                    int index = Integer.parseInt(selectedRow.get(1));
                    value.setText(deviceTypeNames[index]);
                    iv1.setVisibility(View.INVISIBLE);
                    break;

                case 2://名称

                    value.setText(selectedRow.get(2));

                    linParent.setOnClickListener(new NameClickListener(value, linParent));
                    break;

                case 3://开输出

                    // "-1" means the row has no open output and the line is hidden; otherwise "3"
                    // shows "FN-CE16 Y4" from deviceItems.
                    int inputIndex = Integer.parseInt(selectedRow.get(4));
                    if (inputIndex == -1) {
                        linParent.setVisibility(View.GONE);
                    } else {
                        value.setText(deviceItems.get(Integer.parseInt(selectedRow.get(4))).getName());

                        linParent.setOnClickListener(new InputDeviceClickListener(value, linParent));
                    }
                    break;

                case 4://关输出
                    // Same rule for the close output in element 5: "-1" hides the line.
                    int outIndex = Integer.parseInt(selectedRow.get(5));
                    if (outIndex == -1) {
                        linParent.setVisibility(View.GONE);
                    } else {
                        value.setText(deviceItems.get(Integer.parseInt(selectedRow.get(5))).getName());

                        linParent.setOnClickListener(new OutputDeviceClickListener(value, linParent));
                    }
                    break;
                case 5://功率
                    // Power is kept as text without unit and shown with a "kw" suffix, so "1.5"
                    // displays as "1.5kw".
                    value.setText(selectedRow.get(6) + "kw");
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            InputPopup.create(L_ConfigAddDv16Activity.this, "功率", "kw")
                                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                                        @Override
                                        public void onConfirm(String content, String showText) {

                                            // The popup text is stored unchanged in element 6.
                                            selectedRow.set(6, content);
                                            dirty = true;
                                            value.setText(selectedRow.get(6) + "kw");
                                        }
                                    })
                                    .show(linParent, selectedRow.get(6));

                        }
                    });
                    break;
                case 6://删除设备
                    key.setTextColor(getResources().getColor(R.color.c_red));
                    linParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DelayedConfirmDialog.create(L_ConfigAddDv16Activity.this, "删除设备", "请确认是否要删除设备")
                                    .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                                        @Override
                                        public void onConfirm() {

                                            // Removes the row only from the local paramData; the
                                            // device sees it only after the next confirm, and the
                                            // view returns to the first row.
                                            paramData.getParam().getCh16().get(selectedChannel).getCFG().remove(selectedCfgIndex);
                                            //选中第一项
                                            selectedCfgIndex = 0;
                                            //刷新
                                            refreshChannelTables();
                                            configAdapter.notifyDataSetChanged();

                                            dirty = true;

                                            showToast("操作成功！");
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    })
                                    .show(linParent);
                        }
                    });

                    break;
            }
        }


        //区域点击
        private class ZoneClickListener implements View.OnClickListener {
            /**
             * Label view of the zone line, updated when a zone is picked.
             */
            private final TextView textView;

            public ZoneClickListener(TextView textView) {

                this.textView = textView;
            }

            @Override
            public void onClick(View v) {
                // The picker opens on the zone currently stored in element 0.
                int index = Integer.parseInt(selectedRow.get(0));

                ChoicePickerPopup popup = ChoicePickerPopup.create(L_ConfigAddDv16Activity.this, zoneNames);
                popup.setOnSelectListener(new ZoneSelectCallback(this));
                popup.showSelected(index);
            }

            private class ZoneSelectCallback implements ChoicePickerPopup.OnChoiceSelectListener {
                private final ZoneClickListener listener;

                public ZoneSelectCallback(ZoneClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public void onSelect(int index) {
                    // Row elements are strings, so the picked position is stored as its decimal
                    // text, e.g. 1 becomes "1".
                    selectedRow.set(0, index + "");
                    listener.textView.setText(zoneNames.get(index));
                    dirty = true;
                }
            }
        }

        //输入设备名字点击
        private class NameClickListener implements View.OnClickListener {
            /**
             * The name is entered through NumberInputPopup and saved only if isNameUnique accepts
             * it for the row's current zone.
             */
            private final TextView valueView;
            private final LinearLayout layout;

            public NameClickListener(TextView valueView, LinearLayout layout) {
                this.valueView = valueView;
                this.layout = layout;
            }

            @Override
            public void onClick(View v) {
                NumberInputPopup popup = NumberInputPopup.create(L_ConfigAddDv16Activity.this, "设备名称");
                popup.setOnConfirmListener(new NameInputCallback(this));
                popup.show(layout, selectedRow.get(2));
            }

            private class NameInputCallback implements NumberInputPopup.OnConfirmListener {
                private final NameClickListener listener;

                public NameInputCallback(NameClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public void onConfirm(String content) {
                    // The uniqueness check uses the zone in element 0, so two rows may share a
                    // name only when their zones differ.
                    if (isNameUnique(content, selectedRow.get(0))) {
                        selectedRow.set(2, content);
                        dirty = true;
                        listener.valueView.setText(selectedRow.get(2));
                        //刷新
                        refreshChannelTables();
                        // The tab labels are built from element 2, so the tables are rebuilt to
                        // show the new name while the current selection is kept.
                        configAdapter.notifyDataSetChanged();
                    } else {
                        showToast("名称不能重复！");
                    }
                }
            }
        }


        //开
        private class InputDeviceClickListener implements View.OnClickListener {

            private final TextView textView;
            private final LinearLayout layout;

            public InputDeviceClickListener(TextView textView, LinearLayout layout) {

                this.textView = textView;
                this.layout = layout;
            }

            @Override
            public void onClick(View v) {

                //更新所有已选中标识
                markSelectedDevices();

                // The popup opens with the current open output selected, after markSelectedDevices
                // has checked every output used in this expansion.
                int index = Integer.parseInt(selectedRow.get(4));

                CheckListPopup popup = CheckListPopup.create(L_ConfigAddDv16Activity.this, deviceItems);
                popup.setOnSelectListener(new InputDeviceSelectCallback(this));
                popup.showAt(layout, index);
            }

            private class InputDeviceSelectCallback implements CheckListPopup.OnItemSelectListener {
                private final InputDeviceClickListener listener;

                public InputDeviceSelectCallback(InputDeviceClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public void onSelect(int index) {
                    // Only the open output changes; the item's check flag is recomputed the next
                    // time either popup opens.
                    selectedRow.set(4, index + "");
                    dirty = true;
                    listener.textView.setText(deviceItems.get(index).getName());
                }
            }

        }

        //关
        private class OutputDeviceClickListener implements View.OnClickListener {

            private final TextView textView;
            private final LinearLayout layout;

            public OutputDeviceClickListener(TextView textView, LinearLayout layout) {

                this.textView = textView;
                this.layout = layout;
            }

            @Override
            public void onClick(View v) {

                //更新所有已选中标识
                markSelectedDevices();

                int index = Integer.parseInt(selectedRow.get(5));

                CheckListPopup popup = CheckListPopup.create(L_ConfigAddDv16Activity.this, deviceItems);
                popup.setOnSelectListener(new OutputDeviceSelectCallback(this));
                popup.showAt(layout, index);
            }

            private class OutputDeviceSelectCallback implements CheckListPopup.OnItemSelectListener {
                private final OutputDeviceClickListener listener;

                public OutputDeviceSelectCallback(OutputDeviceClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public void onSelect(int index) {
                    // Stores the picked close output index as text in element 5, the same way the
                    // open output is stored in element 4.
                    selectedRow.set(5, index + "");
                    dirty = true;
                    listener.textView.setText(deviceItems.get(index).getName());
                }
            }

        }
    }

    //=================================== - 方法 - ====================================

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection fills pageTitle and paramData before initTitle reads the title; it also posts
        // an unsubscribe for the app topic.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());

        initTitle();

        // The loading view stays until a getParamTopic reply; the retry button sends the same Id
        // 22 request again.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {

                sendGetParam(22);
            }
        });

        sendGetParam(22);
        tableBar2.setColorType(1);

        // 初始化
        for (int i = 0; i <= 8; i++) {
            // Labels run from "0个扩展" to "8个扩展", so at most eight expansions can be chosen.
            extensionLabels.add(i + "个扩展");
        }
        // Sixteen outputs Y1 to Y16 at positions 0 to 15, which are the indices stored in row
        // elements 4 and 5.
        for (int i = 1; i <= 16; i++) {
            deviceItems.add(new ListBean("FN-CE16 Y" + i, false));
        }


        // A fixed-size list backed by headerLabels; the adapter gets its seven positions from it.
        headerTitles = Arrays.asList(headerLabels);

        configAdapter = new ConfigItemAdapter(this, headerTitles);

        layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(configAdapter);
    }

    /**
     * 发送获取参数
     */
    public final void sendGetParam(int Id) {

        // Started before publishing so that a missing reply ends in the error view.
        countDownTimer.start();

        BasePublishObj baseObj = new BasePublishObj();
        // The request envelope carries code 0, Data with the given Id and zone 0, and MsgType
        // getParamTopic; the reply is routed by MsgType and Data.Id.
        baseObj.setCode(0);

        L_AreaData areaData = new L_AreaData();

        areaData.setId(Id);
        areaData.setZone(0);

        baseObj.setData(areaData);
        baseObj.setMsgType("getParamTopic");

        String json = JsonUtil.toJson(baseObj);


        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    /**
     * 发送修改参数
     */
    public final void sendModifyParam() {

        // Nothing is sent before a parameter set has been loaded.
        if (paramData == null) return;

        countDownTimer.start();

        showControl();

        // The received object, with all local edits, is sent back whole; only its MsgType is
        // changed to mark it as a modify request.
        paramData.setMsgType("modifyParamTopic");
        String json = JsonUtil.toJson(paramData);

        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    /**
     * lin2 shows only when the selected expansion has at least one CFG row.
     */
    public final void updateCfgVisibility() {

        if (paramData.getParam().getCh16().get(selectedChannel) == null ||
            paramData.getParam().getCh16().get(selectedChannel).getCFG() == null) {
            lin2.setVisibility(View.GONE);
        } else {
            if (paramData.getParam().getCh16().get(selectedChannel).getCFG().size() > 0) {

                lin2.setVisibility(View.VISIBLE);
            } else {
                lin2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides lin1 and the add button with zero expansions; the row check runs only when there is at
     * least one expansion to read.
     */
    public final void updateAddVisibility() {
        //如果扩展为0个
        if (channelCount == 0) {
            lin1.setVisibility(View.GONE);
            //隐藏添加按钮
            iv_add.setVisibility(View.GONE);
        } else {
            lin1.setVisibility(View.VISIBLE);
            //显示添加按钮
            iv_add.setVisibility(View.VISIBLE);
        }

        if (channelCount > 0) {
            updateCfgVisibility();
        }

    }

    /**
     * Code 305 carries an MQTT message whose JSON MsgType decides the handling; a JSONException is
     * only printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {

        switch (result.getCode()) {
            case 305://收到消息
                String json = ((QmttBean) result.getData()).getJson();

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String field = jsonObject.getString("MsgType");

                    // Status messages are dropped before logging, so only replies of other types
                    // reach the branches below.
                    if (field.equals("statusTopic")) {
                        return;
                    } else {
                        Timber.e(json);
                    }

                    // A modify reply marks the edits as sent and redraws the tables from the
                    // current paramData.
                    if (field.equals("modifyParamTopic")) {

                        countDownTimer.cancel();

                        dismiss();

                        showTips(jsonObject);

                        dirty = false;
                        //刷新通道 刷新所有
                        refreshChannelTables();
                        configAdapter.notifyDataSetChanged();

                        updateCfgVisibility();

                    } else if (field.equals("getParamTopic")) {
                        countDownTimer.cancel();

                        dismiss();
                        // Only replies for parameter set 22 are used; other Ids cancel the timer
                        // and close the progress view only.
                        int id = jsonObject.getJSONObject("Data").getInt("Id");
                        switch (id) {
                            case 22:
                                // 解析参数
                                paramData = JsonUtil.fromJson(json, L_GetParamId22.class);
                                zoneNames.clear();
                                zoneNames.addAll(paramData.getParam().getZoneCfg().getNAME());
                                channelCount = paramData.getParam().getCh16().size();
                                // 添加按钮显示
                                updateAddVisibility();

                                tv2.setText(channelCount + "个扩展");
                                refreshChannelTables();
                                configAdapter.notifyDataSetChanged();

                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                                // The template is read again after every reply; adding expansions
                                // in onViewClicked copies it.
                                defaultParam = JsonUtil.fromJson(AssetReader.read("getParam22.json", this), L_GetParamId22.class);
                                defaultCh16 = defaultParam.getParam().getCh16().get(0);

                                break;
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Code 1 delivers a whole L_GetParamId22 from another screen and replaces paramData with it.
     */
    @Subscriber(tag = "GetParam22")
    public void onEventBusMessages(ApiResult result) {

        // 处理获取参数的回调

        switch (result.getCode()) {
            case 1:
                paramData = (L_GetParamId22) result.getData();
                refreshChannelTables();
                // Highlights the last row tab of the selected expansion; selectedCfgIndex itself
                // is left unchanged.
                tableBar.setChoseIndex(paramData.getParam().getCh16().get(selectedChannel).getCFG().size() - 1);
                configAdapter.notifyDataSetChanged();
                updateCfgVisibility();
                //需要重新再发送
                dirty = true;
                // The received set is not yet on the device, so dirty is set and confirm must
                // still be pressed.
                break;

        }
    }


    //物理按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key goes through confirmExit and is consumed so the activity does not close
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }


        // Other keys are reported as unhandled without calling super.onKeyDown.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * lin_parent changes the number of expansions; iv_add opens the add-device screen for the
     * selected expansion.
     */
    @OnClick({R2.id.lin_parent, R2.id.iv_add})
    public void onViewClicked(View view) {

        int viewId = view.getId();
        if (viewId == R.id.lin_parent) {
            ChoicePickerPopup choicePickerPopup = ChoicePickerPopup.create(L_ConfigAddDv16Activity.this, extensionLabels);
            choicePickerPopup.setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int i) {

                    //所有对应的DEFAULT
                    selectedChannel = 0;
                    // The selection is reset before the early return, so picking the current count
                    // still resets both indices.
                    selectedCfgIndex = 0;

                    if (i == channelCount) {
                        return;
                    }

                    // Growing appends copies of defaultCh16, e.g. from 2 to 5 appends three; each
                    // copy is made by a JSON round trip so the new entries share no objects.
                    if (i > channelCount) {

                        for (int j = 0; j < i - channelCount; j++) {

                            paramData.getParam().getCh16().add(JsonUtil.fromJson(JsonUtil.toJson(defaultCh16), L_GetParamId22.ParamBean.Ch16Bean.class));
                        }
                    }

                    if (i < channelCount) {
                        // Shrinking removes from the end, rereading the size each pass, e.g. 4 to
                        // 1 removes indices 3, 2 and 1.
                        int removeCount = channelCount - i;
                        for (int j = 0; j < removeCount; j++) {

                            channelCount = paramData.getParam().getCh16().size();
                            paramData.getParam().getCh16().remove(channelCount - 1);
                        }
                    }

                    // For zero, channelCount still holds the size before the last removal (e.g.
                    // 1), so this loop runs again on an empty list and the index guard skips
                    // remove(-1).
                    if (i == 0) {
                        int removeCount = channelCount - i;
                        for (int j = 0; j < removeCount; j++) {
                            channelCount = paramData.getParam().getCh16().size();
                            int indexToRemove = channelCount - 1;
                            // 确保索引在有效范围内，防止数组越界
                            if (indexToRemove >= 0) {
                                paramData.getParam().getCh16().remove(indexToRemove);
                            }
                        }

                    }

                    // Resynced from the list, since the loops above leave channelCount at an
                    // earlier size.
                    channelCount = paramData.getParam().getCh16().size();
                    dirty = true;

                    //更新

                    tv2.setText(channelCount + "个扩展");
                    refreshChannelTables();
                    updateAddVisibility();
                }
            });
            choicePickerPopup.showSelected(channelCount);

        } else if (viewId == R.id.iv_add) {

            // Passes the whole paramData, type 1 and the selected expansion index as kzIndex.
            ARouter.getInstance().build("/device/L_BaseAddDvActivity")
                    .withObject("getParamId22", paramData)
                    .withInt("type", 1)
                    .withInt("kzIndex", selectedChannel)
                    .withString("title", "添加设备")
                    .navigation();

        }

    }

    /**
     * 刷新 扩展组
     */
    public final void refreshChannelTables() {

        // Called before any reply arrives, so it returns until a parameter set exists.
        if (paramData == null || paramData.getParam() == null) {
            return;
        }

        expansionNames.clear();

        for (int i = 0; i < paramData.getParam().getCh16().size(); i++) {

            expansionNames.add("扩展" + (i + 1));
        }
        // The listener is set again on each rebuild; a tab click selects that expansion and its
        // first row.
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {

                selectedChannel = index;
                //回到第一项
                selectedCfgIndex = 0;

                refreshCfgTable();
                configAdapter.notifyDataSetChanged();
            }
        });

        tableBar2.setData(expansionNames);

        // Keeps the current expansion highlighted; refreshCfgTable then reads the rows of that
        // same index.
        tableBar2.setChoseIndex(selectedChannel);
        refreshCfgTable();
    }

    /**
     * 刷新设备 组
     */
    public final void refreshCfgTable() {

        // Rebuilds the row tabs from element 2 of each row; the list stays empty when the selected
        // expansion does not exist or has no CFG.
        cfgNames.clear();

        if (paramData.getParam().getCh16().size() > 0) {

            if (paramData.getParam().getCh16().size() > selectedChannel) {

                if (paramData.getParam().getCh16().get(selectedChannel).getCFG() != null) {

                    for (List<String> device : paramData.getParam().getCh16().get(selectedChannel).getCFG()) {
                        String deviceCfgName = device.get(2);
                        cfgNames.add(deviceCfgName);
                    }
                }
            }
        }

        // A row tab click makes selectedRow point at that row, so the adapter edits it in place.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {

                selectedCfgIndex = index;
                selectedRow = paramData.getParam().getCh16().get(selectedChannel).getCFG().get(selectedCfgIndex);
                configAdapter.notifyDataSetChanged();
            }
        });

        tableBar.setData(cfgNames);
        tableBar.setChoseIndex(selectedCfgIndex);


        // With no expansions every table, the list and the add button are hidden.
        if (paramData.getParam().getCh16() == null || paramData.getParam().getCh16().size() <= 0) {

            tableBar2.setVisibility(View.GONE);//隐藏 扩展通道

            tableBar.setVisibility(View.GONE);//隐藏 设备列表
            recyclerView.setVisibility(View.GONE);//隐藏 设备配置

            iv_add.setVisibility(View.GONE); // 隐藏 添加按钮

        } else {
            tableBar2.setVisibility(View.VISIBLE); // 显示 扩展通道
            iv_add.setVisibility(View.VISIBLE);    // 显示 添加按钮

            // The row views show only when both indices are in range and the row is not empty,
            // e.g. index 0 of two rows; only then is selectedRow pointed at that row.
            if (paramData.getParam().getCh16().size() > selectedChannel &&
                paramData.getParam().getCh16().get(selectedChannel).getCFG().size() > selectedCfgIndex) {

                if (paramData.getParam().getCh16().get(selectedChannel).getCFG().get(selectedCfgIndex).size() > 0) {
                    tableBar.setVisibility(View.VISIBLE); //显示 设备列表
                    recyclerView.setVisibility(View.VISIBLE);//显示 设备配置
                    selectedRow = paramData.getParam().getCh16().get(selectedChannel).getCFG().get(selectedCfgIndex);
                } else {
                    tableBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }

            } else {
                tableBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    // 辅助方法：标记已选中的设备
    public final void markSelectedDevices() {
        // 重置所有选中状态
        for (ListBean device : deviceItems) {
            // Clearing first drops the marks left by the previously viewed expansion.
            device.setCheck(false);
        }

        // 在CFG中查找并标记已选中的设备
        for (List<String> row : paramData.getParam().getCh16().get(selectedChannel).getCFG()) {
            // Only rows of the selected expansion count, e.g. a row holding "3" and "7" checks Y4
            // and Y8.
            int openDeviceIndex = Integer.parseInt(row.get(4));
            int closeDeviceIndex = Integer.parseInt(row.get(5));

            // 根据索引标记为选中
            if (openDeviceIndex != -1) deviceItems.get(openDeviceIndex).setCheck(true);
            // "-1" means no output, so it marks nothing.
            if (closeDeviceIndex != -1) deviceItems.get(closeDeviceIndex).setCheck(true);
        }
    }
}

/*
 * Shows and edits one device entry at a time from the Ch32 list of an A_GetParamId22 parameter
 * set, which it exchanges with a controller over MQTT. On creation it requests parameters with id
 * 22. The "ServiceToActivity" EventBus reply replaces param and rebuilds the zone names, the tab
 * bar of device names and the seven-row table. A "GetParam22" event brings in a new param and
 * selects its last device. Row listeners write edits straight into the selected device's string
 * list inside param, and the confirm button publishes the whole param as modifyParamTopic. One
 * shared 5-second timer turns a stalled load into the error view.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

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

import com.alibaba.android.arouter.launcher.ARouter;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_AreaData;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId22;
import com.dorbevia.device.bean.pop.ListBean;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import app.dialog.DelayedConfirmDialog;

import picker.CheckListPopup;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.NumberInputPopup;

@Route(path = "/device/A_ConfigAddDvActivity")
public class A_ConfigAddDvActivity extends BaseAppActivity {


    /**
     * Switches between the loading, error and content states; its retry action sends the id-22
     * request again.
     */
    @BindView(R2.id.multiStateView)
    MultiStateView multiStateView;
    /**
     * Shows "online" or "offline" from Ch32_STA after each id-22 load.
     */
    @BindView(R2.id.tv_line)
    TextView tvLine;

    /**
     * Set by ARouter.getInstance().inject in onCreateView, which runs before initTitle reads it
     * for the bar text.
     */
    @Autowired(name = "title")
    public String title = "";
    /**
     * The whole parameter set. It is replaced by each id-22 getParamTopic reply and each
     * GetParam22 event. Rows and listeners edit its lists in place. sendModifyParam, closeEditor,
     * isNameAvailable and updateChannelChecks use it without a null check, so they rely on a load
     * having set it.
     */
    @Autowired(name = "getParamId22")
    public A_GetParamId22 param;
    /**
     * Holds the seven field rows of the selected device; it is hidden while Ch32 is empty.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.iv_add)
    ImageView iv_add;
    /**
     * Tab strip of device names; choosing a tab sets selectedIndex and rebinds the rows.
     */
    @BindView(R2.id.tableBar)
    TableBar tableBar;
    private ConfigItemAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * Row labels in display order. The position in this array is the case number in
     * toBindViewHolder, so reordering it changes which device field each row shows and edits; the
     * last entry is the delete row.
     */
    String[] names = {"区域", "设备类型", "设备名称", "开输出点位", "关输出点位", "功率", "删除当前设备"};
    /**
     * Indexed by the numeric type in device field 1, e.g. "2" shows the third entry; the type is
     * displayed but not edited here.
     */
    String[] deviceTypeNames = {"通风窗", "帘幕", "降温设备", "加温设备", "迷雾", "循环风机", "加热混合阀", "土壤加热", "补光设备", "CO2设备", "湿帘后窗", "自定义单点设备", "自定义双点设备", "报警设备", "循环泵设备"};

    /**
     * Refilled from ZoneCfg NAME by closeEditor; device field 0 is an index into this list.
     */
    List<String> zoneNames = new ArrayList<>();
    //通道名称列表
    List<ListBean> channels = new ArrayList<>();
    /**
     * True from sendGetParam until a reply with Id 22 arrives. It tells the timer whether a
     * timeout is a failed load or a finished modify request.
     */
    private boolean loading = false;
    /**
     * Five-second timeout started by both sendGetParam and sendModifyParam; the ticks do nothing.
     */
    private CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // A load that gets no reply shows the error view so the user can retry. Otherwise the
            // timeout only calls dismiss(), the same call a reply makes.
            if (loading) {
                if (multiStateView != null)
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            } else {
                dismiss();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelled before destruction so onFinish cannot run against this activity after it is
        // gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_config_add_dv_a;
    }

    /**
     * The right button validates and sends the edits; the left back icon goes through the same
     * discard check as the hardware back key.
     */
    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("确定").setRightClickListener(v -> {
                    // openPoint and closePoint hold the open and close point values of the
                    // selected device as last bound or picked. Equal values, e.g. both "3", would
                    // drive one output for both actions, so sending is blocked. A null openPoint
                    // (field value -1) skips the check.
                    if (openPoint != null && openPoint.equals(closePoint)) {
                        showToast("点位冲突！");
                        return;
                    }
                    sendModifyParam();
                }).setLeftBackClickListener(v -> confirmDiscardAndExit())
                .setTitle(title).createPresenter();
    }

    private boolean modified = false;

    /**
     * Asks before leaving only when modified is true. Only the GetParam22 event and a deletion set
     * it, and a modifyParamTopic reply clears it.
     */
    private void confirmDiscardAndExit() {
        if (modified) {
            // The dialog is anchored to iv_add; cancelling keeps the screen open.
            DelayedConfirmDialog.create(A_ConfigAddDvActivity.this, "提示", "请确认是否放弃修改？")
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

    /**
     * Builds key = zone + name and compares it with field 0 + field 2 of every device in each Ch16
     * CFG list and in Ch32. For example, zone "1" and name "A" give "1A". Any match returns false,
     * including the device being edited when its name is unchanged.
     */
    private boolean isNameAvailable(String name, String id) {
        boolean available = true;
        String key = id + name;
        for (A_GetParamId22.ParamBean.Ch16Bean channel : param.getParam().getCh16()) {
            for (List<String> device : channel.getCFG()) {
                if (key.equals(device.get(0) + device.get(2))) {
                    available = false;
                    break;
                }
            }
        }
        for (List<String> device : param.getParam().getCh32()) {
            if (key.equals(device.get(0) + device.get(2))) {
                available = false;
                break;
            }
        }
        return available;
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
     * Marks loading, starts the timeout, then publishes a code-0 getParamTopic request for area id
     * with zone 0 on the base topic. The answer comes back through onEventBusMessage.
     */
    private void sendGetParam(int id) {
        loading = true;
        timer.start();
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        A_AreaData areaData = new A_AreaData();
        areaData.setId(id);
        areaData.setZone(0);
        basePublishObj.setData(areaData);
        basePublishObj.setMsgType("getParamTopic");
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), JsonUtil.toJson(basePublishObj));
    }

    /**
     * The listeners have already written every edit into param, so the whole object is published
     * after its MsgType is overwritten. loading stays false, so a timeout here only dismisses the
     * progress started by showControl.
     */
    private void sendModifyParam() {
        timer.start();
        showControl();
        param.setMsgType("modifyParamTopic");
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), JsonUtil.toJson(param));
    }

    /**
     * Field 4 of the selected device as a string, or null when that field is -1. It is set while
     * row 3 binds and when a point is picked.
     */
    private String openPoint;
    private String closePoint;

    @Override
    public void onCreateView() {
        // Injection must precede initTitle, which reads title.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.appPath());
        initTitle();
        // Stays in the loading state until the id-22 reply or the timeout.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                // Retry repeats the same id-22 request and restarts the timer.
                sendGetParam(22);
            }
        });

        sendGetParam(22);
        // Built once per screen; the point lists stored in param index into it.
        for (int i = 1; i <= 32; i++) {
            channels.add(new ListBean("FN-CH32 Y" + i, false));
        }

        //创建表头
        tableTitles = Arrays.asList(names);

        // The adapter always has these seven rows; which device they show depends only on
        // selectedIndex.
        adapter = new ConfigItemAdapter(this, tableTitles);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Code 305 carries an MQTT message whose JSON MsgType selects the handling; statusTopic
        // messages return before they are logged.
        if (result.getCode() == 305) {
            QmttBean bean = (QmttBean) result.getData();
            String json = bean.getJson();
            try {
                JSONObject obj = new JSONObject(json);
                String msgType = obj.getString("MsgType");
                if (msgType.equals("statusTopic")) return;
                Timber.d(json);
                switch (msgType) {
                    case "getParamTopic":
                        JSONObject dataJson = obj.getJSONObject("Data");
                        int id = dataJson.getInt("Id");
                        // Only an Id of 22 replaces param and ends loading. Replies for other ids
                        // still cancel the timer and dismiss, but leave loading true.
                        if (id == 22) {
                            // The whole message is parsed into param, and closeEditor then
                            // rebuilds the zone names, tabs and rows from it.
                            param = JsonUtil.fromJson(json, A_GetParamId22.class);
                            closeEditor();
                            // Any exception while reading Ch32_STA is only printed; the content
                            // view is still shown.
                            try {
                                if (param.getParam().isCh32_STA()) {
                                    tvLine.setText("online");
                                    tvLine.setVisibility(View.VISIBLE);
                                } else {
                                    tvLine.setText("offline");
                                    tvLine.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            loading = false;
                        }
                        timer.cancel();
                        dismiss();
                        break;
                    // The reply is shown by showTips and modified is cleared. The table is rebuilt
                    // from the current param; no reload is requested.
                    case "modifyParamTopic":
                        timer.cancel();
                        dismiss();
                        showTips(obj);
                        modified = false;
                        closeEditor();
                        break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscriber(tag = "GetParam22")
    public void onEventBusMessages(ApiResult result) {
        // A code-1 event carries a complete A_GetParamId22 that replaces param.
        if (result.getCode() == 1) {
            param = (A_GetParamId22) result.getData();
            //刷新列表
            refreshChannelTable();
            // Selects the last device, e.g. size 4 gives index 3, and sets modified so that
            // leaving asks for confirmation.
            selectedIndex = param.getParam().getCh32().size() - 1;
            tableBar.setChoseIndex(selectedIndex);
            adapter.notifyDataSetChanged();
            modified = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the discard check; other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmDiscardAndExit();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R2.id.iv_add})
    public void onViewClicked() {
        // Passes the current param as an object extra, which needs ARouter's SerializationService,
        // together with a title and type 0.
        ARouter.getInstance().build("/device/A_BaseAddDvActivity").withObject("getParamId22", param).withString("title", "添加设备").withInt("type", 0).navigation();
    }

    /**
     * zoneNames is refilled before the rows rebind, because row 0 indexes into it.
     */
    private void closeEditor() {
        zoneNames.clear();
        zoneNames.addAll(param.getParam().getZoneCfg().getNAME());
        refreshChannelTable();
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds all seven rows from the one device at selectedIndex. The row position selects which
     * field of that device's string list is shown and edited.
     */
    class ConfigItemAdapter extends BaseAdapter<String> {

        public ConfigItemAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item;
        }


        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> datas) {
            // Rows 3 and 4 can be set GONE and are never made visible again, and each row carries
            // its own listener. Turning off recycling keeps that state from moving onto other
            // positions.
            holder.setIsRecyclable(false);
            if (param == null) return;
            // Skips binding when selectedIndex is past the end of Ch32.
            if (param.getParam().getCh32().size() <= selectedIndex) return;
            // This is the live list inside param. Field 0 is the zone index, 1 the type, 2 the
            // name, 4 the open point, 5 the close point and 6 the power. Writing to it changes
            // what sendModifyParam publishes.
            List<String> strs = param.getParam().getCh32().get(selectedIndex);
            LinearLayout layoutParent = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tv1 = (TextView) holder.getView(R.id.tv1);
            TextView tv2 = (TextView) holder.getView(R.id.tv2);
            ImageView iv1 = (ImageView) holder.getView(R.id.iv1);
            tv1.setText(datas.get(position));
            iv1.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    //区域
                    int areaIndex = Integer.parseInt(strs.get(0));
                    tv2.setText(zoneNames.get(areaIndex));
                    layoutParent.setOnClickListener(new ZoneClickListener(strs, tv2));
                    break;
                case 1:
                    //设备
                    int deviceType = Integer.parseInt(strs.get(1));
                    tv2.setText(deviceTypeNames[deviceType]);
                    // The type has no click listener, so its arrow is hidden.
                    iv1.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    //名称
                    tv2.setText(strs.get(2));
                    layoutParent.setOnClickListener(new NameClickListener(strs, tv2, layoutParent));
                    break;
                case 3:
                    //开输出点位
                    int point = Integer.parseInt(strs.get(4));
                    // -1 means the device has no open output. The row is hidden and openPoint is
                    // cleared so the conflict check skips it.
                    if (point == -1) {
                        layoutParent.setVisibility(View.GONE);
                        openPoint = null;
                    } else {
                        Timber.d("zj调试=" + strs.get(4));
                        // The point value indexes channels directly, so "4" shows Y5.
                        tv2.setText(channels.get(Integer.parseInt(strs.get(4))).getName());
                        openPoint = Integer.parseInt(strs.get(4)) + "";
                        layoutParent.setOnClickListener(new ChannelClickListener(strs, tv2, layoutParent));

                    }
                    break;
                case 4:
                    //关输出点位
                    int point2 = Integer.parseInt(strs.get(5));
                    if (point2 == -1) {
                        layoutParent.setVisibility(View.GONE);
                        closePoint = null;
                    } else {
                        tv2.setText(channels.get(Integer.parseInt(strs.get(5))).getName());
                        closePoint = Integer.parseInt(strs.get(5)) + "";
                        layoutParent.setOnClickListener(new SecondChannelClickListener(strs, tv2, layoutParent));
                    }
                    break;
                case 5:
                    //功率
                    tv2.setText(strs.get(6) + "kw");
                    // The power is stored as the entered string; "kw" is added only for display.
                    layoutParent.setOnClickListener(v -> InputPopup.create(A_ConfigAddDvActivity.this, "功率", "kw")
                            .setConfirmListener((desc, type) -> {
                                strs.set(6, desc);
                                tv2.setText(strs.get(6) + "kw");
                            }).show(layoutParent, strs.get(6)));
                    break;
                case 6:
                    //删除设备
                    tv1.setTextColor(getResources().getColor(R.color.c_red));
                    layoutParent.setOnClickListener(v -> {
                        // Confirming removes the device, selects index 0 and refreshes the tabs;
                        // the recyclerView hides if Ch32 becomes empty.
                        DelayedConfirmDialog.create(A_ConfigAddDvActivity.this, "删除设备", "请确认是否要删除设备").setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                            @Override
                            public void onConfirm() {
                                param.getParam().getCh32().remove(selectedIndex);
                                selectedIndex = 0;
                                refreshChannelTable();
                                adapter.notifyDataSetChanged();
                                showToast("操作成功！");
                                modified = true;
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show(layoutParent);
                    });
                    break;
            }
        }


        /**
         * Opens a picker over zoneNames with the current zone preselected and stores the chosen
         * index into field 0 as a string.
         */
        class ZoneClickListener implements View.OnClickListener {
            List<String> strs;
            TextView tv2;

            public ZoneClickListener(List<String> strs, TextView tv2) {
                this.strs = strs;
                this.tv2 = tv2;
            }

            @Override
            public void onClick(View v) {
                int currentIndex = Integer.parseInt(strs.get(0));
                ChoicePickerPopup.create(A_ConfigAddDvActivity.this, zoneNames).setOnSelectListener(new ZoneSelectListener()).showSelected(currentIndex);
            }

            class ZoneSelectListener implements ChoicePickerPopup.OnChoiceSelectListener {
                @Override
                public void onSelect(int index) {
                    strs.set(0, index + "");
                    tv2.setText(zoneNames.get(index));
                }
            }
        }

        /**
         * A new name is stored only when isNameAvailable finds no device with the same
         * zone-plus-name key; otherwise a toast is shown.
         */
        class NameClickListener implements View.OnClickListener {
            List<String> strs;
            TextView tv2;
            LinearLayout layoutParent;

            public NameClickListener(List<String> strs, TextView tv2, LinearLayout layoutParent) {
                this.strs = strs;
                this.tv2 = tv2;
                this.layoutParent = layoutParent;
            }

            @Override
            public void onClick(View v) {
                //输入设备名称
                NumberInputPopup.create(A_ConfigAddDvActivity.this, "设备名称").setOnConfirmListener(new NameInputListener()).show(layoutParent, strs.get(2));
            }

            class NameInputListener implements NumberInputPopup.OnConfirmListener {
                @Override
                public void onConfirm(String name) {
                    if (isNameAvailable(name, strs.get(0))) {
                        strs.set(2, name);
                        tv2.setText(strs.get(2));
                    } else {
                        showToast("名称不能重复！");
                    }
                }
            }
        }

        /**
         * Before showing the point list it marks every point used by any device. Picking a point
         * writes field 4 and openPoint. A point in use is not refused here; only the open/close
         * clash on this device is checked, at send time.
         */
        class ChannelClickListener implements View.OnClickListener {
            List<String> strs;
            TextView tv2;
            LinearLayout layoutParent;

            public ChannelClickListener(List<String> strs, TextView tv2, LinearLayout layoutParent) {
                this.strs = strs;
                this.tv2 = tv2;
                this.layoutParent = layoutParent;
            }

            @Override
            public void onClick(View v) {
                //选择输出点位
                updateChannelChecks();
                int index = Integer.parseInt(strs.get(4));
                CheckListPopup.create(A_ConfigAddDvActivity.this, channels).setOnSelectListener(new ChannelSelectListener()).showAt(layoutParent, index);
            }

            class ChannelSelectListener implements CheckListPopup.OnItemSelectListener {

                @Override
                public void onSelect(int index) {
                    strs.set(4, index + "");
                    tv2.setText(channels.get(index).getName());
                    openPoint = index + "";
                }
            }
        }


        /**
         * Same as ChannelClickListener, but for the close point in field 5 and closePoint.
         */
        class SecondChannelClickListener implements View.OnClickListener {
            List<String> strs;
            TextView tv2;
            LinearLayout layoutParent;

            public SecondChannelClickListener(List<String> strs, TextView tv2, LinearLayout layoutParent) {
                this.strs = strs;
                this.tv2 = tv2;
                this.layoutParent = layoutParent;
            }

            @Override
            public void onClick(View v) {
                //选择输出点位
                updateChannelChecks();
                // This local holds the close point's index and hides the selectedIndex field.
                int selectedIndex = Integer.parseInt(strs.get(5));
                CheckListPopup.create(A_ConfigAddDvActivity.this, channels).setOnSelectListener(new SecondChannelSelectListener()).showAt(layoutParent, selectedIndex);
            }

            class SecondChannelSelectListener implements CheckListPopup.OnItemSelectListener {
                @Override
                public void onSelect(int index) {
                    strs.set(5, index + "");
                    tv2.setText(channels.get(index).getName());
                    closePoint = index + "";
                }
            }
        }

    }

    /**
     * 更新选择框
     */
    private void updateChannelChecks() {
        // Clears all flags, then sets the flags for fields 4 and 5 of every Ch32 device, skipping
        // -1. For example, devices (2,3) and (5,-1) mark Y3, Y4 and Y6.
        for (ListBean bean : channels) {
            bean.setCheck(false);
        }
        for (List<String> strs : param.getParam().getCh32()) {
            int float1 = Integer.parseInt(strs.get(4));
            int float2 = Integer.parseInt(strs.get(5));
            if (float1 != -1) {
                channels.get(float1).setCheck(true);
            }
            if (float2 != -1) {
                channels.get(float2).setCheck(true);
            }
        }
    }

    //通道内容
    List<String> tableTitles = new ArrayList<>();
    /**
     * Holds field 2 of each Ch32 entry in order, giving the tab labels.
     */
    List<String> channelNames = new ArrayList<>();
    /**
     * Index into Ch32 of the device the rows show; set by a tab click, the GetParam22 event and
     * deletion.
     */
    int selectedIndex = 0;

    /**
     * 通道名称列表
     */
    private void refreshChannelTable() {
        // Does nothing before a param with content exists, so the tabs and rows keep their
        // previous state.
        if (param == null || param.getParam() == null) return;
        channelNames.clear();

        for (List<String> strs : param.getParam().getCh32()) {
            String name = strs.get(2);
            channelNames.add(name);
        }
        if (param.getParam().getCh32().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        tableBar.setData(channelNames);
        tableBar.setChoseIndex(selectedIndex);
        // The listener is registered again on every refresh. A tab click only changes
        // selectedIndex and rebinds the rows from param.
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                selectedIndex = index;
                adapter.notifyDataSetChanged();
            }
        });
    }
}

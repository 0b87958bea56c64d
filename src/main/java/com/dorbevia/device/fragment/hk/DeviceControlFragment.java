/*
 * Lists controllable devices fetched by an HTTP POST, then keeps them current from MQTT messages
 * delivered through the event bus, and sends open, close, stop and mode commands back over MQTT.
 * initData fills deviceList, which HomeAdapter renders; onEventBusMessage merges status,
 * run-record and command replies into the same DataBean objects and rebinds the list. Three
 * CountDownTimers pace the traffic: pollTimer requests run records every 10 seconds,
 * operationTimer fails a command that gets no reply within 5 seconds, and recordTimer clears
 * recordPending after 5 seconds. The controlling and recordPending flags are the shared state that
 * decide which incoming messages are applied and when the list refreshes.
 */
package com.dorbevia.device.fragment.hk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.PlainJsonCallback;

import app.refresh.DefaultFooter;
import app.refresh.AliHeader;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.mqtt.bean.DeviceState;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.bumptech.glide.Glide;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhk.GetDeviceList;
import com.dorbevia.device.bean.controlhk.GetDeviceList.DataBean;
import com.dorbevia.device.bean.controlhk.qmtt.publish.GetRunRecordPublishTopic;
import com.dorbevia.device.bean.controlhk.qmtt.publish.ManualControlPublishTopic;
import com.dorbevia.device.bean.controlhk.qmtt.publish.ModifyModePublishTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.GetRunRecordSubscribeTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.ManualControlSubscribeTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.ModifyModeSubscribeTopic;
import com.dorbevia.device.pop.ChoseModePopUtils;
import com.dorbevia.device.view.ButtonChangeView;

import java.util.ArrayList;
import java.util.List;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.TopicPaths12;
import mqtt2.MqttEventDispatcher;

import debug.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ui.dialog.TipDialogHelper;

import app.util2.DateUtils;

import imageoptions.RequestOptionsFactory;

import json.JsonUtil;

import timber.log.Timber;

import user.UserManager;

public class DeviceControlFragment extends BaseQmttFragment {
    @BindView(R2.id.springView)
    public SpringView springView;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public HomeAdapter adapter;
    /**
     * Set when a manual or mode command is published and cleared by its reply or by
     * operationTimer; while true, incoming status and run-record messages are dropped and
     * pollTimer skips its request, so they cannot overwrite the pending change.
     */
    public boolean controlling = false;
    /**
     * Becomes true on the first status message that reaches a list entry with ctrlType 0, which
     * starts polling exactly once; onResume resets it so polling restarts after onPause cancelled
     * pollTimer.
     */
    public boolean statusInitialized = false;
    /**
     * Status text of the row whose mode area was last clicked, forwarded to the time-setting
     * screen when the fourth popup option is chosen.
     */
    public String actionWord = "";
    /**
     * Message shown in the busy dialog while a command is pending.
     */
    public String busyText = "操作中";

    public LinearLayoutManager layoutManager;
    public ChoseModePopUtils modePopUtils;

    /**
     * Five-second timeout for a published command: if neither the manual-control nor the
     * modify-mode reply cancels it first, onFinish treats the command as failed, hides the busy
     * dialog, resumes polling, clears controlling and rebinds the list so the controls show the
     * last known status again.
     */
    public CountDownTimer operationTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            controlHelper.dismiss();
            pollTimer.start();
            controlling = false;
            adapter.notifyDataSetChanged();
            DebugLog.log("@失败列表刷新");
            showToast("操作失败");
        }
    };

    /**
     * Five-second limit on waiting for a run-record reply; when it runs out recordPending is
     * cleared so status messages may refresh the list again.
     */
    public CountDownTimer recordTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            recordPending = false;
        }
    };


    /**
     * Self-restarting 10-second loop: each onFinish requests run records unless a command is in
     * flight, then starts the timer again, so it keeps running until a manual command or onPause
     * cancels it.
     */
    public CountDownTimer pollTimer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            //未在控制时,定时请求运行记录
            if (!controlling) {
                requestRunRecord();
            }
            pollTimer.start();
        }
    };


    /**
     * Rows shown by HomeAdapter; refilled by initData and updated field by field from MQTT
     * messages matched on serial.
     */
    public List<DataBean> deviceList = new ArrayList<>();
    /**
     * True from requestRunRecord until the record reply arrives or recordTimer finishes; while
     * set, status messages still update the data but do not call notifyDataSetChanged.
     */
    public boolean recordPending = false;

    //菊花弹窗
    public TipDialogHelper controlHelper = new TipDialogHelper();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_control;
    }

    //获取数据方法
    public final void initData() {
        ((PostRequest) OkGo.post(MyApplication.appHelper.greenhouseDeviceListUrl).
                tag(this).
                params("DevId", MyApplication.deviceId, new boolean[0]).
                params("AuthCode", UserManager.getInstance(getContext()).getSettings().getAuthCode(), new boolean[0])).
                execute(new PlainJsonCallback<GetDeviceList>(getActivity()) {
                    // Ends the pull-to-refresh and switches to the error view, whose retry
                    // listener set in onCreateView calls initData again.
                    @Override
                    public void onError(Response<GetDeviceList> response) {
                        super.onError(response);
                        springView.finishRefreshAndLoad();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onSuccess(Response<GetDeviceList> response) {
                        GetDeviceList body = response.body();
                        // deviceList is cleared and refilled instead of being reassigned, because
                        // this same list object was handed to HomeAdapter.
                        deviceList.clear();
                        deviceList.addAll(body.getData());
                        adapter.notifyDataSetChanged();
                        DebugLog.log("@Api列表刷新");
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        //结束刷新状态
                        springView.finishRefreshAndLoad();
                    }
                });
    }


    /**
     * Must run after the views are bound; it creates adapter and modePopUtils, which the event
     * handler, the timers and the rows all use.
     */
    public final void initView() {
        //初始化springView
        springView.setHeader(new AliHeader(getContext()));
        springView.setFooter(new DefaultFooter(getContext()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh re-fetches the whole list, and initData's callbacks end the
                // refresh animation.
                initData();
            }

            @Override
            public void onLoadMore() {
                // Load-more only stops the spinner, since the list is always fetched whole.
                springView.finishRefreshAndLoad();
            }
        });

        adapter = new HomeAdapter(getContext(), deviceList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //模式选择回调
        modePopUtils = new ChoseModePopUtils(getActivity());
        // The popup reports the chosen option as pos: options 0 to 2 publish mode 0, 1 or 2 and
        // relabel the row at once, before any reply, while option 3 only opens the time-setting
        // screen and publishes nothing.
        modePopUtils.setModeListener(new ChoseModePopUtils.ModeSelectListener() {
            @Override
            public void onModeSelected(int pos, int serial, int modeMd, int deviceType, TextView textView) {
                // isDanDian is true only when modeMd is 0.
                boolean isDanDian = false;
                if (modeMd == 0) isDanDian = true;
                switch (pos) {
                    case 0:
                        sendModifyMode(serial, 0, true);

                        textView.setText("手动");
                        break;
                    case 1:
                        sendModifyMode(serial, 1, true);
                        textView.setText("自动");
                        break;
                    case 2:
                        textView.setText("定时");
                        sendModifyMode(serial, 2, true);
                        break;
                    case 3:
                        //这里直接跳转到时间设置页面
                        ARouter.getInstance().build("/device/SetDeviceTimeActivity").
                                withInt("serial", serial).
                                withBoolean("isDanDian", isDanDian).
                                withInt("deviceType", deviceType)
                                .withString("deviceActionWord", actionWord)
                                .navigation();
                        break;
                }
            }
        });
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        //组件点击事件的监听
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                // Retry shows the loading view again and re-runs the fetch.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                initData();
            }
        });

        // initData runs before initView, but its HTTP callbacks, which touch adapter, run only
        // after the asynchronous request completes, by which time initView has created the
        // adapter.
        initData();
        initView();

        //取消订阅
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths12.deviceStatusPath());
        // Unsubscribes from the status and app topics as this screen is created.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths12.appPath());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles only results whose code is 305 and dispatches on the MsgType field of the JSON
     * payload; bad JSON or a missing MsgType throws JSONException, which is printed and the
     * message is dropped, and unknown MsgType values are ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        if (message.getCode() == 305) {
            QmttBean data = (QmttBean) message.getData();
            String json = data.getJson();
            String msgType;
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(json);
                msgType = jsonObject.getString("MsgType");
                if (msgType.equals("statusTopic")) {
                    // While a command is pending the status is dropped, so the row keeps showing
                    // the requested state until the reply or the timeout.
                    if (controlling) {
                        showLog("获取状态失败,控制中");
                        return;
                    }
                    showLog("获取状态成功");
                    DeviceState deviceState = GsonHolder.getGson().fromJson(json, DeviceState.class);
                    DebugLog.log("真实状态：" + deviceState.getDevList().get(0).getSTA());
                    // Each reported device is matched to list entries by serial; for example a
                    // device with SR 3 updates mode and status of the DataBean whose serial is 3,
                    // and a device with no matching entry changes nothing.
                    for (DeviceState.DevListBean devListBean : deviceState.getDevList()) {
                        for (DataBean dataBean : deviceList) {
                            if (devListBean.getSR() == dataBean.getSerial()) {
                                dataBean.setMode(devListBean.getMD());
                                dataBean.setStatus(devListBean.getSTA());
                            }
                            // Runs for every list entry of ctrlType 0 whether or not its serial
                            // matched, but statusInitialized makes it start pollTimer and request
                            // records only once per resume.
                            if (dataBean.getCtrlType() == 0){
                                if (!statusInitialized) {
                                    statusInitialized = true;
                                    //启动轮询timer
                                    pollTimer.start();
                                    //请求一次记录
                                    requestRunRecord();
                                }
                            }
                        }
                    }
                    // Holds the refresh back while a record request is pending; the record reply
                    // rebinds the list itself.
                    if (!recordPending) {
                        adapter.notifyDataSetChanged();
                        DebugLog.log("@状态列表刷新");
                    }
                } else if (msgType.equals("manualControlTopic")) {
                    Timber.d(json);
                    showLog("控制成功");
                    //控制成功
                    operationTimer.cancel();
                    // operationTimer was cancelled just above so it cannot also report failure,
                    // and polling restarts because sendManualControl had cancelled it.
                    pollTimer.start();
                    controlHelper.dismiss();
                    ManualControlSubscribeTopic manualControlSubscribeTopic = GsonHolder.getGson().fromJson(json, ManualControlSubscribeTopic.class);
                    // The toast shows the message text carried in the reply's data.
                    showToast(manualControlSubscribeTopic.getData().getMsg());
                    controlling = false;

                } else if (msgType.equals("getRunRecordTopic")) {
                    if (controlling) {
                        showLog("获取记录失败,控制中");
                        return;
                    }
                    showLog("获取记录成功");
                    //接收记录topic后的处理
                    GetRunRecordSubscribeTopic subscribeTopic = GsonHolder.getGson().
                            fromJson(json, GetRunRecordSubscribeTopic.class);
                    // Each record is matched to list entries by serial, and the first runList
                    // value becomes that row's runTime, which switch rows parse as a long
                    // duration.
                    for (GetRunRecordSubscribeTopic.DataBean runRecordData : subscribeTopic.getData()) {
                        for (DataBean dataBean : deviceList) {
                            //根据序号找到对应的记录
                            if (runRecordData.getSerial() == dataBean.getSerial()) {
                                dataBean.setRunTime(runRecordData.getRunList().get(0));
                                adapter.notifyDataSetChanged();
                                DebugLog.log("@记录列表刷新");
                            }
                        }

                    }
                    // Cancelling recordTimer and clearing recordPending here lets later status
                    // messages refresh the list again.
                    recordTimer.cancel();
                    recordPending = false;

                } else if (msgType.equals("modifyModeTopic")) {
                    showLog("修改模式成功");
                    //修改模式成功后
                    operationTimer.cancel();
                    // No pollTimer restart is needed here because sendModifyMode leaves it
                    // running.
                    controlling = false;
                    controlHelper.dismiss();
                    ModifyModeSubscribeTopic modifyModeSubscribeTopic = GsonHolder.getGson().fromJson(json, ModifyModeSubscribeTopic.class);
                    // The success toast appears only when the reply's data flag is true; otherwise
                    // the dialog simply closes.
                    if (modifyModeSubscribeTopic.isData()) showToast("操作成功");
                    Timber.d(json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }


    @Override
    public void onPause() {
        super.onPause();
        //停止所有timer
        operationTimer.cancel();
        // Cancelling pollTimer stops its self-restart loop; onResume does not start it directly
        // but resets statusInitialized so the next status message does.
        pollTimer.cancel();
        recordTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        statusInitialized = false;
        if (controlling) {
            // A command still in flight gets a fresh 5-second timeout, since onPause cancelled the
            // old one.
            operationTimer.start();
        }
    }

    //设备run运行记录
    public final void requestRunRecord() {
        // Marks a record request as pending and starts its 5-second limit before publishing, so
        // status refreshes are held off until the reply or the limit; the message carries code 0
        // and data 0.
        recordPending = true;
        recordTimer.start();
        GetRunRecordPublishTopic publishTopic = new GetRunRecordPublishTopic();
        publishTopic.setMsgType("getRunRecordTopic");
        publishTopic.setCode(0);
        publishTopic.setData(0);
        String topicJson = JsonUtil.toJson(publishTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), topicJson);
    }


    /**
     * Publishes cmd ("open", "close" or "stop" from the row controls) with the device serial
     * carried in the code field. Polling is cancelled, the 5-second timeout started, controlling
     * set and the busy dialog shown before publishing; the manual-control reply or operationTimer
     * undoes these.
     */
    public final void sendManualControl(int serial, String cmd) {
        pollTimer.cancel();
        operationTimer.start();
        controlling = true;
        controlHelper.showWithMessage(getContext(), busyText);
        ManualControlPublishTopic topic = new ManualControlPublishTopic();
        topic.setMsgType("manualControlTopic");
        topic.setCode(serial);
        topic.setData(cmd);
        String topicJson = JsonUtil.toJson(topic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), topicJson);
    }

    /**
     * showBusy decides whether the busy dialog shows. The payload is a one-element list of {serial,
     * mode}.
     */
    public final void sendModifyMode(int serial, int mode, boolean showBusy) {
        // Unlike sendManualControl this leaves pollTimer running, which then skips its requests
        // while controlling is true.
        operationTimer.start();
        controlling = true;
        if (showBusy) controlHelper.showWithMessage(getContext(), busyText);
        List<ModifyModePublishTopic.DataBean> ls = new ArrayList<>();
        ModifyModePublishTopic.DataBean dataBean = new ModifyModePublishTopic.DataBean();
        ModifyModePublishTopic publishTopic = new ModifyModePublishTopic();
        publishTopic.setMsgType("modifyModeTopic");
        publishTopic.setCode(0);
        dataBean.setSerial(serial);
        dataBean.setMode(mode);
        ls.add(dataBean);
        publishTopic.setData(ls);
        String topicJson = JsonUtil.toJson(publishTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), topicJson);
    }


    /**
     * Binds each DataBean to a row whose control depends on ctrlType: 0 gets a switch, 1 and 2 get
     * a ButtonChangeView with open and close buttons, and any other value shows neither.
     */
    public class HomeAdapter extends BaseAdapter<DataBean> {

        public HomeAdapter(Context context, List<DataBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_device_control_item;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<DataBean> data) {
            // Disables recycling for this holder, so each row's views and the listeners set below
            // stay with that row.
            holder.setIsRecyclable(false);
            final int devType = data.get(position).getDevType();
            final int ctrlType = data.get(position).getCtrlType();
            final int mode = data.get(position).getMode();
            final int status = data.get(position).getStatus();
            ImageView iconView = holder.getView(R.id.iv_type);
            final TextView tvStatus = holder.getView(R.id.tv_status);
            final ButtonChangeView btnChange = holder.getView(R.id.btn_change);
            final Switch btnSwitch = holder.getView(R.id.btn_switch);
            // Both controls are hidden first and the ctrlType branch then shows the matching one.
            btnChange.setVisibility(View.GONE);
            btnSwitch.setVisibility(View.GONE);
            holder.setText(R.id.tv_name, data.get(position).getName());

            switch (ctrlType) {
                case 0:
                    //开关型
                    btnSwitch.setVisibility(View.VISIBLE);
                    btnChange.setVisibility(View.GONE);
                    // runTime is parsed as a long and formatted by DateUtils.formatDurationCn
                    // after the R.string.ykq prefix.
                    tvStatus.setText(DeviceControlFragment.this.getContext().getResources().getString(R.string.ykq) + DateUtils.formatDurationCn(Long.parseLong(data.get(position).getRunTime())));
                    // Bit 13 of status is the open flag: for status 8237 (8192 + 45) it is 1 and
                    // the switch is checked.
                    int open = (status >> 13) & 1;
                    if (open == 0)
                        btnSwitch.setChecked(false);
                    if (open == 1)
                        btnSwitch.setChecked(true);

                    btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            // isPressed filters out changes made by setChecked during binding, so
                            // only a user toggle publishes open or stop.
                            if (compoundButton.isPressed()) {
                                if (isChecked) {
                                    sendManualControl(data.get(position).getSerial(), "open");

                                } else {
                                    sendManualControl(data.get(position).getSerial(), "stop");
                                }
                            }
                        }
                    });
                    break;
                case 1:
                    // Types 1 and 2 differ only in the button text type; bindControlState does the
                    // rest.
                    btnChange.setButtonTextType(ButtonChangeView.TYPE_OPEN);
                    bindControlState(position, data, status, tvStatus, btnChange, btnSwitch);

                    break;
                case 2:
                    btnChange.setButtonTextType(ButtonChangeView.TYPE_EXPAND);
                    bindControlState(position, data, status, tvStatus, btnChange, btnSwitch);
                    break;
            }

            // This local TextView shadows the actionWord field; it is what the click handler below
            // passes to the popup, whose callback relabels it after a mode choice.
            final TextView actionWord = holder.getView(R.id.tv_action);
            // Modes 0, 1 and 2 get a label; any other value leaves the text as laid out.
            switch (mode) {
                case 0:
                    actionWord.setText("手动");
                    break;
                case 1:
                    actionWord.setText("自动");
                    break;
                case 2:
                    actionWord.setText("定时");
                    break;
            }

            // The image URL is the app's ossUrl joined to the entry's devImg, drawn with rounded
            // corners from RequestOptionsFactory.roundedCornerOptions(10).
            Glide.with(DeviceControlFragment.this.getContext()).load(
                    MyApplication.appHelper.ossUrl + data.get(position).getDevImg()).apply(RequestOptionsFactory.roundedCornerOptions(10)).into(iconView);

            holder.getView(R.id.lin_model).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ctrlType == 0) {
                        // Stores the row's status text in the field, built the same way as the row
                        // text: run time for switch rows, otherwise R.string.yzk plus the low
                        // seven bits of status as a percentage.
                        DeviceControlFragment.this.actionWord = DeviceControlFragment.this.getContext().getResources().getString(R.string.ykq) + DateUtils.formatDurationCn(Long.parseLong(data.get(position).getRunTime()));
                    } else {
                        DeviceControlFragment.this.actionWord = DeviceControlFragment.this.getContext().getResources().getString(R.string.yzk) + (status & 127) + "%";
                    }
                    // mode, ctrlType and status here are the values captured when this row was
                    // bound, not later MQTT updates.
                    modePopUtils.show(view, data.get(position).getSerial(), mode, ctrlType, devType, actionWord);
                }
            });


        }

    }


    /**
     * Renders a type 1 or 2 row from status: the low seven bits (status & 127) give the percent
     * text, bit 13 is the open flag and bit 12 the close flag, each lighting its button. For
     * status 12333 (8192 + 4096 + 45) both flags are 1, so both buttons are lit and the text shows
     * 45%.
     */
    public final void bindControlState(int position, List<DataBean> data, int status, TextView tvStatus, ButtonChangeView btnChange, Switch btnSwitch) {
        btnChange.setVisibility(View.VISIBLE);
        btnSwitch.setVisibility(View.GONE);
        // Logs the raw status for the first row only.
        if (position == 0) {
            DebugLog.log("状态值:" + status);
        }
        tvStatus.setText(getContext().getResources().getString(R.string.yzk) + (status & 127) + "%");
        final int open = (status >> 13) & 1;
        final int close = (status >> 12) & 1;
        if (open == 0) {
            btnChange.setOpenButtonBackground(false);
        }
        if (open == 1) {
            btnChange.setOpenButtonBackground(true);
        }
        if (close == 0) {
            btnChange.setCloseButtonBackground(false);
        }
        if (close == 1) {
            btnChange.setCloseButtonBackground(true);
        }
        if (close == 1 & open == 1) {
            btnChange.setOpenButtonBackground(true);
            btnChange.setCloseButtonBackground(true);
        }
        if (close == 0 & open == 0) {
            btnChange.setOpenButtonBackground(false);
            btnChange.setCloseButtonBackground(false);
        }
        // The button listeners use the flags captured at bind time: pressing open while bit 13 was
        // 1 sends stop and unlights the button, otherwise it sends open and lights it; close works
        // the same with bit 12 and "close". The button look changes at once, before any reply.
        btnChange.setListener(new ButtonChangeView.OnOpenCloseListener() {
            @Override
            public void open() {
                if (open == 1) {
                    //说明在开的过程中 app读取到status的值就是1 则点击按钮发送需要是"stop"
                    sendManualControl(data.get(position).getSerial(), "stop");
                    btnChange.setOpenButtonBackground(false);
                } else {
                    sendManualControl(data.get(position).getSerial(), "open");
                    btnChange.setOpenButtonBackground(true);
                }
            }

            @Override
            public void close() {
                if (close == 1) {
                    //说明在关的过程中 app读取到status的值就是1 则点击按钮发送需要是"stop"
                    sendManualControl(data.get(position).getSerial(), "stop");
                    btnChange.setCloseButtonBackground(false);
                } else {
                    sendManualControl(data.get(position).getSerial(), "close");
                    btnChange.setCloseButtonBackground(true);
                }
            }
        });
    }

    /**
     * Maps a numeric device type to a bundled icon: 1 to 5 and 15 get specific images (4 and 5
     * share one), the other values up to 22 use device_unknown, and values outside 1 to 22 leave
     * the ImageView unchanged.
     */
    public final void setDeviceIcon(int data, ImageView iconView, ViewHolder holder) {
        switch (data) {
            case 1:
                iconView.setImageResource(R.mipmap.device_wzy);
                break;
            case 2:
                iconView.setImageResource(R.mipmap.device_nzy);
                break;
            case 3:
                iconView.setImageResource(R.mipmap.device_nbw);
                break;
            case 4:
                iconView.setImageResource(R.mipmap.device_tc);
                break;
            case 5:
                iconView.setImageResource(R.mipmap.device_tc);
                break;
            case 6:
                iconView.setImageResource(R.mipmap.device_unknown);
                break;
            case 7:
                iconView.setImageResource(R.mipmap.device_unknown);
                break;
            case 8:
                iconView.setImageResource(R.mipmap.device_unknown);
                break;
            case 9:
                iconView.setImageResource(R.mipmap.device_unknown);
                break;
            case 10:
                iconView.setImageResource(R.mipmap.device_unknown);
                break;
            case 11:
                iconView.setImageResource(R.mipmap.device_unknown);
                break;
            case 12:
                iconView.setImageResource(R.mipmap.device_unknown);
                break;
            case 13:
                iconView.setImageResource(R.mipmap.device_unknown);
                break;
            case 14:
                iconView.setImageResource(R.mipmap.device_unknown);
                break;
            case 15:
                iconView.setImageResource(R.mipmap.device_bgd);
                break;
            case 16:
                iconView.setImageResource(R.mipmap.device_unknown);
                break;
            case 17:
                iconView.setImageResource(R.mipmap.device_unknown);
                break;
            case 18:
                iconView.setImageResource(R.mipmap.device_unknown);
                break;
            case 19:
                iconView.setImageResource(R.mipmap.device_unknown);
                break;
            case 20:
                iconView.setImageResource(R.mipmap.device_unknown);
                break;
            case 21:
                iconView.setImageResource(R.mipmap.device_unknown);
                break;
            case 22:
                iconView.setImageResource(R.mipmap.device_unknown);
                break;
        }
    }


}

/*
 * Shows the alarm log of an hsmart_l device and lets the user clear it, publishing over MQTT on
 * the base topic path. On view creation it requests the alarm history with a loading dialog. While
 * the page is resumed on device version 30 or later, refreshTimer also polls alarm status every 3
 * s. Replies come through the "ServiceToActivity" handler: history fills alarmList, and status
 * replies rebuild displayList as current alarms followed by that history. dismissTimer closes the
 * dialog when a history or clear request gets no reply within 5 s.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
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
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlhsmart_l.L_GetAlarmRecordTopic;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_HSmartStatusTopic;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths20;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import app.dialog.DelayedConfirmDialog;

import timber.log.Timber;

/**
 * 报警日志
 */
@Route(path = "/device/L_HAlarmActivity")
public class L_HAlarmActivity extends BaseQmttEventActivity {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.btn_clear)
    public Button btnClear;

    @Autowired
    public String title = "";

    public AlarmAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * History from the latest getAlarmRecordTopic reply, kept so each status reply can append it
     * after the current alarms.
     */
    public List<L_GetAlarmRecordTopic.DataBean.AlarmedListBean> alarmList = new ArrayList<>();
    /**
     * Rows the adapter shows: current alarms first, then history.
     */
    public List<L_GetAlarmRecordTopic.DataBean.AlarmedListBean> displayList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_h_a;
    }

    /**
     * 定时刷新
     */
    public CountDownTimer refreshTimer = new CountDownTimer(1000 * 3, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Each finish sends one status request and starts the timer again, so polling repeats
            // about every 3 s until onPause cancels it.
            sendGetStatus();
            refreshTimer.start();
        }
    };

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle("报警")
                .createPresenter();
    }

    /**
     * 超时时间
     */
    public CountDownTimer dismissTimer = new CountDownTimer(1000 * 5, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Only closes the dialog; the list keeps whatever it held.
            dismiss();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        initTitle();
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.deviceStatusPath());

        // The adapter is built on displayList, so the handlers edit that list in place and then
        // notify.
        adapter = new AlarmAdapter(this, displayList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Only the history is fetched here; status polling starts in onResume.
        sendGetAlarmRecord();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        switch (message.getCode()) {
            case 305:
                QmttBean bean = (QmttBean) message.getData();
                String json = bean.getJson();
                try {
                    JSONObject obj = new JSONObject(json);
                    String msgType = obj.getString("MsgType");
                    switch (msgType) {
                        case "statusTopic":
                        // Pushed and polled status messages are handled alike: displayList is
                        // rebuilt from the alarming list, each entry marked as current, and then
                        // alarmList is appended; for example, 2 alarming and 5 history entries
                        // give 7 rows, with the first 2 in red.
                        case "getStatusTopic":
                            L_HSmartStatusTopic statusTopic = JsonUtil.fromJson(json, L_HSmartStatusTopic.class);
                            displayList.clear();
                            for (L_GetAlarmRecordTopic.DataBean.AlarmedListBean alarmedListBean : statusTopic.getData().getAlarmingList()) {
                                // The flag makes the adapter paint the row red and show the end
                                // time as "----".
                                alarmedListBean.setNowAlarm(true);
                                displayList.add(alarmedListBean);
                            }
                            displayList.addAll(alarmList);
                            adapter.notifyDataSetChanged();
                            break;
                        default:
                            Timber.e(json);
                            if (msgType.equals("getAlarmRecordTopic")) {
                                // Both lists restart from the new history, so current alarms drop
                                // out of view until the next status reply adds them back.
                                alarmList.clear();
                                displayList.clear();
                                L_GetAlarmRecordTopic getAlarmRecordTopic = JsonUtil.fromJson(json, L_GetAlarmRecordTopic.class);
                                alarmList.addAll(getAlarmRecordTopic.getData().getAlarmedList());
                                displayList.addAll(getAlarmRecordTopic.getData().getAlarmedList());
                                adapter.notifyDataSetChanged();
                                dismissTimer.cancel();
                                dismiss();
                            } else if (msgType.equals("clearAlarmTopic")) {
                                dismissTimer.cancel();
                                dismiss();
                                // After a clear, the toast reports the reply, and the history is
                                // requested again, which shows a loading dialog and restarts the
                                // timeout.
                                showResultToast(obj);
                                sendGetAlarmRecord();
                            }
                            break;
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON or lacks MsgType is dropped after printing
                    // the trace.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while the page is not visible; onResume restarts it.
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling runs only when MyApplication.deviceVersion is at least 30; otherwise only the history
        // loaded on create is shown.
        if (MyApplication.deviceVersion >= 30) {
            sendGetStatus();
            refreshTimer.start();
        }
    }

    @OnClick(R2.id.btn_clear)
    public void onViewClicked() {
        // The clear request is sent only from onConfirm; cancelling leaves the log untouched.
        DelayedConfirmDialog.create(this, "清空报警日志", "请确认是否要清空报警日志").setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
            @Override
            public void onConfirm() {
                sendClearAlarm();
            }

            @Override
            public void onCancel() {

            }
        }).show(btnClear);
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    /**
     * 发送获取报警记录
     */
    public final void sendGetAlarmRecord() {
        // Starts the 5 s timeout and a loading dialog; the getAlarmRecordTopic reply cancels both.
        dismissTimer.start();
        showLoading();
        BasePublish publishObj = new BasePublish();
        publishObj.setMsgType("getAlarmRecordTopic");
        publishObj.setCode(0);
        publishObj.setData(0);
        String json = JsonUtil.toJson(publishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    /**
     * 发送清除报警记录
     */
    public final void sendClearAlarm() {
        // Same request shape as sendGetAlarmRecord, but with clearAlarmTopic and the control
        // dialog.
        dismissTimer.start();
        showControl();
        BasePublish publishObj = new BasePublish();
        publishObj.setMsgType("clearAlarmTopic");
        publishObj.setCode(0);
        publishObj.setData(0);
        String json = JsonUtil.toJson(publishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    /**
     * 发送获取状态
     */
    public final void sendGetStatus() {
        // Background poll with no dialog or timeout, and a string payload "Alarm" instead of the
        // numeric 0 used by the other requests.
        BasePublishStr publishObj = new BasePublishStr();
        publishObj.setCode(0);
        publishObj.setData("Alarm");
        publishObj.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(publishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    public class AlarmAdapter extends BaseAdapter<L_GetAlarmRecordTopic.DataBean.AlarmedListBean> {

        public AlarmAdapter(Context context, List<L_GetAlarmRecordTopic.DataBean.AlarmedListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_h;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<L_GetAlarmRecordTopic.DataBean.AlarmedListBean> list) {
            // Rows are not recycled because the red text colour is set for current alarms but
            // never reset, so a reused holder could carry it to a history row.
            holder.setIsRecyclable(false);
            L_GetAlarmRecordTopic.DataBean.AlarmedListBean listBean = list.get(position);

            LinearLayout linDetail = holder.getView(R.id.lin_detail);
            TextView tvDetail = holder.getView(R.id.tv_detail);

            // DET, STA and END fill the detail, start-time and end-time texts.
            tvDetail.setText(listBean.getDET());
            holder.setText(R.id.tv_time, "开始时间:" + listBean.getSTA());
            holder.setText(R.id.tv_duration_time, "结束时间:" + listBean.getEND());

            if (listBean.isNowAlarm()) {
                tvDetail.setTextColor(L_HAlarmActivity.this.getResources().getColor(R.color.c_red));
                holder.setText(R.id.tv_duration_time, "结束时间:----");
            }
        }
    }
}

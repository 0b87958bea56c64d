/*
 * Lists the device's currently active alarms, kept current over MQTT rather than HTTP. On resume,
 * and only for device versions 30 and up, it publishes a getStatusTopic request and starts
 * pollTimer, which re-requests every three seconds until onPause cancels it. onEventBusMessage
 * takes incoming MQTT messages for this device and, on a status message, replaces alarmList with
 * the reported alarming list. Long-pressing a row asks for confirmation. stopAlarm then publishes
 * a stopAlarmTopic message and starts dismissTimer, the row is removed locally, and a
 * stopAlarmTopic reply cancels the timer.
 */
package com.dorbevia.device.fragment.hsmart.alarm;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishObj2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlhsmart.GetAlarmRecordTopic;
import com.dorbevia.device.bean.controlhsmart.mqtt.HSmartStatusTopic;

import app.dialog.OkDialog;

import event2.ApiResult;

import gson.GsonHolder;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * HSmart 当前报警记录
 */
public class HSB32_NowAlarmRecordFragment extends BaseQmttFragment {

    private HomeAdapter adapter;
    /**
     * The last parsed status message; only its alarming list is read.
     */
    private HSmartStatusTopic statusTopic;
    /**
     * Shared with HomeAdapter; cleared and refilled from each status message, or shrunk by one on
     * a confirmed stop.
     */
    private List<GetAlarmRecordTopic.DataBean.AlarmedListBean> alarmList = new ArrayList<>();
    private Vibrator vibrator;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.btn_clear)
    Button btnClear;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_record_hs;
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), alarmList);
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The layout's clear button is hidden, so alarms can be stopped only row by row.
        btnClear.setVisibility(View.GONE);
        initView();
    }


    public class HomeAdapter extends BaseAdapter<GetAlarmRecordTopic.DataBean.AlarmedListBean> {

        public HomeAdapter(Context context, List<GetAlarmRecordTopic.DataBean.AlarmedListBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_record_n;
        }

        /**
         * Shows the alarm's STA value as start, a fixed "----" as end and DET as reason, then
         * attaches a long-press listener that remembers this bean and row layout.
         */
        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<GetAlarmRecordTopic.DataBean.AlarmedListBean> data) {
            GetAlarmRecordTopic.DataBean.AlarmedListBean bean = data.get(position);
            viewHolder.setText(R.id.tv_start, bean.getSTA());
            viewHolder.setText(R.id.tv_end, "----");
            viewHolder.setText(R.id.tv_reason, bean.getDET());

            LinearLayout layout = (LinearLayout) viewHolder.getView(R.id.lin_parent);
            layout.setOnLongClickListener(new AlarmLongClickListener(bean, position, layout));
        }

        private class AlarmLongClickListener implements View.OnLongClickListener {
            private GetAlarmRecordTopic.DataBean.AlarmedListBean bean;
            private int position;
            private LinearLayout layout;

            public AlarmLongClickListener(GetAlarmRecordTopic.DataBean.AlarmedListBean bean, int position, LinearLayout layout) {
                this.bean = bean;
                this.position = position;
                this.layout = layout;
            }

            @Override
            public boolean onLongClick(View v) {
                vibrator.vibrate(70);
                OkDialog.create(HSB32_NowAlarmRecordFragment.this.getContext(), getString(R.string.tzbj), getString(R.string.qqrsfytzgbj))
                        .setListener(new ConfirmListener(this))
                        .show(layout);
                // Returning false leaves the long-press unconsumed, so the view's own long-click
                // handling may still run.
                return false;
            }

            private class ConfirmListener implements OkDialog.OkListener {
                private AlarmLongClickListener listener;

                public ConfirmListener(AlarmLongClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public void onConfirm() {
                    // Publishes the stop with the alarm's DET text, then removes that bean by
                    // equals from alarmList; the next status message rebuilds the list in any
                    // case.
                    stopAlarm(listener.bean.getDET());
                    alarmList.remove(listener.bean);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Five-second fallback: if no stopAlarmTopic reply cancels it first, onFinish calls dismiss()
     * itself.
     */
    private CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    // 每次结束后重新请求状态并再次计时，实现轮询
    private CountDownTimer pollTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            requestStatus();
            // The chain of restarts stops only when pollTimer.cancel() runs, which onPause does.
            pollTimer.start();
        }
    };

    @Override
    public void onDestroyView() {
        // Stops a pending stop-alarm fallback so dismiss() is not called after the view is gone.
        dismissTimer.cancel();
        super.onDestroyView();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 is handled; other codes pass through the switch untouched.
        switch (event.getCode()) {
            case 305:
                QmttBean qmttBean = (QmttBean) event.getData();
                String json = qmttBean.getJson();
                // The device number is the third '/'-separated segment of the topic, so a topic
                // a/b/N/c yields N. Messages for other devices are dropped, and a topic with fewer
                // than three segments throws ArrayIndexOutOfBoundsException.
                String cur_device_num = qmttBean.getTopic().split("/")[2];
                if (!cur_device_num.equals(MyApplication.deviceNum))
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    // Both a pushed statusTopic and the reply to this screen's getStatusTopic
                    // request replace the whole list.
                    if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                        Timber.e(json);
                        statusTopic = GsonHolder.getGson().fromJson(json, HSmartStatusTopic.class);
                        alarmList.clear();
                        alarmList.addAll(statusTopic.getData().getAlarmingList());
                        adapter.notifyDataSetChanged();
                    } else if (msgType.equals("stopAlarmTopic")) {
                        // The reply has arrived, so the fallback timer is cancelled before
                        // dismissing and showing the reply's tips.
                        dismissTimer.cancel();
                        dismiss();
                        showTips(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pollTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unsubscribes from the device status path on every resume, before any status request is
        // sent.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.deviceStatusPath());
        // Polling starts only when MyApplication.deviceVersion is at least 30; otherwise no status request
        // is sent from here.
        if (MyApplication.deviceVersion >= 30) {
            requestStatus();
            pollTimer.start();
        }
    }

    /**
     * Publishes a getStatusTopic request with Data "Alarm" to the base path; the reply comes back
     * through onEventBusMessage.
     */
    private void requestStatus() {
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setData("Alarm");
        basePublishStr.setMsgType("getStatusTopic");
        String publishMsg = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), publishMsg);
    }

    /**
     * Calls showControl and starts dismissTimer before publishing, so dismiss() follows either on
     * the stopAlarmTopic reply or after five seconds.
     */
    private void stopAlarm(String detail) {
        dismissTimer.start();
        showControl();
        BasePublishObj2 basePublishObj = new BasePublishObj2();
        basePublishObj.setCode(0);
        BasePublishObj2.DataBean data = new BasePublishObj2.DataBean(detail);
        basePublishObj.setData(data);
        basePublishObj.setMsgType("stopAlarmTopic");
        String publishMsg = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), publishMsg);
    }
}

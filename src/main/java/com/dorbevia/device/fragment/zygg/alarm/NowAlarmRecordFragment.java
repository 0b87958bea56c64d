/*
 * Shows the device's active alarms and lets the user stop them one at a time. When the device
 * version is 30 or above, onResume starts polling: it publishes a getStatusTopic request over MQTT
 * after 300 ms and then every 3 seconds through refreshTimer, and onPause cancels both. Replies
 * arrive on the event bus; a status message replaces alarmList and refreshes HomeAdapter, while a
 * stopAlarmTopic reply ends the wait that sendStopAlarm started. dismissTimer closes that wait
 * after 5 seconds if no reply comes.
 */
package com.dorbevia.device.fragment.zygg.alarm;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlzygg.ZyggStateTopic;

import java.util.ArrayList;
import java.util.List;

import event2.ApiResult;

import json.JsonUtil;

import gson.GsonHolder;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths14;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class NowAlarmRecordFragment extends BaseQmttFragment {
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.btn_clear)
    public Button btnClear;
    public HomeAdapter adapter;
    public ZyggStateTopic state;
    public LinearLayoutManager layoutManager;
    public Vibrator vibrator;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_record;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The clear button stays hidden; alarms are only stopped by long-pressing a single row.
        btnClear.setVisibility(View.GONE);
        initView();
    }

    public final void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        // alarmList is set in its field initialiser, so it exists before this line; updates clear
        // and refill the same instance, so the adapter keeps seeing it.
        adapter = new HomeAdapter(getContext(), alarmList);
        //设置布局管理器
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }
    /**
     * Five-second fallback started by sendStopAlarm; unless a stopAlarmTopic reply cancels it
     * first, onFinish closes the wait that showControl opened.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    /**
     * Runs the first poll 300 ms after resume; onPause removes it if it is still pending.
     */
    private final Handler refreshHandler = new Handler();
    /**
     * Poll loop: each 3-second run requests status and then restarts itself, so it repeats until
     * onPause cancels it.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            requestStatus();
            refreshTimer.start();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Unsubscribes from the device status path on every resume; the version check then decides
        // whether any status is requested here.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths14.deviceStatusPath());
        if (MyApplication.deviceVersion >= 30) {
            refreshHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestStatus();
                    // 启动定时状态拉取
                    refreshTimer.start();
                }
            }, 300);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null token removes every pending callback, including the delayed first poll, so no
        // poll starts after the pause.
        refreshHandler.removeCallbacksAndMessages(null);
        refreshTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view goes away so onFinish does not run after it.
        dismissTimer.cancel();
        super.onDestroyView();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // code 305 carries an MQTT message wrapped in a QmttBean
        if (result.getCode() == 305) {
            QmttBean msg = (QmttBean) result.getData();
            String json = msg.getJson();
            try {
                JSONObject jSon = new JSONObject(json);
                String msgType = jSon.getString("MsgType");
                // Both the pushed statusTopic and the reply to requestStatus carry the full alarm
                // list, which replaces the one shown.
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    Timber.e(json);
                    state = GsonHolder.getGson().fromJson(json, ZyggStateTopic.class);
                    alarmList.clear();
                    alarmList.addAll(state.getData().getAlarmingList());
                    adapter.notifyDataSetChanged();
                } else if (msgType.equals("stopAlarmTopic")) {
                    // The reply has arrived, so the fallback timer stops before the wait closes
                    // and the result is shown.
                    dismissTimer.cancel();
                    dismiss();
                    showTips(jSon);
                }

            } catch (JSONException e) {
                // Invalid JSON or a missing MsgType is only logged; the list stays as it was.
                e.printStackTrace();
            }
        }
    }


    /**
     * Shared with HomeAdapter and changed by StopAlarmConfirmListener, which removes a stopped
     * alarm before the next status update arrives.
     */
    public List<ZyggStateTopic.AlarmingList> alarmList = new ArrayList<>();

    public class HomeAdapter extends BaseAdapter<ZyggStateTopic.AlarmingList> {
        // owning fragment, reached by the item listeners
        final NowAlarmRecordFragment fragment = NowAlarmRecordFragment.this;

        public HomeAdapter(Context context, List<ZyggStateTopic.AlarmingList> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_record_n;
        }

        @Override
        public void toBindViewHolder(ViewHolder helper, int position, List<ZyggStateTopic.AlarmingList> list) {
            ZyggStateTopic.AlarmingList alarm = list.get(position);
            helper.setText(R.id.tv_start, alarm.getSTA());
            // An active alarm has no end yet, so the end column shows a placeholder.
            helper.setText(R.id.tv_end, "----");
            helper.setText(R.id.tv_reason, alarm.getDET());

            LinearLayout layout = helper.getView(R.id.lin_parent);
            // The confirm path removes the alarm by object, not by the position passed here.
            layout.setOnLongClickListener(new AlarmItemLongClickListener(this, alarm, position, layout));
        }
    }

    /**
     * Publishes a getStatusTopic request with the data "Alarm" to the base path; the answer
     * returns through onEventBusMessage.
     */
    public final void requestStatus() {
        BasePublishStr request = new BasePublishStr();
        request.setCode(0);
        request.setData("Alarm");
        request.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(request);
        MqttEventDispatcher.postDelayedMessage(
                TopicPaths14.basePath(),
                json);
    }

    /**
     * det is the alarm's DET text, which names the alarm to stop. The timer and the wait start
     * before the message is published, so the stopAlarmTopic reply can cancel them.
     */
    public final void sendStopAlarm(String det) {
        dismissTimer.start();
        showControl();
        BasePublishObj2 obj = new BasePublishObj2();
        obj.setCode(0);
        obj.setData(new BasePublishObj2.DataBean(det));
        obj.setMsgType("stopAlarmTopic");
        String json = JsonUtil.toJson(obj);
        MqttEventDispatcher.postDelayedMessage(
                TopicPaths14.basePath(),
                json);
    }

}

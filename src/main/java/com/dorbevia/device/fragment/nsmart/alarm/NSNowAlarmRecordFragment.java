/*
 * Shows the device's active alarms, taken from MQTT status messages, and lets the user stop one
 * with a long press. While the fragment is resumed on device version 30.0 or newer, pollTimer
 * publishes a status request every three seconds. Replies arrive through onEventBusMessage, which
 * rebuilds the shared alarms list and posts a DeviceAlarm event. Stopping an alarm publishes a
 * stop request and starts dismissTimer; the stopAlarmTopic reply cancels that timer and shows the
 * result.
 */
package com.dorbevia.device.fragment.nsmart.alarm;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.nsmart.NsDvState;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import gson.GsonHolder;

import timber.log.Timber;

import mqtt2.TopicPaths17;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 当前告警记录
 */

public class NSNowAlarmRecordFragment extends BaseQmttFragment {
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.btn_clear)
    public Button btnClear;

    public HomeAdapter adapter;
    public LinearLayoutManager layoutManager;


    public NsDvState dvState;
    public List<NsDvState.DataBean.AlarmBean> alarms = new ArrayList<>();


    /**
     * After five seconds with no stopAlarmTopic reply it calls dismiss(); the reply handler and
     * onDestroyView cancel it first.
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
     * Restarts itself in onFinish, so once started it fires every three seconds until onPause or
     * onDestroy cancels it.
     */
    public CountDownTimer pollTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            requestStatus();
            pollTimer.start();
        }
    };

    /**
     * Asks the device for its alarm status; the answer comes back as a getStatusTopic message,
     * which onEventBusMessage handles.
     */
    public final void requestStatus() {
        BasePublishStr publishStr = new BasePublishStr();
        publishStr.setCode(0);
        publishStr.setData("Alarm");
        publishStr.setMsgType("getStatusTopic");
        String message = JsonUtil.toJson(publishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), message);
    }

    /**
     * The alarm's DET text is the only data sent in the stop request, and the timer is started
     * before publishing so the wait stays bounded if no reply arrives.
     */
    public final void stopAlarm(String det) {
        dismissTimer.start();
        showControl();
        BasePublishObj2 publishObj = new BasePublishObj2();
        publishObj.setCode(0);
        publishObj.setData(new BasePublishObj2.DataBean(det));
        publishObj.setMsgType("stopAlarmTopic");
        String message = JsonUtil.toJson(publishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_record_ds;
    }

    public final void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), alarms);

        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // StopAlarmLongClickListener needs the vibrator before any row can be long-pressed.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        btnClear.setVisibility(View.GONE);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pollTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        dismissTimer.cancel();
        super.onDestroyView();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 carries an MQTT message as a QmttBean; other events are ignored.
        if (event.getCode() == 305) {
            QmttBean bean = (QmttBean) event.getData();
            String json = bean.getJson();
            // The third topic segment must equal MyApplication.deviceNum, e.g. topic a/b/D7/c
            // gives split[2] = D7.
            String[] split = bean.getTopic().split("/");
            if (!split[2].equals(MyApplication.deviceNum)) {//过滤不是本台的推送
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    Timber.e(json);
                    dvState = GsonHolder.getGson().fromJson(json, NsDvState.class);
                    // Each status reply rebuilds the list, which also restores rows removed
                    // locally after a stop was confirmed; a null alarm array leaves the list
                    // empty.
                    alarms.clear();
                    if (dvState.getData().getAlarm() != null) {
                        alarms.addAll(dvState.getData().getAlarm());
                    }
                    adapter.notifyDataSetChanged();

                    // MyApplication.ready records whether any alarm is active, and DeviceAlarm is
                    // posted in both cases so listeners can refresh either way.
                    if (dvState.getData().getAlarm() != null && dvState.getData().getAlarm().size() > 0) {
                        MyApplication.ready = true;
                        EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                    } else {
                        MyApplication.ready = false;
                        EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                    }

                } else if (msgType.equals("stopAlarmTopic")) {//停止告警
                    dismissTimer.cancel();
                    dismiss();
                    showTips(jsonObject);
                }
            } catch (JSONException e) {
                // A malformed payload or a missing MsgType is logged and dropped, and the list
                // stays unchanged.
                e.printStackTrace();
            }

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
        // The device-status topic is unsubscribed on every resume; devices below version 30.0 get
        // no polling here.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.deviceStatusPath());
        if (MyApplication.deviceVersion >= 30.0) {
            requestStatus();
            pollTimer.start();
        }
    }

    public Vibrator vibrator;

    public class HomeAdapter extends BaseAdapter<NsDvState.DataBean.AlarmBean> {

        public HomeAdapter(Context context, List<NsDvState.DataBean.AlarmBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_record_n;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<NsDvState.DataBean.AlarmBean> datas) {
            NsDvState.DataBean.AlarmBean bean = datas.get(position);
            // Start comes from STA and reason from DET, and the end column is a fixed placeholder.
            holder.setText(R.id.tv_start, bean.getSTA());
            holder.setText(R.id.tv_end, "----");
            holder.setText(R.id.tv_reason, bean.getDET());

            LinearLayout linParent = holder.getView(R.id.lin_parent);
            // Each bind creates a new listener carrying this row's bean, so the confirm dialog
            // stops the alarm shown in that row.
            linParent.setOnLongClickListener(new StopAlarmLongClickListener(this, bean, position, linParent, NSNowAlarmRecordFragment.this));
        }
    }
}

/*
 * Shows the device's current alarms in a list and lets the user stop one by long-pressing its row.
 * Rows come only from status messages delivered to onEventBusMessage, which replaces alarmList in
 * full and refreshes the adapter. While the fragment is resumed and the device qualifies,
 * refreshTimer requests a fresh status every six seconds until onPause or onDestroyView cancels
 * it. Stopping an alarm publishes a stop request, starts dismissTimer and calls showControl(). A
 * stopAlarmTopic reply cancels that timer and calls dismiss() and showTips(); without a reply,
 * dismissTimer calls dismiss() after five seconds.
 */
package com.dorbevia.device.fragment.fismart.alarm;

import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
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
import com.dorbevia.device.bean.fismart.FISmartState;

import app.dialog.OkDialog;

import event2.ApiResult;

import gson.GsonHolder;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class FINowAlarmRecordFragment extends BaseQmttFragment {


    @BindView(R2.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R2.id.btn_clear)
    Button btnClear;
    /**
     * Holds the last parsed status message; it is replaced on every statusTopic or getStatusTopic
     * reply.
     */
    private FISmartState state;

    private LinearLayoutManager layoutManager;
    private HomeAdapter adapter;
    private Vibrator vibrator;

    /**
     * Five-second fallback started by stopAlarm. If no stopAlarmTopic reply cancels it first,
     * onFinish calls dismiss() itself. Ticks do nothing.
     */
    private CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    /**
     * Polling loop. Each time the six seconds run out, it sends a status request and restarts
     * itself, so requests go out every six seconds until onPause or onDestroyView cancels it.
     */
    private CountDownTimer refreshTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            requestStatus();
            refreshTimer.start();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_record_fi;
    }

    /**
     * Backing rows for the adapter. The list is only cleared, filled or pruned in place and never
     * reassigned, so it stays the same list object that initView hands to HomeAdapter.
     */
    private List<FISmartState.DataBean.AlarmBean> alarmList = new ArrayList<>();

    private void initView() {

        // Horizontal scrolling is turned off; vertical scrolling keeps the default behaviour.
        layoutManager = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        adapter = new HomeAdapter(getContext(), alarmList);

        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    public class HomeAdapter extends BaseAdapter<FISmartState.DataBean.AlarmBean> {

        public HomeAdapter(Context context, List<FISmartState.DataBean.AlarmBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_record_n;
        }

        /**
         * Each row shows the alarm's STA value as the start, a fixed "----" as the end, and its
         * DET value as the reason. A new long-click listener is attached on every bind, so it
         * always carries the bean at this position.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FISmartState.DataBean.AlarmBean> list) {
            final FISmartState.DataBean.AlarmBean bean = list.get(position);
            holder.setText(R.id.tv_start, bean.getSTA());
            holder.setText(R.id.tv_end, "----");
            holder.setText(R.id.tv_reason, bean.getDET());

            LinearLayout layout = holder.getView(R.id.lin_parent);

            layout.setOnLongClickListener(new LongClickListener(bean, position, layout));

        }

        class LongClickListener implements View.OnLongClickListener {
            private final FISmartState.DataBean.AlarmBean bean;
            private final int position;
            private final LinearLayout layout;

            LongClickListener(FISmartState.DataBean.AlarmBean bean, int position, LinearLayout layout) {

                this.bean = bean;
                this.position = position;
                this.layout = layout;
            }

            @Override
            public boolean onLongClick(View view) {
                // Gives a 70 ms vibration. vibrator is set in onCreateView, so this relies on the
                // view having been created first.
                vibrator.vibrate(70);
                // Asks for confirmation. The stop request is sent only from
                // DeleteConfirmListener.onConfirm.
                OkDialog.create(FINowAlarmRecordFragment.this.getContext(), getString(R.string.tzbj),
                        getString(R.string.qqrsfytzgbj)).setListener(new DeleteConfirmListener(this)).show(layout);


                // Returning false leaves the long click unconsumed, so the view's default
                // long-press handling still runs after the dialog is shown.
                return false;
            }

            class DeleteConfirmListener implements OkDialog.OkListener {
                private final LongClickListener longClickListener;

                DeleteConfirmListener(LongClickListener longClickListener) {
                    this.longClickListener = longClickListener;
                }

                @Override
                public void onConfirm() {
                    LongClickListener longClickListener = this.longClickListener;

                    // The stop request is keyed by the alarm's DET value, not by its STA value.
                    FINowAlarmRecordFragment.this.stopAlarm(longClickListener.bean.getDET());
                    // The row is removed by the alarm bound to it, if still listed, before any
                    // device reply. The next status message rebuilds the list from the device.
                    alarmList.remove(longClickListener.bean);
                    FINowAlarmRecordFragment.this.adapter.notifyDataSetChanged();
                }
            }

        }
    }


    @Override
    public void onCreateView(View view, @Nullable Bundle savedInstanceState) {
        // Fetched before initView so that long-clicks on the rows can vibrate.
        vibrator = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);

        // The clear button is never shown on this screen; alarms are stopped one row at a time.
        btnClear.setVisibility(View.GONE);
        initView();
    }

    private void stopAlarm(String sta) {
        // The timer starts before the publish, so a missing reply still leads to dismiss() after
        // five seconds. The stopAlarmTopic branch of onEventBusMessage cancels it.
        dismissTimer.start();
        showControl();
        BasePublishObj2 publishObj = new BasePublishObj2();
        publishObj.setCode(0);
        // For example, stopAlarm("X") publishes code 0, msgType "stopAlarmTopic" and a
        // BasePublishObj2.DataBean built from "X", serialised to JSON and posted to the device
        // base topic.
        publishObj.setData(new BasePublishObj2.DataBean(sta));
        publishObj.setMsgType("stopAlarmTopic");
        String json = JsonUtil.toJson(publishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    private void requestStatus() {
        BasePublishStr publishObj = new BasePublishStr();
        publishObj.setCode(0);
        // Asks the device for its "Alarm" status. The reply is handled by the
        // statusTopic/getStatusTopic branch of onEventBusMessage.
        publishObj.setData("Alarm");
        publishObj.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(publishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    @Override
    public void onDestroyView() {
        // Both timers are cancelled before the views are torn down, so neither onFinish runs
        // against a destroyed view.
        dismissTimer.cancel();
        refreshTimer.cancel();
        super.onDestroyView();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while the fragment is paused. onResume restarts it only under the deviceVersion
        // condition.
        refreshTimer.cancel();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult busEvent) {
        switch (busEvent.getCode()) {

            // 305: an MQTT message arrived
            case 305:
                QmttBean qmttBean = (QmttBean) busEvent.getData();

                String mqttMessage = qmttBean.getJson();
                try {
                    String type;
                    JSONObject jsonObject = new JSONObject(mqttMessage);
                    // getString throws JSONException when MsgType is missing; the catch below
                    // prints it and the message is dropped. Types other than the three listed are
                    // ignored.
                    type = jsonObject.getString("MsgType");

                    switch (type) {
                        case "statusTopic":
                        case "getStatusTopic":
                            Timber.e(mqttMessage);
                            state = GsonHolder.getGson().fromJson(mqttMessage, FISmartState.class);

                            // The list is cleared before it is refilled, so each status message
                            // fully replaces the rows. A null alarm array leaves the list empty.
                            alarmList.clear();

                            if (state.getData().getAlarm()!=null)
                            alarmList.addAll(state.getData().getAlarm());

                            // MyApplication.ready is true only when at least one alarm is present.
                            // The DeviceAlarm event is posted in both branches with the same
                            // payload, so only the flag tells listeners which case occurred.
                            if (state.getData().getAlarm()!=null&&state.getData().getAlarm().size()>0){
                                MyApplication.ready = true;
                                EventBus.getDefault().post(new ApiResult(0, "报警通知"),"DeviceAlarm");

                            }else {
                                MyApplication.ready = false;
                                EventBus.getDefault().post(new ApiResult(0, "报警通知"),"DeviceAlarm");
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        case "stopAlarmTopic":
                            // This is the reply to a stop request. The fallback timer is cancelled
                            // so that dismiss() runs here once, not again five seconds later.
                            dismissTimer.cancel();
                            dismiss();
                            showTips(jsonObject);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Posts an unsubscribe from the device status path on every resume, before any polling
        // starts.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.deviceStatusPath());

        // Polling starts only when MyApplication.deviceVersion is at least 30. Below that, the list keeps
        // whatever the last status message put in it.
        if (MyApplication.deviceVersion >= 30){
        requestStatus();
        refreshTimer.start();}
    }

}

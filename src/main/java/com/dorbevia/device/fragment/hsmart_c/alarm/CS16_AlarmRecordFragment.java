/*
 * Asks a device for its alarm records over MQTT, shows them in a list, and can ask the device to
 * clear them. requestAlarmRecords runs on every resume and the clear button runs onViewClicked;
 * each starts a five-second timer, shows loading and posts a JSON message whose MsgType names the
 * request. Replies come back through EventBus under the "ServiceToActivity" tag with code 305 and
 * are routed by their MsgType. A matching reply cancels the timer, hides loading and rewrites
 * alarmList in place, and HomeAdapter reads that same list. If no reply arrives, the timer's
 * onFinish only hides loading and leaves the list as it was.
 */
package com.dorbevia.device.fragment.hsmart_c.alarm;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlhsmart.GetAlarmRecordTopic;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths20;
import mqtt2.MqttEventDispatcher;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class CS16_AlarmRecordFragment extends BaseQmttFragment {
    public GetAlarmRecordTopic alarmRecordTopic;
    /**
     * The adapter holds this same list object, so the code changes it with clear and addAll rather
     * than replacing it.
     */
    public List<GetAlarmRecordTopic.DataBean.AlarmedListBean> alarmList = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public HomeAdapter adapter;
    /**
     * Runs 5000 ms and ticks every 1000 ms with an empty onTick, so its only effect is to hide
     * loading when no reply arrives in time; start() restarts the countdown.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @BindView(R.id.btn_clear)
    public Button btnClear;

    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;

    /**
     * Builds a request with code 0, data 0 and MsgType "getAlarmRecordTopic", serialises it and
     * posts it to the base topic path; the reply is handled in onEventBusMessage.
     */
    public final void requestAlarmRecords() {
        timeoutTimer.start();
        showLoading();
        BasePublish basePublish=new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getAlarmRecordTopic");
        String jsonString= JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), jsonString);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_record_hs;
    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
       initView();
    }

    /**
     * Creates the adapter that onEventBusMessage later notifies, so a reply that arrives before
     * this runs would find adapter still null.
     */
    public final void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), alarmList);
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records are fetched again on every resume, so returning to the screen shows the device's
        // current list.
        requestAlarmRecords();
    }
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        try {
            // Only code 305 is handled; any other code falls through the switch and is ignored.
            switch (event.getCode()) {
                case 305: // incoming MQTT message
                    QmttBean qmttBean = (QmttBean) event.getData();
                    String topicString = qmttBean.getJson();
                    // Parsing the text and reading MsgType throw JSONException on malformed input;
                    // the catch below prints the trace and leaves the list unchanged.
                    JSONObject jsonObject = new JSONObject(topicString);
                    String typeString = jsonObject.getString("MsgType");
                    // Status messages end handling here without being logged; any other type is
                    // logged before the type checks below.
                    if (typeString.equals("statusTopic")) {
                        break;
                    } else {
                        Timber.e(topicString);
                    }
                    if (typeString.equals("getAlarmRecordTopic")) {
                         dismiss();
                        timeoutTimer.cancel();
                        // The reply's alarm list replaces the old contents completely, so records
                        // the device no longer reports disappear from the screen.
                        alarmRecordTopic =JsonUtil.fromJson(topicString, GetAlarmRecordTopic.class);
                        alarmList.clear();
                        alarmList.addAll(alarmRecordTopic.getData().getAlarmedList());
                        adapter.notifyDataSetChanged();
                    }else if(typeString.equals("clearAlarmTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        // The whole reply object is passed to showTips, which runs before the list
                        // is emptied locally.
                        showTips(jsonObject);
                        alarmList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_clear)
    public void onViewClicked() {
        // Sends the same message shape as requestAlarmRecords with MsgType "clearAlarmTopic", and
        // shares its timeout and loading behaviour.
        timeoutTimer.start();
        showLoading();
        BasePublish basePublish=new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("clearAlarmTopic");
        String jsonString= JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), jsonString);

    }
    @Override
    public void onDestroyView() {
        // Cancelled here so onFinish cannot call dismiss after the view is gone.
        timeoutTimer.cancel();
        super.onDestroyView();
    }
    public class HomeAdapter extends BaseAdapter<GetAlarmRecordTopic.DataBean.AlarmedListBean> {


        public HomeAdapter(Context mContext,  List<GetAlarmRecordTopic.DataBean.AlarmedListBean> mList) {
            super(mContext,mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_record;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int postion, List<GetAlarmRecordTopic.DataBean.AlarmedListBean> mList) {
            // Each row shows STA, END and DET in the tv_start, tv_end and tv_reason views.
            GetAlarmRecordTopic.DataBean.AlarmedListBean alarmeList=mList.get(postion);
            holder.setText(R.id.tv_start, alarmeList.getSTA());
            holder.setText(R.id.tv_end, alarmeList.getEND());
            holder.setText(R.id.tv_reason, alarmeList.getDET());
        }
    }

}

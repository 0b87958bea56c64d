/*
 * Lists the alarm records reported over MQTT and lets the user clear them. On each resume it
 * publishes getAlarmRecordTopic, shows loading and starts a 5-second timer. The EventBus
 * subscriber then fills alarmList from the reply's AlarmedList. The clear button publishes
 * clearAlarmTopic the same way, and its reply shows tips and empties the list. alarmList is the
 * same List the adapter reads, so it is changed in place and then the adapter is notified. If no
 * reply arrives in time, loading is simply dismissed.
 */
package com.dorbevia.device.fragment.hsmart.alarm;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlhsmart.GetAlarmRecordTopic;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class HSB32_AlarmRecordFragment extends BaseQmttFragment {
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.btn_clear)
    public Button btnClear;
    public HomeAdapter adapter;
    public LinearLayoutManager layoutManager;
    public GetAlarmRecordTopic alarmRecord;
    /**
     * The adapter keeps this exact instance, so replacing the field instead of clearing and
     * filling it would leave the list on screen stale.
     */
    public List<GetAlarmRecordTopic.DataBean.AlarmedListBean> alarmList = new ArrayList<>();
    /**
     * Must run before any reply arrives, since the subscriber calls adapter.notifyDataSetChanged.
     */
    public final void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), alarmList);
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    public class HomeAdapter extends BaseAdapter<GetAlarmRecordTopic.DataBean.AlarmedListBean> {

        public HomeAdapter(Context context, List<GetAlarmRecordTopic.DataBean.AlarmedListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_record;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetAlarmRecordTopic.DataBean.AlarmedListBean> list) {
            GetAlarmRecordTopic.DataBean.AlarmedListBean item = list.get(position);
            holder.setText(R.id.tv_start,  item.getSTA());
            holder.setText(R.id.tv_end,  item.getEND());
            holder.setText(R.id.tv_reason,  item.getDET());
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_record_hs;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initView();
    }
    /**
     * onFinish only dismisses loading: there is no error state or retry, and the list keeps its
     * previous content.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    @Override
    public void onDestroyView() {
        // Cancelled before super so that onFinish cannot call dismiss after the view is gone.
        timeoutTimer.cancel();
        super.onDestroyView();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        int code = eventMessage.getCode();
        switch (code) {
            case 305:
                QmttBean qmttBean = (QmttBean) eventMessage.getData();
                String json = qmttBean.getJson();
                try {
                    JSONObject  jsonObject = new JSONObject(json);
                    String type = jsonObject.getString("MsgType");
                    // statusTopic messages are dropped without logging; all others are logged at
                    // error level.
                    if (type.equals("statusTopic")) {  // 不上报

                    } else {
                        Timber.e( json);
                        if (type.equals("getAlarmRecordTopic")) {
                            // Loading is dismissed and the timer cancelled before parsing, so a
                            // parse failure here still ends the loading.
                            dismiss();
                            timeoutTimer.cancel();
                             alarmRecord = JsonUtil.fromJson(json, GetAlarmRecordTopic.class);
                            // Clearing and then adding replaces the list, rather than appending to
                            // earlier results.
                            alarmList.clear();
                            alarmList.addAll(alarmRecord.getData().getAlarmedList());
                            adapter.notifyDataSetChanged();
                        }
                        else if (type.equals("clearAlarmTopic")) {
                            // The list is emptied locally on any clearAlarmTopic reply. The full
                            // reply is handed to showTips to show the outcome.
                            timeoutTimer.cancel();
                            dismiss();
                            showTips(jsonObject);
                            alarmList.clear();
                            adapter.notifyDataSetChanged();
                        }

                    }
                } catch (JSONException e) {
                    // On malformed JSON or a missing MsgType, loading stays until the timer
                    // dismisses it.
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sends Code 0 with Data set to the plain value 0, plus the MsgType, to basePath.
     */
    public final void requestAlarmRecord() {
        timeoutTimer.start();
        showLoading();
        BasePublish basePublishObj = new BasePublish();
        basePublishObj.setCode(0);
        basePublishObj.setData(0);
        basePublishObj.setMsgType("getAlarmRecordTopic");
        String mpub = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), mpub);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume reloads the records when the page is shown again.
        requestAlarmRecord();
    }

    @OnClick(R2.id.btn_clear)
    public void onViewClicked() {
        timeoutTimer.start();
        showLoading();
        BasePublish basePublishObj = new BasePublish();
        basePublishObj.setCode(0);
        basePublishObj.setData(0);
        basePublishObj.setMsgType("clearAlarmTopic");
        String mpub = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), mpub);
    }
}

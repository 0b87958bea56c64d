/*
 * Shows a device's alarm history in a list that is fetched and cleared over MQTT. Each resume
 * publishes a getAlarmRecordTopic request, and a clear-button click publishes clearAlarmTopic.
 * Both start a 5-second timer and a loading indicator. Replies arrive later as event-bus events
 * tagged ServiceToActivity and are routed by their MsgType field. They either refill alarmList or
 * empty it, then tell the adapter to redraw. The timer and the reply handler both dismiss the
 * loading indicator, so whichever comes first ends the wait, and a reply also cancels the timer.
 */
package com.dorbevia.device.fragment.hsmart_l.alarm;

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
import com.dorbevia.device.bean.controlhsmart_l.L_GetAlarmRecordTopic;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class HSLite_AlarmRecordFragment extends BaseQmttFragment {
    @BindView(R.id.btn_clear)
    public Button btnClear;
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    public HomeAdapter adapter;
    public LinearLayoutManager   linearLayoutManager;
    public L_GetAlarmRecordTopic alarmRecord;

    /**
     * Acts only as a timeout: the per-second ticks do nothing, and after 5000 ms onFinish
     * dismisses the loading indicator so a request with no reply does not leave it showing; the
     * list is left as it was.
     */
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_record_hs_l;
    }

    public final void initView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        // alarmList is handed to the adapter here, so later handlers clear and refill this same
        // list object instead of assigning a new one.
        adapter = new HomeAdapter(getContext(), alarmList);
        recyclerView2.setLayoutManager(linearLayoutManager);
        recyclerView2.setAdapter(adapter);
    }

    /**
     * The request carries code 0 and data 0, and only its MsgType tells it apart from the clear
     * request in onViewClicked. The reply is not returned here but handled later in
     * onEventBusMessage.
     */
    public final void requestAlarmRecords() {
        timer.start();
        showLoading();
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(0);
        publish.setMsgType("getAlarmRecordTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    public List<L_GetAlarmRecordTopic.DataBean.AlarmedListBean> alarmList = new ArrayList<>();

    public class HomeAdapter extends BaseAdapter<L_GetAlarmRecordTopic.DataBean.AlarmedListBean> {

        public HomeAdapter(Context context, List<L_GetAlarmRecordTopic.DataBean.AlarmedListBean> infos) {
            super(context, infos);
        }

        @Override
        public void toBindViewHolder(ViewHolder holder,
                                     final int position, List<L_GetAlarmRecordTopic.DataBean.AlarmedListBean> arrayList) {
            final L_GetAlarmRecordTopic.DataBean.AlarmedListBean bean = arrayList.get(position);
            holder.setText(R.id.tv_start, bean.getSTA());
            holder.setText(R.id.tv_end, bean.getEND());
            holder.setText(R.id.tv_reason, bean.getDET());
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_record;
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestAlarmRecords();
    }

    /**
     * Only events with code 305 are examined, and their data is cast to QmttBean to get the raw
     * JSON. statusTopic messages return before logging, and any other unknown MsgType is logged
     * and ignored. A body that is not valid JSON or lacks MsgType throws JSONException, which is
     * printed and leaves the list untouched.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) {
            String json = ((QmttBean) event.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                if (msgType.equals("statusTopic")) return;
                Timber.e(json);
                if (msgType.equals("getAlarmRecordTopic")) {
                    dismiss();
                    timer.cancel();
                    alarmRecord = JsonUtil.fromJson(json, L_GetAlarmRecordTopic.class);
                    // Clearing before addAll replaces the old contents; without it every resume
                    // would append another copy of the same records.
                    alarmList.clear();
                    alarmList.addAll(alarmRecord.getData().getAlarmedList());
                    adapter.notifyDataSetChanged();
                } else if (msgType.equals("clearAlarmTopic")) {
                    timer.cancel();
                    dismiss();
                    showTips(jsonObject);
                    // After a clear reply the list is emptied locally rather than by fetching the
                    // records again.
                    alarmList.clear();
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.btn_clear)
    public void onViewClicked() {
        timer.start();
        showLoading();
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(0);
        publish.setMsgType("clearAlarmTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops a pending timeout from calling dismiss after the view is gone.
        timer.cancel();
        super.onDestroyView();
    }
}

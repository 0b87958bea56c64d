/*
 * Shows a device's alarm records, fetched over MQTT. Each resume, and each press of the clear
 * button, publishes a request and starts a 5-second timer whose finish hides the loading indicator
 * if no reply arrives. Replies come back as event-bus messages tagged "ServiceToActivity". The
 * handler reads their MsgType, stops the timer and hides loading. It then refills or empties
 * alarmedList, the list object the adapter renders.
 */
package com.dorbevia.device.fragment.zygg.alarm;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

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
import com.dorbevia.device.bean.controlzygg.GetAlarmRecordTopic;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import gson.GsonHolder;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths14;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class AlarmRecordFragment extends BaseQmttFragment {
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    public LinearLayoutManager layoutManager;
    public HomeAdapter adapter;
    public GetAlarmRecordTopic alarmRecordTopic;
    // Hides the loading indicator if no reply arrives within 5 seconds
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    /**
     * The adapter is given this exact list object in initView, so replies change it in place
     * (clear, addAll) rather than reassigning the field; a new list would leave the adapter
     * showing the old rows.
     */
    public List<GetAlarmRecordTopic.DataBean.AlarmedListBean> alarmedList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_record;
    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        initView();
    }

    public final void initView() {

        // Uses recyclerView2, which the view binding fills from the layout before this runs from
        // onCreateView.
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), alarmedList);
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    @OnClick(R2.id.btn_clear)
    public void onViewClicked() {
        // The timer starts before publishing, so a request that gets no reply still has its
        // loading indicator hidden after 5 seconds by onFinish.
        countDownTimer.start();
        showLoading();
        // Code and data are both fixed at 0, so the MsgType alone tells the device what is asked;
        // the reply is matched on the same "clearAlarmTopic" string in onEventBusMessage.
        BasePublish clearAlarm = new BasePublish();
        clearAlarm.setCode(0);
        clearAlarm.setData(0);
        clearAlarm.setMsgType("clearAlarmTopic");
        String json = JsonUtil.toJson(clearAlarm);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        // 305: incoming MQTT message
        if (message.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) message.getData();
            String json = qmttBean.getJson();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                String type = jsonObject.getString("MsgType");
                // Status messages return here, before the log call, so only other message types
                // are logged and handled.
                if (type.equals("statusTopic")) {
                    return;
                }
                Timber.e(json);

                // Reply to requestAlarmRecords: the whole JSON is parsed again with Gson, and the
                // new records replace the old ones in the shared list before the adapter is told
                // to redraw.
                if (type.equals("getAlarmRecordTopic")) {
                    dismiss();
                    countDownTimer.cancel();
                    alarmRecordTopic = GsonHolder.getGson().fromJson(json,GetAlarmRecordTopic.class);
                    alarmedList.clear();
                    alarmedList.addAll(alarmRecordTopic.getData().getAlarmedList());
                    adapter.notifyDataSetChanged();
                } else if (type.equals("clearAlarmTopic")) {
                    countDownTimer.cancel();
                    dismiss();
                    showTips(jsonObject);
                    alarmedList.clear();
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops a pending onFinish from calling dismiss after the view is gone.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this fragment sends a fresh records request, so the list is reloaded
        // each time it becomes visible.
        requestAlarmRecords();
    }

    /**
     * 下载报警值
     */
    public final void requestAlarmRecords() {
        countDownTimer.start();
        showLoading();
        BasePublish getAlarmRecord = new BasePublish();
        getAlarmRecord.setCode(0);
        getAlarmRecord.setData(0);
        getAlarmRecord.setMsgType("getAlarmRecordTopic");
        String json = JsonUtil.toJson(getAlarmRecord);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }

    public class HomeAdapter extends BaseAdapter<GetAlarmRecordTopic.DataBean.AlarmedListBean> {

        public HomeAdapter(Context context, List<GetAlarmRecordTopic.DataBean.AlarmedListBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_record;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetAlarmRecordTopic.DataBean.AlarmedListBean> datas) {
            // Each row shows three fields of one record: getSTA, getEND and getDET go into
            // tv_start, tv_end and tv_reason.
            GetAlarmRecordTopic.DataBean.AlarmedListBean bean = datas.get(position);
            holder.setText(R.id.tv_start, bean.getSTA());
            holder.setText(R.id.tv_end, bean.getEND());
            holder.setText(R.id.tv_reason, bean.getDET());
        }
    }
}

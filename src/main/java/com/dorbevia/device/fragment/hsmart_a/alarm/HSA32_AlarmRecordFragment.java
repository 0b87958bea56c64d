package com.dorbevia.device.fragment.hsmart_a.alarm;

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
import com.dorbevia.device.bean.controlhsmart_a.A_GetAlarmRecordTopic;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Shows the device's alarm records. A request is published over MQTT on every resume, and the
 * reply comes back on the event bus tagged "ServiceToActivity" with code 305.
 */
public class HSA32_AlarmRecordFragment extends BaseQmttFragment {

    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.btn_clear)
    public Button btnClear;
    public A_GetAlarmRecordTopic alarmRecordTopic;

    public LinearLayoutManager layoutManager;
    public HomeAdapter adapter;

    /**
     * Ticks are ignored. If no reply arrives within 5000 ms, onFinish hides the loading indicator.
     * A matching reply or destroying the view cancels the timer.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * The adapter is built on this same list, so it is always changed in place and followed by
     * notifyDataSetChanged.
     */
    public List<A_GetAlarmRecordTopic.DataBean.AlarmedListBean> alarmList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_record_hs;
    }

    public final void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), alarmList);
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view is torn down so onFinish cannot call dismiss afterwards.
        timeoutTimer.cancel();
        super.onDestroyView();
    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 is handled. Its payload is cast to QmttBean without a check.
        switch (event.getCode()) {
            case 305:
                Object data = event.getData();
                QmttBean qmttBean = (QmttBean) data;
                String json = qmttBean.getJson();
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    String msgType = jsonObj.getString("MsgType");
                    // statusTopic messages are skipped without logging. Every other message type
                    // is logged.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        if (msgType.equals("getAlarmRecordTopic")) {
                            dismiss();
                            timeoutTimer.cancel();
                            alarmRecordTopic = JsonUtil.fromJson(json, A_GetAlarmRecordTopic.class);
                            // Cleared first so a reply replaces the list rather than appending to
                            // it.
                            alarmList.clear();
                            alarmList.addAll(alarmRecordTopic.getData().getAlarmedList());
                            adapter.notifyDataSetChanged();
                        } else if (msgType.equals("clearAlarmTopic")) {
                            timeoutTimer.cancel();
                            dismiss();
                            showTips(jsonObj);
                            //清空报警列表
                            alarmList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    // A message without a MsgType key throws here and is dropped.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        requestAlarmRecords();
    }

    public final void requestAlarmRecords() {
        // The timer starts before publishing, so a lost reply still ends the loading state after 5
        // s.
        timeoutTimer.start();
        showLoading();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getAlarmRecordTopic");
        String alarmRecords = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), alarmRecords);
    }

    /**
     * The list is emptied only when the clearAlarmTopic reply arrives, not on the click itself.
     */
    @OnClick({R2.id.btn_clear})
    public void onViewClicked() {
        timeoutTimer.start();
        showLoading();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("clearAlarmTopic");
        String clearRecord = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), clearRecord);
    }

    public class HomeAdapter extends BaseAdapter<A_GetAlarmRecordTopic.DataBean.AlarmedListBean> {

        public HomeAdapter(Context context, List<A_GetAlarmRecordTopic.DataBean.AlarmedListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_record;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<A_GetAlarmRecordTopic.DataBean.AlarmedListBean> list) {
            A_GetAlarmRecordTopic.DataBean.AlarmedListBean data = list.get(position);
            holder.w(R.id.tv_start, data.getSTA());
            holder.w(R.id.tv_end, data.getEND());
            holder.w(R.id.tv_reason, data.getDET());
        }
    }

}

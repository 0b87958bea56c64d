/*
 * Shows the alarm records of a device and lets the user clear them, talking to it through MQTT. On
 * every resume it publishes a getAlarmRecordTopic request, shows a loading indicator and starts a
 * five-second timer. Replies come back through the event bus; a getAlarmRecordTopic reply replaces
 * the list shown in the RecyclerView, and a clearAlarmTopic reply empties it and shows a tip. The
 * clear button sends clearAlarmTopic the same way. Each reply cancels the timer and hides the
 * loading indicator.
 */
package com.dorbevia.device.fragment.dsmart.alarm;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.dsmart.DSGetAlarmRecordTopic;

import event2.ApiResult;

import gson.GsonHolder;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths18;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 报警记录
 */
public class DSAlarmRecordFragment extends BaseQmttFragment {


    /**
     * Filled in by the view binding before onCreateView runs.
     */
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R.id.btn_clear)
    public Button btnClear;

    /**
     * Most recent parsed record reply; replaced by each getAlarmRecordTopic message.
     */
    public DSGetAlarmRecordTopic alarmRecordTopic;
    public LinearLayoutManager layoutManager;
    public HomeAdapter adapter;
    // Hides the loading indicator if no reply arrives within five seconds
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // Ticks are ignored; only the end of the five seconds matters, ending the wait for a
            // reply.
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_record_ds;
    }


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // When MyApplication.role equals 5 the clear button is hidden, so no clear request can be
        // sent from this screen.
        if (MyApplication.role == 5) {
            btnClear.setVisibility(View.GONE);
        }
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is sent on each resume, so coming back to the screen refreshes the list.
        requestAlarmRecords();
    }

    @Override
    public void onDestroyView() {
        // Cancelling the timer here keeps onFinish from calling dismiss after the view is gone.
        countDownTimer.cancel();
        super.onDestroyView();

    }

    /**
     * The timer is started before publishing so that, if no reply comes, the loading indicator is
     * still hidden after five seconds; code and data are both sent as 0.
     */
    public final void requestAlarmRecords() {
        countDownTimer.start();
        showLoading();
        BasePublish p = new BasePublish();
        p.setCode(0);
        p.setData(0);
        p.setMsgType("getAlarmRecordTopic");
        String json = JsonUtil.toJson(p);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }

    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged instead of being reassigned.
     */
    public List<DSGetAlarmRecordTopic.DataBean.AlarmRdListBean> alarmRecords = new ArrayList<>();

    public final void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), alarmRecords);
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }


    /**
     * Renders each record as one row, showing its STA, END and DET values as start, end and
     * reason.
     */
    public class HomeAdapter extends BaseAdapter<DSGetAlarmRecordTopic.DataBean.AlarmRdListBean> {


        public HomeAdapter(Context context, List<DSGetAlarmRecordTopic.DataBean.AlarmRdListBean> list) {
            super(context, list);
        }



        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_record;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DSGetAlarmRecordTopic.DataBean.AlarmRdListBean> list) {
            DSGetAlarmRecordTopic.DataBean.AlarmRdListBean bean = list.get(position);

            holder.setText(R.id.tv_start, bean.getSTA());
            holder.setText(R.id.tv_end, bean.getEND());
            holder.setText(R.id.tv_reason, bean.getDET());

        }

    }

    /**
     * Only results with code 305 carry an MQTT payload here; statusTopic messages are skipped and
     * every other message type is logged.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        if (message.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) message.getData();
            String json = qmttBean.getJson();
            try {
                JSONObject object = new JSONObject(json);
                String msgType = object.getString("MsgType");
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    if (msgType.equals("getAlarmRecordTopic")) {
                        dismiss();
                        countDownTimer.cancel();
                        // The full reply is parsed again with Gson, and the list contents are
                        // swapped for the new records.
                        alarmRecordTopic = GsonHolder.getGson().fromJson(json, DSGetAlarmRecordTopic.class);
                        alarmRecords.clear();
                        alarmRecords.addAll(alarmRecordTopic.getData().getAlarmRdList());
                        adapter.notifyDataSetChanged();
                    }else if(msgType.equals("clearAlarmTopic")){
                        countDownTimer.cancel();
                        dismiss();
                        showTips(object);
                        alarmRecords.clear();
                        adapter.notifyDataSetChanged();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as requestAlarmRecords, but with the clearAlarmTopic message type.
     */
    @OnClick(R.id.btn_clear)
    public void onViewClicked() {
        countDownTimer.start();
        showLoading();
        BasePublish p = new BasePublish();
        p.setCode(0);
        p.setData(0);
        p.setMsgType("clearAlarmTopic");
        String json = JsonUtil.toJson(p);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }
}

/*
 * Shows the alarm history as a list and lets most roles clear it over MQTT. A request goes out on
 * every resume and on the clear button. Each request starts a five-second timer and calls
 * showLoading(). Replies arrive as event-bus messages tagged ServiceToActivity and are matched by
 * their MsgType. A matching reply cancels the timer, calls dismiss() and refreshes the shared list
 * the adapter displays. If no reply comes, the timer calls dismiss() itself.
 */
package com.dorbevia.device.fragment.ismart_a.alarm;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.ismart_a.GetAlarmRecordTopic;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.TopicPathsRoot;
import mqtt2.MqttEventDispatcher;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Fragment 历史报警
 */
public class IAlarmRecordFragment extends BaseQmttFragment {

    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.btn_clear)
    public Button btn_clear;
    public LinearLayoutManager layoutManager;
    public HomeAdapter adapter;
    /**
     * Last parsed history reply; it is overwritten by each getAlarmRecordTopic message.
     */
    public GetAlarmRecordTopic alarmRecord;
    /**
     * Runs 5000 ms with unused 1000 ms ticks. Only onFinish acts, calling dismiss() when no reply
     * cancelled the timer first.
     */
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
     * The same list instance is given to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    public List<GetAlarmRecordTopic.DataBean.AlarmedListBean> alarmList = new ArrayList<>();

    @Override
    //报警记录请求
    public void onResume() {
        super.onResume();
        // The parent pager resumes only the current page, so the history is re-requested each time
        // this page comes into view.
        requestAlarmRecords();
    }

    //清除报警记录按钮
    @OnClick({R2.id.btn_clear})
    public void onViewClicked() {
        // The timer starts before publishing so dismiss() still runs if no reply arrives.
        countDownTimer.start();
        showLoading();
        BasePublish clearAlarm = new BasePublish();
        clearAlarm.setCode(0);
        clearAlarm.setData(0);
        // The reply handler matches on this same MsgType value.
        clearAlarm.setMsgType("clearAlarmTopic");
        String publish5 = JsonUtil.toJson(clearAlarm);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), publish5);
    }

    public final void requestAlarmRecords() {
        countDownTimer.start();
        showLoading();
        BasePublish getRecords = new BasePublish();
        getRecords.setCode(0);
        getRecords.setData(0);
        getRecords.setMsgType("getAlarmRecordTopic");
        String publish4Getrecords = JsonUtil.toJson(getRecords);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), publish4Getrecords);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_record_is;
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view goes away so onFinish cannot call dismiss() afterward.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Role 5 gets no clear button, so it can only read the history.
        if (MyApplication.role == 5) {
            btn_clear.setVisibility(View.GONE);
        }
        // The adapter must exist before any reply arrives, since the handler calls
        // adapter.notifyDataSetChanged().
        initView();
    }

    //订阅
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        // Only events with code 305 carry an MQTT payload here; every other code is ignored.
        if (eventMessage.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) eventMessage.getData();
            String json = qmttBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // statusTopic messages are dropped without logging; all other types are logged
                // before matching.
                if (!msgType.equals("statusTopic")) {
                    //用于打印MQTT接收的内容
                    Timber.e(json);
                    if (msgType.equals("getAlarmRecordTopic")) {//报警记录
                        dismiss();
                        countDownTimer.cancel();
                        alarmRecord = GsonHolder.getGson().fromJson(json, GetAlarmRecordTopic.class);
                        alarmList.clear();
                        // getAlarmedList supplies the new rows, which replace the old ones
                        // entirely.
                        alarmList.addAll(alarmRecord.getData().getAlarmedList());
                        Timber.e("报警记录数量=" + alarmList.size());
                        adapter.notifyDataSetChanged();
                    } else if (msgType.equals("clearAlarmTopic")) {
                        countDownTimer.cancel();
                        dismiss();
                        showTips(jsonObject);
                        // After a clear reply, the list is emptied locally without asking for the
                        // records again.
                        alarmList.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing MsgType lands here; the stack trace is printed and
                // the list is left unchanged.
                e.printStackTrace();
            }
        }
    }

    public final void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), alarmList);
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    //列表
    public class HomeAdapter extends BaseAdapter<GetAlarmRecordTopic.DataBean.AlarmedListBean> {
        public HomeAdapter(Context mContext, List<GetAlarmRecordTopic.DataBean.AlarmedListBean> datas) {
            super(mContext, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_record;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, List<GetAlarmRecordTopic.DataBean.AlarmedListBean> data) {
            // Each row shows STA, END and DET of one record in the start, end and reason views.
            GetAlarmRecordTopic.DataBean.AlarmedListBean bean = data.get(position);
            holder.setText(R.id.tv_start, bean.getSTA());
            holder.setText(R.id.tv_end, bean.getEND());
            holder.setText(R.id.tv_reason, bean.getDET());

        }
    }
}

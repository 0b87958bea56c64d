/*
 * Shows the device's currently active alarms and lets the user stop one. MQTT messages arrive
 * through the event bus with code 305. A statusTopic message replaces the list shown by the
 * RecyclerView, and a stopAlarmTopic reply ends a pending stop request. A confirmed long press on
 * a row calls publishStopAlarm, which sends the stop command and starts a five-second timer that
 * calls dismiss if no reply comes. The row is also removed locally at once.
 */
package com.dorbevia.device.fragment.hsmart_c.alarm;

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

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj2;
import com.dorbevia.device.bean.controlhsmart.GetAlarmRecordTopic;
import com.dorbevia.device.bean.controlhsmart.mqtt.HSmartStatusTopic;

import app.dialog.OkDialog;

import event2.ApiResult;

import json.JsonUtil;

import gson.GsonHolder;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class CS16_NowAlarmRecordFragment extends BaseQmttFragment {

    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.btn_clear)
    public Button btnClear;
    public HomeAdapter adapter;
    public LinearLayoutManager layoutManager;
    public HSmartStatusTopic statusTopic;
    /**
     * Filled in place rather than reassigned, because this list object is the one given to the
     * adapter in initView.
     */
    public List<GetAlarmRecordTopic.DataBean.AlarmedListBean> alarmedList = new ArrayList<>();
    public Vibrator vibrator;
    /**
     * Fires onFinish once, 5000 ms after start; its 1000 ms ticks do nothing. It is the fallback
     * that dismisses when no stopAlarmTopic reply arrives.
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_record_hs;
    }

    /**
     * Needs recyclerView2 to be bound and alarmedList to exist, so it runs from onCreateView.
     */
    public final void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), alarmedList);
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Obtained before any row exists, since the long-press handler uses it without a null
        // check.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        btnClear.setVisibility(View.GONE);
        initView();

    }

    @Override
    public void onDestroyView() {
        // Stops a pending timer so onFinish cannot call dismiss after the view is gone.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unsubscribes from the device status path every time the fragment resumes.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.deviceStatusPath());

    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 is handled; it carries a QmttBean holding raw JSON. All other codes are
        // ignored.
        switch (event.getCode()) {
            case 305:
                QmttBean qmttBean = (QmttBean) event.getData();
                String json = qmttBean.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException when MsgType is missing, and the catch below
                    // prints it. MsgType values other than the two cases fall through the inner
                    // switch with no effect.
                    String msgType = jsonObject.getString("MsgType");
                    switch (msgType) {

                        case "statusTopic":
                            Timber.e(json);
                            statusTopic = GsonHolder.getGson().fromJson(json, HSmartStatusTopic.class);
                            // The whole list is replaced by the status message's alarming list.
                            // For example, a status with two alarming entries leaves exactly two
                            // rows even if three were shown before.
                            alarmedList.clear();
                            alarmedList.addAll(statusTopic.getData().getAlarmingList());
                            adapter.notifyDataSetChanged();

                            break;

                        case "stopAlarmTopic":
                            // A reply arrived, so the timer fallback is cancelled before
                            // dismissing and showing the tips from the message.
                            countDownTimer.cancel();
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


    public final void publishStopAlarm(String src) {

        // The timer starts before the message is posted, so the five-second window covers the
        // whole round trip.
        countDownTimer.start();
        showControl();
        BasePublishObj2 stopAlarm = new BasePublishObj2();
        // The payload is code 0, data built from src, and MsgType stopAlarmTopic, the same type
        // the reply is matched against in onEventBusMessage.
        stopAlarm.setCode(0);
        BasePublishObj2.DataBean dataBean = new BasePublishObj2.DataBean(src);
        stopAlarm.setData(dataBean);
        stopAlarm.setMsgType("stopAlarmTopic");
        String json = JsonUtil.toJson(stopAlarm);


        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }


    public class HomeAdapter extends BaseAdapter<GetAlarmRecordTopic.DataBean.AlarmedListBean> {

        public HomeAdapter(Context context, List<GetAlarmRecordTopic.DataBean.AlarmedListBean> u) {
            super(context, u);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_record_n;
        }

        @Override
        public void toBindViewHolder(final ViewHolder holder, final int position, List<GetAlarmRecordTopic.DataBean.AlarmedListBean> ups) {
            final GetAlarmRecordTopic.DataBean.AlarmedListBean alarmedListBean = ups.get(position);
            holder.setText(R.id.tv_start, alarmedListBean.getSTA());
            // Active alarms have no end time yet, so a placeholder is shown.
            holder.setText(R.id.tv_end, "----");
            holder.setText(R.id.tv_reason, alarmedListBean.getDET());

            final LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A 70 ms vibration acknowledges the long press.
                    vibrator.vibrate(70);
                    OkDialog.create(CS16_NowAlarmRecordFragment.this.getContext(), CS16_NowAlarmRecordFragment.this.getString(R.string.tzbj),
                            CS16_NowAlarmRecordFragment.this.getString(R.string.qqrsfytzgbj)).setListener(new OkDialog.OkListener() {
                        @Override
                        public void onConfirm() {

                            // The alarm's DET text is sent as the stop request's data. The row is
                            // removed locally without waiting for the device's reply.
                            publishStopAlarm(alarmedListBean.getDET());
                            alarmedList.remove(alarmedListBean);
                            adapter.notifyDataSetChanged();
                        }
                    }).show(linearLayout);

                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }


    }
}

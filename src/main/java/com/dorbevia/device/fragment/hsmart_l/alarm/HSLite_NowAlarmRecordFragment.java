/*
 * Shows the device's current alarms in a list and lets the user stop one. While the fragment is
 * resumed and the device version is at least 30, a 3-second timer repeatedly publishes a status
 * request over MQTT. Status replies for the current device then arrive on the event bus and
 * replace the list contents with the reported alarming entries. A confirmed long press publishes a
 * stop-alarm message, removes the row locally and starts a 5-second timer that calls dismiss()
 * unless a stopAlarmTopic reply cancels it first.
 */
package com.dorbevia.device.fragment.hsmart_l.alarm;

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
import com.dorbevia.device.bean.base.BasePublishObj2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlhsmart_l.L_GetAlarmRecordTopic;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_HSmartStatusTopic;

import java.util.ArrayList;
import java.util.List;

import app.dialog.OkDialog;

import event2.ApiResult;

import gson.GsonHolder;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * function: 报警记录
 */
public class HSLite_NowAlarmRecordFragment extends BaseQmttFragment {

    /**
     * Assigned by the companion binding class when the layout is bound, and null again after
     * unbind, so it must not be used outside the bound view lifetime.
     */
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;


    @BindView(R.id.btn_clear)
    Button btnClear;

    private LinearLayoutManager layoutManager;
    private HomeAdapter adapter;


    /**
     * Rows shown by the adapter; status replies replace it wholesale and a confirmed stop removes
     * one entry, each change followed by notifyDataSetChanged.
     */
    List<L_GetAlarmRecordTopic.DataBean.AlarmedListBean> alarmList = new ArrayList<>();
    /**
     * Fetched in onCreateView and used only for the 70 ms buzz on a long press.
     */
    Vibrator vibrator;

    /*----------------------UI----------------------*/

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_record_hs_l;
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), alarmList);
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);



    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {


        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // The layout's clear button is hidden, and nothing here handles it.
        btnClear.setVisibility(View.GONE);
        initView();

    }

    @Override
    public void onDestroyView() {
        dismissTimer.cancel();
        super.onDestroyView();
    }



    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        // 305: incoming MQTT message
        if (message.getCode() == 305) {

            QmttBean bean = (QmttBean) message.getData();
            String json = bean.getJson();

            // A topic such as "x/y/ABC123/z" splits into ["x","y","ABC123","z"], so only messages
            // whose third segment equals MyApplication.deviceNum get through.
            if (!bean.getTopic().split("/")[2].equals(MyApplication.deviceNum))
                return;
            // A body without a MsgType string makes getString throw JSONException, which is caught
            // below and only printed, leaving the list unchanged.
            try {
                JSONObject object = new JSONObject(json);
                String MsgType = object.getString("MsgType");
                if (MsgType.equals("statusTopic") || MsgType.equals("getStatusTopic")) {
                    Timber.e(json);
                    statusTopic = GsonHolder.getGson().fromJson(json, L_HSmartStatusTopic.class);
                    // Clearing first makes the list mirror the latest reply exactly, so alarms
                    // absent from a reply vanish, and a row the user stopped reappears if the
                    // device still reports it.
                    alarmList.clear();
                    alarmList.addAll(statusTopic.getData().getAlarmingList());
                    adapter.notifyDataSetChanged();
                } else if (MsgType.equals("stopAlarmTopic")) {
                    // Cancelling before dismiss() keeps the fallback timer from calling dismiss()
                    // a second time later.
                    dismissTimer.cancel();
                    dismiss();
                    showTips(object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fallback for a stop request that gets no reply: five seconds after publishStopAlarm starts
     * it, onFinish calls dismiss(); the one-second ticks do nothing.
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

    L_HSmartStatusTopic statusTopic;

    /**
     * onFinish sends a request and restarts the timer, so after a resume at t=0 requests go out at
     * about 0, 3, 6 s and so on until onPause cancels it; ticks are ignored.
     */
    private CountDownTimer refreshTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            publishStatusRequest();
            refreshTimer.start();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.deviceStatusPath());
        // Polling starts only when MyApplication.deviceVersion is at least 30. Below that, no request is
        // sent and the list keeps its current rows.
        if (MyApplication.deviceVersion >= 30) {
            publishStatusRequest();
            refreshTimer.start();
        }
    }

    /**
     * Builds a body with code 0, data "Alarm" and MsgType "getStatusTopic", then posts it as JSON
     * to the base topic path; replies come back through onEventBusMessage.
     */
    private void publishStatusRequest() {
        BasePublishStr publishBean = new BasePublishStr();
        publishBean.setCode(0);
        publishBean.setData("Alarm");
        publishBean.setMsgType("getStatusTopic");
        String upJsonData = JsonUtil.toJson(publishBean);

        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), upJsonData);

    }


    /**
     * The 5-second fallback and showControl() run before the message is published, and the alarm's
     * DET text is sent as the name of the alarm to stop.
     */
    private void publishStopAlarm(String alarmedName) {
        dismissTimer.start();
        showControl();
        BasePublishObj2 publishBean = new BasePublishObj2();
        publishBean.setCode(0);
        BasePublishObj2.DataBean dataBean = new BasePublishObj2.DataBean(alarmedName);
        publishBean.setData(dataBean);
        publishBean.setMsgType("stopAlarmTopic");
        String upJsonData = JsonUtil.toJson(publishBean);

        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), upJsonData);
    }

    /*----------------------adapter----------------------*/

    class HomeAdapter extends BaseAdapter<L_GetAlarmRecordTopic.DataBean.AlarmedListBean> {

        public HomeAdapter(Context context, List<L_GetAlarmRecordTopic.DataBean.AlarmedListBean> mList) {
            super(context, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_record_n;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<L_GetAlarmRecordTopic.DataBean.AlarmedListBean> mList) {
            // STA fills the start column, DET fills the reason column, and the end column always
            // shows the "----" placeholder.
            final L_GetAlarmRecordTopic.DataBean.AlarmedListBean bean = mList.get(position);
            holder.setText(R.id.tv_start, bean.getSTA());
            holder.setText(R.id.tv_end, "----");
            holder.setText(R.id.tv_reason, bean.getDET());

            final LinearLayout relativeLayout = holder.getView(R.id.lin_parent);
            relativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    vibrator.vibrate(70);

                    OkDialog.create(HSLite_NowAlarmRecordFragment.this.getContext(), getString(R.string.tzbj), getString(R.string.qqrsfytzgbj)).setListener(new OkDialog.OkListener() {
                        @Override
                        public void onConfirm() {
                            publishStopAlarm(bean.getDET());
                            // Removes by object rather than by the bound position, so the first
                            // entry equal to bean is dropped even if rows have shifted since
                            // binding.
                            alarmList.remove(bean);
                            HSLite_NowAlarmRecordFragment.this.adapter.notifyDataSetChanged();

                        }
                    }).show(relativeLayout);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }


}

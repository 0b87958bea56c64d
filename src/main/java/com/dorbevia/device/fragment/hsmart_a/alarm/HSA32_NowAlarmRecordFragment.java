/*
 * Shows the device's currently active alarms in a list and lets the user stop one with a long
 * press. On resume, when deviceVersion is at least 30, requestStatus publishes a status query over
 * MQTT, and refreshTimer repeats that query until onPause. Replies arrive in onEventBusMessage,
 * which rebuilds alarmList from the alarming list and refreshes HomeAdapter. Confirming the
 * long-press dialog calls stopAlarm, which publishes a stop request and starts dismissTimer. A
 * stopAlarmTopic reply cancels that timer and dismisses early; otherwise the timer dismisses after
 * 5 seconds.
 */
package com.dorbevia.device.fragment.hsmart_a.alarm;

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
import com.dorbevia.device.bean.controlhsmart_a.A_GetAlarmRecordTopic;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_HSmartStatusTopic;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.TopicPaths19;
import mqtt2.MqttEventDispatcher;

import timber.log.Timber;

import app.dialog.OkDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class HSA32_NowAlarmRecordFragment extends BaseQmttFragment {
    /**
     * Filled from R.id.recyclerView2 by the binding class, and set back to null by its unbind.
     */
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R.id.btn_clear)
    public Button btnClear;

    /**
     * One-shot 5-second fallback started by stopAlarm: it calls dismiss() unless a stopAlarmTopic
     * reply cancels it first. The 1-second ticks do nothing.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            dismiss();

        }
    };
    // Polls the alarm status again every 3 seconds
    public CountDownTimer refreshTimer = new CountDownTimer(3000, 1000) {
        public void onTick(long millisUntilFinished) {
        }

        // Restarts itself after each finish, so requests chain 3 s apart until onPause cancels the
        // timer. For example, a resume at t=0 sends requests at 0, 3 and 6 s.
        public void onFinish() {
            requestStatus();
            refreshTimer.start();
        }
    };
    public LinearLayoutManager layoutManager;
    public HomeAdapter adapter;
    /**
     * Last status message parsed in onEventBusMessage, and null until the first one arrives.
     */
    public A_HSmartStatusTopic statusTopic;
    /**
     * The same list object is handed to HomeAdapter. Each status message clears and refills it,
     * and each confirmed long press removes one entry.
     */
    public List<A_GetAlarmRecordTopic.DataBean.AlarmedListBean> alarmList = new ArrayList<>();
    public Vibrator vibrator;

    /**
     * Sends MsgType getStatusTopic with data "Alarm" to TopicPaths19.basePath(). Nothing is
     * returned here; the answer is handled by the getStatusTopic case in onEventBusMessage.
     */
    public final void requestStatus() {
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setData("Alarm");
        basePublishStr.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }
    /**
     * DET names the alarm to stop and travels inside the data object. The fallback timer starts
     * before publishing, so the screen is dismissed within 5 s even if no reply comes.
     */
    public final void stopAlarm(String DET) {
        dismissTimer.start();
        showControl();
        BasePublishObj2 basePublishObj2 = new BasePublishObj2();
        basePublishObj2.setCode(0);
        BasePublishObj2.DataBean dataBean = new BasePublishObj2.DataBean(DET);
        basePublishObj2.setData(dataBean);
        basePublishObj2.setMsgType("stopAlarmTopic");
        String json = JsonUtil.toJson(basePublishObj2);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_record_hs;
    }

    /**
     * Needs recyclerView2 bound and a context, which is why it runs from onCreateView.
     */
    public final void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), alarmList);
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);

    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // The long-press listener uses this vibrator, so rows can only be long-pressed safely
        // after onCreateView has run.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The layout's clear button is not used on this screen and stays hidden.
        btnClear.setVisibility(View.GONE);
        initView();
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending fallback so that dismiss() is not called after the view is gone.
        dismissTimer.cancel();
        super.onDestroyView();
    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only results with code 305 are handled, and their data is cast to QmttBean.
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            final String json = qmttBean.getJson();
            String topic = qmttBean.getTopic();
            String[] split = topic.split("/");
            // The third topic segment is compared with the device number. For topic x/y/123/z,
            // split gives [x, y, 123, z], and index 2 is 123.
            if (!split[2].equals(MyApplication.deviceNum)) return;//排除其他设备的数据
            try {
                final JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // MsgType values not listed here fall through the switch and are ignored.
                switch (msgType) {
                    case "statusTopic":
                    case "getStatusTopic": {
                        Timber.e(json);
                        // Both pushed and requested status messages replace the whole list. Rows
                        // removed by a long press come back on the next poll if the device still
                        // reports them.
                        statusTopic = GsonHolder.getGson().fromJson(json, A_HSmartStatusTopic.class);
                        alarmList.clear();
                        alarmList.addAll(statusTopic.getData().getAlarmingList());
                        adapter.notifyDataSetChanged();
                        break;
                    }
                    case "stopAlarmTopic": {
                        //关闭报警的回复
                        dismissTimer.cancel();
                        dismiss();
                        showTips(jsonObject);
                        break;
                    }
                }


            } catch (JSONException e) {
                // A payload that is not valid JSON, or that lacks MsgType, is only printed, and
                // the list keeps its current rows.
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Breaks the polling chain; onResume starts it again.
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Polling only starts when deviceVersion is at least 30; otherwise no status
        // is requested from here.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.deviceStatusPath());
        if (MyApplication.deviceVersion >= 30) {
            requestStatus();
            refreshTimer.start();

        }
    }

    /**
     * Inner class, so its listeners can reach vibrator, alarmList, adapter and stopAlarm.
     */
    public class HomeAdapter extends BaseAdapter<A_GetAlarmRecordTopic.DataBean.AlarmedListBean> {

        public HomeAdapter(Context mContext, List<A_GetAlarmRecordTopic.DataBean.AlarmedListBean> t) {
            super(mContext, t);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_record_n;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<A_GetAlarmRecordTopic.DataBean.AlarmedListBean> t) {
            final A_GetAlarmRecordTopic.DataBean.AlarmedListBean alarmedListBean = t.get(position);
            holder.setText(R.id.tv_start, alarmedListBean.getSTA());
            // Active alarms have no end time yet, so this column always shows a fixed placeholder.
            holder.setText(R.id.tv_end, "----");
            holder.setText(R.id.tv_reason, alarmedListBean.getDET());
            final LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            // A new listener is set on every bind, replacing the one left by the row's previous
            // item, so it always captures the current alarmedListBean.
            lin_parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    vibrator.vibrate(70);
                    // Buzzes for 70 ms, then shows a confirm dialog anchored on the row. Nothing
                    // is sent unless the user confirms.
                    OkDialog.create(HSA32_NowAlarmRecordFragment.this.getContext(), HSA32_NowAlarmRecordFragment.this.getString(R.string.tzbj), HSA32_NowAlarmRecordFragment.this.getString(R.string.qqrsfytzgbj)).setListener(new OkDialog.OkListener() {
                        @Override
                        public void onConfirm() {
                            // After publishing, remove(Object) drops the first list element equal
                            // to this item. The row disappears at once, without waiting for a
                            // reply.
                            stopAlarm(alarmedListBean.getDET());
                            alarmList.remove(alarmedListBean);
                            adapter.notifyDataSetChanged();
                        }
                    }).show(lin_parent);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }
    }
}

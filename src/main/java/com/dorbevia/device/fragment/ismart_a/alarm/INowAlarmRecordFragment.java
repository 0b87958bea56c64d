/*
 * Shows the alarms a device currently reports over MQTT and lets the user stop one. While the
 * fragment is resumed, and only on devices new enough, requestStatus publishes a status request
 * and refreshTimer repeats it. Replies reach onEventBusMessage, which refills alarmList, refreshes
 * HomeAdapter, sets MyApplication.ready and posts a DeviceAlarm event. A long press on a row asks
 * for confirmation through OkDialog; stopAlarm then publishes a stop request and starts
 * dismissTimer, and the stopAlarmTopic reply cancels it. The fragment and the adapter edit the
 * same alarmList instance that the RecyclerView shows.
 */
package com.dorbevia.device.fragment.ismart_a.alarm;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.ismart_a.A_ZyggStateTopic;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import gson.GsonHolder;

import mqtt2.TopicPathsDevice15;
import mqtt2.TopicPathsRoot;
import mqtt2.MqttEventDispatcher;

import timber.log.Timber;

import app.dialog.OkDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class INowAlarmRecordFragment extends BaseQmttFragment {
    /**
     * Set in onCreateView and used by the long-press handler for a 70 ms buzz, so it is null until
     * onCreateView has run.
     */
    public Vibrator vibrator;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.btn_clear)
    public Button btnClear;

    public LinearLayoutManager layoutManager;
    public HomeAdapter adapter;
    /**
     * Last parsed status reply, replaced on every statusTopic or getStatusTopic message.
     */
    public A_ZyggStateTopic statusTopic;

    /**
     * One-shot 5 s timer started by stopAlarm; if no stopAlarmTopic reply cancels it first,
     * onFinish calls dismiss(). Ticks are ignored, and onDestroyView cancels it so it cannot fire
     * after the view is gone.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    /**
     * Runs the delayed first poll scheduled in onResume; onPause clears all its callbacks, so a
     * first poll still pending is dropped.
     */
    private final Handler refreshHandler = new Handler();

    /**
     * Polling loop: each onFinish sends a request and restarts the timer, so a request goes out
     * every 3 s until onPause cancels it. The 1 s tick does nothing.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(3 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            requestStatus();
            refreshTimer.start();
        }
    };

    //request_status
    public final void requestStatus() {
        // Builds a request with code 0, data "Alarm" and message type getStatusTopic, turns it
        // into JSON and posts it to the TopicPathsDevice15 base path; the reply comes back through
        // onEventBusMessage under the same message type.
        BasePublishStr getStatus = new BasePublishStr();
        getStatus.setCode(0);
        getStatus.setData("Alarm");
        getStatus.setMsgType("getStatusTopic");
        String params = JsonUtil.toJson(getStatus);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), params);
    }

    /**
     * Publishes a stop request carrying dataName to the TopicPathsRoot base path. dismissTimer
     * starts first, so dismiss() still runs after 5 s if no stopAlarmTopic reply arrives.
     */
    public final void stopAlarm(String dataName) {
        dismissTimer.start();
        showControl();
        BasePublishObj2 baseTopic = new BasePublishObj2();
        baseTopic.setCode(0);
        BasePublishObj2.DataBean dataBean = new BasePublishObj2.DataBean(dataName);
        baseTopic.setData(dataBean);
        baseTopic.setMsgType("stopAlarmTopic");
        String params = JsonUtil.toJson(baseTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_record_is;
    }

    /**
     * List handed to HomeAdapter in initView; it is cleared and refilled in place and never
     * replaced, so the adapter always sees the same instance.
     */
    public List<A_ZyggStateTopic.AlarmingList> alarmList = new ArrayList<>();

    /**
     * Uses recyclerView2, so it must run after the views are bound; it is called from
     * onCreateView.
     */
    public final void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), alarmList);
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The clear button is hidden, which leaves long press on a row as the only way to remove
        // an alarm.
        btnClear.setVisibility(View.GONE);
        initView();
    }

    @Override
    public void onDestroyView() {
        dismissTimer.cancel();
        super.onDestroyView();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only results with code 305 are handled, and their data is read as a QmttBean holding
        // JSON; other codes are ignored.
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String json = qmttBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString throws JSONException when MsgType is missing, so such a message ends
                // in the catch and is dropped.
                String msgType = jsonObject.getString("MsgType");
                switch (msgType) {
                    // statusTopic falls through to getStatusTopic, so pushed status and polled
                    // replies are handled the same way.
                    case "statusTopic":
                        //保持一致
                    case "getStatusTopic":
                        Timber.e("\u72b6\u6001\u5305INowAlarm=" + json);
                        statusTopic = GsonHolder.getGson().fromJson(json, A_ZyggStateTopic.class);
                        // Cleared first, so each reply replaces the list rather than adding to it;
                        // with a null alarming list the list ends empty, and the adapter is
                        // notified only in the non-null branch.
                        alarmList.clear();
                        if (statusTopic.getData().getAlarmingList() != null) {
                            Timber.e("\u62a5\u8b66\u6570\u91cf1=" + statusTopic.getData().getAlarmingList().size());
                            alarmList.addAll(statusTopic.getData().getAlarmingList());
                            Timber.e("\u62a5\u8b66\u6570\u91cf2=" + alarmList.size());
                            adapter.notifyDataSetChanged();
                        }

                        //当前设备是否有报警
                        if (statusTopic.getData().getAlarmingList() != null && statusTopic.getData().getAlarmingList().size() > 0) {
                            // ready is true exactly when the reply lists at least one alarm: for
                            // example, a list of 2 gives true, and an empty or null list gives
                            // false. Both branches post the same result on tag DeviceAlarm, so
                            // listeners hear of every status reply and must read the flag.
                            MyApplication.ready = true;
                            EventBus.getDefault().post(new ApiResult(0, "\u62a5\u8b66\u901a\u77e5"), "DeviceAlarm");
                        } else {
                            MyApplication.ready = false;
                            EventBus.getDefault().post(new ApiResult(0, "\u62a5\u8b66\u901a\u77e5"), "DeviceAlarm");
                        }


                        break;
                    // Stop confirmation: cancels the fallback timer, calls dismiss() at once and
                    // passes the whole reply to showTips.
                    case "stopAlarmTopic":
                        dismissTimer.cancel();
                        dismiss();
                        showTips(jsonObject);
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing null removes every pending Runnable and message, including a first poll that has
        // not run yet; cancelling the timer breaks its restart loop.
        refreshHandler.removeCallbacksAndMessages(null);
        refreshTimer.cancel();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Unsubscribes from the device status path on every resume, before any polling starts.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsRoot.deviceStatusPath());

        // Polling starts only when MyApplication.deviceVersion is at least 30. The first request goes out
        // 300 ms after resume, then refreshTimer repeats it every 3 s.
        if (MyApplication.deviceVersion >= 30) {
            refreshHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestStatus();
                    refreshTimer.start();
                }
            }, 300);  //延时时间
        }
    }

    /**
     * Row adapter over alarmList. It is an inner class because rows use the fragment's vibrator,
     * stopAlarm and alarmList.
     */
    public class HomeAdapter extends BaseAdapter<A_ZyggStateTopic.AlarmingList> {

        public HomeAdapter(Context context, List<A_ZyggStateTopic.AlarmingList> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_record_n;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<A_ZyggStateTopic.AlarmingList> mDatas) {

            final A_ZyggStateTopic.AlarmingList item = mDatas.get(position);
            // The start column comes from getSTA and the reason from getDET; the end column always
            // shows a fixed placeholder.
            holder.setText(R.id.tv_start, item.getSTA());
            holder.setText(R.id.tv_end, "----");
            holder.setText(R.id.tv_reason, item.getDET());

            final LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);

            // Only confirming removes the row. stopAlarm receives the item's DET value as the
            // alarm name, and the item is removed locally without waiting for a reply; the next
            // status reply replaces the list anyway.
            linParent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    vibrator.vibrate(70);
                    OkDialog.create(INowAlarmRecordFragment.this.getContext(), "\u505c\u6b62\u62a5\u8b66", "\u8bf7\u786e\u8ba4\u662f\u5426\u8981\u505c\u6b62\u8be5\u62a5\u8b66?")
                            .setListener(new OkDialog.OkListener() {

                                @Override
                                public void onConfirm() {
                                    stopAlarm(item.getDET());
                                    alarmList.remove(item);
                                    adapter.notifyDataSetChanged();
                                }
                            })
                            .show(linParent);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });

        }
    }

}

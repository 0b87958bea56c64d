/*
 * Shows the device's current alarms in a list and lets the user ask the device to stop one. Status
 * messages arrive over EventBus under the "ServiceToActivity" tag with code 305 and carry JSON
 * from MQTT; statusTopic or getStatusTopic replies replace the list contents, and stopAlarmTopic
 * replies end the stop flow. A long press on a row confirms through a dialog, then publishes a
 * stopAlarmTopic request and starts a 5 s hideTimer that calls dismiss if no reply comes. While
 * resumed, refreshTimer re-requests status every 6 s, and onPause and onDestroyView cancel it.
 */
package com.dorbevia.device.fragment.dsmart.alarm;

import android.annotation.SuppressLint;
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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.dsmart.DSState;

import app.dialog.OkDialog;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import gson.GsonHolder;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths18;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * DS实时记录
 */
public class DSNowAlarmRecordFragment extends BaseQmttFragment {
    @BindView(R2.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * Latest parsed status message; it is overwritten by every statusTopic or getStatusTopic
     * message.
     */
    DSState state;
    /**
     * The same list object is handed to HomeAdapter in initView and is later changed in place by
     * clear, addAll and remove, each followed by notifyDataSetChanged.
     */
    private List<DSState.DataBean.AlarmBean> alarmList = new ArrayList<>();
    HomeAdapter adapter;
    LinearLayoutManager layoutManager;
    @BindView(R2.id.btn_clear)
    Button btnClear;
    /**
     * Set in onCreateView and used only by the row long-press handler.
     */
    Vibrator vibrator;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_record_ds;
    }

    /**
     * Needs recyclerView2 already bound, so it runs at the end of onCreateView.
     */
    private void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), alarmList);
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // 5: user role
        if (MyApplication.role == 5) {
            btnClear.setVisibility(View.GONE);
        }
        // getActivity() must be attached here; the vibrator is fetched before initView so rows can
        // use it once they exist.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        btnClear.setVisibility(View.GONE);
        initView();
    }

    @Override
    public void onDestroyView() {
        // Cancelling both timers keeps their onFinish from calling dismiss or publishing a status
        // request after the view is gone.
        hideTimer.cancel();
        refreshTimer.cancel();
        super.onDestroyView();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // 305: QMTT message dispatched by the service
        if (event.getCode() == 305) {
            // For code 305 the payload is expected to be a QmttBean whose getJson() is the raw
            // message text.
            QmttBean qmttBean = (QmttBean) event.getData();
            String qsonStr = qmttBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(qsonStr);
                // A missing MsgType makes getString throw JSONException, so the message is dropped
                // before the list is touched.
                String msgtype = jsonObject.getString("MsgType");
                if (msgtype.equals("statusTopic") || msgtype.equals("getStatusTopic")) {
                    Timber.e(qsonStr);
                    // getData() is dereferenced without a null check, so status messages are
                    // expected to always carry a data object.
                    state = GsonHolder.getGson().fromJson(qsonStr, DSState.class);
                    // Clearing first makes each status message replace the shown alarms; a null
                    // alarm array leaves the list empty.
                    alarmList.clear();
                    if (state.getData().getAlarm() != null) {
                        alarmList.addAll(state.getData().getAlarm());
                    }
                    adapter.notifyDataSetChanged();
                    // ready mirrors whether any alarm exists, for example 2 alarms give true and a
                    // null or empty array gives false. The same "DeviceAlarm" event is posted in
                    // both branches.
                    if (state.getData().getAlarm() != null && state.getData().getAlarm().size() > 0) {
                        MyApplication.ready = true;
                        EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                    } else {
                        MyApplication.ready = false;
                        EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                    }
                } else if (msgtype.equals("stopAlarmTopic")) {
                    // The device answered the stop request, so the fallback timer is cancelled and
                    // dismiss runs at once, followed by the reply's tips.
                    hideTimer.cancel();
                    dismiss();
                    showTips(jsonObject);
                }
            } catch (JSONException e) {
                // Only org.json parse errors are caught here; they are logged and the list keeps
                // its previous contents.
                e.printStackTrace();
            }
        }
    }




    @Override
    public void onPause() {
        // Polling stops while paused; onResume restarts it only when deviceVersion is at least 30.
        refreshTimer.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unsubscribes from the device status topic on every resume, before any status request is
        // sent.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.deviceStatusPath());
        // The status request and the 6 s polling start only when deviceVersion is at least 30; otherwise
        // nothing is requested on resume.
        if (MyApplication.deviceVersion >= 30) {
            requestStatus();
            refreshTimer.start();
        }
    }

    /**
     * Binds one alarm per row and attaches the long-press stop flow to the row container.
     */
    private class HomeAdapter extends BaseAdapter<DSState.DataBean.AlarmBean> {
        public HomeAdapter(Context context, List<DSState.DataBean.AlarmBean> list) {
            super(context, list);
        }
        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_record_n;
        }
        @SuppressLint("WrongViewCast")
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DSState.DataBean.AlarmBean> list) {
            final DSState.DataBean.AlarmBean bean = list.get(position);
            // STA fills the start column, the end column is always the "----" placeholder, and DET
            // fills the reason.
            holder.setText(R.id.tv_start, bean.getSTA());
            holder.setText(R.id.tv_end, "----");
            holder.setText(R.id.tv_reason, bean.getDET());
            LinearLayout layout = (LinearLayout) holder.getView(R.id.lin_parent);
            layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A 70 ms buzz confirms the long press before the dialog opens.
                    vibrator.vibrate(70);
                    OkDialog.create(getContext(), getString(R.string.ds_tzbj), getString(R.string.ds_qqrsfytzgbj)).setListener(new OkDialog.OkListener() {
                        @Override
                        public void onConfirm() {
                            // DET is the only value sent to identify the alarm. The local removal
                            // uses equals on the bean, and a later status message can bring the
                            // row back if the device still reports it.
                            stopAlarm(bean.getDET());
                            alarmList.remove(bean);
                            adapter.notifyDataSetChanged();
                        }
                    }).show(layout);
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });
        }
    }
    /**
     * Starts the 5 s fallback timer and calls showControl before publishing, so both are already
     * running when the stopAlarmTopic reply is handled.
     */
    private void stopAlarm(String detail) {

        hideTimer.start();
        showControl();
        BasePublishObj2 basePublishObj = new BasePublishObj2();
        basePublishObj.setCode(0);
        // The alarm's DET text is the request payload, and the code is always 0.
        basePublishObj.setData(new BasePublishObj2.DataBean(detail));
        basePublishObj.setMsgType("stopAlarmTopic");
        String msg = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), msg);
    }

    /**
     * One-shot 5 s timer with an empty tick; its onFinish calls dismiss when no stopAlarmTopic
     * reply cancels it first.
     */
    CountDownTimer hideTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    /**
     * Self-restarting 6 s timer: each onFinish sends a status request and starts the timer again,
     * so requests repeat every 6 s until onPause or onDestroyView cancels it.
     */
    CountDownTimer refreshTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }
        @Override
        public void onFinish() {
            requestStatus();
            refreshTimer.start();
        }
    };
    /**
     * Publishes a getStatusTopic request with data "Alarm" on the base path. Incoming messages
     * with that MsgType go through the same branch as statusTopic in onEventBusMessage.
     */
    private void requestStatus() {
        BasePublishStr basePublishObj = new BasePublishStr();
        basePublishObj.setCode(0);
        basePublishObj.setData("Alarm");
        basePublishObj.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }
}

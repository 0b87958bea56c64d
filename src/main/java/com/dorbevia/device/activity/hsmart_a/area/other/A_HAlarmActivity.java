/*
 * Shows a device's alarm log. When the view is created, it injects route extras, unsubscribes two
 * topics, sets up the list and publishes a getAlarmRecordTopic request. The history reply fills
 * both the history list and the displayed list. Later statusTopic messages rebuild the displayed
 * list with the currently alarming entries first, flagged, followed by the saved history. The
 * clear button asks for confirmation, then publishes clearAlarmTopic, and its reply shows a result
 * toast and reloads the history. One 5-second timer dismisses the waiting state if no reply comes.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlhsmart_a.A_GetAlarmRecordTopic;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_HSmartStatusTopic;

import com.alibaba.android.arouter.launcher.ARouter;
import app.dialog.DelayedConfirmDialog;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;
import app.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/A_HAlarmActivity")
public class A_HAlarmActivity extends BaseQmttEventActivity {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.btn_clear)
    Button btnClear;
    private LinearLayoutManager layoutManager;
    private AlarmAdapter adapter;

    @Autowired(name = "title")
    String alarmTitle = "";
    /**
     * Holds the last history received. It is kept apart from displayList so that each status
     * message can rebuild the display without a new request.
     */
    private List<A_GetAlarmRecordTopic.DataBean.AlarmedListBean> historyList = new ArrayList<>();
    /**
     * The adapter is given this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged().
     */
    private List<A_GetAlarmRecordTopic.DataBean.AlarmedListBean> displayList = new ArrayList<>();

    /**
     * On expiry it only dismisses the waiting UI. No error state is shown and no retry is made.
     */
    CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    private void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle("报警")
                .createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // Injection runs before anything else in setup, so alarmTitle is set first.
        ARouter.getInstance().inject(this);
        initTitle();
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.appPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.deviceStatusPath());
        adapter = new AlarmAdapter(this, displayList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        sendGetAlarmRecord();
    }

    /**
     * Publishes a BasePublish with type getAlarmRecordTopic, code 0 and data 0 to the base topic
     * path. The timer and loading indicator start first and end when the reply is handled.
     */
    private void sendGetAlarmRecord() {
        timeoutTimer.start();
        showLoading();
        BasePublish publish = new BasePublish();
        publish.setMsgType("getAlarmRecordTopic");
        publish.setCode(0);
        publish.setData(0);
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    /**
     * Builds the same message as the record request but with type clearAlarmTopic, and shows the
     * control indicator in place of the loading one.
     */
    private void sendClearAlarm() {
        timeoutTimer.start();
        showControl();
        BasePublish publish = new BasePublish();
        publish.setMsgType("clearAlarmTopic");
        publish.setCode(0);
        publish.setData(0);
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            QmttBean mqttBean = (QmttBean) apiResult.getData();
            String json = mqttBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // Status messages are not logged and do not touch the timer. For example, alarming
                // entries [A, B] with history [C] give the displayed list [A*, B*, C], where *
                // marks an entry flagged as a current alarm.
                if (msgType.equals("statusTopic")) {
                    A_HSmartStatusTopic statusTopic = JsonUtil.fromJson(json, A_HSmartStatusTopic.class);
                    displayList.clear();
                    for (A_GetAlarmRecordTopic.DataBean.AlarmedListBean alarmedListBean : statusTopic.getData().getAlarmingList()) {
                        // The flag is set on the entries parsed from the status message. History
                        // entries keep whatever value they were parsed with.
                        alarmedListBean.setNowAlarm(true);
                        displayList.add(alarmedListBean);
                    }
                    displayList.addAll(historyList);
                    adapter.notifyDataSetChanged();
                    return;
                }
                Timber.e(json);
                if (msgType.equals("getAlarmRecordTopic")) {
                    // Both lists are cleared first so that repeated replies replace the entries
                    // instead of adding to them.
                    historyList.clear();
                    displayList.clear();
                    A_GetAlarmRecordTopic topic = JsonUtil.fromJson(json, A_GetAlarmRecordTopic.class);
                    // Both lists receive the same entry objects from one parsed reply.
                    historyList.addAll(topic.getData().getAlarmedList());
                    displayList.addAll(topic.getData().getAlarmedList());
                    adapter.notifyDataSetChanged();
                    timeoutTimer.cancel();
                    dismiss();
                } else if (msgType.equals("clearAlarmTopic")) {
                    timeoutTimer.cancel();
                    dismiss();
                    showResultToast(jsonObject);
                    // The reload restarts the timer and the loading indicator, so the list shows
                    // the history as it stands after the clear.
                    sendGetAlarmRecord();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_h_a;
    }

    /**
     * Binds each alarm entry to a row showing its detail, start time and end time.
     */
    class AlarmAdapter extends BaseAdapter<A_GetAlarmRecordTopic.DataBean.AlarmedListBean> {
        public AlarmAdapter(Context context, List<A_GetAlarmRecordTopic.DataBean.AlarmedListBean> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_h;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<A_GetAlarmRecordTopic.DataBean.AlarmedListBean> items) {
            // Holders are never reused. The red color set for current alarms is never reset, so a
            // recycled holder could otherwise carry it into a history row.
            holder.setIsRecyclable(false);
            A_GetAlarmRecordTopic.DataBean.AlarmedListBean alarmedListBean = items.get(position);
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_detail);
            TextView tvDetail = (TextView) holder.getView(R.id.tv_detail);
            tvDetail.setText(alarmedListBean.getDET());
            holder.setText(R.id.tv_time, "开始时间:" + alarmedListBean.getSTA());
            holder.setText(R.id.tv_duration_time, "结束时间:" + alarmedListBean.getEND());
            // A current alarm has no end yet, so its detail turns red and the end-time text set
            // just above is replaced by "----".
            if (alarmedListBean.isNowAlarm()) {
                tvDetail.setTextColor(getResources().getColor(R.color.c_red));
                holder.setText(R.id.tv_duration_time, "结束时间:" + "----");
            }

        }
    }

    @OnClick(R2.id.btn_clear)
    public void onViewClicked() {
        // A confirmation dialog titled "清空报警日志" (clear alarm log) is anchored to the button. Only
        // onConfirm() sends the clear request, and cancelling does nothing.
        DelayedConfirmDialog.create(this, "清空报警日志", "请确认是否要清空报警日志").setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
            @Override
            public void onConfirm() {
                sendClearAlarm();
            }

            @Override
            public void onCancel() {

            }
        }).show(btnClear);
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }
}

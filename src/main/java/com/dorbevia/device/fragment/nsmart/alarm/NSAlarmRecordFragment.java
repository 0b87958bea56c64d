/*
 * Lists the device's alarm records and lets the user clear them over MQTT. Each onResume publishes
 * getAlarmRecordTopic, shows loading and starts a 5-second timeout. The reply arrives on the
 * "ServiceToActivity" EventBus tag and is parsed with Gson. Its records replace alarmRecords,
 * which the adapter shares. The clear button publishes clearAlarmTopic. When the device confirms,
 * the local list is emptied without fetching it again. A timeout only dismisses the loading view,
 * so the list keeps whatever it last showed.
 */
package com.dorbevia.device.fragment.nsmart.alarm;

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
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.dsmart.DSGetAlarmRecordTopic;

import event2.ApiResult;

import gson.GsonHolder;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths17;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 描述：报警记录
 */
public class NSAlarmRecordFragment extends BaseQmttFragment {
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R.id.btn_clear)
    public Button btnClear;
    public LinearLayoutManager layoutManager;
    /**
     * Lasts 5000 ms and its onTick does nothing. Both requests start it, and each matching reply
     * cancels it.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // 超时处理
            dismiss();
        }
    };
    public HomeAdapter adapter;
    public DSGetAlarmRecordTopic alarmRecordTopic;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place.
     */
    public List<DSGetAlarmRecordTopic.DataBean.AlarmRdListBean> alarmRecords = new ArrayList<>();


    public final void requestAlarmRecords()
    {
        // The timeout is started before the message is posted, so the loading view is dismissed
        // even if no reply arrives.
        timeoutTimer.start();
        showLoading();
        {
            BasePublish bp = new BasePublish();
            bp.setCode(0);
            bp.setData(0);
            bp.setMsgType("getAlarmRecordTopic");
            String data = JsonUtil.toJson(bp);
            MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_record_ds;
    }

    public final void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new HomeAdapter(getContext(), alarmRecords);
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled with the view, so it cannot call dismiss after the view is gone.
        timeoutTimer.cancel();
        super.onDestroyView();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult)
    {
        // Only code 305 carries an MQTT message; status messages and unknown types fall through
        // with no effect on the list.
        if (apiResult.getCode() == 305)
        {
            QmttBean mqtt = (QmttBean) apiResult.getData();
            String json = mqtt.getJson();
            try {
                JSONObject topic = new JSONObject(json);
                String msgType  = topic.getString("MsgType");

                if (msgType.equals("statusTopic"))
                {
                } else {
                    Timber.e(json);
                    if (msgType.equals("getAlarmRecordTopic"))
                    {
                        dismiss();
                        timeoutTimer.cancel();
                        // Gson replaces the whole record set with this reply's alarm list; earlier
                        // entries are not kept.
                        alarmRecordTopic = GsonHolder.getGson().fromJson(json, DSGetAlarmRecordTopic.class);

                        alarmRecords.clear();
                        alarmRecords.addAll(alarmRecordTopic.getData().getAlarmRdList());

                        adapter.notifyDataSetChanged();
                    }
                    else if (msgType.equals("clearAlarmTopic")){
                        timeoutTimer.cancel();
                        dismiss();
                        showTips(topic);
                        // A clear confirmation empties the list locally instead of asking the
                        // device for the records again.
                        alarmRecords.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (JSONException e1) {
                // A parse error only prints a stack trace, and any running timeout still ends the
                // loading view.
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        requestAlarmRecords();
    }


    public class HomeAdapter extends BaseAdapter<DSGetAlarmRecordTopic.DataBean.AlarmRdListBean>{

        public HomeAdapter(Context context, List<DSGetAlarmRecordTopic.DataBean.AlarmRdListBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_record;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<DSGetAlarmRecordTopic.DataBean.AlarmRdListBean> data) {
            DSGetAlarmRecordTopic.DataBean.AlarmRdListBean mInfo = data.get(position);
            holder.setText(R.id.tv_start, mInfo.getSTA());
            holder.setText(R.id.tv_end, mInfo.getEND());
            holder.setText(R.id.tv_reason, mInfo.getDET());
        }
    }

    @OnClick(R.id.btn_clear)
    public void onViewClicked() {
        // Uses the same timer and loading flow as the record request; the clearAlarmTopic reply
        // cancels it.
        timeoutTimer.start();
        showLoading();
        {
            BasePublish bp = new BasePublish();
            bp.setCode(0);
            bp.setData(0);
            bp.setMsgType("clearAlarmTopic");
            String data = JsonUtil.toJson(bp);
            MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), data);
        }
    }
}

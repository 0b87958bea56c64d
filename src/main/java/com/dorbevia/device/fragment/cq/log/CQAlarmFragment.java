/*
 * Shows the controller's alarm log for a chosen date range over MQTT, and lets the user stop one
 * alarm or clear the whole log. Each request (loadAlarmRecords, stopAlarm, clearAlarmLog)
 * publishes a JSON message to the base topic and starts the shared five-second timeoutTimer.
 * Replies arrive through onEventBusMessage, which cancels that timer, hides the loading dialog and
 * updates the view. alarmList is the one list the adapter renders; it is rebuilt in place from the
 * last full record reply (alarmRecord), with any live alarms from status messages placed ahead of
 * those records. If no reply comes before the timer ends, the page switches to its network-error
 * state, whose retry reloads the records.
 */
package com.dorbevia.device.fragment.cq.log;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishTime;
import com.dorbevia.device.bean.cq.CQGetAlarmRecordTopic;
import com.dorbevia.device.bean.cq.CQStatusTopic;
import com.dorbevia.device.bean.cq.CQStopAlarmTopic;

import app.dialog.DelayedConfirmDialog;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths23;
import picker.TimePickerWithDate;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class CQAlarmFragment extends BaseQmttFragment {
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R.id.recyclerView1)
    public RecyclerView recyclerView1;

    //适配器
    public AlarmRecordAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Query bounds in yyyy-MM-dd form. They are shown in the two date labels and sent unchanged as
     * the two elements of each record request. The pickers replace them with whatever string they
     * return.
     */
    public String startDate;
    public String endDate;
    /**
     * Backing list handed to the adapter by reference, so every refill must change this same
     * instance and then call notifyDataSetChanged, not assign a new list.
     */
    public List<CQGetAlarmRecordTopic.DataBean> alarmList = new ArrayList<>();
    /**
     * Last full record reply, kept so status messages can rebuild the list as live alarms followed
     * by these records. It stays null until the first record reply arrives.
     */
    public CQGetAlarmRecordTopic alarmRecord;
    public String[] operationNames = {
            "手动重启系统",
            "系统开机，手动重启",
            "系统开机，断电或异常重启",
            "服务器连接成功",
            "服务器断开连接",
            "编辑灌溉程序",
            "删除程序运行记录",
            "导出程序运行记录",
            "删除阀门运行记录",
            "导出阀门运行记录",
            "删除传感器历史数据",
            "导出传感器历史数据",
            "删除报警日志记录",
            "修改有线阀门控制器参数",
            "修改总线阀门编码器参数",
            "修改无线阀门编码器参数",
            "修改模拟量转换器参数",
            "修改站点配置信息",
            "修改传感器配置信息",
            "修改报警配置信息",
            "系统恢复出厂设置",
            "系统程序更新升级",
            "修改登录密码",
            "手动暂停系统运行",
            "手动暂停系统运行",
            "手动恢复系统运行",
            "接入MQTT服务器"
    };

    /**
     * Five-second guard shared by all three requests. Each reply handler cancels it, and
     * onDestroyView cancels it so onFinish cannot reach multiStateView after the view is released.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Reached only when no reply cancelled the timer within 5000 ms. The network state's
            // retry hook calls loadAlarmRecords again.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_NETWORK);
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cq_log;
    }

    /**
     * Sets the default range from three days before today through today, wires the list and the
     * retry handler, then sends the first request. That first request relies on the page's loading
     * state alone, while the retry and search paths also show the loading dialog.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths23.appPath());

        // Example: opened on the 10th, the range starts on the 7th. Both ends use the same
        // yyyy-MM-dd pattern that the pickers and the request use.
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd");
        tvStartTime.setText(startDate);
        endDate = DateUtils.formatNow("yyyy-MM-dd");
        tvEndTime.setText(endDate);

        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                showLoading();
                loadAlarmRecords();
            }
        });

        adapter = new AlarmRecordAdapter(getContext(), alarmList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);

        // Empties rows left from an earlier view of this fragment instance, since the list field
        // outlives the view.
        alarmList.clear();
        loadAlarmRecords();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        timeoutTimer.cancel();
        super.onDestroyView();
    }

    /**
     * Handles every message posted with the ServiceToActivity tag. Only code 305, an inbound MQTT
     * message, is acted on, and its MsgType picks the branch. A payload that is not valid JSON or
     * lacks MsgType ends in the JSONException catch and changes nothing.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult events) {
        switch (events.getCode()) {
            case 305://接收到入站消息
                String originJsonStr = ((QmttBean) events.getData()).getJson();
                try {
                    JSONObject object = new JSONObject(originJsonStr);
                    String _msgType = object.getString("MsgType");
                    // Status messages are not replies to a request, so this branch leaves the
                    // timer and the loading dialog alone.
                    if(_msgType.equals("statusTopic"))
                    {
                        CQStatusTopic statusTopic1 = JsonUtil.fromJson(originJsonStr, CQStatusTopic.class);
                        List<CQStatusTopic.DataBean.AlarmingListBean> alarmingList = statusTopic1.getData().getAlarmingList();
                        // Live alarms are copied into record beans with only DET, STA and END set,
                        // and placed ahead of the stored records. Example: two live alarms and a
                        // stored reply of five records give seven rows, with the live ones on top.
                        if((alarmingList.size() > 0)) {
                            alarmList.clear();
                            for (int i = 0; i < statusTopic1.getData().getAlarmingList().size(); i++) {
                                CQStatusTopic.DataBean.AlarmingListBean alarmingListBean = statusTopic1.getData().getAlarmingList().get(i);
                                CQGetAlarmRecordTopic.DataBean dataBean = new CQGetAlarmRecordTopic.DataBean();
                                dataBean.setDET(alarmingListBean.getDET());
                                dataBean.setSTA(alarmingListBean.getSTA());
                                dataBean.setEND(alarmingListBean.getEND());
                                alarmList.add(dataBean);
                            }
                            if(alarmRecord != null){
                                alarmList.addAll(alarmRecord.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                        else
                        {
                            // With no live alarms the list falls back to the stored records alone,
                            // which drops rows added by an earlier status message.
                            alarmList.clear();
                            if(alarmRecord != null){
                                alarmList.addAll(alarmRecord.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                    else {
                        Timber.e(originJsonStr);
                        // A record reply ends the timeout, shows the content and replaces the list
                        // wholesale. Live alarms merged in earlier disappear until the next status
                        // message.
                        if(_msgType.equals("getAlarmRecordTopic")){
                            timeoutTimer.cancel();
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            dismiss();

                            alarmRecord = JsonUtil.fromJson(originJsonStr, CQGetAlarmRecordTopic.class);
                            alarmList.clear();
                            alarmList.addAll(alarmRecord.getData());
                            adapter.notifyDataSetChanged();
                        }
                        else if(_msgType.equals("stopAlarmTopic")){
                            // Stop and clear replies only report their outcome through showTips.
                            // Of the two, only the clear reply leads to a reload.
                            timeoutTimer.cancel();
                            dismiss();

                            showTips(object);
                        }
                        else if(_msgType.equals("clearAlarmTopic")){
                            timeoutTimer.cancel();
                            dismiss();

                            showTips(object);
                            // The reload waits 500 ms and runs only if the view still exists,
                            // because the user may leave the page in between. It reuses the
                            // current date range.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //拉取最新的日志列表
                                    if (getView() != null) {
                                        loadAlarmRecords();
                                    }
                                }
                            }, 500);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dispatches on view id. The two date labels open a year-month-day picker seeded with the
     * current bound, search reloads, and clear asks for confirmation first.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_search, R.id.tv_clear})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_start_time) {
            Date startDate = DateUtils.parseDate(this.startDate, "yyyy-MM-dd");
            TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String date) {
                            // The chosen string only updates the field and label; nothing is sent
                            // until search is pressed.
                            CQAlarmFragment.this.startDate = date;
                            tvStartTime.setText(CQAlarmFragment.this.startDate);
                        }
                    })
                    .showWithDate(startDate);
        } else if (id == R.id.tv_end_time) {
            Date endDate = DateUtils.parseDate(this.endDate, "yyyy-MM-dd");
            TimePickerWithDate.create(getContext(), "yyyy-MM-dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String date) {
                            CQAlarmFragment.this.endDate = date;
                            tvEndTime.setText(CQAlarmFragment.this.endDate);
                        }
                    })
                    .showWithDate(endDate);
        } else if (id == R.id.tv_search) {
            // loadAlarmRecords starts only the timer, so the loading dialog is shown here by the
            // caller.
            showLoading();
            loadAlarmRecords();
        } else if (id == R.id.tv_clear) {
            // Only confirming the dialog sends the clear request; cancelling does nothing.
            DelayedConfirmDialog.create(getContext(), "清空日志", "请确认是否要清空日志?").setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                @Override
                public void onConfirm() {
                    clearAlarmLog();
                }

                @Override
                public void onCancel() {

                }
            }).show(tvClear);
        }
    }

    /**
     * 清空日志
     */
    public final void clearAlarmLog() {
        // The timer and loading dialog start before publishing, so even a quick reply finds them
        // running and can cancel and dismiss them.
        timeoutTimer.start();
        showLoading();

        // Sends MsgType clearAlarmTopic with code 0 and a fixed data value. The matching reply is
        // handled by the clearAlarmTopic branch of onEventBusMessage.
        BasePublish clearAlarmLogTopic = new BasePublish();
        clearAlarmLogTopic.setMsgType("clearAlarmTopic");
        clearAlarmLogTopic.setCode(0);
        clearAlarmLogTopic.setData(2);
        String finalJson = JsonUtil.toJson(clearAlarmLogTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths23.basePath(), finalJson);
    }

    /**
     * 停止报警
     */
    public final void stopAlarm(String alarmName) {
        // alarmName is sent as the message data. List rows pass their DET text, which is also the
        // text shown as the row detail.
        timeoutTimer.start();
        showLoading();

        CQStopAlarmTopic stopAlarmTopic = new CQStopAlarmTopic();
        stopAlarmTopic.setMsgType("stopAlarmTopic");
        stopAlarmTopic.setCode(0);
        stopAlarmTopic.setData(alarmName);
        String finalJson = JsonUtil.toJson(stopAlarmTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths23.basePath(), finalJson);
    }

    /**
     * 加载日志信息
     */
    public final void loadAlarmRecords() {
        // Shows no loading dialog itself; callers that want one call showLoading first.
        timeoutTimer.start();

        BasePublishTime getAlarmRecordTopic = new BasePublishTime();
        getAlarmRecordTopic.setMsgType("getAlarmRecordTopic");
        getAlarmRecordTopic.setCode(0);
        // The data is a two-element list, start then end. With the defaults it holds the date
        // three days ago followed by today's date.
        List<String> timeArray = new ArrayList<>();
        timeArray.add(startDate);
        timeArray.add(endDate);
        getAlarmRecordTopic.setData(timeArray);
        String finalJson = JsonUtil.toJson(getAlarmRecordTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths23.basePath(), finalJson);
    }

    /**
     * 日志适配器
     */
    public class AlarmRecordAdapter extends BaseAdapter<CQGetAlarmRecordTopic.DataBean> {

        /**
         * Renders the shared alarmList, whose rows come from both record replies and status
         * messages.
         */
        public AlarmRecordAdapter(Context context, List<CQGetAlarmRecordTopic.DataBean> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_alarm_cq;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<CQGetAlarmRecordTopic.DataBean> items) {
            CQGetAlarmRecordTopic.DataBean data = items.get(position);
            TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
            LinearLayout linTime = (LinearLayout) holder.getView(R.id.lin2);
            TextView tv2= (TextView) holder.getView(R.id.tv2);
            String _timeString = "";
            // A null END leaves the first line as STA alone; otherwise STA and END are joined.
            // Example: STA 08:00:00 and END 09:15:00 display as "08:00:00  ~  09:15:00".
            if (data.getEND() != null)
            {
                _timeString = "  ~  " + data.getEND();
            }
            // Only the exact END value --:--:-- turns the detail text red and shows lin2. Any
            // other END, null included, gives black text with lin2 hidden.
            if("--:--:--".equals(data.getEND()))
            {
                tv2.setTextColor(CQAlarmFragment.this.getResources().getColor(R.color.c_red));
                linTime.setVisibility(View.VISIBLE);
            }
            else
            {
                tv2.setTextColor(CQAlarmFragment.this.getResources().getColor(R.color.wordBlack));
                linTime.setVisibility(View.GONE);
            }
            holder.setText(R.id.tv1, data.getSTA() + _timeString);
            holder.setText(R.id.tv2, data.getDET());
            // A new listener is set on each bind because holders are recycled; an old listener
            // would act on whatever row the holder showed before.
            tvDelete.setOnClickListener(new StopAlarmClickListener(data, tvDelete));
        }

        /**
         * 停止报警监听器
         */
        public class StopAlarmClickListener implements View.OnClickListener {
            /**
             * Row bean captured at bind time; its DET is what the stop request sends.
             */
            public final CQGetAlarmRecordTopic.DataBean data;
            /**
             * View the confirmation dialog is shown against.
             */
            public final TextView anchorView;

            public StopAlarmClickListener(CQGetAlarmRecordTopic.DataBean data, TextView anchorView) {
                this.data = data;
                this.anchorView = anchorView;
            }

            @Override
            public void onClick(View v) {
                // A click only opens a confirmation; the request is sent from
                // StopAlarmConfirmListener.onConfirm.
                DelayedConfirmDialog.create(CQAlarmFragment.this.getContext(), "停止报警", "请确认是否要停止该报警?").setListener(new StopAlarmConfirmListener()).show(anchorView);
            }

            /**
             * 确认停止报警事件监听
             */
            public class StopAlarmConfirmListener implements DelayedConfirmDialog.DelayedConfirmListener {
                @Override
                public void onConfirm() {
                    // Sends the row's DET as the alarm name; stopAlarm itself starts the timer and
                    // the loading dialog.
                    stopAlarm(data.getDET());
                }

                @Override
                public void onCancel() {

                }
            }
        }
    }
}

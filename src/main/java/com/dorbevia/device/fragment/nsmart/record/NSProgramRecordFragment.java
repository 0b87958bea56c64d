/*
 * Shows the current device's program run records for one date, as a list and as a chart, and
 * exchanges requests and replies over MQTT. On resume it queries the date in tvStartTime; the
 * getProRecordTopic reply fills programList, recordTopic and chartBeans. On device version 30 or
 * later, status requests repeat every 3 s, and each reply rebuilds mergedList with live programs
 * ahead of the stored records, but only while today is selected. Clearing sends
 * clearIrriRecordTopic, and its reply empties every list. Replies arrive through the event bus
 * subscriber, and all requests and replies share these lists.
 */
package com.dorbevia.device.fragment.nsmart.record;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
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
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.fismart.FISmartState;
import com.dorbevia.device.bean.nsmart.NSGetProRecordTopic;
import com.dorbevia.device.bean.nsmart.NSRecord;
import com.dorbevia.device.bean.nsmart.NSRecordChartBean;
import com.dorbevia.device.fragment.nsmart.record.chart.NSBaseRecordChartFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import fragment.FragmentSwitcher;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.TopicPaths17;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import format.NumberFormatter;

import picker.TimePickerWithDate;

import timber.log.Timber;

import app.util2.DateUtils;

import app.dialog.DelayedConfirmDialog;

public class NSProgramRecordFragment extends BaseQmttFragment {

    /**
     * Bound in NSProgramRecordFragment_ViewBinding; tapping it opens a date picker that only
     * changes tvStartTime, so a search tap is still needed to query the new date.
     */
    @BindView(R2.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    @BindView(R2.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.btn_clear)
    public Button btnClear;
    @BindView(R2.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R2.id.fragment_container)
    public FrameLayout fragmentContainer;
    @BindView(R2.id.iv_chart)
    public ImageView iv_chart;
    public ProgramAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Built once in initView over chartBeans; later updates go through updateRecords rather than a
     * new fragment.
     */
    public NSBaseRecordChartFragment chartFragment;

    /**
     * Last getProRecordTopic reply; status merges append its data, and it is null before the first
     * reply and after a clear.
     */
    public NSGetProRecordTopic recordTopic;

    /**
     * Started by each query or clear request, so a loading or control dialog closes after 5 s even
     * if no reply comes; a matching reply cancels it first.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    /**
     * Restarts itself in onFinish, giving a status request every 3 s until onPause or onDestroy
     * cancels it.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            requestStatus();
            refreshTimer.start();
        }
    };

    public List<NSGetProRecordTopic.DataBean> programList = new ArrayList<>();
    /**
     * Live programs followed by stored records; rebuilt from scratch on every status reply so
     * entries never pile up.
     */
    public List<NSGetProRecordTopic.DataBean> mergedList = new ArrayList<>();
    /**
     * Two points per record, start and stop, both carrying the record's volume.
     */
    public List<NSRecordChartBean> chartBeans = new ArrayList<>();

    public boolean showingChart = false;

    /**
     * Indexed by a record's model value; toBindViewHolder clamps larger values to the last entry.
     */
    public String[] modeNames = {
            "手动循环", "补水", "循环"
    };

    /**
     * Indexed by SC for finished records, with the same positions as runReasons except the first
     * two.
     */
    public String[] stopReasons = {
            "正常停止", "手动停止", "补水程序运行", "自动程序运行", "更高优先级程序运行", "供水泵打开失败",
            "调酸泵打开失败", "水源罐液位低", "无注酸剂量", "主机异常", "主机流量异常",
            "主机PH异常", "主机PH误差较大", "储液罐液位低", "阀门打开失败", "手动程序运行"
    };
    public String[] runReasons = {
            "运行中", "手动暂停", "补水程序运行", "自动程序运行", "更高优先级程序运行", "供水泵打开失败",
            "调酸泵打开失败", "水源罐液位低", "无注酸剂量", "主机异常", "主机流量异常",
            "主机PH异常", "主机PH误差较大", "储液罐液位低", "阀门打开失败", "手动程序运行"
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_program_record_fi;
    }

    /**
     * Sends the clear request with deleteId as its data; the only caller passes 0, and the lists
     * are emptied only when the device's reply arrives.
     */
    public final void clearRecord(int deleteId) {
        dismissTimer.start();
        showControl();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(deleteId);
        basePublish.setMsgType("clearIrriRecordTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), json);
    }

    /**
     * The time string goes out as the date field in tvStartTime's yyyy.MM.dd form; the reply is
     * handled in the getProRecordTopic branch.
     */
    public final void queryProgramRecord(String time) {
        dismissTimer.start();
        showLoading();
        NSRecord record = new NSRecord();
        record.setMsgType("getProRecordTopic");
        record.setCode(0);
        NSRecord.DataBean dataBean = new NSRecord.DataBean();
        dataBean.setDate(time);
        record.setData(dataBean);
        String json = JsonUtil.toJson(record);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), json);
    }

    /**
     * Goes to basePath, where the device takes its requests. The reply is handled in the
     * statusTopic/getStatusTopic branch.
     */
    public final void requestStatus() {
        BasePublishStr basePublish = new BasePublishStr();
        basePublish.setCode(0);
        basePublish.setData("Sys");
        basePublish.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), json);
    }

    public final void initView() {
        // The chart gets the chartBeans list itself, so clearing and refilling that list and then
        // calling updateRecords keeps both in step.
        chartFragment = new NSBaseRecordChartFragment(chartBeans, "程序运行记录", 1);
        FragmentSwitcher.replaceFragment(getChildFragmentManager(), R.id.fragment_container, chartFragment, "BaseRecordChartFragment1");
        // Today's date in the same pattern the status check compares against, so live polling
        // applies until another date is picked.
        String nowTime = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(nowTime);
        // The adapter starts on programList, but status replies switch it to mergedList through
        // updateData.
        adapter = new ProgramAdapter(getContext(), programList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        // The two topic paths are unsubscribed before the view is set up; replies to this
        // fragment's requests still come through the ServiceToActivity event bus.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.appPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.deviceStatusPath());
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        refreshTimer.cancel();
    }

    /**
     * Only code 305 is handled, and its data is cast to QmttBean; any other code is ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        switch (message.getCode()) {
            // incoming MQTT message
            case 305:
                QmttBean qmttBean = (QmttBean) message.getData();
                String json = qmttBean.getJson();
                // The device number is the third slash-separated segment of the topic, e.g. D7 in
                // a/b/D7/c, and messages for any other device are dropped.
                String device = qmttBean.getTopic().split("/")[2];
                if (!device.equals(MyApplication.deviceNum)) {
                    break;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                        Timber.e(json);
                        String nowTime = DateUtils.formatNow("yyyy.MM.dd");
                        // Live status is merged only when the picked date is today, so a past
                        // day's list is not overwritten with running programs.
                        if (!tvStartTime.getText().toString().equals(nowTime)) {
                            return;
                        }
                        FISmartState state = GsonHolder.getGson().fromJson(json, FISmartState.class);
                        // Each live program becomes a record marked as running and placed before
                        // the stored ones; for example, 2 live programs and 3 stored records give
                        // 5 rows with the first two green.
                        if (state.getData().getProgram().size() > 0) {
                            mergedList.clear();
                            for (int j = 0; j < state.getData().getProgram().size(); j++) {
                                FISmartState.DataBean.ProgramBean program = state.getData().getProgram().get(j);
                                NSGetProRecordTopic.DataBean bean = new NSGetProRecordTopic.DataBean();
                                bean.setName(program.getNA());
                                bean.setModel(program.getSM());
                                bean.setSC(program.getSC());
                                bean.setStartTime(program.getST());
                                bean.setStopTime(program.getET());
                                bean.setVolum(program.getVL() + "");
                                bean.setRun(true);
                                mergedList.add(bean);
                            }
                            if (recordTopic != null && recordTopic.getData() != null) {
                                mergedList.addAll(recordTopic.getData());
                            }
                            adapter.updateData(mergedList);
                        } else {
                            mergedList.clear();
                            if(recordTopic!=null&&recordTopic.getData()!=null) {
                                mergedList.addAll(recordTopic.getData());
                            }
                            adapter.updateData(mergedList);
                        }
                        // Returning here keeps status replies out of the record and clear branches
                        // below.
                        return;
                    }
                    Timber.e(json);
                    if (msgType.equals("getProRecordTopic")) {
                        dismiss();
                        dismissTimer.cancel();
                        // Replacing recordTopic here also changes what the next status merge
                        // appends.
                        recordTopic = GsonHolder.getGson().fromJson(json, NSGetProRecordTopic.class);
                        programList.clear();
                        programList.addAll(recordTopic.getData());
                        chartBeans.clear();
                        // Walks the list from the end, so with 3 records the chart gets records 2,
                        // 1, 0, each as a start point then a stop point, for 6 beans.
                        for (int i = 0; i < programList.size(); i++) {
                            NSGetProRecordTopic.DataBean program = programList.get(programList.size() - i - 1);
                            float volum = Float.parseFloat(program.getVolum());
                            chartBeans.add(new NSRecordChartBean(program.getStartTime(), volum, program.getName()));
                            chartBeans.add(new NSRecordChartBean(program.getStopTime(), volum, program.getName()));
                        }
                        chartFragment.updateRecords(chartBeans);
                        // Points the adapter back at programList, replacing any merged live rows
                        // until the next status reply.
                        adapter.updateData(programList);
                    } else if (msgType.equals("clearIrriRecordTopic")) {
                        dismiss();
                        dismissTimer.cancel();
                        programList.clear();
                        mergedList.clear();
                        recordTopic = null;
                        chartBeans.clear();
                        chartFragment.updateRecords(chartBeans);
                        // programList and mergedList are emptied in place, so notifying is enough
                        // whichever of them the adapter currently shows.
                        adapter.notifyDataSetChanged();
                        showTips(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Posts the delayed first status request; clearing it in onPause stops polling from starting
     * after the fragment has paused.
     */
    private final Handler pollHandler = new Handler();

    @Override
    public void onPause() {
        super.onPause();
        pollHandler.removeCallbacksAndMessages(null);
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries the shown date on every resume, so the list reflects records changed while
        // the fragment was paused.
        queryProgramRecord(tvStartTime.getText().toString());
        // Live polling starts only when MyApplication.deviceVersion is at least 30. The first request goes
        // out 1 s after resume, then every 3 s.
        if (MyApplication.deviceVersion >= 30) {
            // A 1 s delay before the first request, after which refreshTimer repeats it every 3 s.
            pollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestStatus();
                    refreshTimer.start();
                }
            }, 1000);
        }
    }

    @OnClick({R2.id.lin_startTime, R2.id.tv_search, R2.id.lin_search, R2.id.btn_clear, R2.id.iv_chart})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_startTime) {
            String time = tvStartTime.getText().toString();
            Date date = DateUtils.parseDate(time, "yyyy.MM.dd");
            TimePickerWithDate timePickerWithDate = TimePickerWithDate.create(getContext(), "yyyy.MM.dd",
                    true, true, true, false, false, false);
            timePickerWithDate.setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String timeText) {
                    tvStartTime.setText(timeText);
                }
            }).showWithDate(date);
        } else if (id == R.id.tv_search) {
            queryProgramRecord(tvStartTime.getText().toString());
        } else if (id == R.id.btn_clear) {
            // Clearing needs confirmation in a dialog; cancel does nothing.
            DelayedConfirmDialog.create(getContext(), "清空记录", "请确认是否要清空记录")
                    .setListener(new DelayedConfirmDialog.DelayedConfirmListener() {
                        @Override
                        public void onConfirm() {
                            clearRecord(0);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show(btnClear);
        } else if (id == R.id.iv_chart) {
            // Flips between list and chart by swapping visibility, and the icon shows the view the
            // next tap will switch to.
            if (!showingChart) {
                recyclerView2.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                iv_chart.setImageResource(R.mipmap.h_table);
                showingChart = true;
            } else {
                recyclerView2.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.GONE);
                iv_chart.setImageResource(R.mipmap.h_chart);
                showingChart = false;
            }
        }
    }

    public class ProgramAdapter extends BaseAdapter<NSGetProRecordTopic.DataBean> {

        public ProgramAdapter(Context context, List<NSGetProRecordTopic.DataBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ns_program_record;
        }

        @SuppressLint("ResourceAsColor")
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<NSGetProRecordTopic.DataBean> data) {
            // Rows are kept out of recycling, so a holder never carries another item's colour or
            // click listener.
            holder.setIsRecyclable(false);
            NSGetProRecordTopic.DataBean item = data.get(position);
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);
            TextView tvVolum = (TextView) holder.getView(R.id.tv_volum);
            TextView tvMode = (TextView) holder.getView(R.id.tv_mode);
            TextView tvReason = (TextView) holder.getView(R.id.tv_reason);

            // Running rows, whether live or stored, are drawn green and the rest in the normal
            // text colour.
            if (item.isRun()) {
                tvName.setTextColor(NSProgramRecordFragment.this.getContext().getColor(R.color.c_green));
                tvTime.setTextColor(NSProgramRecordFragment.this.getContext().getColor(R.color.c_green));
                tvVolum.setTextColor(NSProgramRecordFragment.this.getContext().getColor(R.color.c_green));
                tvMode.setTextColor(NSProgramRecordFragment.this.getContext().getColor(R.color.c_green));
                tvReason.setTextColor(NSProgramRecordFragment.this.getContext().getColor(R.color.c_green));
            } else {
                tvName.setTextColor(NSProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
                tvTime.setTextColor(NSProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
                tvVolum.setTextColor(NSProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
                tvMode.setTextColor(NSProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
                tvReason.setTextColor(NSProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
            }
            String start = item.getStartTime();
            // The placeholder ---- stands for a missing time and is shown as is; any other value
            // in yyyy.MM.dd HH:mm:ss form is cut to its HH:mm:ss part.
            if (!start.equals("----")) {
                start = DateUtils.formatParsedDate(item.getStartTime(), "yyyy.MM.dd HH:mm:ss", "HH:mm:ss");
            }
            String stop = item.getStopTime();
            if (!stop.equals("----")) {
                stop = DateUtils.formatParsedDate(item.getStopTime(), "yyyy.MM.dd HH:mm:ss", "HH:mm:ss");
            }
            tvTime.setText(start + "-" + stop);
            tvName.setText(item.getName());
            tvVolum.setText(NumberFormatter.format(Float.parseFloat(item.getVolum())) + "m³");
            int model = item.getModel();
            // Model values past the end use the last label, e.g. model 7 with 3 labels shows index
            // 2.
            if (model >= modeNames.length) {
                model = modeNames.length - 1;
            }
            tvMode.setText(modeNames[model]);
            // A running row with no stop time shows a fixed running text; a running row with a
            // stop time takes runReasons[SC], and a finished row takes stopReasons[SC].
            if (item.isRun()) {
                if (item.getStopTime().equals("----")) {
                    tvReason.setText("运行中");
                } else {
                    tvReason.setText(runReasons[item.getSC()]);
                }
            } else {
                tvReason.setText(stopReasons[item.getSC()]);
            }
            holder.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the curve screen with type 4 and the row's raw start time, not the
                    // shortened time shown in the row.
                    ARouter.getInstance().build("/device/NSBaseFragmentActivity")
                            .withString("title", "调酸曲线")
                            .withString("time", item.getStartTime())
                            .withInt("type", 4)
                            .navigation();
                }
            });
        }
    }
}

/*
 * Shows one day's irrigation program run records from the device, as a list or as a chart, with
 * requests and replies carried over MQTT. onResume asks for the records of the date shown in
 * tvStartTime. After 500 ms, if MyApplication.deviceVersion is at least 30, it starts a status
 * poll that repeats every 3 s until onPause or onDestroy. Replies reach onEventBusMessage: a
 * records reply refills records, chartBeans and modeNames, while status replies put running
 * programs ahead of the stored history in stateRecords, but only while the date shown is today.
 * The clear button publishes a clear request, and its reply empties every list. ProgramAdapter
 * reads recordTopic's version to choose how each row's mode is named.
 */
package com.dorbevia.device.fragment.fismart.record;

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
import com.dorbevia.device.bean.fismart.FIGetIrriRecordTopic;
import com.dorbevia.device.bean.fismart.FIRecordChartBean;
import com.dorbevia.device.bean.fismart.FISmartState;
import com.dorbevia.device.bean.fismart.PushIrriRecordTopic;
import com.dorbevia.device.fragment.fismart.record.chart.FIBaseRecordChartFragment;

import fragment.FragmentSwitcher;

import com.alibaba.android.arouter.launcher.ARouter;

import app.dialog.OkDialog;

import app.util.VersionParser;

import event2.ApiResult;

import format.NumberFormatter;

import gson.GsonHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.TimePickerWithDate;

import app.util2.DateUtils;

public class FIProgramRecordFragment extends BaseQmttFragment {
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    public ProgramAdapter adapter;
    /**
     * Indexed by SC for running rows that already have a stop time.
     */
    public String[] reasonNames;//运行结束原因
    /**
     * Indexed by SC for finished history rows.
     */
    public String[] finishReasonNames;//完成后结束原因
    /**
     * Indexed by model code while the records version is below 2; updateModeNames replaces it on
     * every records reply.
     */
    public String[] modeNames;//模式名称
    public LinearLayoutManager layoutManager;
    @BindView(R2.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    @BindView(R2.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R2.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R2.id.btn_clear)
    public Button btnClear;
    /**
     * Each request starts this 3 s timeout, which hides the indicator through dismiss(). Only the
     * clear reply cancels it, so after a records reply dismiss() runs again when the timer
     * expires.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };//请求超时计时器
    /**
     * onFinish sends a status request and restarts the timer, giving a poll every 3 s. The loop
     * stops only when onPause or onDestroy cancels it.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            requestStatus();
            refreshTimer.start();
        }
    };
    /**
     * Used instead of modeNames once the records version is 2 or more. Keys are model codes,
     * including 101 to 103; a code missing from the map gives null from get.
     */
    public HashMap<Integer, String> modelNames = new HashMap<Integer, String>() {
        {
            put(0, "手动");
            put(1, "定时");
            put(2, "土壤");
            put(3, "光照累积");
            put(4, "辐射累积");
            put(5, "空气温度");
            put(6, "定时&水量");
            put(7, "IO启动");//io启动
            put(101, "储肥罐定时");//储肥罐定时
            put(102, "储肥罐低液位");//储肥罐低液位
            put(103, "储液罐IO启动");//储液罐IO启动
        }
    };
    /**
     * Last records reply. It is null before the first reply and after a clear. The status handler
     * appends its data, and the adapter reads its VS.
     */
    public FIGetIrriRecordTopic recordTopic;
    /**
     * Same list the adapter was built with; its contents are replaced in place on each records
     * reply.
     */
    public List<FIGetIrriRecordTopic.DataBean> records = new ArrayList<>();
    /**
     * Running programs from the latest status reply, followed by the history from recordTopic.
     */
    public List<FIGetIrriRecordTopic.DataBean> stateRecords = new ArrayList<>();
    /**
     * Holds two points per record, start and stop, both at the record's volume.
     */
    public List<FIRecordChartBean> chartBeans = new ArrayList<>();
    @BindView(R2.id.fragment_container)
    public FrameLayout fragmentContainer;
    public FIBaseRecordChartFragment chartFragment;
    /**
     * True while the chart container is shown and the list is hidden.
     */
    public boolean chartShown = false;
    @BindView(R2.id.iv_chart)
    public ImageView iv_chart;//图表按钮


    @Override
    public int getLayoutId() {
        return R.layout.fragment_program_record_fi;
    }

    /**
     * Starts the timeout, shows the control indicator and publishes a clear request carrying
     * deviceID. The dialog always passes 0. The reply is handled in the clearIrriRecordTopic
     * branch.
     */
    public final void publishClear(int deviceID) {
        dismissTimer.start();
        showControl();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(deviceID);
        basePublish.setMsgType("clearIrriRecordTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    /**
     * Both callers pass the text of tvStartTime, so the date field carries the "yyyy.MM.dd" label.
     * The reply arrives as getIrriRecordTopic.
     */
    public final void requestRecords(String room) {
        dismissTimer.start();
        showLoading();
        PushIrriRecordTopic basePublishStr = new PushIrriRecordTopic();
        basePublishStr.setCode(0);
        PushIrriRecordTopic.DataBean dataBean = new PushIrriRecordTopic.DataBean();
        dataBean.setPlotData(0);
        dataBean.setDate(room);
        basePublishStr.setData(dataBean);
        basePublishStr.setMsgType("getIrriRecordTopic");
        String json = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    public final void initView() {
        // The chart fragment gets the shared chartBeans list, and each later refreshData call
        // passes that same list.
        chartFragment = new FIBaseRecordChartFragment(chartBeans, getString(R.string.cxyxjl), 1);
        FragmentSwitcher.addFragment(getChildFragmentManager(), R.id.fragment_container, chartFragment, "BaseRecordChartFragment1");
        // Sets the date label to today. The status handler compares against this label, so status
        // rows appear from the start.
        String startTime = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startTime);
        adapter = new ProgramAdapter(getContext(), records);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Users with role 5 cannot clear records.
        if (MyApplication.role == 5) {
            btnClear.setVisibility(View.GONE);
        }
        // SC values used for lookups in this array must fall within 0 to 10, or the lookup during
        // row binding throws.
        reasonNames = new String[]{getString(R.string.yxz),//0,
                getString(R.string.sdzt),//1,
                getString(R.string.sdyxzt),// 2,
                getString(R.string.zdyxzt),//3,
                getString(R.string.ggyxjyx),//4,
                getString(R.string.gsbdksb),//5
                getString(R.string.pfbdksb),//6,
                getString(R.string.qsgywd),//7
                getString(R.string.hfgywdd),//8
                getString(R.string.ckbj),//9//ckbj
                getString(R.string.fi_jytz)//10//fi_jytz
        };
        // Starting names for model codes 0 to 6, used until the first records reply calls
        // updateModeNames.
        modeNames = new String[]{
                getString(R.string.sdqd),//0,
                getString(R.string.dsqd),//1,
                getString(R.string.trsdqd),//2,
                getString(R.string.gzqdqd),//3,
                getString(R.string.cfgdsqd),//4,
                getString(R.string.cfgdywqd),//5,
                getString(R.string.ljqd),//6,
        };
        finishReasonNames = new String[]{
                getString(R.string.zctz),//0,
                getString(R.string.sdtz),//1,
                getString(R.string.sdcxyx),// 2,
                getString(R.string.zdcxyx),//3,
                getString(R.string.ggyxjcxyx),//4,
                getString(R.string.gsbdksb),//5
                getString(R.string.pfbdksb),//6,
                getString(R.string.qsgywd),//7
                getString(R.string.pfgywd),//8
                getString(R.string.ckbj),//9//ckbj
                getString(R.string.fi_jytz)//10//fi_jytz
        };
        // Drops these two subscriptions before the view is built; status is then fetched through
        // getStatusTopic requests.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.appPath());//取消订阅app主题
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.deviceStatusPath());//取消订阅设备状态主题
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-restarting status loop so it cannot outlive the fragment.
        refreshTimer.cancel();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Only code 305 carries an MQTT payload; the code reads its JSON text and branches on
        // MsgType.
        if (result.getCode() == 305) {
            QmttBean bean = (QmttBean) result.getData();
            String json = bean.getJson();
            try {
                JSONObject object = new JSONObject(json);
                String messageType = object.getString("MsgType");
                if (messageType.equals("statusTopic") || messageType.equals("getStatusTopic")) {
                    Timber.e(json);
                    // Status is ignored unless the chosen date equals today, so a past day shows
                    // history only.
                    if (!tvStartTime.getText().toString().equals(DateUtils.formatNow("yyyy.MM.dd"))) {
                        return;
                    }
                    FISmartState state = GsonHolder.getGson().fromJson(json, FISmartState.class);
                    // Each running program becomes a record flagged running, so binding colours it
                    // green and routes taps with type 3.
                    if (state.getData().getProgram().size() > 0) {//存在程序执行中的状态
                        stateRecords.clear();
                        for (int i = 0; i < state.getData().getProgram().size(); i++) {
                            FISmartState.DataBean.ProgramBean programBean = state.getData().getProgram().get(i);
                            FIGetIrriRecordTopic.DataBean dataBean = new FIGetIrriRecordTopic.DataBean();
                            dataBean.setName(programBean.getNA());
                            dataBean.setFID(programBean.getFID());
                            dataBean.setHasValve(programBean.isHasValve());
                            dataBean.setModel(programBean.getSM());
                            dataBean.setSC(programBean.getSC());
                            dataBean.setStartTime(programBean.getST());
                            dataBean.setStopTime(programBean.getET());
                            // Volume is stored as text, because binding and the chart parse it
                            // back with Float.parseFloat.
                            dataBean.setVolum("" + programBean.getVL());
                            dataBean.setRuning(true);
                            stateRecords.add(dataBean);
                        }
                        //拿到实时数据拼接历史数据
                        if (recordTopic != null && recordTopic.getData() != null) {
                            stateRecords.addAll(recordTopic.getData());
                        }
                        adapter.updateData(stateRecords);
                    } else {//如果没有程序执行中的状态 //直接显示历史数据
                        stateRecords.clear();
                        if (recordTopic != null && recordTopic.getData() != null) {
                            stateRecords.addAll(recordTopic.getData());
                        }
                        adapter.updateData(stateRecords);
                    }
                } else {
                    Timber.e(json);
                    if (messageType.equals("getIrriRecordTopic")) {
                        dismiss();
                        // Mode names follow the version in VS, so they must be updated before rows
                        // are bound with them.
                        recordTopic = GsonHolder.getGson().fromJson(json, FIGetIrriRecordTopic.class);
                        updateModeNames(recordTopic.getVS());
                        records.clear();
                        records.addAll(recordTopic.getData());
                        chartBeans.clear();
                        // Walks records from last to first, so for [A, B, C] the points are C
                        // start, C stop, B start, B stop, A start, A stop.
                        for (int i = 0; i < records.size(); i++) {
                            FIGetIrriRecordTopic.DataBean dataBean = records.get(records.size() - i - 1);
                            // A volume that is not numeric throws NumberFormatException, which the
                            // JSONException catch does not handle.
                            float volum = Float.parseFloat(dataBean.getVolum());
                            FIRecordChartBean startPoint = new FIRecordChartBean(dataBean.getStartTime(), volum, dataBean.getName());
                            FIRecordChartBean stopPoint = new FIRecordChartBean(dataBean.getStopTime(), volum, dataBean.getName());
                            chartBeans.add(startPoint);
                            chartBeans.add(stopPoint);
                        }
                        chartFragment.refreshData(chartBeans);
                        adapter.updateData(records);
                    } else if (messageType.equals("clearIrriRecordTopic")) {
                        // The reply has arrived, so the timeout is cancelled as well as the
                        // indicator hidden.
                        dismissTimer.cancel();
                        dismiss();
                        records.clear();
                        stateRecords.clear();
                        // With recordTopic null, later status replies show running rows only, and
                        // row binding keeps whatever mode text the row layout holds.
                        recordTopic = null;
                        chartBeans.clear();
                        chartFragment.refreshData(chartBeans);
                        adapter.notifyDataSetChanged();
                        // The tip is built from the reply's JSON object.
                        showTips(object);

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the delayed start of status polling; onPause removes every pending callback so the poll
     * cannot start after the fragment leaves the screen.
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
        // Records are fetched again on every resume, for the date currently shown.
        requestRecords(tvStartTime.getText().toString());
        // The status poll starts 500 ms after the records request.
        pollHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Status polling starts only when MyApplication.deviceVersion is at least 30. Below that
                // the list shows history alone.
                if (MyApplication.deviceVersion >= 30) {
                    requestStatus();
                    refreshTimer.start();
                }
            }
        }, 500);
    }

    @OnClick({R2.id.lin_startTime, R2.id.tv_search, R2.id.lin_search, R2.id.btn_clear, R2.id.iv_chart})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.lin_startTime) {
            // The picker only changes the label. No records are fetched until search is tapped,
            // and a date other than today stops status rows from showing.
            String startTime = tvStartTime.getText().toString();
            Date currentDate = DateUtils.parseDate(startTime, "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {

                        @Override
                        public void onSelected(String time) {
                            tvStartTime.setText(time);
                        }
                    })
                    .showWithDate(currentDate);
        } else if (i == R.id.tv_search) {
            requestRecords(tvStartTime.getText().toString());
        } else if (i == R.id.lin_search) {
        } else if (i == R.id.btn_clear) {
            // Clearing happens only after the user confirms; publishClear then sends the request
            // with 0.
            OkDialog.create(getContext(), getString(R.string.qkjl), getString(R.string.qqrsfyqkjl)).setListener(new OkDialog.OkListener() {

                @Override
                public void onConfirm() {
                    publishClear(0);
                }
            })
                    .show(btnClear);
        } else if (i == R.id.iv_chart) {
            // Swaps between the list and the chart, and sets the icon to the view the next tap
            // will show.
            if (!chartShown) {
                recyclerView2.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                iv_chart.setImageResource(R.mipmap.h_table);
                chartShown = true;
            } else {
                recyclerView2.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.GONE);
                iv_chart.setImageResource(R.mipmap.h_chart);
                chartShown = false;
            }
        }
    }

    /**
     * Binds each record row: colour by running state, time span, volume, formula, mode and reason,
     * plus a tap that opens the record detail screen.
     */
    public class ProgramAdapter extends BaseAdapter<FIGetIrriRecordTopic.DataBean> {

        public ProgramAdapter(Context context, List<FIGetIrriRecordTopic.DataBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fi_program_record;
        }

        @SuppressLint("ResourceAsColor")
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FIGetIrriRecordTopic.DataBean> list) {
            // Rows are kept out of the recycle pool, so a view never carries state over from
            // another record.
            holder.setIsRecyclable(false);
            FIGetIrriRecordTopic.DataBean item = list.get(position);
            TextView tvName = holder.getView(R.id.tv_name);
            TextView tvTime = holder.getView(R.id.tv_time);
            TextView tvVolum = holder.getView(R.id.tv_volum);
            TextView tvFormula = holder.getView(R.id.tv_formula);
            TextView tvMode = holder.getView(R.id.tv_mode);
            TextView tvReason = holder.getView(R.id.tv_reason);
            TextView tvIrr = holder.getView(R.id.tv_irr);
            // For model 4 or 6 the irrigation label text changes; both comparisons are evaluated
            // because of the single |.
            if (MyApplication.dvModel == 6 | MyApplication.dvModel == 4) {
                tvIrr.setText(R.string.qshuifei);
            }
            Context context = FIProgramRecordFragment.this.getContext();
            // Running rows are green and finished rows black, applied to all six text fields.
            if (item.isRuning()) {
                tvName.setTextColor(context.getColor(R.color.c_green));
                tvTime.setTextColor(FIProgramRecordFragment.this.getContext().getColor(R.color.c_green));
                tvVolum.setTextColor(FIProgramRecordFragment.this.getContext().getColor(R.color.c_green));
                tvFormula.setTextColor(FIProgramRecordFragment.this.getContext().getColor(R.color.c_green));
                tvMode.setTextColor(FIProgramRecordFragment.this.getContext().getColor(R.color.c_green));
                tvReason.setTextColor(FIProgramRecordFragment.this.getContext().getColor(R.color.c_green));
            } else {
                tvName.setTextColor(context.getColor(R.color.wordBlack));
                tvTime.setTextColor(FIProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
                tvVolum.setTextColor(FIProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
                tvFormula.setTextColor(FIProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
                tvMode.setTextColor(FIProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));
                tvReason.setTextColor(FIProgramRecordFragment.this.getContext().getColor(R.color.wordBlack));

            }
            String startTime = item.getStartTime();
            // "----" marks a missing time and is shown as is; otherwise only the time of day is
            // kept.
            if (!startTime.equals("----")) {
                startTime = DateUtils.formatParsedDate(startTime, "yyyy.MM.dd HH:mm:ss", "HH:mm:ss");
            }
            String stopTime = item.getStopTime();
            if (!stopTime.equals("----")) {
                stopTime = DateUtils.formatParsedDate(stopTime, "yyyy.MM.dd HH:mm:ss", "HH:mm:ss");
            }
            // A running row with no stop yet shows, for example, "08:00:00-----".
            String timeStr = startTime + "-" + stopTime;
            tvTime.setText(timeStr);
            tvName.setText(item.getName());
            float volum = Float.parseFloat(item.getVolum());
            // Zero volume shows "--" instead of "0m³".
            if (volum == 0f) {
                tvVolum.setText("--");
            } else {
                tvVolum.setText(NumberFormatter.format(volum) + "m³");
            }

            // FID -1 shows the R.string.w text. Finished rows show FID plus one and running rows
            // show it as is, so FID 2 reads "3" in history and "2" while running.
            if (item.getFID() == -1) {
                tvFormula.setText(R.string.w);
            } else if (item.isRuning()) {
                tvFormula.setText("" + item.getFID());
            } else {
                tvFormula.setText("" + (item.getFID() + 1));
            }
            // Below version 2 the mode comes from the modeNames array by index; from version 2 on
            // it comes from the modelNames map.
            if (recordTopic != null) {
                if (VersionParser.parseVersionNumber(recordTopic.getVS()) < 2) {
                    tvMode.setText(modeNames[item.getModel()]);
                }
                if (VersionParser.parseVersionNumber(recordTopic.getVS()) >= 2) {
                    tvMode.setText(modelNames.get(item.getModel()));
                }
            } else {
                Timber.e("获取版本号失败getIrriRecordTopic==null");
            }
            // A running row with no stop time reads R.string.yxz. A running row with a stop time
            // uses reasonNames, and a finished row uses finishReasonNames, both indexed by SC.
            if (item.isRuning()) {
                if (item.getStopTime().equals("----")) {
                    tvReason.setText(R.string.yxz);
                } else {
                    tvReason.setText(reasonNames[item.getSC()]);
                }
            } else {
                tvReason.setText(finishReasonNames[item.getSC()]);
            }
            holder.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row with FID -1 and no valve has no detail to open, so only a toast is
                    // shown.
                    if (item.getFID() == -1 && !item.isHasValve()) {
                        FIProgramRecordFragment fragment = FIProgramRecordFragment.this;
                        fragment.showToast(fragment.getString(R.string.gjlmyxq));
                        return;
                    }
                    // The detail screen gets the record with type 0 for history and type 3 for a
                    // running program.
                    if (!item.isRuning()) {
                        ARouter.getInstance().build("/device/FIProgramRecordDetailActivity")
                                .withObject("irriBean", item)
                                .withString("title", item.getName())
                                .withInt("type", 0)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/device/FIProgramRecordDetailActivity")
                                .withString("title", item.getName())
                                .withObject("irriBean", item)
                                .withInt("type", 3)
                                .navigation();
                    }
                }
            });
        }
    }

    /**
     * Asks for the "Sys" status; replies are accepted as either getStatusTopic or statusTopic. No
     * timeout or indicator is used, since refreshTimer repeats the request anyway.
     */
    public final void requestStatus() {
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setData("Sys");
        basePublishStr.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    /**
     * Version 0 or below keeps the seven-name list. Version 1 or above uses ten names, with three
     * entries inserted at 4 to 6, so model 4 changes from cfgdsqd to fi_fsljqd. Only versions
     * below 2 read this array.
     */
    public final void updateModeNames(String version) {
        if (VersionParser.parseVersionNumber(version) <= 0) {
            modeNames = new String[]{
                    getString(R.string.sdqd),//0,
                    getString(R.string.dsqd),//1,
                    getString(R.string.trsdqd),//2,
                    getString(R.string.gzqdqd),//3,
                    getString(R.string.cfgdsqd),//4,
                    getString(R.string.cfgdywqd),//5,
                    getString(R.string.ljqd),//6,
            };
        }
        if (VersionParser.parseVersionNumber(version) >= 1) {
            modeNames = new String[]{
                    getString(R.string.sdqd),//0,
                    getString(R.string.dsqd),//1,
                    getString(R.string.trsdqd),//2,
                    getString(R.string.gzqdqd),//3,
                    getString(R.string.fi_fsljqd),//4,
                    getString(R.string.fi_kqwdqd),//5,
                    getString(R.string.fi_dsslqd),//6,
                    getString(R.string.cfgdsqd),//7,
                    getString(R.string.cfgdywqd),//8,
                    getString(R.string.ljqd),//9,
            };
        }
    }

}

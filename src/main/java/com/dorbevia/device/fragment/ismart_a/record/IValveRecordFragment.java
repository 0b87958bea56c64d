/*
 * Shows a valve's run records as a table or as a chart, and fetches them over MQTT. On each resume
 * it publishes a getValveTopic request. The reply arrives on the event bus and is filtered into
 * matching lists of valve names and ids. That reply then sends a getValveRecordTopic query for the
 * selected valve over the dates shown in the two date labels. The record reply refills
 * valveRecords for the adapter and rebuilds chartData for the child chart fragment. Every request
 * starts a five-second timer that dismisses the loading dialog if no reply comes.
 */
package com.dorbevia.device.fragment.ismart_a.record;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dorbevia.device.bean.ismart_a.GetValveRecordTopic;
import com.dorbevia.device.bean.ismart_a.ValveRecordTopic;
import com.dorbevia.device.bean.ismart_a.mqtt.A_GetValveTopic;
import com.dorbevia.device.bean.ismart_a.record.RecordChartBean;
import com.dorbevia.device.fragment.ismart_a.record.chart.IBaseRecordChartFragment;

import app.dialog.OkDialog;

import event2.ApiResult;

import format.NumberFormatter;

import fragment.FragmentSwitcher;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsRoot;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import gson.GsonHolder;

import picker.ChoicePickerPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

/**
 * 阀门运行记录
 */
public class IValveRecordFragment extends BaseQmttFragment {

    @BindView(R2.id.tv_zd)
    public TextView tvZd;
    @BindView(R2.id.lin_zd)
    public LinearLayout linZd;
    @BindView(R2.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R2.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R2.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R2.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    @BindView(R2.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.btn_clear)
    public Button btnClear;
    @BindView(R2.id.fragment_container2)
    public FrameLayout fragmentContainer2;
    @BindView(R2.id.iv_chart)
    public ImageView iv_chart;
    @BindView(R2.id.lin_title)
    public LinearLayout lin_title;

    //超时后取消加载框
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Fires once, 5000 ms after start(); the 1000 ms ticks do nothing. The getValveTopic and
        // clearIrriRecordTopic replies cancel the timer, while the record reply only dismisses the
        // dialog.
        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Filled in place by the record reply, followed by adapter.notifyDataSetChanged(). This is the
     * list handed to ValveAdapter in initView.
     */
    public List<ValveRecordTopic.DataBean> valveRecords = new ArrayList<>();
    /**
     * Chart points, four per run. Cleared and rebuilt on each record reply, and cleared on a clear
     * reply, then passed to chartFragment.updateData.
     */
    public List<RecordChartBean> chartData = new ArrayList<>();
    public IBaseRecordChartFragment chartFragment;
    /**
     * Default window of three days before today through today, in yyyy.MM.dd. Queries read the
     * date labels, not these fields, so picker changes are not stored here.
     */
    public String startDate, endDate;
    public ValveAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * valveNames and valveIds are filled together, so index i in both refers to the same valve.
     * selectedIndex points into both lists.
     */
    public List<String> valveNames = new ArrayList<>();
    public List<String> valveIds = new ArrayList<>();
    public int selectedIndex = 0;
    public A_GetValveTopic valveTopic;
    /**
     * False while the table is shown and true while the chart container is shown. Only the
     * iv_chart click flips it.
     */
    public boolean chartMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_valve_record_is;
    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        // Users with role 5 get no clear button. The dates set here are set again to the same
        // defaults by initView, which also builds the chart and the list.
        if (MyApplication.role == 5) {
            btnClear.setVisibility(View.GONE);
        }
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        initView();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        // Only code 305 is handled, and the payload's MsgType picks the reply type. statusTopic is
        // ignored, and other unknown types are only logged. A JSONException, including a missing
        // MsgType, is printed and the message is dropped.
        switch (eventMessage.getCode()) {
            case 305://下发数据，在这里回调
                QmttBean qmttBean = (QmttBean) eventMessage.getData();
                String json = qmttBean.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String MsgType = jsonObject.getString("MsgType");
                    switch (MsgType) {
                        case "statusTopic":
                            break;
                        default://网络返回
                            Timber.e(json);
                            if (MsgType.equals("getValveRecordTopic")) {
                                dismiss();
                                ValveRecordTopic valveRecordTopic = GsonHolder.getGson().fromJson(json, ValveRecordTopic.class);
                                valveRecords.clear();
                                // Only the first inner list of data is shown, and its DataBeans
                                // replace the previous rows.
                                valveRecords.addAll(valveRecordTopic.getData().get(0));
                                chartData.clear();
                                for (ValveRecordTopic.DataBean bean : valveRecords) {
                                    // Runs are walked from last to first. With 3 runs the index
                                    // goes 2, 1, 0, so points for the last run in the list are
                                    // appended first.
                                    for (int i = 0; i < bean.getRunInforList().size(); i++) {
                                        ValveRecordTopic.DataBean.RunInforListBean listItem = bean.getRunInforList()
                                                .get(bean.getRunInforList().size() - (i + 1));
                                        // 每段运行前后各补一个相差 60 秒的零值点，日期分别取开始、结束时间的日期
                                        String[] startTimeSplit = listItem.getStartTime().split(" ");
                                        // Example: a run from 08:00:00 to 08:30:00 with volume 5
                                        // gives the points (60 s before 08:00:00, 0), (08:00:00,
                                        // 5), (08:30:00, 5) and (60 s after 08:30:00, 0). These
                                        // draw a flat-topped block that drops back to zero between
                                        // runs.
                                        int times = DateUtils.parseHmsInt(startTimeSplit[1]) - 60;
                                        String startTime1 = startTimeSplit[0] + " " +
                                                DateUtils.formatTimeOfDayInt(times);
                                        String[] endTimeSplit = listItem.getStopTime().split(" ");
                                        int times1 = DateUtils.parseHmsInt(endTimeSplit[1]) + 60;
                                        String endTime1 = endTimeSplit[0] + " " + DateUtils.formatTimeOfDayInt(times1);
                                        RecordChartBean recordChartBean = new RecordChartBean(startTime1, 0f);
                                        chartData.add(recordChartBean);
                                        recordChartBean = new RecordChartBean(listItem.getStartTime(), listItem.getVolum());
                                        chartData.add(recordChartBean);
                                        recordChartBean = new RecordChartBean(listItem.getStopTime(), listItem.getVolum());
                                        chartData.add(recordChartBean);
                                        recordChartBean = new RecordChartBean(endTime1, 0f);
                                        chartData.add(recordChartBean);
                                    }
                                }
                                // The chart fragment was built with this same chartData list in
                                // initView.
                                chartFragment.updateData(chartData);
                                adapter.notifyDataSetChanged();
                            } else if (MsgType.equals("getValveTopic")) {
                                timer.cancel();
                                dismiss();
                                valveTopic = GsonHolder.getGson().fromJson(json, A_GetValveTopic.class);
                                valveNames.clear();
                                valveIds.clear();
                                // A valve is offered only if no pump's useId equals its id and it
                                // is not the alarm valve. For example, valves A, B and C, with a
                                // pump using B and C as alarm valve, leave just A.
                                for (int i = 0; i < valveTopic.getData().getValveList().size(); i++) {
                                    boolean use = false;
                                    for (A_GetValveTopic.DataBean.PumpListBean valveListBean : valveTopic.getData().getPumpList()) {
                                        if (valveListBean.getUseId().equals(valveTopic.getData().getValveList().get(i).getId())) {
                                            use = true;
                                            break;
                                        }
                                    }
                                    if (valveTopic.getData().getValveList().get(i).getId().equals(valveTopic.getData().getAlarmValve())) {
                                        use = true;
                                    }
                                    if (!use) {
                                        valveNames.add(valveTopic.getData().getValveList().get(i).getName());
                                        valveIds.add(valveTopic.getData().getValveList().get(i).getId());
                                    }
                                }
                                // Loading the valve list chains straight into a record query for
                                // the selected valve. If every valve is filtered out, no query is
                                // sent; if selectedIndex is past the new list's end, it resets to 0.
                                if (!valveIds.isEmpty()) {
                                    if (selectedIndex >= valveIds.size()) {
                                        selectedIndex = 0;
                                    }
                                    queryRecords(valveIds.get(selectedIndex));
                                    tvZd.setText(valveNames.get(selectedIndex));
                                }
                            } else if (MsgType.equals("clearIrriRecordTopic")) {
                                timer.cancel();
                                dismiss();
                                // Clearing empties both the table rows and the chart points.
                                valveRecords.clear();
                                // Rows are notified before the chart is updated. Both lists are
                                // emptied locally on any clear reply, whatever showTips then
                                // reports.
                                adapter.notifyDataSetChanged();
                                chartData.clear();
                                chartFragment.updateData(chartData);
                                showTips(jsonObject);
                            }
                            break;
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
        // Every resume refetches the valve list, and that reply in turn refreshes the records.
        queryValveList();
    }

    public final void queryRecords(String valveId) {
        // The dates come from the labels at call time, so dates picked earlier take effect only on
        // the next query.
        queryValveRecords(valveId, tvStartTime.getText().toString(), tvEndTime.getText().toString());
    }

    public final void queryValveList() {
        // The timeout is started before the dialog is shown and the request is posted to the base
        // MQTT topic. A reply that never comes leaves the dialog up for at most five seconds.
        timer.start();
        showControl();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getValveTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    public final void queryValveRecords(String id, String startTime, String endTime) {
        timer.start();
        showLoading();
        GetValveRecordTopic getValveRecordTopic = new GetValveRecordTopic();
        GetValveRecordTopic.Data data = new GetValveRecordTopic.Data();
        List<String> strings = new ArrayList<>();
        // The valve id is sent both as a one-element valveIdList and as the single valveId field.
        strings.add(id);
        data.setValveIdList(strings);
        data.setValveId(id);
        data.setStartTime(startTime);
        data.setEndTime(endTime);
        getValveRecordTopic.setCode(0);
        getValveRecordTopic.setData(data);
        getValveRecordTopic.setMsgType("getValveRecordTopic");
        String json = JsonUtil.toJson(getValveRecordTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    public final void clearIrrigationRecord(int type) {
        timer.start();
        showControl();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        // type travels as the data field of the request; the clear button passes 1.
        basePublish.setData(type);
        basePublish.setMsgType("clearIrriRecordTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    public final void initView() {
        chartFragment = new IBaseRecordChartFragment(chartData, "阀门运行记录", 0);
        // The chart is added under the tag "ValveRecordFragment1" in fragment_container2. That
        // container stays hidden until chart mode is switched on.
        FragmentSwitcher.addFragment(getChildFragmentManager(), R.id.fragment_container2, chartFragment, "ValveRecordFragment1");
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        // The adapter and layout manager are created once here. Later record replies only change
        // valveRecords and notify the adapter.
        adapter = new ValveAdapter(getContext(), valveRecords);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    @OnClick({R2.id.lin_zd, R2.id.lin_startTime, R2.id.lin_endTime,
            R2.id.tv_search, R2.id.btn_clear, R2.id.iv_chart})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_zd) {
            // Choosing a valve only updates selectedIndex and the label. Records are not requested
            // until search is pressed.
            ChoicePickerPopup.create(getContext(), valveNames)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            selectedIndex = index;
                            tvZd.setText(valveNames.get(selectedIndex));
                        }
                    })
                    .showSelected(selectedIndex);
        } else if (id == R.id.lin_startTime) {
            // The picker opens at the date currently in the label, parsed with the same yyyy.MM.dd
            // pattern it writes back.
            final Date date1 = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String date) {
                            tvStartTime.setText(date);
                        }
                    }).showWithDate(date1);
        } else if (id == R.id.lin_endTime) {
            // The end date is chosen the same way as the start date. Nothing checks that it falls
            // after the start date.
            final Date date2 = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String date) {
                            tvEndTime.setText(date);
                        }
                    }).showWithDate(date2);
        } else if (id == R.id.tv_search) {
            // Skips the query when the valve list is empty or shorter than selectedIndex, for
            // example before the first getValveTopic reply.
            if (selectedIndex < valveIds.size()) {
                queryRecords(valveIds.get(selectedIndex));
            }
        } else if (id == R.id.btn_clear) {
            OkDialog.create(getContext(), "清空记录", "请确认是否要清空记录").setListener(new OkDialog.OkListener() {
                @Override
                public void onConfirm() {
                    // Clearing is sent only after the dialog is confirmed; cancelling sends
                    // nothing.
                    clearIrrigationRecord(1);
                }
            }).show(btnClear);
        } else if (id == R.id.iv_chart) {
            // Swaps the table for the chart container and back. The icon alternates between
            // h_table and h_chart, and the column title row is visible only with the table.
            if (!chartMode) {
                recyclerView2.setVisibility(View.GONE);
                fragmentContainer2.setVisibility(View.VISIBLE);
                iv_chart.setImageResource(R.mipmap.h_table);
                lin_title.setVisibility(View.GONE);
                chartMode = true;
            } else {
                recyclerView2.setVisibility(View.VISIBLE);
                fragmentContainer2.setVisibility(View.GONE);
                iv_chart.setImageResource(R.mipmap.h_chart);
                lin_title.setVisibility(View.VISIBLE);
                chartMode = false;
            }
        }
    }

    /**
     * Binds one row per DataBean: its date, its number of runs, the summed run time and the summed
     * volume.
     */
    public class ValveAdapter extends BaseAdapter<ValveRecordTopic.DataBean> {

        public ValveAdapter(Context context, List<ValveRecordTopic.DataBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_valve_record;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, final List<ValveRecordTopic.DataBean> data) {
            final ValveRecordTopic.DataBean dataBean = data.get(position);
            holder.setText(R.id.tv_rq, dataBean.getDate());
            holder.setText(R.id.tv_cs, dataBean.getRunInforList().size() + "次");
            int totalTime = 0;
            float totalWater = 0f;
            // Example: runs of time 600 and 1500 with volumes 2.5 and 4 give totalTime 2100,
            // formatted by formatTimeOfDayInt, and totalWater 6.5, shown with NumberFormatter plus
            // m³.
            for (ValveRecordTopic.DataBean.RunInforListBean bean : dataBean.getRunInforList()) {
                // Sums every run, e.g. times 600 + 1500 = 2100, formatted with the same
                // formatTimeOfDayInt used for the chart's second offsets.
                totalTime += bean.getTime();
                totalWater += bean.getVolum();
            }
            String date = DateUtils.formatTimeOfDayInt(totalTime);
            holder.setText(R.id.sc, date);
            holder.setText(R.id.gcl, NumberFormatter.format(totalWater) + "m³");
            holder.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The title is found by locating the row's valve id in valveIds and reading
                    // valveNames at the same index. The detail route then opens with the row bean
                    // and type 1.
                    int index = valveIds.indexOf(dataBean.getVlaveId());
                    String title = valveNames.get(index);
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/IValveRecordActivity")
                            .withObject("valveBean", dataBean)
                            .withString("title", title)
                            .withInt("type", 1)
                            .navigation();
                }
            });

        }
    }
}

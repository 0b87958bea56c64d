/*
 * Shows the run records of one valve over a date range, as a per-day table or as a chart, and
 * exchanges requests and replies with the device over MQTT. onResume asks for the valve list. The
 * getValveTopic reply filters that list, picks the valve at selectedIndex and asks for its
 * records. The getValveRecordTopic reply refills dataList for the adapter and chartList for the
 * chart fragment. Replies arrive as ApiResult events with code 305 on the "ServiceToActivity" tag,
 * and every request starts the five-second timer so the indicator is hidden even without a reply.
 */
package com.dorbevia.device.fragment.zygg.record;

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

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlzygg.GetValveRecordTopic;
import com.dorbevia.device.bean.controlzygg.ValveRecordTopic;
import com.dorbevia.device.bean.controlzygg.mqtt.GetValveTopic;
import com.dorbevia.device.bean.controlzygg.record.RecordChartBean;
import com.dorbevia.device.fragment.zygg.record.chart.BaseRecordChartFragment;

import fragment.FragmentSwitcher;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.TopicPaths14;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

import app.dialog.OkDialog;

import timber.log.Timber;

import format.NumberFormatter;

import com.alibaba.android.arouter.launcher.ARouter;

public class ValveRecordFragment extends BaseQmttFragment {

    @BindView(R2.id.tv_zd)
    TextView tvZd;
    @BindView(R2.id.lin_zd)
    LinearLayout linZd;
    @BindView(R2.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R2.id.lin_startTime)
    LinearLayout linStartTime;
    @BindView(R2.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R2.id.lin_endTime)
    LinearLayout linEndTime;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.lin_search)
    LinearLayout linSearch;
    @BindView(R2.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R2.id.btn_clear)
    Button btnClear;
    @BindView(R2.id.fragment_container2)
    FrameLayout fragmentContainer2;
    @BindView(R2.id.iv_chart)
    ImageView iv_chart;
    @BindView(R2.id.lin_title)
    LinearLayout lin_title;
    /**
     * Both start as yyyy.MM.dd strings for a range from three days back to today. Requests read
     * the dates from tvStartTime and tvEndTime instead, so picker changes never update these
     * fields.
     */
    private String startDate, endDate;

    private ValveAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Created once in initView with chartList; each later record or clear reply pushes the
     * refilled list into it through setRecords.
     */
    private BaseRecordChartFragment chartFragment;

    // Hides the loading/control indicator if no reply arrives within 5s
    private CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }

    };

    /**
     * The same list instance is handed to ValveAdapter, so it is cleared and refilled in place and
     * each change is followed by notifyDataSetChanged.
     */
    private List<ValveRecordTopic.DataBean> dataList = new ArrayList<>();
    /**
     * Holds four chart points per run, rebuilt from dataList on every record reply and emptied on
     * a clear reply.
     */
    private List<RecordChartBean> chartList = new ArrayList<>();
    /**
     * Parallel to valveIds: index i in one list belongs to the same valve as index i in the other,
     * and selectedIndex indexes both.
     */
    private List<String> valveNames = new ArrayList<>();
    private List<String> valveIds = new ArrayList<>();
    private GetValveTopic valveTopic;


    /**
     * Kept across valve-list refreshes, and reset to 0 when a later list is shorter than this
     * index.
     */
    private int selectedIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_valve_record_is;
    }

    /**
     * Sets the default range from three days ago to today; initView runs the same assignments
     * again, so the labels end with the same values.
     */
    @Override
    public void onCreateView(View parentView, Bundle savedInstanceState) {
        Date date = new Date();
        date = DateUtils.addDays(date, -3);
        startDate = DateUtils.formatDate(date, "yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        initView();
    }

    /**
     * Adds the chart fragment to fragment_container2 under a fixed tag and binds the adapter to
     * the shared dataList, which stays empty until the first record reply.
     */
    private void initView() {
        String title = "阀门运行记录";
        chartFragment = new BaseRecordChartFragment(chartList, title, 0);
        FragmentSwitcher.addFragment(getChildFragmentManager(), R.id.fragment_container2, chartFragment, "ValveRecordFragment1");

        Date date = new Date();
        date = DateUtils.addDays(date, -3);
        startDate = DateUtils.formatDate(date, "yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);

        adapter = new ValveAdapter(getContext(), dataList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);
    }

    /**
     * Only code 305 is handled. MsgType picks the branch, statusTopic messages are dropped without
     * logging, and JSON that lacks MsgType or fails to parse only prints a stack trace.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305:
                // The event data must be a QmttBean carrying the raw JSON text, or this cast
                // throws.
                QmttBean bean = (QmttBean) event.getData();
                String json = bean.getJson();
                try {
                    JSONObject object = new JSONObject(json);
                    String MsgType = object.getString("MsgType");
                    if (!MsgType.equals("statusTopic")) {
                        Timber.e(json);
                        if (MsgType.equals("getValveRecordTopic")) {
                            dismiss();
                            // The reply's data is a list of groups, each of which is a list of
                            // per-day records.
                            ValveRecordTopic valveRecordTopic = GsonHolder.getGson().fromJson(json, ValveRecordTopic.class);
                            dataList.clear();
                            // Only the first group in the reply's data is shown. An empty data
                            // array leaves the list empty.
                            if (!valveRecordTopic.getData().isEmpty()) {
                                dataList.addAll(valveRecordTopic.getData().get(0));
                            }
                            chartList.clear();
                            // Each run becomes a rectangle on the chart: zero one minute before
                            // the start, the run's volume from start to stop, and zero again one
                            // minute after the stop.
                            for (ValveRecordTopic.DataBean dayRecord : dataList) {
                                for (int i = 0; i < dayRecord.getRunInforList().size(); i++) {
                                    // Runs are read from the end of each day's list back to its
                                    // start, so their points are added in reverse list order.
                                    ValveRecordTopic.DataBean.RunInforListBean runInforListBean = dayRecord.getRunInforList().get(dayRecord.getRunInforList().size() - (i + 1));
                                    // Each time is split on a space into a date part and a
                                    // time-of-day part, and index 1 must exist. For example,
                                    // 08:30:00 parses to 30600 seconds and becomes 30540 after the
                                    // shift, one minute earlier, which is formatted and prefixed
                                    // with the same date part.
                                    String[] startStrs = runInforListBean.getStartTime().split(" ");
                                    int startSecond = DateUtils.parseHmsInt(startStrs[1]) - 60;
                                    String starTime = DateUtils.formatTimeOfDayInt(startSecond);
                                    starTime = startStrs[0] + " " + starTime;
                                    String[] endStrs = runInforListBean.getStopTime().split(" ");
                                    // Mirrors the start shift, adding 60 seconds instead of
                                    // removing them.
                                    int endSecond = DateUtils.parseHmsInt(endStrs[1]) + 60;
                                    String endTime = DateUtils.formatTimeOfDayInt(endSecond);
                                    // The end pad point takes its date from the stop time.
                                    endTime = endStrs[0] + " " + endTime;
                                    // Points are added in the order zero, volume at start, volume
                                    // at stop, zero.
                                    chartList.add(new RecordChartBean(starTime, 0F));
                                    chartList.add(new RecordChartBean(runInforListBean.getStartTime(), runInforListBean.getVolum()));
                                    chartList.add(new RecordChartBean(runInforListBean.getStopTime(), runInforListBean.getVolum()));
                                    chartList.add(new RecordChartBean(endTime, 0F));
                                }
                            }
                            chartFragment.setRecords(chartList);
                            adapter.notifyDataSetChanged();
                        } else if (MsgType.equals("getValveTopic")) {
                            // The valve list reply cancels the timer before hiding the indicator,
                            // so the countdown cannot fire another dismiss later.
                            timer.cancel();
                            dismiss();
                            valveTopic = GsonHolder.getGson().fromJson(json, GetValveTopic.class);
                            valveNames.clear();
                            valveIds.clear();
                            // A valve is offered only if no pump's useId equals its id and its id
                            // differs from the alarm valve. Names and ids are appended together,
                            // so the two lists stay aligned.
                            for (int i = 0; i < valveTopic.getData().getValveList().size(); i++) {
                                boolean canCotain = false;
                                for (int j = 0; j < valveTopic.getData().getPumpList().size(); j++) {
                                    if (valveTopic.getData().getPumpList().get(j).getUseId().equals(valveTopic.getData().getValveList().get(i).getId())) {
                                        canCotain = true;
                                        break;
                                    }
                                }
                                if (valveTopic.getData().getValveList().get(i).getId().equals(valveTopic.getData().getAlarmValve()))
                                    canCotain = true;
                                if (!canCotain) {
                                    valveNames.add(valveTopic.getData().getValveList().get(i).getName());
                                    valveIds.add(valveTopic.getData().getValveList().get(i).getId());
                                }
                            }
                            // The selection falls back to the first valve if the list shrank, and
                            // nothing is queried when every valve was filtered out.
                            if (selectedIndex >= valveIds.size()) {
                                selectedIndex = 0;
                            }
                            // Every valve list reply triggers a record query for the current
                            // selection, using the dates shown in the labels.
                            if (!valveIds.isEmpty()) {
                                String valveId = valveIds.get(selectedIndex);
                                requestRecordForValve(valveId);
//            设置名称
                                tvZd.setText(valveNames.get(selectedIndex));
                            }
                        } else if (MsgType.equals("clearIrriRecordTopic")) {
                            // The clear reply empties the table and the chart locally and shows a
                            // tip built from the reply object. No new record query is sent here.
                            timer.cancel();
                            dismiss();
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            chartList.clear();
                            chartFragment.setRecords(chartList);
                            showTips(object);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Runs on every resume, and the reply in turn queries the records of the selected valve again.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestValveList();
    }

    /**
     * 查询阀门list
     */
    private void requestValveList() {
        timer.start();
        showControl();
        BasePublish os = new BasePublish();
        os.setCode(0);
        os.setData(0);
        os.setMsgType("getValveTopic");
        String json = JsonUtil.toJson(os);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }

    /**
     * 查询阀门运行记录
     */
    private void requestRecordForValve(String vlaveId) {
        requestValveRecord(vlaveId, tvStartTime.getText().toString(), tvEndTime.getText().toString());
    }

    /**
     * 查询阀门运行记录
     */
    private void requestValveRecord(String vlaveId, String startTime, String endTime) {
        timer.start();
        showLoading();
        GetValveRecordTopic os = new GetValveRecordTopic();
        GetValveRecordTopic.Data data = new GetValveRecordTopic.Data();
        List<String> ids = new ArrayList<>();
        ids.add(vlaveId);
        data.setValveIdList(ids);
        data.setValveId(vlaveId);
        data.setStartTime(startTime);
        data.setEndTime(endTime);

        os.setCode(0);
        os.setData(data);
        os.setMsgType("getValveRecordTopic");
        String json = JsonUtil.toJson(os);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }

    /**
     * 清空阀门运行记录
     */
    private void requestClearRecord(int type) {
        timer.start();
        showControl();
        BasePublish os = new BasePublish();
        os.setCode(0);
        os.setData(type);
        os.setMsgType("clearIrriRecordTopic");
        String json = JsonUtil.toJson(os);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }


    /**
     * Changing the valve or a date only updates the labels. A query goes out only when the search
     * text is tapped.
     */
    @OnClick({R2.id.lin_zd, R2.id.lin_startTime, R2.id.lin_endTime, R2.id.tv_search, R2.id.btn_clear, R2.id.iv_chart})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_zd) {
            // The picker lists valveNames and opens at the current selection. Choosing an entry
            // updates selectedIndex and the label only.
            ChoicePickerPopup.create(getContext(), valveNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    selectedIndex = index;
                    tvZd.setText(valveNames.get(selectedIndex));
                }
            }).showSelected(selectedIndex);

        } else if (id == R.id.lin_startTime) {
            // The picker opens at the date shown in the label, parsed with the same yyyy.MM.dd
            // pattern the picker is created with.
            String startTime = tvStartTime.getText().toString().trim();
            Date startDate = DateUtils.parseDate(startTime, "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd",
                    true, true,
                    true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            tvStartTime.setText(time);
                        }
                    })
                    .showWithDate(startDate);

        } else if (id == R.id.lin_endTime) {
            String endTime = tvEndTime.getText().toString().trim();
            // This local named startDate holds the end label's date and shadows the field of the
            // same name.
            Date startDate = DateUtils.parseDate(endTime, "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd",
                    true, true,
                    true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            tvEndTime.setText(time);
                        }
                    })
                    .showWithDate(startDate);

        } else if (id == R.id.tv_search) {
//            搜索记录
            if (selectedIndex < valveIds.size()) {
                String valveId = valveIds.get(selectedIndex);
                requestRecordForValve(valveId);
            }
        } else if (id == R.id.btn_clear) {
//            清空
            OkDialog.create(getContext(), "清空记录", "请确认是否要清空记录").setListener(new OkDialog.OkListener() {
                @Override
                public void onConfirm() {
                    requestClearRecord(1);
                }
            }).show(btnClear);

        } else if (id == R.id.iv_chart) {
            toggleChart();
        }
    }


    /**
     * False while the table is visible; toggleChart flips it together with the views.
     */
    private boolean chartShown = false;

    /**
     * Swaps table and chart. In chart mode the recycler view and the header row are hidden, the
     * container is shown, and the icon switches to the table image so the next tap switches back.
     */
    private void toggleChart() {
        if (!chartShown) {
            recyclerView2.setVisibility(View.GONE);
            fragmentContainer2.setVisibility(View.VISIBLE);
            iv_chart.setImageResource(R.mipmap.h_table);
            lin_title.setVisibility(View.GONE);
            chartShown = true;
        } else {
            recyclerView2.setVisibility(View.VISIBLE);
            fragmentContainer2.setVisibility(View.GONE);
            iv_chart.setImageResource(R.mipmap.h_chart);
            lin_title.setVisibility(View.VISIBLE);

            chartShown = false;
        }
    }

    /**
     * Binds one row per day record from the shared dataList.
     */
    class ValveAdapter extends BaseAdapter<ValveRecordTopic.DataBean> {

        public ValveAdapter(Context context, List<ValveRecordTopic.DataBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_valve_record;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<ValveRecordTopic.DataBean> list) {
            ValveRecordTopic.DataBean dataBean = list.get(position);
            holder.setText(R.id.tv_rq, dataBean.getDate());
            // The count is the number of runs recorded for that day.
            holder.setText(R.id.tv_cs, dataBean.getRunInforList().size() + "次");
            // Run times are summed in seconds before formatting. For example, runs of 600 s and
            // 900 s give 1500 s, which formatTimeOfDayInt renders as 25 minutes.
            int sc = 0;
            float gcl = 0;
            for (ValveRecordTopic.DataBean.RunInforListBean infoBean : dataBean.getRunInforList()) {
                sc = sc + infoBean.getTime();
                // Volume is summed as a float and formatted by NumberFormatter with a cubic-metre
                // suffix.
                gcl = gcl + infoBean.getVolum();
            }
            String scString = DateUtils.formatTimeOfDayInt(sc);
            holder.setText(R.id.sc, scString);
            holder.setText(R.id.gcl, NumberFormatter.format(gcl) + "m³");
            holder.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's valve id is looked up in the filtered id list to find the title.
                    // The detail screen gets the whole day record, that title and type 1 through
                    // the /device/ValveRecordActivity route.
                    int index = valveIds.indexOf(dataBean.getVlaveId());
                    String title = valveNames.get(index);
                    ARouter
                            .getInstance()
                            .build("/device/ValveRecordActivity")
                            .withObject("valveBean", dataBean)
                            .withString("title", title)
                            .withInt("type", 1)
                            .navigation();
                }
            });
        }
    }
}

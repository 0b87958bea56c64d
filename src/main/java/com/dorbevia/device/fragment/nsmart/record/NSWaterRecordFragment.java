/*
 * Shows one device's water-flow records for a date range, either as a list with one row per day or
 * as a chart, and lets the user clear them, talking to the device over MQTT. requestFlowRecords
 * builds a request from startDate, endDate, pumpId and typeIndex and publishes it on resume, on
 * search and after each picker choice. The reply comes back on the event bus in onEventBusMessage,
 * which refills the shared flowRecords and chartData lists, passes them to the adapter and the
 * chart child fragment, and recomputes the total. A five-second timer started with each request
 * calls dismiss() if no reply cancels it first. initView must run before any reply is handled,
 * because the handler uses the adapter and the chart fragment that initView creates.
 */
package com.dorbevia.device.fragment.nsmart.record;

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
import com.base.ui.Fragment.base.BaseFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.nsmart.NSFlowRecord;
import com.dorbevia.device.bean.nsmart.NSGetFlowRecordTopic;
import com.dorbevia.device.bean.nsmart.NSRecordChartBean;
import com.dorbevia.device.bean.nsmart.NsGetOperatParmTopic;
import com.dorbevia.device.fragment.nsmart.record.chart.NSBaseRecordChartFragment;

import event2.ApiResult;
import fragment.FragmentSwitcher;
import format.NumberFormatter;
import json.JsonUtil;
import gson.GsonHolder;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths17;
import picker.ChoicePickerPopup;
import picker.TimePickerWithDate;
import com.alibaba.android.arouter.launcher.ARouter;
import app.dialog.OkDialog;
import app.util2.DateUtils;
import user.UserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * NSWaterRecordFragment_ViewBinding fills the view fields and sends clicks from the seven
 * clickable views to onViewClicked.
 */
public class NSWaterRecordFragment extends BaseQmttFragment {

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
    @BindView(R2.id.tv_zj)
    public TextView tvZj;
    @BindView(R2.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R2.id.tv_type)
    public TextView tvType;
    @BindView(R2.id.lin_type)
    public LinearLayout linType;
    @BindView(R2.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R2.id.btn_clear)
    public Button btnClear;
    @BindView(R2.id.fragment_container3)
    public FrameLayout fragmentContainer3;
    @BindView(R2.id.iv_chart)
    public ImageView iv_chart;
    @BindView(R2.id.lin_title)
    public LinearLayout lin_title;
    /**
     * Holds a reference to flowRecords itself, so that list must be changed in place
     * (clear/addAll) and never replaced, or notifyDataSetChanged would not show the new rows.
     */
    public WaterAdapter waterAdapter;

    public LinearLayoutManager layoutManager;

    /**
     * Range bounds in yyyy.MM.dd form, sent unchanged in the request; only the date pickers change
     * them, and they are not read back from the text views.
     */
    public String startDate;
    public String endDate;

    /**
     * Created in initView with chartData; each reply passes it the rebuilt chartData through
     * updateRecords.
     */
    public NSBaseRecordChartFragment baseRecordChartFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_water_record_ns;
    }


    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.appPath());
        // The default range runs from three days back to today; for example, on day 10 of a month
        // the range starts on day 7.
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        // typeIndex starts at 0, so the first option is shown and type 1 is requested.
        tvType.setText(typeOptions[typeIndex]);

        // initView runs before loadOperatParm and before onResume's first request, so the adapter
        // and chart fragment exist when a reply arrives.
        initView();
        loadOperatParm();
    }


    public final void initView() {
        // The chart fragment gets the same chartData list that the reply handler rebuilds; the tag
        // lets the child fragment manager find it again.
        baseRecordChartFragment = new NSBaseRecordChartFragment(chartData, "", 0);
        FragmentSwitcher.addFragment(getChildFragmentManager(), R.id.fragment_container3, baseRecordChartFragment, "WaterRecordFragment1");


        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);

        waterAdapter = new WaterAdapter(getContext(), flowRecords);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(waterAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment becomes visible it asks the device again with the current
        // filters.
        requestFlowRecords();
    }

    /**
     * Serves only as a timeout: ticks are ignored, and after 5000 ms dismiss() runs unless a reply
     * handler has cancelled the timer.
     */
    public CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Only results with code 305 are handled, and their data is cast to QmttBean.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String json = qmttBean.getJson();
            String topic = qmttBean.getTopic();
            // The device number is the third '/'-separated topic segment (a/b/D1/c gives D1), so
            // the topic needs at least three segments; messages for any other device return here.
            String[] strings = topic.split("/");
            String deviceNum = strings[2];
            if (!deviceNum.equals(MyApplication.deviceNum)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // Status messages return before the log call, so only the other message types are
                // logged.
                if (msgType.equals("statusTopic")) {
                    return;
                }
                Timber.e(json);


                if (msgType.equals("getFlowRecordTopic")) {
                    // A reply has arrived, so the timeout is cancelled and dismiss() runs before
                    // parsing.
                    timer.cancel();
                    dismiss();
                    NSGetFlowRecordTopic topic1 = GsonHolder.getGson().fromJson(json, NSGetFlowRecordTopic.class);

                    // Cleared and refilled in place because the adapter holds this same list.
                    flowRecords.clear();
                    flowRecords.addAll(topic1.getData());
                    waterAdapter.notifyDataSetChanged();
                    chartData.clear();

                    // Each run of each day becomes four chart points: zero before the start, the
                    // run's volume at start and at stop, and zero after the stop.
                    for (NSGetFlowRecordTopic.DataBean dataBean : flowRecords) {
                        for (int i = 0; i < dataBean.getFlowInforList().size(); i++) {
                            NSGetFlowRecordTopic.DataBean.FlowInforListBean bean = dataBean.getFlowInforList().get(i);


                            String startTime = bean.getStartTime();

                            // Start and stop strings must be 'date time' separated by one space;
                            // index 0 is the date part and index 1 the clock part.
                            String[] strings2 = startTime.split(" ");

                            String time1 = strings2[1];


                            String hms = strings2[0];

                            int stime1 = DateUtils.parseHmsInt(time1); // 将时分秒转为秒

                            // Shifts back one minute in seconds; for example, a clock part of
                            // 08:00:00 gives 28800 - 60 = 28740, which is formatted back to a time
                            // of day and joined to the start's date part.
                            int last36Minute = stime1 - 60 * 1;

                            String hms36 = DateUtils.formatTimeOfDayInt(last36Minute);

                            String s_time = hms + " " + hms36;

                            String stopTime = bean.getStopTime();
                            String[] string21 = stopTime.split(" ");
                            String time2 = string21[1];

                            int stime2 = DateUtils.parseHmsInt(time2); // 将时分秒转为秒

                            // The same shift forward; for example, 08:30:00 gives 30600 + 60 =
                            // 30660, and the date part comes from the stop time.
                            int next36Minute = stime2 + 60 * 1;

                            String hms360 = DateUtils.formatTimeOfDayInt(next36Minute);

                            String e_time = string21[0] + " " + hms360;

                            // zero points one minute before the start and after the stop frame each run
                            chartData.add(new NSRecordChartBean(s_time, 0f));
                            chartData.add(new NSRecordChartBean(bean.getStartTime(), Float.parseFloat(bean.getVolum())));
                            chartData.add(new NSRecordChartBean(bean.getStopTime(), Float.parseFloat(bean.getVolum())));
                            chartData.add(new NSRecordChartBean(e_time, 0f));
                        }
                    }


                    // Passed once, after every point has been added.
                    baseRecordChartFragment.updateRecords(chartData);


                    // Total volume over every run of every day, using the same parsed volumes that
                    // are plotted; for example, two days with runs of 1.5 and 2 and one run of 3
                    // total 6.5.
                    float zj = 0;
                    for (int i = 0; i < topic1.getData().size(); i++) {
                        NSGetFlowRecordTopic.DataBean dataBean = topic1.getData().get(i);
                        float zj1 = 0;
                        for (int j = 0; j < dataBean.getFlowInforList().size(); j++) {
                            float v = Float.parseFloat(dataBean.getFlowInforList().get(j).getVolum());
                            zj1 = zj1 + v;
                        }
                        zj = zj + zj1;
                    }

                    tvZj.setText(NumberFormatter.format(zj) + "");
                } else if (msgType.equals("clearIrriRecordTopic")) {
                    timer.cancel();
                    dismiss();
                    flowRecords.clear();
                    waterAdapter.notifyDataSetChanged();
                    chartData.clear();
                    baseRecordChartFragment.updateRecords(chartData);
                    tvZj.setText(NumberFormatter.format(0f) + "");
                    showTips(jsonObject);
                }


            } catch (JSONException e) {
                // A message whose JSON or MsgType cannot be read is printed as a stack trace and
                // otherwise ignored.
                e.printStackTrace();
            }
        }
    }

    @OnClick({R2.id.lin_zd, R2.id.lin_startTime, R2.id.lin_endTime, R2.id.tv_search, R2.id.btn_clear, R2.id.iv_chart, R2.id.lin_type})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Station picker: the popup opens on the current pumpId, and choosing an entry sets pumpId
        // and requests again.
        if (id == R.id.lin_zd) {
            ChoicePickerPopup.create(getContext(), tankNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int i) {
                    pumpId = i;
                    tvZd.setText(tankNames.get(i));
                    requestFlowRecords();
                }
            }).showSelected(pumpId);
        } else if (id == R.id.lin_startTime) {
            // The picker opens on the date currently shown; picking only updates startDate and the
            // label, and nothing is requested until search is tapped. The end-date branch below
            // works the same way for endDate.
            Date date = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd",
                            true, true, true, false,
                            false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String date) {
                            startDate = date;
                            tvStartTime.setText(startDate);
                        }
                    }).showWithDate(date);
        } else if (id == R.id.lin_endTime) {
            Date date = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd",
                            true, true, true, false,
                            false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String date) {
                            endDate = date;
                            tvEndTime.setText(endDate);
                        }
                    }).showWithDate(date);
        } else if (id == R.id.tv_search) {
            requestFlowRecords();
        } else if (id == R.id.btn_clear) {
            // Clearing needs confirmation, and the clear request carries 2 as its id, whatever the
            // station picker holds.
            OkDialog.create(getContext(), "", "请确认是否要清空记录")
                    .setListener(new OkDialog.OkListener() {
                        @Override
                        public void onConfirm() {
                            sendClearRecord(2);
                        }
                    }).show(btnClear);


        } else if (id == R.id.iv_chart) {
            // Toggles between list and chart: the icon switches to the other mode's image, and
            // lin_title is hidden while the chart is shown.
            if (!showingChart) {
                recyclerView2.setVisibility(View.GONE);
                fragmentContainer3.setVisibility(View.VISIBLE);
                iv_chart.setImageResource(R.mipmap.h_table);
                lin_title.setVisibility(View.GONE);
                showingChart = true;
            } else {
                recyclerView2.setVisibility(View.VISIBLE);
                fragmentContainer3.setVisibility(View.GONE);
                iv_chart.setImageResource(R.mipmap.h_chart);
                lin_title.setVisibility(View.VISIBLE);
                showingChart = false;
            }
        } else if (id == R.id.lin_type) {
            // Type picker over typeOptions; choosing an entry requests again with type typeIndex +
            // 1.
            ChoicePickerPopup.create(getContext(), Arrays.asList(typeOptions)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int i) {
                    typeIndex = i;
                    tvType.setText(typeOptions[i]);
                    requestFlowRecords();
                }
            }).showSelected(typeIndex);
        }
    }


    /**
     * Publishes a clear request for the given id and starts the same timeout a fetch uses; the
     * result returns as clearIrriRecordTopic in onEventBusMessage.
     */
    public final void sendClearRecord(int pumpId) {
        timer.start();
        // Uses showControl rather than showLoading; the timer and the clear handler end it with
        // dismiss().
        showControl();
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(pumpId);
        publish.setMsgType("clearIrriRecordTopic");
        String data = JsonUtil.toJson(publish);

        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), data);
    }


    /**
     * Renders one row per day from flowRecords; tapping a row opens that day's detail screen with
     * its DataBean passed as "waterBean".
     */
    public class WaterAdapter extends BaseAdapter<NSGetFlowRecordTopic.DataBean> {

        public WaterAdapter(Context context, List<NSGetFlowRecordTopic.DataBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_water_record_ds;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<NSGetFlowRecordTopic.DataBean> data) {
            NSGetFlowRecordTopic.DataBean dataBean = data.get(position);
            holder.setText(R.id.tv_rq, dataBean.getDate());
            // The run count is the size of that day's flow list.
            holder.setText(R.id.tv_cs, dataBean.getFlowInforList().size() + "");

            // sc sums each run's getTime and is formatted with formatTimeOfDayInt, the same call
            // that turns the chart's second counts into times; gcl sums the volumes, so runs of
            // 1.5 and 2 give 3.5.
            int sc = 0;
            float gcl = 0;
            for (int i = 0; i < dataBean.getFlowInforList().size(); i++) {
                sc += dataBean.getFlowInforList().get(i).getTime();
                gcl += Float.parseFloat(dataBean.getFlowInforList().get(i).getVolum());
            }

            String hms = DateUtils.formatTimeOfDayInt(sc);

            holder.setText(R.id.sc, hms);
            holder.setText(R.id.gcl, NumberFormatter.format(gcl) + "");

            // The listener is replaced on every bind and captures that position's dataBean, so a
            // recycled row always opens the day it currently shows.
            holder.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timber.e(dataBean.getFlowInforList().size() + "");
                    ARouter.getInstance().build("/device/NSProgramRecordDetailActivity").withObject("waterBean", dataBean).withString("title", "").navigation();
                }
            });
        }

    }

    public NsGetOperatParmTopic operatParmConfig;

    /**
     * Reads operating parameters from the device cache; a null or empty cache leaves
     * operatParmConfig unchanged, so on a first load it stays null and the station picker has no
     * entries.
     */
    public final void loadOperatParm() {
        String nsGetOperatparm = UserManager.getInstance(getContext()).getDeviceCache().getOperatParmJson();
        if (nsGetOperatparm != null && !nsGetOperatparm.equals("")) {
            BaseFragment.showLog(nsGetOperatparm);
            operatParmConfig = JsonUtil.fromJson(nsGetOperatparm, NsGetOperatParmTopic.class);
        }
        if (operatParmConfig != null) {
            // tankNames is rebuilt with one entry, and tvZd shows the entry at pumpId, which is 0
            // unless a station was picked earlier.
            tankCount = operatParmConfig.getData().getStorageTankCfg().getSTCNT();
            tankNames.clear();
            tankNames.add("");
            tvZd.setText(tankNames.get(pumpId));
        }
    }

    /**
     * Indexed by typeIndex; the request sends index + 1, so the two options map to types 1 and 2.
     */
    public String[] typeOptions = new String[]{"", ""};


    public List<NSGetFlowRecordTopic.DataBean> flowRecords = new ArrayList<>();
    /**
     * The station id sent in requests, and also the index into tankNames used by the picker.
     */
    public int pumpId = 0;

    public List<NSRecordChartBean> chartData = new ArrayList<>();

    public List<String> groupNames = new ArrayList<>();
    public List<String> tankNames = new ArrayList<>();

    public int tankCount = 0;
    /**
     * false while the list is shown; the chart icon flips it.
     */
    public boolean showingChart = false;
    public int typeIndex = 0;

    /**
     * Publishes a flow-record request for startDate to endDate, pumpId and type typeIndex + 1; the
     * getFlowRecordTopic branch of onEventBusMessage handles the reply.
     */
    public final void requestFlowRecords() {
        timer.start();
        showLoading();
        NSFlowRecord flowRecord = new NSFlowRecord();
        flowRecord.setMsgType("getFlowRecordTopic");
        flowRecord.setCode(0);
        NSFlowRecord.DataBean dataBean = new NSFlowRecord.DataBean();
        dataBean.setStartTime(startDate);
        dataBean.setEndTime(endDate);
        dataBean.setPumpId(pumpId);
        dataBean.setType(typeIndex + 1);
        flowRecord.setData(dataBean);
        String recordData = JsonUtil.toJson(flowRecord);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), recordData);
    }
}

/*
 * Shows flow records for a selectable entry and date range, both as a per-day list and as a chart,
 * by exchanging JSON messages with the device over MQTT. On resume it asks for operating
 * parameters. That reply rebuilds the entry options and then sends the flow record request, whose
 * reply refills the shared flowRecords and chartData lists and the total text. Each outgoing
 * request starts a five-second timer whose expiry dismisses the progress view, and each reply of a
 * handled type cancels it. Replies arrive through an event bus subscriber and are told apart only
 * by their MsgType field, not by which request they answer.
 */
package com.dorbevia.device.fragment.fismart.record;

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
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlzygg.mqtt.GetFlowRecord;
import com.dorbevia.device.bean.fismart.FIGetFlowRecordTopic;
import com.dorbevia.device.bean.fismart.FIRecordChartBean;
import com.dorbevia.device.bean.fismart.GetOperatParmTopic;
import com.dorbevia.device.fragment.fismart.record.chart.FIBaseRecordChartFragment;

import fragment.FragmentSwitcher;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import gson.GsonHolder;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import event2.ApiResult;

import timber.log.Timber;

import app.util2.DateUtils;

import format.NumberFormatter;

import com.alibaba.android.arouter.launcher.ARouter;

import app.dialog.OkDialog;

import picker.ChoicePickerPopup;
import picker.TimePickerWithDate;

/**
 * Lists, chart data and the selected entry live in fields that outlast each request, so every
 * reply replaces their contents in place instead of creating new objects.
 */
public class FIWaterRecordFragment extends BaseQmttFragment {


    /**
     * These view fields are filled in by FIWaterRecordFragment_ViewBinding and set back to null by
     * its unbind, so code that touches them must run while the binding is in place.
     */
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
     * Set when the screen opens and when a date is picked, but the requests read the date text
     * views rather than these fields, so the fields only mirror that text.
     */
    public String startDate;
    public String endDate;

    public WaterAdapter waterAdapter = null;
    public LinearLayoutManager layoutManager = null;

    /**
     * Acts as a five-second timeout: each request method starts it, and each handled reply and
     * onPause cancel it. If it runs out, onFinish dismisses the progress view; onTick does
     * nothing.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Rows for the list. The adapter is built with this same list object, so replies clear and
     * refill it and then notify the adapter.
     */
    public List<FIGetFlowRecordTopic.DataBean> flowRecords = new ArrayList<>();
    /**
     * Index into tankOptions of the selected entry, also sent as pumpId in flow record requests; 0
     * is the first option.
     */
    public int pumpId = 0;
    public FIBaseRecordChartFragment chartFragment;
    /**
     * Chart points, given to the chart fragment when it is created and passed again through
     * refreshData after every change.
     */
    public List<FIRecordChartBean> chartData = new ArrayList<>();
    public List<String> optionNames = new ArrayList<>();
    /**
     * Picker entries, rebuilt from each operating parameter reply: one leading entry, one entry
     * per tank, then one trailing entry.
     */
    public List<String> tankOptions = new ArrayList<>();

    /**
     * Tank count from the last operating parameter reply; it sets how many numbered entries
     * tankOptions gets.
     */
    public int tankCount = 0;
    public int spareCount = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_water_record;
    }


    /**
     * True while the chart is shown instead of the list; only the chart icon flips it.
     */
    public boolean isChart = false;

    @Override
    public void onCreateView(View contentView, Bundle savedInstanceState) {
        // When MyApplication.role is 5 the clear button is hidden, so no clear request can start
        // from this screen.
        if (MyApplication.role == 5) {
            btnClear.setVisibility(View.GONE);
        }

        // Drops the appPath subscription when the view is created; all requests below go out on
        // basePath instead.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.appPath());

        // The default range runs from three days before today up to today, both as yyyy.MM.dd
        // text; initView sets the same values again.
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");

        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        initView();
    }


    public final void initView() {

        // The chart fragment gets chartData by reference plus a title string, and is added to
        // fragment_container3 under the tag WaterRecordFragment1.
        chartFragment = new FIBaseRecordChartFragment(chartData, getString(R.string.llzj), 0);
        FragmentSwitcher.addFragment(getChildFragmentManager(), R.id.fragment_container3, chartFragment, "WaterRecordFragment1");

        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");

        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);


        // The adapter shares the flowRecords list, which is how later replies reach the rows.
        waterAdapter = new WaterAdapter(getContext(), flowRecords);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(waterAdapter);

    }


    /**
     * 请求流量记录
     */
    public final void requestFlowRecord() {
        // Start and end are read from the text views, so a picked date takes effect only on the
        // next request, and pumpId is the current option index. The reply comes back with MsgType
        // getFlowRecordTopic.
        countDownTimer.start();
        showControl();
        GetFlowRecord.DataBean dataBean = new GetFlowRecord.DataBean();
        dataBean.setStartTime(tvStartTime.getText().toString());
        dataBean.setEndTime(tvEndTime.getText().toString());
        dataBean.setPumpId(pumpId);

        GetFlowRecord getFlowRecord = new GetFlowRecord();
        getFlowRecord.setCode(0);
        getFlowRecord.setData(dataBean);
        getFlowRecord.setMsgType("getFlowRecordTopic");
        String json = JsonUtil.toJson(getFlowRecord);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }


    /**
     * 获得运行参数
     */
    public final void requestOperatParam() {
        // Asks for all operating parameters by sending data "All". It uses showLoading where the
        // other requests use showControl, and its reply builds the options and then requests
        // records.
        countDownTimer.start();
        showLoading();
        BasePublishStr basePublish = new BasePublishStr();
        basePublish.setCode(0);
        basePublish.setData("All");
        basePublish.setMsgType("getOperatParmTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the chain: parameters first, then records once the parameter reply
        // arrives.
        requestOperatParam();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer so its onFinish cannot call dismiss while the fragment is paused.
        countDownTimer.cancel();
    }

    @OnClick({R2.id.lin_zd, R2.id.lin_startTime, R2.id.lin_endTime, R2.id.tv_search, R2.id.btn_clear, R2.id.iv_chart})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_zd) {

            // The picker lists tankOptions with pumpId preselected. The chosen position becomes
            // pumpId and records are requested at once. Until a parameter reply arrives,
            // tankOptions is empty.
            ChoicePickerPopup.create(getContext(), tankOptions)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            pumpId = position;

                            tvZd.setText(tankOptions.get(position));
                            requestFlowRecord();
                        }
                    })
                    .showSelected(pumpId);

        } else if (id == R.id.lin_startTime) {
            // Preselects the date currently in the text view. Picking a date only updates the
            // field and the text, and nothing is requested until search is tapped.
            Date date = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String timeString) {
                            startDate = timeString;
                            tvStartTime.setText(timeString);
                        }
                    })
                    .showWithDate(date);

        } else if (id == R.id.lin_endTime) {
            // Works like the start date picker, but for the end of the range.
            Date date = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String timeString) {
                            endDate = timeString;
                            tvEndTime.setText(timeString);
                        }
                    })
                    .showWithDate(date);

        } else if (id == R.id.tv_search) {
            requestFlowRecord();

        } else if (id == R.id.btn_clear) {
            OkDialog.create(getContext(), getString(R.string.qkjl), getString(R.string.qqrsfyqkjl))
                    .setListener(new OkDialog.OkListener() {
                        @Override
                        public void onConfirm() {
                            // After confirmation the clear request is sent with 2 as its data,
                            // whatever entry is selected.
                            requestClearRecord(2);
                        }
                    })
                    .show(btnClear);
        } else if (id == R.id.iv_chart) {
            // Swaps the list and its header for the chart container and switches the icon; the
            // other branch swaps them back.
            if (!isChart) {
                recyclerView2.setVisibility(View.GONE);
                fragmentContainer3.setVisibility(View.VISIBLE);
                iv_chart.setImageResource(R.mipmap.h_table);
                lin_title.setVisibility(View.GONE);
                isChart = true;
            } else {
                recyclerView2.setVisibility(View.VISIBLE);
                fragmentContainer3.setVisibility(View.GONE);
                iv_chart.setImageResource(R.mipmap.h_chart);
                lin_title.setVisibility(View.VISIBLE);
                isChart = false;
            }
        }
    }

    /**
     * The parameter hides the pumpId field. Its value goes out as the data of a
     * clearIrriRecordTopic message, and the reply to that empties the list, the chart and the
     * total.
     */
    public final void requestClearRecord(int pumpId) {
        countDownTimer.start();
        showControl();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(pumpId);
        basePublish.setMsgType("clearIrriRecordTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    /**
     * Receives every event posted with this tag. Only code 305 is handled: its data is cast to
     * QmttBean, and its JSON must hold a MsgType string, or a JSONException is thrown and logged
     * below.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // 收到MQTT消息
        if (apiResult.getCode() == 305) {
            QmttBean message = (QmttBean) apiResult.getData();

            String json = message.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // statusTopic messages are skipped before logging. Every other type is logged,
                // even if no branch below handles it.
                if (msgType.equals("statusTopic")) {
                    return;
                }

                Timber.e(json);
                if (msgType.equals("getFlowRecordTopic")) {
                    // Any reply of a handled type cancels the timeout and dismisses progress,
                    // whichever request started that timer.
                    countDownTimer.cancel();
                    dismiss();
                    FIGetFlowRecordTopic topic = GsonHolder.getGson().fromJson(json, FIGetFlowRecordTopic.class);
                    flowRecords.clear();
                    // Rows are replaced, not appended, so each search shows only its own reply.
                    flowRecords.addAll(topic.getData());
                    waterAdapter.notifyDataSetChanged();

                    chartData.clear();
                    // Each run becomes four chart points: zero just before its start, its volume
                    // at start and at stop, and zero just after its stop, so separate runs do not
                    // join into one line.
                    for (FIGetFlowRecordTopic.DataBean item : flowRecords) {        //按天显示画图
                        for (int j = 0; j < item.getFlowInforList().size(); j++) {
                            FIGetFlowRecordTopic.DataBean.FlowInforListBean listBean = item.getFlowInforList().get(j);
                            //滴灌开始或结束时间点前后各加
                            String[] starts = listBean.getStartTime().split(" ");
                            // Start and stop are "date time" strings split on a space, and a
                            // string without a space makes index 1 throw. The time goes through
                            // parseHmsInt, 60 is subtracted for the start or added for the stop,
                            // and formatTimeOfDayInt turns it back. For example, a parsed start of
                            // 300 gives a label from 240, and a parsed stop of 300 gives one from
                            // 360.
                            int startSecond = DateUtils.parseHmsInt(starts[1]) - 60;
                            String nameS = starts[0] + " " + DateUtils.formatTimeOfDayInt(startSecond);

                            String[] stops = listBean.getStopTime().split(" ");
                            int stopSecond = DateUtils.parseHmsInt(stops[1]) + 60;
                            // The end label takes its date from the stop time.
                            String nameE = stops[0] + " " + DateUtils.formatTimeOfDayInt(stopSecond);

                            chartData.add(new FIRecordChartBean(nameS, 0f));
                            // Volumes are strings read with Float.parseFloat. Text that is not a
                            // number throws NumberFormatException, which the JSONException catch
                            // does not cover.
                            chartData.add(new FIRecordChartBean(listBean.getStartTime(), Float.parseFloat(listBean.getVolum())));

                            chartData.add(new FIRecordChartBean(listBean.getStopTime(), Float.parseFloat(listBean.getVolum())));
                            chartData.add(new FIRecordChartBean(nameE, 0f));

                        }

                    }
                    chartFragment.refreshData(chartData);


                    // Adds every run volume of every day. For example, one day with runs 1.5 and 2
                    // and another with 0.5 give 4.0, shown through NumberFormatter with m³
                    // appended.
                    float zj = 0;
                    float ent1;
                    FIGetFlowRecordTopic topicData = topic;
                    for (int a = 0; a < topicData.getData().size(); a++) {
                        FIGetFlowRecordTopic.DataBean dataBean = topicData.getData().get(a);

                        float ent = 0;
                        for (int i = 0; i < dataBean.getFlowInforList().size(); i++) {
                            ent1 = Float.parseFloat(dataBean.getFlowInforList().get(i).getVolum());
                            ent = ent + ent1;
                        }
                        zj = zj + ent;
                    }
                    tvZj.setText(getString(R.string.llhj) + NumberFormatter.format(zj) + "m³");

                } else if (msgType.equals("clearIrriRecordTopic")) {
                    // Clearing only resets the view and sends no new record request.
                    countDownTimer.cancel();
                    dismiss();
                    // List, chart and total are cleared here; showTips receives the whole reply.
                    flowRecords.clear();
                    waterAdapter.notifyDataSetChanged();
                    chartData.clear();
                    chartFragment.refreshData(chartData);
                    tvZj.setText(getString(R.string.llhj) + NumberFormatter.format(0f) + "m³");
                    showTips(jsonObject);

                } else if (msgType.equals("getOperatParmTopic")) {
                    countDownTimer.cancel();
                    dismiss();
                    GetOperatParmTopic operatParmTopic = GsonHolder.getGson().fromJson(json, GetOperatParmTopic.class);
                    GetOperatParmTopic.DataBean parmTopicData = operatParmTopic.getData();

                    // STCNT from storageTankCfg sets the option count. For example, 2 tanks give
                    // four options: the leading entry, "1" and "2" each followed by the hcfg
                    // string, and the trailing entry.
                    tankCount = parmTopicData.getStorageTankCfg().getSTCNT();
                    tankOptions.clear();
                    tankOptions.add(getString(R.string.sfzj));
                    for (int i = 0; i < tankCount; i++) {
                        tankOptions.add((i + 1) + getString(R.string.hcfg));
                    }
                    tankOptions.add(getString(R.string.fi_hyl));
                    // pumpId keeps its earlier value unless it no longer fits, then it falls back
                    // to the first entry.
                    if (pumpId >= tankOptions.size()) {
                        // For example, pumpId 5 with only four options becomes 0.
                        pumpId = 0;
                    }
                    tvZd.setText(tankOptions.get(pumpId));
                    // Records are requested only after the options are built, so tvZd, pumpId and
                    // the request agree.
                    requestFlowRecord();
                }

            } catch (JSONException e) {
                // Only bad JSON or a missing MsgType ends up here, and the message is dropped
                // after the stack trace.
                e.printStackTrace();
            }

        }
    }


    /**
     * An inner class, so rows can call the fragment's getString; each row binds one day of
     * flowRecords.
     */
    public class WaterAdapter extends BaseAdapter<FIGetFlowRecordTopic.DataBean> {

        public WaterAdapter(Context context, List<FIGetFlowRecordTopic.DataBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_valve_record;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<FIGetFlowRecordTopic.DataBean> data) {
            FIGetFlowRecordTopic.DataBean bean = data.get(position);
            holder.setText(R.id.tv_rq, bean.getDate());
            // The row shows the number of runs that day. Duration is the sum of getTime() passed
            // to formatTimeOfDayInt, and volume is summed from the strings as in the total.
            holder.setText(R.id.tv_cs, bean.getFlowInforList().size() + "");
            float ent = 0;
            int st = 0;
            for (int i = 0; i < bean.getFlowInforList().size(); i++) {
                st = st + bean.getFlowInforList().get(i).getTime();
                ent = ent + Float.parseFloat(bean.getFlowInforList().get(i).getVolum());
            }
            holder.setText(R.id.sc, DateUtils.formatTimeOfDayInt(st));
            holder.setText(R.id.gcl, NumberFormatter.format(ent) + "m³");

            // Tapping a row opens the detail route and passes that day's bean, a title and type 2.
            holder.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/device/FIProgramRecordDetailActivity")
                            .withObject("waterBean", bean)
                            .withString("title", FIWaterRecordFragment.this.getString(R.string.llxq))
                            .withInt("type", 2)
                            .navigation();

                }
            });

        }
    }
}

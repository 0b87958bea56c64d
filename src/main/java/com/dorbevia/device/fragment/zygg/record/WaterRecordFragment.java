/*
 * Shows a pump's water-flow records for a date range as a per-day list or as a chart, fetching
 * them over MQTT. sendFlowRecordQuery and sendClearRecord publish a JSON request and start a
 * five-second timer. The reply arrives as an event-bus ApiResult in onEventBusMessage, which
 * cancels the timer, refills dataList and chartData and updates the total. WaterAdapter holds
 * dataList, and the chart fragment is given chartData, so both lists are cleared and refilled in
 * place rather than replaced. initView creates the adapter and chart fragment that the reply
 * handler writes to, so it has to have run before a reply arrives.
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
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlzygg.mqtt.GetFlowRecord;
import com.dorbevia.device.bean.controlzygg.mqtt.GetFlowRecordTopic;
import com.dorbevia.device.bean.controlzygg.record.RecordChartBean;
import com.dorbevia.device.fragment.zygg.record.chart.BaseRecordChartFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import app.dialog.OkDialog;
import app.util2.DateUtils;
import event2.ApiResult;
import format.NumberFormatter;
import fragment.FragmentSwitcher;
import gson.GsonHolder;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths14;
import picker.ChoicePickerPopup;
import picker.TimePickerWithDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class WaterRecordFragment extends BaseQmttFragment {


    @BindView(R.id.tv_zd)
    public TextView tvZd;
    @BindView(R.id.lin_zd)
    public LinearLayout linZd;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tv_zj)
    public TextView tvZj;
    @BindView(R.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R.id.btn_clear)
    public Button btnClear;

    @BindView(R.id.fragment_container3)
    public FrameLayout fragmentContainer3;
    public String startDate;
    public String endDate;
    public BaseRecordChartFragment chartFragment;
    @BindView(R.id.iv_chart)
    public ImageView iv_chart;

    @BindView(R.id.lin_title)
    public LinearLayout lin_title;

    /**
     * Five-second timeout on a pending request: each send starts it and a matching reply cancels
     * it. If no reply comes in time, onFinish calls dismiss() instead; onTick does nothing.
     */
    public CountDownTimer timer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {


        }

        @Override
        public void onFinish() {

            dismiss();

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_water_record;
    }

    /**
     * One entry per day from the last reply. WaterAdapter holds this same list, so it is changed
     * in place and each change is followed by notifyDataSetChanged.
     */
    public List<GetFlowRecordTopic.DataBean> dataList = new ArrayList<>();

    public List<String> pumpNames = new ArrayList<>();

    /**
     * Zero-based position in pumpNames, sent unchanged as the pump id, so "1号水泵" is sent as 0.
     */
    public int pumpIndex = 0;

    /**
     * Chart points built from dataList. The chart fragment gets this same list in initView and
     * again through setRecords after each refill.
     */
    public List<RecordChartBean> chartData = new ArrayList<>();
    public List<String> zoneLabels = new ArrayList<>();
    public int selectedPosition = 0;
    /**
     * True while the chart container is shown instead of the list; only the iv_chart click flips
     * it.
     */
    public boolean showingChart = false;
    /**
     * Creates the chart fragment and the adapter, fills the six pump names "1号水泵" to "6号水泵", and
     * defaults the range to three days ago through today in yyyy.MM.dd form. It shows
     * pumpNames.get(pumpIndex), so pumpIndex must stay within 0 to 5.
     */
    public final void initView()
    {
        chartFragment = new BaseRecordChartFragment(chartData, "流量总计", 0);
        FragmentSwitcher.addFragment(getChildFragmentManager(), R.id.fragment_container3, chartFragment, "WaterRecordFragment" + 1);
        pumpNames.clear();
        for (int i = 0; i < 6; i++) {
            pumpNames.add((i + 1) + "号水泵");
        }
        tvZd.setText(pumpNames.get(pumpIndex));
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);


        adapter = new WaterAdapter(getContext(), dataList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);

    }

    /**
     * Sets the default date range and then builds the rest of the view through initView, which
     * sets the same range again.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {

        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        initView();
    }


    /**
     * Takes every event posted with the "ServiceToActivity" tag, but acts only on code 305, whose
     * data carries an MQTT message; its JSON is dispatched on MsgType. statusTopic is ignored,
     * getFlowRecordTopic replaces the records, and clearIrriRecordTopic empties them. Only
     * JSONException is caught, so anything Gson or the time splitting throws on a malformed record
     * leaves the handler.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            QmttBean bean = (QmttBean) apiResult.getData();
            String json = bean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                if (msgType.equals("statusTopic")) {



                } else {

                    Timber.e(json);
                    //接收记录数据并显示到列表
                    if (msgType.equals("getFlowRecordTopic")) {
                        // The reply came in time, so the timeout is stopped before it can call
                        // dismiss() again.
                        timer.cancel();
                        dismiss();
                        GetFlowRecordTopic getFlowRecordTopic = GsonHolder.getGson().fromJson(json, GetFlowRecordTopic.class);
                        dataList.clear();
                        dataList.addAll(getFlowRecordTopic.getData());
                        adapter.notifyDataSetChanged();

                        // Each flow entry becomes four points forming a step: zero at 60 before
                        // its start, its volume at start and at stop, and zero at 60 after its
                        // stop, where 60 is counted in the integer time of day that parseHmsInt
                        // returns. For an entry with volume 3.5 the values read 0, 3.5, 3.5, 0, so
                        // separate runs fall back to zero instead of being joined by a sloped
                        // line.
                        chartData.clear();
                        for(GetFlowRecordTopic.DataBean dataBean : dataList)
                        {
                            for(int i = 0;i < dataBean.getFlowInforList().size();i++)
                            {
                                GetFlowRecordTopic.DataBean.FlowInforListBean b = dataBean.getFlowInforList().get(i);

                                // Start and stop times must hold a date and a time separated by a
                                // space; without the space the [1] index throws.
                                String b_startTime = b.getStartTime().split(" ")[1];
                                int s_b_t = DateUtils.parseHmsInt(b_startTime) - 1 * 60;
                                // The leading zero point keeps the date part of the start time and
                                // shifts only the time part.
                                String b_startTime_ago = b.getStartTime().split(" ")[0] + " " + DateUtils.formatTimeOfDayInt(s_b_t) ;
                                String b_stopTime = b.getStopTime().split(" ")[1];
                                int b_t = DateUtils.parseHmsInt(b_stopTime) + 1 * 60;
                                // The trailing zero point takes its date part from the stop time.
                                String b_stopTime_ago = b.getStopTime().split(" ")[0] + " " + DateUtils.formatTimeOfDayInt(b_t) ;


                                chartData.add( new RecordChartBean(b_startTime_ago, 0f));
                                chartData.add( new RecordChartBean(b.getStartTime(), b.getVolum()));
                                chartData.add( new RecordChartBean(b.getStopTime(), b.getVolum()));
                                chartData.add( new RecordChartBean(b_stopTime_ago, 0f));
                            }
                        }

                        this.chartFragment.setRecords(chartData);


                        // Sums every entry's volume across all days. For one day with entries 1.5
                        // and 2 and another day with 0.5, allLiu is 4.0 and the label reads
                        // "流量合计:4.0m³", because the float is concatenated without NumberFormatter,
                        // unlike the list rows.
                        float allLiu = 0;
                        for(int i = 0;i < getFlowRecordTopic.getData().size();i++)
                        {
                            GetFlowRecordTopic.DataBean dataBean = getFlowRecordTopic.getData().get(i);


                            float liu = 0;
                            for(int j = 0;j < dataBean.getFlowInforList().size();j++)
                            {
                                liu += dataBean.getFlowInforList().get(j).getVolum();

                            }

                            allLiu += liu;

                        }
                        tvZj.setText("流量合计:" + allLiu + "m³");

                    } else if (msgType.equals("clearIrriRecordTopic")) {
                        timer.cancel();
                        dismiss();

                        // The clear was acknowledged, so the list, the chart and the total are
                        // reset here to match, and then showTips gets the whole reply.
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        chartData.clear();
                        this.chartFragment.setRecords(chartData);
                        tvZj.setText("流量合计:" + 0f + "m³");
                        showTips(jsonObject);

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queries again each time the fragment resumes, with the pump and dates currently shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        sendFlowRecordQuery();
    }

    /**
     * Picking a pump sends a query at once. Picking a start or end date only updates the text, and
     * the new range is sent when the search button is pressed.
     */
    @OnClick({R.id.lin_zd, R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search, R.id.btn_clear,R.id.iv_chart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_zd:

                ChoicePickerPopup.create(getContext(), pumpNames)
                        .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int position) {

                                pumpIndex = position;
                                tvZd.setText(pumpNames.get(position));
                                sendFlowRecordQuery();

                            }

                        }).showSelected(pumpIndex);


                break;
            case R.id.lin_startTime: {

                // The picker opens at the date currently shown, parsed with the same pattern it
                // writes back.
                Date date = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy.MM.dd");

                TimePickerWithDate.create(getContext(), "yyyy.MM.dd",
                                true, true, true, false, false, false)
                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String dateText) {

                                startDate = dateText;
                                tvStartTime.setText(dateText);

                            }
                        }).showWithDate(date);

                break;
            }
            case R.id.lin_endTime: {

                Date date = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy.MM.dd");

                TimePickerWithDate.create(getContext(), "yyyy.MM.dd",
                                true, true, true, false, false, false)
                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String dateText) {

                                endDate = dateText;
                                tvEndTime.setText(dateText);

                            }
                        }).showWithDate(date);

                break;
            }
            case R.id.tv_search:
                sendFlowRecordQuery();
                break;
            case R.id.btn_clear:
                // Clearing needs confirmation; only onConfirm publishes the clear request, with
                // type 2.
                OkDialog.create(getContext(), "清空记录", "请确认是否要清空记录")
                        .setListener(new OkDialog.OkListener() {
                            @Override
                            public void onConfirm() {

                                sendClearRecord(2);
                            }
                        }).show(btnClear);
                break;
            case R.id.iv_chart:
                // Toggles between the list and the chart: the list, the chart container, the
                // header row and the icon change together, and showingChart records which view is
                // showing.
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
                break;
        }
    }

    /**
     * Binds one row per day: the date, the number of flow entries, their summed time shown as a
     * time of day, and their summed volume. Tapping a row opens the detail screen with that day's
     * bean, the title "流量详情" and type 2.
     */
    public class WaterAdapter extends BaseAdapter<GetFlowRecordTopic.DataBean> {

        public WaterAdapter(Context context, List<GetFlowRecordTopic.DataBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_valve_record;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetFlowRecordTopic.DataBean> changedList) {

            GetFlowRecordTopic.DataBean item = changedList.get(position);
            holder.setText(R.id.tv_rq, item.getDate());
            holder.setText(R.id.tv_cs, "" + item.getFlowInforList().size());

            int time = 0;

            float liu = 0;

            for(int i = 0;i < item.getFlowInforList().size();i++)
            {
                // For a day whose entries last 600 and 900, time is 1500. It is shown through
                // formatTimeOfDayInt, the same conversion the chart times use.
                time += item.getFlowInforList().get(i).getTime() ;
                liu += item.getFlowInforList().get(i).getVolum();
            }

            holder.setText(R.id.sc, DateUtils.formatTimeOfDayInt(time));

            holder.setText(R.id.gcl, NumberFormatter.format(liu) + "m³" );


            //进入详情

            holder.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ARouter.getInstance().build("/device/ValveRecordActivity")
                            .withObject("waterBean", item)
                            .withString("title", "流量详情")
                            .withInt("type", 2)
                            .navigation();

                }
            });

        }

    }

    public WaterAdapter adapter;
    public LinearLayoutManager layoutManager;


    /**
     * Builds the flow query from the text views rather than from the startDate and endDate fields;
     * every code path shown that sets the text sets those fields to the same value. It starts the
     * timeout and calls showControl before publishing, and the answer comes back as a
     * getFlowRecordTopic message in onEventBusMessage.
     */
    public final void sendFlowRecordQuery() {

        timer.start();
        showControl();

        GetFlowRecord.DataBean dataBean = new GetFlowRecord.DataBean();


        dataBean.setStartTime(tvStartTime.getText().toString());

        dataBean.setEndTime(tvEndTime.getText().toString());

        dataBean.setPumpId(pumpIndex);

        GetFlowRecord getFlowRecord = new GetFlowRecord();
        getFlowRecord.setCode(0);
        getFlowRecord.setData(dataBean);
        getFlowRecord.setMsgType("getFlowRecordTopic");

        String request = JsonUtil.toJson(getFlowRecord);

        // Queries and clear requests go to the same topic path and differ only in MsgType and
        // data.
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), request);

    }

    /**
     * Asks for the records of the given type to be cleared; the only call shown passes 2. The
     * answer comes back as a clearIrriRecordTopic message.
     */
    public final void sendClearRecord(int type) {

        timer.start();
        showControl();

        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(type);
        basePublish.setMsgType("clearIrriRecordTopic");

        String publish = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), publish);
    }
}

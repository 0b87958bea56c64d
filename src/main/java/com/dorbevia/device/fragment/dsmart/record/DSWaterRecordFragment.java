/*
 * Shows a device's flow records for a chosen pump and date range, as a per-day list or as a chart.
 * requestFlowRecord publishes a getFlowRecordTopic query over MQTT and starts a five-second timer.
 * The reply comes back through onEventBusMessage, which refills the records and chartData lists,
 * redraws the adapter and chart fragment, and sets the total volume. Tank names come from the
 * cached operation-parameter JSON and fill the pump picker. The clear button asks for
 * confirmation, publishes clearIrriRecordTopic, and empties the list, chart and total when the
 * reply comes back.
 */
package com.dorbevia.device.fragment.dsmart.record;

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

import com.alibaba.android.arouter.launcher.ARouter;

import app.dialog.OkDialog;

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
import com.dorbevia.device.bean.dsmart.DSGetFlowRecordTopic;
import com.dorbevia.device.bean.dsmart.DSGetOperatParmTopic;
import com.dorbevia.device.bean.dsmart.DSRecordChartBean;
import com.dorbevia.device.bean.dsmart.FlowRecord;
import com.dorbevia.device.fragment.dsmart.record.chart.DSBaseRecordChartFragment;

import event2.ApiResult;

import format.NumberFormatter;

import gson.GsonHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths18;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.TimePickerWithDate;

import fragment.FragmentSwitcher;

import user.UserManager;

import app.util2.DateUtils;

/**
 * 功能描述：流量记录
 */
public class DSWaterRecordFragment extends BaseQmttFragment {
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
    @BindView(R2.id.tv_zj)
    TextView tvZj;
    @BindView(R2.id.lin_search)
    LinearLayout linSearch;
    @BindView(R2.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R2.id.btn_clear)
    Button btnClear;

    private WaterAdapter adapter;
    /**
     * Both dates are "yyyy.MM.dd" strings sent as they are in each request; the date pickers only
     * change them, so a new range takes effect on the next search, pump change or resume.
     */
    private String startDate, endDate;

    /**
     * Handed to the adapter in initView and refilled in place on each reply, followed by
     * notifyDataSetChanged.
     */
    private List<DSGetFlowRecordTopic.DataBean> records = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    /**
     * Index into tankNames, where 0 is the total entry and n is tank n; the same number is sent as
     * pumpId in the request.
     */
    private int pumpId = 0;//默认为总的
    @BindView(R2.id.fragment_container3)
    FrameLayout fragmentContainer3;
    private DSBaseRecordChartFragment chartFragment;
    /**
     * Shared with the chart fragment at construction and passed again to updateRecords; each flow
     * entry adds four points.
     */
    private List<DSRecordChartBean> chartData = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    @BindView(R2.id.iv_chart)
    ImageView iv_chart;
    @BindView(R2.id.lin_title)
    LinearLayout lin_title;

    //操作参数
    private DSGetOperatParmTopic operatParm;
    //储液桶个数
    private int tankCount = 0;
    private List<String> tankNames = new ArrayList<>();

    /**
     * Started before every publish; if no reply cancels it within five seconds, onFinish dismisses
     * the loading or control dialog so the screen is not left blocked.
     */
    CountDownTimer timer = new CountDownTimer(5000, 1000) {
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
        return R.layout.fragment_water_record_ds;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // The chart lives in fragment_container3, which stays hidden until the chart icon is
        // toggled.
        chartFragment =
                new DSBaseRecordChartFragment(chartData, getString(R.string.ds_llzj), 0);
        FragmentSwitcher.addFragment(getChildFragmentManager(), R.id.fragment_container3, chartFragment
                , "WaterRecordFragment1");

        // The default range runs from three days ago to today, for example 3 days before today
        // through today.
        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3)
                , "yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        //初始化适配器
        adapter = new WaterAdapter(getContext(), records);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView2.setAdapter(adapter);

    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        // Role value 5 hides the clear button.
        if(MyApplication.role==5){
            btnClear.setVisibility(View.GONE);
        }
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.appPath());

        startDate = DateUtils.formatDate(DateUtils.addDays(new Date(), -3)
                , "yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        // initView must run before loadOperatParm, because the request sent there gets a reply
        // that uses the adapter and chart fragment created in initView.
        initView();
        loadOperatParm();


    }

    /**
     * 加载操作参数
     */
    private void loadOperatParm() {
        // If the cache is null or empty, operatParm stays null, tankNames stays empty and no
        // request goes out from here; onResume still sends one.
        String json = UserManager.getInstance(getContext()).getDeviceCache().getOperatParmJson();
        if (json != null && !json.equals("")) {
            BaseFragment.showLog(json);
            operatParm =
                    JsonUtil.fromJson(json, DSGetOperatParmTopic.class);
        }
        if (operatParm != null) {
            //储液桶个数
            tankCount = operatParm.getData().getStorageTankCfg().getSTCNT();

            tankNames.clear();
            tankNames.add(getString(R.string.ds_zj));
            for (int i = 0; i < tankCount; i++) {
                tankNames.add((i+1)+getString(R.string.ds_hyxdg));
            }

            // Restores the label for the current pumpId, so a selection survives a reload of the
            // parameters.
            tvZd.setText(tankNames.get(pumpId));
            requestFlowRecord();
        }
    }

    @Subscriber(tag = "ServiceToActivity")//此注解不可以省略
    public void onEventBusMessage(ApiResult apiResult) {
        // Only results with code 305 carry an MQTT payload; all other codes are ignored.
        if (apiResult.getCode() == 305) {
            QmttBean qmtt = (QmttBean) apiResult.getData();
            String originalJson = qmtt.getJson();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(originalJson);
                String msgType = jsonObject.getString("MsgType");
                // Status messages return before logging, so they do not flood the log.
                if (msgType.equals("statusTopic")) {
                    return;
                }
                Timber.e(originalJson);
                if (msgType.equals("getFlowRecordTopic")) {
                    // After the first reply, later requests show the loading dialog; the reply
                    // also stops the timeout.
                    firstLoad = false;
                    timer.cancel();
                    dismiss();
                    DSGetFlowRecordTopic recordTopic =
                            GsonHolder.getGson().fromJson(originalJson, DSGetFlowRecordTopic.class);
                    records.clear();
                    records.addAll(recordTopic.getData());
                    adapter.notifyDataSetChanged();

                    //生成曲线图表数据
                    chartData.clear();
                    for (DSGetFlowRecordTopic.DataBean item : records) {
                        for (int i = 0; i < item.getFlowInforList().size(); i++) {
                            DSGetFlowRecordTopic.DataBean.FlowInforListBean inforListBean =
                                    item.getFlowInforList().get(i);

                            //起始时间-60自动补齐到0，停止时间+60再自动补齐
                            String tempStr = inforListBean.getStartTime();
                            String[] tempArray = tempStr.split(" ");
                            int startSeconds = DateUtils.parseHmsInt(tempArray[1]);
                            String tempStartDate = tempArray[0];
                            // Each bar starts 60 seconds before and ends 60 seconds after the run,
                            // at zero; for example, a start of 10:00:00 parses to 36000, and 35940
                            // formats as 09:59:00.
                            int startTime = startSeconds - 60;
                            String startTimeStr =
                                    tempStartDate + " " + DateUtils.formatTimeOfDayInt(startTime);

                            tempStr = inforListBean.getStopTime();
                            tempArray = tempStr.split(" ");
                            int stopSeconds = DateUtils.parseHmsInt(tempArray[1]);
                            int stopTime = stopSeconds + 60;
                            String stopTimeStr =
                                    tempArray[0] + " " + DateUtils.formatTimeOfDayInt(stopTime);


                            // The four points draw a trapezoid: zero, the volume at start, the
                            // volume at stop, then zero again.
                            chartData.add(new DSRecordChartBean(startTimeStr, 0F));
                            chartData.add(new DSRecordChartBean(inforListBean.getStartTime(),
                                    Float.parseFloat(inforListBean.getVolum())));
                            chartData.add(new DSRecordChartBean(inforListBean.getStopTime(),
                                    Float.parseFloat(inforListBean.getVolum())));
                            chartData.add(new DSRecordChartBean(stopTimeStr, 0F));

                        }
                    }
                    //更新chart表视图
                    chartFragment.updateRecords(chartData);


                    //用水量
                    float waterAll = 0f;
                    //统计水量
                    for (int i = 0; i < recordTopic.getData().size(); i++) {
                        // Sums every Volum string across all days; for example, days holding "1.5"
                        // and "2.5", and then "3", give a total of 7.
                        DSGetFlowRecordTopic.DataBean item =
                                recordTopic.getData().get(i);
                        float w = 0f;
                        for (int j = 0; j < item.getFlowInforList().size(); j++) {
                            w += Float.parseFloat(item.getFlowInforList().get(j).getVolum());
                        }
                        waterAll += w;
                    }
                    tvZj.setText(getString(R.string.ds_llhjm)+ NumberFormatter.format(waterAll) + "m³");
                } else if (msgType.equals("clearIrriRecordTopic")) {
                    //清空
                    timer.cancel();
                    dismiss();
                    // A clear reply empties the list, the chart and the total, then shows the
                    // reply JSON as a tip.
                    records.clear();
                    adapter.notifyDataSetChanged();
                    chartData.clear();
                    chartFragment.updateRecords(chartData);
                    tvZj.setText(getString(R.string.ds_llhjm)+ NumberFormatter.format(0f) + "m³");
                    showTips(jsonObject);
                }

            } catch (JSONException e) {
                // Only JSONException is caught; a Volum that is not numeric, or a time without a
                // space, throws out of this handler.
                e.printStackTrace();
            }
        }

    }

    /**
     * 发送清空请求
     *
     * @param pumpId 水泵编号
     */
    private void sendClearRequest(int pumpId) {
        // Starts the timeout and the control dialog before publishing, so that onFinish or the
        // clear reply can dismiss it.
        timer.start();
        showControl();
        BasePublish topic = new BasePublish();
        topic.setCode(0);
        topic.setData(pumpId);
        topic.setMsgType("clearIrriRecordTopic");

        String jsonStr = JsonUtil.toJson(topic);
        // Goes to the same base topic as the record query; the reply's MsgType tells the two apart
        // in onEventBusMessage.
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(),
                jsonStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries with the current pump and dates each time the fragment comes back into view.
        requestFlowRecord();
    }

    /**
     * True until the first record reply, so requests before it skip showLoading.
     */
    boolean firstLoad = true;

    /**
     * 请求流量记录
     */
    private void requestFlowRecord() {
        // The query carries the current startDate, endDate and pumpId fields; on a reply, cancel
        // stops the timer.
        timer.start();
        if (!firstLoad) showLoading();
        FlowRecord record = new FlowRecord();
        record.setMsgType("getFlowRecordTopic");
        record.setCode(0);
        FlowRecord.DataBean data = new FlowRecord.DataBean();
        data.setStartTime(startDate);
        data.setEndTime(endDate);
        data.setPumpId(pumpId);
        record.setData(data);

        String jsonStr = JsonUtil.toJson(record);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(),
                jsonStr);
    }

    @OnClick({R2.id.lin_zd, R2.id.lin_startTime, R2.id.lin_endTime, R2.id.tv_search
            , R2.id.btn_clear,R2.id.iv_chart})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_zd) {
            // Picking an index updates pumpId and the label, then queries at once, unlike the date
            // pickers.
            ChoicePickerPopup.create(getContext(), tankNames)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            pumpId = index;
                            tvZd.setText(tankNames.get(index));
                            requestFlowRecord();
                        }
                    })
                    .showSelected(pumpId);
        } else if (id == R.id.lin_startTime) {
            //设置起始日期
            Date d = DateUtils.parseDate(tvStartTime.getText().toString().trim()
                    , "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd"
                            , true, true, true, false
                            , false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            // Only stores the date; the search button sends the query.
                            startDate = time;
                            tvStartTime.setText(time);
                        }
                    })
                    .showWithDate(d);
        } else if (id == R.id.lin_endTime) {
            //设置结束日期
            Date d = DateUtils.parseDate(tvEndTime.getText().toString().trim()
                    , "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd"
                            , true, true, true, false
                            , false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            endDate = time;
                            tvEndTime.setText(time);
                        }
                    })
                    .showWithDate(d);
        } else if (id == R.id.tv_search) {
            // Sends the query again with whatever dates and pump are set now.
            requestFlowRecord();
        } else if (id == R.id.btn_clear) {
            // On confirm, the clear request is sent with a data value of 2, whatever pumpId is
            // selected.
            OkDialog.create(getContext(), getString(R.string.ds_qkjl), getString(R.string.ds_qqrsfyqkjl))
                    .setListener(
                            new OkDialog.OkListener() {
                                @Override
                                public void onConfirm() {
                                    //发送清空指令
                                    sendClearRequest(2);
                                }
                            })
                    .show(btnClear);
        }else if (id == R.id.iv_chart) {
            // The chart and the list with its title row are shown in turn; the icon switches to
            // show the other view.
            if (!chartShown) {
                recyclerView2.setVisibility(View.GONE);
                fragmentContainer3.setVisibility(View.VISIBLE);
                iv_chart.setImageResource(R.mipmap.h_table);
                lin_title.setVisibility(View.GONE);
                chartShown = true;
            } else {
                recyclerView2.setVisibility(View.VISIBLE);
                fragmentContainer3.setVisibility(View.GONE);
                iv_chart.setImageResource(R.mipmap.h_chart);
                lin_title.setVisibility(View.VISIBLE);
                chartShown = false;
            }
        }

    }
    /**
     * False means the list is showing; only the chart-icon branch flips it.
     */
    private boolean chartShown = false;

    /**
     * Binds one row per day, with totals taken from that day's FlowInforList.
     */
    class WaterAdapter extends BaseAdapter<DSGetFlowRecordTopic.DataBean> {

        public WaterAdapter(Context context, List<DSGetFlowRecordTopic.DataBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_water_record_ds;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int pos, List<DSGetFlowRecordTopic.DataBean> list) {
            DSGetFlowRecordTopic.DataBean item = list.get(pos);
            holder.setText(R.id.tv_rq, item.getDate());
            // The run count is the number of flow entries for that day.
            holder.setText(R.id.tv_cs, "" + item.getFlowInforList().size());

            //总时长
            int time = 0;
            //用水量
            float water = 0f;
            // getTime values are summed as ints and formatted with formatTimeOfDayInt; the Volum
            // strings are parsed and summed as floats.
            for (int i = 0; i < item.getFlowInforList().size(); i++) {
                time += item.getFlowInforList().get(i).getTime();
                water += Float.parseFloat(item.getFlowInforList().get(i).getVolum());
            }
            holder.setText(R.id.sc, DateUtils.formatTimeOfDayInt(time));
            holder.setText(R.id.gcl, NumberFormatter.format(water) + "m³");


            // Opens the detail screen, passing this day's bean and a title.
            holder.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/device/DSProgramRecordDetailActivity")
                            .withObject("waterBean", item)
                            .withString("title", getString(R.string.ds_llxq))
                            .navigation();
                }
            });

        }
    }

}

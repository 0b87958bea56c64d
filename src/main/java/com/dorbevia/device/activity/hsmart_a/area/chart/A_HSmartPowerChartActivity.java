/*
 * Shows a device's power usage per zone as a bar, pie or line chart, loading the data over HTTP
 * and then MQTT. When the view is created, the zone list is fetched from the device config URL.
 * Its success handler stores the zone names and ids and publishes a getPowerTopic request carrying
 * the zone, a date range and a single date. The reply comes back through the event bus as an MQTT
 * message, is parsed into powerTopic, and refreshCharts rebuilds the tab bars and all three charts
 * from it. A five-second timer started with each request, together with the isLoaded flag, decides
 * whether a missing reply shows the error page (first load) or just closes the loading dialog
 * (later loads).
 */
package com.dorbevia.device.activity.hsmart_a.area.chart;

import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import com.alibaba.android.arouter.launcher.ARouter;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bar.TitleBar;
import app.net.PlainJsonCallback;
import app.util2.DateUtils;

import com.base.ui.view.charting.data.BarData;
import com.base.ui.view.charting.data.BarDataSet;
import com.base.ui.view.charting.data.ChartData;
import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;
import com.base.ui.view.charting.data.PieData;
import com.base.ui.view.charting.data.PieDataSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chart.DateAxisFormatter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.charting.charts.BarChart;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.charts.PieChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.BarEntry;
import com.base.ui.view.charting.data.Entry;
import com.base.ui.view.charting.data.PieEntry;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_a.A_GetDevConfigH;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_AreaPower;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetPowerTopic;
import com.dorbevia.device.bean.controlzygg.record.RecordChartBean;
import com.dorbevia.device.view.title.TableBar;

import com.base.ui.view.charting.formatter.ValueFormatter;
import com.base.ui.view.charting.formatter.PercentFormatter;

import event2.ApiResult;

import com.base.ui.view.charting.interfaces.datasets.IPieDataSet;

import com.base.ui.view.charting.formatter.DefaultValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import com.base.ui.view.charting.utils.ColorTemplate;

import debug.DebugLog;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import format.NumberFormatter;

import picker.ChoicePickerPopup;
import picker.SimpleTimePicker;
import picker.TimePickerWithDate;

import com.base.ui.view.charting.animation.EaseType;

@Route(path= "/device/A_HSmartPowerChartActivity")
public class A_HSmartPowerChartActivity extends BaseAppActivity {

    @BindView(R2.id.lin_time2)
    LinearLayout linTime2;
    @BindView(R2.id.tv_time2)
    TextView tvTime2;
    @BindView(R2.id.lin_searchType)
    LinearLayout linSearchType;
    @BindView(R2.id.tv_searchType)
    TextView tvSearchType;
    @BindView(R2.id.iv_start)
    ImageView ivStart;
    @BindView(R2.id.lin_startTime)
    LinearLayout linStartTime;
    @BindView(R2.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R2.id.iv_end)
    ImageView ivEnd;
    @BindView(R2.id.lin_endTime)
    LinearLayout linEndTime;
    @BindView(R2.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    /**
     * Line chart for the hourly values of singleDate, shown when the third chart tab is selected.
     */
    @BindView(R2.id.chart)
    LineChart chart;
    /**
     * Bar chart with one bar per day from startDate, shown for the first chart tab.
     */
    @BindView(R2.id.chart_2)
    BarChart chartBar;
    /**
     * Pie chart of each device's share of the summed daily values, shown for the second chart tab.
     */
    @BindView(R2.id.chart_3)
    PieChart chartPie;
    /**
     * Zone tabs; clicking one changes zoneId and requests new data.
     */
    @BindView(R2.id.tableBar)
    TableBar tableBar;
    /**
     * Chart-type tabs; clicking one only switches which chart and search row are visible, without
     * a new request.
     */
    @BindView(R2.id.tableBar_1)
    TableBar tableBar2;
    /**
     * Carries the loading, error and content pages for the first load; its retry listener runs
     * requestZones again.
     */
    @BindView(R2.id.multiStateView)
    MultiStateView multiStateView;
    /**
     * Single-date search row, visible only with the line chart.
     */
    @BindView(R2.id.lin_search2)
    LinearLayout linSearch2;
    /**
     * Date-range search row, visible only with the bar chart.
     */
    @BindView(R2.id.lin_search)
    LinearLayout linSearch;
    @BindView(R2.id.tv_search2)
    TextView tvSearch2;

    private List<String> labels = new ArrayList<>();
    private List<RecordChartBean> recordChartBeans;
    private String text = "";
    int index = 0;



    @Override
    public int getLayoutId() {
        return R.layout.activity_hsmart_power_chart_a;
    }

    /**
     * 设置图例样式
     */
    private void styleLegend(Legend legend) {
        // Used only for the line chart's legend; the bar and pie charts set up their legends
        // inline.
        legend.setForm(Legend.LegendForm.CIRCLE);//标示图形
        legend.setFormSize(8f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setEnabled(true);
    }
    /**
     * 初始化标题样式
     */
    private void initTitle() {

        // Theme-coloured bar with white text, no back icon and an empty title; createPresenter
        // applies the settings.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle("")
                .createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; every view field stays null until
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelled first so a pending onFinish cannot touch the state view or the dialog of a
        // destroyed activity.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    /**
     * One-shot five-second timeout with an empty one-second tick; each publishPowerRequest starts
     * it and a getPowerTopic reply cancels it.
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            //加载超时
            if (isLoaded) {
                isLoaded = true;
                if (multiStateView != null)
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            } else {
                dismiss();
            }
        }
    };

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        initTitle();

        // Runs before requestZones so startDate, endDate and singleDate already hold the default
        // three-day range and today when the first request is published.
        initDates();
        // The first load uses the state view's loading page; later requests use the dialog from
        // publishPowerRequest instead.
        if (multiStateView != null)
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // Retry starts again from the zone list, not just the MQTT request.
        multiStateView.setMultiStateViewLisener(() -> requestZones());
        //读取设备分区配置
        requestZones();
        //初始化曲线图
        setupLineChart();
        //初始化柱状图
        setupBarChart();
        //初始化饼状图
        setupPieChart();
    }


    /**
     * Range for the bar and pie data, formatted "yyyy.MM.dd" like every date in this class.
     */
    String startDate = "";
    String endDate = "";
    /**
     * Day whose hourly values feed the line chart.
     */
    String singleDate = "";
    /**
     * Zone id sent with each request; it stays 0 until a zone tab is clicked, even if the zone
     * list has other ids.
     */
    int zoneId = 0;

    /**
     * Three slots, matching cases 0 to 2 of the chart-type tab listener.
     */
    private String[] tabNames = new String[]{"", "", ""};
    /**
     * Six slots, matching cases 0 to 5 of the search-type picker.
     */
    private String[] searchTypes = new String[]{"", "", "", "", "", ""};//类型
    /**
     * Indexed by the device ids in the reply's dev list, so those ids must lie in 0 to 14.
     */
    private String[] deviceNames = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Read live by the line chart's x-axis formatter, where the list index equals the x value.
     */
    private List<String> timeLabels = new ArrayList<>();


    /**
     * Kept so setupTables can restore both tab selections after each refresh rebuilds the bars.
     */
    private int barSelectedIndex = 0;
    private int lineSelectedIndex = 0;
    /**
     * True until the first getPowerTopic reply arrives, then false for the rest of the activity's
     * life.
     */
    private boolean isLoaded = true;
    /**
     * Parallel to zoneIds: the same index gives a zone's tab label and its id.
     */
    private List<String> zoneNames = new ArrayList<>();
    private List<Integer> zoneIds = new ArrayList<>();

    private void requestZones() {
        // Device id and auth code come from MyApplication; tagging with this activity groups the
        // request under it in OkGo.
        OkGo.<A_GetDevConfigH>get(MyApplication.appHelper.devConfigUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<A_GetDevConfigH>(this) {

                    @Override
                    public void onError(Response<A_GetDevConfigH> response) {
                        // Failure only reaches the base callback; no power request is published
                        // and the timeout timer is not started.
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<A_GetDevConfigH> response) {
                        A_GetDevConfigH body = response.body();
                        // Both lists are cleared so a retry does not append duplicate zones and
                        // shift the index pairing.
                        zoneNames.clear();
                        zoneIds.clear();
                        for (A_GetDevConfigH.DataBean.ZoneListBean zone : body.getData().getZoneList()) {
                            zoneNames.add(zone.getName());
                            zoneIds.add(zone.getId());
                        }
                        // The power request waits for the zone list so the zone tabs can be filled
                        // when its reply arrives.
                        publishPowerRequest();
                    }
                });
    }

    /**
     * 设置类型
     */
    private int searchTypeIndex = 0;

    private void publishPowerRequest() {
        // Started before sending so a reply that never arrives still ends the loading state.
        timeoutTimer.start();
        if (!isLoaded) {
            showLoading();
        }
        /**
         * 准备数据
         */
        BasePublishObj pub = new BasePublishObj();
        // Every request carries both the date range and the single date, so one reply can feed all
        // three charts.
        pub.setCode(0);
        A_AreaPower areaPower = new A_AreaPower();
        areaPower.setZone(zoneId);
        areaPower.setS_Date(startDate);
        areaPower.setE_Date(endDate);
        areaPower.setDate(singleDate);
        pub.setData(areaPower);
        // The reply is recognised in onEventBusMessage by this same MsgType, not by any request
        // id.
        pub.setMsgType("getPowerTopic");
        /**
         * 发送数据
         */
        String payload = JsonUtil.toJson(pub);
        // Sent as a JSON string to the base topic; any getPowerTopic reply that arrives later
        // replaces the charts, whichever request it answers.
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), payload);
    }

    /**
     * Only result code 305 (an MQTT message) is handled; other codes are ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        switch (result.getCode()) {
            case 305:
                /**
                 *收到mqtt消息
                 */
                QmttBean mqttMessage = (QmttBean) result.getData();
                String payload = mqttMessage.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(payload);
                    // getString throws JSONException when MsgType is missing, so such payloads go
                    // to the catch below and are dropped.
                    String msg_type = jsonObject.getString("MsgType");
                    // Status messages return here before being logged; every other type is logged
                    // at error level.
                    if (!msg_type.equals("statusTopic")) {
                        Timber.e(payload);
                    }
                    else {
                        return;
                    }
                    switch (msg_type) {
                        case "getPowerTopic":
                            // powerTopic must be replaced before refreshCharts, since all three
                            // chart updates read this field.
                            powerTopic = JsonUtil.fromJson(payload, A_GetPowerTopic.class);
                            /**
                             * 更新图表
                             */
                            refreshCharts();

                            // Cancelling stops the timeout from firing; isLoaded becomes false so
                            // later timeouts only close the dialog.
                            timeoutTimer.cancel();
                            dismiss();
                            isLoaded = false;
                            if (multiStateView != null)
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                            break;
                        default:
                    }
                } catch (JSONException e) {
                    // A malformed payload only prints the stack trace; the timer keeps running and
                    // can still end the load.
                    e.printStackTrace();
                }
                break;
            default:
        }
    }

    /**
     * Latest reply, null until the first getPowerTopic message; the bar and line updates return
     * early while it is null.
     */
    A_GetPowerTopic powerTopic;

    /**
     * 折线图
     */
    private XAxis xAxis;                //X轴
    private YAxis axisLeft;             //左边Y轴
    private YAxis axisRight;            //右边Y轴
    private Legend legend;              //图例
    /**
     * Created once in setupLineChart; updateLineChart adds the single data set to it on first use.
     */
    private LineData lineData;

    public void setupLineChart() {
        //不显示图表的说明
        chart.getDescription().setText("");

        // 获取 x 轴
        xAxis = chart.getXAxis();
        // 获取左侧 y 轴
        axisLeft = chart.getAxisLeft();
        // 获取右侧 y 轴
        axisRight = chart.getAxisRight();
        // 获取图例
        legend = chart.getLegend();

        // An empty LineData keeps chart.getData() non-null, and its zero entry count sends the
        // first updateLineChart into the branch that creates the data set.
        lineData = new LineData();
        chart.setData(lineData);

        /**
         * 设置图表属性
         */
        setupLineChartSettings(chart);

        /**
         * 设置坐标轴
         */
        styleLineAxes(chart, xAxis, axisLeft, axisRight);

        /**
         * 设置图例样式
         */
        styleLegend(legend);

        /**
         * 设置图表显示标注
         */
        addLineMarker(chart);
    }
    /**
     * One label per bar, where the bar's x value is the list index; updateBarChart refills this
     * same list instead of replacing it.
     */
    private List<String> barDates = new ArrayList<>();
    public void setupBarChart() {
        chartBar.setDrawBarShadow(false);
        //设置数据柱是否在顶上显示数值
        chartBar.setDrawValueAboveBar(true);
        //不显示描述文本
        chartBar.getDescription().setEnabled(false);

        chartBar.setMaxVisibleValueCount(60);
        //禁止双指缩放
        chartBar.setPinchZoom(false);
        //是否展示网格线
        chartBar.setDrawGridBackground(false);
        //是否可以缩放
        chartBar.setScaleXEnabled(true);
        // Only horizontal zooming, so many daily bars can be stretched while the value axis stays
        // fixed.
        chartBar.setScaleYEnabled(false);



        //标签在底部显示
        DateAxisFormatter formatter = new DateAxisFormatter(barDates);

        XAxis xAxis = chartBar.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Step of 1 keeps labels on whole x values, which are the indexes into barDates.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(formatter);


        //自定义格式
        DefaultValueFormatter custom = new DefaultValueFormatter();
        YAxis leftAxis = chartBar.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Bars grow from zero; spaceTop leaves room above the tallest bar for the marker.
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        YAxis rightAxis = chartBar.getAxisRight();
        // Only the left axis is shown; the right axis settings below have no visible effect while
        // it is disabled.
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend l = chartBar.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormToTextSpace(9f);
        l.setFormSize(11f);
        l.setXEntrySpace(4f);

        // The marker needs the chart view so it can keep itself inside the chart bounds.
        MarkerView mv = new A_XYMarkerView(this);
        mv.setChartView(chartBar);  // For bounds control
        chartBar.setMarker(mv);
    }

    public void setupPieChart() {
        // With percent values on, slice sizes follow each entry's share of the total rather than
        // its raw value.
        chartPie.setUsePercentValues(true);
        chartPie.getDescription().setEnabled(false);
        chartPie.setExtraOffsets(5, 10, 5, 5);

        chartPie.setDragDecelerationFrictionCoef(0.95f);
        // Default centre text; updatePieChart blanks it when there are no devices or the total is
        // zero.
        chartPie.setCenterText("100%");

        //隐藏实体标签
        chartPie.setDrawEntryLabels(false);

        chartPie.setExtraOffsets(20f, 0.f, 20f, 0.f);

        chartPie.setDrawHoleEnabled(true);
        chartPie.setHoleColor(Color.WHITE);

        chartPie.setTransparentCircleColor(Color.WHITE);
        chartPie.setTransparentCircleAlpha(110);

        chartPie.setHoleRadius(48f);
        chartPie.setTransparentCircleRadius(51f);

        chartPie.setDrawCenterText(true);

        chartPie.setRotationAngle(0);
        // 触摸旋转设置
        chartPie.setRotationEnabled(true);
        chartPie.setHighlightPerTapEnabled(true);
        chartPie.animateY(1400, EaseType.EASE_IN_OUT);

        Legend l = chartPie.getLegend();

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setWordWrapEnabled(true);
        l.setDrawInside(false);
        l.setEnabled(true);
    }

    private void initDates() {
        // The initial mode is search type 0 (the preset three-day range), so the custom date
        // pickers are disabled and the range search button is hidden.
        linStartTime.setEnabled(false);
        linEndTime.setEnabled(false);
        tvSearch.setVisibility(View.GONE);
        // Two days back plus today gives three calendar days: if today is day 10, the range is
        // days 8, 9 and 10.
        startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.DAY_OF_MONTH, -2);
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        singleDate = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        tvTime2.setText(singleDate);
        datePicker = new SimpleTimePicker(this, "yyyy.MM.dd", true, true, true, false, false, false);
        datePicker.setListener(time -> {
            if (isStartPicking) {
                tvStartTime.setText(time);
            } else {
                tvEndTime.setText(time);
            }
        });
    }

    private boolean isStartPicking = false;

    SimpleTimePicker datePicker;


    /**
     * 设置折线图视觉效果
     */
    public void styleLineAxes(LineChart lineChart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        // Hourly points sit on whole x values from 0 upward, so granularity 1 keeps one label per
        // hour.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(10);
        leftAxis.setAxisMinimum(0f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only indexes 1 to size-1 get a label, so x = 0 ("00:00") stays blank; with 24
                // hourly values, timeLabels has 25 entries and x values 1 to 24 are labelled.
                if (timeLabels.size() > (int) value && (int) value > 0) {
                    return timeLabels.get((int) value);
                } else {
                    return "";
                }
            }
        });

        leftAxis.setEnabled(true);
        leftAxis.setDrawZeroLine(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        // Only the left axis is drawn, starting at zero with a zero line and dashed grid.
        rightAxis.setEnabled(false);

        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
    }

    /**
     * 设置折线图基础属性
     */
    public void setupLineChartSettings(LineChart lineChart) {
        lineChart.setDrawGridBackground(false);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setTouchEnabled(true);
        // The two-second X animation plays once at setup; later updates only invalidate.
        lineChart.animateX(2000, EaseType.EASE_OUT);
    }

    /**
     * 折线图添加标注
     */
    public void addLineMarker(LineChart lineChart) {
        // The line chart uses its own marker view, unlike the bar chart's A_XYMarkerView.
        MarkerView marker = new A_PowerMarkerView(this);
        marker.setChartView(lineChart);
        lineChart.setMarker(marker);
        lineChart.invalidate();
    }

    @OnClick({R2.id.lin_searchType, R2.id.lin_startTime, R2.id.lin_endTime,R2.id.lin_search,R2.id.lin_time2,R2.id.tv_search2})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.lin_searchType) {
            // Picker lists searchTypes and opens with searchTypeIndex preselected via showSelected
            // below.
            ChoicePickerPopup choicePickerPopup = ChoicePickerPopup.create(this, Arrays.asList(searchTypes));
            choicePickerPopup.setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int pos) {

                    searchTypeIndex = pos;
                    tvSearchType.setText(searchTypes[pos]);
                    // Presets 0 to 4 set a range ending today, lock the manual pickers and request
                    // at once; case 5 only opens the manual range and waits for the range search
                    // click.
                    switch (searchTypeIndex) {
                        case 0:
                            //3天
                            startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.DAY_OF_MONTH, -2);
                            endDate = DateUtils.formatNow("yyyy.MM.dd");
                            linStartTime.setEnabled(false);
                            linEndTime.setEnabled(false);
                            tvSearch.setVisibility(View.GONE);
                            publishPowerRequest();
                            break;
                        case 1:
                            //7天
                            startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.DAY_OF_MONTH, -6);
                            endDate = DateUtils.formatNow("yyyy.MM.dd");
                            linStartTime.setEnabled(false);
                            linEndTime.setEnabled(false);
                            tvSearch.setVisibility(View.GONE);
                            publishPowerRequest();
                            break;
                        case 2:
                            //1个月
                            startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.MONTH, -1);
                            endDate = DateUtils.formatNow("yyyy.MM.dd");
                            linStartTime.setEnabled(false);
                            linEndTime.setEnabled(false);
                            tvSearch.setVisibility(View.GONE);
                            publishPowerRequest();

                            break;
                        case 3:
                            //3个月
                            startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.MONTH, -3);
                            endDate = DateUtils.formatNow("yyyy.MM.dd");
                            linStartTime.setEnabled(false);
                            linEndTime.setEnabled(false);
                            tvSearch.setVisibility(View.GONE);
                            publishPowerRequest();
                            break;
                        case 4:
                            //6个月
                            startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.MONTH, -6);
                            endDate = DateUtils.formatNow("yyyy.MM.dd");
                            linStartTime.setEnabled(false);
                            linEndTime.setEnabled(false);
                            tvSearch.setVisibility(View.GONE);
                            publishPowerRequest();
                            break;
                        case 5:
                            //自定义

                            startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.DAY_OF_MONTH, -2);
                            endDate = DateUtils.formatNow("yyyy.MM.dd");
                            linStartTime.setEnabled(true);
                            linEndTime.setEnabled(true);
                            tvSearch.setVisibility(View.VISIBLE);

                            break;
                    }
                    // Runs for every choice, so the shown range always matches startDate and
                    // endDate.
                    tvStartTime.setText(startDate);
                    tvEndTime.setText(endDate);
                }
            }).showSelected(searchTypeIndex);

        }
        //开始时间
        else if (id == R.id.lin_startTime) {

            // The chosen date goes straight into startDate; no request is made until a search
            // click.
            TimePickerWithDate.create(this, "yyyy.MM.dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String date) {
                    startDate = date;
                    tvStartTime.setText(date);
                }
            }).showWithDate(DateUtils.parseDate(startDate, "yyyy.MM.dd"));
        }
        //结束时间
        else if (id == R.id.lin_endTime) {

            TimePickerWithDate.create(this, "yyyy.MM.dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String date) {
                    // The chosen date goes straight into endDate, again without requesting.
                    endDate = date;
                    tvEndTime.setText(date);
                }
            }).showWithDate(DateUtils.parseDate(startDate, "yyyy.MM.dd"));

        }
        //搜索
        else if (id == R.id.lin_search) {
            // Sends the current range along with the zone and single date.
            publishPowerRequest();

        }
        //搜索时间
        else if (id == R.id.lin_time2) {
            TimePickerWithDate.create(this, "yyyy.MM.dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String date) {
                    // Changes only the line chart's day; tv_search2 sends it.
                    singleDate = date;
                    tvTime2.setText(date);
                }
            }).showWithDate(DateUtils.parseDate(singleDate, "yyyy.MM.dd"));

        }
        //搜索
        else if (id == R.id.tv_search2) {
            publishPowerRequest();
        }
    }

    /***
     * 设置折线彩色
     */
    private void styleLineDataSet(LineDataSet set, LineDataSet.Mode modeLine, int lineColor) {
        //设置折现的颜色
        set.setColor(lineColor);
        //设置数据点的颜色
        set.setCircleColor(lineColor);
        // Points are not drawn, so only the 2-pixel curve shows.
        set.setLineWidth(2f);
        set.setDrawCircles(false);
        set.setCircleRadius(1.5f);
        set.setDrawCircleHole(false);
        set.setValueTextSize(6f);
        //设置是否填充颜色
        set.setDrawFilled(false);
        // 十字交叉线
        set.setHighlightLineWidth(1f);
        set.setFormSize(10.f);
        // A null mode falls back to cubic Bezier, the same mode updateLineChart passes in.
        if (modeLine == null)
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        else
            set.setMode(modeLine);
    }

    /**
     * 更新折线图
     */
    private void updateLineChart() {
        if (powerTopic == null) return;
        timeLabels.clear();
        List<Entry> entries = new ArrayList<>();
        // A fixed (0, 0) point labelled "00:00" starts the curve at midnight; hour i is then
        // placed at x = i + 1.
        entries.add(new Entry(0, 0));
        timeLabels.add("00:00");
        for (int i = 0; i < powerTopic.getParam().getHour().size(); i++) {
            // Each hourly value is parsed from a string; a non-numeric value throws
            // NumberFormatException here.
            entries.add(new Entry(i + 1, Float.valueOf(powerTopic.getParam().getHour().get(i))));
            // The label comes from seconds since midnight: the hour at index 0 becomes x = 1 with
            // 3600 seconds, index 23 becomes x = 24 with 86400.
            String s = DateUtils.formatClock((i + 1) * 3600);
            timeLabels.add(s);
            DebugLog.log("chartTime" + s);
        }


        // After the first update the chart always has entries, because of the (0, 0) point, so
        // later replies replace the values of data set 0 in place.
        if (chart.getData() != null &&
                chart.getData().getEntryCount() > 0) {
            ((LineDataSet) chart.getData().getDataSetByIndex(0)).setValues(entries);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set = new LineDataSet(entries, "");
            set.setDrawValues(false);
            // Values are not printed on the line; the marker shows them on tap.
            styleLineDataSet(set, LineDataSet.Mode.CUBIC_BEZIER, getResources().getColor(R.color.colorTheme));

            lineData.addDataSet(set);
            chart.notifyDataSetChanged();
        }
        chart.invalidate();
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    /**
     * 更新柱状图
     */
    private void updateBarChart() {
        if (powerTopic == null) return;
        ArrayList<BarEntry> values = new ArrayList<>();
        barDates.clear();

        // Bar labels come from the local startDate, not from the reply, so the days are assumed to
        // start at startDate and follow one per day.
        Date startTime = DateUtils.parseDate(startDate, "yyyy.MM.dd");
        for (int i = 0; i < powerTopic.getParam().getDays().size(); i++) {
            float val = 0;
            // Each day holds one string per device; the bar is their sum. Example: days
            // [["1","2"],["3","0.5"]] give bars 3 and 3.5 at x 0 and 1, labelled startDate and the
            // day after.
            for (String item : powerTopic.getParam().getDays().get(i)) {
                val += Float.valueOf(item);
            }
            BarEntry entry = new BarEntry(i, val);
            values.add(entry);
            barDates.add(DateUtils.formatAdjusted(startTime, "yyyy.MM.dd", Calendar.DAY_OF_MONTH, i));
        }


        // A chart with data already reuses data set 0; otherwise a new BarData is built and
        // setFitBars pads the x range so the edge bars are not cut off.
        if (chartBar.getData() != null &&
                chartBar.getData().getEntryCount() > 0) {
            BarDataSet set1 = (BarDataSet) chartBar.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chartBar.getData().notifyDataChanged();
            chartBar.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(values, "");

            set1.setColors(getResources().getColor(R.color.colorTheme));
            set1.setDrawValues(false);
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            chartBar.setData(data);
            chartBar.setFitBars(true);
        }

        chartBar.invalidate();
    }
    /**
     * 更新饼图
     */
    public void updatePieChart() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Called only from refreshCharts after powerTopic has been set, so it has no null check;
        // the dev list gives the number of slices.
        int deviceCount = powerTopic.getParam().getDev().size();
        if (deviceCount <= 0) {
            chartPie.setCenterText("");
        } else {
            chartPie.setCenterText("100%");
        }
        float total = 0;
        // The total adds every device's value on every day, i.e. the sum of all bar heights.
        for (List<String> devTotal : powerTopic.getParam().getDays()) {
            for (String devTotal2 : devTotal) {
                total += Float.parseFloat(devTotal2);
            }
        }
        for (int i = 0; i < deviceCount; i++) {
            float vDev = 0;
            for (List<String> devTotal : powerTopic.getParam().getDays()) {
                // Column i of each day belongs to device i, so every day list must have at least
                // deviceCount entries.
                vDev += Float.parseFloat(devTotal.get(i));
            }
            int dev = powerTopic.getParam().getDev().get(i);
            float vPercent = 0;
            if (total > 0) {
                // Example: two devices with days [["1","3"],["2","4"]] give total 10; device 0
                // sums to 3 (30%) and device 1 to 7 (70%).
                vPercent = vDev / total * 100;
            } else {
                // With a zero total every slice keeps 0% and the centre text is cleared.
                chartPie.setCenterText("");
            }
            DebugLog.log("vDev:"+vDev);
            DebugLog.log("total:"+total);
            String vPercentStr =NumberFormatter.format(vPercent) + "%";
            // The slice value is the raw sum; the label joins the device name from deviceNames
            // with its formatted percentage.
            entries.add(new PieEntry(vDev, deviceNames[dev] + vPercentStr));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(10f);

        // 添加颜色
        ArrayList<Integer> colors = new ArrayList<>();

        // The five template palettes are joined and the default colour appended, and slices take
        // colours from this list in order.
        for (int c : ColorTemplate.colorsA) {
            colors.add(c);
        }

        for (int c : ColorTemplate.colorsB) {
            colors.add(c);
        }
        for (int c : ColorTemplate.colorsC) {
            colors.add(c);
        }
        for (int c : ColorTemplate.colorsD) {
            colors.add(c);

        }
        for (int c : ColorTemplate.colorsE) {
            colors.add(c);

        }
        colors.add(ColorTemplate.getDefaultColor());
        dataSet.setColors(colors);

        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return value + "%";
            }
        });

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.3f);
        // Values are drawn outside the slices on two-part leader lines sized by the three calls
        // above.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.BLACK);
        pieData.setDrawValues(true);

        // The pie gets a fresh PieData on every update, unlike the bar and line charts, which
        // reuse their first data set.
        chartPie.setData(pieData);
        chartPie.setCenterTextTypeface(null);
        chartPie.invalidate();
    }

    private List<String> tabItems = new ArrayList<>();

    private void refreshCharts() {
        // The tabs are rebuilt first, then all three charts are redrawn from powerTopic whichever
        // chart is visible, so switching chart tabs needs no new request.
        setupTables();
        updateBarChart();
        updateLineChart();
        updatePieChart();
    }

    /**
     * 设置分区和图表类型标签栏
     */
    private void setupTables() {
        // Data and listeners are set again on every refresh; setChoseIndex below restores the
        // previous selection.
        tableBar.setData(zoneNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int pos) {
                barSelectedIndex = pos;
                // The clicked position indexes zoneIds, the id list filled in step with zoneNames,
                // and a new request is sent for that zone.
                zoneId = zoneIds.get(barSelectedIndex);
                publishPowerRequest();
            }
        });
        tableBar.setChoseIndex(barSelectedIndex);
        tabItems = Arrays.asList(tabNames);
        tableBar2.setColorType(1);
        tableBar2.setData(tabItems);
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int pos) {
                lineSelectedIndex = pos;
                // Case 0 shows bars with the range search row, case 1 the pie with no search row,
                // case 2 the line with the single-date row.
                switch (lineSelectedIndex) {
                    case 0:
                        chartBar.setVisibility(View.VISIBLE);
                        chart.setVisibility(View.GONE);
                        chartPie.setVisibility(View.GONE);

                        linSearch2.setVisibility(View.GONE);
                        linSearch.setVisibility(View.VISIBLE);

                        break;
                    case 1:
                        chartBar.setVisibility(View.GONE);
                        chart.setVisibility(View.GONE);
                        chartPie.setVisibility(View.VISIBLE);

                        linSearch2.setVisibility(View.GONE);
                        linSearch.setVisibility(View.GONE);

                        break;
                    case 2:
                        chartBar.setVisibility(View.GONE);
                        chart.setVisibility(View.VISIBLE);
                        chartPie.setVisibility(View.GONE);

                        linSearch2.setVisibility(View.VISIBLE);
                        linSearch.setVisibility(View.GONE);

                        break;
                }
            }
        });
        // Restores the chart tab highlight; the visible chart itself is left as the last click set
        // it.
        tableBar2.setChoseIndex(lineSelectedIndex);

    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

}

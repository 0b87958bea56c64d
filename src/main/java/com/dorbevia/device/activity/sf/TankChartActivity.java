/*
 * Shows a chart of EC, pH and flow curves that it fetches over MQTT, along with their target and
 * average values. onCreateView injects the routed "time" extra, builds the title bar and sets up
 * an empty LineChart with axes, legend and marker. Each onResume then publishes a
 * "getIrriCurveTopic" request carrying that time. Replies arrive through the event bus as code 305
 * messages; the handler rebuilds the three data sets, replaces timeList and fills the text views.
 * The X axis formatter reads timeList at draw time, so the labels follow whichever list the last
 * reply stored.
 */
package com.dorbevia.device.activity.sf;

import com.base.ui.view.charting.animation.EaseType;
import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetIrriCurveTopic;
import com.dorbevia.device.view.mark.NormalMarkerView;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import com.base.ui.view.charting.formatter.ValueFormatter;

import event2.ApiResult;

import json.JsonUtil;

import gson.GsonHolder;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths13;

import format.NumberFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 配肥曲线
 */
@Route(path = "/device/TankChartActivity")
public class TankChartActivity extends BaseAppActivity {

    /**
     * Filled by ARouter.inject in onCreateView from the "type" extra.
     */
    @Autowired(name = "type")
    public int chartType;

    /**
     * Filled from the "time" extra by ARouter.inject; requestIrriCurve sends it as the request
     * data, so the empty default goes out when no extra was passed.
     */
    @Autowired(name = "time")
    public String time = "";


    public XAxis xAxis;                // X轴
    public YAxis axisLeft;            // 左侧Y轴
    public YAxis axisRight;            // 右侧Y轴
    public Legend legend;            // 图例
    public LineData lineData;    // 图表的数据集合
    public LineChart lineChart;    // 图表
    /**
     * Axis labels indexed by entry x; each curve reply replaces this reference, and the X axis
     * formatter reads it through getTimeList on every draw.
     */
    public List<String> timeList = new ArrayList<>();

    /**
     * Suffixes appended to the EC target and average texts and to the flow average text.
     */
    public String ecUnit = "mS/cm";
    public String flowUnit = "m³/h";



    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }


    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Puts circle-shaped legend entries in a horizontal row above the plot area at the top left,
     * wrapping to a new line when the three labels don't fit.
     */
    public final void styleLegend(Legend legend) {
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(8);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the window's decor view and requires each one, so the
        // layout must already be in place when this runs.
        ButterKnife.bind(this);
    }

    @BindView(R2.id.chart)
    public LineChart chart;

    public TitleBar titleBar;


    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("配肥曲线")
                .createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tank_chart;
    }

    @Override
    public void onCreateView() {
        // Injection comes first so that time holds the routed value before any request is built.
        ARouter.getInstance().inject(this);

        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths13.appPath());

        initTitle();
        // initChart must run before a curve reply is handled, because the handler writes into
        // lineData and lineChart.
        initChart();
        initData();
    }

    public final void initData() {
    }

    public void initChart() {
        lineChart = findViewById(R.id.chart);

        // 描述信息
        lineChart.getDescription().setText("");

        // 获取图表X轴
        xAxis = lineChart.getXAxis();
        // 获取图表左侧Y轴
        axisLeft = lineChart.getAxisLeft();
        // 获取图表右侧Y轴
        axisRight = lineChart.getAxisRight();
        // 获取图表图例
        legend = lineChart.getLegend();

        // The chart starts with an empty LineData; each reply clears and refills this same object
        // rather than attaching a new one.
        lineData = new LineData();
        lineChart.setData(lineData);

        configureChart(lineChart);
        setupAxes(lineChart, xAxis, axisLeft, axisRight);
        styleLegend(legend);

        addMarkerView(lineChart);
    }



    /**
     * Only horizontal drag and horizontal scaling are enabled, so the user can pan and stretch the
     * time axis while the value axis stays fixed.
     */
    public void configureChart(LineChart chart) {
        chart.setDrawGridBackground(false);
        // 是否可以拖拽
        chart.setDragEnabled(true);
        // 横坐标是否可以缩放
        chart.setScaleXEnabled(true);
        // 纵坐标是否可以缩放
        chart.setScaleYEnabled(false);
        chart.setDragDecelerationEnabled(true);
        // A friction coefficient of 0.99 lets a fling keep scrolling for a long time before it
        // stops.
        chart.setDragDecelerationFrictionCoef(0.99f);
        // 禁用双指缩放
        chart.setPinchZoom(false);
        // 禁用双击缩放
        chart.setDoubleTapToZoomEnabled(false);
        // 启用触摸
        chart.setTouchEnabled(true);

        // 图表动画，时长 1500 毫秒
        chart.animateX(1500);
    }

    public void addMarkerView(LineChart chart) {
        MarkerView markerView = new NormalMarkerView(this);
        markerView.setChartView(chart);
        chart.setMarker(markerView);
        chart.invalidate();
    }

    public void setupAxes(LineChart chart, XAxis xAxis, YAxis leftYAxis, YAxis rightYAxis) {
        // X轴在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X轴间隔为1
        xAxis.setGranularity(1f);
        // X轴数据格式：下标在时间列表范围内时显示对应时间
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // The cast truncates toward zero: x 3.0 maps to timeList.get(3), while x 30.0 with
                // 24 times, or x -2.0, falls back to the raw number text such as "30.0".
                int index = (int) v;
                if (index < getTimeList(TankChartActivity.this).size() && index >= 0) {
                    return (String) getTimeList(TankChartActivity.this).get(index);
                } else {
                    return "" + v;
                }
            }
        });

        leftYAxis.setEnabled(Boolean.TRUE);
        leftYAxis.setDrawGridLines(true);
        // Dash length 10, gap 10, phase 0.
        leftYAxis.enableGridDashedLine(10F, 10F, 0F);

        rightYAxis.setEnabled(false);

        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);

    }

    /**
     * Picks a random RGB colour on every call, so each data set, and every redraw after a new
     * reply, gets a fresh colour for its line and dots, and two curves may come out similar. Dots
     * are drawn only when isVertical is true, and a null mode falls back to cubic Bézier
     * smoothing.
     */
    public final void styleLineDataSet(LineDataSet lineDataSet, LineDataSet.Mode mode, boolean isVertical) {
        Random random = new Random();
        int r = random.nextInt(256);
        int g = random.nextInt(256);
        int b = random.nextInt(256);
        int color = Color.rgb(r, g, b);

        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(2F);
        lineDataSet.setDrawCircles(isVertical);
        lineDataSet.setCircleRadius(1.5F);
        // 不展示点的空心
        lineDataSet.setDrawCircleHole(false);
        // 设置点的大小
        lineDataSet.setValueTextSize(6F);
        // 不展示数据点上的数值
        lineDataSet.setDrawValues(false);

        // 贝塞尔曲线
        if (mode == null) {
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }


        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(10f);

    }


    public static List getTimeList(TankChartActivity activity) {
        return activity.timeList;
    }



    /**
     * Publishes the request as JSON with code 0, msgType "getIrriCurveTopic" and time as its data;
     * onEventBusMessage picks out the reply by the same MsgType.
     */
    public final void requestIrriCurve() {
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setMsgType("getIrriCurveTopic");

        basePublishStr.setData(time);
        String msg = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), msg);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult message) {
        // Only code 305 is handled; it carries a QmttBean holding the raw MQTT JSON, and every
        // other code does nothing.
        switch (message.getCode()) {
            case 305: {
                // mqtt msg received
                String msg = ((QmttBean) message.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String msgType = jsonObject.getString("MsgType");
                    // Every message except status updates is logged at error level.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(msg);
                    }
                    if (msgType.equals("getIrriCurveTopic")) {

                        GetIrriCurveTopic mqttMsg = GsonHolder.getGson().fromJson(msg, GetIrriCurveTopic.class);

                        // Old data sets are cleared before the three new ones are added, so
                        // repeated replies replace the curves instead of stacking them.
                        lineData.clearValues();

                        // clear() empties the old list object before the reference is switched to
                        // the reply's list, which the axis formatter then reads.
                        timeList.clear();
                        timeList = mqttMsg.getData().getTimeList();

                        double ecObjValue = mqttMsg.getData().getEcObjValue();
                        // Targets of 100 or more show as "--". For example, an EC target of 120
                        // prints "EC目标值:--", while 1.5 prints the formatted value followed by
                        // mS/cm.
                        if (ecObjValue >= 100) {
                            tvEcYsz.setText("EC目标值:--");
                        } else {
                            tvEcYsz.setText("EC目标值:" + NumberFormatter.format(ecObjValue) + ecUnit);
                        }

                        double phObjValue = mqttMsg.getData().getPhObjValue();
                        if (phObjValue >= 100) {
                            tvPhYsz.setText("PH目标值:--");
                        } else {
                            tvPhYsz.setText("PH目标值:" + NumberFormatter.format(phObjValue));
                        }

                        List<Double> ecList = mqttMsg.getData().getEcList();
                        List<Double> phList = mqttMsg.getData().getPhList();
                        List<Double> flowList = mqttMsg.getData().getFlowList();

                        double sum = 0;
                        List<Entry> entries = new ArrayList<>();
                        // Each entry's x is its index i, which matches the timeList index the X
                        // axis formatter looks up; the running sum feeds the average shown below.
                        for (int i = 0; i < ecList.size(); i++) {
                            sum += ecList.get(i);

                            float number = NumberFormatter.toFloat(ecList.get(i));
                            entries.add(new Entry(i, number));
                        }

                        double average = sum / (double) ecList.size();
                        tvEcPjz.setText("EC平均值:" + NumberFormatter.format(average) + ecUnit);
                        String label = "EC(mS/cm)";

                        LineDataSet lineDataSet = new LineDataSet(entries, label);
                        lineDataSet.setDrawIcons(false);

                        // Fewer than two points can't form a line, so dots are switched on: a
                        // single EC value shows as a dot, while 24 values show as a plain curve.
                        boolean isVertical = ecList.size() < 2;
                        styleLineDataSet(lineDataSet, LineDataSet.Mode.CUBIC_BEZIER, isVertical);
                        lineData.addDataSet(lineDataSet);

                        // pH goes through the same steps, reusing entries, sum and lineDataSet; it
                        // is added second, so the data sets are ordered EC, pH, flow.
                        entries = new ArrayList<>();
                        sum = 0;
                        for (int i = 0; i < phList.size(); i++) {
                            sum += phList.get(i);

                            float v = NumberFormatter.toFloat(phList.get(i));
                            entries.add(new Entry(i, v));
                        }

                        average = sum / (double) phList.size();
                        tvPhPjz.setText("PH平均值:" + NumberFormatter.format(average));
                        label = "PH";
                        lineDataSet = new LineDataSet(entries, label);
                        lineDataSet.setDrawIcons(false);

                        isVertical = phList.size() < 2;
                        styleLineDataSet(lineDataSet, LineDataSet.Mode.CUBIC_BEZIER, isVertical);
                        lineData.addDataSet(lineDataSet);

                        // Flow is the third set; its average text takes flowUnit, and its label
                        // spells out the same unit.
                        entries = new ArrayList<>();
                        sum = 0;
                        for (int i = 0; i < flowList.size(); i++) {
                            sum += flowList.get(i);

                            float v = NumberFormatter.toFloat(flowList.get(i));
                            entries.add(new Entry(i, v));
                        }

                        average = sum / (double) flowList.size();
                        tvLlPjz.setText("流量平均值:" + NumberFormatter.format(average) + flowUnit);
                        label = "流量" + "m³/h";
                        lineDataSet = new LineDataSet(entries, label);
                        lineDataSet.setDrawIcons(false);

                        isVertical = flowList.size() < 2;
                        styleLineDataSet(lineDataSet, LineDataSet.Mode.CUBIC_BEZIER, isVertical);
                        lineData.addDataSet(lineDataSet);


                        // The X animation is replayed with ease-out only when the EC set at index
                        // 0 has more than 10 points; for example, 24 hourly points animate and 8
                        // do not.
                        if (lineData.getDataSetCount() > 0) {
                            // 第一条线，点数是否大于 10 个
                            if (lineData.getDataSetByIndex(0).getEntryCount() > 10) {
                                lineChart.animateX(1500, EaseType.EASE_OUT);
                            }
                        }

                        // The data is refreshed first and the chart second, so the redraw works
                        // from the refilled lineData.
                        lineData.notifyDataChanged();
                        lineChart.notifyDataSetChanged();
                        lineChart.invalidate();

                    }
                } catch (JSONException e) {
                    // Only failures in the JSONObject parsing or the MsgType lookup land here;
                    // both happen before clearValues, so the chart keeps its previous curves.
                    e.printStackTrace();
                }
            }


            default: {
                break;
            }
        }
    }



    /**
     * Summary text views, filled by each curve reply and bound by ButterKnife in onCreate.
     */
    @BindView(R2.id.tv_ec_ysz)
    public TextView tvEcYsz;
    @BindView(R2.id.tv_ph_ysz)
    public TextView tvPhYsz;
    @BindView(R2.id.tv_ec_pjz)
    public TextView tvEcPjz;
    @BindView(R2.id.tv_ph_pjz)
    public TextView tvPhPjz;
    @BindView(R2.id.tv_ll_pjz)
    public TextView tvLlPjz;

    @Override
    public void onResume() {
        super.onResume();
        // Requests fresh curve data each time the screen returns to the foreground, not only when
        // it is first shown.
        requestIrriCurve();
    }
}

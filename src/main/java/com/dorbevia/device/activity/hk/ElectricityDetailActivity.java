/*
 * Shows a sensor's charge level history as a line chart over a time window the user picks. When
 * the screen is created, the sensor id is injected from the intent, the chart is built around one
 * empty LineData, and the start and end fields are filled with a three-day window ending now.
 * loadHistory runs on each resume and on a search tap: it sends the id and the two field texts to
 * the history endpoint and, on a successful body, replaces the chart's single data set with
 * entries indexed 0..n-1. timeLabels is shared between that loader and the X axis formatter, which
 * turns each index back into its time label.
 */
package com.dorbevia.device.activity.hk;

import com.base.ui.view.charting.animation.EaseType;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;
import com.base.ui.view.charting.data.Entry;
import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;
import com.base.ui.view.charting.formatter.ValueFormatter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.GetSensorStateHistory;
import com.dorbevia.device.view.mark.NormalMarkerView;

import app.bar.TitleBar;

import app.net.DialogJsonCallback;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import picker.SimpleTimePicker;

@Route(path = "/device/ElectricityDetailActivity")
public class ElectricityDetailActivity extends BaseAppActivity {

    protected LineChart lineChart;
    private LineData chartData;
    private XAxis xAxis;
    private YAxis axisLeft;
    private YAxis axisRight;
    private Legend legend;

    /**
     * Axis labels by entry index: slot i holds the formatted monitoring time of the point plotted
     * at x = i, and loadHistory rebuilds the list in step with the entries.
     */
    private List<String> timeLabels = new ArrayList<>();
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

    /**
     * Selects which text field the shared picker writes into; onViewClicked sets it just before
     * the picker is shown.
     */
    private boolean pickingStartTime;
    private SimpleTimePicker timePicker;
    @Autowired(name = "sensorId")
    String sensorId = "";

    private  TitleBar titleBar;

    @Override
    public void onCreateView() {
        // Injection runs first so that sensorId holds the intent value before any request reads
        // it.
        ARouter.getInstance().inject(this);
        initTitle();
        initChart();
        initTimePickers();
    }

    private void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle(getString(R.string.dlqx))
                .createPresenter();
    }

    private void initTimePickers() {
        Date preDate = new Date();
        // Default window: the start is three days before now and the end is now, both in the
        // yyyy-MM-dd HH:mm pattern that onViewClicked parses and loadHistory sends.
        preDate = DateUtils.addDays(preDate, -3);
        String preDateStr = DateUtils.formatDate(preDate, "yyyy-MM-dd HH:mm");
        tvStartTime.setText(preDateStr);
        String toDay = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvEndTime.setText(toDay);
        timePicker = new SimpleTimePicker(this, "yyyy-MM-dd HH:mm", true, true, true, true, true, false);
        timePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String date) {
                // The flag picks the target, so a date chosen after tapping the start row goes to
                // the start field and any other goes to the end field. The query is not rerun
                // until search or resume.
                if (pickingStartTime) {
                    tvStartTime.setText(date);
                } else {
                    tvEndTime.setText(date);
                }
            }
        });
    }

    protected void initChart() {
        lineChart = findViewById(R.id.chart);
        lineChart.getDescription().setText("");
        // 获取x轴线
        xAxis = lineChart.getXAxis();
        // 获取左边的轴线
        axisLeft = lineChart.getAxisLeft();
        // 获取右边的轴线
        axisRight = lineChart.getAxisRight();
        // 获取图例
        legend = lineChart.getLegend();
        //设置数据
        chartData = new LineData();
        // The chart keeps this one LineData for its lifetime; setDataSet and loadHistory change it
        // in place instead of setting new data.
        lineChart.setData(chartData);

        setupChartInteraction(lineChart);
        configureAxes(lineChart, xAxis, axisLeft, axisRight);
        styleLegend(legend);
        setupMarker(lineChart);
    }

    void setupChartInteraction(LineChart chart) {
        //是否展示网格线
        chart.setDrawGridBackground(false);
        //是否可以拖动
        chart.setDragEnabled(true);
        //是否可以缩放
        chart.setScaleEnabled(true);
        //是否有触摸事件
        chart.setTouchEnabled(true);
        //设置动画效果
        chart.animateX(2000, EaseType.EASE_OUT);
    }

    void configureAxes(LineChart chart, XAxis xAxis, YAxis axisLeft, YAxis axisRight) {
        //X轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Granularity 1 keeps X labels on whole steps, matching the integer entry indices used as
        // x values.
        xAxis.setGranularity(1f);

        // A fixed 0 to 100 range suits the percentage series, so the scale does not follow the
        // loaded data.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(100f);
        //X轴显示对应的时间
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates toward zero. With three labels, 2.0 gives timeLabels[2], 3.0
                // is out of range and prints as "3.0", and -0.5 truncates to 0 and shows the first
                // label.
                int i = (int) value;
                if (i < timeLabels.size() && i >= 0) {
                    return timeLabels.get(i);
                } else {
                    return value + "";
                }
            }
        });
        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(true);
        //虚线
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        //不显示右边轴
        axisRight.setEnabled(false);
        //设置X轴
        //是否显示X轴上的刻度，默认是显示的
        xAxis.setDrawAxisLine(false);
        //是否绘制X轴上的对应的竖线
        xAxis.setDrawGridLines(true);
    }

    void setupMarker(LineChart chart) {
        MarkerView markerView = new NormalMarkerView(this);
        markerView.setChartView(chart);
        chart.setMarker(markerView);
        chart.invalidate();
    }

    private void styleLegend(Legend legend) {
        // 图例的样式
        // 设置图例的形状
        legend.setForm(Legend.LegendForm.CIRCLE);

        // 设置图例的大小
        legend.setTextSize(8.0f);

        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setEnabled(true);
    }

    private void setDataSet(List<Entry> temps) {

        LineDataSet temDataSet = new LineDataSet(temps, "电量（%）");
        //setting line
        temDataSet.setDrawIcons(false);//不绘制原点
        applyDataSetStyle(temDataSet, LineDataSet.Mode.CUBIC_BEZIER);
        if (chartData != null) {
            // clearValues drops the previous load's data set, so after each load the chart holds
            // only this one line.
            chartData.clearValues();
            chartData.addDataSet(temDataSet);
        }
    }

    private void applyDataSetStyle(LineDataSet dataSet, LineDataSet.Mode mode) {
        // A new random color is drawn on every call, so the line and its legend form change color
        // with each successful load.
        Random random = new Random();
        int courseL1 = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        // 线的颜色
        dataSet.setColor(courseL1);
        //点的颜色
        dataSet.setCircleColor(courseL1);
        // 设置线的大小
        dataSet.setLineWidth(2f);
        //是否显示点
        dataSet.setDrawCircles(false);
        //设置点的大小
        dataSet.setCircleRadius(1.5f);

        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(6.0F);

        dataSet
                .setDrawValues(false);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(10f);

        // A null mode falls back to cubic Bezier; the one caller here already passes that mode.
        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }

    /**
     * Queries the history for sensorId between the two field texts and redraws the chart from the
     * response. The texts are trimmed and sent as they stand, in the yyyy-MM-dd HH:mm form the
     * fields hold.
     */
    private void loadHistory() {
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        // The request is tagged with this activity; sensorId, the window and the app's auth code
        // go as request parameters.
        GetRequest<GetSensorStateHistory> request = OkGo.<GetSensorStateHistory>get(MyApplication.appHelper.sensorStateHistoryUrl)
                .tag(this)
                .params("sensorId", sensorId)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("AuthCode", MyApplication.authCode);
        request.execute(new DialogJsonCallback<GetSensorStateHistory>(this) {
            @Override
            public void onSuccess(Response<GetSensorStateHistory> response) {
                GetSensorStateHistory body = response.body();
                // Only a successful body replaces labels and data. Otherwise the previous series
                // stays and is just redrawn below.
                if (body.isSuccess()) {
                    timeLabels.clear();

                    List<GetSensorStateHistory.DataBean> history = body.getData();

                    List<Entry> userTems = new ArrayList<>();
                    for (int i = 0; i < history.size(); i++) {
                        String monitoringTime = history.get(i).getMonitoringTime();
                        // Each monitoring time is reparsed from yyyy-MM-dd HH:mm:ss and kept as
                        // day of month plus hour:minute, which becomes the axis label for index i.
                        String formatDate = DateUtils.formatParsedDate(monitoringTime, "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
                        timeLabels.add(formatDate);
                        // The quantity becomes the y value and the loop index the x value, so
                        // labels and entries stay aligned by position.
                        float usertem = history.get(i).getQuantity();
                        //add to Entries
                        userTems.add(new Entry((float) i, usertem));
                    }
                    setDataSet(userTems);
                }
                // The count check guards getDataSetByIndex(0) before the first successful load;
                // the sweep animation replays only when the line has more than ten points.
                if (chartData.getDataSetCount() > 0 && chartData.getDataSetByIndex(0).getEntryCount() > 10) {
                    lineChart.animateX(2000, EaseType.EASE_OUT);
                }
                // Both notifications are needed after the in-place change, so the data and the
                // chart recompute their bounds before invalidate redraws.
                chartData.notifyDataChanged();
                //刷新
                lineChart.notifyDataSetChanged();
                lineChart.invalidate();
            }
        });
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_electricity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, including the first show, using
        // whatever window the fields hold.
        loadHistory();
    }

    @OnClick({R2.id.lin_startTime, R2.id.lin_endTime, R2.id.tv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_startTime) {
            // The flag is set first; the picker then opens at the field's current value, parsed
            // with the same pattern the field was written in.
            pickingStartTime = true;
            final String startTime = tvStartTime.getText().toString().trim();
            Date date = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm");
            timePicker.showWithDate(date);
        } else if (id == R.id.lin_endTime) {
            pickingStartTime = false;
            final String endTime = tvEndTime.getText().toString().trim();
            Date date = DateUtils.parseDate(endTime, "yyyy-MM-dd HH:mm");
            timePicker.showWithDate(date);
        } else if (id == R.id.tv_search) {
            // Search reruns the query with the fields' current texts.
            loadHistory();
        }
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }
}

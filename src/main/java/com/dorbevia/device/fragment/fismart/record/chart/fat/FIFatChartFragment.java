/*
 * Shows a device's plotted readings (EC, pH, flow, and AD and FD when the AD list has entries) as
 * a line chart, with start and end time pickers and check boxes that show or hide each line. Built
 * with a GetPlotDataTopic, it draws that topic at once. Built without one, it publishes a
 * getPlotDataTopic request over MQTT and draws when the matching reply arrives on the
 * "ServiceToActivity" event bus tag. Every draw goes through refreshData, which rebuilds the limit
 * lines, then initData, which refills the shared chartData and timeLabels, then setupMarker, which
 * redraws. setupChart must run first, since those steps use the axes and chartData it creates, and
 * the check boxes map to data sets by position.
 */
package com.dorbevia.device.fragment.fismart.record.chart.fat;

import com.base.ui.view.charting.animation.EaseType;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ui.view.charting.animation.Easing;

import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.LimitLine;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;

import com.base.ui.view.charting.formatter.ValueFormatter;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.fismart.GetPlotDataTopic;

import app.util2.DateUtils;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;

import format.NumberFormatter;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.SimpleTimePicker;

import com.alibaba.android.arouter.launcher.ARouter;

//XAxis x 轴：折线图下方文字所在轴 leftAxis 左轴：折现图左边 rightAxis 右轴：右边

public class FIFatChartFragment extends BaseAppFragment {

    @BindView(R2.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R2.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R2.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R2.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R2.id.lin_search)
    public LinearLayout lin_search;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;

    @BindView(R2.id.chart)
    public LineChart mLineChart;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.cb_ec)
    public CheckBox cbEc;
    @BindView(R2.id.cb_ph)
    public CheckBox cbPh;
    @BindView(R2.id.cb_fw)
    public CheckBox cbFw;
    @BindView(R2.id.cb_ad)
    public CheckBox cbAd;
    @BindView(R2.id.cb_fd)
    public CheckBox cbFd;

    /**
     * Axis and legend handles cached by setupChart; configureAxes and initData work on these same
     * objects, so they stay null until setupChart runs.
     */
    public XAxis xAxis;
    public YAxis leftAxis;
    public YAxis rightAxis;
    public Legend legend;

    /**
     * Data part of the latest topic; refreshData copies it from plotTopic, and setupMarker hands
     * it to each new marker.
     */
    public GetPlotDataTopic.DataBean plotData;
    /**
     * The one LineData the chart draws; setupChart attaches it once, and initData clears and
     * refills it in place.
     */
    public LineData chartData;
    /**
     * One "yyyy.MM.dd HH:mm:ss" label per x index, shared by reference with the x-axis formatter
     * and the marker view, so clearing it in initData changes what both show.
     */
    public List<String> timeLabels = new ArrayList<>();
    /**
     * Name of the series being built; initData sets it at every point, the data set takes the last
     * value, and its text decides which axis the set goes on.
     */
    public String legendLabel = "";

    /**
     * Five-second timer started by each request; if no getPlotDataTopic reply cancels it first,
     * onFinish calls dismiss(). The one-second ticks do nothing.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            dismiss();
        }
    };
    /**
     * Date part of the start time as "yyyy.MM.dd"; initData prefixes it to the reply's ST time of
     * day to build the first x label.
     */
    public String startDate = "";
    public String rawStartTime = ""; // 保存原始的开始时间
    public GetPlotDataTopic plotTopic;
    /**
     * Only the constructor sets this (a re-created fragment reads it back from the arguments). A
     * reply that later fills plotTopic does not change it.
     */
    public int plotMode = 0;// 0表示时间，1表示浇次
    /**
     * Created in setupListeners and shared by both time rows; selectingStart tells its single
     * listener which row to fill.
     */
    public SimpleTimePicker dateDialog;
    public boolean selectingStart = false; // 是选择开始时间还是结束时间

    /**
     * Takes the full start time as "yyyy.MM.dd HH:mm:ss". A null topic selects mode 0, which
     * requests data itself; a non-null one selects mode 1, which draws the given topic. The topic
     * is stored as JSON so onCreate can rebuild it.
     */
    public FIFatChartFragment(String startTime, GetPlotDataTopic topic) {
        // 提取日期部分用于显示，同时保存完整的开始时间
        this.startDate = DateUtils.formatParsedDate(startTime, "yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd");
        this.rawStartTime = startTime;
        this.plotTopic = topic;
        if (topic == null) {
            plotMode = 0;
        } else {
            plotMode = 1;
        }
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        args.putString("startDate", startDate);
        args.putString("rawStartTime", rawStartTime);
        args.putString("plotTopic", JsonUtil.toJson(topic));
        args.putInt("plotMode", plotMode);
        setArguments(args);
    }

    /**
     * Used when the system re-creates the fragment; the fields then come back from the arguments
     * in onCreate.
     */
    public FIFatChartFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks are needed: a first creation has no saved state, and the no-argument
        // constructor sets no arguments.
        if (savedInstanceState != null && getArguments() != null) {
            // Only a fragment the system re-created reads them back; one its screen made keeps the
            // topic it was given.
            startDate = getArguments().getString("startDate");
            rawStartTime = getArguments().getString("rawStartTime");
            plotTopic = JsonUtil.fromJson(getArguments().getString("plotTopic"), GetPlotDataTopic.class);
            plotMode = getArguments().getInt("plotMode");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_fat_fi;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // Only mode 0 waits for a reply, so only it shows the loading state; mode 1 draws straight
        // away below.
        if (plotMode == 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
                @Override
                public void onRetry() {

                }
            });

        }
        // Order matters: the chart, axes and chartData must exist before any data is drawn, and
        // setupListeners creates the picker the time rows open.
        setupChart();
        setupListeners();

        // Without a topic, the device is asked; its reply reaches onEventBusMessage, which fills
        // plotTopic and calls refreshData.
        if (plotTopic == null) {
            requestInitialPlotData(rawStartTime); // 使用完整的开始时间
        } else {
            refreshData();
        }

    }

    /**
     * Averages the EC strings of the current topic: for five "21" entries, the sum 105 over 5
     * gives 21. An empty list gives 0/0, which is NaN before formatting, and an entry
     * Float.parseFloat cannot read throws NumberFormatException.
     */
    public final String getAverageEc() {
        float sum = 0;
        for (String ecValue : plotTopic.getData().getEC()) {
            float value = Float.parseFloat(ecValue);
            sum += value;
        }
        float average = sum / plotTopic.getData().getEC().size();
        return NumberFormatter.format(average);
    }

    /**
     * Same averaging, over the pH list despite the loop variable's name.
     */
    public final String getAveragePh() {
        float sum = 0;
        for (String ecValue : plotTopic.getData().getPH()) {
            float value = Float.parseFloat(ecValue);
            sum += value;
        }
        float average = sum / plotTopic.getData().getPH().size();
        return NumberFormatter.format(average);
    }

    /**
     * Same averaging, over the FW flow list.
     */
    public final String getAverageFlow() {
        float sum = 0;
        for (String ecValue : plotTopic.getData().getFW()) {
            float value = Float.parseFloat(ecValue);
            sum += value;
        }
        float average = sum / plotTopic.getData().getFW().size();
        return NumberFormatter.format(average);
    }

    /**
     * Draws plotTopic: notes whether it has data, rebuilds the limit lines, refills the chart
     * through initData and setupMarker, then settles the state view.
     */
    public final void refreshData() {
        // {"Code":305,"data":{"MsgType":"getPlotDataTopic","data":{"AD":["0","0","0","0","0"],"EC":["21","21","21","21","21"],"FD":["-inf","-inf","-inf","-inf","-inf"],"FW":["0","0","0","0","0"],"IT":10,"PH":["7","7","7","7","7"],"ST":"09:50:10"},"res":{"Maxsetecval":100,"Maxsetphval":9,"Minsetecval":0,"Minsetphval":4,"Setnum":3,"ecBoolVal":"true","isCheckSoil":"true","phBoolVal":"true","phFCtrSetval":0,"phZCtrSetval":0,"recordType":"fertigation","wBoolVal":"true"}},"msg":""}
        this.plotData = plotTopic.getData();
        // Counts as empty only when all three of FW, pH and EC are empty; AD and FD are not looked
        // at.
        if (plotData.getFW().size() == 0 && plotData.getPH().size() == 0 && plotData.getEC().size() == 0) {
            hasData = false;
        } else {
            hasData = true;
        }

        if (hasData) {
            // Clearing first keeps repeated refreshes from stacking lines. A line is added only
            // for a series whose box is ticked at this moment, and toggling the box later neither
            // adds nor removes it.
            mLineChart.getAxisLeft().removeAllLimitLines();
            float val3;
            if (cbEc.isChecked()) {
                val3 = Float.parseFloat(plotData.getECSet());
                addLimitLine(val3, getString(R.string.ecsdzdy) + plotData.getECSet() + "mS/cm", "#EA5353");
            }

            if (cbPh.isChecked()) {
                val3 = Float.parseFloat(plotData.getPHSet());
                addLimitLine(val3, getString(R.string.phsdzdy) + plotData.getPHSet(), "#EA5353");

            }
        }
        initData();
        setupMarker();
        if (hasData) {
            // In mode 0, a reply with data shows the chart and resets the empty count, but only
            // while no more than five empty replies came before; past that, the empty view stays.
            // In mode 1, waitingForData stays false and the state view is left alone.
            if (retryCount <= 5) {
                waitingForData = false;
                if (plotMode == 0) {
                    waitingForData = true;
                }
                if (waitingForData) {
                    retryCount = 0;
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            }
        } else {
            // Each empty reply in mode 0 raises retryCount, and the empty view appears only once
            // it exceeds 5. From 0, replies one to six raise it to 6, and the seventh empty reply
            // shows the empty text.
            waitingForData = false;
            if (plotMode == 0) {
                waitingForData = true;
            }
            if (waitingForData) {
                if (retryCount > 5) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    multiStateView.setEmptyViewTiext(getString(R.string.dqwpfyx));
                }
                retryCount++;
            }
        }
    }


    /**
     * 配置图表基本设置
     */
    public void setupChart() {
        mLineChart.getDescription().setText("");
        this.xAxis = mLineChart.getXAxis();
        this.leftAxis = mLineChart.getAxisLeft();
        this.rightAxis = mLineChart.getAxisRight();
        this.legend = mLineChart.getLegend(); //获取图例
        // 初始化数据
        chartData = new LineData();
        mLineChart.setData(chartData);
        configureChart(mLineChart);

        // 配置坐标轴
        configureAxes(mLineChart, xAxis, leftAxis, rightAxis);

        // 配置图例: Legend legend
        styleLegend(legend);

    }

    public final void styleLegend(Legend legend) {
        //legend form: circle
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(8f);
        //configure the vertical legend alignment: TOP | CENTER | BOTTOM;
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        //configure horizontal alignment
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //configure the orientation to be horizontal
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // Wrapping lets the legend texts, which carry the averages, break onto further lines above
        // the chart.
        legend.setWordWrapEnabled(true);

        legend.setDrawInside(false);
        legend.setEnabled(true);
    }


    /**
     * A new marker is made on every refresh because it is handed that reply's plotData, while
     * timeLabels goes in by reference. The notify calls then make the chart take up initData's
     * changes before redrawing.
     */
    public void setupMarker() {
        // 创建并设置自定义Marker
        MarkerView mv = new FIFatMarkView(getContext(), mLineChart, this.plotData, timeLabels); // 显示标签
        mv.setChartView(mLineChart);
        mLineChart.setMarker(mv);

        // 刷新图表
        chartData.notifyDataChanged();
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }


    /**
     * maxValue holds the highest ticked EC or pH point or set value and is reset by each initData.
     * yAxisMax holds the highest ticked flow, AD or FD point; it starts at 10 and is only ever
     * raised.
     */
    public float maxValue = 0f;
    public float yAxisMax = 10f;


    /**
     * Puts a dashed horizontal line at val on the left axis, with line and label in the given
     * "#RRGGBB" color; Color.parseColor throws IllegalArgumentException on text it cannot read.
     */
    public final void addLimitLine(float val, String label, String color) {
        LimitLine llXAxis = new LimitLine(val, label); // 限制线的位置 显示文字
        llXAxis.setLabel(label);
        llXAxis.setTextColor(Color.parseColor(color)); // 显示颜色
        llXAxis.setLineWidth(1f); //警戒线粗细
        llXAxis.setEnabled(true);
        llXAxis.setLineColor(Color.parseColor(color)); // 显示文字颜色
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM); // 标签显示位置
        llXAxis.setTextSize(10f); // 显示字体大小
        mLineChart.getAxisLeft().addLimitLine(llXAxis);
    }

    /**
     * 初始化图表数据
     */
    public final void initData() {
        // Builds 3 series (EC, pH, flow), or 5 when AD has entries, always in that order;
        // styleDataSet and refreshLineVisibility rely on those positions.
        LineDataSet dataSet = null;
        int length = 3;
        if (plotData != null) {
            // adSize is 0 for a null or empty AD list; then the AD and FD boxes are hidden and
            // only three series are built.
            int adSize = plotTopic.getData().getAD() != null && plotTopic.getData().getAD().size() > 0 ? plotTopic.getData().getAD().size() : 0;
            if (adSize > 0) {
                length = 5;
                cbAd.setVisibility(View.VISIBLE);
                cbFd.setVisibility(View.VISIBLE);
            } else {
                cbAd.setVisibility(View.GONE);
                cbFd.setVisibility(View.GONE);
            }
            // Reset so the maximum reflects only this reply.
            maxValue = 0;
            // 分别添加数据
            chartData.clearValues();
            for (int dataIndex = 0; dataIndex < length; dataIndex++) {
                // The labels are rebuilt the same way on each series pass, so the list ends with
                // one label per EC entry.
                timeLabels.clear();
                // 创建数据点集合
                List<Entry> entries = new ArrayList<>();

                String time = startDate + " " + plotData.getST();
                // 添加时间标签
                for (int i = 0; i < plotData.getEC().size(); i++) {
                    if (i == 0) {
                        timeLabels.add(time);
                        Timber.e("time:" + time);
                    } else {
                        // Each label is the previous one plus IT through DateUtils.shiftDate.
                        // With ST "09:50:10", label 0 is startDate + " 09:50:10".
                        time = DateUtils.shiftDate(time, "yyyy.MM.dd HH:mm:ss", plotTopic.getData().getIT(), "yyyy.MM.dd HH:mm:ss");
                        timeLabels.add(time);
                        Timber.e("time:" + time);
                    }
                    float y = 0f;
                    switch (dataIndex) {
                        case 0: // EC数据
                            y = Float.parseFloat(plotData.getEC().get(i));
                            legendLabel = getString(R.string.eczjdy) + getAverageEc() + "mS/cm";
                            if (cbEc.isChecked() && y > maxValue) {
                                maxValue = y;
                            }
                            break;

                        case 1: // pH数据
                            legendLabel = getString(R.string.phjzdy) + getAveragePh();
                            y = Float.parseFloat(plotData.getPH().get(i));
                            if (cbPh.isChecked()) {
                                Timber.e("PH");
                                Timber.e("x:" + i);
                                Timber.e("y:" + y);
                                if (y > maxValue) {
                                    maxValue = y;
                                }
                            }
                            break;

                        case 2: // 流量数据 FW
                            legendLabel = getString(R.string.lsjzdy) + getAverageFlow() + "m3/h";
                            y = Float.parseFloat(plotData.getFW().get(i));
                            if (cbFw.isChecked()) {
                                Timber.e("cbFw");
                                Timber.e("x:" + i);
                                Timber.e("y:" + y);
                                if (y > yAxisMax) {
                                    yAxisMax = y;
                                }
                            }
                            break;
                        case 3: // Ad
                            legendLabel = getString(R.string.fi_aduty);
                            // "nan" and "-inf" become 0 before parsing because Float.parseFloat
                            // does not accept those spellings and would throw; the FD list can
                            // hold "-inf".
                            float ad = Float.parseFloat(plotData.getAD().get(i).equals("nan") || plotData.getAD().get(i).equals("-inf") ? "0" : plotData.getAD().get(i));

                            y = ad;
                            if (cbAd.isChecked()) {
                                if (y > yAxisMax) {
                                    yAxisMax = y;
                                }
                            }
                            break;
                        case 4: // FD
                            legendLabel = getString(R.string.fi_fduty);
                            float fd = Float.parseFloat(plotData.getFD().get(i).equals("nan") || plotData.getFD().get(i).equals("-inf") ? "0" : plotData.getFD().get(i));

                            y = fd;
                            if (cbFd.isChecked()) {
                                if (y > yAxisMax) {
                                    yAxisMax = y;
                                }
                            }
                            break;
                    }

                    // Anything below 0 or above 200 is plotted as 0, so 250 and -3 both plot at 0;
                    // the maxima above were taken before this clamp.
                    if (y < 0 | y > 200) {
                        y = 0f;
                    }
                    entries.add(new Entry(i, y));

                }

                // 设置数据集样式
                dataSet = new LineDataSet(entries, legendLabel);
                dataSet.setDrawIcons(false);
                styleDataSet(dataSet, LineDataSet.Mode.CUBIC_BEZIER, dataIndex);
                if (chartData != null) {
                    // The label's text picks the axis: EC and PH labels go left, while flow, AD
                    // and FD labels go right. A label matching none of the checks is not added,
                    // which would shift the positions refreshLineVisibility uses.
                    if (legendLabel.contains("EC")) {
                        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                        chartData.addDataSet(dataSet);

                    }
                    if (legendLabel.contains("PH")) {
                        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                        chartData.addDataSet(dataSet);
                    }
                    if (legendLabel.contains(getString(R.string.lss))) {
                        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                        chartData.addDataSet(dataSet);
                    }
                    // AD and FD start hidden whatever their boxes show, until a box is toggled.
                    if (legendLabel.contains(getString(R.string.fi_ad))) {
                        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                        chartData.addDataSet(dataSet);
                        dataSet.setVisible(false);
                    }
                    if (legendLabel.contains(getString(R.string.fi_fd))) {
                        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                        chartData.addDataSet(dataSet);
                        dataSet.setVisible(false);
                    }
                }
            }
        }
        // 启用动画
        if (chartData.getDataSetCount() > 0 && chartData.getDataSetByIndex(0).getEntryCount() > 10) {
            mLineChart.animateX(2000, EaseType.EASE_OUT);
        }
        // 设定值大于当前最大值时，以设定值为最大值
        if (cbEc.isChecked()) {
            if (Float.valueOf(plotData.getECSet()) > maxValue) {
                maxValue = Float.valueOf(plotData.getECSet());
            }
        }
        if (cbPh.isChecked()) {
            if (Float.valueOf(plotData.getPHSet()) > maxValue) {
                maxValue = Float.valueOf(plotData.getPHSet());
            }
        }

        // A granularity of 1 keeps left-axis labels at least one unit apart when zoomed in.
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGranularity(1f);

        Timber.e("maxValue:" + maxValue);
    }

    // 给曲线加颜色及样式
    public final void styleDataSet(LineDataSet dataSet, LineDataSet.Mode eczh, int i) {
        int color = getContext().getResources().getColor(R.color.colorTheme);
        switch (i) {
            case 0:
                color = getContext().getResources().getColor(R.color.colorTheme);
                break;
            case 1:
                color = getContext().getResources().getColor(R.color.c_green);

                break;
            case 2:
                color = getContext().getResources().getColor(R.color.c_yellow1);

                break;
            case 3:
                color = getContext().getResources().getColor(R.color.c_pink1);
                break;
            case 4:
                color = getContext().getResources().getColor(R.color.c_zs1);

                break;
        }
        dataSet.setColor(color); //线颜色
        dataSet.setCircleColor(color);/// 拐点的颜色
        dataSet.setLineWidth(2f);
        dataSet.setDrawCircles(false);
        dataSet.setCircleRadius(1.5f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(6f);// 点的直径
        dataSet.setDrawValues(false);// 是否填充
        dataSet.setFillColor(color);//填充色
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(10f);

        if (eczh == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(eczh);
        }

    }

    /**
     * 图表通用配置
     */
    public void configureChart(LineChart mLineChart) {
        mLineChart.setDrawGridBackground(false);
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleYEnabled(true);
        mLineChart.setScaleXEnabled(true);
        mLineChart.setTouchEnabled(true);
        // This animation plays on the still-empty chart; initData starts another only for series
        // longer than 10 points.
        mLineChart.animateX(2000, EaseType.EASE_OUT);
    }

    /**
     * 配置坐标轴
     */
    public void configureAxes(LineChart mLineChart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        // X轴配置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);

        // Y轴配置
        leftAxis.setAxisMinimum(0); //设置y轴从0开始
        leftAxis.setGranularity(1f);

        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // x values are indexes into timeLabels and are truncated, so 2.6 shows label 2 as
                // "HH:mm:ss". An index outside the list, such as 7.0 with five labels, shows the
                // raw text "7.0".
                int index = (int) value;
                if (index >= timeLabels.size() || index < 0) {
                    return "" + value;
                }
                Date date1 = DateUtils.parseDate(timeLabels.get(index), "yyyy.MM.dd HH:mm:ss");
                return DateUtils.formatDate(date1, "HH:mm:ss");
            }
        });
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10, 10, 0f);

        rightAxis.setEnabled(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
    }


    /**
     * Publishes a getPlotDataTopic request carrying the full start time, starts the five-second
     * timer and marks that a reply is awaited. Nothing blocks here; the answer comes in through
     * onEventBusMessage.
     */
    public void requestInitialPlotData(String startTime) {
        countDownTimer.start();
        waitingForData = true;
        BasePublishStr request = new BasePublishStr();
        request.setCode(0);
        request.setData(startTime);
        request.setMsgType("getPlotDataTopic");
        String json = JsonUtil.toJson(request);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);

    }

    /**
     * Same request with the given time as its data, but it shows loading through showLoading and
     * leaves waitingForData unchanged.
     */
    public final void requestPlotData(String endTime) {
        countDownTimer.start();

        showLoading();

        BasePublishStr request = new BasePublishStr();
        request.setCode(0);
        request.setData(endTime);
        request.setMsgType("getPlotDataTopic");
        String json = JsonUtil.toJson(request);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }


    /**
     * Acts on code 305 results only, casting their data to QmttBean. statusTopic messages are
     * dropped, other types are logged, and only getPlotDataTopic replies stop the timer, replace
     * plotTopic with the parsed reply and redraw. Bad JSON or a missing "MsgType" is only printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        int code = result.getCode();
        if (code == 305) {
            // 接收订阅到的数据

            Object data = result.getData();
            QmttBean bean = (QmttBean) data;
            String json = bean.getJson();
            try {
                JSONObject object = new JSONObject(json);
                String msgType = object.getString("MsgType");

                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    if (msgType.equals("getPlotDataTopic")) {
                        countDownTimer.cancel();
                        dismiss();
                        this.plotTopic = JsonUtil.fromJson(json, GetPlotDataTopic.class);
                        refreshData();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * hasData mirrors the last reply, retryCount counts empty replies in mode 0, and
     * waitingForData is set by requestInitialPlotData and by refreshData in mode 0.
     */
    public boolean hasData = true;
    public int retryCount = 0;
    public boolean waitingForData = false;

    /**
     * Shows the same empty view and text that refreshData shows after too many empty replies.
     */
    public void showEmptyState() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        multiStateView.setEmptyViewTiext(getString(R.string.dqwpfyx));
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a pending onFinish from calling dismiss() after the fragment is
        // destroyed.
        countDownTimer.cancel();
    }

    @OnClick({R2.id.lin_startTime, R2.id.lin_endTime, R2.id.tv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The start and end rows open the one picker at the time their text shows, parsed as
        // "yyyy-MM-dd HH:mm"; selectingStart is set first so the picker's listener fills the right
        // row.
        if (id == R.id.lin_startTime) {
            selectingStart = true; // 设置当前选择的是开始时间
            String time = tvStartTime.getText().toString().trim();
            Date date1 = DateUtils.parseDate(time, "yyyy-MM-dd HH:mm");
            dateDialog.showWithDate(date1);
        } else if (id == R.id.lin_endTime) {
            selectingStart = false; // 设置当前选择的是结束时间
            String time = tvEndTime.getText().toString().trim();
            Date date1 = DateUtils.parseDate(time, "yyyy-MM-dd HH:mm");
            dateDialog.showWithDate(date1);
        }
    }


    /**
     * Start defaults to the current time offset by -3 through DateUtils.addDays, end to now,
     * both in "yyyy-MM-dd HH:mm".
     */
    public final void setupListeners() {

        tvStartTime.setText(DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd HH:mm"));
        tvEndTime.setText(DateUtils.formatNow("yyyy-MM-dd HH:mm"));

        // Its format matches the one onViewClicked parses the rows with, so a picked time reads
        // back into the picker.
        dateDialog = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm", true, true, true, true, true, false);
        dateDialog.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String text) {
                // 根据当前选择的时间类型来更新对应的TextView
                if (selectingStart) {
                    tvStartTime.setText(text);
                } else {
                    tvEndTime.setText(text);
                }
            }
        });

        // All five boxes follow one rule: a user toggle only flips line visibility, while limit
        // lines and maxValue wait for the next refreshData.
        cbEc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 检查 CheckBox 是否被点击
                if (!buttonView.isPressed()) {
                    return;
                }
                // 在这里处理 EC 线的显示或隐藏逻辑
                refreshLineVisibility();
            }
        });

        cbPh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 检查 CheckBox 是否被点击
                if (!buttonView.isPressed()) {
                    return;
                }
                // 在这里处理 PH 线的显示或隐藏逻辑
                refreshLineVisibility();
            }
        });

        cbFw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 检查 CheckBox 是否被点击
                if (!buttonView.isPressed()) {
                    return;
                }
                // 在这里处理 FW 线的显示或隐藏逻辑
                refreshLineVisibility();
            }
        });

        cbAd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 检查 CheckBox 是否被点击
                if (!buttonView.isPressed()) {
                    return;
                }
                // 在这里处理 AD 线的显示或隐藏逻辑
                refreshLineVisibility();
            }
        });

        cbFd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 检查 CheckBox 是否被点击
                if (!buttonView.isPressed()) {
                    return;
                }
                // 在这里处理 FD 线的显示或隐藏逻辑
                refreshLineVisibility();
            }
        });

    }


    /**
     * 刷新线条的显示或隐藏
     */
    public final void refreshLineVisibility() {
        // 更新数据集
        if (chartData != null) {
            // Visibility follows data set position, index 0 for EC through 4 for FD, as initData
            // adds them; the count checks let it work with three sets when AD is absent.
            LineData data = mLineChart.getData();
            List<ILineDataSet> dataSets = data.getDataSets();
            int count = dataSets.size();
            // 设置 EC 线的可见性
            if (count > 0) {
                dataSets.get(0).setVisible(cbEc.isChecked());
                Timber.e("EC=" + cbEc.isChecked());
            }
            // 设置 PH 线的可见性
            if (count > 1) {
                dataSets.get(1).setVisible(cbPh.isChecked());
                Timber.e("PH=" + cbPh.isChecked());
            }
            // 设置 FW 线的可见性
            if (count > 2) {
                dataSets.get(2).setVisible(cbFw.isChecked());
                Timber.e("FW=" + cbFw.isChecked());
            }
            // 设置 AD 线的可见性
            if (count > 3) {
                dataSets.get(3).setVisible(cbAd.isChecked());
                Timber.e("AD=" + cbAd.isChecked());
            }
            // 设置 FD 线的可见性
            if (count > 4) {
                dataSets.get(4).setVisible(cbFd.isChecked());
                Timber.e("FD=" + cbFd.isChecked());
            }
        }

        // 重新计算数据范围
        mLineChart.getData().notifyDataChanged();

        // 重新绘制图表
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }
}

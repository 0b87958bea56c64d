/*
 * Shows a two-series line chart, pH and flow, for one acid-dosing record requested over MQTT and
 * redrawn from the reply. onCreateView sets up the chart and time pickers, then publishes a
 * getPlotDataTopic request for the record time passed to the constructor. A 5-second timer
 * dismisses the loading state if no reply comes. The EventBus handler parses the reply into
 * plotData and calls applyPlotData, which rebuilds limit lines, data sets and the marker; checkbox
 * taps rerun that same path. timeLabels is shared state: initData fills it, and both the x-axis
 * formatter and the marker read it by entry index.
 */
package com.dorbevia.device.fragment.nsmart.chart;

import com.base.ui.view.charting.animation.EaseType;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.base.ui.view.charting.animation.Easing;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.data.Entry;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.nsmart.NsGetPlotDataTopic;

import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.LimitLine;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import app.util2.DateUtils;

import event2.ApiResult;

import com.base.ui.view.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths17;

import format.NumberFormatter;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.SimpleTimePicker;

public class AcidChartFragment extends BaseAppFragment {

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

    /**
     * Data part of the last reply; set only in applyPlotData and handed to each new marker.
     */
    public NsGetPlotDataTopic.DataBean dataBean;

    /**
     * One "yyyy.MM.dd HH:mm:ss" time per x index, rebuilt by initData. The same list object is
     * read by the axis formatter and by AcidMarkView, so it must stay index-aligned with the chart
     * entries.
     */
    public List<String> timeLabels = new ArrayList<>();
    /**
     * Label of the data set being built in initData; its text also decides which checkbox gates
     * that set.
     */
    public String labelText = "";

    /**
     * Runs 5 s, and onTick does nothing. Each request starts it and a plot reply cancels it, so
     * onFinish dismisses the loading view only after a timeout.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }
        @Override
        public void onFinish() {
           dismiss();
        }
    };

    /**
     * 所需日期
     */
    public String dateOnly = "";
    /**
     * Full record time as passed to the constructor and sent as the request payload; empty means
     * nothing is requested and the empty view shows.
     */
    public String dateTimeText = "";

    public YAxis leftAxis;
    public YAxis rightAxis;
    public XAxis xAxis;
    public Legend legend;
    public LineData lineData;
    public NsGetPlotDataTopic plotData;

    public SimpleTimePicker timePicker;
    /**
     * Tells the shared picker's listener which field to fill: true for start, false for end; set
     * just before the picker opens.
     */
    public boolean startSelected = false;
    /**
     * Highest value among the checked series, recomputed by each initData and used to size the
     * left axis.
     */
    public float maxValue = 0;

    public boolean hasData = true;
    public int pendingCount = 0;
    public boolean loadingFromServer = false;

    public AcidChartFragment(String dataTime) {
        // dataTime is expected as "yyyy.MM.dd HH:mm:ss"; dateOnly keeps only its date part, which
        // initData puts before each reply's start time. An empty string leaves both fields empty.
        if (!dataTime.equals("")) {
            this.dateOnly = DateUtils.formatParsedDate(dataTime, "yyyy.MM.dd HH:mm:ss","yyyy.MM.dd");
            this.dateTimeText = dataTime;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart_acid;
    }

    public final void setupPickers() {
        // 设置默认时间
        String startTime = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd HH:mm");
        tvStartTime.setText(startTime);

        String endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvEndTime.setText(endTime);

        timePicker = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm",
                true, true, true, true, true, false);
        // One picker serves both fields; startSelected, set by onViewClicked, routes the chosen
        // text.
        timePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String dateStr) {
                if (startSelected) {
                    tvStartTime.setText(dateStr);
                } else {
                    tvEndTime.setText(dateStr);
                }
            }
        });

        this.cbEc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                // isPressed is true only during a user touch, so check changes made from code do
                // not trigger a redraw.
                if(!view.isPressed()) {
                    return;
                }
                applyPlotData();
            }
        }
        );
        this.cbPh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                if(!view.isPressed()) {
                    return;
                }
                applyPlotData();
            }
        }
        );
        this.cbFw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                 public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                                                     if(!view.isPressed()) {
                                                         return;
                                                     }
                                                     applyPlotData();
                                                 }
        }
        );
    }

    public void initChart() {
        // Must run before any reply arrives, because applyPlotData and initData use lineData,
        // leftAxis and the x formatter set here. The empty LineData is attached once and later
        // refilled in place.
        mLineChart.getDescription().setText("");
        xAxis = this.mLineChart.getXAxis();
        leftAxis = this.mLineChart.getAxisLeft();
        rightAxis = this.mLineChart.getAxisRight();
        legend = mLineChart.getLegend();
        lineData = new LineData();
        this.mLineChart.setData(lineData);

        configureChart(mLineChart);
        configureXAxis(mLineChart,xAxis, leftAxis, rightAxis);
        configureLegend(legend);
    }

    public final void initData() {
        // Each of two passes builds one set: pass 0 from PH, pass 1 from FW. Both passes take
        // their length from the PH list. timeLabels is cleared at the start of each pass, so the
        // labels of the second pass are the ones kept.
        if (dataBean != null) {
            maxValue = 0f;
            lineData.clearValues();
            for (int i = 0; i < 2; i++) {
                timeLabels.clear();
               List<Entry> values = new ArrayList<>();
               // Label 0 is dateOnly plus the reply's ST; each later label is the previous one
               // shifted by IT, so label j is ST shifted j times.
               String time = dateOnly + " " + dataBean.getST();
               for (int j = 0; j < dataBean.getPH().size(); j++) {
                   float val = 0f;
                   if (j == 0) {
                       timeLabels.add(time);
                       Timber.e("time:"+time+"");
                   } else {
                       time = DateUtils.shiftDate(time, "yyyy.MM.dd HH:mm:ss", plotData.getData().getIT(), "yyyy.MM.dd HH:mm:ss");
                       timeLabels.add(time);
                       Timber.e("time:"+time+"");
                   }
                   switch (i) {
                       case 0:
                           labelText = getString(R.string.phjzdy) + averagePh();
                           val = Float.parseFloat(dataBean.getPH().get(j));
                           if (cbPh.isChecked()){
                               Timber.e("PH");
                               Timber.e("x:"+j);
                               Timber.e("y:"+val);
                               // maxValue counts only series whose checkbox is checked; unchecked
                               // values are still parsed and stored.
                               if (val > maxValue) {
                                   maxValue = val;
                               }
                           }

                           break;
                       case 1:
                           labelText = getString(R.string.lsjzdy) + averageFlow()+"m3/h";
                           val = Float.parseFloat(dataBean.getFW().get(j));
                           if (cbFw.isChecked()){
                               Timber.e("cbFw");
                               Timber.e("x:"+j);
                               Timber.e("y:"+val);
                               if (val > maxValue) { maxValue = val; }
                           }

                           break;
                   }
                   // x is the sample index j, not a time; the axis formatter maps it back through
                   // timeLabels.
                   values.add(new Entry(j, val));
               }
               LineDataSet set = new LineDataSet(values, labelText);
               set.setDrawIcons(false);
               styleDataSet(set, LineDataSet.Mode.CUBIC_BEZIER, i);
               if (lineData != null) {
                    // A set is added only when its checkbox is checked and its label matches: "PH"
                    // for the pH set, the R.string.lss text for the flow set.
                    if (cbPh.isChecked()&& labelText.contains("PH")) {
                        lineData.addDataSet(set);
                    }

                    if (cbFw.isChecked()&& labelText.contains(getString(R.string.lss))) {
                        lineData.addDataSet(set);
                    }

                }
            }
        }

        // Animates only when the first added set has more than 10 points.
        if (lineData.getDataSetCount() > 0 && lineData.getDataSetByIndex(0).getEntryCount() > 10) {
            mLineChart.animateX(2000, EaseType.EASE_OUT);
        }
        // The pH setpoint is drawn as a limit line, so it lifts maxValue when above the data.
        // Example: pH peaks at 7.2 with PHSet 7.5, so maxValue is 7.5 and the axis top is 8.5.
        // With no series checked the top is 1.
        if (this.cbPh.isChecked() && Float.valueOf(this.dataBean.getPHSet()).floatValue() > this.maxValue){
            this.maxValue = Float.valueOf(this.dataBean.getPHSet()).floatValue();
        }
        leftAxis.setAxisMaximum(maxValue + 1f);
        Timber.e("maxValue:"+maxValue+"");
        // lineData and then the chart recalculate their ranges from the new sets before the
        // redraw.
        lineData.notifyDataChanged();
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }
    /**
     * 请求曲线数据并显示加载框
     */
    public final void requestPlotData(String jsonParam) {
        timeoutTimer.start();
        showLoading();
        // Envelope: code 0, data is the caller's string, MsgType getPlotDataTopic;
        // onEventBusMessage matches the reply on that same MsgType.
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setData(jsonParam);
        basePublishStr.setMsgType("getPlotDataTopic");
        String json = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), json);
    }
    /**
     * 请求曲线数据（不显示加载框）
     *
     * @param jsonParam
     */
    public void requestPlotDataAndMark(String jsonParam) {
        // Same request as requestPlotData but without showLoading; at startup the multi-state view
        // is already in loading state from onCreateView.
        timeoutTimer.start();
        loadingFromServer = true;
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setData(jsonParam);
        basePublishStr.setMsgType("getPlotDataTopic");
        String json = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), json);
    }
    // 流量平均值
    public final String averageFlow() {
        // Mean of FW parsed as floats, e.g. 2, 3, 4 gives 9/3 = 3. An empty list gives 0f/0, which
        // is NaN in float arithmetic, and a non-numeric entry throws NumberFormatException.
        float total = 0f;
        for (String vStr : plotData.getData().getFW()) {
            total += Float.parseFloat(vStr);
        }
        return NumberFormatter.format(total / plotData.getData().getFW().size());
    }

    // pH 平均值
    public final String averagePh() {
        // Same mean over PH, e.g. 6.8 and 7.2 give 14/2 = 7.
        float total = 0f;
        for (String vStr : plotData.getData().getPH()) {
            total += Float.parseFloat(vStr);
        }
        return NumberFormatter.format(total / plotData.getData().getPH().size());
    }

    public final void addLimitLine(float value, String title, String colorHex) {
        // Dashed 10/10 line on the left axis. Color.parseColor throws IllegalArgumentException for
        // a colour string it cannot parse. Lines accumulate until removeAllLimitLines is called.
        LimitLine line = new LimitLine(value, title);
        line.setLabel(title);
        line.setTextColor(Color.parseColor(colorHex));
        line.setLineWidth(1f);
        line.setEnabled(true);
        line.setLineColor(Color.parseColor(colorHex));
        line.enableDashedLine(10f, 10f, 0f);
        line.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        line.setTextSize(10f);
        this.mLineChart.getAxisLeft().addLimitLine(line);
    }

    public void setupMarkerView() {
        // Each redraw builds a new marker so it sees the current dataBean; timeLabels is passed as
        // the same list object, so later refills show through.
        AcidMarkView marker = new AcidMarkView(getContext(), mLineChart, dataBean, timeLabels);
        marker.setChartView(mLineChart);
        mLineChart.setMarker(marker);
        mLineChart.invalidate();
    }

    public final void configureLegend(Legend legend) {
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(8f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setEnabled(true);
    }

    public final void styleDataSet(LineDataSet set, LineDataSet.Mode mode,int index) {
        // Index 0 (pH) is green and 1 (flow) yellow; any other index keeps the green default.
        // Circles and values are hidden, so only the curve is drawn, and a null mode falls back to
        // cubic Bézier.
        int color = this.getContext().getResources().getColor(R.color.c_green);
        switch (index) {
            case 0:
                color = this.getContext().getResources().getColor(R.color.c_green);
                break;
            case 1:
                color = this.getContext().getResources().getColor(R.color.c_yellow1);
                break;
        }
        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(2f);
        set.setDrawCircles(false);
        set.setCircleRadius(1.5f);
        set.setDrawCircleHole(false);
        set.setValueTextSize(6f);
        set.setDrawValues(false);
        set.setFillColor(color);
        set.setFormLineWidth(1f);
        set.setFormSize(10f);
        if (mode == null){

            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            set.setMode(mode);
        }

    }

    public void configureChart(LineChart chart) {
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        chart.setScaleYEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setTouchEnabled(true);
        // This first animation runs on the still-empty data from initChart; initData animates
        // again only for sets over 10 points.
        chart.animateX(2000, EaseType.EASE_OUT);
    }

    public void configureXAxis(LineChart chart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole indexes, so each label maps to one timeLabels entry.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Inside timeLabels the value shows the HH:mm:ss of that label; outside it shows
                // the raw float, e.g. "12.0".
                int index = (int) value;
                if (index < timeLabels.size()&&index>=0) {
                    Date date = DateUtils.parseDate(timeLabels.get(index), "yyyy.MM.dd HH:mm:ss");
                    return  DateUtils.formatDate(date, "HH:mm:ss");
                }
                return value + "";
            }
        });

        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        rightAxis.setEnabled(false);

        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // Leaves the app-path topic before this screen publishes its own request.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.appPath());
        // Loading stays until a reply, the timeout or the empty view replaces it; onRetry does
        // nothing.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener(){

            @Override
            public void onRetry() {
            }
        });

        // initChart must come before any request, since the reply handler draws into lineData;
        // setupPickers creates the picker that onViewClicked needs.
        initChart();
        setupPickers();
        if(!dateTimeText.equals("")) {
            this.requestPlotDataAndMark(dateTimeText);
        }else{
            showEmptyView();
        }
    }

    public void showEmptyView() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        multiStateView.setEmptyViewTiext("无调酸曲线");
    }

    public void showEmptyMessage(String message) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        multiStateView.setEmptyViewTiext(message);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled so a pending timeout cannot call dismiss after the fragment is destroyed.
        timeoutTimer.cancel();
    }

    /**
     * Called on every reply and checkbox tap; a tap before any reply has nothing to draw and does
     * nothing. hasData is false only when both lists are empty.
     * Limit lines are reset before initData, and the marker is rebuilt after it so it gets the new
     * dataBean.
     */
    public final void applyPlotData() {
        if (plotData == null) {
            return;
        }
        dataBean = plotData.getData();
        if (dataBean.getFW().size() == 0 && dataBean.getPH().size() == 0) {
            hasData = false;
        }else{
            hasData = true;
        }
        if (hasData) {
            mLineChart.getAxisLeft().removeAllLimitLines();
            if (cbPh.isChecked()) {
                // PHSet is parsed for the line position and appended as raw text to its label; the
                // line is drawn only while pH is checked.
                addLimitLine(Float.parseFloat(dataBean.getPHSet()), getString(R.string.phsdzdy)+ dataBean.getPHSet(), "#EA5353");
            }
        }
        this.initData();
        this.setupMarkerView();
        if (hasData) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            showEmptyView();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Code 305 carries an MQTT message whose JSON names its MsgType; every other code is
        // ignored.
        switch (apiResult.getCode()) {
            case 305:
                String json = ((QmttBean) apiResult.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    if (msgType.equals("statusTopic")) {
                        // statusTopic messages are dropped before logging; this break leaves the
                        // switch.
                        break;
                    }
                    Timber.e(json);
                    if (msgType.equals("getPlotDataTopic")) {
                        // A plot reply stops the timeout and hides the loading view before
                        // drawing. JSON without MsgType throws JSONException, which is only
                        // printed.
                        timeoutTimer.cancel();
                        dismiss();
                        plotData = JsonUtil.fromJson(json, NsGetPlotDataTopic.class);
                        applyPlotData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }


    @OnClick({R2.id.lin_startTime, R2.id.lin_endTime, R2.id.tv_search})
    public void onViewClicked(View view) {
        // Both time rows open the same picker at the time currently in their text.
        int id = view.getId();
        if (id == R.id.lin_startTime) {
            startSelected = true;
            // The parse pattern covers the date, hour and minute of the shown text, so the picker
            // opens at that time.
            Date current = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            timePicker.showWithDate(current);
        } else if (id == R.id.lin_endTime) {
            startSelected = false;
            Date current = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            timePicker.showWithDate(current);
        }
    }

}

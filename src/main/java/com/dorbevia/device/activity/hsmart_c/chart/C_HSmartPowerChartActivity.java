/*
 * Shows a device's power use for one zone as a daily bar chart, a per-device pie chart and a
 * 24-hour line chart, switched by a second tab bar. On startup it loads the zone list over HTTP,
 * then publishes a "getPowerTopic" request over MQTT carrying the zone and the date fields. The
 * reply arrives later through the event bus. It is stored in powerTopic and redraws all three
 * charts and both tab bars. A five-second timer guards each request, and the loaded flag decides
 * whether a missing reply shows the page's error state or only closes the loading dialog. Preset
 * ranges and date pickers edit startDate, endDate and date2, which every request reads.
 */
package com.dorbevia.device.activity.hsmart_c.chart;

import com.base.ui.view.charting.animation.EaseType;
import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.ui.view.charting.data.BarData;
import com.base.ui.view.charting.data.BarDataSet;
import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;
import com.base.ui.view.charting.data.PieData;
import com.base.ui.view.charting.data.PieDataSet;

import app.net.PlainJsonCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.GetDevConfigH;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaPower;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetPowerTopic;
import com.dorbevia.device.bean.controlzygg.record.RecordChartBean;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import picker.ChoicePickerPopup;
import picker.SimpleTimePicker;
import picker.TimePickerWithDate;

import event2.ApiResult;

import com.alibaba.android.arouter.launcher.ARouter;

import timber.log.Timber;

import debug.DebugLog;

import com.base.ui.view.charting.utils.ColorTemplate;

import app.util2.DateUtils;

import format.NumberFormatter;

import app.chart.DateAxisFormatter;

import com.base.ui.view.charting.formatter.PercentFormatter;
import com.base.ui.view.charting.formatter.ValueFormatter;

import com.base.ui.view.charting.formatter.DefaultValueFormatter;

import com.base.ui.view.charting.animation.Easing;

/**
 * The screen's state lives in public fields: the selected zone and chart tab indexes, the three
 * date strings in yyyy.MM.dd form, the zone lists and the last parsed reply.
 */
@Route(path = "/device/HSmartPowerChartActivity")
public class C_HSmartPowerChartActivity extends BaseAppActivity {


    /**
     * Line chart for the hourly data, shown only while chart tab 2 is selected.
     */
    @BindView(R.id.chart)
    public LineChart chart;

    public XAxis xAxis;
    public YAxis axisLeft;
    public YAxis axisRight;
    public Legend legend;

    /**
     * Created empty in setupLineChart and set on the chart, so the first updateLineData finds no
     * data set and adds one; later updates swap that set's values.
     */
    public LineData lineData;
    public List<String> labels = new ArrayList<>();

    public List<RecordChartBean> recordList;
    public String emptyText = "";
    public int index = 0;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R.id.iv_end)
    public ImageView ivEnd;
    @BindView(R.id.iv_start)
    public ImageView ivStart;
    @BindView(R.id.chart_bar)
    public BarChart chartBar;
    @BindView(R.id.chart_pie)
    public PieChart chartPie;
    @BindView(R.id.tableBar)
    public TableBar tableBar;
    @BindView(R.id.tableBar2)
    public TableBar tableBar2;
    @BindView(R.id.lin_searchType)
    public LinearLayout linSearchType;
    @BindView(R.id.tv_searchType)
    public TextView tvSearchType;
    @BindView(R.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R.id.tv_startTime)
    public TextView tvStartTime;
    @BindView(R.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R.id.tv_endTime)
    public TextView tvEndTime;
    @BindView(R.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.lin_search2)
    public LinearLayout linSearch2;
    @BindView(R.id.lin_time2)
    public LinearLayout linTime2;
    @BindView(R.id.tv_time2)
    public TextView tvTime2;
    @BindView(R.id.tv_search2)
    public TextView tvSearch2;


    /**
     * Order matches the tab indexes handled in setupTables: 0 bar chart, 1 pie chart, 2 line
     * chart.
     */
    public String[] chartTypes;
    /**
     * Indexes 0 to 5 match the cases of the preset switch in onViewClicked; index 5 is the custom
     * range.
     */
    public String[] searchTypes;
    /**
     * Indexed by the device codes in the reply's dev list, so every code must be between 0 and 14
     * or updatePieData throws.
     */
    public String[] deviceNames;
    public SimpleTimePicker datePicker;
    /**
     * Read by the datePicker listener to decide whether a picked date goes to the start or the end
     * text view.
     */
    public boolean startPicking = false;
    /**
     * startDate, endDate and date2 all use the yyyy.MM.dd pattern, because updateBarData and the
     * pickers parse them back with that same pattern.
     */
    public String startDate = "";
    public String endDate = "";
    public String date2 = "";
    /**
     * Zone sent with each request. It stays 0 until the zone list arrives with an entry at
     * tableIndex.
     */
    public int zoneId = 0;



    @Override
    public int getLayoutId() {
        return com.dorbevia.device.R.layout.activity_hsmart_power_chart;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }


    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(this.getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(this.getResources().getColor(com.base.R.color.white))
                .setTitle(getString(com.dorbevia.device.R.string.dnxh))
                .createPresenter();
    }

    /**
     * Used for the line chart's legend from setupLineChart; the bar and pie charts set up their
     * legends inline.
     */
    public final void styleLegend(Legend legend) {
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(8f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setEnabled(true);
    }

    /**
     * Parallel lists filled together from the zone config, so one index gives both a zone tab's
     * label and its id.
     */
    public List<String> zoneNames = new ArrayList<>();
    public List<Integer> zoneIds = new ArrayList<>();

    /**
     * Loads the device's zone list and then chains into the power request. It is also the retry
     * action of the error page, so it can run more than once.
     */
    public final void fetchZoneConfig() {
        OkGo.<GetDevConfigH>get(MyApplication.appHelper.devConfigUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetDevConfigH>(this) {
                    @Override
                    public void onError(Response<GetDevConfigH> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<GetDevConfigH> response) {
                        GetDevConfigH body = response.body();
                        // Both lists are cleared before refilling, so a retry does not duplicate
                        // zone tabs.
                        zoneNames.clear();
                        zoneIds.clear();
                        for (GetDevConfigH.DataBean.ZoneListBean zoneList : body.getData().getZoneList()) {
                            zoneNames.add(zoneList.getName());
                            zoneIds.add(zoneList.getId());
                        }
                        // Guards against a selected tab index past a shorter zone list. For
                        // example, tableIndex 2 with two zones leaves zoneId at its previous
                        // value.
                        if (tableIndex < zoneIds.size()) zoneId = zoneIds.get(tableIndex);
                        // The power request is sent only after the zones are known, so when the
                        // list has an entry at tableIndex the first request carries that zone's
                        // id.
                        requestPowerData();
                    }
                });
    }

    /**
     * 超时计时器，超时则判定网络数据加载异常
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Runs five seconds after start unless a getPowerTopic reply or onDestroy cancels the
        // timer. While loaded is still true no reply has arrived yet, so the page switches to its
        // error state with retry. After the first reply it only closes the loading dialog and
        // leaves the last charts in place.
        @Override
        public void onFinish() {
            if (loaded) {
                loaded = true;
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            } else {
                dismiss();
            }
        }
    };
    /**
     * Bar x-axis labels, one date per day bucket. This same list instance is handed to
     * DateAxisFormatter in setupBarChart, and updateBarData clears and refills it rather than
     * assigning a new list.
     */
    public List<String> barDates = new ArrayList<>();

    /**
     * Publishes the request and returns at once; the answer is handled in onEventBusMessage. Every
     * call sends zone, startDate, endDate and date2 together, whichever chart tab is showing.
     */
    public final void requestPowerData() {
        // Each request restarts the five-second timeout.
        timeoutTimer.start();
        // Before the first reply the MultiStateView loading page is already up, so the dialog is
        // used only for later requests.
        if (!loaded) {
            showLoading();
        }
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        AreaPower areaPower = new AreaPower();
        areaPower.setZone(zoneId);
        areaPower.setS_Date(startDate);
        areaPower.setE_Date(endDate);
        areaPower.setDate(date2);
        basePublishObj.setData(areaPower);
        // This message type must match the one onEventBusMessage checks, because only replies of
        // this type update the charts.
        basePublishObj.setMsgType("getPowerTopic");
        String json = JsonUtil.toJson(basePublishObj);
        // Posted through the shared MQTT dispatcher to the base topic path. Nothing here waits for
        // delivery; the timer covers a lost reply.
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);

    }

    /**
     * Configures the daily-total bar chart once. updateBarData later fills its data.
     */
    public void setupBarChart() {
        chartBar.setDrawBarShadow(false);
        chartBar.setDrawValueAboveBar(true);
        chartBar.getDescription().setEnabled(false);

        chartBar.setMaxVisibleValueCount(60);

        chartBar.setPinchZoom(false);

        chartBar.setDrawGridBackground(false);

        chartBar.setScaleXEnabled(true);
        chartBar.setScaleYEnabled(false);


        DateAxisFormatter formatter = new DateAxisFormatter(barDates);

        XAxis xAxis1 = chartBar.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis1.setDrawAxisLine(false);
        // Granularity 1 keeps x labels on whole bar indexes, which are the positions barDates maps
        // to dates.
        xAxis1.setGranularity(1f);
        xAxis1.setLabelCount(7);
        xAxis1.setValueFormatter(formatter);

        DefaultValueFormatter valueFormatter = new DefaultValueFormatter();

        YAxis leftAxis = chartBar.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(valueFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Daily totals are sums of readings, so the value axis starts at zero. The right axis is
        // disabled but given the same settings.
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        YAxis rightAxis = chartBar.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(valueFormatter);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend l = chartBar.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setYEntrySpace(4f);


        // Shows a marker with the touched bar's value.
        MarkerView mv = new C_XYMarkerView(this);
        mv.setChartView(chartBar);
        chartBar.setMarker(mv); // Set the marker to the chart
    }


    /**
     * Configures the per-device pie chart once. updatePieData replaces its data on each reply.
     */
    public void setupPieChart() {
        // With percent values on, slices are drawn as shares of the sum of their values.
        chartPie.setUsePercentValues(true);
        chartPie.getDescription().setEnabled(false);
        chartPie.setExtraOffsets(5, 10, 5, 5);

        chartPie.setDragDecelerationFrictionCoef(0.95f);

        //设置中间文件
        chartPie.setCenterText(getString(R.string.p100));
        //设置隐藏显示每个区域的文字
        chartPie.setDrawEntryLabels(false);
        // This later call sets the offsets again, so these are the values in effect, leaving side
        // room for labels drawn outside slices.
        chartPie.setExtraOffsets(20, 0, 20, 0);

        chartPie.setDrawHoleEnabled(true);
        chartPie.setHoleColor(Color.WHITE);

        chartPie.setTransparentCircleColor(Color.WHITE);
        chartPie.setTransparentCircleAlpha(110);

        chartPie.setHoleRadius(48f);
        chartPie.setTransparentCircleRadius(51f);

        chartPie.setDrawCenterText(true);

        chartPie.setRotationAngle(0);
        // enable rotation of the chart by touch
        chartPie.setRotationEnabled(true);
        chartPie.setHighlightPerTapEnabled(true);

        // Plays a 1400 ms vertical animation when the chart is set up.
        chartPie.animateY(1400, EaseType.EASE_IN_OUT);

        Legend l = chartPie.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setWordWrapEnabled(true);
        l.setDrawInside(false);
        l.setEnabled(true);


    }

    /**
     * The defaults match preset 0 of the range picker, today minus two days through today. The
     * custom start/end pickers are disabled and the search button hidden, consistent with
     * searchTypeIndex 0. date2, the day for the hourly line, defaults to today.
     */
    public final void initDateRange() {
        linStartTime.setEnabled(false);
        linEndTime.setEnabled(false);
        tvSearch.setVisibility(View.GONE);
        startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd",
                Calendar.DATE, -2);
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        date2 = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        tvTime2.setText(date2);
        // Its listener writes the picked date only into a text view, choosing start or end by
        // startPicking; it does not change startDate or endDate.
        datePicker = new SimpleTimePicker(this, "yyyy.MM.dd", true, true, true, false, false, false);
        datePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String time) {
                if (startPicking) {
                    tvStartTime.setText(time);
                } else {
                    tvEndTime.setText(time);
                }
            }
        });
    }


    /**
     * Caches the axes and legend in fields and installs an empty LineData, then applies the touch
     * settings, axis formatting, legend style and marker.
     */
    public void setupLineChart() {
        chart.getDescription().setText("");
        xAxis = chart.getXAxis();
        axisLeft = chart.getAxisLeft();
        axisRight = chart.getAxisRight();
        legend = chart.getLegend();

        lineData = new LineData();
        chart.setData(lineData);

        configureLineChart(chart);
        configureAxes(chart, xAxis, axisLeft, axisRight);
        styleLegend(legend);

        setupMarker(chart);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Cancelling the timer keeps onFinish from touching views after the activity is gone.
     */
    @Override
    public void onDestroy() {
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreateView() {
        // The three labels line up with chart tabs 0, 1 and 2.
        chartTypes = new String[]{getString(com.dorbevia.device.R.string.dnxh), getString(com.dorbevia.device.R.string.flxh), getString(R.string.xshd24)};
        searchTypes = new String[]{
                getString(com.dorbevia.device.R.string.zjst),
                getString(com.dorbevia.device.R.string.zjqt),
                getString(com.dorbevia.device.R.string.zjygy),
                getString(com.dorbevia.device.R.string.zjsgy),
                getString(com.dorbevia.device.R.string.zjbn),
                getString(com.dorbevia.device.R.string.zdy),
        };
        deviceNames = new String[]{
                getString(com.dorbevia.device.R.string.tfc),//0
                getString(com.dorbevia.device.R.string.lm),//1
                getString(com.dorbevia.device.R.string.jwsb),//2
                getString(com.dorbevia.device.R.string.jwsb_),//3
                getString(com.dorbevia.device.R.string.mw),//4
                getString(com.dorbevia.device.R.string.xhfj),//5
                getString(com.dorbevia.device.R.string.jrhhf),//6
                getString(com.dorbevia.device.R.string.trjr),//7
                getString(com.dorbevia.device.R.string.bgsb),//8
                getString(com.dorbevia.device.R.string.co2sb),//9
                getString(com.dorbevia.device.R.string.slhc),//10
                getString(com.dorbevia.device.R.string.zdyddsb),//11
                getString(com.dorbevia.device.R.string.zdysdsb),//12
                getString(com.dorbevia.device.R.string.bjsb),//13
                getString(com.dorbevia.device.R.string.xhbsb),//14
        };
        // Injects any router-supplied fields before the title and views are set up.
        ARouter.getInstance().inject(this);
        initTitle();

        initDateRange();
        // The full-page loading state stays up until the first getPowerTopic reply sets the
        // content state. Retry runs the zone fetch again, which re-requests the power data.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                fetchZoneConfig();
            }
        });
        fetchZoneConfig();

        setupLineChart();
        setupBarChart();
        setupPieChart();

    }


    /**
     * Receives MQTT traffic relayed on the "ServiceToActivity" tag. Only code 305 is handled; its
     * payload's MsgType field picks what to do.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        switch (event.getCode()) {
            case 305:
                String json = ((QmttBean) event.getData()).getJson();

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException when the payload is not JSON or has no
                    // MsgType. The catch below logs the error and drops the message.
                    String msgType = jsonObject.getString("MsgType");
                    // Status messages are skipped without logging. Every other type is logged, and
                    // only getPowerTopic changes the screen.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);

                        if (msgType.equals("getPowerTopic")) {
                            // The whole reply replaces powerTopic. The charts are rebuilt before
                            // the timer is cancelled and the content page shown, so a reply that
                            // comes after a timeout still restores the content page.
                            powerTopic = JsonUtil.fromJson(json, GetPowerTopic.class);
                            updateAllCharts();
                            timeoutTimer.cancel();
                            dismiss();
                            // Cleared here, so from now on a timeout only dismisses the dialog and
                            // requestPowerData shows the dialog instead of relying on the
                            // full-page loader.
                            loaded = false;
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The tab bars are rebuilt first, so zone names from the config appear. Then each chart reads
     * the new powerTopic.
     */
    public final void updateAllCharts() {
        setupTables();
        updateBarData();
        updateLineData();
        updatePieData();
    }

    /**
     * True until the first getPowerTopic reply is handled and false after that; requestPowerData
     * and the timeout both branch on it.
     */
    public boolean loaded = true;
    /**
     * Null until the first reply. The bar and line updates return early on null.
     */
    public GetPowerTopic powerTopic;

    /**
     * Draws one bar per inner list of the reply's days. Its height is the sum of that list's
     * values, and its label is startDate plus the bar index in days. Example: days
     * [["1.5","2"],["0.5"]] gives a bar of 3.5 at x 0 labelled startDate and a bar of 0.5 at x 1
     * labelled the following day.
     */
    public final void updateBarData() {
        if (powerTopic == null) {
            return;
        }
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        barDates.clear();

        // Labels come from startDate, not from the reply, so they are right only if the reply's
        // first day bucket is startDate.
        Date date = DateUtils.parseDate(startDate, "yyyy.MM.dd");

        for (int i = 0; i < this.powerTopic.getParam().getDays().size(); i++) {
            float val = 0;
            for (String day : this.powerTopic.getParam().getDays().get(i)) {
                // Float.valueOf throws NumberFormatException on a non-numeric entry, and nothing
                // here catches it.
                val += Float.valueOf(day);
            }
            values.add(new BarEntry(i, val));

            String dateStr = DateUtils.formatAdjusted(date, "yyyy.MM.dd", Calendar.DATE, i);
            barDates.add(dateStr);

        }

        BarDataSet yVal;
        // On later replies the existing first data set is reused and only its values are swapped.
        // The first time, a set is created in the theme color.
        if (chartBar.getData() != null
                && chartBar.getData().getDataSetCount() > 0) {

            yVal = (BarDataSet) chartBar.getData().getDataSetByIndex(0);
            yVal.setValues(values);
            chartBar.getData().notifyDataChanged();
            chartBar.notifyDataSetChanged();
        } else {
            yVal = new BarDataSet(values,
                    getString(R.string.dnxhkwh));
            yVal.setColors(this.getResources()
                    .getColor(R.color.colorTheme));
            yVal.setDrawIcons(false);


            ArrayList dataSets = new ArrayList<>();
            dataSets.add(yVal);

            BarData data = new BarData(dataSets);
            chartBar.setData(data);

            // Fits the bars to the x range so the first and last bars are not cut at the edges.
            chartBar.setFitBars(true);
        }

        chartBar.invalidate();

    }

    /**
     * Enables drag, scale and touch, and plays a two-second horizontal animation when called.
     */
    public void configureLineChart(LineChart mChart) {
        mChart.setDrawGridBackground(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setTouchEnabled(true);

        mChart.animateX(2000, EaseType.EASE_OUT);
    }

    /**
     * Line chart x labels, indexed by entry x position; the formatter in configureAxes reads them.
     */
    public List<String> hourLabels = new ArrayList<>();

    /**
     * Builds the hourly line from the reply's hour list, with a leading zero point. Example: hour
     * ["0.2","0.4"] gives entries (0,0), (1,0.2) and (2,0.4), with labels "00:00",
     * formatClock(3600) and formatClock(7200).
     */
    public final void updateLineData() {
        if (powerTopic == null) {
            return;
        }


        hourLabels.clear();
        List<Entry> yVals1 = new ArrayList<Entry>();
        int startVal = 0;
        // The fixed (0, 0) point labelled 00:00 starts the line, so the n-th hour value sits at x
        // = n and its label index matches.
        yVals1.add(new Entry(startVal, (float) 0));
        hourLabels.add("00:00");
        String chartTime;
        for (int i = 0; i < this.powerTopic.getParam().getHour().size(); i++) {
            startVal++;
            yVals1.add(new Entry(startVal, Float.valueOf(this.powerTopic.getParam().getHour().get(i))));
            // formatClock gets the seconds since midnight at the end of that hour, 3600 times its
            // position.
            chartTime = DateUtils.formatClock(3600 * startVal);

            hourLabels.add(chartTime);
            DebugLog.log("chartTime" + chartTime);
        }



        LineDataSet yVal1;
        // setupLineChart already set an empty LineData, so the first time getData is non-null but
        // has no set; that case takes the else branch and adds one.
        if (chart.getData() != null
                && chart.getData().getDataSetCount() > 0) {
            yVal1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            yVal1.setValues(yVals1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            yVal1 = new LineDataSet(yVals1, getString(R.string.xshd24));
            yVal1.setDrawIcons(false);
            styleDataSet(yVal1, LineDataSet.Mode.CUBIC_BEZIER, this.getResources().getColor(R.color.colorTheme));
            //设置其他数据列表
            lineData.addDataSet(yVal1);
            chart.notifyDataSetChanged();
        }
        chart.invalidate();

    }

    /**
     * A null mode falls back to cubic Bézier. Circles and value text are turned off, so only the
     * line is drawn.
     */
    public final void styleDataSet(LineDataSet lineDataSet, LineDataSet.Mode mCubicBezier, int color) {


        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setCircleRadius(1.5f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(6f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(10f);

        if (mCubicBezier == null) {
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mCubicBezier);
        }

    }

    /**
     * Attaches a marker that shows the touched point's value.
     */
    public void setupMarker(LineChart mChart) {

        MarkerView mv = new C_PowerMarkerView(this);
        mv.setChartView(mChart);
        mChart.setMarker(mv); // Set the marker to the chart
        mChart.invalidate();
    }




    /**
     * Selected zone tab. fetchZoneConfig also reads it to pick zoneId after a retry.
     */
    public int tableIndex = 0;
    /**
     * Selected chart tab: 0 bar, 1 pie, 2 line.
     */
    public int tableIndex2 = 0;


    /**
     * Builds one slice per entry of the reply's dev list. Each inner list of days is read by
     * device position, and dev gives each position's device code. Precondition: powerTopic is
     * non-null; updateAllCharts only runs after it is assigned. Example: days
     * [["2","6"],["1","1"]] with dev [0,5] gives a total of 10, so device 0 gets 3 (30%) and
     * device 5 gets 7 (70%).
     */
    public void updatePieData() {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        int size = this.powerTopic.getParam().getDev().size();
        // With no devices the center text is cleared, and the pie ends up with an empty data set.
        if (size <= 0) {
            chartPie.setCenterText("");
        } else {
            chartPie.setCenterText(getString(R.string.p100));
        }
        float all = 0;
        // The total adds every value of every day, across all devices.
        for (List<String> day : this.powerTopic.getParam().getDays()) {
            for (String hour : day) {
                all += Float.parseFloat(hour);
            }

        }

        for (int i = 0; i < size; i++) {
            float vDev = 0;

            for (List<String> day : this.powerTopic.getParam().getDays()) {
                // Each day list must have at least as many entries as dev, or get(i) throws
                // IndexOutOfBoundsException.
                vDev += Float.parseFloat(day.get(i));
            }

            int dev = this.powerTopic.getParam().getDev().get(i);
            float percent = 0;
            // With a zero total, percent stays 0 for every slice and the center text is cleared
            // rather than showing the full-share label.
            if (all > 0) {
                percent = vDev / all * 100;
            } else {
                chartPie.setCenterText("");
            }
            DebugLog.log("vDev:" + vDev);
            DebugLog.log("total:" + all);
            String tag = "" + NumberFormatter.format(percent) + "%";


            // The slice size is the raw consumption vDev, while the label pairs the device name
            // with its rounded share.
            entries.add(new PieEntry(vDev, deviceNames[dev] + tag));

        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(1);
        dataSet.setSelectionShift(10);
        // The slice palette joins five ColorTemplate arrays and the default color, in that order.
        ArrayList<Integer> colors = new ArrayList<Integer>();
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

//--------------------对线上标签进行格式化-----------
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return value + "%";
            }
        });
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.3f);

        //部分标签文本位置和指示线条
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);


        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setDrawValues(true);
        chartPie.setData(data);

        // Clears any slice highlight left from the previous data.
        chartPie.highlightValues(null);

        chartPie.invalidate();

    }

    /**
     * Runs on every reply. It sets both tab bars' data and listeners again, then restores the
     * saved indexes so a refresh keeps the user's selection.
     */
    public final void setupTables() {

        tableBar.setData(zoneNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                tableIndex = index;
                // Zone tabs are built from zoneNames, which always has the same size as zoneIds,
                // so the tapped index is valid here.
                zoneId = zoneIds.get(tableIndex);
                requestPowerData();
            }
        });
        tableBar.setChoseIndex(tableIndex);

        this.tableLabels = Arrays.asList(chartTypes);
        tableBar2.setColorType(1);
        tableBar2.setData(tableLabels);
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                tableIndex2 = index;
                // Each chart tab shows one chart and its search row: bar with the date-range row,
                // pie with no search row, line with the single-day row.
                switch (tableIndex2) {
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
        tableBar2.setChoseIndex(tableIndex2);
    }


    public List<String> tableLabels = new ArrayList<>();

    /**
     * Handles the range preset picker, the three date pickers and the two search buttons. Picking
     * dates only edits the fields; a request goes out from a preset or a search button.
     */
    @OnClick({R.id.lin_searchType, R.id.lin_startTime, R.id.lin_endTime, R.id.lin_search, R.id.lin_time2, R.id.tv_search2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_searchType:
                ChoicePickerPopup choicePickerPopup = ChoicePickerPopup.create(this, Arrays.asList(searchTypes));
                choicePickerPopup.setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int index) {
                        searchTypeIndex = index;
                        tvSearchType.setText(searchTypes[searchTypeIndex]);
                        // Presets 0 to 4 end today and start 2 days, 6 days, 1 month, 3 months or
                        // 6 months earlier, and request at once. For example, preset 1 covers
                        // seven calendar days including today.
                        switch (searchTypeIndex) {
                            case 0:
                                startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd",
                                        Calendar.DATE, -2);
                                endDate = DateUtils.formatNow("yyyy.MM.dd");
                                linStartTime.setEnabled(false);
                                linEndTime.setEnabled(false);
                                tvSearch.setVisibility(View.GONE);
                                requestPowerData();
                                break;
                            case 1:
                                startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd",
                                        Calendar.DATE, -6);
                                endDate = DateUtils.formatNow("yyyy.MM.dd");
                                linStartTime.setEnabled(false);
                                linEndTime.setEnabled(false);
                                tvSearch.setVisibility(View.GONE);
                                requestPowerData();
                                break;
                            case 2:
                                startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd",
                                        Calendar.MONTH, -1);
                                endDate = DateUtils.formatNow("yyyy.MM.dd");
                                linStartTime.setEnabled(false);
                                linEndTime.setEnabled(false);
                                tvSearch.setVisibility(View.GONE);
                                requestPowerData();
                                break;
                            case 3:
                                startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd",
                                        Calendar.MONTH, -3);
                                endDate = DateUtils.formatNow("yyyy.MM.dd");
                                linStartTime.setEnabled(false);
                                linEndTime.setEnabled(false);
                                tvSearch.setVisibility(View.GONE);
                                requestPowerData();
                                break;
                            case 4:
                                startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd",
                                        Calendar.MONTH, -6);
                                endDate = DateUtils.formatNow("yyyy.MM.dd");
                                linStartTime.setEnabled(false);
                                linEndTime.setEnabled(false);
                                tvSearch.setVisibility(View.GONE);
                                requestPowerData();
                                break;
                            // Custom range resets to the preset-0 dates and unlocks the start/end
                            // pickers and the search button, but sends no request.
                            case 5: //自定义
                                startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd",
                                        Calendar.DATE, -2);
                                endDate = DateUtils.formatNow("yyyy.MM.dd");
                                linStartTime.setEnabled(true);
                                linEndTime.setEnabled(true);
                                tvSearch.setVisibility(View.VISIBLE);
                                break;

                        }
                        // Keeps the range text views in step with startDate and endDate after any
                        // preset.
                        tvStartTime.setText(startDate);
                        tvEndTime.setText(endDate);


                    }
                }).showSelected(searchTypeIndex);
                break;
            case R.id.lin_startTime:
                TimePickerWithDate.create(this, "yyyy.MM.dd", true, true, true, false, false, false)
                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String time) {
                                // Picking a start date updates startDate directly; the data
                                // changes only when search is pressed.
                                startDate = time;
                                tvStartTime.setText(time);
                            }
                        })
                        .showWithDate(DateUtils.parseDate(startDate, "yyyy.MM.dd"));
                break;
            case R.id.lin_endTime:
                TimePickerWithDate.create(this, "yyyy.MM.dd", true, true, true, false, false, false)
                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String time) {
                                endDate = time;
                                tvEndTime.setText(time);
                            }
                        })
                        .showWithDate(DateUtils.parseDate(endDate, "yyyy.MM.dd"));
                break;
            // Both search buttons send a request with all current fields; the date-range row's
            // button and the line chart's single-day button differ only in which field the user
            // changed.
            case R.id.lin_search:
                requestPowerData();
                break;
            case R.id.lin_time2:
                TimePickerWithDate.create(this, "yyyy.MM.dd", true, true, true, false, false, false)
                        .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                            @Override
                            public void onSelected(String time) {
                                date2 = time;
                                tvTime2.setText(time);
                            }
                        })
                        .showWithDate(DateUtils.parseDate(date2, "yyyy.MM.dd"));
                break;
            case R.id.tv_search2:
                requestPowerData();
                break;
        }
    }

    /**
     * Current range preset; showSelected uses it to highlight that row when the picker opens.
     */
    public int searchTypeIndex = 0;

    /**
     * Sets up the line chart's axes: an hourly x axis labelled from hourLabels, a dashed-grid left
     * axis from zero, and no right axis.
     */
    public void configureAxes(LineChart chartType, XAxis xAxis, YAxis axisLeft, YAxis axisRight) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(10);


        axisLeft.setAxisMinimum(0f);
        // labels come from hourLabels; out-of-range positions stay empty
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // The cast truncates, so x value 2.7 reads hourLabels index 2, and a negative
                // value gets an empty label.
                int i = (int) value;

                return hourLabels.size() > i && i >= 0
                        ? hourLabels.get(i)
                        : "";
            }
        });

        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(true);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);

        // Only the left axis shows values, since the line has a single data set.
        axisRight.setEnabled(false);

        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
    }



}

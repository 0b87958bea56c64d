/*
 * Shows an area's power usage as a bar, pie or line chart, fed by a device request-and-reply over
 * MQTT. onCreateView sets up the charts and date fields, then getZoneConfig fetches the zone list
 * over HTTP and calls getData. getData publishes a getPowerTopic request built from zoneId,
 * startDate, endDate and secondDate. The reply comes back through the event bus into
 * onEventBusMessage, which stores it in powerTopic and redraws all three charts through
 * updateCharts. A five-second timer runs alongside each request, and the loading flag decides
 * whether a missing reply shows a full-page error or only closes the loading dialog.
 */
package com.dorbevia.device.activity.hsmart_l.area.chart;

import com.base.ui.view.charting.animation.EaseType;
import com.base.ui.view.charting.formatter.PercentFormatter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.PlainJsonCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.view.charting.animation.Easing;
import com.base.ui.view.charting.charts.BarChart;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.charts.PieChart;
import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;
import com.base.ui.view.charting.data.BarData;
import com.base.ui.view.charting.data.BarDataSet;
import com.base.ui.view.charting.data.BarEntry;
import com.base.ui.view.charting.data.ChartData;
import com.base.ui.view.charting.data.Entry;
import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;
import com.base.ui.view.charting.data.PieData;
import com.base.ui.view.charting.data.PieDataSet;
import com.base.ui.view.charting.data.PieEntry;
import com.base.ui.view.charting.formatter.ValueFormatter;
import com.base.ui.view.charting.interfaces.datasets.IPieDataSet;
import com.base.ui.view.charting.utils.ColorTemplate;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_l.L_GetDevConfigH;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaPower;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetPowerTopic;
import com.dorbevia.device.bean.controlzygg.record.RecordChartBean;
import com.dorbevia.device.view.title.TableBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import debug.DebugLog;

import format.NumberFormatter;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import event2.ApiResult;

import timber.log.Timber;

import picker.ChoicePickerPopup;
import picker.SimpleTimePicker;
import picker.TimePickerWithDate;

import app.util2.DateUtils;

import app.chart.DateAxisFormatter;

import com.base.ui.view.charting.formatter.DefaultValueFormatter;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * ARouter opens this screen by this path, and onCreateView injects any routed fields before doing
 * anything else.
 */
@Route(path = "/device/L_HSmartPowerChartActivity")
public class L_HSmartPowerChartActivity extends BaseAppActivity {
    @BindView(R2.id.chart)
    public LineChart chart;
    @BindView(R2.id.tv_startTime)
    public TextView tvStartTime;
    @BindView(R2.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R2.id.tv_endTime)
    public TextView tvEndTime;
    @BindView(R2.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R2.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    /**
     * These chart parts are taken from the line chart in setupLineChart and then handed to the
     * line configuration helpers.
     */
    public Legend legend;
    public XAxis xAxis;
    public YAxis axisRight;
    public YAxis axisLeft;
    /**
     * This is the same LineData instance that setupLineChart gives to the chart, so when
     * fillLineChart adds its first data set here, that set appears in the chart.
     */
    public LineData lineData;

    public List<String> spareNames = new ArrayList<>();
    public String lastText = "";
    public int counter = 0;
    public boolean isStartPicking = false;
    public String startDate = "";
    public String endDate = "";
    public String secondDate = "";
    public SimpleTimePicker datePicker;
    public int zoneId = 0;
    /**
     * These three labels fill the second tab bar, and their order matches the cases in its click
     * listener: 0 is the bar chart, 1 the pie chart and 2 the line chart.
     */
    public String[] tableTypes = new String[]{"", "", ""};
    /**
     * These six entries match the cases in the search-type picker: 0 to 4 are preset ranges and 5
     * is the custom range.
     */
    public String[] searchTypes = new String[]{"", "", "","", "", "",};
    /**
     * fillPieChart indexes this array by the device numbers in the reply's dev list, so a device
     * number past the last index throws ArrayIndexOutOfBoundsException.
     */
    public String[] zoneNames = new String[]{"", "", "","","", "", "","", "", "","", "","", "", ""};
    /**
     * These are the line chart's x-axis labels, indexed by each entry's x value, and fillLineChart
     * rebuilds them on every reply.
     */
    public List<String> axisLabels = new ArrayList<>();
    @BindView(R2.id.tableBar)
    public TableBar tableBar;
    @BindView(R2.id.tableBar2)
    public TableBar tableBar2;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    public List<String> tableTypeList = new ArrayList<>();
    /**
     * zoneIndex and typeIndex survive redraws, so setupTables can restore the selected tabs each
     * time a reply rebuilds the tab bars.
     */
    public int zoneIndex = 0;
    public int typeIndex = 0;
    /**
     * This stays true until the first getPowerTopic reply arrives. While it is true, the page's
     * own loading or error state is used; after that, getData shows a loading dialog instead.
     */
    public boolean loading = true;
    /**
     * This timer runs for 5000 ms with 1000 ms ticks, and getData starts it for each request. A
     * reply cancels it; if no reply comes first, onFinish runs.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(1000 * 5, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // Before any reply has arrived, a timeout switches the whole page to the error view,
            // whose retry starts again from getZoneConfig. After the first reply, a timeout only
            // closes the loading dialog and leaves the earlier charts on screen.
            if (loading) {
                loading = true;
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            } else {
                dismiss();
            }


        }
    };
    @BindView(R2.id.chart_bar)
    public BarChart chartBar;
    @BindView(R2.id.lin_searchType)
    public LinearLayout linSearchType;
    @BindView(R2.id.tv_searchType)
    public TextView tvSearchType;
    @BindView(R2.id.iv_start)
    public ImageView ivStart;
    @BindView(R2.id.iv_end)
    public ImageView ivEnd;
    public List<String> tableNames = new ArrayList<>();
    /**
     * zoneIds runs in parallel with tableNames: position i in the zone tab bar maps to
     * zoneIds.get(i).
     */
    public List<Integer> zoneIds = new ArrayList<>();
    @BindView(R2.id.chart_pie)
    public PieChart chartPie;
    /**
     * This keeps the last chosen search type so that the picker opens with it selected.
     */
    public int searchTypeIndex = 0;
    @BindView(R2.id.lin_search2)
    public LinearLayout linSearch2;
    @BindView(R2.id.lin_time2)
    public LinearLayout linTime2;
    @BindView(R2.id.tv_time2)
    public TextView tvTime2;
    @BindView(R2.id.tv_search2)
    public TextView tvSearch2;
    /**
     * This holds the latest parsed reply. The bar and line fill methods return early while it is
     * null; fillPieChart does not check for null and relies on being called only from
     * updateCharts, after a reply has been stored.
     */
    public L_GetPowerTopic powerTopic;
    public List<RecordChartBean> records;
    /**
     * These are the bar chart's date labels. fillBarChart clears and refills this same list, and
     * the formatter built in setupBarChart was given this list.
     */
    public List<String> barDates = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_hsmart_power_chart_l;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Builds a themed title bar with white text and no back icon.
     */
    public final void initTitle() {
        TitleBar.TitleBarBuilder titleBarBuilder = new TitleBar.TitleBarBuilder(this);
        titleBarBuilder.setRlParentColor(getResources().getColor(com.base.R.color.colorTheme)).
                setShowLeftBackIcon(false).setTextColor(getResources().getColor(com.base.R.color.white)).
                setTitle("").createPresenter();
    }

    /**
     * Fetches the device's zone configuration with the app's device id and auth code, and on
     * success starts the first power request. The request is tagged with this activity.
     */
    public final void getZoneConfig() {
        OkGo. <L_GetDevConfigH>get(MyApplication.appHelper.devConfigUrl).
                tag(this).
                params("devId", MyApplication.deviceId).
                params("AuthCode", MyApplication.authCode).
                execute(new PlainJsonCallback<L_GetDevConfigH>(L_HSmartPowerChartActivity.this) {

                    @Override
                    public void onError(Response<L_GetDevConfigH> response) {
                        super.onError(response);


                    }

                    @Override
                    public void onSuccess(Response<L_GetDevConfigH> response) {
                        L_GetDevConfigH data = response.body();
                        tableNames.clear();
                        zoneIds.clear();
                        // Each zone adds its name and id at the same position, which keeps
                        // tableNames and zoneIds aligned. The lists are cleared first so that a
                        // retry does not duplicate entries.
                        for (L_GetDevConfigH.DataBean.ZoneListBean zoneListBean : data.getData().getZoneList()) {
                            tableNames.add(zoneListBean.getName());
                            zoneIds.add(zoneListBean.getId());
                        }

                        // The first power request goes out only after the zones are known. It uses
                        // zoneId, which is still its initial 0 at this point, and not
                        // zoneIds.get(0).
                        getData();

                    }
                });

    }

    /**
     * Sends one power query for the current zone and dates. The answer is not returned here; it
     * arrives later in onEventBusMessage.
     */
    public final void getData() {
        // The timer is started before the message is sent, so a reply that never comes leads to
        // onFinish after five seconds.
        timeoutTimer.start();
        // On the first load the page's own loading view is already showing, so the dialog is used
        // only for later queries.
        if(!loading){
            showLoading();
        }
        BasePublishObj publish = new BasePublishObj();
        publish.setCode(0);
        L_AreaPower powerObj = new L_AreaPower();
        powerObj.setZone(zoneId);
        powerObj.setS_Date(startDate);
        powerObj.setE_Date(endDate);
        // Both the range dates and the single date go into every request, so one query serves
        // every chart tab.
        powerObj.setDate(secondDate);
        publish.setData(powerObj);
        publish.setMsgType("getPowerTopic");
        String msg = JsonUtil.toJson(publish);
        // The JSON envelope carries msgType getPowerTopic and code 0, and is posted through the
        // MQTT dispatcher to the base topic path.
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), msg);
    }

    /**
     * Receives service events posted under the tag ServiceToActivity. Only code 305, which carries
     * a raw MQTT JSON payload, is handled here.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        switch (result.getCode()) {

            case 305:
                String json = ((QmttBean) result.getData()).getJson();

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    // statusTopic messages are ignored. Any other message type is logged, but only
                    // getPowerTopic changes the screen.
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        if (msgType.equals("getPowerTopic")) {
                            // The charts are filled before the timer is cancelled and loading is
                            // cleared, so the content view is switched on only after its data is
                            // in place. A payload without MsgType throws JSONException, which is
                            // caught below and leaves the screen unchanged.
                            powerTopic = JsonUtil.fromJson(json, L_GetPowerTopic.class);
                            updateCharts();
                            timeoutTimer.cancel();
                            dismiss();
                            loading = false;
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Cancelling the timer here stops onFinish from touching views after the activity is gone.
     */
    @Override
    public void onDestroy() {
        timeoutTimer.cancel();
        super.onDestroy();
    }

    /**
     * Runs startup in this order: title, date defaults, loading state, retry hook, zone request,
     * then chart setup. The charts are set up in the same call that sends the zone request, which
     * is before the HTTP reply can reach getData and the fill methods.
     */
    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        initTitle();
        initSearch();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                getZoneConfig();
            }
        });
        getZoneConfig();
        setupLineChart();
        setupBarChart();
        setupPieChart();


    }

    /**
     * Gives the line chart an empty LineData right away. Because of that, the first fillLineChart
     * sees non-null data with zero sets and takes its add-a-set branch.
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
        configureLineAxes(chart, xAxis, axisLeft, axisRight);
        styleLegend(legend);
        setLineMarker(chart);
    }


    /**
     * Rebuilds the tab bars and then refills the bar, line and pie charts from powerTopic. Every
     * reply passes through here.
     */
    public final void updateCharts() {
        setupTables();
        fillBarChart();
        fillLineChart();
        fillPieChart();
    }

    /**
     * Sets up the fixed style of the pie chart once. The slice values come from fillPieChart.
     */
    public void setupPieChart() {
        // 1. 基础样式
        chartPie.setUsePercentValues(true);
        // Both a description toggle and a center text of 100% are set here; fillPieChart later
        // clears the center text when there are no devices or no usage.
        chartPie.getDescription().setEnabled(false);
        chartPie.setExtraOffsets(5f, 10f, 5f, 5f);
        chartPie.setDragDecelerationFrictionCoef(0.95f);
        chartPie.setCenterText("100%");

        // Slice labels are switched off, so the zone names and percentages reach the user only
        // through the legend and the value labels.
        chartPie.setDrawEntryLabels(false);

        chartPie.setExtraOffsets(20f, 0f, 20f, 0f);  // 左右各20px

        chartPie.setDrawHoleEnabled(true);
        chartPie.setHoleColor(Color.WHITE);
        chartPie.setTransparentCircleColor(Color.WHITE);
        chartPie.setTransparentCircleAlpha(110);
        chartPie.setHoleRadius(48f);
        chartPie.setTransparentCircleRadius(51f);
        chartPie.setDrawCenterText(true);

        chartPie.setRotationAngle(0);
        chartPie.setRotationEnabled(true);
        chartPie.setHighlightPerTapEnabled(true);
        chartPie.animateY(1400, EaseType.EASE_IN_OUT);

        // 5. 图例（重点调整）
        Legend l = chartPie.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);          // 顶部
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);        // 左对齐
        l.setOrientation(Legend.LegendOrientation.VERTICAL);     // 垂直布局
        l.setWordWrapEnabled(true);                    // 自动换行
        l.setDrawInside(false);                    // 不绘制在内部
        l.setEnabled(true);                     // 显示图例
    }

    /**
     * Builds one pie slice for each device, sized by that device's usage summed over all days. For
     * example, if days is [["2","3"],["1","4"]] and dev is [0,1], the total is 10, device 0 sums
     * to 3 and gets 30%, and device 1 sums to 7 and gets 70%.
     */
    public void fillPieChart() {

        ArrayList<PieEntry> entries = new ArrayList<>();

        // When the device list is empty, the center text is cleared and the slice loop below does
        // not run.
        int devSize = powerTopic.getParam().getDev().size();
        if (devSize <= 0) {
            chartPie.setCenterText("");
        } else {
            chartPie.setCenterText("100%");
        }
        float totalDevVDays = 0;

        // The grand total adds every value in every day's list, including any values past the
        // length of the device list.
        for (List<String> voltageDaysList : powerTopic.getParam().getDays()) {
            for (String voltageDay : voltageDaysList) {
                float voltage = Float.parseFloat(voltageDay);
                totalDevVDays = totalDevVDays + voltage;

            }

        }

        for (int i = 0; i < devSize; i++) {

            float vDev = 0;
            for (List<String> voltageDaysList : powerTopic.getParam().getDays()) {
                // Each day's list is read at position i, so every day must hold at least as many
                // values as there are devices, or get(i) throws IndexOutOfBoundsException.
                // Float.parseFloat throws NumberFormatException on text that is not a number.
                float voltage = Float.parseFloat(voltageDaysList.get(i));
                    vDev = vDev + voltage;

            }
            float percentFloat;
            int devName = powerTopic.getParam().getDev().get(i);
            // When the total is zero, each slice's percentage becomes 0 and the center text is
            // blanked, which avoids dividing by zero.
            if (totalDevVDays > 0) {
                percentFloat = (vDev / totalDevVDays) * 100f;
            } else {
                chartPie.setCenterText("");
                percentFloat = 0f;
            }
            DebugLog.log("vDev:" + vDev);
            DebugLog.log("total:" + totalDevVDays);
            String percent = NumberFormatter.format(percentFloat) + "%";
            // The slice value is the raw usage, vDev, not the percentage. The label joins the zone
            // name, looked up by device number, with the formatted percentage, for example a name
            // followed by 30%.
            entries.add(new PieEntry(vDev, zoneNames[devName] + percent));
        }

        // The data set has an empty label. Slices are drawn 1 apart and move out by 10 when
        // selected.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(10f);

        // 7. 颜色
        ArrayList<Integer> colors = new ArrayList<>();
        // The colors from the five templates are joined end to end, then the default color is
        // added. Slices take colors from this combined list in order.
        for (int color : ColorTemplate.colorsA) colors.add(color);
        for (int color : ColorTemplate.colorsB) colors.add(color);
        for (int color : ColorTemplate.colorsC) colors.add(color);
        for (int color : ColorTemplate.colorsD) colors.add(color);
        for (int color : ColorTemplate.colorsE) colors.add(color);
        colors.add(ColorTemplate.getDefaultColor());
        dataSet.setColors(colors);


        // The value lines are placed outside the slices. A PercentFormatter is also set on the
        // PieData after this data-set formatter.
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                return v + "%";
            }
        });
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.3f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        ((PieData) data).setValueFormatter(new PercentFormatter());

        ((PieData) data).setValueTextSize(11f);
        ((PieData) data).setValueTextColor(Color.BLACK);
        ((PieData) data).setDrawValues(true);


        // Clearing the highlights stops an old selection from pointing at a slice that may no
        // longer exist after the refill.
        chartPie.setData((PieData) data);
        chartPie.highlightValues(null);
        chartPie.invalidate();
    }

    /**
     * Fills both tab bars and wires their clicks. This runs again on every reply, so the listeners
     * are set again each time, and the saved indexes restore the selections.
     */
    public final void setupTables() {
        tableBar.setData(tableNames);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                // Changing the zone updates zoneId from the parallel list and queries again with
                // the current dates.
                zoneIndex = index;
                zoneId = zoneIds.get(zoneIndex);
                getData();
            }
        });
        tableBar.setChoseIndex(zoneIndex);
        // The type tabs come from the fixed tableTypes array, which has three entries, one for
        // each case below.
        tableTypeList = Arrays.asList(tableTypes);
        tableBar2.setColorType(1);

        tableBar2.setData(tableTypeList);
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int index) {
                typeIndex = index;
                // Only one chart is visible at a time. The bar view also shows the range search
                // row, the line view shows the single-date row, and the pie view shows neither. No
                // new request is sent here, because the last reply already filled every chart.
                switch (index) {
                    case 0:
                        chartBar.setVisibility(View.VISIBLE);
                        chart.setVisibility(View.GONE);
                        chartPie.setVisibility(View.GONE);
                        linSearch.setVisibility(View.VISIBLE);
                        linSearch2.setVisibility(View.GONE);
                        break;
                    case 1:
                        chartBar.setVisibility(View.GONE);
                        chart.setVisibility(View.GONE);
                        chartPie.setVisibility(View.VISIBLE);
                        linSearch.setVisibility(View.GONE);
                        linSearch2.setVisibility(View.GONE);
                        break;
                    case 2:
                        chartBar.setVisibility(View.GONE);
                        chart.setVisibility(View.VISIBLE);
                        chartPie.setVisibility(View.GONE);
                        linSearch.setVisibility(View.GONE);
                        linSearch2.setVisibility(View.VISIBLE);
                        break;


                }
            }
        });
        // Visibility changes only on a click, so restoring the index does not by itself switch
        // which chart is visible.
        tableBar2.setChoseIndex(typeIndex);
    }

    /**
     * Sets the default search to a preset range, so manual picking stays off and the search button
     * stays hidden until the custom type is chosen.
     */
    public final void initSearch() {
        linStartTime.setEnabled(false);
        linEndTime.setEnabled(false);
        tvSearch.setVisibility(View.GONE);
        // The start date is shifted by -2 on Calendar.DAY_OF_MONTH and the end date is today, so
        // the default range covers three calendar days including today. secondDate, used by the
        // line view, also starts at today.
        startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.DAY_OF_MONTH, -2);
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        secondDate = DateUtils.formatNow("yyyy.MM.dd");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        tvTime2.setText(secondDate);
        // This picker uses the yyyy.MM.dd pattern. Its listener writes the chosen text into the
        // start field or the end field, depending on isStartPicking.
        datePicker = new SimpleTimePicker(this, "yyyy.MM.dd", true, true, true, false, false, false);
        datePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String text) {
                if (isStartPicking) {
                    tvStartTime.setText(text);
                } else {
                    tvEndTime.setText(text);
                }
            }
        });

    }

    /**
     * Handles every search control. Pickers only update the stored dates and their text fields; a
     * request is sent either by a preset search type or by one of the two search buttons.
     */
    @OnClick({R2.id.lin_searchType, R2.id.lin_startTime, R2.id.lin_endTime, R2.id.lin_search, R2.id.lin_time2, R2.id.tv_search2})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin_searchType) {


            // The popup lists the six search types and opens with the current searchTypeIndex
            // already selected.
            ChoicePickerPopup.create(this, Arrays.asList(searchTypes)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    searchTypeIndex = index;
                    tvSearchType.setText(searchTypes[index]);
                    // Cases 0 to 4 set a range that ends today and starts 2 days, 6 days, 1 month,
                    // 3 months or 6 months earlier. Each of them locks the date rows, hides the
                    // search button and queries at once.
                    switch (searchTypeIndex) {
                        case 0:
                            startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.DAY_OF_MONTH, -2);
                            endDate = DateUtils.formatNow("yyyy.MM.dd");
                            linStartTime.setEnabled(false);
                            linEndTime.setEnabled(false);
                            tvSearch.setVisibility(View.GONE);
                            getData();
                            break;
                        case 1:
                            startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.DAY_OF_MONTH, -6);
                            endDate = DateUtils.formatNow("yyyy.MM.dd");
                            linStartTime.setEnabled(false);
                            linEndTime.setEnabled(false);
                            tvSearch.setVisibility(View.GONE);
                            getData();
                            break;
                        case 2:
                            startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.MONTH, -1);
                            endDate = DateUtils.formatNow("yyyy.MM.dd");
                            linStartTime.setEnabled(false);
                            linEndTime.setEnabled(false);
                            tvSearch.setVisibility(View.GONE);
                            getData();

                            break;
                        case 3:
                            startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.MONTH, -3);
                            endDate = DateUtils.formatNow("yyyy.MM.dd");
                            linStartTime.setEnabled(false);
                            linEndTime.setEnabled(false);
                            tvSearch.setVisibility(View.GONE);
                            getData();

                            break;
                        case 4:
                            startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.MONTH, -6);
                            endDate = DateUtils.formatNow("yyyy.MM.dd");
                            linStartTime.setEnabled(false);
                            linEndTime.setEnabled(false);
                            tvSearch.setVisibility(View.GONE);
                            getData();

                            break;
                        // The custom type resets the range to the last three days and unlocks both
                        // date rows. It does not query; the user must press the search row, which
                        // leads to getData.
                        case 5:
                            startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.DAY_OF_MONTH, -2);
                            endDate = DateUtils.formatNow("yyyy.MM.dd");
                            linStartTime.setEnabled(true);
                            linEndTime.setEnabled(true);
                            tvSearch.setVisibility(View.VISIBLE);
                            break;


                    }
                    // The text fields are refreshed after the switch, so every case, including the
                    // custom one, shows the dates it set.
                    tvStartTime.setText(startDate);
                    tvEndTime.setText(endDate);
                }
            }).showSelected(searchTypeIndex);

        } else if (view.getId() == R.id.lin_startTime) {
            // The start date picker opens at the current startDate. Only the stored date and its
            // label change here.
            TimePickerWithDate.create(this, "yyyy.MM.dd",
                    true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String text) {
                            startDate = text;
                            tvStartTime.setText(text);
                        }
                    }).showWithDate(DateUtils.parseDate(startDate,"yyyy.MM.dd"));

        } else if (view.getId() == R.id.lin_endTime) {
            // The end date picker is also opened at startDate. The chosen text becomes endDate.
            TimePickerWithDate.create(this, "yyyy.MM.dd",
                    true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String text) {
                            endDate = text;
                            tvEndTime.setText(text);
                        }
                    }).showWithDate(DateUtils.parseDate(startDate,"yyyy.MM.dd"));
        } else if (view.getId() == R.id.lin_search) {
            // This sends a request with the range entered by the user. Nothing checks that the
            // start date is before the end date.
            getData();
            return;
        } else if (view.getId() == R.id.lin_time2) {
            // Picks the single date that is sent as secondDate, opening at its current value.
            TimePickerWithDate.create(this, "yyyy.MM.dd",
                    true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String text) {
                            secondDate = text;
                            tvTime2.setText(text);
                        }
                    }).showWithDate(DateUtils.parseDate(secondDate,"yyyy.MM.dd"));
        } else if (view.getId() == R.id.tv_search2) {
            // This search button belongs to the line view's date row, but it calls the same
            // getData, so all three charts are refreshed.
            getData();
            return;

        }

    }

    /**
     * Attaches a custom marker that is shown when a point on the line chart is highlighted.
     */
    public void setLineMarker(LineChart chart) {
        MarkerView mv = new L_PowerMarkerView(this);
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.invalidate();
    }

    /**
     * Sets the line chart's axes: labels at the bottom with a step of 1, up to 10 labels, a left
     * axis starting at zero with dashed grid lines, and the right axis turned off.
     */
    public void configureLineAxes(LineChart chart, XAxis xAxis, YAxis axisLeft, YAxis axisRight) {


        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(10);
        axisLeft.setAxisMinimum(0f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The x value is cut to an int index into axisLabels. Index 0 and any index past
                // the end give an empty label, so the 00:00 origin point is left unlabeled.
                int index = (int) value;
                if (axisLabels.size() > index && index > 0) {
                    return axisLabels.get(index);
                }


                return "";
            }
        });


        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(true);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);


        axisRight.setEnabled(false);

        xAxis.setDrawAxisLine(false);

        xAxis.setDrawGridLines(true);
    }

    /**
     * Turns on dragging, scaling and touch, and plays a 2000 ms ease-out animation along x.
     */
    public void configureLineChart(LineChart chart) {
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setTouchEnabled(true);
        chart.animateX(2000, EaseType.EASE_OUT);

    }

    /**
     * Places the line chart legend at the top left, in a horizontal row that wraps, with circle
     * forms and small text.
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
     * Styles a line set: 2-wide lines with circles and values hidden, and color applied to both
     * the line and the circles. A null mode falls back to cubic Bézier.
     */
    public final void styleLineDataSet(LineDataSet dataSet, LineDataSet.Mode mode, int color) {
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(2f);
        dataSet.setDrawCircles(false);
        dataSet.setCircleRadius(1.5f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(6f);
        dataSet.setDrawValues(false);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(10f);
        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }

    /**
     * Plots the reply's hourly values as a curve that starts from a fixed zero point. With hour
     * values ["5","7"], the entries are (0,0), (1,5) and (2,7), and axisLabels gets 00:00 plus one
     * label for each hour.
     */
    public final void fillLineChart() {
        if (powerTopic == null) {
            return;
        }
        axisLabels.clear();
        List<Entry> chartEntries = new ArrayList<>();
        chartEntries.add(new Entry(0f, 0f));
        axisLabels.add("00:00");
        // one point per hour after the 00:00 origin
        for (int i = 0; i < powerTopic.getParam().getHour().size(); i++) {
            String hour = powerTopic.getParam().getHour().get(i);
            // Hour i is plotted at x = i + 1, because x = 0 is taken by the origin. Float.valueOf
            // throws NumberFormatException on text that is not a number.
            chartEntries.add(new Entry(i + 1, Float.valueOf(hour)));

            // The label is built from seconds after midnight, for example 3600 for i = 0 and 7200
            // for i = 1.
            String chartTime = DateUtils.formatClock((i + 1) * 60 * 60);

            axisLabels.add(chartTime);
            DebugLog.log("chartTime" + chartTime);

        }

        // Later replies replace the values of the existing first set and notify both the data and
        // the chart, so the style set on the first fill is kept.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(chartEntries);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // This branch runs on the first fill, because setupLineChart left an empty LineData on
            // the chart. The new set is added to that same lineData object.
            LineDataSet lineDataSet = new LineDataSet(chartEntries, "");
            lineDataSet.setDrawIcons(false);
            styleLineDataSet(lineDataSet, LineDataSet.Mode.CUBIC_BEZIER, getResources().getColor(R.color.colorTheme));
            lineData.addDataSet(lineDataSet);
            chart.notifyDataSetChanged();
        }
        chart.invalidate();


    }

    /**
     * Sets up the bar chart once: scaling along x only, no pinch zoom, values drawn above bars,
     * and a left axis starting at zero with dashed grid lines. Data is not set here, so the first
     * fillBarChart finds getData() null.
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

        // The formatter is given barDates, the list that fillBarChart refills in place, so it
        // reads the current reply's dates.
        final DateAxisFormatter xAxisFormatter = new DateAxisFormatter(barDates);

        XAxis xAxis = chartBar.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(xAxisFormatter);

        // One DefaultValueFormatter instance is shared by both y axes. The right axis is
        // configured, but it is turned off.
        DefaultValueFormatter custom = new DefaultValueFormatter();

        YAxis leftAxis = chartBar.getAxisLeft();

        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);//Y轴最小值是0
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        YAxis rightAxis = chartBar.getAxisRight();

        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setLabelCount(8, false);

        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);//Y轴最小值是0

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

        // A custom marker is shown when a bar is highlighted.
        MarkerView mv = new L_XYMarkerView(this);
        mv.setChartView(chartBar);
        chartBar.setMarker(mv);


    }

    /**
     * Draws one bar for each day in the reply, whose height is the sum of every value in that
     * day's list. With days [["2","3"],["1","4"]], there are two bars of 5, at x = 0 and x = 1.
     */
    public final void fillBarChart() {
        if (powerTopic == null) {
            return;
        }

        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        barDates.clear();
        // The bar labels are counted forward from startDate as it stands now, so they assume the
        // reply's first day is startDate. If startDate changed after the request was sent, the
        // labels move with it.
        Date date = DateUtils.parseDate(startDate, "yyyy.MM.dd");
        for (int x = 0; x < powerTopic.getParam().getDays().size(); x++) {
            float val = 0;
            for (String v : powerTopic.getParam().getDays().get(x)) {
                val = val + Float.valueOf(v);
            }
            values.add(new BarEntry(x, val));
            // Day x is labeled startDate shifted by x days on Calendar.DAY_OF_MONTH, so x = 1
            // shows the day after startDate.
            String chartTime = DateUtils.formatAdjusted(date, "yyyy.MM.dd", Calendar.DAY_OF_MONTH, x);
            barDates.add(chartTime);
        }


        BarDataSet set1;
        // Later replies swap the values of the existing first set, keeping the theme color and
        // data object created on the first fill.
        if (chartBar.getData() != null && chartBar.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chartBar.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chartBar.getData().notifyDataChanged();
            chartBar.notifyDataSetChanged();
        } else {
            // The first fill creates a single unlabeled set in the theme color.
            set1 = new BarDataSet(values, "");
            set1.setColors(getResources().getColor(R.color.colorTheme));
            set1.setDrawIcons(false);
            ArrayList dataSets = new ArrayList();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);

            chartBar.setData(data);
            // setFitBars is called only when the data is first created.
            chartBar.setFitBars(true);
        }

        chartBar.invalidate();


    }


}

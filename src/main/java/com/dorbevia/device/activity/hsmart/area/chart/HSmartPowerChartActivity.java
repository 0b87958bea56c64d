/*
 * Shows one device's power use for a selected zone in three charts: a bar chart of daily totals, a
 * pie chart of each device's share, and a line chart of hourly values. On start it fetches the
 * zone list over HTTP and then publishes a getPowerTopic request over MQTT with the zone, the date
 * range and a single day. The reply comes back as an event-bus message tagged ServiceToActivity,
 * is parsed into powerTopic, and refreshCharts rebuilds all three charts from it. A five-second
 * countdown, started with each request, shows the error state if no reply has been handled yet.
 * The zone tabs, the range pickers and the chart-type tabs all write shared query fields that
 * requestPower reads.
 */
package com.dorbevia.device.activity.hsmart.area.chart;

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
import com.base.ui.view.charting.data.ChartData;
import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;
import com.base.ui.view.charting.data.PieData;
import com.base.ui.view.charting.data.PieDataSet;

import com.base.ui.view.charting.interfaces.datasets.IPieDataSet;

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
import com.dorbevia.device.R2;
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

import debug.DebugLog;
import format.NumberFormatter;
import com.base.ui.view.charting.formatter.ValueFormatter;
import com.base.ui.view.charting.formatter.PercentFormatter;
import com.base.ui.view.charting.animation.Easing;
import com.base.ui.view.charting.utils.ColorTemplate;
import app.chart.DateAxisFormatter;
import com.base.ui.view.charting.formatter.DefaultValueFormatter;
import app.util2.DateUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import event2.ApiResult;
import timber.log.Timber;

@Route(path = "/device/HSmartPowerChartActivity")
public class HSmartPowerChartActivity extends BaseAppActivity {

    @BindView(R2.id.chart)
    public LineChart chart;
    @BindView(R2.id.tv_Start_time)
    public TextView tvStartTime;
    @BindView(R2.id.iv_start)
    public ImageView ivStart;
    @BindView(R2.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R2.id.iv_end)
    public ImageView ivEnd;
    @BindView(R2.id.tv_search_type)
    public TextView tvSearchType;
    @BindView(R2.id.table_bar)
    public TableBar tableBar;
    @BindView(R2.id.tv_time2)
    public TextView tvTime2;
    @BindView(R2.id.tv_search2)
    public TextView tvSearch2;
    @BindView(R2.id.table_bar2)
    public TableBar tableBar2;
    @BindView(R2.id.chart2)
    public BarChart chartBar;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.chart3)
    public PieChart chartPie;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    @BindView(R2.id.lin_searchType)
    public LinearLayout linSearchType;
    @BindView(R2.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R2.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R2.id.lin_time2)
    public LinearLayout linTime2;
    @BindView(R2.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R2.id.lin_search2)
    public LinearLayout linSearch2;

    public SimpleTimePicker datePicker;


    public List<String> zoneNames = new ArrayList<>();

    public LineData lineData;
    public XAxis lineXAxis;
    public YAxis lineAxisLeft, lineAxisRight;
    public Legend lineLegend;
    public String lastMessage = "";
    public int selectedIndex = 0;

    /**
     * Holds the latest parsed reply; it is assigned only in onEventBusMessage, right before
     * refreshCharts, so the chart updates that read it run after it has a value.
     */
    public GetPowerTopic powerTopic;
    /**
     * startDate and endDate bound the range used by the bar and pie tabs, and date is the single
     * day used by the 24-hour tab; all three use the yyyy.MM.dd pattern that the pickers and
     * DateUtils.parseDate expect.
     */
    public String startDate = "", endDate = "", date = "";
    public List<RecordChartBean> beans;
    /**
     * Stays 0 until loadZones or a zone-tab click copies an entry from zoneIds into it.
     */
    public int zoneId = 0;//区域id

    // ========== 折线图相关配置 ==========
    /** 折线图 X 轴时间标签，由 GetPowerTopic 的 Hour 数据生成 */
    public List<String> hourLabels = new ArrayList<>();

    // ========== 折线图默认配置 ==========

    // 折线粗细、圆点大小
    private static final float LINE_WIDTH = 2f;
    private static final float VALUE_TEXT_SIZE = 6f;
    private static final float CIRCLE_RADIUS = 1.5f;
    /**
     * Filled from tabTitles in setupTableBars and shown as the second tab row.
     */
    public List<String> tabList = new ArrayList<>();
    /**
     * Position in zoneTitles and zoneIds of the selected zone; it outlives a zone reload, so
     * loadZones and setupTableBars reselect the same position when it is still in range.
     */
    public int zoneIndex = 0;
    /**
     * 0 shows the bar chart, 1 the pie chart and 2 the line chart, matching the order of
     * tabTitles.
     */
    public int tabIndex = 0;
    /**
     * Order matches tabIndex: daily bar chart, per-device pie chart, 24-hour line chart.
     */
    public String[] tabTitles;
    /**
     * Order matches the cases of the search-type switch in onViewClicked, 0 to 5.
     */
    public String[] searchTypes;
    /**
     * Indexed by the device codes in the reply's Dev list, so a code must fall in 0..14 to get a
     * name.
     */
    public String[] deviceNames;
    //等待操作响应
    public boolean waitingForData = true;
    /**
     * Timeout length in seconds; the timer below runs for maxSecond * 1000 ms and ticks once a
     * second.
     */
    private final int maxSecond = 5;
    //超时响应计时器
    public CountDownTimer timeoutTimer = new CountDownTimer(maxSecond * 1000, 1000) {
        // Nothing happens per tick; only the finish matters.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        // Runs when no cancel arrived within maxSecond seconds of the last start.
        @Override
        public void onFinish() {
            // waitingForData starts true and is set false once a reply is handled; nothing shown
            // sets it back to true, so after the first reply a timeout only closes the loading
            // dialog.
            if (waitingForData) {
                waitingForData = true;
                if (multiStateView != null) {
                    // No reply before any data arrived: swap the loading page for the error page,
                    // whose retry reloads the zones.
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }

            } else {
                // Closes the loading dialog that requestPower shows once data has been received
                // before.
                dismiss();
            }

        }
    };
    //区域title
    public List<String> zoneTitles = new ArrayList<>();
    //区域id
    public List<Integer> zoneIds = new ArrayList<>();
    //查询方式
    public int searchTypeIndex = 0;
    /**
     * Bar x-axis labels, one date per bar, so label i belongs to bar i; updateBarData clears and
     * refills this same list object, the one handed to the bar chart's axis formatter in
     * setupBarChart.
     */
    public List<String> dayLabels = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_hsmart_power_chart;
    }


    /**
     * Builds the title bar in the theme color with white text and no back icon, titled with the
     * same string as the first chart tab.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(getString(R.string.dnxh))
                .createPresenter();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler of this activity to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Second tab row labels; their positions are the tabIndex values handled in
        // setupTableBars.
        tabTitles = new String[]{
                getString(R.string.dnxh),
                getString(R.string.flxh),
                getString(R.string.xshd24),
        };

        // Picker entries for the date range; positions 0 to 4 are preset ranges ending today and 5
        // is a custom range.
        searchTypes = new String[]{
                getString(R.string.zjst),
                getString(R.string.zjqt),
                getString(R.string.zjygy),
                getString(R.string.zjsgy),
                getString(R.string.zjbn),
                getString(R.string.zdy),
        };

        // Fifteen names, positions 0 to 14, looked up by device code when labelling pie slices.
        deviceNames = new String[]{
                getString(R.string.tfc),
                getString(R.string.lm),
                getString(R.string.jwsb),
                getString(R.string.jwsb_),
                getString(R.string.mw),
                getString(R.string.xhfj),
                getString(R.string.jrhhf),
                getString(R.string.trjr),
                getString(R.string.bgsb),
                getString(R.string.co2sb),
                getString(R.string.slhc),
                getString(R.string.zdyddsb),
                getString(R.string.zdysdsb),
                getString(R.string.bjsb),
                getString(R.string.xhbsb),
        };


        // Lets the router fill any routed extras into this activity's fields.
        ARouter.getInstance().inject(this);
        initTitle();
        // Must run before loadZones, because the zone load's success callback sends startDate,
        // endDate and date in the first request.
        initDateRange();

        if (multiStateView != null) {
            // The loading page stays until a reply arrives or the timeout shows the error page.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        // Retry from the error page starts again from the zone list, which in turn sends a new
        // power request.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                loadZones();
            }
        });

        /**加载区域布局*/
        loadZones();

        // The three charts are configured once here; later replies only swap their data.
        setupLineChart();

        setupBarChart();

        setupPieChart();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Code 305 carries a QmttBean with the raw MQTT JSON; any other code is ignored.
        if (apiResult.getCode() == 305) {
            String json = ((QmttBean) apiResult.getData()).getJson();
            try {
                // getString throws JSONException when MsgType is missing, which lands in the catch
                // below and drops the message.
                String msgType = new JSONObject(json).getString("MsgType");
                // Status messages return before logging, so they are neither logged nor processed.
                if (msgType.equals("statusTopic")) {
                    return;
                }
                //打印消息
                Timber.e(json);
                // Any getPowerTopic reply is accepted; nothing matches it against the zone or
                // dates of the request that was sent.
                if (msgType.equals("getPowerTopic")) {
                    //解析主题Json
                    this.powerTopic = JsonUtil.fromJson(json, GetPowerTopic.class);
                    //刷新视图
                    refreshCharts();

                    //关闭超时计时器
                    timeoutTimer.cancel();

                    //关闭loading
                    dismiss();
                    // From here on, a timeout only closes the loading dialog instead of showing
                    // the error page.
                    waitingForData = false;
                    if (multiStateView != null) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    // ---- 基础配置 ----

    @OnClick({R2.id.lin_searchType, R2.id.lin_startTime, R2.id.lin_endTime,R2.id.lin_search,R2.id.lin_time2,R2.id.tv_search2})
    public void onViewClicked(View view) {
        // Both R and R2 ids are in play: handlers bind by R2 and branch by R.
        if (view.getId() == R.id.lin_searchType) {


            // Shows the range types with the current one preselected; selecting one rewrites
            // startDate and endDate.
            ChoicePickerPopup.create(this, Arrays.asList(searchTypes))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            searchTypeIndex = index;
                            tvSearchType.setText(searchTypes[index]);

                            // Cases 0 to 4 lock the manual date pickers, hide the search button
                            // and request at once; case 5 unlocks them and waits for a search tap.
                            switch (searchTypeIndex) {
                                case 0:
                                    //最近三天
                                    startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.DATE, -2);
                                    endDate = DateUtils.formatNow("yyyy.MM.dd");
                                    linStartTime.setEnabled(false);
                                    linEndTime.setEnabled(false);
                                    tvSearch.setVisibility(View.GONE);
                                    requestPower();
                                    break;
                                case 1:
                                    //一周内
                                    startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.DATE, -6);
                                    endDate = DateUtils.formatNow("yyyy.MM.dd");
                                    linStartTime.setEnabled(false);
                                    linEndTime.setEnabled(false);
                                    tvSearch.setVisibility(View.GONE);
                                    requestPower();
                                    break;

                                case 2:
                                    //一个月内
                                    startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.MONTH, -1);
                                    endDate = DateUtils.formatNow("yyyy.MM.dd");
                                    linStartTime.setEnabled(false);
                                    linEndTime.setEnabled(false);
                                    tvSearch.setVisibility(View.GONE);
                                    requestPower();
                                    break;

                                case 3:
                                    //三个月内
                                    startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.MONTH, -3);
                                    endDate = DateUtils.formatNow("yyyy.MM.dd");
                                    linStartTime.setEnabled(false);
                                    linEndTime.setEnabled(false);
                                    tvSearch.setVisibility(View.GONE);
                                    requestPower();
                                    break;

                                case 4:
                                    //半年内
                                    startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.MONTH, -6);
                                    endDate = DateUtils.formatNow("yyyy.MM.dd");
                                    linStartTime.setEnabled(false);
                                    linEndTime.setEnabled(false);
                                    tvSearch.setVisibility(View.GONE);
                                    requestPower();
                                    break;

                                case 5:
                                    //自定义
                                    startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.DATE, -2);
                                    endDate = DateUtils.formatNow("yyyy.MM.dd");
                                    linStartTime.setEnabled(true);
                                    linEndTime.setEnabled(true);
                                    tvSearch.setVisibility(View.VISIBLE);
                                    break;
                            }

                            //显示日期
                            tvStartTime.setText(startDate);
                            tvEndTime.setText(endDate);

                        }
                    })
                    .showSelected(searchTypeIndex);
        } else if (view.getId() == R.id.lin_startTime) {

            // Opens at the current start date; a choice only updates startDate and its label, with
            // no request until search is tapped.
            TimePickerWithDate.create(this, "yyyy.MM.dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {

                        @Override
                        public void onSelected(String date) {
                            startDate = date;
                            tvStartTime.setText(date);
                        }

                    })
                    .showWithDate(DateUtils.parseDate(startDate, "yyyy.MM.dd"));

        } else if (view.getId() == R.id.lin_endTime) {

            // Same as the start picker but for endDate; the pair is sent as-is when search is
            // tapped.
            TimePickerWithDate.create(this, "yyyy.MM.dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {

                        @Override
                        public void onSelected(String date) {
                            endDate = date;
                            tvEndTime.setText(date);
                        }

                    })
                    .showWithDate(DateUtils.parseDate(endDate, "yyyy.MM.dd"));

        } else if (view.getId() == R.id.lin_search) {
            // Sends the current startDate, endDate and zone as a new request.
            requestPower();

        } else if (view.getId() == R.id.lin_time2) {

            // Picks the single day used by the 24-hour line tab.
            TimePickerWithDate.create(this, "yyyy.MM.dd", true, true, true, false, false, false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {

                        @Override
                        public void onSelected(String date) {
                            // Qualified with the class name because the listener's parameter is
                            // also called date and would otherwise hide the field.
                            HSmartPowerChartActivity.this.date = date;
                            tvTime2.setText(date);
                        }

                    })
                    .showWithDate(DateUtils.parseDate(date, "yyyy.MM.dd"));
        } else if (view.getId() == R.id.tv_search2) {
            // Sends a request that carries the newly picked date along with the current range.
            requestPower();
        }
    }


    // ---- DataSet 默认样式 ----

    public final void styleLineDataSet(LineDataSet ds, LineDataSet.Mode mode, int color) {
        // Circles and value labels are switched off below, so the circle radius and value text
        // size only matter if they are turned back on.
        ds.setColor(color);
        ds.setCircleColor(color);
        ds.setLineWidth(LINE_WIDTH);
        ds.setDrawCircles(false);
        ds.setCircleRadius(CIRCLE_RADIUS);
        ds.setDrawCircleHole(false);
        ds.setValueTextSize(VALUE_TEXT_SIZE);
        ds.setDrawValues(false);
        ds.setFormLineWidth(1f);
        ds.setFormSize(10f);

        // A null mode falls back to cubic Bezier smoothing.
        if (mode == null) {
            mode = LineDataSet.Mode.CUBIC_BEZIER;
        }

        ds.setMode(mode);

    }


    /**
     * 加载区域
     */
    public final void loadZones() {
        // HTTP GET to the device config URL, sending the device id and auth code; tagged with this
        // activity so the request can be looked up by it.
        OkGo.<GetDevConfigH>get(MyApplication.appHelper.devConfigUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetDevConfigH>(this) {
            @Override
            public void onSuccess(Response<GetDevConfigH> response) {
                GetDevConfigH body = response.body();
                //添加区域布局
                zoneTitles.clear();
                zoneIds.clear();
                List<GetDevConfigH.DataBean.ZoneListBean> zoneList = body.getData().getZoneList();
                for (GetDevConfigH.DataBean.ZoneListBean bean : zoneList) {
                    zoneTitles.add(bean.getName());
                    zoneIds.add(bean.getId());

                }
                // An out-of-range zoneIndex, such as any index against an empty list, leaves
                // zoneId at its previous value, still 0 on first load, and the request goes out
                // anyway.
                if (zoneIndex < zoneIds.size()) zoneId = zoneIds.get(zoneIndex);
                requestPower();


            }

            @Override
            public void onError(Response<GetDevConfigH> response) {
                // Only the default error handling runs; no state page change or request follows.
                super.onError(response);
            }
        });
    }

    public final void requestPower() {
        // Starts the timeout for this request; onEventBusMessage cancels it when a reply arrives.
        timeoutTimer.start();
        // Before the first reply the multi-state loading page already covers the screen, so the
        // dialog is only used for later requests.
        if (!waitingForData) showLoading();
        //今天,一周，一月，三月
        BasePublishObj obj = new BasePublishObj();
        obj.setCode(0);
        AreaPower areaPower = new AreaPower();
        // zoneId follows the selected zone tab, and loadZones takes it from the zone list when
        // the zones arrive.
        areaPower.setZone(zoneId);
        // All three dates go out on every request, whichever tab is showing; each chart reads its
        // own part of the reply.
        areaPower.setS_Date(startDate);
        areaPower.setE_Date(endDate);
        areaPower.setDate(date);
        obj.setData(areaPower);
        obj.setMsgType("getPowerTopic");
        // The request is serialized to JSON and published on the base topic path; the answer comes
        // back through onEventBusMessage, not as a return value.
        String json = JsonUtil.toJson(obj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }


    public void setupBarChart() {
        chartBar.setDrawBarShadow(false);
        chartBar.setDrawValueAboveBar(true);
        chartBar.getDescription().setEnabled(false);
        // Caps how many entries may be visible while value labels are still drawn above the bars.
        chartBar.setMaxVisibleValueCount(60);
        chartBar.setPinchZoom(false);
        chartBar.setDrawGridBackground(false);

        // 开启横向滚动缩放
        chartBar.setScaleXEnabled(true);
        chartBar.setScaleYEnabled(false);

        // Maps bar index i to dayLabels entry i.
        DateAxisFormatter xAxisFormatter = new DateAxisFormatter(dayLabels);


        XAxis xAxis = chartBar.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        // Granularity 1 keeps labels on whole indexes, one per day bar.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);


        xAxis.setValueFormatter(xAxisFormatter);


        DefaultValueFormatter yAxisFormatter = new DefaultValueFormatter();

        YAxis leftAxis = chartBar.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(yAxisFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Consumption starts at zero, so bars rise from the axis floor.
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10, 0f);
        YAxis rightAxis = chartBar.getAxisRight();
        // The right axis is hidden; the settings below it only take effect if it is enabled again.
        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(yAxisFormatter);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend legend = chartBar.getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setYEntrySpace(4f);

        // Attaches XYMarkerView as the marker shown for a tapped bar.
        MarkerView mv = new XYMarkerView(this);
        mv.setChartView(chartBar);
        chartBar.setMarker(mv);
    }

    public void setupPieChart() {
        // Slices are drawn as shares of the data set total, which updatePieData feeds with raw
        // per-device sums.
        chartPie.setUsePercentValues(true);
        chartPie.getDescription().setEnabled(false);
        chartPie.setExtraOffsets(5, 10, 5, 5);
        chartPie.setDragDecelerationFrictionCoef(0.95f);
        // Default center text; updatePieData clears it when the reply lists no devices or the
        // total is zero.
        chartPie.setCenterText(getString(R.string.p100));
        chartPie.setDrawEntryLabels(false);
        chartPie.setExtraOffsets(20f, 0f, 20f, 0f);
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
        // Animates slices along the y direction for 1400 ms with ease-in-out.
        chartPie.animateY(1400, EaseType.EASE_IN_OUT);

        Legend legend = chartPie.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setEnabled(true);

    }

    public final void initDateRange() {

        // Matches searchTypeIndex 0, the three-day preset: manual pickers locked and search button
        // hidden.
        linStartTime.setEnabled(false);
        linEndTime.setEnabled(false);
        tvSearch.setVisibility(View.GONE);


        // Defaults to today and the two days before, with the 24-hour tab set to today.
        startDate = DateUtils.formatAdjusted(new Date(), "yyyy.MM.dd", Calendar.DATE, -2);
        endDate = DateUtils.formatNow("yyyy.MM.dd");
        date = DateUtils.formatNow("yyyy.MM.dd");

        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        tvTime2.setText(date);

        // Writes a picked time into the start or end label depending on isPickingStart.
        datePicker = new SimpleTimePicker(this, "yyyy.MM.dd", true, true, true, false, false, false);
        datePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String time) {
                if (isPickingStart) {
                    tvStartTime.setText(time);
                } else {
                    tvEndTime.setText(time);
                }

            }
        });
    }

    /**
     * Chooses which label the datePicker listener writes to: true for start, false for end.
     */
    public boolean isPickingStart = false;


    /**
     * 折线图基础配置。
     */
    public void configureLineChart(LineChart chart) {
        chart.setDrawGridBackground(false);

        // Drag and zoom are both allowed, so 25 hourly points can be inspected closely.
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);

        chart.setTouchEnabled(true);
        // Animates the line across the x direction for 2000 ms with ease-out.
        chart.animateX(2000, EaseType.EASE_OUT);
    }

    /**
     * X 轴和 Y 轴基础配置。
     */
    public void configureLineAxes(LineChart chart, XAxis xAxis, YAxis axisLeft, YAxis axisRight) {
        // One label step per whole x value, each step being one hour position.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(10);
        // Keeps the y axis floor at zero so hourly usage is drawn from the base.
        axisLeft.setAxisMinimum(0f);

        // Reads hourLabels at draw time, so labels follow the latest updateLineData call without
        // installing a new formatter.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;

                // Only positions 0 to size-1 get a label, so anything past the list renders
                // blank. The cast truncates, so 2.7 reads label 2.
                if (hourLabels.size() > index && index >= 0) {
                    return hourLabels.get(index);
                }
                return "";
            }
        });

        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(true);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);

        // Only the left y axis is shown.
        axisRight.setEnabled(false);

        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);

    }

    /**
     * 图例配置。
     */
    public final void configureLegend(Legend legend) {
        // Circle legend forms, wrapping horizontally above the chart.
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
     * MarkerView 配置。
     * <p>
     * 使用 {@link PowerMarkerView} 作为折线图的 Marker。
     */
    public void setupLineMarker(LineChart chart) {
        // PowerMarkerView shows details for a touched line point.
        MarkerView mv = new PowerMarkerView(this);
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.invalidate();
    }


    /**
     * 折线图及其数据初始化。
     */
    public void setupLineChart() {
        // An empty description text keeps the chart corner free of a label.
        chart.getDescription().setText("");

        // 保存轴引用
        lineXAxis = chart.getXAxis();
        // Keeping the axis and legend references in fields hands the same objects to the configure
        // methods below.
        lineAxisLeft = chart.getAxisLeft();
        lineAxisRight = chart.getAxisRight();
        lineLegend = chart.getLegend();

        // An empty LineData is attached now, so the first updateLineData finds data with no data
        // sets and adds its set into this object.
        lineData = new LineData();
        chart.setData(lineData);


        configureLineChart(chart);
        configureLineAxes(chart, lineXAxis, lineAxisLeft, lineAxisRight);
        configureLegend(lineLegend);
        setupLineMarker(chart);
    }



    public final void updateBarData() {
        // No reply yet means nothing to draw; the chart keeps its previous contents.
        if (powerTopic == null) return;

        ArrayList<BarEntry> barEntries = new ArrayList<>();
        dayLabels.clear();
        // This local shadows the field; it is the parsed field value and the base date for the day
        // labels.
        Date startDate = DateUtils.parseDate(this.startDate, "yyyy.MM.dd");


        // 1. 以天为单位生成数据
        for (int i = 0; i < powerTopic.getParam().getDays().size(); i++) {

            // Each day's entry is a list of numeric strings summed into one bar; for example
            // "1.5", "2" and "0.5" give a bar of height 4 at x = i. A string that does not parse
            // throws NumberFormatException.
            float sum = 0f;
            List<String> strings = powerTopic.getParam().getDays().get(i);

            for (String val : strings) {
                sum += Float.valueOf(val);
            }
            barEntries.add(new BarEntry(i, sum));


            // Labels count forward from startDate, so bar i is labelled startDate plus i days and
            // the days list is taken to begin at startDate.
            String currentDayStr = DateUtils.formatAdjusted(startDate, "yyyy.MM.dd", Calendar.DATE, i);
            dayLabels.add(currentDayStr);

        }

        // 2. 更新或创建图表
        if (chartBar.getData() != null && chartBar.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) chartBar.getData().getDataSetByIndex(0);
            set.setValues(barEntries);
            chartBar.getData().notifyDataChanged();
            chartBar.notifyDataSetChanged();
        } else {
            // First reply: creates the data set in the theme color, labelled with the
            // consumption-in-kWh string.
            BarDataSet set1 = new BarDataSet(barEntries, getString(R.string.dnxhkwh));
            set1.setColors(getResources().getColor(R.color.colorTheme));
            set1.setDrawIcons(false);

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData barData = new BarData(dataSets);
            chartBar.setData(barData);

            // Widens the x range by half a bar at each end so the first and last bars are not cut
            // off.
            chartBar.setFitBars(true);
        }

        chartBar.invalidate();
    }

    /**
     * 根据小时数据刷新折线图。
     */
    public final void updateLineData() {
        if (powerTopic == null) return;
        hourLabels.clear();

        List<Entry> entries = new ArrayList<>();

        // A leading point at (0, 0) labelled 00:00, so hour value i is drawn at x = i + 1.
        entries.add(new Entry(0, 0));
        hourLabels.add("00:00");

        for (int i = 0; i < powerTopic.getParam().getHour().size(); i++) {
            entries.add(new Entry(i+1, Float.valueOf(powerTopic.getParam().getHour().get(i))));
            // The label comes from the seconds past midnight at the end of each hour: i = 0 gives
            // formatClock(3600) at x = 1, i = 23 gives formatClock(86400) at x = 24.
            String chartTime = DateUtils.formatClock((i+1) * 3600);
            hourLabels.add(chartTime);
            DebugLog.log("chartTime"+chartTime);
        }

        // Reuses the existing data set so its style stays and only the points change.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet)chart.getData().getDataSetByIndex(0);

            set.setValues(entries);

            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // First reply: creates the styled set and adds it to the lineData attached in
            // setupLineChart.
            LineDataSet set2 = new LineDataSet(entries, getString(R.string.xshd24));
            set2.setDrawIcons(false);
            styleLineDataSet(set2, LineDataSet.Mode.CUBIC_BEZIER, getResources().getColor(R.color.colorTheme));
            lineData.addDataSet(set2);
            chart.notifyDataSetChanged();
        }

        chart.invalidate();

    }

    @Override
    public int setStatusBarColor() {
        // Status bar uses the theme color, matching the title bar.
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so onFinish cannot touch views or dialogs after the activity is
        // gone.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    public final void refreshCharts() {

        // The tab rows are rebuilt on every reply, which re-registers their listeners and
        // reselects zoneIndex and tabIndex.
        setupTableBars();
        updateBarData();
        updateLineData();

        updatePieData();
    }

    public void updatePieData() {

        ArrayList<PieEntry> entries = new ArrayList<>();

        // Number of devices in the reply; each is one slice and one column of every day's list.
        int count = powerTopic.getParam().getDev().size();

        // No devices means no slices, so the percentage text in the center is cleared.
        if (count <= 0) {
            chartPie.setCenterText("");

        } else {
            chartPie.setCenterText(getString(R.string.p100));
        }
        // Grand total of every value of every day, the denominator for each device's share.
        float total = 0;

        for (List<String> value : powerTopic.getParam().getDays()) {
            for (String item : value) {
                total += Float.parseFloat(item);
            }
        }

        // Device i's sum is column i across days: with Days [[1, 3], [2, 4]] device 0 gets 1 + 2 =
        // 3 and device 1 gets 3 + 4 = 7 of a total of 10, so 30% and 70%. Every day list must hold
        // at least count entries.
        for (int i = 0; i < count; i++) {

            float vDev = 0;
            for (List<String> value : powerTopic.getParam().getDays()) {
                vDev += Float.parseFloat(value.get(i));
            }
            // The device code picks the slice name from deviceNames.
            int device = powerTopic.getParam().getDev().get(i);
            float percentage = 0;
            // With a zero total the share stays 0 and the center text is cleared instead of
            // dividing by zero.
            if (total > 0) {
                percentage = vDev / total * 100f;
            } else {
                chartPie.setCenterText("");
            }
            DebugLog.log("vDev:" + vDev);
            DebugLog.log("total:" + total);
            String valueStr = NumberFormatter.format(percentage) + "%";
            // The slice value is the raw sum; the label joins the device name and its formatted
            // share, such as a name followed by 30%.
            entries.add(new PieEntry(vDev, deviceNames[device] + valueStr));
        }

        PieDataSet dataSet = new PieDataSet(entries,
                "");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(10f);

        // 扇区填充色
        ArrayList<Integer> colors = new ArrayList<>();

        // Five template palettes plus the default color are joined into one list for the slices.
        for (int i : ColorTemplate.colorsA)
            colors.add(Integer.valueOf(i));
        for (int i : ColorTemplate.colorsB)
            colors.add(Integer.valueOf(i));
        for (int i : ColorTemplate.colorsC)
            colors.add(Integer.valueOf(i));
        for (int i : ColorTemplate.colorsD)
            colors.add(Integer.valueOf(i));
        for (int i : ColorTemplate.colorsE)
            colors.add(Integer.valueOf(i));
        colors.add(Integer.valueOf(ColorTemplate.getDefaultColor()));

        dataSet.setColors(colors);


        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return value  + "%";
            }
        });

        // Value labels sit outside the slices on two-part leader lines.
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.3f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setDrawValues(true);

        // A fresh PieData is built on every reply instead of updating the old one.
        chartPie.setData(data);

        // undo all highlights
        chartPie.highlightValues(null);
        chartPie.invalidate();
    }



    public final void setupTableBars() {

        // Zone tabs use the titles loaded by loadZones.
        tableBar.setData(zoneTitles);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position i in zoneIds belongs to tab i because loadZones fills both lists
                // together.
                zoneIndex = position;
                zoneId = zoneIds.get(zoneIndex);

                // Changing the zone asks for new data at once with the current dates.
                requestPower();
            }
        });
        // Restores the selected zone after the rebuild.
        tableBar.setChoseIndex(zoneIndex);

        tabList = Arrays.asList(tabTitles);
        tableBar2.setColorType(1);
        tableBar2.setData(tabList);
        tableBar2.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {
            @Override
            public void onItemClick(int position) {
                tabIndex = position;
                // Tab 0 shows the bar chart with the range search row, tab 1 the pie chart with no
                // search row, and tab 2 the line chart with the single-day row.
                switch (tabIndex) {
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
        // Restores the selected chart tab after the rebuild.
        tableBar2.setChoseIndex(tabIndex);
    }

}

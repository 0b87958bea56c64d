/*
 * Screen that charts a device's historical data series as lines and extends them with live values
 * from status messages. Start-up runs as a chain: onCreateView reads pageType, picks the default
 * type ids for that page and sets both dates to today, then loads the type list. That response
 * picks the default series and requests history, and the history response draws the chart. While
 * resumed on devices with deviceVersion 30 or higher, a 3-second timer requests status, and each
 * accepted status message appends one sample to historyData and redraws. chartTypeList,
 * historyData, selectedTypeIds, xList, dateList, top and bottom are shared across these steps.
 */
package com.dorbevia.device.activity.hsmart_l.area.chart;

import com.base.ui.view.charting.components.XAxis;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlhsmart_l.L_GetChartTypeHisData;
import com.dorbevia.device.bean.controlhsmart_l.L_GetChartTypeList;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_HSmartStatusTopic;
import com.dorbevia.device.pop.hsmart_l.L_HSmartChoseDateTypePopupInstance;
import com.dorbevia.device.view.title.TableBar;

import app.bar.TitleBar;

import com.alibaba.android.arouter.launcher.ARouter;

import com.base.ui.view.charting.formatter.ValueFormatter;

import event2.ApiResult;

import com.base.ui.view.charting.interfaces.datasets.IDataSet;

import voltage.VoltageUtil;

import com.base.ui.view.charting.formatter.DefaultValueFormatter;

import json.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.TimePickerWithDate;

import app.util2.DateUtils;

import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.YAxis;

@Route(path = "/device/L_HSmartDataStateChartActivity")
public class L_HSmartDataStateChartActivity extends BaseQmttEventActivity {
    /**
     * Categories are matched against the part of a data type id before its first "_", both when
     * picking defaults and when mapping live values.
     */
    private static final int CATEGORY_ENVIRONMENT = 0;
    private static final int CATEGORY_SENSOR = 1;
    private static final int CATEGORY_CALCULATED = 2;

    @BindView(R2.id.lin_searchType)
    public LinearLayout linSearchType;
    @BindView(R2.id.tv_searchType)
    public TextView tvSearchType;
    @BindView(R2.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R2.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R2.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    @BindView(R2.id.chart)
    public LineChart chart;
    @BindView(R2.id.tb_bar)
    public TableBar tableBar;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.tv_startTime)
    public TextView tvStartTime;
    @BindView(R2.id.iv_start)
    public ImageView ivStart;
    @BindView(R2.id.tv_endTime)
    public TextView tvEndTime;
    @BindView(R2.id.iv_end)
    public ImageView ivEnd;

    /**
     * Tab labels (today, three days, seven days). Their positions match cases 0, 1 and 2 in
     * setupTableBar.
     */
    public String[] typeShortName = new String[]{"今天", "三天", "七天"};
    public int typeIndex = 0;

    public String[] typeNames = new String[]{"LINEAR", "STEPPED", "CUBIC_BEZIER", "HORIZONTAL_BEZIER"};

    public L_GetChartTypeList chartTypeList;
    public L_GetChartTypeHisData historyData;

    /**
     * Set on each tab click and passed to tableBar.setChoseIndex when the tab bar is built.
     */
    public int tabIndex = 0;

    /**
     * Default type ids per category, filled by initTypeIdsByPage. A null array means no defaults
     * come from that category.
     */
    public String[] typeIdsCategory0;
    public String[] typeIdsCat1;
    public String[] typeIdsCategory2;
    /**
     * Filled from the intent by the ARouter inject call in onCreateView. It selects the defaults
     * in initTypeIdsByPage, and the value -1 also preselects sensor series whose sensorTP is 0.
     */
    @Autowired(name = "pageType")
    public int pageType = 0;
    /**
     * Upper limit on selected series, used both for the defaults and for the user's choice in the
     * popup.
     */
    public int topShowAmount = 5;
    /**
     * 3-second countdown with no work on each tick. onFinish requests status and restarts the
     * timer, so it polls about every 3 s until onPause cancels it.
     */
    public CountDownTimer curTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            requestSensorStatus();
            curTimer.start();
        }
    };
    /**
     * Dates in "yyyy.MM.dd", kept in step with the two date text views.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Ids of the selected type beans, each followed by a comma, for example "a,b,". An empty value
     * blocks loadHistoryData.
     */
    public String selectedTypeIds = "";
    /**
     * Timestamps of the real samples, followed by one label per padded minute, so index n is the x
     * label for entry n. The marker view also receives this list.
     */
    public List<String> xList = new ArrayList<>();
    /**
     * Timestamps of the real samples only. onEventBusMessage uses its last element to throttle
     * live points.
     */
    public List<String> dateList = new ArrayList<>();
    /**
     * Running max and min of raw values. They start at 0 and are never reset, so bottom stays at
     * most 0, top at least 0, and both keep extremes from earlier renders.
     */
    public float top = 0;
    public float bottom = 0;
    public LineDataSet.Mode mMode = LineDataSet.Mode.HORIZONTAL_BEZIER;

    /**
     * False after each history load and true after a live point is drawn. While it is true, live
     * points closer than 60 s to the last sample are dropped.
     */
    public boolean isViewPicDataUpdate = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hsmart_data_state_chart_l;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle("图表")
                .createPresenter();
    }

    @Override
    public void onCreateView() {
        // Must run before initTypeIdsByPage, which reads the pageType this fills in.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.deviceStatusPath());

        initTypeIdsByPage();

        // Both dates start at today, which matches tab 0 selected by default.
        startDate = DateUtils.formatNow("yyyy.MM.dd");
        endDate = DateUtils.formatNow("yyyy.MM.dd");

        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);

        initTitle();
        setupTableBar();
        setupChart();
        // Starts the load chain. History waits for the type list because only selectDefaultTypes
        // and the popup set selectedTypeIds, and both need chartTypeList.
        loadChartTypeList();
    }

    /**
     * Requests history for the selected type ids over whole days, from the start day at 00:00:00
     * to the end day at 23:59:59, with the dates passed in their "yyyy.MM.dd" form. It reads the
     * dates from the text views, which every path that sets the fields also updates.
     */
    public final void loadHistoryData() {
        // No series selected (also the case when the user unchecks everything): the user sees a
        // toast and no request is sent.
        if (selectedTypeIds.equals("")) {
            showToast("情选择数据源!");
            return;
        }

        String startDate = tvStartTime.getText().toString();
        String endDate = tvEndTime.getText().toString();

        OkGo.<L_GetChartTypeHisData>get(MyApplication.appHelper.hosmartChartTypeHisDataUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("deviceId", MyApplication.deviceId)
                .params("dataTypeIds", selectedTypeIds)
                .params("startTime", startDate + " 00:00:00")
                .params("endTime", endDate + " 23:59:59")
                .params("AuthCode", MyApplication.authCode)
                .execute(new DialogJsonCallback<L_GetChartTypeHisData>(this) {
                    @Override
                    public void onError(Response<L_GetChartTypeHisData> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<L_GetChartTypeHisData> response) {
                        // Replaces any live points appended earlier with the server's samples.
                        historyData = response.body();

                        // Reset so the first status message after this load is appended without
                        // the one-minute throttle.
                        isViewPicDataUpdate = false;
                        renderChart();
                    }
                });
    }

    /**
     * The "area" parameter is sent as MyApplication.selectedZoneId.
     */
    public final void loadChartTypeList() {
        OkGo.<L_GetChartTypeList>get(MyApplication.appHelper.hosmartChartTypeListUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("area", MyApplication.selectedZoneId)
                .params("deviceId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<L_GetChartTypeList>(this) {
                    @Override
                    public void onError(Response<L_GetChartTypeList> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<L_GetChartTypeList> response) {
                        // The order matters: selectDefaultTypes needs chartTypeList, and
                        // loadHistoryData needs the selectedTypeIds it builds.
                        chartTypeList = response.body();
                        createMarkerView();
                        selectDefaultTypes();
                        loadHistoryData();
                    }
                });
    }

    /**
     * Maps pageType to the default type ids for the environment (category 0) and calculated
     * (category 2) series; pages 1 to 13 are defined. For example, pageType 6 selects environment
     * type "0" and calculated type "1". Any other value, including -1, leaves both arrays null.
     */
    public final void initTypeIdsByPage() {
        switch (pageType) {
            case 1: {
                typeIdsCategory0 = new String[]{"0"};
                break;
            }
            case 2: {
                typeIdsCategory0 = new String[]{"0", "3", "4", "13", "14"};
                break;
            }
            case 3: {
                typeIdsCategory0 = new String[]{"0", "5", "6"};
                break;
            }
            case 4: {
                typeIdsCategory0 = new String[]{"0", "3", "2", "4"};
                break;
            }
            case 5: {
                typeIdsCategory0 = new String[]{"0", "3", "2", "4"};
                break;
            }
            case 6: {
                typeIdsCategory0 = new String[]{"0"};
                typeIdsCategory2 = new String[]{"1"};
                break;
            }
            case 7: {
                typeIdsCategory0 = new String[]{"0", "2", "13", "14"};
                break;
            }
            case 8: {
                typeIdsCategory0 = new String[]{"16", "6"};
                break;
            }
            case 9: {
                typeIdsCategory0 = new String[]{"0", "17", "6", "18", "8"};
                break;
            }
            case 10: {
                typeIdsCategory2 = new String[]{"8"};
                break;
            }
            case 11: {
                typeIdsCategory2 = new String[]{"9"};
                break;
            }
            case 12: {
                typeIdsCategory2 = new String[]{"11", "13"};
                break;
            }
            case 13: {
                typeIdsCategory0 = new String[]{"0", "13", "2"};
                typeIdsCategory2 = new String[]{"6"};
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while the screen is hidden. onResume starts it again.
        curTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Live polling runs only when MyApplication.deviceVersion is at least 30. Otherwise the chart
        // shows history only.
        if (MyApplication.deviceVersion >= 30) {
            requestSensorStatus();
            curTimer.start();
        }
    }

    @OnClick({R2.id.lin_startTime,
            R2.id.lin_endTime,
            R2.id.tv_search,
            R2.id.lin_search,
            R2.id.lin_searchType})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin_startTime) {
            // Date-only picker preset to the current start date. Choosing a date only updates the
            // field and label, and the chart reloads on search or on another selection.
            TimePickerWithDate.create(this, "yyyy.MM.dd",
                    true,
                    true,
                    true,
                    false,
                    false,
                    false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            startDate = time;
                            tvStartTime.setText(time);
                        }
                    }).showWithDate(DateUtils.parseDate(startDate, "yyyy.MM.dd"));
        } else if (view.getId() == R.id.lin_endTime) {
            TimePickerWithDate.create(this, "yyyy.MM.dd",
                    true,
                    true,
                    true,
                    false,
                    false,
                    false)
                    .setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String time) {
                            endDate = time;
                            tvEndTime.setText(time);
                        }
                    }).showWithDate(DateUtils.parseDate(endDate, "yyyy.MM.dd"));
        } else if (view.getId() == R.id.tv_search) {
            loadHistoryData();
        } else if (view.getId() == R.id.lin_searchType) {
            // The popup lists the loaded types, so the click does nothing until the type list has
            // arrived.
            if (chartTypeList == null) return;

            L_HSmartChoseDateTypePopupInstance.newInstance(this)
                    .setCallback(new L_HSmartChoseDateTypePopupInstance.ChoseCallback() {
                        @Override
                        public void onChosen(List<L_GetChartTypeList.DataBean> list) {
                            String ids = "";
                            int count = 0;
                            for (L_GetChartTypeList.DataBean bean : list) {
                                if (bean.isCheck()) {
                                    ids += bean.getId() + ",";
                                    count++;
                                }
                            }

                            if (count > topShowAmount) {
                                showToast("最多同时选择" + topShowAmount + "条数据源!");
                                return;
                            }

                            selectedTypeIds = ids;
                            loadHistoryData();
                        }

                        @Override
                        public void onCancel() {
                        }
                    })
                    .show(linSearchType, chartTypeList.getData());
        }
    }

    /**
     * Uses a new Random each call and picks each RGB channel from 0 to 255.
     */
    public final int randomColor() {
        Random rd = new Random();
        return Color.rgb(rd.nextInt(256), rd.nextInt(256), rd.nextInt(256));
    }

    /**
     * Builds selectedTypeIds and checks the matching beans so the popup shows them as chosen. For
     * each bean in list order it tests calculated ids, then environment ids, then (only when
     * pageType is -1) sensors with sensorTP "0". One shared counter caps the total at
     * topShowAmount. With pageType 2 and a limit of 5, a sixth matching bean would be left
     * unselected.
     */
    public final void selectDefaultTypes() {
        if (chartTypeList == null) return;

        selectedTypeIds = "";

        int count = 0;
        for (L_GetChartTypeList.DataBean bean : chartTypeList.getData()) {
            // The category is the text before the first "_" of the bean id, while the match below
            // uses the bean's separate typeId.
            String category = bean.getId().split("_")[0];
            String sensorTp = bean.getSensorTP() + "";

            if (category.equals(CATEGORY_CALCULATED + "") && typeIdsCategory2 != null) {
                for (String typeId : typeIdsCategory2) {
                    if (bean.getTypeId().equals(typeId)) {
                        if (count < topShowAmount) {
                            selectedTypeIds += bean.getId() + ",";
                            bean.setCheck(true);
                            count++;
                        }
                    }
                }
            }

            if (category.equals(CATEGORY_ENVIRONMENT + "") && typeIdsCategory0 != null) {
                for (String typeId : typeIdsCategory0) {
                    if (bean.getTypeId().equals(typeId)) {
                        if (count < topShowAmount) {
                            selectedTypeIds += bean.getId() + ",";
                            bean.setCheck(true);
                            count++;
                        }
                    }
                }
            }

            if (pageType == -1 && category.equals(CATEGORY_SENSOR + "") && sensorTp.equals("0") && count < topShowAmount) {
                selectedTypeIds += bean.getId() + ",";
                bean.setCheck(true);
                count++;
            }
        }
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    /**
     * Sets up a line chart that scrolls and zooms on the x axis only. It uses 8 labels on each
     * axis and a wrapping legend above the chart.
     */
    public final void setupChart() {
        chart.getDescription().setText("");
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setDragDecelerationEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.99f);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setTouchEnabled(true);
        chart.animateX(1500);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(8, false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The x value is truncated to an index into xList. Out-of-range indexes and index
                // 0 get an empty label. Timestamps are shown as "HH:mm", so 14:05:30 becomes
                // 14:05.
                int index = (int) value;
                if (xList.size() > index && index > 0) {
                    String timestamp = xList.get(index);
                    String newDate = DateUtils.formatParsedDate(timestamp, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                    return newDate;
                } else {
                    return "";
                }
            }
        });

        DefaultValueFormatter yAxisFormatter = new DefaultValueFormatter();

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(yAxisFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Placeholder minimum; renderChart replaces it with bottom - 0.1.
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(yAxisFormatter);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend legend = chart.getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setWordWrapEnabled(true);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);
    }

    /**
     * Thin line without circles or value labels. A null mode falls back to CUBIC_BEZIER.
     */
    public final void styleDataSet(LineDataSet set, LineDataSet.Mode mode, int color) {
        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(1.5f);
        set.setDrawCircles(false);
        set.setCircleRadius(1.5f);
        set.setDrawCircleHole(false);
        set.setValueTextSize(6f);
        set.setDrawValues(false);
        set.setHighlightLineWidth(1);
        set.setCircleHoleRadius(10);
        if (mode == null) {
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            set.setMode(mode);
        }
    }

    /**
     * Builds one line per type in historyData. Series i takes element i of each sample's value
     * list, and the x of each entry is its sample index j. A white padding series is then added to
     * stretch the x axis to the end of today before the chart is redrawn.
     */
    public final void renderChart() {
        if (historyData == null || historyData.getData() == null) return;

        LineData dataSets = new LineData();
        for (int i = 0; i < historyData.getData().getType().size(); i++) {
            String typeId = historyData.getData().getType().get(i);
            // Cleared for each series, so after the loop they hold a single copy of the sample
            // timestamps rather than one per series.
            xList.clear();
            dateList.clear();
            List<Entry> yValues = new ArrayList<>();

            if (historyData.getData().getData() == null || historyData.getData().getData().size() == 0)
                continue;

            String chartTypeName = getTypeDisplayName(typeId);
            for (int j = 0; j < historyData.getData().getData().size(); j++) {
                // Samples with too few values are skipped for this series. Their timestamps are
                // still added below, so x indexes stay aligned with xList.
                if (historyData.getData().getData().get(j).getV().size() <= i) continue;
                float value = historyData.getData().getData().get(j).getV().get(i);
                // Extremes use the raw value, before the period scaling below.
                top = value < top ? top : value;
                bottom = value > bottom ? bottom : value;
            }

            for (int j = 0; j < historyData.getData().getData().size(); j++) {
                String d = historyData.getData().getData().get(j).getT();
                xList.add(d);
                dateList.add(d);
                if (historyData.getData().getData().get(j).getV().size() <= i) continue;

                float value = historyData.getData().getData().get(j).getV().get(i);

                // Period/stage indexes are scaled so they stand out against the other series
                value = chartTypeName.contains("当前时段") | chartTypeName.equals("下一个时段") | chartTypeName.equals("当前迷雾阶段") && value >= -1 ? 10 * (value + 1) : value;

                yValues.add(new Entry(j, value));
            }

            LineDataSet set1 = new LineDataSet(yValues, chartTypeName);
            set1.setDrawFilled(false);

            // When the server sends no color for this series, a random one is stored back into
            // historyData, so the series keeps that color on later renders.
            if (historyData.getData().getColor().size() <= i) {
                int randomColor = randomColor();
                historyData.getData().getColor().add(randomColor);
            }
            int color = historyData.getData().getColor().get(i);

            styleDataSet(set1, mMode, color);
            dataSets.addDataSet(set1);
        }

        String curTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
        String newFormat2 = curTime.split(" ")[0];
        // Seconds between now and 23:59:59 today as DateUtils.secondsBetween reckons them. A
        // negative result reloads history instead of drawing.
        long seconds = DateUtils.secondsBetween(newFormat2 + " 23:59:59", curTime, "yyyy-MM-dd HH:mm:ss");

        if (seconds < 0) {
            loadHistoryData();
            return;
        }

        int sourceLen = dateList.size();
        // One extra x slot per whole minute left today. For example, 100 samples and 5400 s left
        // give 190 entries, with 90 future labels.
        int targetLen = sourceLen + (int) (seconds / 60);

        // White series below the data that stretches the x axis with one label per minute until the end of the day
        List<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < targetLen; i++) {
            // The padding value is far below every data point and the axis minimum set below, so
            // the line stays out of the plotted range while it still extends the x axis.
            yValues.add(new Entry(i, bottom - 100));
            if (i >= sourceLen) {
                // Future labels count minutes from now, not from the last sample: the first is now
                // plus 60 s.
                long date = DateUtils.parseDate(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss").getTime() + 60 * (i - sourceLen + 1) * 1000;
                String dateStr = DateUtils.formatMillis(date, "yyyy-MM-dd HH:mm:ss");
                xList.add(dateStr);
            }
        }

        LineDataSet set = new LineDataSet(yValues, "");
        set.setDrawFilled(false);
        styleDataSet(set, mMode, Color.parseColor("#FFFFFF"));

        dataSets.addDataSet(set);

        // The marker is rebuilt with the current chartTypeList and xList.
        createMarkerView();
        chart.getAxisLeft().setAxisMinimum(bottom - 0.1f);

        chart.setData(dataSets);
        chart.getData().notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    public final void createMarkerView() {
        // Called after the type list loads and on every render.
        MarkerView marker = new L_HSmartSensorMarkerView(this, chart, chartTypeList, xList);
        marker.setChartView(chart);
        chart.setMarker(marker);
    }

    public List<String> list = new ArrayList<>();

    public final void setupTableBar() {
        // Fixed-size list view of typeShortName, in tab order.
        list = Arrays.asList(typeShortName);
        tableBar.setData(list);
        tableBar.setOnTableBarClickListener(new TableBar.OnTableBarClickListener() {

            @Override
            public void onItemClick(int position) {
                tabIndex = position;
                switch (position) {
                    case 0: {
                        startDate = DateUtils.formatNow("yyyy.MM.dd");
                        endDate = DateUtils.formatNow("yyyy.MM.dd");
                        tvStartTime.setText(startDate);
                        tvEndTime.setText(endDate);

                        loadHistoryData();
                        break;
                    }
                    case 1: {
                        Date date = new Date();
                        // Start two days back, so with today the range covers three days.
                        startDate = DateUtils.formatAdjusted(date, "yyyy.MM.dd", Calendar.DATE, -2);
                        endDate = DateUtils.formatNow("yyyy.MM.dd");
                        tvStartTime.setText(startDate);
                        tvEndTime.setText(endDate);

                        loadHistoryData();
                        break;
                    }
                    case 2: {
                        Date date = new Date();
                        // Six days back plus today gives seven days.
                        startDate = DateUtils.formatAdjusted(date, "yyyy.MM.dd", Calendar.DATE, -6);
                        endDate = DateUtils.formatNow("yyyy.MM.dd");
                        tvStartTime.setText(startDate);
                        tvEndTime.setText(endDate);
                        loadHistoryData();
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        tableBar.setChoseIndex(tabIndex);
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Looks up the bean by full id and returns its name, with the unit in parentheses unless the
     * unit is null, empty or the text "null". For example, name "Temp" with unit "°C" gives
     * "Temp(°C)". An unknown id gives "". It reads chartTypeList directly, which is set before any
     * selection exists.
     */
    public final String getTypeDisplayName(String typeId) {
        for (L_GetChartTypeList.DataBean bean : chartTypeList.getData()) {
            if (typeId.equals(bean.getId())) {
                if (bean.getUnit() == null || bean.getUnit().equals("") || bean.getUnit().equals("null")) {
                    return bean.getName();
                } else {
                    return bean.getName() + "(" + bean.getUnit() + ")";
                }
            }
        }

        return "";
    }

    /**
     * Turns a status message into one new sample. The sample holds one value per history series in
     * the same order as historyData's type list, matching index i in renderChart. It then appends
     * the sample and redraws.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only events with code 305 carry status JSON. Other MsgType values are logged and dropped
        // below.
        if (apiResult.getCode() == 305) {
            String json = ((QmttBean) apiResult.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");

                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    Timber.e(json);
                } else {
                    Timber.e(json);
                    return;
                }

                L_HSmartStatusTopic topic = JsonUtil.fromJson(json, L_HSmartStatusTopic.class);

                List<L_HSmartStatusTopic.SensorListBean> sensorListBeans = topic.getSensorList();
                List<Float> runList = new ArrayList<>();

                // Nothing can be appended without the sensor list and a loaded history.
                if (sensorListBeans == null || historyData == null || historyData.getData() == null) return;

                // runList is picked by the MyApplication.selectedZoneId index. It stays empty when that
                // index is -1.
                if (MyApplication.selectedZoneId != -1) {
                    runList = topic.getData().getRunList().get(MyApplication.selectedZoneId);
                }

                List<Float> devList = topic.getData().getDevList();

                L_GetChartTypeHisData.DataBeanX.DataBean dataBean = new L_GetChartTypeHisData.DataBeanX.DataBean();

                String curTime = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                dataBean.setT(curTime);

                // After the first live point, add at most one point per minute
                long seconds = dateList.isEmpty() ? Long.MAX_VALUE : DateUtils.secondsBetween(curTime, dateList.get(dateList.size() - 1), "yyyy-MM-dd HH:mm:ss");
                if (isViewPicDataUpdate && seconds < 60) return;

                List<Float> viewPicData = new ArrayList<>();

                for (int i = 0; i < historyData.getData().getType().size(); i++) {
                    String typeId = historyData.getData().getType().get(i);
                    String category = historyData.getData().getType().get(i).split("_")[0];
                    L_GetChartTypeList.DataBean chartType = findChartType(typeId);

                    int catInt = -1;
                    switch (category) {
                        case CATEGORY_ENVIRONMENT + "": {
                            catInt = CATEGORY_ENVIRONMENT;
                            break;
                        }
                        case CATEGORY_SENSOR + "": {
                            catInt = CATEGORY_SENSOR;
                            break;
                        }
                        case CATEGORY_CALCULATED + "": {
                            catInt = CATEGORY_CALCULATED;
                            break;
                        }
                        default:
                            break;
                    }

                    if (chartType == null) {
                        Timber.e("查找不到:" + typeId + "的数据源");
                        continue;
                    }

                    switch (catInt) {
                        case CATEGORY_ENVIRONMENT: {
                            // Environment values come from the zone's run list at the bean's order
                            // position.
                            viewPicData.add(runList.get(chartType.getOrder()));
                            break;
                        }
                        case CATEGORY_SENSOR: {
                            // Type id 999 stands for the sensor's supply voltage
                            boolean isVoltage = chartType.getTypeId().equals("999");

                            // Key made of address, sensor type and data type id. It is compared
                            // with the sensor's AD and TP plus each value's T. For example, addr
                            // "3", sensorTP 1 and typeId "5" give "315", which a sensor with AD 3
                            // and TP 1 matches through a value with T 5. Voltage uses the key
                            // without the type id.
                            String addrKey = chartType.getAddr() + chartType.getSensorTP() + chartType.getTypeId();
                            String addrKey2 = chartType.getAddr() + chartType.getSensorTP();

                            int before = viewPicData.size();
                            for (L_HSmartStatusTopic.SensorListBean sensorBean : sensorListBeans) {
                                String key = sensorBean.getAD() + "" + sensorBean.getTP();
                                String key2 = sensorBean.getAD() + "" + sensorBean.getTP();
                                float voltage = VoltageUtil.toPercent(Float.parseFloat(sensorBean.getVOL()));

                                if (isVoltage) {
                                    // Only the first matching sensor adds a value, because the
                                    // list size must still equal before.
                                    if (addrKey2.equals(key2) && viewPicData.size() == before) {
                                        viewPicData.add(voltage);
                                    }
                                } else {
                                    for (L_HSmartStatusTopic.SensorListBean.DVBean bean : sensorBean.getDV()) {
                                        if ((key + bean.getT()).equals(addrKey) && viewPicData.size() == before) {
                                            viewPicData.add(bean.getV());
                                        }
                                    }
                                }
                            }

                            // If no sensor matched this series, the whole message is dropped
                            // rather than appending a sample with a missing value.
                            if (viewPicData.size() == before) return;
                            break;
                        }
                        case CATEGORY_CALCULATED: {
                            // Calculated values come from devList at the bean's order position.
                            viewPicData.add(devList.get(chartType.getOrder()));
                            break;
                        }
                        default:
                            break;
                    }
                }

                // A sample is appended only if it has at least one value, but the chart is redrawn
                // either way.
                if (viewPicData.size() > 0) {
                    dataBean.setV(viewPicData);
                    historyData.getData().getData().add(dataBean);
                }

                Timber.e(JsonUtil.toJson(historyData));

                renderChart();
                // From here on, the one-minute throttle applies until the next history load.
                isViewPicDataUpdate = true;
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Matches on the full bean id. It returns null when the list is not loaded or the id is
     * missing.
     */
    public final L_GetChartTypeList.DataBean findChartType(String typeId) {
        if (chartTypeList != null) {
            for (L_GetChartTypeList.DataBean bean : chartTypeList.getData()) {
                if (bean.getId().equals(typeId)) {
                    return bean;
                }
            }
        }

        return null;
    }

    /**
     * Publishes a status request on the base topic. Its MsgType "getStatusTopic" is one of the two
     * that onEventBusMessage accepts.
     */
    public final void requestSensorStatus() {
        BasePublishStr publishObj = new BasePublishStr();
        publishObj.setCode(0);
        publishObj.setData("Sensor");
        publishObj.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(publishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }
}

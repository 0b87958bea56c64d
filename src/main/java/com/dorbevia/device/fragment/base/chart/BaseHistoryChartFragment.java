/*
 * Shows a device's sensor data in three display modes (realtime, history, sensor status) and two
 * layouts (chart or list), fed by HTTP replies and by MQTT status pushes that arrive as EventBus
 * events. On the first resume it fetches the data-source list and the sensor list. The data-source
 * reply chains into requestHistory, and that reply runs buildChart, which fills lineData,
 * timeLabels, popList, allPopBeans and the list adapters from one shared historyData. While
 * resumed, a repeating six-second timer publishes status requests, and each reply updates chart
 * lines, per-device values or soil values depending on tabMode and displayMode. updateTabView
 * turns those two mode fields into view visibility and EventBus registration, so any change to
 * either mode goes through it.
 */
package com.dorbevia.device.fragment.base.chart;

import com.base.ui.view.charting.animation.EaseType;
import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

import app.compass.CompassDirections;
import app.popup4.DataTypePicker;
import app.util2.DateUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.GetDataSourceType;
import com.dorbevia.device.bean.GetHistoryData;
import com.dorbevia.device.bean.GetSensorList;
import com.dorbevia.device.bean.PopBean;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlsf.GetSensorDataList;
import com.dorbevia.device.bean.fismart.FISmartState;
import com.dorbevia.device.pop.SFChoseUnitPopup;
import com.dorbevia.device.view.mark.BaseSensorMarkerView;
import com.dorbevia.device.view.mark.SensorMarkerView;

import com.base.ui.view.charting.animation.Easing;
import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;
import com.base.ui.view.charting.formatter.ValueFormatter;
import com.base.ui.view.charting.interfaces.datasets.IDataSet;

import java.text.Collator;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import json.JsonUtil;

import gson.GsonHolder;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;

import format.NumberFormatter;

import voltage.VoltageUtil;

import debug.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import picker.OptionPickerPopup;
import picker.SimpleTimePicker;

import event2.ApiResult;

/**
 * Keeps every view binding and all mutable state in public fields; the nested adapters are inner
 * classes, so they read fragment state such as filteredSensorKeys, zeroClassNames and fmt directly
 * instead of receiving it.
 */
public class BaseHistoryChartFragment extends BaseQmttFragment {
    @BindView(R2.id.lin_chart)
    public LinearLayout linChart;
    @BindView(R2.id.lin_list)
    public LinearLayout linList;
    @BindView(R2.id.lin_listNow)
    public LinearLayout linListNow;
    @BindView(R2.id.lin_listSensor)
    public LinearLayout linListSensor;
    @BindView(R2.id.iv_chart)
    public ImageView ivChart;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.lin_area)
    public LinearLayout linArea;
    /**
     * Binds lineList, the copy of the history lines that buildChart refills in place, so this
     * adapter keeps working on the same list object after every rebuild.
     */
    public HomeAdapter homeAdapter;
    public LineChart lineChart;
    public LinearLayoutManager historyLayoutManager;
    public LineData lineData;
    public Legend legend;
    public XAxis xAxis;
    public YAxis leftAxis;
    public YAxis rightAxis;
    /**
     * X-axis labels indexed by entry x value; buildChart fills them from the first history line
     * and updateRealtimeValues appends one per push, and the axis formatter and marker view read
     * this same list object.
     */
    public List<String> timeLabels = new ArrayList<>();
    @BindView(R2.id.tv_area)
    public TextView tvArea;

    /**
     * 刷新倒计时
     */
    public CountDownTimer refreshTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Publishing before restart means the first request of each cycle goes out six seconds
            // after the previous one; the onResume start adds an immediate one.
            publishStatus();
            refreshTimer.start();
        }
    };
    @BindView(R2.id.scroll)
    public ScrollView scroll;
    @BindView(R2.id.lin_sensor)
    public LinearLayout linSensor;
    @BindView(R2.id.tv_sensorName)
    public TextView tvSensorName;
    @BindView(R2.id.lin_soilParent)
    public LinearLayout linSoilParent;
    @BindView(R2.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R2.id.tv_startTime)
    public TextView tvStartTime;
    @BindView(R2.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R2.id.tv_endTime)
    public TextView tvEndTime;
    @BindView(R2.id.tv_history)
    public TextView tvHistory;
    @BindView(R2.id.lin_history)
    public LinearLayout linHistory;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    @BindView(R2.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R2.id.lin_empty)
    public LinearLayout linEmpty;
    @BindView(R2.id.lin_content)
    public LinearLayout linContent;
    public LinearLayoutManager nowLayoutManager;
    public NowHomeAdapter nowHomeAdapter;
    @BindView(R2.id.recyclerView_now)
    public RecyclerView recyclerViewNow;
    @BindView(R2.id.recyclerView_sensor)
    public RecyclerView recyclerViewSensor;
    @BindView(R2.id.recyclerView_soil)
    public RecyclerView recyclerViewSoil;
    public LinearLayoutManager sensorLayoutManager;
    public LinearLayoutManager soilLayoutManager;
    public SensorAdapter sensorAdapter;
    public SoilAdapterList soilListAdapter;

    /**
     * Set once the first resume has issued the data-source and sensor-list requests, so later
     * resumes do not fetch them again even if those requests failed.
     */
    public boolean loaded = false;
    public int index = 0;
    /**
     * Last history reply; buildChart and applyRealtimeData both read it, and applyRealtimeData
     * also adds points to its line lists in place, so later rebuilds see those live points.
     */
    public GetHistoryData historyData;
    public GetDataSourceType dataSource;
    /**
     * Last realtime reply from requestRealtimeData; it is passed on to applyRealtimeData right
     * after its soil part is copied into soilSensorList.
     */
    public GetSensorDataList soilSensorData;
    public List<String> soilNames = new ArrayList<>();
    /**
     * One-shot flag: buildChart skips its updateTabView call when this is true and resets it to
     * false.
     */
    public boolean suppressRefresh = false;
    /**
     * Tells the shared time picker's listener whether the chosen time goes to the start field or
     * the end field; the click handler sets it before showing the picker.
     */
    public boolean isStartPicking = false;
    /**
     * Raw data-source beans from requestDataSources, handed to the unit popup together with
     * popList.
     */
    public List<GetDataSourceType.DataBean> sensorSourceList = new ArrayList<>();
    /**
     * Per-device copies holding only sensor id, name and class id; NowHomeAdapter and
     * SensorAdapter both bind this list, and classifySensors and updateNowValues attach value
     * lists and online flags to these copies.
     */
    public List<GetDataSourceType.DataBean> nowSensorList = new ArrayList<>();
    public List<String> sensorNames = new ArrayList<>();
    /**
     * Selection state for the unit popup, indexed like the history line list; buildChart draws
     * line i only when popList.get(i) is checked.
     */
    public List<PopBean> popList = new ArrayList<>();
    /**
     * Built alongside popList from the same PopBean objects, but it is not replaced by the popup,
     * so classifySensors and buildChart can still address every line by index i.
     */
    public List<PopBean> allPopBeans = new ArrayList<>();
    /**
     * Sent as the sensorId query parameter of the history request; resetSensorSelection sets it to
     * 0 or to the first listed sensor's id.
     */
    public int sensorId = 0;
    /**
     * Parallel to filteredSensorKeys: names and name-plus-id keys of devices whose class id is
     * neither 0 nor 3, rebuilt by classifySensors.
     */
    public List<String> filteredSensorNames = new ArrayList<>();
    public List<String> filteredSensorKeys = new ArrayList<>();
    /**
     * Parallel to zeroClassKeys: names and name-plus-id keys of class 0 devices; NowHomeAdapter
     * reads entry zeroSensorIndex before filling a class 0 card.
     */
    public List<String> zeroClassNames = new ArrayList<>();
    public List<String> zeroClassKeys = new ArrayList<>();
    public SFChoseUnitPopup unitPopup;
    public SimpleTimePicker timePicker;
    public Comparator collator = Collator.getInstance(Locale.CHINA);
    public DataTypePicker modePopup;
    public OptionPickerPopup sensorPopup;
    public int displayMode = 0; // 0 实时 1 历史 2 传感器状态
    public int tabMode = 1; // 0 图表 1 列表 2 传感器状态
    /**
     * Saved when entering status mode and restored when leaving it, so a user who was on the chart
     * returns to the chart.
     */
    public int lastTabMode = 1; // 0 图表 1 列表
    public OptionPickerPopup dataPopup;
    public int unusedCount = 0;
    public int sensorIndex = 0;
    /**
     * While true, onEventBusMessage drops every status push; the mode and unit popups set it on
     * open and clear it in their callbacks.
     */
    public boolean popupOpen = false;
    public int nowSensorIndex = 0;//实时数据选择设备的索引
    public int zeroSensorIndex = 0;//实时数据选择环境综合探测仪的索引
    /**
     * One-decimal pattern used by setValueText, so a value of 23.46 with unit "℃" is shown as
     * "23.5℃".
     */
    public DecimalFormat fmt = new DecimalFormat("0.0");

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_chart_base;
    }

    /**
     * Order matters: the pickers and chart objects must exist before initRecyclerViews writes the
     * default times into the fields that requestHistory later reads.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initPickers();
        initChart(view);
        initRecyclerViews();
    }

    /**
     * 初始化选择弹窗
     */
    public final void initPickers() {
        unitPopup = new SFChoseUnitPopup(getActivity());
        // Confirming the unit popup replaces popList with the returned beans; buildChart then
        // reads popList.get(i) for each history line, so the returned list has to keep the line
        // order and length.
        unitPopup.setCallback(new SFChoseUnitPopup.SFChoseCallback() {
            @Override
            public void onConfirm(List<PopBean> list) {
                // buildChart(true) is called after the copy so it keeps the new selection instead
                // of rebuilding the beans from the history reply.
                popList.clear();
                popList.addAll(list);
                //更新图表
                buildChart(true);
                popupOpen = false;
            }

            @Override
            public void onCancel() {
                popupOpen = false;
            }
        });
        // The picker writes dates in "yyyy-MM-dd HH:mm", the same pattern the fields are filled
        // with and parsed back with when the picker is reopened.
        timePicker = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm", true, true, true, true, true, false);
        timePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String date) {
                // isStartPicking was set by the click that opened the picker; a start-time pick
                // and an end-time pick share this one listener.
                if (isStartPicking) {
                    tvStartTime.setText(date);

                } else {
                    tvEndTime.setText(date);
                }
            }
        });
        //数据选择
        modePopup = new DataTypePicker(getContext());
        modePopup.setListener(new DataTypePicker.OnDataTypeSelectListener() {
            @Override
            public void onSelect(int position) {
                popupOpen = false;
                // Only a change of mode does anything. Modes 0 and 1 restore lastTabMode; mode 2
                // first saves the current tab, then forces tab 2. For example, from the chart
                // (tabMode 0) choosing mode 2 stores 0 and shows the status list, and choosing
                // mode 1 afterwards returns tabMode to 0.
                if (displayMode != position) {
                    displayMode = position;
                    if (displayMode == 0) {
                        // updateTabView runs before resetSensorSelection so EventBus registration
                        // and visible panels match the new mode before any new history request is
                        // issued.
                        tabMode = lastTabMode;
                        updateTabView();
                        resetSensorSelection();
                    } else if (displayMode == 1) {
                        tabMode = lastTabMode;
                        updateTabView();
                        resetSensorSelection();
                    } else if (displayMode == 2) {
                        lastTabMode = tabMode;
                        tabMode = 2;
                        updateTabView();
                        resetSensorSelection();
                    }
                }
            }

            @Override
            public void onDismiss() {
                popupOpen = false;
            }
        });
        //传感器选择
        sensorPopup = new OptionPickerPopup(getContext());
        sensorPopup.setOnSelectListener(new OptionPickerPopup.OnOptionSelectListener() {
            @Override
            public void onSelect(int position) {
                // Positions index sensorList and sensorNames alike, because requestSensorList
                // builds the names in list order; a new sensor updates the label and id and
                // re-requests history.
                if (sensorIndex != position) {
                    sensorIndex = position;
                    tvSensorName.setText(sensorList.get(sensorIndex).getName());
                    sensorId = sensorList.get(sensorIndex).getId();
                    requestHistory();
                }
            }
        });
    }

    /**
     * 初始化表格
     */
    public void initChart(View v) {
        // The chart is found by id instead of bound, and its description text is emptied so no
        // description label is drawn.
        lineChart = v.findViewById(R.id.chart);
        lineChart.getDescription().setText("");
        // 获取 X轴(XAxis)
        xAxis = lineChart.getXAxis();
        // 获取 左侧Y轴(YAxis)
        leftAxis = lineChart.getAxisLeft();
        // 获取 右侧Y轴(YAxis)
        rightAxis = lineChart.getAxisRight();
        // 获取 图例(Legend)
        legend = lineChart.getLegend();
        // 创建数据
        lineData = new LineData();
        // One empty LineData is attached once; buildChart later clears and refills this same
        // object instead of replacing it.
        lineChart.setData(lineData);
        // 初始化 图表,X轴, 左侧Y轴, 右侧Y轴
        setupChart(lineChart);
        setupXAxis(lineChart, xAxis, leftAxis, rightAxis);
        setupLegend(legend);
    }

    /**
     * Drag and X-only scaling are enabled, Y scaling and pinch zoom off, with a 1500 ms X
     * animation set up front; buildChart repeats the animation only for sets with more than ten
     * points.
     */
    public void setupChart(LineChart chart) {
        chart.setDrawGridBackground(false);
        // 允许拖拽
        chart.setDragEnabled(true);
        // 只允许 X轴 方向缩放
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        // 惯性拖拽
        chart.setDragDecelerationEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.99f);
        // 双击无效
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        // 可触摸
        chart.setTouchEnabled(true);
        // This first animation runs on the empty data attached in initChart.
        chart.animateX(1500);

    }

    /**
     * 设置曲线
     */
    public final void styleLineSet(LineDataSet dataSet, LineDataSet.Mode mode, String colorHex) {
        int color = Color.parseColor(colorHex.equals("") ? "#000000" : colorHex);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(2f);
        // Circles and point values are turned off, so the circle radius, hole and value text size
        // set here only take effect if those are turned back on.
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
     * 设置图例
     */
    public final void setupLegend(Legend legend) {
        legend.setForm(Legend.LegendForm.CIRCLE);
        // 字体
        legend.setTextSize(8f);
        // 上方显示
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        // 左侧显示
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        // 横向显示
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setEnabled(true);
    }

    /**
     * 设置x轴,y轴
     */
    public void setupXAxis(LineChart chart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps axis steps on whole indexes, which is what the label lookup below
        // needs.
        xAxis.setGranularity(1f);
        // x轴显示时间标签
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates, so 2.7 reads timeLabels.get(2); x values outside the list,
                // such as 25 with 20 labels, fall through to the number text "25.0".
                int valueIndex = (int) value;
                if (valueIndex < timeLabels.size() && valueIndex >= 0) {
                    String date = timeLabels.get(valueIndex);
                    return date;
                }
                return "" + value;
            }
        });

        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // 隐藏最右边y轴
        rightAxis.setEnabled(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
    }

    /**
     * Creates the four list adapters over the shared data lists and fills the start and end fields
     * with default times.
     */
    public final void initRecyclerViews() {
        //==========================实时数据=============================
        nowHomeAdapter = new NowHomeAdapter(getContext(), nowSensorList);
        // The realtime list and the soil list do not scroll themselves; both sit in the panel
        // shown with the ScrollView in realtime list mode.
        nowLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁用垂直滚动
            }
        };
        recyclerViewNow.setLayoutManager(nowLayoutManager);
        recyclerViewNow.setAdapter(nowHomeAdapter);

        // 设置RecyclerView
        homeAdapter = new HomeAdapter(getContext(), lineList);
        // The history list keeps normal scrolling, unlike the realtime and soil lists.
        historyLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(historyLayoutManager);
        recyclerView.setAdapter(homeAdapter);
        //=================================传感器状态===================================
        sensorAdapter = new SensorAdapter(getContext(), nowSensorList);
        sensorLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewSensor.setLayoutManager(sensorLayoutManager);
        recyclerViewSensor.setAdapter(sensorAdapter);
        //================================土壤数据===================================
        soilLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁用垂直滚动
            }
        };
        // The adapter holds soilSensorList itself, so requestRealtimeData refreshes it by clearing
        // and refilling that list.
        soilListAdapter = new SoilAdapterList(getContext(), soilSensorList);
        recyclerViewSoil.setLayoutManager(soilLayoutManager);
        recyclerViewSoil.setAdapter(soilListAdapter);

        //设置默认历史时间
        startTime = DateUtils.formatDate(DateUtils.addDays(new Date(), -1), "yyyy-MM-dd HH:mm");
        // Defaults: the start field shows now minus one day and the end field shows now, both in
        // "yyyy-MM-dd HH:mm"; dayStartTime is today at 00:00 and is used only by realtime-mode
        // history requests.
        dayStartTime = DateUtils.formatNow("yyyy-MM-dd");
        dayStartTime = dayStartTime + " 00:00";
        endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }


    /**
     * The first resume fetches data sources and sensors in parallel; the data-source reply then
     * chains the history request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            //请求数据源
            requestDataSources();
            //请求传感器列表
            requestSensorList();
            // loaded is set right after the requests are issued, not in their replies.
            loaded = true;
        }
        // Each resume posts an unsubscribe for the topic built as deviceType + "/deviceStatus/" +
        // deviceNum.
        MqttEventDispatcher.postTopicUnsubscribe(MyApplication.deviceType + "/deviceStatus/" + MyApplication.deviceNum);
        // Polling starts only when MyApplication.deviceVersion is 30.0 or more; otherwise no status is
        // requested on resume.
        if (MyApplication.deviceVersion >= 30.0) {
            publishStatus();
            refreshTimer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here stops the poll while hidden; onResume restarts it.
        refreshTimer.cancel();
    }

    @Override
    public void onDestroy() {
        refreshTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The chart's data and child views are cleared before the base class tears the view down.
        lineChart.clear();
        lineChart.removeAllViewsInLayout();
        lineChart.removeAllViews();
        super.onDestroyView();
    }

    /*
     * 发送订阅心跳数据
     *
     */
    public final void publishStatus() {
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setData("Sensor");
        basePublishStr.setMsgType("getStatusTopic");
        String messageN = JsonUtil.toJson(basePublishStr);
        String topic = MyApplication.deviceNum + "/" + MyApplication.userName + "_app";
        MqttEventDispatcher.postDelayedMessage(topic, messageN);
    }

    /**
     * 订阅状态了
     *
     * @param event
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 is handled; every other code falls through the switch and is ignored.
        switch (event.getCode()) {
            case 305: {
                //=============================返回成功数据======================
                String payload = ((QmttBean) event.getData()).getJson();
                try {
                    // The payload is read once with JSONObject to check MsgType, and then parsed a
                    // second time with Gson below for the sensor data.
                    JSONObject json = new JSONObject(payload);
                    String msgType = json.getString("MsgType");
                    // Only "statusTopic" and "getStatusTopic" messages update the views; other
                    // message types are ignored.
                    if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                        // Pushes that arrive while a popup is open are dropped, not queued.
                        if (popupOpen) return;
                        DebugLog.log("刷新数据:" + payload);
                        //解析数据
                        FISmartState fiSmartState = GsonHolder.getGson().fromJson(payload, FISmartState.class);
                        List<FISmartState.DataBean.SensorBean> sensorListBeanList = null;
                        // Sensors come from data.sensor when that is present, otherwise from the
                        // top-level sensorList; if both are null nothing is updated.
                        if (fiSmartState.getData().getSensor() != null) {
                            Timber.e("获取施肥机======================状态");
                            sensorListBeanList = fiSmartState.getData().getSensor();
                        } else {
                            Timber.e("获取灌溉======================状态");
                            sensorListBeanList = fiSmartState.getSensorList();
                        }
                        if (sensorListBeanList == null) {
                            return;
                        }
                        // Routing by tab: the chart tab appends points to the drawn lines; the
                        // list tab updates device values, plus soil values in realtime mode; the
                        // status tab updates device values and online flags.
                        if (tabMode == 0) {
                            updateRealtimeValues(sensorListBeanList);
                        } else if (tabMode == 1) {
                            updateNowValues(sensorListBeanList);  //获取实时数据列表
                            if (displayMode == 0) {
                                updateSoilValues(sensorListBeanList);  //获取实时土壤数据列表
                            }
                        } else if (tabMode == 2) {
                            updateNowValues(sensorListBeanList);  //获取实时数据列表
                        }
                    }
                } catch (JSONException e) {
                    // A bad payload or a missing MsgType key throws JSONException here, which is
                    // printed and ends handling of that event.
                    e.printStackTrace();
                }

                break;
            }
        }
    }

    /**
     * 追加一个点
     *
     * @param data
     * @param chart
     * @param val
     * @param position
     */
    public void appendEntry(LineData data, LineChart chart, float val, int position) {
        IDataSet set = data.getDataSetByIndex(position);
        set.setDrawIcons(false);
        // entryCount is read before the add, and the trimming test below uses this older count.
        int entryCount = set.getEntryCount();
        Entry newEntry;
        // X grows by one per append, so a set whose last point has x 99 gets x 100; x values no
        // longer start at 0 once old points are removed.
        if (entryCount > 0) {
            // 基于 x 索引追加新数据
            Entry lastEntry = set.getEntryForIndex(entryCount - 1);
            newEntry = new Entry(lastEntry.getX() + 1f, val);
        } else {
            newEntry = new Entry(entryCount, val);
        }
        // position is a dataset index; updateRealtimeValues passes checkedLineList indexes, which
        // match because buildChart adds a dataset exactly when it adds a checked line.
        data.addEntry(newEntry, position); // dataset 为下标
        // Once a set held more than ten points before the add, the oldest point is dropped, so its
        // size stops changing: a 100-point history set stays at 100, and a set that started empty
        // grows to 11 and holds there.
        if (entryCount > 10) {
            set.removeFirst();
        }
        // 更新图表数据
        data.notifyDataChanged();
        chart.notifyDataSetChanged();
        // Animates over 1000 ms so the viewport's left edge sits four x-units before the new
        // point.
        chart.moveViewToAnimated(newEntry.getX() - 4, val, YAxis.AxisDependency.LEFT, 1000);
        chart.invalidate();

    }

    /**
     * HomeAdapter's backing list; buildChart clears and refills this same object each time it
     * runs.
     */
    public List<GetHistoryData.DataBean.LineListBean> lineList = new ArrayList<>();

    /**
     * 构建图表数据
     */
    public final void buildChart(boolean rebuildPops) {
        // With no kinds in the reply it returns at once, leaving the chart, labels and lists from
        // the previous build in place.
        if (historyData.getData().getKindList() == null || historyData.getData().getKindList().size() <= 0)
            return;
        // Clearing labels and checked lines first means the lists are rebuilt from scratch;
        // lineData.clearValues then removes the old datasets but keeps the object the chart holds.
        checkedLineList.clear();
        timeLabels.clear();


        lineList.clear();
        //拷贝一个List
        lineList.addAll(historyData.getData().getLineList());
        //清除
        lineData.clearValues();
        //生成地块数据
        if (!rebuildPops) {
            // A new bean is made for each kind, and the same object goes into both popList and
            // allPopBeans.
            popList.clear();
            allPopBeans.clear();
            String sensorStr = "";
            // sensorStr is the sensor name of the first kind, so by default every kind from the
            // first sensor starts checked.
            if (historyData.getData().getKindList().size() > 0) {
                sensorStr = historyData.getData().getKindList().get(0).getSensorName();
            }
            for (GetHistoryData.DataBean.KindListBean b : historyData.getData().getKindList()) {
                PopBean popBean = new PopBean();
                popBean.setName(b.getKindName());
                popBean.setChecked(false);
                // A kind starts checked when its sensor name equals the swqxz string or the first
                // sensor's name; for kinds from sensors "A", "A", "B" the first two are checked
                // and the third is not, unless "B" is that string.
                if (b.getSensorName().equals(getString(R.string.swqxz)) | b.getSensorName().equals(sensorStr)) {
                    popBean.setChecked(true);
                } else {
                    popBean.setChecked(false);
                }
                popBean.setSensorName(b.getSensorName());
                popBean.setArea(b.getArea());
                popBean.setKinId(b.getKinId());
                popBean.setSerial(b.getSerial());
                popBean.setTypeName(b.getKindName());
                popBean.setTypeUnity(b.getKindUnit());
                popList.add(popBean);
                // Because both lists hold the same objects, values set through allPopBeans below
                // are also seen through popList until the popup replaces popList.
                allPopBeans.add(popBean);
            }
        }


        DebugLog.log("bug调试:" + JsonUtil.toJson(allPopBeans));
        //获取历史数据
        List<GetHistoryData.DataBean.LineListBean> lineListBeans = historyData.getData().getLineList();
        // Index i addresses lineListBeans, allPopBeans and popList at once, so the reply's line
        // list is expected to follow the kind list one to one and in the same order.
        for (int i = 0; i < lineListBeans.size(); i++) {
            List<GetHistoryData.DataBean.LineListBean.PointListBean> pointListBeans = lineListBeans.get(i).getPointList();
            // 设置数据和配置
            List<Entry> entries = new ArrayList<>();
            String legend = "";
            if (!lineListBeans.get(i).getTypeUnity().equals("")) {
                legend = lineListBeans.get(i).getTypeName() + "(" + lineListBeans.get(i).getTypeUnity() + ")";
            } else {
                legend = lineListBeans.get(i).getTypeName();
            }

            // ip is address + sensor type + type and vIp is address + sensor type; the push
            // handlers build the same keys from AD + TP (+ T), so address "1", sensor type "5" and
            // type 2 give ip "152" and vIp "15".
            String ip = lineListBeans.get(i).getAddr() + lineListBeans.get(i).getSensorType() + lineListBeans.get(i).getType();//地址码
            String vir_ip = lineListBeans.get(i).getAddr() + lineListBeans.get(i).getSensorType();//地址码
            // allPopBeans is empty only if it was never built from a reply; in that case the keys
            // and current values are not stored.
            if (allPopBeans.size() > 0) {
                allPopBeans.get(i).setIp(ip);
                allPopBeans.get(i).setvIp(vir_ip);
                // Point 0 is used as the current value because applyRealtimeData inserts live
                // points at index 0; a line with no points gets -100.
                if (pointListBeans.size() > 0) {
                    allPopBeans.get(i).setValue(pointListBeans.get(0).getValue());
                } else {
                    allPopBeans.get(i).setValue(-100);
                }
            }
            for (int m = 0; m < pointListBeans.size(); m++) {

                if (i == 0) { //只有第一个才生成
                    // Each stamp is reparsed from "yyyy-MM-dd HH:mm:ss" into "dd HH:mm", day of
                    // month plus hour and minute.
                    String datetimeStr = pointListBeans.get(m).getTime();
                    String result = DateUtils.formatParsedDate(datetimeStr, "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
                    timeLabels.add(result);
                }
                entries.add(new Entry(m, pointListBeans.get(m).getValue()));
            }
            // Lines whose legend contains the fx string get no dataset and never enter
            // checkedLineList, though they still supply labels and pop values above.
            if (!legend.contains(getString(R.string.fx))) {
                LineDataSet dataSet1 = new LineDataSet(entries, legend);
                dataSet1.setDrawIcons(false);
                styleLineSet(dataSet1, LineDataSet.Mode.CUBIC_BEZIER, lineListBeans.get(i).getColor());
                //添加数据
                if (lineData != null) {
                    // Only lines checked in popList are drawn; checkedLineList is filled in the
                    // same order as the datasets.
                    if (popList.get(i).isChecked()) {
                        checkedLineList.add(lineListBeans.get(i));
                        lineData.addDataSet(dataSet1);
                    }
                }
            }
        }
        // 更新数据集
        classifySensors();//生成设备
        // dataset 至少要在10以上才开始执行动画
        if (lineData.getDataSetCount() > 0 && lineData.getDataSetByIndex(0).getEntryCount() > 10) {
            // The easing animation plays only when the first dataset has more than ten points.
            lineChart.animateX(1500, EaseType.EASE_OUT);
        }
        //展示气泡
        setMarker(lineChart, timeLabels);
        // The data is notified first, then the chart, then the view is redrawn; the chart reads
        // its bounds from the data's refreshed state.
        lineData.notifyDataChanged();  // 通知数据变化
        lineChart.notifyDataSetChanged();  // 调用以更新图表
        lineChart.invalidate(); // 刷新图表

        // A realtime merge sets the flag so this build skips the tab refresh once; every other
        // caller refreshes the tab view.
        if (!suppressRefresh) {
            updateTabView();
        } else {
            suppressRefresh = false;
        }
    }

    /**
     * For each device in nowSensorList this collects the allPopBeans that share its sensor name
     * into that device's own list; a bean whose sensor name fits no device is left out.
     */
    public final void classifySensors() {
        // This runs after buildChart has stored keys and values on allPopBeans, so the attached
        // beans already carry the data the push handlers match against.
        for (int i = 0; i < nowSensorList.size(); i++) {
            String sensorName = nowSensorList.get(i).getSensorName();
            List<PopBean> popBeans = new ArrayList<>();
            for (int j = 0; j < allPopBeans.size(); j++) {
                //生成列表
                if (allPopBeans.get(j).getSensorName().equals(sensorName)) {
                    popBeans.add(allPopBeans.get(j));
                }
            }
            //设备关联popBeans列表
            nowSensorList.get(i).setPopBeanList(popBeans);
        }
        // The four lists are cleared and refilled from nowSensorList order, so their indexes
        // follow device order.
        filteredSensorNames.clear();
        filteredSensorKeys.clear();
        zeroClassKeys.clear();
        zeroClassNames.clear();
        for (int i = 0; i < nowSensorList.size(); i++) {
            int classId = nowSensorList.get(i).getClassId();
            // Uses the non-short-circuit &, so both class checks run; class ids 0, 2 and 3 put
            // only the class 2 device in this list.
            boolean condition =
                    (nowSensorList.get(i).getClassId() != 0) &
                            (nowSensorList.get(i).getClassId() != 3);
            if (condition) {
                filteredSensorNames.add(nowSensorList.get(i).getSensorName());
                filteredSensorKeys.add(nowSensorList.get(i).getSensorName() + nowSensorList.get(i).getSensorId());// 用来提取键值
            }
            // Keys are sensor name plus sensor id concatenated, so device "Probe" with id 12 gives
            // "Probe12".
            if (classId == 0) {
                zeroClassNames.add(nowSensorList.get(i).getSensorName());
                zeroClassKeys.add(nowSensorList.get(i).getSensorName() + nowSensorList.get(i).getSensorId());// 用来提取键值
            }
        }
        DebugLog.log("数据排查:" + JsonUtil.toJson(nowSensorList));
        // Only the realtime adapter is refreshed here; the status adapter is refreshed by
        // updateTabView and updateNowValues.
        nowHomeAdapter.notifyDataSetChanged();
    }

    /**
     * A new marker is made on each build and reads the shared timeLabels list, so it labels points
     * by the same index as the axis.
     */
    public final void setMarker(LineChart chart, List<String> timeLabels) {
        if (chart != null) {
            MarkerView markerView = new BaseSensorMarkerView(getActivity(), chart, timeLabels);
            markerView.setChartView(chart);
            chart.setMarker(markerView);
        }
    }

    /**
     * Puts a SensorMarkerView on the chart in place of the time-label marker and redraws.
     */
    public void setSensorMarker(LineChart chart) {
        MarkerView markerView = new SensorMarkerView(getContext(), chart);
        // 设置 MarkerView 到图表
        markerView.setChartView(chart);
        chart.setMarker(markerView);
        chart.invalidate();
    }

    /**
     * Lines currently drawn, in dataset order; updateRealtimeValues uses each line's index here as
     * its dataset index.
     */
    public List<GetHistoryData.DataBean.LineListBean> checkedLineList = new ArrayList<>();

    /**
     * 这里更新，选中的线的值
     */
    public final void updateRealtimeValues(List<FISmartState.DataBean.SensorBean> sensorListBeanList) {
        // With no lines drawn, no label is added and nothing changes.
        if (sensorListBeanList == null) {
            return;
        }
        //===============================更新历史数据====================================
        if (checkedLineList.size() > 0) {
            // One label is added per push, even when no pushed value matches any line.
            String datetime = DateUtils.formatNow("dd HH:mm");
            //添加标签
            timeLabels.add(datetime);
            // Each checked line is compared with every pushed sensor and every value that sensor
            // reports.
            for (int i = 0; i < checkedLineList.size(); i++) {
                String checkIp = checkedLineList.get(i).getAddr() + checkedLineList.get(i).getSensorType() + checkedLineList.get(i).getType();
                String checkVip = checkedLineList.get(i).getAddr() + checkedLineList.get(i).getSensorType();
                String checkTypeName = checkedLineList.get(i).getTypeName();
                for (FISmartState.DataBean.SensorBean sensorListBean : sensorListBeanList) {
                    // The pushed key is AD + TP; adding a value's T gives the full key, so AD 1,
                    // TP 5 and T 2 give "152" and match the line whose key is "152".
                    String ip = "" + sensorListBean.getAD() + sensorListBean.getTP();
                    float volPor = Float.parseFloat(sensorListBean.getVOL());
                    float batteryPercent = VoltageUtil.toPercent(volPor);
                    List<FISmartState.DataBean.SensorBean.DVBean> dvBeans = sensorListBean.getDV();
                    for (FISmartState.DataBean.SensorBean.DVBean dvBean : dvBeans) {
                        // A match parses the value text as a float and appends it; V "23.4"
                        // becomes a point at 23.4 on dataset i.
                        if (checkIp.equals(ip + dvBean.getT())) {
                            String valueText = dvBean.getV();
                            float po = Float.parseFloat(valueText);
                            appendEntry(lineData, lineChart, po, i);
                        }
                    }
                    // Lines named with the dl string take their point from the sensor's VOL
                    // voltage, turned into a percentage by VoltageUtil.toPercent.
                    if (ip.equals(checkVip)) {
                        if (checkTypeName.equals(getString(R.string.dl))) {
                            appendEntry(lineData, lineChart, batteryPercent, i);
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新所有传感现在的值
     *
     * @param sensorListBeanList
     */
    public final void updateNowValues(List<FISmartState.DataBean.SensorBean> sensorListBeanList) {
        if (sensorListBeanList == null) {
            DebugLog.log("sensorListBeanList数据源为空");
            return;
        }
        //更新所有传感数据的值
        for (int i = 0; i < nowSensorList.size(); i++) {
            // A device without an attached list ends the whole update at once, including the
            // refresh at the end; lists are attached only after classifySensors has run.
            List<PopBean> popBeans = nowSensorList.get(i).getPopBeanList();
            // Bean keys come from buildChart, so this matching needs a history reply to have been
            // processed first.
            if (popBeans == null) return;
            for (int j = 0; j < popBeans.size(); j++) {
                String checkIp = popBeans.get(j).getIp();
                String checkVip = popBeans.get(j).getvIp();
                //获取当前类型
                String checkTypeName = popBeans.get(j).getTypeName();
                //循环新数据数组
                for (FISmartState.DataBean.SensorBean sensorListBean : sensorListBeanList) {
                    // Uses the same AD + TP (+ T) keys as updateRealtimeValues, but stores each
                    // match on the bean instead of appending a chart point.
                    String ip = "" + sensorListBean.getAD() + sensorListBean.getTP();
                    float volPor = Float.parseFloat(sensorListBean.getVOL());
                    float batteryPercent = VoltageUtil.toPercent(volPor);
                    List<FISmartState.DataBean.SensorBean.DVBean> dvBeans = sensorListBean.getDV();
                    for (FISmartState.DataBean.SensorBean.DVBean dvBean : dvBeans) {
                        // When several pushed values share one key, the last match decides the
                        // stored value.
                        if (checkIp.equals(ip + dvBean.getT())) {
                            String valueText = dvBean.getV();
                            float po = Float.parseFloat(valueText);
                            popBeans.get(j).setValue(po);
                        }
                    }
                    // The battery value goes only to beans named with the dl string, and only when
                    // AD + TP equals the bean's vIp.
                    if (ip.equals(checkVip)) {
                        if (checkTypeName.equals(getString(R.string.dl))) {
                            popBeans.get(j).setValue(batteryPercent);
                            DebugLog.log("电量:" + batteryPercent);
                        }
                    }
                    //在线离线
                    if (ip.equals(checkVip)) {
                        // The online flag is set per device and is rewritten by every bean whose
                        // vIp matches the sensor, with 1 for online and 0 for offline.
                        if (sensorListBean.isOL()) {
                            nowSensorList.get(i).setOnLine(1);
                        } else {
                            nowSensorList.get(i).setOnLine(0);
                        }
                    }
                }
            }
            //赋值
            nowSensorList.get(i).setPopBeanList(popBeans);
        }
        // The refresh goes to the adapter for the visible tab; tabMode 0 gets none here because
        // chart points are handled elsewhere.
        if (tabMode == 1) nowHomeAdapter.notifyDataSetChanged();
        if (tabMode == 2) sensorAdapter.notifyDataSetChanged();
    }

    /**
     * One realtime card per device from nowSensorList; every bind builds a new child adapter over
     * the device's attached beans, and view recycling is turned off so each row keeps its own
     * nested list.
     */
    public class NowHomeAdapter extends BaseAdapter<GetDataSourceType.DataBean> {
        public NowHomeAdapter(Context context, List<GetDataSourceType.DataBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<GetDataSourceType.DataBean> datalist) {
            // Turning off recycling means a bound row is not reused for another device.
            viewHolder.setIsRecyclable(false);
            GetDataSourceType.DataBean bean = datalist.get(position);
            List<PopBean> popBeans = bean.getPopBeanList();
            //根据设备数据生成items
            RecyclerView recyclerView1 = (RecyclerView) viewHolder.getView(R.id.recyclerView);
            //设备选择
            LinearLayout linBackPop = (LinearLayout) viewHolder.getView(R.id.lin_choseType);
            LinearLayout linTitle = (LinearLayout) viewHolder.getView(R.id.lin_title);
            LinearLayout linEmpty = (LinearLayout) viewHolder.getView(R.id.lin_parent);
            //标题
            TextView tvName = (TextView) viewHolder.getView(R.id.tv_chose);//设备名称
            //具体页面内容
            TextView tvArea = (TextView) viewHolder.getView(R.id.tv_area);//栋舍现在默认显示其他
            TextView tv1_1 = (TextView) viewHolder.getView(R.id.tv1_1);
            TextView tv1_2 = (TextView) viewHolder.getView(R.id.tv1_2);
            TextView tv2_1 = (TextView) viewHolder.getView(R.id.tv2_1);
            TextView tv2_2 = (TextView) viewHolder.getView(R.id.tv2_2);
            TextView tv3_1 = (TextView) viewHolder.getView(R.id.tv3_1);
            TextView tv3_2 = (TextView) viewHolder.getView(R.id.tv3_2);

            // Each bind resets the card first, with the qt string as area text, the choose-type
            // row visible and the title hidden, and class-specific changes follow below.
            tvArea.setText(R.string.qt);
            linEmpty.setVisibility(View.VISIBLE);//默认就显示设备选择
            linBackPop.setVisibility(View.VISIBLE);
            linTitle.setVisibility(View.GONE);

            Timber.e("设置名称======" + bean.getSensorName());
            tvName.setText(bean.getSensorName());
            // Same class rule as classifySensors: any class other than 0 and 3.
            boolean condition =
                    (bean.getClassId() != 0) &
                            (bean.getClassId() != 3);
            if (condition && filteredSensorNames.size() > 0) {
                String selectSensor = filteredSensorKeys.get(nowSensorIndex);
                String currentSensor = bean.getSensorName() + bean.getSensorId();
                boolean isMatching = selectSensor.equals(currentSensor);
            }
            //实时数据传感器
            if (bean.getClassId() == 3) {
                // Class 3 devices hide their lin_parent row.
                linEmpty.setVisibility(View.GONE);
            }

            // Class 0 devices show their name as the card title and their first three values in
            // the three title cells; NowChildAdapter hides those three rows so each value appears
            // once.
            if (bean.getClassId() == 0) {
                if (zeroClassNames.size() > 0) {
                    String selectSensor = zeroClassNames.get(zeroSensorIndex);
                    String sensorKey = zeroClassKeys.get(zeroSensorIndex);
                    //把综合探测仪的数据放在上面
                    String sensorTitle = bean.getSensorName();
                    int sensorId = bean.getSensorId();
                    tvArea.setText(sensorTitle);
                    linTitle.setVisibility(View.VISIBLE);
                    // Cells are filled only for the beans that exist, so a device with two beans
                    // leaves the third cell as its layout left it.
                    if (popBeans != null && popBeans.size() >= 1) {
                        PopBean one = popBeans.get(0);
                        // The raw float is joined to the unit without fmt, so 23.5f and "℃" show
                        // as "23.5℃".
                        tv1_1.setText(one.getValue() + one.getTypeUnity());
                        tv1_2.setText(one.getTypeName());
                    }
                    if (popBeans != null && popBeans.size() >= 2) {
                        PopBean one = popBeans.get(1);
                        tv2_1.setText(one.getValue() + one.getTypeUnity());
                        tv2_2.setText(one.getTypeName());
                    }
                    if (popBeans != null && popBeans.size() >= 3) {
                        PopBean one = popBeans.get(2);
                        tv3_1.setText(one.getValue() + one.getTypeUnity());
                        tv3_2.setText(one.getTypeName());
                    }
                }
            }


            // The nested list does not scroll itself, so it grows with the card.
            LinearLayoutManager layoutManager = new LinearLayoutManager(BaseHistoryChartFragment.this.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false; // 禁用垂直滚动
                }
            };
            // The device's class id is passed on so the child adapter can hide rows that the title
            // already shows.
            NowChildAdapter adapter = new NowChildAdapter(BaseHistoryChartFragment.this.getContext(), popBeans, bean.getClassId());
            recyclerView1.setLayoutManager(layoutManager);
            recyclerView1.setAdapter(adapter);
        }
    }

    /**
     * 子列表
     */
    public class NowChildAdapter extends BaseAdapter<PopBean> {
        /**
         * Class id of the parent device; class 0 hides the first three rows, which the parent's
         * title cells already show.
         */
        public int classId = 0;

        public NowChildAdapter(Context context, List<PopBean> datalist, int classId) {
            super(context, datalist);
            this.classId = classId;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<PopBean> datalist) {
            // Recycling is off here too, which keeps a hidden row from carrying its GONE state
            // into another position.
            viewHolder.setIsRecyclable(false);
            PopBean bean = datalist.get(position);
            LinearLayout linearLayout = (LinearLayout) viewHolder.getView(R.id.lin_parent);
            // Both branches set the same name text; only class 0 also hides positions 0 to 2.
            if (classId == 0) {
                viewHolder.setText(R.id.tv_name, bean.getTypeName() );
                // 前三项已在标题中显示
                if (position < 3) {
                    // Hiding the row's lin_parent leaves the item in the list with no visible
                    // content.
                    linearLayout.setVisibility(View.GONE);
                }
            } else {
                viewHolder.setText(R.id.tv_name, bean.getTypeName() );
            }
            // The value is read once and is shown below in one of three ways: as a battery
            // percentage, as formatted text, or as on/off text.
            String name = bean.getTypeName();
            float value = bean.getValue();
            // Battery values are cut to whole percent, so 87.9 shows as "87%".
            if (name.equals(getString(R.string.dl))) {
                // The cast truncates toward zero and does not round.
                int value_dl = (int) bean.getValue();
                viewHolder.setText(R.id.tv_value, value_dl + "%");
            } else {
                TextView tZValue = (TextView) viewHolder.getView(R.id.tv_value);
                setValueText(tZValue,name,value,bean.getTypeUnity(),-1);
            }
            // Kind id 115 replaces whatever text was set above with "开" when the value is above 0,
            // otherwise "关".
            int typeId=bean.getKinId();
            // setValueText above was given -1 as kind id, so this is the only place where the 115
            // text is applied for these rows.
            if (typeId==115){
                if (value>0){
                    viewHolder.setText(R.id.tv_value,"开");
                }else {
                    viewHolder.setText(R.id.tv_value,"关");
                }
            }
        }

    }

    /**
     * One handler for all the clickable bars; it branches on the clicked view's id.
     */
    @OnClick({R2.id.lin_history, R2.id.lin_area, R2.id.lin_startTime, R2.id.lin_endTime, R2.id.tv_search, R2.id.iv_chart, R2.id.lin_sensor, R2.id.lin_custom})
    public void onViewClicked(View view) {
        // Opens the mode choice at the current displayMode and marks a popup as open so pushes are
        // held off.
        if (view.getId() == R.id.lin_history) {
            modePopup.setSelection(displayMode);
            popupOpen = true;
        } else if (view.getId() == R.id.lin_custom) {
            // The unit popup gets the live popList and the raw sources; its confirm callback
            // rebuilds the chart with the new selection.
            unitPopup.showAtBottom(view, popList, sensorSourceList);
            popupOpen = true;
        } else if (view.getId() == R.id.lin_area) {

        } else if (view.getId() == R.id.lin_sensor) {
            // With no sensors loaded the sensor bar does nothing.
            if (sensorList.size() > 0) {
                sensorPopup.setItems(sensorNames);
                sensorPopup.showSelected(sensorIndex);
            }
        } else if (view.getId() == R.id.lin_startTime) {
            // The start flag is set before showing so the listener writes the picked date into the
            // start field.
            isStartPicking = true;
            // The field text is parsed with the "yyyy-MM-dd HH:mm" pattern it is shown in to seed the picker.
            Date startDate = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            // The picker opens at the time currently shown in the field.
            timePicker.showWithDate(startDate);
        } else if (view.getId() == R.id.lin_endTime) {
            isStartPicking = false;
            Date endDate = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            timePicker.showWithDate(endDate);
        } else if (view.getId() == R.id.tv_search) {
            //发送请求
            requestHistory();
        } else if (view.getId() == R.id.iv_chart) {
            //切换图表和列表
            if (tabMode == 0) {
                // Switching to the list tab also records it as lastTabMode, so the status mode
                // later restores the tab chosen here.
                tabMode = 1;
                lastTabMode = tabMode;
            } else {
                // Any tab other than 0 switches to the chart; in status mode the toggle icon is
                // hidden, so this runs from the list tab.
                tabMode = 0;
                lastTabMode = tabMode;
            }
            // The toggle refreshes the visible panels and then resets the sensor choice, which can
            // issue a new history request.
            updateTabView();
            resetSensorSelection();
        }
    }

    /**
     * Only the initial values shown in the fields; requestHistory reads the text fields, not
     * these.
     */
    public String startTime;
    public String endTime;
    /**
     * Realtime mode sends this as both start and end of the history request.
     */
    public String dayStartTime;//默认开始时间一天内的

    /**
     * 重置传感器内容
     */
    public final void resetSensorSelection() {
        // Resets the sensor id and index, then chooses what to request from the two modes: list
        // plus history picks the first sensor, chart plus realtime requests nothing, and any other
        // pair requests with sensorId 0.
        sensorId = 0;
        sensorIndex = 0;
        // In history list mode with no sensors loaded, nothing is requested and the sensor label
        // is left unchanged.
        if (tabMode == 1 && displayMode == 1) {
            if (sensorList.size() > 0) {
                String first = sensorList.get(0).getName();
                tvSensorName.setText(first);
                sensorId = sensorList.get(0).getId();
                requestHistory();
            }
        } else if (tabMode == 0 && displayMode == 0) {
        } else {
            // This branch covers list plus realtime, chart plus history and status mode; all three
            // request history with sensorId 0.
            requestHistory();
        }
    }


    /**
     * Sensors from requestSensorList, indexed in step with sensorNames for the sensor popup.
     */
    public List<GetSensorList.DataBean> sensorList = new ArrayList<GetSensorList.DataBean>();

    /**
     * 更新显示
     */
    public final void updateTabView() {
        // The soil panel is hidden on every refresh; in realtime list mode the requestRealtimeData
        // reply shows it again when soil sensors exist.
        linSoilParent.setVisibility(View.GONE);
        // Realtime and status modes register for pushes and history mode unregisters, so the poll
        // replies are handled only in the first two.
        if (displayMode == 0) {
            tvHistory.setText(R.string.sssj);
            linSearch.setVisibility(View.GONE);
            // register is called again on every refresh while in these modes.
            registerEventBus(true);
            nowHomeAdapter.notifyDataSetChanged();

        } else if (displayMode == 1) {
            tvHistory.setText(R.string.lssj);
            linSearch.setVisibility(View.VISIBLE);
            // History mode stops handling pushes, so the history list is not changed by live
            // values.
            registerEventBus(false);
            homeAdapter.notifyDataSetChanged();

        } else if (displayMode == 2) {
            tvHistory.setText(R.string.cgqzt);
            linSearch.setVisibility(View.GONE);
            registerEventBus(true);
            sensorAdapter.notifyDataSetChanged();

        }
        //默认不显示
        linSensor.setVisibility(View.INVISIBLE);
        // Every panel is hidden first and the switch below shows only the ones the current tab
        // needs; the sensor bar uses INVISIBLE, so it keeps its space.
        linChart.setVisibility(View.GONE);
        linList.setVisibility(View.GONE);
        linListNow.setVisibility(View.GONE);
        linSoilParent.setVisibility(View.GONE);
        scroll.setVisibility(View.GONE);
        linListSensor.setVisibility(View.GONE);

        // The toggle icon shows the layout it would switch to: a table icon on the chart tab and a
        // chart icon on the list tab.
        if (tabMode == 0) {
            ivChart.setVisibility(View.VISIBLE);
            ivChart.setImageResource(R.mipmap.h_table);
            linChart.setVisibility(View.VISIBLE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.GONE);
        } else if (tabMode == 1) {
            ivChart.setVisibility(View.VISIBLE);
            ivChart.setImageResource(R.mipmap.h_chart);
            // History list mode shows the sensor bar and the history list, and hides the realtime
            // and soil panels.
            if (displayMode == 1) {
                linSensor.setVisibility(View.VISIBLE);
                linList.setVisibility(View.VISIBLE);
                linListNow.setVisibility(View.GONE);
                linSoilParent.setVisibility(View.GONE);
                scroll.setVisibility(View.GONE);
            }
            // Realtime list mode shows the realtime list inside the scroll panel and fetches fresh
            // data, and that reply merges into the chart without calling this method again.
            if (displayMode == 0) {
                //实时模式
                linList.setVisibility(View.GONE);
                linListNow.setVisibility(View.VISIBLE);
                scroll.setVisibility(View.VISIBLE);
                // Each refresh in realtime list mode issues one new realtime request.
                requestRealtimeData();
            }
        } else if (tabMode == 2) {
            // 隐藏切换图标
            ivChart.setVisibility(View.GONE);
            // Status mode shows only the sensor status list and hides the toggle icon, because
            // that mode has no chart or history list.
            linChart.setVisibility(View.GONE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.VISIBLE);
        }
    }

    /*
     * 查找所有传感器
     *
     */
    public final void requestSensorList() {
        // Fetches the farm's sensors for this device; on success it replaces sensorList and
        // sensorNames and switches between the content and the empty view.
        OkGo.<GetSensorList>get(MyApplication.appHelper.sensorListUrl).tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetSensorList>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetSensorList> response) {
                        DebugLog.log("GetSensorList");
                        GetSensorList sensorLists = response.body();
                        // Both lists are cleared before the refill, so a later reply fully
                        // replaces the earlier one.
                        sensorList.clear();
                        sensorNames.clear();
                        sensorList.addAll(sensorLists.getData());
                        for (GetSensorList.DataBean b : sensorList) {
                            // The stored voltage is replaced by VoltageUtil's percentage, so after
                            // this reply getVoltage returns a percentage.
                            float vol = VoltageUtil.toPercent(b.getVoltage());
                            b.setVoltage(vol);
                        }
                        sensorAdapter.notifyDataSetChanged();
                        // Names are added in list order, keeping popup positions aligned with
                        // sensorList.
                        for (GetSensorList.DataBean b : sensorList) {
                            sensorNames.add(b.getName());
                        }

                        // An empty reply hides the content and shows the empty view; a non-empty
                        // one keeps the sensor bar INVISIBLE until updateTabView decides.
                        if (sensorNames.size() > 0) {
                            linSensor.setVisibility(View.INVISIBLE);
                            linContent.setVisibility(View.VISIBLE);
                            linEmpty.setVisibility(View.GONE);
                        } else {
                            linSensor.setVisibility(View.GONE);
                            linContent.setVisibility(View.GONE);
                            linEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /*
     * 查找实时数据
     *
     */
    public final void requestRealtimeData() {
        // Fetches current readings for the device, fills the soil list and then merges the outdoor
        // and other sensors into the history lines.
        OkGo.<GetSensorDataList>get(MyApplication.appHelper.sensorDataListUrl).tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetSensorDataList>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetSensorDataList> response) {
                        // soilNames is rebuilt from each reply and only decides whether the soil
                        // panel is visible.
                        soilSensorData = response.body();
                        soilNames.clear();
                        if (soilSensorData.getData() != null && soilSensorData.getData().getSoilSensor() != null) {
                            for (int i = 0; i < soilSensorData.getData().getSoilSensor().size(); i++) {
                                soilNames.add(soilSensorData.getData().getSoilSensor().get(i).getName());
                            }
                        }
                        // The soil panel is visible exactly when this reply listed at least one
                        // soil sensor.
                        if (soilNames.size() > 0) {
                            linSoilParent.setVisibility(View.VISIBLE);
                        } else {
                            linSoilParent.setVisibility(View.GONE);
                        }
                        // An empty or missing soil part leaves soilSensorList as the previous
                        // reply left it; only a non-empty one replaces it.
                        if (soilSensorData.getData() == null || soilSensorData.getData().getSoilSensor() == null || soilSensorData.getData().getSoilSensor().size() <= 0) {
                        } else {
                            soilSensorList.clear();
                            soilSensorList.addAll(soilSensorData.getData().getSoilSensor());
                            soilListAdapter.notifyDataSetChanged();
                        }
                        // Runs after the soil handling; applyRealtimeData reads historyData, so it
                        // depends on a history reply having already arrived.
                        applyRealtimeData(soilSensorData);
                    }
                });
    }

    /*
     * 根据状态注册或者取消事件
     *
     */
    public final void registerEventBus(boolean reg) {
        // true registers this fragment's @Subscriber methods with the default EventBus and false
        // unregisters them.
        if (reg) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }


    /*
     * 请求数据
     *
     */
    public final void requestDataSources() {
        // Fetches the data sources; a successful reply replaces both source lists and then
        // requests history, so nowSensorList exists before buildChart calls classifySensors.
        OkGo.<GetDataSourceType>get(MyApplication.appHelper.dataSourceTypeUrl).tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetDataSourceType>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetDataSourceType> response) {
                        dataSource = response.body();
                        // An unsuccessful reply changes nothing except the stored dataSource.
                        if (dataSource.isSuccess()) {
                            DebugLog.log("GetDataSourceType");
                            sensorSourceList.clear();
                            nowSensorList.clear();
                            // sensorSourceList keeps the original beans, while nowSensorList gets
                            // fresh copies with only id, name and class id.
                            sensorSourceList.addAll(dataSource.getData());
                            for (GetDataSourceType.DataBean bean : dataSource.getData()) {
                                // The copies start with no attached beans and no online flag until
                                // classifySensors and updateNowValues fill them in.
                                GetDataSourceType.DataBean bean2 = new GetDataSourceType.DataBean();
                                bean2.setSensorId(bean.getSensorId());
                                bean2.setSensorName(bean.getSensorName());
                                bean2.setClassId(bean.getClassId());
                                nowSensorList.add(bean2);
                            }
                            // Chaining here ensures the first history build runs only after the
                            // device copies exist.
                            requestHistory();
                        }

                    }
                });
    }

    /*
     * 查找历史数据
     *
     */
    public final void requestHistory() {
        // The range is read from the text fields, as they hold the picker results.
        String start = tvStartTime.getText().toString().trim();
        String end = tvEndTime.getText().toString().trim();
        //如果是实时数据的话
        if (displayMode == 0) {
            // Realtime mode replaces both ends with today at 00:00, so start and end are the same
            // string.
            start = dayStartTime;
        }
        if (displayMode == 0) {
            end = start;
        }

        // Sends farm, device, sensor id, range and auth code; the dialog callback is used here,
        // while the other requests use PlainJsonCallback.
        OkGo.<GetHistoryData>get(MyApplication.appHelper.historyDataAllUrl).tag(this)
                .params("farmId", MyApplication.farmId)
                .params("deviceId", MyApplication.deviceId)
                .params("sensorId", sensorId)
                .params("startTime", start)
                .params("endTime", end)
                .params("AuthCode", MyApplication.authCode)
                .execute(new DialogJsonCallback<GetHistoryData>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetHistoryData> response) {
                        DebugLog.log("GetHistoryDataAll_ZYGG");
                        // historyData is replaced even when the reply is not a success; only the
                        // rebuild below is skipped.
                        historyData = response.body();
                        // A successful reply rebuilds the chart from scratch, with a new default
                        // selection.
                        if (historyData.isSuccess()) {
                            buildChart(false);
                        }
                    }
                });
    }


    //绘制历史数据列表=====================================================

    public class HomeAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean> {
        /**
         * One row per history line, each with a tappable header that expands or collapses that
         * line's list of points.
         */
        public HomeAdapter(Context context, List<GetHistoryData.DataBean.LineListBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<GetHistoryData.DataBean.LineListBean> datalist) {
            // Recycling is off, so the expanded state set by the click listener stays with this
            // row.
            viewHolder.setIsRecyclable(false);
            GetHistoryData.DataBean.LineListBean bean = datalist.get(position);
            LinearLayout linearLayout = (LinearLayout) viewHolder.getView(R.id.lin_parent); //点击展开
            TextView tZValue = (TextView) viewHolder.getView(R.id.tv_value);
            ImageView img = (ImageView) viewHolder.getView(R.id.iv_right);//图标

            String sensorName = bean.getTypeName();

            viewHolder.setText(R.id.tv_name, sensorName);
            String valueTypeName = bean.getTypeName();
            // The formatted value is written here and then hidden just below, so the row shows the
            // name and the expand icon.
            setValueText((TextView) viewHolder.getView(R.id.tv_value),valueTypeName,bean.getValue(),bean.getTypeUnity(),-1);

            //===================生成ListView
            RecyclerView recyclerView1 = (RecyclerView) viewHolder.getView(R.id.recyclerView_child);
            // Rows start collapsed on every bind.
            tZValue.setVisibility(View.GONE);
            recyclerView1.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            // The click only flips the visibility of the point list and needs no adapter refresh.
            linearLayout.setOnClickListener(v -> {
                if (recyclerView1.getVisibility() == View.VISIBLE) {
                    recyclerView1.setVisibility(View.GONE);
                } else {
                    recyclerView1.setVisibility(View.VISIBLE);
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(BaseHistoryChartFragment.this.getContext());

            // The child adapter gets the line's own point list, so points that applyRealtimeData
            // added at index 0 show first.
            ChildAdapter adapter = new ChildAdapter(BaseHistoryChartFragment.this.getContext(), datalist.get(position).getPointList(), bean.getTypeName(), bean.getTypeUnity(), bean.getType());
            recyclerView1.setLayoutManager(layoutManager);
            recyclerView1.setAdapter(adapter);
        }
    }

    /**
     * 历史数据子列
     */
    public class ChildAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean.PointListBean> {
        /**
         * Name, unit and type of the parent line; each point is formatted with them, and type is
         * used as the kind id.
         */
        public String typeName = "";
        public String typeUnit = "";
        public int type = 0;

        /**
         * Passing the line's type as kindId makes type 115 lines show 开/关 text instead of numbers.
         */
        public ChildAdapter(Context context, List<GetHistoryData.DataBean.LineListBean.PointListBean> list, String name, String typeUnit, int type) {
            super(context, list);
            this.typeName = name;
            this.typeUnit = typeUnit;
            this.type = type;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_child_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<GetHistoryData.DataBean.LineListBean.PointListBean> datalist) {
            //生成点列表
            viewHolder.setIsRecyclable(false);
            GetHistoryData.DataBean.LineListBean.PointListBean bean = datalist.get(position);
            TextView tZValue = (TextView) viewHolder.getView(R.id.tv_time);
            String name = this.typeName;

            // The value is formatted by setValueText with the parent line's name, unit and type.
            setValueText(tZValue,name,bean.getValue(),this.typeUnit,this.type);

            // The stamp is reformatted from "yyyy-MM-dd HH:mm:ss" to "dd HH:mm", as on the chart
            // axis.
            String result = DateUtils.formatParsedDate(bean.getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
            viewHolder.setText(R.id.tv_value, result);
        }
    }

    //绘制传感器列表===================================================

    /**
     * 改进后的传感器状态
     */
    public class SensorAdapter extends BaseAdapter<GetDataSourceType.DataBean> {
        /**
         * One status card per device in nowSensorList, showing an online icon and a three-column
         * grid of its attached values.
         */
        public SensorAdapter(Context context, List<GetDataSourceType.DataBean> datalist) {
            super(context, datalist);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_zygg;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<GetDataSourceType.DataBean> datalist) {
            RecyclerView recyclerView1 = (RecyclerView) viewHolder.getView(R.id.sensorChildRV);
            ImageView iconImage= (ImageView) viewHolder.getView(R.id.iv_line);
            // An onLine of 0 shows the offline icon and any other value the online icon;
            // updateNowValues sets the flag from pushes.
            if (datalist.get(position).getOnLine() == 0) {
                iconImage.setImageResource(R.mipmap.ic_offline);
            } else {
                iconImage.setImageResource(R.mipmap.ic_online);
            }
            viewHolder.setText(R.id.tv_name, datalist.get(position).getSensorName());
            List<PopBean> popBeans = datalist.get(position).getPopBeanList();

            // 设置 GridLayoutManager，列数为 3
            GridLayoutManager layoutManager = new GridLayoutManager(BaseHistoryChartFragment.this.getContext(), 3);
            // 初始化适配器
            SensorChildAdapter adapter = new SensorChildAdapter(BaseHistoryChartFragment.this.getContext(), popBeans);
            // 设置 RecyclerView 的布局管理器和适配器
            recyclerView1.setLayoutManager(layoutManager); // 设置网格布局，3列
            // Each bind gives the grid a new adapter over the device's attached beans.
            recyclerView1.setAdapter(adapter);
        }
    }

    /**
     * 传感器子列表
     */
    public class SensorChildAdapter extends BaseAdapter<PopBean> {
        /**
         * Builds "name:value" text with the same type rules as setValueText, but without the
         * one-decimal format.
         */
        public SensorChildAdapter(Context context, List<PopBean> datalist) {
            super(context, datalist);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<PopBean> datalist) {
            PopBean bean = datalist.get(position);
            String value ="";
            // Type names containing the fx string show the compass direction name for the value.
            if (bean.getTypeName().contains(getString(R.string.fx))){
                value=  CompassDirections.getInstance(BaseHistoryChartFragment.this.getContext()).getDirectionName(bean.getValue());
            } else if (bean.getTypeName().contains(getString(R.string.yx))) {
                // Type names containing the yx string show w for exactly 0 and yy for any other
                // value.
                if (bean.getValue()==0){
                    value=getString(R.string.w);
                }else {
                    value=getString(R.string.yy);
                }
            }else {
                // Other values join the raw float and the unit, so 23.456 shows as "23.456"
                // followed by the unit.
                value=bean.getValue() + "" + bean.getTypeUnity();
            }
            viewHolder.setText(R.id.tvA, bean.getTypeName() + ":" + value);
            int typeId=bean.getKinId();
            // Kind id 115 overrides the text with name + ":开" when the value is above 0, otherwise
            // name + ":关".
            if (typeId==115){
                if (bean.getValue()>0){
                    viewHolder.setText(R.id.tvA, bean.getTypeName() + ":开");
                }else {
                    viewHolder.setText(R.id.tvA, bean.getTypeName() + ":关");
                }
            }
        }
    }
    //绘制土壤传感器
    public List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> soilDataLists = new ArrayList<>();
    /**
     * Soil sensors from the latest non-empty realtime reply; updateSoilValues changes their item
     * values in place from pushes.
     */
    public List<GetSensorDataList.DataBean.SoilSensorBean> soilSensorList = new ArrayList<>();

    /**
     * One card per soil sensor with its name, an EC tip row shown only when some layer has a type
     * 2 item, and a nested list of layers.
     */
    public class SoilAdapterList extends BaseAdapter<GetSensorDataList.DataBean.SoilSensorBean> {
        public SoilAdapterList(Context context, List<GetSensorDataList.DataBean.SoilSensorBean> soilSensorList) {
            super(context, soilSensorList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_soil;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<GetSensorDataList.DataBean.SoilSensorBean> sensorListBeanList) {
                // Unlike most adapters here, recycling is left on, and every bind sets the tip
                // visibility and the nested adapter again.
                TextView textView = (TextView) viewHolder.getView(R.id.tv_soil);
                LinearLayout ecTip=(LinearLayout) viewHolder.getView(R.id.lin_ecTip);

                // The tip row follows hasSoilEcData for this sensor's layers.
                if (hasSoilEcData(sensorListBeanList.get(position).getDataList())) {
                    ecTip.setVisibility(View.VISIBLE);
                } else {
                    ecTip.setVisibility(View.GONE);
                }
                // The nested list gets a new adapter over this sensor's layer list each time the
                // row is bound.
                textView.setText(sensorListBeanList.get(position).getName());
                //创建多层级数据
                RecyclerView recyclerView1 = (RecyclerView) viewHolder.getView(R.id.recyclerView_soil);
                recyclerView1.setLayoutManager(new LinearLayoutManager(BaseHistoryChartFragment.this.getContext()));
                List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> dataList = sensorListBeanList.get(position).getDataList();
                recyclerView1.setAdapter(new SoilAdapter(BaseHistoryChartFragment.this.getContext(), dataList));
            }
    }


    /**
     * One row per soil layer with up to three bars: temperature for type 0, humidity for type 1,
     * and a shared "other" bar for every remaining type.
     */
    public class SoilAdapter extends BaseAdapter<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> {
        public Context context;

        public SoilAdapter(Context context, List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> dataListBeanList) {
            super(context, dataListBeanList);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_soil;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> viewType) {
            viewHolder.setIsRecyclable(false); // 禁用视图回收
            // Recycling is off, and the row height is set to WRAP_CONTENT and reapplied at the
            // end, after sections are shown or hidden.
            LinearLayout linParent = (LinearLayout) viewHolder.getView(R.id.lin_parent);
            LinearLayout linWd = (LinearLayout) viewHolder.getView(R.id.lin_wd);
            LinearLayout linSd = (LinearLayout) viewHolder.getView(R.id.lin_sd);
            LinearLayout linOther = (LinearLayout) viewHolder.getView(R.id.lin_other);
            ViewGroup.LayoutParams params = linParent.getLayoutParams();

            // The change is made on the existing params object and only applied by setLayoutParams
            // at the end of this method.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            GetSensorDataList.DataBean.SoilSensorBean.DataListBean bean = viewType.get(position);

            // 获取 ProgressBar
            ProgressBar progressBar1 = (ProgressBar) viewHolder.getView(R.id.wd_progress);
            ProgressBar progressBar2 = (ProgressBar) viewHolder.getView(R.id.sd_progress);
            ProgressBar progressBar3 = (ProgressBar) viewHolder.getView(R.id.other_progress);

            // 使用 context 设置文本
            String tvd = context.getString(R.string.wz);
            // Layers without a name show the wz string as their title.
            String title = bean.getName() != null ? bean.getName() : tvd;
            viewHolder.setText(R.id.tv_distance, title);
            // All three sections start hidden and only those with a matching item are shown, so a
            // layer with only type 1 shows only the humidity bar.
            linWd.setVisibility(View.GONE);
            linSd.setVisibility(View.GONE);
            linOther.setVisibility(View.GONE);
            // 遍历数据项
            for (int i = 0; i < bean.getDataItem().size(); i++) {
                GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX item = bean.getDataItem().get(i);
                // Items are read in order and several items of one type write the same views, so
                // the last one wins.
                if (item.getType() == 0) {
                    // 设置温度
                    int intValue = (int) item.getDataValue();
                    // The text shows the full double value while the bar uses it truncated: 23.7
                    // shows "23.7" plus unit with progress 23, and values of 0 or less become
                    // progress 1.
                    double dataValue = item.getDataValue();
                    viewHolder.setText(R.id.tv_wd, dataValue + item.getUnit());
                    if (intValue <= 0) {
                        intValue = 1;
                    }
                    progressBar1.setProgress(intValue);
                    linWd.setVisibility(View.VISIBLE);
                } else if (item.getType() == 1) {
                    // 设置湿度
                    int intValue = (int) item.getDataValue();
                    double dataValue = item.getDataValue();
                    viewHolder.setText(R.id.tv_sd, dataValue + item.getUnit());
                    if (intValue <= 0) {
                        intValue = 1;
                    }
                    progressBar2.setProgress(intValue);
                    linSd.setVisibility(View.VISIBLE);
                } else if (item.getType() == 2) {
                    // 设置EC数据
                    int intValue = (int) item.getDataValue();
                    // Type 2 uses the "other" section with the yellow drawable, the same views as
                    // the fallback branch below.
                    double dataValue = item.getDataValue();
                    viewHolder.setText(R.id.tv_other, dataValue + item.getUnit());
                    if (intValue <= 0) {
                        intValue = 1;
                    }
                    // The drawable is set on every bind, because the fallback branch may have set
                    // another one on this bar.
                    progressBar3.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_yellowd));
                    progressBar3.setProgress(intValue);
                    linOther.setVisibility(View.VISIBLE);
                } else {
                    // 设置其他数据
                    int intValue = (int) item.getDataValue();
                    // Type id 999 turns a progress of 0 or less into 1 and uses the green
                    // drawable.
                    if (item.getTypeId() == 999) {
                        if (intValue <= 0) {
                            intValue = 1;
                        }
                        progressBar3.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_green));
                    }
                    // For type id 996 a progress of 0 or less is recomputed as (value - min) /
                    // 127.0 * 100 and truncated, so value -20 with min -40 gives 15; it uses the
                    // black drawable.
                    if (item.getTypeId() == 996) {
                        if (intValue <= 0) {
                            // intValue is already truncated here, so -20.6 enters the formula as
                            // -20.
                            intValue = (int) ((intValue - item.getMinValue()) / 127.0 * 100);
                        }
                        progressBar3.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_black));
                    }
                    // Other type ids keep the truncated value as progress, including 0 and
                    // negatives.
                    progressBar3.setProgress(intValue);
                    linOther.setVisibility(View.VISIBLE);
                    viewHolder.setText(R.id.tv_other, item.getDataValue() + item.getUnit());
                }
            }

            // Reapplying the params makes the row measure its height again from the sections now
            // visible.
            linParent.setLayoutParams(params);
        }
    }

    /**
     * 布尔值判断当前 是否存在ec=2
     *
     * @param dataListBeanList
     * @return
     */
    public final boolean hasSoilEcData(List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> dataListBeanList) {
        // Scans every item of every layer and returns true if any has type 2; an empty list gives
        // false.
        boolean isec = false;
        for (GetSensorDataList.DataBean.SoilSensorBean.DataListBean b:dataListBeanList
             ) {
            for(GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX item:b.getDataItem()){
                // The scan continues after a match, and the result is the same as stopping at the
                // first type 2 item.
                if (item.getType()==2){
                    isec=true;
                }
            }
        }
        return isec;
    }

    // 更新土壤传感器的数据===============================================================
    public final void updateSoilValues(List<FISmartState.DataBean.SensorBean> sensorListBeanList) {
        // Copies pushed soil readings into the matching items of soilSensorList and then refreshes
        // the soil list once.
        if (sensorListBeanList == null) {
            return;
        }
        // A sensor's key is its address + sensor type id, such as "3" + 7 giving "37", which
        // matches a push with AD 3 and TP 7.
        for (int i = 0; i < soilSensorList.size(); i++) {
            // Sensors with no matching push keep their previous values.
            String addr = soilSensorList.get(i).getAddr() + soilSensorList.get(i).getSensorTypeId();
            //循环新数据数组
            for (int j = 0; j < sensorListBeanList.size(); j++) {
                // Every soil sensor is compared with every pushed sensor, so the cost grows with
                // both counts.
                String addr_json = "" + sensorListBeanList.get(j).getAD() + sensorListBeanList.get(j).getTP();

                //如果数据项的主体地址==比对到了推送过来的数据段
                if (addr.equals(addr_json)) {
                    List<FISmartState.DataBean.SensorBean.DVBean> dvBeans = sensorListBeanList.get(j).getDV(); //获得土壤采集数据数组
                    for (int m = 0; m < soilSensorList.get(i).getDataList().size(); m++) {
                        //获取土壤数据列表数组
                        List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX> dataItemBeanList = soilSensorList.get(i).getDataList().get(m).getDataItem();//数据源
                        for (int n = 0; n < dataItemBeanList.size(); n++) {
                            // Each item is matched by type id against the pushed T values, and
                            // every item with the same id takes the same value.
                            int dataItemTP = dataItemBeanList.get(n).getTypeId();
                            for (int k = 0; k < dvBeans.size(); k++) {
                                int dvbeanTP = dvBeans.get(k).getT();//数据识别id
                                //当前数据id == id
                                if (dataItemTP == dvbeanTP) {
                                    //更新这个对象下面的数据
                                    String V = dvBeans.get(k).getV();
                                    //格式化数字
                                    float val = Float.parseFloat(V);
                                    // The value passes through NumberFormatter and is parsed back
                                    // as a double, so the stored number is the formatted one, and
                                    // that output has to be something Double.parseDouble accepts.
                                    V = NumberFormatter.format(val);
                                    double valDouble = Double.parseDouble(V);
                                    soilSensorList.get(i).getDataList().get(m).getDataItem().get(n).setDataValue(valDouble);

                                }
                            }
                        }
                    }
                }
            }

        }
        //刷新列表
        soilListAdapter.notifyDataSetChanged();
    }

    /**
     * 注入实时数据
     *
     * @param getSensorDataList
     */
    public final void applyRealtimeData(GetSensorDataList getSensorDataList) {
        // Needs historyData from an earlier history reply, and adds live readings to its lines in
        // place before rebuilding the chart.
        Timber.e("历史数据1" + JsonUtil.toJson(historyData.getData().getLineList()));
        // 外部传感器的数据更新======================================
        if (getSensorDataList.getData().getOutSensor() != null && getSensorDataList.getData().getOutSensor().size() > 0) {
            List<GetSensorDataList.DataBean.OutSensorBean> outSensorBeans = getSensorDataList.getData().getOutSensor();
            // Lines are matched by sensor id + type id against line sensor id + type, so sensor 12
            // with type id 3 matches a line with key "123".
            List<GetHistoryData.DataBean.LineListBean> lineListBeans = historyData.getData().getLineList();
            // 遍历获取到每一个传感器
            for (GetSensorDataList.DataBean.OutSensorBean o : outSensorBeans) {
                // Outdoor sensors go first and other sensors second; a line matched by both gets
                // both points.
                String tp = o.getSensorId() + "";
                //遍历里面的每一个数据
                for (GetSensorDataList.DataBean.OutSensorBean.DataItemBean d : o.getDataItem()) {
                    String t = d.getTypeId() + "";
                    String tp_t = tp + t;
                    //遍历历史数据源
                    for (GetHistoryData.DataBean.LineListBean l : lineListBeans) {
                        //判断是不是相同数据项
                        String tp_t_data = "" + l.getSensorId() + l.getType();
                        // A match sets the line's current value and inserts a new point stamped
                        // with the current time at the front of its list.
                        if (tp_t_data.equals(tp_t)) {
                            //更新数据====================================================
                            l.setValue((float) d.getDataValue());
                            // The list is changed in place, so HomeAdapter's child lists and
                            // buildChart see the new point.
                            List<GetHistoryData.DataBean.LineListBean.PointListBean> pointListBeans = l.getPointList();
                            GetHistoryData.DataBean.LineListBean.PointListBean jsonBean = new GetHistoryData.DataBean.LineListBean.PointListBean();
                            String datetimeStr = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                            jsonBean.setTime(datetimeStr);
                            //单位
                            jsonBean.setTypeUnity(d.getUnit());
                            jsonBean.setValue((float) d.getDataValue());
                            // Inserting at index 0 makes the live point x 0 on the chart and the
                            // current value in buildChart; each realtime reply adds another one,
                            // until the next history reply replaces historyData.
                            pointListBeans.add(0, jsonBean);
                        }
                    }
                }
            }
        }
        // Same merge for the other-sensor list, using the same key rule and the same insert at
        // index 0.
        if (getSensorDataList.getData().getOtherSensor() != null && getSensorDataList.getData().getOtherSensor().size() > 0) {
            List<GetSensorDataList.DataBean.OtherSensorBean> outSensorBeans = getSensorDataList.getData().getOtherSensor();
            List<GetHistoryData.DataBean.LineListBean> lineListBeans = historyData.getData().getLineList();
            // 遍历获取到每一个传感器
            for (GetSensorDataList.DataBean.OtherSensorBean o : outSensorBeans) {
                String tp = o.getSensorId() + "";
                //遍历里面的每一个数据
                for (GetSensorDataList.DataBean.OtherSensorBean.DataItemBeanXX d : o.getDataItem()) {
                    String t = d.getTypeId() + "";
                    String tp_t = tp + t;
                    //遍历历史数据源
                    for (GetHistoryData.DataBean.LineListBean l : lineListBeans) {
                        //判断是不是相同数据项
                        String tp_t_data = "" + l.getSensorId() + l.getType();
                        if (tp_t_data.equals(tp_t)) {
                            //更新数据====================================================
                            l.setValue((float) d.getDataValue());
                            List<GetHistoryData.DataBean.LineListBean.PointListBean> pointListBeans = l.getPointList();
                            GetHistoryData.DataBean.LineListBean.PointListBean jsonBean = new GetHistoryData.DataBean.LineListBean.PointListBean();

                            //这个datetimeStr格式是yyyy-MM-dd HH:mm:ss
                            String datetimeStr = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                            jsonBean.setTime(datetimeStr);
                            //单位
                            jsonBean.setTypeUnity(d.getUnit());
                            jsonBean.setValue((float) d.getDataValue());
                            // Without the stamp the point could not be turned into an axis label,
                            // because buildChart reparses it with "yyyy-MM-dd HH:mm:ss".
                            pointListBeans.add(0, jsonBean);
                        }
                    }
                }
            }
        }
        Timber.e("历史数据2" + JsonUtil.toJson(historyData.getData().getLineList()));
        // Set before buildChart(true) so that this call skips updateTabView once. Without it the
        // cycle would never stop: updateTabView in list tab and realtime mode calls
        // requestRealtimeData, its reply lands here, and buildChart would call updateTabView
        // again, firing a new request after every reply.
        suppressRefresh = true;
        // rebuildPops true keeps the user's line selection while the merged points are drawn.
        buildChart(true);

    }

    /**
     * 根据类型设置数值文本
     *
     * @param valueTypeName
     * @param value
     * @param unity
     */
    public final void setValueText(TextView textView, String valueTypeName, float value, String unity,int kindId) {
        // Order of rules: names containing the fx string show a compass direction, names
        // containing yx show w for exactly 0 and yy otherwise, and the rest show fmt's one-decimal
        // value plus unit.
        if (valueTypeName.contains(getString(R.string.fx))){
            textView.setText( CompassDirections.getInstance(getContext()).getDirectionName(value));
        } else if (valueTypeName.contains(getString(R.string.yx))) {
            // Only an exact 0 gives w, so 0.01 already gives yy.
            if (value==0){
                textView.setText(R.string.w);
            }else {
                textView.setText(R.string.yy);
            }
        }else {
            // Example: 23.46 with unit "%" shows "23.5%".
            textView.setText(fmt.format(value) + unity);
        }
        // Kind id 115 then overrides any text above with 开 for values above 0 and 关 otherwise;
        // callers pass -1 to skip this.
        if (kindId==115){
            if (value>0){
                textView.setText("开");
            }else {
                textView.setText("关");
            }
        }
    }
}

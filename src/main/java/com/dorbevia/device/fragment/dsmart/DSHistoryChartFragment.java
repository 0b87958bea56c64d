/*
 * Shows one device's sensor data in three tabs: current values, a history query and sensor status,
 * each drawn as a line chart or as lists. On the first onResume it loads data sources and the
 * sensor list over HTTP, and the data-source reply then triggers the history request.
 * applyHistoryData turns the history reply into chart datasets, list rows and per-sensor PopBean
 * groups attached to dataSourceCopy. Status messages are requested over MQTT every six seconds and
 * arrive through the EventBus subscriber, which appends chart points or overwrites displayed
 * values depending on viewMode. tabMode and viewMode together decide which containers are visible
 * and whether the fragment listens to EventBus.
 */
package com.dorbevia.device.fragment.dsmart;

import com.base.ui.view.charting.animation.EaseType;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

import app.compass.CompassDirections;
import app.util2.DateUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ui.view.charting.animation.Easing;

import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import com.base.ui.view.charting.interfaces.datasets.IDataSet;
import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;

import com.base.ui.view.charting.formatter.ValueFormatter;

import com.base.MyApplication;
import com.base.mqtt.bean.DeviceState;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.GetDataSourceType;
import com.dorbevia.device.bean.GetHistoryData;
import com.dorbevia.device.bean.GetSensorList;
import com.dorbevia.device.bean.PopBean;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlsf.GetSensorDataList;
import com.dorbevia.device.bean.fismart.FISmartState;
import com.dorbevia.device.fragment.base.adapter.SoilAdapter;
import com.dorbevia.device.pop.SFChoseUnitPopup;
import com.dorbevia.device.view.mark.SensorMarkerView;

import debug.DebugLog;

import event2.ApiResult;

import java.text.Collator;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import json.JsonUtil;

import gson.GsonHolder;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths18;

import format.NumberFormatter;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.OptionPickerPopup;
import picker.SimpleTimePicker;

import app.popup4.DataTypePicker;

import voltage.VoltageUtil;

/**
 * All view, adapter and selection state lives in public fields of this fragment, and the nested
 * adapters read them directly from the enclosing instance: pickerSensorKeys, fixedSensorKeys, the
 * chosen indices and formatValueText.
 */
public class DSHistoryChartFragment extends BaseQmttFragment {

    @BindView(3277)
    public RecyclerView recyclerViewNow;
    /**
     * Built over dataSourceCopy, the same list sensorAdapter shows, so values written into those
     * beans by updateNowValues appear in both lists after a notify.
     */
    public NowHomeAdapter nowHomeAdapter;
    public LinearLayoutManager nowLayoutManager;
    @BindView(3283)
    public RecyclerView recyclerViewSensor;
    public SensorZyggAdapter sensorAdapter;
    public LinearLayoutManager sensorLayoutManager;

    @BindView(3359)
    public ScrollView scroll;
    @BindView(3827)
    public TextView tvHistory;
    @BindView(2568)
    public ImageView ivChart;
    @BindView(2573)
    public ImageView ivDb;
    @BindView(2387)
    public CardView cvDb;

    @BindView(3037)
    public LinearLayout linSearch;
    @BindView(3041)
    public LinearLayout linSensor;
    @BindView(3960)
    public TextView tvSensorName;
    @BindView(3067)
    public LinearLayout linStartTime;
    @BindView(3981)
    public TextView tvStartTime;
    @BindView(2883)
    public LinearLayout linEndTime;
    @BindView(3768)
    public TextView tvEndTime;
    @BindView(3955)
    public TextView tvSearch;
    @BindView(2882)
    public LinearLayout linEmpty;
    @BindView(2854)
    public LinearLayout linContent;
    @BindView(2957)
    public LinearLayout linListSensor;
    @BindView(2956)
    public LinearLayout linListNow;
    @BindView(3063)
    public LinearLayout linSoilParent;
    @BindView(3062)
    public LinearLayout linSoil;
    @BindView(3978)
    public TextView tvSoil;
    @BindView(2845)
    public LinearLayout linChart;
    @BindView(2955)
    public LinearLayout linList;
    @BindView(3270)
    public RecyclerView recyclerView;
    @BindView(2817)
    public LinearLayout linArea;
    @BindView(3711)
    public TextView tvArea;
    @BindView(3289)
    public RecyclerView recyclerViewSoil;
    @BindView(2924)
    public LinearLayout linHistory;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_chart_ds;
    }

    /**
     * Only builds views and defaults here. Network loading waits for onResume, which the loaded
     * flag limits to the first resume.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initPopups();
        initChart(view);
        initRecyclerViews();
    }

    /**
     * Each RecyclerView is bound to an adapter over a list field that later code clears and
     * refills in place. Those fields must keep the same list object: assigning a new list would
     * leave the adapter showing the old one.
     */
    public final void initRecyclerViews() {
        // The soil header icon and card stay hidden until requestSoilData finds at least one soil
        // sensor.
        ivDb.setVisibility(View.GONE);
        cvDb.setVisibility(View.GONE);
        //当前
        nowHomeAdapter = new NowHomeAdapter(getContext(), dataSourceCopy);
        // Vertical scrolling is disabled, so this list never scrolls on its own. The soil list
        // below and the nested child lists do the same.
        nowLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewNow.setLayoutManager(nowLayoutManager);
        recyclerViewNow.setAdapter(nowHomeAdapter);

        //list
        homeAdapter = new HomeAdapter(getContext(), lineBeans);
        homeLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(homeLayoutManager);
        recyclerView.setAdapter(homeAdapter);

        //传感器状态
        sensorAdapter = new SensorZyggAdapter(getContext(), dataSourceCopy);
        sensorLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewSensor.setLayoutManager(sensorLayoutManager);
        recyclerViewSensor.setAdapter(sensorAdapter);

        soilLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        soilAdapter = new SoilAdapter(getContext(), soilDataList);
        recyclerViewSoil.setLayoutManager(soilLayoutManager);
        recyclerViewSoil.setAdapter(soilAdapter);

        //设置时间
        startTime = DateUtils.formatDate(DateUtils.addDays(new Date(), -1), "yyyy-MM-dd HH:mm");
        dayStartTime = DateUtils.formatNow("yyyy-MM-dd");
        dayStartTime += " 00:00";
        nowTime = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvStartTime.setText(startTime);
        tvEndTime.setText(nowTime);
    }

    public HomeAdapter homeAdapter;
    public LinearLayoutManager homeLayoutManager;


    public LineData lineData;
    public XAxis xAxis;
    public YAxis leftAxis;
    public YAxis rightAxis;
    public Legend legend;
    /**
     * Labels for x-axis positions: entry x value n shows timeLabels[n]. applyHistoryData fills
     * them from the first line's points, and updateLiveLines adds one per live message.
     */
    public List<String> timeLabels = new ArrayList<>();

    /**
     * Creates lineData once and keeps it attached to the chart. Later code clears its values and
     * adds datasets to this same object instead of replacing it.
     */
    public void initChart(View view) {
        lineChart = (LineChart) view.findViewById(R.id.chart);

        // 获取Description对象并设置描述为空（不显示描述信息）
        lineChart.getDescription().setText("");

        // 获取X轴、左侧Y轴和右侧Y轴、图例等配置对象
        xAxis = lineChart.getXAxis();
        leftAxis = lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        legend = lineChart.getLegend();

        // 创建一个空的LineData对象，作为折线图的数据源
        lineData = new LineData();
        // The chart holds a reference to this LineData, so applyHistoryData and appendPoint change
        // the chart's data simply by editing lineData and notifying.
        lineChart.setData(lineData);
        // 配置图表基本属性（网格背景、触摸操作等）
        configureChart(lineChart);
        // 配置坐标轴属性（包括X轴、左右Y轴等）
        configureAxes(lineChart, xAxis, leftAxis, rightAxis);
        // 配置图例位置、样式等属性
        styleLegend(legend);
        // 设置图表标记视图（用于数据点提示）
        setupMarker(lineChart);

    }

    /**
     * 配置图表的基本属性
     *
     * @param lineChart LineChart对象，代表折线图
     */
    public void configureChart(LineChart lineChart) {
        // 设置是否显示网格背景
        lineChart.setDrawGridBackground(false);
        // 允许用户拖动图表
        lineChart.setDragEnabled(true);
        // 允许X轴缩放
        lineChart.setScaleXEnabled(true);
        // 禁止Y轴缩放
        lineChart.setScaleYEnabled(false);
        // 开启拖动滑动减速效果
        lineChart.setDragDecelerationEnabled(true);
        // 设置拖动减速系数
        lineChart.setDragDecelerationFrictionCoef(0.99f);
        // 禁止XY轴同时缩放
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);//双击缩放
        // 开启图表触摸事件处理
        lineChart.setTouchEnabled(true);
        // 设置动画时间
        lineChart.animateX(1500);

    }

    /**
     * 进行坐标轴的配置
     *
     * @param lineChart 要配置的lineChart图表对象
     * @param xAxis     X轴对象
     * @param leftAxis  左侧Y轴对象
     * @param rightAxis 右侧Y轴对象
     */
    public void configureAxes(LineChart lineChart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        // 设置X轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps axis labels on whole x values, which are the indices the
        // formatter below looks up in timeLabels.
        xAxis.setGranularity(1f);
        // 设置X轴标签格式化器
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float x is truncated to an index. For example, 3.7 shows timeLabels[3].
                // Values outside the list fall back to the raw number, such as "-4.0" when the
                // view has been moved left of the first point.
                int index = (int) value;
                if (index < timeLabels.size() && index >= 0) {
                    return timeLabels.get(index);
                } else {
                    return "" + value;
                }
            }
        });
        // 显示左侧Y轴
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);//设置为true是才会显示中间虚线
        leftAxis.enableGridDashedLine(10, 10, 0);
        // 不显示右侧Y轴
        rightAxis.setEnabled(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
    }

    /**
     * 图例的样式
     */
    public final void styleLegend(Legend legend) {
        // 设置图例点形状
        legend.setForm(Legend.LegendForm.CIRCLE);
        // 设置图例符号大小
        legend.setTextSize(8f);
        // 设置图例垂直方向位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        // 设置图例水平方向位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        // 设置图例方向
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setEnabled(true);
    }

    /**
     * 配置折线数据集属性，包括线条宽度、颜色、填充颜色、数据点大小、填充透明度和绘制模式
     *
     * @param dataSet 折线数据集
     * @param mode    绘制模式
     * @param color   折线颜色（十六进制格式）
     */
    public final void styleLineDataSet(LineDataSet dataSet, LineDataSet.Mode mode, String color) {
        // An empty color string falls back to black. Color.parseColor throws
        // IllegalArgumentException for any other text it cannot parse.
        if (color.equals("")) {
            color = "#000000";
        }
        int corint = Color.parseColor(color);
        dataSet.setColor(corint);
        dataSet.setCircleColor(corint);
        dataSet.setLineWidth(2f);
        dataSet.setDrawCircles(false);
        dataSet.setCircleRadius(1.5f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(6f);
        dataSet.setDrawValues(false);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(10f);
        // 设置绘制模式（贝塞尔曲线、阶梯曲线等）
        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }

    public LineChart lineChart;
    /**
     * The countdown does nothing on each tick. When it finishes it sends a status request and
     * restarts itself, so it loops every six seconds until onPause or onDestroy cancels it.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            sendStatusRequest();
            refreshTimer.start();
        }
    };

    /**
     * Appends one live value to the dataset at lineIndex. That index is the dataset's position in
     * lineData, which lines up with selectedLineBeans because applyHistoryData adds both in the
     * same order.
     */
    public void appendPoint(LineData lineData, LineChart lineChart, float value, int lineIndex) {
        ILineDataSet set = lineData.getDataSetByIndex(lineIndex);
        IDataSet d = set;
        d.setDrawIcons(false);
        int count = d.getEntryCount();
        Entry entry;
        // The new point's x continues from the last entry's x plus one, so x values stay
        // consecutive after old points are dropped. An empty set starts at x = 0.
        if (count > 0) {
            Entry lastEntry = d.getEntryForIndex(count - 1);
            entry = new Entry(lastEntry.getX() + 1.0f, value);
        } else {
            entry = new Entry(count, value);
        }
        lineData.addEntry(entry, lineIndex);
        // count was taken before the add. Once a set holds more than 10 entries its size therefore
        // stays fixed: 11 entries become 12 and are trimmed back to 11, and 100 stay at 100.
        // Smaller sets grow until they reach 11.
        if (count > 10) {
            d.removeFirst();
        }
        lineData.notifyDataChanged();
        lineChart.notifyDataSetChanged();//当mLineData的X轴的值在mLineChart的当前界限之外时，那么这个叫做“手动”的变化需要调这个方法来重新初始化entry
        // Uses the new point's x. With 12 points whose last x is 11 the view moves to x = 8, keeping
        // a few earlier points in sight. With 0 points it moves to x = -4.
        lineChart.moveViewToAnimated(entry.getX() - 4, value, YAxis.AxisDependency.LEFT, 1000L);//动画结束自动更新UI
        lineChart.invalidate();


    }

    /**
     * Asks the device over MQTT for its current status. The reply reaches onEventBusMessage, which
     * accepts a MsgType of getStatusTopic or statusTopic.
     */
    public final void sendStatusRequest() {
        BasePublishStr publishStr = new BasePublishStr();
        publishStr.setCode(0);
        publishStr.setData("Sensor");
        publishStr.setMsgType("getStatusTopic");
        String message = JsonUtil.toJson(publishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), message);
    }

    public String startTime;
    public String dayStartTime;
    public GetDataSourceType dataSourceType;
    public List<GetDataSourceType.DataBean> dataSourceList = new ArrayList<>();
    public List<GetDataSourceType.DataBean> dataSourceCopy = new ArrayList<>();
    public List<String> sensorNames = new ArrayList<>();

    /**
     * Loads the device's data sources, which are the sensors whose kinds are grouped for the
     * current-value and status lists.
     */
    public final void requestDataSources() {
        GetRequest<GetDataSourceType> requestDataSources = OkGo.<GetDataSourceType>get(MyApplication.appHelper.dataSourceTypeUrl).tag(this)
                .params("farmId", MyApplication.farmId, new boolean[0])
                .params("devId", MyApplication.deviceId, new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0]);
        requestDataSources.execute(new PlainJsonCallback<GetDataSourceType>(getContext()) {
            @Override
            public void onSuccess(Response<GetDataSourceType> response) {
                dataSourceType = response.body();
                if (dataSourceType.isSuccess()) {
                    DebugLog.log("GetDataSourceType");
                    // dataSourceList keeps the server beans and is what the unit popup receives.
                    // dataSourceCopy gets new beans carrying only id, name and classId, so the
                    // PopBean groups and online flags written later exist only on the copies.
                    dataSourceList.clear();
                    dataSourceCopy.clear();
                    dataSourceList.addAll(dataSourceType.getData());

                    for (GetDataSourceType.DataBean dataBean : dataSourceType.getData()) {
                        GetDataSourceType.DataBean newDataBean = new GetDataSourceType.DataBean();
                        newDataBean.setSensorId(dataBean.getSensorId());
                        newDataBean.setSensorName(dataBean.getSensorName());
                        newDataBean.setClassId(dataBean.getClassId());
                        dataSourceCopy.add(newDataBean);
                    }
                    // History is requested only after the data sources are in place, so
                    // rebuildSensorGroups has the sources to group kinds under. If isSuccess is
                    // false, nothing here changes and no history is loaded.
                    reloadHistory();
                }
            }
        });
    }

    public SimpleTimePicker timePicker;
    public OptionPickerPopup sensorListPopup;
    public OptionPickerPopup optionPopup;
    public SFChoseUnitPopup unitPopup;

    /**
     * Builds the four popups and their callbacks. Each callback changes fragment state and then
     * reloads or redraws.
     */
    public final void initPopups() {
        unitPopup = new SFChoseUnitPopup(getActivity());
        // Confirming the unit popup replaces the checked kinds and redraws from the cached
        // historyData without a new request. Passing true keeps kindBeans, so the value and
        // address fields already set on them survive.
        unitPopup.setCallback(new SFChoseUnitPopup.SFChoseCallback() {
            @Override
            public void onConfirm(List<PopBean> list) {
                selectedKindBeans.clear();
                selectedKindBeans.addAll(list);
                applyHistoryData(true);
                popupOpen = false;
            }

            @Override
            public void onCancel() {
                popupOpen = false;
            }
        });

        // One picker serves both time fields. The click handler sets pickingStart before showing
        // it. Picking a time only updates the text, and nothing is fetched until the search button
        // is tapped.
        timePicker = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm", true, true, true, true, true, false);
        timePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String timeStr) {
                if (pickingStart) {
                    tvStartTime.setText(timeStr);
                } else {
                    tvEndTime.setText(timeStr);
                }
            }
        });

        historyTypePopup = new DataTypePicker(getContext());
        // Picking the tab that is already open does nothing. Entering tab 2 saves the current view
        // mode and forces the status view. Tabs 0 and 1 restore the saved mode. For example, from
        // chart mode (0), picking tab 2 stores 0, and picking tab 1 later returns to chart mode.
        historyTypePopup.setListener(new DataTypePicker.OnDataTypeSelectListener() {
            @Override
            public void onSelect(int type) {
                popupOpen = false;
                if (tabMode != type) {
                    tabMode = type;
                    if (tabMode == 0) {
                        viewMode = lastViewMode;
                        updateViewVisibility();
                        updateSelectedSensor();
                    } else if (tabMode == 1) {
                        viewMode = lastViewMode;
                        updateViewVisibility();
                        updateSelectedSensor();
                    } else if (tabMode == 2) {
                        lastViewMode = viewMode;
                        viewMode = 2;
                        updateViewVisibility();
                        updateSelectedSensor();
                    }
                }
            }

            @Override
            public void onDismiss() {
                popupOpen = false;
            }
        });

        sensorListPopup = new OptionPickerPopup(getContext());
        // The selected index refers to sensorBeans. requestSensorList builds sensorNames in the
        // same order, so the picker rows and the beans line up. History is reloaded only when the
        // choice changes.
        sensorListPopup.setOnSelectListener(new OptionPickerPopup.OnOptionSelectListener() {
            @Override
            public void onSelect(int selectedIndex) {
                if (sensorIndex != selectedIndex) {
                    sensorIndex = selectedIndex;
                    tvSensorName.setText(sensorBeans.get(sensorIndex).getName());
                    selectedSensorId = sensorBeans.get(sensorIndex).getId();
                    reloadHistory();
                }
            }
        });
    }

    /**
     * Resets the sensor choice to index 0 and id 0, then reloads history as the new tab and view
     * need it.
     */
    public final void updateSelectedSensor() {
        selectedSensorId = 0;
        sensorIndex = 0;
        // 当有选中第二个列表的传感器时，切换到该列表时同步更新一下
        if (viewMode == 1 && this.tabMode == 1) {
            // With no sensors, neither the name nor the history changes in this branch.
            if (sensorBeans.size() > 0) {
                String selectedSensorName = sensorBeans.get(0).getName();
                tvSensorName.setText(selectedSensorName);
                selectedSensorId = sensorBeans.get(0).getId();
                reloadHistory();
            }
        } else if (viewMode == 0 && tabMode == 0) {
            return;
        } else {
            reloadHistory();
        }
    }

    /**
     * Runs in two passes. The first pass uses tabMode to set the title, search bar, EventBus
     * registration and which adapter to refresh. The second pass hides every content container and
     * then reveals the ones for viewMode, with tabMode refining list mode.
     */
    public final void updateViewVisibility() {
        this.linSoilParent.setVisibility(View.GONE);
        if (tabMode == 0) {
            tvHistory.setText(R.string.ds_sssj);
            linSearch.setVisibility(View.GONE);
            setEventBusRegistered(true);
            nowHomeAdapter.notifyDataSetChanged();
        } else if (tabMode == 1) {
            tvHistory.setText(R.string.ds_lssj);
            linSearch.setVisibility(View.VISIBLE);
            setEventBusRegistered(false);
            homeAdapter.notifyDataSetChanged();
        } else if (tabMode == 2) {
            tvHistory.setText(R.string.ds_cgqzt);
            linSearch.setVisibility(View.GONE);
            setEventBusRegistered(true);
            sensorAdapter.notifyDataSetChanged();
        }
        // INVISIBLE rather than GONE keeps the sensor row's space in the layout. Only the history
        // list view makes it visible.
        linSensor.setVisibility(View.INVISIBLE);
        linChart.setVisibility(View.GONE);
        linList.setVisibility(View.GONE);
        linListNow.setVisibility(View.GONE);
        linSoilParent.setVisibility(View.GONE);
        scroll.setVisibility(View.GONE);
        linListSensor.setVisibility(View.GONE);
        if (viewMode == 0) {
            ivChart.setVisibility(View.VISIBLE);
            ivChart.setImageResource(R.mipmap.h_table);
            linChart.setVisibility(View.VISIBLE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.GONE);
        } else if (viewMode == 1) {
            ivChart.setVisibility(View.VISIBLE);
            ivChart.setImageResource(R.mipmap.h_chart);
            if (tabMode == 1) {
                linSensor.setVisibility(View.VISIBLE);
                linList.setVisibility(View.VISIBLE);
                linListNow.setVisibility(View.GONE);
                linSoilParent.setVisibility(View.GONE);
                scroll.setVisibility(View.GONE);
            }
            if (tabMode == 0) {
                linList.setVisibility(View.GONE);
                linListNow.setVisibility(View.VISIBLE);
                scroll.setVisibility(View.VISIBLE);
                // Soil data is fetched again each time the current tab's list view is shown.
                requestSoilData();
            }
        } else if (viewMode == 2) {
            ivChart.setVisibility(View.GONE);
            linChart.setVisibility(View.GONE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tabs 0 and 2 display live values, so they subscribe to status messages. Tab 1 shows a fixed
     * history range and stops listening. This is called on every visibility update, not only on
     * tab changes.
     */
    public final void setEventBusRegistered(boolean registered) {
        if (registered) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    public GetHistoryData historyData;
    public int selectedSensorId = 0;

    /**
     * Builds the time range from the current tab and requests history for selectedSensorId.
     */
    public final void reloadHistory() {
        String startTime;
        // Tab 0 sends today's midnight as both start and end, for example today 00:00 to today
        // 00:00. Other tabs send the text of the two time fields exactly as shown.
        if (tabMode == 0) {
            startTime = dayStartTime;
        } else {
            startTime = tvStartTime.getText().toString().trim();
        }
        String endTime = tvEndTime.getText().toString().trim();
        if (tabMode == 0) {
            endTime = startTime;
        }
        GetRequest<GetHistoryData> request = OkGo.<GetHistoryData>get(MyApplication.appHelper.historyDataAllUrl).tag(this)
                .params("farmId", MyApplication.farmId, new boolean[0])
                .params("deviceId", MyApplication.deviceId, new boolean[0])
                .params("sensorId", selectedSensorId, new boolean[0])
                .params("startTime", startTime, new boolean[0])
                .params("endTime", endTime, new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0]);
        request.execute(new DialogJsonCallback<GetHistoryData>(getContext()) {
            @Override
            public void onSuccess(Response<GetHistoryData> response) {
                DebugLog.log("GetHistoryDataAll_ZYGG");
                historyData = response.body();
                // A successful reply is applied with onlySensorChanged false, which rebuilds the
                // kind list and resets the checked kinds to their defaults.
                if (historyData.isSuccess()) {
                    applyHistoryData(false);
                }
            }
        });
    }

    /**
     * Backing list of homeAdapter, refilled from each history reply.
     */
    public List<GetHistoryData.DataBean.LineListBean> lineBeans = new ArrayList<>();
    public int tabMode = 0; //0:当前 1:历史 2:传感器状态
    public int viewMode = 1; // 0:图形 1:列表 2:传感器状态
    public int lastViewMode = 1; // 切换到传感器状态前的模式
    public int spareCounter = 0;

    /**
     * 请求传感器列表信息
     */
    public final void requestSensorList() {
        GetRequest<GetSensorList> request = OkGo.<GetSensorList>get(MyApplication.appHelper.sensorListUrl).tag(this)
                .params("farmId", MyApplication.farmId, new boolean[0])
                .params("devId", MyApplication.deviceId, new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0]);
        request.execute(new PlainJsonCallback<GetSensorList>(getContext()) {
            @Override
            public void onSuccess(Response<GetSensorList> response) {
                DebugLog.log("GetSensorList");
                GetSensorList sensorList = response.body();
                sensorBeans.clear();
                sensorNames.clear();
                sensorBeans.addAll(sensorList.getData());
                for (GetSensorList.DataBean dataBean : sensorBeans) {
                    // Voltages are converted to percent in place before the list is shown.
                    dataBean.setVoltage(VoltageUtil.toPercent(dataBean.getVoltage()));
                }
                sensorAdapter.notifyDataSetChanged();

                // Names are added in sensorBeans order, so an index from the sensor picker selects
                // the matching bean.
                for (GetSensorList.DataBean dataBean : sensorBeans) {
                    sensorNames.add(dataBean.getName());
                }
                // An empty sensor list replaces the content with the empty layout. Otherwise the
                // content is shown and the sensor row stays invisible until updateViewVisibility
                // reveals it.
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

    public GetSensorDataList sensorDataList;
    public LinearLayoutManager soilLayoutManager;

    public int soilIndex = 0;
    public List<String> soilNames = new ArrayList<>();
    /**
     * Loads soil sensor data for the current tab's list view. A null data object, a null soil list
     * or an empty soil list leaves every soil field and view unchanged.
     */
    public final void requestSoilData() {
        GetRequest<GetSensorDataList> request = OkGo.<GetSensorDataList>get(MyApplication.appHelper.sensorDataListUrl).tag(this)
                .params("devId", MyApplication.deviceId, new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0]);
        request.execute(new PlainJsonCallback<GetSensorDataList>(getContext()) {
            @Override
            public void onSuccess(Response<GetSensorDataList> response) {
                sensorDataList = response.body();
                soilNames.clear();
                if (sensorDataList.getData() != null) {
                    if (sensorDataList.getData().getSoilSensor() != null) {
                        if (sensorDataList.getData().getSoilSensor().size() > 0) {
                            for (int i=0; i<sensorDataList.getData().getSoilSensor().size(); i++) {
                                soilNames.add(sensorDataList.getData().getSoilSensor().get(i).getName());
                            }
                            if (soilNames.size() > 0) {
                                ivDb.setVisibility(View.VISIBLE);
                                cvDb.setVisibility(View.VISIBLE);
                                // soilIndex keeps the earlier choice across reloads, so the same
                                // soil sensor stays selected when the list comes back.
                                tvSoil.setText(soilNames.get(soilIndex));
                                linSoilParent.setVisibility(View.VISIBLE);
                            } else {
                                ivDb.setVisibility(View.GONE);
                                cvDb.setVisibility(View.GONE);
                                linSoilParent.setVisibility(View.GONE);
                            }
                            // soilDataList is the adapter's list and holds the rows of the
                            // selected soil sensor. soilSensorList keeps every soil sensor so that
                            // updateSoilValues can match live values to any of them.
                            soilDataList.clear();
                            soilSensorList.clear();
                            soilDataList.addAll(sensorDataList.getData().getSoilSensor().get(soilIndex).getDataList());
                            soilSensorList.addAll(sensorDataList.getData().getSoilSensor());
                            soilAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    public Comparator collator = Collator.getInstance(Locale.CHINA);
    public int sensorIndex = 0;

    // 图表显示的传感器类型：
    public List<GetHistoryData.DataBean.LineListBean> selectedLineBeans = new ArrayList<>();
    /**
     * Holds one PopBean per history line, by position. Its checked flag decides which lines become
     * chart datasets. After a full reload it holds the same bean objects as kindBeans. After the
     * unit popup it holds the beans that popup returned.
     */
    public List<PopBean> selectedKindBeans = new ArrayList<>();
    /**
     * One PopBean per kind, in the order of the history lines. applyHistoryData stores each line's
     * address keys and first value in these beans, and rebuildSensorGroups groups them by sensor
     * name.
     */
    public List<PopBean> kindBeans = new ArrayList<>();
    public boolean pickingStart = false;
    /**
     * Limits the initial HTTP loads to the first onResume.
     */
    public boolean loaded = false;
    /**
     * While a popup is open, incoming status messages are dropped so the values underneath do not
     * change.
     */
    public boolean popupOpen = false;

    /**
     * Index into pickerSensorKeys. It selects which classId-other-than-0-and-3 source the
     * current-value list shows.
     */
    public int chosenSensorIndex = 0;
    public List<String> pickerSensorNames = new ArrayList<>();
    /**
     * Keys are sensor name plus sensor id, so two sources with the same name still differ. For
     * example, name "A" with id 7 gives "A7".
     */
    public List<String> pickerSensorKeys = new ArrayList<>();

    /**
     * Index into fixedSensorKeys and fixedSensorNames. It selects which classId-0 source the
     * current-value list shows.
     */
    public int chosenFixedIndex = 0;
    public List<String> fixedSensorNames = new ArrayList<>();
    public List<String> fixedSensorKeys = new ArrayList<>();

    public DataTypePicker historyTypePopup;
    public List<GetSensorList.DataBean> sensorBeans = new ArrayList<>();

    /**
     * One decimal place, so 23.456 prints as "23.5" and 5 prints as "5.0".
     */
    public DecimalFormat format = new DecimalFormat("0.0");

    public List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> soilDataList = new ArrayList<>();
    public List<GetSensorDataList.DataBean.SoilSensorBean> soilSensorList = new ArrayList<>();
    /**
     * Rebuilds the chart, the history list and the kind groups from historyData. A null reply, a
     * null kind list or an empty kind list leaves everything as it was, including the visible
     * chart and lists.
     */
    public final void applyHistoryData(boolean onlySensorChanged) {
        if (historyData == null) {
            return;
        }
        // Kinds are matched to lines by position i throughout this method, so the reply's kind
        // list and line list are expected to be the same length and in the same order.
        if (historyData.getData().getKindList() != null && historyData.getData().getKindList().size() > 0) {

            selectedLineBeans.clear();
            timeLabels.clear();
            lineBeans.clear();
            lineBeans.addAll(historyData.getData().getLineList());

            // Removes the old datasets but keeps the same LineData object attached to the chart.
            lineData.clearValues();
            // When onlySensorChanged is true, this step is skipped and selectedKindBeans keeps the
            // checked flags the unit popup just set.
            if (!onlySensorChanged) {
                selectedKindBeans.clear();
                kindBeans.clear();
                String sensorName = "";
                if (historyData.getData().getKindList().size() > 0) {
                    sensorName = historyData.getData().getKindList().get(0).getSensorName();
                }
                for (GetHistoryData.DataBean.KindListBean kindBean : historyData.getData().getKindList()) {
                    PopBean bean = new PopBean();
                    bean.setName(kindBean.getKindName());
                    bean.setChecked(false);
                    // 默认选中指定传感器或第一个传感器的变量
                    if (kindBean.getSensorName().equals(getString(R.string.ds_swqxz)) | kindBean.getSensorName().equals(sensorName)) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                    }
                    bean.setSensorName(kindBean.getSensorName());
                    bean.setArea(kindBean.getArea());
                    bean.setKinId(kindBean.getKinId());
                    bean.setSerial(kindBean.getSerial());
                    bean.setTypeName(kindBean.getKindName());
                    bean.setTypeUnity(kindBean.getKindUnit());
                    selectedKindBeans.add(bean);
                    kindBeans.add(bean);
                }
            }
            DebugLog.log("bug调试:" + JsonUtil.toJson(kindBeans));
            List<GetHistoryData.DataBean.LineListBean> listBeans = historyData.getData().getLineList();
            // 获取每个折线的数据，并生成曲线数据集
            for (int i = 0; i < listBeans.size(); i++) {
                List<GetHistoryData.DataBean.LineListBean.PointListBean> pointListBeans = listBeans.get(i).getPointList();
                List<Entry> entries = new ArrayList<>();
                String label = "";
                // The label is "name(unit)", or the name alone when the unit is empty. The
                // wind-direction filter below tests this label.
                if (!listBeans.get(i).getTypeUnity().equals("")) {
                    label = listBeans.get(i).getTypeName() + "(" + listBeans.get(i).getTypeUnity() + ")";
                } else {
                    label = listBeans.get(i).getTypeName();
                }
                // The keys match the live message keys built in updateLiveLines and
                // updateNowValues. dvAddr is addr + sensorType + type and matches AD + TP + T.
                // deAddr leaves out type and matches AD + TP for battery and online state. For
                // example, addr 3, sensorType 12 and type 5 give "3125", which matches AD 3, TP 12
                // and T 5.
                String dvAddr = listBeans.get(i).getAddr() + listBeans.get(i).getSensorType() + listBeans.get(i).getType();
                String deAddr = listBeans.get(i).getAddr() + listBeans.get(i).getSensorType();
                if (kindBeans.size() > 0) {
                    kindBeans.get(i).setIp(dvAddr);
                    kindBeans.get(i).setvIp(deAddr);
                    // A kind's displayed value starts as the first point of its line, or -100 when
                    // the line has no points. Live messages overwrite it later.
                    if (pointListBeans.size() > 0) {
                        kindBeans.get(i).setValue(pointListBeans.get(0).getValue());
                    } else {
                        kindBeans.get(i).setValue(-100);
                    }
                }
                for (int j = 0; j < pointListBeans.size(); j++) {
                    if (i == 0) {
                        String date = DateUtils.formatParsedDate(pointListBeans.get(j).getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
                        timeLabels.add(date);
                    }
                    // x is the point's position j, which is the same index the axis formatter uses
                    // in timeLabels.
                    entries.add(new Entry(j, pointListBeans.get(j).getValue()));
                }
                // 过滤掉风向
                if (!label.contains(getString(R.string.ds_fx))) {
                    LineDataSet lineDataSet = new LineDataSet(entries, label);
                    lineDataSet.setDrawIcons(false);
                    styleLineDataSet(lineDataSet, LineDataSet.Mode.CUBIC_BEZIER, listBeans.get(i).getColor());
                    // Only checked kinds become datasets, and selectedLineBeans is appended in the
                    // same order. Dataset k therefore belongs to selectedLineBeans[k], which
                    // appendPoint relies on when it receives index i from updateLiveLines.
                    if (lineData != null && selectedKindBeans.get(i).isChecked()) {
                        selectedLineBeans.add(listBeans.get(i));
                        lineData.addDataSet(lineDataSet);
                    }
                }
            }
            // Runs after the kind beans carry their address keys, so the groups it builds can be
            // matched by updateNowValues.
            rebuildSensorGroups();
            // The replay animation runs only when the first dataset has more than 10 points.
            if (lineData.getDataSetCount() > 0 && lineData.getDataSetByIndex(0).getEntryCount() > 10) {
                lineChart.animateX(1500, EaseType.EASE_OUT);
            }
            lineData.notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();

            // Besides setting visibility, this also re-registers or unregisters EventBus for the
            // current tab and may fetch soil data again.
            updateViewVisibility();
        }
    }

    /**
     * Attaches to each data source a fresh list of the kind beans whose sensor name equals the
     * source's name. A kind whose name matches no source ends up in no group, and two sources with
     * the same name share the same kinds. It then rebuilds the two picker lists from classId.
     */
    public final void rebuildSensorGroups() {
        for (int i = 0; i < dataSourceCopy.size(); i++) {
            String currentSensorName = dataSourceCopy.get(i).getSensorName();
            List<PopBean> choseKindBeansList = new ArrayList<>();
            for (int j = 0; j < kindBeans.size(); j++) {
                if (kindBeans.get(j).getSensorName().equals(currentSensorName)) {
                    choseKindBeansList.add(kindBeans.get(j));
                }
            }
            dataSourceCopy.get(i).setPopBeanList(choseKindBeansList);
        }
        // 构建 可选 传感器名称
        pickerSensorNames.clear();
        pickerSensorKeys.clear();
        fixedSensorKeys.clear();
        fixedSensorNames.clear();
        for (int i = 0; i < dataSourceCopy.size(); i++) {
            // 0 here means the class is neither 0 nor 3. For example, classIds [0, 2, 3, 0] put
            // only the second source in the picker list, the first and fourth in the fixed list,
            // and the third in neither.
            int isFixedVIew = (dataSourceCopy.get(i).getClassId() != 0) & (dataSourceCopy.get(i).getClassId() != 3) ? 0 : 1;
            if (isFixedVIew == 0) {
                pickerSensorNames.add(dataSourceCopy.get(i).getSensorName());
                pickerSensorKeys.add(dataSourceCopy.get(i).getSensorName() + dataSourceCopy.get(i).getSensorId());
            }
            if (dataSourceCopy.get(i).getClassId() == 0) {
                fixedSensorNames.add(dataSourceCopy.get(i).getSensorName());
                fixedSensorKeys.add(dataSourceCopy.get(i).getSensorName() + dataSourceCopy.get(i).getSensorId());
            }
        }
        DebugLog.log("数据排查:" + JsonUtil.toJson(dataSourceCopy));
        nowHomeAdapter.notifyDataSetChanged();
    }

    /**
     * 设置图表的标记视图
     *
     * @param lineChart
     */
    public void setupMarker(LineChart lineChart) {
        // The marker shows the touched point's value on the chart.
        MarkerView mv = new SensorMarkerView(getContext(), lineChart);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.invalidate();
    }

    public String nowTime;
    public SoilAdapter soilAdapter;

    /**
     * Extends the chart with one live message. It runs only when at least one line is selected,
     * and it adds one time label per message before appending points.
     */
    public final void updateLiveLines(List<FISmartState.DataBean.SensorBean> sensorListBeanList) {
        if (sensorListBeanList == null) {
            return;
        }
        if (selectedLineBeans.size() > 0) {
            // 更新时间标签
            String xAxisTime = DateUtils.formatNow("dd HH:mm");
            timeLabels.add(xAxisTime);
            // 更新折线点
            for (int i = 0; i < selectedLineBeans.size(); i++) {//所有选中折线列表
                // Uses the same address keys as applyHistoryData: with type for data values,
                // without type for battery.
                String ipAddr = selectedLineBeans.get(i).getAddr() + selectedLineBeans.get(i).getSensorType() + selectedLineBeans.get(i).getType();
                String vAddr = selectedLineBeans.get(i).getAddr() + selectedLineBeans.get(i).getSensorType();
                String typeName = selectedLineBeans.get(i).getTypeName();
                for (FISmartState.DataBean.SensorBean liveLineBean : sensorListBeanList) {//返回的新数据列表
                    // The live key is AD followed by TP. Each DV entry then appends its T to match
                    // a line key. VOL and V arrive as text and are parsed with Float.parseFloat.
                    String liveIp = liveLineBean.getAD() + "" + liveLineBean.getTP();
                    float vol = VoltageUtil.toPercent(Float.parseFloat(liveLineBean.getVOL()));
                    for (FISmartState.DataBean.SensorBean.DVBean dvBeans : liveLineBean.getDV()) {
                        // A matching value is appended to dataset i. A line that matches more than
                        // one DV entry gets more than one point from the same message.
                        if (ipAddr.equals(liveIp + dvBeans.getT())) {
                            float newVal = Float.parseFloat(dvBeans.getV());
                            appendPoint(lineData, lineChart, newVal, i);
                        }
                    }
                    // 电量
                    if (liveIp.equals(vAddr) && typeName.equals(getString(R.string.ds_dl))) {
                        appendPoint(lineData, lineChart, vol, i);
                    }
                }
            }
        }
    }

    /**
     * Writes live values into the PopBeans grouped under dataSourceCopy, then refreshes the
     * adapter on screen. The first source without a PopBean list ends the method, so later sources
     * and the adapter refresh are skipped.
     */
    public final void updateNowValues(List<FISmartState.DataBean.SensorBean> sensorListBeanList) {
        if (sensorListBeanList == null) {
            DebugLog.log("sensorListBeanList数据源为空");
            return;
        }
        // 更新数值（列表视图/历史查询视图）
        for (int i = 0; i < dataSourceCopy.size(); i++) {
            List<PopBean> popBeanList = dataSourceCopy.get(i).getPopBeanList();
            if (popBeanList == null) {
                return;
            }
            for (int j = 0; j < popBeanList.size(); j++) {
                String ip = popBeanList.get(j).getIp();
                String vIp = popBeanList.get(j).getvIp();
                String typeName = popBeanList.get(j).getTypeName();
                for (FISmartState.DataBean.SensorBean sensorListBean : sensorListBeanList) {
                    String dIp = sensorListBean.getAD() + "" + sensorListBean.getTP();
                    float dVoltage = VoltageUtil.toPercent(Float.parseFloat(sensorListBean.getVOL()));
                    for (FISmartState.DataBean.SensorBean.DVBean dvBeans : sensorListBean.getDV()) {
                        // The key match is the same as in updateLiveLines: ip is AD + TP + T, and
                        // vIp is AD + TP.
                        if (ip.equals(dIp + dvBeans.getT())) {
                            float dVal = Float.parseFloat(dvBeans.getV());
                            popBeanList.get(j).setValue(dVal);
                        }
                    }
                    // 电量
                    if (dIp.equals(vIp) && typeName.equals(getString(R.string.ds_dl))) {
                        popBeanList.get(j).setValue(dVoltage);
                        DebugLog.log("电量:" + dVoltage);
                    }
                    // 在线离线 标签
                    if (dIp.equals(vIp)) {
                        if (sensorListBean.isOL()) {
                            dataSourceCopy.get(i).setOnLine(1);
                        } else {
                            dataSourceCopy.get(i).setOnLine(0);
                        }
                    }
                }
            }
            dataSourceCopy.get(i).setPopBeanList(popBeanList);
        }
        // Only the visible adapter is refreshed. Both adapters read dataSourceCopy, so the other
        // picks up the new values on its next bind.
        if (viewMode == 1) {
            nowHomeAdapter.notifyDataSetChanged();
        }
        if (viewMode == 2) {
            sensorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wind-direction types show a compass name for the value. Types containing the ds_yx string
     * show ds_w for 0 and ds_y for any other value. Every other type shows one decimal and the
     * unit, so 23.456 with "%" shows "23.5%".
     */
    public final void formatValueText(TextView textView, String typeName, float value, String typeUnity) {
        if (typeName.contains(getString(R.string.ds_fx))) {
            textView.setText(CompassDirections.getInstance(getContext()).getDirectionName(value));
        } else if (typeName.contains(getString(R.string.ds_yx))) {
            if (value == 0) {
                textView.setText(R.string.ds_w);
            } else {
                textView.setText(R.string.ds_y);
            }
        } else {
            textView.setText(format.format(value) + typeUnity);
        }
    }

    /**
     * Updates voltage percent and online state on sensorBeans by matching addr + sensorTypeId
     * against AD + TP. Unmatched sensors keep their previous values.
     */
    public final void updateSensorVoltages(List<DeviceState.SensorListBean> sensor) {
        if (sensor == null) {
            return;
        }
        for (int i = 0; i < sensorBeans.size(); i++) {
            String sAddr = sensorBeans.get(i).getAddr() + sensorBeans.get(i).getSensorTypeId();
            for (int j = 0; j < sensor.size(); j++) {
                String liveAddr = sensor.get(j).getAD() + "" + sensor.get(j).getTP();
                if (sAddr.equals(liveAddr)) {
                    double addVolt = sensor.get(j).getVOL();
                    sensorBeans.get(i).setVoltage(VoltageUtil.toPercent((float) addVolt));
                    int online = sensor.get(j).isOL() ? 1 : 0;
                    sensorBeans.get(i).setOnline(online);
                }
            }
        }

        sensorAdapter.notifyDataSetChanged();
    }

    /**
     * Copies live values into the soil sensors' data items. A sensor is matched on addr +
     * sensorTypeId = AD + TP, and an item is matched on typeId = T. Afterwards the displayed rows
     * are rebuilt from the selected soil sensor.
     */
    public final void updateSoilValues(List<FISmartState.DataBean.SensorBean> sensor) {
        if (sensor == null) {
            return;
        }
        for (int i = 0; i < soilSensorList.size(); i++) {
            String sAddr = soilSensorList.get(i).getAddr() + soilSensorList.get(i).getSensorTypeId();
            for (int j = 0; j < sensor.size(); j++) {
                String liveAddr = sensor.get(j).getAD() + "" + sensor.get(j).getTP();
                if (sAddr.equals(liveAddr)) {
                    List<FISmartState.DataBean.SensorBean.DVBean> dvBeanList = sensor.get(j).getDV();
                    for (int k=0; k<soilSensorList.get(i).getDataList().size(); k++) {
                        List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX> dataItems = soilSensorList.get(i).getDataList().get(k).getDataItem();
                        for (int l = 0; l<dataItems.size(); l++) {
                            int localNo = dataItems.get(l).getTypeId();
                            for (int m=0; m<dvBeanList.size(); m++) {
                                if (localNo == dvBeanList.get(m).getT()) {
                                    // The value passes through NumberFormatter.format as text and
                                    // is parsed back, so the stored double keeps only the
                                    // precision that text carries.
                                    double dataVal = Double.parseDouble(NumberFormatter.format(Float.parseFloat(dvBeanList.get(m).getV())));
                                    soilSensorList.get(i).getDataList().get(k).getDataItem().get(l).setDataValue(dataVal);
                                }
                            }
                        }
                    }
                }
            }
        }
        soilDataList.clear();
        // With no soil sensors, or with none of them having rows, the soil list is left empty.
        if (soilSensorList.size() > 0) {
            if (soilSensorList.get(soilIndex).getDataList().size() > 0) {
                soilDataList.addAll(soilSensorList.get(soilIndex).getDataList());
            }
        }
        soilAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer restarts itself, so it must be cancelled here or its callbacks keep sending
        // requests.
        refreshTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        // Clears the chart's data and child views before the base class tears down the view
        // hierarchy.
        lineChart.clear();
        lineChart.removeAllViewsInLayout();
        lineChart.removeAllViews();
        super.onDestroyView();
    }

    /**
     * Handles MQTT payloads relayed on the "ServiceToActivity" tag. Only code 305 events are read,
     * and their data is a QmttBean holding the raw JSON.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) {
            String json = ((QmttBean) event.getData()).getJson();
            try {
                // The JSON is read twice: org.json first checks MsgType cheaply, then Gson maps
                // the whole status reply. A missing MsgType throws JSONException, which is caught
                // below.
                String msgType = new JSONObject(json).getString("MsgType");
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    // 弹窗打开时不刷新
                    if (popupOpen) {
                        return;
                    }
                    DebugLog.log("刷新数据:" + json);
                    List<FISmartState.DataBean.SensorBean> sensor = GsonHolder.getGson().fromJson(json, FISmartState.class)
                            .getData().getSensor();
                    if (sensor == null) {
                        return;
                    }
                    // Chart mode extends the plotted lines. List mode refreshes the current
                    // values, and in tab 0 also the soil rows. The status view refreshes the same
                    // grouped values that the status adapter shows.
                    if (viewMode == 0) {
                        updateLiveLines(sensor);
                    } else if (viewMode == 1) {
                        updateNowValues(sensor);
                        if (tabMode == 0) {
                            updateSoilValues(sensor);
                        }
                    } else if (viewMode == 2) {
                        updateNowValues(sensor);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        // Cancelling here stops the polling loop while the fragment is not visible. onResume
        // starts it again.
        refreshTimer.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume loads data. requestDataSources then chains into reloadHistory.
        if (!loaded) {
            requestDataSources();
            requestSensorList();
            loaded = true;
        }
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.deviceStatusPath());
        // Only devices reporting version 30 or higher get the immediate status request and the
        // six-second loop from here.
        if (MyApplication.deviceVersion >= 30.0) {
            sendStatusRequest();
            refreshTimer.start();
        }
    }

    /**
     * Dispatches clicks by view id. The lin_area id is bound but does nothing.
     */
    @OnClick({2924, 2817, 3067, 2883, 3955, 2568, 3041, 2862, 3062})
    public void onViewClicked(View view) {
        int id = view.getId();
        // mode starts at 1, so the chart icon toggles the view: chart (0) goes to list (1), and
        // any other view goes to chart. lastViewMode is updated too, so later tab changes keep the
        // choice.
        int mode = 1;
        if (id == R.id.lin_history) {
            historyTypePopup.setSelection(tabMode);
            popupOpen = true;
        } else if (id == R.id.lin_custom) {
            unitPopup.showAtBottom(view, selectedKindBeans, dataSourceList);
            popupOpen = true;
        } else if (id != R.id.lin_area) {
            if (id == R.id.lin_sensor) {
                if (sensorBeans.size() > 0) {
                    sensorListPopup.setItems(sensorNames);
                    sensorListPopup.showSelected(sensorIndex);
                }
            } else if (id == R.id.lin_startTime) {
                // Tells the shared time picker to write into the start field. The end field sets
                // it to false.
                pickingStart = true;
                Date date = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
                timePicker.showWithDate(date);
            } else if (id == R.id.lin_endTime) {
                pickingStart = false;
                Date date = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
                timePicker.showWithDate(date);
            } else if (id == R.id.tv_search) {
                reloadHistory();
            } else if (id == R.id.iv_chart) {
                // 在图形与列表之间切换
                if (viewMode != 0) {
                    mode = 0;
                }
                viewMode = mode;
                lastViewMode = mode;
                updateViewVisibility();
                updateSelectedSensor();
            } else if (id == R.id.lin_soil) {
                if (soilNames.size() < 0) {
                    return;
                }
                // A soil choice reads rows from sensorDataList, the last soil reply, rather than
                // from soilSensorList, which holds the live-updated copies.
                ChoicePickerPopup.create(getContext(), soilNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int index) {
                        soilIndex = index;
                        tvSoil.setText(soilNames.get(soilIndex));
                        soilDataList.clear();
                        soilDataList.addAll(sensorDataList.getData().getSoilSensor().get(soilIndex).getDataList());
                        soilAdapter.notifyDataSetChanged();
                    }
                }).showSelected(soilIndex);
            }
        }
    }

    /**
     * One row per history line. Each row starts collapsed, and tapping it expands a nested list of
     * that line's points.
     */
    public class HomeAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean> {

        public HomeAdapter(Context context, List<GetHistoryData.DataBean.LineListBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetHistoryData.DataBean.LineListBean> listBeans) {
            // Rows are never recycled, so each keeps its own nested adapter and open or closed
            // state. Every bind still resets the row to collapsed.
            holder.setIsRecyclable(false);
            GetHistoryData.DataBean.LineListBean bean = listBeans.get(position);
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tvValue = (TextView) holder.getView(R.id.tv_value);
            ImageView ivRight = (ImageView) holder.getView(R.id.iv_right);

            String namePrefix = bean.getTypeName();
            holder.setText(R.id.tv_name, namePrefix);
            String displayName = bean.getTypeName();
            formatValueText((TextView) holder.getView(R.id.tv_value), displayName, bean.getValue(), bean.getTypeUnity());

            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView_child);

            // The formatted value written above is hidden here. Only the name and the arrow show
            // until the row is expanded.
            tvValue.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);

            linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 控制子列表的显示与隐藏
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            });

            LinearLayoutManager ll = new LinearLayoutManager(DSHistoryChartFragment.this.getContext());
            ChildAdapter childAdapter = new ChildAdapter(DSHistoryChartFragment.this.getContext(), listBeans.get(position).getPointList(), bean.getTypeName(), bean.getTypeUnity());
            recyclerView.setLayoutManager(ll);
            recyclerView.setAdapter(childAdapter);
        }
    }

    /**
     * Lists the points of one history line, formatting each value with the line's type name and
     * unit.
     */
    public class ChildAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean.PointListBean> {

        public String typeName = "";
        public String typeUnity = "";

        public ChildAdapter(Context context, List<GetHistoryData.DataBean.LineListBean.PointListBean> datas, String typeName, String typeUnity) {
            super(context, datas);
            this.typeName = typeName;
            this.typeUnity = typeUnity;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_child_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetHistoryData.DataBean.LineListBean.PointListBean> listBeans) {
            holder.setIsRecyclable(false);

            GetHistoryData.DataBean.LineListBean.PointListBean bean = listBeans.get(position);

            // The formatted value goes into the view with id tv_time, and the time text goes into
            // tv_value.
            formatValueText((TextView) holder.getView(R.id.tv_time), typeName, bean.getValue(), typeUnity);

            // Server times in "yyyy-MM-dd HH:mm:ss" are shortened to day and time. For example,
            // 08:30:15 on the 5th becomes "05 08:30".
            String parseDateTime = DateUtils.formatParsedDate(bean.getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
            holder.setText(R.id.tv_value, parseDateTime);
        }
    }

    /**
     * One row per data source in the status tab. It shows an online icon and the source's kinds in
     * a three-column grid.
     */
    public class SensorZyggAdapter extends BaseAdapter<GetDataSourceType.DataBean> {

        public SensorZyggAdapter(Context context, List<GetDataSourceType.DataBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_zygg;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDataSourceType.DataBean> listBeans) {
            RecyclerView sensorChildRV = (RecyclerView) holder.getView(R.id.sensorChildRV);
            ImageView ivOnline = (ImageView) holder.getView(R.id.iv_line);
            // An onLine of 0 shows the offline icon, and any other value shows the online icon.
            if (listBeans.get(position).getOnLine() == 0) {
                ivOnline.setImageResource(R.mipmap.ic_offline);
            } else {
                ivOnline.setImageResource(R.mipmap.ic_online);
            }
            holder.setText(R.id.tv_name, listBeans.get(position).getSensorName());
            List<PopBean> sensorStatusBeanList = listBeans.get(position).getPopBeanList();

            GridLayoutManager layoutManager = new GridLayoutManager(DSHistoryChartFragment.this.getContext(), 3);
            SensorChildAdapter childAdapter = new SensorChildAdapter(DSHistoryChartFragment.this.getContext(), sensorStatusBeanList);
            sensorChildRV.setLayoutManager(layoutManager);
            sensorChildRV.setAdapter(childAdapter);
        }
    }

    /**
     * Shows "type:value" for one kind. Direction and ds_yx types are handled as in
     * formatValueText. Other numbers print the float unrounded, so 23.456 with "%" shows
     * "23.456%".
     */
    public class SensorChildAdapter extends BaseAdapter<PopBean> {

        public SensorChildAdapter(Context context, List<PopBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PopBean> listBeans) {
            PopBean bean = listBeans.get(position);
            float value = bean.getValue();
            String realValueText = "";
            if (bean.getTypeName().contains(getString(R.string.ds_fx))) {
                realValueText = CompassDirections.getInstance(DSHistoryChartFragment.this.getContext()).getDirectionName(value);
            } else if (bean.getTypeName().contains(getString(R.string.ds_yx))) {
                if (value == 0) {
                    realValueText = getString(R.string.ds_w);
                } else {
                    realValueText = getString(R.string.ds_y);
                }
            } else {
                realValueText = value + bean.getTypeUnity();
            }
            String showText = bean.getTypeName() + ":" + realValueText;
            holder.setText(R.id.tvA, showText);
        }
    }

    /**
     * Binds every data source, but each group shows only one row at a time. In the picker group,
     * the visible row's name + id equals pickerSensorKeys[chosenSensorIndex]. In the fixed group,
     * it equals fixedSensorKeys[chosenFixedIndex]. Class 3 rows are always hidden.
     */
    public class NowHomeAdapter extends BaseAdapter<GetDataSourceType.DataBean> {

        public NowHomeAdapter(Context context, List<GetDataSourceType.DataBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDataSourceType.DataBean> sourceTypes) {
            holder.setIsRecyclable(false);

            GetDataSourceType.DataBean bean = sourceTypes.get(position);
            List<PopBean> doubleSeriesList = bean.getPopBeanList();

            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            LinearLayout linChoseChanged = (LinearLayout) holder.getView(R.id.lin_choseType);
            LinearLayout linTitle = (LinearLayout) holder.getView(R.id.lin_title);
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);

            TextView tvChose = (TextView) holder.getView(R.id.tv_chose);
            TextView tvArea = (TextView) holder.getView(R.id.tv_area);
            TextView tv1_1 = (TextView) holder.getView(R.id.tv1_1);
            TextView tv1_2 = (TextView) holder.getView(R.id.tv1_2);
            TextView tv2_1 = (TextView) holder.getView(R.id.tv2_1);
            TextView tv2_2 = (TextView) holder.getView(R.id.tv2_2);
            TextView tv3_1 = (TextView) holder.getView(R.id.tv3_1);
            TextView tv3_2 = (TextView) holder.getView(R.id.tv3_2);

            tvArea.setText(R.string.ds_qt);
            linParent.setVisibility(View.VISIBLE);
            linChoseChanged.setVisibility(View.VISIBLE);
            linTitle.setVisibility(View.GONE);

            // true means the class is neither 0 nor 3, which is the group whose choices come from
            // pickerSensorNames.
            boolean isFixedView = (bean.getClassId() != 0) & (bean.getClassId() != 3);
            // 非固定视图
            if (isFixedView) {
                // With an empty picker list, the row stays visible. With keys ["A7", "B9"] and
                // index 1, only the row for name B with id 9 stays visible.
                if (pickerSensorNames.size() > 0) {
                    String choseSensorName = pickerSensorKeys.get(chosenSensorIndex);
                    tvChose.setText(bean.getSensorName());
                    if (!choseSensorName.equals(bean.getSensorName() + bean.getSensorId())) {
                        linParent.setVisibility(View.GONE);
                    }
                }
                linChoseChanged.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChoicePickerPopup.create(DSHistoryChartFragment.this.getContext(), pickerSensorNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int index) {
                                chosenSensorIndex = index;
                                // Changing the choice re-binds every row, so the previously
                                // visible source hides and the chosen one appears.
                                nowHomeAdapter.notifyDataSetChanged();
                            }
                        }).showSelected(chosenSensorIndex);
                    }
                });
            }
            if (bean.getClassId() == 3) {
                linParent.setVisibility(View.GONE);
            }

            // 固定视图
            if (bean.getClassId() == 0 && fixedSensorNames.size() > 0) {
                String choseFixedSensorName = fixedSensorNames.get(chosenFixedIndex);
                if (fixedSensorNames.size() > 1) {
                    linChoseChanged.setVisibility(View.VISIBLE);
                } else {
                    linChoseChanged.setVisibility(View.GONE);
                }
                tvChose.setText(choseFixedSensorName);
                if (!fixedSensorKeys.get(chosenFixedIndex).equals(bean.getSensorName() + bean.getSensorId())) {
                    linParent.setVisibility(View.GONE);
                } else {
                    linParent.setVisibility(View.VISIBLE);
                }

                tvArea.setText(bean.getSensorName());
                linTitle.setVisibility(View.VISIBLE);
                if (doubleSeriesList != null && doubleSeriesList.size() >= 1) {
                    PopBean popBean_1 = doubleSeriesList.get(0);
                    // The header value prints the float with its default text form, so 21.5 with
                    // "°C" shows "21.5°C".
                    tv1_1.setText(popBean_1.getValue() + popBean_1.getTypeUnity());
                    tv1_2.setText(popBean_1.getTypeName());
                }
                if (doubleSeriesList != null && doubleSeriesList.size() >= 2) {
                    PopBean popBean_2 = doubleSeriesList.get(1);
                    tv2_1.setText(popBean_2.getValue() + popBean_2.getTypeUnity());
                    tv2_2.setText(popBean_2.getTypeName());
                }
                if (doubleSeriesList != null && doubleSeriesList.size() >= 3) {
                    PopBean popBean_3 = doubleSeriesList.get(2);
                    tv3_1.setText(popBean_3.getValue() + popBean_3.getTypeUnity());
                    tv3_2.setText(popBean_3.getTypeName());
                }
                linChoseChanged.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChoicePickerPopup.create(DSHistoryChartFragment.this.getContext(), fixedSensorNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int index) {
                                chosenFixedIndex = index;
                                nowHomeAdapter.notifyDataSetChanged();
                            }
                        }).showSelected(chosenFixedIndex);
                    }
                });
            }

            LinearLayoutManager ll = new LinearLayoutManager(DSHistoryChartFragment.this.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // Each row's nested list is built over the same PopBean list that updateNowValues
            // writes into.
            NowChildAdapter childAdapter = new NowChildAdapter(DSHistoryChartFragment.this.getContext(), doubleSeriesList, bean.getClassId());
            recyclerView.setLayoutManager(ll);
            recyclerView.setAdapter(childAdapter);
        }
    }

    /**
     * Lists the kinds of one data source. For class 0 sources, positions 0 to 2 are hidden because
     * the parent row's header already shows them.
     */
    public class NowChildAdapter extends BaseAdapter<PopBean> {

        public int classId = 0;

        public NowChildAdapter(Context context, List<PopBean> datas, int classId) {
            super(context, datas);
            this.classId = classId;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PopBean> listBeans) {
            holder.setIsRecyclable(false);

            PopBean bean = listBeans.get(position);
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            if (classId == 0) {
                holder.setText(R.id.tv_name, bean.getTypeName());
                if (position < 3) {
                    linParent.setVisibility(View.GONE);
                }
            } else {
                holder.setText(R.id.tv_name, bean.getTypeName() + bean.getSerial());
                holder.setText(R.id.tv_name, bean.getTypeName());
            }

            String typeName = bean.getTypeName();
            float value = bean.getValue();
            // Battery values are cut to a whole percent, so 87.9 shows "87%". Other types go
            // through formatValueText.
            if (typeName.equals(getString(R.string.ds_dl))) {
                int electricity = (int) bean.getValue();
                holder.setText(R.id.tv_value, electricity + "%");
            } else {
                formatValueText((TextView) holder.getView(R.id.tv_value), typeName, value, bean.getTypeUnity());
            }

        }


    }

}

/*
 * Android fragment that shows one device's sensor readings in three data modes (real-time,
 * history, sensor status), each as a line chart or as lists. On first resume it loads the area
 * list and the sensor list. Once the areas arrive, it loads history. Every history response goes
 * through renderHistory, which fills the row list, the chart data sets, the per-kind selection
 * items and the per-area real-time items. While the fragment is registered on the event bus,
 * device status messages update the chart, the real-time values or the sensor status, depending on
 * viewType. The fields mode, viewType, savedMode and suppressUpdates are shared by the popup
 * callbacks, the click handler and the message handler, and decide which views are visible and
 * which data is reloaded.
 */
package com.dorbevia.device.fragment.hk;

import com.base.ui.view.charting.animation.EaseType;
import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;
import com.base.ui.view.charting.formatter.ValueFormatter;
import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.AreaInfoBean;
import com.dorbevia.device.bean.GetHistoryData;
import com.dorbevia.device.bean.GetHistoryData.DataBean.LineListBean;
import com.dorbevia.device.bean.GetSensorList;
import com.dorbevia.device.bean.PopBean;
import com.dorbevia.device.bean.controlsf.GetSensorDataList;
import com.dorbevia.device.pop.ChoseUnitPopup;
import com.dorbevia.device.view.mark.SensorMarkerView;

import app.compass.CompassDirections;

import event2.ApiResult;

import gson.GsonHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import debug.DebugLog;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths12;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import picker.OptionPickerPopup;
import picker.SimpleTimePicker;

import app.popup4.DataTypePicker;

import app.util2.DateUtils;

import voltage.VoltageUtil;

/**
 * 历史图表Fragment
 * 显示设备曲线图和传感器数据表格
 */
public class HistoryChartFragment extends BaseQmttFragment {

    /**
     * Toggles between chart (viewType 0) and list (viewType 1); refreshViewMode swaps its icon and
     * hides it in sensor-status view.
     */
    @BindView(R2.id.iv_chart)
    ImageView ivChart;

    @BindView(R2.id.lin_history)
    LinearLayout linHistory;

    @BindView(R2.id.tv_history)
    TextView tvHistory;

    @BindView(R2.id.lin_area)
    LinearLayout linArea;

    @BindView(R2.id.tv_area)
    TextView tvArea;

    @BindView(R2.id.lin_startTime)
    LinearLayout linStartTime;

    @BindView(R2.id.lin_endTime)
    LinearLayout linEndTime;

    @BindView(R2.id.tv_startTime)
    TextView tvStartTime;

    @BindView(R2.id.tv_endTime)
    TextView tvEndTime;

    @BindView(R2.id.lin_search)
    LinearLayout linSearch;

    @BindView(R2.id.tv_search)
    TextView tvSearch;

    @BindView(R2.id.lin_sensor)
    LinearLayout linSensor;

    @BindView(R2.id.tv_sensor_name)
    TextView tvSensorName;

    @BindView(R2.id.lin_list)
    LinearLayout linList;

    @BindView(R2.id.lin_list_now)
    LinearLayout linListNow;

    @BindView(R2.id.lin_list_sensor)
    LinearLayout linListSensor;

    @BindView(R2.id.lin_chart)
    LinearLayout linChart;

    @BindView(R2.id.lin_empty)
    LinearLayout linEmpty;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.recyclerView_now)
    RecyclerView recyclerViewNow;

    @BindView(R2.id.recyclerView_sensor)
    RecyclerView recyclerViewSensor;

    @BindView(R2.id.scroll)
    ScrollView scroll;

    @BindView(R2.id.lin_content)
    LinearLayout linContent;


    private LineChart chart;
    private YAxis rightAxis;
    private YAxis leftAxis;
    private XAxis xAxis;
    private Legend legend;
    private LineData chartData;
    /**
     * Labels indexed by chart x value. renderHistory fills them from the first line's point times.
     * Each real-time status message appends one more label.
     */
    List<String> xLabels = new ArrayList<>();                       //x轴标签
    /**
     * Guards onResume so the area and sensor lists are requested only on the first resume.
     */
    private boolean loaded = false;

    private int counter = 0;
    private String dayStartTime;  //当天开始时间
    private String currentTime;        //当前时间，作为结束时间
    List<String> labelList = new ArrayList<>();

    private SimpleTimePicker timePicker;
    private DataTypePicker typePopup;
    private OptionPickerPopup sensorPopup;      //单选的选择弹窗，选择传感器
    private OptionPickerPopup optionPopup;

    /**
     * Set by the start/end clicks just before the time picker opens; the picker callback uses it
     * to decide which text view gets the chosen time.
     */
    private boolean pickingStart = false;  //目前是否选择的开始时间

    /**
     * Initialised in initRecyclerViews to exactly one day before the moment the views are set up.
     */
    private String startTime;  //开始时间

    /**
     * viewType to return to when leaving sensor-status mode; also overwritten each time the
     * chart/list toggle is pressed.
     */
    private int savedMode = 1;        //切换到传感器状态前保存的显示方式


    private ChoseUnitPopup unitPopup;


    private HomeAdapter homeAdapter;
    private SensorAdapter sensorAdapter;

    private NowHomeAdapter nowAdapter;

    /**
     * Area beans as received; handed to the unit popup so it can group kinds by area.
     */
    List<AreaInfoBean.DataBean> areaList = new ArrayList<>();
    private AreaInfoBean areaInfo;
    /**
     * Per-area beans whose PopBean lists are rebuilt by updateAreaPopItems and whose values
     * real-time messages overwrite; backs the real-time list adapter.
     */
    private List<AreaInfoBean.DataBean> areaCopyList = new ArrayList<>();  //区域副本，用于实时数据显示


    // 传感器名字列表
    List<String> sensorNames = new ArrayList<>();
    /**
     * One PopBean per kind of the current history response; the checked flag of entry i decides
     * whether line i is drawn on the chart.
     */
    List<PopBean> unitItems = new ArrayList<>();     //单位列表
    /**
     * Built together with unitItems from the same PopBean objects; carries each line's match key
     * and latest value for the real-time list.
     */
    List<PopBean> popItems = new ArrayList<>();     //实时数据显示项

    /**
     * Sent as the sensorId request parameter; reloadForMode resets it to 0 unless list-history
     * view picks the first sensor.
     */
    private int sensorId = 0;

    private int mode = 0; //0实时数据 1历史数据 2传感器状态


    private int viewType = 1;   //0图表 1列表 2传感器状态
    private int spare = 0;
    private LinearLayoutManager historyManager;
    private LinearLayoutManager lockedManager;
    private LinearLayoutManager nowManager;
    private LinearLayoutManager sensorManager;
    /**
     * Index into sensors of the sensor currently picked; the picker reloads only when a different
     * index is chosen.
     */
    private int selectedIndex = 0;


    /**
     * One decimal place, e.g. 23.46 is formatted as "23.5".
     */
    private DecimalFormat df = new DecimalFormat("0.0"); //设置格式，只保留小数点后一位


    //历史记录
    GetHistoryData historyData;
    /**
     * Backing list of HomeAdapter; cleared and refilled from each rendered history response.
     */
    private List<LineListBean> lineList = new ArrayList<>();

    /**
     * Backing list of SensorAdapter; real-time status messages change the voltage and online
     * fields of its items in place.
     */
    List<GetSensorList.DataBean> sensors = new ArrayList<>();

    private GetSensorDataList sensorData;
    private List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> sensorDataList = new ArrayList<>();

    /**
     * Lines currently drawn, added in the same step as their data set, so entry i here is data set
     * i in chartData; appendPoint relies on that to route live values.
     */
    private List<LineListBean> selectedLines = new ArrayList<>();  //图表中显示的曲线

    /**
     * Called on every refreshViewMode, so registration follows the current mode.
     */
    private void registerEventBus(boolean register) {
        if (register) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * In real-time mode both start and end are today's "00:00" from dayStartTime. Otherwise the
     * start and end text views are used. A successful response re-renders with isCustom false,
     * which resets the selected kinds to the default area.
     */
    private void loadHistoryData() {
        //加载历史数据
        String startTime2;
        if (mode == 0) {
            startTime2 = dayStartTime;
        } else {
            startTime2 = tvStartTime.getText().toString().trim();
        }
        String endTime2 = tvEndTime.getText().toString().trim();


        if (mode == 0) {
            endTime2 = startTime2;
        }

        OkGo.<GetHistoryData>get(MyApplication.appHelper.historyDataAllUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("deviceId", MyApplication.deviceId)
                .params("sensorId", sensorId)
                .params("startTime", startTime2)
                .params("endTime", endTime2)
                .params("AuthCode", MyApplication.authCode)
                .execute(new DialogJsonCallback<GetHistoryData>(getContext()) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<GetHistoryData> response) {
                        //刷新
                        historyData = response.body();
                        // Only successful responses replace what is drawn; historyData itself is
                        // replaced even when the request failed.
                        if (historyData.isSuccess()) {
                            renderHistory(false);
                        }
                    }
                });
    }


    /**
     * 加载传感器列表
     */
    private void loadSensorList() {


        OkGo.<GetSensorList>get(MyApplication.appHelper.sensorListUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetSensorList>(getContext()) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<GetSensorList> response) {
                        // Replaces both the sensor beans and the picker names in one pass, keeping
                        // sensorNames index-aligned with sensors.
                        GetSensorList body = response.body();

                        sensors.clear();
                        sensorNames.clear();
                        sensors.addAll(body.getData());
                        sensorAdapter.notifyDataSetChanged();

                        for (GetSensorList.DataBean sensor : sensors) {
                            sensorNames.add(sensor.getName());
                        }


                        // With sensors present, the picker bar is INVISIBLE, so it keeps its
                        // space, and the content shows. With none, the bar and content are removed
                        // and the empty view is shown.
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


    /**
     * Must run before any history render or live append, because it creates chartData and attaches
     * it to the chart; onCreateView calls it after the popups are built.
     */
    public void initChart(View view) {
        chart = view.findViewById(R.id.chart);
        chart.getDescription().setText("");

        xAxis = chart.getXAxis();
        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();
        legend = chart.getLegend();


        chartData = new LineData();
        chart.setData(chartData);

        // 配置图表样式
        configureChart(chart);

        // 配置坐标轴样式
        configureAxes(chart, xAxis, leftAxis, rightAxis);

        styleLegend(legend);

        setupMarker(chart);

    }


    /**
     * 配置图表样式 网格背景 启用触摸 拖拽缩放
     */
    public void configureChart(LineChart chart) {
        // 不绘制网格背景
        chart.setDrawGridBackground(false);

        // 启用拖拽，只允许X方向缩放
        chart.setDragEnabled(true);
        // Only horizontal zoom, so time can be stretched while the value range stays fixed.
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);

        // 惯性滚动
        chart.setDragDecelerationEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.99f);
        chart.setPinchZoom(false);

        chart.setDoubleTapToZoomEnabled(false);

        chart.setTouchEnabled(true);

        chart.animateX(1500);
    }


    /**
     * 配置坐标轴样式
     */
    public void configureAxes(LineChart chart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        // X轴配置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Maps an x value to its time label by truncating to int. With 10 labels, x 3.0 shows
        // xLabels[3], and x 12.0 falls outside and is shown as the text "12.0".
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                int mValue = (int) value;
                if (mValue < xLabels.size() && mValue >= 0) {
                    return xLabels.get(mValue);
                } else {
                    return value + "";
                }
            }
        });

        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        // Dashes of 10 drawn and 10 blank, with no phase offset.
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        // 右侧Y轴配置
        rightAxis.setEnabled(false);

        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);


    }


    /**
     * 设置图例
     */
    private void styleLegend(Legend legend) {
        //圆形
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(8f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);  //横向排列
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setEnabled(true);


    }


    /**
     * 设置消息框
     */
    public void setupMarker(LineChart chart) {
        // Marker shown when a point is highlighted; it is given the chart so it can position
        // itself within it.
        MarkerView marker = new SensorMarkerView(getContext(), chart);
        marker.setChartView(chart);
        chart.setMarker(marker);
        chart.invalidate(); // 刷新图表
    }

    /**
     * Handles only code 305 messages whose MsgType is "statusTopic". A missing MsgType raises
     * JSONException, which is caught and printed. Messages are dropped while suppressUpdates is
     * set by an open popup. The rest go to the chart, real-time list or sensor-status updater
     * according to viewType.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) {//从MqttService过来的消息
            String json = ((QmttBean) event.getData()).getJson();


            try {
                JSONObject jsonObject = new JSONObject(json);

                if (jsonObject.getString("MsgType").equals("statusTopic")) {

                    if (suppressUpdates) {
                        return;
                    }


                    // The same JSON text is parsed a second time with Gson into the typed state
                    // bean.
                    DeviceState mqttBean = GsonHolder.getGson().fromJson(json, DeviceState.class);
                    List<DeviceState.SensorListBean> sensorList = mqttBean.getSensorList();


                    if (viewType == 0) {  //图表

                        updateRealtimeChart(sensorList);

                    } else if (viewType == 1) {   //列表

                        updateNowValues(sensorList);

                    } else if (viewType == 2) {   //传感器状态
                        updateSensorStatus(sensorList);
                    }


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Adds one time label per message, then for each drawn line i appends every matching reading
     * to data set i. Matching compares the line's addr + sensorType + type text with the reading's
     * AD + TP + T. For example addr 3, sensorType 12, type 1 gives "3121", matching AD 3, TP 12, T
     * 1.
     */
    private void updateRealtimeChart(List<DeviceState.SensorListBean> sensorList) {
        if (sensorList == null) {
            return;
        }

        if (selectedLines.size() > 0) {
            String xLabel = DateUtils.formatNow("dd HH:mm");
            xLabels.add(xLabel);

            for (int i = 0; i < selectedLines.size(); i++) {
                LineListBean data = selectedLines.get(i);

                String dataIp = data.getAddr() + data.getSensorType() + data.getType();


                for (DeviceState.SensorListBean sensor : sensorList) {
                    // The empty string in the middle makes + join AD and TP as text rather than
                    // add them if they are numbers.
                    String sensorIp = sensor.getAD() + "" + sensor.getTP();

                    for (DeviceState.SensorListBean.DVBean dv : sensor.getDV()) {
                        String typeText = dv.getT() + "";

                        if ((sensorIp + typeText).equals(dataIp)) {
                            float y = (float) dv.getV();

                            appendPoint(chartData, chart, y, i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Overwrites the value of every PopBean in each area whose key, set in renderHistory, equals
     * the reading's AD + TP + T text. These PopBeans are the same objects held in popItems, so
     * those change too. The list adapter is refreshed once at the end.
     */
    private void updateNowValues(List<DeviceState.SensorListBean> sensorList) {


        for (int i = 0; i < areaCopyList.size(); i++) {
            List<PopBean> popList = areaCopyList.get(i).getPopBeanList();
            for (int j = 0; j < popList.size(); j++) {
                PopBean po = popList.get(j);
                String ip = po.getIp();

                for (DeviceState.SensorListBean sensor : sensorList) {
                    String sensorIp = sensor.getAD() + "" + sensor.getTP();

                    for (DeviceState.SensorListBean.DVBean dv : sensor.getDV()) {
                        String typeText = dv.getT() + "";

                        if (ip.equals(sensorIp + typeText)) {
                            float y = (float) dv.getV();

                            popList.get(j).setValue(y);
                        }


                    }
                }
            }

            areaCopyList.get(i).setPopBeanList(popList);

        }

        nowAdapter.notifyDataSetChanged();
    }


    /**
     * Name containing "风向" shows the compass direction name for the value. Name containing "雨雪"
     * shows "无" for 0 and "有" for anything else. Otherwise one decimal plus unit, e.g. 21.26 with
     * "℃" gives "21.3℃".
     */
    private void formatValueText(TextView tv, String name, float value, String unit) {
        if (name.contains("风向")) {
            String directionName = CompassDirections.getInstance(getContext()).getDirectionName(value);
            tv.setText(directionName);
        } else if (name.contains("雨雪")) {
            String direction = "无";
            if (value != 0) {
                direction = "有";
            }
            tv.setText(direction);
        } else {
            tv.setText(df.format(value) + unit);
        }
    }

    /**
     * Finds each sensor's reading by matching addr + sensorTypeId against AD + TP, copies the
     * voltage, and stores online as 1 or 0 from the OL flag; sensors without a matching reading
     * keep their old values.
     */
    private void updateSensorStatus(List<DeviceState.SensorListBean> sensorList) {
        //更新电量和在线状态


        for (int i = 0; i < sensors.size(); i++) {

            String ip = sensors.get(i).getAddr() + sensors.get(i).getSensorTypeId();

            for (int j = 0; j < sensorList.size(); j++) {
                String sensorIp = "" + sensorList.get(j).getAD() + sensorList.get(j).getTP();

                if (ip.equals(sensorIp)) {
                    //匹配

                    double vol = sensorList.get(j).getVOL();
                    sensors.get(i).setVoltage((float) vol);

                    int state = 0;
                    if (sensorList.get(j).isOL()) {
                        state = 1;
                    }
                    sensors.get(i).setOnline(state);


                }
            }


        }

        sensorAdapter.notifyDataSetChanged();
    }

    /**
     * True while the data-type popup or the unit popup is open, so status messages don't redraw
     * underneath; each popup callback clears it.
     */
    private boolean suppressUpdates = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_chart;
    }


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Popups first, then the chart, then the lists; initRecyclerViews also writes the initial
        // start and end times into the text views.
        initPopups();
        initChart(view);
        initRecyclerViews();
    }


    /**
     * 初始化所有弹窗
     */
    private void initPopups() {
        unitPopup = new ChoseUnitPopup(getActivity());
        // On confirm, the chosen kinds replace unitItems and the chart is redrawn with isCustom
        // true, so those checked flags are kept instead of the defaults.
        unitPopup.setCallback(new ChoseUnitPopup.ChoseCallback() {
            @Override
            public void onSelected(List<PopBean> list) {
                unitItems.clear();
                unitItems.addAll(list);

                renderHistory(true);
                suppressUpdates = false;
            }

            @Override
            public void onCancel() {
                suppressUpdates = false;
            }
        });
        // 时间选择器
        timePicker = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm", true, true, true,
                true, true, false);
        // Only writes the picked time into the text view; nothing reloads until search is pressed.
        timePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String time) {
                if (pickingStart) {
                    tvStartTime.setText(time);
                } else {
                    tvEndTime.setText(time);
                }
            }
        });

        // 数据类型选择
        typePopup = new DataTypePicker(getContext());
        // Real-time and history restore the saved view type, refresh the views and reload. Sensor
        // status remembers the current view type first, e.g. from chart view savedMode becomes 0
        // and viewType 2, and reloads nothing, since status arrives through messages. Choosing the
        // same mode again does nothing beyond clearing suppressUpdates.
        typePopup.setListener(new DataTypePicker.OnDataTypeSelectListener() {
            @Override
            public void onSelect(int type) {
                suppressUpdates = false;
                if (mode != type) {
                    mode = type;
                    if (mode == 0) {  //实时数据

                        viewType = savedMode;
                        refreshViewMode();
                        reloadForMode();
                    } else if (mode == 1) {  //历史数据

                        viewType = savedMode;

                        refreshViewMode();
                        reloadForMode();
                    } else if (mode == 2) {  //传感器状态

                        savedMode = viewType;
                        viewType = 2;
                        refreshViewMode();
                    }


                }
            }

            @Override
            public void onDismiss() {
                suppressUpdates = false;
            }
        });

        // 传感器选择
        sensorPopup = new OptionPickerPopup(getContext());
        // Changing the sensor updates the label and sensorId, then reloads history for it.
        sensorPopup.setOnSelectListener(new OptionPickerPopup.OnOptionSelectListener() {
            @Override
            public void onSelect(int index) {
                if (selectedIndex != index) {
                    selectedIndex = index;

                    tvSensorName.setText(sensors.get(selectedIndex).getName());
                    sensorId = sensors.get(selectedIndex).getId();
                    loadHistoryData();
                }
            }
        });
    }

    private void initRecyclerViews() {
        nowAdapter = new NowHomeAdapter(getContext(), areaCopyList);
        // Turns off this list's own vertical scrolling.
        nowManager = new LinearLayoutManager(getContext()) {
            // 重写该方法禁止垂直滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        recyclerViewNow.setLayoutManager(nowManager);
        recyclerViewNow.setAdapter(nowAdapter);


        homeAdapter = new HomeAdapter(getContext(), lineList);
        historyManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(historyManager);
        recyclerView.setAdapter(homeAdapter);

        sensorAdapter = new SensorAdapter(getContext(), sensors);
        sensorManager = new LinearLayoutManager(getContext());
        recyclerViewSensor.setLayoutManager(sensorManager);
        recyclerViewSensor.setAdapter(sensorAdapter);



        // 创建自定义的 LinearLayoutManager 禁止垂直滚动
        lockedManager = new LinearLayoutManager(getContext()) {
            // 重写该方法禁止垂直滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }


        };


        // Default range: start exactly one day ago, end now, both "yyyy-MM-dd HH:mm"; dayStartTime
        // is today at "00:00" for real-time requests.
        startTime = DateUtils.formatDate(DateUtils.addDays(new Date(), -1), "yyyy-MM-dd HH:mm");

        dayStartTime = DateUtils.formatNow("yyyy-MM-dd");
        dayStartTime = dayStartTime + " 00:00";    //当天开始

        currentTime = DateUtils.formatNow("yyyy-MM-dd HH:mm");  //现在时间

        tvStartTime.setText(startTime);
        tvEndTime.setText(currentTime);

    }

    @Override
    public void onDestroyView() {
        // Clears the chart and its child views before the base class releases the view.
        chart.clear();
        chart.removeAllViewsInLayout();
        chart.removeAllViews();

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Area info and the sensor list load once per fragment instance, not on every resume.
        if (!loaded) {
            loadAreaInfo();

            loadSensorList();
            loaded = true;
        }

        // Posts an unsubscribe for the device status topic on every resume.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths12.deviceStatusPath());
    }


    /**
     * 加载区域信息
     */
    private void loadAreaInfo() {
        OkGo.<AreaInfoBean>get(MyApplication.appHelper.areaInfoUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<AreaInfoBean>(getContext()) {
                    @Override
                    public void onSuccess(Response<AreaInfoBean> response) {
                        // On success, the area list and its copy are rebuilt. History is requested
                        // only after the copies exist, so updateAreaPopItems has areas to group
                        // into.
                        areaInfo = response.body();
                        if (areaInfo.isSuccess()) {
                            areaList.clear();
                            areaCopyList.clear();

                            areaList.addAll(areaInfo.getData());

                            //复制一份，避免修改原对象
                            for (AreaInfoBean.DataBean data : areaInfo.getData()) {
                                // Each copy is a new bean with the area id, block list and PopBean
                                // list of the source; updateAreaPopItems later replaces its
                                // PopBean list.
                                AreaInfoBean.DataBean newData = new AreaInfoBean.DataBean();
                                newData.setAreaId(data.getAreaId());
                                newData.setBlockList(data.getBlockList());
                                newData.setPopBeanList(data.getPopBeanList());
                                areaCopyList.add(newData);
                            }

                            loadHistoryData();

                        }
                    }
                });
    }


    /**
     * lin_area has no action. The history and custom entries open popups and set suppressUpdates
     * until their callbacks clear it. The start and end entries open the time picker preset to the
     * current text.
     */
    @OnClick({R2.id.lin_history,
            R2.id.lin_area, R2.id.lin_custom, R2.id.lin_startTime, R2.id.lin_endTime, R2.id.tv_search,
            R2.id.iv_chart, R2.id.lin_sensor})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin_history) {
            typePopup.setSelection(mode);
            suppressUpdates = true;
        } else if (view.getId() == R.id.lin_area) {

        } else if (view.getId() == R.id.lin_custom) {
            unitPopup.showAtBottom(view, unitItems, areaList);
            suppressUpdates = true;

        } else if (view.getId() == R.id.lin_sensor) {
            if (sensors.size() > 0) {

                sensorPopup.setItems(sensorNames);
                sensorPopup.showSelected(selectedIndex);

            }
        } else if (view.getId() == R.id.lin_startTime) {
            pickingStart = true;

            Date startDate = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            timePicker.showWithDate(startDate);

        } else if (view.getId() == R.id.lin_endTime) {
            pickingStart = false;
            Date endDate = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            timePicker.showWithDate(endDate);

        } else if (view.getId() == R.id.tv_search) {
            //搜索

            loadHistoryData();

        } else if (view.getId() == R.id.iv_chart) {//切换图表和列表
            // Any value other than 0 switches to chart. The toggle icon is hidden in sensor-status
            // view, so in practice this flips between 0 and 1.
            if (viewType == 0) {
                viewType = 1;
            } else {
                viewType = 0;
            }
            savedMode = viewType;
            refreshViewMode();
            reloadForMode();

        }
    }


    /**
     * 切换显示方式后重新加载数据
     */
    private void reloadForMode() {
        sensorId = 0;
        selectedIndex = 0;
        if (viewType == 1 && mode == 1) {
            if (sensors.size() > 0) {
                String name = sensors.get(0).getName();
                tvSensorName.setText(name);
                sensorId = sensors.get(0).getId();
                loadHistoryData();
            }
        } else {
            if (viewType == 0 && mode == 0) {
                return;
            }
            loadHistoryData();
        }
    }


    /**
     * 根据数据类型和显示方式刷新界面
     */
    private void refreshViewMode() {
        // Real-time and sensor-status modes register for status messages; history mode
        // unregisters, so its data stays fixed.
        if (mode == 0) {
            tvHistory.setText("实时数据");
            linSearch.setVisibility(View.GONE);
            registerEventBus(true);
        } else if (mode == 1) {
            tvHistory.setText("历史数据");
            linSearch.setVisibility(View.VISIBLE);
            registerEventBus(false);
        } else if (mode == 2) {
            tvHistory.setText("传感器状态");
            linSearch.setVisibility(View.GONE);
            registerEventBus(true);
        }

        // All panels are hidden first, then only those for the current viewType are shown, so no
        // panel from a previous view stays visible.
        linSensor.setVisibility(View.INVISIBLE);
        linChart.setVisibility(View.GONE);
        linList.setVisibility(View.GONE);
        linListNow.setVisibility(View.GONE);
        scroll.setVisibility(View.GONE);
        linListSensor.setVisibility(View.GONE);

        if (viewType == 0) {
            ivChart.setVisibility(View.VISIBLE);
            ivChart.setImageResource(R.mipmap.h_table);
            linChart.setVisibility(View.VISIBLE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.GONE);
        } else if (viewType == 1) {
            ivChart.setVisibility(View.VISIBLE);
            ivChart.setImageResource(R.mipmap.h_chart);
            // In list view the sensor picker and history rows appear only for history mode;
            // real-time mode shows the per-area current values inside the scroll view.
            if (mode == 1) {
                linSensor.setVisibility(View.VISIBLE);
                linList.setVisibility(View.VISIBLE);
                linListNow.setVisibility(View.GONE);
                scroll.setVisibility(View.GONE);
            }
            if (mode == 0) {
                linList.setVisibility(View.GONE);
                linListNow.setVisibility(View.VISIBLE);
                scroll.setVisibility(View.VISIBLE);
            }
            homeAdapter.notifyDataSetChanged();
        } else if (viewType == 2) {
            ivChart.setVisibility(View.GONE);
            linChart.setVisibility(View.GONE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.VISIBLE);
        }
    }


    /**
     * One row per history line, titled "A" + area + type name + serial, e.g. area 2, type name X,
     * serial 3 gives "A2X3". Tapping the row shows or hides a nested list of its points. Holders
     * are not recycled, and each bind attaches a fresh child adapter for that line.
     */
    class HomeAdapter extends BaseAdapter<LineListBean> {
        public HomeAdapter(Context context, List<LineListBean> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<LineListBean> data) {
            holder.setIsRecyclable(false);

            LineListBean bean = data.get(position);

            LinearLayout linParent = holder.getView(R.id.lin_parent);
            TextView tvValue = holder.getView(R.id.tv_value);
            ImageView ivRight = holder.getView(R.id.iv_right);

            String name = "A" + bean.getArea() + bean.getTypeName() + bean.getSerial();
            holder.setText(R.id.tv_name, name);

            String typeName = bean.getTypeName();


            TextView tvValue2 = holder.getView(R.id.tv_value);
            formatValueText(tvValue2, typeName, bean.getValue(), bean.getTypeUnity());


            RecyclerView recyclerViewChild = holder.getView(R.id.recyclerView_child);

            tvValue.setVisibility(View.GONE);
            recyclerViewChild.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);

            //展开和折叠

            linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recyclerViewChild.getVisibility() == View.VISIBLE) {
                        recyclerViewChild.setVisibility(View.GONE);
                    } else {
                        recyclerViewChild.setVisibility(View.VISIBLE);
                    }
                }
            });


            LinearLayoutManager manager = new LinearLayoutManager(HistoryChartFragment.this.getContext());
            ChildAdapter adapter = new ChildAdapter(HistoryChartFragment.this.getContext(),
                    data.get(position).getPointList(), bean.getTypeName());
            recyclerViewChild.setLayoutManager(manager);
            recyclerViewChild.setAdapter(adapter);


        }


    }


    /**
     * Lists one history line's points: the tv_time view receives the formatted value and the
     * tv_value view receives the point time reformatted from "yyyy-MM-dd HH:mm:ss" to "dd HH:mm".
     * typeName is passed in because formatValueText chooses its output by name.
     */
    class ChildAdapter extends BaseAdapter<LineListBean.PointListBean> {
        private String typeName = "";
        public ChildAdapter(Context context, List<LineListBean.PointListBean> items, String typeName) {
            super(context, items);
            this.typeName = typeName;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_child_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<LineListBean.PointListBean> data) {
            holder.setIsRecyclable(false);

            LineListBean.PointListBean bean = data.get(position);

            String name=typeName;


            TextView tvValue = holder.getView(R.id.tv_time);
            formatValueText(tvValue, name, bean.getValue(), bean.getTypeUnity());


            // 原始时间格式
            String inputFormat = "yyyy-MM-dd HH:mm:ss";

            // 目标格式，不包含年份
            String outputFormat = "dd HH:mm";

            String xLabel = DateUtils.formatParsedDate(bean.getTime(), inputFormat, outputFormat);


            holder.setText(R.id.tv_value, xLabel);
        }


    }


    /**
     * One row per sensor: name, "在线" when online is 1 and "不在线" otherwise, and the voltage
     * converted by VoltageUtil with "%" appended. Tapping the row routes to the electricity detail
     * page with the sensor id as a string.
     */
    class SensorAdapter extends BaseAdapter<GetSensorList.DataBean> {
        public SensorAdapter(Context context, List<GetSensorList.DataBean> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetSensorList.DataBean> data) {
            GetSensorList.DataBean bean = data.get(position);

            holder.setText(R.id.tv_name, bean.getName());
            if (bean.getOnline() == 1) {
                holder.setText(R.id.tv_state, "在线");
            } else {
                holder.setText(R.id.tv_state, "不在线");
            }
            float voltage = bean.getVoltage();
            String perText = VoltageUtil.formatVoltage(voltage) + "%";
            holder.setText(R.id.tv_percent, perText);


            holder.getView(R.id.lin_chat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/device/ElectricityDetailActivity")
                            .withString("sensorId", data.get(position).getId() + "")   //传递传感器id
                            .navigation();
                }
            });

        }


    }


    /**
     * 渲染历史数据
     *
     * @param isCustom 是否为自定义选择的曲线
     */
    private void renderHistory(boolean isCustom) {

        if (historyData.getData().getKindList() != null && historyData.getData().getKindList().size() > 0) {
            selectedLines.clear();
            xLabels.clear();


            lineList.clear();
            lineList.addAll(historyData.getData().getLineList());
            homeAdapter.notifyDataSetChanged();


            chartData.clearValues();


            // Default selection: if any kind is in area 1, every area-1 kind is checked; otherwise
            // every area-0 kind is. For kinds in areas 0, 0, 1, 2 only the third is checked.
            if (!isCustom) {

                unitItems.clear();
                popItems.clear();

                //有区域1的数据时默认选中区域1，否则选中区域0
                boolean isShu = false;
                for (GetHistoryData.DataBean.KindListBean area : historyData.getData().getKindList()) {
                    if (area.getArea() == 1) {
                        isShu = true;
                    }
                }

                for (GetHistoryData.DataBean.KindListBean kind : historyData.getData().getKindList()) {
                    PopBean bean = new PopBean();
                    bean.setName(kind.getKindName());
                    bean.setChecked(false);

                    if (isShu) {
                        if (kind.getArea() == 1) {
                            bean.setChecked(true);
                        }
                    } else {
                        if (kind.getArea() == 0) {
                            bean.setChecked(true);
                        }
                    }


                    bean.setArea(kind.getArea());
                    bean.setKinId(kind.getKinId());
                    bean.setSerial(kind.getSerial());
                    bean.setTypeName(kind.getKindName());
                    bean.setTypeUnity(kind.getKindUnit());

                    unitItems.add(bean);
                    popItems.add(bean);
                }
            }


            DebugLog.log("bug调试:" + JsonUtil.toJson(popItems));


            //解析曲线数据
            List<LineListBean> lineList2 = historyData.getData().getLineList();


            List<Entry> values;

            //每条线的Entry
            for (int i = 0; i < lineList2.size(); i++) {
                values = new ArrayList<>();


                List<LineListBean.PointListBean> pointList = lineList2.get(i).getPointList();


                // Legend name is "A" + area + type name + serial, with the unit in parentheses
                // when it is not empty.
                String name;
                if (!lineList2.get(i).getTypeUnity().equals("")) {
                    name = "A" + lineList2.get(i).getArea() + lineList2.get(i).getTypeName()
                            + lineList2.get(i).getSerial() + "(" + lineList2.get(i).getTypeUnity() + ")";
                } else {
                    name = "A" + lineList2.get(i).getArea() + lineList2.get(i).getTypeName()
                            + lineList2.get(i).getSerial();
                }


                // Same addr + sensorType + type key that live readings are matched against.
                String ip = lineList2.get(i).getAddr() + lineList2.get(i).getSensorType() + lineList2.get(i).getType();

                if (popItems.size() > 0) {
                    popItems.get(i).setIp(ip);
                    // The real-time item starts with the line's first point value, or -100 when
                    // the line has no points.
                    if (pointList.size() > 0) {
                        popItems.get(i).setValue(pointList.get(0).getValue());
                    } else {
                        popItems.get(i).setValue((float) -100);
                    }
                }


                for (int j = 0; j < pointList.size(); j++) {
                    float value = pointList.get(j).getValue();


                    // Labels come from the first line only, so all lines share its time axis; each
                    // point's x is its index j.
                    if (i == 0) {
                        String xLabel = DateUtils.formatParsedDate(pointList.get(j).getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
                        xLabels.add(xLabel);
                    }

                    values.add(new Entry(j, value));

                }


                // Lines whose name contains "风向" are listed in the rows but never drawn.
                if (!name.contains("风向")) {
                    LineDataSet lineDataSetY = new LineDataSet(values, name);
                    lineDataSetY.setDrawIcons(false);

                    styleLine(lineDataSetY, LineDataSet.Mode.CUBIC_BEZIER, lineList2.get(i).getColor());

                    // Only checked kinds are drawn, and each is added to selectedLines in the same
                    // step, keeping both lists index-aligned.
                    if (chartData != null && unitItems.get(i).isChecked()) {
                        selectedLines.add(lineList2.get(i));
                        chartData.addDataSet(lineDataSetY);
                    }
                }
            }


            updateAreaPopItems();


            // The chart animates only when the first drawn set has more than 10 points.
            if (chartData.getDataSetCount() > 0 && chartData.getDataSetByIndex(0).getEntryCount() > 10) {
                chart.animateX(1500, EaseType.EASE_OUT);
            }


            chartData.notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();


            // Updates panel visibility and event bus registration to match the new data.
            refreshViewMode();
        }

    }

    /**
     * Gives each area copy a new list of the popItems whose area equals its id. For area ids 0 and
     * 1 with items in areas 0, 0, 1, area 0 gets the first two and area 1 the last.
     */
    private void updateAreaPopItems() {
        for (int i = 0; i < areaCopyList.size(); i++) {
            int area = areaCopyList.get(i).getAreaId();


            List<PopBean> list = new ArrayList<>();
            for (int j = 0; j < popItems.size(); j++) {
                if (popItems.get(j).getArea() == area) {
                    list.add(popItems.get(j));
                }
            }

            areaCopyList.get(i).setPopBeanList(list);
        }


        nowAdapter.notifyDataSetChanged();
    }


    /**
     * 曲线的样式
     */
    private void styleLine(LineDataSet set, LineDataSet.Mode mode, String colorText) {
        // An empty colour text falls back to black; Color.parseColor throws
        // IllegalArgumentException for text it cannot parse.
        String color = "#000000";
        if (!colorText.equals("")) {
            color = colorText;
        }


        int colorInt = Color.parseColor(color);

        set.setColor(colorInt);
        set.setCircleColor(colorInt);
        set.setLineWidth(2.0f);

        set.setDrawCircles(false);
        set.setCircleRadius(1.5f);

        set.setDrawCircleHole(false);

        set.setValueTextSize(6.0f);

        set.setDrawValues(false);

        set.setFormLineWidth(1.0f);

        set.setFormSize(10.0f);

        // A null mode falls back to cubic Bézier smoothing.
        if (mode == null) {
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            set.setMode(mode);
        }


    }

    /**
     * 在曲线末尾追加一个点并滚动到最新位置
     */
    public void appendPoint(LineData data, LineChart chart, float value, int index) {

        ILineDataSet set = data.getDataSetByIndex(index);
        set.setDrawIcons(false);

        int count = set.getEntryCount();

        Entry point;
        if (count > 0) {
            // 最后一个点
            Entry entry = set.getEntryForIndex(count - 1);
            point = new Entry(entry.getX() + 1.0f, value);
        } else {
            point = new Entry(count, value);
        }

        data.addEntry(point, index);

        if (count > 10) {
            set.removeFirst();
        }

        data.notifyDataChanged();

        chart.notifyDataSetChanged();

        int visibleCount = 5;
        float scrollX = point.getX() - (visibleCount - 1);

        // 平滑滚动
        chart.moveViewToAnimated(scrollX, value, YAxis.AxisDependency.LEFT, 1000L);

        chart.invalidate();

    }

    /**
     * Lists one area's current values. The mode passed in is the area's position in the parent
     * list, not the fragment's data mode. In the first area, the first three items are hidden
     * because the parent header already shows them; other areas show type name plus serial.
     */
    public class NowChildAdapter extends BaseAdapter<PopBean> {
        int mode = 0;

        public NowChildAdapter(Context context, List<PopBean> items, int mode) {
            super(context, items);
            this.mode = mode;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PopBean> data) {
            holder.setIsRecyclable(false);

            PopBean bean = data.get(position);

            LinearLayout linParent = holder.getView(R.id.lin_parent);


            if (mode == 0) {  //第一个区域的前三项已在标题中显示，这里隐藏
                String name = bean.getTypeName();
                holder.setText(R.id.tv_name, name);


                if (position < 3) {
                    linParent.setVisibility(View.GONE);
                }
            } else {
                String name = bean.getTypeName() + bean.getSerial();
                holder.setText(R.id.tv_name, name);

            }


            String typeName = bean.getTypeName();
            float value = bean.getValue();

            // A "电量" item is shown as a VoltageUtil percentage; all others go through
            // formatValueText.
            if (typeName.equals("电量")) {
                String perText = VoltageUtil.formatVoltage(value) + "%";
                holder.setText(R.id.tv_value, perText);
            } else {
                TextView tvValue = holder.getView(R.id.tv_value);
                formatValueText(tvValue, typeName, value, bean.getTypeUnity());
            }
        }


    }


    /**
     * One card per area. Area 0 is titled "气象站" and others "室内(区域n)-An". Only the first card shows
     * the three-value header, printed as the raw float plus unit, e.g. 21.0 and "℃" give "21.0℃".
     * Each card nests a NowChildAdapter with its position and its PopBean list.
     */
    public class NowHomeAdapter extends BaseAdapter<AreaInfoBean.DataBean> {
        public NowHomeAdapter(Context context, List<AreaInfoBean.DataBean> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<AreaInfoBean.DataBean> data) {
            holder.setIsRecyclable(false);

            AreaInfoBean.DataBean bean = data.get(position);

            RecyclerView recyclerViewChild = holder.getView(R.id.recyclerView);

            TextView tvArea = holder.getView(R.id.tv_area);
            LinearLayout linTitle = holder.getView(R.id.lin_title);
            linTitle.setVisibility(View.GONE);

            TextView tv1_1 = holder.getView(R.id.tv1_1); //数值
            TextView tv1_2 = holder.getView(R.id.tv1_2);  //文本

            TextView tv2_1 = holder.getView(R.id.tv2_1);
            TextView tv2_2 = holder.getView(R.id.tv2_2);

            TextView tv3_1 = holder.getView(R.id.tv3_1);
            TextView tv3_2 = holder.getView(R.id.tv3_2);


            if (bean.getAreaId() == (0)) {
                tvArea.setText("气象站");
            } else {
                String name = "室内(区域" + bean.getAreaId() + ")-A" + bean.getAreaId();
                tvArea.setText(name);
            }


            List<PopBean>
                    list = bean.getPopBeanList();


            if (position == 0) {
                linTitle.setVisibility(View.VISIBLE);

                if (list != null && list.size() >= 1) {
                    PopBean bean1 = list.get(0);
                    tv1_1.setText(bean1.getValue() + bean1.getTypeUnity());
                    tv1_2.setText(bean1.getTypeName());
                }

                if (list != null && list.size() >= 2) {
                    PopBean bean2 = list.get(1);
                    tv2_1.setText(bean2.getValue() + bean2.getTypeUnity());
                    tv2_2.setText(bean2.getTypeName());
                }

                if (list != null && list.size() >= 3) {
                    PopBean bean3 = list.get(2);
                    tv3_1.setText(bean3.getValue() + bean3.getTypeUnity());
                    tv3_2.setText(bean3.getTypeName());
                }


            }


            // The nested list cannot scroll vertically on its own.
            LinearLayoutManager manager = new LinearLayoutManager(HistoryChartFragment.this.getContext()) {
                // 重写该方法禁止垂直滚动
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

            };
            NowChildAdapter adapter = new NowChildAdapter(HistoryChartFragment.this.getContext(), list, position);
            recyclerViewChild.setLayoutManager(manager);
            recyclerViewChild.setAdapter(adapter);


        }
    }
}

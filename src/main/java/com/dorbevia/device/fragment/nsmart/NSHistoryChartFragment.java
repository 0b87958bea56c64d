/*
 * Shows a device's sensors in three modes (realtime, history, sensor status) and three views (line
 * chart, list, sensor-status list), fed by HTTP loads and MQTT status messages. On first resume it
 * loads the data sources and the sensor list. The data-source response then triggers the history
 * load. That result builds the chart lines and the per-indicator PopBean list, and groups the
 * indicators under each source. While realtime or status mode is active the fragment listens on
 * the event bus, and status messages are matched to indicators by address, sensor type and data
 * type, which either appends chart points or overwrites list values. The mode, viewType and
 * selection indices are shared state that the adapters read on every bind, so changing them must
 * be followed by applyViewState or a notify.
 */
package com.dorbevia.device.fragment.nsmart;

import com.base.ui.view.charting.animation.EaseType;
import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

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

import app.popup4.DataTypePicker;

import app.compass.CompassDirections;

import app.util2.DateUtils;

import voltage.VoltageUtil;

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

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;

import event2.ApiResult;

import com.base.ui.view.charting.formatter.ValueFormatter;

import gson.GsonHolder;

import java.text.Collator;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import json.JsonUtil;

import debug.DebugLog;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths17;
import mqtt2.TopicPaths18;

import format.NumberFormatter;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.OptionPickerPopup;
import picker.SimpleTimePicker;

/**
 * 传感器实时/历史数据图表界面
 */
public class NSHistoryChartFragment extends BaseQmttFragment {

    @BindView(2817)
    public LinearLayout linArea;
    @BindView(3711)
    public TextView tvArea;
    @BindView(2845)
    public LinearLayout linChart;
    @BindView(3955)
    public TextView tvSearch;
    @BindView(3981)
    public TextView tvStartTime;
    @BindView(3067)
    public LinearLayout linStartTime;
    @BindView(3768)
    public TextView tvEndTime;
    @BindView(2883)
    public LinearLayout linEndTime;
    @BindView(3359)
    public ScrollView scroll;
    @BindView(2924)
    public LinearLayout linHistory;
    @BindView(3827)
    public TextView tvHistory;
    @BindView(2568)
    public ImageView ivChart;
    @BindView(3270)
    public RecyclerView recyclerView;
    @BindView(2955)
    public LinearLayout linList;
    @BindView(3289)
    public RecyclerView recyclerViewSoil;
    @BindView(2956)
    public LinearLayout linListNow;
    @BindView(3037)
    public LinearLayout linSearch;
    @BindView(2957)
    public LinearLayout linListSensor;
    @BindView(3283)
    public RecyclerView recyclerViewSensor;
    @BindView(3277)
    public RecyclerView recyclerViewNow;
    @BindView(3062)
    public LinearLayout linSoil;
    @BindView(3063)
    public LinearLayout linSoilParent;
    @BindView(3978)
    public TextView tvSoil;
    @BindView(2854)
    public LinearLayout linContent;
    @BindView(2882)
    public LinearLayout linEmpty;
    @BindView(3041)
    public LinearLayout linSensor;
    @BindView(2573)
    public ImageView ivDb;
    @BindView(2387)
    public CardView cvDb;
    @BindView(3960)
    public TextView tvSensorName;
    /**
     * Start and end of the history window as yyyy-MM-dd HH:mm text. They are set in
     * toInitRecyclerView, but loadHistory reads the two TextViews rather than these fields.
     */
    public String startTime;
    public String endTime;
    //当天0点
    public String dayStartTime;
    //时间选择器
    public SimpleTimePicker timePicker;
    //历史类型选择器
    public DataTypePicker modePicker;
    //传感器选择器
    public OptionPickerPopup sensorPicker;
    public OptionPickerPopup soilPicker;
    //指标选择弹窗
    public SFChoseUnitPopup unitPopup;
    //判断是开始时间还是结束时间选择器
    public boolean pickingStart = false;
    /**
     * The adapters are created in toInitRecyclerView over the list fields declared below, so those
     * lists are cleared and refilled in place rather than reassigned; a new list object would not
     * reach the adapter.
     */
    public HomeAdapter homeAdapter;
    public NowHomeAdapter nowHomeAdapter;
    public SensorAdapter sensorAdapter;
    //实时
    public LinearLayoutManager nowLayoutManager;
    //历史数据
    public LinearLayoutManager homeLayoutManager;
    //传感器状态
    public LinearLayoutManager sensorLayoutManager;
    //土壤数据
    public LinearLayoutManager soilLayoutManager;
    //数据源记录
    public GetDataSourceType dataSource;
    /**
     * Full data-source records as returned by the server, handed to the unit-choice popup;
     * sourceCopies holds the stripped copies that carry live values.
     */
    public List<GetDataSourceType.DataBean> dataSourceList = new ArrayList<>();
    //数据源副本，仅保留传感器ID、名称和类型
    public List<GetDataSourceType.DataBean> sourceCopies = new ArrayList<>();
    /**
     * Sensor names in the same order as sensorList, so a picker index selects the matching sensor
     * id.
     */
    public List<String> sensorNames = new ArrayList<>();
    /**
     * After a non-custom renderHistory, chosenUnits and allUnits hold the same PopBean objects,
     * one per kind in kind-list order. allUnits receives each indicator's match keys and latest
     * value, while the checked flag in chosenUnits at the same index decides which lines are
     * charted.
     */
    public List<PopBean> chosenUnits = new ArrayList<>();
    public List<PopBean> allUnits = new ArrayList<>();
    /**
     * Sensor id sent with every history request; it is 0 except in history list view, where a
     * sensor from sensorList is chosen.
     */
    public int sensorId = 0;
    /**
     * Names and name+id keys of classed data sources (classId neither 0 nor 3), filled by
     * groupSensorUnits and kept parallel, so classSensorIndex picks both the label and the key.
     */
    public List<String> sensorTypeNames = new ArrayList<>();
    public List<String> sensorTypeKeys = new ArrayList<>();
    /**
     * Names of plain sensors (classId 0), parallel to plainSensorKeys and indexed by
     * plainSensorIndex.
     */
    public List<String> plainSensorNames = new ArrayList<>();
    //纯传感器key
    public List<String> plainSensorKeys = new ArrayList<>();
    public Comparator cmp = Collator.getInstance(Locale.CHINA);
    //默认显示实时
    public int mode = 0;
    //显示方式：0曲线 1列表 2传感器状态
    public int viewType = 1;
    /**
     * viewType to restore when leaving sensor-status mode, since mode 2 forces viewType 2; the
     * chart/list toggle also writes it.
     */
    public int lastViewType = 1;
    //图表
    public LineChart lineChart;
    //X轴
    public XAxis xAxis;
    //左右轴
    public YAxis leftAxis, rightAxis;
    //图例
    public Legend legend;
    //图表数据
    public LineData chartData;
    //当前选择的传感器下标
    public int sensorIndex = 0;
    /**
     * Set while the mode picker or unit popup is open, so MQTT status messages are dropped rather
     * than queued; those popups' select, dismiss, confirm and cancel callbacks clear it.
     */
    public boolean ignoreEvents = false;
    /**
     * Selected positions in sensorTypeNames and plainSensorNames; NowHomeAdapter shows only the
     * row whose name+id key matches the selected entry.
     */
    public int classSensorIndex = 0;
    public int plainSensorIndex = 0;
    /**
     * One-decimal format used by showValue, so 23.46 is shown as 23.5.
     */
    public DecimalFormat format = new DecimalFormat("0.0");
    //历史数据
    public List<GetHistoryData.DataBean.LineListBean> lineList = new ArrayList<>();
    /**
     * Last history response; renderHistory re-reads it when the unit selection changes, without a
     * new request.
     */
    public GetHistoryData historyData;
    //图表横坐标
    public List<String> timeLabels = new ArrayList<>();
    /**
     * Sensors from the sensor-list request; each voltage is replaced by its percentage on load.
     */
    public List<GetSensorList.DataBean> sensorList = new ArrayList<>();
    /**
     * Last soil response; the soil picker reads its per-sensor data lists by soilIndex.
     */
    public GetSensorDataList sensorDataList;
    /**
     * soilDataList is the selected soil sensor's data list, bound to soilAdapter. soilDataList2
     * holds every soil sensor, so status updates can write into all of them before the bound list
     * is refilled.
     */
    public List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> soilDataList = new ArrayList<>();
    public List<GetSensorDataList.DataBean.SoilSensorBean> soilDataList2 = new ArrayList<>();
    public SoilAdapter soilAdapter;
    public int pendingIndex = 0;
    //定时请求设备状态
    public CountDownTimer timer = new CountDownTimer(3000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        // The countdown runs 3000 ms. When it finishes, it publishes a status request and restarts
        // itself, giving about one request every three seconds until onPause or onDestroy cancels
        // it. onTick does nothing.
        @Override
        public void onFinish() {
            publishStatusRequest();
            timer.start();
        }
    };
    /**
     * Index of the soil sensor shown. It is kept across soil reloads and used directly as the
     * index into the next response's array.
     */
    public int soilIndex = 0;
    public List<String> soilNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_chart_ds;
    }

    @Override
    public void onCreateView(View fragmentRootView, Bundle savedInstanceState) {
        //初始化
        toInitData(fragmentRootView);
    }

    /**
     * Order matters: the pickers come first, then the chart so that chartData exists, then the
     * lists and default times.
     */
    private void toInitData(View fragmentRootView) {
        initPickers();
        toBindChart(fragmentRootView);
        toInitRecyclerView();
    }

    /**
     * Builds the four lists over shared list fields and sets the default history window. The
     * realtime and soil layout managers refuse vertical scrolling and leave it to the enclosing
     * layout.
     */
    public final void toInitRecyclerView() {
        ivDb.setVisibility(View.GONE);
        cvDb.setVisibility(View.GONE);
        //实时
        nowHomeAdapter = new NowHomeAdapter(getContext(), sourceCopies);
        nowLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滚动
                return false;
            }
        };
        recyclerViewNow.setLayoutManager(nowLayoutManager);
        recyclerViewNow.setAdapter(nowHomeAdapter);

        //历史数据
        homeAdapter = new HomeAdapter(getContext(), lineList);
        homeLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(homeLayoutManager);
        recyclerView.setAdapter(homeAdapter);
        //传感器状态
        sensorAdapter = new SensorAdapter(getContext(), sourceCopies);
        sensorLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewSensor.setLayoutManager(sensorLayoutManager);
        recyclerViewSensor.setAdapter(sensorAdapter);
        //土壤数据
        soilLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滚动
                return false;
            }
        };
        soilAdapter = new SoilAdapter(getContext(), soilDataList);
        recyclerViewSoil.setLayoutManager(soilLayoutManager);
        recyclerViewSoil.setAdapter(soilAdapter);
        //时间初始化
        startTime = DateUtils.formatDate(DateUtils.addDays(new Date(), -1), "yyyy-MM-dd HH:mm");
        // dayStartTime becomes today's date followed by 00:00; realtime mode sends it as both
        // start and end of the history request.
        dayStartTime = DateUtils.formatNow("yyyy-MM-dd");
        // 这里将时间设置为 0 点 0 分
        dayStartTime = dayStartTime + " 00:00";
        endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }

    /**
     * Attaches an empty LineData that renderHistory and appendChartEntry later fill. The same
     * object stays attached for the chart's lifetime and is only cleared, never replaced.
     */
    public void toBindChart(View fragmentRootView) {
        //初始化图表数据
        lineChart = (LineChart) fragmentRootView.findViewById(R.id.chart);
        //不显示描述信息
        lineChart.getDescription().setText("");
        xAxis = lineChart.getXAxis();
        leftAxis = lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        legend = lineChart.getLegend();
        chartData = new LineData();
        lineChart.setData(chartData);
        //颜色，动画
        configureChart(lineChart);
        //坐标轴
        configureAxes(lineChart, xAxis, leftAxis, rightAxis);
        //图例
        styleLegend(legend);
        setChartMarker(lineChart);
    }

    /**
     * A SensorMarkerView shows details for a selected point; the marker is given the chart both in
     * its constructor and through setChartView.
     */
    public void setChartMarker(LineChart lineChart) {
        // 设置数据点标记视图
        MarkerView mv = new SensorMarkerView(getContext(), lineChart);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.invalidate();
    }

    /**
     * Only horizontal drag and horizontal scaling are enabled; vertical scaling, pinch zoom and
     * double-tap zoom are off. The first x animation lasts 1500 ms.
     */
    public void configureChart(LineChart lineChart) {
        lineChart.setDrawGridBackground(false);
        lineChart.setDragEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.setDragDecelerationEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.99f);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.animateX(1500);
    }

    public void configureAxes(LineChart lineChart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // X values are point indexes, and the formatter maps index i to timeLabels[i]. With two
        // labels, 1.7 truncates to 1 and shows the second label, while 3.0 is out of range and is
        // shown as the text 3.0.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index < timeLabels.size() && index >= 0) {
                    return timeLabels.get(index);
                }
                return "" + value;
            }
        });

        // Only the left axis is drawn, with dashed grid lines (dash 10, gap 10, phase 0); the
        // right axis is disabled.
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        rightAxis.setEnabled(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
    }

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
     * Applies one colour to the line and its circles. An empty colour string falls back to black
     * and a null mode falls back to cubic Bezier. Circles and values are not drawn, so only the
     * 2-wide line shows.
     */
    public final void styleLineDataSet(LineDataSet set, LineDataSet.Mode mode, String color) {
        int cl = 0;
        //颜色为空时默认黑色
        if (color.equals("")) {
            color = "#000000";
        }
        cl = Color.parseColor(color);
        set.setColor(cl);
        set.setCircleColor(cl);
        set.setLineWidth(2f);
        set.setDrawCircles(false);
        set.setCircleRadius(1.5f);
        set.setDrawCircleHole(false);
        set.setValueTextSize(6f);
        set.setDrawValues(false);
        set.setFormLineWidth(1f);
        set.setFormSize(10f);
        if (mode == null) {
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            set.setMode(mode);
        }

    }

    public final void initPickers() {
        initCustomPop();
        initTimePicker();
        initModePicker();
        initSensorPicker();
    }

    /**
     * Realtime and status modes register for MQTT events and history mode unregisters;
     * applyViewState calls this on every view change.
     */
    public final void setEventBusRegistered(boolean register) {
        if (register) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles MQTT payloads relayed on the ServiceToActivity tag. Only code 305 with MsgType
     * statusTopic or getStatusTopic is processed. The sensor array is routed by viewType: 0
     * appends chart points, 1 updates the realtime list plus soil values (soil only in mode 0),
     * and 2 updates the status list.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {

        if (apiResult.getCode() == 305) {
            // The JSON string is parsed twice: first as a JSONObject just to read MsgType, then
            // with Gson into FISmartState when the type matches.
            QmttBean qmttInfo = (QmttBean) apiResult.getData();
            //字符串即为MQtt返回的json数据
            String mqttInfo = qmttInfo.getJson();
            String MsgType = null;
            try {
                JSONObject jsonObject = new JSONObject(mqttInfo);
                MsgType = jsonObject.getString("MsgType");
                if (MsgType.equals("statusTopic") || MsgType.equals("getStatusTopic")) {
                    if (ignoreEvents) {
                        return;
                    }
                    DebugLog.log("刷新数据:" + mqttInfo);
                    FISmartState smartState = GsonHolder.getGson().fromJson(mqttInfo, FISmartState.class);
                    List<FISmartState.DataBean.SensorBean> sensorBeanList = smartState.getData().getSensor();
                    // A status message without a sensor array changes nothing.
                    if (null == sensorBeanList) {
                        return;
                    }
                    if (viewType == 0) {
                        //曲线
                        updateChartRealtime(sensorBeanList);
                    } else if (viewType == 1) {
                        //列表
                        updateNowSensors(sensorBeanList);
                        if (mode == 0) {
                            updateSoilValues(sensorBeanList);
                        }

                    } else if (viewType == 2) {
                        //传感器状态
                        updateNowSensors(sensorBeanList);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //按设备状态向图表中已显示的曲线追加数据点
    public final void updateChartRealtime(List<FISmartState.DataBean.SensorBean> sensorBeanList) {
        if (null == sensorBeanList) {
            return;
        }
        // For each charted line i, the line key is addr+sensorType+type, and a status entry's key
        // is AD+TP followed by each DV's T. For example, addr 3, sensorType 12 and type 5 give
        // 3125, which matches AD 3, TP 12 and a DV with T 5; that DV's V is appended to data set
        // i. Index i is valid because renderHistory adds to chartLines and chartData together.
        if (chartLines.size() > 0) {
            // Exactly one label is added per message. It lands at the index equal to the next x
            // that appendChartEntry assigns, so the axis text stays aligned with the new points.
            timeLabels.add(DateUtils.formatNow("dd HH:mm"));
            for (int i = 0; i < chartLines.size(); i++) {//曲线
                final String keyIP = chartLines.get(i).getAddr() + chartLines.get(i).getSensorType() + chartLines.get(i).getType();
                final String keyPureHisIP = chartLines.get(i).getAddr() + chartLines.get(i).getSensorType();
                //曲线标题
                final String title = chartLines.get(i).getTypeName();
                for (int q = 0; q < sensorBeanList.size(); q++) {
                    String keyState = "" + sensorBeanList.get(q).getAD() + sensorBeanList.get(q).getTP();
                    //电量进度转换
                    float battery = VoltageUtil.toPercent(Float.parseFloat(sensorBeanList.get(q).getVOL()));
                    List<FISmartState.DataBean.SensorBean.DVBean> valueList = sensorBeanList.get(q).getDV();
                    for (int n = 0; n < valueList.size(); n++) {//正常传感器数据项
                        if (keyIP.equals(keyState + valueList.get(n).getT())) {
                            float dragVal = Float.parseFloat(valueList.get(n).getV());
                            //写入值
                            appendChartEntry(chartData, lineChart, dragVal, i);
                        }
                    }
                    //电量刷新判断
                    if (keyState.equals(keyPureHisIP) && title.equals("电量")) {
                        appendChartEntry(chartData, lineChart, battery, i);
                    }
                }
            }
        }
    }

    /**
     * Fetches the data sources for the current farm and device. On success it rebuilds both source
     * lists and only then loads history, so groupSensorUnits always finds sourceCopies filled. If
     * isSuccess is false, the lists are left unchanged.
     */
    public final void loadDataSources() {
        OkGo.<GetDataSourceType>get(MyApplication.appHelper.dataSourceTypeUrl).tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetDataSourceType>(getContext()) {

                    @Override
                    public void onSuccess(Response<GetDataSourceType> response) {
                        dataSource = response.body();
                        if (dataSource.isSuccess()) {
                            DebugLog.log("GetDataSourceType");
                            dataSourceList.clear();
                            sourceCopies.clear();
                            dataSourceList.addAll(dataSource.getData());
                            //副本仅保留ID、名称和类型，专门用于存放实时数据
                            for (GetDataSourceType.DataBean dataSourceBean : dataSource.getData()) {
                                // Copies carry only id, name and classId. groupSensorUnits later
                                // attaches their indicator lists, and updateNowSensors writes live
                                // values and the online flag into them.
                                GetDataSourceType.DataBean dataBeanCopy = new GetDataSourceType.DataBean();
                                dataBeanCopy.setSensorId(dataSourceBean.getSensorId());
                                dataBeanCopy.setSensorName(dataSourceBean.getSensorName());
                                dataBeanCopy.setClassId(dataSourceBean.getClassId());
                                sourceCopies.add(dataBeanCopy);
                            }
                            loadHistory();
                        }
                    }

                });

    }


    //实时
    public class NowHomeAdapter extends BaseAdapter<GetDataSourceType.DataBean> {

        public NowHomeAdapter(Context context, List<GetDataSourceType.DataBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, final int position, final List<GetDataSourceType.DataBean> datas) {
            // Rows are not recycled, so each bind starts from a fresh holder, including its nested
            // adapter and visibility flags.
            viewHolder.setIsRecyclable(false);
            GetDataSourceType.DataBean dataBean = datas.get(position);
            final List<PopBean> nickChileList = dataBean.getPopBeanList();
            RecyclerView childRV = (RecyclerView) viewHolder.getView(R.id.recyclerView);
            LinearLayout linSpinner = (LinearLayout) viewHolder.getView(R.id.lin_choseType);
            LinearLayout linTitle = (LinearLayout) viewHolder.getView(R.id.lin_title);
            LinearLayout linParent = (LinearLayout) viewHolder.getView(R.id.lin_parent);
            TextView tvChose = (TextView) viewHolder.getView(R.id.tv_chose);
            TextView tvArea = (TextView) viewHolder.getView(R.id.tv_area);
            TextView tvData_1 = (TextView) viewHolder.getView(R.id.tv1_1);
            TextView tvTitle_1 = (TextView) viewHolder.getView(R.id.tv1_2);
            TextView tvData_2 = (TextView) viewHolder.getView(R.id.tv2_1);
            TextView tvTitle_2 = (TextView) viewHolder.getView(R.id.tv2_2);
            TextView tvData_3 = (TextView) viewHolder.getView(R.id.tv3_1);
            TextView tvTitle_3 = (TextView) viewHolder.getView(R.id.tv3_2);
            // Defaults for every row: titled 其他, visible, spinner shown and header hidden; the
            // class branches below narrow this.
            tvArea.setText("其他");
            linParent.setVisibility(View.VISIBLE);
            linSpinner.setVisibility(View.VISIBLE);
            linTitle.setVisibility(View.GONE);
            // Classed sources (classId neither 0 nor 3) are shown one at a time: a row stays
            // visible only when its name+id equals the selected sensorTypeKeys entry. For example,
            // a source named Soil with id 7 has key Soil7. Before any keys exist, every classed
            // row stays visible.
            boolean notPlain = dataBean.getClassId() != 0;
            boolean notHidden = dataBean.getClassId() != 3;
            if (notPlain & notHidden) {
                if (sensorTypeNames.size() > 0) {
                    String dragKey = sensorTypeKeys.get(classSensorIndex);
                    tvChose.setText(dataBean.getSensorName());
                    //根据名字与ID判断是否显示
                    if (!dragKey.equals(dataBean.getSensorName() + dataBean.getSensorId())) {
                        linParent.setVisibility(View.GONE);
                    }

                }
                // Choosing a classed source stores its position and rebinds the whole list, so the
                // visibility test above runs again for every row.
                linSpinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChoicePickerPopup.create(NSHistoryChartFragment.this.getContext(),
                                sensorTypeNames)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int position) {
                                        classSensorIndex = position;
                                        nowHomeAdapter.notifyDataSetChanged();
                                    }
                                })
                                .showSelected(classSensorIndex);
                    }
                });
            }
            // Sources with classId 3 are never shown in the realtime list.
            if (dataBean.getClassId() == 3) {
                linParent.setVisibility(View.GONE);
            }
            //纯传感器
            if (dataBean.getClassId() == 0 && plainSensorNames.size() > 0) {
                String dragKey = plainSensorNames.get(plainSensorIndex);
                if (plainSensorNames.size() > 1) {
                    linSpinner.setVisibility(View.VISIBLE);
                } else {
                    linSpinner.setVisibility(View.GONE);
                }
                tvChose.setText(dragKey);
                if (!plainSensorKeys.get(plainSensorIndex).equals(dataBean.getSensorName() + dataBean.getSensorId())) {
                    linParent.setVisibility(View.GONE);
                } else {
                    linParent.setVisibility(View.VISIBLE);
                }
                tvArea.setText(dataBean.getSensorName());
                linTitle.setVisibility(View.VISIBLE);
                //1
                if (null != nickChileList && nickChileList.size() >= 1) {
                    PopBean bean = nickChileList.get(0);
                    float data = bean.getValue();
                    String Data_1 = data + bean.getTypeUnity();
                    String Title_1 = bean.getTypeName();
                    tvData_1.setText(Data_1);
                    tvTitle_1.setText(Title_1);
                }
                //2
                if (null != nickChileList && nickChileList.size() >= 2) {
                    PopBean bean2 = nickChileList.get(1);
                    float data2 = bean2.getValue();
                    String Data_2 = data2 + bean2.getTypeUnity();
                    String Title_2 = bean2.getTypeName();
                    tvData_2.setText(Data_2);
                    tvTitle_2.setText(Title_2);
                }
                //3
                if (null != nickChileList && nickChileList.size() >= 3) {
                    PopBean bean3 = nickChileList.get(2);
                    float data3 = bean3.getValue();
                    String Data_3 = data3 + bean3.getTypeUnity();
                    String Title_3 = bean3.getTypeName();
                    tvData_3.setText(Data_3);
                    tvTitle_3.setText(Title_3);
                }
                //纯传感器
                linSpinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChoicePickerPopup.create(NSHistoryChartFragment.this.getContext(),
                                plainSensorNames)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int position) {
                                        plainSensorIndex = position;
                                        nowHomeAdapter.notifyDataSetChanged();
                                    }
                                })
                                .showSelected(plainSensorIndex);
                    }
                });
            }
            //嵌套数据

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(NSHistoryChartFragment.this.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    //禁止纵向滚动
                    return false;
                }
            };
            // The nested list gets classId as its layout type, which decides whether its first
            // three items are hidden.
            NowChildAdapter adapter = new NowChildAdapter(NSHistoryChartFragment.this.getContext(), nickChileList, dataBean.getClassId());
            childRV.setLayoutManager(mLayoutManager);
            childRV.setAdapter(adapter);
        }
    }

    public class NowChildAdapter extends BaseAdapter<PopBean> {

        //数据源类型classId
        public int layoutType = 0;

        public NowChildAdapter(Context context, List<PopBean> datas, int layoutType) {
            super(context, datas);
            this.layoutType = layoutType;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, final int position, final List<PopBean> datas) {
            viewHolder.setIsRecyclable(false);
            PopBean bean = datas.get(position);
            LinearLayout linParent = (LinearLayout) viewHolder.getView(R.id.lin_parent);
            // For plain sensors (classId 0), items at positions 0 to 2 already appear in the
            // parent header, so they are hidden here.
            if (layoutType == 0) {
                viewHolder.setText(R.id.tv_name, bean.getTypeName());
                if (position < 3) {
                    linParent.setVisibility(View.GONE);
                }
            } else {
                viewHolder.setText(R.id.tv_name, bean.getTypeName() + bean.getSerial());
                viewHolder.setText(R.id.tv_name, bean.getTypeName());
            }

            String title = bean.getTypeName();
            float data = bean.getValue();
            //电量显示百分比，其余按类型处理雨雪和风向
            if (title.equals("电量")) {
                // A battery value is already a percentage. The int cast truncates, so 87.9 shows
                // as 87%.
                int data2 = (int) bean.getValue();
                viewHolder.setText(R.id.tv_value, data2 + "%");
            } else {
                showValue(((TextView) viewHolder.getView(R.id.tv_value)), title, data, bean.getTypeUnity());
            }
        }
    }

    //传感器状态
    public class SensorAdapter extends BaseAdapter<GetDataSourceType.DataBean> {

        public SensorAdapter(Context context, List<GetDataSourceType.DataBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_zygg;
        }

        /**
         * Binds one data source in the status list. An online value of 0 shows the offline icon
         * and any other value shows the online icon; the indicators fill a three-column grid.
         */
        @Override
        public void toBindViewHolder(ViewHolder viewHolder, final int position, final List<GetDataSourceType.DataBean> datas) {
            RecyclerView childRV = (RecyclerView) viewHolder.getView(R.id.sensorChildRV);
            ImageView ivLine = (ImageView) viewHolder.getView(R.id.iv_line);
            int online = datas.get(position).getOnLine();
            if (online == 0) {
                //离线
                ivLine.setImageResource(R.mipmap.ic_offline);
            } else {
                //在线
                ivLine.setImageResource(R.mipmap.ic_online);
            }
            viewHolder.setText(R.id.tv_name, datas.get(position).getSensorName());
            //嵌套数据
            final List<PopBean> nickChileList = datas.get(position).getPopBeanList();
            //列数
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(NSHistoryChartFragment.this.getContext(), 3);
            UnitChildAdapter childAdapter = new UnitChildAdapter(NSHistoryChartFragment.this.getContext(), nickChileList);
            childRV.setLayoutManager(mLayoutManager);
            childRV.setAdapter(childAdapter);

        }
    }

    public class UnitChildAdapter extends BaseAdapter<PopBean> {

        public UnitChildAdapter(Context context, List<PopBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, final int position, final List<PopBean> datas) {
            // Same rules as showValue but without rounding: a wind direction becomes a compass
            // name, 雨雪 shows 无 for 0 and 有 otherwise, and any other value shows the raw float plus
            // unit.
            PopBean bean = datas.get(position);
            String title = bean.getTypeName();
            float data = bean.getValue();
            String dataString;
            if (title.contains("风向")) {
                String directionName = CompassDirections.getInstance(NSHistoryChartFragment.this.getContext()).getDirectionName(bean.getValue());
                dataString = directionName;
            } else if (title.contains("雨雪")) {
                if (bean.getValue() == 0) {
                    dataString = "无";
                } else {
                    dataString = "有";
                }
            } else {
                dataString = data + bean.getTypeUnity();
            }
            viewHolder.setText(R.id.tvA, bean.getTypeName() + ":" + dataString);
        }
    }


    //历史数据列表
    public class HomeAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean> {

        public HomeAdapter(Context context, List<GetHistoryData.DataBean.LineListBean> datas) {
            super(context, datas);

        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, final int position, final List<GetHistoryData.DataBean.LineListBean> datas) {
            viewHolder.setIsRecyclable(false);
            GetHistoryData.DataBean.LineListBean bean = datas.get(position);
            LinearLayout linParent = (LinearLayout) viewHolder.getView(R.id.lin_parent);
            TextView tvData = (TextView) viewHolder.getView(R.id.tv_value);
            ImageView ivLine = (ImageView) viewHolder.getView(R.id.iv_right);
            // One row per history line. The value text is hidden, and tapping the row toggles a
            // nested list of that line's points, which starts collapsed on every bind.
            final String title = bean.getTypeName();
            viewHolder.setText(R.id.tv_name, title);
            showValue(((TextView) viewHolder.getView(R.id.tv_value)), bean.getTypeName(), bean.getValue(), bean.getTypeUnity());
            final RecyclerView childRV = (RecyclerView) viewHolder.getView(R.id.recyclerView_child);
            //默认不显示
            tvData.setVisibility(View.GONE);
            childRV.setVisibility(View.GONE);
            ivLine.setVisibility(View.VISIBLE);
            // The listener captures this row's own childRV, so each row expands only its own point
            // list.
            linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //展开或收起子列表
                    if (childRV.getVisibility() == View.VISIBLE) {
                        childRV.setVisibility(View.GONE);
                    } else {
                        childRV.setVisibility(View.VISIBLE);

                    }
                }
            });
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(NSHistoryChartFragment.this.getContext());
            // The point list gets the line's type name and unit, so each point is formatted by the
            // same showValue rules.
            ChildAdapter childAdapter = new ChildAdapter(NSHistoryChartFragment.this.getContext(), datas.get(position).getPointList(), bean.getTypeName(), bean.getTypeUnity());
            childRV.setLayoutManager(mLayoutManager);
            childRV.setAdapter(childAdapter);
        }
    }

    public class ChildAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean.PointListBean> {
        public String title = "";
        public String unity = "";

        public ChildAdapter(Context context, List<GetHistoryData.DataBean.LineListBean.PointListBean> datas, String title, String unity) {
            super(context, datas);
            this.title = title;
            this.unity = unity;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_child_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, final int position, final List<GetHistoryData.DataBean.LineListBean.PointListBean> datas) {
            viewHolder.setIsRecyclable(false);
            GetHistoryData.DataBean.LineListBean.PointListBean bean = datas.get(position);
            // Point times arrive as yyyy-MM-dd HH:mm:ss and are shortened to dd HH:mm.
            showValue(((TextView) viewHolder.getView(R.id.tv_time)), title, bean.getValue(), unity);
            String time = DateUtils.formatParsedDate(bean.getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
            viewHolder.setText(R.id.tv_value, time);
        }
    }

    //加载历史数据
    public final void loadHistory() {
        // Realtime mode (0) queries from today's 00:00 with the end equal to the start; the other
        // modes use the times shown in the two text fields. Every request carries the current
        // sensorId.
        String startT;
        if (mode == 0) {
            startT = dayStartTime;
        } else {
            startT = tvStartTime.getText().toString().trim();
        }
        String endT = tvEndTime.getText().toString().trim();
        //实时数据
        if (mode == 0) {
            endT = startT;
        }
        OkGo.<GetHistoryData>get(MyApplication.appHelper.historyDataAllUrl).tag(this)
                .params("farmId", MyApplication.farmId)
                .params("deviceId", MyApplication.deviceId)
                .params("sensorId", sensorId)
                .params("startTime", startT)
                .params("endTime", endT)
                .params("AuthCode", MyApplication.authCode)
                .execute(new DialogJsonCallback<GetHistoryData>(getContext()) {

                    @Override
                    public void onSuccess(Response<GetHistoryData> response) {
                        DebugLog.log("GetHistoryDataAll_ZYGG");
                        historyData = response.body();
                        // Only a successful response is rendered; otherwise the previous chart and
                        // lists stay on screen.
                        if (historyData.isSuccess()) {
                            renderHistory(false);
                        }
                    }

                });

    }

    /**
     * Rebuilds the chart data, the history list and the indicator values from historyData. With
     * isCustomHistory false it also rebuilds chosenUnits and allUnits from the kind list; with
     * true it keeps the popup's selection. Nothing changes when the kind list is null or empty.
     */
    public final void renderHistory(boolean isCustomHistory) {
        if (historyData == null) {
            return;
        }
        if (historyData.getData().getKindList() != null && historyData.getData().getKindList().size() > 0) {
            chartLines.clear();
            timeLabels.clear();
            lineList.clear();
            lineList.addAll(historyData.getData().getLineList());
            // Entries are cleared but the LineData object is kept, so the chart stays bound to the
            // same data.
            chartData.clearValues();
            //非自定义选择时重新生成指标列表
            if (!isCustomHistory) {
                chosenUnits.clear();
                allUnits.clear();
                String sensorA = "";
                // The first kind's sensor name decides which indicators start checked.
                if (historyData.getData().getKindList().size() > 0) {
                    sensorA = historyData.getData().getKindList().get(0).getSensorName();
                }
                for (GetHistoryData.DataBean.KindListBean kindListBean : historyData.getData().getKindList()) {
                    PopBean bean = new PopBean();
                    bean.setName(kindListBean.getKindName());
                    bean.setChecked(false);
                    //室外气象站或与第一个指标同一传感器的指标默认选中
                    if (kindListBean.getSensorName().equals("室外气象站") | kindListBean.getSensorName().equals(sensorA)) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                    }
                    bean.setSensorName(kindListBean.getSensorName());
                    bean.setArea(kindListBean.getArea());
                    bean.setKinId(kindListBean.getKinId());
                    bean.setSerial(kindListBean.getSerial());
                    bean.setTypeName(kindListBean.getKindName());
                    bean.setTypeUnity(kindListBean.getKindUnit());
                    // The same bean goes into both lists, so a flag or value set through one list
                    // is seen through the other.
                    chosenUnits.add(bean);
                    allUnits.add(bean);
                }
            }
            DebugLog.log("bug调试:" + JsonUtil.toJson(allUnits));

            // History line i pairs with allUnits[i] and chosenUnits[i], so the line list and kind
            // list must come in the same order and length.
            List<GetHistoryData.DataBean.LineListBean> lineBeans = historyData.getData().getLineList();
            for (int i = 0; i < lineBeans.size(); i++) {//曲线
                List<GetHistoryData.DataBean.LineListBean.PointListBean> pointList = lineBeans.get(i).getPointList();
                List<Entry> entries = new ArrayList<Entry>();

                final String title;
                // The legend title gets the unit in parentheses when one exists, e.g. 温度 and ℃
                // give 温度(℃).
                if (!lineBeans.get(i).getTypeUnity().equals("")) {
                    title = lineBeans.get(i).getTypeName() + "(" + lineBeans.get(i).getTypeUnity() + ")";
                } else {
                    title = lineBeans.get(i).getTypeName();
                }

                //通过地址、传感器类型和数据类型区分
                final String keyIP = lineBeans.get(i).getAddr() + lineBeans.get(i).getSensorType() + lineBeans.get(i).getType();
                final String keyPureHisIP = lineBeans.get(i).getAddr() + lineBeans.get(i).getSensorType();
                if (allUnits.size() > 0) {
                    // These keys are what updateNowSensors matches live status against. An
                    // indicator whose line has no points gets the value -100.
                    allUnits.get(i).setIp(keyIP);
                    //传感器地址+类型
                    allUnits.get(i).setvIp(keyPureHisIP);
                    if (pointList.size() > 0) {
                        allUnits.get(i).setValue(pointList.get(0).getValue());
                    } else {
                        allUnits.get(i).setValue(-100);
                    }
                }
                for (int j = 0; j < pointList.size(); j++) {//点数
                    if (i == 0) {
                        //格式化yyyy-MM-dd HH:mm:ss-》dd HH:mm
                        String time = DateUtils.formatParsedDate(pointList.get(j).getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
                        timeLabels.add(time);
                    }
                    // x is the point index j, which the axis formatter maps back to timeLabels.
                    entries.add(new Entry(j, pointList.get(j).getValue()));
                }
                // Lines whose title contains 风向 are never charted, but they still hold their index
                // in allUnits.
                if (!title.contains("风向")) {
                    //数据渲染初始值
                    LineDataSet dataSet = new LineDataSet(entries, title);
                    dataSet.setDrawIcons(false);
                    styleLineDataSet(dataSet, LineDataSet.Mode.CUBIC_BEZIER, lineBeans.get(i).getColor());
                    // A line is charted only when the unit at the same index is checked. It is
                    // added to chartLines and chartData together, which keeps their indexes equal
                    // for realtime appends.
                    if (null != chartData && chosenUnits.get(i).isChecked()) {
                        chartLines.add(lineBeans.get(i));
                        chartData.addDataSet(dataSet);
                    }
                }
            }
            //按数据源分组指标
            groupSensorUnits();
            // The ease-out animation runs only when the first charted line has more than 10
            // points.
            if (chartData.getDataSetCount() > 0 && chartData.getDataSetByIndex(0).getEntryCount() > 10) {
                lineChart.animateX(1500, EaseType.EASE_OUT);
            }
            chartData.notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();

            //渲染UI
            applyViewState();
        }
    }

    //图表中显示的曲线
    public List<GetHistoryData.DataBean.LineListBean> chartLines = new ArrayList<>();

    /**
     * The first pass gives each source copy the indicators whose sensor name equals its own name,
     * so two sources with the same name receive the same beans. The second pass rebuilds the
     * picker lists: classId 0 goes to the plain lists, 3 goes to neither, and any other value goes
     * to the classed lists. Each key is the name followed by the id.
     */
    public final void groupSensorUnits() {
        //按传感器名称把指标分配到各数据源
        for (int i = 0; i < sourceCopies.size(); i++) {
            final String title = sourceCopies.get(i).getSensorName();
            List<PopBean> listSub = new ArrayList<>();
            for (int j = 0; j < allUnits.size(); j++) {
                if (allUnits.get(j).getSensorName().equals(title)) {
                    listSub.add(allUnits.get(j));
                }
            }
            sourceCopies.get(i).setPopBeanList(listSub);

        }

        sensorTypeNames.clear();
        sensorTypeKeys.clear();
        plainSensorKeys.clear();
        plainSensorNames.clear();
        for (int i = 0; i < sourceCopies.size(); i++) {
            boolean notPlain = sourceCopies.get(i).getClassId() != 0;
            boolean notHidden = sourceCopies.get(i).getClassId() != 3;
            int classId = sourceCopies.get(i).getClassId();
            if (notPlain & notHidden) {
                //名字+id
                sensorTypeNames.add(sourceCopies.get(i).getSensorName());
                sensorTypeKeys.add(sourceCopies.get(i).getSensorName() + sourceCopies.get(i).getSensorId());
            }
            //纯传感器
            if (classId == 0) {
                //名字+id
                plainSensorNames.add(sourceCopies.get(i).getSensorName());
                plainSensorKeys.add(sourceCopies.get(i).getSensorName() + sourceCopies.get(i).getSensorId());
            }
        }
        DebugLog.log("数据排查:" + JsonUtil.toJson(sourceCopies));
        // Only the realtime list is refreshed here; applyViewState refreshes the adapter for the
        // current mode.
        nowHomeAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the header text, search bar and event-bus registration from mode, hides every content
     * panel, then shows the panels for viewType. The realtime list view also reloads soil data
     * each time this runs.
     */
    public final void applyViewState() {
        linSoilParent.setVisibility(View.GONE);
        if (mode == 0) {
            tvHistory.setText("实时数据");
            linSearch.setVisibility(View.GONE);
            setEventBusRegistered(true);
            nowHomeAdapter.notifyDataSetChanged();
        } else if (mode == 1) {
            tvHistory.setText("历史数据");
            linSearch.setVisibility(View.VISIBLE);
            setEventBusRegistered(false);
            homeAdapter.notifyDataSetChanged();
        } else if (mode == 2) {
            tvHistory.setText("传感器状态");
            linSearch.setVisibility(View.GONE);
            setEventBusRegistered(true);
            sensorAdapter.notifyDataSetChanged();
        }
        // The sensor selector keeps its space but stays invisible except in history list view.
        linSensor.setVisibility(View.INVISIBLE);


        linChart.setVisibility(View.GONE);
        linList.setVisibility(View.GONE);
        linListNow.setVisibility(View.GONE);
        linSoilParent.setVisibility(View.GONE);
        scroll.setVisibility(View.GONE);
        linListSensor.setVisibility(View.GONE);


        //0:曲线  1:列表   2:传感器状态
        if (viewType == 0) {
            ivChart.setVisibility(View.VISIBLE);
            ivChart.setImageResource(R.mipmap.h_table);
            linChart.setVisibility(View.VISIBLE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.GONE);
        } else if (viewType == 1) {
            ivChart.setVisibility(View.VISIBLE);
            ivChart.setImageResource(R.mipmap.h_chart);
            // The list view uses linList for history and linListNow inside scroll for realtime.
            // With mode 2 neither inner branch runs, so every list panel stays hidden.
            if (mode == 1) {
                linSensor.setVisibility(View.VISIBLE);
                linList.setVisibility(View.VISIBLE);
                linListNow.setVisibility(View.GONE);
                linSoilParent.setVisibility(View.GONE);
                scroll.setVisibility(View.GONE);
            }
            if (mode == 0) {
                linList.setVisibility(View.GONE);
                linListNow.setVisibility(View.VISIBLE);
                scroll.setVisibility(View.VISIBLE);
                // Soil data is fetched on every realtime list refresh; its callback shows the soil
                // panel that was hidden above.
                loadSoilData();
            }
        } else if (viewType == 2) {
            ivChart.setVisibility(View.GONE);
            linChart.setVisibility(View.GONE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.VISIBLE);

        }
    }


    private void initModePicker() {
        modePicker = new DataTypePicker(getContext());
        modePicker.setListener(new DataTypePicker.OnDataTypeSelectListener() {
            @Override
            public void onSelect(int position) {
                ignoreEvents = false;
                // Selecting the current mode does nothing. Modes 0 and 1 restore lastViewType, and
                // mode 2 saves the current viewType first, so returning to realtime or history
                // brings back the chart/list choice.
                if (mode != position) {
                    mode = position;
                    if (mode == 0) {
                        //实时
                        viewType = lastViewType;
                        applyViewState();
                        refreshSensorSelection();
                    } else if (mode == 1) {
                        //历史
                        viewType = lastViewType;
                        applyViewState();
                        refreshSensorSelection();
                    } else if (mode == 2) {
                        //传感器
                        lastViewType = viewType;
                        viewType = 2;
                        applyViewState();
                        refreshSensorSelection();
                    }
                }
            }

            @Override
            public void onDismiss() {
                ignoreEvents = false;
            }
        });
    }

    /**
     * 刷新当前模式对应的传感器选择并重新加载数据
     */
    public final void refreshSensorSelection() {
        // sensorId and sensorIndex reset to 0 on every call. History list view picks the first
        // sensor and loads its history, or loads nothing when sensorList is empty. Realtime chart
        // view reloads nothing and keeps its lines for live appends. Every other combination
        // reloads with sensorId 0.
        sensorId = 0;
        sensorIndex = 0;
        if (viewType == 1 && mode == 1) {
            if (sensorList.size() > 0) {
                String title = sensorList.get(0).getName();
                tvSensorName.setText(title);
                sensorId = sensorList.get(0).getId();
                loadHistory();
            }
        } else if (viewType == 0 && mode == 0) {
            return;
        } else {
            loadHistory();
        }
    }

    private void initTimePicker() {
        timePicker = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm", true, true, true, true, true, false);
        // The picker only writes the chosen text into the start or end field, as chosen by
        // pickingStart; nothing reloads until search is tapped.
        timePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String dateStr) {
                if (pickingStart) {
                    tvStartTime.setText(dateStr);
                } else {
                    tvEndTime.setText(dateStr);
                }
            }
        });
    }

    private void initCustomPop() {
        unitPopup = new SFChoseUnitPopup(getActivity());
        unitPopup.setCallback(new SFChoseUnitPopup.SFChoseCallback() {
            @Override
            public void onConfirm(List<PopBean> selectedUnits) {
                // Confirming replaces chosenUnits with the popup's selection and re-renders from
                // the cached response without a new request.
                chosenUnits.clear();
                chosenUnits.addAll(selectedUnits);
                renderHistory(true);
                ignoreEvents = false;
            }

            @Override
            public void onCancel() {
                ignoreEvents = false;
            }
        });
    }

    private void initSensorPicker() {
        sensorPicker = new OptionPickerPopup(getContext());
        sensorPicker.setOnSelectListener(new OptionPickerPopup.OnOptionSelectListener() {
            @Override
            public void onSelect(int index) {
                //防止重复选取
                if (sensorIndex != index) {
                    sensorIndex = index;
                    // A new index updates the label and sensorId and reloads history for that
                    // sensor only.
                    tvSensorName.setText(sensorList.get(sensorIndex).getName());
                    sensorId = sensorList.get(sensorIndex).getId();
                    loadHistory();
                }
            }

        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while the fragment is paused; onResume restarts it under the same version
        // check.
        timer.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    public void onDestroyView() {
        // Chart data and child views are released before the base class tears down the view.
        lineChart.clear();
        lineChart.removeAllViewsInLayout();
        lineChart.removeAllViews();
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        //数据源
        if (!isload) {
            loadDataSources();
            loadSensorList();
            isload = true;
        }
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.deviceStatusPath());
        // Status polling starts only when MyApplication.deviceVersion is at least 30.0; otherwise no
        // status request is published on resume.
        if (MyApplication.deviceVersion >= 30.0) {
            publishStatusRequest();
            timer.start();
        }
    }

    /**
     * Builds a request with code 0, data Sensor and MsgType getStatusTopic and posts it to the
     * base topic through the dispatcher. onEventBusMessage accepts getStatusTopic as well as
     * statusTopic.
     */
    public final void publishStatusRequest() {
        //参数
        BasePublishStr baseStr = new BasePublishStr();
        baseStr.setCode(0);
        baseStr.setData("Sensor");
        baseStr.setMsgType("getStatusTopic");
        String publishStr = JsonUtil.toJson(baseStr);
        String topic = TopicPaths18.basePath();
        MqttEventDispatcher.postDelayedMessage(topic, publishStr);
    }

    public final void loadSensorList() {
        OkGo.<GetSensorList>get(MyApplication.appHelper.sensorListUrl).tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetSensorList>(getContext()) {

                    @Override
                    public void onSuccess(Response<GetSensorList> response) {
                        DebugLog.log("GetSensorList");
                        GetSensorList getCarrotList = response.body();
                        sensorList.clear();
                        sensorNames.clear();
                        sensorList.addAll(getCarrotList.getData());
                        //电量百分比
                        for (GetSensorList.DataBean bean : sensorList) {
                            // Each voltage is overwritten by its percentage, so the conversion
                            // happens once per load.
                            bean.setVoltage(Float.valueOf(VoltageUtil.toPercent(bean.getVoltage())));
                        }
                        sensorAdapter.notifyDataSetChanged();
                        for (GetSensorList.DataBean bean : sensorList) {
                            sensorNames.add(bean.getName());
                        }
                        // An empty sensor list swaps the content for the empty layout. Otherwise
                        // the selector stays invisible until applyViewState shows it in history
                        // list view.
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
     * Text rules shared by the history lists: a 风向 value becomes a compass name, 雨雪 shows 无 for 0
     * and 有 otherwise, and anything else gets one decimal plus unit, e.g. 3f and m/s give 3.0m/s.
     */
    public final void showValue(TextView textView, String dataType, float value, String unity) {
        if (dataType.contains("风向")) {
            String directionName = CompassDirections.getInstance(getContext()).getDirectionName(value);
            textView.setText(directionName);
        } else if (dataType.contains("雨雪")) {
            if (value == 0) {
                textView.setText("无");
            } else {
                textView.setText("有");
            }
        } else {
            textView.setText(format.format(value) + unity);
        }
    }

    @OnClick({2924, 2817, 3067, 2883, 3955, 2568, 3041, 2862, 3062})
    public void onViewClicked(View view) {
        // Opening the mode picker pauses MQTT updates until a selection or dismiss.
        if (view.getId() == R.id.lin_history) {
            modePicker.setSelection(mode);
            ignoreEvents = true;
        } else if (view.getId() == R.id.lin_custom) {
            // The unit popup receives the current chosenUnits and all data sources; MQTT updates
            // pause until confirm or cancel.
            unitPopup.showAtBottom(view, chosenUnits, dataSourceList);
            ignoreEvents = true;
        } else if (view.getId() == R.id.lin_area) {
            //区域点击不做处理
        } else if (view.getId() == R.id.lin_sensor) {
            // The sensor picker opens only when sensors exist, preselecting sensorIndex.
            if (sensorList.size() > 0) {
                sensorPicker.setItems(sensorNames);
                sensorPicker.showSelected(sensorIndex);
            }
        } else if (view.getId() == R.id.lin_startTime) {
            //开始时间
            pickingStart = true;
            // The field text is parsed back to a Date so the picker opens on the time shown;
            // pickingStart tells the listener which field to write.
            Date startDate = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            timePicker.showWithDate(startDate);
        } else if (view.getId() == R.id.lin_endTime) {
            //结束时间
            pickingStart = false;
            Date endDate = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            timePicker.showWithDate(endDate);
        } else if (view.getId() == R.id.tv_search) {
            loadHistory();
        } else if (view.getId() == R.id.iv_chart) {
            // Toggles chart and list: 0 becomes 1, and any other value, including status view 2,
            // becomes 0. The choice is saved as lastViewType.
            if (viewType == 0) {
                //当前为曲线，显示列表
                viewType = 1;
            } else {
                //当前为列表，显示曲线
                viewType = 0;
            }
            lastViewType = viewType;
            applyViewState();
            refreshSensorSelection();
        } else if (view.getId() == R.id.lin_soil) {
            if (soilNames.size() < 0) {
                return;
            }
            // Choosing a soil sensor copies its data list into the bound list; the names come from
            // sensorDataList, so they exist only after loadSoilData has succeeded.
            ChoicePickerPopup.create(getContext(), soilNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    soilIndex = position;
                    tvSoil.setText(soilNames.get(soilIndex));
                    soilDataList.clear();
                    soilDataList.addAll(sensorDataList.getData().getSoilSensor().get(soilIndex).getDataList());
                    soilAdapter.notifyDataSetChanged();
                }
            }).showSelected(soilIndex);
        }
    }

    public final void loadSoilData() {
        OkGo.<GetSensorDataList>get(MyApplication.appHelper.sensorDataListUrl).tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetSensorDataList>(getContext()) {

                    @Override
                    public void onSuccess(Response<GetSensorDataList> response) {
                        sensorDataList = response.body();
                        soilNames.clear();
                        // Only a response with a non-empty soil array changes anything. The
                        // earlier soilIndex is reused as the index into the new array.
                        if (null != sensorDataList.getData() && null != sensorDataList.getData().getSoilSensor() && sensorDataList.getData().getSoilSensor().size() > 0) {
                            for (int i = 0; i < sensorDataList.getData().getSoilSensor().size(); i++) {
                                soilNames.add(sensorDataList.getData().getSoilSensor().get(i).getName());
                            }
                            if (soilNames.size() > 0) {
                                // The soil panel and its icon and card are shown only when soil
                                // names exist.
                                ivDb.setVisibility(View.VISIBLE);
                                cvDb.setVisibility(View.VISIBLE);
                                tvSoil.setText(soilNames.get(soilIndex));
                                linSoilParent.setVisibility(View.VISIBLE);
                            } else {
                                ivDb.setVisibility(View.GONE);
                                cvDb.setVisibility(View.GONE);
                                linSoilParent.setVisibility(View.GONE);
                            }
                            soilDataList.clear();
                            soilDataList2.clear();
                            soilDataList.addAll(sensorDataList.getData().getSoilSensor().get(soilIndex).getDataList());
                            soilDataList2.addAll(sensorDataList.getData().getSoilSensor());
                            soilAdapter.notifyDataSetChanged();
                        }
                    }

                });
    }

    //向指定曲线末尾追加一个数据点
    public void appendChartEntry(LineData chartData, LineChart lineChart, float dataV, int pendingLine) {
        // Appends dataV to data set pendingLine at x = last x + 1, or at x = 0 when the set is
        // empty. If the set held more than 10 points before the append, the oldest is removed, so
        // its size stays the same: 11 points become 12, then 11 again. The view then scrolls,
        // animated over 1000 ms, to x − 4 on the left axis.
        ILineDataSet set = chartData.getDataSetByIndex(pendingLine);
        set.setDrawIcons(false);
        int entryCount = set.getEntryCount();
        Entry entry;
        if (entryCount > 0) {
            Entry lastEntry = set.getEntryForIndex(entryCount - 1);
            float yVals = lastEntry.getX() + 1;
            entry = new Entry(yVals, dataV);
        } else {
            entry = new Entry(entryCount, dataV);
        }
        chartData.addEntry(entry, pendingLine);
        if (entryCount > 10) {
            set.removeFirst();
        }
        chartData.notifyDataChanged();
        lineChart.notifyDataSetChanged();
        lineChart.moveViewToAnimated(entry.getX() - 4, dataV, YAxis.AxisDependency.LEFT, 1000L);
        lineChart.invalidate();
    }

    //实时状态：按地址+传感器类型+数据类型匹配各数据源的指标值
    public final void updateNowSensors(List<FISmartState.DataBean.SensorBean> sensorBeanList) {
        if (null == sensorBeanList) {
            DebugLog.log("sensorListBeanList数据源为空");
            return;
        }
        // For each source copy and each of its indicators, the ip key (addr+sensorType+type) is
        // compared with AD+TP+DV.T of every status entry, and a match overwrites the value.
        // Battery indicators match on addr+sensorType alone. Any address match also sets the
        // source's online flag to 1 or 0 from OL.
        for (int i = 0; i < sourceCopies.size(); i++) {
            List<PopBean> popBeanList = sourceCopies.get(i).getPopBeanList();
            // Indicator lists are attached by groupSensorUnits. A copy without one ends the whole
            // pass here, so later sources keep their old values and no adapter is refreshed.
            if (null == popBeanList) {
                return;
            }
            for (int j = 0; j < popBeanList.size(); j++) {
                //地址+传感器类型+数据类型
                final String key = popBeanList.get(j).getIp();
                //地址+传感器类型
                final String keyPureAdress = popBeanList.get(j).getvIp();
                final String title = popBeanList.get(j).getTypeName();
                for (int m = 0; m < sensorBeanList.size(); m++) {
                    String keyState = "" + sensorBeanList.get(m).getAD() + sensorBeanList.get(m).getTP();
                    //电量进度转换
                    float battery = VoltageUtil.toPercent(Float.parseFloat(sensorBeanList.get(m).getVOL()));
                    List<FISmartState.DataBean.SensorBean.DVBean> valueList = sensorBeanList.get(m).getDV();
                    for (int n = 0; n < valueList.size(); n++) {
                        if (key.equals(keyState + valueList.get(n).getT())) {
                            float v = Float.parseFloat(valueList.get(n).getV());
                            popBeanList.get(j).setValue(v);
                        }
                    }
                    //电量
                    if (keyState.equals(keyPureAdress) && title.equals("电量")) {
                        popBeanList.get(j).setValue(battery);
                        DebugLog.log("电量:" + battery);
                    }
                    //同步在线状态
                    if (keyState.equals(keyPureAdress)) {
                        boolean onLine = sensorBeanList.get(m).isOL();
                        if (onLine) {
                            sourceCopies.get(i).setOnLine(1);
                        } else {
                            sourceCopies.get(i).setOnLine(0);
                        }
                    }
                }
            }
            sourceCopies.get(i).setPopBeanList(popBeanList);
        }
        // Only the adapter for the visible list is refreshed.
        if (viewType == 1) {
            nowHomeAdapter.notifyDataSetChanged();
        }
        if (viewType == 2) {
            sensorAdapter.notifyDataSetChanged();
        }
    }

    //fragment加载状态
    public boolean isload = false;

    /**
     * Updates sensorList entries whose addr+sensorTypeId equals a DeviceState entry's AD+TP. The
     * voltage becomes a percentage and online becomes 1 when OL is true and 0 otherwise; the
     * status adapter is then refreshed.
     */
    public final void updateSensorVoltages(List<DeviceState.SensorListBean> sensorListBeanList) {
        if (null == sensorListBeanList) {
            return;
        }
        for (int i = 0; i < sensorList.size(); i++) {
            String adIP = sensorList.get(i).getAddr() + sensorList.get(i).getSensorTypeId();
            for (int j = 0; j < sensorListBeanList.size(); j++) {
                String state = "" + sensorListBeanList.get(j).getAD() + sensorListBeanList.get(j).getTP();
                if (adIP.equals(state)) {
                    double doubleVot = sensorListBeanList.get(j).getVOL();
                    sensorList.get(i).setVoltage(VoltageUtil.toPercent((float) doubleVot));
                    boolean ol = sensorListBeanList.get(j).isOL();
                    int online = 0;
                    online = ol ? 1 : 0;
                    sensorList.get(i).setOnline(online);
                }
            }
        }
        sensorAdapter.notifyDataSetChanged();
    }

    public final void updateSoilValues(List<FISmartState.DataBean.SensorBean> sensorBeanList) {
        if (null == sensorBeanList) {
            return;
        }
        // Writes live values into every soil sensor whose addr+sensorTypeId equals a status
        // entry's AD+TP, matching each data item's typeId against a DV's T. Each value passes
        // through NumberFormatter and is parsed back into a double.
        for (int i = 0; i < soilDataList2.size(); i++) {
            String adIP = soilDataList2.get(i).getAddr() + soilDataList2.get(i).getSensorTypeId();
            for (int j = 0; j < sensorBeanList.size(); j++) {
                String state = "" + sensorBeanList.get(j).getAD() + sensorBeanList.get(j).getTP();
                if (adIP.equals(state)) {
                    List<FISmartState.DataBean.SensorBean.DVBean> dvBeans = sensorBeanList.get(j).getDV();
                    for (int k = 0; k < soilDataList2.get(i).getDataList().size(); k++) {
                        List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX> dataItem =
                                soilDataList2.get(i).getDataList().get(k).getDataItem();
                        for (int n = 0; n < dataItem.size(); n++) {
                            //使用子项类型id判断
                            int tp = dataItem.get(n).getTypeId();
                            for (int m = 0; m < dvBeans.size(); m++) {
                                if (tp == dvBeans.get(m).getT()) {
                                    double value = Double.parseDouble(NumberFormatter.format(Float.parseFloat(dvBeans.get(m).getV())));
                                    soilDataList2.get(i).getDataList().get(k).getDataItem().get(n).setDataValue(value);
                                }

                            }

                        }

                    }
                }
            }
        }
        // The bound list is then refilled from the selected soil sensor so soilAdapter shows the
        // new values; with no soil sensors it stays empty.
        soilDataList.clear();
        if (soilDataList2.size() > 0 && soilDataList2.get(soilIndex).getDataList().size() > 0) {
            soilDataList.addAll(soilDataList2.get(soilIndex).getDataList());
        }
        soilAdapter.notifyDataSetChanged();
    }
}

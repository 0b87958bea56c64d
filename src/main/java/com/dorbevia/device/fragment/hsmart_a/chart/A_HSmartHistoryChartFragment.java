/*
 * Shows one device's sensor readings in three view modes: live values (0), history (1) and sensor
 * status (2). Within these it switches between tab modes: chart (0), list (1) and status (2).
 * onResume starts two HTTP loads. The data-source reply chains into requestHistoryData, whose
 * reply goes through updateChartData into the chart, the history list, the PopBean type choices
 * and updateClassLists, and ends in refreshViewState. MQTT status messages arrive through EventBus
 * in onEventBusMessage and, by tabMode, feed appendRealtimeValues, updateNowValues or
 * updateSoilValues. refreshTimer polls for status every three seconds on devices reporting version
 * 30 or higher. onCreateView must build the popups, chart and adapters before any reply or message
 * arrives, because every later step writes into them.
 */
package com.dorbevia.device.fragment.hsmart_a.chart;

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

import app.compass.CompassDirections;
import format.NumberFormatter;
import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;
import app.popup4.DataTypePicker;
import voltage.VoltageUtil;
import app.util2.DateUtils;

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
import com.lzy.okgo.request.GetRequest;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.GetDataSourceType;
import com.dorbevia.device.bean.GetHistoryData;
import com.dorbevia.device.bean.GetSensorList;
import com.dorbevia.device.bean.PopBean;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlsf.GetSensorDataList;
import com.dorbevia.device.fragment.base.adapter.SoilAdapter;
import com.dorbevia.device.pop.SFChoseUnitPopup;
import com.dorbevia.device.view.mark.SensorMarkerView;

import com.base.ui.view.charting.formatter.ValueFormatter;

import event2.ApiResult;

import gson.GsonHolder;

import com.base.ui.view.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import debug.DebugLog;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.OptionPickerPopup;
import picker.SimpleTimePicker;

import com.base.ui.view.charting.animation.Easing;

public class A_HSmartHistoryChartFragment extends BaseQmttFragment {
    /**
     * Live-values list over dataSourceCopy; one row per data source, with a nested list of that
     * source's PopBeans.
     */
    public NowHomeAdapter nowHomeAdapter;
    public LinearLayoutManager nowLayoutManager;
    public LinearLayoutManager listLayoutManager;
    public LinearLayoutManager soilLayoutManager;
    /**
     * The single LineData attached to lineChart in initChart. updateChartData clears and refills
     * it in place, and appendPoint adds to it, so the chart never needs setData again.
     */
    public LineData chartData;
    public XAxis xAxis;
    public YAxis leftAxis;
    public YAxis rightAxis;
    public Legend legend;
    @BindView(2387)
    public CardView cvDb;
    @BindView(2955)
    public LinearLayout linList;
    @BindView(2956)
    public LinearLayout linListNow;
    @BindView(2845)
    public LinearLayout linChart;
    @BindView(R.id.iv_chart)
    public ImageView ivChart;
    @BindView(R.id.iv_db)
    public ImageView ivDb;
    @BindView(R.id.lin_history)
    public LinearLayout linHistory;
    @BindView(R.id.lin_area)
    public LinearLayout linArea;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.lin_soil)
    public LinearLayout linSoil;
    @BindView(3978)
    public TextView tvSoil;
    @BindView(R.id.scroll)
    public ScrollView scroll;
    @BindView(R.id.recyclerView_nowInfo)
    public RecyclerView recyclerViewNow;
    @BindView(3270)
    public RecyclerView recyclerView;
    @BindView(R.id.recyclerView_sensor)
    public RecyclerView recyclerViewSensor;
    @BindView(R.id.lin_listSensor)
    public LinearLayout linListSensor;
    /**
     * Last soil-sensor response; the soil picker in onViewClicked reads each sensor's data list
     * from it by soilIndex.
     */
    public GetSensorDataList sensorDataResponse;
    @BindView(R.id.recyclerView_sensorData)
    public RecyclerView recyclerViewSoil;//土壤传感器
    /**
     * Last data-source response; only used inside loadDataSources to fill dataSources and
     * dataSourceCopy.
     */
    public GetDataSourceType dataSourceResponse;
    public DataSourceAdapter sensorAdapter;
    public LinearLayoutManager sensorLayoutManager;
    /**
     * Time label per x index, read by the x-axis formatter in setupAxes; filled from the first
     * history line and extended by one label per live message in appendRealtimeValues.
     */
    public List<String> xLabels = new ArrayList<String>();
    public HomeAdapter homeAdapter;
    public SimpleTimePicker datePopup;
    public DataTypePicker typePopup;
    @BindView(R.id.tv_history)
    public TextView tvHistory;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.lin_sensor)
    public LinearLayout linSensor;
    //实时刷新
    public CountDownTimer refreshTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            sendStatusRequest();
            refreshTimer.start();//启动第二轮计时间器
        }
    };
    @BindView(3960)
    public TextView tvSensorName;//传感器名称
    public OptionPickerPopup sensorPopup;//传感器选择弹窗
    public OptionPickerPopup rangePopup;
    public SoilAdapter soilAdapter;
    public GetHistoryData historyData;
    public LineChart lineChart;
    /**
     * Set on first resume so the data-source and sensor-list loads run once per fragment instance,
     * not on every resume.
     */
    public boolean loaded = false;
    /**
     * Index into soilNames and soilSensors; loadSoilData sets it back to 0 when a new response has
     * fewer sensors, and updateSoilValues reads it without its own bounds check.
     */
    public int soilIndex = 0;//当前选中的土壤传感器
    public List<String> soilNames = new ArrayList<String>();//土壤传感器名称
    public SFChoseUnitPopup unitPopup;//设置数据类型弹窗
    @BindView(3037)
    public LinearLayout linSearch;
    @BindView(R.id.tv_endTime1)
    public TextView tvEndTime;
    @BindView(R.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R.id.tv_startTime)
    public TextView tvStartTime;
    @BindView(R.id.lin_startTime)
    public LinearLayout linStartTime;
    public String startTime;
    /**
     * Today's date followed by " 00:00"; requestHistoryData sends it as both start and end in live
     * mode.
     */
    public String todayStartTime;//当天零点
    public String endTime;
    @BindView(R.id.lin_content)
    public LinearLayout linContent;
    @BindView(2882)
    public LinearLayout linEmpty;
    @BindView(R.id.lin_soilParent)
    public LinearLayout linSoilParent;
    /**
     * Tells the shared date picker which text field its result goes to; set just before the picker
     * is shown.
     */
    public boolean startSelecting = false;//选择开始时间,否则选择结束时间
    /**
     * dataSources keeps the response beans and is handed to the unit popup; dataSourceCopy holds
     * new beans with only sensor id, name and classId copied. The live and status adapters read
     * dataSourceCopy, which also carries the PopBean lists and the online flag.
     */
    public List<GetDataSourceType.DataBean> dataSources = new ArrayList<>();//真实数据源
    public List<GetDataSourceType.DataBean> dataSourceCopy = new ArrayList<>();//元数据源
    public List<String> selectedSensorNames = new ArrayList<String>();//传感器名称
    /**
     * Filled together with selectedPops from the same PopBean objects when updateChartData runs
     * with keepSelection false; after the unit popup confirms, unitChoices holds the popup's list
     * instead, while selectedPops keeps the earlier objects.
     */
    public List<PopBean> unitChoices = new ArrayList<>();     //设置数据类型
    public List<PopBean> selectedPops = new ArrayList<>();     //选中设置数据类型
    public int sensorId = 0;//当前传感器id
    public List<String> selectedTypeNames = new ArrayList<String>();
    /**
     * The classOne lists are parallel by index with each other, and so are the classZero lists;
     * each key is sensor name plus sensor id.
     */
    public List<String> classOneNames = new ArrayList<String>();
    public List<String> classOneKeys = new ArrayList<String>();
    public List<String> classZeroNames = new ArrayList<String>();
    public List<String> classZeroKeys = new ArrayList<String>();
    /**
     * viewMode picks what is shown (live, history, status) and tabMode picks how it is shown;
     * lastTabMode remembers the chart or list tab while status mode forces tabMode to 2.
     */
    public int viewMode = 0;//0实时刷新 1历史数据 2传感器状态
    public int tabMode = 1;//0图表 1列表 2传感器状态
    public int lastTabMode = 1;//上次选择的类型
    public int mode = 0;
    public int sensorIndex = 0;//当前传感器位置
    /**
     * True while a popup opened from onViewClicked or the type picker is up; onEventBusMessage
     * drops status messages while it is set.
     */
    public boolean isShow = false;//是否弹窗
    public int classOneIndex = 0;//classId非0的传感器选中位置
    public int classZeroIndex = 0;//classId为0的传感器选中位置
    /**
     * One decimal place with HALF_EVEN rounding, so 23.456 shows as "23.5" and 7 as "7.0".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * Every line from the last history response, checked or not; homeAdapter shares this list
     * object, so it is only cleared and refilled, never reassigned.
     */
    public List<GetHistoryData.DataBean.LineListBean> chartLines = new ArrayList<>();
    //获取传感器列表数据
    public List<GetSensorList.DataBean> sensorList = new ArrayList<>();
    public List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> soilDataItems = new ArrayList<>();
    public List<GetSensorDataList.DataBean.SoilSensorBean> soilSensors = new ArrayList<>();//土壤传感器数据
    /**
     * The lines actually drawn, in the order their data sets were added, so entry j here belongs
     * to chart data set j.
     */
    public List<GetHistoryData.DataBean.LineListBean> selectedLines = new ArrayList<>();

    //追加一个点到图表
    public void appendPoint(LineData data, LineChart chart, float value, int index) {
        // Works on the data set at index, which must exist in data; appendRealtimeValues passes
        // the position of a line in selectedLines for it.
        IDataSet dataSet = data.getDataSetByIndex(index);
        dataSet.setDrawIcons(false);
        int count = dataSet.getEntryCount();
        Entry entry;
        // The new x is one past the last entry, or 0 for an empty set; with a last x of 15 the
        // point goes to x 16, so x keeps rising even after old entries are removed.
        if (count > 0) {
            Entry lastEntry = dataSet.getEntryForIndex(count - 1);
            entry = new Entry(lastEntry.getX() + 1f, value);
        } else {
            entry = new Entry(count, value);
        }
        data.addEntry(entry, index);
        // count is taken before the add, so removal starts once the set already held 11 entries:
        // 11 plus the new one makes 12, minus the first gives 11 again. A set grows to at most 11
        // entries this way.
        if (count > 10) {
            dataSet.removeFirst();
        }
        // Both notifications are needed before moving the view, so the chart recomputes its x
        // range to include the new entry.
        data.notifyDataChanged();
        chart.notifyDataSetChanged();
        // The view moves to four x units before the new entry, so it keeps following new points.
        chart.moveViewToAnimated(entry.getX() - 4, value, YAxis.AxisDependency.LEFT, 1000L);
        chart.invalidate();
    }

    /**
     * Round legend markers in small text above the chart at the left, wrapping across lines when
     * many data sets are shown.
     */
    public final void setupLegend(Legend legend) {
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(8f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setEnabled(true);
    }

    //重置当前传感器并重新请求数据
    public final void resetSensorSelection() {
        // In list history mode the first sensor of sensorList becomes the current one; if that
        // list is empty, nothing is requested and sensorId stays 0. Chart live mode returns
        // without a request, and every other combination requests history with sensorId 0.
        sensorId = 0;
        sensorIndex = 0;
        if (tabMode == 1 && viewMode == 1) {
            //切换传感器
            if (sensorList.size() > 0) {
                tvSensorName.setText(sensorList.get(0).getName());
                sensorId = sensorList.get(0).getId();
                requestHistoryData();
            }
        } else {
            if (tabMode == 0 && viewMode == 0) {
                return;
            }
            requestHistoryData();
        }
    }

    //根据当前模式刷新界面显示
    public final void refreshViewState() {
        // Title text, search bar and EventBus registration follow viewMode: live and status modes
        // register for status messages, history mode unregisters. Then every content panel is
        // hidden and only those for tabMode are shown again.
        linSoilParent.setVisibility(View.GONE);
        if (viewMode == 0) {
            tvHistory.setText(R.string.sssj);
            linSearch.setVisibility(View.GONE);
            setEventBusRegistered(true);
            nowHomeAdapter.notifyDataSetChanged();
        } else if (viewMode == 1) {
            tvHistory.setText(R.string.lssj);
            linSearch.setVisibility(View.VISIBLE);
            setEventBusRegistered(false);
            homeAdapter.notifyDataSetChanged();
        } else if (viewMode == 2) {
            tvHistory.setText(R.string.cgqzt);
            linSearch.setVisibility(View.GONE);
            setEventBusRegistered(true);
            sensorAdapter.notifyDataSetChanged();
        }
        linSensor.setVisibility(View.INVISIBLE);
        linChart.setVisibility(View.GONE);
        linList.setVisibility(View.GONE);
        linListNow.setVisibility(View.GONE);
        linSoilParent.setVisibility(View.GONE);
        scroll.setVisibility(View.GONE);
        linListSensor.setVisibility(View.GONE);
        // Chart tab shows the chart panel and sets the toggle icon to the table image. List tab
        // sets it to the chart image, and status tab hides the toggle.
        if (tabMode == 0) {
            ivChart.setVisibility(View.VISIBLE);
            ivChart.setImageResource(R.mipmap.h_table);
            linChart.setVisibility(View.VISIBLE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.GONE);
        } else if (tabMode == 1) {
            ivChart.setVisibility(View.VISIBLE);
            ivChart.setImageResource(R.mipmap.h_chart);
            // The list tab shows the history list for viewMode 1 and the live list with soil cards
            // for viewMode 0.
            if (viewMode == 1) {
                linSensor.setVisibility(View.VISIBLE);
                linList.setVisibility(View.VISIBLE);
                linListNow.setVisibility(View.GONE);
                linSoilParent.setVisibility(View.GONE);
                scroll.setVisibility(View.GONE);
            }
            if (viewMode == 0) {
                linList.setVisibility(View.GONE);
                linListNow.setVisibility(View.VISIBLE);
                scroll.setVisibility(View.VISIBLE);
                // Each refresh in list live mode asks for soil data again; the soil panel becomes
                // visible only when that reply has soil sensors.
                loadSoilData();
            }
        } else if (tabMode == 2) {
            ivChart.setVisibility(View.GONE);
            linChart.setVisibility(View.GONE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.VISIBLE);
        }
    }

    //请求mqtt状态数据
    public final void sendStatusRequest() {
        // Publishes a status query with code 0, data "Sensor" and message type "getStatusTopic".
        // Replies whose MsgType is "statusTopic" or "getStatusTopic" are handled in
        // onEventBusMessage.
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setData("Sensor");
        basePublishStr.setMsgType("getStatusTopic");
        String jsonString = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), jsonString);
    }

    public final void loadDataSources() {
        // Asks for the device's data sources by farm, device and auth code; the request is tagged
        // with this fragment.
        GetRequest<GetDataSourceType> getRequest = OkGo.<GetDataSourceType>get(MyApplication.appHelper.dataSourceTypeUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode);
        getRequest.execute(new PlainJsonCallback<GetDataSourceType>(getContext()) {
            @Override
            public void onSuccess(Response<GetDataSourceType> response) {
                dataSourceResponse = response.body();
                // When isSuccess is false both lists keep their old content and no history request
                // follows.
                if (dataSourceResponse.isSuccess()) {
                    DebugLog.log("GetDataSourceType");
                    dataSources.clear();
                    dataSourceCopy.clear();
                    dataSources.addAll(dataSourceResponse.getData());
                    // The copies hold only id, name and classId, so the PopBean lists and online
                    // flags set on them later never touch the beans handed to the unit popup.
                    for (GetDataSourceType.DataBean dataBean : dataSourceResponse.getData()) {
                        GetDataSourceType.DataBean tempDataBean = new GetDataSourceType.DataBean();
                        tempDataBean.setSensorId(dataBean.getSensorId());
                        tempDataBean.setSensorName(dataBean.getSensorName());
                        tempDataBean.setClassId(dataBean.getClassId());
                        dataSourceCopy.add(tempDataBean);
                    }
                    // History is requested only after the data sources arrive, so updateClassLists
                    // has the data sources to attach PopBeans to.
                    requestHistoryData();
                }
            }
        });
    }

    /**
     * 数据初始化
     */
    public final void initAdapters() {
        // The soil toggle and card stay hidden until loadSoilData finds at least one soil sensor.
        ivDb.setVisibility(View.GONE);
        cvDb.setVisibility(View.GONE);
        //加载传感器数据
        nowHomeAdapter = new NowHomeAdapter(getContext(), dataSourceCopy);
        // Vertical scrolling is turned off for this list and the soil list, so they do not scroll
        // on their own.
        nowLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewNow.setLayoutManager(nowLayoutManager);
        recyclerViewNow.setAdapter(nowHomeAdapter);
        homeAdapter = new HomeAdapter(getContext(), chartLines);
        listLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(listLayoutManager);
        recyclerView.setAdapter(homeAdapter);
        sensorAdapter = new DataSourceAdapter(getContext(), dataSourceCopy);
        sensorLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewSensor.setLayoutManager(sensorLayoutManager);
        recyclerViewSensor.setAdapter(sensorAdapter);
        ///////////////////////////土壤
        soilLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        soilAdapter = new SoilAdapter(getContext(), soilDataItems);
        recyclerViewSoil.setLayoutManager(soilLayoutManager);
        recyclerViewSoil.setAdapter(soilAdapter);
        //初始化日期
        startTime = DateUtils.formatDate(DateUtils.addDays(new Date(), -1), "yyyy-MM-dd HH:mm");
        todayStartTime = DateUtils.formatNow("yyyy-MM-dd");
        todayStartTime = todayStartTime + " 00:00";
        endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }

    public void initChart(View view) {
        // Creates the empty LineData once and applies the chart, axis, legend and marker setup;
        // called before initAdapters so chartData exists before any reply can fill it.
        lineChart = (LineChart) view.findViewById(R.id.chart);
        lineChart.getDescription().setText("");
        xAxis = lineChart.getXAxis();
        leftAxis = lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        legend = lineChart.getLegend();
        chartData = new LineData();
        lineChart.setData(chartData);
        setupChart(lineChart);
        setupAxes(lineChart, xAxis, leftAxis, rightAxis);
        setupLegend(legend);
        setupMarker(lineChart);
    }

    /**
     * An empty color string gives black; otherwise Color.parseColor is used, which accepts forms
     * such as "#RRGGBB" and throws IllegalArgumentException on text it cannot parse. A null mode
     * falls back to cubic Bezier. Circles and value labels are turned off, so only the line is
     * drawn.
     */
    public final void styleLine(LineDataSet dataSet, LineDataSet.Mode mode, String v) {
        int color;
        if (v.equals("")) {//没有颜色值时使用黑色
            color = Color.parseColor("#000000");
        } else {
            color = Color.parseColor(v);
        }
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

    public final void initPopups() {
        //初始化弹窗
        unitPopup = new SFChoseUnitPopup(getActivity());
        unitPopup.setCallback(new SFChoseUnitPopup.SFChoseCallback() {
            @Override
            public void onConfirm(List<PopBean> chosePopBeans) {
                unitChoices.clear();
                unitChoices.addAll(chosePopBeans);
                updateChartData(true);
                isShow = false;
            }

            @Override
            public void onCancel() {
                isShow = false;
            }
        });
        //初始化日期选择
        datePopup = new SimpleTimePicker(getContext(),
                "yyyy-MM-dd HH:mm",
                true, true, true, true, true, false);
        // Only writes the chosen time into a text field; no request is made until the search
        // button is tapped.
        datePopup.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String time) {
                if (startSelecting) {
                    tvStartTime.setText(time);
                } else {
                    tvEndTime.setText(time);
                }
            }
        });

        //分类弹窗
        typePopup = new DataTypePicker(getContext());
        //类型选择
        typePopup.setListener(new DataTypePicker.OnDataTypeSelectListener() {
            @Override
            public void onSelect(int position) {
                isShow = false;
                if (viewMode != position) {
                    viewMode = position;
                    if (viewMode == 0) {
                        tabMode = lastTabMode;
                        refreshViewState();
                        resetSensorSelection();
                    } else if (viewMode == 1) {
                        tabMode = lastTabMode;
                        refreshViewState();
                        resetSensorSelection();
                    } else if (viewMode == 2) {
                        lastTabMode = tabMode;//记住当前状态
                        tabMode = 2;//设置模式
                        refreshViewState();
                    }
                }
            }

            @Override
            public void onDismiss() {
                isShow = false;
            }
        });

        //初始化,传感器选择弹窗
        sensorPopup = new OptionPickerPopup(getContext());
        // Positions index sensorList, which has the same order as the selectedSensorNames list
        // shown in the picker; picking the current position does nothing.
        sensorPopup.setOnSelectListener(new OptionPickerPopup.OnOptionSelectListener() {
            @Override
            public void onSelect(int position) {
                if (sensorIndex != position) {
                    sensorIndex = position;
                    tvSensorName.setText(sensorList.get(sensorIndex).getName());
                    //切换传感器
                    sensorId = sensorList.get(sensorIndex).getId();
                    requestHistoryData();
                }
            }
        });
    }

    /**
     * Registers or unregisters this fragment with the default EventBus, which decides whether
     * onEventBusMessage receives status messages.
     */
    public final void setEventBusRegistered(boolean registered) {
        if (registered) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void requestHistoryData() {
        // Live mode sends today's midnight as both start and end; the other modes send the times
        // shown in the two date fields.
        String TvstartTime = "";
        String TvendTime = "";
        if (viewMode == 0) {
            //实时请求
            TvstartTime = todayStartTime;
            TvendTime = TvstartTime;
        } else {
            //手动请求
            TvstartTime = tvStartTime.getText().toString().trim();
            TvendTime = tvEndTime.getText().toString().trim();
        }
        GetRequest<GetHistoryData> getRequest = OkGo.<GetHistoryData>get(MyApplication.appHelper.hosmartHistoryDataAllUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("deviceId", MyApplication.deviceId)
                .params("sensorId", sensorId)
                .params("startTime", TvstartTime)
                .params("endTime", TvendTime)
                .params("AuthCode", MyApplication.authCode);
        // Uses the dialog callback, unlike the other loads. On success the response is stored and
        // updateChartData(false) rebuilds everything, including resetting the type choices.
        getRequest.execute(new DialogJsonCallback<GetHistoryData>(getContext()) {
            @Override
            public void onSuccess(Response<GetHistoryData> response) {
                DebugLog.log("GetHistoryDataAll_ZYGG");
                historyData = response.body();
                if (historyData.isSuccess()) {
                    updateChartData(false);
                }
            }
        });
    }

    /**
     * 获取传感器列表
     */
    public final void loadSensorList() {
        // Loads the device's sensors for the history sensor picker; their voltage fields are
        // converted to percent in place by VoltageUtil.toPercent.
        GetRequest<GetSensorList> getRequest = OkGo.<GetSensorList>get(MyApplication.appHelper.sensorListUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode);
        getRequest.execute(new PlainJsonCallback<GetSensorList>(getContext()) {
            @Override
            public void onSuccess(Response<GetSensorList> response) {
                DebugLog.log("GetSensorList");
                GetSensorList sensorListResponse = response.body();
                sensorList.clear();
                selectedSensorNames.clear();
                sensorList.addAll(sensorListResponse.getData());
                for (GetSensorList.DataBean sensorListBean : sensorList) {
                    sensorListBean.setVoltage(VoltageUtil.toPercent(sensorListBean.getVoltage()));
                }
                sensorAdapter.notifyDataSetChanged();
                for (GetSensorList.DataBean dataBean : sensorList) {
                    selectedSensorNames.add(dataBean.getName());
                }
                // With sensors the sensor bar stays INVISIBLE here; refreshViewState makes it
                // visible in list history mode. With none, the content is replaced by the empty
                // placeholder.
                if (selectedSensorNames.size() > 0) {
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
     * Fills soilNames and the soil cards from the response. The shown data list comes from the
     * sensor at soilIndex, which is kept across reloads unless it is past the new list, where it
     * returns to 0. Nothing changes when the response has no soil sensors.
     */
    public final void loadSoilData() {
        // Asks for the device's sensor data list by device id and auth code only.
        GetRequest<GetSensorDataList> getRequest = OkGo.<GetSensorDataList>get(MyApplication.appHelper.hosmartSensorDataListUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode);
        getRequest.execute(new PlainJsonCallback<GetSensorDataList>(getContext()) {
            @Override
            public void onSuccess(Response<GetSensorDataList> response) {
                sensorDataResponse = response.body();
                soilNames.clear();
                if (sensorDataResponse.getData() != null && sensorDataResponse.getData().getSoilSensor() != null
                        && sensorDataResponse.getData().getSoilSensor().size() > 0) {
                    for (int i = 0; i < sensorDataResponse.getData().getSoilSensor().size(); i++) {
                        soilNames.add(sensorDataResponse.getData().getSoilSensor().get(i).getName());
                    }
                    if (soilIndex >= sensorDataResponse.getData().getSoilSensor().size()) soilIndex = 0;
                    if (soilNames.size() > 0) {
                        ivDb.setVisibility(View.VISIBLE);
                        cvDb.setVisibility(View.VISIBLE);
                        tvSoil.setText(soilNames.get(soilIndex));
                        linSoilParent.setVisibility(View.VISIBLE);
                    } else {
                        ivDb.setVisibility(View.GONE);
                        cvDb.setVisibility(View.GONE);
                        linSoilParent.setVisibility(View.GONE);
                    }
                    soilDataItems.clear();
                    soilSensors.clear();
                    // The cards show the selected sensor's data list, while soilSensors keeps
                    // every soil sensor so updateSoilValues can match live messages against all of
                    // them.
                    soilDataItems.addAll(sensorDataResponse.getData().getSoilSensor().get(soilIndex).getDataList());
                    soilSensors.addAll(sensorDataResponse.getData().getSoilSensor());
                    soilAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Only horizontal zoom is allowed; a friction coefficient of 0.99 lets a fling keep gliding
     * for a long time, and the x animation runs 1500 ms.
     */
    public void setupChart(LineChart chart) {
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
    }

    /**
     * Rebuilds the chart, the history list and the data-type choices from historyData; it does
     * nothing while no history response has been stored. With keepSelection false, the
     * choices are recreated from kindList. With true, the list set by the unit popup is kept and
     * only the drawn lines change.
     */
    public final void updateChartData(boolean keepSelection) {
        // Both early returns leave the chart, lists and choices as they were, so a reply without
        // kinds keeps the previous display.
        if (historyData == null) {
            return;
        }
        if (historyData.getData().getKindList() == null || historyData.getData().getKindList().size() <= 0) {
            return;
        }
        // Clears everything derived from the previous response before refilling; chartLines is
        // refilled with every line, so the history list shows all of them.
        selectedLines.clear();
        xLabels.clear();
        chartLines.clear();
        chartLines.addAll(historyData.getData().getLineList());
        homeAdapter.notifyDataSetChanged();
        chartData.clearValues();

        //设置数据类型
        if (!keepSelection) {
            // A kind starts checked when its sensor name equals the R.string.swqxz text or the
            // first kind's sensor name. With kinds from sensors A, A and B, the two A kinds are
            // checked and B is not, unless B equals that text.
            unitChoices.clear();
            selectedPops.clear();
            String TvSensor = "";
            if (historyData.getData().getKindList().size() > 0) {
                TvSensor = historyData.getData().getKindList().get(0).getSensorName();
            }
            for (GetHistoryData.DataBean.KindListBean dataBean : historyData.getData().getKindList()) {
                //设置数据类型
                PopBean popBean = new PopBean();
                popBean.setName(dataBean.getKindName());
                popBean.setChecked(false);
                if (dataBean.getSensorName().equals(getString(R.string.swqxz)) | dataBean.getSensorName().equals(TvSensor)) {
                    popBean.setChecked(true);
                } else {
                    popBean.setChecked(false);
                }
                popBean.setSensorName(dataBean.getSensorName());
                popBean.setArea(dataBean.getArea());
                popBean.setKinId(dataBean.getKinId());
                popBean.setSerial(dataBean.getSerial());
                popBean.setTypeName(dataBean.getKindName());
                popBean.setTypeUnity(dataBean.getKindUnit());
                unitChoices.add(popBean);
                // The same PopBean objects go into both lists, so the values set below through
                // selectedPops also appear in unitChoices.
                selectedPops.add(popBean);
            }
        }
        //打印选中类型
        DebugLog.log("bug调试:" + JsonUtil.toJson(selectedPops));
        // Line j is paired with PopBean j in selectedPops and unitChoices, so those lists have to
        // follow lineList's order and be at least as long as it.
        List<GetHistoryData.DataBean.LineListBean> mLineDataList = historyData.getData().getLineList();
        for (int j = 0; j < mLineDataList.size(); j++) {
            List<GetHistoryData.DataBean.LineListBean.PointListBean> mPointListBean = mLineDataList
                    .get(j).getPointList();
            List<Entry> entries = new ArrayList<Entry>();
            String label;
            // The legend label adds the unit in brackets when there is one: type "Temp" with unit
            // "%" gives "Temp(%)".
            if (!mLineDataList.get(j).getTypeUnity().equals("")) {
                label = mLineDataList.get(j).getTypeName() + "(" + mLineDataList
                        .get(j).getTypeUnity() + ")";
            } else {
                label = mLineDataList.get(j).getTypeName();
            }
            // These keys match MQTT status items: ip is address + sensor type + data type, vip
            // leaves out the data type. Address "3", sensor type "12" and type "5" give ip "3125"
            // and vip "312".
            String ip = mLineDataList.get(j).getAddr() + mLineDataList.get(j).getSensorType() + mLineDataList.get(j).getType();
            String vip = mLineDataList.get(j).getAddr() + mLineDataList.get(j).getSensorType();
            if (selectedPops.size() > 0) {
                selectedPops.get(j).setIp(ip);
                selectedPops.get(j).setvIp(vip);
                // The PopBean starts with the line's first point value, or -100 when the line has
                // no points.
                if (mPointListBean.size() > 0) {
                    selectedPops.get(j).setValue(mPointListBean.get(0).getValue());
                } else {
                    selectedPops.get(j).setValue(-100f);
                }
            }
            for (int i = 0; i < mPointListBean.size(); i++) {

                // Only the first line supplies x labels, and every line uses its point index as x,
                // so point i of each line is drawn under the first line's i-th time. A time in
                // "yyyy-MM-dd HH:mm:ss" is shown as "dd HH:mm".
                if (j == 0) {
                    String xLabel = DateUtils.formatParsedDate(mPointListBean.get(i)
                            .getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");

                    xLabels.add(xLabel);
                }
                Entry entry = new Entry(i, mPointListBean.get(i).getValue());
                entries.add(entry);
            }
            // Lines whose label contains the R.string.fx text are never drawn, though they stay in
            // the history list and the type choices.
            if (!label.contains(getString(R.string.fx))) {
                LineDataSet dataSet = new LineDataSet(entries, label);
                dataSet.setDrawIcons(false);
                styleLine(dataSet, LineDataSet.Mode.CUBIC_BEZIER, mLineDataList.get(j).getColor());
                // Only checked choices are drawn, and selectedLines is appended in the same step,
                // so selectedLines position j matches chart data set j.
                if (chartData != null && unitChoices.get(j).isChecked()) {
                    selectedLines.add(mLineDataList.get(j));
                    chartData.addDataSet(dataSet);
                }
            }
        }

        updateClassLists();
        // The ease-out animation replays only when the first drawn line has more than 10 points.
        if (chartData.getDataSetCount() > 0 && chartData.getDataSetByIndex(0).getEntryCount() > 10) {
            lineChart.animateX(1500, EaseType.EASE_OUT);
        }
        chartData.notifyDataChanged();
        lineChart.notifyDataSetChanged();

        lineChart.invalidate();
        // Ends in refreshViewState, so each history reply also re-applies panel visibility and
        // EventBus registration for the current mode.
        refreshViewState();
    }

    /**
     * 按传感器归类数据类型，并按classId划分传感器名称列表
     */
    public final void updateClassLists() {
        // Attaches to each data source copy the PopBeans whose sensor name matches, then splits
        // the copies into classId 0 and non-zero lists. Names and keys stay parallel by index. A
        // key is sensor name followed by sensor id, so "A" with id 7 gives "A7". classOneIndex and
        // classZeroIndex index these lists and are not reset here.
        for (int i = 0; i < dataSourceCopy.size(); i++) {
            String key = dataSourceCopy.get(i).getSensorName();
            List<PopBean> pop = new ArrayList<>();
            // PopBeans are matched by sensor name alone, so two data sources with the same name
            // receive the same PopBeans.
            for (int n = 0; n < selectedPops.size(); n++) {
                if (selectedPops.get(n).getSensorName().equals(key)) {
                    pop.add(selectedPops.get(n));
                }
            }
            dataSourceCopy.get(i).setPopBeanList(pop);
        }
        ////////////////分类
        classOneNames.clear();
        classOneKeys.clear();
        classZeroKeys.clear();
        classZeroNames.clear();
        for (int i = 0; i < dataSourceCopy.size(); i++) {
            int classId = dataSourceCopy.get(i).getClassId();
            if (classId != 0) {
                classOneNames.add(dataSourceCopy.get(i).getSensorName());
                classOneKeys.add(dataSourceCopy.get(i).getSensorName() + dataSourceCopy.get(i).getSensorId());
            }
            if (classId == 0) {
                classZeroNames.add(dataSourceCopy.get(i).getSensorName());
                classZeroKeys.add(dataSourceCopy.get(i).getSensorName() + dataSourceCopy.get(i).getSensorId());
            }
        }
        DebugLog.log("数据排查:" + JsonUtil.toJson(dataSourceCopy));
        // Only the live list is refreshed here; status-mode rows are redrawn when the next status
        // message calls updateNowValues.
        nowHomeAdapter.notifyDataSetChanged();
    }

    public void setupMarker(LineChart chart) {
        // Attaches SensorMarkerView as the highlight marker for touched points.
        MarkerView markerView = new SensorMarkerView(getContext(), chart);
        markerView.setChartView(chart);
        chart.setMarker(markerView);
        chart.invalidate();
    }

    //追加实时返回数据到图表
    public final void appendRealtimeValues(List<DeviceState.SensorListBean> sensorListBean) {
        // When lines are drawn, each message adds one x label before any match is checked. Then,
        // for every drawn line, each status item is tried. A data value whose address + type +
        // data type equals the line's ip is appended to that line. When the item's address + type
        // equals vip and the line's type name is the R.string.dl text, the item's voltage percent
        // is appended instead.
        if (sensorListBean == null) {
            return;
        }
        if (this.selectedLines.size() > 0) {
            xLabels.add(DateUtils.formatNow("dd HH:mm"));
            for (int j = 0; j < this.selectedLines.size(); j++) {
                String ip = selectedLines.get(j).getAddr() + selectedLines.get(j).getSensorType() + selectedLines.get(j).getType();
                String vip = selectedLines.get(j).getAddr() + selectedLines.get(j).getSensorType();
                String typename = this.selectedLines.get(j).getTypeName();
                for (DeviceState.SensorListBean sensorListBean1 : sensorListBean) {
                    float value = (float) sensorListBean1.getVOL();
                    // Key is address then type as text, so AD 3 and TP 12 give "312", and a data
                    // value with T 5 is compared as "3125".
                    String key = "" + sensorListBean1.getAD() + sensorListBean1.getTP();
                    float voltage = VoltageUtil.toPercent(value);
                    for (DeviceState.SensorListBean.DVBean dvBean : sensorListBean1.getDV()) {
                        int type = dvBean.getT();
                        //匹配ip
                        if (ip.equals(key + type)) {//相等更新
                            value = (float) dvBean.getV();
                            //更新图表数据
                            appendPoint(chartData, lineChart, value, j);
                        }
                    }
                    if (key.equals(vip)) {
                        if (typename.equals(getString(R.string.dl))) {//相等更新
                            //更新图表数据
                            appendPoint(chartData, lineChart, voltage, j);
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新实时列表数值及在线状态
     */
    public final void updateNowValues(List<DeviceState.SensorListBean> sensorListBeanList) {
        // For every PopBean of every data source, each status item is tried. A data value matching
        // ip sets the PopBean's value. When the item matches vip and the type name equals the
        // literal text in the code, the voltage percent is set instead. A vip match also copies
        // the item's online flag to the data source.
        if (sensorListBeanList == null) {
            DebugLog.log("sensorListBeanList数据源为空");
            return;
        }
        // Every data source needs a PopBean list here; updateClassLists gives one to each data
        // source when a history reply is handled.
        for (int i = 0; i < dataSourceCopy.size(); i++) {
            List<PopBean> popBeanList = dataSourceCopy.get(i).getPopBeanList();
            for (int j = 0; j < popBeanList.size(); j++) {
                String ip = popBeanList.get(j).getIp();
                String vip = popBeanList.get(j).getvIp();
                String typename = popBeanList.get(j).getTypeName();
                for (DeviceState.SensorListBean sensorListBean1 : sensorListBeanList) {
                    float value = (float) sensorListBean1.getVOL();
                    String key = "" + sensorListBean1.getAD() + sensorListBean1.getTP();
                    float voltage = VoltageUtil.toPercent(value);
                    for (DeviceState.SensorListBean.DVBean dvBean : sensorListBean1.getDV()) {
                        int type = dvBean.getT();
                        //匹配ip
                        if (ip.equals(key + type)) {//相等更新
                            value = (float) dvBean.getV();
                            popBeanList.get(j).setValue(value);
                        }
                    }
                    if (key.equals(vip)) {
                        if (typename.equals("电量")) {//相等更新
                            popBeanList.get(j).setValue(voltage);
                            DebugLog.log("电量:" + voltage);
                        }
                    }
                    // Online state is only written by a vip match, so a data source with no
                    // PopBeans, or no matching item, keeps its previous flag.
                    if (key.equals(vip)) {//根据地址判断在线离线
                        if (sensorListBean1.isOL()) {
                            dataSourceCopy.get(i).setOnLine(1);
                        } else {
                            dataSourceCopy.get(i).setOnLine(0);
                        }
                    }
                }
            }
            dataSourceCopy.get(i).setPopBeanList(popBeanList);
        }
        // Redraws only the adapter for the visible tab: the live list for tab 1 and the status
        // list for tab 2.
        if (tabMode == 1) {
            nowHomeAdapter.notifyDataSetChanged();
        }
        if (tabMode == 2) {
            sensorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置数值
     */
    public final void setValueText(TextView textView, String typename, float temv, String typeunity) {
        // Checks run in order and the first match wins. R.string.fx text gives a compass name from
        // CompassDirections. R.string.yx text gives R.string.wu for 0 and R.string.m2_y for
        // anything else. R.string.h_yl text uses NumberFormatter plus the unit. Anything else gets
        // one decimal plus the unit, so 12.34 with "%" shows "12.3%".
        if (typename.contains(getString(R.string.fx))) {
            textView.setText(CompassDirections.getInstance(getContext()).getDirectionName(temv));
        } else if (typename.contains(getString(R.string.yx))) {
            if (temv == 0) {
                textView.setText(R.string.wu);
            } else {
                textView.setText(R.string.m2_y);
            }
        } else if (typename.contains(getContext().getString(R.string.h_yl))) {
            textView.setText(NumberFormatter.format(temv) + typeunity);
        } else {
            textView.setText(decimalFormat.format(temv) + typeunity);
        }
    }

    /**
     * 更新实时数据电压数值
     */
    public final void updateSensorVoltages(List<DeviceState.SensorListBean> sensorListBeanList) {
        // Matches sensorList entries, by address + sensor type id, against each status item's
        // address + type; each match sets voltage as a percent and online to 1 or 0.
        if (sensorListBeanList == null) {
            return;
        }
        String ADS = "";
        for (int i = 0; i < sensorList.size(); i++) {
            ADS = sensorList.get(i).getAddr() + sensorList.get(i).getSensorTypeId();
            for (int j = 0; j < sensorListBeanList.size(); j++) {
                String key = "" + sensorListBeanList.get(j).getAD() + sensorListBeanList.get(j).getTP();
                if (ADS.equals(key)) {
                    double voltageY = sensorListBeanList.get(j).getVOL();
                    sensorList.get(i).setVoltage(VoltageUtil.toPercent((float) voltageY));
                    int online = 0;
                    if (sensorListBeanList.get(j).isOL()) {
                        online = 1;
                    } else {
                        online = 0;
                    }
                    sensorList.get(i).setOnline(online);
                }
            }
        }
        sensorAdapter.notifyDataSetChanged();
    }

    /**
     * 更新土壤传感器数值
     */
    public final void updateSoilValues(List<DeviceState.SensorListBean> sensorListBeanList) {
        // Soil sensors are matched by address + sensor type id. Inside a matching sensor, every
        // data item whose type id equals a data value's T takes that value.
        if (sensorListBeanList == null) {
            return;
        }
        String key = "";//设备地址+设备id
        for (int i = 0; i < soilSensors.size(); i++) {
            key = soilSensors.get(i).getAddr() + soilSensors.get(i).getSensorTypeId();
            for (int j = 0; j < sensorListBeanList.size(); j++) {
                String ADS = "" + sensorListBeanList.get(j).getAD() + sensorListBeanList.get(j).getTP();
                if (key.equals(ADS)) {
                    List<DeviceState.SensorListBean.DVBean> dvBeans = sensorListBeanList.get(j).getDV();
                    for (int k = 0; k < soilSensors.get(i).getDataList().size(); k++) {
                        List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX> dataItemBeans = soilSensors.get(i).getDataList().get(k).getDataItem();
                        for (int m = 0; m < dataItemBeans.size(); m++) {
                            int type1 = dataItemBeans.get(m).getTypeId();
                            for (int n = 0; n < dvBeans.size(); n++) {
                                int type2 = dvBeans.get(n).getT();
                                if (type1 == type2) {
                                    // The value goes through NumberFormatter and is parsed back,
                                    // so the stored number keeps only the precision that formatter
                                    // prints.
                                    String tempV = NumberFormatter.format(dvBeans.get(n).getV());
                                    double value = Double.parseDouble(tempV);
                                    soilSensors.get(i).getDataList().get(k).getDataItem().get(m).setDataValue(value);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The cards are rebuilt from the selected soil sensor; soilIndex must be below
        // soilSensors' size, which loadSoilData keeps when it replaces the list.
        soilDataItems.clear();
        if (soilSensors.size() > 0 && soilSensors.get(soilIndex).getDataList().size() > 0) {
            soilDataItems.addAll(soilSensors.get(soilIndex).getDataList());
        }
        soilAdapter.notifyDataSetChanged();
    }

    /**
     * Granularity 1 gives at most one label per whole x value. The formatter uses x as an index
     * into xLabels: with 5 labels, x 3 shows xLabels[3] and x 7 shows "7.0". Only the left axis is
     * drawn, with dashed grid lines.
     */
    public void setupAxes(LineChart chart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index < xLabels.size() && index >= 0) {
                    return xLabels.get(index);
                }
                return "" + value;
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
    public int getLayoutId() {
        return R.layout.fragment_history_chart_hsmart_a;
    }

    @Override
    public void onCreateView(View parentView, Bundle savedInstanceState) {
        // Order matters: the popups come first, then the chart, which creates chartData and the
        // axes, and then the adapters. Network loads only start in onResume, after all three
        // exist.
        initPopups();
        initChart(parentView);
        initAdapters();
    }

    @Override
    public void onDestroyView() {
        // Clears the chart's data and child views before the base class tears down the view.
        lineChart.clear();
        lineChart.removeAllViewsInLayout();
        lineChart.removeAllViews();
        super.onDestroyView();
    }

    /**
     * Receives events posted with tag "ServiceToActivity" while registered; only events with code
     * 305 are handled, and their data must be a QmttBean carrying JSON.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) {
            String json = ((QmttBean) event.getData()).getJson();
            try {
                String msgType = new JSONObject(json).getString("MsgType");
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    // Messages arriving while a popup is open are dropped, not queued.
                    if (isShow) {
                        return;
                    }
                    DebugLog.log("刷新数据:" + json);
                    List<DeviceState.SensorListBean> sensorListBeans = GsonHolder.getGson().fromJson(json, DeviceState.class)
                            .getSensorList();
                    // The chart tab appends points; the list tab updates live values, plus soil
                    // cards in live mode; the status tab updates live values and redraws the
                    // status list.
                    if (tabMode == 0) {
                        appendRealtimeValues(sensorListBeans);
                    } else if (tabMode == 1) {
                        updateNowValues(sensorListBeans);
                        if (viewMode == 0) {
                            updateSoilValues(sensorListBeans);
                        }
                    } else if (tabMode == 2) {
                        updateNowValues(sensorListBeans);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling; the EventBus registration is left as it is.
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data-source and sensor-list loads run once; later resumes rely on the data already
        // loaded.
        if (!loaded) {
            loadDataSources();
            loadSensorList();
            loaded = true;
        }
        // Each resume posts an unsubscribe for the device status path through MqttEventDispatcher.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.deviceStatusPath());
        // Polling only runs for device versions 30.0 and above: one request right away, then one
        // every three seconds from refreshTimer.
        if (MyApplication.deviceVersion >= 30.0) {
            sendStatusRequest();
            refreshTimer.start();
        }
    }

    @OnClick({R.id.lin_history, R.id.lin_area, R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search, R.id.iv_chart, R.id.lin_sensor, R.id.lin_custom, R.id.lin_soil})
    public void onViewClicked(View view) {
        // Popups opened here set isShow so status messages are ignored until their listener clears
        // it; lin_area has no action.
        if (view.getId() == R.id.lin_history) {
            typePopup.setSelection(viewMode);
            isShow = true;
        } else if (view.getId() == R.id.lin_custom) {
            unitPopup.showAtBottom(view, this.unitChoices, this.dataSources);
            isShow = true;
        } else if (view.getId() == R.id.lin_area) {
        } else if (view.getId() == R.id.lin_sensor) {
            // The sensor picker opens only when sensors were loaded, with the current sensor
            // preselected.
            if (sensorList.size() > 0) {
                sensorPopup.setItems(selectedSensorNames);
                sensorPopup.showSelected(sensorIndex);
            }
        } else if (view.getId() == R.id.lin_startTime) {

            startSelecting = true;
            // The picker opens at the time already in the field, parsed with the same pattern the
            // fields are written in.
            Date date = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            datePopup.showWithDate(date);

        } else if (view.getId() == R.id.lin_endTime) {
            startSelecting = false;
            Date date = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            datePopup.showWithDate(date);

        } else if (view.getId() == R.id.tv_search) {
            requestHistoryData();
        } else if (view.getId() == R.id.iv_chart) {
            //切换图表和列表
            tabMode = tabMode == 0 ? 1 : 0;
            lastTabMode = tabMode;
            refreshViewState();//刷新状态
            resetSensorSelection();
        } else if (view.getId() == R.id.lin_soil) {
            // The soil picker needs at least one soil sensor; the chosen position replaces
            // soilIndex and the cards show that sensor's data list from sensorDataResponse.
            if (soilNames.size() <= 0) {
                return;
            }
            ChoicePickerPopup.create(getContext(), soilNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int position) {
                    soilIndex = position;
                    tvSoil.setText(soilNames.get(soilIndex));
                    soilDataItems.clear();
                    soilDataItems.addAll(sensorDataResponse.getData().getSoilSensor().get(soilIndex).getDataList());
                    soilAdapter.notifyDataSetChanged();
                }
            }).showSelected(soilIndex);
        }
    }

    /**
     * Binds one "type name:value" cell in the status grid. The type-name checks and the result
     * words are literal text here rather than string resources. Any type that matches neither
     * check gets one decimal plus the unit.
     */
    public class PopChildAdapter extends BaseAdapter<PopBean> {
        public PopChildAdapter(Context context, List<PopBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int index, List<PopBean> list) {
            final PopBean lineListBean = list.get(index);
            String typename = lineListBean.getTypeName();
            float value = lineListBean.getValue();
            String tempstr = "";
            if (typename.contains("风向")) {
                tempstr = CompassDirections.getInstance(A_HSmartHistoryChartFragment.this.getContext()).getDirectionName(value);
            } else if (typename.contains("雨雪")) {
                if (value == 0) {
                    tempstr = "无";
                } else {
                    tempstr = "有";
                }
            } else {
                tempstr = decimalFormat.format(value) + lineListBean.getTypeUnity();
            }
            holder.setText(R.id.tvA, lineListBean.getTypeName() + ":" + tempstr);
        }
    }

    /**
     * One status row per data source: the offline icon when onLine is 0, the online icon
     * otherwise, and a three-column grid of its PopBeans built anew on each bind.
     */
    public class DataSourceAdapter extends BaseAdapter<GetDataSourceType.DataBean> {
        public DataSourceAdapter(Context context, List<GetDataSourceType.DataBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_zygg;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int index, final List<GetDataSourceType.DataBean> list) {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.sensorChildRV);
            ImageView imageView = (ImageView) holder.getView(R.id.iv_line);
            int line = list.get(index).getOnLine();
            if (line == 0) {
                imageView.setImageResource(R.mipmap.ic_offline);
            } else {
                imageView.setImageResource(R.mipmap.ic_online);
            }
            holder.setText(R.id.tv_name, list.get(index).getSensorName());
            List<PopBean> popBeanList = list.get(index).getPopBeanList();

            //状态列表
            GridLayoutManager layoutManager = new GridLayoutManager(A_HSmartHistoryChartFragment.this.getContext(), 3);
            PopChildAdapter childAdapter = new PopChildAdapter(A_HSmartHistoryChartFragment.this.getContext(), popBeanList);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(childAdapter);
        }
    }

    /**
     * One row per history point of a line; typeName comes from the parent line and decides the
     * value formatting through setValueText.
     */
    public class ChildAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean.PointListBean> {
        public String typeName = "";

        public ChildAdapter(Context context, List<GetHistoryData.DataBean.LineListBean.PointListBean> list, String typeName) {
            super(context, list);
            this.typeName = typeName;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_child_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int index, List<GetHistoryData.DataBean.LineListBean.PointListBean> list) {
            // Holders here and in the other history and live adapters are not recycled, so each
            // row keeps its own views and nested list.
            holder.setIsRecyclable(false);
            final GetHistoryData.DataBean.LineListBean.PointListBean pointListBean = list.get(index);
            String name = this.typeName;
            float value = pointListBean.getValue();
            TextView textView = (TextView) holder.getView(R.id.tv_time);
            setValueText(textView, name, value, pointListBean.getTypeUnity());
            String time = DateUtils.formatParsedDate(pointListBean.getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
            holder.setText(R.id.tv_value, time);
        }
    }

    public class HomeAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean> {
        public HomeAdapter(Context context, List<GetHistoryData.DataBean.LineListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int index, List<GetHistoryData.DataBean.LineListBean> list) {
            // Each bind starts the row collapsed with its point list hidden; tapping the header
            // shows or hides that list.
            holder.setIsRecyclable(false);
            final GetHistoryData.DataBean.LineListBean lineListBean = list.get(index);
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView childValue = (TextView) holder.getView(R.id.tv_value);
            ImageView imageView = (ImageView) holder.getView(R.id.iv_right);
            String name = lineListBean.getTypeName();
            holder.setText(R.id.tv_name, name);
            String type = lineListBean.getTypeName();
            setValueText((TextView) holder.getView(R.id.tv_value), type, lineListBean.getValue(), lineListBean.getTypeUnity());
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView_child);
            childValue.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //展开或收起子列表
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        recyclerView.setVisibility(View.GONE);

                    } else {
                        recyclerView.setVisibility(View.VISIBLE);

                    }
                }
            });
            //状态列表
            LinearLayoutManager layoutManager = new LinearLayoutManager(A_HSmartHistoryChartFragment.this.getContext());
            ChildAdapter childAdapter = new ChildAdapter(A_HSmartHistoryChartFragment.this.getContext(), list.get(index).getPointList(), lineListBean.getTypeName());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(childAdapter);
        }
    }

    /**
     * Binds one live value of a data source. For classId 0 the first three items are hidden,
     * because NowHomeAdapter already shows those three in the title cells.
     */
    public class NowChildAdapter extends BaseAdapter<PopBean> {
        public int classId = 0;

        public NowChildAdapter(Context context, List<PopBean> list, int classId) {
            super(context, list);
            this.classId = classId;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int index, List<PopBean> list) {
            holder.setIsRecyclable(false);
            PopBean popBean = list.get(index);
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            if (classId == 0) {
                holder.setText(R.id.tv_name, popBean.getTypeName());
                if (index < 3) {
                    linearLayout.setVisibility(View.GONE);
                }
            } else {
                holder.setText(R.id.tv_name, popBean.getTypeName());
            }

            String type = popBean.getTypeName();
            float value = popBean.getValue();
            // The R.string.dl type is shown as a whole percent by truncation, so 87.6 shows "87%";
            // other types go through setValueText.
            if (type.equals(A_HSmartHistoryChartFragment.this.getString(R.string.dl))) {
                int ff = (int) popBean.getValue();
                holder.setText(R.id.tv_value, ff + "%");
            } else {
                setValueText((TextView) holder.getView(R.id.tv_value), type, value, popBean.getTypeUnity());
            }
        }
    }

    ////////////////////////////最新数据
    public class NowHomeAdapter extends BaseAdapter<GetDataSourceType.DataBean> {
        public NowHomeAdapter(Context context, List<GetDataSourceType.DataBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int index, List<GetDataSourceType.DataBean> list) {
            holder.setIsRecyclable(false);
            GetDataSourceType.DataBean dataBean = list.get(index);
            List<PopBean> popBeanList = dataBean.getPopBeanList();
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            LinearLayout linChoseType = (LinearLayout) holder.getView(R.id.lin_choseType);
            LinearLayout linTitle = (LinearLayout) holder.getView(R.id.lin_title);
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView chiseSensor = (TextView) holder.getView(R.id.tv_chose);
            TextView tvArea = (TextView) holder.getView(R.id.tv_area);
            TextView tv11 = (TextView) holder.getView(R.id.tv1_1);
            TextView tv12 = (TextView) holder.getView(R.id.tv1_2);
            TextView tv21 = (TextView) holder.getView(R.id.tv2_1);
            TextView tv22 = (TextView) holder.getView(R.id.tv2_2);
            TextView tv31 = (TextView) holder.getView(R.id.tv3_1);
            TextView tv32 = (TextView) holder.getView(R.id.tv3_2);
            // Each bind first resets the row to its defaults, so values from a previous data
            // source do not remain on the row.
            tvArea.setText(R.string.qt);
            linearLayout.setVisibility(View.VISIBLE);
            linChoseType.setVisibility(View.VISIBLE);
            linTitle.setVisibility(View.GONE);
            // Each class shows only one row. For a non-zero classId, that is the row whose name +
            // id equals classOneKeys at classOneIndex; for classId 0, the row matching
            // classZeroKeys at classZeroIndex. The picker changes classOneIndex or classZeroIndex
            // and redraws the whole list.
            if (dataBean.getClassId() != 0) {
                if (classOneNames.size() > 0) {
                    String classkey = classOneKeys.get(classOneIndex);
                    chiseSensor.setText(dataBean.getSensorName());
                    if (!classkey.equals(dataBean.getSensorName() + dataBean.getSensorId())) {
                        linearLayout.setVisibility(View.GONE);
                    }
                }
                linChoseType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePickerPopup.create(A_HSmartHistoryChartFragment.this.getContext(), classOneNames)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                classOneIndex = position;
                                nowHomeAdapter.notifyDataSetChanged();
                            }
                        }).showSelected(classOneIndex);
                    }
                });
            }
            // For classId 0 the picker is shown only when more than one such sensor exists. The
            // title cells show the first three PopBeans as raw value plus unit, without rounding:
            // 21.5 with "%" gives "21.5%".
            if (dataBean.getClassId() == 0 && classZeroNames.size() > 0) {
                String classzeroName = classZeroNames.get(classZeroIndex);
                if (classZeroNames.size() > 1) {
                    linChoseType.setVisibility(View.VISIBLE);
                } else {
                    linChoseType.setVisibility(View.GONE);
                }
                chiseSensor.setText(classzeroName);
                if (!classZeroKeys.get(classZeroIndex).equals(dataBean.getSensorName() + dataBean.getSensorId())) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                }
                tvArea.setText(dataBean.getSensorName());
                linTitle.setVisibility(View.VISIBLE);
                if (popBeanList != null) {
                    if (popBeanList.size() >= 1) {
                        PopBean popBean = popBeanList.get(0);
                        tv11.setText(popBean.getValue() + popBean.getTypeUnity());
                        tv12.setText(popBean.getTypeName());
                    }
                    if (popBeanList.size() >= 2) {
                        PopBean popBean = popBeanList.get(1);
                        tv21.setText(popBean.getValue() + popBean.getTypeUnity());
                        tv22.setText(popBean.getTypeName());
                    }
                    if (popBeanList.size() >= 3) {
                        PopBean popBean = popBeanList.get(2);
                        tv31.setText(popBean.getValue() + popBean.getTypeUnity());
                        tv32.setText(popBean.getTypeName());
                    }
                }

                linChoseType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePickerPopup.create(A_HSmartHistoryChartFragment.this.getContext(), classZeroNames)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int position) {
                                classZeroIndex = position;
                                nowHomeAdapter.notifyDataSetChanged();
                            }
                        }).showSelected(classZeroIndex);
                    }
                });
            }
            //状态列表
            LinearLayoutManager layoutManager = new LinearLayoutManager(A_HSmartHistoryChartFragment.this.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            NowChildAdapter childAdapter = new NowChildAdapter(A_HSmartHistoryChartFragment.this.getContext(), popBeanList, dataBean.getClassId());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(childAdapter);
        }
    }
}

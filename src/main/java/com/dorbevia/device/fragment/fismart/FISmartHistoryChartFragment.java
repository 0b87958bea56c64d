/*
 * Shows one device's sensor data in three modes (realtime, history and sensor status), each drawn
 * as a line chart, an expandable list or a grid of sensor cards. OkGo GET requests fill the shared
 * state: data sources, the sensor list, the history for a time range, and soil and other sensor
 * readings. Status replies arrive as EventBus "ServiceToActivity" events carrying MQTT JSON, and a
 * 6-second timer keeps requesting them while the fragment is resumed. updateHistoryChart turns
 * historyData into chart data sets and PopBean rows, and groupUnitBeans files those beans under
 * nowSourceList. Status replies then overwrite bean values in place, matched on concatenated
 * address and type keys. The mode and viewMode fields decide which containers updateViewVisibility
 * shows and whether status events are received.
 */
package com.dorbevia.device.fragment.fismart;

import com.base.ui.view.charting.animation.EaseType;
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dorbevia.device.bean.GetDataSourceType;
import com.dorbevia.device.bean.GetHistoryData;
import com.dorbevia.device.bean.GetSensorList;
import com.dorbevia.device.bean.PopBean;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlsf.GetSensorDataList;
import com.dorbevia.device.bean.fismart.FISmartState;
import com.dorbevia.device.pop.SFChoseUnitPopup;
import com.dorbevia.device.view.mark.SensorMarkerView;

import app.compass.CompassDirections;

import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;

import debug.DebugLog;

import event2.ApiResult;

import com.base.ui.view.charting.formatter.ValueFormatter;

import gson.GsonHolder;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

import format.NumberFormatter;

import picker.ChoicePickerPopup;
import picker.OptionPickerPopup;
import picker.SimpleTimePicker;

import app.popup4.DataTypePicker;

import voltage.VoltageUtil;

import app.util2.DateUtils;

import java.text.Collator;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Views are injected by ButterKnife from fragment_history_chart_fi. Most bindings use R.id
 * constants and two use raw numeric ids. The chart and every adapter are created in onCreateView,
 * because the network callbacks started from onResume use them.
 */
public class FISmartHistoryChartFragment extends BaseQmttFragment {

    @BindView(R.id.lin_history)
    public LinearLayout linHistory;
    @BindView(R.id.iv_chart)
    public ImageView ivChart;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R.id.tv_endTime)
    public TextView tvEndTime;
    @BindView(R.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R.id.tv_startTime)
    public TextView tvStartTime;
    @BindView(R.id.tv_sensorName)
    public TextView tvSensorName;
    @BindView(R.id.lin_sensor)
    public LinearLayout linSensor;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R.id.lin_chart)
    public LinearLayout linChart;
    @BindView(R.id.scroll)
    public ScrollView scroll;
    @BindView(R.id.recyclerView_now)
    public RecyclerView recyclerViewNow;
    @BindView(R.id.recyclerView_sensor)
    public RecyclerView recyclerViewSensor;
    @BindView(R.id.lin_area)
    public LinearLayout linArea;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.lin_list)
    public LinearLayout linList;
    @BindView(R.id.lin_list_now)
    public LinearLayout linListNow;
    @BindView(R.id.lin_list_sensor)
    public LinearLayout linListSensor;
    @BindView(R.id.lin_empty)
    public LinearLayout linEmpty;
    @BindView(R.id.lin_content)
    public LinearLayout linContent;
    @BindView(R.id.iv_db)
    public ImageView ivDb;
    @BindView(R.id.recyclerView_soil)
    public RecyclerView recyclerViewSoil;
    @BindView(R.id.tv_soil)
    public TextView tvSoil;
    @BindView(R.id.cv_db)
    public CardView cvDb;
    @BindView(R.id.lin_soil)
    public LinearLayout linSoil;
    @BindView(R.id.lin_soilParent)
    public LinearLayout linSoilParent;
    /**
     * Bound by a numeric id instead of an R.id constant. This view is the title that
     * updateViewVisibility sets for each mode.
     */
    @BindView(3827)
    public TextView tvHistory;
    @BindView(2880)
    public LinearLayout lin_ecTip;
    /**
     * Not bound by ButterKnife. initChart looks it up with findViewById, so it stays null until
     * onCreateView has run.
     */
    public LineChart lineChart;
    public HomeAdapter homeAdapter;
    public NowHomeAdapter nowHomeAdapter;
    public SensorGroupAdapter sensorAdapter;
    public SoilAdapter soilAdapter;
    public XAxis xAxis;
    public YAxis leftAxis;
    public YAxis rightAxis;
    public Legend legend;

    //所有折线图数据绘图
    public LineData lineData;

    public LinearLayoutManager homeLayoutManager;
    public LinearLayoutManager nowLayoutManager;
    public LinearLayoutManager sensorLayoutManager;
    public LinearLayoutManager soilLayoutManager;

    /**
     * Labels for the X axis. The index is the entry's x value: the formatter in configureAxes
     * truncates x and reads this list at that index. updateHistoryChart fills it from the first
     * line's point times, and appendRealtimeEntries adds one label for each status message.
     */
    public List<String> xLabels = new ArrayList<>();//X轴显示的值

    /**
     * Default range set in initRecyclerViews: startTime is 24 hours before now and endTime is now,
     * both in "yyyy-MM-dd HH:mm".
     */
    public String startTime;
    public String endTime;
    /**
     * Today's date followed by " 00:00". loadHistoryData sends it as both start and end in
     * realtime mode (mode 0).
     */
    public String startDate;

    //6s定时器,请求一次状态数据
    public CountDownTimer refreshTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Runs 6000 ms with a tick every 1000 ms; onTick does nothing. onFinish sends a status
        // request and restarts the timer, so the request repeats about every 6 s until onPause or
        // onDestroy cancels it.
        @Override
        public void onFinish() {
            sendStatusRequest();
            // Restarting from inside onFinish is what makes this one-shot timer repeat.
            refreshTimer.start();
        }
    };
    /**
     * Keeps the data-source and sensor-list requests to the first onResume. Later resumes reuse
     * the lists already loaded.
     */
    public boolean firstLoad = false;

    /**
     * Index of the chosen soil sensor. It points into soilNames, into the soil list of
     * sensorDataList and into soilSensors, which all come from the same loadSoilData response.
     */
    public int soilIndex = 0;
    public List<String> soilNames = new ArrayList<String>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_chart_fi;
    }

    /**
     * Order matters: popups, then chart, then lists. The callbacks started from onResume touch
     * sensorAdapter, nowHomeAdapter, lineData and lineChart, which are all created here.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initPopups();
        initChart(view);
        initRecyclerViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume only: loadDataSources, whose success callback goes on to
        // loadHistoryData, and loadSensorList. The two requests run side by side.
        if (!firstLoad) {
            loadDataSources();
            loadSensorList();
            firstLoad = true;
        }
        // Unsubscribes from the topic "<deviceType>/deviceStatus/<deviceNum>" on every resume.
        // This fragment instead requests status through sendStatusRequest.
        MqttEventDispatcher.postTopicUnsubscribe(MyApplication.deviceType + "/deviceStatus/" + MyApplication.deviceNum);
        // Only when deviceVersion is at least 30.0 does the fragment send an immediate request and
        // start polling. For older versions nothing in this fragment asks for status.
        if (MyApplication.deviceVersion >= 30.0) {
            //启动状态刷新定时器
            sendStatusRequest();
            refreshTimer.start();
        }
    }

    /**
     * Builds a BasePublishStr with code 0, data "Sensor" and msgType "getStatusTopic", turns it
     * into JSON and posts it to "<deviceNum>/<userName>_app". onEventBusMessage handles replies of
     * type "statusTopic" or "getStatusTopic".
     */
    public final void sendStatusRequest() {
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setData("Sensor");
        basePublishStr.setMsgType("getStatusTopic");
        String jsonStr = JsonUtil.toJson(basePublishStr);
        //直接发送到指定的主题
        MqttEventDispatcher.postDelayedMessage(MyApplication.deviceNum + "/" + MyApplication.userName + "_app", jsonStr);
    }

    /**
     * Cancelling here stops the polling loop while the fragment is not visible. onResume starts it
     * again for devices at 30.0 or above.
     */
    @Override
    public void onPause() {
        super.onPause();
        //停止状态刷新定时器
        refreshTimer.cancel();
    }

    @Override
    public void onDestroy() {
        // Cancelled again on destroy, so the timer's onFinish cannot post another request after
        // the fragment is gone.
        refreshTimer.cancel();
        super.onDestroy();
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
     * Receives events only while registered, which updateViewVisibility does in modes 0 and 2.
     * Only code 305 is handled: its data is a QmttBean whose JSON carries "MsgType". Other codes
     * and message types are ignored. A JSONException is printed and the event is dropped.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) {
            String json = ((QmttBean) event.getData()).getJson();
            try {
                String msgType = new JSONObject(json).getString("MsgType");
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    // True while the type popup or the unit popup is open. Status updates are
                    // dropped until the popup's select, dismiss, confirm or cancel callback clears
                    // the flag.
                    if (ignoreEvents) {
                        return;
                    }
                    DebugLog.log("刷新数据:" + json);
                    List<FISmartState.DataBean.SensorBean> sensorList = GsonHolder.getGson().fromJson(json, FISmartState.class)
                            .getData().getSensor();
                    // A reply with no sensor array changes nothing.
                    if (sensorList == null) {
                        return;
                    }
                    // The view mode picks the target: chart (0) gets new points, list (1) gets
                    // updated bean values plus soil values in realtime mode, and the sensor grid
                    // (2) gets updated bean values.
                    if (viewMode == 0) {
                        appendRealtimeEntries(sensorList);
                    } else if (viewMode == 1) {
                        updateUnitValues(sensorList);
                        if (mode == 0) {
                            updateSoilValues(sensorList);
                        }
                    } else if (viewMode == 2) {
                        updateUnitValues(sensorList);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public DataTypePicker typePopup;
    public SimpleTimePicker datePopup;
    public OptionPickerPopup sensorPopup;
    public OptionPickerPopup optionPopup;
    /**
     * Last data-source response, kept after each successful load.
     */
    public GetDataSourceType dataSourceResult;
    /**
     * Full data-source beans. The unit popup receives this list together with the checked beans.
     */
    public List<GetDataSourceType.DataBean> sourceList = new ArrayList<>();
    /**
     * Trimmed copies of the sources that hold only sensorId, name and classId. NowHomeAdapter and
     * SensorGroupAdapter both read this same list. groupUnitBeans later attaches each source's
     * PopBean list, and updateUnitValues sets its online flag.
     */
    public List<GetDataSourceType.DataBean> nowSourceList = new ArrayList<>();
    public List<String> sensorNames = new ArrayList<>();
    public SFChoseUnitPopup unitPopup;
    /**
     * checkedUnitBeans and allUnitBeans are built together from the same PopBean objects, one per
     * kind, with index i matching line i of the history line list. After a popup confirm,
     * checkedUnitBeans holds whatever the popup returned.
     */
    public List<PopBean> checkedUnitBeans = new ArrayList<>();
    public List<PopBean> allUnitBeans = new ArrayList<>();

    /**
     * Sent as the sensorId query parameter. It is 0 after resetSelectedSensor, unless history list
     * mode picks the first sensor.
     */
    public int selectedSensorId = 0;
    /**
     * Filled by groupUnitBeans with sources whose classId is neither 0 nor 3. A key is the sensor
     * name with the sensor id appended. The name list and the key list always have the same length
     * and order.
     */
    public List<String> chartSensorNames = new ArrayList<>();
    public List<String> chartSensorKeys = new ArrayList<>();
    /**
     * Same layout as the chart lists above, but for sources with classId 0. NowHomeAdapter shows
     * only the row whose key matches the selected index.
     */
    public List<String> nowSensorNames = new ArrayList<>();
    public List<String> nowSensorKeys = new ArrayList<>();
    public Comparator collator = Collator.getInstance(Locale.CHINA);
    public int mode = 0;//0 实时数据 1 历史数据 2 传感器状态
    public int viewMode = 1;//0 chart图表形式 1 列表形式 2 传感器列表
    /**
     * Holds the chart/list choice while status mode forces viewMode 2, so that switching back to
     * mode 0 or 1 restores it.
     */
    public int lastViewMode = 1;//
    public int unusedIndex = 0;
    public int sensorIndex = 0;
    /**
     * Set when the type or unit popup opens, and cleared by that popup's callbacks.
     */
    public boolean ignoreEvents = false;
    public int chartSensorIndex = 0;
    public int nowSensorIndex = 0;
    /**
     * One decimal place, used by setValueText. For example, 23.456 is shown as "23.5".
     */
    public DecimalFormat valueFormat = new DecimalFormat("0.0");
    /**
     * Tells the date picker's listener which field gets the picked time: the start field when
     * true, the end field when false.
     */
    public boolean pickingStart = false;

    /**
     * The listed ids are numeric. Each branch compares the clicked view's id with an R.id
     * constant, and an id matching no branch does nothing.
     */
    @OnClick({2924, 2817, 3067, 2883, 3955, 2568, 3041, 2862, 3062})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.lin_history) {
            // Gives the type picker the current mode and blocks status events until its onSelect
            // or onDismiss clears ignoreEvents.
            typePopup.setSelection(mode);
            ignoreEvents = true;
        } else if (v.getId() == R.id.lin_custom) {
            // Opens the unit picker at the bottom, with the current checked beans and the full
            // source list. Events stay blocked until onConfirm or onCancel.
            unitPopup.showAtBottom(v, checkedUnitBeans, sourceList);
            ignoreEvents = true;
        } else if (v.getId() == R.id.lin_area) {
        } else if (v.getId() == R.id.lin_sensor) {
            // The sensor picker opens only once loadSensorList has returned at least one sensor.
            // Its names come in the same order as the sensors list.
            if (sensors.size() > 0) {

                sensorPopup.setItems(sensorNames);
                sensorPopup.showSelected(sensorIndex);
            }
        } else if (v.getId() == R.id.lin_startTime) {
            //选择开始时间
            pickingStart = true;
            // Parses the field's current text with the same "yyyy-MM-dd HH:mm" pattern the picker
            // writes, so the picker opens at the time already shown.
            Date start = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            datePopup.showWithDate(start);
        } else if (v.getId() == R.id.lin_endTime) {
            pickingStart = false;
            Date end = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            datePopup.showWithDate(end);
        } else if (v.getId() == R.id.tv_search) {
            //根据选择的时间段和传感器来请求数据
            loadHistoryData();
        } else if (v.getId() == R.id.iv_chart) {
            //切换图表和列表
            viewMode = viewMode == 0 ? 1 : 0;
            // ivChart is hidden in viewMode 2, so this toggle only runs from 0 or 1 and flips
            // between them. The result is remembered for returning from status mode.
            lastViewMode = viewMode;
            updateViewVisibility();
            // Resets the sensor choice and reloads history for the new view where needed (see
            // resetSelectedSensor).
            resetSelectedSensor();
        } else if (v.getId() == R.id.lin_soil) {
            if (soilNames.size() < 0) {
                return;
            }
            // Lists the soil sensor names from the last loadSoilData response and opens at the
            // current soilIndex.
            ChoicePickerPopup.create(getContext(), soilNames)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            soilIndex = index;
                            tvSoil.setText(soilNames.get(soilIndex));
                            soilDataList.clear();
                            // Replaces the list shown with the chosen soil sensor's data list from
                            // the last sensorDataList response, then refreshes the soil list.
                            soilDataList.addAll(sensorDataList.getData().getSoilSensor().get(soilIndex).getDataList());
                            soilAdapter.notifyDataSetChanged();
                        }
                    }).showSelected(soilIndex);
        }
    }

    /**
     * 更新视图可见性，根据当前显示模式（实时/历史/传感器状态）和视图类型（图表/列表/传感器列表）调整布局
     */
    public final void updateViewVisibility() {

        // Two phases. The mode first sets the title, search bar, EventBus registration and the
        // adapter to refresh. Then every content container is hidden, and only the ones for the
        // current viewMode (and, for the list, the mode) are shown again.
        linSoilParent.setVisibility(View.GONE);

        // 根据mode设置标题并处理相关视图
        if (mode == 0) {
            tvHistory.setText(R.string.sssj);
            linSearch.setVisibility(View.GONE);
            // Realtime and status modes listen for status events. History mode unregisters, so
            // pushed values do not change a fixed time range.
            registerEventBus(true);
            nowHomeAdapter.notifyDataSetChanged();
        } else if (mode == 1) {
            tvHistory.setText(R.string.lssj);
            linSearch.setVisibility(View.VISIBLE);
            registerEventBus(false);
            homeAdapter.notifyDataSetChanged();
        } else if (mode == 2) {
            tvHistory.setText(R.string.cgqzt);
            linSearch.setVisibility(View.GONE);
            registerEventBus(true);
            sensorAdapter.notifyDataSetChanged();
        }

        // 隐藏所有内容容器
        linSensor.setVisibility(View.INVISIBLE);
        // linSensor is made INVISIBLE rather than GONE, so its space in the layout is kept.
        linChart.setVisibility(View.GONE);
        linList.setVisibility(View.GONE);
        linListNow.setVisibility(View.GONE);
        linSoilParent.setVisibility(View.GONE);
        scroll.setVisibility(View.GONE);
        linListSensor.setVisibility(View.GONE);

        // 根据视图模式配置显示（0:图表, 1:列表, 2:传感器列表）
        if (viewMode == 0) {
            // 图表模式
            ivChart.setVisibility(View.VISIBLE);
            // Chart view (viewMode 0) shows the chart whatever the mode. The button icon switches
            // to the table image so the user can go back to the list.
            ivChart.setImageResource(R.mipmap.h_table);
            linChart.setVisibility(View.VISIBLE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.GONE);
        } else if (viewMode == 1) {
            // 列表模式
            ivChart.setVisibility(View.VISIBLE);
            ivChart.setImageResource(R.mipmap.h_chart);

            // History list: the sensor picker and the history list (lineItems) are shown.
            if (mode == 1) {
                // 历史模式
                linSensor.setVisibility(View.VISIBLE);
                linList.setVisibility(View.VISIBLE);
                linListNow.setVisibility(View.GONE);
                linSoilParent.setVisibility(View.GONE);
                scroll.setVisibility(View.GONE);

            }
            // Realtime list: the current-value list inside the ScrollView is shown, and soil data
            // is fetched. linSoilParent was hidden above, and loadSoilData shows it again only if
            // soil sensors come back.
            if (mode == 0) {
                // 实时模式
                linList.setVisibility(View.GONE);
                linListNow.setVisibility(View.VISIBLE);
                scroll.setVisibility(View.VISIBLE);
                loadSoilData();
            }
        } else if (viewMode == 2) {
            // 传感器列表模式
            ivChart.setVisibility(View.GONE);
            // Status mode hides the chart toggle as well, so viewMode cannot leave 2 except
            // through the type picker.
            linChart.setVisibility(View.GONE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the sensor choice, then reloads according to the view. In history list mode the first
     * sensor is chosen and its history loaded; with no sensors nothing loads. In realtime chart
     * mode nothing loads. Any other pair loads history with sensorId 0. For example, status mode
     * (viewMode 2) takes the last branch.
     */
    public final void resetSelectedSensor() {
        selectedSensorId = 0;
        sensorIndex = 0;
        if (viewMode == 1 && mode == 1) {
            if (sensors.size() > 0) {
                String sensorName = sensors.get(0).getName();
                tvSensorName.setText(sensorName);
                //更新
                selectedSensorId = sensors.get(0).getId();
                // History is requested with the id of the first sensor, matching the name just
                // shown.
                loadHistoryData();
            }
        } else if (viewMode == 0 && mode == 0) {

        } else {
            // Reached, for example, from realtime list mode or status mode. The request goes out
            // with sensorId 0.
            loadHistoryData();
        }
    }


    public List<GetSensorList.DataBean> sensors = new ArrayList<>();

    /**
     * Registers or unregisters this fragment on the default EventBus, so that onEventBusMessage
     * receives "ServiceToActivity" events only while registered.
     */
    public final void registerEventBus(boolean ENABLE) {
        if (ENABLE) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Backing list for HomeAdapter. updateHistoryChart refills it with the line list of each
     * history response.
     */
    public List<GetHistoryData.DataBean.LineListBean> lineItems = new ArrayList<>();
    /**
     * Last successful history response. updateHistoryChart reads it, and applyRealtimeData changes
     * it in place by adding points at the front of its lines.
     */
    public GetHistoryData historyData;

    /**
     * The current-value list and the sensor grid share nowSourceList, so a change to a source bean
     * shows in both. The current-value and soil lists turn off their own vertical scrolling
     * because they sit inside a ScrollView.
     */
    public final void initRecyclerViews() {
        ivDb.setVisibility(View.GONE);
        cvDb.setVisibility(View.GONE);

        nowHomeAdapter = new NowHomeAdapter(getContext(), nowSourceList);
        // Anonymous subclass whose only change is refusing vertical scrolling, leaving scrolling
        // to the enclosing ScrollView.
        nowLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false; // 避免内嵌子RecyclerView滑动
            }
        };
        recyclerViewNow.setLayoutManager(nowLayoutManager);
        recyclerViewNow.setAdapter(nowHomeAdapter);


        homeAdapter = new HomeAdapter(getContext(), lineItems);
        homeLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(homeLayoutManager);
        recyclerView.setAdapter(homeAdapter);

        sensorAdapter = new SensorGroupAdapter(getContext(), nowSourceList);
        sensorLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewSensor.setLayoutManager(sensorLayoutManager);
        recyclerViewSensor.setAdapter(sensorAdapter);

        //土壤传感器
        soilLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false; //避免子RecyclerView滚动
            }
        };
        // Soil rows are backed by soilDataList, which loadSoilData, the soil picker and
        // updateSoilValues refill in place before notifying.
        soilAdapter = new SoilAdapter(getContext(), soilDataList);
        recyclerViewSoil.setLayoutManager(soilLayoutManager);
        recyclerViewSoil.setAdapter(soilAdapter);
        //设置一下时间
        startTime = DateUtils.formatDate(DateUtils.addDays(new Date(), -1), "yyyy-MM-dd HH:mm");
        // The start and end text fields get the 24-hour default. startDate is kept apart because
        // realtime queries ignore the fields.
        startDate = DateUtils.formatNow("yyyy-MM-dd");
        startDate = startDate + " 00:00";
        endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm");

        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);


    }

    public void initChart(View view) {
        // The chart view is found here rather than injected. The axis, legend and data fields read
        // just below all come from this instance.
        lineChart = view.findViewById(R.id.chart);

        // 基本配置
        lineChart.getDescription().setText("");

        // 获取轴对象引用
        xAxis = lineChart.getXAxis();
        leftAxis = lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        legend = lineChart.getLegend();

        //表格
        lineData = new LineData();
        // A single LineData is attached once. Later code clears and refills this same object
        // rather than replacing it, so the chart keeps its reference.
        lineChart.setData(lineData);

        // 图表配置
        configureChart(lineChart);

        // 坐标轴配置
        configureAxes(lineChart, xAxis, leftAxis, rightAxis);

        // 图例配置
        styleLegend(legend);

        // 标记视图
        setChartMarker(lineChart);
    }


    /**
     * 传感器折线的设置
     **/
    public final void styleLineDataSet(LineDataSet lineDataSet, LineDataSet.Mode mode, String color) {

        // An empty colour string falls back to black. Any other string goes to Color.parseColor,
        // which throws IllegalArgumentException if it cannot parse it.
        if (color.equals("")) {
            color = "#000000";
        }


        // 转换颜色
        int parseColor = Color.parseColor(color);
        // The same colour is used for the line and for its circles. Circles and value labels are
        // switched off below, so their radius and text size take effect only if these are turned
        // back on.
        lineDataSet.setColor(parseColor);
        lineDataSet.setCircleColor(parseColor);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setDrawCircles(false);

        lineDataSet.setCircleRadius(1.5f);
        lineDataSet.setDrawCircleHole(false);

        lineDataSet.setValueTextSize(6f);
        lineDataSet.setDrawValues(false);

        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(10f);

        // 未指定时使用贝塞尔曲线
        if (mode == null) {
            // A null mode falls back to cubic Bezier. updateHistoryChart always passes
            // CUBIC_BEZIER explicitly.
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }

    }

    /**
     * 弹窗的显示设置
     */
    public final void initPopups() {
        // Creates the four pickers. Their listeners write back into the shared fields (checked
        // beans, time fields, mode, sensor index) and trigger reloads.
        unitPopup = new SFChoseUnitPopup(getActivity());
        unitPopup.setCallback(new SFChoseUnitPopup.SFChoseCallback() {
            @Override
            public void onConfirm(List<PopBean> selectedBeans) {
                // Replaces the checked set with the popup's selection. Rebuilding the chart with
                // true keeps the existing beans, so the new checked flags decide which lines are
                // drawn.
                checkedUnitBeans.clear();
                checkedUnitBeans.addAll(selectedBeans);
                updateHistoryChart(true);
                ignoreEvents = false;
            }

            @Override
            public void onCancel() {

                // Cancel only lifts the event block; the checked set is left as it was.
                ignoreEvents = false;
            }
        });

        // Uses the same "yyyy-MM-dd HH:mm" pattern that onViewClicked parses, so picked text can
        // be read back.
        datePopup = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm", true, true, true, true, true, false);
        datePopup.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String time) {
                // Only the text field changes. Nothing reloads until the search button calls
                // loadHistoryData.
                if (pickingStart) {
                    tvStartTime.setText(time);
                } else {

                    tvEndTime.setText(time);
                }
            }
        });

        typePopup = new DataTypePicker(getContext());
        typePopup.setListener(new DataTypePicker.OnDataTypeSelectListener() {
            @Override
            public void onSelect(int position) {
                // Re-selecting the current mode does nothing beyond lifting the event block. A new
                // mode 0 or 1 restores lastViewMode. Mode 2 first saves the current viewMode, then
                // forces 2. For example, from history chart (viewMode 0), choosing status stores
                // 0, and choosing history later brings back the chart.
                ignoreEvents = false;
                if (mode != position) {
                    mode = position;
                    if (mode == 0) {
                        //实时数据
                        viewMode = lastViewMode;
                        updateViewVisibility();
                        resetSelectedSensor();
                    } else if (mode == 1) {
                        //历史数据

                        viewMode = lastViewMode;
                        updateViewVisibility();
                        resetSelectedSensor();
                    } else if (mode == 2) {
                        //传感器状态

                        lastViewMode = viewMode;
                        // Saving before forcing 2 is what lets a later switch to mode 0 or 1
                        // restore the chart or list.
                        viewMode = 2;
                        updateViewVisibility();
                        resetSelectedSensor();
                    }
                }
            }

            @Override
            public void onDismiss() {
                ignoreEvents = false;
            }
        });

        sensorPopup = new OptionPickerPopup(getContext());
        sensorPopup.setOnSelectListener(new OptionPickerPopup.OnOptionSelectListener() {
            @Override
            public void onSelect(int position) {
                // Re-picking the same sensor is ignored. Otherwise the position indexes sensors,
                // whose order sensorNames follows, and history is reloaded for that sensor id.
                if (sensorIndex != position) {
                    sensorIndex = position;
                    tvSensorName.setText(sensors.get(sensorIndex).getName());
                    selectedSensorId = sensors.get(sensorIndex).getId();
                    loadHistoryData();
                }
            }
        });
    }




    /*
    请求数据源
     */
    public final void loadDataSources() {
        // Sends farmId, devId and AuthCode. If the body reports success, sourceList is replaced,
        // nowSourceList is rebuilt as trimmed copies, and then history is requested. If not, both
        // lists keep their old contents.
        OkGo.<GetDataSourceType>get(MyApplication.appHelper.dataSourceTypeUrl).tag(this).
                params("farmId", MyApplication.farmId, new boolean[0]).
                params("devId", MyApplication.deviceId, new boolean[0]).
                params("AuthCode", MyApplication.authCode, new boolean[0]).
                execute(new PlainJsonCallback<GetDataSourceType>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetDataSourceType> response) {

                        dataSourceResult = response.body();
                        if (dataSourceResult.isSuccess()) {
                            DebugLog.log("GetDataSourceType");
                            sourceList.clear();
                            nowSourceList.clear();
                            sourceList.addAll(dataSourceResult.getData());
                            for (GetDataSourceType.DataBean o : dataSourceResult.getData()) {
                                // A new bean is made instead of reusing o, so the popBeanList and
                                // online state that other methods attach belong to nowSourceList
                                // alone.
                                GetDataSourceType.DataBean source = new GetDataSourceType.DataBean();
                                source.setSensorId(o.getSensorId());
                                source.setSensorName(o.getSensorName());
                                source.setClassId(o.getClassId());
                                nowSourceList.add(source);
                            }
                            // History follows the sources because groupUnitBeans, which runs
                            // inside updateHistoryChart, needs nowSourceList in order to group the
                            // beans.
                            loadHistoryData();
                        }
                    }
                });
    }

    public final void loadHistoryData() {

        String queryStart;
        // Realtime mode sends startDate (today's date plus " 00:00") as both start and end. Other
        // modes send the trimmed text of the start and end fields.
        if (mode == 0) {
            queryStart = startDate;
        } else {
            queryStart = tvStartTime.getText().toString().trim();
        }

        String queryEnd = tvEndTime.getText().toString().trim();

        if (mode == 0) {
            queryEnd = queryStart;
        }
        // Also sends farmId, deviceId, the selected sensorId and AuthCode. A body reporting
        // success rebuilds everything with updateHistoryChart(false); any other body changes
        // nothing.
        OkGo.<GetHistoryData>get(MyApplication.appHelper.historyDataAllUrl).tag(this).
                params("farmId", MyApplication.farmId, new boolean[0]).
                params("deviceId", MyApplication.deviceId, new boolean[0]).
                params("sensorId", selectedSensorId, new boolean[0]).
                params("startTime", queryStart, new boolean[0]).
                params("endTime", queryEnd, new boolean[0]).
                params("AuthCode", MyApplication.authCode, new boolean[0]).
                execute(new DialogJsonCallback<GetHistoryData>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetHistoryData> response) {
                        DebugLog.log("GetHistoryDataAll_ZYGG");
                        historyData = response.body();
                        if (historyData.isSuccess()) {
                            updateHistoryChart(false);
                        }
                    }
                });
    }


    public final void loadSensorList() {
        // Sends farmId, devId and AuthCode. The response replaces sensors and sensorNames in the
        // same order, which the sensor picker depends on.
        OkGo.<GetSensorList>get(MyApplication.appHelper.sensorListUrl).tag(this).
                params("farmId", MyApplication.farmId, new boolean[0]).
                params("devId", MyApplication.deviceId, new boolean[0]).
                params("AuthCode", MyApplication.authCode, new boolean[0]).
                execute(new PlainJsonCallback<GetSensorList>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetSensorList> response) {
                        DebugLog.log("GetSensorList");
                        GetSensorList result = response.body();
                        sensors.clear();
                        sensorNames.clear();
                        sensors.addAll(result.getData());
                        //更新电压
                        for (GetSensorList.DataBean sensor : sensors) {
                            // Voltage is converted in place with VoltageUtil.toPercent, so the
                            // sensor grid shows the converted value.
                            sensor.setVoltage(VoltageUtil.toPercent(sensor.getVoltage()));
                        }
                        sensorAdapter.notifyDataSetChanged();
                        for (GetSensorList.DataBean sensor : sensors) {
                            sensorNames.add(sensor.getName());
                        }
                        // An empty list hides the content and shows the empty view. Otherwise
                        // content is shown and linSensor stays INVISIBLE, because only
                        // updateViewVisibility shows it in history list mode.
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
     * Last sensor data list response. The soil picker reads its soil sensors by soilIndex.
     */
    public GetSensorDataList sensorDataList;

    //请求土壤
    public final void loadSoilData() {
        // Sends devId and AuthCode. The response rebuilds soilNames and the soil panel's
        // visibility, refills the soil lists when soil sensors exist, and always finishes with
        // applyRealtimeData. That call reads historyData, so a history response must already be
        // loaded.
        OkGo.<GetSensorDataList>get(MyApplication.appHelper.sensorDataListUrl).tag(this).

                params("devId", MyApplication.deviceId, new boolean[0]).
                params("AuthCode", MyApplication.authCode, new boolean[0]).
                execute(new PlainJsonCallback<GetSensorDataList>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetSensorDataList> response) {
                        sensorDataList = response.body();
                        soilNames.clear();
                        if (sensorDataList.getData() != null && sensorDataList.getData().getSoilSensor() != null) {
                            for (int i = 0; i < sensorDataList.getData().getSoilSensor().size(); i++) {
                                soilNames.add(sensorDataList.getData().getSoilSensor().get(i).getName());
                            }
                        }
                        // soilIndex is kept across loads unless it is past the new list, where it
                        // returns to 0.
                        if (soilIndex >= soilNames.size()) soilIndex = 0;

                        // The soil selector and panel show only when at least one soil sensor came
                        // back. The label shows the name at the kept or reset soilIndex.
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

                        // The soil lists are refilled only when the response has soil sensors.
                        // Otherwise they keep the previous contents. soilSensors holds the same
                        // bean objects as the response, so updateSoilValues writes into them.
                        if (sensorDataList.getData() != null &&
                                sensorDataList.getData().getSoilSensor() != null &&
                                sensorDataList.getData().getSoilSensor().size() > 0) {
                            soilDataList.clear();
                            soilSensors.clear();
                            soilDataList.addAll(sensorDataList.getData().getSoilSensor().get(soilIndex).getDataList());
                            soilSensors.addAll(sensorDataList.getData().getSoilSensor());
                            soilAdapter.notifyDataSetChanged();
                        }
                        // Merges the response's outdoor and other sensor values into historyData
                        // and rebuilds the chart without calling updateViewVisibility again.
                        applyRealtimeData(sensorDataList);
                    }
                });
    }

    /**
     * 历史数据列表适配器
     */
    public class HomeAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean> {
        /**
         * Rows of the history list: one per line in lineItems. Tapping a row shows or hides its
         * nested list of that line's points.
         */
        public HomeAdapter(Context context, List<GetHistoryData.DataBean.LineListBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetHistoryData.DataBean.LineListBean> list) {
            // A holder marked not recyclable is not returned to the pool for reuse, so a row's
            // listener and nested adapter stay with the row they were built for.
            holder.setIsRecyclable(false);
            // 获取数据项
            GetHistoryData.DataBean.LineListBean itemData = list.get(position);

            // 初始化视图
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            TextView tvValue = holder.getView(R.id.tv_value);
            ImageView ivRight = holder.getView(R.id.iv_right);

            // 设置类型名称
            String typeName = itemData.getTypeName();

            holder.setText(R.id.tv_name, typeName);
            // The type name is used both as the label and as the key for setValueText's direction
            // and state checks.
            String viewType = itemData.getTypeName();

            // 设置最新值
            setValueText(tvValue, viewType, itemData.getValue(), itemData.getTypeUnity());

            // 初始化子RecyclerView
            RecyclerView recyclerViewChild = holder.getView(R.id.recyclerView_child);

            // 设置初始状态（默认隐藏）
            tvValue.setVisibility(View.GONE);
            // Every bind starts collapsed with the value hidden, so a notifyDataSetChanged
            // collapses all rows.
            recyclerViewChild.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);

            // 设置点击事件
            linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 切换子RecyclerView显示状态
                    if (recyclerViewChild.getVisibility() == View.VISIBLE) {
                        recyclerViewChild.setVisibility(View.GONE);
                    } else {
                        recyclerViewChild.setVisibility(View.VISIBLE);
                    }
                }
            });

            // 配置子RecyclerView
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // The nested adapter receives the line's type name and unit, so each point is
            // formatted with the same rules as the row.
            ChildAdapter adapter = new ChildAdapter(
                    getContext(),
                    list.get(position).getPointList(),
                    itemData.getTypeName(),
                    itemData.getTypeUnity()
            );

            // 应用布局管理器和适配器
            recyclerViewChild.setLayoutManager(layoutManager);
            recyclerViewChild.setAdapter(adapter);
        }
    }


    /**
     * Rows of the current-value list, one per source in nowSourceList. Visibility acts as a
     * filter. classId 3 is always hidden. Among classId 0 sources only the one chosen in
     * nowSensorNames shows, with the values of its first three beans in a title strip. Among the
     * remaining classes only the one chosen in chartSensorNames shows.
     */
    public class NowHomeAdapter extends BaseAdapter<GetDataSourceType.DataBean> {
        public NowHomeAdapter(Context context, List<GetDataSourceType.DataBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDataSourceType.DataBean> data) {
            holder.setIsRecyclable(false);
            // 获取当前数据项
            GetDataSourceType.DataBean sensorData = data.get(position);
            // Beans that groupUnitBeans attached for this source. The list is null until
            // groupUnitBeans has run.
            List<PopBean> popBeanList = sensorData.getPopBeanList();
            // 初始化RecyclerView
            RecyclerView recyclerViewChild = holder.getView(R.id.recyclerView);

            // 初始化视图组件
            LinearLayout linChoseType = holder.getView(R.id.lin_choseType);
            LinearLayout linTitle = holder.getView(R.id.lin_title);
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            TextView tvChose = holder.getView(R.id.tv_chose);
            TextView tvArea = holder.getView(R.id.tv_area);

            TextView tv1_1 = holder.getView(R.id.tv1_1);
            TextView tv1_2 = holder.getView(R.id.tv1_2);
            TextView tv2_1 = holder.getView(R.id.tv2_1);
            TextView tv2_2 = holder.getView(R.id.tv2_2);
            TextView tv3_1 = holder.getView(R.id.tv3_1);
            TextView tv3_2 = holder.getView(R.id.tv3_2);

            // 设置默认显示状态
            tvArea.setText(R.string.qt);
            // Defaults for every bind. The branches below hide the row or change the header
            // according to classId.
            linParent.setVisibility(View.VISIBLE);
            linChoseType.setVisibility(View.VISIBLE);
            linTitle.setVisibility(View.GONE);

            // The non-short-circuit & evaluates both comparisons and gives the same result as &&
            // here. For example, classId 2 gives true, while 0 or 3 gives false.
            boolean flag1 = sensorData.getClassId() != 0 & sensorData.getClassId() != 3;
            // 根据传感器类型处理逻辑
            if (flag1) {
                if (chartSensorNames.size() > 0) {
                    // chartSensorKeys is built alongside chartSensorNames, so checking the names'
                    // size also protects this get.
                    String selectedSensor = chartSensorKeys.get(chartSensorIndex);
                    tvChose.setText(sensorData.getSensorName());

                    // 检查是否匹配选定的传感器
                    if (!selectedSensor.equals(sensorData.getSensorName() + sensorData.getSensorId())) {
                        // Keys join the name and the id: source "A" with id 7 becomes "A7". A row
                        // whose key differs from the selected key is hidden.
                        linParent.setVisibility(View.GONE);
                    }
                }

                // 类型选择点击事件
                linChoseType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePickerPopup.create(getContext(), chartSensorNames)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int position) {
                                        // Choosing another chart-class source changes only the
                                        // index; re-binding every row moves the visible row.
                                        chartSensorIndex = position;
                                        nowHomeAdapter.notifyDataSetChanged();
                                    }
                                }).showSelected(chartSensorIndex);
                    }
                });
            }

            // classId为3时不显示
            if (sensorData.getClassId() == 3) {
                // Applied after the class branch, so classId 3 sources are hidden whatever else
                // was set.
                linParent.setVisibility(View.GONE);
            }

            // classId为0的传感器处理
            if (sensorData.getClassId() == 0 && nowSensorNames.size() > 0) {
                // The header shows the selected classId 0 name. The type picker appears only when
                // there are at least two to choose from.
                String selectedSensor = nowSensorNames.get(nowSensorIndex);

                // 控制类型选择显示
                if (nowSensorNames.size() > 1) {
                    linChoseType.setVisibility(View.VISIBLE);
                } else {
                    linChoseType.setVisibility(View.GONE);
                }

                tvChose.setText(selectedSensor);
                if (!nowSensorKeys.get(nowSensorIndex).equals(sensorData.getSensorName() + sensorData.getSensorId())) {
                    linParent.setVisibility(View.GONE);
                } else {
                    linParent.setVisibility(View.VISIBLE);
                }
                // For classId 0 the area label becomes the sensor name instead of the default
                // text.
                tvArea.setText(sensorData.getSensorName());

                linTitle.setVisibility(View.VISIBLE);

                // Fills the three title tiles one by one from the first beans present, as
                // value+unit over type name. Tiles with no bean keep their layout text.
                // NowChildAdapter hides the same first three beans for this class.
                if (popBeanList != null && popBeanList.size() >= 1) {
                    PopBean popBean = popBeanList.get(0);
                    tv1_1.setText(popBean.getValue() + "" + popBean.getTypeUnity());
                    tv1_2.setText(popBean.getTypeName());
                }

                if (popBeanList != null && popBeanList.size() >= 2) {
                    PopBean popBean = popBeanList.get(1);
                    tv2_1.setText(popBean.getValue() + "" + popBean.getTypeUnity());
                    tv2_2.setText(popBean.getTypeName());
                }

                if (popBeanList != null && popBeanList.size() >= 3) {
                    PopBean popBean = popBeanList.get(2);
                    tv3_1.setText(popBean.getValue() + "" + popBean.getTypeUnity());
                    tv3_2.setText(popBean.getTypeName());
                }

                // 类型选择点击事件
                linChoseType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePickerPopup.create(getContext(), nowSensorNames)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int position) {
                                        nowSensorIndex = position;
                                        nowHomeAdapter.notifyDataSetChanged();
                                    }
                                }).showSelected(nowSensorIndex);
                    }
                });
            }

            // 初始化子列表适配器
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                // Nested list without its own vertical scrolling, so the outer ScrollView does the
                // scrolling.
                @Override
                public boolean canScrollVertically() {
                    return false; // 避免内嵌子RecyclerView滑动
                }
            };
            // classId is passed as the group type, which makes the child adapter hide the three
            // beans already shown in the tiles when classId is 0.
            NowChildAdapter nowChildAdapter = new NowChildAdapter(getContext(), popBeanList, sensorData.getClassId());
            recyclerViewChild.setLayoutManager(layoutManager);
            recyclerViewChild.setAdapter(nowChildAdapter);
        }
    }

    /**
     * One row per PopBean of a source: the type name and a formatted value.
     */
    public class NowChildAdapter extends BaseAdapter<PopBean> {
        public int groupType = 0;

        public NowChildAdapter(Context context, List<PopBean> data, int groupType) {
            super(context, data);
            // The source's classId. 0 hides the first three rows; any other value shows them all.
            this.groupType = groupType;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PopBean> data) {
            holder.setIsRecyclable(false);
            // 获取当前数据项
            PopBean sensorData = data.get(position);
            LinearLayout linParent = holder.getView(R.id.lin_parent);
            // 根据传感器类型处理不同逻辑
            if (groupType == 0) {
                holder.setText(R.id.tv_name, sensorData.getTypeName());
                // Positions 0 to 2 are hidden because NowHomeAdapter already shows those beans in
                // its title tiles.
                if (position < 3) {//过滤
                    linParent.setVisibility(View.GONE);
                }
            } else {
                // Sets the name with the serial appended, then the next line sets it again to the
                // name alone.
                holder.setText(R.id.tv_name, sensorData.getTypeName() + sensorData.getSerial());
                holder.setText(R.id.tv_name, sensorData.getTypeName());
            }

            String typeText = sensorData.getTypeName();
            float typeValue = sensorData.getValue();

            // 处理不同类型的文本显示
            if (typeText.equals(getString(R.string.dl))) {
                // 电量按百分比显示
                int btyValue = (int) sensorData.getValue();
                // Beans whose type name equals R.string.dl show the value truncated to an int
                // followed by "%". For example, 87.9 becomes "87%". All other types go through
                // setValueText.
                holder.setText(R.id.tv_value, btyValue + "%");
            } else {
                TextView tvValue = holder.getView(R.id.tv_value);
                setValueText(tvValue, typeText, typeValue, sensorData.getTypeUnity());
            }
        }
    }

    /**
     * 设置数值文本，根据类型显示不同格式的文本信息
     *
     * @param textView  要设置文本的TextView控件
     * @param typeText  数值类型描述文本
     * @param typeValue 数值的实际值
     * @param unit      数值的单位
     */
    public final void setValueText(TextView textView, String typeText, float typeValue, String unit) {
        // 处理风向类型数值显示
        if (typeText.contains(getString(R.string.fx))) {
            // The direction check comes first and uses contains. A type name containing the
            // R.string.fx text gets CompassDirections' name for the value, even if it also
            // contains R.string.yx.
            textView.setText(CompassDirections.getInstance(getContext()).getDirectionName(typeValue));
        }
        // 处理R.string.yx类型数值显示,0和非0显示不同文字
        else if (typeText.contains(getString(R.string.yx))) {
            // Exact comparison with zero: only 0 shows R.string.w, and every other value,
            // including small fractions, shows R.string.yy.
            if (typeValue == 0) {
                textView.setText(R.string.w);
            } else {
                textView.setText(R.string.yy);
            }
        }
        // 默认数值显示方式
        else {
            // Default path: one decimal place, then the unit appended. For example, 23.456 with
            // unit "%" becomes "23.5%".
            String formattedValue = valueFormat.format(typeValue);
            String displayText = formattedValue + unit;
            textView.setText(displayText);
        }
    }

    /**
     * 将实时数据放入线图的方法
     */
    public void addChartEntry(LineData lineData, LineChart lineChart, float value, int setIndex) {
        // setIndex must be an existing data set. appendRealtimeEntries passes the index into
        // checkedLines, whose order matches the order in which data sets were added.
        ILineDataSet dataSet = lineData.getDataSetByIndex(setIndex);
        dataSet.setDrawIcons(false);
        // 当前数据条目数
        int entryCount = dataSet.getEntryCount();

        // 创建新条目
        Entry entry;
        // The new x is one more than the last entry's x, or 0 if the set is empty. For example,
        // entries at x 0 to 9 give a new x of 10.
        if (entryCount > 0) {
            // 获取最后一个条目的X坐标
            Entry lastEntry = dataSet.getEntryForIndex(entryCount - 1);
            entry = new Entry(lastEntry.getX() + 1, value); // 在最后X值基础上+1
        } else {
            entry = new Entry(entryCount, value); // 初始条目
        }

        // 添加到数据集
        lineData.addEntry(entry, setIndex);

        // 超过10个数据点时移除一个
        if (entryCount > 10) {
            // entryCount was read before the add. At 10 nothing is removed and the set reaches 11.
            // From then on each add goes to 12 and removeFirst takes it back to 11. x values keep
            // growing after removal, and the axis formatter looks them up in xLabels as absolute
            // indexes.
            dataSet.removeFirst();
        }

        // 更新图表
        lineData.notifyDataChanged();
        // Both the data and the chart are told to recalculate before the view is moved, so the
        // move target falls inside the updated range.
        lineChart.notifyDataSetChanged();

        // The scroll target lags the new entry's x by 4, e.g. x 12 moves the view to x 8 over
        // 1000 ms. With x below 4 the target is negative.
        lineChart.moveViewToAnimated(entry.getX() - 4, value, YAxis.AxisDependency.LEFT, 1000);

        // Forces a redraw with the new entry.
        lineChart.invalidate();
    }


    /**
     * Lines that were actually drawn, in the order their data sets were added. Index k here is
     * data set k in lineData, which appendRealtimeEntries depends on.
     */
    public List<GetHistoryData.DataBean.LineListBean> checkedLines = new ArrayList<>();


    /**
     * Set by applyRealtimeData so that the rebuild it triggers skips updateViewVisibility. In
     * realtime list mode, updateViewVisibility calls loadSoilData, which would call
     * applyRealtimeData again.
     */
    public boolean skipRefresh = false;

    /**
     * @param booleanh false 请求 true:刷新单位数据
     */
    public final void updateHistoryChart(boolean booleanh) {
        // booleanh false rebuilds the PopBeans from the kind list. true keeps the existing beans
        // and their checked flags (after a popup confirm or a realtime merge). A missing or empty
        // kind list returns early and leaves the chart and lists as they were.
        if (historyData == null) {
            return;
        }
        if (historyData.getData().getKindList() == null) {
            return;
        }
        if (historyData.getData().getKindList().size() > 0) {
            // 已选中的折线
            checkedLines.clear();
            //X 轴
            xLabels.clear();
            // The history list gets the new line list before the chart is rebuilt, so both show
            // the same response.
            lineItems.clear();
            lineItems.addAll(historyData.getData().getLineList());
            // 清空数据
            lineData.clearValues();
            //初始化单位弹窗数据源
            if (!booleanh) {
                // Only a fresh response discards the beans. A refresh keeps them so the user's
                // checked choices survive.
                checkedUnitBeans.clear();
                allUnitBeans.clear();
            }
            if (!booleanh) {
                // By default only the kinds of the first kind's sensor, plus kinds whose sensor
                // name equals R.string.swqxz, start checked.
                String selectedSensor = "";
                if (historyData.getData().getKindList().size() > 0) {
                    selectedSensor = historyData.getData().getKindList().get(0).getSensorName();
                }
                for (GetHistoryData.DataBean.KindListBean kindListBean : historyData.getData().getKindList()) {
                    PopBean popBean = new PopBean();
                    popBean.setName(kindListBean.getKindName());
                    popBean.setChecked(false);
                    // Non-short-circuit |, so both equals calls always run. A kind matching either
                    // name starts checked.
                    if (kindListBean.getSensorName().equals(getString(R.string.swqxz)) | kindListBean.getSensorName().equals(selectedSensor)) {
                        popBean.setChecked(true);
                    } else {
                        popBean.setChecked(false);
                    }
                    popBean.setSensorName(kindListBean.getSensorName());
                    popBean.setArea(kindListBean.getArea());
                    popBean.setKinId(kindListBean.getKinId());
                    popBean.setSerial(kindListBean.getSerial());
                    popBean.setTypeName(kindListBean.getKindName());
                    popBean.setTypeUnity(kindListBean.getKindUnit());
                    checkedUnitBeans.add(popBean);
                    allUnitBeans.add(popBean);
                }
            }
            // Logs the bean list as JSON for debugging.
            DebugLog.log("bug调试:" + JsonUtil.toJson(allUnitBeans));
            // 遍历折线
            List<GetHistoryData.DataBean.LineListBean> lineList = historyData.getData().getLineList();
            // Line i is paired with allUnitBeans[i] and checkedUnitBeans[i]. This relies on the
            // kind list and the line list having matching order and length.
            for (int i = 0; i < lineList.size(); i++) {
                List<GetHistoryData.DataBean.LineListBean.PointListBean> pointList = lineList.get(i).getPointList();
                List<Entry> pointEntry = new ArrayList<>();
                String typeName;
                // A non-empty unit goes in brackets. For example, type "T" with unit "%" becomes
                // "T(%)"; an empty unit leaves just the name.
                if (!lineList.get(i).getTypeUnity().equals("")) {
                    typeName = lineList.get(i).getTypeName() + "(" + lineList.get(i).getTypeUnity() + ")";
                } else {
                    typeName = lineList.get(i).getTypeName();
                }
                // Keys that match status replies. ip joins address, sensor type and data type; vIp
                // joins address and sensor type. For example, 3, 1 and 2 give "312" and "31".
                // Status sensors build AD+TP(+T) the same way.
                String ip = lineList.get(i).getAddr() + lineList.get(i).getSensorType() + lineList.get(i).getType();
                String vIp = lineList.get(i).getAddr() + lineList.get(i).getSensorType();
                if (allUnitBeans.size() > 0) {
                    allUnitBeans.get(i).setIp(ip);
                    allUnitBeans.get(i).setvIp(vIp);
                    //设置每一个值
                    if (pointList.size() > 0) {
                        // A bean's value is the line's first point, which after applyRealtimeData
                        // is the newest merged reading. A line with no points gives -100.0f.
                        allUnitBeans.get(i).setValue(pointList.get(0).getValue());
                    } else {
                        allUnitBeans.get(i).setValue(-100.0f);
                    }
                }
                // 遍历数据点并按时间添加
                for (int j = 0; j < pointList.size(); j++) {

                    // 使用第一条折线的时间作为X轴值
                    if (i == 0) {
                        // Only the first line's times, formatted "dd HH:mm", become X labels.
                        // Every line uses point indexes for x, so all lines share these labels by
                        // position.
                        String time = DateUtils.formatParsedDate(pointList.get(j).getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
                        xLabels.add(time);
                    }
                    pointEntry.add(new Entry(j, pointList.get(j).getValue()));
                }
                // Lines whose type name contains R.string.fx are not drawn and are not added to
                // checkedLines. They still appear in the history list.
                if (typeName.contains(getString(R.string.fx))) {
                    continue;
                }
                LineDataSet dataSet = new LineDataSet(pointEntry, typeName);
                dataSet.setDrawIcons(false);
                styleLineDataSet(dataSet, LineDataSet.Mode.CUBIC_BEZIER, lineList.get(i).getColor());
                // Only lines whose bean is checked are drawn. The line goes into checkedLines in
                // the same step, which keeps the two indexes aligned.
                if (lineData != null && checkedUnitBeans.get(i).isChecked()) {
                    checkedLines.add(lineList.get(i));
                    lineData.addDataSet(dataSet);
                }
            }
            //按传感器归纳单位数据

            groupUnitBeans();
            // Animates along X only when the first drawn set has more than 10 entries.
            if (lineData.getDataSetCount() > 0) {
                ILineDataSet setChilds = lineData.getDataSetByIndex(0);
                if (setChilds.getEntryCount() > 10) {
                    lineChart.animateX(1500, EaseType.EASE_OUT);
                }
            }
            // The data, then the chart, are told to recalculate before the redraw.
            lineData.notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();//刷新绘制图表
            // Skipping consumes the flag, so only the rebuild straight after applyRealtimeData
            // leaves visibility unchanged.
            if (!skipRefresh) {
                updateViewVisibility();
            } else {
                skipRefresh = false;
            }
        }
    }

    /**
     * The full soil sensor list from the last loadSoilData response that had soil sensors.
     * updateSoilValues writes new readings into these objects.
     */
    public List<GetSensorDataList.DataBean.SoilSensorBean> soilSensors = new ArrayList<>();
    /**
     * Data list of the selected soil sensor, and the list behind SoilAdapter. It is replaced in
     * place rather than reassigned, so the adapter keeps the same list.
     */
    public List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> soilDataList = new ArrayList<>();

    //数据归纳

    public final void groupUnitBeans() {
        //按传感器名称归纳单位数据
        for (int i = 0; i < nowSourceList.size(); i++) {
            // Each source collects every bean whose sensorName equals its own name. These are the
            // same PopBean objects as in allUnitBeans, so a value set through one list shows in
            // the other.
            String sensorName = nowSourceList.get(i).getSensorName();
            // A new list is made for each source, so a source with no matching beans gets an empty
            // list rather than null.
            List<PopBean> groupList = new ArrayList<>();
            for (int k = 0; k < allUnitBeans.size(); k++) {
                if (allUnitBeans.get(k).getSensorName().equals(sensorName)) {
                    groupList.add(allUnitBeans.get(k));
                }
            }
            nowSourceList.get(i).setPopBeanList(groupList);
        }

        // 按classId分组
        chartSensorNames.clear();
        // The name and key lists are cleared together and refilled in one pass, so they keep the
        // same length and order.
        chartSensorKeys.clear();
        nowSensorKeys.clear();
        nowSensorNames.clear();

        for (int i = 0; i < nowSourceList.size(); i++) {
            int classId = nowSourceList.get(i).getClassId();

            // classId 3 joins neither group, and NowHomeAdapter hides it.
            if (classId != 0 & classId != 3) {
                chartSensorNames.add(nowSourceList.get(i).getSensorName());
                chartSensorKeys.add(nowSourceList.get(i).getSensorName() + nowSourceList.get(i).getSensorId());
            }
            if (classId == 0) {
                nowSensorNames.add(nowSourceList.get(i).getSensorName());
                nowSensorKeys.add(nowSourceList.get(i).getSensorName() + nowSourceList.get(i).getSensorId());
            }
        }

        DebugLog.log("数据排查:" + JsonUtil.toJson(nowSourceList));
        // Refreshes only the current-value list; other adapters are notified by their callers.
        nowHomeAdapter.notifyDataSetChanged();
    }

    public void setChartMarker(LineChart lineChart) {
        // SensorMarkerView is given the chart so it can show the touched entry. Setting it as the
        // chart's marker enables the popup.
        MarkerView mv = new SensorMarkerView(getContext(), lineChart);
        mv.setChartView(lineChart); // 设置 MarkerView 的图表视图
        lineChart.setMarker(mv);
        lineChart.invalidate();
    }


    /**
     * Adds one point per matching reading to each drawn line. One X label with the current "dd
     * HH:mm" time is added per message. Nothing happens when no line is drawn. A non-numeric VOL
     * or V string throws NumberFormatException out of this method.
     */
    public final void appendRealtimeEntries(List<FISmartState.DataBean.SensorBean> sensorListBeanList) {
        // 检查数据源是否为空
        if (sensorListBeanList == null) {
            return;
        }
        // Without drawn lines there is no data set to append to, and the time label is skipped as
        // well.
        if (checkedLines.size() > 0) {
            //实时数据的时间
            String currentTime = DateUtils.formatNow("dd HH:mm");

            xLabels.add(currentTime);


            for (int k = 0; k < checkedLines.size(); k++) {
                // The leading "" makes + join strings rather than add numbers. For example,
                // address 3, sensor type 1 and type 2 give "312", not 6.
                String ip = "" + checkedLines.get(k).getAddr() + checkedLines.get(k).getSensorType() + checkedLines.get(k).getType();
                String vIp = "" + checkedLines.get(k).getAddr() + checkedLines.get(k).getSensorType();
                String typeName = checkedLines.get(k).getTypeName();


                // 遍历传感器列表
                for (FISmartState.DataBean.SensorBean sensor : sensorListBeanList) {
                    // 构建传感器标识
                    String devIp = "" + sensor.getAD() + sensor.getTP();
                    // Battery percent is worked out once per sensor, from VOL through
                    // VoltageUtil.toPercent, before its readings are scanned.
                    float vol = VoltageUtil.toPercent(Float.parseFloat(sensor.getVOL()));
                    // 处理传感器数据项
                    for (FISmartState.DataBean.SensorBean.DVBean dvBean : sensor.getDV()) {
                        // 数据项标识
                        String dataIp = devIp + dvBean.getT();
                        // 匹配IP地址
                        if (ip.equals(dataIp)) {
                            float value = Float.parseFloat(dvBean.getV());
                            // Each DV reading whose address, sensor type and data type match line
                            // k adds a point to data set k.
                            addChartEntry(lineData, lineChart, value, k);
                        }
                    }
                    // A sensor matching on address and sensor type alone adds its battery percent,
                    // but only to lines whose type name equals R.string.dl.
                    if (devIp.equals(vIp)) {//V,大类
                        if (typeName.equals(getString(R.string.dl))) {
                            addChartEntry(lineData, lineChart, vol, k);
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新单位列表
     */
    public final void updateUnitValues(List<FISmartState.DataBean.SensorBean> sensorListBeanList) {
        // Writes the latest readings into the beans grouped under each source and sets each
        // source's online flag, then refreshes the list for the current view. If a source still
        // has a null bean list (groupUnitBeans has not run), the whole method returns and no
        // adapter is notified.
        if (sensorListBeanList == null) {
            DebugLog.log("sensorListBeanList数据源为空");
            return;
        }
        for (int i = 0; i < nowSourceList.size(); i++) {
            List<PopBean> popBeanList = nowSourceList.get(i).getPopBeanList();
            if (popBeanList == null) {
                return;
            }
            for (int j = 0; j < popBeanList.size(); j++) {
                // The ip and vIp keys were stored on the bean by updateHistoryChart, so a bean
                // from a response that did not set them has no key here.
                String ip = popBeanList.get(j).getIp();
                String vIp = popBeanList.get(j).getvIp();
                String typeName = popBeanList.get(j).getTypeName();
                // 遍历传感器列表
                for (FISmartState.DataBean.SensorBean sensor : sensorListBeanList) {
                    // 构建传感器标识
                    String devIp = "" + sensor.getAD() + sensor.getTP();
                    // A non-numeric VOL throws NumberFormatException here, before any of this
                    // sensor's readings are used.
                    float vol = VoltageUtil.toPercent(Float.parseFloat(sensor.getVOL()));
                    // 处理传感器数据项
                    for (FISmartState.DataBean.SensorBean.DVBean dvBean : sensor.getDV()) {
                        // 数据项标识
                        String dataIp = devIp + dvBean.getT();
                        // 匹配IP地址
                        if (ip.equals(dataIp)) {
                            float value = Float.parseFloat(dvBean.getV());
                            // A DV reading whose address, sensor type and data type match the
                            // bean's ip replaces its value.
                            popBeanList.get(j).setValue(value);
                        }
                    }
                    // Matching on address and sensor type alone sets the battery percent on
                    // R.string.dl beans and sets the source's online flag from isOL.
                    if(devIp.equals(vIp)){//V,大类
                        if(typeName.equals(getString(R.string.dl))){
                            popBeanList.get(j).setValue(vol);
                            DebugLog.log("电量:"+vol);
                        }
                        //判断在线
                        if (sensor.isOL()) {
                            // The flag is checked for each bean and each matching sensor, so the
                            // last match seen decides it. SensorGroupAdapter reads 0 as offline
                            // and anything else as online.
                            nowSourceList.get(i).setOnLine(1);//在线
                        } else {
                            nowSourceList.get(i).setOnLine(0);//离线
                        }
                    }
                }
            }
            // The list is the same object that was read above, so this stores it back unchanged.
            nowSourceList.get(i).setPopBeanList(popBeanList);
        }
        // Only the adapter for the current view is refreshed; the chart view (0) needs neither.
        if (viewMode == 1) {
            nowHomeAdapter.notifyDataSetChanged();
        }
        if (viewMode == 2) {
            sensorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each soil sensor, keyed by address plus sensor type id, takes values from the status sensor
     * whose AD+TP string is equal. Each data item whose type id equals a DV reading's T gets that
     * reading. The selected sensor's list is then shown again.
     */
    public final void updateSoilValues(List<FISmartState.DataBean.SensorBean> sensorListBeanList) {
        if (sensorListBeanList == null) {
            return;
        }
        for (int k = 0; k < soilSensors.size(); k++) {
            //地址+传感器类型
            String aD = soilSensors.get(k).getAddr() + soilSensors.get(k).getSensorTypeId();
            for (int i = 0; i < sensorListBeanList.size(); i++) {
                String devIp = "" + sensorListBeanList.get(i).getAD() + sensorListBeanList.get(i).getTP();
                // The key joins address and sensor type id as strings, the same way the status
                // side builds AD+TP.
                if (aD.equals(devIp)) {
                    List<FISmartState.DataBean.SensorBean.DVBean> dvList = sensorListBeanList.get(i).getDV();
                    for (int j = 0; j < soilSensors.get(k).getDataList().size(); j++) {
                        List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX> dataItemBeans = soilSensors.get(k).getDataList().get(j).getDataItem();
                        for (int m = 0; m < dataItemBeans.size(); m++) {
                            //当前数据项类型ID
                            int dataId = dataItemBeans.get(m).getTypeId();
                            for (int n = 0; n < dvList.size(); n++) {
                                // 传进来的类型ID和当前数据ID相等的情况
                                if (dataId == dvList.get(n).getT()) {
                                    // The reading is formatted by NumberFormatter and parsed back
                                    // to a double, so the stored value is whatever that formatting
                                    // keeps.
                                    String va = NumberFormatter.format(Float.parseFloat(dvList.get(n).getV()));
                                    double value = Double.parseDouble(va);
                                    soilSensors.get(k).getDataList().get(j).getDataItem().get(m).setDataValue(value);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Rebuilt from soilSensors at soilIndex, which picks up the values just written. With no
        // soil sensors the list is left empty.
        soilDataList.clear();
        if (soilSensors.size() > 0) {
            if (soilSensors.get(soilIndex).getDataList().size() > 0) {
                soilDataList.addAll(soilSensors.get(soilIndex).getDataList());
            }
        }
        soilAdapter.notifyDataSetChanged();
        // Refreshed after every soil update. This is the only place the tip's visibility is set,
        // so the first status message decides it.
        updateEcTip();
    }

    public final void updateEcTip() {
        // Shows the tip when any item of the selected soil sensor has type 2. The labelled break
        // leaves both loops at the first match.
        boolean showTip = false;
        label:
        for (GetSensorDataList.DataBean.SoilSensorBean.DataListBean dataListBean : soilDataList) {
            List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX> dataItem = dataListBean.getDataItem();
            for (GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX dataItemBeanX : dataItem) {
                if (dataItemBeanX.getType() == 2) {
                    showTip = true;
                    break label;
                }
            }
        }
        if (showTip) {
            lin_ecTip.setVisibility(View.VISIBLE);
        } else {
            lin_ecTip.setVisibility(View.GONE);
        }

    }

    /**
     * Cards in status mode, one per source in nowSourceList. Each card shows an online icon and a
     * three-column grid of that source's beans.
     */
    public class SensorGroupAdapter extends BaseAdapter<GetDataSourceType.DataBean> {
        public SensorGroupAdapter(Context context, List<GetDataSourceType.DataBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_zygg;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDataSourceType.DataBean> data) {
            RecyclerView recyclerViewChild = holder.getView(R.id.sensorChildRV);
            ImageView iv_line = holder.getView(R.id.iv_line);
            // An online value of 0 shows the offline icon; any other value shows the online icon.
            if (data.get(position).getOnLine() == 0) {
                iv_line.setImageResource(R.mipmap.ic_offline);
            } else {
                iv_line.setImageResource(R.mipmap.ic_online);
            }
            holder.setText(R.id.tv_name, data.get(position).getSensorName());
            List<PopBean> popBeanList = data.get(position).getPopBeanList();
            // A new grid and adapter are built on every bind from the source's current bean list,
            // so refreshed values appear after notifyDataSetChanged.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            PopBeanAdapter adapter = new PopBeanAdapter(getContext(), popBeanList);
            recyclerViewChild.setLayoutManager(layoutManager);
            recyclerViewChild.setAdapter(adapter);

        }


    }

    /**
     * Cells of the status grid as "type:value". It follows setValueText's direction and state
     * checks, but prints other values raw with the unit instead of to one decimal.
     */
    public class PopBeanAdapter extends BaseAdapter<PopBean> {

        public PopBeanAdapter(Context context, List<PopBean> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PopBean> data) {
            PopBean popBean = data.get(position);
            //类型:
            String showText;
            // The direction check comes before the state check, as in setValueText.
            if (popBean.getTypeName().contains(getString(R.string.fx))) {
                showText = CompassDirections.getInstance(getContext()).getDirectionName(popBean.getValue());
            } else if (popBean.getTypeName().contains(getString(R.string.yx))) {
                if (popBean.getValue() == 0) {
                    showText = getString(R.string.w);
                } else {
                    showText = getString(R.string.yy);
                }
            } else {
                // The unary plus makes the float the first operand, so the value is printed as
                // text and the unit appended. For example, 12.5 and "%" give "12.5%".
                showText = +popBean.getValue() + "" + popBean.getTypeUnity();
            }
            // 类型名:数值
            holder.setText(R.id.tvA, popBean.getTypeName() + ":" + showText);
        }


    }

    /**
     * Rows of a history line's nested list, one per point.
     */
    public class ChildAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean.PointListBean> {
        /**
         * Type name and unit of the parent line, passed to setValueText so each point is formatted
         * like the row header.
         */
        public String typeVlue = "";
        public String typeUnity = "";

        public ChildAdapter(Context context, List<GetHistoryData.DataBean.LineListBean.PointListBean> data, String typeVlue, String typeUnity) {
            super(context, data);
            this.typeVlue = typeVlue;
            this.typeUnity = typeUnity;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_child_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetHistoryData.DataBean.LineListBean.PointListBean> list) {
            holder.setIsRecyclable(false);

            // 获取当前数据项
            GetHistoryData.DataBean.LineListBean.PointListBean data = list.get(position);

            // 设置数值文本
            TextView tvTime = holder.getView(R.id.tv_time);
            setValueText(tvTime, typeVlue, data.getValue(), typeUnity);

            // Point times arrive as "yyyy-MM-dd HH:mm:ss" and are shown as "dd HH:mm".
            String time = DateUtils.formatParsedDate(data.getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");

            holder.setText(R.id.tv_value, time);
        }
    }


    /**
     * Rows of the soil panel, one per data list entry. Each row shows the entry's name, or the
     * R.string.wz text if the name is null, and up to three value sections chosen by item type.
     */
    public class SoilAdapter extends BaseAdapter<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> {
        public Context context;

        public SoilAdapter(Context context, List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> dataList) {
            super(context, dataList);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_soil;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> data) {
            // Each row starts with all three sections hidden. Every data item shows its own
            // section.
            holder.setIsRecyclable(false);
            // 获取子项组件引用
            LinearLayout linTwo = holder.getView(R.id.lin_parent);
            LinearLayout linThree = holder.getView(R.id.lin_wd);
            LinearLayout linFour = holder.getView(R.id.lin_sd);
            LinearLayout linFive = holder.getView(R.id.lin_other);
            // 调整布局参数
            ViewGroup.LayoutParams layoutParams = linTwo.getLayoutParams();
            // The height is set to WRAP_CONTENT here but only applied at the end through
            // setLayoutParams, so the row sizes to whichever sections were shown.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // 当前绑定的数据项
            GetSensorDataList.DataBean.SoilSensorBean.DataListBean soilData = data.get(position);
            // 获取进度条控件
            ProgressBar wd_progress = holder.getView(R.id.wd_progress);
            ProgressBar sd_progress = holder.getView(R.id.sd_progress);
            ProgressBar other_progress = holder.getView(R.id.other_progress);

            String nullText = context.getString(R.string.wz);
            // 名称为空时显示默认文字
            String soilName = nullText;
            if (soilData.getName() != null) {
                soilName = soilData.getName();
            }

            holder.setText(R.id.tv_distance, soilName);

            linThree.setVisibility(View.GONE);
            linFour.setVisibility(View.GONE);
            linFive.setVisibility(View.GONE);

            for (int i = 0; i < soilData.getDataItem().size(); i++) {
                // 当前数据项
                GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX pointListBean = soilData.getDataItem().get(i);
                // Types 0, 1 and 2 each fill their own text and progress bar. Any other type
                // reuses the third section's text with no progress, so a later item overwrites the
                // text of an earlier type 2 or other item.
                int type = pointListBean.getType();
                if (type == 0) {
                    // The progress bar gets the value truncated to an int, raised to at least 1.
                    // For example, 25.8 gives 25, 0.4 gives 1 and -3.2 gives 1. The text shows the
                    // full double plus the unit.
                    int wd = (int) pointListBean.getDataValue();
                    double dataValue = pointListBean.getDataValue();
                    String string = "" + dataValue + pointListBean.getUnit();
                    holder.setText(R.id.tv_wd, string);
                    if (wd <= 0) {
                        wd = 1;
                    }
                    wd_progress.setProgress(wd);
                    linThree.setVisibility(View.VISIBLE);
                } else if (type == 1) {
                    int sd = (int) pointListBean.getDataValue();
                    double dataValue = pointListBean.getDataValue();
                    String string = "" + dataValue + pointListBean.getUnit();
                    holder.setText(R.id.tv_sd, string);
                    if (sd <= 0) {
                        sd = 1;
                    }
                    sd_progress.setProgress(sd);
                    linFour.setVisibility(View.VISIBLE);
                } else if (type == 2) {
                    int others = (int) pointListBean.getDataValue();
                    double dataValue = pointListBean.getDataValue();
                    String string = "" + dataValue + pointListBean.getUnit();
                    holder.setText(R.id.tv_other, string);
                    if (others <= 0) {
                        others = 1;
                    }
                    other_progress.setProgress(others);
                    linFive.setVisibility(View.VISIBLE);
                } else {
                    // Unknown types show only text in the third section and leave its progress bar
                    // as a previous item set it.
                    linFive.setVisibility(View.VISIBLE);
                    String string = "" + pointListBean.getDataValue() + pointListBean.getUnit();
                    holder.setText(R.id.tv_other, string);
                }

            }

            // 应用布局变更
            linTwo.setLayoutParams(layoutParams);
        }
    }


    /**
     * 配置图表的基础设置
     * 包含拖拽、缩放、触摸等交互功能的配置
     */
    public void configureChart(LineChart lineChart) {
        // 基础交互设置
        lineChart.setDrawGridBackground(false);// 不显示网格背景
        // The chart can be dragged and scaled along X only. Double-tap zoom is off, and flings
        // slow down slowly with a friction of 0.99.
        lineChart.setDragEnabled(true);// 启用拖拽功能以查看更多数据
        lineChart.setScaleXEnabled(true);// 允许X轴缩放
        lineChart.setScaleYEnabled(false);// 禁用Y轴缩放
        lineChart.setDragDecelerationEnabled(true);// 启用惯性拖拽效果
        lineChart.setDragDecelerationFrictionCoef(0.99f);// 设置惯性拖拽的摩擦系数
        lineChart.setPinchZoom(false);// 双指缩放时X和Y轴可独立缩放
        lineChart.setDoubleTapToZoomEnabled(false);// 禁用双击缩放功能
        lineChart.setTouchEnabled(true);// 启用触摸交互功能

        // A 1500 ms X animation runs once on the still-empty chart. updateHistoryChart animates
        // again only for sets longer than 10 entries.
        lineChart.animateX(1500);
    }

    /**
     * 配置图表的坐标轴样式和行为
     * 设置X轴、左右Y轴的显示样式、标签格式等
     */

    public void configureAxes(LineChart mLineChart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        // X轴配置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);    // 显示在底部
        // A granularity of 1 keeps labels on whole x values, which are the indexes the formatter
        // looks up.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                // x is truncated to an index into xLabels. Inside the list the label is returned;
                // outside it the raw float is shown. For example, x 12 with ten labels shows
                // "12.0".
                if (index < xLabels.size() && index >= 0) {
                    return xLabels.get(index); // 返回对应索引的标签
                } else {
                    return value + "";
                }
            }
        });

        // 左Y轴配置
        leftAxis.setEnabled(true);

        // Dashed horizontal grid lines: 10-unit dashes, 10-unit gaps, phase 0. The right axis is
        // disabled, so every set is plotted on the left axis.
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        // 右Y轴配置
        rightAxis.setEnabled(false);

        xAxis.setDrawAxisLine(false);

        xAxis.setDrawGridLines(true);

    }


    public final void styleLegend(Legend legend) {
        // 布局配置
        legend.setForm(Legend.LegendForm.CIRCLE);
        // Small circular legend entries in a horizontal row above the chart and outside it. Word
        // wrap lets many lines flow onto several rows.
        legend.setTextSize(8f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setEnabled(true);
    }


    /**
     * Merges current readings into the loaded history. For outdoor and other sensors, each reading
     * keyed by sensorId plus typeId is matched to lines keyed by their sensorId plus type. A match
     * sets the line's value and puts a new point stamped now at the front of its point list. The
     * chart is then rebuilt, keeping the beans. historyData must be loaded, because it is read
     * without a null check.
     */
    public final void applyRealtimeData(GetSensorDataList response) {
        // Logs the line list before and after the merge.
        Timber.e("历史数据1" + JsonUtil.toJson(historyData.getData().getLineList()));
        GetSensorDataList.DataBean data = response.getData();
        GetSensorDataList.DataBean.OutSensorBean outSensor;
        // Outdoor and other sensor lists are merged the same way. A null or empty list is skipped.
        if (data.getOutSensor() != null && data.getOutSensor().size() > 0) {
            for (int i = 0; i < data.getOutSensor().size(); i++) {
                outSensor = data.getOutSensor().get(i);
                // String keys: sensor 5 with type id 12 gives "512", compared with the line's
                // sensorId followed by its type.
                String asd = "" + outSensor.getSensorId();
                for (int j = 0; j < outSensor.getDataItem().size(); j++) {
                    String vipto = "" + outSensor.getDataItem().get(j).getTypeId();
                    String ip = asd + vipto;
                    for (int m = 0; m < historyData.getData().getLineList().size(); m++) {
                        GetHistoryData.DataBean.LineListBean lineListBean = historyData.getData().getLineList().get(m);
                        String assI = "" + lineListBean.getSensorId();
                        String assVip = assI + lineListBean.getType();
                        if (assVip.equals(ip)) {
                            lineListBean.setValue((float) outSensor.getDataItem().get(j).getDataValue());
                            List<GetHistoryData.DataBean.LineListBean.PointListBean> pointList = lineListBean.getPointList();
                            GetHistoryData.DataBean.LineListBean.PointListBean point = new GetHistoryData.DataBean.LineListBean.PointListBean();
                            point.setTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                            point.setTypeUnity(outSensor.getDataItem().get(j).getUnit());
                            point.setValue((float) outSensor.getDataItem().get(j).getDataValue());
                            // Inserted at index 0. updateHistoryChart takes each bean's value from
                            // point 0 and the X labels from the first line's points, so the new
                            // reading becomes both the shown value and the first label.
                            pointList.add(0, point);
                        }
                    }
                }
            }
        }
        if (data.getOtherSensor() != null && data.getOtherSensor().size() > 0) {
            for (int i = 0; i < data.getOtherSensor().size(); i++) {
                GetSensorDataList.DataBean.OtherSensorBean otherSensor = data.getOtherSensor().get(i);
                String asd = "" + otherSensor.getSensorId();
                for (int j = 0; j < otherSensor.getDataItem().size(); j++) {
                    String vipto = "" + otherSensor.getDataItem().get(j).getTypeId();
                    String ip = asd + vipto;
                    for (int m = 0; m < historyData.getData().getLineList().size(); m++) {
                        GetHistoryData.DataBean.LineListBean lineListBean = historyData.getData().getLineList().get(m);
                        String assI = "" + lineListBean.getSensorId();
                        String assVip = assI + lineListBean.getType();
                        if (assVip.equals(ip)) {
                            lineListBean.setValue((float) otherSensor.getDataItem().get(j).getDataValue());
                            List<GetHistoryData.DataBean.LineListBean.PointListBean> pointList = lineListBean.getPointList();
                            GetHistoryData.DataBean.LineListBean.PointListBean point = new GetHistoryData.DataBean.LineListBean.PointListBean();
                            point.setTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                            point.setTypeUnity(otherSensor.getDataItem().get(j).getUnit());
                            point.setValue((float) otherSensor.getDataItem().get(j).getDataValue());
                            pointList.add(0, point);
                        }
                    }
                }
            }

        }
        Timber.e("历史数据2" + JsonUtil.toJson(historyData.getData().getLineList()));
        // Stops the coming rebuild from calling updateViewVisibility, which in realtime list mode
        // would call loadSoilData and come back here.
        skipRefresh = true;
        // true keeps the existing beans and their checked flags, so the merge does not undo the
        // user's line selection.
        updateHistoryChart(true);
    }


}

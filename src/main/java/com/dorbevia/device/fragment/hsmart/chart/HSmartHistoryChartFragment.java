/*
 * Shows a device's sensor data on one screen with three tabs, chosen by tabType, and three display
 * modes, chosen by viewMode: a line chart, lists of readings, and a per-sensor status grid. On the
 * first resume it fetches the data sources and the sensor list over HTTP. The data-source reply
 * triggers the history query, and applyHistory turns that reply into chart lines, list rows and
 * PopBean units that link each line to live keys. Live status messages arrive through EventBus and
 * are matched against those keys to update the chart or the lists. When deviceVersion allows, a
 * timer also requests status over MQTT about every three seconds. Many fields are shared lists
 * that adapters render directly, so each update refills them in place and then notifies the
 * adapter.
 */
package com.dorbevia.device.fragment.hsmart.chart;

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
import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;
import app.popup4.DataTypePicker;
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

import format.NumberFormatter;

import gson.GsonHolder;

import com.base.ui.view.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import debug.DebugLog;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.OptionPickerPopup;
import picker.SimpleTimePicker;

import voltage.VoltageUtil;

public class HSmartHistoryChartFragment extends BaseQmttFragment {

    @BindView(R.id.tv_history)
    public TextView tvHistory;
    @BindView(R.id.lin_history)
    public LinearLayout linHistory;
    @BindView(R.id.iv_db)
    public ImageView ivDb;
    @BindView(R.id.cv_db)
    public CardView cvDb;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.lin_area)
    public LinearLayout linArea;
    @BindView(R.id.tv_sensor_name)
    public TextView tvSensorName;
    @BindView(R.id.lin_sensor)
    public LinearLayout linSensor;
    @BindView(R.id.tv_startTime)
    public TextView tvStartTime;
    @BindView(R.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R.id.tv_endTime)
    public TextView tvEndTime;
    @BindView(R.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R.id.iv_chart)
    public ImageView ivChart;
    @BindView(R.id.lin_chart)
    public LinearLayout linChart;
    @BindView(R.id.lin_list)
    public LinearLayout linList;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.recyclerView_sensor)
    public RecyclerView recyclerViewSensor;
    @BindView(R.id.lin_list_sensor)
    public LinearLayout linListSensor;
    @BindView(R.id.lin_content)
    public LinearLayout linContent;
    @BindView(R.id.lin_empty)
    public LinearLayout linEmpty;
    @BindView(R.id.tv_soil)
    public TextView tvSoil;
    @BindView(R.id.lin_soil)
    public LinearLayout linSoil;
    @BindView(R.id.lin_soil_parent)
    public LinearLayout linSoilParent;
    @BindView(R.id.recyclerView_soil)
    public RecyclerView recyclerViewSoil;
    @BindView(R.id.lin_list_now)
    public LinearLayout linListNow;
    @BindView(R.id.recyclerView1_now)
    public RecyclerView recyclerViewNow;
    @BindView(R.id.scroll)
    public ScrollView scroll;
    /**
     * The chart and its axis and legend handles are set once in bindChart. lineData is the one
     * data object the chart shows, so applyHistory and appendChartPoint edit it in place instead
     * of replacing it.
     */
    public LineChart chart;
    public XAxis xAxis;
    public YAxis leftAxis;
    public YAxis rightAxis;
    public Legend legend;
    public LineData lineData;
    /**
     * X-axis labels, indexed by an entry's x value. applyHistory fills one label per point of the
     * first line, and updateLiveChart appends one label on each live update.
     */
    public List<String> timeLabels = new ArrayList<>();
    public HomeAdapter homeAdapter;
    public NowHomeAdapter nowHomeAdapter;
    public SensorGroupAdapter sensorAdapter;
    public SoilAdapter soilAdapter;
    public LinearLayoutManager homeLayoutManager;
    public LinearLayoutManager nowLayoutManager;
    public LinearLayoutManager sensorLayoutManager;
    public LinearLayoutManager soilLayoutManager;
    public SFChoseUnitPopup unitPopup;
    public SimpleTimePicker timePicker;
    /**
     * Time strings in yyyy-MM-dd HH:mm form, all set in setupRecyclerViews. dayStartTime is today
     * at 00:00 and serves as both ends of the query on tab 0.
     */
    public String defaultStartTime;
    public String dayStartTime;
    public String endTime;
    /**
     * A 3000 ms countdown with 1000 ms ticks, and the ticks do nothing. On finish it sends a
     * status request and restarts itself, which gives a request about every three seconds until
     * onPause cancels it.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            sendStatusRequest();
            refreshTimer.start();
        }
    };
    /**
     * Set after the first onResume, so the setup HTTP requests run once per fragment instance and
     * not on every return to the screen.
     */
    public boolean loaded = false;
    /**
     * Index into the soil sensor list of the last GetSensorDataList reply. loadSoilData, the soil
     * picker and updateSoilLive all read it, and it must stay below that list's size.
     */
    public int selectedSoil = 0;
    public List<String> soilNames = new ArrayList<>();
    public GetSensorDataList soilData;
    /**
     * Tells the shared time picker's listener which text view receives the picked time: the start
     * view when true, the end view when false.
     */
    public boolean pickingStart = false;
    public GetDataSourceType sourceData;
    public List<GetDataSourceType.DataBean> dataSourceBeans = new ArrayList<>();
    /**
     * Copies of the data-source beans that carry only id, name and class id. updateSensorGroups
     * attaches PopBean lists to them, updateLiveNow writes values and online flags, and both
     * NowHomeAdapter and SensorGroupAdapter render this list.
     */
    public List<GetDataSourceType.DataBean> sensorGroups = new ArrayList<>();
    public List<String> sensorNames = new ArrayList<>();
    /**
     * One PopBean per kind, in kind-list order. Their checked flags decide which lines enter the
     * chart. After a fresh history load this list holds the same objects as allUnits; confirming
     * the unit popup replaces its contents with the popup's result.
     */
    public List<PopBean> checkedUnits = new ArrayList<>();
    /**
     * The PopBeans that updateSensorGroups sorts into groups. applyHistory writes the live match
     * keys and first-point values into them by line index.
     */
    public List<PopBean> allUnits = new ArrayList<>();
    public int selectedSensorId = 0;
    /**
     * Parallel name and key lists for groups with a non-zero class id and groups with class id 0,
     * rebuilt by updateSensorGroups. A key is the sensor name followed by the sensor id, so groups
     * with equal names but different ids stay distinct. NowHomeAdapter indexes these lists with
     * classifiedIndex and unclassifiedIndex.
     */
    public List<String> classifiedNames = new ArrayList<>();
    public List<String> classifiedKeys = new ArrayList<>();
    public List<String> unclassifiedNames = new ArrayList<>();
    public List<String> unclassifiedKeys = new ArrayList<>();
    /**
     * The tab picked in the history picker. On tab 0 the query uses today's data and live messages
     * are received. Tab 1 uses the picked time range and unregisters from live messages. Tab 2
     * shows the sensor status grid.
     */
    public int tabType = 0;
    /**
     * In mode 0 the chart is shown, in mode 1 the lists, and in mode 2 the sensor grid.
     * lastViewMode holds the mode that is restored when the user leaves tab 2.
     */
    public int viewMode = 1;
    public int lastViewMode = 1;
    public DataTypePicker historyPicker;
    public OptionPickerPopup sensorPicker;
    public OptionPickerPopup sensorListPicker;
    public GetHistoryData historyData;
    public int pendingIndex = 0;
    public int selectedSensorIndex = 0;
    /**
     * True while the history picker or the unit popup is open. onEventBusMessage drops live
     * messages while it is set, and the popups' callbacks clear it.
     */
    public boolean popupOpen = false;
    public int classifiedIndex = 0;
    public int unclassifiedIndex = 0;
    /**
     * One decimal place; for example, 18.04 formats as 18.0.
     */
    public DecimalFormat valueFormat = new DecimalFormat("0.0");
    /**
     * Lines of the last history reply, rendered row by row by HomeAdapter.
     */
    public List<GetHistoryData.DataBean.LineListBean> historyLines = new ArrayList<>();
    public List<GetSensorList.DataBean> sensorList = new ArrayList<>();
    public List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> soilDataItems = new ArrayList<>();
    public List<GetSensorDataList.DataBean.SoilSensorBean> soilSensors = new ArrayList<>();
    /**
     * Lines whose data sets are in lineData, kept in the same order. Index i here is therefore
     * data set index i when appendChartPoint adds live points.
     */
    public List<GetHistoryData.DataBean.LineListBean> selectedLines = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_chart_hsmart;
    }

    /**
     * Pickers are built first, then the chart, then the lists. setupRecyclerViews also fills the
     * start and end time views that loadHistoryData later reads.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        setupPickers();
        bindChart(view);
        setupRecyclerViews();
    }

    /**
     * Clears the chart's data and child views before the base class tears the view down.
     */
    @Override
    public void onDestroyView() {
        chart.clear();
        chart.removeAllViewsInLayout();
        chart.removeAllViews();
        super.onDestroyView();
    }

    /**
     * Receives live device status posted under the ServiceToActivity tag. Only events with code
     * 305 are handled, and their data is read as a QmttBean. The payload's MsgType must be
     * statusTopic or getStatusTopic; getStatusTopic is also the MsgType that sendStatusRequest
     * publishes. The parsed sensor list goes to the chart in mode 0 and to the group list in modes
     * 1 and 2. On tab 0 in mode 1 it also goes to the soil list.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() != 305) return;
        String payload = ((QmttBean) event.getData()).getJson();
        try {
            JSONObject object = new JSONObject(payload);
            String type = object.getString("MsgType");
            if (!type.equals("statusTopic") && !type.equals("getStatusTopic")) return;
            // Messages that arrive while a popup is open are dropped, not queued.
            if (popupOpen) return;
            DebugLog.log("刷新数据:" + payload);
            // Gson maps the whole payload onto DeviceState. A JSONException from reading MsgType
            // is only printed, and the event is then ignored.
            DeviceState state = GsonHolder.getGson().fromJson(payload, DeviceState.class);
            List<DeviceState.SensorListBean> list = state.getSensorList();
            if (viewMode == 0) {
                updateLiveChart(list);
            } else if (viewMode == 1) {
                updateLiveNow(list);
                if (tabType == 0) updateSoilLive(list);
            } else if (viewMode == 2) {
                updateLiveNow(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling the timer stops the request loop, and onResume starts it again.
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            requestDataSource();
            loadSensorList();
            loaded = true;
        }
        // Each resume posts an unsubscribe for the device status path through the dispatcher,
        // whether or not polling then starts.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.deviceStatusPath());
        // Polling starts only when MyApplication.deviceVersion is at least 30.0. Otherwise the screen
        // shows only what arrives without a request.
        if (MyApplication.deviceVersion >= 30.0) {
            sendStatusRequest();
            refreshTimer.start();
        }
    }

    /**
     * A single handler serves all tappable rows, and each branch either opens a picker or changes
     * the mode or query.
     */
    @OnClick({R.id.lin_history, R.id.lin_custom, R.id.lin_area, R.id.lin_sensor, R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search, R.id.iv_chart, R.id.lin_soil})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_history) {
            // setSelection marks the current tab in the picker. popupOpen then pauses live
            // handling until the picker's select or dismiss callback clears it.
            historyPicker.setSelection(tabType);
            popupOpen = true;
        } else if (id == R.id.lin_custom) {
            unitPopup.showAtBottom(view, checkedUnits, dataSourceBeans);
            popupOpen = true;
        } else if (id != R.id.lin_area) {
            if (id == R.id.lin_sensor) {
                // The sensor picker opens only after loadSensorList has produced names, and it
                // starts at the current index.
                if (sensorList.size() > 0) {
                    sensorPicker.setItems(sensorNames);
                    sensorPicker.showSelected(selectedSensorIndex);
                }
            } else if (id == R.id.lin_startTime) {
                pickingStart = true;
                // The picker opens at the date already shown, parsed with the same pattern the
                // picker writes back.
                Date date = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
                timePicker.showWithDate(date);
            } else if (id == R.id.lin_endTime) {
                pickingStart = false;
                Date date = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
                timePicker.showWithDate(date);
            } else if (id == R.id.tv_search) {
                // Search reruns the query with the current sensor and the two time views. On tab 0
                // the time views are ignored and today is used instead.
                loadHistoryData();
            } else if (id == R.id.iv_chart) {
                // Toggles between chart and list: mode 0 becomes 1, and any other mode, including
                // 2, becomes 0. lastViewMode follows the new value, so a later tab switch restores
                // this choice.
                int next = (viewMode == 0) ? 1 : 0;
                viewMode = next;
                lastViewMode = next;
                updateViewVisibility();
                reloadSensorData();
            } else if (id == R.id.lin_soil) {
                // The soil picker needs a loaded soil list. A pick swaps soilDataItems for the
                // chosen sensor's data list from the last reply.
                if (soilNames.size() <= 0) return;
                ChoicePickerPopup.create(getContext(), soilNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int index) {
                        selectedSoil = index;
                        tvSoil.setText(soilNames.get(selectedSoil));
                        soilDataItems.clear();
                        soilDataItems.addAll(soilData.getData().getSoilSensor().get(selectedSoil).getDataList());
                        soilAdapter.notifyDataSetChanged();
                    }
                }).showSelected(selectedSoil);
            }
        }
    }

    /**
     * Fetches the device's data-source list. On success it stores the reply and keeps
     * dataSourceBeans for the unit popup. It builds sensorGroups from new beans that carry only
     * id, name and class id, so the PopBean lists attached later do not reach the popup's beans.
     * It then chains into loadHistoryData, whose reply regroups units by these groups.
     */
    public final void requestDataSource() {
        OkGo.<GetDataSourceType>get(MyApplication.appHelper.dataSourceTypeUrl).tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetDataSourceType>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetDataSourceType> response) {
                        sourceData = response.body();
                        if (sourceData.isSuccess()) {
                            DebugLog.log("GetDataSourceType");
                            dataSourceBeans.clear();
                            sensorGroups.clear();
                            dataSourceBeans.addAll(sourceData.getData());
                            for (GetDataSourceType.DataBean bean : sourceData.getData()) {
                                GetDataSourceType.DataBean copy = new GetDataSourceType.DataBean();
                                copy.setSensorId(bean.getSensorId());
                                copy.setSensorName(bean.getSensorName());
                                copy.setClassId(bean.getClassId());
                                sensorGroups.add(copy);
                            }
                            loadHistoryData();
                        }
                    }
                });
    }

    /**
     * Queries history for selectedSensorId between two times. On tab 0 both start and end are
     * dayStartTime, today at 00:00. On other tabs the times are read from the text views as shown.
     * With the default views, start is one day before setup time and end is setup time.
     */
    public final void loadHistoryData() {
        String start = (tabType == 0) ? dayStartTime : tvStartTime.getText().toString().trim();
        String end = tvEndTime.getText().toString().trim();
        if (tabType == 0) end = start;
        OkGo.<GetHistoryData>get(MyApplication.appHelper.hosmartHistoryDataAllUrl).tag(this)
                .params("farmId", MyApplication.farmId)
                .params("deviceId", MyApplication.deviceId)
                .params("sensorId", selectedSensorId)
                .params("startTime", start)
                .params("endTime", end)
                .params("AuthCode", MyApplication.authCode)
                .execute(new DialogJsonCallback<GetHistoryData>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetHistoryData> response) {
                        DebugLog.log("GetHistoryDataAll_ZYGG");
                        historyData = response.body();
                        // Passing false rebuilds the unit selection from the reply and discards
                        // any choice made in the unit popup.
                        if (historyData.isSuccess()) applyHistory(false);
                    }
                });
    }

    /**
     * Fetches the sensor list and converts each voltage to a percent in place with VoltageUtil,
     * then rebuilds sensorNames for the picker. When at least one sensor exists, the content shows
     * and the sensor row is INVISIBLE, keeping its space until updateViewVisibility shows it. When
     * there are no sensors, an empty view replaces the content.
     */
    public final void loadSensorList() {
        OkGo.<GetSensorList>get(MyApplication.appHelper.sensorListUrl).tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetSensorList>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetSensorList> response) {
                        DebugLog.log("GetSensorList");
                        GetSensorList resp = response.body();
                        sensorList.clear();
                        sensorNames.clear();
                        sensorList.addAll(resp.getData());
                        for (GetSensorList.DataBean sensor : sensorList)
                            sensor.setVoltage(VoltageUtil.toPercent(sensor.getVoltage()));
                        sensorAdapter.notifyDataSetChanged();
                        for (GetSensorList.DataBean sensor : sensorList) sensorNames.add(sensor.getName());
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
     * Fetches soil sensor data and rebuilds soilNames, soilSensors and soilDataItems from it. If
     * the reply has no soil sensors, it returns right after clearing soilNames. In that case the
     * soil picker will not open, and the earlier soilDataItems stay in place. The db icon, card
     * and soil panel show only when names exist.
     */
    public final void loadSoilData() {
        OkGo.<GetSensorDataList>get(MyApplication.appHelper.hosmartSensorDataListUrl).tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetSensorDataList>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetSensorDataList> response) {
                        soilData = response.body();
                        soilNames.clear();
                        if (soilData.getData() == null
                                || soilData.getData().getSoilSensor() == null
                                || soilData.getData().getSoilSensor().size() <= 0) return;
                        for (int i = 0; i < soilData.getData().getSoilSensor().size(); i++) {
                            soilNames.add(soilData.getData().getSoilSensor().get(i).getName());
                        }
                        // selectedSoil is kept across loads unless it is past the new list, where it
                        // returns to 0. Index 0 is used until the user picks another soil sensor.
                        if (selectedSoil >= soilData.getData().getSoilSensor().size()) selectedSoil = 0;
                        if (soilNames.size() > 0) {
                            ivDb.setVisibility(View.VISIBLE);
                            cvDb.setVisibility(View.VISIBLE);
                            tvSoil.setText(soilNames.get(selectedSoil));
                            linSoilParent.setVisibility(View.VISIBLE);
                        } else {
                            ivDb.setVisibility(View.GONE);
                            cvDb.setVisibility(View.GONE);
                            linSoilParent.setVisibility(View.GONE);
                        }
                        soilDataItems.clear();
                        soilSensors.clear();
                        // soilDataItems gets the chosen sensor's data list, and soilSensors the
                        // whole list, which updateSoilLive edits and copies back.
                        soilDataItems.addAll(soilData.getData().getSoilSensor().get(selectedSoil).getDataList());
                        soilSensors.addAll(soilData.getData().getSoilSensor());
                        soilAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Builds the four lists over shared field lists, so refilling a field and notifying its
     * adapter is enough to redraw a list. The live and soil lists use layout managers that refuse
     * vertical scrolling.
     */
    public final void setupRecyclerViews() {
        ivDb.setVisibility(View.GONE);
        cvDb.setVisibility(View.GONE);
        nowHomeAdapter = new NowHomeAdapter(getContext(), sensorGroups);
        nowLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewNow.setLayoutManager(nowLayoutManager);
        recyclerViewNow.setAdapter(nowHomeAdapter);
        homeAdapter = new HomeAdapter(getContext(), historyLines);
        homeLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(homeLayoutManager);
        recyclerView.setAdapter(homeAdapter);
        // SensorGroupAdapter and NowHomeAdapter share sensorGroups, so a change made for one shows
        // in the other at its next notify.
        sensorAdapter = new SensorGroupAdapter(getContext(), sensorGroups);
        sensorLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewSensor.setLayoutManager(sensorLayoutManager);
        recyclerViewSensor.setAdapter(sensorAdapter);
        soilLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        soilAdapter = new SoilAdapter(getContext(), soilDataItems);
        recyclerViewSoil.setLayoutManager(soilLayoutManager);
        recyclerViewSoil.setAdapter(soilAdapter);
        // Defaults are a start one day before now and an end of now, both in yyyy-MM-dd HH:mm.
        // dayStartTime is today's date with 00:00 appended. These values are computed once here
        // and are not refreshed later.
        defaultStartTime = DateUtils.formatDate(DateUtils.addDays(new Date(), -1), "yyyy-MM-dd HH:mm");
        dayStartTime = DateUtils.formatNow("yyyy-MM-dd");
        dayStartTime = dayStartTime + " 00:00";
        endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvStartTime.setText(defaultStartTime);
        tvEndTime.setText(endTime);
    }

    /**
     * Creates the popups and pickers once and wires their callbacks to the fragment's shared
     * state.
     */
    public final void setupPickers() {
        unitPopup = new SFChoseUnitPopup(getActivity());
        unitPopup.setCallback(new SFChoseUnitPopup.SFChoseCallback() {
            @Override
            public void onConfirm(List<PopBean> data) {
                checkedUnits.clear();
                checkedUnits.addAll(data);
                applyHistory(true);
                popupOpen = false;
            }

            @Override
            public void onCancel() {
                popupOpen = false;
            }
        });
        timePicker = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm", true, true, true, true, true, false);
        timePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String time) {
                // The same picker serves both time rows, and the flag set at click time picks the
                // target view.
                if (pickingStart) {
                    tvStartTime.setText(time);
                } else {
                    tvEndTime.setText(time);
                }
            }
        });
        historyPicker = new DataTypePicker(getContext());
        historyPicker.setListener(new DataTypePicker.OnDataTypeSelectListener() {
            @Override
            public void onSelect(int index) {
                popupOpen = false;
                if (tabType != index) {
                    tabType = index;
                    if (tabType == 0) {
                        viewMode = lastViewMode;
                        updateViewVisibility();
                        reloadSensorData();
                    } else if (tabType == 1) {
                        viewMode = lastViewMode;
                        updateViewVisibility();
                        reloadSensorData();
                    } else if (tabType == 2) {
                        lastViewMode = viewMode;
                        viewMode = 2;
                        updateViewVisibility();
                    }
                }
            }

            @Override
            public void onDismiss() {
                popupOpen = false;
            }
        });
        sensorPicker = new OptionPickerPopup(getContext());
        sensorPicker.setOnSelectListener(new OptionPickerPopup.OnOptionSelectListener() {
            @Override
            public void onSelect(int index) {
                // Picking the current sensor again is ignored. A new choice updates the shown name
                // and selectedSensorId, then reloads history for that sensor.
                if (selectedSensorIndex != index) {
                    selectedSensorIndex = index;
                    tvSensorName.setText(sensorList.get(selectedSensorIndex).getName());
                    selectedSensorId = sensorList.get(selectedSensorIndex).getId();
                    loadHistoryData();
                }
            }
        });
    }

    /**
     * Sets the header text and the EventBus registration from tabType and refreshes that tab's
     * adapter. It then hides every panel and shows the panels for viewMode. In mode 1, tab 1 shows
     * the sensor row and the history list, while tab 0 shows the live list and scroll area and
     * reloads soil data on every call. Mode 2 also hides the chart toggle icon.
     */
    public final void updateViewVisibility() {
        linSoilParent.setVisibility(View.GONE);
        if (tabType == 0) {
            tvHistory.setText(R.string.sssj);
            linSearch.setVisibility(View.GONE);
            // Tabs 0 and 2 register this fragment for live messages, and tab 1 unregisters it.
            toggleEventBus(true);
            nowHomeAdapter.notifyDataSetChanged();
        } else if (tabType == 1) {
            tvHistory.setText(R.string.lssj);
            linSearch.setVisibility(View.VISIBLE);
            toggleEventBus(false);
            homeAdapter.notifyDataSetChanged();
        } else if (tabType == 2) {
            tvHistory.setText(R.string.cgqzt);
            linSearch.setVisibility(View.GONE);
            toggleEventBus(true);
            sensorAdapter.notifyDataSetChanged();
        }
        // Every panel is reset to hidden first, so each mode branch only turns on its own views.
        // linSensor becomes INVISIBLE rather than GONE, so its row keeps its space.
        linSensor.setVisibility(View.INVISIBLE);
        linChart.setVisibility(View.GONE);
        linList.setVisibility(View.GONE);
        linListNow.setVisibility(View.GONE);
        linSoilParent.setVisibility(View.GONE);
        scroll.setVisibility(View.GONE);
        linListSensor.setVisibility(View.GONE);
        if (viewMode == 0) {
            ivChart.setVisibility(View.VISIBLE);
            // The icon shows the other mode: the table icon in chart mode and the chart icon in
            // list mode.
            ivChart.setImageResource(R.mipmap.h_table);
            linChart.setVisibility(View.VISIBLE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.GONE);
        } else if (viewMode == 1) {
            ivChart.setVisibility(View.VISIBLE);
            ivChart.setImageResource(R.mipmap.h_chart);
            if (tabType == 1) {
                linSensor.setVisibility(View.VISIBLE);
                linList.setVisibility(View.VISIBLE);
                linListNow.setVisibility(View.GONE);
                linSoilParent.setVisibility(View.GONE);
                scroll.setVisibility(View.GONE);
            }
            if (tabType == 0) {
                linList.setVisibility(View.GONE);
                linListNow.setVisibility(View.VISIBLE);
                scroll.setVisibility(View.VISIBLE);
                loadSoilData();
            }
        } else if (viewMode == 2) {
            ivChart.setVisibility(View.GONE);
            linChart.setVisibility(View.GONE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.VISIBLE);
        }
    }

    public final void toggleEventBus(boolean register) {
        if (register) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Resets the sensor choice to index 0 and id 0, then reloads history for the current tab and
     * mode. In list mode on tab 1 it picks the first sensor from sensorList and queries it, and it
     * does nothing if the list is empty. Chart mode on tab 0 makes no request, and every other
     * combination queries with sensor id 0.
     */
    public final void reloadSensorData() {
        selectedSensorId = 0;
        selectedSensorIndex = 0;
        if (viewMode == 1 && tabType == 1) {
            if (sensorList.size() > 0) {
                String name = sensorList.get(0).getName();
                tvSensorName.setText(name);
                selectedSensorId = sensorList.get(0).getId();
                loadHistoryData();
            }
        } else if (viewMode != 0 || tabType != 0) {
            loadHistoryData();
        }
    }

    /**
     * Circle legend forms at the top left, laid out horizontally with word wrap and drawn outside
     * the plot area.
     */
    public final void styleLegend(Legend legend) {
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(8.0f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setEnabled(true);
    }

    /**
     * lineData is attached to the chart before styling and stays the chart's data object for the
     * life of the view. The description text is emptied.
     */
    public void bindChart(View view) {
        chart = (LineChart) view.findViewById(R.id.chart);
        chart.getDescription().setText("");
        xAxis = chart.getXAxis();
        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();
        legend = chart.getLegend();
        lineData = new LineData();
        chart.setData(lineData);
        styleChart(chart);
        configureAxes(chart, xAxis, leftAxis, rightAxis);
        styleLegend(legend);
        setupMarker(chart);
    }

    /**
     * Installs a SensorMarkerView as the marker drawn for a touched value.
     */
    public void setupMarker(LineChart chart) {
        MarkerView markerView = new SensorMarkerView(getContext(), chart);
        markerView.setChartView(chart);
        chart.setMarker(markerView);
        chart.invalidate();
    }

    public void configureAxes(LineChart chart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps axis labels on whole steps, which matches one label per point index.
        xAxis.setGranularity(1f);
        // X labels come from the time list; out-of-range positions show the raw value
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // With ten labels, the value 3.4 shows label 3, and the value 12.0 is out of range
                // and shows as 12.0.
                int index = (int) value;
                if (index >= timeLabels.size() || index < 0) return value + "";
                return timeLabels.get(index);
            }
        });
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        rightAxis.setEnabled(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
    }

    /**
     * Styles one line with width 2 and no circles or value texts drawn. An empty color string
     * falls back to black, and a null mode falls back to cubic bezier. Color.parseColor throws on
     * a string it cannot read.
     */
    public final void styleLineDataSet(LineDataSet set, LineDataSet.Mode mode, String colorHex) {
        int color = colorHex.equals("")
                ? Color.parseColor("#000000")
                : Color.parseColor(colorHex);
        set.setColor(color);
        set.setCircleColor(color);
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

    /**
     * Only horizontal zoom and drag are enabled; Y scaling, pinch zoom and double-tap zoom are
     * off. A friction of 0.99 lets a fling coast for a long time, and animateX plays a 1500 ms
     * reveal.
     */
    public void styleChart(LineChart chart) {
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
     * Appends live points to each plotted line, and adds one time label per call whether or not
     * anything matches. A line's key is addr + sensorType + type, compared with a reading's AD +
     * TP + T; for example, addr 3, sensorType 12 and type 5 give 3125. Lines whose type name is
     * the R.string.dl text also take the voltage percent when AD + TP equals addr + sensorType.
     */
    public final void updateLiveChart(List<DeviceState.SensorListBean> list) {
        if (list == null) return;
        if (selectedLines.size() > 0) {
            String now = DateUtils.formatNow("dd HH:mm");
            timeLabels.add(now);
            for (int i = 0; i < selectedLines.size(); i++) {
                String addrKey = selectedLines.get(i).getAddr() + selectedLines.get(i).getSensorType() + selectedLines.get(i).getType();
                String addrVol = selectedLines.get(i).getAddr() + selectedLines.get(i).getSensorType();
                String typeName = selectedLines.get(i).getTypeName();
                for (DeviceState.SensorListBean bean : list) {
                    String liveAddr = bean.getAD() + "" + bean.getTP();
                    float voltage = VoltageUtil.toPercent((float) bean.getVOL());
                    for (DeviceState.SensorListBean.DVBean dv : bean.getDV()) {
                        if (addrKey.equals(liveAddr + dv.getT())) {
                            float val = (float) dv.getV();
                            // A line with several matching readings gets several points in a
                            // single update.
                            appendChartPoint(lineData, chart, val, i);
                        }
                    }
                    if (liveAddr.equals(addrVol) && typeName.equals(getString(R.string.dl))) {
                        appendChartPoint(lineData, chart, voltage, i);
                    }
                }
            }
        }
    }

    /**
     * Writes live values into the PopBeans of every group. A PopBean matches its ip (addr +
     * sensorType + type, set in applyHistory) against AD + TP + T. It matches its vIp (addr +
     * sensorType) against AD + TP for the voltage percent and for the group's online flag. The
     * online flag ends up with the state of the last matching reading. Only the adapter for the
     * current mode is notified.
     */
    public final void updateLiveNow(List<DeviceState.SensorListBean> list) {
        if (list == null) {
            DebugLog.log("sensorListBeanList数据源为空");
            return;
        }
        for (int i = 0; i < sensorGroups.size(); i++) {
            List<PopBean> sensors = sensorGroups.get(i).getPopBeanList();
            for (int j = 0; j < sensors.size(); j++) {
                String addrKey = sensors.get(j).getIp();
                String addrVol = sensors.get(j).getvIp();
                String typeName = sensors.get(j).getTypeName();
                for (DeviceState.SensorListBean bean : list) {
                    String liveAddr = bean.getAD() + "" + bean.getTP();
                    float voltage = VoltageUtil.toPercent((float) bean.getVOL());
                    for (DeviceState.SensorListBean.DVBean dv : bean.getDV()) {
                        if (addrKey.equals(liveAddr + dv.getT())) {
                            float val = (float) dv.getV();
                            sensors.get(j).setValue(val);
                        }
                    }
                    if (liveAddr.equals(addrVol) && typeName.equals("电量")) {
                        sensors.get(j).setValue(voltage);
                        DebugLog.log("电量:" + voltage);
                    }
                    if (liveAddr.equals(addrVol)) {
                        if (bean.isOL()) {
                            sensorGroups.get(i).setOnLine(1);
                        } else {
                            sensorGroups.get(i).setOnLine(0);
                        }
                    }
                }
            }
            sensorGroups.get(i).setPopBeanList(sensors);
        }
        if (viewMode == 1) nowHomeAdapter.notifyDataSetChanged();
        if (viewMode == 2) sensorAdapter.notifyDataSetChanged();
    }

    /**
     * Updates the voltage percent and the online flag on each sensorList entry whose addr +
     * sensorTypeId equals a reading's AD + TP, then refreshes the sensor grid adapter.
     */
    public final void updateLiveSensors(List<DeviceState.SensorListBean> list) {
        if (list == null) return;
        for (int i = 0; i < sensorList.size(); i++) {
            String addrKey = sensorList.get(i).getAddr() + sensorList.get(i).getSensorTypeId();
            for (int j = 0; j < list.size(); j++) {
                String liveAddr = list.get(j).getAD() + "" + list.get(j).getTP();
                if (addrKey.equals(liveAddr)) {
                    float vol = (float) list.get(j).getVOL();
                    sensorList.get(i).setVoltage(VoltageUtil.toPercent(vol));
                    int online = list.get(j).isOL() ? 1 : 0;
                    sensorList.get(i).setOnline(online);
                }
            }
        }
        sensorAdapter.notifyDataSetChanged();
    }

    /**
     * Copies live readings into the stored soil sensor data. A soil sensor matches a reading when
     * addr + sensorTypeId equals AD + TP. Each of its data items then takes the value of the
     * reading entry whose T equals the item's typeId. The value is turned into text by
     * NumberFormatter and parsed back to a double. Afterwards soilDataItems is rebuilt from the
     * selected sensor.
     */
    public final void updateSoilLive(List<DeviceState.SensorListBean> list) {
        if (list == null) return;
        for (int i = 0; i < soilSensors.size(); i++) {
            String addrKey = soilSensors.get(i).getAddr() + soilSensors.get(i).getSensorTypeId();
            for (int j = 0; j < list.size(); j++) {
                String liveAddr = list.get(j).getAD() + "" + list.get(j).getTP();
                if (addrKey.equals(liveAddr)) {
                    List<DeviceState.SensorListBean.DVBean> dvList = list.get(j).getDV();
                    for (int k = 0; k < soilSensors.get(i).getDataList().size(); k++) {
                        List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX> items =
                                soilSensors.get(i).getDataList().get(k).getDataItem();
                        for (int n = 0; n < items.size(); n++) {
                            int typeId = items.get(n).getTypeId();
                            for (int d = 0; d < dvList.size(); d++) {
                                if (typeId == dvList.get(d).getT()) {
                                    String formatted = NumberFormatter.format(dvList.get(d).getV());
                                    double forDouble = Double.parseDouble(formatted);
                                    soilSensors.get(i).getDataList().get(k)
                                            .getDataItem().get(n).setDataValue(forDouble);
                                }
                            }
                        }
                    }
                }
            }
        }
        soilDataItems.clear();
        // The list stays empty when there are no soil sensors or the selected one has no data
        // items.
        if (soilSensors.size() > 0
                && soilSensors.get(selectedSoil).getDataList().size() > 0) {
            soilDataItems.addAll(soilSensors.get(selectedSoil).getDataList());
        }
        soilAdapter.notifyDataSetChanged();
    }

    /**
     * Turns historyData into chart data sets, list rows and unit selections. With preserveUnits
     * false, allUnits and checkedUnits are rebuilt from the kind list; with true they are kept, as
     * after the unit popup. A null or empty kind list changes nothing, and the previous chart and
     * lists stay. Lines, kinds and units are matched by index, so the unit lists must be at least
     * as long as the line list.
     */
    public final void applyHistory(boolean preserveUnits) {
        if (historyData == null) return;
        if (historyData.getData().getKindList() == null
                || historyData.getData().getKindList().size() <= 0) return;
        // Derived state is cleared before rebuilding. clearValues removes the old data sets but
        // keeps the LineData object the chart holds.
        selectedLines.clear();
        timeLabels.clear();
        historyLines.clear();
        historyLines.addAll(historyData.getData().getLineList());
        homeAdapter.notifyDataSetChanged();
        lineData.clearValues();
        if (!preserveUnits) {
            checkedUnits.clear();
            allUnits.clear();
            // defaultSensor is the first kind's sensor name. Its kinds start checked, and so do
            // the kinds of the sensor named by R.string.swqxz; all others start unchecked. For
            // example, kinds from sensors A, A, B give checked, checked, unchecked.
            String defaultSensor = historyData.getData().getKindList().size() > 0
                    ? historyData.getData().getKindList().get(0).getSensorName() : "";
            for (GetHistoryData.DataBean.KindListBean kind : historyData.getData().getKindList()) {
                PopBean pop = new PopBean();
                pop.setName(kind.getKindName());
                pop.setChecked(false);
                if (kind.getSensorName().equals(getString(R.string.swqxz))
                        | kind.getSensorName().equals(defaultSensor)) {
                    pop.setChecked(true);
                } else {
                    pop.setChecked(false);
                }
                pop.setSensorName(kind.getSensorName());
                pop.setArea(kind.getArea());
                pop.setKinId(kind.getKinId());
                pop.setSerial(kind.getSerial());
                pop.setTypeName(kind.getKindName());
                pop.setTypeUnity(kind.getKindUnit());
                checkedUnits.add(pop);
                // The same PopBean object goes into both lists, so later edits through allUnits
                // also show in checkedUnits.
                allUnits.add(pop);
            }
        }
        DebugLog.log("bug调试:" + JsonUtil.toJson(allUnits));
        List<GetHistoryData.DataBean.LineListBean> lines = historyData.getData().getLineList();
        for (int i = 0; i < lines.size(); i++) {
            List<GetHistoryData.DataBean.LineListBean.PointListBean> points =
                    lines.get(i).getPointList();
            List<Entry> entries = new ArrayList<>();
            String lineName;
            // The unit is appended in parentheses when the line has one; for example, type Temp
            // with unit C is named Temp(C).
            if (!lines.get(i).getTypeUnity().equals("")) {
                lineName = lines.get(i).getTypeName() + "(" + lines.get(i).getTypeUnity() + ")";
            } else {
                lineName = lines.get(i).getTypeName();
            }
            String ipKey = lines.get(i).getAddr() + lines.get(i).getSensorType() + lines.get(i).getType();
            String vIpKey = lines.get(i).getAddr() + lines.get(i).getSensorType();
            // Unit i gets the live match keys of line i and the value of its first point, or -100
            // when the line has no points.
            if (allUnits.size() > 0) {
                allUnits.get(i).setIp(ipKey);
                allUnits.get(i).setvIp(vIpKey);
                if (points.size() > 0) {
                    allUnits.get(i).setValue(points.get(0).getValue());
                } else {
                    allUnits.get(i).setValue(-100f);
                }
            }
            for (int j = 0; j < points.size(); j++) {
                // X labels come from the first line alone, while every line draws point j at x =
                // j. A label therefore fits the same x in each line only when all lines share
                // their time steps.
                if (i == 0) {
                    String orig = points.get(j).getTime();
                    String formatted = DateUtils.formatParsedDate(orig, "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
                    timeLabels.add(formatted);
                }
                entries.add(new Entry(j, points.get(j).getValue()));
            }
            // Lines whose name contains the R.string.fx text are left out of the chart but stay in
            // the list and in the units.
            if (!lineName.contains(getString(R.string.fx))) {
                LineDataSet dataSet = new LineDataSet(entries, lineName);
                dataSet.setDrawIcons(false);
                styleLineDataSet(dataSet, LineDataSet.Mode.CUBIC_BEZIER, lines.get(i).getColor());
                if (lineData != null) {
                    // A line is plotted only when the unit at the same index is checked.
                    // selectedLines gets the line in the same step, so both stay in one order.
                    if (checkedUnits.get(i).isChecked()) {
                        selectedLines.add(lines.get(i));
                        lineData.addDataSet(dataSet);
                    }
                }
            }
        }
        updateSensorGroups();
        // The eased 1500 ms X animation replays only when the first data set has more than ten
        // points.
        if (lineData.getDataSetCount() > 0 && lineData.getDataSetByIndex(0).getEntryCount() > 10) {
            chart.animateX(1500, EaseType.EASE_OUT);
        }
        lineData.notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
        // Visibility is refreshed last; on tab 0 in list mode this also starts loadSoilData.
        updateViewVisibility();
    }

    /**
     * Gives each group the units whose sensorName equals the group's sensorName, in allUnits
     * order, so groups that share a name get the same units. It then rebuilds the classified and
     * unclassified name and key lists from each group's class id. Only nowHomeAdapter is notified
     * here.
     */
    public final void updateSensorGroups() {
        for (int i = 0; i < sensorGroups.size(); i++) {
            String sensorName = sensorGroups.get(i).getSensorName();
            List<PopBean> sensorItems = new ArrayList<>();
            for (int j = 0; j < allUnits.size(); j++) {
                if (allUnits.get(j).getSensorName().equals(sensorName)) {
                    sensorItems.add(allUnits.get(j));
                }
            }
            sensorGroups.get(i).setPopBeanList(sensorItems);
        }
        classifiedNames.clear();
        classifiedKeys.clear();
        unclassifiedKeys.clear();
        unclassifiedNames.clear();
        for (int i = 0; i < sensorGroups.size(); i++) {
            int classId = sensorGroups.get(i).getClassId();
            if (classId != 0) {
                classifiedNames.add(sensorGroups.get(i).getSensorName());
                classifiedKeys.add(sensorGroups.get(i).getSensorName()
                        + sensorGroups.get(i).getSensorId());
            }
            if (classId == 0) {
                unclassifiedNames.add(sensorGroups.get(i).getSensorName());
                unclassifiedKeys.add(sensorGroups.get(i).getSensorName()
                        + sensorGroups.get(i).getSensorId());
            }
        }
        DebugLog.log("数据排查:" + JsonUtil.toJson(sensorGroups));
        nowHomeAdapter.notifyDataSetChanged();
    }

    /**
     * Adds yVal to data set dataSetIndex at one past the last x, or at x 0 when the set is empty.
     * When the set already had more than ten entries, the oldest is removed after the add, so a
     * full set holds eleven. With 11 entries at x 5 to 15, a new point goes to x 16 and x 5 is
     * dropped.
     */
    public void appendChartPoint(LineData data, LineChart chartRef, float yVal, int dataSetIndex) {
        IDataSet set = data.getDataSetByIndex(dataSetIndex);
        set.setDrawIcons(false);
        int entryCount = set.getEntryCount();
        Entry entry;
        if (entryCount > 0) {
            Entry last = set.getEntryForIndex(entryCount - 1);
            entry = new Entry(last.getX() + 1, yVal);
        } else {
            entry = new Entry(entryCount, yVal);
        }
        data.addEntry(entry, dataSetIndex);
        if (entryCount > 10) set.removeFirst();
        data.notifyDataChanged();
        chartRef.notifyDataSetChanged();
        // The view is moved to about four x units before the new point, so the newest points
        // stay in sight.
        chartRef.moveViewToAnimated(entry.getX() - 4, yVal, YAxis.AxisDependency.LEFT, 1000L);
        chartRef.invalidate();
    }

    /**
     * Publishes a request with code 0, data Sensor and MsgType getStatusTopic as JSON on the base
     * topic through the dispatcher's delayed post. Status messages are then handled in
     * onEventBusMessage.
     */
    public final void sendStatusRequest() {
        BasePublishStr publishStr = new BasePublishStr();
        publishStr.setCode(0);
        publishStr.setData("Sensor");
        publishStr.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(publishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    /**
     * Formats one reading into tv, chosen by type name, and the checks run in this order. Names
     * containing the R.string.fx text show a compass direction. R.string.yx names show R.string.wu
     * for 0 and R.string.m2_y otherwise. R.string.h_yl names use NumberFormatter plus the unit.
     * All other names use one decimal plus the unit, so 18.04 with unit % shows 18.0%.
     */
    public final void formatValueText(TextView tv, String typeName, float rawValue, String unit) {
        if (typeName.contains(getString(R.string.fx))) {
            CompassDirections compass = CompassDirections.getInstance(getContext());
            String dir = compass.getDirectionName(rawValue);
            tv.setText(dir);
        } else if (typeName.contains(getString(R.string.yx))) {
            if (rawValue == 0f) {
                tv.setText(R.string.wu);
            } else {
                tv.setText(R.string.m2_y);
            }
        } else if (typeName.contains(getContext().getString(R.string.h_yl))) {
            tv.setText(NumberFormatter.format(rawValue) + unit);
        } else {
            tv.setText(valueFormat.format(rawValue) + unit);
        }
    }

    /**
     * Renders a group's units as rows. For groups with class id 0, the first three rows are
     * hidden, because NowHomeAdapter already shows those units in its three header cells. Holders
     * are marked not recyclable, so a hidden row is never reused for a visible one.
     */
    public class NowChildAdapter extends BaseAdapter<PopBean> {
        public int classId = 0;

        public NowChildAdapter(Context context, List<PopBean> dataList, int classId) {
            super(context, dataList);
            this.classId = classId;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position,
                List<PopBean> dataList) {
            holder.setIsRecyclable(false);
            PopBean item = dataList.get(position);
            LinearLayout parent = (LinearLayout) holder.getView(R.id.lin_parent);
            if (classId == 0) {
                holder.setText(R.id.tv_name, item.getTypeName());
                if (position < 3) parent.setVisibility(View.GONE);
            } else {
                holder.setText(R.id.tv_name, item.getTypeName());
            }
            String type = item.getTypeName();
            float value = item.getValue();
            // Units whose type name is the R.string.dl text show an integer percent, and the cast
            // truncates, so 87.9 shows 87%.
            if (type.equals(HSmartHistoryChartFragment.this.getString(R.string.dl))) {
                int pct = (int) item.getValue();
                holder.setText(R.id.tv_value, pct + "%");
            } else {
                TextView tvValue = (TextView) holder.getView(R.id.tv_value);
                formatValueText(tvValue, type, value, item.getTypeUnity());
            }
        }
    }

    /**
     * Renders one unit as name:value in the sensor grid. The two literal type names checked here
     * get, respectively, a compass name and one of two literal words for a zero or non-zero value.
     * Every other unit shows one decimal plus its unit.
     */
    public class PopChildAdapter extends BaseAdapter<PopBean> {

        public PopChildAdapter(Context context, List<PopBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PopBean> dataList) {
            PopBean item = dataList.get(position);
            String unit;
            if (item.getTypeName().contains("风向")) {
                CompassDirections compass = CompassDirections.getInstance(HSmartHistoryChartFragment.this.getContext());
                unit = compass.getDirectionName(item.getValue());
            } else if (item.getTypeName().contains("雨雪")) {
                unit = (item.getValue() == 0f) ? "无" : "有";
            } else {
                unit = valueFormat.format(item.getValue()) + item.getTypeUnity();
            }
            holder.setText(R.id.tvA, item.getTypeName() + ":" + unit);
        }
    }

    /**
     * Renders one group per row in the live list, but only the group chosen for its class stays
     * visible. A classified group shows when its name + id equals classifiedKeys at
     * classifiedIndex. An unclassified group shows when its name + id equals unclassifiedKeys at
     * unclassifiedIndex. A pick in the chooser row sets the index and redraws the whole list,
     * which swaps the shown group.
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
        public void toBindViewHolder(ViewHolder holder, int position,
                List<GetDataSourceType.DataBean> dataList) {
            holder.setIsRecyclable(false);
            GetDataSourceType.DataBean item = dataList.get(position);
            List<PopBean> children = item.getPopBeanList();
            RecyclerView rv = (RecyclerView) holder.getView(R.id.recyclerView);
            LinearLayout linChose = (LinearLayout) holder.getView(R.id.lin_choseType);
            LinearLayout linTitle = (LinearLayout) holder.getView(R.id.lin_title);
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tvChoseType = (TextView) holder.getView(R.id.tv_chose);
            TextView tvArea = (TextView) holder.getView(R.id.tv_area);
            TextView tv1_1 = (TextView) holder.getView(R.id.tv1_1);
            TextView tv1_2 = (TextView) holder.getView(R.id.tv1_2);
            TextView tv2_1 = (TextView) holder.getView(R.id.tv2_1);
            TextView tv2_2 = (TextView) holder.getView(R.id.tv2_2);
            TextView tv3_1 = (TextView) holder.getView(R.id.tv3_1);
            TextView tv3_2 = (TextView) holder.getView(R.id.tv3_2);
            tvArea.setText(R.string.qt);
            linParent.setVisibility(View.VISIBLE);
            linChose.setVisibility(View.VISIBLE);
            linTitle.setVisibility(View.GONE);
            // The chooser text takes this group's own name, not the name of the picked group.
            if (item.getClassId() != 0) {
                if (classifiedNames.size() > 0) {
                    String key = classifiedKeys.get(classifiedIndex);
                    tvChoseType.setText(item.getSensorName());
                    if (!key.equals(item.getSensorName() + item.getSensorId())) {
                        linParent.setVisibility(View.GONE);
                    }
                }
                linChose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePickerPopup.create(HSmartHistoryChartFragment.this.getContext(), classifiedNames)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int index) {
                                classifiedIndex = index;
                                nowHomeAdapter.notifyDataSetChanged();
                            }
                        }).showSelected(classifiedIndex);
                    }
                });
            }
            if (item.getClassId() == 0 && unclassifiedNames.size() > 0) {
                String key = unclassifiedNames.get(unclassifiedIndex);
                // The chooser row appears only when there is more than one unclassified group.
                if (unclassifiedNames.size() > 1) {
                    linChose.setVisibility(View.VISIBLE);
                } else {
                    linChose.setVisibility(View.GONE);
                }
                tvChoseType.setText(key);
                String unclassKey = unclassifiedKeys.get(unclassifiedIndex);
                if (!unclassKey.equals(item.getSensorName() + item.getSensorId())) {
                    linParent.setVisibility(View.GONE);
                } else {
                    linParent.setVisibility(View.VISIBLE);
                }
                tvArea.setText(item.getSensorName());
                linTitle.setVisibility(View.VISIBLE);
                // The first three units fill the header cells as the raw value followed by the
                // unit; for example, 21.5 with C gives 21.5C. A group with fewer units leaves the
                // remaining cells as they were.
                if (children != null && children.size() >= 1) {
                    PopBean c0 = children.get(0);
                    tv1_1.setText(c0.getValue() + c0.getTypeUnity());
                    tv1_2.setText(c0.getTypeName());
                }
                if (children != null && children.size() >= 2) {
                    PopBean c1 = children.get(1);
                    tv2_1.setText(c1.getValue() + c1.getTypeUnity());
                    tv2_2.setText(c1.getTypeName());
                }
                if (children != null && children.size() >= 3) {
                    PopBean c2 = children.get(2);
                    tv3_1.setText(c2.getValue() + c2.getTypeUnity());
                    tv3_2.setText(c2.getTypeName());
                }
                linChose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePickerPopup.create(HSmartHistoryChartFragment.this.getContext(), unclassifiedNames)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int index) {
                                unclassifiedIndex = index;
                                nowHomeAdapter.notifyDataSetChanged();
                            }
                        }).showSelected(unclassifiedIndex);
                    }
                });
            }
            LinearLayoutManager lm = new LinearLayoutManager(HSmartHistoryChartFragment.this.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // Each bind makes a new child adapter and passes the group's class id, which decides
            // whether the header units are hidden from the rows.
            NowChildAdapter childAdapter = new NowChildAdapter(HSmartHistoryChartFragment.this.getContext(), children, item.getClassId());
            rv.setLayoutManager(lm);
            rv.setAdapter(childAdapter);
        }
    }

    /**
     * Shows each group with an offline icon when its online flag is 0, as set by updateLiveNow,
     * and an online icon otherwise. The group's units are laid out in a three-column grid.
     */
    public class SensorGroupAdapter extends BaseAdapter<GetDataSourceType.DataBean> {

        public SensorGroupAdapter(Context context, List<GetDataSourceType.DataBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_zygg;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDataSourceType.DataBean> dataList) {
            RecyclerView childRv = (RecyclerView) holder.getView(R.id.sensorChildRV);
            ImageView ivLine = (ImageView) holder.getView(R.id.iv_line);
            if (dataList.get(position).getOnLine() == 0) {
                ivLine.setImageResource(R.mipmap.ic_offline);
            } else {
                ivLine.setImageResource(R.mipmap.ic_online);
            }
            holder.setText(R.id.tv_name, dataList.get(position).getSensorName());
            List<PopBean> children = dataList.get(position).getPopBeanList();
            GridLayoutManager gm = new GridLayoutManager(HSmartHistoryChartFragment.this.getContext(), 3);
            PopChildAdapter childAdapter = new PopChildAdapter(HSmartHistoryChartFragment.this.getContext(), children);
            childRv.setLayoutManager(gm);
            childRv.setAdapter(childAdapter);
        }
    }

    /**
     * One row per history line, showing the line's name. The value text is filled and then hidden.
     * A tap on the row toggles a nested list of the line's points.
     */
    public class HomeAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean> {

        public HomeAdapter(Context context, List<GetHistoryData.DataBean.LineListBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position,
                List<GetHistoryData.DataBean.LineListBean> dataList) {
            holder.setIsRecyclable(false);
            GetHistoryData.DataBean.LineListBean item = dataList.get(position);
            LinearLayout linOne = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tvValue = (TextView) holder.getView(R.id.tv_value);
            ImageView ivIcon = (ImageView) holder.getView(R.id.iv_right);
            String name = item.getTypeName();
            holder.setText(R.id.tv_name, name);
            TextView tvRight = (TextView) holder.getView(R.id.tv_value);
            formatValueText(tvRight, name, item.getValue(), item.getTypeUnity());
            RecyclerView childRv = (RecyclerView) holder.getView(R.id.recyclerView_child);
            tvValue.setVisibility(View.GONE);
            childRv.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
            // The listener captures this bind's child list, and because holders are not recycled
            // it stays tied to the same row.
            linOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childRv.getVisibility() == View.VISIBLE) {
                        childRv.setVisibility(View.GONE);
                    } else {
                        childRv.setVisibility(View.VISIBLE);
                    }
                }
            });
            LinearLayoutManager lm = new LinearLayoutManager(HSmartHistoryChartFragment.this.getContext());
            ChildAdapter childAdapter = new ChildAdapter(HSmartHistoryChartFragment.this.getContext(),
                    dataList.get(position).getPointList(), item.getTypeName());
            childRv.setLayoutManager(lm);
            childRv.setAdapter(childAdapter);
        }
    }

    /**
     * Renders one history point, formatted with the parent line's type name. The tv_time view
     * receives the formatted value, and tv_value receives the time, converted from yyyy-MM-dd
     * HH:mm:ss to dd HH:mm.
     */
    public class ChildAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean.PointListBean> {
        public String typeName = "";

        public ChildAdapter(Context context,
                List<GetHistoryData.DataBean.LineListBean.PointListBean> dataList,
                String type) {
            super(context, dataList);
            this.typeName = type;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_child_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position,
                List<GetHistoryData.DataBean.LineListBean.PointListBean> dataList) {
            holder.setIsRecyclable(false);
            GetHistoryData.DataBean.LineListBean.PointListBean point = dataList.get(position);
            TextView tvFormat = (TextView) holder.getView(R.id.tv_time);
            formatValueText(tvFormat, typeName, point.getValue(), point.getTypeUnity());
            String time = point.getTime();
            String formatted = DateUtils.formatParsedDate(time, "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
            holder.setText(R.id.tv_value, formatted);
        }
    }
}

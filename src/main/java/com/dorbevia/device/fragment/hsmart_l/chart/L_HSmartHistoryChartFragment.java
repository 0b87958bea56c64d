/*
 * Displays a device's sensor readings in three modes: live values, history over a time range, and
 * sensor online status. Each mode can show a line chart, expandable lists or a per-source card
 * list. On the first resume, the data-source list and the sensor list load over HTTP. The
 * data-source response triggers the history request, and applyHistoryResponse turns the history
 * into chart data sets, list rows, the unit selection and the per-source PopBean groups held in
 * nowList. While resumed, on devices with deviceVersion 30 or more, a timer publishes an MQTT
 * status request about every three seconds. Replies reach onEventBusMessage, which appends chart
 * points or rewrites nowList and soil values in place, depending on tabIndex and viewMode. Almost
 * all state lives in fields shared by the request callbacks, popups, adapters and that subscriber.
 */
package com.dorbevia.device.fragment.hsmart_l.chart;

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

import app.compass.CompassDirections;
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

import com.base.ui.view.charting.interfaces.datasets.IDataSet;

import voltage.VoltageUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import gson.GsonHolder;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import debug.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import format.NumberFormatter;

import picker.ChoicePickerPopup;
import picker.OptionPickerPopup;
import picker.SimpleTimePicker;

import com.base.ui.view.charting.animation.Easing;

public class L_HSmartHistoryChartFragment extends BaseQmttFragment {

    private LineChart chart;
    private XAxis xAxis;
    private YAxis leftAxis, rightAxis;
    private Legend legend;
    /**
     * The one LineData attached to the chart in initChart. applyHistoryResponse clears and refills
     * it, and appendEntry adds points to it. Data set i always pairs with checkedLines entry i,
     * because the two are filled together.
     */
    private LineData lineData;
    /**
     * Shows the name of the soil sensor at soilIndex; set by requestSoilData and by the lin_soil
     * picker.
     */
    @BindView(R.id.tv_soil)
    TextView tvSoil;


    @BindView(R.id.lin_startTime)
    LinearLayout linStartTime;
    @BindView(R.id.lin_endTime)
    LinearLayout linEndTime;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lin_history)
    LinearLayout linHistory;
    @BindView(R.id.lin_area)
    LinearLayout linArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.lin_sensor)
    LinearLayout linSensor;
    @BindView(R.id.lin_search)
    LinearLayout linSearch;

    /**
     * 存放X轴坐标
     **/
    List<String> xLabels = new ArrayList<>();
    /**
     * Polling loop: each 3000 ms countdown ends in onFinish, which publishes a status request and
     * restarts the same timer. It keeps running until onPause cancels it; onTick does nothing.
     */
    CountDownTimer refreshTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The request goes out before the restart, so one request is sent per three-second
            // cycle.
            publishStatusRequest();
            refreshTimer.start();
        }
    };
    //是否第一次访问
    boolean loaded = false;

    /**
     * The popups below are created once in initPopups and reused. Their callbacks reset
     * popupShowing, which turns MQTT refreshes back on.
     */
    private SFChoseUnitPopup unitPopup;
    private SimpleTimePicker datePicker;
    private DataTypePicker historyTypePopup;
    private OptionPickerPopup sensorPopup, sensorPopupBackup;

    @BindView(R.id.recyclerView_now)
    RecyclerView recyclerViewNow;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewSensor)
    RecyclerView recyclerViewSensor;
    @BindView(R.id.recyclerViewSoil)
    RecyclerView recyclerViewSoil;

    @BindView(R.id.iv_chart)
    ImageView ivChart;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.lin_empty)
    LinearLayout linEmpty;
    @BindView(R.id.lin_list)
    LinearLayout linList;
    @BindView(R.id.lin_list_sensor)
    LinearLayout linListSensor;
    @BindView(R.id.lin_list_now)
    LinearLayout linListNow;
    @BindView(R.id.tv_sensorName)
    TextView tvSensorName;
    @BindView(R.id.lin_chart)
    LinearLayout linChart;

    @BindView(R.id.iv_db)
    ImageView ivDb;
    @BindView(R.id.cv_db)
    CardView cvDb;

    /**
     * Index into the soil sensor list from the last soil response. requestSoilData,
     * updateSoilValues and the lin_soil picker all read it. It is not reset when that list
     * reloads, so it must stay below the sensor count.
     */
    private int soilIndex = 0;
    List<String> soilNames = new ArrayList<>();


    /**
     * Tells the shared date picker callback which text view to write. onViewClicked sets it just
     * before showing the picker.
     */
    private boolean isStartTime = false;

    //源数据
    GetDataSourceType sourceResponse;
    /**
     * Full data-source beans from the server; passed to the multi-channel unit popup as its
     * source.
     */
    List<GetDataSourceType.DataBean> sourceList = new ArrayList<>();
    /**
     * Copies of the data sources holding only sensorId, sensorName and classId.
     * groupSensorsByClass attaches PopBean lists to them, and updateNowValues writes live values
     * and the online flag into them. NowHomeAdapter and SensorGroupAdapter both render this list.
     */
    List<GetDataSourceType.DataBean> nowList = new ArrayList<>();
    /**
     * Sensor names in the same order as sensors, so a picker index from sensorPopup maps straight
     * back into sensors.
     */
    List<String> selectedSensorNames = new ArrayList<>();
    /**
     * One PopBean per history kind, carrying the checked flag. applyHistoryResponse reads it by
     * the same index as the history line list, so it must be at least as long as that list.
     */
    List<PopBean> selectedUnits = new ArrayList<>();
    /**
     * Built from the same PopBean objects as selectedUnits. applyHistoryResponse stores each
     * line's match keys and first value here, and groupSensorsByClass hands these objects out to
     * nowList.
     */
    List<PopBean> allUnits = new ArrayList<>();

    //历史记录返回数据
    GetHistoryData historyResponse;

    /**
     * Sensor filter sent as the sensorId request parameter; resetSelection puts it back to 0
     * before choosing a new one.
     */
    int sensorId = 0;
    /**
     * Rebuilt by groupSensorsByClass from nowList. Names and keys are index-aligned, and a key is
     * the sensor name followed directly by the sensor id, e.g. "A" and 5 give "A5".
     */
    List<String> linkedSensorNames = new ArrayList<>();
    List<String> linkedSensorKeys = new ArrayList<>();
    List<String> unlinkedSensorNames = new ArrayList<>();
    List<String> unlinkedSensorKeys = new ArrayList<>();
    private int spinnerIndex = 0;
    private LinearLayoutManager nowLayoutManager, layoutManager, sensorLayoutManager, soilLayoutManager;
    private NowHomeAdapter nowHomeAdapter;
    private HomeAdapter homeAdapter;
    private SensorGroupAdapter sensorGroupAdapter;
    private SoilAdapter soilAdapter;

    /**
     * Which unlinked (classId 0) source NowHomeAdapter shows; changed only through that card's
     * picker.
     */
    private int unlinkedIndex = 0;

    /**
     * Default range values set in initList. dayStartTime is today at 00:00 and is only used in
     * live mode.
     */
    private String startTime;
    private String dayStartTime;
    private String endTime;

    /**
     * Must run before any click handler, since every popup field is assigned here. Each callback
     * updates shared fields and, where needed, triggers a reload.
     */
    private void initPopups() {
        // 多通道选择
        unitPopup = new SFChoseUnitPopup(getActivity());
        unitPopup.setCallback(new SFChoseUnitPopup.SFChoseCallback() {
            @Override
            public void onConfirm(List<PopBean> sfList) {
                // Takes the user's checks from the popup, then redraws from the cached response
                // with keepUnitSelection true. Only the lines checked there are charted, and no
                // new request is made.
                selectedUnits.clear();
                selectedUnits.addAll(sfList);
                applyHistoryResponse(true);
                popupShowing = false;
            }

            @Override
            public void onCancel() {
                popupShowing = false;
            }
        });


        // The "yyyy-MM-dd HH:mm" pattern must match the one onViewClicked uses to parse the
        // current text back into a Date.
        datePicker = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm", true, true, true, true, true, false);
        datePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String time) {
                // Only the label changes; the new range is used on the next search tap or the next
                // history request that reads the text views.
                if (isStartTime) {
                    tvStartTime.setText(time);
                } else {
                    tvEndTime.setText(time);
                }
            }
        });

        //区间数据切换
        historyTypePopup = new DataTypePicker(getContext());
        historyTypePopup.setListener(new DataTypePicker.OnDataTypeSelectListener() {
            @Override
            public void onSelect(int position) {
                popupShowing = false;
                // Choosing the current mode again does nothing. Modes 0 and 1 restore the saved
                // tab and reload through resetSelection. Mode 2 saves the current tab and forces
                // tab 2 without a reload. Trace: mode 1, tab 1, pick 2 gives lastTabIndex 1 and
                // tabIndex 2; picking 0 afterwards puts tabIndex back to 1.
                if (viewMode != position) {
                    viewMode = position;

                    if (viewMode == 0) {
                        tabIndex = lastTabIndex;
                        updateLayoutVisibility();
                        resetSelection();
                    } else if (viewMode == 1) {
                        tabIndex = lastTabIndex;
                        updateLayoutVisibility();
                        resetSelection();
                    } else if (viewMode == 2) {
                        lastTabIndex = tabIndex;
                        tabIndex = 2;
                        updateLayoutVisibility();
                    }
                }
            }

            @Override
            public void onDismiss() {
                popupShowing = false;
            }
        });

        //传感器切换
        sensorPopup = new OptionPickerPopup(getContext());
        sensorPopup.setOnSelectListener(new OptionPickerPopup.OnOptionSelectListener() {
            @Override
            public void onSelect(int index) {
                // Reselecting the same index sends no request. The index is read from sensors,
                // which lines up with the names given to the popup through setItems.
                if (selectedSensorIndex != index) {
                    selectedSensorIndex = index;
                    tvSensorName.setText(sensors.get(selectedSensorIndex).getName());
                    sensorId = sensors.get(selectedSensorIndex).getId();
                    requestHistoryData();
                }
            }
        });
    }


    //0 实时数据 1 历史数据 2 传感器状态
    private int viewMode = 0;
    //0 图表 1 列表 2 传感器组
    private int tabIndex = 1;
    /**
     * Tab to return to when leaving mode 2; the chart toggle also updates it.
     */
    private int lastTabIndex = 1;

    /**
     * Clears the sensor filter, then decides what to load. The list tab in history mode picks the
     * first sensor and requests its history, and does nothing if there are no sensors. The chart
     * tab in live mode makes no request, because its points come from MQTT against the existing
     * checkedLines. Every other combination requests history with sensorId 0; e.g. tab 1 in mode 0
     * sends dayStartTime as both start and end.
     */
    private void resetSelection() {
        sensorId = 0;
        selectedSensorIndex = 0;
        if (tabIndex == 1 && viewMode == 1) {
            if (sensors.size() > 0) {
                String name = sensors.get(0).getName();
                tvSensorName.setText(name);
                sensorId = sensors.get(0).getId();
                requestHistoryData();
            }
        } else if (tabIndex == 0 && viewMode == 0) {
        } else {
            requestHistoryData();
        }
    }

    /**
     * Sets the title and search bar for viewMode, and registers or unregisters the EventBus
     * subscriber for it. Then it hides every content pane and shows only those for tabIndex. In
     * live mode on the list tab it also calls requestSoilData, so every call in that state issues
     * a soil request, including the call at the end of applyHistoryResponse.
     */
    private void updateLayoutVisibility() {

        linSoilParent.setVisibility(View.GONE);

        if (viewMode == 0) {
            tvHistory.setText(R.string.sssj);
            linSearch.setVisibility(View.GONE);
            registerEventBus(true);
            nowHomeAdapter.notifyDataSetChanged();
            //实时数据数据
        } else if (viewMode == 1) {
            tvHistory.setText(R.string.lssj);
            linSearch.setVisibility(View.VISIBLE);
            registerEventBus(false);
            homeAdapter.notifyDataSetChanged();
            //历史数据
        } else if (viewMode == 2) {
            tvHistory.setText(R.string.cgqzt);
            linSearch.setVisibility(View.GONE);
            registerEventBus(true);
            sensorGroupAdapter.notifyDataSetChanged();
            //传感器组
        }

        // Hiding everything first means only the tab branches below decide what is shown.
        // linSensor uses INVISIBLE rather than GONE, so it keeps its space in the layout.
        linSensor.setVisibility(View.INVISIBLE);
        linChart.setVisibility(View.GONE);
        linList.setVisibility(View.GONE);
        linListNow.setVisibility(View.GONE);
        linSoilParent.setVisibility(View.GONE);
        scroll.setVisibility(View.GONE);
        linListSensor.setVisibility(View.GONE);

        // Tab 0 shows the chart, and the toggle icon changes to the table image so the next tap
        // switches to the list.
        if (tabIndex == 0) {
            ivChart.setVisibility(View.VISIBLE);
            ivChart.setImageResource(R.mipmap.h_table);
            linChart.setVisibility(View.VISIBLE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.GONE);
        } else if (tabIndex == 1) {
            ivChart.setVisibility(View.VISIBLE);
            ivChart.setImageResource(R.mipmap.h_chart);
            // The sensor picker and history list appear only in history mode; live mode instead
            // shows the live list inside the scroll view.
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
                requestSoilData();
            }
        } else if (tabIndex == 2) {
            ivChart.setVisibility(View.GONE);
            linChart.setVisibility(View.GONE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the status request as JSON with code 0, data "Sensor" and msgType "getStatusTopic",
     * then hands it to the dispatcher for delayed publishing on the base topic. onEventBusMessage
     * handles both getStatusTopic and statusTopic replies.
     */
    private void publishStatusRequest() {
        //获取实时信息的指令
        BasePublishStr payload = new BasePublishStr();
        payload.setCode(0);
        payload.setData("Sensor");
        payload.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(payload);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    /**
     * Loads the data-source list; on success it fills sourceList and nowList, then chains to the
     * history request. If isSuccess is false, nothing is changed or requested.
     */
    private void requestDataSourceList() {
        OkGo.<GetDataSourceType>get(MyApplication.appHelper.dataSourceTypeUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetDataSourceType>(getContext()) {

                    @Override
                    public void onSuccess(Response<GetDataSourceType> response) {
                        sourceResponse = response.body();
                        if (sourceResponse.isSuccess()) {
                            DebugLog.log("GetDataSourceType");
                            sourceList.clear();
                            nowList.clear();
                            sourceList.addAll(sourceResponse.getData());
                            // nowList gets new beans with only three fields copied. Values and
                            // PopBean lists written into nowList later therefore do not touch the
                            // beans in sourceList.
                            for (GetDataSourceType.DataBean data : sourceResponse.getData()) {
                                GetDataSourceType.DataBean dataBean = new GetDataSourceType.DataBean();
                                dataBean.setSensorId(data.getSensorId());
                                dataBean.setSensorName(data.getSensorName());
                                dataBean.setClassId(data.getClassId());
                                nowList.add(dataBean);
                            }
                            // History is requested only after nowList is filled, because
                            // groupSensorsByClass, run from the history response, attaches
                            // PopBeans by walking nowList.
                            requestHistoryData();
                        }
                    }
                });
    }

    /**
     * Each adapter is bound to a field list by reference. Code elsewhere updates views by
     * refilling those lists and calling notifyDataSetChanged, so the lists must never be replaced.
     * The soil badge views start hidden until a soil response has sensors.
     */
    private void initList() {

        ivDb.setVisibility(View.GONE);
        cvDb.setVisibility(View.GONE);

        nowHomeAdapter = new NowHomeAdapter(getContext(), nowList);
        // Vertical scrolling is turned off for this list, as for the soil list below, so it does
        // not scroll on its own.
        nowLayoutManager = new LinearLayoutManager(getContext()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        recyclerViewNow.setLayoutManager(nowLayoutManager);
        recyclerViewNow.setAdapter(nowHomeAdapter);

        homeAdapter = new HomeAdapter(getContext(), lineItems);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(homeAdapter);

        sensorGroupAdapter = new SensorGroupAdapter(getContext(), nowList);
        sensorLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewSensor.setLayoutManager(sensorLayoutManager);
        recyclerViewSensor.setAdapter(sensorGroupAdapter);

        //土壤数据
        soilLayoutManager = new LinearLayoutManager(getContext()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        soilAdapter = new SoilAdapter(getContext(), soilDataItems);
        recyclerViewSoil.setLayoutManager(soilLayoutManager);
        recyclerViewSoil.setAdapter(soilAdapter);

        //给时间控件初始化一个值
        startTime = DateUtils.formatDate(DateUtils.addDays(new Date(), -1), "yyyy-MM-dd HH:mm");
        dayStartTime = DateUtils.formatNow("yyyy-MM-dd");
        dayStartTime = dayStartTime + " 00:00";
        endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

    }


    /**
     * Thin switch between subscribe and unsubscribe on the default bus; updateLayoutVisibility
     * calls it on every mode change.
     */
    private void registerEventBus(boolean register) {
        if (register) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Live mode asks for today's data by sending dayStartTime as both start and end. The other
     * modes send the trimmed text of the two time views. sensorId is sent as it stands, 0 meaning
     * no sensor chosen.
     */
    private void requestHistoryData() {
        String st = "";
        if (viewMode == 0) {
            st = dayStartTime;
        } else {
            st = tvStartTime.getText().toString().trim();
        }
        String et = tvEndTime.getText().toString().trim();
        if (viewMode == 0) {
            et = st;
        }
        OkGo.<GetHistoryData>get(MyApplication.appHelper.hosmartHistoryDataAllUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("deviceId", MyApplication.deviceId)
                .params("sensorId", sensorId)
                .params("startTime", st)
                .params("endTime", et)
                .params("AuthCode", MyApplication.authCode)
                .execute(new DialogJsonCallback<GetHistoryData>(getContext()) {

                    @Override
                    public void onSuccess(Response<GetHistoryData> response) {
                        DebugLog.log("GetHistoryDataAll_ZYGG");
                        historyResponse = response.body();
                        // A successful response rebuilds everything, unit checks included, because
                        // keepUnitSelection is false. Unsuccessful responses leave the previous
                        // data in place.
                        if (historyResponse.isSuccess()) {
                            applyHistoryResponse(false);
                        }
                    }
                });
    }

    /**
     * Replaces the sensor list, converts each voltage to a percentage in place with VoltageUtil,
     * and rebuilds the picker names. It then switches between the content area and the empty view,
     * depending on whether any sensor came back.
     */
    private void requestSensorList() {
        OkGo.<GetSensorList>get(MyApplication.appHelper.sensorListUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetSensorList>(getContext()) {

                    @Override
                    public void onSuccess(Response<GetSensorList> response) {
                        DebugLog.log("GetSensorList");
                        GetSensorList getSensorList = response.body();
                        sensors.clear();
                        selectedSensorNames.clear();
                        sensors.addAll(getSensorList.getData());
                        for (GetSensorList.DataBean data : sensors) {
                            // The percentage overwrites the raw voltage in each bean, so later
                            // readers of getVoltage see the converted value.
                            data.setVoltage(VoltageUtil.toPercent(data.getVoltage()));
                        }
                        sensorGroupAdapter.notifyDataSetChanged();
                        for (GetSensorList.DataBean sensor : sensors) {
                            selectedSensorNames.add(sensor.getName());
                        }
                        // With sensors, linSensor stays INVISIBLE here; updateLayoutVisibility
                        // makes it visible in history mode on the list tab.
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
     * One-decimal format used for most values, e.g. 25.67 becomes "25.7".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * Rows for HomeAdapter, copied from the history line list on each applyHistoryResponse.
     */
    private List<GetHistoryData.DataBean.LineListBean> lineItems = new ArrayList<>();
    private List<GetSensorList.DataBean> sensors = new ArrayList<>();
    @BindView(R.id.lin_soil)
    LinearLayout linSoil;
    @BindView(R.id.lin_soil_parent)
    LinearLayout linSoilParent;

    /**
     * Position of the current sensor in sensors, and the preselected row when the sensor picker
     * opens.
     */
    private int selectedSensorIndex = 0;
    /**
     * While true, onEventBusMessage drops status messages, so values do not change under an open
     * popup. The popup callbacks set it back to false.
     */
    private boolean popupShowing = false;

    /**
     * 点击事件
     */
    @OnClick({R.id.lin_history, R.id.lin_custom, R.id.lin_area, R.id.lin_sensor, R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search, R.id.iv_chart, R.id.lin_soil})
    public void onViewClicked(final View view) {
        // Every bound clickable view comes through this one switch, keyed on view id.
        switch (view.getId()) {
            case R.id.iv_chart:
                // Flips between chart (0) and list (1) and records the choice in lastTabIndex. It
                // then lays out the new tab and reloads through resetSelection.
                tabIndex = tabIndex == 0 ? 1 : 0;
                lastTabIndex = tabIndex;
                updateLayoutVisibility();
                resetSelection();
                break;
            case R.id.lin_history:
                // Marks the current mode in the picker and turns MQTT refreshes off until the
                // picker's onSelect or onDismiss resets popupShowing.
                historyTypePopup.setSelection(viewMode);
                popupShowing = true;
                break;
            case R.id.lin_custom:
                // 刷新多通道选择数据源
                unitPopup.showAtBottom(view, selectedUnits, sourceList);
                popupShowing = true;
                break;
            case R.id.lin_sensor:
                if (sensors.size() > 0) {
                    // Items are set again on every open, so the picker shows the names from the
                    // latest sensor list.
                    sensorPopup.setItems(selectedSensorNames);
                    sensorPopup.showSelected(selectedSensorIndex);
                }
                break;
            case R.id.lin_startTime:
                isStartTime = true;
                // The current label is parsed with the picker's own pattern so the picker opens on
                // the date already shown.
                Date sd = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
                datePicker.showWithDate(sd);
                break;
            case R.id.lin_endTime:
                isStartTime = false;
                Date ed = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
                datePicker.showWithDate(ed);
                break;
            // Applies the range the user picked; the request uses the current viewMode and
            // sensorId.
            case R.id.tv_search:
                requestHistoryData();
                break;
            case R.id.lin_soil:
                if (soilNames.size() < 0) {
                    return;
                }
                // The picker lists soil sensor names. A choice swaps the rows to that sensor's
                // data list from the last soilResponse, so a soil response must already have
                // arrived.
                ChoicePickerPopup.create(getContext(), soilNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int index) {
                        soilIndex = index;
                        tvSoil.setText(soilNames.get(soilIndex));
                        soilDataItems.clear();
                        soilDataItems.addAll(soilResponse.getData().getSoilSensor().get(soilIndex).getDataList());
                        soilAdapter.notifyDataSetChanged();
                    }
                }).showSelected(soilIndex);
                break;
        }
    }

    //传感器属性的多通道切换需要用
    private List<GetHistoryData.DataBean.LineListBean> checkedLines = new ArrayList<>();

    //图表设置
    public void initChart(View view) {
        // Called from onCreateView with the inflated root. An empty LineData is attached straight
        // away, so later code can add data sets and entries without checking for missing data.
        chart = (LineChart) view.findViewById(R.id.chart);
        // Set description
        chart.getDescription().setText("");
        // Get X axis
        xAxis = chart.getXAxis();
        // Get left Y axis
        leftAxis = chart.getAxisLeft();
        // Get right Y axis
        rightAxis = chart.getAxisRight();
        // Get legend
        legend = chart.getLegend();
        // Create empty data
        lineData = new LineData();
        chart.setData(lineData);
        // Basic chart configuration
        configureChart(chart);
        configureAxes(chart, xAxis, leftAxis, rightAxis);
        styleLegend(legend);
        setMarkerView(chart);
    }

    // Styling methods

    private void styleLegend(Legend legend) {
        // Circle-shaped, word-wrapped, horizontal legend placed above the plot area, outside it.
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
     * An empty color string falls back to black; any other string goes to Color.parseColor, so it
     * must be non-null and in a form such as "#FF0000". A null mode falls back to CUBIC_BEZIER.
     * Point circles and value labels are turned off, so only the line is drawn.
     */
    private void styleLineDataSet(LineDataSet dataSet, LineDataSet.Mode mode, String color) {
        // 颜色为空时使用黑色
        int c;
        if (color.equals("")) {
            c = Color.parseColor("#000000");
        } else {
            c = Color.parseColor(color);
        }
        dataSet.setColor(c);
        dataSet.setCircleColor(c);
        dataSet.setLineWidth(2f);
        dataSet.setDrawCircles(false);
        dataSet.setCircleRadius(1.5f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(6f);

        dataSet.setDrawValues(false);
        dataSet.setFormLineWidth(1.0f);
        dataSet.setFormSize(10.0f);
        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_chart_hsmart_l;
    }

    /**
     * One row per history line, with a collapsible child list of its points.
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
        public void toBindViewHolder(ViewHolder holder, final int position, List<GetHistoryData.DataBean.LineListBean> lineListBeans) {
            // Holders are not recycled, so each row keeps its own click listener and child
            // adapter.
            holder.setIsRecyclable(false);
            final GetHistoryData.DataBean.LineListBean sensor = lineListBeans.get(position);
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            final TextView tvValue = (TextView) holder.getView(R.id.tv_value);
            ImageView ivRight = (ImageView) holder.getView(R.id.iv_right);
            String name = sensor.getTypeName();
            holder.setText(R.id.tv_name, name);
            String type = sensor.getTypeName();
            // The formatted latest-style value is written, but tvValue is hidden just below, so
            // the row shows only its name until expanded.
            setValueText((TextView) holder.getView(R.id.tv_value), type, sensor.getValue(), sensor.getTypeUnity());
            final RecyclerView childRecycler = (RecyclerView) holder.getView(R.id.recyclerView_child);
            // Each bind starts collapsed; a tap on the row toggles the child list between GONE and
            // VISIBLE.
            tvValue.setVisibility(View.GONE);
            childRecycler.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);
            lin_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (childRecycler.getVisibility() == View.VISIBLE) {
                        childRecycler.setVisibility(View.GONE);
                    } else {
                        childRecycler.setVisibility(View.VISIBLE);
                    }
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(L_HSmartHistoryChartFragment.this.getContext());
            // The line's type name is passed down so each point uses the same value formatting
            // rules in setValueText.
            ChildAdapter adapter = new ChildAdapter(L_HSmartHistoryChartFragment.this.getContext(), lineListBeans.get(position).getPointList(), sensor.getTypeName());
            childRecycler.setLayoutManager(layoutManager);
            childRecycler.setAdapter(adapter);
        }
    }

    public class ChildAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean.PointListBean> {

        private String typeName = "";

        public ChildAdapter(Context context, List<GetHistoryData.DataBean.LineListBean.PointListBean> datas, String typeName) {
            super(context, datas);
            this.typeName = typeName;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_child_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetHistoryData.DataBean.LineListBean.PointListBean> pointListBeans) {
            holder.setIsRecyclable(false);
            final GetHistoryData.DataBean.LineListBean.PointListBean sensor = pointListBeans.get(position);
            // The formatted value goes to tv_time, and the point time, changed from "yyyy-MM-dd
            // HH:mm:ss" to "dd HH:mm" (day of month and time), goes to tv_value.
            setValueText((TextView) holder.getView(R.id.tv_time), typeName, sensor.getValue(), sensor.getTypeUnity());
            final String time = DateUtils.formatParsedDate(sensor.getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
            holder.setText(R.id.tv_value, time);
        }
    }

    //====================实时数据及分组显示================//
    @BindView(R.id.sv)
    ScrollView scroll;

    /**
     * Grid cell for one PopBean, shown as "name:value" in the sensor-group cards.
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
        public void toBindViewHolder(ViewHolder holder, int position, List<PopBean> popBeans) {
            PopBean bean = popBeans.get(position);
            String value = "";
            // Type names containing 风向 are shown as a compass direction name; names containing 雨雪
            // are shown as 无 for exactly 0 and 有 otherwise. All other values use one decimal plus
            // their unit.
            if (bean.getTypeName().contains("风向")) {
                CompassDirections compassUtil = CompassDirections.getInstance(L_HSmartHistoryChartFragment.this.getContext());
                String text = compassUtil.getDirectionName(bean.getValue());
                value = text;
            } else if (bean.getTypeName().contains("雨雪")) {
                //设置雨雪状态
                if (bean.getValue() == 0.00f) {
                    value = "无";
                } else {
                    value = "有";
                }
            } else {
                value = decimalFormat.format(bean.getValue()) + bean.getTypeUnity();
            }

            holder.setText(R.id.tvA, bean.getTypeName() + ":" + value);
        }
    }

    /**
     * One card per data source with an online or offline icon (onLine 0 means offline), its name,
     * and its PopBeans in a three-column grid.
     */
    public class SensorGroupAdapter extends BaseAdapter<GetDataSourceType.DataBean> {

        public SensorGroupAdapter(Context context, List<GetDataSourceType.DataBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_zygg;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDataSourceType.DataBean> dataBeans) {
            final RecyclerView childRecycler = (RecyclerView) holder.getView(R.id.sensorChildRV);
            ImageView iv = (ImageView) holder.getView(R.id.iv_line);
            if (dataBeans.get(position).getOnLine() == 0) {
                iv.setImageResource(R.mipmap.ic_offline);
            } else {
                iv.setImageResource(R.mipmap.ic_online);
            }
            holder.setText(R.id.tv_name, dataBeans.get(position).getSensorName());
            List<PopBean> popBeans = dataBeans.get(position).getPopBeanList();
            GridLayoutManager layoutManager = new GridLayoutManager(L_HSmartHistoryChartFragment.this.getContext(), 3);
            SensorChildAdapter adapter = new SensorChildAdapter(L_HSmartHistoryChartFragment.this.getContext(), popBeans);
            childRecycler.setLayoutManager(layoutManager);
            childRecycler.setAdapter(adapter);
        }
    }

    /**
     * One card per data source, but only the selected source of each class stays visible. Cards
     * with a classId other than 0 are shown only when their key matches linkedSensorKeys at
     * linkedIndex. Cards with classId 0 are shown only when their key matches unlinkedSensorKeys
     * at unlinkedIndex. Example: keys ["A5","B6"] with linkedIndex 1 leave just the card for name
     * "B" and id 6 visible.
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
        public void toBindViewHolder(ViewHolder holder, final int position, List<GetDataSourceType.DataBean> sensorPopBeans) {
            // Not recycled, so the visibility set on each card holds for its position.
            holder.setIsRecyclable(false);
            GetDataSourceType.DataBean sensorPopBean = sensorPopBeans.get(position);
            final List<PopBean> popBeans = sensorPopBean.getPopBeanList();
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            LinearLayout lin_choseType = (LinearLayout) holder.getView(R.id.lin_choseType);
            LinearLayout lin_title = (LinearLayout) holder.getView(R.id.lin_title);
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tv_chose = (TextView) holder.getView(R.id.tv_chose);
            TextView tv_area = (TextView) holder.getView(R.id.tv_area);
            TextView tvValue1 = (TextView) holder.getView(R.id.tv1_1);
            TextView tvName1 = (TextView) holder.getView(R.id.tv1_2);
            TextView tvValue2 = (TextView) holder.getView(R.id.tv2_1);
            TextView tvName2 = (TextView) holder.getView(R.id.tv2_2);
            TextView tvValue3 = (TextView) holder.getView(R.id.tv3_1);
            TextView tvName3 = (TextView) holder.getView(R.id.tv3_2);
            // Default area label and visibility, reset on every bind before the class rules below
            // change them.
            tv_area.setText(R.string.qt);
            lin_parent.setVisibility(View.VISIBLE);
            lin_choseType.setVisibility(View.VISIBLE);
            lin_title.setVisibility(View.GONE);
            if (sensorPopBean.getClassId() != 0) {
                //绑定类型传感器
                if (linkedSensorNames.size() > 0) {
                    //选择传感器以及预设传感器存在则刷新数据
                    String key = linkedSensorKeys.get(linkedIndex);
                    // The picker label shows this card's own name; for the visible card that is
                    // the selected source.
                    tv_chose.setText(sensorPopBean.getSensorName());
                    if (!key.equals(sensorPopBean.getSensorName() + sensorPopBean.getSensorId())) {
                        lin_parent.setVisibility(View.GONE);
                    }
                }
                // Picking a linked source only moves linkedIndex and redraws every card, which
                // re-runs the key match above.
                lin_choseType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePickerPopup.create(L_HSmartHistoryChartFragment.this.getContext(), linkedSensorNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int index) {
                                linkedIndex = index;
                                nowHomeAdapter.notifyDataSetChanged();
                            }
                        }).showSelected(linkedIndex);
                    }
                });
            }
            //未绑定类型传感器
            if (sensorPopBean.getClassId() == 0 && unlinkedSensorNames.size() > 0) {
                String name = unlinkedSensorNames.get(unlinkedIndex);
                if (unlinkedSensorNames.size() > 1) {
                    lin_choseType.setVisibility(View.VISIBLE);
                } else {
                    lin_choseType.setVisibility(View.GONE);
                }
                tv_chose.setText(name);
                String key = unlinkedSensorKeys.get(unlinkedIndex);
                if (!key.equals(sensorPopBean.getSensorName() + sensorPopBean.getSensorId())) {
                    lin_parent.setVisibility(View.GONE);
                } else {
                    lin_parent.setVisibility(View.VISIBLE);
                }
                //区域
                tv_area.setText(sensorPopBean.getSensorName());
                lin_title.setVisibility(View.VISIBLE);
                // Header slots are filled from the first three PopBeans; with fewer, the remaining
                // slots keep whatever text they had.
                if (popBeans != null && popBeans.size() >= 1) {
                    PopBean p1 = popBeans.get(0);
                    tvValue1.setText(p1.getValue() + p1.getTypeUnity());
                    tvName1.setText(p1.getTypeName());
                }
                if (popBeans != null && popBeans.size() >= 2) {
                    PopBean p2 = popBeans.get(1);
                    tvValue2.setText(p2.getValue() + p2.getTypeUnity());
                    tvName2.setText(p2.getTypeName());
                }
                if (popBeans != null && popBeans.size() >= 3) {
                    PopBean p3 = popBeans.get(2);
                    tvValue3.setText(p3.getValue() + p3.getTypeUnity());
                    tvName3.setText(p3.getTypeName());
                }
                lin_choseType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePickerPopup.create(L_HSmartHistoryChartFragment.this.getContext(), unlinkedSensorNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int index) {
                                unlinkedIndex = index;
                                nowHomeAdapter.notifyDataSetChanged();
                            }
                        }).showSelected(unlinkedIndex);
                    }
                });
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(L_HSmartHistoryChartFragment.this.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // classId is passed down so the child list can hide what the header already shows.
            NowChildAdapter adapter = new NowChildAdapter(L_HSmartHistoryChartFragment.this.getContext(), popBeans, sensorPopBean.getClassId());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Index into linkedSensorKeys; changed only through the linked card picker, and not reset when
     * groupSensorsByClass rebuilds the lists.
     */
    private int linkedIndex = 0;

    /**
     * One row per PopBean inside a NowHomeAdapter card.
     */
    public class NowChildAdapter extends BaseAdapter<PopBean> {

        private int classId = 0;

        public NowChildAdapter(Context context, List<PopBean> datas, int classId) {
            super(context, datas);
            this.classId = classId;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PopBean> popBeans) {
            holder.setIsRecyclable(false);
            PopBean sensor = popBeans.get(position);
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            if (classId == 0) {
                holder.setText(R.id.tv_name, sensor.getTypeName());
                // For classId 0 the first three values are already in the card header, so those
                // rows are hidden.
                if (position < 3) linParent.setVisibility(View.GONE);
            } else {
                holder.setText(R.id.tv_name, sensor.getTypeName());
            }
            String name = sensor.getTypeName();
            float value = sensor.getValue();
            // A type name equal to the R.string.dl text is shown as a whole percent, with the
            // fraction cut off by the int cast, e.g. 87.9 shows as "87%".
            if (name.equals(getString(R.string.dl))) {
                int val = (int) sensor.getValue();

                holder.setText(R.id.tv_value, val + "%");
            } else {
                setValueText((TextView) holder.getView(R.id.tv_value), name, value, sensor.getTypeUnity());
            }
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Popups first, then the chart, then the lists, since initList's adapters and the chart
        // must exist before any response arrives. Network loading waits for onResume.
        initPopups();
        initChart(view);
        initList();
    }

    private void setMarkerView(LineChart chart) {
        // Create marker and set it to the chart
        MarkerView markerView = new SensorMarkerView(getContext(), chart);
        markerView.setChartView(chart);
        chart.setMarker(markerView);
        chart.invalidate();
    }

    /**
     * The first matching rule wins. The R.string.fx text gives a compass name, the R.string.yx
     * text gives 无 for exactly 0 and the "has" text otherwise, and the R.string.h_yl text uses
     * NumberFormatter plus the unit. Anything else gets one decimal plus the unit, e.g. 25.67 with
     * "℃" gives "25.7℃".
     */
    public void setValueText(TextView textView, String typeName, float value, String unity) {
        if (typeName.contains(getString(R.string.fx))) {
            CompassDirections compassUtil = CompassDirections.getInstance(getContext());
            String text = compassUtil.getDirectionName(value);
            textView.setText(text);
        } else if (typeName.contains(getString(R.string.yx))) {
            if (value == 0.00f) {
                textView.setText(R.string.wu);
            } else {
                textView.setText(R.string.m2_y);
            }
        } else if (typeName.contains(getContext().getString(R.string.h_yl))) {
            textView.setText(NumberFormatter.format(value) + unity);
        } else {
            textView.setText(decimalFormat.format(value) + unity);
        }
    }

    //===============事件监听  ==========================//

    @Override
    public void onDestroyView() {
        // Clears chart data and child views before the base class tears the view down.
        chart.clear();
        chart.removeAllViewsInLayout();
        chart.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data sources and sensors load only on the first resume; later resumes rely on MQTT
        // refreshes and user actions.
        if (!loaded) {
            requestDataSourceList();
            requestSensorList();
            loaded = true;
        }
        // The device status topic is unsubscribed on every resume; live values here come from the
        // polled status request instead.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.deviceStatusPath());

        // The status request and the polling loop start only when MyApplication.deviceVersion is at least
        // 30. Otherwise no live values are requested.
        if (MyApplication.deviceVersion >= 30) {
            publishStatusRequest();
            refreshTimer.start();
        }
    }

    @Override
    public void onPause() {
        // Cancelling here stops the loop, because onFinish restarts the timer only while it runs.
        super.onPause();
        // Stops polling while paused; onResume restarts it under the same deviceVersion check.
        refreshTimer.cancel();
    }

    /**
     * 定时刷新数据统一处理方法
     *
     * @param apiResult
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        //MQTT 消息
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String json = qmttBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String topic = jsonObject.getString("MsgType");
                if (topic.equals("statusTopic") || topic.equals("getStatusTopic")) {//获取设备状态的请求

                    // Status updates are skipped while a popup is open, so values do not shift
                    // under the user's selection.
                    if (popupShowing) {
                        return;
                    }

                    DebugLog.log("刷新数据:" + json);
                    DeviceState deviceState = GsonHolder.getGson().fromJson(json, DeviceState.class);
                    List<DeviceState.SensorListBean> sensorListBeans = deviceState.getSensorList();
                    if (tabIndex == 0) {
                        updateChartWithStatus(sensorListBeans);
                    } else if (tabIndex == 1) {
                        updateNowValues(sensorListBeans);
                        if (viewMode == 0) {
                            updateSoilValues(sensorListBeans);
                        }
                    } else if (tabIndex == 2) {
                        updateNowValues(sensorListBeans);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 土壤数据
     */
    private List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> soilDataItems = new ArrayList<>();
    /**
     * Full soil sensor list from the last response; updateSoilValues writes live values into it,
     * and soilDataItems is refilled from its entry at soilIndex.
     */
    private List<GetSensorDataList.DataBean.SoilSensorBean> soilSensors = new ArrayList<>();
    GetSensorDataList soilResponse;

    /**
     * Fetches soil sensors for the device. On success it rebuilds the name list, shows or hides
     * the soil badge, and fills the rows for the sensor at soilIndex. A response with no data or
     * no soil sensors clears the names but leaves the previous rows in place.
     */
    private void requestSoilData() {
        OkGo.<GetSensorDataList>get(MyApplication.appHelper.hosmartSensorDataListUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetSensorDataList>(getContext()) {

                    @Override
                    public void onSuccess(Response<GetSensorDataList> response) {
                        soilResponse = response.body();
                        soilNames.clear();
                        if (soilResponse.getData() != null && soilResponse.getData().getSoilSensor() != null && soilResponse.getData().getSoilSensor().size() > 0) {
                            for (int i1 = 0; i1 < soilResponse.getData().getSoilSensor().size(); i1++) {
                                soilNames.add(soilResponse.getData().getSoilSensor().get(i1).getName());
                            }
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

                            //为UI数据渲染
                            soilDataItems.clear();
                            soilSensors.clear();
                            // Rows come from the sensor at soilIndex, the same sensor the label
                            // shows.
                            soilDataItems.addAll(soilResponse.getData().getSoilSensor().get(soilIndex).getDataList());
                            soilSensors.addAll(soilResponse.getData().getSoilSensor());
                            soilAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //======================实时状态转折线图 渲染=========================//

    protected void appendEntry(final LineData data, final LineChart chart, float val, int index) {
        // 向第 index 个数据集追加数据
        IDataSet set = data.getDataSetByIndex(index);
        // Turns off icons on the target set; the set at index must exist, which the shared
        // indexing with checkedLines keeps true.
        set.setDrawIcons(false);


        Entry entry;
        int count = set.getEntryCount();
        // The new point's x is one past the last point's x, or 0 for an empty set. x values
        // therefore keep rising even after old points are removed.
        if (count > 0) {
            entry = set.getEntryForIndex(count - 1); // 曲线最后一个点
            float lastVal = entry.getX();
            entry = new Entry(lastVal + 1, val);
        } else {
            entry = new Entry(count, val);
        }

        data.addEntry(entry, index);

        // The first point is dropped only when more than 10 existed before adding, so a set
        // settles at 11 points. Trace: 10 points plus 1 gives 11 with no removal; 11 plus 1 gives
        // 12, then removal brings it back to 11.
        if (count > 10) {
            set.removeFirst();
        }
        data.notifyDataChanged();
        chart.notifyDataSetChanged();
        // Scrolls so the view's left edge sits four units before the new point, e.g. a new x of 21
        // moves the view to 17, animated over 1000 ms.
        chart.moveViewToAnimated(entry.getX() - 4, val, YAxis.AxisDependency.LEFT, 1000);// 滚动效果

        chart.invalidate();
    }

    /**
     * For each charted line i, the line's key is addr + sensorType + type, and its voltage key is
     * addr + sensorType. A status entry's key is AD + TP, with DV's T added for values. Every
     * matching DV value is appended to data set i, and a line whose type name equals R.string.dl
     * gets the voltage percentage instead. Example: addr "3", sensorType "12", type "7" give
     * "3127", which matches AD 3, TP 12 and a DV with T 7.
     */
    protected void updateChartWithStatus(List<DeviceState.SensorListBean> StatusData) {


        if (StatusData == null) {
            return;
        }

        float val;
        if (checkedLines.size() > 0) {

            //每次都要绘制新的Xlabel
            final String time = DateUtils.formatNow("dd HH:mm");
            // One x label is added per status message, whether or not any set gets a point, so
            // labels and point x values can move apart over time.
            xLabels.add(time);

            for (int i = 0; i < checkedLines.size(); i++) {
                float voltagePer = 0;
                String ip = checkedLines.get(i).getAddr() + checkedLines.get(i).getSensorType() + checkedLines.get(i).getType();
                String vIp = checkedLines.get(i).getAddr() + checkedLines.get(i).getSensorType();
                String typeNme = checkedLines.get(i).getTypeName();
                //遍历多台设备，查询相同地址传感器，更新
                for (DeviceState.SensorListBean sensorListBean : StatusData) {
                    String ipListBean = sensorListBean.getAD() + "" + sensorListBean.getTP();
                    voltagePer = (float) sensorListBean.getVOL();
                    float v = VoltageUtil.toPercent(voltagePer);
                    for (DeviceState.SensorListBean.DVBean dValue : sensorListBean.getDV()) {
                        if (ip.equals(ipListBean + dValue.getT())) {
                            float dv = (float) dValue.getV();
                            val = dv;
                            appendEntry(lineData, chart, val, i);
                        }
                    }
                    if (ipListBean.equals(vIp) && typeNme.equals(getString(R.string.dl))) {
                        val = v;
                        appendEntry(lineData, chart, val, i);
                    }
                }
            }
        }
    }


    //实时数据更新
    protected void updateNowValues(List<DeviceState.SensorListBean> allStatusLists) {
        if (allStatusLists == null) {
            DebugLog.log("sensorListBeanList数据源为空");
            return;
        }

        float val;
        for (int i = 0; i < nowList.size(); i++) {
            List<PopBean> popBeans = nowList.get(i).getPopBeanList();
            for (int j = 0; j < popBeans.size(); j++) {
                float voltagePer = 0;
                String ip = popBeans.get(j).getIp();
                String vIp = popBeans.get(j).getvIp();
                String typeNme = popBeans.get(j).getTypeName();
                //遍历多台设备，查询相同地址传感器，更新
                for (DeviceState.SensorListBean sensorListBean : allStatusLists) {

                    String ipListBean = sensorListBean.getAD() + "" + sensorListBean.getTP();
                    voltagePer = (float) sensorListBean.getVOL();
                    float v = VoltageUtil.toPercent(voltagePer);
                    for (DeviceState.SensorListBean.DVBean dValue : sensorListBean.getDV()) {
                        if (ip.equals(ipListBean + dValue.getT())) {
                            float dv = (float) dValue.getV();
                            val = dv;
                            popBeans.get(j).setValue(val);
                        }
                    }
                    if (ipListBean.equals(vIp) && typeNme.equals("电量")) {
                        val = v;
                        popBeans.get(j).setValue(val);
                        DebugLog.log("电量:" + v);
                    }
                    // The online flag follows every matching status entry in turn, so the last
                    // match in the list decides it.
                    if (ipListBean.equals(vIp)) {
                        if (sensorListBean.isOL()) {
                            nowList.get(i).setOnLine(1);
                        } else {
                            nowList.get(i).setOnLine(0);
                        }
                    }
                }
            }

            nowList.get(i).setPopBeanList(popBeans);
        }

        if (tabIndex == 1) {
            nowHomeAdapter.notifyDataSetChanged();
        }
        if (tabIndex == 2) {
            sensorGroupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Matches each soil sensor's addr + sensorTypeId against a status entry's AD + TP. For each
     * depth row, every data item whose typeId equals a DV's T gets that value, passed through
     * NumberFormatter and parsed back to a double. The rows are then rebuilt from the sensor at
     * soilIndex, or left empty if there are no sensors or that sensor has no rows.
     */
    protected void updateSoilValues(List<DeviceState.SensorListBean> allStatusLists) {
        if (allStatusLists == null) {
            return;
        }

        double val;
        for (int i = 0; i < soilSensors.size(); i++) {
            String ip = soilSensors.get(i).getAddr() + soilSensors.get(i).getSensorTypeId();
            //遍历多台设备，查询相同地址传感器，更新
            for (int i1 = 0; i1 < allStatusLists.size(); i1++) {
                String ipListBean = allStatusLists.get(i1).getAD() + "" + allStatusLists.get(i1).getTP();
                if (ip.equals(ipListBean)) {
                    List<DeviceState.SensorListBean.DVBean> sensors = allStatusLists.get(i1).getDV();
                    for (int i2 = 0; i2 < soilSensors.get(i).getDataList().size(); i2++) {
                        List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX> dataItem = soilSensors.get(i).getDataList().get(i2).getDataItem();
                        //展开每个深层的数据
                        for (int i3 = 0; i3 < dataItem.size(); i3++) {
                            int typeId = dataItem.get(i3).getTypeId();
                            for (int i4 = 0; i4 < sensors.size(); i4++) {
                                if (typeId == sensors.get(i4).getT()) {
                                    val = Double.parseDouble(NumberFormatter.format(sensors.get(i4).getV()));
                                    soilSensors.get(i).getDataList().get(i2).getDataItem().get(i3).setDataValue(val);
                                }
                            }
                        }
                    }
                }
            }
        }
        soilDataItems.clear();
        if (soilSensors.size() > 0 && soilSensors.get(soilIndex).getDataList().size() > 0) {
            soilDataItems.addAll(soilSensors.get(soilIndex).getDataList());
        }
        soilAdapter.notifyDataSetChanged();
    }

    //传感器更新电压数据
    protected void updateSensorVoltages(List<DeviceState.SensorListBean> allStatusLists) {
        if (allStatusLists == null) {
            return;
        }
        for (int i = 0; i < sensors.size(); i++) {
            String ip = sensors.get(i).getAddr() + sensors.get(i).getSensorTypeId();
            for (int i1 = 0; i1 < allStatusLists.size(); i1++) {
                String ipListBean = allStatusLists.get(i1).getAD() + "" + allStatusLists.get(i1).getTP();
                if (ip.equals(ipListBean)) {
                    double voltagePer = 0;
                    voltagePer = allStatusLists.get(i1).getVOL();
                    float voltage = VoltageUtil.toPercent((float) voltagePer);
                    sensors.get(i).setVoltage(voltage);
                    int isOnline = 0;
                    if (allStatusLists.get(i1).isOL()) {
                        isOnline = 1;
                    }
                    sensors.get(i).setOnline(isOnline);
                }

            }
        }
        sensorGroupAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds chart data, list rows and unit groups from historyResponse, and does nothing if the
     * response is missing or has no kinds. With keepUnitSelection false, the unit checks are
     * rebuilt from the kinds; with true, the popup's current checks decide which lines are
     * charted. kindList and lineList are used by the same index i, so they must line up entry for
     * entry.
     */
    private void applyHistoryResponse(boolean keepUnitSelection) {
        if (historyResponse == null) {
            return;
        }
        if (historyResponse.getData().getKindList() != null && historyResponse.getData().getKindList().size() > 0) {
            checkedLines.clear();
            xLabels.clear();
            lineItems.clear();
            lineItems.addAll(historyResponse.getData().getLineList());
            homeAdapter.notifyDataSetChanged();
            lineData.clearValues();

            if (!keepUnitSelection) {
                //开始构建多通道选择组件
                selectedUnits.clear();
                allUnits.clear();//二次编辑

                String name = "";
                if (historyResponse.getData().getKindList().size() > 0) {
                    name = historyResponse.getData().getKindList().get(0).getSensorName();
                }

                for (GetHistoryData.DataBean.KindListBean kindListBean : historyResponse.getData().getKindList()) {
                    //初次渲染或者 切换设备
                    PopBean popBean = new PopBean();
                    popBean.setName(kindListBean.getKindName());
                    popBean.setChecked(false);

                    // A kind starts checked when its sensor name equals the R.string.swqxz text or
                    // the first kind's sensor name. Example: sensor names S1, S1, S2 check only
                    // the first two.
                    if (kindListBean.getSensorName().equals(getString(R.string.swqxz)) | kindListBean.getSensorName().equals(name)) {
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
                    selectedUnits.add(popBean);
                    allUnits.add(popBean);
                }
            }
            DebugLog.log("bug调试:" + JsonUtil.toJson(allUnits));


            List<GetHistoryData.DataBean.LineListBean> lines = historyResponse.getData().getLineList();
            for (int i = 0; i < lines.size(); i++) {
                List<GetHistoryData.DataBean.LineListBean.PointListBean> pointListBeans = lines.get(i).getPointList();
                List<Entry> entries = new ArrayList<>();
                String lineName = "";
                // The legend name adds the unit in parentheses when there is one, e.g. type "Temp"
                // with unit "℃" becomes "Temp(℃)".
                if (!lines.get(i).getTypeUnity().equals("")) {
                    lineName = lines.get(i).getTypeName() + "(" + lines.get(i).getTypeUnity() + ")";
                } else {
                    lineName = lines.get(i).getTypeName();
                }

                String ip = historyResponse.getData().getLineList().get(i).getAddr() + historyResponse.getData().getLineList().get(i).getSensorType() + historyResponse.getData().getLineList().get(i).getType();
                String vIp = historyResponse.getData().getLineList().get(i).getAddr() + historyResponse.getData().getLineList().get(i).getSensorType();

                // Each unit gets the same match keys the chart uses, and the line's first point as
                // its starting value, or -100 when the line has no points.
                if (allUnits.size() > 0) {
                    allUnits.get(i).setIp(ip);
                    allUnits.get(i).setvIp(vIp);
                    if (pointListBeans.size() > 0) {
                        allUnits.get(i).setValue(pointListBeans.get(0).getValue());
                    } else {
                        allUnits.get(i).setValue(-100);
                    }

                }

                for (int i1 = 0; i1 < pointListBeans.size(); i1++) {
                    // Only the first line's times become x labels, and each point's x is its
                    // index. Label i therefore sits under x = i for every line, assuming all lines
                    // share the same time points.
                    if (i == 0) { //先绘制Xlabels
                        String time = DateUtils.formatParsedDate(pointListBeans.get(i1).getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
                        xLabels.add(time);
                    }
                    entries.add(new Entry(i1, pointListBeans.get(i1).getValue()));
                }
                // Lines whose name contains the R.string.fx text are left out of the chart but
                // stay in the list rows.
                if (!lineName.contains(getString(R.string.fx))) {
                    LineDataSet dataSet = new LineDataSet(entries, lineName);
                    dataSet.setDrawIcons(false);
                    styleLineDataSet(dataSet, LineDataSet.Mode.CUBIC_BEZIER, lines.get(i).getColor());

                    // Data set and checkedLines entry are added together, which keeps their
                    // indices aligned for appendEntry.
                    if (lineData != null && selectedUnits.get(i).isChecked()) {
                        checkedLines.add(lines.get(i));
                        lineData.addDataSet(dataSet);
                    }
                }
            }
            // Runs after allUnits has its keys and values, so the PopBeans handed to nowList are
            // ready for live matching.
            groupSensorsByClass();
            // The X animation plays only when the first charted line has more than 10 points.
            if (lineData.getDataSetCount() > 0 && lineData.getDataSetByIndex(0).getEntryCount() > 10) {
                chart.animateX(1500, EaseType.EASE_OUT);
            }
            lineData.notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();

            // 修改可见度
            updateLayoutVisibility();
        }
    }

    /**
     * Gives each nowList source the PopBeans from allUnits whose sensorName equals its own name.
     * These are the same objects, so live updates show in every list that holds them. It then
     * splits the sources into linked (classId other than 0) and unlinked name and key lists.
     * Example: A with id 5 and class 2, and B with id 6 and class 0, give linked ["A"]/["A5"] and
     * unlinked ["B"]/["B6"].
     */
    private void groupSensorsByClass() {
        for (int i = 0; i < nowList.size(); i++) {
            String sensorName = nowList.get(i).getSensorName();
            List<PopBean> popBeans = new ArrayList<>();
            for (int j = 0; j < allUnits.size(); j++) {
                if (allUnits.get(j).getSensorName().equals(sensorName)) {
                    popBeans.add(allUnits.get(j));
                }
            }
            nowList.get(i).setPopBeanList(popBeans);
        }
        linkedSensorNames.clear();
        linkedSensorKeys.clear();
        unlinkedSensorKeys.clear();
        unlinkedSensorNames.clear();
        for (int i = 0; i < nowList.size(); i++) {
            int classId = nowList.get(i).getClassId();
            if (classId != 0) {
                linkedSensorNames.add(nowList.get(i).getSensorName());
                linkedSensorKeys.add(nowList.get(i).getSensorName() + nowList.get(i).getSensorId());
            }
            if (classId == 0) {
                unlinkedSensorNames.add(nowList.get(i).getSensorName());
                unlinkedSensorKeys.add(nowList.get(i).getSensorName() + nowList.get(i).getSensorId());
            }
        }

        DebugLog.log("数据排查:" + JsonUtil.toJson(nowList));
        nowHomeAdapter.notifyDataSetChanged();
    }

    protected void configureAxes(LineChart chart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        // Configure X-axis
        //设置x轴类型（顶部、底部、两边都有、两边都没有）
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置x轴间隔1
        xAxis.setGranularity(1f);
        // X values are cut to int and looked up in xLabels; anything outside the list is shown as
        // the raw float, e.g. -1 shows as "-1.0".
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int val = (int) value;
                if (val < xLabels.size() && val >= 0) {
                    return xLabels.get(val);
                }
                return value + "";
            }
        });

        // Configure left Y-axis
        leftAxis.setEnabled(true);
        // Dashed horizontal grid on the left axis; the right axis is turned off, so all sets plot
        // against the left one.
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // Configure right Y-axis
        rightAxis.setEnabled(false);

        xAxis.setDrawAxisLine(false);

        xAxis.setDrawGridLines(true);

    }

    /**
     * Allows drag and horizontal pinch scaling but no vertical scaling or double-tap zoom. The
     * opening animateX runs on the empty data set from initChart.
     */
    protected void configureChart(LineChart chart) {
        //设置表格背景是否绘制
        chart.setDrawGridBackground(false);
        //启用拖拽
        chart.setDragEnabled(true);
        //设置chart表x轴是否可以手势缩放
        chart.setScaleXEnabled(true);
        //启用/禁用y轴的缩放手势
        chart.setScaleYEnabled(false);
        //拖拽后的惯性滑动效果
        chart.setDragDecelerationEnabled(true);
        //设置阻力系数0f-1f，数字越低阻力越大
        chart.setDragDecelerationFrictionCoef(0.99f);
        //设置是否可以缩放两个坐标轴(双指)
        chart.setPinchZoom(false);
        //是否双击放大
        chart.setDoubleTapToZoomEnabled(false);
        chart.setTouchEnabled(true);

        chart.animateX(1500);
    }
}

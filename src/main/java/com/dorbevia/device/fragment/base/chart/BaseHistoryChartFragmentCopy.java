/*
 * Shows a device's sensor readings as a history line chart, as grouped current-value lists with
 * soil-layer cards, or as a per-sensor grid, selected by viewType and historyMode. onResume starts
 * two HTTP loads once; the data-source reply fills dataSourceCopies and runs queryHistoryData,
 * whose reply applyHistoryData turns into chart data sets, PopBean entries and per-source groups.
 * While registered on the EventBus, status messages requested every 6 seconds are matched to
 * lines, pops and soil sensors through address-and-type string keys and written into the chart or
 * the adapters' lists in place. The inner adapters read the fragment's shared lists and indexes
 * directly.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import voltage.VoltageUtil;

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
import com.lzy.okgo.request.GetRequest;
import com.dorbevia.device.R;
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

import app.compass.CompassDirections;

import debug.DebugLog;

import com.base.ui.view.charting.formatter.ValueFormatter;

import event2.ApiResult;

import format.NumberFormatter;

import gson.GsonHolder;

import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;

import java.text.Collator;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.OptionPickerPopup;
import picker.SimpleTimePicker;

import app.popup4.DataTypePicker;

import app.util2.DateUtils;

public class BaseHistoryChartFragmentCopy extends BaseQmttFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Looked up by id in initChart rather than bound, and cleared in onDestroyView before the base
     * class tears the view down.
     */
    public LineChart        lineChart;
    /**
     * One LineData is created in initChart and kept for the fragment's life; applyHistoryData
     * clears its values and adds data sets to it, and addChartEntry appends points to those sets.
     */
    public LineData              chartData;
    public XAxis              xAxis;
    /**
     * X-axis labels indexed by entry x. applyHistoryData rebuilds them from the first line's
     * points, applyStatusToLines appends one per status push, and both the axis formatter and the
     * marker view read this same list object.
     */
    public List<String>     timeLabels    = new ArrayList<>();
    // Requests a fresh status push every 6 seconds.
    public CountDownTimer          refreshTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            publishStatusTopic();
            // Restarting inside onFinish makes the countdown loop with no end of its own; only the
            // cancel calls in onPause and onDestroy stop it.
            refreshTimer.start();
        }
    };
    public YAxis              leftAxis;
    public YAxis              rightAxis;
    public Legend              legend;
    @BindView(R.id.tv_search)
    public TextView     tvSearch;
    @BindView(R.id.tv_startTime)
    public TextView     tvStartTime;
    @BindView(R.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R.id.tv_endTime)
    public TextView     tvEndTime;
    @BindView(R.id.lin_endTime)
    public LinearLayout linEndTime;
    /**
     * Strings in the "yyyy-MM-dd HH:mm" form. endTime is today at 00:00 and is the date
     * queryHistoryData uses in realtime mode; currentTime is only written into tvEndTime as the
     * initial end label.
     */
    public String                     startTime;
    public String                     endTime;
    public String                     currentTime;
    /**
     * One picker serves both time labels; pickingStart tells its listener which label to write.
     */
    public SimpleTimePicker           datePicker;
    public DataTypePicker             unitPicker;
    public SFChoseUnitPopup           unitPopup;
    public OptionPickerPopup          sensorPicker;
    public OptionPickerPopup          typePicker;
    @BindView(R.id.tv_history)
    public TextView     tvHistory;
    @BindView(R.id.lin_history)
    public LinearLayout linHistory;
    @BindView(R.id.iv_chart)
    public ImageView    ivChart;
    @BindView(R.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R.id.lin_list)
    public LinearLayout linList;
    @BindView(R.id.lin_sensor)
    public LinearLayout            linSensor;
    @BindView(R.id.tv_sensorName)
    public TextView                tvSensorName;
    @BindView(R.id.recyclerView_sensor)
    public RecyclerView            recyclerViewSensor;
    /**
     * Last reply of loadSoilSensorData; the soil picker in onViewClicked reads the chosen sensor's
     * layers from it.
     */
    public GetSensorDataList sensorDataList;
    public LinearLayoutManager sensorLayoutManager;
    @BindView(R.id.lin_chart)
    public LinearLayout linChart;
    @BindView(R.id.lin_listNow)
    public LinearLayout linListNow;
    @BindView(R.id.recyclerView_now)
    public RecyclerView recyclerViewNow;
    @BindView(R.id.lin_listSensor)
    public LinearLayout linListSensor;
    /**
     * Soil sensor names, index-aligned with sensorDataList's soil list, so a picker index works in
     * both.
     */
    public List<String> soilNames      = new ArrayList<>();
    /**
     * After applyHistoryData(false) both lists hold the same PopBean objects, one per history
     * kind; the unit popup then replaces checkedPops with the user's selection while allPops keeps
     * every kind.
     */
    public List<PopBean> checkedPops = new ArrayList<>();
    public List<PopBean> allPops = new ArrayList<>();
    /**
     * Bound to soilDataList, so soil updates refill that list and then notify this adapter.
     */
    public SoilAdapter soilAdapter;
    public NowHomeAdapter nowHomeAdapter;
    public LinearLayoutManager nowLayoutManager;
    @BindView(R.id.lin_content)
    public LinearLayout                 linContent;
    @BindView(R.id.lin_area)
    public LinearLayout         linArea;
    @BindView(R.id.recyclerView_soil)
    public RecyclerView         recyclerViewSoil;
    @BindView(R.id.scroll)
    public ScrollView           scroll;
    @BindView(R.id.iv_db)
    public ImageView            ivDb;
    @BindView(R.id.tv_soil)
    public TextView             tvSoil;
    @BindView(R.id.lin_soil)
    public LinearLayout         linSoil;
    @BindView(R.id.lin_soilParent)
    public LinearLayout         linSoilParent;
    @BindView(R.id.tv_area)
    public TextView             tvArea;
    @BindView(R.id.lin_empty)
    public LinearLayout         linEmpty;
    @BindView(R.id.lin_ec_tip)
    public LinearLayout         lin_ecTip;

    /**
     * Whole last reply of loadDataSources; only its data list is copied into dataSources and
     * dataSourceCopies.
     */
    public GetDataSourceType dataSourceType;
    /**
     * Index into the soil sensor lists shared by the soil picker, loadSoilSensorData and
     * applySoilStatus; it is kept when the soil list is reloaded.
     */
    public int soilIndex = 0;

    @BindView(R.id.cv_db)
    public CardView cvDb;
    /**
     * Rebuilt together in updateSensorPops. workingNames and workingKeys cover sources whose
     * classId is neither 0 nor 3; soilNameKeys and sourceKeys cover classId 0. Each name list is
     * index-aligned with its key list, and each key is the sensor name followed by the sensor id,
     * e.g. name "S" with id 7 gives "S7".
     */
    public List<String> soilNameKeys = new ArrayList<>();
    public Comparator collator = Collator.getInstance(Locale.CHINA);
    public List<String> workingNames = new ArrayList<>();
    public List<String> workingKeys = new ArrayList<>();
    public List<String> sourceKeys = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_chart_fi;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initPickers();
        initChart(view);
        initAdapters();
    }

    /**
     * Wires the four lists. nowHomeAdapter and sensorAdapter are both built on dataSourceCopies,
     * so refilling that one list and notifying updates both views; homeAdapter uses lineItems and
     * soilAdapter uses soilDataList. The card and image bound as cv_db and iv_db stay hidden until
     * loadSoilSensorData finds soil sensors.
     */
    public final void initAdapters() {
        ivDb.setVisibility(View.GONE);
        cvDb.setVisibility(View.GONE);
        nowHomeAdapter = new NowHomeAdapter(getContext(), dataSourceCopies);
        // Turns off this list's own vertical scrolling.
        nowLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewNow.setLayoutManager(nowLayoutManager);
        recyclerViewNow.setAdapter(nowHomeAdapter);
        homeAdapter = new HomeAdapter(getContext(), lineItems);
        chartLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(chartLayoutManager);
        recyclerView.setAdapter(homeAdapter);
        sensorAdapter = new SensorGroupAdapter(getContext(), dataSourceCopies);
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
        // If it is now 14:30, startTime becomes 14:30 of the previous day, endTime today's 00:00
        // and currentTime today's 14:30; the labels show startTime and currentTime, not endTime.
        startTime   = DateUtils.formatDate(DateUtils.addDays(new Date(), -1), "yyyy-MM-dd HH:mm");
        endTime     = DateUtils.formatNow("yyyy-MM-dd");
        endTime     = endTime + " 00:00";
        currentTime = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvStartTime.setText(startTime);
        tvEndTime.setText(currentTime);
    }

    /**
     * Must run before applyHistoryData or addChartEntry, which use lineChart, chartData and the
     * axis fields set here.
     */
    public void initChart(View view) {
        lineChart = view.findViewById(R.id.chart);
        lineChart.getDescription().setText("");
        xAxis = lineChart.getXAxis();
        leftAxis = lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        legend = lineChart.getLegend();
        chartData = new LineData();
        lineChart.setData(chartData);
        configureChart(lineChart);
        setupXAxis(lineChart, xAxis, leftAxis, rightAxis);
        styleLegend(legend);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!initialized) {
            loadDataSources();
            loadSensorList();
            initialized = true;
        }
        // Posted on every resume, before status polling is started.
        MqttEventDispatcher.postTopicUnsubscribe(MyApplication.deviceType + "/deviceStatus/" + MyApplication.deviceNum);
        // Status polling starts only when MyApplication.deviceVersion is at least 30; otherwise no request
        // is published and the timer stays stopped.
        if (MyApplication.deviceVersion >= 30) {
            publishStatusTopic();
            refreshTimer.start();
        }
    }

    /**
     * Set after the first onResume so later resumes skip the two initial HTTP loads.
     */
    public boolean initialized = false;

    @Override
    public void onPause() {
        super.onPause();
        refreshTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        lineChart.clear();
        lineChart.removeAllViewsInLayout();
        lineChart.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        refreshTimer.cancel();
        super.onDestroy();
    }

    /**
     * Handles only EventBus events tagged "ServiceToActivity" whose code is 305, and only while
     * this fragment is registered by registerEventBus. The JSON is read once as a JSONObject to
     * check MsgType and again through Gson as FISmartState. Status lists are routed by viewType: 0
     * appends chart points, 1 updates pops and, in realtime mode, the soil cards, and 2 updates
     * pops only.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) {
            // Assumes the event data of this code is a QmttBean carrying the raw JSON message.
            QmttBean             mqttBean  = (QmttBean) event.getData();
            String               json      = mqttBean.getJson();
            JSONObject           mqttThresholdBean;
            String               msgType   = "";
            try {
                mqttThresholdBean = new JSONObject(json);
                msgType = mqttThresholdBean.getString("MsgType");
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    // suspended is set while the history-mode picker or the unit popup is open, so
                    // incoming pushes are dropped rather than redrawing lists under an open
                    // dialog.
                    if (suspended) {
                        return;
                    }
                    DebugLog.log("刷新数据:" + json);
                    FISmartState mqttSwitchZYGGState = GsonHolder.getGson().fromJson(json, FISmartState.class);
                    List<FISmartState.DataBean.SensorBean> sensorListBeanList;
                    // Two payload shapes are accepted: sensors nested under data, or a top-level
                    // sensor list when data has none.
                    if (mqttSwitchZYGGState.getData().getSensor() != null) {
                        Timber.e("获取施肥机======================状态");
                        sensorListBeanList = mqttSwitchZYGGState.getData().getSensor();
                    } else {
                        Timber.e("获取灌溉======================状态");
                        sensorListBeanList = mqttSwitchZYGGState.getSensorList();
                    }
                    if (sensorListBeanList == null) {
                        return;
                    }
                    if (viewType == 0) {
                        applyStatusToLines(sensorListBeanList);
                    } else if (viewType == 1) {
                        applyStatusToPops(sensorListBeanList);
                        if (historyMode == 0) {
                            applySoilStatus(sensorListBeanList);
                        }
                    } else if (viewType == 2) {
                        applyStatusToPops(sensorListBeanList);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the lin_ecTip row when any item in any layer of soilDataList has type 2, and hides it
     * otherwise, including when soilDataList is empty.
     */
    public final void updateEcTip() {
        boolean hasEc = false;
        for (GetSensorDataList.DataBean.SoilSensorBean.DataListBean dl : soilDataList) {
            for (GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX item : dl.getDataItem()) {
                if (item.getType() == 2) {
                    hasEc = true;
                }
            }
        }
        if (hasEc) {
            lin_ecTip.setVisibility(View.VISIBLE);
        } else {
            lin_ecTip.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.lin_history, R.id.lin_custom, R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search, R.id.iv_chart, R.id.lin_sensor, R.id.lin_area, R.id.lin_soil})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_history) {
            // suspended stays true until the picker's onSelect or onDismiss clears it.
            unitPicker.setSelection(historyMode);
            suspended = true;
        } else if (id == R.id.lin_custom) {
            // The popup gets the current checkedPops and the full dataSources; its onConfirm
            // replaces checkedPops and redraws the chart with applyHistoryData(true).
            unitPopup.showAtBottom(view, checkedPops, dataSources);
            suspended = true;
        } else if (id == R.id.lin_sensor) {
            // The sensor picker opens only when loadSensorList has returned at least one sensor.
            if (sensorList.size() > 0) {
                sensorPicker.setItems(sensorNames);
                sensorPicker.showSelected(sensorIndex);
            }
        } else if (id == R.id.lin_startTime) {
            // The current label text is parsed with the picker's own format so the picker opens on
            // the shown time.
            this.pickingStart = true;
            Date start = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            datePicker.showWithDate(start);
        } else if (id == R.id.lin_endTime) {
            this.pickingStart = false;
            Date end = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            datePicker.showWithDate(end);
        } else if (id == R.id.tv_search) {
            // Uses the times currently in the labels, or today's 00:00 in realtime mode.
            queryHistoryData();
        } else if (id == R.id.iv_chart) {
            // Toggles 0 and 1; from 2 the expression gives 0. lastViewType remembers the result so
            // a later history-mode change can restore it.
            viewType     = viewType == 0 ? 1 : 0;
            lastViewType = viewType;
            updateVisibilityByMode();
            syncSensorSelection();
        } else if (id == R.id.lin_soil) {
            if (soilNames.size() < 0) {
                return;
            }
            ChoicePickerPopup.create(getContext(), soilNames)
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            // Replaces soilDataList with the chosen sensor's layers from
                            // sensorDataList; soilSensors is left as loaded, and applySoilStatus
                            // later reads soilSensors at this same index.
                            soilIndex = index;
                            tvSoil.setText(soilNames.get(soilIndex));
                            soilDataList.clear();
                            soilDataList.addAll(sensorDataList.getData()
                                    .getSoilSensor().get(soilIndex)
                                    .getDataList());
                            soilAdapter.notifyDataSetChanged();
                        }
                    }).showSelected(soilIndex);
        }
    }

    /**
     * Named values for viewType and historyMode; several methods compare the raw numbers 0, 1 and
     * 2 with the same meaning.
     */
    private static final int VIEW_CHART           = 0;
    private static final int VIEW_GROUP_OR_FOCUS  = 1;
    private static final int VIEW_SENSOR          = 2;
    private static final int HISTORY_REALTIME     = 0;
    private static final int HISTORY_SINGLE_POINT = 1;
    private static final int HISTORY_ALL          = 2;


    /**
     * Builds a request with code 0, data "Sensor" and MsgType "getStatusTopic" and posts it to the
     * topic deviceNum + "/" + userName + "_app". onEventBusMessage accepts both "statusTopic" and
     * "getStatusTopic" messages.
     */
    public final void publishStatusTopic() {
        BasePublishStr statusBean = new BasePublishStr();
        statusBean.setCode(0);
        statusBean.setData("Sensor");
        statusBean.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(statusBean);
        MqttEventDispatcher.postDelayedMessage(MyApplication.deviceNum + "/" + MyApplication.userName + "_app", json);
    }

    /**
     * On a successful reply, dataSources receives the server's objects while dataSourceCopies
     * receives new DataBean objects holding only sensor id, name and classId. The copies are later
     * given popBeanList and onLine values by updateSensorPops and applyStatusToPops, leaving the
     * objects handed to the unit popup untouched. A reply whose isSuccess is false changes nothing
     * and starts no history query.
     */
    public final void loadDataSources() {
        GetRequest<GetDataSourceType> getRequest = OkGo
                .<GetDataSourceType>get(MyApplication.appHelper.dataSourceTypeUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId, new boolean[0])
                .params("devId", MyApplication.deviceId, new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0]);
        getRequest.execute(new PlainJsonCallback<GetDataSourceType>(getContext()) {
            @Override
            public void onSuccess(Response<GetDataSourceType> response) {
                dataSourceType = response.body();
                if (dataSourceType.isSuccess()) {
                    DebugLog.log("GetDataSourceType");
                    dataSources.clear();
                    dataSourceCopies.clear();
                    dataSources.addAll(dataSourceType.getData());
                    for (GetDataSourceType.DataBean ds : dataSourceType.getData()) {
                        GetDataSourceType.DataBean copy = new GetDataSourceType.DataBean();
                        copy.setSensorId(ds.getSensorId());
                        copy.setSensorName(ds.getSensorName());
                        copy.setClassId(ds.getClassId());
                        dataSourceCopies.add(copy);
                    }
                    // History is queried only after the sources are known, because
                    // applyHistoryData groups pops by the copies' sensor names.
                    queryHistoryData();
                }
            }
        });
    }

    /**
     * Sets up the four pickers; their callbacks change historyMode, viewType, sensorIndex and the
     * time labels and then re-query or redraw.
     */
    public final void initPickers() {
        unitPopup = new SFChoseUnitPopup(getActivity());
        unitPopup.setCallback(new SFChoseUnitPopup.SFChoseCallback() {
            @Override
            public void onConfirm(List<PopBean> list) {
                checkedPops.clear();
                checkedPops.addAll(list);
                // refresh=true keeps the checkedPops just chosen, so only the selected lines are
                // added to the chart.
                applyHistoryData(true);
                suspended = false;
            }

            @Override
            public void onCancel() {
                suspended = false;
            }
        });
        datePicker = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm", true, true, true,
                true, true, false);
        datePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String dateString) {
                // Writes the picked time only into a label; nothing is queried until the search
                // button is clicked.
                if (pickingStart) {
                    tvStartTime.setText(dateString);
                } else {
                    tvEndTime.setText(dateString);
                }
            }
        });
        unitPicker = new DataTypePicker(getContext());
        unitPicker.setListener(new DataTypePicker.OnDataTypeSelectListener() {
            @Override
            public void onSelect(int index) {
                // Acts only when the mode changes. Realtime and single point restore lastViewType;
                // the all mode saves the current viewType and shows the per-sensor grid. Example:
                // in the chart view (0), choosing the all mode sets lastViewType 0 and viewType 2,
                // and returning to realtime sets viewType back to 0.
                suspended = false;
                if (historyMode != index) {
                    historyMode = index;
                    if (historyMode == HISTORY_REALTIME) {
                        viewType = lastViewType;
                        updateVisibilityByMode();
                        syncSensorSelection();
                    } else if (historyMode == HISTORY_SINGLE_POINT) {
                        viewType = lastViewType;
                        updateVisibilityByMode();
                        syncSensorSelection();
                    } else if (historyMode == HISTORY_ALL) {
                        lastViewType = viewType;
                        viewType     = VIEW_SENSOR;
                        updateVisibilityByMode();
                        syncSensorSelection();
                    }
                }
            }

            @Override
            public void onDismiss() {
                suspended = false;
            }
        });
        sensorPicker = new OptionPickerPopup(getContext());
        sensorPicker.setOnSelectListener(new OptionPickerPopup.OnOptionSelectListener() {
            @Override
            public void onSelect(int index) {
                // Re-queries only when a different sensor is chosen, using that sensor's id in the
                // request.
                if (sensorIndex != index) {
                    sensorIndex = index;
                    tvSensorName.setText(sensorList.get(sensorIndex).getName());
                    sensorId = sensorList.get(sensorIndex).getId();
                    queryHistoryData();
                }
            }
        });
    }

    /**
     * Resets sensorId and sensorIndex to 0 first, so every query except the one below uses
     * sensorId 0. In group view with single-point history it selects the first sensor and queries,
     * doing nothing if there are no sensors; in chart view with realtime it returns without a
     * query and relies on status pushes; every other combination queries at once.
     */
    public final void syncSensorSelection() {
        sensorId    = 0;
        sensorIndex = 0;
        if (viewType == VIEW_GROUP_OR_FOCUS && historyMode == HISTORY_SINGLE_POINT) {
            if (sensorList.size() > 0) {
                String name = sensorList.get(0).getName();
                tvSensorName.setText(name);
                sensorId = sensorList.get(0).getId();
                queryHistoryData();
            }
        } else if (viewType == VIEW_CHART && historyMode == HISTORY_REALTIME) {
            return;
        } else {
            queryHistoryData();
        }
    }

    /**
     * True while the shared date picker edits the start label, false for the end label.
     */
    public boolean pickingStart = false;


    /**
     * Needs historyData set by queryHistoryData. An empty or missing kind list clears needRefresh
     * and leaves the chart as it was. refresh=false rebuilds checkedPops and allPops from the
     * kinds; refresh=true keeps them. Positions in lineList, allPops and checkedPops are read as
     * the same item, so lines and kinds are taken to come in the same order.
     */
    public final void applyHistoryData(boolean refresh) {
        if (historyData.getData().getKindList() == null || historyData.getData().getKindList().size() <= 0) {
            needRefresh = false;
            return;
        }
        checkedLines.clear();
        timeLabels.clear();
        lineItems.clear();
        lineItems.addAll(historyData.getData().getLineList());
        chartData.clearValues();
        if (!refresh) {
            checkedPops.clear();
            allPops.clear();
            // Kinds from the first kind's sensor, or whose sensor name equals the R.string.swqxz
            // text, start checked. Example: kinds of sensors A, A, B give checked, checked,
            // unchecked unless B matches that text.
            String sensorName = historyData.getData().getKindList().size() > 0 ? historyData.getData().getKindList().get(0).getSensorName() : "";
            for (GetHistoryData.DataBean.KindListBean data : historyData.getData().getKindList()) {
                PopBean pop = new PopBean();
                pop.setName(data.getKindName());
                pop.setChecked(false);
                if (data.getSensorName().equals(getString(R.string.swqxz)) | data.getSensorName().equals(sensorName)) {
                    pop.setChecked(true);
                } else {
                    pop.setChecked(false);
                }
                pop.setSensorName(data.getSensorName());
                pop.setArea(data.getArea());
                pop.setKinId(data.getKinId());
                pop.setSerial(data.getSerial());
                pop.setTypeName(data.getKindName());
                pop.setTypeUnity(data.getKindUnit());
                checkedPops.add(pop);
                allPops.add(pop);
            }
        }
        DebugLog.log("bug调试:" + JsonUtil.toJson(allPops));
        List<GetHistoryData.DataBean.LineListBean> lineList = historyData.getData().getLineList();
        for (int i = 0; i < lineList.size(); i++) {

            List<GetHistoryData.DataBean.LineListBean.PointListBean> pointList = lineList.get(i).getPointList();
            List<Entry>                                              chartPoint = new ArrayList<>();
            String lineName = "";
            // Adds the unit in brackets when present: type name "T" with unit "%" gives "T(%)".
            if (!lineList.get(i).getTypeUnity().equals("")) {
                lineName = lineList.get(i).getTypeName() + "(" + lineList.get(i).getTypeUnity() + ")";
            } else {
                lineName = lineList.get(i).getTypeName();
            }
            // String keys matching the status message: ip is address + sensor type + reading type,
            // vIp is address + sensor type. Example: address 3, sensor type 12, type 1 give ip
            // "3121" and vIp "312".
            String ip  = lineList.get(i).getAddr() + lineList.get(i).getSensorType() + lineList.get(i).getType();
            String vIp = lineList.get(i).getAddr() + lineList.get(i).getSensorType();
            // The first point is taken as the current value, which after updateSensorData is the
            // newest merged reading; a line with no points gets -100.
            if (allPops.size() > 0) {
                allPops.get(i).setIp(ip);
                allPops.get(i).setvIp(vIp);
                if (pointList.size() > 0) {
                    allPops.get(i).setValue(pointList.get(0).getValue());
                } else {
                    allPops.get(i).setValue(-100);
                }
            }

            // Only the first line supplies time labels, so label j names x=j for every line.
            for (int j = 0; j < pointList.size(); j++) {
                if (i == 0) {
                    String time = DateUtils.formatParsedDate(pointList.get(j).getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
                    timeLabels.add(time);
                }
                Entry entry = new Entry(j, pointList.get(j).getValue());
                chartPoint.add(entry);
            }

            // Lines whose name contains the R.string.fx text get their pop values but no chart
            // data set.
            if (lineName.contains(getString(R.string.fx))) {
                continue;
            }
            LineDataSet entrys = new LineDataSet(chartPoint, lineName);
            entrys.setDrawIcons(false);
            styleLineDataSet(entrys, LineDataSet.Mode.CUBIC_BEZIER, lineList.get(i).getColor());
            // checkedLines gets the same lines in the same order as the data sets added, so index
            // i in applyStatusToLines addresses data set i.
            if (chartData != null && checkedPops.get(i).isChecked()) {
                checkedLines.add(lineList.get(i));
                chartData.addDataSet(entrys);
            }
        }
        updateSensorPops();
        // Animates only when the first data set has more than 10 points.
        if (chartData.getDataSetCount() > 0 && chartData.getDataSetByIndex(0).getEntryCount() > 10) {
            lineChart.animateX(1500, EaseType.EASE_OUT);
        }
        setupMarker(lineChart, timeLabels);
        chartData.notifyDataChanged();
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
        // needRefresh is true only when updateSensorData called this method; the layout is then
        // kept and the flag reset.
        if (!needRefresh) {
            updateVisibilityByMode();
        } else {
            needRefresh = false;
        }
    }

    /**
     * Gives each data-source copy a new list of the pops whose sensor name equals its own; a pop
     * matching no copy belongs to no group. Then rebuilds the name and key lists read by
     * NowHomeAdapter and notifies it.
     */
    public final void updateSensorPops() {
        for (int i = 0; i < dataSourceCopies.size(); i++) {
            String             sourceName = dataSourceCopies.get(i).getSensorName();
            List<PopBean> pops       = new ArrayList<>();
            for (int j = 0; j < allPops.size(); j++) {
                if (allPops.get(j).getSensorName().equals(sourceName)) {
                    pops.add(allPops.get(j));
                }
            }
            dataSourceCopies.get(i).setPopBeanList(pops);
        }
        workingNames.clear();
        workingKeys.clear();
        sourceKeys.clear();
        soilNameKeys.clear();
        for (int i = 0; i < dataSourceCopies.size(); i++) {
            // isClass0 is true when classId differs from 0 and isClass3 when it differs from 3, so
            // classId 3 lands in neither list and classId 0 only in the soil lists.
            boolean isClass0 = dataSourceCopies.get(i).getClassId() != 0 ? true : false;
            boolean isClass3 = dataSourceCopies.get(i).getClassId() != 3 ? true : false;
            if (isClass0 & isClass3) {
                workingNames.add(dataSourceCopies.get(i).getSensorName());
                workingKeys.add(dataSourceCopies.get(i).getSensorName() + dataSourceCopies.get(i).getSensorId());
            }
            boolean isClass0SoilSensor = dataSourceCopies.get(i).getClassId() == 0;
            if (isClass0SoilSensor) {
                soilNameKeys.add(dataSourceCopies.get(i).getSensorName());
                sourceKeys.add(dataSourceCopies.get(i).getSensorName() + dataSourceCopies.get(i).getSensorId());
            }
        }
        DebugLog.log("数据排查:" + JsonUtil.toJson(dataSourceCopies));
        nowHomeAdapter.notifyDataSetChanged();
    }


    /**
     * An empty colour string becomes "#000000"; Color.parseColor throws IllegalArgumentException
     * for text it cannot parse. Points and value labels are hidden, so only the line is drawn, and
     * a null mode falls back to cubic Bézier.
     */
    public final void styleLineDataSet(LineDataSet dataSet, LineDataSet.Mode mode, String colorHex) {
        if (colorHex.equals("")) {
            colorHex = "#000000";
        }
        int color = Color.parseColor(colorHex);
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

    /**
     * Drag and zoom work on the x axis only, with drag deceleration enabled.
     */
    public void configureChart(LineChart chart) {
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
     * Granularity 1 keeps labels on whole x values. The formatter maps x to timeLabels by
     * truncating it: with 5 labels, x 3.0 shows timeLabels[3] while x 7.0 falls back to "7.0".
     */
    public void setupXAxis(LineChart chart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index < timeLabels.size() && index >= 0) {
                    return timeLabels.get(index);
                }
                return value + "";
            }
        });
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0F);
        rightAxis.setEnabled(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
    }

    public final void styleLegend(Legend legend){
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
     * Appends value to data set i at the next x position. For example, a set with 12 points at x
     * 0..11 gets the new point at x 12; an empty set gets x 0. index is the count before the
     * append; the call guarded by index > 10 uses that count, the scroll uses the new x.
     */
    public void addChartEntry(LineData chartData, LineChart lineChart, float value, int i) {
        // Looked up by position, so i must be a valid data set index; applyStatusToLines passes
        // the checkedLines index.
        ILineDataSet set = chartData.getDataSetByIndex(i);
        set.setDrawIcons(false);
        int index = set.getEntryCount();
        Entry entry;
        if (index > 0) {
            Entry lastEntry = set.getEntryForIndex(index - 1);
            entry = new Entry(lastEntry.getX() + 1, value);
        } else {
            entry = new Entry(index, value);
        }
        chartData.addEntry(entry, i);
        if (index > 10) {
            set.removeFirst();
        }
        chartData.notifyDataChanged();
        lineChart.notifyDataSetChanged();
        lineChart.moveViewToAnimated(entry.getX() - 4, value, YAxis.AxisDependency.LEFT, 1000);
        lineChart.invalidate();
    }

    /**
     * Builds a new marker on each call; it is given timeLabels by reference, the same list later
     * cleared and refilled.
     */
    public final void setupMarker(LineChart lineChart, List<String> ipList) {
        if (lineChart != null) {
            MarkerView mv = new BaseSensorMarkerView(getActivity(), lineChart, ipList);
            mv.setChartView(lineChart);
            lineChart.setMarker(mv);
        }
    }

    /**
     * Installs a SensorMarkerView in place of the label-based marker and redraws.
     */
    public void setSensorMarker(LineChart lineChart) {
        MarkerView markerView = new SensorMarkerView(getContext(), lineChart);
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);
        lineChart.invalidate();
    }

    /**
     * Adds one time label per push whenever any line is checked, then appends to data set i every
     * DV reading whose address, type and T key equals line i's ip. A line whose type name equals
     * the R.string.dl text also receives the sensor's VOL converted by VoltageUtil.toPercent when
     * AD+TP equals its vIp. One push can add zero, one or several points to a set.
     */
    public final void applyStatusToLines(List<FISmartState.DataBean.SensorBean> sensorList) {
        if (sensorList == null) {
            return;
        }
        if (checkedLines.size() > 0) {
            String time = DateUtils.formatNow("dd HH:mm");
            timeLabels.add(time);
            for (int i = 0; i < checkedLines.size(); i++) {
                String ip  = checkedLines.get(i).getAddr() + checkedLines.get(i).getSensorType() + checkedLines.get(i).getType();
                String vIp = checkedLines.get(i).getAddr() + checkedLines.get(i).getSensorType();
                String typeName = checkedLines.get(i).getTypeName();
                for (FISmartState.DataBean.SensorBean dv : sensorList) {
                    // Example: AD 3 and TP 12 give "312", and a DV with T 1 then gives "3121",
                    // matching the line key built in applyHistoryData.
                    String mkr     = "" + dv.getAD() + dv.getTP();
                    // VOL is parsed for every sensor, used or not; Float.parseFloat throws
                    // NumberFormatException on non-numeric text, and onEventBusMessage catches
                    // only JSONException.
                    float  voltage = VoltageUtil.toPercent(Float.parseFloat(dv.getVOL()));
                    for (FISmartState.DataBean.SensorBean.DVBean d : dv.getDV()) {
                        if (ip.equals(mkr + d.getT())) {
                            float value = Float.parseFloat(d.getV());
                            addChartEntry(chartData, lineChart, value, i);
                        }
                    }
                    if (mkr.equals(vIp) && typeName.equals(getString(R.string.dl))) {
                        addChartEntry(chartData, lineChart, voltage, i);
                    }
                }
            }
        }
    }

    /**
     * Same key matching as applyStatusToLines, but each match overwrites the PopBean's value and
     * sets the copy's onLine to 1 or 0 from isOL. Only the adapter for the current view is
     * notified: nowHomeAdapter in view 1, sensorAdapter in view 2.
     */
    public final void applyStatusToPops(List<FISmartState.DataBean.SensorBean> sensorList) {
        if (sensorList == null) {
            DebugLog.log("sensorListBeanList数据源为空");
            return;
        }
        for (int i = 0; i < dataSourceCopies.size(); i++) {
            List<PopBean> pops = dataSourceCopies.get(i).getPopBeanList();
            if (pops == null) {
                // Returns from the whole method at the first copy without pops, so later copies
                // and the notify are skipped.
                return;
            }
            for (int j = 0; j < pops.size(); j++) {
                String ip  = pops.get(j).getIp();
                String vIp = pops.get(j).getvIp();
                String typeName = pops.get(j).getTypeName();
                for (FISmartState.DataBean.SensorBean dv : sensorList) {
                    String mkr     = "" + dv.getAD() + dv.getTP();
                    float  voltage = VoltageUtil.toPercent(Float.parseFloat(dv.getVOL()));
                    for (FISmartState.DataBean.SensorBean.DVBean d : dv.getDV()) {
                        if (ip.equals(mkr + d.getT())) {
                            float value = Float.parseFloat(d.getV());
                            pops.get(j).setValue(value);
                        }
                    }
                    if (mkr.equals(vIp) && typeName.equals(getString(R.string.dl))) {
                        pops.get(j).setValue(voltage);
                        DebugLog.log("电量:" + voltage);
                    }
                    if (mkr.equals(vIp)) {
                        if (dv.isOL()) {
                            dataSourceCopies.get(i).setOnLine(1);
                        } else {
                            dataSourceCopies.get(i).setOnLine(0);
                        }
                    }
                }
            }
            dataSourceCopies.get(i).setPopBeanList(pops);
        }
        if (viewType == VIEW_GROUP_OR_FOCUS) {
            nowHomeAdapter.notifyDataSetChanged();
        }
        if (viewType == VIEW_SENSOR) {
            sensorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Matches each soil sensor's address + sensorTypeId to a status sensor's AD + TP, then gives
     * every item whose getTypeId equals a DV's T that DV's value, passed through
     * NumberFormatter.format and parsed back to double. The items are matched by getTypeId while
     * SoilAdapter and updateEcTip choose display by getType. Afterwards soilDataList is refilled
     * from the sensor at soilIndex and the tip row refreshed.
     */
    public final void applySoilStatus(List<FISmartState.DataBean.SensorBean> sensorList) {
        if (sensorList == null) {
            return;
        }
        for (int i = 0; i < soilSensors.size(); i++) {
            String             ip       = soilSensors.get(i).getAddr() + soilSensors.get(i).getSensorTypeId();
            for (int j = 0; j < sensorList.size(); j++) {
                String dataBeanIp = "" + sensorList.get(j).getAD() + sensorList.get(j).getTP();
                if (ip.equals(dataBeanIp)) {
                    List<FISmartState.DataBean.SensorBean.DVBean> dvBeanList = sensorList.get(j).getDV();
                    for (int k = 0; k < soilSensors.get(i).getDataList().size(); k++) {
                        List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX> dataItemBeanXList = soilSensors.get(i).getDataList().get(k).getDataItem();
                        for (int m = 0; m < dataItemBeanXList.size(); m++) {
                            int typeId = dataItemBeanXList.get(m).getTypeId();
                            for (int n = 0; n < dvBeanList.size(); n++) {
                                if (typeId == dvBeanList.get(n).getT()) {
                                    double value = Double.parseDouble(NumberFormatter.format(Float.parseFloat(dvBeanList.get(n).getV())));
                                    soilSensors.get(i).getDataList().get(k).getDataItem().get(m).setDataValue(value);
                                }
                            }
                        }
                    }
                }
            }
        }
        soilDataList.clear();
        // With no soil sensors the list stays empty and the adapter shows nothing.
        if (soilSensors.size() > 0 && soilSensors.get(soilIndex).getDataList().size() > 0) {
            soilDataList.addAll(soilSensors.get(soilIndex).getDataList());
        }
        soilAdapter.notifyDataSetChanged();
        updateEcTip();
    }

    /**
     * First applies historyMode: header text, search bar, EventBus registration (on for realtime
     * and all, off for single point) and a notify; then hides every pane and shows the one for
     * viewType. View 1 shows the history list in single-point mode, or the current-value list and
     * soil scroll in realtime mode, where it also starts loadSoilSensorData.
     */
    public final void updateVisibilityByMode() {
        linSoilParent.setVisibility(View.GONE);
        if (historyMode == HISTORY_REALTIME) {
            tvHistory.setText(R.string.sssj);
            linSearch.setVisibility(View.GONE);
            registerEventBus(true);
            nowHomeAdapter.notifyDataSetChanged();
        } else if (historyMode == HISTORY_SINGLE_POINT) {
            tvHistory.setText(R.string.lssj);
            linSearch.setVisibility(View.VISIBLE);
            registerEventBus(false);
            homeAdapter.notifyDataSetChanged();
        } else if (historyMode == HISTORY_ALL) {
            tvHistory.setText(R.string.cgqzt);
            linSearch.setVisibility(View.GONE);
            registerEventBus(true);
            sensorAdapter.notifyDataSetChanged();
        }
        linSensor.setVisibility(View.INVISIBLE);
        linChart.setVisibility(View.GONE);
        linList.setVisibility(View.GONE);
        linListNow.setVisibility(View.GONE);
        linSoilParent.setVisibility(View.GONE);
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
            if (historyMode == 1) {
                linSensor.setVisibility(View.VISIBLE);
                linList.setVisibility(View.VISIBLE);
                linListNow.setVisibility(View.GONE);
                linSoilParent.setVisibility(View.GONE);
                scroll.setVisibility(View.GONE);
            }
            if (historyMode == 0) {
                linList.setVisibility(View.GONE);
                linListNow.setVisibility(View.VISIBLE);
                scroll.setVisibility(View.VISIBLE);
                // Each realtime layout refresh reloads soil data, and the reply merges readings
                // into the history lines through updateSensorData.
                loadSoilSensorData();
            }
        } else if (viewType == VIEW_SENSOR) {
            ivChart.setVisibility(View.GONE);
            linChart.setVisibility(View.GONE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registration gates onEventBusMessage, so in single-point history mode status pushes are not
     * received.
     */
    public final void registerEventBus(boolean isRegister) {
        if (isRegister) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Realtime mode sends today's 00:00 (endTime) as both start and end; other modes send the two
     * label texts. A successful reply replaces historyData and calls applyHistoryData(false),
     * which rebuilds the pops and so resets the checked kinds.
     */
    public final void queryHistoryData() {
        String startText = historyMode == 0 ? endTime : tvStartTime.getText().toString().trim();
        String endText = tvEndTime.getText().toString().trim();
        if (historyMode == 0) {
            endText = startText;
        }
        GetRequest<GetHistoryData> getRequest = OkGo
                .<GetHistoryData>get(MyApplication.appHelper.historyDataAllUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId, new boolean[0])
                .params("deviceId", MyApplication.deviceId, new boolean[0])
                .params("sensorId", sensorId, new boolean[0])
                .params("startTime", startText, new boolean[0])
                .params("endTime", endText, new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0]);
        getRequest.execute(new DialogJsonCallback<GetHistoryData>(getContext()) {
            @Override
            public void onSuccess(Response<GetHistoryData> response) {
                DebugLog.log("GetHistoryDataAll_ZYGG");
                historyData = response.body();
                if (historyData.isSuccess()) {
                    applyHistoryData(false);
                }
            }
        });
    }

    public final void loadSensorList() {
        GetRequest<GetSensorList> getRequest = OkGo
                .<GetSensorList>get(MyApplication.appHelper.sensorListUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId, new boolean[0])
                .params("devId", MyApplication.deviceId, new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0]);

        getRequest.execute(new PlainJsonCallback<GetSensorList>(getContext()) {
            @Override
            public void onSuccess(Response<GetSensorList> response) {
                DebugLog.log("GetSensorList");
                GetSensorList sensorListBean = response.body();
                // A null body or data list leaves the previous sensors in place.
                if (sensorListBean == null || sensorListBean.getData() == null) {
                    return;
                }
                sensorList.clear();
                sensorNames.clear();
                sensorList.addAll(sensorListBean.getData());
                for (GetSensorList.DataBean d : sensorList) {
                    // Converted in place on the newly received objects, so each reply is converted
                    // once.
                    d.setVoltage(VoltageUtil.toPercent(d.getVoltage()));
                }
                sensorAdapter.notifyDataSetChanged();
                for (GetSensorList.DataBean pls : sensorList) {
                    sensorNames.add(pls.getName());
                }
                // With sensors, the content shows and the picker row is kept INVISIBLE, holding
                // its space until updateVisibilityByMode shows it; with none, the empty panel
                // replaces the content.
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

    public final void loadSoilSensorData() {
        GetRequest<GetSensorDataList> getRequest = OkGo
                .<GetSensorDataList>get(MyApplication.appHelper.sensorDataListUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId, new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0]);
        getRequest.execute(new PlainJsonCallback<GetSensorDataList>(getContext()) {
            @Override
            public void onSuccess(Response<GetSensorDataList> response) {
                // Soil names are always rebuilt; soilDataList and soilSensors are replaced only
                // when the reply has at least one soil sensor, and both then hold the same layer
                // objects, so later value updates show in the cards.
                sensorDataList = response.body();
                soilNames.clear();
                if (sensorDataList.getData() != null && sensorDataList.getData().getSoilSensor() != null) {
                    for (int a = 0; a < sensorDataList.getData().getSoilSensor().size(); a++) {
                        soilNames.add(sensorDataList.getData().getSoilSensor().get(a).getName());
                    }
                }
                if (soilNames.size() > 0) {
                    ivDb.setVisibility(View.VISIBLE);
                    cvDb.setVisibility(View.VISIBLE);
                    // soilIndex is reused from before the reload and is read as a position in the
                    // new list.
                    tvSoil.setText(soilNames.get(soilIndex));
                    linSoilParent.setVisibility(View.VISIBLE);
                } else {
                    ivDb.setVisibility(View.GONE);
                    cvDb.setVisibility(View.GONE);
                    linSoilParent.setVisibility(View.GONE);
                }
                if (sensorDataList.getData() != null && sensorDataList.getData().getSoilSensor() != null && sensorDataList.getData().getSoilSensor().size() > 0) {
                    soilDataList.clear();
                    soilSensors.clear();
                    soilDataList.addAll(sensorDataList.getData().getSoilSensor().get(soilIndex).getDataList());
                    soilSensors.addAll(sensorDataList.getData().getSoilSensor());
                    soilAdapter.notifyDataSetChanged();
                }
                // Runs for every reply, so each soil load also merges outdoor and other readings
                // into the history chart.
                updateSensorData(sensorDataList);
            }
        });
    }


    /**
     * Starts in view 1 with realtime mode, so the first layout is the current-value list.
     */
    public int                    viewType          = 1;
    public int                    lastViewType      = 1;
    public int                    historyMode       = 0;
    /**
     * 0 unless a sensor is picked; queryHistoryData always sends it.
     */
    public int                    sensorId          = 0;
    public int                    sensorIndex       = 0;
    public List<String>           sensorNames       = new ArrayList<>();
    public List<GetSensorList.DataBean> sensorList    = new ArrayList<>();
    public List<GetDataSourceType.DataBean> dataSources = new ArrayList<>();
    public List<GetDataSourceType.DataBean> dataSourceCopies = new ArrayList<>();
    public GetHistoryData      historyData;
    public SensorGroupAdapter  sensorAdapter;

    /**
     * Set while the history-mode picker or unit popup is open; status pushes are ignored
     * meanwhile.
     */
    public boolean suspended = false;

    /**
     * One collapsed row per history line; tapping the row toggles a nested list of that line's
     * points. Holders are marked non-recyclable, so every bind builds a fresh nested adapter, and
     * the value text is filled but kept hidden.
     */
    public class HomeAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean> {

        public HomeAdapter(Context mContext, List<GetHistoryData.DataBean.LineListBean> mDatas) {
            super(mContext, mDatas);
        }


        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetHistoryData.DataBean.LineListBean> datas) {
            holder.setIsRecyclable(false);
            GetHistoryData.DataBean.LineListBean listBean = datas.get(position);
            LinearLayout linearLayout = holder.getView(R.id.lin_parent);
            TextView     tvValue      = holder.getView(R.id.tv_value);
            ImageView    ivRight      = holder.getView(R.id.iv_right);
            String typeName   = listBean.getTypeName();
            holder.setText(R.id.tv_name, typeName);
            String name = listBean.getTypeName();
            showValue(holder.getView(R.id.tv_value), name, listBean.getValue(), listBean.getTypeUnity());
            RecyclerView recyclerViewChild = holder.getView(R.id.recyclerView_child);
            tvValue.setVisibility(View.GONE);
            recyclerViewChild.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerViewChild.getVisibility() == View.VISIBLE) {
                        recyclerViewChild.setVisibility(View.GONE);
                    } else {
                        recyclerViewChild.setVisibility(View.VISIBLE);
                    }
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            ChildAdapter        childAdapter  = new ChildAdapter(getContext(),
                    datas.get(position).getPointList(), listBean.getTypeName(), listBean.getTypeUnity());
            recyclerViewChild.setLayoutManager(layoutManager);
            recyclerViewChild.setAdapter(childAdapter);
        }
    }

    /**
     * Values whose type name contains the R.string.fx text are shown as a compass direction; those
     * containing the R.string.yx text show R.string.w for 0 and R.string.yy otherwise; all others
     * get one decimal plus the unit, e.g. 23.46 with "%" gives "23.5%".
     */
    public final void showValue(TextView tvValue, String typeName, float value, String unit) {
        if (typeName.contains(getString(R.string.fx))) {
            tvValue.setText(CompassDirections.getInstance(getContext()).getDirectionName(value));
        } else if (typeName.contains(getString(R.string.yx))) {
            if (value == 0) {
                tvValue.setText(R.string.w);
            } else {
                tvValue.setText(R.string.yy);
            }
        } else {
            tvValue.setText(valueFormat.format(value) + unit);
        }
    }

    /**
     * One row per point of a line. The formatted value is written into the view with id tv_time
     * and the point's time, reformatted from "yyyy-MM-dd HH:mm:ss" to "dd HH:mm", into tv_value.
     */
    public class ChildAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean.PointListBean> {
        public String typeName = "";
        public String unit = "";

        public ChildAdapter(Context mContext, List<GetHistoryData.DataBean.LineListBean.PointListBean> mDatas, String typeName, String unit) {
            super(mContext, mDatas);
            this.typeName = typeName;
            this.unit = unit;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_child_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetHistoryData.DataBean.LineListBean.PointListBean> datas) {
            holder.setIsRecyclable(false);
            GetHistoryData.DataBean.LineListBean.PointListBean listBean = datas.get(position);
            showValue(holder.getView(R.id.tv_time), typeName, listBean.getValue(), unit);
            String time = DateUtils.formatParsedDate(listBean.getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
            holder.setText(R.id.tv_value, time);
        }
    }

    /**
     * One fractional digit; DecimalFormat rounds half-even.
     */
    public DecimalFormat valueFormat = new DecimalFormat("0.0");
    /**
     * Set by updateSensorData so that applyHistoryData keeps the current layout.
     */
    public boolean needRefresh = false;
    /**
     * Position in workingNames and workingKeys chosen in the current-value list; it selects which
     * working source row stays visible.
     */
    public int     nowIndex    = 0;

    /**
     * One row per data-source copy, most of them hidden: for classes other than 0 and 3 only
     * copies whose key equals workingKeys[nowIndex] stay visible, classId 3 is always hidden, and
     * for classId 0 only the copy whose key equals sourceKeys[sensorAdapterIndex] shows, with a
     * title and its first three pops in fixed slots.
     */
    public class NowHomeAdapter extends BaseAdapter<GetDataSourceType.DataBean> {

        public NowHomeAdapter(Context mContext, List<GetDataSourceType.DataBean> mDatas) {
            super(mContext, mDatas);
        }


        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDataSourceType.DataBean> datas) {
            holder.setIsRecyclable(false);
            GetDataSourceType.DataBean listBean = datas.get(position);
            List<PopBean>   pops          = listBean.getPopBeanList();
            RecyclerView    recyclerView  = holder.getView(R.id.recyclerView);
            LinearLayout    linearLayout  = holder.getView(R.id.lin_choseType);
            LinearLayout    linearTitle   = holder.getView(R.id.lin_title);
            LinearLayout    linearParent  = holder.getView(R.id.lin_parent);
            TextView        tvNum         = holder.getView(R.id.tv_chose);
            TextView        tvSensorName  = holder.getView(R.id.tv_area);
            TextView        tv11          = holder.getView(R.id.tv1_1);
            TextView        tv12          = holder.getView(R.id.tv1_2);
            TextView        tv21          = holder.getView(R.id.tv2_1);
            TextView        tv22          = holder.getView(R.id.tv2_2);
            TextView        tv31          = holder.getView(R.id.tv3_1);
            TextView        tv32          = holder.getView(R.id.tv3_2);
            tvSensorName.setText(R.string.qt);
            linearParent.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            linearTitle.setVisibility(View.GONE);

            boolean isClassId0     = listBean.getClassId() != 0 ? true : false;
            boolean isClassId3     = listBean.getClassId() != 3 ? true : false;
            if (isClassId0 & isClassId3) {
                // With no working names nothing is filtered and every working row stays visible.
                if (workingNames.size() > 0) {
                    String mkr = workingKeys.get(nowIndex);
                    tvNum.setText(listBean.getSensorName());
                    if (!mkr.equals(listBean.getSensorName() + listBean.getSensorId())) {
                        linearParent.setVisibility(View.GONE);
                    }
                }
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePickerPopup.create(getContext(), workingNames)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int index) {
                                        nowIndex = index;
                                        nowHomeAdapter.notifyDataSetChanged();
                                    }
                                }).showSelected(nowIndex);
                    }
                });
            }
            if (listBean.getClassId() == 3) {
                linearParent.setVisibility(View.GONE);
            }
            if (listBean.getClassId() == 0 && soilNameKeys.size() > 0) {
                // soilNameKeys and sourceKeys are built together in updateSensorPops, so one index
                // addresses both.
                String mkr = soilNameKeys.get(sensorAdapterIndex);
                // The selector row is offered only when there is more than one soil source.
                if (soilNameKeys.size() > 1) {
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                }
                tvNum.setText(mkr);
                if (!sourceKeys.get(sensorAdapterIndex).equals(listBean.getSensorName() + listBean.getSensorId())) {
                    linearParent.setVisibility(View.GONE);
                } else {
                    linearParent.setVisibility(View.VISIBLE);
                }
                tvSensorName.setText(listBean.getSensorName());
                linearTitle.setVisibility(View.VISIBLE);
                // The first three pops fill the header slots; NowChildAdapter hides the same three
                // rows for classId 0 so they are not shown twice.
                if (pops != null && pops.size() >= 1) {
                    PopBean firstPop = pops.get(0);
                    tv11.setText(firstPop.getValue() + firstPop.getTypeUnity());
                    tv12.setText(firstPop.getTypeName());
                }
                if (pops != null && pops.size() >= 2) {
                    PopBean secondPop = pops.get(1);
                    tv21.setText(secondPop.getValue() + secondPop.getTypeUnity());
                    tv22.setText(secondPop.getTypeName());
                }
                if (pops != null && pops.size() >= 3) {
                    PopBean thirdPop = pops.get(2);
                    tv31.setText(thirdPop.getValue() + thirdPop.getTypeUnity());
                    tv32.setText(thirdPop.getTypeName());
                }
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePickerPopup.create(getContext(), soilNameKeys)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                    @Override
                                    public void onSelect(int index) {
                                        sensorAdapterIndex = index;
                                        nowHomeAdapter.notifyDataSetChanged();
                                    }
                                }).showSelected(sensorAdapterIndex);
                    }
                });
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // The source's classId is passed as the child's layoutMode.
            NowChildAdapter   childAdapter  = new NowChildAdapter(getContext(), pops, listBean.getClassId());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(childAdapter);
        }
    }

    /**
     * Position in soilNameKeys and sourceKeys chosen in the current-value list; it selects which
     * soil source row stays visible.
     */
    public int sensorAdapterIndex = 0;
    /**
     * layoutMode is the parent source's classId; 0 hides the first three rows because the parent's
     * header already shows them. A type name equal to the R.string.dl text is shown as a truncated
     * whole percent, e.g. 87.9 gives "87%"; other values go through showValue.
     */
    public class NowChildAdapter extends BaseAdapter<PopBean> {
        public int layoutMode = 0;

        public NowChildAdapter(Context mContext, List<PopBean> mDatas, int layoutMode) {
            super(mContext, mDatas);
            this.layoutMode = layoutMode;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PopBean> datas) {
            holder.setIsRecyclable(false);
            PopBean      listBean     = datas.get(position);
            LinearLayout linear       = holder.getView(R.id.lin_parent);
            if (layoutMode == 0) {
                holder.setText(R.id.tv_name, listBean.getTypeName());
                if (position < 3) {
                    linear.setVisibility(View.GONE);
                }
            } else {
                holder.setText(R.id.tv_name, listBean.getTypeName() + listBean.getSerial());
                holder.setText(R.id.tv_name, listBean.getTypeName());
            }
            String typeName = listBean.getTypeName();
            float  value    = listBean.getValue();
            if(typeName.equals(getString(R.string.dl))){
                int value1 = (int) listBean.getValue();
                holder.setText(R.id.tv_value, value1 + "%");
            }else{
                TextView tv = holder.getView(R.id.tv_value);
                showValue(tv, typeName, value, listBean.getTypeUnity());
            }
        }
    }

    /**
     * One card per data-source copy: an online or offline icon from onLine (0 is offline, any
     * other value online), the name, and its pops in a three-column grid.
     */
    public class SensorGroupAdapter extends BaseAdapter<GetDataSourceType.DataBean> {
        public SensorGroupAdapter(Context mContext, List<GetDataSourceType.DataBean> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_zygg;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDataSourceType.DataBean> datas) {
            RecyclerView recyclerView  = holder.getView(R.id.sensorChildRV);
            ImageView    ivOnLineState = holder.getView(R.id.iv_line);
            GetDataSourceType.DataBean bean = datas.get(position);
            int onLine = bean.getOnLine();
            if (onLine == 0) {
                ivOnLineState.setImageResource(R.mipmap.ic_offline);
            } else {
                ivOnLineState.setImageResource(R.mipmap.ic_online);
            }
            holder.setText(R.id.tv_name, bean.getSensorName());
            List<PopBean> pop = bean.getPopBeanList();
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            PopChildAdapter   childAdapter  = new PopChildAdapter(getContext(), pop);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(childAdapter);
        }
    }

    // Merges the latest outdoor and other sensor readings into the history lines as newest points.
    public final void updateSensorData(GetSensorDataList data) {
        // Both the history reply and the soil reply must have arrived before readings are merged.
        if (historyData == null || data.getData() == null) {
            return;
        }
        Timber.e("历史数据1" + JsonUtil.toJson(historyData.getData().getLineList()));
        // Returns early while historyData is still null, before the first history reply has
        // arrived.
        if (data.getData().getOutSensor() != null && data.getData().getOutSensor().size() > 0) {
            // A line matches when its sensorId and type, joined as text, equal the item's sensorId
            // and typeId joined the same way: sensor 5 and type 2 give "52". The new point is
            // inserted at index 0 and also becomes the line's value.
            for (GetSensorDataList.DataBean.OutSensorBean outSensor : data.getData().getOutSensor()) {
                String sensorKey = "" + outSensor.getSensorId();
                for (GetSensorDataList.DataBean.OutSensorBean.DataItemBean item : outSensor.getDataItem()) {
                    String typeKey = "" + item.getTypeId();
                    String key = sensorKey + typeKey;
                    for (GetHistoryData.DataBean.LineListBean line : historyData.getData().getLineList()) {
                        if (("" + line.getSensorId() + line.getType()).equals(key)) {
                            line.setValue((float) item.getDataValue());
                            List<GetHistoryData.DataBean.LineListBean.PointListBean> pointList = line.getPointList();
                            GetHistoryData.DataBean.LineListBean.PointListBean point = new GetHistoryData.DataBean.LineListBean.PointListBean();
                            point.setTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                            point.setTypeUnity(item.getUnit());
                            point.setValue((float) item.getDataValue());
                            pointList.add(0, point);
                        }
                    }
                }
            }
        }
        // Same merge as above for the other-sensor readings.
        if (data.getData().getOtherSensor() != null && data.getData().getOtherSensor().size() > 0) {
            for (GetSensorDataList.DataBean.OtherSensorBean otherSensor : data.getData().getOtherSensor()) {
                String sensorKey = "" + otherSensor.getSensorId();
                for (GetSensorDataList.DataBean.OtherSensorBean.DataItemBeanXX item : otherSensor.getDataItem()) {
                    String typeKey = "" + item.getTypeId();
                    String key = sensorKey + typeKey;
                    for (GetHistoryData.DataBean.LineListBean line : historyData.getData().getLineList()) {
                        if (("" + line.getSensorId() + line.getType()).equals(key)) {
                            line.setValue((float) item.getDataValue());
                            List<GetHistoryData.DataBean.LineListBean.PointListBean> pointList = line.getPointList();
                            GetHistoryData.DataBean.LineListBean.PointListBean point = new GetHistoryData.DataBean.LineListBean.PointListBean();
                            point.setTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
                            point.setTypeUnity(item.getUnit());
                            point.setValue((float) item.getDataValue());
                            pointList.add(0, point);
                        }
                    }
                }
            }
        }
        Timber.e("历史数据2" + JsonUtil.toJson(historyData.getData().getLineList()));
        // refresh=true keeps the user's checked kinds, and needRefresh keeps the current layout
        // while the chart and pop values are rebuilt.
        needRefresh = true;
        applyHistoryData(true);
    }

    public int viewIndex = 0;

    /**
     * Same order as chartData's data sets; applyStatusToLines relies on that to pick the data set
     * for each line.
     */
    public List<GetHistoryData.DataBean.LineListBean> checkedLines = new ArrayList<>();
    /**
     * Backing list of homeAdapter, refilled by applyHistoryData.
     */
    public List<GetHistoryData.DataBean.LineListBean> lineItems  = new ArrayList<>();

    /**
     * Shows "name:value" in each grid cell using the same direction and R.string.yx rules as
     * showValue, but other values are shown unrounded with their unit, e.g. 23.456 with "%" gives
     * "23.456%".
     */
    public class PopChildAdapter extends BaseAdapter<PopBean> {
        public PopChildAdapter(Context mContext, List<PopBean> mDatas) {
            super(mContext, mDatas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PopBean> datas) {
            PopBean bean = datas.get(position);
            String typeText = "";
            if (bean.getTypeName().contains(getString(R.string.fx))) {
                typeText = CompassDirections.getInstance(getContext()).getDirectionName(bean.getValue());
            } else if (bean.getTypeName().contains(getString(R.string.yx))) {
                if (bean.getValue() == 0) {
                    typeText = getString(R.string.w);
                } else {
                    typeText = getString(R.string.yy);
                }
            } else {
                typeText = bean.getValue() + bean.getTypeUnity();
            }
            holder.setText(R.id.tvA, bean.getTypeName() + ":" + typeText);

        }
    }

    /**
     * One row per soil layer, titled with the layer name or the R.string.wz text. Type 0 fills the
     * lin_wd slot, type 1 lin_sd and type 2 lin_other; any other type also uses lin_other, with
     * its bar drawable chosen by typeId 999 or 996, so a later item overwrites an earlier one in
     * that slot.
     */
    public class SoilAdapter extends BaseAdapter<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> {
        public Context context;

        public SoilAdapter(Context mContext, List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> mDatas) {
            super(mContext, mDatas);
            this.context = mContext;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_soil;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> datas) {
            holder.setIsRecyclable(false);
            LinearLayout                          lin_parent   = holder.getView(R.id.lin_parent);
            LinearLayout                          lin_wd       = holder.getView(R.id.lin_wd);
            LinearLayout                          lin_sd       = holder.getView(R.id.lin_sd);
            LinearLayout                          lin_other    = holder.getView(R.id.lin_other);
            ViewGroup.LayoutParams                paramsParent = lin_parent.getLayoutParams();
            paramsParent.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            GetSensorDataList.DataBean.SoilSensorBean.DataListBean dataListBean = datas.get(position);
            ProgressBar             pb0L           = holder.getView(R.id.wd_progress);
            ProgressBar             pb1L           = holder.getView(R.id.sd_progress);
            ProgressBar             pb2L           = holder.getView(R.id.other_progress);
            String                  wz             = context.getString(R.string.wz);
            if (dataListBean.getName() != null) {
                wz = dataListBean.getName();
            }
            holder.setText(R.id.tv_distance, wz);
            lin_wd.setVisibility(View.GONE);
            lin_sd.setVisibility(View.GONE);
            lin_other.setVisibility(View.GONE);
            for (int k = 0; k < dataListBean.getDataItem().size(); k++) {
                int typeId =  dataListBean.getDataItem().get(k).getType();
                switch (typeId) {
                    case 0:
                        GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX                 itemBeanXT = dataListBean.getDataItem().get(k);
                        // The bar takes the truncated value and is raised to 1 when not positive:
                        // 35.8 gives 35 and 0.6 gives 1.
                        int itemValue = (int) dataListBean.getDataItem().get(k).getDataValue();
                        double dataValue = dataListBean.getDataItem().get(k).getDataValue();
                        holder.setText(R.id.tv_wd, dataValue + itemBeanXT.getUnit());
                        if (itemValue <= 0) {
                            itemValue = 1;
                        }
                        pb0L.setProgress(itemValue);
                        lin_wd.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX                 itemBeanXT1 = dataListBean.getDataItem().get(k);
                        int itemValue1 = (int) dataListBean.getDataItem().get(k).getDataValue();
                        double dataValue1 = dataListBean.getDataItem().get(k).getDataValue();
                        holder.setText(R.id.tv_sd, dataValue1 + itemBeanXT1.getUnit());
                        if (itemValue1 <= 0) {
                            itemValue1 = 1;
                        }
                        pb1L.setProgress(itemValue1);
                        lin_sd.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX itemBeanXT2 = dataListBean.getDataItem().get(k);
                        int itemValue2 = (int) dataListBean.getDataItem().get(k).getDataValue();
                        double dataValue2 = dataListBean.getDataItem().get(k).getDataValue();
                        holder.setText(R.id.tv_other, dataValue2 + itemBeanXT2.getUnit());
                        if (itemValue2 <= 0) {
                            itemValue2 = 1;
                        }
                        pb2L.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_yellowd));
                        pb2L.setProgress(itemValue2);
                        lin_other.setVisibility(View.VISIBLE);
                        break;
                    default:
                        GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX itemBeanX = dataListBean.getDataItem().get(k);
                        int itemValue3 = (int) dataListBean.getDataItem().get(k).getDataValue();
                        if (itemBeanX.getTypeId() == 999) {
                            if (itemValue3 <= 0) {
                                itemValue3 = 1;
                            }
                            pb2L.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_green));
                        }
                        if (itemBeanX.getTypeId() == 996) {
                            if (itemValue3 <= 0) {
                                itemValue3 = (int) (itemValue3 - itemBeanX.getMinValue()) / (255 - 128) * 100;
                            }
                            pb2L.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_black));
                        }
                        pb2L.setProgress(itemValue3);
                        lin_other.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_other, itemBeanX.getDataValue() + itemBeanX.getUnit());
                        break;
                }
            }
            // Reapplies the parent's params with height WRAP_CONTENT so the row fits the slots
            // left visible.
            lin_parent.setLayoutParams(paramsParent);
        }
    }

    public LinearLayoutManager soilLayoutManager;
    /**
     * Shared with soilAdapter; holds the layers of the soil sensor at soilIndex.
     */
    public List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> soilDataList = new ArrayList<>();
    public LinearLayoutManager chartLayoutManager;
    public HomeAdapter         homeAdapter;
    /**
     * All soil sensors from the last soil reply; applySoilStatus writes live values into their
     * items.
     */
    public List<GetSensorDataList.DataBean.SoilSensorBean>              soilSensors     = new ArrayList<>();
}

/*
 * Drives a device screen that shows sensor data in three tabs (live, history, sensor status) and
 * three views (line chart, list, per-sensor battery list). History, data-source, sensor-list and
 * soil-sensor requests fill shared lists, and applyHistory turns the held history response into
 * chart data sets, list rows and per-source PopBean groups. While the live or status tab is active
 * the fragment is registered on the EventBus, and each status message updates whichever view is
 * showing. The list of chart lines is kept in the same order as the chart's data sets, so live
 * values can be appended by index. onCreateView must run initPickers, initChart and initAdapters
 * before the first resume starts the loads.
 */
package com.dorbevia.device.fragment.sf;

import com.base.ui.view.charting.animation.EaseType;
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ui.view.charting.animation.Easing;

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

import app.compass.CompassDirections;

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import com.base.ui.view.charting.interfaces.datasets.IDataSet;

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
import com.dorbevia.device.bean.controlsf.GetSensorDataList;
import com.dorbevia.device.fragment.base.adapter.SoilAdapter;
import com.dorbevia.device.pop.SFChoseUnitPopup;
import com.dorbevia.device.view.mark.SensorMarkerView;

import event2.ApiResult;

import format.NumberFormatter;

import com.base.ui.view.charting.formatter.ValueFormatter;

import gson.GsonHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import json.JsonUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import debug.DebugLog;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths13;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.OptionPickerPopup;
import picker.SimpleTimePicker;

import app.popup4.DataTypePicker;

import voltage.VoltageUtil;

import app.util2.DateUtils;

public class SFHistoryChartFragment extends BaseQmttFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_chart)
    public ImageView ivChart;
    @BindView(R.id.lin_chat)
    public LinearLayout linChart;
    @BindView(R.id.lin_search)
    public LinearLayout linSearch;
    @BindView(R.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R.id.tv_startTime)
    public TextView tvStartTime;
    @BindView(R.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R.id.tv_endTime)
    public TextView tvEndTime;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.recyclerView_now)
    public RecyclerView recyclerViewNow;
    @BindView(R.id.lin_history)
    public LinearLayout linHistory;
    @BindView(R.id.tv_history)
    public TextView tvHistory;
    @BindView(R.id.scroll)
    public ScrollView scroll;

    @BindView(R.id.lin_sensor)
    public LinearLayout linSensor;
    @BindView(R.id.lin_area)
    public LinearLayout linArea;
    @BindView(R.id.tv_sensorName)
    public TextView tvSensorName;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.recyclerView_sensor)
    public RecyclerView recyclerViewSensor;
    @BindView(R.id.lin_list)
    public LinearLayout linList;
    @BindView(R.id.lin_list_now)
    public LinearLayout linListNow;
    @BindView(R.id.lin_list_sensor)
    public LinearLayout linListSensor;
    @BindView(R.id.tv_soil)
    public TextView tvSoil;
    @BindView(R.id.lin_soil)
    public LinearLayout linSoil;
    @BindView(R.id.recyclerView_soil)
    public RecyclerView recyclerViewSoil;
    @BindView(R.id.iv_db)
    public ImageView ivDb;
    @BindView(R.id.cv_db)
    public CardView cvDb;
    @BindView(R.id.lin_empty)
    public LinearLayout linEmpty;
    @BindView(R.id.lin_content)
    public LinearLayout linContent;
    @BindView(R.id.lin_soilParent)
    public LinearLayout linSoilParent;

    /**
     * Last soil-sensor response, kept so a later pick from the soil picker can take rows from it
     * without a new request.
     */
    public GetSensorDataList soilData;
    public GetDataSourceType sourceData;

    public HomeAdapter homeAdapter;
    public LinearLayoutManager homeLayoutManager;
    public NowHomeAdapter nowAdapter;
    public LinearLayoutManager nowLayoutManager;
    public LineChart chart;

    /**
     * The one LineData owned by the chart; applyHistory clears and refills it, and appendPoint
     * adds live points to its data sets by index.
     */
    public LineData lineData;

    /**
     * X-axis labels indexed by entry x value; filled from the first history line's point times and
     * then one label per live status message, and read by the axis formatter set up in
     * configureAxes.
     */
    public List<String> xLabels = new ArrayList<>();

    /**
     * Set on the first onResume so the data-source and sensor-list loads run only once for this
     * instance.
     */
    public boolean initialized = false;
    /**
     * Last successful history response; applyHistory rebuilds everything from it, including when
     * only the unit popup's selection changed.
     */
    public GetHistoryData historyData;
    /**
     * Index of the soil sensor whose rows are shown; kept across soil loads unless it falls past
     * the new list.
     */
    public int soilIndex = 0;
    public LinearLayoutManager soilLayoutManager;
    public List<String> soilNames = new ArrayList<>();
    public SoilAdapter soilAdapter;
    /**
     * Tells the shared date picker's callback whether the chosen time goes to the start or the end
     * field.
     */
    public boolean pickingStartTime = false;
    public SimpleTimePicker datePicker;
    public String startTime, endTime;
    /**
     * Today's date with " 00:00"; used as the history start time, and also as the end time, while
     * the live tab is active.
     */
    public String defaultStartTime;

    /**
     * Full data-source records from the server, passed to the unit popup when it opens.
     */
    public List<GetDataSourceType.DataBean> dataSources = new ArrayList<>();
    /**
     * Copies of the data sources holding only sensor id, name and class id; updateSourceLists
     * attaches each one's PopBean group, and the live list adapter binds from this list.
     */
    public List<GetDataSourceType.DataBean> nowDataSources = new ArrayList<>();

    public OptionPickerPopup sensorPopup;
    public List<String> sensorNames = new ArrayList<>();
    public SensorAdapter sensorAdapter;
    public LinearLayoutManager sensorLayoutManager;

    public SFChoseUnitPopup unitPopup;
    /**
     * Chart-line choices indexed like the history response's kind and line lists; entry i decides
     * whether line i is drawn, and it is replaced wholesale by the unit popup's selection on
     * confirm.
     */
    public List<PopBean> kindPops = new ArrayList<>();
    /**
     * Every PopBean built from the last history response, in kind-list order; applyHistory gives
     * each its live-match keys and first value, and updateSourceLists groups them by sensor name.
     */
    public List<PopBean> allPops = new ArrayList<>();

    /**
     * Sensor id sent with each history request; refreshSelection resets it to 0 and only sets a
     * real id in list view of the history tab.
     */
    public int sensorId = 0;

    public Legend legend;
    public YAxis leftAxis;
    public YAxis rightAxis;
    public XAxis xAxis;

    public DataTypePicker typePopup;
    public OptionPickerPopup sensorPopupAlt;
    /**
     * Names of data sources that are neither class 0 nor class 3, offered by the live list's
     * source picker; sourceIndex points into it.
     */
    public List<String> sensorSourceNames = new ArrayList<>();
    /**
     * Names of class-0 data sources, offered by the live list's area picker; areaIndex points into
     * it.
     */
    public List<String> areaSourceNames = new ArrayList<>();

    public int tabMode = 0;//0为实时，1为历史，2为传感器状态
    public int viewMode = 1;//0为图表，1为列表，2为灯泡
    /**
     * View mode restored when leaving the sensor-status tab; also updated by the chart/list
     * toggle.
     */
    public int lastViewMode = 1;

    public int pendingIndex = 0;
    public int sensorPosition = 0;
    /**
     * True while a popup opened here is showing; status messages are dropped until it reports a
     * selection, confirm, cancel or dismiss.
     */
    public boolean popupOpen = false;
    public int sourceIndex = 0;
    public int areaIndex = 0;
    /**
     * One-decimal format used by setValueText for plain values, e.g. 23.46 with unit "%" shows as
     * "23.5%".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0.0");
    public List<GetHistoryData.DataBean.LineListBean> lineItems = new ArrayList<>();
    public List<GetSensorList.DataBean> sensorList = new ArrayList<>();
    public List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> soilDataItems = new ArrayList<>();
    public List<GetSensorDataList.DataBean.SoilSensorBean> soilSensors = new ArrayList<>();
    /**
     * History lines that were drawn, in the same order as lineData's data sets, so index m here is
     * data set m when appendChartValues adds live points.
     */
    public List<GetHistoryData.DataBean.LineListBean> selectedLines = new ArrayList<>();

    /**
     * Finds the chart in the inflated layout and gives it an empty LineData first, so later
     * clearValues, addDataSet and addEntry calls always have a data object to work on. Styling of
     * the chart, axes, legend and marker follows in that order.
     */
    public void initChart(View view) {
        chart = view.findViewById(R.id.chart);

        chart.getDescription().setText("");

        xAxis = chart.getXAxis();
        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();
        legend = chart.getLegend();

        lineData = new LineData();
        chart.setData(lineData);
        configureChart(chart);
        configureAxes(chart, xAxis, leftAxis, rightAxis);
        styleLegend(legend);
        attachMarker(chart);
    }

    /**
     * Circle-shaped, wrapping, horizontal legend drawn above the chart at the left edge, outside
     * the plot area.
     */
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
     * Creates the unit popup, the date picker, the tab picker and the sensor picker once and wires
     * their callbacks to the shared fields. Nothing is shown here; onViewClicked opens each popup.
     */
    public final void initPickers() {
        unitPopup = new SFChoseUnitPopup(getActivity());
        unitPopup.setCallback(new SFChoseUnitPopup.SFChoseCallback() {
            @Override
            public void onConfirm(List<PopBean> selectedList) {
                kindPops.clear();
                kindPops.addAll(selectedList);
                // Redraws from the stored response without a new request; nothing is redrawn
                // before a history response has arrived.
                applyHistory(true);
                // Cleared after the redraw, so status messages stay blocked until the chart has
                // been rebuilt from the new selection.
                popupOpen = false;
            }

            @Override
            public void onCancel() {
                popupOpen = false;
            }
        });

        //时间选择器
        datePicker = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm", true, true, true, true, true, false);
        datePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String time) {
                if (pickingStartTime) {
                    tvStartTime.setText(time);
                } else {
                    tvEndTime.setText(time);
                }
            }
        });

        typePopup = new DataTypePicker(getContext());
        typePopup.setListener(new DataTypePicker.OnDataTypeSelectListener() {
            @Override
            public void onSelect(int index) {
                popupOpen = false;
                // Choosing the tab already shown does nothing. Tabs 0 and 1 restore lastViewMode
                // and request data again; tab 2 saves the current view mode and forces viewMode 2.
                // Example: in chart view (0) switching to tab 2 sets lastViewMode to 0 and
                // viewMode to 2, and going back to tab 1 restores viewMode 0.
                if (tabMode != index) {
                    tabMode = index;
                    if (tabMode == 0) {
                        viewMode = lastViewMode;
                        updateViewState();
                        refreshSelection();
                    } else if (tabMode == 1) {
                        viewMode = lastViewMode;
                        updateViewState();
                        refreshSelection();
                    } else if (tabMode == 2) {
                        lastViewMode = viewMode;
                        viewMode = 2;
                        updateViewState();
                    }
                }
            }

            @Override
            public void onDismiss() {
                popupOpen = false;
            }
        });

        sensorPopup = new OptionPickerPopup(getContext());
        sensorPopup.setOnSelectListener(new OptionPickerPopup.OnOptionSelectListener() {
            @Override
            public void onSelect(int index) {
                // Re-selecting the current sensor sends no request; a new index updates the label,
                // sensorId and the history list.
                if (sensorPosition != index) {
                    sensorPosition = index;
                    tvSensorName.setText(sensorList.get(sensorPosition).getName());
                    sensorId = sensorList.get(sensorPosition).getId();
                    requestHistory();
                }
            }
        });
    }

    /**
     * Adds one chart point per drawn line from a live status message, plus one x label for the
     * current time. Each line's key is its address, sensor type and type joined as text, and a
     * message value matches when AD, TP and the DV entry's T joined the same way give the same
     * text. For example addr "5", sensor type "2" and type "7" give "527", matched by AD 5, TP 2
     * and T 7. Lines named "电量" also take the message's VOL, turned into a percentage by
     * VoltageUtil.
     */
    public final void appendChartValues(List<DeviceState.SensorListBean> sensorListBeans) {
        if (sensorListBeans == null) {
            return;
        }
        // With no drawn lines, even the time label is skipped, so labels and points stay in step.
        if (selectedLines.size() > 0) {
            String nt = DateUtils.formatNow("dd HH:mm");
            xLabels.add(nt);

            for (int m = 0; m < selectedLines.size(); m++) {
                String location = selectedLines.get(m).getAddr() + selectedLines.get(m).getSensorType() + selectedLines.get(m).getType();
                String locationBattery = selectedLines.get(m).getAddr() + selectedLines.get(m).getSensorType();
                String type = selectedLines.get(m).getTypeName();
                for (int n = 0; n < sensorListBeans.size(); n++) {
                    String location2 = "" + sensorListBeans.get(n).getAD() + sensorListBeans.get(n).getTP();
                    float voltage = VoltageUtil.toPercent((float) sensorListBeans.get(n).getVOL());
                    for (int i = 0; i < sensorListBeans.get(n).getDV().size(); i++) {
                        if (location.equals(location2 + sensorListBeans.get(n).getDV().get(i).getT())) {
                            final float value = (float) sensorListBeans.get(n).getDV().get(i).getV();
                            // m is both the index in selectedLines and the data set index, because
                            // applyHistory adds to the two lists together.
                            appendPoint(lineData, chart, value, m);
                        }
                    }
                    if (location2.equals(locationBattery) && type.equals("电量")) {
                        final float value = voltage;
                        appendPoint(lineData, chart, value, m);
                    }
                }
            }
        }
    }

    /**
     * Writes live values into the PopBeans grouped under each live data source, using the keys
     * applyHistory stored: ip must equal AD+TP+T of a DV entry, and vIp must equal AD+TP for "电量"
     * items, which take the battery percentage. The PopBean objects are the same ones held in
     * allPops, so those entries change too. When a key matches more than one message entry, the
     * last match wins.
     */
    public final void updateNowItems(List<DeviceState.SensorListBean> sensorListBeans) {
        for (int k = 0; k < nowDataSources.size(); k++) {
            List<PopBean> points = nowDataSources.get(k).getPopBeanList();
            for (int j = 0; j < points.size(); j++) {
                String type = points.get(j).getIp();
                String battery = points.get(j).getvIp();
                String typeName = points.get(j).getTypeName();
                for (int i = 0; i < sensorListBeans.size(); i++) {
                    String location = "" + sensorListBeans.get(i).getAD() + sensorListBeans.get(i).getTP();
                    float voltage = VoltageUtil.toPercent((float) sensorListBeans.get(i).getVOL());
                    for (int m = 0; m < sensorListBeans.get(i).getDV().size(); m++) {
                        if (type.equals(location + sensorListBeans.get(i).getDV().get(m).getT())) {
                            final float value = (float) sensorListBeans.get(i).getDV().get(m).getV();
                            points.get(j).setValue(value);
                        }
                    }
                    if (location.equals(battery) && typeName.equals("电量")) {
                        points.get(j).setValue(voltage);
                    }
                }
            }
            // Sets back the same list object it read, so the group itself is unchanged and only
            // its items' values are new.
            nowDataSources.get(k).setPopBeanList(points);
        }
        nowAdapter.notifyDataSetChanged();
    }

    /**
     * Matches each sensor by its address plus sensor type id against AD+TP in the message and
     * copies the battery percentage and the online flag (1 or 0) into it for the sensor-status
     * list.
     */
    public final void updateSensorVoltage(List<DeviceState.SensorListBean> sensorListBeans) {
        for (int k = 0; k < sensorList.size(); k++) {
            String location = sensorList.get(k).getAddr() + sensorList.get(k).getSensorTypeId();
            for (int i = 0; i < sensorListBeans.size(); i++) {
                String locationBattery = "" + sensorListBeans.get(i).getAD() + sensorListBeans.get(i).getTP();
                if (location.equals(locationBattery)) {
                    double voltage = sensorListBeans.get(i).getVOL();
                    sensorList.get(k).setVoltage(VoltageUtil.toPercent((float) voltage));
                    int online = sensorListBeans.get(i).isOL() ? 1 : 0;
                    sensorList.get(k).setOnline(online);
                }
            }
        }
        sensorAdapter.notifyDataSetChanged();
    }

    /**
     * Matches each soil sensor by address plus sensor type id against AD+TP, then sets every data
     * item whose typeId equals a DV entry's T. The value goes through NumberFormatter.format and
     * is read back with Double.parseDouble, so the stored number is whatever that text reads as.
     */
    public final void updateSoilValues(List<DeviceState.SensorListBean> sensorListBeans) {
        for (int m = 0; m < soilSensors.size(); m++) {
            String location = soilSensors.get(m).getAddr() + soilSensors.get(m).getSensorTypeId();
            for (int i = 0; i < sensorListBeans.size(); i++) {
                String location2 = "" + sensorListBeans.get(i).getAD() + sensorListBeans.get(i).getTP();
                if (location.equals(location2)) {
                    List<DeviceState.SensorListBean.DVBean> temps = sensorListBeans.get(i).getDV();
                    for (int j = 0; j < soilSensors.get(m).getDataList().size(); j++) {
                        List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX> data = soilSensors.get(m).getDataList().get(j).getDataItem();
                        for (int k = 0; k < data.size(); k++) {
                            int typeId = data.get(k).getTypeId();
                            for (int l = 0; l < temps.size(); l++) {
                                if (typeId == temps.get(l).getT()) {
                                    double value = Double.parseDouble(NumberFormatter.format(temps.get(l).getV()));
                                    soilSensors.get(m).getDataList().get(j).getDataItem().get(k).setDataValue(value);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The shown soil rows are refreshed from the sensor at soilIndex, and are left as they are
        // when soilSensors has no entry at that index.
        if (soilIndex < soilSensors.size()) {
            soilDataItems.clear();
            soilDataItems.addAll(soilSensors.get(soilIndex).getDataList());
        }
        soilAdapter.notifyDataSetChanged();
    }

    /**
     * Resets every section to hidden, then sets the tab title, the search bar and the EventBus
     * registration from tabMode, and shows the sections for viewMode. Only the live and status
     * tabs receive status messages; the history tab unregisters. List view in the live tab also
     * starts a new soil-sensor request on each call.
     */
    public final void updateViewState() {
        linSoilParent.setVisibility(View.GONE);
        if (tabMode == 0) {
            tvHistory.setText("实时数据");
            linSearch.setVisibility(View.GONE);
            setEventBusEnabled(true);
        } else if (tabMode == 1) {
            tvHistory.setText("历史数据");
            linSearch.setVisibility(View.VISIBLE);
            setEventBusEnabled(false);
        } else if (tabMode == 2) {
            tvHistory.setText("传感器状态");
            linSearch.setVisibility(View.GONE);
            setEventBusEnabled(true);
        }
        // INVISIBLE rather than GONE keeps the sensor selector's space in the layout; only list
        // view in the history tab shows it.
        linSensor.setVisibility(View.INVISIBLE);
        linChart.setVisibility(View.GONE);
        linList.setVisibility(View.GONE);
        linListNow.setVisibility(View.GONE);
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
                scroll.setVisibility(View.GONE);
            }
            if (tabMode == 0) {
                linList.setVisibility(View.GONE);
                linListNow.setVisibility(View.VISIBLE);
                scroll.setVisibility(View.VISIBLE);
                loadSoilData();
            }
            homeAdapter.notifyDataSetChanged();
        } else if (viewMode == 2) {
            ivChart.setVisibility(View.GONE);
            linChart.setVisibility(View.GONE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restarts the sensor choice at position 0 and loads data for the current tab and view. List
     * view in the history tab uses the first sensor and sends nothing when there are no sensors;
     * chart view in the live tab sends nothing and waits for status messages; other combinations
     * request history with sensorId 0.
     */
    public final void refreshSelection() {
        sensorId = 0;
        sensorPosition = 0;
        if (viewMode == 1 && tabMode == 1) {
            if (sensorList.size() > 0) {
                String startTime1 = sensorList.get(0).getName();
                tvSensorName.setText(startTime1);
                sensorId = sensorList.get(0).getId();
                requestHistory();
            }
        } else if (viewMode == 0 && tabMode == 0) {
            return;
        } else {
            requestHistory();
        }
    }

    /**
     * Loads the device's data sources, keeps the full records in dataSources and stripped copies
     * in nowDataSources, then requests history. The copies carry no PopBean groups until
     * applyHistory runs updateSourceLists. A response that is not successful leaves both lists
     * unchanged.
     */
    public final void loadDataSources() {
        OkGo.<GetDataSourceType>get(MyApplication.appHelper.dataSourceTypeUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetDataSourceType>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetDataSourceType> response) {
                        sourceData = response.body();
                        if (sourceData.isSuccess()) {
                            dataSources.clear();
                            nowDataSources.clear();
                            dataSources.addAll(sourceData.getData());
                            for (GetDataSourceType.DataBean source : sourceData.getData()) {
                                GetDataSourceType.DataBean copy = new GetDataSourceType.DataBean();
                                copy.setSensorId(source.getSensorId());
                                copy.setSensorName(source.getSensorName());
                                copy.setClassId(source.getClassId());
                                nowDataSources.add(copy);
                            }
                            requestHistory();
                        }
                    }
                });
    }

    public final void setEventBusEnabled(boolean enabled) {
        if (enabled) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds the history request from the current tab and fields. In the live tab both start and
     * end use defaultStartTime; in other tabs the start and end fields are read. Only a successful
     * response is stored and passed to applyHistory, which replaces what is shown.
     */
    public final void requestHistory() {
        final String startTime1 = tabMode == 0 ? defaultStartTime : tvStartTime.getText().toString().trim();
        final String endTime1 = tvEndTime.getText().toString().trim();
        String startTime2 = tabMode == 0 ? startTime1 : endTime1;
        OkGo.<GetHistoryData>get(MyApplication.appHelper.historyDataAllFertUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("deviceId", MyApplication.deviceId)
                .params("sensorId", sensorId)
                .params("startTime", startTime1)
                .params("endTime", startTime2)
                .params("AuthCode", MyApplication.authCode)
                .execute(new DialogJsonCallback<GetHistoryData>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetHistoryData> response) {
                        historyData = response.body();
                        if (historyData.isSuccess()) {
                            applyHistory(false);
                        }
                    }
                });
    }

    /**
     * Replaces the sensor list and its names from the server, then shows the content area when
     * there is at least one sensor and the empty view otherwise.
     */
    public final void loadSensorList() {
        OkGo.<GetSensorList>get(MyApplication.appHelper.sensorListUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetSensorList>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetSensorList> response) {
                        GetSensorList body = response.body();
                        sensorList.clear();
                        sensorNames.clear();
                        sensorList.addAll(body.getData());
                        sensorAdapter.notifyDataSetChanged();
                        for (GetSensorList.DataBean sensor : sensorList) {
                            sensorNames.add(sensor.getName());
                        }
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
     * Loads soil sensors and shows the rows of the sensor at soilIndex. An empty or missing soil
     * list leaves the previous soil rows and the section's visibility as they were.
     */
    public final void loadSoilData() {
        OkGo.<GetSensorDataList>get(MyApplication.appHelper.fertSensorDataListUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetSensorDataList>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetSensorDataList> response) {
                        soilData = response.body();
                        soilNames.clear();
                        if (soilData.getData() != null && soilData.getData().getSoilSensor() != null && soilData.getData().getSoilSensor().size() > 0) {
                            for (int i = 0; i < soilData.getData().getSoilSensor().size(); i++) {
                                soilNames.add(soilData.getData().getSoilSensor().get(i).getName());
                            }
                            // soilIndex is kept across loads unless it is past the new list, where it
                            // returns to 0.
                            if (soilIndex >= soilNames.size()) soilIndex = 0;
                            if (soilNames.size() > 0) {
                                linSoilParent.setVisibility(View.VISIBLE);
                                ivDb.setVisibility(View.VISIBLE);
                                cvDb.setVisibility(View.VISIBLE);
                                // The label shows the soil sensor at soilIndex, whose rows are shown.
                                tvSoil.setText(soilNames.get(soilIndex));
                            } else {
                                linSoilParent.setVisibility(View.GONE);
                                ivDb.setVisibility(View.GONE);
                                cvDb.setVisibility(View.GONE);
                            }
                            soilDataItems.clear();
                            soilSensors.clear();
                            // soilIndex has been checked against the new list above, so this index
                            // is within range.
                            soilDataItems.addAll(soilData.getData().getSoilSensor().get(soilIndex).getDataList());
                            soilSensors.addAll(soilData.getData().getSoilSensor());
                            soilAdapter.notifyDataSetChanged();
                            nowAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Allows horizontal drag and scaling only, with slow drag deceleration (friction coefficient
     * 0.99), and runs a 1500 ms x animation on setup.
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
     * Creates the adapters over the shared lists, so each network callback only needs to fill a
     * list and call notifyDataSetChanged. The live and soil lists use layout managers that do not
     * scroll vertically. The default range runs from now minus one day to now, and the live tab's
     * start is today at " 00:00".
     */
    public final void initAdapters() {
        ivDb.setVisibility(View.GONE);
        cvDb.setVisibility(View.GONE);


        //实时数据
        nowAdapter = new NowHomeAdapter(getContext(), nowDataSources);
        nowLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewNow.setLayoutManager(nowLayoutManager);
        recyclerViewNow.setAdapter(nowAdapter);


        //历史数据
        homeAdapter = new HomeAdapter(getContext(), lineItems);
        homeLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(homeLayoutManager);
        recyclerView.setAdapter(homeAdapter);
        sensorAdapter = new SensorAdapter(getContext(), sensorList);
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

        startTime = DateUtils.formatDate(DateUtils.addDays(new Date(), -1), "yyyy-MM-dd HH:mm");
        defaultStartTime = DateUtils.formatNow("yyyy-MM-dd");
        defaultStartTime += " 00:00";
        endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }

    /**
     * Puts the x axis at the bottom with one label per whole x value. The formatter maps an x
     * value to xLabels by index and falls back to the number as text, e.g. x = 12 with 12 labels
     * shows "12.0". Only the left y axis is drawn, with dashed grid lines.
     */
    public void configureAxes(LineChart chart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index < xLabels.size() && index >= 0) {
                    return xLabels.get(index);
                } else {
                    return value + "";
                }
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
        return R.layout.fragment_history_chart_sf;
    }

    /**
     * Order matters: the pickers and chart must exist before initAdapters, and all three before
     * onResume starts the first requests.
     */
    @Override
    public void onCreateView(View root, Bundle savedInstanceState) {
        initPickers();
        initChart(root);
        initAdapters();
    }

    /**
     * Clears the chart and drops the reference before the base class tears the view down.
     */
    @Override
    public void onDestroyView() {
        chart.clear();
        chart.removeAllViewsInLayout();
        chart.removeAllViews();
        chart = null;
        super.onDestroyView();
    }

    /**
     * Handles status messages from the MQTT service: only code 305 with MsgType "statusTopic" is
     * used, and it is skipped while a popup is open. The payload is parsed as DeviceState and sent
     * to the chart, the live list with soil rows, or the sensor-status list according to viewMode.
     * Malformed JSON is printed and ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            final QmttBean qmttBean = (QmttBean) apiResult.getData();
            final String mqttData = qmttBean.getJson();
            try {
                JSONObject object = new JSONObject(mqttData);
                boolean isStateMessage = object.getString("MsgType").equals("statusTopic");
                if (isStateMessage) {
                    if (popupOpen) {
                        return;
                    }
                    DebugLog.log("刷新数据");
                    DeviceState state = GsonHolder.getGson().fromJson(mqttData, DeviceState.class);
                    final List<DeviceState.SensorListBean> sensorListBeans = state.getSensorList();
                    if (viewMode == 0) {
                        appendChartValues(sensorListBeans);
                    } else if (viewMode == 1) {
                        updateNowItems(sensorListBeans);
                        // Soil values are only refreshed in the live tab, where the soil section
                        // is shown.
                        if (tabMode == 0) {
                            updateSoilValues(sensorListBeans);
                        }
                    } else if (viewMode == 2) {
                        updateSensorVoltage(sensorListBeans);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads data sources and sensors on the first resume only; every resume posts an unsubscribe
     * for the device status topic through MqttEventDispatcher.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 首次显示时加载数据源和传感器列表
        if (!initialized) {
            loadDataSources();
            loadSensorList();
            initialized = true;
        }
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths13.deviceStatusPath());
    }

    /**
     * Rebuilds list rows, chart data sets and live-data groups from historyData; it does nothing
     * while no response is held. With onlyUpdatePopup true, kindPops already holds the
     * unit popup's selection and is used as it is; with false, kindPops and allPops are rebuilt
     * from the response.
     */
    public final void applyHistory(boolean onlyUpdatePopup) {
        // Everything below relies on the kind list and the line list having the same length and
        // order, since index i in lineList is used for allPops and kindPops.
        if (historyData == null) {
            return;
        }
        if (historyData.getData().getKindList() != null && historyData.getData().getKindList().size() > 0) {
            selectedLines.clear();
            xLabels.clear();
            lineItems.clear();
            lineItems.addAll(historyData.getData().getLineList());
            homeAdapter.notifyDataSetChanged();

            lineData.clearValues();
            if (!onlyUpdatePopup) {
                kindPops.clear();
                allPops.clear();

                for (GetHistoryData.DataBean.KindListBean kind : historyData.getData().getKindList()) {
                    PopBean pop = new PopBean();
                    pop.setName(kind.getKindName());
                    pop.setChecked(false);
                    // Kinds whose sensor name is "室外气象站" start selected; all others start
                    // unselected.
                    if (kind.getSensorName().equals("室外气象站")) {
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
                    kindPops.add(pop);
                    allPops.add(pop);
                }
            }
            DebugLog.log("bug调试:" + JsonUtil.toJson(allPops));

            // For each line: list label with unit, live-match keys and first value on the PopBean,
            // then entries with x equal to the point index.
            List<GetHistoryData.DataBean.LineListBean> lineList = historyData.getData().getLineList();
            for (int i = 0; i < lineList.size(); i++) {
                List<GetHistoryData.DataBean.LineListBean.PointListBean> points = lineList.get(i).getPointList();
                List<Entry> history = new ArrayList<Entry>();
                String typeName;
                // The unit is added in brackets when present, e.g. type name "A" with unit "%"
                // gives "A(%)".
                if (!lineList.get(i).getTypeUnity().equals("")) {
                    typeName = lineList.get(i).getTypeName() + "(" + lineList.get(i).getTypeUnity() + ")";
                } else {
                    typeName = lineList.get(i).getTypeName();
                }
                String location = lineList.get(i).getAddr() + lineList.get(i).getSensorType() + lineList.get(i).getType();
                if (allPops.size() > 0) {
                    allPops.get(i).setIp(location);
                    allPops.get(i).setvIp(lineList.get(i).getAddr() + lineList.get(i).getSensorType());
                    if (points.size() > 0) {
                        allPops.get(i).setValue(points.get(0).getValue());
                    } else {
                        // -100 marks a line with no points as its starting value.
                        allPops.get(i).setValue(-100);
                    }
                }
                for (int j = 0; j < points.size(); j++) {
                    // Only the first line's point times become x labels, so every line is labelled
                    // as if its points share those times.
                    if (i == 0) {
                        String nt = DateUtils.formatParsedDate(points.get(j).getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
                        xLabels.add(nt);
                    }
                    history.add(new Entry(j, points.get(j).getValue()));
                }
                // Lines whose name contains "风向" are never drawn on the chart, though they still
                // appear in the list and the popups.
                if (!typeName.contains("风向")) {
                    LineDataSet lineDataSet = new LineDataSet(history, typeName);
                    lineDataSet.setDrawIcons(false);
                    styleLineSet(lineDataSet, LineDataSet.Mode.CUBIC_BEZIER, lineList.get(i).getColor());
                    // A line is drawn only when its kindPops entry is checked; adding it to
                    // selectedLines here keeps the two lists index-aligned for appendChartValues.
                    if (lineData != null && kindPops.get(i).isChecked()) {
                        selectedLines.add(lineList.get(i));
                        lineData.addDataSet(lineDataSet);
                    }
                }
            }

            updateSourceLists();

            // The eased 1500 ms animation only runs when the first data set has more than 10
            // points.
            if (lineData.getDataSetCount() > 0 && lineData.getDataSetByIndex(0).getEntryCount() > 10) {
                chart.animateX(1500, EaseType.EASE_OUT);
            }
            lineData.notifyDataChanged();

            chart.notifyDataSetChanged();
            chart.invalidate();
            updateViewState();
        }
    }


    /**
     * Gives each live data source the allPops entries with its sensor name, then sorts the source
     * names by class id into the sensor and area picker lists. The groups hold the same PopBean
     * objects as allPops, so later live updates reach both.
     */
    public final void updateSourceLists() {
        for (int i = 0; i < nowDataSources.size(); i++) {
            String name = nowDataSources.get(i).getSensorName();
            List<PopBean> list = new ArrayList<>();
            for (int j = 0; j < allPops.size(); j++) {
                if (allPops.get(j).getSensorName().equals(name)) {
                    list.add(allPops.get(j));
                }
            }
            nowDataSources.get(i).setPopBeanList(list);
        }

        sensorSourceNames.clear();
        areaSourceNames.clear();
        for (int i = 0; i < nowDataSources.size(); i++) {
            // Worked values: classId 2 gives notArea=1, notHidden=1 and goes to sensorSourceNames;
            // classId 3 gives notHidden=0 and is left out; classId 0 gives notArea=0 and goes to
            // areaSourceNames instead.
            int notArea = nowDataSources.get(i).getClassId() != 0 ? 1 : 0;
            int notHidden = nowDataSources.get(i).getClassId();
            if (notHidden == 3) {
                notHidden = 0;
            } else {
                notHidden = 1;
            }
            if ((notArea & notHidden) != 0) {
                sensorSourceNames.add(nowDataSources.get(i).getSensorName());
            }
            if (nowDataSources.get(i).getClassId() == 0) {
                areaSourceNames.add(nowDataSources.get(i).getSensorName());
            }
        }
        DebugLog.log("数据排查:" + JsonUtil.toJson(nowDataSources));

        nowAdapter.notifyDataSetChanged();
    }

    /**
     * Uses SensorMarkerView as the highlight marker for the chart.
     */
    public void attachMarker(LineChart chart) {
        MarkerView mv = new SensorMarkerView(getContext(), chart);
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.invalidate();
    }


    /**
     * Routes taps on the header and controls. Opening the tab or unit popup sets popupOpen so
     * status messages pause; the time fields open the shared date picker at the field's current
     * value; the chart icon toggles between chart and list view, stores that as lastViewMode and
     * reloads.
     */
    @OnClick({R.id.lin_history, R.id.lin_custom, R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search, R.id.iv_chart, R.id.lin_sensor, R.id.lin_area, R.id.lin_soil})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin_history) {
            typePopup.setSelection(tabMode);
            popupOpen = true;
        } else if (view.getId() == R.id.lin_custom) {
            unitPopup.showAtBottom(view, kindPops, dataSources);
            popupOpen = true;
        } else if (view.getId() == R.id.lin_area) {

        } else if (view.getId() == R.id.lin_sensor) {
            if (sensorList.size() > 0) {
                // The picker gets the current names each time it opens, so it follows the latest
                // sensor list.
                sensorPopup.setItems(sensorNames);
                sensorPopup.showSelected(sensorPosition);
            }
        } else if (view.getId() == R.id.lin_startTime) {
            pickingStartTime = true;
            Date date1 = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            datePicker.showWithDate(date1);
        } else if (view.getId() == R.id.lin_endTime) {
            pickingStartTime = false;
            Date date1 = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            datePicker.showWithDate(date1);
        } else if (view.getId() == R.id.tv_search) {
            requestHistory();
        } else if (view.getId() == R.id.iv_chart) {
            viewMode = viewMode == 0 ? 1 : 0;
            lastViewMode = viewMode;
            updateViewState();
            refreshSelection();
        } else if (view.getId() == R.id.lin_soil) {
            if (!(soilNames.size() < 0)) {
                ChoicePickerPopup.create(getContext(), soilNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int index) {
                        // The soil rows come from the stored soilData response, not from
                        // soilSensors.
                        soilIndex = index;
                        tvSoil.setText(soilNames.get(soilIndex));
                        soilDataItems.clear();
                        soilDataItems.addAll(soilData.getData().getSoilSensor().get(soilIndex).getDataList());
                        soilAdapter.notifyDataSetChanged();
                    }
                }).showSelected(soilIndex);
            }
        }
    }

    /**
     * Formats a value by type name: names containing "风向" show a compass direction name from
     * CompassDirections, names containing "雨雪" show "无" for 0 and "有" otherwise, and all others
     * show one decimal place followed by the unit.
     */
    public final void setValueText(TextView textView, String name, float value, String unity) {
        if (name.contains("风向")) {
            textView.setText(CompassDirections.getInstance(getContext()).getDirectionName(value));
        } else if (name.contains("雨雪")) {
            if (value == 0) {
                textView.setText("无");
            } else {
                textView.setText("有");
            }
        } else {
            textView.setText(decimalFormat.format(value) + unity);
        }
    }

    /**
     * Styles a data set as a 2-pixel line without dots or value labels. An empty color string
     * becomes "#000000"; Color.parseColor throws IllegalArgumentException for other text it cannot
     * parse. A null mode falls back to CUBIC_BEZIER.
     */
    public final void styleLineSet(LineDataSet lineDataSet, LineDataSet.Mode type, String color) {
        if (color.equals("")) {
            color = "#000000";
        }
        int colorString = Color.parseColor(color);
        lineDataSet.setColor(colorString);
        lineDataSet.setCircleColor(colorString);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setCircleRadius(1.5f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(6f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(10f);
        if (type == null) {
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(type);
        }
    }

    /**
     * Appends a live value to data set lineIndex at one past the last x, or at x = 0 for an empty
     * set, then scrolls the chart to it.
     */
    public void appendPoint(LineData lineData, LineChart lineChart, float value, int lineIndex) {
        final IDataSet set = lineData.getDataSetByIndex(lineIndex);
        set.setDrawIcons(false);
        final int count = set.getEntryCount();
        final Entry entry;
        if (count > 0) {
            final Entry last = set.getEntryForIndex(count - 1);
            entry = new Entry(last.getX() + 1, value);
        } else {
            entry = new Entry(count, value);
        }
        lineData.addEntry(entry, lineIndex);

        // count is the size before adding, so a set that already held 11 points drops its oldest
        // one; once past 10 points each set keeps 11, e.g. 11 points at x 0 to 10 become x 1 to
        // 11.
        if (count > 10) {
            set.removeFirst();
        }

        lineData.notifyDataChanged();
        lineChart.notifyDataSetChanged();
        // Moves the view to four before the new point's x with a 1000 ms animation, e.g. x = 16
        // when the new point is at x = 20.
        lineChart.moveViewToAnimated(entry.getX() - 4, value, YAxis.AxisDependency.LEFT, 1000);
        lineChart.invalidate();
    }

    /**
     * Binds one live-list row per data source. Class 3 rows are hidden; class 0 rows are area rows
     * that show their first three readings in the header and are only visible when they match the
     * chosen area; rows of other classes are only visible when they match the chosen source name.
     * Picking from either popup stores the index and rebinds all rows.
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
        public void toBindViewHolder(ViewHolder holder, final int position, final List<GetDataSourceType.DataBean> list) {
            // Rows are not recycled, so each bind rebuilds the row's child list and listeners.
            holder.setIsRecyclable(false);
            GetDataSourceType.DataBean data = list.get(position);
            List<PopBean> pops = data.getPopBeanList();
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            LinearLayout linChoseType = (LinearLayout) holder.getView(R.id.lin_choseType);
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
            tvArea.setText("其他");
            linParent.setVisibility(View.VISIBLE);
            linChoseType.setVisibility(View.VISIBLE);
            linTitle.setVisibility(View.GONE);
            int notArea = (data.getClassId() != 0) ? 1 : 0;
            int notHidden = (data.getClassId() != 3) ? 1 : 0;
            if ((notArea & notHidden) != 0) {
                if (sensorSourceNames.size() > 0) {
                    String selectSource = sensorSourceNames.get(sourceIndex);
                    String sensorName = data.getSensorName();
                    tvChose.setText(sensorName);
                    if (!sensorName.equals(selectSource)) {
                        linParent.setVisibility(View.GONE);
                    }
                }
                linChoseType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePickerPopup.create(SFHistoryChartFragment.this.getContext(), sensorSourceNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int index) {
                                sourceIndex = index;
                                nowAdapter.notifyDataSetChanged();
                            }
                        }).showSelected(sourceIndex);
                    }
                });
            }
            if (data.getClassId() == 3) {
                linParent.setVisibility(View.GONE);
            }
            if (data.getClassId() == 0 && areaSourceNames.size() > 0) {
                String selectSource = areaSourceNames.get(areaIndex);
                // The area picker is offered only when there is more than one area to choose from.
                if (areaSourceNames.size() > 1) {
                    linChoseType.setVisibility(View.VISIBLE);
                } else {
                    linChoseType.setVisibility(View.GONE);
                }
                tvChose.setText(selectSource);
                if (!data.getSensorName().equals(selectSource)) {
                    linParent.setVisibility(View.GONE);
                } else {
                    linParent.setVisibility(View.VISIBLE);
                }
                tvArea.setText(data.getSensorName());
                linTitle.setVisibility(View.VISIBLE);
                if (pops != null && pops.size() >= 1) {
                    PopBean pop1 = pops.get(0);
                    tv1_1.setText(pop1.getValue() + pop1.getTypeUnity());
                    tv1_2.setText(pop1.getTypeName());
                }
                if (pops != null && pops.size() >= 2) {
                    PopBean pop2 = pops.get(1);
                    tv2_1.setText(pop2.getValue() + pop2.getTypeUnity());
                    tv2_2.setText(pop2.getTypeName());
                }
                if (pops != null && pops.size() >= 3) {
                    PopBean pop3 = pops.get(2);
                    tv3_1.setText(pop3.getValue() + pop3.getTypeUnity());
                    tv3_2.setText(pop3.getTypeName());
                }
                linChoseType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePickerPopup.create(SFHistoryChartFragment.this.getContext(), areaSourceNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int index) {
                                areaIndex = index;
                                nowAdapter.notifyDataSetChanged();
                            }
                        }).showSelected(areaIndex);
                    }
                });
            }
            LinearLayoutManager manager = new LinearLayoutManager(SFHistoryChartFragment.this.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(manager);
            // The parent row's position is passed as the child adapter's viewMode, so only the row
            // at position 0 takes the branch that leaves out the serial and hides its first three
            // items.
            NowChildAdapter adapter = new NowChildAdapter(SFHistoryChartFragment.this.getContext(), pops, position);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Binds one reading of a live-list group: type name, optionally with serial, and its value.
     * "电量" values show as a plain percentage; all others go through setValueText.
     */
    public class NowChildAdapter extends BaseAdapter<PopBean> {

        public int viewMode = 0;

        public NowChildAdapter(Context context, List<PopBean> dataList, int viewMode) {
            super(context, dataList);
            this.viewMode = viewMode;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<PopBean> list) {
            holder.setIsRecyclable(false);
            PopBean item = list.get(position);
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            if (viewMode == 0) {
                holder.setText(R.id.tv_name, item.getTypeName());
                if (position < 3) {
                    linParent.setVisibility(View.GONE);
                }
            } else {
                holder.setText(R.id.tv_name, item.getTypeName() + item.getSerial());
            }
            String typeName = item.getTypeName();
            float value = item.getValue();
            if (typeName.equals("电量")) {
                holder.setText(R.id.tv_value, value + "%");
            } else {
                setValueText((TextView) holder.getView(R.id.tv_value), typeName, value, item.getTypeUnity());
            }
        }
    }

    /**
     * Binds the sensor-status rows from sensorList, showing online state, battery percentage and a
     * link to the sensor's detail screen through ARouter, which passes the id as a string.
     */
    public class SensorAdapter extends BaseAdapter<GetSensorList.DataBean> {

        public SensorAdapter(Context context, List<GetSensorList.DataBean> dataList) {
            super(context, dataList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, final List<GetSensorList.DataBean> list) {
            GetSensorList.DataBean data = list.get(position);
            holder.setText(R.id.tv_name, data.getName());
            if (data.getOnline() == 1) {
                holder.setText(R.id.tv_state, "在线");
            } else {
                holder.setText(R.id.tv_state, "不在线");
            }
            holder.setText(R.id.tv_percent, data.getVoltage() + "%");
            holder.getView(R.id.lin_chat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/device/ElectricityDetailActivity")
                            .withString("sensorId", list.get(position).getId() + "")
                            .navigation();
                }
            });
        }
    }

    /**
     * Binds one history row per line with its type name; the row's point list starts hidden and a
     * tap on the row shows or hides it. The row's own value text is set but kept hidden.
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
        public void toBindViewHolder(ViewHolder holder, final int position, List<GetHistoryData.DataBean.LineListBean> list) {
            holder.setIsRecyclable(false);
            final GetHistoryData.DataBean.LineListBean item = list.get(position);
            LinearLayout linParent = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tvValue = (TextView) holder.getView(R.id.tv_value);
            ImageView ivRight = (ImageView) holder.getView(R.id.iv_right);
            String typeName = item.getTypeName();
            holder.setText(R.id.tv_name, typeName);
            setValueText((TextView) holder.getView(R.id.tv_value), item.getTypeName(), item.getValue(), item.getTypeUnity());

            final RecyclerView recyclerView_child = (RecyclerView) holder.getView(R.id.recyclerView_child);
            tvValue.setVisibility(View.GONE);
            recyclerView_child.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);


            linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerView_child.getVisibility() == View.VISIBLE) {
                        recyclerView_child.setVisibility(View.GONE);
                    } else {
                        recyclerView_child.setVisibility(View.VISIBLE);
                    }

                }
            });


            LinearLayoutManager manager = new LinearLayoutManager(SFHistoryChartFragment.this.getContext());
            ChildAdapter adapter = new ChildAdapter(SFHistoryChartFragment.this.getContext(), list.get(position).getPointList(), item.getTypeName());
            recyclerView_child.setLayoutManager(manager);
            recyclerView_child.setAdapter(adapter);
        }
    }

    /**
     * Binds one history point: the value is formatted with the parent line's type name, and the
     * time is converted from "yyyy-MM-dd HH:mm:ss" to "dd HH:mm", keeping the day of month and
     * time.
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
        public void toBindViewHolder(ViewHolder holder, int position, List<GetHistoryData.DataBean.LineListBean.PointListBean> list) {
            holder.setIsRecyclable(false);
            GetHistoryData.DataBean.LineListBean.PointListBean item = list.get(position);
            setValueText((TextView) holder.getView(R.id.tv_time), typeName, item.getValue(), item.getTypeUnity());
            String nt = DateUtils.formatParsedDate(item.getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
            holder.setText(R.id.tv_value, nt);
        }
    }
}

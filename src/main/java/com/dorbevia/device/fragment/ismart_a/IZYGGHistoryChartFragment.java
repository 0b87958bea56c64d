/*
 * Shows the sensor data of one device in three data modes (real-time values, history data, sensor
 * status) and three display modes (chart, list, sensor list). On the first onResume it loads data
 * source types and the sensor list over HTTP. The data source response starts loadHistoryData, and
 * that response goes to showHistoryData, which builds the chart data sets and one PopBean per
 * kind, then groupDataSources attaches those PopBeans to nowDataSources. Device status messages
 * arrive through EventBus in onEventBusMessage and, depending on displayMode, update the chart,
 * the now values or the soil values. These are matched by keys built from address, sensor type and
 * value type. On devices with version 30 or higher a timer polls the status every three seconds
 * while the fragment is resumed.
 */
package com.dorbevia.device.fragment.ismart_a;

import com.base.ui.view.charting.animation.EaseType;
import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import app.net.DialogJsonCallback;
import app.net.PlainJsonCallback;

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

import app.compass.CompassDirections;

import app.util2.DateUtils;

import debug.DebugLog;

import com.base.ui.view.charting.formatter.ValueFormatter;

import event2.ApiResult;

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

import format.NumberFormatter;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import gson.GsonHolder;

import picker.ChoicePickerPopup;
import picker.OptionPickerPopup;
import picker.SimpleTimePicker;

import app.popup4.DataTypePicker;

public class IZYGGHistoryChartFragment extends BaseQmttFragment {
    /**
     * Adapter for the history list, bound to historyLines, which showHistoryData refills.
     */
    public HomeAdapter historyAdapter;
    /**
     * Adapter for the real-time list, bound to nowDataSources; rows are filtered per group by the
     * station and other-sensor indices.
     */
    public NowHomeAdapter nowAdapter;
    public LinearLayoutManager historyLayoutManager;
    public LinearLayoutManager nowLayoutManager;
    public LinearLayoutManager soilLayoutManager;
    /**
     * Built over nowDataSources, the same list as nowAdapter, so both adapters show the same data
     * source beans.
     */
    public SensorAdapter sensorAdapter;
    public LinearLayoutManager sensorLayoutManager;
    public SoilAdapter soilAdapter;
    /**
     * Initialised to one day before now in initRecyclerViews and shown in tvStartTime;
     * loadHistoryData reads the text view, not this field.
     */
    public String startTime;
    public LineChart lineChart;
    /**
     * Midnight of today, as "yyyy-MM-dd 00:00"; in real-time mode loadHistoryData sends it as both
     * start and end.
     */
    public String todayStartTime;
    /**
     * The single LineData given to the chart in initChart; showHistoryData clears and refills it,
     * and data set index i always belongs to chartLines.get(i) because both are appended together.
     */
    public LineData lineData;
    public String endTime;
    public XAxis xAxis;
    @BindView(2387)
    public CardView cvDb;
    public YAxis leftAxis;
    public YAxis rightAxis;
    public Legend legend;
    public SimpleTimePicker timePicker;
    public DataTypePicker dataTypePicker;
    public OptionPickerPopup sensorPicker;
    @BindView(2568)
    public ImageView ivChart;
    @BindView(2573)
    public ImageView ivDb;
    public OptionPickerPopup spareSensorPicker;
    public SFChoseUnitPopup unitPopup;
    @BindView(2817)
    public LinearLayout linArea;
    @BindView(2845)
    public LinearLayout linChart;
    @BindView(2854)
    public LinearLayout linContent;
    @BindView(2882)
    public LinearLayout linEmpty;
    @BindView(2883)
    public LinearLayout linEndTime;
    @BindView(2924)
    public LinearLayout linHistory;
    @BindView(2955)
    public LinearLayout linList;
    @BindView(2956)
    public LinearLayout linListNow;
    @BindView(2957)
    public LinearLayout linListSensor;
    @BindView(3037)
    public LinearLayout linSearch;
    @BindView(3041)
    public LinearLayout linSensor;
    @BindView(3062)
    public LinearLayout linSoil;
    @BindView(3063)
    public LinearLayout linSoilParent;
    @BindView(3067)
    public LinearLayout linStartTime;
    @BindView(2880)
    public LinearLayout lin_ecTip;
    /**
     * Last soil sensor response, kept so the soil picker can switch soilIndex without a new
     * request.
     */
    public GetSensorDataList sensorDataList;
    @BindView(3270)
    public RecyclerView recyclerView;
    @BindView(3277)
    public RecyclerView recyclerViewNow;
    @BindView(3283)
    public RecyclerView recyclerViewSensor;
    @BindView(3289)
    public RecyclerView recyclerViewSoil;
    public GetDataSourceType dataSourceType;
    @BindView(3359)
    public ScrollView scroll;
    @BindView(3711)
    public TextView tvArea;
    @BindView(3768)
    public TextView tvEndTime;
    @BindView(3827)
    public TextView tvHistory;
    @BindView(3955)
    public TextView tvSearch;
    @BindView(3960)
    public TextView tvSensorName;
    @BindView(3978)
    public TextView tvSoil;
    @BindView(3981)
    public TextView tvStartTime;
    /**
     * Last history response; showHistoryData returns early while it is still null, e.g. when the
     * unit popup is confirmed before any load finished.
     */
    public GetHistoryData historyData;
    /**
     * Labels of the x axis, indexed by entry x; filled from the first line's points in
     * showHistoryData, then one label per status message is appended in updateChart.
     */
    public List<String> xLabels = new ArrayList<>();
    // Requests the device status every three seconds while the fragment is resumed
    public CountDownTimer statusTimer = new CountDownTimer(3000L, 1000L) {
        @Override
        public void onFinish() {
            // onTick does nothing; the loop is kept alive only by this restart after each request,
            // and only the cancel in onPause ends it.
            requestStatus();
            statusTimer.start();
        }

        @Override
        public void onTick(long millisUntilFinished) {}
    };
    /**
     * Posts the first status request 300 ms after onResume; onPause removes any pending post.
     */
    private final Handler statusHandler = new Handler();
    /**
     * Makes the initial HTTP loads in onResume run once per fragment instance, not on every
     * resume.
     */
    public boolean loaded = false;
    /**
     * Selected soil sensor; it is not reset when loadSensorDataList reloads, so the previous
     * choice is reused as the index into the new list.
     */
    public int soilIndex = 0;
    public List<String> soilNames = new ArrayList<>();
    /**
     * Tells the time picker listener whether the picked time goes into the start or the end text
     * view.
     */
    public boolean pickingStartTime = false;
    /**
     * Data source beans as received; they are handed to the unit popup, while nowDataSources holds
     * separate copies.
     */
    public List<GetDataSourceType.DataBean> dataSources = new ArrayList<>();
    /**
     * Copies holding only sensor id, name and class id, so the PopBean lists and online flags set
     * later are stored on the copies and not on dataSources.
     */
    public List<GetDataSourceType.DataBean> nowDataSources = new ArrayList<>();
    public List<String> sensorNames = new ArrayList<>();
    /**
     * One PopBean per kind; the entry at index i decides whether line i of the history response is
     * drawn, so its order must match the line list.
     */
    public List<PopBean> chosenUnits = new ArrayList<>();
    /**
     * After a fresh load it holds the same PopBean objects as chosenUnits; showHistoryData adds
     * the match keys and first values, and updateNowValues later overwrites the values.
     */
    public List<PopBean> kindUnits = new ArrayList<>();
    /**
     * Sent as the sensorId request parameter; reloadData resets it to 0 and sets a real id only in
     * history list mode.
     */
    public int sensorId = 0;
    /**
     * Names and name-plus-id keys of data sources whose class id is neither 0 nor 3, built in
     * groupDataSources in the same order; NowHomeAdapter uses the key at otherSensorIndex to pick
     * the one visible row.
     */
    public List<String> otherSensorNames = new ArrayList<>();
    public List<String> otherSensorKeys = new ArrayList<>();
    /**
     * Names and name-plus-id keys of data sources with class id 0, in the same order;
     * NowHomeAdapter shows only the row whose key equals the one at stationIndex.
     */
    public List<String> stationNames = new ArrayList<>();
    public List<String> stationKeys = new ArrayList<>();
    public Comparator chineseComparator = Collator.getInstance(Locale.CHINA);
    // 0 = real-time data, 1 = history data, 2 = sensor status
    public int dataMode = 0;
    // 0 = chart, 1 = list, 2 = sensor list
    public int displayMode = 1;
    /**
     * Remembers the chart/list choice while sensor-status mode forces displayMode to 2, so leaving
     * that mode restores it.
     */
    public int lastDisplayMode = 1;
    public int spareIndex = 0;
    public int sensorIndex = 0;
    /**
     * While true, onEventBusMessage drops status messages; it is set when a picker or popup opens
     * and cleared by its callbacks.
     */
    public boolean popupShowing = false;
    public int otherSensorIndex = 0;
    public int stationIndex = 0;
    /**
     * One decimal place, e.g. 23.46 is shown as "23.5".
     */
    public DecimalFormat valueFormat = new DecimalFormat("0.0");
    public List<GetHistoryData.DataBean.LineListBean> historyLines = new ArrayList<>();
    public List<GetSensorList.DataBean> sensors = new ArrayList<>();
    public List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> soilDataList = new ArrayList<>();
    public List<GetSensorDataList.DataBean.SoilSensorBean> soilSensors = new ArrayList<>();
    /**
     * History lines that were actually drawn, in data set order; updateChart uses position i here
     * as the data set index passed to addEntry.
     */
    public List<GetHistoryData.DataBean.LineListBean> chartLines = new ArrayList<>();

    /**
     * Appends one live value to the data set at index; the new x is the last entry's x plus 1, or
     * 0 for an empty set. Because the count is taken before adding, a set of 11 entries grows to
     * 12 and loses its first, so it settles at 11 entries. With N history points, the new x is N,
     * which matches the label updateChart just appended at xLabels index N.
     */
    public void addEntry(LineData data, LineChart chart, float value, int index) {
        ILineDataSet dataSet = data.getDataSetByIndex(index);
        dataSet.setDrawIcons(false);
        int count = dataSet.getEntryCount();
        Entry entry;
        if (count > 0) {
            Entry last = dataSet.getEntryForIndex(count - 1);
            entry = new Entry(last.getX() + 1.0F, value);
        } else {
            entry = new Entry(count, value);
        }
        data.addEntry(entry, index);
        if (count > 10) {
            dataSet.removeFirst();
        }
        data.notifyDataChanged();
        chart.notifyDataSetChanged();
        // The view is moved to four before the new entry's x, together with the new value.
        chart.moveViewToAnimated(entry.getX() - 4, value, YAxis.AxisDependency.LEFT, 1000L);
        chart.invalidate();
    }

    /**
     * Shows the tip row when any data item of the selected soil sensor has type 2, and hides it
     * otherwise; an empty soil list hides it.
     */
    public final void updateEcTip() {
        boolean hasEc = false;
        for (GetSensorDataList.DataBean.SoilSensorBean.DataListBean dataListBean : soilDataList) {
            for (GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX item : dataListBean.getDataItem()) {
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

    public final void initLegend(Legend legend) {
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(8.0F);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setEnabled(true);
    }

    /**
     * Resets the sensor selection and loads history for the current modes. In history list mode it
     * selects the first sensor and loads only if the sensor list is non-empty. Real-time chart
     * mode loads nothing because the chart is fed by live status messages. Every other combination
     * loads with sensorId 0.
     */
    public final void reloadData() {
        sensorId = 0;
        sensorIndex = 0;
        int mode = displayMode;
        if (mode == 1 && dataMode == 1) {
            if (sensors.size() > 0) {
                String name = sensors.get(0).getName();
                tvSensorName.setText(name);
                sensorId = sensors.get(0).getId();
                loadHistoryData();
            }
        } else {
            if (mode == 0 && dataMode == 0) {
                return;
            }
            loadHistoryData();
        }
    }

    /**
     * Sets the title text and EventBus registration from dataMode: modes 0 and 2 register and mode
     * 1 unregisters, so history data is not overwritten by live messages. It then hides every
     * panel and reveals those for displayMode. Real-time list mode also calls loadSensorDataList,
     * which happens on each call, including the one at the end of showHistoryData.
     */
    public final void updateModeViews() {
        linSoilParent.setVisibility(View.GONE);
        int mode = dataMode;
        if (mode == 0) {
            tvHistory.setText("\u5b9e\u65f6\u6570\u636e");
            linSearch.setVisibility(View.GONE);
            setEventBusRegistered(true);
            nowAdapter.notifyDataSetChanged();
        } else if (mode == 1) {
            tvHistory.setText("\u5386\u53f2\u6570\u636e");
            linSearch.setVisibility(View.VISIBLE);
            setEventBusRegistered(false);
            historyAdapter.notifyDataSetChanged();
        } else if (mode == 2) {
            tvHistory.setText("\u4f20\u611f\u5668\u72b6\u6001");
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
        int display = displayMode;
        if (display == 0) {
            ivChart.setVisibility(View.VISIBLE);
            ivChart.setImageResource(R.mipmap.h_table);
            linChart.setVisibility(View.VISIBLE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.GONE);
        } else if (display == 1) {
            ivChart.setVisibility(View.VISIBLE);
            ivChart.setImageResource(R.mipmap.h_chart);
            if (dataMode == 1) {
                linSensor.setVisibility(View.VISIBLE);
                linList.setVisibility(View.VISIBLE);
                linListNow.setVisibility(View.GONE);
                linSoilParent.setVisibility(View.GONE);
                scroll.setVisibility(View.GONE);
            }
            if (dataMode == 0) {
                linList.setVisibility(View.GONE);
                linListNow.setVisibility(View.VISIBLE);
                scroll.setVisibility(View.VISIBLE);
                loadSensorDataList();
            }
        } else if (display == 2) {
            ivChart.setVisibility(View.GONE);
            linChart.setVisibility(View.GONE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Publishes a status request to the topic "deviceNum/userName_app"; onEventBusMessage accepts
     * both statusTopic and getStatusTopic replies.
     */
    public final void requestStatus() {
        BasePublishStr request = new BasePublishStr();
        request.setCode(0);
        request.setData("Sensor");
        request.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(request);
        MqttEventDispatcher.postDelayedMessage(MyApplication.deviceNum + "/" + MyApplication.userName + "_app", json);
    }

    /**
     * Fetches the data source types for the farm and device. On success it refills dataSources,
     * rebuilds nowDataSources as copies and then starts loadHistoryData, so the history request
     * follows this one. Nothing happens when the response reports failure.
     */
    public final void loadDataSourceType() {
        OkGo.<GetDataSourceType>get(MyApplication.appHelper.dataSourceTypeUrl).tag(this)
                .params("farmId", MyApplication.farmId).params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode).execute(new DialogJsonCallback<GetDataSourceType>(getContext()) {
            @Override
            public void onSuccess(Response<GetDataSourceType> response) {
                dataSourceType = response.body();
                if (dataSourceType.isSuccess()) {
                    DebugLog.d("GetDataSourceType");
                    dataSources.clear();
                    nowDataSources.clear();
                    dataSources.addAll(dataSourceType.getData());
                    // Copies only sensor id, name and class id; popBeanList and the online flag
                    // start empty on each copy.
                    for (GetDataSourceType.DataBean bean : dataSourceType.getData()) {
                        GetDataSourceType.DataBean copy = new GetDataSourceType.DataBean();
                        copy.setSensorId(bean.getSensorId());
                        copy.setSensorName(bean.getSensorName());
                        copy.setClassId(bean.getClassId());
                        nowDataSources.add(copy);
                    }
                    loadHistoryData();
                }
            }
        });
    }

    public final void initRecyclerViews() {
        // The soil toggle stays hidden until loadSensorDataList finds soil sensors.
        ivDb.setVisibility(View.GONE);
        cvDb.setVisibility(View.GONE);
        nowAdapter = new NowHomeAdapter(getContext(), nowDataSources);
        // Vertical scrolling is turned off on this list, and on the soil list below, so they do
        // not scroll on their own.
        nowLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewNow.setLayoutManager(nowLayoutManager);
        recyclerViewNow.setAdapter(nowAdapter);
        historyAdapter = new HomeAdapter(getContext(), historyLines);
        historyLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(historyLayoutManager);
        recyclerView.setAdapter(historyAdapter);
        sensorAdapter = new SensorAdapter(getContext(), nowDataSources);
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
        // The default range is the last 24 hours, e.g. at 14:30 the start is yesterday at 14:30
        // and the end is today at 14:30, both in "yyyy-MM-dd HH:mm".
        startTime = DateUtils.formatDate(DateUtils.addDays(new Date(), -1), "yyyy-MM-dd HH:mm");
        todayStartTime = DateUtils.formatNow("yyyy-MM-dd");
        todayStartTime = todayStartTime + " 00:00";
        endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }

    /**
     * Creates the empty LineData once and configures touch, axes, legend and marker. The chart
     * must exist before showHistoryData runs, which onCreateView ensures by running this before
     * onResume starts any load.
     */
    public void initChart(View view) {
        lineChart = (LineChart) view.findViewById(R.id.chart);
        lineChart.getDescription().setText("");
        xAxis = lineChart.getXAxis();
        leftAxis = lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        legend = lineChart.getLegend();
        lineData = new LineData();
        lineChart.setData(lineData);
        initChartTouch(lineChart);
        initAxis(lineChart, xAxis, leftAxis, rightAxis);
        initLegend(legend);
        initMarker(lineChart);
    }

    /**
     * Applies one colour to line and circles; a colour string that Color.parseColor rejects falls
     * back to black, and a null mode falls back to cubic Bezier.
     */
    public final void setLineStyle(LineDataSet dataSet, LineDataSet.Mode mode, String color) {
        int parseColor;
        try {
            parseColor = Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
            parseColor = Color.parseColor("#000000");
        }
        dataSet.setColor(parseColor);
        dataSet.setCircleColor(parseColor);
        dataSet.setLineWidth(2.0F);
        dataSet.setDrawCircles(false);
        dataSet.setCircleRadius(1.5F);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(6.0F);
        dataSet.setDrawValues(false);
        dataSet.setFormLineWidth(1.0F);
        dataSet.setFormSize(10.0F);
        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }

    /**
     * Creates the unit, time, data type and sensor pickers with their callbacks; every callback
     * that ends a popup clears popupShowing so that status messages are handled again.
     */
    public final void initPopups() {
        unitPopup = new SFChoseUnitPopup(getActivity());
        unitPopup.setCallback(new SFChoseUnitPopup.SFChoseCallback() {
            @Override
            public void onConfirm(List<PopBean> list) {
                // The popup's list replaces the choices, and showHistoryData(true) redraws with
                // them instead of rebuilding the defaults.
                chosenUnits.clear();
                chosenUnits.addAll(list);
                showHistoryData(true);
                popupShowing = false;
            }

            @Override
            public void onCancel() {
                popupShowing = false;
            }
        });
        timePicker = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm", true, true, true, true, true, false);
        timePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String time) {
                // Only the text view changes here; the new range is requested when the search
                // button calls loadHistoryData.
                if (pickingStartTime) {
                    tvStartTime.setText(time);
                } else {
                    tvEndTime.setText(time);
                }
            }
        });
        dataTypePicker = new DataTypePicker(getContext());
        dataTypePicker.setListener(new DataTypePicker.OnDataTypeSelectListener() {
            @Override
            public void onSelect(int mode) {
                popupShowing = false;
                // Choosing the current mode again does nothing. Modes 0 and 1 restore the saved
                // display mode, while mode 2 saves the current one first and forces the sensor
                // list.
                if (dataMode != mode) {
                    dataMode = mode;
                    if (dataMode == 0) {
                        displayMode = lastDisplayMode;
                        updateModeViews();
                        reloadData();
                    } else if (dataMode == 1) {
                        displayMode = lastDisplayMode;
                        updateModeViews();
                        reloadData();
                    } else if (dataMode == 2) {
                        lastDisplayMode = displayMode;
                        displayMode = 2;
                        updateModeViews();
                        reloadData();
                    }
                }
            }

            @Override
            public void onDismiss() {
                popupShowing = false;
            }
        });
        sensorPicker = new OptionPickerPopup(getContext());
        sensorPicker.setOnSelectListener(new OptionPickerPopup.OnOptionSelectListener() {
            @Override
            public void onSelect(int index) {
                // The index points into sensors, whose order matches sensorNames given to the
                // picker; picking the same sensor again does not reload.
                if (sensorIndex != index) {
                    sensorIndex = index;
                    tvSensorName.setText(sensors.get(sensorIndex).getName());
                    sensorId = sensors.get(sensorIndex).getId();
                    loadHistoryData();
                }
            }
        });
    }

    public final void setEventBusRegistered(boolean register) {
        if (register) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Real-time mode asks for today only, with todayStartTime as both start and end, e.g. "2
     * 00:00" style midnight for both. History mode sends the two text views, so a typed range only
     * applies after search. A successful response replaces historyData and is drawn with fresh
     * default choices.
     */
    public final void loadHistoryData() {
        String start;
        if (dataMode == 0) {
            start = todayStartTime;
        } else {
            start = tvStartTime.getText().toString().trim();
        }
        String end = tvEndTime.getText().toString().trim();
        String requestEnd = dataMode == 0 ? start : end;
        OkGo.<GetHistoryData>get(MyApplication.appHelper.historyDataAllUrl)
                .tag(this).params("farmId", MyApplication.farmId)
                .params("deviceId", MyApplication.deviceId).params("sensorId", sensorId)
                .params("startTime", start).params("endTime", requestEnd)
                .params("AuthCode", MyApplication.authCode).execute(new PlainJsonCallback<GetHistoryData>(getContext()) {
            @Override
            public void onSuccess(Response<GetHistoryData> response) {
                DebugLog.d("GetHistoryDataAll_ZYGG");
                historyData = response.body();
                if (historyData.isSuccess()) {
                    showHistoryData(false);
                }
            }
        });
    }

    /**
     * Fetches the sensors, converts each voltage to a percentage in place, refreshes the sensor
     * adapter and fills sensorNames in the same order. An empty list swaps the content panel for
     * the empty view.
     */
    public final void loadSensorList() {
        OkGo.<GetSensorList>get(MyApplication.appHelper.sensorListUrl).tag(this)
                .params("farmId", MyApplication.farmId).params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode).execute(new DialogJsonCallback<GetSensorList>(getContext()) {
            @Override
            public void onSuccess(Response<GetSensorList> response) {
                DebugLog.d("GetSensorList");
                GetSensorList list = response.body();
                sensors.clear();
                sensorNames.clear();
                sensors.addAll(list.getData());
                for (GetSensorList.DataBean bean : sensors) {
                    bean.setVoltage(VoltageUtil.toPercent(bean.getVoltage()));
                }
                sensorAdapter.notifyDataSetChanged();
                for (GetSensorList.DataBean bean : sensors) {
                    sensorNames.add(bean.getName());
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
     * Fetches the soil sensors; when there is at least one, it shows the soil toggle and fills
     * soilDataList from the sensor at soilIndex. When the data or soil list is null or empty, the
     * soil views and lists keep their previous state.
     */
    public final void loadSensorDataList() {
        OkGo.<GetSensorDataList>get(MyApplication.appHelper.sensorDataListUrl).tag(this)
                .params("devId", MyApplication.deviceId).params("AuthCode", MyApplication.authCode)
                .execute(new DialogJsonCallback<GetSensorDataList>(getContext()) {
            @Override
            public void onSuccess(Response<GetSensorDataList> response) {
                sensorDataList = response.body();
                soilNames.clear();
                if (sensorDataList.getData() != null
                        && sensorDataList.getData().getSoilSensor() != null
                        && sensorDataList.getData().getSoilSensor().size() > 0) {
                    for (int i = 0; i < sensorDataList.getData().getSoilSensor().size(); i++) {
                        soilNames.add(sensorDataList.getData().getSoilSensor().get(i).getName());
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
                    soilDataList.clear();
                    soilSensors.clear();
                    soilDataList.addAll(sensorDataList.getData().getSoilSensor().get(soilIndex).getDataList());
                    soilSensors.addAll(sensorDataList.getData().getSoilSensor());
                    soilAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Allows horizontal drag and scale only; vertical scaling, pinch zoom and double-tap zoom are
     * off.
     */
    public void initChartTouch(LineChart chart) {
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setDragDecelerationEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.99F);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setTouchEnabled(true);
        chart.animateX(1500);
    }

    /**
     * Redraws lists and chart from historyData; it does nothing unless the kind list is non-empty.
     * A fresh load (false) rebuilds chosenUnits and kindUnits with default checks, and a popup
     * confirm (true) keeps the popup's choices. Kind i, chosenUnits i and line i are matched by
     * position.
     */
    public final void showHistoryData(boolean fromUnitPopup) {
        if (historyData == null) {
            return;
        }
        if (historyData.getData().getKindList() != null && historyData.getData().getKindList().size() > 0) {
            chartLines.clear();
            xLabels.clear();
            historyLines.clear();
            historyLines.addAll(historyData.getData().getLineList());
            historyAdapter.notifyDataSetChanged();
            lineData.clearValues();
            if (!fromUnitPopup) {
                chosenUnits.clear();
                kindUnits.clear();
                // The outer check already ensures at least one kind, so this takes the first
                // kind's sensor name.
                String firstSensorName = historyData.getData().getKindList().size() > 0
                        ? historyData.getData().getKindList().get(0).getSensorName() : "";
                for (GetHistoryData.DataBean.KindListBean bean : historyData.getData().getKindList()) {
                    PopBean popBean = new PopBean();
                    popBean.setName(bean.getKindName());
                    popBean.setChecked(false);
                    // the outdoor weather station and the first sensor are shown by default
                    if (bean.getSensorName().equals("\u5ba4\u5916\u6c14\u8c61\u7ad9") || bean.getSensorName().equals(firstSensorName)) {
                        popBean.setChecked(true);
                    } else {
                        popBean.setChecked(false);
                    }
                    popBean.setSensorName(bean.getSensorName());
                    popBean.setArea(bean.getArea());
                    popBean.setKinId(bean.getKinId());
                    popBean.setSerial(bean.getSerial());
                    popBean.setTypeName(bean.getKindName());
                    popBean.setTypeUnity(bean.getKindUnit());
                    chosenUnits.add(popBean);
                    kindUnits.add(popBean);
                }
            }
            DebugLog.d("bug\u8c03\u8bd5:" + JsonUtil.toJson(kindUnits));
            List<GetHistoryData.DataBean.LineListBean> lineList = historyData.getData().getLineList();
            for (int i = 0; i < lineList.size(); i++) {
                GetHistoryData.DataBean.LineListBean line = lineList.get(i);
                List<GetHistoryData.DataBean.LineListBean.PointListBean> pointList = line.getPointList();
                List<Entry> entries = new ArrayList<>();
                String label;
                // A line with a unit gets a label such as "Humidity(%)"; one with an empty unit
                // uses the type name alone.
                if (!line.getTypeUnity().equals("")) {
                    label = line.getTypeName() + "(" + line.getTypeUnity() + ")";
                } else {
                    label = line.getTypeName();
                }
                // These keys match later status messages: address + sensor type + value type for a
                // single value, address + sensor type for the whole sensor.
                String key = line.getAddr() + line.getSensorType() + line.getType();
                String sensorKey = line.getAddr() + line.getSensorType();
                if (kindUnits.size() > 0) {
                    kindUnits.get(i).setIp(key);
                    kindUnits.get(i).setvIp(sensorKey);
                    // The first point becomes the shown value; a line without points gets -100.
                    if (pointList.size() > 0) {
                        kindUnits.get(i).setValue(pointList.get(0).getValue());
                    } else {
                        kindUnits.get(i).setValue(-100.0F);
                    }
                }
                // Only the first line's point times become x labels, reformatted from "yyyy-MM-dd
                // HH:mm:ss" to "dd HH:mm"; every line uses the point position j as x, so the lines
                // share these labels.
                for (int j = 0; j < pointList.size(); j++) {
                    if (i == 0) {
                        String time = DateUtils.formatParsedDate(pointList.get(j).getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
                        xLabels.add(time);
                    }
                    entries.add(new Entry(j, pointList.get(j).getValue()));
                }
                // wind direction is not drawn as a line
                if (!label.contains("\u98ce\u5411")) {
                    LineDataSet dataSet = new LineDataSet(entries, label);
                    dataSet.setDrawIcons(false);
                    setLineStyle(dataSet, LineDataSet.Mode.CUBIC_BEZIER, line.getColor());
                    // A line is drawn only when its matching choice is checked, and it is added to
                    // chartLines at the same moment so both keep the same order.
                    if (lineData != null && chosenUnits.get(i).isChecked()) {
                        chartLines.add(line);
                        lineData.addDataSet(dataSet);
                    }
                }
            }
            groupDataSources();
            // The extra X animation runs only when the first drawn set has more than 10 points.
            if (lineData.getDataSetCount() > 0 && lineData.getDataSetByIndex(0).getEntryCount() > 10) {
                lineChart.animateX(1500, EaseType.EASE_OUT);
            }
            lineData.notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
            updateModeViews();
        }
    }

    /**
     * Gives each now data source the PopBeans whose sensor name equals its own, then sorts data
     * sources into groups by class id: 0 goes to the station lists, 3 to neither, any other to the
     * other-sensor lists. The name-plus-id keys let NowHomeAdapter tell apart sources with the
     * same name.
     */
    public final void groupDataSources() {
        for (int i = 0; i < nowDataSources.size(); i++) {
            String sensorName = nowDataSources.get(i).getSensorName();
            List<PopBean> list = new ArrayList<>();
            for (int j = 0; j < kindUnits.size(); j++) {
                if (kindUnits.get(j).getSensorName().equals(sensorName)) {
                    list.add(kindUnits.get(j));
                }
            }
            nowDataSources.get(i).setPopBeanList(list);
        }
        otherSensorNames.clear();
        otherSensorKeys.clear();
        stationKeys.clear();
        stationNames.clear();
        for (int i = 0; i < nowDataSources.size(); i++) {
            int classId = nowDataSources.get(i).getClassId();
            if (classId != 0 && classId != 3) {
                otherSensorNames.add(nowDataSources.get(i).getSensorName());
                otherSensorKeys.add(nowDataSources.get(i).getSensorName() + nowDataSources.get(i).getSensorId());
            }
            if (classId == 0) {
                stationNames.add(nowDataSources.get(i).getSensorName());
                stationKeys.add(nowDataSources.get(i).getSensorName() + nowDataSources.get(i).getSensorId());
            }
        }
        DebugLog.d("\u6570\u636e\u6392\u67e5:" + JsonUtil.toJson(nowDataSources));
        nowAdapter.notifyDataSetChanged();
    }

    /**
     * The marker view draws the popup shown when a chart value is selected.
     */
    public void initMarker(LineChart chart) {
        MarkerView view = new SensorMarkerView(getContext(), chart);
        view.setChartView(chart);
        chart.setMarker(view);
        chart.invalidate();
    }

    /**
     * Used in chart mode for each status message. It appends one "dd HH:mm" label for the current
     * time, then for each drawn line adds every status value whose key matches. For example,
     * status AD 3, TP 12 and a value with T 5 form "3125", which matches a line with address 3,
     * sensor type 12 and type 5. The fixed battery type name takes the sensor's battery percentage
     * instead.
     */
    public final void updateChart(List<DeviceState.SensorListBean> list) {
        if (list == null) {
            return;
        }
        if (chartLines.size() > 0) {
            String now = DateUtils.formatNow("dd HH:mm");
            xLabels.add(now);
            for (int i = 0; i < chartLines.size(); i++) {
                String key = chartLines.get(i).getAddr() + chartLines.get(i).getSensorType() + chartLines.get(i).getType();
                String sensorKey = chartLines.get(i).getAddr() + chartLines.get(i).getSensorType();
                String typeName = chartLines.get(i).getTypeName();
                for (DeviceState.SensorListBean bean : list) {
                    String beanKey = "" + bean.getAD() + bean.getTP();
                    float battery = VoltageUtil.toPercent((float) bean.getVOL());
                    for (DeviceState.SensorListBean.DVBean dv : bean.getDV()) {
                        if (key.equals(beanKey + dv.getT())) {
                            float value = (float) dv.getV();
                            addEntry(lineData, lineChart, value, i);
                        }
                    }
                    if (beanKey.equals(sensorKey) && typeName.equals("\u7535\u91cf")) {
                        addEntry(lineData, lineChart, battery, i);
                    }
                }
            }
        }
    }

    /**
     * Writes matching status values into the PopBeans of every now data source with the same keys
     * as updateChart, and sets the source's online flag from OL whenever the sensor key matches.
     * Only the adapter of the current display mode is refreshed; the data is updated in any mode.
     */
    public final void updateNowValues(List<DeviceState.SensorListBean> list) {
        if (list == null) {
            DebugLog.d("sensorListBeanList\u6570\u636e\u6e90\u4e3a\u7a7a");
            return;
        }
        for (int i = 0; i < nowDataSources.size(); i++) {
            List<PopBean> popBeanList = nowDataSources.get(i).getPopBeanList();
            for (int j = 0; j < popBeanList.size(); j++) {
                String ip = popBeanList.get(j).getIp();
                String sensorKey = popBeanList.get(j).getvIp();
                String typeName = popBeanList.get(j).getTypeName();
                for (DeviceState.SensorListBean bean : list) {
                    String beanKey = "" + bean.getAD() + bean.getTP();
                    float battery = VoltageUtil.toPercent((float) bean.getVOL());
                    for (DeviceState.SensorListBean.DVBean dv : bean.getDV()) {
                        if (ip.equals(beanKey + dv.getT())) {
                            float value = (float) dv.getV();
                            popBeanList.get(j).setValue(value);
                        }
                    }
                    if (beanKey.equals(sensorKey) && typeName.equals("\u7535\u91cf")) {
                        popBeanList.get(j).setValue(battery);
                        DebugLog.d("\u7535\u91cf:" + battery);
                    }
                    if (beanKey.equals(sensorKey)) {
                        if (bean.isOL()) {
                            nowDataSources.get(i).setOnLine(1);
                        } else {
                            nowDataSources.get(i).setOnLine(0);
                        }
                    }
                }
            }
            nowDataSources.get(i).setPopBeanList(popBeanList);
        }
        if (displayMode == 1) {
            nowAdapter.notifyDataSetChanged();
        }
        if (displayMode == 2) {
            sensorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Formats one value for display by type name. Names containing the wind-direction text become
     * a compass direction name. Names containing the second fixed text show one fixed string for
     * exactly 0 and another for any other value. Everything else gets one decimal plus the unit,
     * e.g. 23.46 with "%" gives "23.5%".
     */
    public final void setValueText(TextView view, String typeName, float value, String unit) {
        if (typeName.contains("\u98ce\u5411")) {
            view.setText(CompassDirections.getInstance(getContext()).getDirectionName(value));
        } else if (typeName.contains("\u96e8\u96ea")) {
            if (value == 0.0F) {
                view.setText("\u65e0");
            } else {
                view.setText("\u6709");
            }
        } else {
            view.setText(valueFormat.format(value) + unit);
        }
    }

    /**
     * Matches sensors by address + sensor type id against AD + TP of each status entry, stores the
     * battery as a percentage and online as 1 or 0, then refreshes sensorAdapter.
     */
    public final void updateSensorStates(List<DeviceState.SensorListBean> list) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < sensors.size(); i++) {
            String key = sensors.get(i).getAddr() + sensors.get(i).getSensorTypeId();
            for (int j = 0; j < list.size(); j++) {
                if (key.equals("" + list.get(j).getAD() + list.get(j).getTP())) {
                    double vol = list.get(j).getVOL();
                    sensors.get(i).setVoltage(VoltageUtil.toPercent((float) vol));
                    int online = list.get(j).isOL() ? 1 : 0;
                    sensors.get(i).setOnline(online);
                }
            }
        }
        sensorAdapter.notifyDataSetChanged();
    }

    /**
     * For each soil sensor whose key matches a status entry, it copies each value whose T equals a
     * data item's type id into that item. The number passes through NumberFormatter and is parsed
     * back as a double. Afterwards soilDataList is rebuilt from the sensor at soilIndex, and the
     * EC tip is updated.
     */
    public final void updateSoilValues(List<DeviceState.SensorListBean> list) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < soilSensors.size(); i++) {
            String key = soilSensors.get(i).getAddr() + soilSensors.get(i).getSensorTypeId();
            for (int j = 0; j < list.size(); j++) {
                if (key.equals("" + list.get(j).getAD() + list.get(j).getTP())) {
                    List<DeviceState.SensorListBean.DVBean> dv = list.get(j).getDV();
                    for (int k = 0; k < soilSensors.get(i).getDataList().size(); k++) {
                        List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX> dataItem = soilSensors.get(i)
                                .getDataList().get(k).getDataItem();
                        for (int m = 0; m < dataItem.size(); m++) {
                            int typeId = dataItem.get(m).getTypeId();
                            for (int n = 0; n < dv.size(); n++) {
                                if (typeId == dv.get(n).getT()) {
                                    double parseDouble = Double.parseDouble(NumberFormatter.format(dv.get(n).getV()));
                                    soilSensors.get(i).getDataList().get(k).getDataItem().get(m).setDataValue(parseDouble);
                                }
                            }
                        }
                    }
                }
            }
        }
        soilDataList.clear();
        if (soilSensors.size() > 0 && soilSensors.get(soilIndex).getDataList().size() > 0) {
            soilDataList.addAll(soilSensors.get(soilIndex).getDataList());
        }
        soilAdapter.notifyDataSetChanged();
        updateEcTip();
    }

    /**
     * Labels come from xLabels by truncating x to an index; an x outside the list shows the raw
     * number, e.g. x 12.0 with 10 labels gives "12.0". Granularity 1 keeps labels on whole
     * indices.
     */
    public void initAxis(LineChart chart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1.0F);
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
        leftAxis.enableGridDashedLine(10.0F, 10.0F, 0.0F);
        rightAxis.setEnabled(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_chart_zygg_is;
    }

    @Override
    public void onCreateView(View view, Bundle bundle) {
        initPopups();
        initChart(view);
        initRecyclerViews();
    }

    @Override
    public void onDestroyView() {
        // Clears chart data and child views before the base class tears down the view.
        lineChart.clear();
        lineChart.removeAllViewsInLayout();
        lineChart.removeAllViews();
        super.onDestroyView();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        if (event.getCode() == 305) {
            String json = ((QmttBean) event.getData()).getJson();
            try {
                String msgType = new JSONObject(json).getString("MsgType");
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    if (popupShowing) {
                        return;
                    }
                    DebugLog.d("\u5237\u65b0\u6570\u636e:" + json);
                    List<DeviceState.SensorListBean> sensorList = GsonHolder.getGson().fromJson(json, DeviceState.class)
                            .getSensorList();
                    int mode = displayMode;
                    if (mode == 0) {
                        updateChart(sensorList);
                    } else if (mode == 1) {
                        updateNowValues(sensorList);
                        if (dataMode == 0) {
                            updateSoilValues(sensorList);
                        }
                    } else if (mode == 2) {
                        updateNowValues(sensorList);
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
        // Stops both the delayed first request and the repeating timer, so no status requests are
        // sent while paused.
        statusHandler.removeCallbacksAndMessages(null);
        statusTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The two list loads run on the first resume only; the status topic is unsubscribed on
        // every resume.
        if (!loaded) {
            loadDataSourceType();
            loadSensorList();
            loaded = true;
        }
        MqttEventDispatcher.postTopicUnsubscribe(MyApplication.deviceType + "/deviceStatus/" + MyApplication.deviceNum);
        // Polling only starts for device version 30 or above: the first request after 300 ms, then
        // one every three seconds from statusTimer.
        if (MyApplication.deviceVersion >= 30.0) {
            statusHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestStatus();
                    statusTimer.start();
                }
            }, 300L);
        }
    }

    @OnClick({2924, 2817, 3067, 2883, 3955, 2568, 3041, 2862, 3062})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_history) {
            dataTypePicker.setSelection(dataMode);
            popupShowing = true;
        } else if (id == R.id.lin_custom) {
            // The popup receives the current chosen entries and all data sources. Its onConfirm
            // result replaces chosenUnits and redraws the chart.
            unitPopup.showAtBottom(view, chosenUnits, dataSources);
            popupShowing = true;
        } else if (id != R.id.lin_area) {
            if (id == R.id.lin_sensor) {
                if (sensors.size() > 0) {
                    sensorPicker.setItems(sensorNames);
                    sensorPicker.showSelected(sensorIndex);
                }
            } else if (id == R.id.lin_startTime) {
                pickingStartTime = true;
                Date date = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
                timePicker.showWithDate(date);
            } else if (id == R.id.lin_endTime) {
                pickingStartTime = false;
                Date date = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
                timePicker.showWithDate(date);
            } else if (id == R.id.tv_search) {
                loadHistoryData();
            } else if (id == R.id.iv_chart) {
                // Toggles chart and list; any display mode other than 0, including the sensor
                // list, goes to chart mode 0, and the choice is also saved in lastDisplayMode.
                int mode = displayMode != 0 ? 0 : 1;
                displayMode = mode;
                lastDisplayMode = mode;
                updateModeViews();
                reloadData();
            } else if (id == R.id.lin_soil) {
                if (soilNames.size() < 0) {
                    return;
                }
                // The selection reads from sensorDataList, so it only works after
                // loadSensorDataList has stored a response.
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
     * Binds one value of a sensor into the status grid as "type:value", using a compass name, a
     * two-state text or the raw float plus unit, e.g. 23.5 and "%" give "23.5%".
     */
    public class SensorChildAdapter extends BaseAdapter<PopBean> {
        public SensorChildAdapter(Context context, List<PopBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PopBean> list) {
            PopBean bean = list.get(position);
            String text = bean.getTypeName().contains("\u98ce\u5411")
                    ? CompassDirections.getInstance(IZYGGHistoryChartFragment.this.getContext()).getDirectionName(bean.getValue())
                    : bean.getTypeName().contains("\u96e8\u96ea") ? bean.getValue() == 0.0F ? "\u65e0" : "\u6709"
                    : bean.getValue() + bean.getTypeUnity();
            holder.setText(R.id.tvA, bean.getTypeName() + ":" + text);
        }
    }

    /**
     * One row per data source in sensor-status mode: an online or offline icon, the name and a
     * three-column grid of its PopBeans. A new child adapter is built on each bind, so the grid
     * follows the latest PopBean values after notifyDataSetChanged.
     */
    public class SensorAdapter extends BaseAdapter<GetDataSourceType.DataBean> {
        public SensorAdapter(Context context, List<GetDataSourceType.DataBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_zygg;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDataSourceType.DataBean> list) {
            RecyclerView childRecyclerView = (RecyclerView) holder.getView(R.id.sensorChildRV);
            ImageView lineImage = (ImageView) holder.getView(R.id.iv_line);
            if (list.get(position).getOnLine() == 0) {
                lineImage.setImageResource(R.mipmap.ic_offline);
            } else {
                lineImage.setImageResource(R.mipmap.ic_online);
            }
            holder.setText(R.id.tv_name, list.get(position).getSensorName());
            List<PopBean> popBeanList = list.get(position).getPopBeanList();
            GridLayoutManager manager = new GridLayoutManager(IZYGGHistoryChartFragment.this.getContext(), 3);
            SensorChildAdapter adapter = new SensorChildAdapter(IZYGGHistoryChartFragment.this.getContext(), popBeanList);
            childRecyclerView.setLayoutManager(manager);
            childRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Lists the points of one history line; typeName comes from the parent line, so every point is
     * formatted by setValueText with the same rules as the line.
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
        public void toBindViewHolder(ViewHolder holder, int position,
                List<GetHistoryData.DataBean.LineListBean.PointListBean> list) {
            holder.setIsRecyclable(false);
            GetHistoryData.DataBean.LineListBean.PointListBean bean = list.get(position);
            String name = typeName;
            setValueText((TextView) holder.getView(R.id.tv_time), name,
                    bean.getValue(), bean.getTypeUnity());
            // Point times are reformatted from "yyyy-MM-dd HH:mm:ss" to "dd HH:mm", the same
            // format as the chart labels.
            String time = DateUtils.formatParsedDate(bean.getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
            holder.setText(R.id.tv_value, time);
        }
    }

    /**
     * One row per history line with its name; the value view is hidden and the nested list of
     * points starts collapsed until the row is tapped. Recycling is off, so each row keeps its own
     * child list and toggle state.
     */
    public class HomeAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean> {
        public HomeAdapter(Context context, List<GetHistoryData.DataBean.LineListBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetHistoryData.DataBean.LineListBean> list) {
            holder.setIsRecyclable(false);
            GetHistoryData.DataBean.LineListBean bean = list.get(position);
            LinearLayout parentLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            int tvValue = R.id.tv_value;
            TextView valueView = (TextView) holder.getView(tvValue);
            ImageView rightImage = (ImageView) holder.getView(R.id.iv_right);
            String typeName = bean.getTypeName();
            holder.setText(R.id.tv_name, typeName);
            String valueTypeName = bean.getTypeName();
            setValueText((TextView) holder.getView(tvValue), valueTypeName,
                    bean.getValue(), bean.getTypeUnity());
            RecyclerView childRecyclerView = (RecyclerView) holder.getView(R.id.recyclerView_child);
            valueView.setVisibility(View.GONE);
            childRecyclerView.setVisibility(View.GONE);
            rightImage.setVisibility(View.VISIBLE);
            // toggles the list of points of this line
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childRecyclerView.getVisibility() == View.VISIBLE) {
                        childRecyclerView.setVisibility(View.GONE);
                    } else {
                        childRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(IZYGGHistoryChartFragment.this.getContext());
            ChildAdapter adapter = new ChildAdapter(IZYGGHistoryChartFragment.this.getContext(),
                    list.get(position).getPointList(), bean.getTypeName());
            childRecyclerView.setLayoutManager(manager);
            childRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Lists the PopBeans of one data source in the real-time list; classId decides whether the row
     * name includes the serial and whether the first three values are hidden.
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
        public void toBindViewHolder(ViewHolder holder, int position, List<PopBean> list) {
            holder.setIsRecyclable(false);
            PopBean bean = list.get(position);
            LinearLayout parentLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            if (classId == 0) {
                holder.setText(R.id.tv_name, bean.getTypeName());
                // the first three values of a weather station are shown in its header
                if (position < 3) {
                    parentLayout.setVisibility(View.GONE);
                }
            } else {
                int tvName = R.id.tv_name;
                holder.setText(tvName, bean.getTypeName() + bean.getSerial());
                holder.setText(tvName, bean.getTypeName());
            }
            String typeName = bean.getTypeName();
            float value = bean.getValue();
            // The fixed battery type name is shown as a whole percentage, truncated, e.g. 87.9
            // gives "87%".
            if (typeName.equals("\u7535\u91cf")) {
                int percent = (int) bean.getValue();
                holder.setText(R.id.tv_value, percent + "%");
            } else {
                setValueText((TextView) holder.getView(R.id.tv_value),
                        typeName, value, bean.getTypeUnity());
            }
        }
    }

    /**
     * Binds one real-time group per data source, with only one row visible per group. Class 3 rows
     * are hidden. Rows of other class ids show only when name + id equals the key at
     * otherSensorIndex. Class 0 rows show only when it equals the key at stationIndex. Choosing in
     * either picker changes the index and refreshes the whole adapter, which moves visibility to
     * the chosen row.
     */
    public class NowHomeAdapter extends BaseAdapter<GetDataSourceType.DataBean> {
        public NowHomeAdapter(Context context, List<GetDataSourceType.DataBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDataSourceType.DataBean> list) {
            holder.setIsRecyclable(false);
            GetDataSourceType.DataBean bean = list.get(position);
            List<PopBean> popBeanList = bean.getPopBeanList();
            RecyclerView childRecyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            LinearLayout choseTypeLayout = (LinearLayout) holder.getView(R.id.lin_choseType);
            LinearLayout titleLayout = (LinearLayout) holder.getView(R.id.lin_title);
            LinearLayout parentLayout = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tvChose = (TextView) holder.getView(R.id.tv_chose);
            TextView tvArea = (TextView) holder.getView(R.id.tv_area);
            TextView tv1Value = (TextView) holder.getView(R.id.tv1_1);
            TextView tv1Name = (TextView) holder.getView(R.id.tv1_2);
            TextView tv2Value = (TextView) holder.getView(R.id.tv2_1);
            TextView tv2Name = (TextView) holder.getView(R.id.tv2_2);
            TextView tv3Value = (TextView) holder.getView(R.id.tv3_1);
            TextView tv3Name = (TextView) holder.getView(R.id.tv3_2);
            // Defaults for every row; the class-specific branches below then hide the row, set the
            // picker text or show the station header.
            tvArea.setText("\u5176\u4ed6");
            parentLayout.setVisibility(View.VISIBLE);
            choseTypeLayout.setVisibility(View.VISIBLE);
            titleLayout.setVisibility(View.GONE);
            if (bean.getClassId() != 0 && bean.getClassId() != 3) {
                if (otherSensorNames.size() > 0) {
                    String key = otherSensorKeys.get(otherSensorIndex);
                    tvChose.setText(bean.getSensorName());
                    if (!key.equals(bean.getSensorName() + bean.getSensorId())) {
                        parentLayout.setVisibility(View.GONE);
                    }
                }
                choseTypeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePickerPopup.create(IZYGGHistoryChartFragment.this.getContext(), otherSensorNames)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int index) {
                                otherSensorIndex = index;
                                Timber.e("\u4f20\u611f\u5668\u7d22\u5f15=" + otherSensorIndex);
                                nowAdapter.notifyDataSetChanged();
                            }
                        }).showSelected(otherSensorIndex);
                    }
                });
            }
            if (bean.getClassId() == 3) {
                parentLayout.setVisibility(View.GONE);
            }
            // A station row shows its first three PopBeans in the header as raw value plus unit,
            // and NowChildAdapter hides the same three from the child list. The picker is shown
            // only when there is more than one station.
            if (bean.getClassId() == 0 && stationNames.size() > 0) {
                String name = stationNames.get(stationIndex);
                if (stationNames.size() > 1) {
                    choseTypeLayout.setVisibility(View.VISIBLE);
                } else {
                    choseTypeLayout.setVisibility(View.GONE);
                }
                tvChose.setText(name);
                if (!stationKeys.get(stationIndex)
                        .equals(bean.getSensorName() + bean.getSensorId())) {
                    parentLayout.setVisibility(View.GONE);
                } else {
                    parentLayout.setVisibility(View.VISIBLE);
                }
                tvArea.setText(bean.getSensorName());
                titleLayout.setVisibility(View.VISIBLE);
                if (popBeanList != null && popBeanList.size() >= 1) {
                    PopBean popBean = popBeanList.get(0);
                    tv1Value.setText(popBean.getValue() + popBean.getTypeUnity());
                    tv1Name.setText(popBean.getTypeName());
                }
                if (popBeanList != null && popBeanList.size() >= 2) {
                    PopBean popBean = popBeanList.get(1);
                    tv2Value.setText(popBean.getValue() + popBean.getTypeUnity());
                    tv2Name.setText(popBean.getTypeName());
                }
                if (popBeanList != null && popBeanList.size() >= 3) {
                    PopBean popBean = popBeanList.get(2);
                    tv3Value.setText(popBean.getValue() + popBean.getTypeUnity());
                    tv3Name.setText(popBean.getTypeName());
                }
                choseTypeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoicePickerPopup.create(IZYGGHistoryChartFragment.this.getContext(), stationNames)
                                .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int index) {
                                stationIndex = index;
                                Timber.e("\u6c14\u8c61\u7ad9\u7d22\u5f15=" + stationIndex);
                                nowAdapter.notifyDataSetChanged();
                            }
                        }).showSelected(stationIndex);
                    }
                });
            }
            // The child list does not scroll on its own, and a new adapter on each bind picks up
            // the current popBeanList.
            LinearLayoutManager manager = new LinearLayoutManager(IZYGGHistoryChartFragment.this.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            NowChildAdapter adapter = new NowChildAdapter(IZYGGHistoryChartFragment.this.getContext(),
                    popBeanList, bean.getClassId());
            childRecyclerView.setLayoutManager(manager);
            childRecyclerView.setAdapter(adapter);
        }
    }
}

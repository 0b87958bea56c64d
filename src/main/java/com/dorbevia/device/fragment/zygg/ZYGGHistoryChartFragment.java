/*
 * Shows a device's sensor data in three views chosen by viewMode (live, history range, sensor
 * status), each drawn either as a line chart or as lists according to tabMode. On the first resume
 * it fetches the data-source list and the sensor list over HTTP. Each data-source load then
 * fetches history, and renderHistoryChart turns that history into chart data sets, table rows and
 * per-sensor PopBean groups that the adapters share. Live values arrive as MQTT status messages on
 * the event bus, requested every three seconds by publishing a status query, and onEventBusMessage
 * routes each one by tabMode to append chart points or to overwrite the shared kind, sensor and
 * soil values. initPickers, initChart and initRecyclerViews must run in onCreateView before any
 * load callback, because those callbacks write into the chart data and adapters they create.
 */
package com.dorbevia.device.fragment.zygg;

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

import com.base.ui.view.charting.formatter.ValueFormatter;

import event2.ApiResult;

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

import debug.DebugLog;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths14;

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
 * 历史数据图表页面
 */
public class ZYGGHistoryChartFragment extends BaseQmttFragment {

    /**
     * The single chart data object, created in initChart and kept for the fragment's life;
     * renderHistoryChart clears and refills it rather than replacing it, so the chart and
     * appendEntry always work on the same instance.
     */
    public LineData lineData;
    public XAxis xAxis;
    public LineChart lineChart;
    public NowHomeAdapter nowHomeAdapter;
    public HomeAdapter homeAdapter;
    public LinearLayoutManager recyclerViewLayoutManager;
    public SensorAdapter sensorAdapter;
    public LinearLayoutManager sensorLayoutManager;
    public LinearLayoutManager nowLayoutManager;


    public YAxis axisLeft;
    public YAxis axisRight;
    public Legend legend;

    /**
     * Appends one live value to the data set at lineIndex and scrolls the chart to it;
     * applyStatusToChart passes the position in selectedLineBeans, which matches the data set
     * order built in renderHistoryChart.
     */
    public void appendEntry(LineData data, LineChart chart, float value, int lineIndex) {
        ILineDataSet dataSet = data.getDataSetByIndex(lineIndex);
        dataSet.setDrawIcons(false);

        int count = dataSet.getEntryCount();
        Entry newEntry;
        // The new x is one past the last entry's x, or 0 for an empty set, so live points continue
        // the history's point-index axis, e.g. after a 50-point history the next point gets x 50.
        if (count > 0) {
            Entry last = dataSet.getEntryForIndex(count - 1);
            newEntry = new Entry(last.getX() + 1, value);
        } else {
            newEntry = new Entry(count, value);
        }

        data.addEntry(newEntry, lineIndex);

        // count was read before the add, so trimming starts only once the set already held more
        // than 10 entries and then removes exactly one per append: a set of 11 grows to 12 and
        // drops back to 11, and a 100-point history stays at 100 points.
        if (count > 10) {
            dataSet.removeFirst();
        }

        data.notifyDataChanged();
        chart.notifyDataSetChanged();
        // Moves the view so it starts four x units before the new point, animated over 1000 ms,
        // keeping the newest values in sight on the left axis scale.
        chart.moveViewToAnimated(newEntry.getX() - 4, value, YAxis.AxisDependency.LEFT, 1000L);
        chart.invalidate();
    }

    /**
     * Puts a wrapping, horizontal legend of small circles above the chart's top-left corner,
     * outside the plot area.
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
     * Resets the sensor selection and reloads history to fit the current modes. With the list tab
     * in history view (tabMode 1, viewMode 1) it selects the first entry of sensors and loads only
     * if that list is non-empty; with the chart tab in live view (both 0) it loads nothing; every
     * other combination loads history with sensorId 0.
     */
    public final void selectFirstSensor() {
        selectedSensorId = 0;
        sensorIndex = 0;
        if (tabMode != 1 || viewMode != 1) {
            if (tabMode == 0 && viewMode == 0) {
                return;
            }
            loadHistory();
            return;
        }
        if (sensors.size() > 0) {
            tvSensorName.setText(sensors.get(0).getName());
            selectedSensorId = sensors.get(0).getId();
            loadHistory();
        }
    }

    /**
     * Applies viewMode and then tabMode to the layout. viewMode sets the title text, the search
     * row and whether the fragment receives event-bus status messages: live (0) and sensor status
     * (2) register, history (1) unregisters. It also refreshes the adapter that belongs to that
     * view.
     */
    public final void updateViewVisibility() {
        linSoilParent.setVisibility(View.GONE);
        if (viewMode == 0) {
            tvHistory.setText("实时数据");
            linSearch.setVisibility(View.GONE);
            toggleEventBus(true);
            nowHomeAdapter.notifyDataSetChanged();
        } else if (viewMode == 1) {
            tvHistory.setText("历史数据");
            linSearch.setVisibility(View.VISIBLE);
            toggleEventBus(false);
            homeAdapter.notifyDataSetChanged();
        } else if (viewMode == 2) {
            tvHistory.setText("传感器状态");
            linSearch.setVisibility(View.GONE);
            toggleEventBus(true);
            sensorAdapter.notifyDataSetChanged();
        }
        // All content panels are hidden first, so nothing from the previous mode stays visible;
        // each tab branch below turns back on only what it needs.
        linSensor.setVisibility(View.INVISIBLE);
        linChart.setVisibility(View.GONE);
        linList.setVisibility(View.GONE);
        linListNow.setVisibility(View.GONE);
        linSoilParent.setVisibility(View.GONE);
        scroll.setVisibility(View.GONE);
        linListSensor.setVisibility(View.GONE);
        if (tabMode == 0) {
            ivChart.setVisibility(View.VISIBLE);
            // The toggle button's image follows the tab: h_table while the chart is shown, h_chart
            // while the lists are shown.
            ivChart.setImageResource(R.mipmap.h_table);
            linChart.setVisibility(View.VISIBLE);
            linList.setVisibility(View.GONE);
            linListSensor.setVisibility(View.GONE);
            return;
        }
        // tabMode 2 is entered only from the data type picker when viewMode becomes 2, and it
        // hides the chart toggle so that view is left through the picker.
        if (tabMode != 1) {
            if (tabMode == 2) {
                ivChart.setVisibility(View.GONE);
                linChart.setVisibility(View.GONE);
                linList.setVisibility(View.GONE);
                linListSensor.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        ivChart.setVisibility(View.VISIBLE);
        ivChart.setImageResource(R.mipmap.h_chart);
        if (viewMode == 1) {
            linSensor.setVisibility(View.VISIBLE);
            linList.setVisibility(View.VISIBLE);
            linListNow.setVisibility(View.GONE);
            linSoilParent.setVisibility(View.GONE);
            scroll.setVisibility(View.GONE);
        }
        // Live list mode shows the scroll view with the soil panel and refetches soil data;
        // loadSensorDataList makes linSoilParent visible again, after it was hidden above, once
        // soil sensors arrive.
        if (viewMode == 0) {
            linList.setVisibility(View.GONE);
            linListNow.setVisibility(View.VISIBLE);
            scroll.setVisibility(View.VISIBLE);
            loadSensorDataList();
        }
    }

    /**
     * Asks the device for its current sensor status by publishing a getStatusTopic request with
     * data "Sensor" on the base topic; the reply comes back as an event-bus message handled in
     * onEventBusMessage. Called after resume and each time refreshTimer finishes.
     */
    public final void publishStatus() {
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setData("Sensor");
        basePublishStr.setMsgType("getStatusTopic");
        String publishStr = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), publishStr);
    }

    /**
     * Fetches the device's data sources for the current farm. On success dataSourceBeans holds the
     * server objects for the kind chooser, while nowSourceBeans gets fresh copies with only sensor
     * id, name and class, to which updateSensorGroups and applyStatusToKinds attach kind groups
     * and online flags. It then loads history, which fills those groups.
     */
    public final void loadDataSources() {
        OkGo.<GetDataSourceType>get(MyApplication.appHelper.dataSourceTypeUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId, new boolean[0])
                .params("devId", MyApplication.deviceId, new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0])
                .execute(new PlainJsonCallback<GetDataSourceType>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetDataSourceType> response) {
                        // A response whose isSuccess is false leaves both lists and the history
                        // untouched and triggers no history load.
                        dataSourceResult = response.body();
                        if (dataSourceResult.isSuccess()) {
                            DebugLog.log("GetDataSourceType");
                            dataSourceBeans.clear();
                            nowSourceBeans.clear();
                            dataSourceBeans.addAll(dataSourceResult.getData());
                            for (GetDataSourceType.DataBean bean : dataSourceResult.getData()) {
                                GetDataSourceType.DataBean dataBean = new GetDataSourceType.DataBean();
                                dataBean.setSensorId(bean.getSensorId());
                                dataBean.setSensorName(bean.getSensorName());
                                dataBean.setClassId(bean.getClassId());
                                nowSourceBeans.add(dataBean);
                            }
                            loadHistory();
                        }
                    }
                });
    }

    /**
     * Creates the list adapters over the shared lists, so later code only refills those lists and
     * calls notifyDataSetChanged; nowHomeAdapter and sensorAdapter both read nowSourceBeans. The
     * live and soil lists turn off their own vertical scrolling because they sit inside the outer
     * scroll view.
     */
    public final void initRecyclerViews() {
        // The soil chooser stays hidden until loadSensorDataList finds soil sensors.
        ivDb.setVisibility(View.GONE);
        cvDb.setVisibility(View.GONE);
        nowHomeAdapter = new NowHomeAdapter(getContext(), nowSourceBeans);
        nowLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewNow.setLayoutManager(nowLayoutManager);
        recyclerViewNow.setAdapter(nowHomeAdapter);
        homeAdapter = new HomeAdapter(getContext(), lineBeans);
        recyclerViewLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        recyclerView.setAdapter(homeAdapter);
        sensorAdapter = new SensorAdapter(getContext(), nowSourceBeans);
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
        // Default history range is one day before now up to now, both as yyyy-MM-dd HH:mm, while
        // todayStartTime is today's date with 00:00 and is used only for live-view queries.
        defaultStartTime = DateUtils.formatDate(DateUtils.addDays(new Date(), -1), "yyyy-MM-dd HH:mm");
        todayStartTime = DateUtils.formatNow("yyyy-MM-dd");
        todayStartTime = todayStartTime + " 00:00";
        endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvStartTime.setText(defaultStartTime);
        tvEndTime.setText(endTime);
    }

    /**
     * Looks up the chart, caches its axes and legend, and attaches an empty LineData once, so
     * later code adds data sets to lineData without calling setData again.
     */
    public void initChart(View view) {
        lineChart = view.findViewById(R.id.chart);
        lineChart.getDescription().setText("");
        xAxis = lineChart.getXAxis();
        axisLeft = lineChart.getAxisLeft();
        axisRight = lineChart.getAxisRight();
        legend = lineChart.getLegend();
        lineData = new LineData();
        lineChart.setData(lineData);
        setupChartAppearance(lineChart);
        configureAxes(lineChart, xAxis, axisLeft, axisRight);
        styleLegend(legend);
        setupMarker(lineChart);
    }

    /**
     * 线样式
     */
    public final void styleLineDataSet(LineDataSet dataSet, LineDataSet.Mode mode, String color) {
        // An empty color string falls back to black; any other text goes straight to
        // Color.parseColor, which throws IllegalArgumentException on text it can't parse.
        int lineColor = Color.parseColor(color.equals("") ? "#000000" : color);
        dataSet.setColor(lineColor);
        dataSet.setCircleColor(lineColor);
        dataSet.setLineWidth(2f);
        dataSet.setDrawCircles(false);
        dataSet.setCircleRadius(1.5f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(6f);
        dataSet.setDrawValues(false);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(10f);
        // A null mode falls back to cubic Bézier smoothing.
        if (mode == null) {
            mode = LineDataSet.Mode.CUBIC_BEZIER;
        }
        dataSet.setMode(mode);
    }


    /**
     * Creates the four popups and their callbacks. The kind chooser and the data type picker set
     * popupShowing when opened, and each of their confirm, select, cancel and dismiss paths clears
     * it, because onEventBusMessage drops status messages while it is true.
     */
    public final void initPickers() {
        unitPopup = new SFChoseUnitPopup(getActivity());
        unitPopup.setCallback(new SFChoseUnitPopup.SFChoseCallback() {
            @Override
            public void onConfirm(List<PopBean> checkedList) {
                checkedKinds.clear();
                checkedKinds.addAll(checkedList);
                // Passing true keeps checkedKinds exactly as the user chose instead of rebuilding
                // the default selection from the history.
                renderHistoryChart(true);
                popupShowing = false;
            }

            @Override
            public void onCancel() {
                popupShowing = false;
            }
        });
        datePicker = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm", true, true, true, true, true, false);
        datePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String str) {
                // pickingStartTime is set in onViewClicked just before the picker opens, so the
                // chosen text lands in the field that opened it; no query runs until search is
                // tapped.
                if (pickingStartTime) {
                    tvStartTime.setText(str);
                } else {
                    tvEndTime.setText(str);
                }
            }
        });
        unitPicker = new DataTypePicker(getContext());
        unitPicker.setListener(new DataTypePicker.OnDataTypeSelectListener() {
            @Override
            public void onSelect(int i) {
                popupShowing = false;
                // Choosing the active mode does nothing. Entering sensor status (2) saves the
                // current tab in lastTabMode and forces tab 2; entering live (0) or history (1)
                // restores that saved tab, so leaving the status view returns to the chart or list
                // shown before.
                if (viewMode != i) {
                    viewMode = i;
                    if (viewMode == 0) {
                        tabMode = lastTabMode;
                        updateViewVisibility();
                        selectFirstSensor();
                    } else if (viewMode == 1) {
                        tabMode = lastTabMode;
                        updateViewVisibility();
                        selectFirstSensor();
                    } else if (viewMode == 2) {
                        lastTabMode = tabMode;
                        tabMode = 2;
                        updateViewVisibility();
                        selectFirstSensor();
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
            public void onSelect(int i) {
                // Reselecting the current sensor does nothing; otherwise name and id come from the
                // same position in sensors, which matches sensorNames because loadSensorList fills
                // both in the same order.
                if (sensorIndex != i) {
                    sensorIndex = i;
                    tvSensorName.setText(sensors.get(sensorIndex).getName());
                    selectedSensorId = sensors.get(sensorIndex).getId();
                    loadHistory();
                }
            }
        });
    }

    /**
     * Registers or unregisters this fragment as a subscriber on the default event bus, which
     * controls whether onEventBusMessage is called.
     */
    public final void toggleEventBus(boolean register) {
        if (register) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Requests history for the selected sensor and time range and renders it on success. In live
     * view (viewMode 0) startTime and endTime are both todayStartTime, so both carry today's date
     * at 00:00; in the other views they come from the two text fields as typed or picked.
     */
    public final void loadHistory() {
        String startStr = viewMode == 0 ? todayStartTime : tvStartTime.getText().toString().trim();
        String end = tvEndTime.getText().toString().trim();
        if (viewMode == 0) {
            end = startStr;
        }
        OkGo.<GetHistoryData>get(MyApplication.appHelper.irrHistoryDataAllUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId, new boolean[0])
                .params("deviceId", MyApplication.deviceId, new boolean[0])
                .params("sensorId", selectedSensorId, new boolean[0])
                .params("startTime", startStr, new boolean[0])
                .params("endTime", end, new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0])
                .execute(new DialogJsonCallback<GetHistoryData>(getContext()) {

                    @Override
                    public void onSuccess(Response<GetHistoryData> response) {
                        DebugLog.log("GetHistoryDataAll_ZYGG");
                        historyData = response.body();
                        // Passing false rebuilds the kind selection from the new data, discarding
                        // earlier choices from the kind chooser.
                        if (historyData.isSuccess()) {
                            renderHistoryChart(false);
                        }
                    }
                });
    }

    /**
     * Fetches the sensor list, converts each sensor's voltage to a percentage in place, and
     * rebuilds sensorNames in the same order as sensors. An empty list hides the content and
     * sensor selector and shows the empty view; a non-empty one shows the content and leaves the
     * selector invisible, so updateViewVisibility can reveal it in history list mode.
     */
    public final void loadSensorList() {
        OkGo.<GetSensorList>get(MyApplication.appHelper.sensorListUrl)
                .tag(this)
                .params("farmId", MyApplication.farmId, new boolean[0])
                .params("devId", MyApplication.deviceId, new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0])
                .execute(new PlainJsonCallback<GetSensorList>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetSensorList> response) {
                        DebugLog.log("GetSensorList");
                        GetSensorList result = response.body();
                        sensors.clear();
                        sensorNames.clear();
                        sensors.addAll(result.getData());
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
     * Fetches the current soil sensor data. soilNames is always cleared, but only when at least
     * one soil sensor is returned does it refill the names, show the soil chooser and load the
     * data list of the sensor at soilIndex; soilSensors keeps all soil sensors so
     * applyStatusToSoil can update them from live status.
     */
    public final void loadSensorDataList() {
        OkGo.<GetSensorDataList>get(MyApplication.appHelper.irrSensorDataListUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId, new boolean[0])
                .params("AuthCode", MyApplication.authCode, new boolean[0])
                .execute(new PlainJsonCallback<GetSensorDataList>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetSensorDataList> response) {
                        sensorDataList = response.body();
                        soilNames.clear();
                        if (sensorDataList.getData() != null && sensorDataList.getData().getSoilSensor() != null && sensorDataList.getData().getSoilSensor().size() > 0) {
                            for (int i = 0; i < sensorDataList.getData().getSoilSensor().size(); i++) {
                                soilNames.add(sensorDataList.getData().getSoilSensor().get(i).getName());
                            }
                            if (soilNames.size() > 0) {
                                ivDb.setVisibility(View.VISIBLE);
                                cvDb.setVisibility(View.VISIBLE);
                                // soilIndex is kept across reloads, so the same soil sensor stays
                                // selected when the data is fetched again.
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
                            // soilSensors holds the same objects as this response, so values
                            // written by applyStatusToSoil are also seen through sensorDataList.
                            soilSensors.addAll(sensorDataList.getData().getSoilSensor());
                            soilAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Allows horizontal drag and horizontal-only scaling with slow deceleration, turns off pinch
     * and double-tap zoom, and runs a 1.5 s x-axis animation.
     */
    public void setupChartAppearance(LineChart chart) {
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
     * Turns historyData into chart data sets, table rows and kind PopBeans. With
     * updateCheckedKinds false it rebuilds checkedKinds and allKinds from kindList; with true it
     * keeps checkedKinds from the kind chooser. Each line then becomes one data set whose x values
     * are point indices, and only lines whose kind is checked are added to lineData.
     */
    public final void renderHistoryChart(boolean updateCheckedKinds) {
        // Missing history or an empty kind list returns early and leaves the previous chart,
        // tables and selection in place.
        if (historyData == null || historyData.getData().getKindList() == null || historyData.getData().getKindList().size() <= 0) {
            return;
        }
        selectedLineBeans.clear();
        xLabels.clear();
        lineBeans.clear();
        lineBeans.addAll(historyData.getData().getLineList());
        homeAdapter.notifyDataSetChanged();
        lineData.clearValues();
        // When not rebuilding, allKinds keeps the objects from the last rebuild, and their keys
        // and values are refreshed in the loop below.
        if (!updateCheckedKinds) {
            checkedKinds.clear();
            allKinds.clear();
            String selectedSensorName = "";
            if (historyData.getData().getKindList().size() > 0) {
                selectedSensorName = historyData.getData().getKindList().get(0).getSensorName();
            }
            for (GetHistoryData.DataBean.KindListBean kindBean : historyData.getData().getKindList()) {
                PopBean popBean = new PopBean();
                popBean.setName(kindBean.getKindName());
                popBean.setChecked(false);
                // A kind is checked by default when its sensor is "室外气象站" or is the first kind's
                // sensor, e.g. kinds of sensors A, A, B, 室外气象站 come out checked, checked,
                // unchecked, checked.
                if (kindBean.getSensorName().equals("室外气象站") | kindBean.getSensorName().equals(selectedSensorName)) {
                    popBean.setChecked(true);
                } else {
                    popBean.setChecked(false);
                }
                popBean.setSensorName(kindBean.getSensorName());
                popBean.setArea(kindBean.getArea());
                popBean.setKinId(kindBean.getKinId());
                popBean.setSerial(kindBean.getSerial());
                popBean.setTypeName(kindBean.getKindName());
                popBean.setTypeUnity(kindBean.getKindUnit());
                // The same PopBean object goes into both lists, so checked state and values are
                // shared until the kind chooser replaces checkedKinds.
                checkedKinds.add(popBean);
                allKinds.add(popBean);
            }
        }
        DebugLog.log("bug调试:" + JsonUtil.toJson(allKinds));
        // Lines are matched to kinds by position i, so allKinds and checkedKinds must have at
        // least as many entries as lineList, in the same order.
        List<GetHistoryData.DataBean.LineListBean> lines = historyData.getData().getLineList();
        for (int i = 0; i < lines.size(); i++) {
            List<GetHistoryData.DataBean.LineListBean.PointListBean> points = lines.get(i).getPointList();
            List<Entry> dataPoints = new ArrayList<>();
            // The label is the type name alone when the unit is empty and otherwise name plus unit
            // in parentheses, e.g. name "T" with unit "C" gives "T(C)".
            String lineLabel = lines.get(i).getTypeUnity().equals("") ? lines.get(i).getTypeName() : lines.get(i).getTypeName() + "(" + lines.get(i).getTypeUnity() + ")";
            // sensorKey identifies one measured type of one sensor and lastSensorKey the sensor
            // itself; they are stored on the kind as ip and vIp so applyStatusToKinds can match
            // them against status keys built from AD, TP and T.
            String sensorKey = lines.get(i).getAddr() + lines.get(i).getSensorType() + lines.get(i).getType();
            String lastSensorKey = lines.get(i).getAddr() + lines.get(i).getSensorType();
            if (allKinds.size() > 0) {
                allKinds.get(i).setIp(sensorKey);
                allKinds.get(i).setvIp(lastSensorKey);
                // A kind's value starts as the line's first point, or -100.0 when the line has no
                // points.
                if (points.size() > 0) {
                    allKinds.get(i).setValue(points.get(0).getValue());
                } else {
                    allKinds.get(i).setValue(-100.0f);
                }
            }
            for (int j = 0; j < points.size(); j++) {
                // Only the first line's times become x labels, reformatted to dd HH:mm; label j is
                // shown under point j of every line.
                if (i == 0) {
                    String time = DateUtils.formatParsedDate(points.get(j).getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
                    xLabels.add(time);
                }
                // x is the point index j, which configureAxes maps back to xLabels.
                dataPoints.add(new Entry((float) j, points.get(j).getValue()));
            }
            // Wind-direction lines ("风向") are not plotted, though they keep their kind, table row
            // and keys.
            if (!lineLabel.contains("风向")) {
                LineDataSet dataSet = new LineDataSet(dataPoints, lineLabel);
                dataSet.setDrawIcons(false);
                styleLineDataSet(dataSet, LineDataSet.Mode.CUBIC_BEZIER, lines.get(i).getColor());
                // selectedLineBeans and the data sets in lineData grow together, so data set k
                // always belongs to selectedLineBeans k.
                if (lineData != null && checkedKinds.get(i).isChecked()) {
                    selectedLineBeans.add(lines.get(i));
                    lineData.addDataSet(dataSet);
                }
            }
        }
        updateSensorGroups();
        // The eased x animation runs only when the first plotted data set has more than 10 points.
        if (lineData.getDataSetCount() > 0 && lineData.getDataSetByIndex(0).getEntryCount() > 10) {
            lineChart.animateX(1500, EaseType.EASE_OUT);
        }
        lineData.notifyDataChanged();
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
        // updateViewVisibility also notifies the adapter of the current view mode so the rebuilt
        // rows show.
        updateViewVisibility();
    }

    /**
     * Attaches to each data source the kinds from allKinds whose sensor name matches, then
     * rebuilds the chooser lists for the live view. Class 0 sources go to the table lists, classes
     * other than 0 and 3 to the chart lists, and class 3 to neither. Keys are sensor name followed
     * by sensor id, e.g. name "S" with id 7 gives "S7", so two sources with the same name stay
     * distinct.
     */
    public final void updateSensorGroups() {
        for (int i = 0; i < nowSourceBeans.size(); i++) {
            String sensorName = nowSourceBeans.get(i).getSensorName();
            // A source with no matching kind gets an empty list, never null, so the adapters can
            // iterate it.
            List<PopBean> groupBeans = new ArrayList<>();
            for (int j = 0; j < allKinds.size(); j++) {
                if (allKinds.get(j).getSensorName().equals(sensorName)) {
                    groupBeans.add(allKinds.get(j));
                }
            }
            nowSourceBeans.get(i).setPopBeanList(groupBeans);
        }
        chartSensorNames.clear();
        chartSensorKeys.clear();
        tableSensorKeys.clear();
        tableSensorNames.clear();
        for (int i = 0; i < nowSourceBeans.size(); i++) {
            int fixDataType = nowSourceBeans.get(i).getClassId();
            if ((fixDataType != 0) & (fixDataType != 3)) {
                chartSensorNames.add(nowSourceBeans.get(i).getSensorName());
                chartSensorKeys.add(nowSourceBeans.get(i).getSensorName() + nowSourceBeans.get(i).getSensorId());
            }
            if (fixDataType == 0) {
                tableSensorNames.add(nowSourceBeans.get(i).getSensorName());
                tableSensorKeys.add(nowSourceBeans.get(i).getSensorName() + nowSourceBeans.get(i).getSensorId());
            }
        }
        DebugLog.log("数据排查:" + JsonUtil.toJson(nowSourceBeans));
        nowHomeAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches a SensorMarkerView bound to this chart as the popup shown for a highlighted point.
     */
    public void setupMarker(LineChart chart) {
        MarkerView markerView = new SensorMarkerView(getContext(), chart);
        markerView.setChartView(chart);
        chart.setMarker(markerView);
        chart.invalidate();
    }

    /**
     * Three-second countdown whose onFinish publishes a status request and restarts itself, giving
     * one request about every 3 s until onPause cancels it; onTick does nothing.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(3000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            publishStatus();
            refreshTimer.start();
        }
    };
    /**
     * Runs the delayed first status request after resume; onPause removes it if still pending.
     */
    private final Handler refreshHandler = new Handler();

    /**
     * 接收图表数据
     */
    public final void applyStatusToChart(List<DeviceState.SensorListBean> sensorListBeanList) {
        // For every plotted line, scans all status entries: a key made of AD, TP and a value's T,
        // e.g. AD 3, TP 12, T 5 giving "3125", that equals the line's sensorKey appends that
        // value. A line named "电量" whose sensor matches AD and TP gets the battery voltage as a
        // percentage. One x label with the current dd HH:mm is added per message, however many
        // points are appended; with no plotted lines nothing changes.
        if (sensorListBeanList == null) {
            return;
        }
        if (selectedLineBeans.size() > 0) {
            String time = DateUtils.formatNow("dd HH:mm");
            xLabels.add(time);
            for (int i = 0; i < selectedLineBeans.size(); i++) {
                String sensorKey = selectedLineBeans.get(i).getAddr() + selectedLineBeans.get(i).getSensorType() + selectedLineBeans.get(i).getType();
                String lastSensorKey = selectedLineBeans.get(i).getAddr() + selectedLineBeans.get(i).getSensorType();
                String lineLabel = selectedLineBeans.get(i).getTypeName();
                for (DeviceState.SensorListBean bean : sensorListBeanList) {
                    String deviceKey = "" + bean.getAD() + bean.getTP();
                    float voltage = VoltageUtil.toPercent((float) bean.getVOL());
                    List<DeviceState.SensorListBean.DVBean> values = bean.getDV();
                    for (DeviceState.SensorListBean.DVBean value : values) {
                        if (sensorKey.equals(deviceKey + value.getT())) {
                            float dval = (float) value.getV();
                            appendEntry(lineData, lineChart, dval, i);
                        }
                    }
                    if (deviceKey.equals(lastSensorKey) && lineLabel.equals("电量")) {
                        appendEntry(lineData, lineChart, voltage, i);
                    }
                }
            }
        }
    }

    /**
     * 数据分析\设备数据
     */
    public final void applyStatusToKinds(List<DeviceState.SensorListBean> sensorListBeanList) {
        // Writes live status into the kind groups of every data source: a matching type value
        // overwrites the kind's value, a "电量" kind takes the battery percentage, and a status
        // entry whose AD and TP match a kind's vIp sets the source's online flag from OL. The
        // groups are the same objects as allKinds, so the values also show wherever those kinds
        // are listed.
        if (sensorListBeanList == null) {
            DebugLog.log("sensorListBeanList数据源为空");
            return;
        }
        for (int i = 0; i < nowSourceBeans.size(); i++) {
            List<PopBean> popBeanList = nowSourceBeans.get(i).getPopBeanList();
            for (int j = 0; j < popBeanList.size(); j++) {
                String sensorKey = popBeanList.get(j).getIp();
                String lastSensorKey = popBeanList.get(j).getvIp();
                String lineLabel = popBeanList.get(j).getTypeName();
                for (DeviceState.SensorListBean bean : sensorListBeanList) {
                    String deviceKey = "" + bean.getAD() + bean.getTP();
                    float voltage = VoltageUtil.toPercent((float) bean.getVOL());
                    List<DeviceState.SensorListBean.DVBean> values = bean.getDV();
                    for (DeviceState.SensorListBean.DVBean value : values) {
                        if (sensorKey.equals(deviceKey + value.getT())) {
                            float dval = (float) value.getV();
                            popBeanList.get(j).setValue(dval);
                        }
                    }
                    if (deviceKey.equals(lastSensorKey) && lineLabel.equals("电量")) {
                        popBeanList.get(j).setValue(voltage);
                        DebugLog.log("电量:" + voltage);
                    }
                    // The online flag belongs to the source, so when several of its kinds match
                    // different status entries, the last match wins.
                    if (deviceKey.equals(lastSensorKey)) {
                        if (bean.isOL()) {
                            nowSourceBeans.get(i).setOnLine(1);
                        } else {
                            nowSourceBeans.get(i).setOnLine(0);
                        }
                    }
                }
            }
            nowSourceBeans.get(i).setPopBeanList(popBeanList);
        }
        // Only the adapter of the current tab is refreshed: the live list in tab 1, sensor status
        // in tab 2.
        if (tabMode == 1) {
            nowHomeAdapter.notifyDataSetChanged();
        }
        if (tabMode == 2) {
            sensorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Formats one value by its key: keys containing "风向" become a compass direction name, keys
     * containing "雨雪" show "无" for exactly 0 and "有" for anything else, and all others show two
     * decimals plus the unit, e.g. 12.3456 with unit "%" gives "12.35%".
     */
    public final void formatValueText(TextView textView, String key, float num, String unit) {
        if (key.contains("风向")) {
            textView.setText(CompassDirections.getInstance(getContext()).getDirectionName(num));
        } else if (key.contains("雨雪")) {
            if (num == 0.0f) {
                textView.setText("无");
            } else {
                textView.setText("有");
            }
        } else {
            textView.setText(decimalFormat.format(num) + unit);
        }
    }

    /**
     * Matches each sensor by address and sensor type id against the status key of AD followed by
     * TP, then copies the voltage as a percentage and OL as 1 or 0; sensors with no matching entry
     * keep their old values.
     */
    public final void applyStatusToSensors(List<DeviceState.SensorListBean> sensorListBeanList) {
        if (sensorListBeanList == null) {
            return;
        }
        for (int i = 0; i < sensors.size(); i++) {
            String sensorKey = sensors.get(i).getAddr() + sensors.get(i).getSensorTypeId();
            for (int j = 0; j < sensorListBeanList.size(); j++) {
                String deviceKey = "" + sensorListBeanList.get(j).getAD() + sensorListBeanList.get(j).getTP();
                if (sensorKey.equals(deviceKey)) {
                    double voltage = sensorListBeanList.get(j).getVOL();
                    sensors.get(i).setVoltage(VoltageUtil.toPercent((float) voltage));
                    int online = sensorListBeanList.get(j).isOL() ? 1 : 0;
                    sensors.get(i).setOnline(online);
                }
            }
        }
        sensorAdapter.notifyDataSetChanged();
    }

    /**
     * Updates soil readings in place: for each soil sensor whose address and type id match a
     * status entry, every data item whose typeId equals a value's T takes that value. soilDataList
     * is then refilled from the sensor at soilIndex so the shown soil list picks up the new
     * numbers.
     */
    public final void applyStatusToSoil(List<DeviceState.SensorListBean> sensorListBeanList) {
        if (sensorListBeanList == null) {
            return;
        }
        for (int i = 0; i < soilSensors.size(); i++) {
            String sensorKey = soilSensors.get(i).getAddr() + soilSensors.get(i).getSensorTypeId();
            for (int j = 0; j < sensorListBeanList.size(); j++) {
                String deviceKey = "" + sensorListBeanList.get(j).getAD() + sensorListBeanList.get(j).getTP();
                if (sensorKey.equals(deviceKey)) {
                    List<DeviceState.SensorListBean.DVBean> values = sensorListBeanList.get(j).getDV();
                    for (int k = 0; k < soilSensors.get(i).getDataList().size(); k++) {
                        List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean.DataItemBeanX> soilItems = soilSensors.get(i).getDataList().get(k).getDataItem();
                        for (int m = 0; m < soilItems.size(); m++) {
                            int soilType = soilItems.get(m).getTypeId();
                            for (int n = 0; n < values.size(); n++) {
                                if (soilType == values.get(n).getT()) {
                                    // The value is passed through NumberFormatter's text and
                                    // parsed back, so the stored number has the formatter's form.
                                    double value = Double.parseDouble(NumberFormatter.format(values.get(n).getV()));
                                    soilSensors.get(i).getDataList().get(k).getDataItem().get(m).setDataValue(value);
                                }
                            }
                        }
                    }
                }
            }
        }
        soilDataList.clear();
        // With no soil sensors, or none with data, soilDataList stays empty.
        if (soilSensors.size() > 0 && soilSensors.get(soilIndex).getDataList().size() > 0) {
            soilDataList.addAll(soilSensors.get(soilIndex).getDataList());
        }
        soilAdapter.notifyDataSetChanged();
    }

    /**
     * Puts the x axis at the bottom with step 1 so each label belongs to one point index, and
     * shows indices through xLabels. Only the left axis is drawn, with dashed grid lines.
     */
    public void configureAxes(LineChart chart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // The cast truncates toward zero, so 2.7 shows xLabels[2]; an index outside the
                // list shows the raw float, e.g. "12.0".
                int i = (int) v;
                if (i >= xLabels.size() || i < 0) {
                    return "" + v;
                } else {
                    return xLabels.get(i);
                }
            }
        });
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10.0f, 10.0f, 0.0f);
        rightAxis.setEnabled(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
    }

    /**
     * Dispatches taps on the header controls: data type and kind choosers, start and end time,
     * search, chart/list toggle, sensor and soil choosers. Taps on the area row do nothing.
     */
    @OnClick({R.id.lin_history, R.id.lin_area, R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search, R.id.iv_chart, R.id.lin_sensor, R.id.lin_custom, R.id.lin_soil})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin_history) {
            // Opening the data type or kind chooser sets popupShowing, so live status messages are
            // ignored until the chooser clears it.
            unitPicker.setSelection(viewMode);
            popupShowing = true;
        } else if (view.getId() == R.id.lin_custom) {
            unitPopup.showAtBottom(view, checkedKinds, dataSourceBeans);
            popupShowing = true;
        } else if (view.getId() == R.id.lin_area) {
            return;
        } else {
            if (view.getId() == R.id.lin_sensor) {
                if (sensors.size() > 0) {
                    sensorPicker.setItems(sensorNames);
                    sensorPicker.showSelected(sensorIndex);
                    return;
                }
                return;
            } else if (view.getId() == R.id.lin_startTime) {
                pickingStartTime = true;
                // The field text must be in yyyy-MM-dd HH:mm form, the same format the picker
                // writes back.
                Date startDate = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
                datePicker.showWithDate(startDate);
            } else if (view.getId() == R.id.lin_endTime) {
                pickingStartTime = false;
                Date endDate = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
                datePicker.showWithDate(endDate);
            } else if (view.getId() == R.id.tv_search) {
                // Search reloads history with the range currently in the two fields.
                loadHistory();
                return;
            } else if (view.getId() == R.id.iv_chart) {
                // Swaps between chart (0) and list (1); saving it in lastTabMode lets a later
                // return from sensor status restore it.
                tabMode = tabMode == 0 ? 1 : 0;
                lastTabMode = tabMode;
                updateViewVisibility();
                selectFirstSensor();
                return;
            } else if (view.getId() != R.id.lin_soil || soilNames.size() < 0) {
                return;
            } else {
                ChoicePickerPopup.create(getContext(), soilNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int i) {
                        // Switching soil sensors reuses the last response, so no request is made;
                        // the list shows the values applyStatusToSoil last wrote into those shared
                        // objects.
                        soilIndex = i;
                        tvSoil.setText(soilNames.get(soilIndex));
                        soilDataList.clear();
                        soilDataList.addAll(sensorDataList.getData().getSoilSensor().get(soilIndex).getDataList());
                        soilAdapter.notifyDataSetChanged();
                    }
                }).showSelected(soilIndex);
                return;
            }
        }
    }

    /**
     * Stops live polling: removes a pending first request and cancels the timer so it doesn't
     * restart itself.
     */
    @Override
    public void onPause() {
        super.onPause();
        refreshHandler.removeCallbacksAndMessages(null);
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // hasLoaded limits the HTTP loads to the first resume; later resumes only restart polling.
        if (!hasLoaded) {
            loadDataSources();
            loadSensorList();
            hasLoaded = true;
        }
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths14.deviceStatusPath());
        // Live polling starts only when MyApplication.deviceVersion is at least 30, and begins 300 ms
        // after resume.
        if (MyApplication.deviceVersion >= 30.0d) {
            refreshHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    publishStatus();
                    refreshTimer.start();
                }
            }, 300L);
        }
    }

    /**
     * Handles event-bus messages tagged "ServiceToActivity" while registered. Only code 305
     * messages whose JSON MsgType is "statusTopic" or "getStatusTopic" are used, and those are
     * dropped while popupShowing is true. JSON without MsgType throws JSONException, which is
     * printed and ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        QmttBean mqttBean;
        List<DeviceState.SensorListBean> sensorListBeanList;
        if (result.getCode() == 305) {
            mqttBean = (QmttBean) result.getData();
            String json = mqttBean.getJson();
            try {
                JSONObject object = new JSONObject(json);
                String resultStr = object.getString("MsgType");
                if (resultStr.equals("statusTopic") || resultStr.equals("getStatusTopic")) {
                    if (popupShowing) {
                        return;
                    }
                    DebugLog.log("刷新数据:" + json);
                    DeviceState deviceState = GsonHolder.getGson().fromJson(json, DeviceState.class);
                    sensorListBeanList = deviceState.getSensorList();
                    // The parsed sensor list goes to the chart in tab 0, to the kinds and, in live
                    // view, the soil list in tab 1, and to the kinds in tab 2.
                    if (tabMode == 0) {
                        applyStatusToChart(sensorListBeanList);
                    } else if (tabMode == 1) {
                        applyStatusToKinds(sensorListBeanList);
                        if (viewMode == 0) {
                            applyStatusToSoil(sensorListBeanList);
                        }
                    } else if (tabMode == 2) {
                        applyStatusToKinds(sensorListBeanList);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_chart_zygg;
    }

    /**
     * Order matters: the pickers, the chart and the adapters must exist before any load callback
     * uses them.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        initPickers();
        initChart(view);
        initRecyclerViews();
    }

    /**
     * Clears the chart's data and child views before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        lineChart.clear();
        lineChart.removeAllViewsInLayout();
        lineChart.removeAllViews();
        super.onDestroyView();
    }

    /**
     * X-axis labels indexed by point position; filled from the first history line and extended by
     * one per live chart message.
     */
    public List<String> xLabels = new ArrayList<>();
    @BindView(2387)
    public CardView cvDb;


    @BindView(2573)
    public ImageView ivDb;
    /**
     * Set on the first resume so the source and sensor lists are fetched once.
     */
    public boolean hasLoaded = false;
    @BindView(2845)
    public LinearLayout linChart;
    @BindView(3037)
    public LinearLayout linSearch;
    public OptionPickerPopup secondSensorPicker;


    /**
     * Index into soilNames and the soil sensors of the last response; kept across reloads.
     */
    public int soilIndex = 0;

    /**
     * Sensor id sent with history requests; 0 when no sensor is picked.
     */
    public int selectedSensorId = 0;

    public List<String> soilNames = new ArrayList<>();
    public boolean pickingStartTime = false;
    public List<GetDataSourceType.DataBean> dataSourceBeans = new ArrayList<>();
    /**
     * Copies of the data sources carrying kind groups and online flags; read by both
     * nowHomeAdapter and sensorAdapter.
     */
    public List<GetDataSourceType.DataBean> nowSourceBeans = new ArrayList<>();
    public List<String> sensorNames = new ArrayList<>();
    /**
     * Kinds in history order whose checked flag decides whether each line is plotted; replaced by
     * the kind chooser's list on confirm.
     */
    public List<PopBean> checkedKinds = new ArrayList<>();
    /**
     * All kinds from the last rebuild, carrying the live keys and values that applyStatusToKinds
     * updates.
     */
    public List<PopBean> allKinds = new ArrayList<>();
    public List<String> chartSensorNames = new ArrayList<>();
    public List<String> chartSensorKeys = new ArrayList<>();
    public List<String> tableSensorNames = new ArrayList<>();
    public List<String> tableSensorKeys = new ArrayList<>();
    public Comparator collator = Collator.getInstance(Locale.CHINA);


    /**
     * 0 live data, 1 history, 2 sensor status, going by the titles set in updateViewVisibility.
     */
    public int viewMode = 0;
    /**
     * 0 chart, 1 lists, 2 sensor status list; lastTabMode holds the tab to restore when leaving
     * sensor status.
     */
    public int tabMode = 1;
    public int lastTabMode = 1;
    public int pendingMode = 0;

    public int sensorIndex = 0;
    /**
     * True while a chooser that blocks live updates is open; onEventBusMessage returns early while
     * it is set.
     */
    public boolean popupShowing = false;
    /**
     * Index into chartSensorKeys of the chart-class source shown in the live list;
     * tableSelectedType does the same for tableSensorKeys.
     */
    public int nowSelectedType = 0;
    public int tableSelectedType = 0;
    public DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Last history response; renderHistoryChart rereads it when the kind chooser confirms.
     */
    public GetHistoryData historyData;

    @BindView(R.id.iv_chart)
    public ImageView ivChart;
    public List<GetHistoryData.DataBean.LineListBean> lineBeans = new ArrayList<>();
    /**
     * Plotted lines in data set order, used to match live status to data sets.
     */
    public List<GetHistoryData.DataBean.LineListBean> selectedLineBeans = new ArrayList<>();


    @BindView(2882)
    public LinearLayout linEmpty;
    @BindView(3270)
    public RecyclerView recyclerView;
    @BindView(2955)
    public LinearLayout linList;
    @BindView(3827)
    public TextView tvHistory;
    public GetSensorDataList sensorDataList;
    @BindView(2854)
    public LinearLayout linContent;
    @BindView(3981)
    public TextView tvStartTime;
    @BindView(3768)
    public TextView tvEndTime;
    @BindView(3960)
    public TextView tvSensorName;
    @BindView(R.id.lin_sensor)
    public LinearLayout linSensor;

    /**
     * Sensors from the last sensor-list load, with voltages already converted to percentages.
     */
    public List<GetSensorList.DataBean> sensors = new ArrayList<>();
    @BindView(3283)
    public RecyclerView recyclerViewSensor;
    @BindView(2957)
    public LinearLayout linListSensor;
    @BindView(2956)
    public LinearLayout linListNow;
    @BindView(3359)
    public ScrollView scroll;

    /**
     * Data rows of the soil sensor at soilIndex, the list behind soilAdapter.
     */
    public List<GetSensorDataList.DataBean.SoilSensorBean.DataListBean> soilDataList = new ArrayList<>();
    public List<GetSensorDataList.DataBean.SoilSensorBean> soilSensors = new ArrayList<>();

    public LinearLayoutManager soilLayoutManager;
    public SoilAdapter soilAdapter;
    @BindView(3277)
    public RecyclerView recyclerViewNow;
    @BindView(R.id.lin_area)
    public LinearLayout linArea;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    public String defaultStartTime;
    public String todayStartTime;
    public String endTime;
    @BindView(R.id.lin_soil)
    public LinearLayout linSoil;
    @BindView(3978)
    public TextView tvSoil;
    @BindView(3289)
    public RecyclerView recyclerViewSoil;
    @BindView(3063)
    public LinearLayout linSoilParent;
    @BindView(R.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R.id.lin_history)
    public LinearLayout linHistory;
    @BindView(3711)
    public TextView tvArea;


    public SFChoseUnitPopup unitPopup;
    public DataTypePicker unitPicker;
    public OptionPickerPopup sensorPicker;
    public SimpleTimePicker datePicker;


    /**
     * Last data-source response; its isSuccess decides whether the source lists are refilled.
     */
    public GetDataSourceType dataSourceResult;

    /**
     * Lists every history line as a collapsible row: the row shows the type name, and tapping it
     * toggles a nested list of that line's points.
     */
    public class HomeAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean> {

        public HomeAdapter(Context mContext, List<GetHistoryData.DataBean.LineListBean> mList) {
            super(mContext, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetHistoryData.DataBean.LineListBean> list) {
            // Non-recyclable rows keep their own child list and expanded state instead of being
            // reused for another position.
            holder.setIsRecyclable(false);

            GetHistoryData.DataBean.LineListBean bean = list.get(position);
            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);
            TextView tvValue = (TextView) holder.getView(R.id.tv_value);
            ImageView ivRight = (ImageView) holder.getView(R.id.iv_right);
            String typeName = bean.getTypeName();
            holder.setText(R.id.tv_name, typeName);
            String typeName1 = bean.getTypeName();
            formatValueText(
                    tvValue,
                    typeName1,
                    bean.getValue(),
                    bean.getTypeUnity()
            );
            RecyclerView recyclerView_child = (RecyclerView) holder.getView(R.id.recyclerView_child);
            // The value is formatted but hidden, and each bind starts collapsed, so a row shows
            // only its name and arrow until tapped.
            tvValue.setVisibility(View.GONE);
            recyclerView_child.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);
            lin_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerView_child.getVisibility() == View.VISIBLE) {
                        recyclerView_child.setVisibility(View.GONE);
                    } else {
                        recyclerView_child.setVisibility(View.VISIBLE);
                    }
                }
            });
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(ZYGGHistoryChartFragment.this.getContext());
            // A new child adapter over the line's point list is built on every bind.
            ChildAdapter childAdapter = new ChildAdapter(ZYGGHistoryChartFragment.this.getContext(), list.get(position).getPointList(), bean.getTypeName());
            recyclerView_child.setLayoutManager(layoutManager1);
            recyclerView_child.setAdapter(childAdapter);
        }

    }

    /**
     * 历史数据column子项
     */
    public class ChildAdapter extends BaseAdapter<GetHistoryData.DataBean.LineListBean.PointListBean> {
        /**
         * Type name of the parent line, used as the key for formatValueText so wind and rain
         * points are formatted like their line.
         */
        public String title = "";

        public ChildAdapter(Context mContext, List<GetHistoryData.DataBean.LineListBean.PointListBean> list, String title) {
            super(mContext, list);
            this.title = title;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_history_chart_child_item;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetHistoryData.DataBean.LineListBean.PointListBean> list) {
            holder.setIsRecyclable(false);
            GetHistoryData.DataBean.LineListBean.PointListBean bean = list.get(position);

            TextView tvValue = (TextView) holder.getView(R.id.tv_time);
            String title1 = title;

            formatValueText(tvValue, title1, bean.getValue(), bean.getTypeUnity());
            // Point times are reformatted from yyyy-MM-dd HH:mm:ss to dd HH:mm, as on the chart
            // axis.
            String time = DateUtils.formatParsedDate(bean.getTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");

            holder.setText(R.id.tv_value, time);
        }

    }

    /**
     * 传感器状态
     */
    public class SensorAdapter extends BaseAdapter<GetDataSourceType.DataBean> {

        public SensorAdapter(Context mContext, List<GetDataSourceType.DataBean> mList) {
            super(mContext, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_zygg;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDataSourceType.DataBean> list) {

            // Each row shows the online icon from the flag that applyStatusToKinds sets, and a
            // grid of the source's kinds with their latest values.
            RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.sensorChildRV);

            ImageView mImageView = (ImageView) holder.getView(R.id.iv_line);

            // onLine 0 shows the offline icon; any other value shows online.
            if (list.get(position).getOnLine() == 0) {
                mImageView.setImageResource(R.mipmap.ic_offline);
            } else {
                mImageView.setImageResource(R.mipmap.ic_online);
            }

            holder.setText(R.id.tv_name, list.get(position).getSensorName());


            List<PopBean> popBeanList = list.get(position).getPopBeanList();

            // A span of 3 puts three kinds on each grid row.
            LinearLayoutManager mLinearLayoutManager3 = new GridLayoutManager(ZYGGHistoryChartFragment.this.getContext(), 3);

            SensorChildAdapter mAdapter3 = new SensorChildAdapter(ZYGGHistoryChartFragment.this.getContext(), popBeanList);

            mRecyclerView.setLayoutManager(mLinearLayoutManager3);

            mRecyclerView.setAdapter(mAdapter3);


        }

    }

    /**
     * Shows one kind as "name:value" with the same rules as formatValueText, e.g. type "H" with
     * value 45.678 and unit "%" gives "H:45.68%".
     */
    public class SensorChildAdapter extends BaseAdapter<PopBean> {

        public SensorChildAdapter(Context mContext, List<PopBean> mList) {
            super(mContext, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PopBean> list) {
            PopBean popBean = list.get(position);
            String value = "";
            if (popBean.getTypeName().contains("风向")) {
                value = CompassDirections.getInstance(ZYGGHistoryChartFragment.this.getContext()).getDirectionName(popBean.getValue());
            } else if (popBean.getTypeName().contains("雨雪")) {
                if (popBean.getValue() == 0) {
                    value = "无";
                } else {
                    value = "有";
                }
            } else {
                value = decimalFormat.format(popBean.getValue()) + popBean.getTypeUnity();
            }
            holder.setText(R.id.tvA, popBean.getTypeName() + ":" + value);

        }

    }

    /**
     * 最新数据
     */
    public class NowHomeAdapter extends BaseAdapter<GetDataSourceType.DataBean> {

        public NowHomeAdapter(Context mContext, List<GetDataSourceType.DataBean> mList) {
            super(mContext, mList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<GetDataSourceType.DataBean> list) {
            holder.setIsRecyclable(false);

            // Rows are shown or hidden by class: a class 0 row shows only the source selected by
            // tableSelectedType, with its first three kinds in the header cells; other classes
            // except 3 show only the source matching nowSelectedType; class 3 rows are always
            // hidden. Hidden rows stay in the list with lin_parent gone.
            GetDataSourceType.DataBean bean = list.get(position);

            List<PopBean> popBeanList = bean.getPopBeanList();

            RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.recyclerView);

            LinearLayout mLinearLayout = (LinearLayout) holder.getView(R.id.lin_choseType);

            LinearLayout mLinearLayout2 = (LinearLayout) holder.getView(R.id.lin_title);

            LinearLayout mLinearLayout3 = (LinearLayout) holder.getView(R.id.lin_parent);

            TextView mTextView1 = (TextView) holder.getView(R.id.tv_chose);

            TextView mTextView2 = (TextView) holder.getView(R.id.tv_area);

            TextView mTextView3 = (TextView) holder.getView(R.id.tv1_1);

            TextView mTextView4 = (TextView) holder.getView(R.id.tv1_2);

            TextView mTextView5 = (TextView) holder.getView(R.id.tv2_1);

            TextView mTextView6 = (TextView) holder.getView(R.id.tv2_2);

            TextView mTextView7 = (TextView) holder.getView(R.id.tv3_1);

            TextView mTextView8 = (TextView) holder.getView(R.id.tv3_2);

            // The area text defaults to "其他" and is replaced by the sensor name for class 0 rows.
            mTextView2.setText("其他");

            mLinearLayout3.setVisibility(View.VISIBLE);

            mLinearLayout.setVisibility(View.VISIBLE);

            mLinearLayout2.setVisibility(View.GONE);

            boolean flag1 = bean.getClassId() != 0;

            boolean flag2 = bean.getClassId() != 3;

            // Both class checks are evaluated; the block runs for every class other than 0 and 3.
            if (flag1 & flag2) {

                String typeText = "";

                if (chartSensorNames.size() > 0) {

                    // With two sources named S with ids 1 and 2, only the one whose key equals
                    // chartSensorKeys[nowSelectedType] stays visible.
                    typeText = chartSensorKeys.get(nowSelectedType);

                    mTextView1.setText(bean.getSensorName());

                    if (!typeText.equals(bean.getSensorName() + bean.getSensorId())) {

                        mLinearLayout3.setVisibility(View.GONE);

                    }

                }

                // Picking from the chooser changes nowSelectedType and rebinds every row, so the
                // visible source switches.
                mLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChoicePickerPopup.create(ZYGGHistoryChartFragment.this.getContext(), chartSensorNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                            @Override
                            public void onSelect(int i) {
                                nowSelectedType = i;
                                nowHomeAdapter.notifyDataSetChanged();
                            }
                        }).showSelected(nowSelectedType);
                    }
                });

            }

            if (bean.getClassId() == 3) {
                mLinearLayout3.setVisibility(View.GONE);
            }

            if (bean.getClassId() == 0) {

                if (tableSensorNames.size() > 0) {

                    String tableTypeText = tableSensorNames.get(tableSelectedType);

                    // The chooser is shown only when there is more than one table source to choose
                    // from.
                    if (tableSensorNames.size() > 1) {
                        mLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        mLinearLayout.setVisibility(View.GONE);
                    }

                    mTextView1.setText(tableTypeText);

                    if (!tableSensorKeys.get(tableSelectedType).equals(bean.getSensorName() + bean.getSensorId())) {
                        mLinearLayout3.setVisibility(View.GONE);
                    } else {
                        mLinearLayout3.setVisibility(View.VISIBLE);
                    }

                    mTextView2.setText(bean.getSensorName());
                    mLinearLayout2.setVisibility(View.VISIBLE);

                    if (popBeanList != null && popBeanList.size() >= 1) {
                        PopBean mPopBean1 = popBeanList.get(0);
                        // Header cells show the raw float plus unit, without two-decimal
                        // formatting, e.g. 12.5 with "%" gives "12.5%".
                        mTextView3.setText(mPopBean1.getValue() + mPopBean1.getTypeUnity());
                        mTextView4.setText(mPopBean1.getTypeName());
                    }

                    if (popBeanList != null && popBeanList.size() >= 2) {
                        PopBean mPopBean2 = popBeanList.get(1);
                        mTextView5.setText(mPopBean2.getValue() + mPopBean2.getTypeUnity());
                        mTextView6.setText(mPopBean2.getTypeName());
                    }

                    if (popBeanList != null && popBeanList.size() >= 3) {
                        PopBean mPopBean3 = popBeanList.get(2);
                        mTextView7.setText(mPopBean3.getValue() + mPopBean3.getTypeUnity());
                        mTextView8.setText(mPopBean3.getTypeName());
                    }

                    mLinearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChoicePickerPopup.create(ZYGGHistoryChartFragment.this.getContext(), tableSensorNames).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                                @Override
                                public void onSelect(int i) {
                                    tableSelectedType = i;
                                    nowHomeAdapter.notifyDataSetChanged();
                                }
                            }).showSelected(tableSelectedType);
                        }
                    });

                }

            }

            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(ZYGGHistoryChartFragment.this.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            // The child list gets the class so class 0 rows can skip the kinds already shown in
            // the header.
            NowChildAdapter mAdapter = new NowChildAdapter(ZYGGHistoryChartFragment.this.getContext(), popBeanList, bean.getClassId());

            mRecyclerView.setLayoutManager(mLinearLayoutManager);

            mRecyclerView.setAdapter(mAdapter);


        }

    }

    /**
     * Lists one source's kinds with their values; a "电量" kind shows its value truncated to an int
     * percentage, e.g. 87.9 becomes "87%", and other kinds go through formatValueText.
     */
    public class NowChildAdapter extends BaseAdapter<PopBean> {
        public int classId = 0;
        public NowChildAdapter(Context mContext, List<PopBean> mList, int classId) {
            super(mContext, mList);
            this.classId = classId;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sensor_now_child;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<PopBean> list) {
            holder.setIsRecyclable(false);

            PopBean popBean = list.get(position);

            LinearLayout lin_parent = (LinearLayout) holder.getView(R.id.lin_parent);

            if (classId == 0) {

                holder.setText(R.id.tv_name, popBean.getTypeName());
                // the first three values are shown in the item header
                if (position < 3) {
                    lin_parent.setVisibility(View.GONE);
                }
            } else {
                holder.setText(R.id.tv_name, popBean.getTypeName() + popBean.getSerial());
                holder.setText(R.id.tv_name, popBean.getTypeName());
            }

            String key = popBean.getTypeName();

            float value = popBean.getValue();

            if (key.equals("电量")) {

                int vl = (int) popBean.getValue();

                holder.setText(R.id.tv_value, vl + "%");

            } else {
                formatValueText((TextView) holder.getView(R.id.tv_value), key, value, popBean.getTypeUnity());
            }


        }

    }

}

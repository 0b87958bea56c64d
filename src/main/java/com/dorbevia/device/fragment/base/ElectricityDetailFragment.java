/*
 * Shows a sensor's charge history as a line chart in a dialog that slides up from the bottom, over
 * a chosen time range. onCreateView binds the views, restores sensorId from the arguments, builds
 * the chart around one empty LineData and fills the range fields with now minus three days and
 * now. onStart sizes the window, and onResume fetches the history. The start and end rows open one
 * shared time picker, and the pickingStartTime flag decides which field gets its result. Search
 * fetches again with the current texts, and each successful response rebuilds xLabels, which the
 * x-axis formatter reads by point index.
 */
package com.dorbevia.device.fragment.base;

import com.base.ui.view.charting.animation.EaseType;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.base.ui.view.charting.animation.Easing;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.net.JsonCallback;

import com.base.MyApplication;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.GetSensorStateHistory;
import com.dorbevia.device.view.mark.NormalMarkerView;

import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import com.base.ui.view.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import picker.TimePickerHelper;

import picker.InputPopup;

import app.util2.DateUtils;

/**
 * 电量历史曲线弹窗
 */
public class ElectricityDetailFragment extends DialogFragment {
    /**
     * Set in initChart by id lookup on the same view that ButterKnife binds to chart, so both
     * refer to the chart view once the view exists.
     */
    public LineChart lineChart;
    public LineData lineData;
    public XAxis xAxis;
    @BindView(R.id.chart)
    public LineChart chart;
    public YAxis leftAxis;
    public YAxis rightAxis;
    public Legend legend;
    public Unbinder unbinder;
    public TimePickerHelper timePicker;
    @BindView(R.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    // x 轴标签
    public List<String> xLabels = new ArrayList<>();
    /**
     * Empty until given by the one-argument constructor or restored from the arguments in
     * onCreateView; it is sent as-is with each history request.
     */
    public String sensorId = "";
    // true 时时间选择结果写入开始时间，否则写入结束时间
    public boolean pickingStartTime = false;

    /**
     * Used by the system when it re-creates the fragment; sensorId then comes back from the
     * arguments.
     */
    public ElectricityDetailFragment() {
    }

    public ElectricityDetailFragment(String sensorId) {
        this.sensorId = sensorId;
        // Kept in the arguments, which the system gives back to a re-created fragment.
        Bundle args = new Bundle();
        args.putString("sensorId", sensorId);
        setArguments(args);
    }

    /**
     * Circle legend drawn top-left outside the plot area, wrapping across lines if the labels do
     * not fit.
     */
    public final void setupLegend(Legend legend) {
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
     * Needs tvStartTime and tvEndTime bound, so it runs after ButterKnife.bind. The default range
     * is the last three days up to now, in the same "yyyy-MM-dd HH:mm" form the picker returns and
     * onViewClicked parses back.
     */
    public final void initTimePicker() {
        String startTime = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd HH:mm");
        tvStartTime.setText(startTime);
        String endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvEndTime.setText(endTime);
        timePicker = new TimePickerHelper(getContext(), "yyyy-MM-dd HH:mm", true, true, true, true, true, false);
        timePicker.setListener(new TimePickerHelper.TimeSelectListener() {
            @Override
            public void onSelected(String time) {
                // The flag was set by the row that opened the picker, so a result always lands in
                // the field that was tapped.
                if (pickingStartTime) {
                    tvStartTime.setText(time);
                } else {
                    tvEndTime.setText(time);
                }
            }
        });
    }

    /**
     * One empty LineData is created here and attached once. loadHistory swaps the data set inside
     * it rather than replacing it.
     */
    public void initChart(View view) {
        // Must run after the view is inflated; the chart and its axis and legend objects are
        // cached in fields for setupAxes and loadHistory.
        lineChart = view.findViewById(R.id.chart);
        lineChart.getDescription().setText("");
        xAxis = lineChart.getXAxis();
        leftAxis = lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        legend = lineChart.getLegend();
        lineData = new LineData();
        lineChart.setData(lineData);
        setupChart(lineChart);
        setupAxes(lineChart, xAxis, leftAxis, rightAxis);
        setupLegend(legend);
        setupMarker(lineChart);
    }

    /**
     * A new random colour is drawn on every call, so the line colour changes with each load. A
     * null mode falls back to cubic Bézier, for example setupDataSet(ds, null) draws a smooth
     * curve.
     */
    public final void setupDataSet(LineDataSet dataSet, LineDataSet.Mode mode) {
        Random random = new Random();
        int color = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setDrawCircleHole(false);
        dataSet.setLineWidth(1.5F);
        dataSet.setCircleRadius(2.0F);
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
     * getDialog() only returns the dialog once it has been created, which is why this runs from
     * onStart rather than onCreateView.
     */
    public final void setupWindow() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.BottomPopAnim);
        window.setGravity(Gravity.BOTTOM);
        // Tapping outside the bottom sheet dismisses it.
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Reads the range straight from the two text fields, so what the user sees is what is sent.
     * The request is tagged with this fragment, so OkGo can find it by that tag.
     */
    public final void loadHistory() {
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        OkGo.<GetSensorStateHistory>get(MyApplication.appHelper.sensorStateHistoryUrl)
                .tag(this)
                .params("sensorId", sensorId)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("AuthCode", MyApplication.authCode)
                .execute(new JsonCallback<GetSensorStateHistory>(getContext()) {
                    @Override
                    public void onSuccess(Response<GetSensorStateHistory> response) {
                        GetSensorStateHistory history = response.body();
                        if (history.isSuccess()) {
                            // Labels are rebuilt only on success; on failure the old labels and
                            // data set stay in place.
                            xLabels.clear();
                            List<GetSensorStateHistory.DataBean> data = history.getData();
                            List<Entry> entries = new ArrayList<>();
                            for (int index = 0; index < data.size(); index++) {
                                // Shortens each timestamp from "yyyy-MM-dd HH:mm:ss" to day and
                                // "HH:mm", dropping year, month and seconds.
                                String label = DateUtils.formatParsedDate(data.get(index).getMonitoringTime(), "yyyy-MM-dd HH:mm:ss", "dd HH:mm");
                                xLabels.add(label);
                                float quantity = data.get(index).getQuantity();
                                // The x value is the list index, not the time, so points are
                                // evenly spaced and entry i's label is xLabels[i].
                                entries.add(new Entry(index, quantity));
                            }
                            LineDataSet dataSet = new LineDataSet(entries, "\u7535\u91cf\uff08%\uff09");
                            setupDataSet(dataSet, LineDataSet.Mode.CUBIC_BEZIER);
                            LineData chartData = ElectricityDetailFragment.this.lineData;
                            if (chartData != null) {
                                // Removes the previous data set, so the chart always holds just
                                // the latest result.
                                chartData.clearValues();
                                chartData.addDataSet(dataSet);
                            }
                        }
                        // Animates only when more than ten points are present: 11 entries animate,
                        // and 10 do not. This check also runs after a failed response, against
                        // whatever data is already held.
                        if (ElectricityDetailFragment.this.lineData.getDataSetCount() > 0 && ElectricityDetailFragment.this.lineData.getDataSetByIndex(0).getEntryCount() > 10) {
                            ElectricityDetailFragment.this.lineChart.animateX(2000, EaseType.EASE_OUT);
                        }
                        // Data first recomputes its min and max, then the chart recalculates its
                        // axes, then invalidate redraws; skipping a step can leave stale axis
                        // ranges.
                        ElectricityDetailFragment.this.lineData.notifyDataChanged();
                        ElectricityDetailFragment.this.lineChart.notifyDataSetChanged();
                        ElectricityDetailFragment.this.lineChart.invalidate();
                    }
                });
    }

    /**
     * The two-second x animation starts here on the still-empty data; loadHistory animates again
     * for larger results.
     */
    public void setupChart(LineChart chart) {
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setTouchEnabled(true);
        chart.animateX(2000, EaseType.EASE_OUT);
    }

    /**
     * Attaches the marker shown for a touched point.
     */
    public void setupMarker(LineChart chart) {
        MarkerView markerView = new NormalMarkerView(getContext());
        markerView.setChartView(chart);
        chart.setMarker(markerView);
        chart.invalidate();
    }

    /**
     * Granularity 1 keeps axis labels on whole indexes. The formatter maps an index to xLabels and
     * falls back to the raw number. For example, with five labels, 2.0 shows xLabels[2] and 7.0
     * shows "7.0".
     */
    public void setupAxes(LineChart chart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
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
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not applied; the window size
        // comes from setupWindow instead.
        View view = inflater.inflate(R.layout.fragment_electricity, null);
        unbinder = ButterKnife.bind(this, view);
        // After a re-creation the no-arg constructor left sensorId empty, and this restores it.
        if (getArguments() != null)
            sensorId = getArguments().getString("sensorId");
        // Both steps use views that ButterKnife.bind has just filled, so they must follow it.
        initChart(view);
        initTimePicker();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, so returning to the dialog reloads using the range currently
        // shown.
        loadHistory();
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow();
    }

    /**
     * Each row opens the picker at the time its field shows, after setting which field the result
     * goes to.
     */
    @OnClick({R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_startTime) {
            pickingStartTime = true;
            Date date = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            timePicker.showWithDate(date);
        } else if (id == R.id.lin_endTime) {
            pickingStartTime = false;
            Date date = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            timePicker.showWithDate(date);
        } else if (id == R.id.tv_search) {
            loadHistory();
        }
    }
}

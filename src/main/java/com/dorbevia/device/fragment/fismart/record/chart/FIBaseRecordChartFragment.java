/*
 * Shows stored device records as a line chart of values over time, with a pair of start/end time
 * fields for picking a date range. After the views are bound, onCreateView calls initChart to
 * create the shared LineData and style the chart, axes, legend and marker. It then fills the chart
 * through one of two loaders, chosen by chartType: initData draws a single stepped series, and
 * loadMultiTypeData draws one series per record type over a merged time axis. Both loaders rewrite
 * the times list. The x-axis formatter reads that list, so each x value works as an index into it.
 */
package com.dorbevia.device.fragment.fismart.record.chart;

import com.base.ui.view.charting.animation.EaseType;
import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlzygg.record.RecordChartBean;
import com.dorbevia.device.bean.fismart.FIRecordChartBean;

import com.base.ui.view.charting.formatter.ValueFormatter;

import picker.SimpleTimePicker;

import app.util2.DateUtils;

import com.base.ui.view.charting.animation.Easing;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class FIBaseRecordChartFragment extends BaseAppFragment {
    @BindView(2354)
    public LineChart mLineChart;
    @BindView(3768)
    public TextView tvEndTime;
    @BindView(3067)
    public LinearLayout linStartTime;
    @BindView(2883)
    public LinearLayout linEndTime;
    @BindView(3955)
    public TextView tvSearch;
    @BindView(3981)
    public TextView tvStartTime;
    public LineData lineData;
    public TitleBar helper;
    /**
     * X-axis labels, where position i is the raw time string drawn at x = i. It is rebuilt by each
     * load and read by the axis formatter.
     */
    public List<String> times = new ArrayList<>();
    public String label = "";
    public List<FIRecordChartBean> records;
    /**
     * Zero selects initData (one series). Any other value selects loadMultiTypeData (one series
     * per type).
     */
    public int chartType = 0;
    public SimpleTimePicker datePicker;
    /**
     * Tells the shared picker's callback which text view gets the chosen time. onViewClicked sets
     * it before showing the picker.
     */
    public boolean selectingStart = false;

    /**
     * Used as an ordered set of type names. LinkedHashMap keeps first-seen order, which fixes the
     * order of the data sets and legend entries.
     */
    public Map<String, String> typeNames = new LinkedHashMap<>();
    public YAxis axisLeft;
    public YAxis axisRight;

    public XAxis xAxis;

    public Legend l;

    /**
     * Stores the inputs only. Nothing is drawn until onCreateView runs after the view is created.
     */
    public FIBaseRecordChartFragment(List<FIRecordChartBean> records, String label,
                                       int chartType) {
        this.records = records;
        this.label = label;
        this.chartType = chartType;
    }
    public final void styleLegend(Legend l) {

        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(8f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setWordWrapEnabled(true);
        l.setDrawInside(false);
        l.setEnabled(true);

    }

    /**
     * records must not be null. An empty list clears the chart.
     */
    public final void loadMultiTypeData() {
        // Clears the old state first, so repeated refreshes replace series instead of stacking
        // them on top of earlier ones.
        times.clear();
        typeNames.clear();
        lineData.clearValues();
        for (FIRecordChartBean record : records) {
            String typeName = record.getTypeName();
            typeNames.put(typeName, typeName);
            times.add(record.getTime());
        }
        // Deduping through a HashSet scrambles the order, so the sort below is what puts the time
        // axis in chronological order.
        removeDuplicates(times);
        // Sort ascending using SimpleDateFormat and compareTo
        Collections.sort(times, new Comparator<String>() {
            // The strings are parsed as real dates instead of being compared as text. They must
            // follow this exact pattern.
            SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

            @Override
            public int compare(String o1, String o2) {
                try {
                    return f.parse(o1).compareTo(f.parse(o2));
                } catch (ParseException e) {
                    // One unparseable time string aborts the whole load with an unchecked
                    // exception.
                    throw new IllegalArgumentException(e);
                }
            }
        });
        // One zero-filled series per type over the shared time axis
        Iterator<String> iterator = typeNames.keySet().iterator();
        // One list per type, in the same order as typeNamesArr, each with one slot per shared time
        // index.
        List<List<RecordChartBean>> entries = new ArrayList<>();
        List<String> typeNamesArr = new ArrayList<>();
        while (iterator.hasNext()) {
            String typeName = iterator.next();
            typeNamesArr.add(typeName);
            final List<RecordChartBean> _entries = new ArrayList<>();
            for (int i = 0; i < times.size(); i++) {
                _entries.add(new RecordChartBean(times.get(i), 0.0f, typeName, i));
            }
            entries.add(_entries);
        }

        // Fill in the recorded values matching type and time
        for (int i = 0; i < entries.size(); i++) {
            List<RecordChartBean> typeEntries = entries.get(i);
            for (int i1 = 0; i1 < typeEntries.size(); i1++) {
                RecordChartBean _bean = typeEntries.get(i1);
                // Each record is matched on type and time. If several records share both, the last
                // one in the list wins, and pairs with no record stay at 0. Example: records
                // (A,t1,5), (B,t2,7), (A,t2,3) with times [t1,t2] give A=[5,3] and B=[0,7].
                for (int j = 0; j < records.size(); j++) {
                    FIRecordChartBean _record = records.get(j);

                    if (_bean.getTypeName().equals(_record.getTypeName()) && _bean.getTime().equals(_record.getTime())) {
                        _bean.setValue(_record.getValue());
                    }
                }
            }
        }
        for (int i = 0; i < entries.size(); i++) {
            List<RecordChartBean> list = entries.get(i);
            List<Entry> _entries = new ArrayList<>();
            for (int i1 = 0; i1 < list.size(); i1++) {
                RecordChartBean recordChartBean = list.get(i1);
                addEntry(recordChartBean, _entries);
            }
            // The first slot is safe to read here. Every type came from some record, so the times
            // list has at least one entry.
            LineDataSet set1 = new LineDataSet(_entries,
                    list.get(0).getTypeName());

            set1.setDrawIcons(false);
            styleDataSet(set1, LineDataSet.Mode.STEPPED);
            lineData.addDataSet(set1);
        }

        // Only plots with more than 10 points on the first series get the sweep animation.
        if (lineData.getDataSetCount() > 0 && lineData.getDataSetByIndex(0).getEntryCount() > 10) {
            mLineChart.animateX(2000, EaseType.EASE_OUT);
        }
        lineData.notifyDataChanged();
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    public final void initTimePickers() {
        // The range defaults to the last three days, written as "yyyy-MM-dd HH:mm". That pattern
        // differs from the record time pattern and must match what onViewClicked parses back.
        String startTimeStr = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd HH:mm");
        tvStartTime.setText(startTimeStr);
        String endTimeStr = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvEndTime.setText(endTimeStr);
        datePicker = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm", true, true, true, true, true, false);
        // One picker serves both fields. Its result goes to the start or end text view depending
        // on selectingStart.
        datePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String time) {
                if (selectingStart) {
                    tvStartTime.setText(time);
                } else {
                    tvEndTime.setText(time);
                }
            }
        });
    }

    /**
     * Deduplicates in place, so callers holding the list see the change. The original order is
     * lost, and the same list instance is returned.
     */
    public static <T> List removeDuplicates(List<T> list) {

        // Store unique items in result.
        Set<T> set = new HashSet<>(list);

        // Clear the list
        list.clear();

        // add the unique items back.
        list.addAll(set);

        return list;
    }

    /**
     * Must run before either loader, because it creates lineData and attaches it to the chart. The
     * loaders only refill that object.
     */
    public void initChart() {
        mLineChart.getDescription().setText("");
        xAxis = mLineChart.getXAxis();
        axisLeft = mLineChart.getAxisLeft();
        axisRight = mLineChart.getAxisRight();
        l = mLineChart.getLegend();

        lineData = new LineData();
        mLineChart.setData(lineData);

        configureChart(mLineChart);
        configureAxes(mLineChart, xAxis, axisLeft, axisRight);
        styleLegend(l);
        setMarkerView(mLineChart);
    }
    @Override
    public int getLayoutId() {
        return R.layout.base_record_chart;
    }
    public final void styleDataSet(LineDataSet set, LineDataSet.Mode mode) {

        // Each call picks a fresh random color, so series colors change on every reload and two
        // series may come out similar.
        Random rnd = new Random();
        int red = rnd.nextInt(256);
        int green = rnd.nextInt(256);
        int blue = rnd.nextInt(256);
        int color = Color.rgb(red, green, blue);

        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(2f);
        set.setDrawCircles(false);
        set.setCircleRadius(1.5f);
        set.setDrawCircleHole(false);
        set.setValueTextSize(6f);
        set.setDrawValues(true);
        set.setFillColor(color);
        set.setFormLineWidth(1f);
        set.setFormSize(10f);

        // A null mode falls back to smooth cubic curves. Both loaders pass STEPPED.
        if (mode == null) {
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            set.setMode(mode);
        }
    }

    /**
     * Swaps in the new records and redraws through the same loader chosen at construction.
     */
    public void refreshData(List<FIRecordChartBean> values) {
        records = values;
        if (chartType != 0) {
            loadMultiTypeData();
        } else {
            initData();
        }
    }
    public final void initData() {
        // With null records, nothing is rebuilt, but the chart is still notified and redrawn
        // below.
        if (records != null) {
            times.clear();
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < records.size(); i++) {
                times.add(records.get(i).getTime());
                float value = records.get(i).getValue();
                // The x value is the record's list position, which lines up with the times entry
                // added just above. Records are plotted in list order, not sorted by time.
                Entry entry = new Entry(i, value);
                entries.add(entry);
            }

            LineDataSet set1 = new LineDataSet(entries, label);
            set1.setDrawIcons(false);
            styleDataSet(set1, LineDataSet.Mode.STEPPED);

            if (lineData != null) {
                lineData.clearValues();
                lineData.addDataSet(set1);
            }
        }

        if (lineData.getDataSetCount() > 0 && lineData.getDataSetByIndex(0).getEntryCount() > 10) {
            mLineChart.animateX(2000, EaseType.EASE_OUT);
        }
        lineData.notifyDataChanged();
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    /**
     * 配置chart
     *
     * @param mChart 初始化chart
     */
    public void configureChart(LineChart mChart) {
        mChart.setDrawGridBackground(false);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        mChart.setTouchEnabled(true);
        // The chart animates once at setup, separate from the conditional animation in the
        // loaders.
        mChart.animateX(2000, EaseType.EASE_OUT);
    }

    public final void addEntry(RecordChartBean recordBean, List<Entry> values) {
        // The x position comes from the bean's getRealP rather than from its time.
        values.add(new Entry(recordBean.getRealP(), recordBean.getValue()));
    }

    /**
     * 如果要修改自己的markView 请复写它
     *
     * @param mChart chart
     */
    public void setMarkerView(LineChart mChart) {
        MarkerView mv = new FIRecordNormalMarkerView(getContext());
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart
        mChart.invalidate();
    }

    /**
     * The left axis is pinned to start at 0, and the right axis is hidden. Only the left scale
     * shows.
     */
    public void configureAxes(LineChart mChart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);

        leftAxis.setAxisMinimum(0f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Example: value 2.0 becomes index 2 and shows times[2] reformatted as "dd HH:mm".
                // Values outside the list are printed raw, such as "12.0".
                int index = (int) value;
                if (index < times.size() && index >= 0) {
                    return DateUtils.formatDate(
                            DateUtils.parseDate(times.get(index), "yyyy.MM.dd HH:mm:ss"), "dd HH:mm");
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
    public void onCreateView(View view, Bundle savedInstanceState) {
        // The loading indicator wraps setup and the first load.
        showLoading();
        ARouter.getInstance().inject(this);

        // initChart must come before the loaders, which need lineData and the axes it stores.
        initChart();
        initTimePickers();

        if (chartType != 0) {
            loadMultiTypeData();
        } else {
            initData();
        }
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({3067, 2883, 3955})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_startTime) {
            // The flag is set before the picker opens, so the later callback knows which field to
            // update. The picker starts at the date currently shown in that field.
            selectingStart = true;
            Date startDate = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            datePicker.showWithDate(startDate);
        } else if (id == R.id.lin_endTime) {
            selectingStart = false;

            Date endDate = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
            datePicker.showWithDate(endDate);
        }
    }

    /**
     * Leaves records null and chartType 0, so onCreateView goes through initData and draws no
     * series.
     */
    public FIBaseRecordChartFragment() {
    }
}

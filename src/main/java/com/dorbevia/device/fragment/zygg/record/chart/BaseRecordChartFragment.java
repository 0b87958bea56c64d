/*
 * Shows chart records as stepped line series, with start and end time fields edited through one
 * shared time picker. When the view is created, the chart, axes, legend and marker are configured
 * first, and then the records are turned into data sets. With chartMode 0 there is one series in
 * list order. Otherwise there is one series per type name over a sorted, deduplicated time axis,
 * and missing points are zero. The times list is shared with the x-axis formatter, which maps each
 * integer x value back to its time string.
 */
package com.dorbevia.device.fragment.zygg.record.chart;

import com.base.ui.view.charting.animation.EaseType;
import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlzygg.record.RecordChartBean;

import app.bar.TitleBar;

import com.base.ui.view.charting.formatter.ValueFormatter;

import picker.SimpleTimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.util2.DateUtils;

import com.base.ui.view.charting.animation.Easing;

public class BaseRecordChartFragment extends BaseAppFragment {
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.lin_startTime)
    public LinearLayout linStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.lin_endTime)
    public LinearLayout linEndTime;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.chart)
    public LineChart mLineChart;
    /**
     * Created in initTimePickers and reused for both the start and end fields.
     */
    public SimpleTimePicker timePicker;
    public TitleBar pickerHelper;
    /**
     * Source rows. loadChartData needs this to be non-null, while initData skips building when it
     * is null.
     */
    public List<RecordChartBean> records;
    /**
     * X-axis labels: index i holds the time string shown at x = i. initData and loadChartData
     * rebuild it, and the axis formatter reads it through getTimes.
     */
    public List<String> times = new ArrayList<>();
    public String label = "";
    public LineData chartData;
    public int chartMode = 0;//0: one series from the records, otherwise one series per type name

    /**
     * Takes the rows, the series label used in mode 0, and the chart mode. Nothing is drawn until
     * onCreateView.
     */
    public BaseRecordChartFragment(List<RecordChartBean> records, String label, int cm) {
        this.records = records;
        this.label = label;
        this.chartMode = cm;
    }

    public BaseRecordChartFragment() {

    }

    /**
     * Caches the axes and legend in fields and attaches an empty LineData before styling, so that
     * later builders only add data sets to chartData. It needs mLineChart, so it runs after the
     * views are bound.
     */
    public void setupChart() {
        mLineChart.getDescription().setText("");
        xAxis = mLineChart.getXAxis();
        leftAxis = mLineChart.getAxisLeft();
        rightAxis = mLineChart.getAxisRight();
        legend = mLineChart.getLegend();
        chartData = new LineData();
        mLineChart.setData(chartData);
        configureChart(mLineChart);
        configureAxes(mLineChart, xAxis, leftAxis, rightAxis);
        styleLegend(legend);

        setupMarker(mLineChart);


    }

    @Override
    public int getLayoutId() {
        return R.layout.base_record_chart;
    }

    /**
     * Gives the line, its circles and its fill one random RGB colour, each channel 0 to 255, so
     * colours change on every rebuild. A null mode falls back to cubic Bezier.
     */
    public final void styleLineDataSet(LineDataSet dataSet, LineDataSet.Mode mode) {
        Random random = new Random();
        int red = random.nextInt(256);
        int green = random.nextInt(256);
        int blue = random.nextInt(256);
        int color = Color.rgb(red, green, blue);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(2F);
        dataSet.setDrawCircles(false);
        dataSet.setCircleRadius(1.5F);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(6f);
        dataSet.setDrawValues(true);
        dataSet.setFillColor(color);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(10f);

        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else
            dataSet.setMode(mode);
    }

    /**
     * Replaces the rows and redraws at once with the builder that matches chartMode. The chart
     * must already be set up.
     */
    public void setRecords(List<RecordChartBean> records) {
        this.records = records;

        if (chartMode != 0)
            loadChartData();
        else
            initData();
    }

    /**
     * Builds the mode 0 series. Entry i has x = i and the record's value, and times gets that
     * record's time at the same index, so the axis labels line up. For three records the entries
     * are (0,v0), (1,v1) and (2,v2).
     */
    public final void initData() {
        if (records != null) {
            times.clear();
            List<Entry> temp = new ArrayList<>();
            for (int i = 0; i < records.size(); i++) {
                times.add(records.get(i).getTime());
                float number = records.get(i).getValue();
                temp.add(new Entry(i, number));
            }
            LineDataSet set2 = new LineDataSet(temp, label);//其中一条线
            set2.setDrawIcons(false);
            styleLineDataSet(set2, LineDataSet.Mode.STEPPED);//这里是STEPPED 方式(阶梯)
            if (chartData != null) {
                // Drops the earlier series so only the new one is shown.
                chartData.clearValues();
                chartData.addDataSet(set2);
            }
        }
        // Replays the two-second x animation only when the first series has more than ten points.
        if ((chartData.getDataSetCount() > 0) && chartData.getDataSetByIndex(0).getEntryCount() > 10) {
            mLineChart.animateX(2000, EaseType.EASE_OUT);
        }

        // Data and chart are told of the change before invalidate redraws, so the chart recomputes
        // its bounds from the new entries.
        chartData.notifyDataChanged();
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    public void configureChart(LineChart chart) {
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setTouchEnabled(true);
        chart.animateX(2000, EaseType.EASE_OUT);
    }

    /**
     * Static accessor used by the anonymous axis formatter to read this fragment's times.
     */
    public static List getTimes(BaseRecordChartFragment fragment) {
        return fragment.times;
    }

    public static boolean isStartSelected(BaseRecordChartFragment fragment) {
        return fragment.startSelected;
    }

    /**
     * Bottom labels with a granularity of 1 fall on integer indexes into times. The left axis is
     * pinned to start at 0.
     */
    public void configureAxes(LineChart chart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        leftAxis.setAxisMinimum(0f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates x to an index. Within 0 to size-1 it reformats a yyyy.MM.dd HH:mm:ss
                // string to dd HH:mm. Outside that range, such as at the axis edges, the raw float
                // is printed.
                int i = (int) value;
                if (i < getTimes(BaseRecordChartFragment.this).size() && i >= 0)
                    return DateUtils.formatDate(DateUtils.parseDate(((String) getTimes(BaseRecordChartFragment.this).get(i)), "yyyy.MM.dd HH:mm:ss"), "dd HH:mm");
                else
                    return value + "";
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
     * Attaches RecordNormalMarkerView, so a highlighted point shows its value centred above the
     * touch point.
     */
    public void setupMarker(LineChart mLineChart) {
        MarkerView mv = new RecordNormalMarkerView(getContext());
        // Set the marker to the chart
        mv.setChartView(mLineChart);
        mLineChart.setMarker(mv);

        mLineChart.invalidate();

    }

    /**
     * Order matters here: setupChart creates chartData before either builder adds series, and
     * initTimePickers fills the time fields.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        setupChart();
        initTimePickers();
        if (chartMode != 0)
            loadChartData();
        else
            initData();

    }

    /**
     * Insertion-ordered, so series appear in the order their type names first occur in records.
     */
    public Map<String, String> typeNames = new LinkedHashMap<>();

    /**
     * Requires non-null records. Empty records clear the previous times and series.
     */
    public final void loadChartData() {
        // Resets times, type names and series so that each call rebuilds from records alone.
        times.clear();
        typeNames.clear();
        chartData.clearValues();
        for (RecordChartBean record : records) {
            String typeName = record.getTypeName();
            typeNames.put(typeName, typeName);
            times.add(record.getTime());
        }
        // Deduplicating through a HashSet loses the order, and the sort below restores
        // chronological order.
        removeDuplicates(times);
        // Compares parsed dates. A time string that is not in yyyy.MM.dd HH:mm:ss makes the sort
        // throw IllegalArgumentException.
        Collections.sort(times, new Comparator<String>() {
            SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

            @Override
            public int compare(String object1, String object2) {
                try {
                    return bartDateFormat.parse(object1).compareTo(bartDateFormat.parse(object2));
                } catch (ParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        });
        // For each type name, builds a zero-filled row with one bean per distinct time, passing
        // the time's index t as the last argument.
        List<List<RecordChartBean>> sets = new ArrayList<>();
        List<String> typess = new ArrayList<>();
        for (String key : typeNames.keySet()) {
            typess.add(key);
            List<RecordChartBean> set = new ArrayList<>();
            for (int t = 0; t < times.size(); t++) {
                set.add(new RecordChartBean(times.get(t), new Float(0), key, t));
            }
            sets.add(set);

        }
        // Copies each record's value into the bean with the same type name and time, and positions
        // with no record stay 0. For example, types A and B with times t0 and t1, where only A at
        // t1 and B at t0 are recorded, give A = [0, a] and B = [b, 0]. Because records are scanned
        // in order, a later duplicate overwrites an earlier one.
        for (int j = 0; j < sets.size(); j++) {
            List<RecordChartBean> set = sets.get(j);
            for (int s = 0; s < set.size(); s++) {
                for (int i = 0; i < records.size(); i++) {
                    RecordChartBean b1 = set.get(s);
                    RecordChartBean b2 = records.get(i);
                    if (b1.getTypeName().equals(b2.getTypeName()))
                        if (b1.getTime().equals(b2.getTime()))
                            b1.setValue(b2.getValue());
                }

            }
        }
        // Builds one stepped series per type, named after its first bean's type name. Every series
        // has times.size() entries.
        for (int j = 0; j < sets.size(); j++) {
            List<RecordChartBean> set = sets.get(j);
            List<Entry> temp = new ArrayList<>();
            for (int d = 0; d < set.size(); d++) {
                addEntry(set.get(d), temp);
            }
            LineDataSet set2 = new LineDataSet(temp, set.get(0).getTypeName());//其中一条线
            set2.setDrawIcons(false);
            styleLineDataSet(set2, LineDataSet.Mode.STEPPED);//这里是STEPPED 方式(阶梯)
            chartData.addDataSet(set2);
        }
        if ((chartData.getDataSetCount() > 0) && chartData.getDataSetByIndex(0).getEntryCount() > 10) {
            mLineChart.animateX(2000, EaseType.EASE_OUT);
        }
        chartData.notifyDataChanged();
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    /**
     * True while the picker edits the start field and false for the end field. It is set before
     * the picker opens.
     */
    public boolean startSelected = false;


    /**
     * Works in place on the given list and returns that same list. The resulting order follows
     * HashSet iteration, not the input order.
     */
    public static List removeDuplicates(List arrlist) {
        HashSet set = new HashSet(arrlist);
        arrlist.clear();
        arrlist.addAll(set);
        return arrlist;
    }

    /**
     * Plots the bean at its getRealP() position with its value as y.
     */
    public final void addEntry(RecordChartBean b, List<Entry> temp) {
        float value = b.getValue();
        temp.add(new Entry(b.getRealP(), value));
    }

    /**
     * Fills start with now minus three days and end with now, both in yyyy-MM-dd HH:mm, the same
     * pattern the picker uses and onViewClicked parses.
     */
    public final void initTimePickers() {
        Date date = new Date();
        Date oneHourLater = DateUtils.addDays(date, -3);
        String nowDate = DateUtils.formatDate(oneHourLater, "yyyy-MM-dd HH:mm");
        tvStartTime.setText(nowDate);
        nowDate = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvEndTime.setText(nowDate);

        timePicker = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm", true, true, true, true, true, false);
        // One picker serves both fields, and startSelected decides which label receives the picked
        // string.
        timePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String date) {
                if (isStartSelected(BaseRecordChartFragment.this)) {
                    tvStartTime.setText(date);
                } else {
                    tvEndTime.setText(date);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Opens the picker at the date currently shown in the tapped field, after setting
     * startSelected so the callback writes back to that field.
     */
    @OnClick({R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.lin_startTime: {
                startSelected = true;
                Date date = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
                timePicker.showWithDate(date);
            }
            break;
            case R.id.lin_endTime: {
                startSelected = false;
                Date date = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
                timePicker.showWithDate(date);
            }
            break;
        }
    }

    /**
     * Filled by setupChart from mLineChart.
     */
    public YAxis rightAxis;
    public YAxis leftAxis;
    public XAxis xAxis;
    public Legend legend;

    /**
     * Circle legend forms in a horizontal row above the chart at the left, wrapping when the type
     * names do not fit.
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
}

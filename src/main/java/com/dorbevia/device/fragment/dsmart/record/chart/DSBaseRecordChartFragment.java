/*
 * Draws recorded values as a stepped line chart with a single line in mode 0, or with one line per
 * record type in any other mode. onCreateView sets up the chart, axes, legend and marker, then
 * builds data from the records passed to the constructor; updateRecords rebuilds it later with the
 * same mode. The shared times list holds each point's time, and because each entry's x value is
 * its index into that list, the x-axis formatter can turn indices back into times. One time picker
 * serves both the start and end fields, and startTimeSelected routes each selection to one of
 * them.
 */
package com.dorbevia.device.fragment.dsmart.record.chart;

import com.base.ui.view.charting.animation.EaseType;
import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import com.alibaba.android.arouter.launcher.ARouter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.data.LineDataSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlzygg.record.RecordChartBean;
import com.dorbevia.device.bean.dsmart.DSRecordChartBean;

import com.base.ui.view.charting.formatter.ValueFormatter;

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

import picker.SimpleTimePicker;

import app.util2.DateUtils;

import com.base.ui.view.charting.animation.Easing;

/**
 * 记录折线图，mode 为 0 时显示单条曲线，否则按类型分为多条曲线
 */
public class DSBaseRecordChartFragment extends BaseAppFragment  {


    @BindView(R.id.lin_startTime)
    LinearLayout linStartTime;
    @BindView(R.id.lin_endTime)
    LinearLayout linEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.chart)
    LineChart mLineChart;
    private LineData chartData;
    private XAxis xAxis;
    private YAxis axisLeft;
    private YAxis axisRight;
    private Legend legend;
    private SimpleTimePicker timePicker;
    /**
     * Time strings in x order, in the pattern yyyy.MM.dd HH:mm:ss. An entry at x = i is labelled
     * with times.get(i), so this list must be rebuilt together with the data sets.
     */
    private List<String> times = new ArrayList<>();

    private String label = "";
    /**
     * Set only by the constructor, so updateRecords always rebuilds in the mode the fragment was
     * created with.
     */
    private int mode =0;
    private List<DSRecordChartBean> records;
    /**
     * Set by onViewClicked before the picker opens, and read when a time is picked to choose which
     * TextView gets it.
     */
    private  boolean startTimeSelected = false;
    /**
     * Used as an ordered set: each type name maps to itself and keeps the order in which it first
     * appears in the records.
     */
    private Map<String, String> typeNames = new LinkedHashMap<>();
    public DSBaseRecordChartFragment() {
    }
    public DSBaseRecordChartFragment( List<DSRecordChartBean> records, String label , int mode) {

        this.records = records;
        this.label = label;
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_record_chart;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // initChart must run before the data builders, because they fill chartData and read
        // mLineChart. With the no-argument constructor, records stays null and mode stays 0, so
        // initData only refreshes an empty chart.
        showLoading();
        ARouter.getInstance().inject(this);

        initChart();

        initTimePickers();
        if(mode!=0){
            buildRecordChart();
        }
        else{
            initData();
        }
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private  void initTimePickers(){
        // The default search range runs from three days before now up to now, shown as yyyy-MM-dd
        // HH:mm.
        String nowStr = DateUtils.formatDate(DateUtils.addDays(new Date(), -3), "yyyy-MM-dd HH:mm");
        tvStartTime.setText(nowStr);

        nowStr = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvEndTime.setText(nowStr);

        timePicker = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm", true, true, true, true, true, false);
        timePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String time) {
                // One picker serves both fields, so this flag decides which field takes the chosen
                // time.
                if(startTimeSelected){
                    tvStartTime.setText(time);
                }
                else{
                    tvEndTime.setText(time);
                }
            }
        });
    }

    /**
     * 初始化图表格式
     */
    protected void initChart() {
        mLineChart.getDescription().setText("");
        xAxis = mLineChart.getXAxis();
        axisLeft = mLineChart.getAxisLeft();
        axisRight = mLineChart.getAxisRight();
        legend = mLineChart.getLegend();
        chartData = new LineData();
        // The chart keeps this same LineData object, and later rebuilds clear and refill it
        // instead of replacing it.
        mLineChart.setData(chartData);
        setupChartInteraction(mLineChart);
        setupAxes(mLineChart, xAxis, axisLeft, axisRight);
        styleLegend(legend);
        setMarkerView(mLineChart);
    }

    /**
     * 设置数据
     */
    private void initData() {

        if (null != records) {
            // times is cleared and refilled in record order, so label i matches record i.
            times.clear();
            //构建录入数据展示列表
            List<Entry> values = new ArrayList<>();
            for (int jPos = 0; jPos < records.size(); jPos++) {
                times.add(records.get(jPos).getTime());

                float val = records.get(jPos).getValue();
                // The x value is the record's index rather than its time, so points are spaced
                // evenly whatever the gaps between times.
                Entry newEntry = new Entry(jPos,  val);

                values.add(newEntry);
            }
            //原始数据
            LineDataSet set = new LineDataSet(values, this.label);

            set.setDrawIcons(false);
            styleLineDataSet(set, LineDataSet.Mode.STEPPED);

            if (chartData != null) {
                chartData.clearValues();
                chartData.addDataSet(set);
            }

        }

        // setupChartInteraction already animates once during setup; a rebuild animates again only
        // when the first line has more than 10 points.
        if (chartData.getDataSetCount() > 0 && chartData.getDataSetByIndex(0).getEntryCount() > 10) {
            mLineChart.animateX(2000, EaseType.EASE_OUT);
        }
            //控件刷新
            chartData.notifyDataChanged();
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    /**
     * 配置图表行为
     *
     * @param chart
     */
    protected void setupChartInteraction(LineChart chart) {
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setTouchEnabled(true);
        chart.animateX(2000, EaseType.EASE_OUT);
    }

    /**
     * 配置x，y轴
     *
     * @param xAxis
     * @param axisLeft
     * @param axisRight
     */
    protected void setupAxes(LineChart chart, XAxis xAxis, YAxis axisLeft, YAxis axisRight) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1.0F);
        // The left axis starts at zero, so values below zero fall outside the plotted range.
        axisLeft.setAxisMinimum(0.0F);

        //X轴标签
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // 下标在时间列表范围内时显示对应时间，否则显示原值
                if ((int) value < 0 || (int) value >= times.size()) {
                    return value + "";
                } else {
                    // Each index is mapped back to its stored time. A stored time yyyy.MM.dd
                    // HH:mm:ss is shown as day of month plus hour and minute, and an index outside
                    // the list is shown as the raw float; with three times, x = 3 shows as "3.0".
                    return DateUtils.formatDate(DateUtils.parseDate(times.get((int) value), "yyyy.MM.dd HH:mm:ss"), "dd HH:mm");
                }
            }
        });

        //左轴
        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(true); //是否显示左边Y轴值
        axisLeft.enableGridDashedLine(10.0F,10.0f,  0.0F);

        //右轴
        axisRight.setEnabled(false);

        //x轴
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true); // 是否显示X轴值
    }
    /**
     * 配置悬浮标签
     *
     * @param chart
     */
    protected void setMarkerView(LineChart chart) {
        DSRecordNormalMarkerView mv = new DSRecordNormalMarkerView(getContext());
        // set the marker to the chart
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.invalidate();
    }

    /**
     * 配置图例
     *
     * @param legend
     */
    private void styleLegend(Legend legend) {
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
     * 配置线条样式
     *
     * @param lineDataSet
     * @param lineMode
     */
    private void styleLineDataSet(LineDataSet lineDataSet, LineDataSet.Mode lineMode) {

        // A new random colour is drawn for each data set on every rebuild, so a line's colour
        // changes each time the data is updated.
        final Random rand = new Random();
        int r = rand.nextInt(256);
        int g = rand.nextInt(256);
        int b = rand.nextInt(256);
        int c = Color.rgb(r, g, b);

        lineDataSet.setColor(c);
        lineDataSet.setCircleColor(c);
        lineDataSet.setLineWidth((float) 2.0);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setCircleRadius((float) 1.5);
        lineDataSet.setDrawCircleHole(false);

        lineDataSet.setValueTextSize((float) 6.0);

        lineDataSet.setDrawValues(true);
        lineDataSet.setFillColor(c);

        lineDataSet.setFormLineWidth((float) 1.0);
        lineDataSet.setFormSize((float) 10.0);
        // A null mode falls back to cubic Bézier; both callers in this class pass STEPPED.
        if (lineMode == null) {
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(lineMode);
        }
    }

    /**
     * 按类型分组，每个类型一条曲线，缺少的时间点取 0
     */
    private void buildRecordChart() {
        // Every line in this mode shares one x axis made of the union of all record times.
        times.clear();
        // 设置x轴的数据
        chartData.clearValues();
        typeNames.clear();
        for (DSRecordChartBean record : records) {
            String parameter = record.getTypeName();
            typeNames.put(parameter, parameter);
            times.add(record.getTime());
        }
        // Duplicate times are removed through a HashSet, which loses their order, so the
        // chronological sort that follows is needed.
        times = removeDuplicates(times);

        Collections.sort(this.times, new Comparator<String>() {
            final SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

            @Override
            public int compare(String o1, String o2) {
                try {
                    return f.parse(o1).compareTo(f.parse(o2));
                } catch (ParseException e) {
                    // A time that does not match yyyy.MM.dd HH:mm:ss stops the sort with an
                    // IllegalArgumentException.
                    throw new IllegalArgumentException(e);
                }
            }
        });

        Iterator<String> typeKeys = typeNames.keySet().iterator();

        List<List<RecordChartBean>> allVales = new ArrayList();

        List<String> types = new ArrayList();
        while (typeKeys.hasNext()) {
            String type = typeKeys.next();

            types.add(type);

            List<RecordChartBean> value = new ArrayList();

            for (int l = 0; l < this.times.size(); l++) {

                // Each type starts with a zero at every shared time, so a type with no record at
                // some time plots 0 there. realP holds the index l, which later becomes the x
                // value.
                value.add(new RecordChartBean(this.times.get(l), 0f, type, l));
            }
            allVales.add(value);
        }

        //将数据合并到allVales
        for (int k = 0; k < allVales.size(); k++) {
            List<RecordChartBean> beans = allVales.get(k);
            for (int p = 0; p < beans.size(); p++) {
                RecordChartBean bean = beans.get(p);
                // Each slot scans all records for one with the same type and time, so the work
                // grows as types × times × records. When one type has several records at the same
                // time, the last one wins.
                for (int n = 0; n < records.size(); n++) {
                    DSRecordChartBean chartBean = records.get(n);

                    if (!bean.getTypeName().equals(chartBean.getTypeName())) {
                        continue;
                    }

                    if(bean.getTime().equals(chartBean.getTime())){
                        // Example: records A at t1 = 5 and B at t2 = 3 give times [t1, t2], with
                        // line A = [5, 0] and line B = [0, 3].
                        bean.setValue(chartBean.getValue());
                        continue;
                    }
                }
            }
        }


        for (int m = 0; m < allVales.size(); m++) {

            List<RecordChartBean> bs = allVales.get(m);

            List<Entry> values = new ArrayList<>();
            for (int i = 0; i < bs.size(); i++) {

                this.addEntry(bs.get(i), values);
            }

            // The legend label is the type name taken from the line's first point, and every point
            // in that line shares the same type.
            LineDataSet set = new LineDataSet(values, bs.get(0).getTypeName());

            set.setDrawIcons(false);

            this.styleLineDataSet(set, LineDataSet.Mode.STEPPED);


            chartData.addDataSet(set);
        }

        if (chartData.getDataSetCount() > 0 && chartData.getDataSetByIndex(0).getEntryCount() > 10) {
            mLineChart.animateX(2000, EaseType.EASE_OUT);
        }
        chartData.notifyDataChanged();
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    private void addEntry(RecordChartBean chartBean, List<Entry> values) {

        Entry newEntry;

        float val1 = chartBean.getValue().floatValue();
        // realP is the index into the sorted times list, which keeps the x-axis formatter's labels
        // lined up with these points.
        newEntry = new Entry((float) chartBean.getRealP(), val1);

        values.add(newEntry);
    }

    /**
     * The given list is changed in place and the same list is returned. Elements are compared with
     * equals, and the order left behind is whatever the HashSet gives.
     */
    public static List removeDuplicates(List list) {
        List listTemp = new ArrayList();

        @SuppressWarnings("unchecked")
        HashSet h = new HashSet(list);
        list.clear();

        Iterator it = h.iterator();
        while (it.hasNext()) {
            listTemp.add(it.next());
        }
        list.addAll(listTemp);
        return list;

    }
    @OnClick({R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_startTime:
                // The picker opens at the time currently shown in the field, which must parse as
                // yyyy-MM-dd HH:mm.
                startTimeSelected = true;
                Date startDate = DateUtils.parseDate(tvStartTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
                timePicker.showWithDate(startDate);

                break;
            case R.id.lin_endTime:
                startTimeSelected = false;
                Date endDate = DateUtils.parseDate(tvEndTime.getText().toString().trim(), "yyyy-MM-dd HH:mm");
                timePicker.showWithDate(endDate);
                break;
            case R.id.tv_search:
                break;
        }
    }

    public void updateRecords(List<DSRecordChartBean> beans){
        // The new list replaces the old one. The chart, times and data sets are cleared and
        // rebuilt from it.
        this.records = beans;
        if(mode!=0){
            buildRecordChart();
        }
        else{
            initData();
        }
    }
}

/*
 * Shows device records as stepped line charts, with start and end time fields above them.
 * onCreateView sets up the chart (initChart) and the pickers, then picks a drawing path. In mode
 * 0, initData draws one series from the records in list order. In any other mode, drawRecordLines
 * draws one series per type name on a shared, sorted time axis. updateData makes the same choice
 * for new records. The drawing methods fill the shared times list, and the X-axis formatter reads
 * it by entry index to label ticks; startTimeSelected tells the single picker's listener which
 * field to fill.
 */
package com.dorbevia.device.fragment.ismart_a.record.chart;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ui.Fragment.BaseAppFragment;
import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.ismart_a.record.RecordChartBean;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import app.util2.DateUtils;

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
import java.util.Set;

import json.JsonUtil;

import timber.log.Timber;

import picker.SimpleTimePicker;

import com.base.ui.view.charting.animation.EaseType;

/**
 * 基础图表记录
 */
public class IBaseRecordChartFragment extends BaseAppFragment {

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
     * Source of the X-axis labels: the entry at x value n is labelled with times.get(n), so this
     * list must be rebuilt in the same order as the entries on every redraw.
     */
    public List<String> times = new ArrayList<>();
    public List<RecordChartBean> records = new ArrayList<>();

    public SimpleTimePicker datePicker;

    public TitleBar helper;

    public XAxis xAxis;                //X-axis style and parameter modification control
    public YAxis axisLeft;             //The left Y axis style and parameter modification control
    public YAxis axisRight;            //The right Y axis style and parameter modification control
    public Legend legend;              //Legend Style and Parameter Modification Control
    public LineData lineData;          //Chart Data

    //  -----------------------参数---------------------------------------
    public String label = "";
    /**
     * 0 selects the single-series path (initData); any other value selects the per-type path
     * (drawRecordLines), both at creation and in updateData.
     */
    public int mode = 0; //默认是常规为0
    /**
     * Set on each start or end click before the shared picker opens; the picker listener reads it
     * to decide which text view gets the chosen time.
     */
    public boolean startTimeSelected = false;
    /**
     * Holds each type name as both key and value. Insertion order sets the series order and so the
     * legend order, and duplicate names collapse to one series.
     */
    public Map<String,String> typeNames = new LinkedHashMap<>();

    public IBaseRecordChartFragment(){}
    public IBaseRecordChartFragment(List<RecordChartBean> records, String label, int mode) {
        this.records = records;
        this.label = label;
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_record_chart_is;
    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        // initChart must run before either drawing path, since it creates lineData and the axes
        // they use.
        ARouter.getInstance().inject(this);
        initChart();
        initTimePickers();

        if (mode != 0) { //分类图表
            drawRecordLines();
        } else { //常规图表
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.lin_startTime,R.id.lin_endTime,R.id.tv_search})
    public void onViewClicked(View view) {

        int id = view.getId();
        // Both branches parse the current text with the same pattern initTimePickers writes, so
        // the picker opens on the displayed value.
        if (id == R.id.lin_startTime) {
            startTimeSelected = true;

            Date startDate = DateUtils.parseDate(tvStartTime.getText().toString().trim(),"yyyy-MM-dd HH:mm");
            datePicker.showWithDate(startDate);
        } else if (id == R.id.lin_endTime) {
            startTimeSelected = false;
            Date endDate = DateUtils.parseDate(tvEndTime.getText().toString().trim(),"yyyy-MM-dd HH:mm");
            datePicker.showWithDate(endDate);
        }

    }

    public final void initTimePickers() {
        //起始时间，初始化为当天-
        Date date = new Date();
        // Start defaults to three days before now and end to now, both written in "yyyy-MM-dd
        // HH:mm".
        date = DateUtils.addDays(date,-3);
        String startTime = DateUtils.formatDate(date,"yyyy-MM-dd HH:mm");
        tvStartTime.setText(startTime);

        //结束时间，初始化为当天-
        String endTime = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvEndTime.setText(endTime);

        datePicker = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm",
            true,true,true,true,true,false);
        // One picker serves both fields; which field receives a chosen time depends on
        // startTimeSelected at that moment.
        datePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
            @Override
            public void onSelected(String time) {
                if (startTimeSelected) {
                    tvStartTime.setText(time);
                } else {
                    tvEndTime.setText(time);
                }
            }
        });
    }


    public void initChart() {

        mLineChart.getDescription().setText("");//设置描述

        //获取各个坐标轴
        xAxis = mLineChart.getXAxis();
        axisLeft = mLineChart.getAxisLeft();
        axisRight = mLineChart.getAxisRight();
        legend = mLineChart.getLegend();
        // An empty LineData is attached once here, so later redraws only clear it and add data
        // sets instead of replacing the chart data.
        lineData = new LineData();

        mLineChart.setData(lineData);
        configureChart(mLineChart);
        configureAxes(mLineChart,xAxis,axisLeft,axisRight);
        styleLegend(legend);
        setMarkerView(mLineChart);
    }

    /**
     * Style your Legend here
     *
     * @param legend
     * The Legend you are styling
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
     * Style your LineDataSet here
     *
     * @param lineDataSet
     * The LineDataSet you are styling
     */
    public final void styleLineDataSet(LineDataSet lineDataSet,LineDataSet.Mode mode) {
        //生成随机rgb
        Random random = new Random();
        // A new Random on each call gives every series, and every redraw, its own random colour
        // for the line, circles and fill.
        int color = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));

        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setCircleRadius(1.5f);

        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(6f);//绘制点的直径大小
        lineDataSet.setDrawValues(true);

        lineDataSet.setFillColor(color);//点中间部分的颜色

        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(10f);

        // Both callers pass STEPPED; a null mode falls back to cubic Bezier.
        if (mode == null) {
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }
    }


    public void updateData(List<RecordChartBean> records) {
        this.records = records;

        Timber.e("数据源========" + JsonUtil.toJson(this.records));

        if (mode != 0) { //分类图表
            drawRecordLines();
        } else {
            initData();
        }
    }

    /**
     * Builds one series whose entry x is the record's position in records, so record 3 sits at x =
     * 3 and times.get(3) holds its label. A null records list skips the rebuild and only refreshes
     * the chart.
     */
    public final void initData() {

        if (records != null) {
            times.clear();
            List<Entry> entryList = new ArrayList<Entry>();//数值

            for (int i = 0; i < records.size(); i++) {

                times.add(records.get(i).getTime());

                float f = records.get(i).getValue();//数据
                Entry entry = new Entry(i, f);
                entryList.add(entry);
            }

            //Create a data object with the entryList
            LineDataSet entryLineDataSet = new LineDataSet(entryList, label);
            entryLineDataSet.setDrawIcons(false);

            //Style your LineDataSet using a specific function
            styleLineDataSet(entryLineDataSet,LineDataSet.Mode.STEPPED);

            //Add the new lineDataSet to your chart's data object
            if (lineData != null) {
                // Replaces any previous series, so repeated updates show only the latest data.
                lineData.clearValues();
                lineData.addDataSet(entryLineDataSet);
            }
        }

        //Display your data
        if (lineData.getDataSetCount() > 0 && lineData.getDataSetByIndex(0).getEntryCount() > 10) {
            mLineChart.animateX(2000,EaseType.EASE_IN_OUT);
        }
        lineData.notifyDataChanged();
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }

    /**
     * @param lineChart A practical implementation of Chart
     * This function exists to make configuring your Chart easier
     */
    public void configureChart(LineChart lineChart) {
        //配置图表
        lineChart.setDrawGridBackground(false);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);//开始放大缩小
        lineChart.setTouchEnabled(true);//启用/禁用所用图表的交互

        // Runs on every initChart, so the first display animates whatever the point count.
        lineChart.animateX(2000,EaseType.EASE_IN_OUT);// 每次加载图表从左往右动态出现
    }

    /**
     * 分类图表
     */
    public final void drawRecordLines() {
        // An empty list clears the previous chart; a null list is not allowed here.
        times.clear();
        // Everything derived from the previous records is reset first, so series and labels never
        // mix old and new data.
        typeNames.clear();
        lineData.clearValues();

        for (RecordChartBean r : records) {
            String typeName = r.getTypeName();
            typeNames.put(typeName, typeName);

            times.add(r.getTime());
        }

        // Deduplication through a HashSet loses the order, which is why the sort right after it is
        // required.
        removeDuplicates(times); //去掉重复的

        // Times must match "yyyy.MM.dd HH:mm:ss"; a string that fails to parse aborts the redraw
        // with IllegalArgumentException. The sorted list sets the x positions of every series and
        // the axis labels.
        Collections.sort(times,new Comparator<String>() {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            @Override
            public int compare(String s1,String s2) {
                try {
                    return format.parse(s1).compareTo(format.parse(s2));
                } catch (ParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        });

        //去重typeName
        Set<String> set = typeNames.keySet();
        Iterator<String> iterator = set.iterator();

        List<List<RecordChartBean>> recordsList = new ArrayList<>();
        List<String> tnList = new ArrayList<>();

        // For each type, builds one zero-valued placeholder per distinct time, so all series have
        // the same length and share x positions.
        while (iterator.hasNext()) {
            String typeName = iterator.next();
            tnList.add(typeName);

            List<RecordChartBean> recs = new ArrayList<>();
            RecordChartBean bean;
            for (int i = 0; i < times.size(); i++) {
                bean = new RecordChartBean(times.get(i),0f,typeName,i);
                recs.add(bean);
            }

            recordsList.add(recs);
        }

        // Fills the placeholders from records by matching type and time. When several records
        // share both, the last one in records wins, and a type with no record at a time stays at
        // 0. Example: records A@t1=5, B@t2=3, A@t2=4 give A the values 5, 4 and B the values 0, 3
        // over times t1, t2. The scan costs types × times × records comparisons.
        for (int i = 0; i < recordsList.size(); i++) {
            List<RecordChartBean> beans = recordsList.get(i);

            for (int j = 0; j < beans.size(); j++) {
                RecordChartBean b1 = beans.get(j);
                for (int k = 0; k < records.size(); k++) {
                    RecordChartBean b2 = records.get(k);

                    if (b1.getTypeName().equals(b2.getTypeName()) && b1.getTime().equals(b2.getTime())) {
                        b1.setValue(b2.getValue());
                    }
                }
            }
        }

        for (int i = 0; i < recordsList.size(); i++) {
            List<RecordChartBean> beans = recordsList.get(i);

            List<Entry> entries = new ArrayList<>();
            for (int j = 0; j < beans.size(); j++) {
                RecordChartBean b = beans.get(j);
                addEntry(b,entries);
            }

            // Lists exist only for type names seen in records, and each such record also added a
            // time, so every list is non-empty and get(0) supplies the series name for the legend.
            LineDataSet entryLineDataSet = new LineDataSet(entries,beans.get(0).getTypeName());
            entryLineDataSet.setDrawIcons(false);

            //Style your LineDataSet using a specific function
            styleLineDataSet(entryLineDataSet,LineDataSet.Mode.STEPPED);

            //Add the new lineDataSet to your chart's data object
            lineData.addDataSet(entryLineDataSet);
        }

        //Display your data
        if (lineData.getDataSetCount() > 0 && lineData.getDataSetByIndex(0).getEntryCount() > 10) {
            mLineChart.animateX(2000,EaseType.EASE_IN_OUT);
        }
        lineData.notifyDataChanged();
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }


    /**
     * 去除List<String> 的重复元素
     */
    public static List removeDuplicates(List list) {
        //set只允许一个值为null
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    public final void addEntry(RecordChartBean bean,List<Entry> entryList) {
        // The x position comes from getRealP; drawRecordLines passes the time index i as the
        // fourth constructor argument of each placeholder.
        Entry entry = new Entry(bean.getRealP(),bean.getValue());
        entryList.add(entry);
    }

    /*****************X轴/左右Y轴样式*********************/

    public void setMarkerView(LineChart chart) {
        MarkerView mv = new IRecordNormalMarkerView(getContext());
        // Ties the marker to this chart so it can be placed within the chart's bounds.
        mv.setChartView(chart); //so it can be display within chart boundaries
        chart.setMarker(mv);
        chart.invalidate();
    }

    /**
     * Granularity 1 keeps ticks on whole x values, so every label maps to one times index. The
     * left axis minimum is fixed at 0 and the right axis is hidden.
     */
    public void configureAxes(LineChart lineChart, XAxis xAxis, YAxis leftAxis, YAxis rightAxis) {
        //X轴在LineChart图表的下方
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 只有1a的时候，x轴坐标名称只显示整数
        xAxis.setGranularity(1.0f);

        //配置左纵坐标不从0开始
        leftAxis.setAxisMinimum(0f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                String sTime = "";

                int index = (int) value;
                // Example: with three times, value 1.0 shows times.get(1) reformatted as "dd
                // HH:mm", while 5.0 or -1.0 fall back to "5.0" or "-1.0". The cast truncates, so
                // 1.7 also maps to index 1. The parse uses the same pattern as the sort in
                // drawRecordLines.
                if (index < times.size() && index >= 0) {
                    sTime = times.get(index);
                    Date d = DateUtils.parseDate(sTime,"yyyy.MM.dd HH:mm:ss");

                    return DateUtils.formatDate(d,"dd HH:mm");
                }

                return value + "";
            }
        });

        //Left y Axis positions and formats

        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        // Dashed horizontal grid lines with dash length 10, gap 10 and phase 0.
        leftAxis.enableGridDashedLine(10f,10f,0f);


        //Right y Axis invisible
        rightAxis.setEnabled(false);

        //Horizontal grid lines
        xAxis.setDrawAxisLine(false);
        // With the axis line off, the vertical grid lines at each tick mark the time positions.
        xAxis.setDrawGridLines(true);
    }
}

/*
 * Shows a list of NSRecordChartBean records as a stepped line chart, with start and end time
 * pickers above it. When mode is 0, initData draws one series whose x values are the record
 * positions. Any other mode makes buildChartFromRecords draw one series per type name over a
 * shared, sorted and deduplicated time axis, with zero for each missing point. The times list is
 * shared between the data builders and the x-axis formatter, which turns each integer x value back
 * into a time label. initChart must run before either builder, because both of them change the
 * single LineData that the chart holds.
 */
package com.dorbevia.device.fragment.nsmart.record.chart;

import com.base.ui.view.charting.animation.EaseType;
import com.base.ui.view.charting.components.Legend;
import com.base.ui.view.charting.components.XAxis;
import com.base.ui.view.charting.components.YAxis;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bar.TitleBar;
import app.util2.DateUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import picker.SimpleTimePicker;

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
import com.dorbevia.device.bean.nsmart.NSRecordChartBean;

import com.base.ui.view.charting.formatter.ValueFormatter;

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

public class NSBaseRecordChartFragment extends BaseAppFragment {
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
    public TitleBar timePickerHelper;
    public SimpleTimePicker datePicker;
    public XAxis xAxis;
    public YAxis axisLeft;
    public YAxis axisRight;
    public Legend legend;
    /**
     * Time strings indexed by x position; the axis formatter reads this list at draw time, so it
     * must stay aligned with the entries' x values.
     */
    public List<String> times = new ArrayList<>();
    public List<NSRecordChartBean> records;
    public LineData lineData;
    public String label = "";
    /**
     * 0 selects initData, any other value selects buildChartFromRecords, both on first view
     * creation and in updateRecords.
     */
    public int mode = 0;
    /**
     * Used as an ordered set of type names: insertion order follows the first appearance in
     * records and fixes the order of the series.
     */
    public Map<String, String> typeNames = new LinkedHashMap<>();

    public NSBaseRecordChartFragment(List<NSRecordChartBean> records, String label, int mode) {
        this.records = records;
        this.label = label;
        this.mode = mode;
    }

    public NSBaseRecordChartFragment() {}

    /**
     * Set by onViewClicked before the picker opens; the picker listener reads it to pick which
     * text view gets the chosen time.
     */
    public boolean startTimeSelected = false;

    public final void styleLegend(Legend legend) {
        //创建图例的形状
        legend.setForm(Legend.LegendForm.CIRCLE);
        //调整图例表单中的字体大小
        legend.setTextSize(8f);

        //设置图例的垂直位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        //设置图例相对于图表的水平位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //设置方向从上到下
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //设置图表窗体内是否显示图例
        legend.setWordWrapEnabled(true);
        //是否换行
        legend.setDrawInside(false);
        legend.setEnabled(true);
    }

    //建立表格
    public final void buildChartFromRecords() {
        // An empty list clears lineData, so the previous series leave the screen.
        times.clear();
        typeNames.clear();
        // lineData is the object the chart has held since initChart, so removing its data sets
        // here clears the chart without calling setData again.
        lineData.clearValues();
        for (NSRecordChartBean rec :
                records) {
            String name = rec.getTypeName();
            typeNames.put(name, name);
            times.add(rec.getTime());
        }
        // distinct returns the times in hash-set order, so the sort that follows is what makes the
        // x axis chronological.
        times = distinct(times);
        // Times must match "yyyy.MM.dd HH:mm:ss"; any string that fails to parse throws
        // IllegalArgumentException, and the build stops before lineData is refilled.
        Collections.sort(times, new Comparator<String>() {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

            @Override
            public int compare(String o1, String o2) {
                try {
                    return format.parse(o1).compareTo(format.parse(o2));
                } catch (ParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        });
        // Builds one zero-filled list per type, each with one slot per distinct time, and slot k
        // has realP k, so every series shares the same x positions.
        Iterator<String> iterator = typeNames.keySet().iterator();
        List<List<RecordChartBean>> allList = new ArrayList<>();
        List<String> typeNameList = new ArrayList<>();
        while (iterator.hasNext()) {
            String typeName = iterator.next();
            typeNameList.add(typeName);
            List<RecordChartBean> beans = new ArrayList<>();
            for (int k = 0; k < times.size(); k++) {
                RecordChartBean bean = new RecordChartBean(times.get(k), Float.valueOf(0), typeName, k);
                beans.add(bean);
            }
            allList.add(beans);
        }
        // Each slot scans every record for a matching type and time, and a later duplicate
        // overwrites an earlier one; for example A@t1=5 and B@t2=3 give times [t1, t2], A=[5, 0]
        // and B=[0, 3].
        for (int i = 0; i < allList.size(); i++) {
            List<RecordChartBean> beans = allList.get(i);
            for (int j = 0; j < beans.size(); j++) {
                RecordChartBean bean = beans.get(j);
                for (int k = 0; k < records.size(); k++) {
                    NSRecordChartBean chartBean = records.get(k);
                    if (bean.getTypeName().equals(chartBean.getTypeName()) && bean.getTime().equals(chartBean.getTime())) {
                        bean.setValue(chartBean.getValue());
                    }
                }
            }
        }
        for (int i = 0; i < allList.size(); i++) {
            List<RecordChartBean> beans = allList.get(i);
            List<Entry> temperatures = new ArrayList<>();
            for (int j = 0; j < beans.size(); j++) {
                addEntry(beans.get(j), temperatures);
            }
            // The series label is the type name; beans has at least one slot, because every type
            // adds its own record's time to times.
            LineDataSet set1 = new LineDataSet(temperatures, beans.get(0).getTypeName());
            set1.setDrawIcons(false);
            styleLineDataSet(set1, LineDataSet.Mode.STEPPED);
            lineData.addDataSet(set1);
        }
        // Only series whose first data set has more than 10 points replay the x animation.
        if (lineData.getDataSetCount() > 0 && lineData.getDataSetByIndex(0).getEntryCount() > 10) {
            mLineChart.animateX(2000, EaseType.EASE_OUT);
        }
        // The data totals are recomputed first, then the chart's ranges, and then a redraw is
        // requested.
        lineData.notifyDataChanged();
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }


    public final void initTimePickers() {
        //默认设置起止时间
        Date currentTime = DateUtils.addDays(new Date(), -3);
        String time = DateUtils.formatDate(currentTime, "yyyy-MM-dd HH:mm");
        tvStartTime.setText(time);
        time = DateUtils.formatNow("yyyy-MM-dd HH:mm");
        tvEndTime.setText(time);
        datePicker = new SimpleTimePicker(getContext(), "yyyy-MM-dd HH:mm", true, true, true, true, true, false);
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

    /**
     * Must run before buildChartFromRecords or initData, which use lineData, mLineChart and the
     * axes set up here.
     */
    public void initChart() {
        mLineChart.getDescription().setText("");
        xAxis = mLineChart.getXAxis();
        axisLeft = mLineChart.getAxisLeft();
        axisRight = mLineChart.getAxisRight();
        legend = mLineChart.getLegend();
        lineData = new LineData();
        mLineChart.setData(lineData);
        setupChartInteraction(mLineChart);
        setupAxes(mLineChart, xAxis, axisLeft, axisRight);
        styleLegend(legend);
        setupMarker(mLineChart);
    }


    @Override
    public int getLayoutId() {
        return R.layout.base_record_chart;
    }

    /**
     * Picks a fresh random colour on every call, so series colours change each time the chart is
     * rebuilt.
     */
    public final void styleLineDataSet(LineDataSet lineDataSet, LineDataSet.Mode mode) {
        //每条线随机取色
        Random random = new Random();
        int rgb = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        //设置折线并赋色
        //折线色彩
        lineDataSet.setColor(rgb);
        //折线点外圈色彩
        lineDataSet.setCircleColor(rgb);
        //折线宽度
        lineDataSet.setLineWidth(2.0f);
        //当突出显示时，是否显示点十字线
        lineDataSet.setDrawCircles(false);

        //折线点圆形半径
        lineDataSet.setCircleRadius(1.5f);
        //折线点是否为实心色彩
        lineDataSet.setDrawCircleHole(false);
        //折线点选中评率
        lineDataSet.setValueTextSize(6f);
        //选中后显示正中心圈
        lineDataSet.setDrawValues(true);
        //填充区域色彩
        lineDataSet.setFillColor(rgb);
        //设置线的粗细
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(10f);
        //LINEAR为折线,BEZIER为曲线,STEPPED阶梯状
        if (mode == null) {
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }
    }

    /**
     * 更新记录，刷新图表
     */
    public void updateRecords(List<NSRecordChartBean> records) {
        this.records = records;
        if (mode != 0) {
            buildChartFromRecords();
        } else {
            initData();
        }
    }

    /**
     * Draws one series whose x is the record's position in the list, unsorted and with duplicates
     * kept, and rebuilds times in step so each label matches its point. If records is null, the
     * existing data is left as it is and only refreshed.
     */
    public final void initData() {
        if (records != null) {
            times.clear();
            List<Entry> values = new ArrayList<>();
            for (int i = 0; i < records.size(); i++) {
                NSRecordChartBean record = records.get(i);
                times.add(record.getTime());
                float thisRecWatter = record.getValue();
                Entry entry = new Entry(i, thisRecWatter);
                values.add(entry);
            }
            LineDataSet set1 = new LineDataSet(values, label);
            set1.setDrawIcons(false);
            styleLineDataSet(set1, LineDataSet.Mode.STEPPED);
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
     * 设置业务交互
     */
    public void setupChartInteraction(LineChart chart) {
        //无背景
        chart.setDrawGridBackground(false);
        //拖动
        chart.setDragEnabled(true);
        //放大缩小
        chart.setScaleEnabled(true);
        chart.setTouchEnabled(true);
        //数据动画
        chart.animateX(2000, EaseType.EASE_OUT);

    }


    /**
     * x is the shared slot index from buildChartFromRecords, and y is the record's value or the
     * zero default.
     */
    public final void addEntry(RecordChartBean data, List<Entry> temperatures) {
        temperatures.add(new Entry(data.getRealP(), data.getValue().floatValue()));
    }

    //数据标示
    public void setupMarker(LineChart chart) {
        MarkerView mv = new NSRecordNormalMarkerView(getContext());
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.invalidate();
    }

    /**
     * 设置x,y轴
     */
    public void setupAxes(LineChart chart, XAxis xAxis, YAxis axisLeft, YAxis axisRight) {

        //x轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //设置x轴最小间隔，防止重复粒度
        xAxis.setGranularity(1f);
        //设置y轴
        //设置y轴起始值
        axisLeft.setAxisMinimum(0f);

        //X轴值
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float is cut to an int index, so 3.0 shows times[3] reformatted as "dd
                // HH:mm", while -1.0, or any value at or past the list's size, is printed raw as
                // "-1.0".
                int index = (int) value;
                if (index < times.size() && index >= 0) {
                    // Parses with the record format "yyyy.MM.dd HH:mm:ss", which
                    // buildChartFromRecords also relies on.
                    Date stamp = DateUtils.parseDate(times.get(index), "yyyy.MM.dd HH:mm:ss");
                    String date = DateUtils.formatDate(stamp, "dd HH:mm");
                    return date;
                } else {
                    return value + "";
                }
            }
        });

        //y轴
        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(true);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        axisRight.setEnabled(false);
        //x轴
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
    }


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // The loading indicator is shown and dismissed around the synchronous setup below.
        showLoading();
        // Injection runs before any chart setup that reads fields.
        ARouter.getInstance().inject(this);
        initChart();
        initTimePickers();
        if (mode != 0) {
            buildChartFromRecords();
        } else {
            initData();
        }
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Changes the given list in place and returns that same list; duplicates are removed by
     * equals, and the order that remains is the set's iteration order.
     */
    public static List distinct(List list) {
        HashSet set = new HashSet(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    @OnClick({R.id.lin_startTime, R.id.lin_endTime, R.id.tv_search})
    public void onViewClicked(View view) {
        // Each time row sets the target flag first, then opens the picker seeded with that row's
        // current text, parsed in the picker's own format.
        int id = view.getId();
        if (id == R.id.lin_startTime) {
            startTimeSelected = true;
            String time = tvStartTime.getText().toString().trim();
            Date date = DateUtils.parseDate(time, "yyyy-MM-dd HH:mm");
            datePicker.showWithDate(date);
        } else if (id == R.id.lin_endTime) {
            startTimeSelected = false;
            String time = tvEndTime.getText().toString().trim();
            Date date = DateUtils.parseDate(time, "yyyy-MM-dd HH:mm");
            datePicker.showWithDate(date);
        }
    }
}

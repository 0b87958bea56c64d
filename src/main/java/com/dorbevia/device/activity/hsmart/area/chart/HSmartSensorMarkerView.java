/*
 * Builds the tooltip shown when a point on a multi-series LineChart is highlighted: one time label
 * from xLabels plus one TextView row per data set. refreshContent finds the highlighted entry's
 * index within its own data set. It reuses that index for xLabels and every other set, so all of
 * them must be aligned by index. appendLineText turns each value into text, using the set's label
 * and the matching GetChartTypeList entry. The text can be a fixed string resource, a compass
 * direction, a level word, or a number with a unit. getOffset shifts the marker left by half its
 * width and up by its height.
 */
package com.dorbevia.device.activity.hsmart.area.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlhsmart.GetChartTypeList;

import app.compass.CompassDirections;
import com.base.ui.view.charting.highlight.Highlight;
import format.NumberFormatter;
import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;
import timber.log.Timber;
import com.base.ui.view.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class HSmartSensorMarkerView extends MarkerView {
    /**
     * parent linear layout
     */
    public final LinearLayout parentLayout;
    /**
     * time
     */
    public final TextView timeText;
    /**
     * list layout container
     */
    public final LinearLayout listLayout;
    /**
     * text view list
     */
    public List<TextView> textViews = new ArrayList<>();
    /**
     * context
     */
    public Context hostContext;
    /**
     * 传感器数据名
     */
    public GetChartTypeList chartTypeList;
    /**
     * Chart whose data sets are read on each refresh. xLabels must hold a time label for every
     * entry index that can be highlighted.
     */
    public LineChart lineChart;
    public List<String> xLabels;

    public HSmartSensorMarkerView(Context context, LineChart lineChart, GetChartTypeList chartTypeList, List<String> xLabels) {
        super(context, R.layout.normal_markview_hsmart);
        // 传入构造函数中的context
        hostContext = context;
        this.lineChart = lineChart;
        this.chartTypeList = chartTypeList;
        this.xLabels = xLabels;
        // 显示信息的list容器
        listLayout = findViewById(R.id.linList);
        // 背景的整体父容器
        parentLayout = findViewById(R.id.lin_parent);
        // 显示时间
        timeText = findViewById(R.id.tvTime);
        Timber.e("HSmartSensorMarkerView");
    }

    /**
     * refresh
     *
     * @param entry     entity
     * @param highlight highlight
     */
    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        Timber.e("refreshContent");
        // Without sensor type data nothing is redrawn, and super.refreshContent is not called, so
        // the marker keeps its previous content.
        if (chartTypeList == null)
            return;
        parentLayout.setVisibility(View.VISIBLE);
        // Old rows are removed first so that each highlight shows one row per labelled data set.
        listLayout.removeAllViews();
        // 遍历图像数据
        List<ILineDataSet> sets = lineChart.getLineData().getDataSets();

        // 点的Y值所在的数据集的下标
        int indexOfDataSet = highlight.getDataSetIndex();
        // 获取该数据集
        ILineDataSet curDataSet = sets.get(indexOfDataSet);
        // x轴下标
        int xIndex = curDataSet.getEntryIndex(entry);

        // This local name hides the timeText field, which is why the field is reached through
        // this.timeText below.
        String timeText = xLabels.get(xIndex);

        // 添加时间
        this.timeText.setText(timeText);

        // 添加数据组
        for (ILineDataSet set : sets) {
            // 当前数据集的点
            appendLineText(set.getEntryForIndex(xIndex), set);
        }
        super.refreshContent(entry, highlight);
    }

    @SuppressLint("SetTextI18n")
    public final void appendLineText(Entry e, ILineDataSet set) {

        TextView text1 = new TextView(hostContext);
        text1.setTextSize(14);
        text1.setTextColor(getResources().getColor(R.color.white));

        // 设置文本内容
        String labelString = set.getLabel();
        // 获取‘(’的下标 在之前一个位置截取
        int index = labelString.split("\\(")[0].length();

        // 之前的字符串
        String strBefore = labelString.substring(0, index) + "=";

        // 当前值
        float value = e.getY();

        // 当前数据类型
        String dataType = "";

        // 是否单点报警
        String notice = "";
        // The full label is matched against type names. With several matches the last one wins;
        // with none, dataType and notice stay empty and the value falls through to the label
        // checks.
        for (GetChartTypeList.DataBean type : chartTypeList.getData()) {
            if (type.getName().equals(labelString)) {
                //类型
                dataType = type.getId().split("_")[0];
                //是否单点
                notice = type.getSinglePoint();
            }
        }

        // 根据数据组的标题 设置不同的内容
        if (value == -100 && !dataType.equals("2")) {
            text1.setText(strBefore + hostContext.getString(R.string.cgqdx));
        } else if (value == -50) {
            text1.setText(strBefore + hostContext.getString(R.string.cmpdx));
        } else if (dataType.equals("2") && notice.equals("1")) {
            if (value == 0) {
                text1.setText(strBefore + hostContext.getString(R.string.m5_g));
            } else {
                text1.setText(strBefore + hostContext.getString(R.string.m5_k));
            }
        } else if (labelString.contains(hostContext.getString(R.string.fx))) {
            text1.setText(strBefore + CompassDirections.getInstance(getContext()).getDirectionName(value));
        } else if (labelString.contains(hostContext.getString(R.string.yx))) {
            if (value == 0)
                text1.setText(strBefore + hostContext.getString(R.string.wu));
            else
                text1.setText(strBefore + hostContext.getString(R.string.yy));
        } else if (labelString.contains(hostContext.getString(R.string.xh))) {
            // Thresholds: 9.5 gives R.string.c_, 10 through 18 give R.string.l_, and 18.5 gives
            // R.string.yy_; the number is shown before the word.
            if (value < 10) {//弱
                text1.setText(strBefore + value + hostContext.getString(R.string.c_));
            } else if (value > 18) {//强
                text1.setText(strBefore + value + hostContext.getString(R.string.yy_));
            } else {//中
                text1.setText(strBefore + value + hostContext.getString(R.string.l_));
            }
        } else if (labelString.equals(hostContext.getString(R.string.dqsd)) | labelString.equals(hostContext.getString(R.string.xygsd))) {
            if (value == 0) {
                text1.setText(strBefore + hostContext.getString(R.string.wsd));
            } else {
                // The value is divided by ten and truncated, so 35 shows as R.string.sd followed
                // by 3.
                text1.setText(strBefore + hostContext.getString(R.string.sd) + (int) (value / 10));
            }
        } else if (labelString.equals(hostContext.getString(R.string.dqmwjd))) {
            if (value == 0) {
                text1.setText(strBefore + hostContext.getString(R.string.wjd));
            } else {
                text1.setText(strBefore + hostContext.getString(R.string.jduan) + (int) (value / 10));
            }
        } else {

            String current = "";

            // A unit is taken only when the label has exactly one '('. "Temp(C)" appends "C",
            // while a label with no '(' or with two appends nothing.
            if (labelString.split("\\(").length == 2) {
                current = labelString.split("\\(")[1].replace(")", "");
            }
            text1.setText(strBefore + NumberFormatter.format(e.getY()) + current);
        }

        // A row is built for every set but added only when its label is non-empty.
        if (!labelString.equals("")) {
            listLayout.addView(text1);
        }
    }

    @Override
    public MPPointF getOffset() {
        // For a 200 by 80 view the offset is (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

package com.dorbevia.device.activity.hsmart_a.area.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlhsmart_a.A_GetChartTypeList;

import com.base.ui.view.charting.highlight.Highlight;

import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import com.base.ui.view.charting.utils.MPPointF;

import timber.log.Timber;

import app.compass.CompassDirections;

import format.NumberFormatter;

/**
 * Custom implementation of the MarkerView.
 */
@SuppressLint("ViewConstructor")
public class A_HSmartSensorMarkerView extends MarkerView {
    public final TextView timeView;
    public final LinearLayout listLayout;
    public final LinearLayout parentLayout;
    public Context context;
    public LineChart chart;
    public A_GetChartTypeList chartTypeList;
    public List<String> xLabels;
    public List<TextView> valueViews = new ArrayList<>();

    /**
     * chartTypeList supplies the name, id and single-point flag per sensor type. xLabels holds one
     * time label per x index and must cover every index a highlight can produce.
     */
    public A_HSmartSensorMarkerView(Context context, LineChart chart, A_GetChartTypeList chartTypeList, List<String> xLabels) {
        super(context, R.layout.normal_markview_hsmart_a);
        this.context = context;
        this.chart = chart;
        this.chartTypeList = chartTypeList;
        this.xLabels = xLabels;
        listLayout = findViewById(R.id.linList);
        parentLayout = findViewById(R.id.lin_parent);
        timeView = findViewById(R.id.tvTime);
        Timber.e("HSmartSensorMarkerView");
    }


    // refresh with highlight intent
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Timber.e("refreshContent");
        // Without a type list nothing is refreshed, and super is not called either.
        if (chartTypeList == null)
            return;

        parentLayout.setVisibility(View.VISIBLE);
        listLayout.removeAllViews();
        List<ILineDataSet> dataSets = chart.getLineData().getDataSets();
        int index = dataSets.get(highlight.getDataSetIndex()).getEntryIndex(e);
        String time = xLabels.get(index);
        timeView.setText(time);
        // Every data set is read at the index found for the touched entry, so each line gets one
        // row for that same time.
        for (ILineDataSet dataSet : dataSets) {
            Entry entry = dataSet.getEntryForIndex(index);
            appendLineText(entry, dataSet);
        }
        super.refreshContent(e, highlight);
    }

    public final void appendLineText(Entry entry, ILineDataSet dataSet) {
        TextView textView = new TextView(context);
        textView.setTextSize(14f);
        textView.setTextColor(getResources().getColor(R.color.white));
        String name = dataSet.getLabel();
        String title = name.split("\\(")[0] + "=";
        String typeId = "";
        String singlePoint = "";
        // There is no break, so when several types share the name the last match sets typeId and
        // singlePoint. With no match both stay empty and the plain branches apply.
        for (A_GetChartTypeList.DataBean sensorType : chartTypeList.getData()) {
            if (sensorType.getName().equals(name)) {
                typeId = sensorType.getId().split("_")[0];
                singlePoint = sensorType.getSinglePoint();
            }
        }

        float value = entry.getY();

        // -100 and -50 are checked first, so they override every type-specific format below.
        if (value == -100) {
            textView.setText(title + "传感器掉线");
        } else if (value == -50) {
            textView.setText(title + "触摸屏掉线");
        } else if (typeId.equals("2") && singlePoint.equals("1")) {
            if (value == 0f) {
                textView.setText(title + "关");
            } else {
                textView.setText(title + "开");
            }
        } else if (name.contains("风向")) {
            textView.setText(title + CompassDirections.getInstance(getContext()).getDirectionName(value));
        } else if (name.contains("雨雪")) {
            if (value == 0f) {
                textView.setText(title + "无");
            } else {
                textView.setText(title + "有");
            }

        } else if (name.contains("信号")) {
            // Below 10 reads 差, above 18 reads 优, and 10 to 18 inclusive reads 良.
            if (value < 10) {
                textView.setText(title + value + "(差)");
            } else if (value > 18) {
                textView.setText(title + value + "(优)");
            } else {
                textView.setText(title + value + "(良)");
            }

        } else if (name.equals("当前时段") | name.equals("下一个时段")) {
            if (value == 0f) {
                textView.setText(title + "无时段");
            } else {
                // The value is divided by ten and truncated, so 25 shows 时段2.
                textView.setText(title + "时段" + (int) (value / 10));
            }

        } else if (name.equals("当前迷雾阶段")) {
            if (value == 0f) {
                textView.setText(title + "无阶段");
            } else {
                textView.setText(title + "阶段" + (int) (value / 10));
            }

        } else {
            String[] nameSplit = name.split("\\(");
            String nameUnit = "";
            // A unit is taken only when the name has exactly one '('. For example '温度(℃)' gives
            // the title '温度=' and the unit '℃'.
            if (nameSplit.length == 2) {
                nameUnit = nameSplit[1].replace(")", "");
            }
            textView.setText(title + NumberFormatter.formatValue(entry.getY()) + nameUnit);
        }

        // A row with an empty name is built but never added.
        if (!name.equals("")) {
            listLayout.addView(textView);
        }
    }


    @Override
    public MPPointF getOffset() {
        // Center the marker horizontally, above the selected point
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}

package com.dorbevia.device.activity.hsmart_l.area.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.controlhsmart_l.L_GetChartTypeList;

import app.compass.CompassDirections;
import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;
import format.NumberFormatter;
import com.base.ui.view.charting.highlight.Highlight;
import timber.log.Timber;
import com.base.ui.view.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom implementation of the MarkerView used for chart display.
 */

@SuppressLint("ViewConstructor")
public class L_HSmartSensorMarkerView extends MarkerView {

    public final LinearLayout listLayout;
    public final LinearLayout parentLayout;
    public final TextView timeText;
    public List<TextView> rowViews = new ArrayList<>();
    public Context context;
    public LineChart chart;
    public L_GetChartTypeList chartTypeList;
    public List<String> xLabels;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     */
    public L_HSmartSensorMarkerView(Context context, LineChart lineChart, L_GetChartTypeList typeList, List<String> xLabelValues) {
        // typeList may be null; refreshContent then returns early and builds no rows.
        super(context, R.layout.normal_markview_hsmart_l);
        this.context = context;
        this.chart = lineChart;
        this.chartTypeList = typeList;
        this.xLabels = xLabelValues;

        listLayout = findViewById(R.id.linList);
        parentLayout = findViewById(R.id.lin_parent);
        timeText = findViewById(R.id.tvTime);
        Timber.e("HSmartSensorMarkerView");
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Timber.e("refreshContent");
        // Without the type list no rows are built, and super.refreshContent is skipped too.
        if (chartTypeList == null) {
            return;
        }

        parentLayout.setVisibility(View.VISIBLE);
        listLayout.removeAllViews();
        List<ILineDataSet> dataSets = chart.getLineData().getDataSets();

        // The entry index is taken from the highlighted data set and reused for every set and for
        // xLabels, so all sets must share x positions and xLabels must have an entry at that
        // index.
        ILineDataSet iDataSet = dataSets.get(highlight.getDataSetIndex());
        int i = iDataSet.getEntryIndex(e);
        String time = xLabels.get(i);

        timeText.setText(time);

        // one row per data set at the highlighted index
        for (ILineDataSet iSet : dataSets) {
            Entry entry = iSet.getEntryForIndex(i);
            addValueRow(entry, iSet);
        }


        super.refreshContent(e, highlight);
    }

    public final void addValueRow(Entry entry, ILineDataSet iSet) {
        TextView textView = new TextView(context);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.white));

        String name = iSet.getLabel();
        // The label before the first parenthesis becomes the row prefix, e.g. "speed(m/s)" gives
        // "speed=".
        String finalName = name.split("\\(")[0] + "=";

        String chartTypeId = "";
        String singlePoint = "";
        // The last type whose name matches wins; the id keeps only the part before the first
        // underscore, e.g. "2_7" gives "2".
        for (L_GetChartTypeList.DataBean dataBean : chartTypeList.getData()) {
            if (dataBean.getName().equals(name)) {
                chartTypeId = dataBean.getId().split("_")[0];
                singlePoint = dataBean.getSinglePoint();
            }
        }

        float y = entry.getY();
        // -100 and -50 mark offline sensor and offline touch screen
        if (y == -100) {
            textView.setText(finalName + "传感器掉线");
        } else if (y == -50) {
            textView.setText(finalName + "触摸屏掉线");
        } else if (chartTypeId.equals("2") && singlePoint.equals("1")) {
            if (y == 0) {
                textView.setText(finalName + "关");
            } else {
                textView.setText(finalName + "开");
            }
        } else if (name.contains("风向")) {
            CompassDirections compassDirections = CompassDirections.getInstance(getContext());
            String directionName = compassDirections.getDirectionName(y);
            textView.setText(finalName + directionName);
        } else if (name.contains("雨雪")) {
            if (y == 0) {
                textView.setText(finalName + "无");
            } else {
                textView.setText(finalName + "有");
            }
        } else if (name.contains("信号")) {
            // Below 10 is poor, above 18 is excellent, and 10 through 18 is good.
            if (y < 10) {
                textView.setText(finalName + y + "(差)");
            } else if (y > 18) {
                textView.setText(finalName + y + "(优)");
            } else {
                textView.setText(finalName + y + "(良)");
            }
        } else if (name.equals("当前时段") | name.equals("下一个时段")) {
            if (y == 0) {
                textView.setText(finalName + "无时段");
            } else {
                // The value is divided by 10 and truncated, e.g. 35 shows period 3.
                textView.setText(finalName + "时段" + (int) (y / 10));
            }
        } else if (name.equals("当前迷雾阶段")) {
            if (y == 0) {
                textView.setText(finalName + "无阶段");
            } else {
                textView.setText(finalName + "阶段" + (int) (y / 10));
            }
        } else {
            // the unit is the text inside the parentheses of the label
            String[] split = name.split("\\(");
            String unit = "";
            // Only a label with exactly one "(" gets a unit; "a(b)(c)" shows no unit.
            if (split.length == 2) {
                unit = split[1].replace(")", "");
            }
            String result = NumberFormatter.formatValue(entry.getY());
            textView.setText(finalName + result + unit);
        }

        // Rows with an empty name are built but never added.
        if (!name.equals("")) {
            listLayout.addView(textView);
        }

    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally and places it above the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

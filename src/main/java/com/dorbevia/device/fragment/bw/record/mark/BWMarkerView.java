package com.dorbevia.device.fragment.bw.record.mark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;

import com.base.ui.view.charting.highlight.Highlight;

import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import com.base.ui.view.charting.utils.MPPointF;

import timber.log.Timber;

import format.NumberFormatter;

/**
 * Custom implementation of the MarkerView.
 */
@SuppressLint("ViewConstructor")
public class BWMarkerView extends MarkerView {
    public List<TextView> labelViews = new ArrayList<>();
    public List<String> valueTexts = new ArrayList<>();
    public final LinearLayout listLayout;
    public Context context;
    public LineChart chart;
    public final View arrowView;
    public final TextView timeView;
    public final LinearLayout parentLayout;
    public List<String> timeLabels;
    public BackListener backListener;

    public BWMarkerView(Context context, LineChart chart, List<String> timeLabels) {
        super(context, R.layout.normal_markview_hsmart);
        this.context = context;
        this.chart = chart;
        this.timeLabels = timeLabels;
        listLayout = (LinearLayout) findViewById(R.id.linList);
        parentLayout = (LinearLayout) findViewById(R.id.lin_parent);
        arrowView = findViewById(R.id.v_arrow);
        timeView = findViewById(R.id.tvTime);
        Timber.e("HSmartSensorMarkerView");
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Timber.e("refreshContent");
        parentLayout.setVisibility(View.VISIBLE);
        listLayout.removeAllViews();
        List<ILineDataSet> iSets = chart.getLineData().getDataSets();


        ILineDataSet iDataSet = iSets.get(highlight.getDataSetIndex());
        // The index comes from the highlighted set and is applied to every set, so the sets are
        // expected to stay index-aligned.
        int index = iDataSet.getEntryIndex(e);

        String value;
        String backValue = "";
        valueTexts.clear();
        for (ILineDataSet set : iSets) {
            value = addValueRow(set.getEntryForIndex(index), set);
            valueTexts.add(value);
            // Joins the values with commas in data set order. Values "1.2" and "30" give "1.2,30".
            // A comma is added only once backValue is non-empty, so an empty first value leaves no
            // leading comma.
            if (backValue.equals("")) {
                backValue = value;
            } else {
                backValue = backValue + "," + value;
            }
        }

        // The time text is left unchanged when the index is beyond timeLabels.
        if (timeLabels != null && timeLabels.size() > index) {
            timeView.setText(timeLabels.get(index));
        }


        // backListener stays null until setBackListener is called. Until then no values are
        // reported.
        if (backListener != null) {
            backListener.onValuesChanged(backValue);
        }

        super.refreshContent(e, highlight);

    }


    /**
     * Builds a "name=value+unit" row. A label "Vol(L)" with y 2 gives "Vol=" + formatLiters(2) +
     * "L". Only "ml" and "L" have their own formatter. An empty label adds no row, but its value
     * is still returned.
     */
    public final String addValueRow(Entry entry, ILineDataSet set) {
        TextView str = new TextView(context);
        str.setTextSize(14);
        str.setTextColor(getResources().getColor(R.color.white));
        String labelStr = set.getLabel();
        String label = labelStr.split("\\(")[0] + "=";
        String valueText;
        float value = entry.getY();
        String level = "";
        String[] levelArr = labelStr.split("\\(");
        if (levelArr.length == 2) {//过滤不要单位的
            level = levelArr[1].replace(")", "");
        }

        if (level.equals("%")) {
            valueText = NumberFormatter.formatValue(entry.getY());
        } else if (level.equals("ml")) {
            valueText = NumberFormatter.formatMl(entry.getY());
        } else if (level.equals("L")) {
            valueText = NumberFormatter.formatLiters(entry.getY());
        } else if (level.equals("mS/cm")) {
            valueText = NumberFormatter.formatValue(entry.getY());
        } else {
            valueText = NumberFormatter.formatValue(entry.getY());
        }

        str.setText(label + valueText + level);
        if (!labelStr.equals(""))
            listLayout.addView(str);
        return valueText;
    }


    @Override
    public MPPointF getOffset() {
        // Centres the marker on the point, with its bottom edge at the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public void setArrowEnable(boolean arrowEnable) {
        if (arrowEnable) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the arrow's space so the marker keeps its size.
            arrowView.setVisibility(View.INVISIBLE);
        }
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    public interface BackListener {
        void onValuesChanged(String values);
    }

}

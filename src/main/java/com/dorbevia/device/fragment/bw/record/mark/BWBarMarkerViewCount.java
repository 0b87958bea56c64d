package com.dorbevia.device.fragment.bw.record.mark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.ui.view.charting.charts.BarChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.BarEntry;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;

import com.base.ui.view.charting.highlight.Highlight;

import com.base.ui.view.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

import com.base.ui.view.charting.utils.MPPointF;

import timber.log.Timber;

import format.NumberFormatter;

/**
 * Custom implementation of the MarkerView.
 */
@SuppressLint("ViewConstructor")
public class BWBarMarkerViewCount extends MarkerView {
    public List<TextView> labelViews = new ArrayList<>();
    public List<String> valueTexts = new ArrayList<>();
    public final LinearLayout listLayout;
    public Context context;
    public BarChart chart;
    public final View arrowView;
    public final TextView timeView;
    public final LinearLayout parentLayout;
    public List<String> timeLabels;

    public BWBarMarkerViewCount(Context context, BarChart chart, List<String> timeLabels) {
        super(context, R.layout.normal_markview_hsmart);
        this.context = context;
        this.chart = chart;
        this.timeLabels = timeLabels;
        arrowView = findViewById(R.id.v_arrow);
        listLayout = (LinearLayout) findViewById(R.id.linList);
        parentLayout = (LinearLayout) findViewById(R.id.lin_parent);
        timeView = findViewById(R.id.tvTime);

        Timber.e("HSmartSensorMarkerView");
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Timber.e("refreshContent");
        parentLayout.setVisibility(View.VISIBLE);
        listLayout.removeAllViews();
        List<IBarDataSet> iSets = chart.getBarData().getDataSets();

        int index;

        IBarDataSet iDataSet = iSets.get(highlight.getDataSetIndex());
        index = iDataSet.getEntryIndex((BarEntry) e);

        String value;
        // Refilled on each refresh with one value per data set, in set order.
        valueTexts.clear();
        for (IBarDataSet set : iSets) {
            value = addValueRow(set.getEntryForIndex(index), set);
            valueTexts.add(value);
        }

        // The time text changes only when the index falls inside timeLabels.
        if (timeLabels != null && timeLabels.size() > index) {
            timeView.setText(timeLabels.get(index));
        }
        super.refreshContent(e, highlight);

    }


    /**
     * Only "%" (formatPercent) and "ml" (formatMl) produce a value. Any other unit, or a label
     * with no single "(", leaves valueText as "". The row then reads just "name=" plus the unit.
     * An empty label adds no row but still returns the value.
     */
    public final String addValueRow(Entry entry, IBarDataSet set) {
        TextView str = new TextView(context);
        str.setTextSize(14);
        str.setTextColor(getResources().getColor(R.color.white));
        String labelStr = set.getLabel();
        // The name part is everything before the first "(". "Temp(%)" gives "Temp=".
        String label = labelStr.split("\\(")[0] + "=";
        String valueText = "";
        float value = entry.getY();
        String level = "";
        String[] levelArr = labelStr.split("\\(");
        if (levelArr.length == 2) {//过滤不要单位的
            level = levelArr[1].replace(")", "");
        }

        if (level.equals("%")) {
            valueText = NumberFormatter.formatPercent(entry.getY());
        }

        if (level.equals("ml")) {
            valueText = NumberFormatter.formatMl(entry.getY());
        }

        str.setText(label + valueText + level);
        if (!labelStr.equals(""))
            listLayout.addView(str);
        return valueText;
    }


    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally on the point, with its bottom edge on it.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public void setArrowEnable(boolean arrowEnable) {
        if (arrowEnable) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the layout size unchanged.
            arrowView.setVisibility(View.INVISIBLE);
        }
    }


}

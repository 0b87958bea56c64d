/*
 * Shows a popup over a highlighted bar in a BarChart. For the highlighted entry position it lists
 * one row per data set, in the form label=value plus any text found inside parentheses in the
 * label. It also shows a time caption taken from timeLabels at that same position. refreshContent
 * drives the work: it rebuilds listLayout from scratch, calls addValueView once per data set, and
 * collects the formatted values into legendTexts. getOffset and setArrowEnable control where the
 * popup sits and whether its arrow shows.
 */
package com.dorbevia.device.fragment.cq.record.mark;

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
 * The lint suppression is needed because this view only has a custom three-argument constructor,
 * so it cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class CQBarMarkerView extends MarkerView {
    public final View arrowView;
    public final LinearLayout listLayout;
    public final LinearLayout parentLayout;
    public final TextView timeView;
    /**
     * Captions indexed like the chart entries; may be null, in which case the time view keeps
     * whatever text it already had.
     */
    public List<String> timeLabels;
    public List<TextView> labelViews = new ArrayList<>();
    /**
     * Formatted values from the last refresh, one per data set in data set order, including sets
     * whose empty label got no row.
     */
    public List<String> legendTexts = new ArrayList<>();
    public Context context;
    public BarChart chart;

    public CQBarMarkerView(Context context, BarChart chart, List<String> timeLabels) {
        super(context, R.layout.normal_markview_hsmart);
        this.context = context;
        this.chart = chart;
        this.timeLabels = timeLabels;
        arrowView = findViewById(R.id.v_arrow);
        listLayout = findViewById(R.id.linList);
        parentLayout = findViewById(R.id.lin_parent);
        timeView = findViewById(R.id.tvTime);

        Timber.e("HSmartSensorMarkerView");
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Timber.e("refreshContent");
        parentLayout.setVisibility(VISIBLE);
        // Rows from the previous highlight are removed first; without this each touch would append
        // another full set of rows.
        listLayout.removeAllViews();

        // The position is looked up in the data set that was actually highlighted, then that same
        // position is read from every data set, so rows line up by entry order rather than by x
        // value; touching the third bar of set 1 shows entry 2 of each set.
        int lineIndex = highlight.getDataSetIndex();
        List<IBarDataSet> lineDatas = chart.getBarData().getDataSets();
        IBarDataSet sets = lineDatas.get(lineIndex);
        int index = sets.getEntryIndex((BarEntry) e);
        legendTexts.clear();
        for (IBarDataSet set : lineDatas) {
            Entry value = set.getEntryForIndex(index);
            String valueText = addValueView(value, set);
            legendTexts.add(valueText);
        }
        // The size check skips the caption when there are fewer labels than entries, leaving the
        // previous caption in place.
        if (timeLabels != null && timeLabels.size() > index) {
            timeView.setText(timeLabels.get(index));
        }
        super.refreshContent(e, highlight);
    }

    /**
     * Adds one white 14sp row for a data set and returns only the formatted Y value. The label is
     * split at '(': the part before it gets '=' appended as a prefix, and when there is exactly
     * one '(' the rest, with ')' removed, becomes a suffix. A label "Temp(°C)" with Y 21.5 reads
     * "Temp=" + formatted 21.5 + "°C"; a label with two '(' gets no suffix. An empty label still
     * returns the value but adds no row.
     */
    public final String addValueView(Entry value, IBarDataSet data) {
        TextView view = new TextView(context);
        view.setTextSize(14);
        view.setTextColor(getResources().getColor(R.color.white));

        String label = data.getLabel();
        String lable0 = label.split("\\(")[0];
        float val = value.getY();
        lable0 = lable0 + "=";
        String[] split = label.split("\\(");
        String lable1 = "";
        if (split.length == 2) {
            lable1 = split[1].replace(")", "");
        }
        String valStr = NumberFormatter.format(value.getY());
        view.setText(lable0 + valStr + lable1);
        if (!label.equals("")) {
            listLayout.addView(view);
        }

        return valStr;
    }


    /**
     * Shifts the popup left by half its width and up by its full height, so its bottom centre sits
     * on the touched point.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());//将坐标点作为中心点
    }


    /**
     * INVISIBLE rather than GONE keeps the arrow's space, so the popup height, and with it the
     * offset from getOffset, stays the same either way.
     */
    public void setArrowEnable(boolean enable) {
        if (enable) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(INVISIBLE);
        }
    }
}

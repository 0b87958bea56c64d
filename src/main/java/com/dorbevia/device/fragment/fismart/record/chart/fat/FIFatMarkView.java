package com.dorbevia.device.fragment.fismart.record.chart.fat;

import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.ui.view.charting.charts.LineChart;
import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.fismart.GetPlotDataTopic;

import com.base.ui.view.charting.highlight.Highlight;

import com.base.ui.view.charting.interfaces.datasets.IDataSet;

import java.util.List;

import com.base.ui.view.charting.utils.MPPointF;

import format.NumberFormatter;

import timber.log.Timber;

/**
 * Marker that shows, for the highlighted point, the time label and the value of every data set at
 * that same index.
 */
@SuppressLint("ViewConstructor")
public class FIFatMarkView extends MarkerView {

    public final TextView timeView;

    public final LinearLayout lineList, parentLayout;

    public Context context;

    public LineChart chart;

    public GetPlotDataTopic.DataBean plotData;
    public List<String> labels;

    public FIFatMarkView(Context context, LineChart chart, GetPlotDataTopic.DataBean plot, List<String> timeLabels) {
        super(context, R.layout.normal_markview_hsmart);
        this.context = context;
        this.chart = chart;
        plotData = plot;
        labels = timeLabels;
        lineList = (LinearLayout) findViewById(R.id.linList);
        parentLayout = (LinearLayout) findViewById(R.id.lin_parent);
        timeView = (TextView) findViewById(R.id.tvTime);

        Timber.e("HSmartSensorMarkerView");
    }
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Timber.e("refreshContent");

        // With no plot data it returns before super.refreshContent, so the marker keeps whatever
        // it showed last.
        if (plotData == null) {
            return;
        }
        parentLayout.setVisibility(VISIBLE);
        // 线的集合 点选
        lineList.removeAllViews();

        List<ILineDataSet> dataSetList = chart.getLineData().getDataSets();
        int lineIndex = highlight.getDataSetIndex();
        IDataSet d = dataSetList.get(lineIndex);
        // This index is reused for every data set and for labels. All of them must be aligned by
        // index and at least this long, or get throws.
        int i = d.getEntryIndex(e);
        String time = labels.get(i);
        timeView.setText(time);

        for (IDataSet dataSet : dataSetList) {
            Entry entry = dataSet.getEntryForIndex(i);
            addLineLabel(entry, dataSet);
        }
        super.refreshContent(e, highlight);
    }

    public final void addLineLabel(Entry entry, IDataSet iDataSet) {
        TextView textView = new TextView(context);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.white));
        // Only the text before the jz string is shown. A label that yields an empty name produces
        // no row.
        String name = iDataSet.getLabel().split(getContext().getString(R.string.jz))[0];
        String label = name + "=";
        float value = entry.getY();
        // -100f and -50f are sentinel values that show a message string instead of a number.
        if (value == -100f) {
            textView.setText(label + getContext().getString(R.string.cgqdx));
        } else if (value == -50f) {
            textView.setText(label + getContext().getString(R.string.cmpdx));
        } else {
            // Later checks override earlier ones. A label containing both "EC" and "PH" gets no
            // unit, and the lss string wins over both.
            String unit = iDataSet.getLabel().contains("EC") ? "mS/cm" : "";
            unit = iDataSet.getLabel().contains("PH") ? "" : unit;
            unit = iDataSet.getLabel().contains(getContext().getString(R.string.lss)) ? "m³/h" : unit;
            textView.setText(label + NumberFormatter.formatValue(entry.getY()) + unit);
        }
        if (!name.equals("")) {
            lineList.addView(textView);
        }
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally and places it fully above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }


}

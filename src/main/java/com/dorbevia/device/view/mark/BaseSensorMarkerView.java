package com.dorbevia.device.view.mark;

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

import com.base.ui.view.charting.utils.MPPointF;

import timber.log.Timber;

import app.compass.CompassDirections;

import format.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class BaseSensorMarkerView extends MarkerView {
    public final LinearLayout parentLayout;
    public final TextView timeLabel;
    public final LinearLayout itemContainer;
    public LineChart chart;
    public List<TextView> labelViews = new ArrayList<>();
    public List<String> labels;
    public Context context;

    public BaseSensorMarkerView(Context context, LineChart chart, List<String> labels) {
        super(context, R.layout.normal_markview_hsmart);
        this.context = context;
        this.chart = chart;
        this.labels = labels;
        itemContainer = findViewById(R.id.linList);
        parentLayout = findViewById(R.id.lin_parent);
        timeLabel = findViewById(R.id.tvTime);
        Timber.d("HSmartSensorMarkerView");

    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Timber.d("refreshContent");
        parentLayout.setVisibility(View.VISIBLE);

        // Rows are rebuilt on every call; clearing first keeps rows from earlier calls from piling
        // up.
        itemContainer.removeAllViews();
        List<ILineDataSet> dataSets = chart.getLineData().getDataSets();
        // The index from I(e) on the highlighted data set is reused for labels and for B() on
        // every data set, so each of them must reach that index.
        int dataSetIndex = dataSets.get(highlight.getDataSetIndex()).getEntryIndex(e);
        String timeStr = labels.get(dataSetIndex);
        timeLabel.setText(timeStr);

        for (ILineDataSet dataSet : dataSets) {
            Entry entry = dataSet.getEntryForIndex(dataSetIndex);
            addMarkerRow(entry, dataSet);
        }
        // Runs after the time text and all rows are set.
        super.refreshContent(e, highlight);
    }

    /**
     * 添加类型数值
     *
     * @param entry   数值
     */
    public final void addMarkerRow(Entry entry, ILineDataSet dataSet) {

        // 创建新的 TextView 并添加到 LinearLayout
        TextView newTextView = new TextView(context);
        newTextView.setTextSize(14);
        newTextView.setTextColor(getResources().getColor(R.color.white));

        // Name and unit both come from this string. "Speed(km/h)" gives the label "Speed=" and the
        // unit "km/h". Without "(" the unit is empty, and with more than one "(" it is dropped as
        // well.
        String value = dataSet.getLabel();
        // 名称取 "(" 前的部分，括号中的内容作为单位
        String label = value.split("\\(")[0] + "=";

        float dataValue = entry.getY();

        // -100 and -50 must match exactly as floats. They are checked before any name rule, so
        // they override every branch below.
        if (dataValue == -100) {
            newTextView.setText(label + getContext().getString(R.string.cgqdx));
        } else if (dataValue == -50) {
            newTextView.setText(label + getContext().getString(R.string.cmpdx));
        } else {
            // Names are matched with contains in this order, so a name holding several keys takes
            // the first match.
            if (value.contains(getContext().getString(R.string.fx))) {
                newTextView.setText(label + CompassDirections.getInstance(getContext()).getDirectionName(dataValue));
            } else if (value.contains(getContext().getString(R.string.s_llkg))) {
                // Zero and any other non-positive value give m5_g.
                if (dataValue > 0) {
                    newTextView.setText(label + getContext().getString(R.string.m5_k));
                } else {
                    newTextView.setText(label + getContext().getString(R.string.m5_g));
                }
            } else if (value.contains(getContext().getString(R.string.yx))) {
                // Only an exact 0 gives w; any other value gives m2_y.
                if (dataValue == 0) {
                    newTextView.setText(label + getContext().getString(R.string.w));
                } else {
                    newTextView.setText(label + getContext().getString(R.string.m2_y));
                }
            } else if (value.contains(getContext().getString(R.string.xh))) {
                // Below 10 gives c_ and above 18 gives yy_, so 10 through 18 inclusive give l_.
                if (dataValue < 10) {
                    newTextView.setText(label + dataValue + getContext().getString(R.string.c_));
                } else if (dataValue > 18) {
                    newTextView.setText(label + dataValue + getContext().getString(R.string.yy_));
                } else {
                    newTextView.setText(label + dataValue + getContext().getString(R.string.l_));
                }
            } else if (value.contains(getContext().getString(R.string.h_yl))) {
                String[] valueRo = value.split("\\(");
                String remarks = "";
                if (valueRo.length == 2) {
                    remarks = valueRo[1].replace(")", "");
                }
                newTextView.setText(label + NumberFormatter.formatDecimal(entry.getY()) + remarks);
            } else {
                String[] valueRo = value.split("\\(");
                String remarks = "";
                if (valueRo.length == 2) {
                    remarks = valueRo[1].replace(")", "");
                }
                newTextView.setText(label + NumberFormatter.formatDecimal(entry.getY()) + remarks);
            }

        }
        // The row is built either way but added only when the name is non-empty.
        if (!value.equals("")) {
            itemContainer.addView(newTextView);
        }

    }

    @Override
    public MPPointF getOffset() {
        // Integer division applies, so a width of 101 gives an x offset of -50.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

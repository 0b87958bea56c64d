package com.dorbevia.device.activity.hsmart_a.area.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;

import com.base.ui.view.charting.highlight.Highlight;

import com.base.ui.view.charting.utils.MPPointF;

import format.NumberFormatter;

/**
 * Custom implementation of the MarkerView.
 */
@SuppressLint("ViewConstructor")
public class A_PowerMarkerView extends MarkerView {
    public final TextView contentView;

    /**
     * Shows the power-formatted number with a kw.h suffix for the touched entry.
     */
    public A_PowerMarkerView(Context context) {
        super(context, R.layout.normal_markview_a);
        contentView = findViewById(R.id.tvContent);
    }

    // refresh with highlight intent
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        contentView.setText(NumberFormatter.formatPower(e.getY())+"kw.h"); // set the entry-value as the display text
        super.refreshContent(e, highlight);
    }

    /**
     * Integer halving means a 101-pixel-wide marker shifts left by 50. The full height lifts it
     * above the point.
     */
    @Override
    public MPPointF getOffset() {
        // Center the marker horizontally, above the selected point
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

package com.dorbevia.device.activity.hsmart_a.area.chart;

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
public class A_XYMarkerView extends MarkerView {
    public final TextView contentView;

    /**
     * Same text as the power marker, but inflated from custom_marker_view_a.
     */
    public A_XYMarkerView(Context context) {
        super(context, R.layout.custom_marker_view_a);
        contentView = findViewById(R.id.tvContent);
    }

    // refresh with highlight intent
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        contentView.setText(NumberFormatter.formatPower(e.getY())+"kw.h"); // set the entry-value as the display text
        super.refreshContent(e, highlight);
    }

    /**
     * Negative offsets move the marker left by half its width and up by its full height.
     */
    @Override
    public MPPointF getOffset() {
        // Center the marker horizontally, above the selected point
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

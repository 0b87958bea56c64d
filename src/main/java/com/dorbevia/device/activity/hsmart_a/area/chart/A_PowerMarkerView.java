package com.dorbevia.device.activity.hsmart_a.area.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;

import f1.d_2;

import o1.h_2;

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
    public void b(Entry e, d_2 highlight) {
        contentView.setText(NumberFormatter.format(e.c())+"kw.h"); // set the entry-value as the display text
        super.b(e, highlight);
    }

    /**
     * Integer halving means a 101-pixel-wide marker shifts left by 50. The full height lifts it
     * above the point.
     */
    @Override
    public h_2 getOffset() {
        // Center the marker horizontally, above the selected point
        return new h_2(-(getWidth() / 2), -getHeight());
    }
}

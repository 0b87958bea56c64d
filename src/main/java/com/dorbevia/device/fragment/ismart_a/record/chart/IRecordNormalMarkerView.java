/*
 * Chart marker that shows the highlighted point's Y value, formatted by NumberFormatter with a
 * cubic-metre suffix, in a label centred above the point.
 */
package com.dorbevia.device.fragment.ismart_a.record.chart;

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
 *
 */
@SuppressLint("ViewConstructor")
public class IRecordNormalMarkerView extends MarkerView {

    public final TextView contentView;

    public IRecordNormalMarkerView(Context context) {
        super(context, R.layout.normal_markview);

        contentView = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before the base method runs, so the base class works with the new
        // content.
        contentView.setText(NumberFormatter.format(e.getY()) + "m³");

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts half the width left and the full height up, so the marker's bottom centre sits on
        // the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

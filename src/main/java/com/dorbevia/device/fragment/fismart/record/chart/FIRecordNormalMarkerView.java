/*
 * Draws the tooltip shown over a highlighted chart point. It displays the point's y value with a
 * cubic-metre unit and sits centred above the point.
 */
package com.dorbevia.device.fragment.fismart.record.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;

import com.base.ui.view.charting.highlight.Highlight;

import com.base.ui.view.charting.utils.MPPointF;

import format.NumberFormatter;

@SuppressLint("ViewConstructor")
public class FIRecordNormalMarkerView extends MarkerView {
    public final TextView tvContent;

    public FIRecordNormalMarkerView(Context context) {
        super(context, R.layout.normal_markview);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before calling super so the marker is measured with the new content.
        tvContent.setText(NumberFormatter.format(e.getY())+"m³");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // A negative half width centres the marker horizontally, and a negative full height lifts
        // it above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

/*
 * Chart marker that shows the touched entry's y value, formatted by NumberFormatter, in one text
 * view centred above the point.
 */
package com.dorbevia.device.view.mark;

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
public class NormalMarkerView extends MarkerView {

    public final TextView contentView;

    public NormalMarkerView(Context context) {
        super(context, R.layout.normal_markview);
        contentView = findViewById(R.id.tvContent);
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String value = NumberFormatter.format(e.getY());
        contentView.setText(value );
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts half the width left and the full height up, so the bubble sits over the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

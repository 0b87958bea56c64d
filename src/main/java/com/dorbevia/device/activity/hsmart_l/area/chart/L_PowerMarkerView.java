package com.dorbevia.device.activity.hsmart_l.area.chart;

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
public class L_PowerMarkerView extends MarkerView {

    /**
     * Shows a single value as energy in kw.h.
     */
    public final TextView contentText;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     */
    public L_PowerMarkerView(Context context) {
        super(context, R.layout.normal_markview_l);
        contentText = findViewById(R.id.tvContent);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // formatEnergy formats the value, and the unit is appended as text.
        String result = NumberFormatter.formatEnergy(e.getY());
        contentText.setText(result + "kw.h");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally and places it above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

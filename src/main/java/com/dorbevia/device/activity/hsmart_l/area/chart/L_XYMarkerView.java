package com.dorbevia.device.activity.hsmart_l.area.chart;

import android.content.Context;
import android.widget.TextView;

import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;

import com.base.ui.view.charting.highlight.Highlight;

import com.base.ui.view.charting.utils.MPPointF;

import format.NumberFormatter;

/**
 * Custom implementation of the MarkerView used for chart display.
 */

public class L_XYMarkerView extends MarkerView {

    /**
     * Shows one value with a kw.h unit, the same as the power marker but using its own layout.
     */
    public final TextView contentText;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     */
    public L_XYMarkerView(Context context) {
        super(context, R.layout.custom_marker_view_l);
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

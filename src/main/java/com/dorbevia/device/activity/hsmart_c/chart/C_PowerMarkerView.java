package com.dorbevia.device.activity.hsmart_c.chart;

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
 * describe：电能值图表
 */
@SuppressLint("ViewConstructor")
public class C_PowerMarkerView extends MarkerView {

    public final TextView contentView;

    public C_PowerMarkerView(Context context) {
        super(context, R.layout.normal_markview);
        contentView = (TextView) findViewById(R.id.tvContent);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The value goes through formatEnergy and always gets the "kw.h" suffix.
        contentView.setText(NumberFormatter.formatEnergy(e.getY()) + "kw.h");
        // Called after setText so the base class lays out the marker with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker above the touched point, e.g. 200x80 shifts by (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}

package com.dorbevia.device.fragment.zygg.record.chart;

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
 * 这部分逻辑仅用于 曲线上的划动标记 对应 MarkerView
 */
@SuppressLint("ViewConstructor")
public class RecordNormalMarkerView extends MarkerView {
    public final TextView contentView;

    /**
     * The normal_markview layout must contain a TextView with id tvContent.
     */
    public RecordNormalMarkerView(Context context) {
        super(context, R.layout.normal_markview);
        contentView = (TextView) findViewById(R.id.tvContent);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Shows the highlighted value with an m³ unit.
        contentView.setText(NumberFormatter.format(e.getY()) + "m³");
        // this will perform necessary layouting
        super.refreshContent(e, highlight);


    }

    @Override
    public MPPointF getOffset() {

        // Centres the marker horizontally above the point. Integer division applies: width 121 and
        // height 40 give an offset of (-60, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());

    }


}

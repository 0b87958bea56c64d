package com.dorbevia.device.fragment.dsmart.record.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;

import com.base.ui.view.charting.highlight.Highlight;

import com.base.ui.view.charting.utils.MPPointF;

import p0.NumberFormatter;

/**
 * 折线图悬浮标签
 */
@SuppressLint("ViewConstructor")
public class DSRecordNormalMarkerView  extends MarkerView {

    private final TextView contentView;

    public DSRecordNormalMarkerView(Context context) {
        super(context, R.layout.normal_markview);
        contentView = findViewById(R.id.tvContent);
    }

    // 显示当前点的数值
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // The marker text is the formatted number followed by the unit m³.
        String content =  NumberFormatter.l(e.getY()) + "m³";
        contentView.setText(content);


        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally and places it above the point. A 120×40 view gives an
        // offset of (-60, -40), and an odd width such as 101 gives -50 because integer division
        // truncates.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

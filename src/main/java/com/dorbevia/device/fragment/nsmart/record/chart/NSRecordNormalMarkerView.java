/*
 * Marker drawn at a highlighted chart point, showing its y value formatted by NumberFormatter with
 * an "m³" suffix and placed centred above the point.
 */
package com.dorbevia.device.fragment.nsmart.record.chart;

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
 * 自定义数据点帧布局
 */
@SuppressLint("ViewConstructor")
public class NSRecordNormalMarkerView extends MarkerView {

    public final TextView contentView;

    public NSRecordNormalMarkerView(Context context) {
        super(context, R.layout.normal_markview);
        // this markerview only displays a textview
        contentView =  findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before super.refreshContent so that the marker's base handling sees the
        // new content.
        contentView.setText(NumberFormatter.format(e.getY())+"m³");
        super.refreshContent(e, highlight);
    }
    @Override
    public MPPointF getOffset() {
        // 设置X轴y轴的偏移
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

/*
 * Chart marker whose refresh only logs the point label from the supplied ValueFormatter, then lets
 * the base class position it centred above the point.
 */
package com.dorbevia.device.view.mark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.base.ui.view.charting.components.MarkerView;
import com.base.ui.view.charting.data.Entry;
import com.dorbevia.device.R;

import com.base.ui.view.charting.formatter.ValueFormatter;

import com.base.ui.view.charting.highlight.Highlight;

import java.text.DecimalFormat;

import com.base.ui.view.charting.utils.MPPointF;

import debug.DebugLog;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {

    public final TextView contentText;
    /**
     * The pattern "###.0" keeps one decimal and no leading zero, so 12.34 becomes "12.3" and 0.5
     * becomes ".5".
     */
    public final DecimalFormat decimalFormat;
    public final ValueFormatter dataFormatter;

    public MyMarkerView(Context context, ValueFormatter mDataFormatter) {
        super(context, R.layout.layout_markview);
        this.dataFormatter = mDataFormatter;
        contentText = findViewById(R.id.tvContent);
        // 构造具有指定模式的 DecimalFormat
        decimalFormat = new DecimalFormat("###.0");
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Only logs, and no view text is set here, so the formatter passed in must not be null.
        DebugLog.print(dataFormatter.getPointLabel(e) );
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

/*
 * Line chart on BarLineChartBase with LineData; it adds only a LineChartRenderer as dataRenderer
 * and inherits everything else.
 */
package com.base.ui.view.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.base.ui.view.charting.data.LineData;
import com.base.ui.view.charting.renderer.LineChartRenderer;

/**
 * A chart of lines.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // super.init must run first so that animator and viewPortHandler exist before the renderer
        // receives them.
        dataRenderer = new LineChartRenderer(this, animator, viewPortHandler);
    }

    public LineData getLineData() {
        return data;
    }
}

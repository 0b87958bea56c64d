/*
 * Bar chart on the shared bar-line base: it swaps in a bar renderer, widens the x range when bars
 * must fit, and stores bar drawing flags exposed through getters.
 */
package com.base.ui.view.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.base.ui.view.charting.components.YAxis;
import com.base.ui.view.charting.data.BarData;
import com.base.ui.view.charting.renderer.BarChartRenderer;

/**
 * A chart of bars, one per entry, centred on the entry's x.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow = false;
    private boolean drawValueAboveBar = true;
    private boolean fitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // Set after super.init, which builds the axes and axis renderers this chart also uses.
        dataRenderer = new BarChartRenderer(this, animator, viewPortHandler);
    }

    /**
     * With fitBars the x range reaches half a bar beyond the outermost entries, so no bar is cut.
     */
    @Override
    protected void calcMinMax() {
        // Example: bar width 0.8 and entries at x 0 to 4 give an x range of -0.4 to 4.4; without
        // fitBars the outer halves of the end bars fall outside the range.
        float half = fitBars ? data.getBarWidth() / 2f : 0f;
        xAxis.calculate(data.getXMin() - half, data.getXMax() + half);
        axisLeft.calculate(data.getYMin(YAxis.AxisDependency.LEFT), data.getYMax(YAxis.AxisDependency.LEFT));
        axisRight.calculate(data.getYMin(YAxis.AxisDependency.RIGHT), data.getYMax(YAxis.AxisDependency.RIGHT));
    }

    public BarData getBarData() {
        return data;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    /**
     * Takes effect the next time the axis ranges are computed, in notifyDataSetChanged.
     */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }
}

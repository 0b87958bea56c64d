/*
 * Describes one highlighted value: the data set index and x, which are fixed, y, the pixel
 * position and axis, and an optional stack index. A NaN y makes ChartData.getEntryForHighlight
 * accept any entry at that x. A stack index of -1 means none. setDraw stores where the chart drew
 * the value.
 */
package com.base.ui.view.charting.highlight;

import com.base.ui.view.charting.components.YAxis;

/**
 * A highlighted value: its x and y, the data set it belongs to, and where it was drawn.
 */
public class Highlight {

    private final float x;
    private float y = Float.NaN;
    private float xPx;
    private float yPx;
    private final int dataSetIndex;
    /**
     * -1 stays unless the stack constructor sets an index.
     */
    private int stackIndex = -1;
    private YAxis.AxisDependency axis;
    private float drawX;
    private float drawY;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex, YAxis.AxisDependency axis) {
        this(x, y, dataSetIndex);
        this.xPx = xPx;
        this.yPx = yPx;
        this.axis = axis;
    }

    public Highlight(float x, int dataSetIndex, int stackIndex) {
        // y is NaN here, so lookups match on x alone.
        this(x, Float.NaN, dataSetIndex);
        this.stackIndex = stackIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getXPx() {
        return xPx;
    }

    public float getYPx() {
        return yPx;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public int getStackIndex() {
        return stackIndex;
    }

    public YAxis.AxisDependency getAxis() {
        return axis;
    }

    /**
     * Where the chart drew the value, the marker's anchor.
     */
    public void setDraw(float x, float y) {
        drawX = x;
        drawY = y;
    }

    public float getDrawX() {
        return drawX;
    }

    public float getDrawY() {
        return drawY;
    }

    public boolean equalTo(Highlight other) {
        // y and pixel positions are ignored, and floats are compared exactly, so two highlights at
        // the same x with different y count as equal.
        return other != null && other.dataSetIndex == dataSetIndex && other.x == x
                && other.stackIndex == stackIndex;
    }

    @Override
    public String toString() {
        return "Highlight, x: " + x + ", y: " + y + ", dataSetIndex: " + dataSetIndex;
    }
}

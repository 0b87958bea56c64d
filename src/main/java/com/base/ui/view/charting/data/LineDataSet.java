/*
 * Adds line-drawing settings to the list-backed DataSet: how points are joined, line width,
 * circles and their holes, fill, cubic intensity and highlight look. Renderers read these through
 * ILineDataSet, and each setter only stores its value. Of the setters, only setCubicIntensity
 * clamps, and the circle color setters keep at least one color.
 */
package com.base.ui.view.charting.data;

import android.graphics.Color;

import com.base.ui.view.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A line: its entries and how the line, its circles, its fill and its highlight are drawn.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /**
     * How the points are joined: straight, in steps, or by curves.
     */
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = 2.5f;
    private boolean drawCircles = true;
    private float circleRadius = 4f;
    /**
     * Colors are cycled by entry index in getCircleColor, so the list must hold at least one
     * color.
     */
    private List<Integer> circleColors = new ArrayList<>();
    private boolean drawCircleHole = true;
    private float circleHoleRadius = 2f;
    private int circleHoleColor = Color.WHITE;
    private boolean drawFilled = false;
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private float cubicIntensity = 0.2f;
    private float highlightLineWidth = 0.5f;
    private int highLightColor = Color.rgb(255, 187, 115);

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        // The default color is added after super returns, so the list is non-empty from the start.
        circleColors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    @Override
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    @Override
    public int getCircleColor(int index) {
        // Example: index 5 with two colors gives 5 % 2 = 1, the second color.
        return circleColors.get(Math.abs(index) % circleColors.size());
    }

    public void setCircleColor(int color) {
        // This replaces the list, so a single color covers every circle.
        circleColors = new ArrayList<>();
        circleColors.add(color);
    }

    public void setCircleColors(List<Integer> colors) {
        // A null or empty list is ignored, which keeps at least one color for getCircleColor.
        if (colors != null && !colors.isEmpty()) {
            // Copying keeps later changes to the caller's list out of this set.
            circleColors = new ArrayList<>(colors);
        }
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    @Override
    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    @Override
    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    @Override
    public float getCubicIntensity() {
        return cubicIntensity;
    }

    /**
     * Kept between 0.05 and 1.
     */
    public void setCubicIntensity(float intensity) {
        // Example: 0 becomes 0.05, 1.5 becomes 1, and 0.3 stays 0.3.
        cubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }

    @Override
    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }

    public void setHighlightLineWidth(float width) {
        highlightLineWidth = width;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }
}

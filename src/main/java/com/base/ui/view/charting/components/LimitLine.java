/*
 * Holds the settings for one line drawn at a fixed axis value. The value itself cannot change
 * after construction. The other settings are the label, label position, colour, width, text paint
 * style and an optional dash pattern. The setters only store values; drawing happens elsewhere.
 */
package com.base.ui.view.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.base.ui.view.charting.utils.Utils;

/**
 * A line across the chart at a fixed axis value, with an optional label.
 */
public class LimitLine extends ComponentBase {

    /**
     * Where the label sits relative to the line.
     */
    public enum LimitLabelPosition {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    private final float limit;
    private String label = "";
    private float lineWidth = 2f;
    private int lineColor = Color.rgb(237, 91, 91);
    private Paint.Style textStyle = Paint.Style.FILL_AND_STROKE;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;
    private DashPathEffect dashPathEffect = null;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    /**
     * A null label is stored as given. The one-argument constructor keeps the field's default
     * instead.
     */
    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    /**
     * In dp, kept between 0.2 and 12.
     */
    public void setLineWidth(float width) {
        // The clamp applies in dp before conversion: 20 becomes 12 and 0.1 becomes 0.2, and each
        // is then converted to pixels.
        lineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(12f, width)));
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        // The two-value interval array gives one dash and one gap, repeated along the line. The
        // lengths and phase are passed on without dp conversion.
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void disableDashedLine() {
        dashPathEffect = null;
    }

    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    public void setTextStyle(Paint.Style style) {
        textStyle = style;
    }

    public Paint.Style getTextStyle() {
        return textStyle;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        labelPosition = position;
    }

    public LimitLabelPosition getLabelPosition() {
        return labelPosition;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}

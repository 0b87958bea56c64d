/*
 * Adds pie settings to the list-backed DataSet: the gap between slices, the shift of a highlighted
 * slice, where x and y value texts go, and the line that leads to outside texts. Entries are
 * PieEntry, whose value is held as y, so the ranges inherited from DataSet span the slice values.
 * Apart from setSliceSpace, each setter stores its value unchanged.
 */
package com.base.ui.view.charting.data;

import android.graphics.Color;

import com.base.ui.view.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

/**
 * Pie slices: their entries, the gap between slices, how far a highlighted slice moves out, and
 * where the value texts go.
 */
public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    /**
     * Value texts inside the slice, or outside it at the end of a line.
     */
    public enum ValuePosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }

    /**
     * The default of 0 draws the slices with no gap between them.
     */
    private float sliceSpace = 0f;
    /**
     * Unlike sliceSpace, this value is stored without clamping.
     */
    private float selectionShift = 18f;
    /**
     * x and y texts are positioned independently, so one can sit inside the slice while the other
     * goes outside.
     */
    private ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private int valueLineColor = Color.BLACK;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public float getSliceSpace() {
        return sliceSpace;
    }

    /**
     * In dp, kept between 0 and 20.
     */
    public void setSliceSpace(float space) {
        // Example: 25 becomes 20, -3 becomes 0, and 8 stays 8.
        sliceSpace = Math.max(0f, Math.min(20f, space));
    }

    @Override
    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    @Override
    public ValuePosition getXValuePosition() {
        return xValuePosition;
    }

    public void setXValuePosition(ValuePosition position) {
        xValuePosition = position;
    }

    @Override
    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    @Override
    public float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
        valueLinePart1OffsetPercentage = percentage;
    }

    @Override
    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    @Override
    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }

    @Override
    public int getValueLineColor() {
        return valueLineColor;
    }

    public void setValueLineColor(int color) {
        valueLineColor = color;
    }
}

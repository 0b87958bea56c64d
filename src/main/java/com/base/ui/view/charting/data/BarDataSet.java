/*
 * Adds bar behaviour to DataSet. A stacked entry widens the set's min/max range by its negative
 * and positive sums. The stack size is found by scanning the entries.
 */
package com.base.ui.view.charting.data;

import android.graphics.Color;

import com.base.ui.view.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Bars: their entries and the shadow and highlight colours.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private int barShadowColor = Color.rgb(215, 215, 215);
    private int highLightColor = Color.BLACK;
    private int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /**
     * A stacked bar spans its negative sum below zero and its positive sum above it.
     */
    @Override
    protected void calcMinMax(BarEntry e) {
        // Example: stack values {-2, 3, 4} give a negative sum of 2 and a positive sum of 7. The
        // range at that x then covers -2 to 7, not just the total 5.
        if (e != null && e.isStacked()) {
            include(e.getX(), -e.getNegativeSum());
            include(e.getX(), e.getPositiveSum());
        } else {
            super.calcMinMax(e);
        }
    }

    @Override
    public boolean isStacked() {
        // An entry whose array holds one value counts as stacked in calcMinMax, but it does not
        // make the set stacked here.
        return getStackSize() > 1;
    }

    @Override
    public int getStackSize() {
        // Starts at 1, so a set of plain bars, or an empty set, reports size 1. Each call walks
        // every entry.
        int size = 1;
        for (BarEntry e : entries) {
            if (e.getYVals() != null && e.getYVals().length > size) {
                size = e.getYVals().length;
            }
        }
        return size;
    }

    @Override
    public int getBarShadowColor() {
        return barShadowColor;
    }

    public void setBarShadowColor(int color) {
        barShadowColor = color;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }
}

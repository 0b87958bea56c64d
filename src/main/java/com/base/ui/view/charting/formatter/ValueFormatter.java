package com.base.ui.view.charting.formatter;

import com.base.ui.view.charting.components.AxisBase;
import com.base.ui.view.charting.data.BarEntry;
import com.base.ui.view.charting.data.Entry;
import com.base.ui.view.charting.data.PieEntry;

/**
 * Turns values into the texts of axis labels and value labels. Subclasses override
 * getFormattedValue, or one of the more specific methods that default to it.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }

    public String getBarLabel(BarEntry entry) {
        return getFormattedValue(entry.getY());
    }

    public String getPieLabel(float value, PieEntry entry) {
        return getFormattedValue(value);
    }
}

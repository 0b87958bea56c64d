package com.base.ui.view.charting.formatter;

import java.text.DecimalFormat;

/**
 * Shows values as percentages with one decimal, e.g. "12.5 %".
 */
public class PercentFormatter extends ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}

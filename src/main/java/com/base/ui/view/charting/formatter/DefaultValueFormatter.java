package com.base.ui.view.charting.formatter;

import java.text.DecimalFormat;

/**
 * Shows values with grouping and a fixed number of decimals; without a count, with up to two
 * decimals and no trailing zeros.
 */
public class DefaultValueFormatter extends ValueFormatter {

    private final DecimalFormat format;

    public DefaultValueFormatter() {
        format = new DecimalFormat("###,###,##0.##");
    }

    public DefaultValueFormatter(int digits) {
        StringBuilder pattern = new StringBuilder("###,###,##0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        format = new DecimalFormat(pattern.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}

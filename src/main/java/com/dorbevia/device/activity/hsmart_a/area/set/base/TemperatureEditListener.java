/*
 * Click handler for calibration row 0 in bindParam21Item. It opens an input with no range or
 * number kind set, and TemperatureEditCallback writes the result back.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import com.base.ui.view.recyclerview.adapter.ViewHolder;

import java.util.List;

import picker.InputPopup;

class TemperatureEditListener implements View.OnClickListener {
    private final A_BaseDvConfigActivity activity;
    private final List labels;
    /**
     * position, values and holder are package-visible for TemperatureEditCallback.
     */
    final int position;
    private final String unit;
    final List values;
    final ViewHolder holder;
    private final LinearLayout layout;

    TemperatureEditListener(A_BaseDvConfigActivity activity, List labels, int position, String unit, List values, ViewHolder holder, LinearLayout layout) {
        this.activity = activity;
        this.labels = labels;
        this.position = position;
        this.unit = unit;
        this.values = values;
        this.holder = holder;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // Prefilled from values[position]. No limits are set, so the popup's own defaults apply.
        InputPopup.create(activity, (String) labels.get(position), unit)
                .setConfirmListener(new TemperatureEditCallback(this))
                .show(layout, (String) values.get(position));
    }
}

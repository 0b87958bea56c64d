/*
 * Click handler for calibration row 2 in bindParam21Item. It opens an integer input that accepts
 * negative values and passes the result to NegativeRangeEditCallback for write-back.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import com.base.ui.view.recyclerview.adapter.ViewHolder;

import java.util.List;

import picker.InputPopup;

class NegativeRangeEditListener implements View.OnClickListener {
    private final A_BaseDvConfigActivity activity;
    private final List labels;
    /**
     * position, values and holder are package-visible because NegativeRangeEditCallback reads them
     * through this object.
     */
    final int position;
    private final String unit;
    final List values;
    final ViewHolder holder;
    private final LinearLayout layout;

    NegativeRangeEditListener(A_BaseDvConfigActivity activity, List labels, int position, String unit, List values, ViewHolder holder, LinearLayout layout) {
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
        // Accepts integers from -100 to 100 and is prefilled from values[position], so a confirm
        // edits the bean's config list in place.
        InputPopup.create(activity, (String) labels.get(position), unit)
                .setRange(-100, 100)
                .setNumberKind(InputPopup.NumberKind.INT)
                .setConfirmListener(new NegativeRangeEditCallback(this))
                .show(layout, (String) values.get(position));
    }
}

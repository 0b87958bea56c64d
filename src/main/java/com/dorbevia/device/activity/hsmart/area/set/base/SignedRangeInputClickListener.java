/*
 * Opens an integer popup on row click that allows values from -100 to 100, so negative settings
 * can be entered. Title and prefill come from the titles and values lists at one index.
 * SignedRangeInputCallback writes the result back into that values list.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import com.base.ui.view.recyclerview.adapter.ViewHolder;

import java.util.List;

import picker.InputPopup;

public class SignedRangeInputClickListener implements View.OnClickListener {
    public final BaseDvConfigActivity activity;
    public final List<String> titles;
    /**
     * Position in titles and values, fixed at construction; both lists must be long enough for it.
     */
    public final int index;
    public final String unit;
    public final List<String> values;
    public final ViewHolder holder;
    public final LinearLayout layout;

    public SignedRangeInputClickListener(BaseDvConfigActivity activity,
                                          List<String> titles, int index, String unit,
                                          List<String> values, ViewHolder holder,
                                          LinearLayout layout) {
        this.activity = activity;
        this.titles = titles;
        this.index = index;
        this.unit = unit;
        this.values = values;
        this.holder = holder;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Range -100 to 100 includes zero and negatives, unlike the 1 to 1000 popups; the popup is
        // anchored to layout with the current value prefilled.
        InputPopup.create(activity, titles.get(index), unit)
                .setRange(-100, 100)
                .setNumberKind(InputPopup.NumberKind.INT)
                .setConfirmListener(new SignedRangeInputCallback(this))
                .show(layout, values.get(index));
    }
}

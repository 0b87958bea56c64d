/*
 * Opens a whole-number input popup for one entry of a string list, accepting -100 to 100, and
 * hands the result to ClampedIntEditCallback.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import com.base.ui.view.recyclerview.adapter.ViewHolder;

import java.util.List;

import picker.InputPopup;

public class ClampedIntEditListener implements View.OnClickListener {
    public final L_BaseDvConfigActivity activity;
    /**
     * Row titles; the entry at index becomes the popup title.
     */
    public final List titles;
    public final int index;
    public final String unit;
    /**
     * List edited in place by the callback; entries are cast to String, so the entry at index must
     * be a string.
     */
    public final List values;
    public final ViewHolder holder;
    public final LinearLayout layout;

    public ClampedIntEditListener(L_BaseDvConfigActivity activity, List titles, int index, String unit, List values, ViewHolder holder, LinearLayout layout) {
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
        ClampedIntEditCallback callback = new ClampedIntEditCallback(this);
        // The popup opens anchored to layout and prefilled with the current value; a new callback
        // is made per click.
        InputPopup.create(this.activity, (String) this.titles.get(this.index), this.unit)
                .setRange(-100, 100)
                .setNumberKind(InputPopup.NumberKind.INT)
                .setConfirmListener(callback)
                .show(this.layout, (String) this.values.get(this.index));
    }
}

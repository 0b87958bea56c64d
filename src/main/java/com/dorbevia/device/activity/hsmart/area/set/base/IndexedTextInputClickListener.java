/*
 * Opens an input popup for one indexed row on click. The popup is titled and prefilled from the
 * titles and values lists. The IndexedTextInputCallback then writes the confirmed text back into
 * the same values list.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import com.base.ui.view.recyclerview.adapter.ViewHolder;

import java.util.List;

import picker.InputPopup;

public class IndexedTextInputClickListener implements View.OnClickListener {
    public final BaseDvConfigActivity activity;
    public final List<String> titles;
    /**
     * Shared index into titles and values; it is fixed when the row's listener is built.
     */
    public final int index;
    public final String unit;
    public final List<String> values;
    public final ViewHolder holder;
    public final LinearLayout layout;

    public IndexedTextInputClickListener(BaseDvConfigActivity activity,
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
        // No range or number kind is set here, so the popup keeps whatever defaults InputPopup
        // has.
        InputPopup.create(activity, titles.get(index), unit)
                .setConfirmListener(new IndexedTextInputCallback(this))
                .show(layout, values.get(index));
    }
}

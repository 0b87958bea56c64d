/*
 * Opens a choice picker over modeNames, preselected from slot 1 of data, and sends the choice to
 * ModePickerCallback.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public final class ModePickerClick implements View.OnClickListener {

    public final L_BaseAllManualActivity activity;
    public final TextView textView;

    public ModePickerClick(L_BaseAllManualActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Slot 1 must hold a decimal integer; stored 0 and 1 map straight to picker rows.
        int type = Integer.parseInt(activity.data.get(1));
        // the stored timed mode 3 sits at picker position 2
        if (type == 3) {
            type = 2;
        }
        // Any other stored value, such as 2, is passed through unchanged as the preselected row.
        ChoicePickerPopup.create(activity, Arrays.asList(activity.modeNames))
                .setOnSelectListener(new ModePickerCallback(this))
                .showSelected(type);
    }
}

/*
 * Opens the on/off picker for the one-row time popup and preselects the last element of
 * currentValues parsed as an int, so it must be 0 or 1. SwitchPickCallback applies the choice
 * through this object's activity and textView fields.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public class SwitchPickClick implements View.OnClickListener {

    public final C_BaseManualActivity activity;
    public final TextView textView;

    public SwitchPickClick(C_BaseManualActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        int currentSelection = Integer.parseInt(activity.currentValues.get(activity.currentValues.size() - 1));
        ChoicePickerPopup.create(activity, Arrays.asList(activity.onOffLabels))
                .setOnSelectListener(new SwitchPickCallback(this))
                .showSelected(currentSelection);
    }
}

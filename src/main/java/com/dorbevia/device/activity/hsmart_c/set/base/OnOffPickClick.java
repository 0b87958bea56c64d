/*
 * Opens the on/off picker for the row-group time popup and preselects the flag kept in the last
 * element of currentValues, which must parse to 0 or 1. OnOffPickCallback writes the choice back
 * through this object's activity and textView.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public class OnOffPickClick implements View.OnClickListener {

    public final C_BaseManualActivity activity;
    public final TextView textView;

    public OnOffPickClick(C_BaseManualActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        int currentSelection = Integer.parseInt(activity.currentValues.get(activity.currentValues.size() - 1));
        ChoicePickerPopup.create(activity, Arrays.asList(activity.onOffLabels))
                .setOnSelectListener(new OnOffPickCallback(this))
                .showSelected(currentSelection);
    }
}

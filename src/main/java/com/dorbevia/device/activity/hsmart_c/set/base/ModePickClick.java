/*
 * Opens the mode picker for the one-row layout and preselects P.get(1) of the selected entry with
 * no remapping, so that value must be 0 to 3. ModePickCallback applies the choice through this
 * object's activity and textView.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public class ModePickClick implements View.OnClickListener {

    public final C_BaseManualActivity activity;
    public final TextView textView;

    public ModePickClick(C_BaseManualActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        int currentSelection = Integer.parseInt(activity.currentValues.get(1));
        ChoicePickerPopup.create(activity, Arrays.asList(activity.modeLabels))
                .setOnSelectListener(new ModePickCallback(this))
                .showSelected(currentSelection);
    }
}

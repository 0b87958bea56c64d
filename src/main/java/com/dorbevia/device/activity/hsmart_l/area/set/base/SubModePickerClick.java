/*
 * Opens a modeNames picker for slot 1 of dataB, turning the stored value into a picker row before
 * preselecting it, and passes the choice to SubModePickerCallback.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public final class SubModePickerClick implements View.OnClickListener {

    public final L_BaseAllManualActivity activity;
    public final TextView textView;

    public SubModePickerClick(L_BaseAllManualActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Slot 1 must hold a decimal integer; stored 0 stays row 0, and any value other than 2 or
        // 3 is passed through unchanged.
        int type = Integer.parseInt(activity.dataB.get(1));
        // stored values 2 and 3 sit at picker positions 1 and 2
        if (type == 2) {
            type = 1;
        } else if (type == 3) {
            type = 2;
        }
        ChoicePickerPopup.create(activity, Arrays.asList(activity.modeNames))
                .setOnSelectListener(new SubModePickerCallback(this))
                .showSelected(type);
    }
}

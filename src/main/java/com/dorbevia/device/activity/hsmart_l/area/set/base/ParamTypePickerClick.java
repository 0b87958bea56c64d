/*
 * Opens a choice picker over switchModeNames, preselected from slot 1 of data, and sends the
 * choice to ParamTypePickerCallback.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public final class ParamTypePickerClick implements View.OnClickListener {

    public final L_BaseAllManualActivity activity;
    public final TextView textView;

    public ParamTypePickerClick(L_BaseAllManualActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Slot 1 is used as the row directly, matching the unchanged position the callback stores;
        // it must hold a decimal integer.
        int type = Integer.parseInt(activity.data.get(1));
        ChoicePickerPopup.create(activity, Arrays.asList(activity.switchModeNames))
                .setOnSelectListener(new ParamTypePickerCallback(this))
                .showSelected(type);
    }
}

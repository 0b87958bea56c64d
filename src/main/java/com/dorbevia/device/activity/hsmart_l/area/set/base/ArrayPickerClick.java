/*
 * Opens a choice picker over the activity's cntrolStatus labels, preselects the row whose index is
 * stored as text in the last entry of data, and hands the chosen row to ArrayPickerCallback.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public final class ArrayPickerClick implements View.OnClickListener {

    public final L_BaseAllManualActivity activity;
    public final TextView textView;

    public ArrayPickerClick(L_BaseAllManualActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // The last entry must hold a decimal integer that is a valid row; ArrayPickerCallback
        // writes the choice back there in that form.
        int type = Integer.parseInt(activity.data.get(activity.data.size() - 1));
        ChoicePickerPopup.create(activity, Arrays.asList(activity.cntrolStatus))
                .setOnSelectListener(new ArrayPickerCallback(this))
                .showSelected(type);
    }
}

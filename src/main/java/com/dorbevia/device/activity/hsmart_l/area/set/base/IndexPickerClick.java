/*
 * Opens a choice picker over cntrolStatus, preselects the row stored as text in the last entry of
 * dataB, and passes the choice to IndexPickerCallback, which writes it back to that same entry.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public final class IndexPickerClick implements View.OnClickListener {

    public final L_BaseAllManualActivity activity;
    public final TextView textView;

    public IndexPickerClick(L_BaseAllManualActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // The last entry of dataB must hold a decimal integer that is a valid row, because it is
        // parsed and used as the preselection.
        int type = Integer.parseInt(activity.dataB.get(activity.dataB.size() - 1));
        ChoicePickerPopup.create(activity, Arrays.asList(activity.cntrolStatus))
                .setOnSelectListener(new IndexPickerCallback(this))
                .showSelected(type);
    }
}

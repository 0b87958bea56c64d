/*
 * Opens a choice picker over String_juanmo, preselected from the integer text in slot 3 of dataB,
 * and hands the choice to UnitPickerCallback, which writes it back to that slot unchanged.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public final class UnitPickerClick implements View.OnClickListener {

    public final L_BaseAllManualActivity activity;
    public final TextView textView;

    public UnitPickerClick(L_BaseAllManualActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Slot 3 must hold a decimal integer within the range of String_juanmo, because it is
        // parsed and used as the preselected row.
        ChoicePickerPopup.create(activity, Arrays.asList(activity.String_juanmo))
                .setOnSelectListener(new UnitPickerCallback(this))
                .showSelected(Integer.parseInt(activity.dataB.get(3)));
    }
}

/*
 * Applies a choice picked from the activity's ltValues list to one row and to its device bean.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class LsnPicker11Callback implements ChoicePickerPopup.OnChoiceSelectListener {
    public final LsnPicker11ClickListener clickListener;

    public LsnPicker11Callback(LsnPicker11ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int index) {
        // The same ltValues entry is shown in tv2 and saved with setLSN, so row and bean agree;
        // the entry is read when the choice is made.
        clickListener.holder.setText(R.id.tv2, clickListener.activity.ltValues.get(index));
        clickListener.bean.setLSN(clickListener.activity.ltValues.get(index));
    }
}

/*
 * Applies a choice from the activity's adNames list to a row and its GetParamId11 device bean.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class SnPicker11Callback implements ChoicePickerPopup.OnChoiceSelectListener {
    public final SnPicker11ClickListener clickListener;

    public SnPicker11Callback(SnPicker11ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int index) {
        // The picked adNames entry is both shown in tv2 and saved as the bean's SN, read from the
        // list at selection time.
        clickListener.holder.setText(R.id.tv2, clickListener.activity.adNames.get(index));
        clickListener.bean.setSN(clickListener.activity.adNames.get(index));
    }
}

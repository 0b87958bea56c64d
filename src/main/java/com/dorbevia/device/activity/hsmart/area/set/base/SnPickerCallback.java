/*
 * Applies a choice from the activity's adNames list to a row and its GetParamId10 device bean.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class SnPickerCallback implements ChoicePickerPopup.OnChoiceSelectListener {
    public final SnPickerClickListener clickListener;

    public SnPickerCallback(SnPickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int index) {
        // Reads the adNames entry at the picked index, shows it in tv2 and stores it as the bean's
        // SN, keeping both equal.
        clickListener.holder.setText(R.id.tv2, clickListener.activity.adNames.get(index));
        clickListener.bean.setSN(clickListener.activity.adNames.get(index));
    }
}

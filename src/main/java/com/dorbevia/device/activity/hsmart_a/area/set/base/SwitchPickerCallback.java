/*
 * Shows the chosen yes/no label, then stores the index as a decimal string at index 0 of the stage
 * list; choosing yes (1) stores "1", which is sent with param8 on confirm.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class SwitchPickerCallback implements ChoicePickerPopup.OnChoiceSelectListener {
    public final SwitchClickListener clickListener;

    public SwitchPickerCallback(SwitchClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int index) {
        this.clickListener.holder.setText(R.id.tv3, A_BaseParamSetActivity.getYesNoOptions(this.clickListener.activity)[index]);
        this.clickListener.timeValues.set(0, "" + index);
    }
}

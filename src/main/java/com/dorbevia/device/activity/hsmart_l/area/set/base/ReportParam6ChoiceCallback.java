/*
 * Writes the option picked in the picker back into the row that ReportParam6ClickListener opened
 * it for, reaching holder, activity and bean through that listener.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class ReportParam6ChoiceCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    public final ReportParam6ClickListener clickListener;

    public ReportParam6ChoiceCallback(ReportParam6ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int i) {
        clickListener.holder.setText(R.id.tv2, clickListener.activity.yesNoTexts[i]);
        // Index 0 sets RS true and any other index clears it.
        clickListener.bean.setRS(i == 0);
    }
}

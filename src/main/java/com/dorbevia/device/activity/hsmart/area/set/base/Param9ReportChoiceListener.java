/*
 * Handles a picker choice for a GetParamId9 report row: writes the chosen booleanItems label into
 * the row's tv2 and updates the bean's RS flag.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class Param9ReportChoiceListener implements ChoicePickerPopup.OnChoiceSelectListener {
    public final Param9ReportClickListener clickListener;

    public Param9ReportChoiceListener(Param9ReportClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int index) {
        clickListener.holder.setText(R.id.tv2, clickListener.activity.booleanItems[index]);
        // Only index 0 gives true; index 1 or any other index gives false.
        boolean RS = index == 0;
        clickListener.bean.setRS(RS);
    }
}

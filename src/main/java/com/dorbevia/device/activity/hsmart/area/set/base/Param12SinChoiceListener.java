/*
 * Handles a picker choice for a GetParamId12 SIN entry: shows booleanItems[index] in the row's tv2
 * and sets the bean's RS flag.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class Param12SinChoiceListener implements ChoicePickerPopup.OnChoiceSelectListener {

    public final Param12SinClickListener clickListener;

    public Param12SinChoiceListener(Param12SinClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int index) {
        clickListener.holder.setText(R.id.tv2, clickListener.activity.booleanItems[index]);
        // RS becomes true only for index 0; every other index gives false.
        boolean RS = index == 0;
        clickListener.bean.setRS(RS);
    }
}

/*
 * Turns a picker index into EN: 1 means true and any other index means false. tv3 shows
 * boolOptions at that index, so 0 shows no and stores false.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;


 public class EnableSelectListener implements ChoicePickerPopup.OnChoiceSelectListener {
    public final EnableClickListener clickListener;

    public EnableSelectListener(EnableClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int i) {
        boolean enable = i == 1;
        clickListener.holder.setText(R.id.tv3, clickListener.activity.boolOptions[i]);
        clickListener.param.setEN(enable);
    }
}

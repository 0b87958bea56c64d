/*
 * Writes the chosen yes/no index back into element 0 of the listener's list as a string, and shows
 * the matching yesNoNames label in tv3.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class YesNoPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {
    public final ZDYCXYesNoClickListener parent;

    public YesNoPickCallback(ZDYCXYesNoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSelect(int index) {
        parent.list.set(0, index + "");
        parent.holder.setText(R.id.tv3, parent.outer.yesNoNames[index]);

    }
}

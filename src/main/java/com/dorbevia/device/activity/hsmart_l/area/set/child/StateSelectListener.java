/*
 * Stores the picked index as text in the last element of the roller's P list and shows its label;
 * position 0 stores "0" and shows 关闭的.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import picker.ChoicePickerPopup;

public class StateSelectListener implements ChoicePickerPopup.OnChoiceSelectListener {
    public final StateClickListener clickListener;

    public StateSelectListener(StateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int position) {
        clickListener.owner.currentSegment.set(clickListener.owner.currentSegment.size() - 1, position + "");
        clickListener.valueView.setText(clickListener.owner.stateNames[position]);
    }
}

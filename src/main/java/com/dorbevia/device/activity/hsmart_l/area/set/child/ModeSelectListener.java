/*
 * Stores the picked index as text in the last element of the roller's P list and shows its label;
 * position 1 stores "1" and shows 自动的.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import picker.ChoicePickerPopup;

/**
 * 时段外状态选择
 */
public class ModeSelectListener implements ChoicePickerPopup.OnChoiceSelectListener {
    public final ModeClickListener clickListener;

    public ModeSelectListener(ModeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int position) {
        clickListener.owner.currentSegment.set(clickListener.owner.currentSegment.size() - 1, position + "");
        clickListener.valueView.setText(clickListener.owner.stateNames[position]);
    }
}

/*
 * Applies a modeNames picker choice to slot 1 of dataB, storing positions 0, 1 and 2 as "0", "2"
 * and "3", the reverse of the mapping in SubModePickerClick, and refreshes adapter.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import picker.ChoicePickerPopup;

public final class SubModePickerCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    public final SubModePickerClick owner;

    public SubModePickerCallback(SubModePickerClick owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int index) {
        owner.activity.markPushing();
        // Position 2 also loads paramValueList from the ROLL entries at realIndex, but only when
        // Kind is 13; the side panel toggle and the timeadapter refresh run for every Kind.
        if (index == 2) {
            owner.activity.dataB.set(1, "3");
            owner.textView.setText(owner.activity.modeNames[index]);
            owner.activity.adapter.notifyDataSetChanged();
            if (owner.activity.Kind == 13) {
                owner.activity.paramValueList = owner.activity.l_getparamid20.getParam().getSet().getROLL().get(owner.activity.realIndex).getT();
            }
            owner.activity.toggleSidePanel();
            owner.activity.timeadapter.notifyDataSetChanged();
        } else {
            owner.textView.setText(owner.activity.modeNames[index]);
            // Position 1 is stored as "2", so a reopened picker maps it back to row 1; position 0
            // stays "0".
            if (index == 1) {
                owner.activity.dataB.set(1, "2");
            } else {
                owner.activity.dataB.set(1, index + "");
            }
            owner.activity.adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Receives the row chosen in the picker opened by IndexPickerClick, calls markPushing, stores the
 * row as text in the last entry of dataB and shows the matching cntrolStatus label.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import picker.ChoicePickerPopup;

public final class IndexPickerCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    public final IndexPickerClick owner;

    public IndexPickerCallback(IndexPickerClick owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int index) {
        owner.activity.markPushing();
        // Stored as text, e.g. row 2 becomes "2", which IndexPickerClick parses back to preselect
        // that row.
        owner.activity.dataB.set(owner.activity.dataB.size() - 1, index + "");
        owner.textView.setText(owner.activity.cntrolStatus[index]);
    }
}

/*
 * Receives the row chosen in the picker opened by ArrayPickerClick, calls the activity's
 * markPushing, stores the row as text in the last entry of data and shows the matching
 * cntrolStatus label.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import picker.ChoicePickerPopup;

public final class ArrayPickerCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    public final ArrayPickerClick owner;

    public ArrayPickerCallback(ArrayPickerClick owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int index) {
        owner.activity.markPushing();
        // Stored as text, e.g. row 1 becomes "1", so ArrayPickerClick can parse it back to
        // preselect the same row.
        owner.activity.data.set(owner.activity.data.size() - 1, index + "");
        owner.textView.setText(owner.activity.cntrolStatus[index]);
    }
}

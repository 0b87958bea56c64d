/*
 * Applies a pick from the adjust picker: the label shows adjustNames at that index, and the index
 * is stored as text in slot 3.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import picker.ChoicePickerPopup;

class AdjustChoiceCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    private final AdjustClickListener listener;

    public AdjustChoiceCallback(AdjustClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelect(int index) {
        listener.label.setText(listener.activity.adjustNames[index]);
        listener.values.set(3, index + "");
    }
}

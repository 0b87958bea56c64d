/*
 * Applies a time pick: the label shows timeNames at that index, and the index is stored as text in
 * slot 5.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import picker.ChoicePickerPopup;

class TimeChoiceCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    private final TimeClickListener listener;

    public TimeChoiceCallback(TimeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelect(int index) {
        listener.label.setText(listener.activity.timeNames[index]);
        listener.values.set(5, index + "");
    }
}

/*
 * Used by StatusPickerB for the roll type. It stores the chosen index as text in the last element
 * of activity.orderParams and shows closedAutoNames[index].
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import java.util.List;

import picker.ChoicePickerPopup;

public class StatusPickCallbackB implements ChoicePickerPopup.OnChoiceSelectListener {
    public final StatusPickerB picker;

    public StatusPickCallbackB(StatusPickerB picker) {
        this.picker = picker;
    }

    @Override
    public void onSelect(int choiceIndex) {
        List<String> stateOrder = picker.activity.orderParams;
        stateOrder.set(stateOrder.size() - 1, "" + choiceIndex);
        picker.textView.setText(picker.activity.closedAutoNames[choiceIndex]);
    }
}

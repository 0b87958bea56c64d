/*
 * Stores a choice from the String_juanmo picker as text in slot 3 of dataB and shows the label
 * read back from that slot, e.g. row 2 stores "2" and shows String_juanmo[2].
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import picker.ChoicePickerPopup;

public final class UnitPickerCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    public final UnitPickerClick owner;

    public UnitPickerCallback(UnitPickerClick owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int index) {
        owner.activity.markPushing();
        owner.activity.dataB.set(3, "" + index);
        owner.textView.setText(owner.activity.String_juanmo[Integer.parseInt(owner.activity.dataB.get(3))]);
    }
}

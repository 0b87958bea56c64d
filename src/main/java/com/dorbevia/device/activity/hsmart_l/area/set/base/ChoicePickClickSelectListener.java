/*
 * Handles a pick from ChoicePickClick's popup: it calls markPushing, stores the index, and shows
 * the chosen label.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import java.util.List;

import picker.ChoicePickerPopup;

public class ChoicePickClickSelectListener implements ChoicePickerPopup.OnChoiceSelectListener {
    public final ChoicePickClick click;

    public ChoicePickClickSelectListener(ChoicePickClick choicePickClick) {
        this.click = choicePickClick;
    }

    @Override
    public void onSelect(int i) {
        this.click.activity.markPushing();
        List list = this.click.activity.data;
        // The index is kept as text so the next click can parse it back; for example, a pick of 2
        // becomes "2".
        list.set(list.size() - 1, i + "");
        this.click.textView.setText(this.click.activity.cntrolStatus[i]);
    }
}

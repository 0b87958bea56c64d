/*
 * Writes a yes/no choice into the row's value text and the entry's EN flag.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class YesNoPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {
    public final YesNoClickListener listener;

    public YesNoPickCallback(YesNoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelect(int i) {
        listener.holder.setText(R.id.tv3, listener.adapter.activity.yesNoOptions[i]);
        // Only index 0 counts as enabled, so any other index sets EN to false.
        boolean checked = (i == 0);
        listener.item.setEN(checked);
    }
}

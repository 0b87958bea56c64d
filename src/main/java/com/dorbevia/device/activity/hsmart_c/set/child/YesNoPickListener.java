/*
 * Writes a yes/no pick back: the row shows the btTitles entry at that position, and RS becomes
 * true only for position 0, so position 1 sets it false.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

class YesNoPickListener implements ChoicePickerPopup.OnChoiceSelectListener {
    private final YesNoClickListener clickListener;

    public YesNoPickListener(YesNoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int position) {
        clickListener.holder.setText(R.id.tv2, clickListener.activity.btTitles[position]);
        boolean newValue = position == 0;
        clickListener.bean.setRS(newValue);
    }
}

/*
 * Applies a sensor pick for pageType 10: the chosen adNames entry, possibly an aggregate, becomes
 * both the row text and the DEV bean's SN.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class Param10SnPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    private final Param10SnPickListener listener;

    public Param10SnPickCallback(Param10SnPickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelect(int position) {
        listener.holder.setText(R.id.tv2, listener.activity.adNames.get(position));
        listener.dev.setSN(listener.activity.adNames.get(position));
    }
}

/*
 * Receives the value confirmed in the popup opened by UnitEditListener and writes it back to that
 * listener's row.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import com.dorbevia.device.R;

import picker.InputPopup;

public class UnitEditCallback implements InputPopup.InputConfirmListener {
    public final UnitEditListener listener;

    public UnitEditCallback(UnitEditListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm(String value, String showText) {
        // Stores the raw value at the listener's index, and the label shows the popup's formatted
        // text.
        this.listener.values.set(this.listener.index, value);
        this.listener.holder.setText(R.id.tv2, showText);
    }
}

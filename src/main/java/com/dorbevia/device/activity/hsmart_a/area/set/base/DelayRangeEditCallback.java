/*
 * Confirm handler for the delay row: writes the confirmed string into the shared calibration list
 * at the listener's position, then shows the popup's display text in that row.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import com.dorbevia.device.R;

import picker.InputPopup;

class DelayRangeEditCallback implements InputPopup.InputConfirmListener {
    private final DelayRangeEditListener listener;

    DelayRangeEditCallback(DelayRangeEditListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm(String result, String displayText) {
        listener.values.set(listener.position, result);
        listener.holder.setText(R.id.tv2, displayText);
    }
}

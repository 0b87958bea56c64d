/*
 * Stores the text confirmed in a free input popup and refreshes the row's second text view.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import com.dorbevia.device.R;

import picker.InputPopup;

public class IndexedTextInputCallback implements InputPopup.InputConfirmListener {
    public final IndexedTextInputClickListener clickListener;

    public IndexedTextInputCallback(IndexedTextInputClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm(String text, String value) {
        // Writes text into values at the listener's index, while tv2 shows the separate value
        // string, so stored and shown strings may differ.
        clickListener.values.set(clickListener.index, text);
        clickListener.holder.setText(R.id.tv2, value);
    }
}

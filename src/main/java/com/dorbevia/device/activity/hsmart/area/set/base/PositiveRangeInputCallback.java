/*
 * Saves a confirmed number from a positive-range popup into the row it came from.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import com.dorbevia.device.R;

import picker.InputPopup;

public class PositiveRangeInputCallback implements InputPopup.InputConfirmListener {
    public final PositiveRangeInputClickListener clickListener;

    public PositiveRangeInputCallback(PositiveRangeInputClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm(String text, String value) {
        // The text goes into values at the listener's index, and tv2 displays value, which is a
        // separate string.
        clickListener.values.set(clickListener.index, text);
        clickListener.holder.setText(R.id.tv2, value);
    }
}

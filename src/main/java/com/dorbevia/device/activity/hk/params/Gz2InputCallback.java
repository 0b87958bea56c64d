/*
 * Applies a confirmed value to sbGz2 and tvGz2 after clamping it to the bar's range. It stores the
 * value at index 9 of the shared list, then sets that list on the topic's area value and runs
 * checkParamsAt on it.
 */
package com.dorbevia.device.activity.hk.params;

import android.annotation.SuppressLint;

import picker.WriteInputPopup;

public class Gz2InputCallback implements WriteInputPopup.ConfirmCallback {

    public final Gz2ClickListener clickListener;

    public Gz2InputCallback(Gz2ClickListener gz2ClickListener) {
        this.clickListener = gz2ClickListener;
    }

    @SuppressLint("NewApi")
    @Override
    public void onConfirm(String content) {
        Float gz2 = Float.valueOf(content);
        // The two checks clamp the value: with a max of 100, "150" becomes 100.0. Input that does
        // not parse makes Float.valueOf throw NumberFormatException, so no view or list is
        // touched.
        if (gz2 > clickListener.activity.sbGz2.getMax()) {
            gz2 = (float) clickListener.activity.sbGz2.getMax();
        }
        if (gz2 < clickListener.activity.sbGz2.getMin()) {
            gz2 = (float) clickListener.activity.sbGz2.getMin();
        }
        clickListener.activity.tvGz2.setText(gz2 + clickListener.unit);
        clickListener.activity.sbGz2.setProgress(clickListener.activity.ceilToInt(gz2));
        // This needs a list of ten or more entries.
        clickListener.values.set(9, gz2);
        clickListener.activity.subscribeTopic.getData().getAutoParamList().get(clickListener.areaIndex).getAreaValue().get(clickListener.valueIndex).setData(clickListener.values);
        clickListener.activity.checkParamsAt(clickListener.values, clickListener.areaIndex, clickListener.valueIndex);
    }
}

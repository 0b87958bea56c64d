/*
 * Applies a confirmed value for sbGz3. It clamps the value to the bar's min and max, then updates
 * the label and progress and stores it at index 10 of the shared list. It then writes the list
 * into the topic data and rechecks it.
 */
package com.dorbevia.device.activity.hk.params;

import android.annotation.SuppressLint;

import picker.WriteInputPopup;

public class Gz3InputCallback implements WriteInputPopup.ConfirmCallback {

    public final Gz3ClickListener clickListener;

    public Gz3InputCallback(Gz3ClickListener gz3ClickListener) {
        this.clickListener = gz3ClickListener;
    }

    @SuppressLint("NewApi")
    @Override
    public void onConfirm(String content) {
        Float gz3 = Float.valueOf(content);
        // The value is clamped to the bar: if min were 0, "-5" becomes 0.0 and tvGz3 shows "0.0"
        // plus the unit. Text that is not numeric throws before any change.
        if (gz3 > clickListener.activity.sbGz3.getMax()) {
            gz3 = (float) clickListener.activity.sbGz3.getMax();
        }
        if (gz3 < clickListener.activity.sbGz3.getMin()) {
            gz3 = (float) clickListener.activity.sbGz3.getMin();
        }
        clickListener.activity.tvGz3.setText(gz3 + clickListener.unit);
        clickListener.activity.sbGz3.setProgress(clickListener.activity.ceilToInt(gz3));
        // The list needs at least eleven entries.
        clickListener.values.set(10, gz3);
        clickListener.activity.subscribeTopic.getData().getAutoParamList().get(clickListener.areaIndex).getAreaValue().get(clickListener.valueIndex).setData(clickListener.values);
        clickListener.activity.checkParamsAt(clickListener.values, clickListener.areaIndex, clickListener.valueIndex);
    }
}

/*
 * Applies a confirmed popup value. It clamps the value to sbGz1's range, shows it in tvGz1 with
 * the unit, moves the bar, and stores it at index 8 of the shared list. It then writes that list
 * into the topic data and rechecks it.
 */
package com.dorbevia.device.activity.hk.params;

import android.annotation.SuppressLint;

import picker.WriteInputPopup;

public class Gz1InputCallback implements WriteInputPopup.ConfirmCallback {

    public final Gz1ClickListener clickListener;

    public Gz1InputCallback(Gz1ClickListener gz1ClickListener) {
        this.clickListener = gz1ClickListener;
    }

    @SuppressLint("NewApi")
    @Override
    public void onConfirm(String content) {
        Float gz1 = Float.valueOf(content);
        // With a max of 100 and a min of 0, "120" is clamped to 100.0 and the label reads "100.0"
        // plus the unit. Text that is not a number makes Float.valueOf throw before anything
        // changes.
        if (gz1 > clickListener.activity.sbGz1.getMax()) {
            gz1 = (float) clickListener.activity.sbGz1.getMax();
        }
        if (gz1 < clickListener.activity.sbGz1.getMin()) {
            gz1 = (float) clickListener.activity.sbGz1.getMin();
        }
        clickListener.activity.tvGz1.setText(gz1 + clickListener.unit);
        clickListener.activity.sbGz1.setProgress(clickListener.activity.ceilToInt(gz1));
        // The list must hold at least nine entries, or set throws.
        clickListener.values.set(8, gz1);
        clickListener.activity.subscribeTopic.getData().getAutoParamList().get(clickListener.areaIndex).getAreaValue().get(clickListener.valueIndex).setData(clickListener.values);
        clickListener.activity.checkParamsAt(clickListener.values, clickListener.areaIndex, clickListener.valueIndex);
    }
}

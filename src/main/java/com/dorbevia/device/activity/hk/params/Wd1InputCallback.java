/*
 * Applies a confirmed popup value. It clamps the value to sbWd1's range, shows it in tvWd1 with
 * the unit, moves the bar, and stores it at index 0 of the shared values list. It then pushes that
 * list into the topic data and rechecks it.
 */
package com.dorbevia.device.activity.hk.params;

import android.annotation.SuppressLint;

import picker.WriteInputPopup;

public class Wd1InputCallback implements WriteInputPopup.ConfirmCallback {

    public final Wd1UnitClickListener clickListener;

    public Wd1InputCallback(Wd1UnitClickListener wd1ClickListener) {
        this.clickListener = wd1ClickListener;
    }

    @SuppressLint("NewApi")
    @Override
    public void onConfirm(String content) {
        Float wd1 = Float.valueOf(content);
        // With a min of 0 and a max of 100, "-3" is stored as 0.0. Text that does not parse throws
        // NumberFormatException before any change.
        if (wd1 > clickListener.activity.sbWd1.getMax()) {
            wd1 = (float) clickListener.activity.sbWd1.getMax();
        }
        if (wd1 < clickListener.activity.sbWd1.getMin()) {
            wd1 = (float) clickListener.activity.sbWd1.getMin();
        }
        clickListener.activity.tvWd1.setText(wd1 + clickListener.unit);
        clickListener.activity.sbWd1.setProgress(clickListener.activity.ceilToInt(wd1));
        clickListener.values.set(0, wd1);
        // Here paramIndex selects the auto-param entry and areaIndex selects the area value inside
        // it. The same pair is passed on to checkParamsAt.
        clickListener.activity.subscribeTopic.getData().getAutoParamList().get(clickListener.paramIndex).getAreaValue().get(clickListener.areaIndex).setData(clickListener.values);
        clickListener.activity.checkParamsAt(clickListener.values, clickListener.paramIndex, clickListener.areaIndex);
    }
}

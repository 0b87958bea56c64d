/*
 * Applies a confirmed value for sbSd1. It clamps the value to the bar's range, then updates tvSd1
 * and the progress. It stores the value at index 4 of the shared list, writes the list into the
 * topic data, and rechecks it.
 */
package com.dorbevia.device.activity.hk.params;

import android.annotation.SuppressLint;

import picker.WriteInputPopup;

public class Sd1InputCallback implements WriteInputPopup.ConfirmCallback {

    public final Sd1ClickListener clickListener;

    public Sd1InputCallback(Sd1ClickListener sd1ClickListener) {
        this.clickListener = sd1ClickListener;
    }

    @SuppressLint("NewApi")
    @Override
    public void onConfirm(String content) {
        Float sd1 = Float.valueOf(content);
        // With a min of 0 and a max of 100, "101" is stored as 100.0 and "-1" as 0.0. Text that
        // does not parse throws before any view changes.
        if (sd1 > clickListener.activity.sbSd1.getMax()) {
            sd1 = (float) clickListener.activity.sbSd1.getMax();
        }
        if (sd1 < clickListener.activity.sbSd1.getMin()) {
            sd1 = (float) clickListener.activity.sbSd1.getMin();
        }
        clickListener.activity.tvSd1.setText(sd1 + clickListener.unit);
        clickListener.activity.sbSd1.setProgress(clickListener.activity.ceilToInt(sd1));
        // Index 4 requires a list of at least five entries.
        clickListener.values.set(4, sd1);
        clickListener.activity.subscribeTopic.getData().getAutoParamList().get(clickListener.areaIndex).getAreaValue().get(clickListener.valueIndex).setData(clickListener.values);
        clickListener.activity.checkParamsAt(clickListener.values, clickListener.areaIndex, clickListener.valueIndex);
    }
}

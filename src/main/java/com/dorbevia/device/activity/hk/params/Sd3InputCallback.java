/*
 * Applies a confirmed value for sbSd3. It clamps the value to the bar's range, then updates tvSd3
 * and the progress. It stores the value at index 6 of the shared list, then pushes the list into
 * the topic data and rechecks it.
 */
package com.dorbevia.device.activity.hk.params;

import android.annotation.SuppressLint;

import picker.WriteInputPopup;

public class Sd3InputCallback implements WriteInputPopup.ConfirmCallback {

    public final Sd3ClickListener clickListener;

    public Sd3InputCallback(Sd3ClickListener sd3ClickListener) {
        this.clickListener = sd3ClickListener;
    }

    @SuppressLint("NewApi")
    @Override
    public void onConfirm(String content) {
        Float sd3 = Float.valueOf(content);
        // If the bar's min were 10, "5" would be stored and shown as 10.0. Unparseable text throws
        // before anything changes.
        if (sd3 > clickListener.activity.sbSd3.getMax()) {
            sd3 = (float) clickListener.activity.sbSd3.getMax();
        }
        if (sd3 < clickListener.activity.sbSd3.getMin()) {
            sd3 = (float) clickListener.activity.sbSd3.getMin();
        }
        clickListener.activity.tvSd3.setText(sd3 + clickListener.unit);
        clickListener.activity.sbSd3.setProgress(clickListener.activity.ceilToInt(sd3));
        // Index 6 requires at least seven entries.
        clickListener.values.set(6, sd3);
        clickListener.activity.subscribeTopic.getData().getAutoParamList().get(clickListener.areaIndex).getAreaValue().get(clickListener.valueIndex).setData(clickListener.values);
        clickListener.activity.checkParamsAt(clickListener.values, clickListener.areaIndex, clickListener.valueIndex);
    }
}

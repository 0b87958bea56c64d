/*
 * Applies a confirmed value for sbSd2. It clamps the value to the bar's min and max, then shows it
 * and sets the progress. It stores the value at index 5 of the shared list, sets that list on the
 * topic's area value, and rechecks it.
 */
package com.dorbevia.device.activity.hk.params;

import android.annotation.SuppressLint;

import picker.WriteInputPopup;

public class Sd2InputCallback implements WriteInputPopup.ConfirmCallback {

    public final Sd2ClickListener clickListener;

    public Sd2InputCallback(Sd2ClickListener sd2ClickListener) {
        this.clickListener = sd2ClickListener;
    }

    @SuppressLint("NewApi")
    @Override
    public void onConfirm(String content) {
        Float sd2 = Float.valueOf(content);
        // The clamp keeps the stored value inside the bar's range: with a max of 100, "120"
        // becomes 100.0. Non-numeric input makes Float.valueOf throw NumberFormatException.
        if (sd2 > clickListener.activity.sbSd2.getMax()) {
            sd2 = (float) clickListener.activity.sbSd2.getMax();
        }
        if (sd2 < clickListener.activity.sbSd2.getMin()) {
            sd2 = (float) clickListener.activity.sbSd2.getMin();
        }
        clickListener.activity.tvSd2.setText(sd2 + clickListener.unit);
        clickListener.activity.sbSd2.setProgress(clickListener.activity.ceilToInt(sd2));
        // The list needs six or more entries.
        clickListener.values.set(5, sd2);
        clickListener.activity.subscribeTopic.getData().getAutoParamList().get(clickListener.areaIndex).getAreaValue().get(clickListener.valueIndex).setData(clickListener.values);
        clickListener.activity.checkParamsAt(clickListener.values, clickListener.areaIndex, clickListener.valueIndex);
    }
}

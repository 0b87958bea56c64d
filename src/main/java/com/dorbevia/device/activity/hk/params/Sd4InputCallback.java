/*
 * Applies a confirmed value for sbSd4. It clamps the value to the bar's min and max, then shows it
 * and moves the bar. It stores the value at index 7 of the shared list, sets the list on the
 * topic's area value, and calls checkParamsAt.
 */
package com.dorbevia.device.activity.hk.params;

import android.annotation.SuppressLint;

import picker.WriteInputPopup;

public class Sd4InputCallback implements WriteInputPopup.ConfirmCallback {

    public final Sd4ClickListener clickListener;

    public Sd4InputCallback(Sd4ClickListener sd4ClickListener) {
        this.clickListener = sd4ClickListener;
    }

    @SuppressLint("NewApi")
    @Override
    public void onConfirm(String content) {
        Float sd4 = Float.valueOf(content);
        // With a max of 100, "300" becomes 100.0 and the label reads "100.0" plus the unit. Text
        // that is not a number makes Float.valueOf throw NumberFormatException.
        if (sd4 > clickListener.activity.sbSd4.getMax()) {
            sd4 = (float) clickListener.activity.sbSd4.getMax();
        }
        if (sd4 < clickListener.activity.sbSd4.getMin()) {
            sd4 = (float) clickListener.activity.sbSd4.getMin();
        }
        clickListener.activity.tvSd4.setText(sd4 + clickListener.unit);
        clickListener.activity.sbSd4.setProgress(clickListener.activity.ceilToInt(sd4));
        // The list must hold at least eight entries.
        clickListener.values.set(7, sd4);
        clickListener.activity.subscribeTopic.getData().getAutoParamList().get(clickListener.areaIndex).getAreaValue().get(clickListener.valueIndex).setData(clickListener.values);
        clickListener.activity.checkParamsAt(clickListener.values, clickListener.areaIndex, clickListener.valueIndex);
    }
}

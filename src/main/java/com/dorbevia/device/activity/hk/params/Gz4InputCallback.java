/*
 * Applies a confirmed value for sbGz4. It clamps the value to the bar's range, then shows it and
 * moves the bar. It stores the value at index 11 of the shared list, passes the list to the
 * topic's area value, and calls checkParamsAt.
 */
package com.dorbevia.device.activity.hk.params;

import android.annotation.SuppressLint;

import picker.WriteInputPopup;

public class Gz4InputCallback implements WriteInputPopup.ConfirmCallback {

    public final Gz4ClickListener clickListener;

    public Gz4InputCallback(Gz4ClickListener gz4ClickListener) {
        this.clickListener = gz4ClickListener;
    }

    @SuppressLint("NewApi")
    @Override
    public void onConfirm(String content) {
        Float gz4 = Float.valueOf(content);
        // The clamp means out-of-range text never reaches the list. With a max of 100, "250" is
        // stored as 100.0. Non-numeric text makes Float.valueOf throw NumberFormatException.
        if (gz4 > clickListener.activity.sbGz4.getMax()) {
            gz4 = (float) clickListener.activity.sbGz4.getMax();
        }
        if (gz4 < clickListener.activity.sbGz4.getMin()) {
            gz4 = (float) clickListener.activity.sbGz4.getMin();
        }
        clickListener.activity.tvGz4.setText(gz4 + clickListener.unit);
        clickListener.activity.sbGz4.setProgress(clickListener.activity.ceilToInt(gz4));
        // The list must have twelve or more entries for index 11.
        clickListener.values.set(11, gz4);
        clickListener.activity.subscribeTopic.getData().getAutoParamList().get(clickListener.areaIndex).getAreaValue().get(clickListener.valueIndex).setData(clickListener.values);
        clickListener.activity.checkParamsAt(clickListener.values, clickListener.areaIndex, clickListener.valueIndex);
    }
}

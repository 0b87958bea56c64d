/*
 * Applies a confirmed value to the second Wd row. It clamps the value to the seek bar range and
 * updates the label and the bar. It then stores the value in slot 1 of the shared list and writes
 * that list into the subscribed parameter data before rechecking it.
 */
package com.dorbevia.device.activity.hk.params;

import android.annotation.SuppressLint;

import picker.WriteInputPopup;

public class Wd2ValueCallback implements WriteInputPopup.ConfirmCallback
{
    public final Wd2UnitClickListener listener;
    public Wd2ValueCallback(Wd2UnitClickListener listener)
    {
        this.listener=listener;
    }

    @SuppressLint("NewApi")
    @Override
    public void onConfirm(String inputValue)
    {
        // inputValue must parse as a float, or Float.valueOf throws NumberFormatException. With a
        // bar range of 0 to 50, "60" becomes 50.0 and "-3" becomes 0.0.
        Float vf = Float.valueOf(inputValue);
        if(vf>listener.activity.sbWd2.getMax())  vf=(float)listener.activity.sbWd2.getMax();
        if(vf<listener.activity.sbWd2.getMin())  vf=(float)listener.activity.sbWd2.getMin();

        listener.activity.tvWd2.setText(vf+listener.unit);
        listener.activity.sbWd2.setProgress(listener.activity.ceilToInt(vf));
        // Set before setData and checkParamsAt so both see the new value; the list needs at least
        // two elements.
        listener.values.set(1,vf);


        listener.activity.subscribeTopic.getData().getAutoParamList().get(listener.paramIndex).getAreaValue().get(listener.areaIndex).setData(listener.values);
        listener.activity.checkParamsAt(listener.values,listener.paramIndex,listener.areaIndex);
    }
}

/*
 * Commits a confirmed value to the fourth Wd row. It clamps the value to the range of sbWd4,
 * refreshes the label and the bar, places the value in slot 3 of the list, and stores and checks
 * the list for the chosen parameter and area.
 */
package com.dorbevia.device.activity.hk.params;

import android.annotation.SuppressLint;

import picker.WriteInputPopup;

public class Wd4ValueCallback implements WriteInputPopup.ConfirmCallback
{
    public final Wd4UnitClickListener listener;
    public Wd4ValueCallback(Wd4UnitClickListener listener)
    {
        this.listener=listener;
    }

    /**
     * The annotation silences the lint API-level warning raised by SeekBar.getMin.
     */
    @SuppressLint("NewApi")
    @Override
    public void onConfirm(String inputValue)
    {
        // Only numeric text parses. Against a bar range of 0 to 40, "45" is clamped to 40.0 and
        // then shown as "40.0" with the unit.
        Float vf = Float.valueOf(inputValue);
        if(vf>listener.activity.sbWd4.getMax())  vf=(float)listener.activity.sbWd4.getMax();
        if(vf<listener.activity.sbWd4.getMin())  vf=(float)listener.activity.sbWd4.getMin();

        listener.activity.tvWd4.setText(vf+listener.unit);
        listener.activity.sbWd4.setProgress(listener.activity.ceilToInt(vf));
        // Slot 3 needs a four-element list. It is updated first, so setData and checkParamsAt both
        // work with the new value.
        listener.values.set(3,vf);
        listener.activity.subscribeTopic.getData().getAutoParamList().get(listener.paramIndex).getAreaValue().get(listener.areaIndex).setData(listener.values);

        listener.activity.checkParamsAt(listener.values,listener.paramIndex,listener.areaIndex);
    }
}

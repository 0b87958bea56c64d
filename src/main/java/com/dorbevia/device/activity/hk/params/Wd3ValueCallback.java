/*
 * Writes a confirmed value into the third Wd row. The value is clamped to the range of sbWd3,
 * shown in the label and on the bar, and stored in slot 2 of the list. The list is then copied
 * into the area entry selected by the indices and rechecked.
 */
package com.dorbevia.device.activity.hk.params;

import android.annotation.SuppressLint;

import picker.WriteInputPopup;

public class Wd3ValueCallback implements WriteInputPopup.ConfirmCallback
{
    public final Wd3UnitClickListener listener;
    public Wd3ValueCallback(Wd3UnitClickListener listener)
    {
        this.listener=listener;
    }

    @SuppressLint("NewApi")
    @Override
    public void onConfirm(String inputValue)
    {
        // A non-numeric inputValue makes Float.valueOf throw. In range, 12 stays 12.0, while
        // values beyond max or min are pulled onto that bound.
        Float vf = Float.valueOf(inputValue);
        if(vf>listener.activity.sbWd3.getMax())  vf=(float)listener.activity.sbWd3.getMax();
        if(vf<listener.activity.sbWd3.getMin())  vf=(float)listener.activity.sbWd3.getMin();

        listener.activity.tvWd3.setText(vf+listener.unit);
        listener.activity.sbWd3.setProgress(listener.activity.ceilToInt(vf));
        // Slot 2 requires a list of at least three elements, and it is written before the list is
        // stored and checked.
        listener.values.set(2,vf);
        listener.activity.subscribeTopic.getData().getAutoParamList().get(listener.paramIndex).getAreaValue().get(listener.areaIndex).setData(listener.values);
        listener.activity.checkParamsAt(listener.values,listener.paramIndex,listener.areaIndex);
    }
}

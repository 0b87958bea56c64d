/*
 * Handles a click on the fourth Wd row by opening an input popup prefilled from tvWd4. The
 * confirmed text goes to a Wd4ValueCallback that holds this listener.
 */
package com.dorbevia.device.activity.hk.params;

import android.view.View;

import java.util.List;

import picker.WriteInputPopup;

public class Wd4UnitClickListener implements View.OnClickListener
{

    public final ThresholdSetActivity activity;
    public final String unit;
    public final List values;
    public final int paramIndex;
    public final int areaIndex;

    public Wd4UnitClickListener(ThresholdSetActivity activity, String unit, List values,int paramIndex,int areaIndex)
    {
        this.activity=activity;
        this.unit=unit;
        this.values=values;
        this.paramIndex=paramIndex;
        this.areaIndex=areaIndex;
    }
    @Override
    public void onClick(View v)
    {
        // The trimmed label with the unit removed becomes the starting text, e.g. "7.0" plus the
        // unit prefills "7.0".
        WriteInputPopup.create(activity,"单位:"+unit)
                .setCallback(new Wd4ValueCallback(this))
                .showAt(activity.multiStateView,activity.tvWd4.getText().toString().trim().replace(unit,""));
    }
}

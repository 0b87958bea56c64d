/*
 * Handles a click on the second Wd row by opening an input popup prefilled from tvWd2. On confirm,
 * Wd2ValueCallback reads this listener's activity, unit, list and indices.
 */
package com.dorbevia.device.activity.hk.params;

import android.view.View;

import java.util.List;

import picker.WriteInputPopup;

public class Wd2UnitClickListener implements View.OnClickListener
{

    public final ThresholdSetActivity activity;
    public final String unit;
    public final List values;
    public final int paramIndex;
    public final int areaIndex;

    public Wd2UnitClickListener(ThresholdSetActivity activity, String unit, List values,int paramIndex,int areaIndex)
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
        // Removing the unit leaves only the number: "18.5" plus the unit prefills "18.5". The
        // popup is anchored at multiStateView.
        WriteInputPopup.create(activity,"单位:"+unit)
                .setCallback(new Wd2ValueCallback(this))
                .showAt(activity.multiStateView,activity.tvWd2.getText().toString().trim().replace(unit,""));
    }
}

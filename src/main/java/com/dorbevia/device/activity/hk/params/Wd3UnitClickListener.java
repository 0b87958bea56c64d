/*
 * Handles a click on the third Wd row by opening an input popup prefilled from tvWd3.
 * Wd3ValueCallback is handed this listener so it can reach the row, the shared list and the
 * indices.
 */
package com.dorbevia.device.activity.hk.params;

import android.view.View;

import java.util.List;

import picker.WriteInputPopup;

public class Wd3UnitClickListener implements View.OnClickListener
{

    public final ThresholdSetActivity activity;
    public final String unit;
    public final List values;
    public final int paramIndex;
    public final int areaIndex;

    public Wd3UnitClickListener(ThresholdSetActivity activity, String unit, List values,int paramIndex,int areaIndex)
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
        // The unit text is removed from the label, so only the number is offered for editing. The
        // popup is anchored at multiStateView.
        WriteInputPopup.create(activity,"单位:"+unit)
                .setCallback(new Wd3ValueCallback(this))
                .showAt(activity.multiStateView,activity.tvWd3.getText().toString().trim().replace(unit,""));
    }
}

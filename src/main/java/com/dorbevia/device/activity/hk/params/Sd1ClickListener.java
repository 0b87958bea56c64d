/*
 * Opens a numeric input popup pre-filled with tvSd1's number, with its unit stripped. The entry is
 * applied by an Sd1InputCallback that reads this listener's fields.
 */
package com.dorbevia.device.activity.hk.params;

import android.view.View;

import java.util.List;

import picker.WriteInputPopup;

public class Sd1ClickListener implements View.OnClickListener {

    public final String unit;
    public final int areaIndex;
    public final int valueIndex;
    /**
     * This list is shared with the callback, which replaces its index 4 entry.
     */
    public final List values;
    public final ThresholdSetActivity activity;

    public Sd1ClickListener(ThresholdSetActivity activity, String unit, List values, int areaIndex, int valueIndex) {
        this.activity = activity;
        this.unit = unit;
        this.values = values;
        this.areaIndex = areaIndex;
        this.valueIndex = valueIndex;
    }

    @Override
    public void onClick(View v) {
        String title = "单位:" + unit;

        // For example, "55.0%" with unit "%" pre-fills as "55.0". The popup is anchored on the
        // activity's multiStateView.
        WriteInputPopup.create(activity, title).setCallback(new Sd1InputCallback(this)).showAt(activity.multiStateView, activity.tvSd1.getText().toString().trim().replace(unit, ""));
    }
}

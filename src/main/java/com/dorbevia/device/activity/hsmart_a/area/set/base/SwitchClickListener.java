/*
 * Opens a yes/no picker for a pageType 8 stage's enable flag, preselected at its current value;
 * timeValues is that stage's TIME list inside param8, and SwitchPickerCallback writes the choice
 * back into it.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;

import java.util.Arrays;
import java.util.List;

import picker.ChoicePickerPopup;

public class SwitchClickListener implements View.OnClickListener {
    public final A_BaseParamSetActivity activity;
    public final List timeValues;
    public final ViewHolder holder;

    public SwitchClickListener(A_BaseParamSetActivity activity, List timeValues, ViewHolder holder) {
        this.activity = activity;
        this.timeValues = timeValues;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Elements of the raw List are cast to String, so index 0 must be a numeric string.
        int currentValue = Integer.parseInt((String) timeValues.get(0));
        ChoicePickerPopup.create(
                activity, Arrays.asList(A_BaseParamSetActivity.getYesNoOptions(activity))
        ).setOnSelectListener(new SwitchPickerCallback(this)).showSelected(currentValue);
    }
}

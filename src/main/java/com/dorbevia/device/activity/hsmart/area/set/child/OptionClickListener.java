/*
 * Opens a yes/no picker for a pump row of HHFDvReportActivity, preselecting from the row's column
 * 4, and hands the choice to an OptionPickListener that reaches this listener's row, holder and
 * activity through its public fields.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;

import java.util.Arrays;
import java.util.List;

import picker.ChoicePickerPopup;

public class OptionClickListener implements View.OnClickListener {
    public final List row;
    public final ViewHolder holder;
    public final HHFDvReportActivity activity;

    public OptionClickListener(HHFDvReportActivity activity, List row, ViewHolder holder) {
        this.activity = activity;
        this.row = row;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Any value other than "0" preselects index 1 ("yes"), matching how bindSbRow shows the
        // row.
        int selectedIndex = 0;
        if (!row.get(4).equals("0")) {
            selectedIndex = 1;
        }
        ChoicePickerPopup.create(activity, Arrays.asList(HHFDvReportActivity.getYesNoLabels(activity)))
                .setOnSelectListener(new OptionPickListener(this))
                .showSelected(selectedIndex);
    }
}

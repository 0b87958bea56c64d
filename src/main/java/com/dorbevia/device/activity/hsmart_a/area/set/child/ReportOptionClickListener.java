/*
 * Handles a tap on the editable pump report row by opening a two-choice picker, preset to the
 * row's current yes/no state. The picked index goes to ReportOptionSelectListener, which reads
 * this listener's fields.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;

import java.util.Arrays;
import java.util.List;

import picker.ChoicePickerPopup;

/**
 * 报告选项点击监听器
 */
public class ReportOptionClickListener implements View.OnClickListener {

    public final A_HHFDvReportActivity activity;
    public final List childPump;
    public final ViewHolder holder;

    public ReportOptionClickListener(A_HHFDvReportActivity activity, List childPump, ViewHolder holder) {
        this.activity = activity;
        this.childPump = childPump;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Any field-4 value other than "0" preselects index 1 (是); "0" preselects index 0 (否).
        int property = !childPump.get(4).equals("0") ? 1 : 0;
        ChoicePickerPopup.create(activity, Arrays.asList(A_HHFDvReportActivity.getYesNoOptions(activity)))
                .setOnSelectListener(new ReportOptionSelectListener(this))
                .showSelected(property);
    }
}

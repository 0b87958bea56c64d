/*
 * Writes a picker choice back to the pump row. It shows the chosen label in tv2 and stores the
 * index as the string "0" or "1" in field 4 of the row's list.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

/**
 * 报告选项选择监听器
 */
public class ReportOptionSelectListener implements ChoicePickerPopup.OnChoiceSelectListener {

    public final ReportOptionClickListener clickListener;

    public ReportOptionSelectListener(ReportOptionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int index) {
        clickListener.holder.setText(R.id.tv2, A_HHFDvReportActivity.getYesNoOptions(clickListener.activity)[index]);
        clickListener.childPump.set(4, "" + index);
    }
}

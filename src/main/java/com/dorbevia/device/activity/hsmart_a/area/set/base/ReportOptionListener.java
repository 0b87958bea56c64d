/*
 * Applies a choice from the report picker. The row's tv2 shows the chosen label, and RS becomes
 * true only for choice 0, the reverse of the mapping used to preselect.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class ReportOptionListener implements ChoicePickerPopup.OnChoiceSelectListener {
    public final ReportClickListener clickListener;
    public ReportOptionListener(ReportClickListener clickListener) {this.clickListener = clickListener;}
    @Override
    public void onSelect(int choice) {
        clickListener.holder.setText(R.id.tv2, clickListener.activity.trueOrFalse[choice]);
        boolean rs = choice == 0;
        clickListener.bean.setRS(rs);
    }
}

/*
 * Writes a picker choice back to one ParamId6 report row: the tv2 label follows the choice, and
 * the bean's RS flag is set from it.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class A_BaseDvReportActivity$ParamId6ReportToggleListener$ParamId6ReportItemSelectListener implements ChoicePickerPopup.OnChoiceSelectListener {

    public final A_BaseDvReportActivity$ParamId6ReportToggleListener toggleListener;

    public A_BaseDvReportActivity$ParamId6ReportToggleListener$ParamId6ReportItemSelectListener(A_BaseDvReportActivity$ParamId6ReportToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void onSelect(int position) {
        // position is an index into activity.trueOrFalse and must be within it; only position 0
        // makes RS true, so position 1 makes it false.
        toggleListener.holder.setText(R.id.tv2, toggleListener.activity.trueOrFalse[position]);
        boolean isRS = position == 0;
        toggleListener.bean.setRS(isRS);
    }

}

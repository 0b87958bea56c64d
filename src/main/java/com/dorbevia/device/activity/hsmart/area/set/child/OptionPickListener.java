/*
 * Applies a yes/no picker choice: shows the label at that index in the row's tv2 and stores the
 * index as text in column 4, so choosing 1 stores "1".
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class OptionPickListener implements ChoicePickerPopup.OnChoiceSelectListener {
    private final OptionClickListener owner;

    public OptionPickListener(OptionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int index) {
        owner.holder.setText(R.id.tv2, HHFDvReportActivity.getYesNoLabels(owner.activity)[index]);
        owner.row.set(4, "" + index);
    }
}

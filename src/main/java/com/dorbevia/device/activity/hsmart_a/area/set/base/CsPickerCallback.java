/*
 * Applies a mode choice to CS: the index is stored as a decimal string and parsed back to pick the
 * label, so tv3 always shows the stored value; for example index 2 stores "2" and shows
 * modeOptions[2].
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class CsPickerCallback implements ChoicePickerPopup.OnChoiceSelectListener {
    public final CsClickListener clickListener;

    public CsPickerCallback(CsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int index) {
        this.clickListener.bean.setCS("" + index);
        this.clickListener.holder.setText(R.id.tv3, A_BaseParamSetActivity.getModeOptions(this.clickListener.activity)[Integer.parseInt(this.clickListener.bean.getCS())]);
    }
}

/*
 * Applies a mode choice to HS: the index is stored as a decimal string and parsed back to pick the
 * label, so tv3 always shows the stored value; for example index 1 stores "1" and shows
 * modeOptions[1].
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class HsPickerCallback implements ChoicePickerPopup.OnChoiceSelectListener {
    public final HsClickListener clickListener;

    public HsPickerCallback(HsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int index) {
        this.clickListener.bean.setHS("" + index);
        this.clickListener.holder.setText(R.id.tv3, A_BaseParamSetActivity.getModeOptions(this.clickListener.activity)[Integer.parseInt(this.clickListener.bean.getHS())]);
    }
}

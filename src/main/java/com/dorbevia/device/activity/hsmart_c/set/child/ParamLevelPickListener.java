/*
 * Applies a picked level; picking the unchanged level does nothing. Otherwise PARAM[0] becomes the
 * position as text, the row is relabeled, and the whole list rebinds so higher-level rows show or
 * hide.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

class ParamLevelPickListener implements ChoicePickerPopup.OnChoiceSelectListener {
    private final ParamLevelClickListener clickListener;

    public ParamLevelPickListener(ParamLevelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int position) {
        if (clickListener.level == position) return;

        clickListener.params.set(0, "" + position);
        clickListener.holder.setText(R.id.tv2, position + "级");
        clickListener.activity.paramAdapter.notifyDataSetChanged();
    }
}

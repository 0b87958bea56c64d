/*
 * Applies the yes/no picker's choice to a pageType 1 TIME entry: it updates the row text, stores
 * the new EN flag and redraws the time list.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

class YesNoChoiceListener implements ChoicePickerPopup.OnChoiceSelectListener {
    private final YesNoClickListener clickListener;

    public YesNoChoiceListener(YesNoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int index) {
        boolean enabled;
        // Index 0 is yes, matching the order of yesNoOptions.
        if (index == 0) {
            enabled = true;
            clickListener.holder.setText(R.id.tv3, clickListener.activity.getString(R.string.yes));
        } else {
            enabled = false;
            clickListener.holder.setText(R.id.tv3, clickListener.activity.getString(R.string.no));
        }
        clickListener.bean.setEN(enabled);
        // The whole list is refreshed so rows 1 and 2 appear or disappear to match the new EN
        // value.
        clickListener.activity.timeAdapter.notifyDataSetChanged();
    }

}

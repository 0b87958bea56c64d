/*
 * Applies a sensor choice from the popup opened by Id10SnPickerListener to the pageType 10 device
 * bean and its row.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class Id10SnPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {
    public final Id10SnPickerListener listener;

    public Id10SnPickCallback(Id10SnPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelect(int index) {
        // index is a position in the activity's adList, so the same entry is both shown and stored
        // as the SN.
        this.listener.holder.setText(R.id.tv2, this.listener.activity.adList.get(index));
        this.listener.bean.setSN(this.listener.activity.adList.get(index));
    }
}

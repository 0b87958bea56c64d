/*
 * Applies a direction choice: shows the matching directionLabels entry in the row and stores the
 * chosen index as a string in DIR, so picking 5 stores "5".
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class DirectionPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    private final DirectionPickListener listener;

    public DirectionPickCallback(DirectionPickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelect(int position) {
        listener.holder.setText(R.id.tv2, listener.activity.directionLabels[position]);
        listener.dev.setDIR("" + position);
    }
}

/*
 * Handles the confirm from the row-1 °C popup: the value argument is shown in the row's tv2 view,
 * while the text argument is stored in the row list at the listener's position.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import com.dorbevia.device.R;

import picker.InputPopup;

public class TempItem1ResultCallback implements InputPopup.InputConfirmListener {

    public final TempItem1ClickListener listener;

    public TempItem1ResultCallback(TempItem1ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm(String text, String value) {
        listener.holder.setText(R.id.tv2, value);
        listener.values.set(listener.position, text);
    }
}

/*
 * Handles the confirm from the row-2 klux popup: the value argument is shown in the row's tv2
 * view, while the text argument is stored in the row list at the listener's position.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import com.dorbevia.device.R;

import picker.InputPopup;

public class LuxItem2ResultCallback implements InputPopup.InputConfirmListener {

    public final LuxItem2ClickListener listener;

    public LuxItem2ResultCallback(LuxItem2ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm(String text, String value) {
        listener.holder.setText(R.id.tv2, value);
        listener.values.set(listener.position, text);
    }
}

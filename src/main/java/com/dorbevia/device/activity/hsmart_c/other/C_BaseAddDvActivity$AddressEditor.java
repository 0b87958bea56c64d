/*
 * Lets the user edit a sensor's address, held in rowValues slot 3, through a numeric popup limited
 * to 1..255. A confirmed value is stored only when no existing sensor with the same type code
 * (rowValues slot 0) already uses that address. Otherwise a toast is shown and the old value
 * stays.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevia.device.R;

import picker.InputPopup;

class AddressEditor implements View.OnClickListener {

    private final C_BaseAddDvActivity host;
    private final TextView view;
    private final LinearLayout layout;

    public AddressEditor(C_BaseAddDvActivity host, TextView tv2, LinearLayout layout) {
        this.host = host;
        this.view = tv2;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // The popup opens prefilled with the current address.
        InputPopup.create(host, host.getString(R.string.dz1255), "").setRange(1, 255).setNumberKind(InputPopup.NumberKind.INT).setConfirmListener(new AddressEditorCallback()).show(layout, host.rowValues.get(3));
    }

    class AddressEditorCallback implements InputPopup.InputConfirmListener {

        @Override
        public void onConfirm(String text, String inputTitle) {
            if (host.isSensorPositionFree(text, host.rowValues.get(0))) {
                host.rowValues.set(3, text);
                view.setText(host.rowValues.get(3));
            } else {
                host.showToast(host.getString(R.string.dzbnct));
            }
        }
    }
}

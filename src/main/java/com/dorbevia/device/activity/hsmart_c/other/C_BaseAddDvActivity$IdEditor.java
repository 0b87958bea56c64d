/*
 * Lets the user type a new sensor name into rowValues slot 1. The name is accepted only when it is
 * not among usedChannelIds; a clash shows a toast and keeps the old value.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevia.device.R;

import picker.NumberInputPopup;

class IdEditor implements View.OnClickListener {

    private final TextView view;
    private final C_BaseAddDvActivity host;
    private final LinearLayout layout;

    public IdEditor(C_BaseAddDvActivity host, TextView tv2, LinearLayout layout) {
        this.host = host;
        this.view = tv2;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        NumberInputPopup.create(host, host.getString(R.string.sbmc)).setOnConfirmListener(new IdEditorCallback()).show(layout, host.rowValues.get(1));
    }

    class IdEditorCallback implements NumberInputPopup.OnConfirmListener {

        @Override
        public void onConfirm(String text) {
            // Confirming the unchanged value returns early, so a current name that is in the list
            // is not rejected as a duplicate of itself.
            if (text.equals(host.rowValues.get(1))) {
                return;
            }
            if (host.isIdUnused(text)) {
                host.rowValues.set(1, text);
                view.setText(host.rowValues.get(1));
            } else {
                host.showToast(host.getString(R.string.mcbncf));
            }
        }
    }
}

/*
 * Lets the user edit a controlled device's name, held in rowValues slot 2. The confirmed text is
 * stored as given, because uniqueness is tested only when the whole entry is confirmed, through
 * isChannelAvailable.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevia.device.R;

import picker.NumberInputPopup;

class NameEditor implements View.OnClickListener {

    private final TextView view;
    private final C_BaseAddDvActivity host;
    private final LinearLayout layout;

    public NameEditor(C_BaseAddDvActivity host, TextView tv2, LinearLayout layout) {
        this.host = host;
        this.view = tv2;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The editor does not open when the host has no free point, since saveDevice would refuse
        // the entry anyway.
        if (host.freePoints.size() < 1) {
            host.showToast(host.getString(R.string.dwbz));
            return;
        }
        NumberInputPopup.create(host, host.getString(R.string.sbmc)).setOnConfirmListener(new NameEditorCallback()).show(layout, host.rowValues.get(2));
    }


    class NameEditorCallback implements NumberInputPopup.OnConfirmListener {

        @Override
        public void onConfirm(String text) {
            host.rowValues.set(2, text);
            view.setText(host.rowValues.get(2));
        }
    }
}

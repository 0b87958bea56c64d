/*
 * Lets the user pick a sensor name from usedChannelIds, which holds the column-2 values of the
 * existing channel rows, and writes the choice into rowValues slot 1. The host attaches this
 * picker instead of IdEditor only for type code "1028".
 */
package com.dorbevia.device.activity.hsmart_c.other;

import android.view.View;
import android.widget.TextView;

import picker.ChoicePickerPopup;

class ChannelPicker implements View.OnClickListener {

    private final TextView view;
    private final C_BaseAddDvActivity host;

    public ChannelPicker(C_BaseAddDvActivity host, TextView tv2) {
        this.host = host;
        this.view = tv2;
    }

    @Override
    public void onClick(View v) {
        // Opens with the current slot 1 value preselected.
        ChoicePickerPopup.create(host, host.usedChannelIds).setOnSelectListener(new ChannelSelected()).showSelected(host.usedChannelIds.indexOf(host.rowValues.get(1)));
    }

    class ChannelSelected implements ChoicePickerPopup.OnChoiceSelectListener {


        @Override
        public void onSelect(int index) {
            host.rowValues.set(1, host.usedChannelIds.get(index));
            view.setText(host.rowValues.get(1));
        }
    }
}

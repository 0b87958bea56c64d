/*
 * Lets the user choose the sensor type from the host's brandNames. The matching entry of the
 * parallel brandCodes array is stored in rowValues slot 0.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import picker.ChoicePickerPopup;

class BrandPicker implements View.OnClickListener {

    private final TextView view;
    private final C_BaseAddDvActivity host;

    public BrandPicker(C_BaseAddDvActivity host, TextView tv2) {
        this.host = host;
        this.view = tv2;
    }

    @Override
    public void onClick(View v) {
        // The preselected entry is found by turning the stored code back into its label and
        // looking that label up in brandNames.
        ChoicePickerPopup.create(host, Arrays.asList(host.brandNames)).setOnSelectListener(new BrandSelected()).showSelected(Arrays.asList(host.brandNames).indexOf(host.codeToLabel(Integer.parseInt(host.rowValues.get(0)))));
    }

    class BrandSelected implements ChoicePickerPopup.OnChoiceSelectListener {


        @Override
        public void onSelect(int index) {
            host.rowValues.set(0, host.brandCodes[index]);
            view.setText(host.brandNames[index]);
            // Slot 1 is reset to the chosen label followed by the current address, for example the
            // label followed by "1".
            host.rowValues.set(1, host.brandNames[index] + host.rowValues.get(3));
            host.adapter.notifyDataSetChanged();
        }
    }
}

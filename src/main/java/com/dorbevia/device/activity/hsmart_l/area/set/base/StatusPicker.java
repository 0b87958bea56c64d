/*
 * Opens a choice list of closedAutoNames for the out-of-segment state in the typeCode 0,1,9,11
 * editor. StatusPickCallback writes the result into orderParams.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import picker.ChoicePickerPopup;

public class StatusPicker implements View.OnClickListener {

    public final L_ControlAllActivity activity;
    public final TextView textView;

    public StatusPicker(L_ControlAllActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;

    }

    @Override
    public void onClick(View v) {
        // The current state is read from the last element of orderParams and passed to
        // showSelected, so "0" opens with the first name selected.
        List<String> stateOrder = activity.orderParams;
        String stateVal = stateOrder.get(stateOrder.size() - 1);
        int idx = Integer.parseInt(stateVal);
        ChoicePickerPopup.create(activity, Arrays.asList(activity.closedAutoNames))
                .setOnSelectListener(new StatusPickCallback(this))
                .showSelected(idx);
    }
}

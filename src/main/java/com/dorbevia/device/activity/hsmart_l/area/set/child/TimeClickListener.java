/*
 * Opens a picker over timeNames for one adjustment row, preselecting the entry whose text equals
 * the label; indexOf gives -1 when none does. TimeChoiceCallback stores the pick in the label and
 * in slot 5.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import picker.ChoicePickerPopup;

class TimeClickListener implements View.OnClickListener {
    final List values;
    final L_WDHSetActivity activity;
    final TextView label;
    TimeClickListener(L_WDHSetActivity activity, TextView label, List values) {
        this.activity = activity;
        this.label = label;
        this.values = values;
    }

    @Override
    public void onClick(View view) {
        ChoicePickerPopup.create(activity, Arrays.asList(activity.timeNames)).setOnSelectListener(new TimeChoiceCallback(this)).showSelected(Arrays.asList(activity.timeNames).indexOf(label.getText().toString()));
    }
}

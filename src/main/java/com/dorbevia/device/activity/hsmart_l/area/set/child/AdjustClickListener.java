/*
 * Opens a picker over the activity's adjustNames for one adjustment row and preselects the entry
 * whose text matches the label. AdjustChoiceCallback then writes the pick into the label and into
 * slot 3 of that row's values.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import picker.ChoicePickerPopup;

class AdjustClickListener implements View.OnClickListener {
    final List values;
    final L_WDHSetActivity activity;
    final TextView label;
    AdjustClickListener(L_WDHSetActivity activity, TextView label, List values) {
        this.activity = activity;
        this.label = label;
        this.values = values;
    }

    @Override
    public void onClick(View view) {
        ChoicePickerPopup.create(activity, Arrays.asList(activity.adjustNames)).setOnSelectListener(new AdjustChoiceCallback(this)).showSelected(Arrays.asList(activity.adjustNames).indexOf(label.getText().toString()));
    }
}

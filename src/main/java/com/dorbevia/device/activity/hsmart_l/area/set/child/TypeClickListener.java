/*
 * Opens the mode picker for one adjustment row and preselects the label's current text. It carries
 * the adapter and the bind-time position, so TypeChoiceCallback can delete this row's ADJ entry
 * and refresh the list. It also carries the row's values list, so a new mode lands in slot 0.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import picker.ChoicePickerPopup;

class TypeClickListener implements View.OnClickListener {
    final List values;
    final L_WDHSetActivity.SetItemAdapter adapter;
    final int position;
    final L_WDHSetActivity activity;
    final TextView label;
    TypeClickListener(L_WDHSetActivity.SetItemAdapter adapter, L_WDHSetActivity activity, int position, TextView label, List values) {
        this.adapter = adapter;
        this.activity = activity;
        this.position = position;
        this.label=label;
        this.values = values;
    }

    @Override
    public void onClick(final View view) {
         ChoicePickerPopup.create(activity, Arrays.asList(activity.modeNames)).setOnSelectListener(new TypeChoiceCallback(this)).showSelected(Arrays.asList(activity.modeNames).indexOf(label.getText().toString()));
    }
}

/*
 * Opens a single-choice popup of the activity's control-state labels when the text view is tapped.
 * The popup preselects the index kept as the last entry of the activity's data list.
 * ChoicePickClickSelectListener then handles the pick.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import picker.ChoicePickerPopup;

public class ChoicePickClick implements View.OnClickListener {
    public final L_BaseAllManualActivity activity;
    public final TextView textView;

    public ChoicePickClick(L_BaseAllManualActivity lBaseAllManualActivity, TextView textView) {
        this.activity = lBaseAllManualActivity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // The data list is read on every click, so the preselection follows earlier picks. An
        // empty list makes get(-1) throw, and a non-numeric last entry makes parseInt throw.
        List<String> list = this.activity.data;
        // The last value holds the index of the currently selected state.
        int selected = Integer.parseInt(list.get(list.size() - 1));
        ChoicePickerPopup.create(this.activity, Arrays.asList(this.activity.cntrolStatus)).setOnSelectListener(new ChoicePickClickSelectListener(this)).showSelected(selected);
    }
}

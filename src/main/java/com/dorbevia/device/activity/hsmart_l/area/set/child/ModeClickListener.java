/*
 * Opens a picker of stateNames for the out-of-segment row that bindTimeItemView builds. It
 * preselects the entry stored in the last element of the activity's currentSegment, which is the
 * shown roller's P list, and ModeSelectListener writes the choice back.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import picker.ChoicePickerPopup;

/**
 * 时段外状态选择
 */
public class ModeClickListener implements View.OnClickListener {
    public final L_JbjManualActivity owner;
    public final TextView valueView;

    public ModeClickListener(L_JbjManualActivity owner, TextView valueView) {
        this.owner = owner;
        this.valueView = valueView;
    }

    @Override
    public void onClick(View v) {
        // The stored text must parse to 0 or 1, the indexes of stateNames.
        int choice = Integer.parseInt(owner.currentSegment.get(owner.currentSegment.size() - 1));
        ChoicePickerPopup
                .create(owner, Arrays.asList(owner.stateNames))
                .setOnSelectListener(new ModeSelectListener(ModeClickListener.this))
                .showSelected(choice);
    }
}

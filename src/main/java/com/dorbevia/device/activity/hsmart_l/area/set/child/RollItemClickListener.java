/*
 * Opens the three-entry mode picker for the roller row, preselecting the mode read from P[1] of
 * the activity's currentSegment. RollSelectListener applies the result and updates the row's text
 * view.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public class RollItemClickListener implements View.OnClickListener {
    public final L_JbjManualActivity owner;
    public final TextView textView;

    public RollItemClickListener(L_JbjManualActivity owner, TextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // P[1] must parse to 0, 1 or 3.
        int choice = Integer.parseInt(owner.currentSegment.get(1));//0:自动 1:强制 2:定时
        if (choice == 3) {
            // The timed mode is stored as 3 but is the third picker entry.
            choice = 2;
        }
        ChoicePickerPopup
                .create(owner, Arrays.asList(owner.modeNames))
                .setOnSelectListener(new RollSelectListener(RollItemClickListener.this))
                .showSelected(choice);
    }
}

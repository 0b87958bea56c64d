/*
 * Opens the level picker for row 1 of ParamAdapter. It carries the activity, the level shown at
 * bind time, the live PARAM list and the row holder, and passes itself to ParamLevelPickListener
 * so the selection can reach all four. The picker lists activity.levels and starts on the current
 * level.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;

import java.util.Arrays;
import java.util.List;

import picker.ChoicePickerPopup;

class ParamLevelClickListener implements View.OnClickListener {
    final C_KCSetActivity activity;
    final int level;
    final List params;
    final ViewHolder holder;

    public ParamLevelClickListener(C_KCSetActivity activity,
                                   int level,
                                   List params,
                                   ViewHolder holder) {
        this.activity = activity;
        this.level = level;
        this.params = params;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ChoicePickerPopup
                .create(activity, Arrays.asList(activity.levels))
                .setOnSelectListener(new ParamLevelPickListener(this))
                .showSelected(level);
    }
}

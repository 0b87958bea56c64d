package com.dorbevia.device.activity.hsmart_c.set.base;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import picker.ChoicePickerPopup;

/**
 * Row-group level picker. It preselects with the P.get(1) value, applying the same 3-to-2 mapping
 * used when the level is displayed.
 */
public class LevelPickClick implements View.OnClickListener {

    public final C_BaseManualActivity activity;
    public final TextView textView;

    public LevelPickClick(C_BaseManualActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // 获取当前选中的索引
        int currentSelection = Integer.parseInt(activity.currentValues.get(1));
        if (currentSelection == 3) {
            currentSelection = 2;
        }
        // 使用 ChoicePickerPopup
        ChoicePickerPopup.create(activity, Arrays.asList(activity.levelLabels))
                .setOnSelectListener(new LevelPickCallback(this))
                .showSelected(currentSelection);
    }
}

/*
 * Opens a single-choice popup over modeNames with the current MXAMD preselected. The pick goes to
 * MxModeSelectListener, which writes it back and refreshes the screen.
 */
package com.dorbevia.device.fragment.fismart.param;

import android.view.View;
import android.widget.TextView;

import com.dorbevia.device.bean.fismart.GetOperatParmTopic;

import java.util.Arrays;

import picker.ChoicePickerPopup;

/**
 * 自动模式
 */
public class WaterSetFragment$MxModeClickListener implements View.OnClickListener {
    public final WaterSetFragment fragment;
    public final GetOperatParmTopic.DataBean.SourceCfgBean bean;
    public final TextView valueView;

    public WaterSetFragment$MxModeClickListener(WaterSetFragment fragment, GetOperatParmTopic.DataBean.SourceCfgBean bean, TextView valueView) {
        this.fragment = fragment;
        this.bean = bean;
        this.valueView = valueView;
    }

    @Override
    public void onClick(View v) {
        // MXAMD is used as a position in modeNames, so it is expected to lie in 0..2.
        ChoicePickerPopup.create(fragment.getContext(), Arrays.asList(fragment.modeNames))
                .setOnSelectListener(new WaterSetFragment$MxModeClickListener$MxModeSelectListener(this))
                .showSelected(bean.getMXAMD());
    }
}

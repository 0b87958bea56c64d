/*
 * Stores the picked position in MXAMD and shows that mode's name. It then rebinds the outer list
 * so the mode-dependent MXFXV and MXATEC rows are shown or hidden.
 */
package com.dorbevia.device.fragment.fismart.param;

import picker.ChoicePickerPopup;

public class WaterSetFragment$MxModeClickListener$MxModeSelectListener implements ChoicePickerPopup.OnChoiceSelectListener {
    public final WaterSetFragment$MxModeClickListener clickListener;

    public WaterSetFragment$MxModeClickListener$MxModeSelectListener(WaterSetFragment$MxModeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelect(int i) {
        clickListener.bean.setMXAMD(i);
        clickListener.valueView.setText(clickListener.fragment.modeNames[clickListener.bean.getMXAMD()]);
        clickListener.fragment.adapter.notifyDataSetChanged();
    }
}

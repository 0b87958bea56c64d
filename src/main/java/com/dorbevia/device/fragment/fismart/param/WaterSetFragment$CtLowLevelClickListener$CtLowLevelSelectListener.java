package com.dorbevia.device.fragment.fismart.param;

import picker.CheckListPopup;

/**
 * Applies a pick from the lvItems popup to CTLLV. index is the row that was checked when the popup
 * opened.
 */
public class WaterSetFragment$CtLowLevelClickListener$CtLowLevelSelectListener implements CheckListPopup.OnItemSelectListener {
    public final WaterSetFragment$CtLowLevelClickListener clickListener;
    public final int index;

    public WaterSetFragment$CtLowLevelClickListener$CtLowLevelSelectListener(WaterSetFragment$CtLowLevelClickListener clickListener, int index) {
        this.clickListener = clickListener;
        this.index = index;
    }

    @Override
    public void onSelect(int p) {
        // Picking the same row again changes nothing, except row 0, which is also preselected for
        // a value no row matches. Row 0 is never checked; it stores an empty CTLLV and shows row
        // 0's name.
        if (p != index || p == 0) {
            clickListener.fragment.lvItems.get(index).setCheck(false);
            if (p != 0) clickListener.fragment.lvItems.get(p).setCheck(true);
            if (p == 0) {
                clickListener.bean.setCTLLV("");
                clickListener.valueView.setText(clickListener.fragment.lvItems.get(p).getName());
            } else {
                clickListener.bean.setCTLLV(clickListener.fragment.lvItems.get(p).getName());
                clickListener.valueView.setText(clickListener.fragment.lvItems.get(p).getName());
            }
        }
    }
}

package com.dorbevia.device.fragment.fismart.param;

import picker.CheckListPopup;

/**
 * Writes BTLLV on the single tank captured when its row was bound.
 */
public class WaterSetFragment$BtLowLevelClickListener$BtLowLevelSelectListener implements CheckListPopup.OnItemSelectListener {
    public final WaterSetFragment$BtLowLevelClickListener clickListener;
    public final int index;

    public WaterSetFragment$BtLowLevelClickListener$BtLowLevelSelectListener(WaterSetFragment$BtLowLevelClickListener clickListener, int index) {
        this.clickListener = clickListener;
        this.index = index;
    }

    @Override
    public void onSelect(int p) {
        // Picking the same row again changes nothing, except row 0, which is also preselected for
        // a value no row matches. Row 0 is never checked; it clears BTLLV to empty and shows row
        // 0's name.
        if (p != index || p == 0) {
            clickListener.fragment.lvItems.get(index).setCheck(false);
            if (p != 0) clickListener.fragment.lvItems.get(p).setCheck(true);

            if (p == 0) {
                clickListener.tank.setBTLLV("");
                clickListener.valueView.setText(clickListener.fragment.lvItems.get(p).getName());
            } else {
                clickListener.tank.setBTLLV(clickListener.fragment.lvItems.get(p).getName());
                clickListener.valueView.setText(clickListener.fragment.lvItems.get(p).getName());
            }
        }
    }
}

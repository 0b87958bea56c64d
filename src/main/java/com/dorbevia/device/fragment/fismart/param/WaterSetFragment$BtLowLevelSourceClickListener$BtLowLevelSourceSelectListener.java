package com.dorbevia.device.fragment.fismart.param;

import picker.CheckListPopup;

/**
 * Applies a pick from lvItems to BTLLV on SourceCfgBean, used by the old single back-tank layout.
 */
public class WaterSetFragment$BtLowLevelSourceClickListener$BtLowLevelSourceSelectListener implements CheckListPopup.OnItemSelectListener {
    public final WaterSetFragment$BtLowLevelSourceClickListener clickListener;
    public final int index;

    public WaterSetFragment$BtLowLevelSourceClickListener$BtLowLevelSourceSelectListener(WaterSetFragment$BtLowLevelSourceClickListener clickListener, int index) {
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
                clickListener.bean.setBTLLV("");
                clickListener.valueView.setText(clickListener.fragment.lvItems.get(p).getName());
            } else {
                clickListener.bean.setBTLLV(clickListener.fragment.lvItems.get(p).getName());
                clickListener.valueView.setText(clickListener.fragment.lvItems.get(p).getName());
            }
        }
    }
}

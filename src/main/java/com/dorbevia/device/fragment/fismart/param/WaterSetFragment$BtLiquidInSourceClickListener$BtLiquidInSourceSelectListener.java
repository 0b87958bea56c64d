/*
 * Handles a pick in the valveItems popup for the BTLIV field held on SourceCfgBean. The check flag
 * moves from the row preselected at open time to the picked row. The bean's BTLIV and the value
 * text then follow the pick.
 */
package com.dorbevia.device.fragment.fismart.param;

import picker.CheckListPopup;

/**
 * Applies a pick from valveItems to BTLIV on SourceCfgBean, used by the old single back-tank
 * layout.
 */
public class WaterSetFragment$BtLiquidInSourceClickListener$BtLiquidInSourceSelectListener implements CheckListPopup.OnItemSelectListener {
    public final WaterSetFragment$BtLiquidInSourceClickListener clickListener;
    /**
     * Row preselected when the popup opened; 0 when the stored BTLIV matched no row.
     */
    public final int index;

    public WaterSetFragment$BtLiquidInSourceClickListener$BtLiquidInSourceSelectListener(WaterSetFragment$BtLiquidInSourceClickListener clickListener, int index) {
        this.clickListener = clickListener;
        this.index = index;
    }

    @Override
    public void onSelect(int p) {
        if (p != index) {
            clickListener.fragment.valveItems.get(index).setCheck(false);
            // Row 0 is never checked; e.g. picking it after row 3 just unchecks row 3.
            if (p != 0) clickListener.fragment.valveItems.get(p).setCheck(true);
        }

        if (p == 0) {
            // Row 0 clears BTLIV to an empty string while the text shows row 0's name.
            clickListener.bean.setBTLIV("");
            clickListener.valueView.setText(clickListener.fragment.valveItems.get(p).getName());
        } else {
            clickListener.bean.setBTLIV(clickListener.fragment.valveItems.get(p).getName());
            clickListener.valueView.setText(clickListener.fragment.valveItems.get(p).getName());
        }
    }
}

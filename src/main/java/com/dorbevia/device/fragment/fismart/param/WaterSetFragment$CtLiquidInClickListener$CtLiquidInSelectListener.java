/*
 * Handles a pick in the valveItems popup for CTLIV. The check flag moves from the row preselected
 * at open time to the picked row. The bean's CTLIV and the value text then follow the pick.
 */
package com.dorbevia.device.fragment.fismart.param;

import picker.CheckListPopup;

/**
 * Applies a pick from valveItems to CTLIV on SourceCfgBean.
 */
public class WaterSetFragment$CtLiquidInClickListener$CtLiquidInSelectListener implements CheckListPopup.OnItemSelectListener {
    public final WaterSetFragment$CtLiquidInClickListener clickListener;
    /**
     * Row checked when the popup opened, or 0 when CTLIV matched no row.
     */
    public final int index;

    public WaterSetFragment$CtLiquidInClickListener$CtLiquidInSelectListener(WaterSetFragment$CtLiquidInClickListener clickListener, int index) {
        this.clickListener = clickListener;
        this.index = index;
    }

    @Override
    public void onSelect(int p) {
        if (p != index) {
            clickListener.fragment.valveItems.get(index).setCheck(false);
            // Row 0 is never checked; choosing it only removes the earlier check.
            if (p != 0) clickListener.fragment.valveItems.get(p).setCheck(true);
        }
        if (p == 0) {
            // Row 0 stores an empty CTLIV, though its name is what the text shows.
            clickListener.bean.setCTLIV("");
            clickListener.valueView.setText(clickListener.fragment.valveItems.get(p).getName());
        } else {
            clickListener.bean.setCTLIV(clickListener.fragment.valveItems.get(p).getName());
            clickListener.valueView.setText(clickListener.fragment.valveItems.get(p).getName());
        }
    }
}

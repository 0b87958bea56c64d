/*
 * Handles a pick in the valveItems popup for one tank's BTLIV. The check flag moves from the row
 * preselected at open time to the picked row. The tank's BTLIV and its value text then follow the
 * pick.
 */
package com.dorbevia.device.fragment.fismart.param;

import picker.CheckListPopup;

/**
 * Applies a pick from valveItems to BTLIV of the tank captured at bind time.
 */
public class WaterSetFragment$BtLiquidInClickListener$BtLiquidInSelectListener implements CheckListPopup.OnItemSelectListener {
    public final WaterSetFragment$BtLiquidInClickListener clickListener;
    /**
     * Row checked when the popup opened, or 0 when BTLIV matched no row.
     */
    public final int index;

    public WaterSetFragment$BtLiquidInClickListener$BtLiquidInSelectListener(WaterSetFragment$BtLiquidInClickListener clickListener, int index) {
        this.clickListener = clickListener;
        this.index = index;
    }

    @Override
    public void onSelect(int p) {
        if (p != index) {
            clickListener.fragment.valveItems.get(index).setCheck(false);
            // Row 0 is never checked, so choosing it only unchecks the old row.
            if (p != 0) clickListener.fragment.valveItems.get(p).setCheck(true);
        }

        if (p == 0) {
            // Row 0 stores an empty BTLIV, but its name is still displayed.
            clickListener.tank.setBTLIV("");
            clickListener.valueView.setText(clickListener.fragment.valveItems.get(p).getName());
        } else {
            clickListener.tank.setBTLIV(clickListener.fragment.valveItems.get(p).getName());
            clickListener.valueView.setText(clickListener.fragment.valveItems.get(p).getName());
        }
    }
}

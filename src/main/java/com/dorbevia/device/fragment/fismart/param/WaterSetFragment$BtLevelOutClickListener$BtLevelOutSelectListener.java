/*
 * Handles a pick in the valveItems popup for one tank's BTLOO. The check flag moves from the row
 * preselected at open time to the picked row. The tank's BTLOO and its value text then follow the
 * pick.
 */
package com.dorbevia.device.fragment.fismart.param;

import picker.CheckListPopup;

/**
 * Applies a pick from valveItems to BTLOO of the tank captured at bind time.
 */
public class WaterSetFragment$BtLevelOutClickListener$BtLevelOutSelectListener implements CheckListPopup.OnItemSelectListener {
    public final WaterSetFragment$BtLevelOutClickListener clickListener;
    /**
     * Row checked when the popup opened, or 0 when BTLOO matched no row.
     */
    public final int index;

    public WaterSetFragment$BtLevelOutClickListener$BtLevelOutSelectListener(WaterSetFragment$BtLevelOutClickListener clickListener, int index) {
        this.clickListener = clickListener;
        this.index = index;
    }

    @Override
    public void onSelect(int p) {
        if (p != index) {
            clickListener.fragment.valveItems.get(index).setCheck(false);
            // Row 0 is never checked; picking it only clears the previous check.
            if (p != 0) clickListener.fragment.valveItems.get(p).setCheck(true);
        }

        if (p == 0) {
            // An empty BTLOO is stored for row 0, while the text shows row 0's name.
            clickListener.tank.setBTLOO("");
            clickListener.valueView.setText(clickListener.fragment.valveItems.get(p).getName());
        } else {
            clickListener.tank.setBTLOO(clickListener.fragment.valveItems.get(p).getName());
            clickListener.valueView.setText(clickListener.fragment.valveItems.get(p).getName());
        }
    }
}

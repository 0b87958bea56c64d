/*
 * Handles a pick in the ecItems popup for MXLECN. The check flag moves from the row preselected at
 * open time to the picked row. The picked row's name is then stored and shown.
 */
package com.dorbevia.device.fragment.fismart.param;

import picker.CheckListPopup;

public class WaterSetFragment$ElectrodeClickListener$ElectrodeSelectListener implements CheckListPopup.OnItemSelectListener {
    public final WaterSetFragment$ElectrodeClickListener clickListener;
    public final int index;

    public WaterSetFragment$ElectrodeClickListener$ElectrodeSelectListener(WaterSetFragment$ElectrodeClickListener clickListener, int index) {
        this.clickListener = clickListener;
        this.index = index;
    }

    @Override
    public void onSelect(int p) {
        if (p != index) {
            clickListener.fragment.ecItems.get(index).setCheck(false);
            if (p != 0) clickListener.fragment.ecItems.get(p).setCheck(true);
        }
        // Unlike the valve pickers, row 0 stores its own name, not an empty value.
        clickListener.bean.setMXLECN(clickListener.fragment.ecItems.get(p).getName());
        clickListener.valueView.setText(clickListener.bean.getMXLECN());
    }
}

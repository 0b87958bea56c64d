package com.dorbevia.device.fragment.fismart.param;

import java.util.Objects;

import picker.CheckListPopup;

/**
 * Applies a pick from the coItems popup to MXLCON.
 */
public class WaterSetFragment$LowerControlClickListener$LowerControlSelectListener implements CheckListPopup.OnItemSelectListener {
    public final WaterSetFragment$LowerControlClickListener clickListener;
    public final int index;

    public WaterSetFragment$LowerControlClickListener$LowerControlSelectListener(WaterSetFragment$LowerControlClickListener clickListener, int index) {
        this.clickListener = clickListener;
        this.index = index;
    }

    @Override
    public void onSelect(int p) {
        // Only a different row, or a row whose name MXLCON does not yet hold, is applied. Row 0
        // is never checked, yet its name is stored in MXLCON rather than an empty value.
        if (p != index || !Objects.equals(clickListener.bean.getMXLCON(), clickListener.fragment.coItems.get(p).getName())) {
            clickListener.fragment.coItems.get(index).setCheck(false);
            if (p != 0) clickListener.fragment.coItems.get(p).setCheck(true);

            clickListener.bean.setMXLCON(clickListener.fragment.coItems.get(p).getName());
            clickListener.valueView.setText(clickListener.bean.getMXLCON());
        }
    }
}

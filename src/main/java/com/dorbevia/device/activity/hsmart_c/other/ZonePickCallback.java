/*
 * Applies a pick from the first zone list. The position is stored as a string in element 4 of the
 * member list and its zone name is shown. inIndex1 is updated for the confirm check.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import picker.CheckListPopup;

/**
 * 第一次回调
 */
public class ZonePickCallback implements CheckListPopup.OnItemSelectListener {
    public final ZonePickListener listener;

    public ZonePickCallback(ZonePickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelect(int pos) {
        listener.member.set(4, pos + "");
        listener.content.setText(listener.rowAdapter.activity.zoneList.get(pos).getName());
        listener.rowAdapter.activity.inIndex1 = pos + "";
    }
}

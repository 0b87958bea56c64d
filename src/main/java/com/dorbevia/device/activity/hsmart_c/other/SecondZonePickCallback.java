/*
 * Applies a pick from the second zone list. The position is stored as a string in element 5 of the
 * member list and its zone name is shown. inIndex2 is updated so the confirm button sees it.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import picker.CheckListPopup;

/**
 * 第二次回调
 */
public class SecondZonePickCallback implements CheckListPopup.OnItemSelectListener {
    public final SecondZonePickListener listener;

    public SecondZonePickCallback(SecondZonePickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelect(int pos) {
        listener.member.set(5, pos + "");
        listener.content.setText(listener.rowAdapter.activity.zoneList.get(pos).getName());
        listener.rowAdapter.activity.inIndex2 = pos + "";
    }
}

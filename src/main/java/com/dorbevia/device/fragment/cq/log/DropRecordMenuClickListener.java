/*
 * Maps a menu position from the long-press popup to a delete request on the fragment, using the
 * fragment and row held by the long-click listener.
 */
package com.dorbevia.device.fragment.cq.log;

import app.popup4.ActionPopup;

/**
 * 菜单点击事件
 */
public class DropRecordMenuClickListener implements ActionPopup.OnMenuClickListener {

    public final DropRecordLongClickListener longClickListener;

    public DropRecordMenuClickListener(DropRecordLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClickMenuPosition(int position) {
        // Position 0 sends the pressed row's serial as Ids, position 1 sends the literal "0", and
        // any other position does nothing.
        switch (position) {
            case 0://删除
                longClickListener.fragment.deleteRecord(longClickListener.bean.getSerial());
                break;
            case 1:
                longClickListener.fragment.deleteRecord("0");
                break;
        }
    }
}

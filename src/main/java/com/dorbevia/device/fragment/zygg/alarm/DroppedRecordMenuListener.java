/*
 * Maps the action popup's menu position to a delete request on the owning DroppedRecordsFragment.
 * Position 0 sends only the pressed record's serial, and position 1 sends "0" as the Ids value for
 * the clear entry.
 */
package com.dorbevia.device.fragment.zygg.alarm;

import app.popup4.ActionPopup;

public class DroppedRecordMenuListener implements ActionPopup.OnMenuClickListener {
    public final DroppedRecordItemLongClickListener longClickListener;

    public DroppedRecordMenuListener(DroppedRecordItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClickMenuPosition(int position) {
        // Any other position does nothing, because the switch has no default branch.
        switch (position) {
            case 0: {
                //仅删除此条
                longClickListener.adapter.fragment.deleteByIds(longClickListener.bean.getSerial());
                break;
            }
            case 1: {
                //清空
                longClickListener.adapter.fragment.deleteByIds("0");
                break;
            }
        }
    }
}

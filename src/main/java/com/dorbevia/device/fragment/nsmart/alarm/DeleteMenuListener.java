/*
 * Maps the two items of the long-press popup to deletes: item 0 deletes the pressed record by its
 * serial, item 1 sends "0" as the ids, and other positions do nothing.
 */
package com.dorbevia.device.fragment.nsmart.alarm;

import app.popup4.ActionPopup;

class DeleteMenuListener implements ActionPopup.OnMenuClickListener {
    private LongClickListener longClickListener;

    public DeleteMenuListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClickMenuPosition(int position) {
        if (position == 0) {
            longClickListener.fragment.deleteRecords(longClickListener.bean.getSerial());
        } else if (position == 1) {
            longClickListener.fragment.deleteRecords("0");
        }
    }
}

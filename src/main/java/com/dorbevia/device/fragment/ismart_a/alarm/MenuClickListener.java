/*
 * Maps the popup's menu positions to delete requests. Position 0 deletes the long-pressed record
 * by its serial, and position 1 sends the literal "0" as the id. Any other position does nothing.
 */
package com.dorbevia.device.fragment.ismart_a.alarm;

import app.popup4.ActionPopup;

class MenuClickListener implements ActionPopup.OnMenuClickListener {
    private final ItemLongClickListener listener;

    MenuClickListener(ItemLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClickMenuPosition(int position) {
        switch (position) {
            case 0: {
                // Both cases go through the fragment, which reloads from page 1 after a successful
                // delete.
                IDroppedRecordsFragment.requestDelete(listener.fragment,listener.bean.getSerial());
                break;
            }
            case 1: {
                IDroppedRecordsFragment.requestDelete(listener.fragment,"0");
                break;
            }
        }
    }
}

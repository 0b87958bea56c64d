/*
 * Takes the text confirmed in the name popup for one row. It stores the name in element 2 of that
 * row's member list and shows it, unless modifyName finds the same id and name already used; then
 * only a toast appears.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import com.dorbevia.device.R;

import picker.NumberInputPopup;

/**
 * 输入回调
 */
public class NameEditCallback implements NumberInputPopup.OnConfirmListener {
    public final NameEditListener listener;

    public NameEditCallback(NameEditListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm(String s) {
        if (listener.rowAdapter.activity.modifyName(s, listener.member.get(0))) {
            listener.member.set(2, s);
            listener.content.setText(listener.member.get(2));
        } else {
            listener.rowAdapter.activity.showToast(listener.rowAdapter.activity.getString(R.string.mcbncf));
        }
    }
}

/*
 * Click handler for the device-name row. It keeps the adapter, the entry's member list, the value
 * TextView and the row layout. On click it opens a NumberInputPopup anchored on the row and
 * prefilled with the current name from element 2. A NameEditCallback holding this listener handles
 * the confirmation.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevia.device.R;

import java.util.List;

import picker.NumberInputPopup;

/**
 * 设备名称输入框
 */
public class NameEditListener implements View.OnClickListener {
    public final C_ConfigAddDvActivity.ConfigRowAdapter rowAdapter;
    /**
     * The member list bound when the row was drawn, so edits go to that entry even after the
     * selection changes.
     */
    public final List<String> member;
    public final TextView content;
    public final LinearLayout linearLayout;

    public NameEditListener(C_ConfigAddDvActivity.ConfigRowAdapter configRowAdapter, List<String> member, TextView content, LinearLayout linearLayout) {
        this.rowAdapter = configRowAdapter;
        this.member = member;
        this.content = content;
        this.linearLayout = linearLayout;
    }

    @Override
    public void onClick(View v) {

        NumberInputPopup
                .create(rowAdapter.activity, rowAdapter.activity.getString(R.string.sbmc))
                .setOnConfirmListener(new NameEditCallback(this))
                .show(linearLayout, member.get(2));
    }
}

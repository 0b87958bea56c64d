/*
 * Click handler for the first zone row. On click it first refreshes the checked marks on the
 * shared zoneList from every entry. It then opens a CheckListPopup over those zones, anchored on
 * the row with the current element-4 index preselected. A ZonePickCallback holding this listener
 * receives the pick.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import picker.CheckListPopup;

public class ZonePickListener implements View.OnClickListener {
    public final C_ConfigAddDvActivity.ConfigRowAdapter rowAdapter;
    public final List<String> member;
    public final TextView content;
    public final LinearLayout linearLayout;

    public ZonePickListener(C_ConfigAddDvActivity.ConfigRowAdapter configRowAdapter, List<String> member, TextView content, LinearLayout linearLayout) {
        this.rowAdapter = configRowAdapter;
        this.member = member;
        this.content = content;
        this.linearLayout = linearLayout;
    }

    @Override
    public void onClick(View v) {
        rowAdapter.activity.syncSelection();
        // Only reached for entries whose element 4 is not -1, since such rows are hidden and get
        // no listener.
        int selected = Integer.parseInt(member.get(4));
        CheckListPopup
                .create(rowAdapter.activity, rowAdapter.activity.zoneList)
                .setOnSelectListener(new ZonePickCallback(this))
                .showAt(linearLayout, selected);
    }
}

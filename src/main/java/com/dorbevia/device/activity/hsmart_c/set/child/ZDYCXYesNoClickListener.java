/*
 * Click handler for the first time row. It reads the stored flag from element 0 of the given list
 * and opens a yes/no picker preselected at that index. The choice goes to YesNoPickCallback, which
 * reaches the list, the holder and the activity through this object's public fields.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;

import java.util.Arrays;
import java.util.List;

import picker.ChoicePickerPopup;

public class ZDYCXYesNoClickListener implements View.OnClickListener {
    public final List list;

    public final C_ZDYCXBaseSetActivity outer;

    public final ViewHolder holder;

    public ZDYCXYesNoClickListener(C_ZDYCXBaseSetActivity pActivity, List pList, ViewHolder pViewHolder) {
        outer = pActivity;
        list = pList;
        holder = pViewHolder;
    }

    @Override
    public void onClick(View v) {
        // Element 0 must be a numeric string, or Integer.parseInt throws.
        int param = Integer.parseInt((String) list.get(0));

        ChoicePickerPopup.create(outer, Arrays.asList(outer.yesNoNames))
                .setOnSelectListener(new YesNoPickCallback(this)).showSelected(param);
    }
}

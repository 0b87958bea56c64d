/*
 * Opens the yes/no picker for the RS flag in HSetAdapter row 6. It holds the activity, the H_Set
 * bean and the row holder for YesNoPickListener. The preselected item is 0 when RS is true and 1
 * when it is false, matching the btTitles order.
 */
package com.dorbevia.device.activity.hsmart_c.set.child;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId4;

import java.util.Arrays;

import picker.ChoicePickerPopup;

class YesNoClickListener implements View.OnClickListener {
    final C_KCSetActivity activity;
    final HC_GetParamId4.ParamBean.HSetBean bean;
    final ViewHolder holder;

    public YesNoClickListener(C_KCSetActivity activity,
                              HC_GetParamId4.ParamBean.HSetBean bean,
                              ViewHolder holder) {
        this.activity = activity;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int selectIndex = bean.isRS() ? 0 : 1;
        ChoicePickerPopup
                .create(activity, Arrays.asList(activity.btTitles))
                .setOnSelectListener(new YesNoPickListener(this))
                .showSelected(selectIndex);
    }
}

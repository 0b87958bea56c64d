/*
 * Handles clicks on the enable row of a pageType 1 time list. It opens a yes/no picker on the
 * current TIME entry and passes itself to YesNoChoiceListener, which reads the activity, bean and
 * holder fields.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId1;

import java.util.Arrays;

import picker.ChoicePickerPopup;

class YesNoClickListener implements View.OnClickListener {
    final BaseTimeSetActivity activity;
    final GetParamId1.ParamBean.SetBean.TIMEBean bean;
    final ViewHolder holder;

    public YesNoClickListener(BaseTimeSetActivity activity, GetParamId1.ParamBean.SetBean.TIMEBean bean, ViewHolder holder) {
        this.activity = activity;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Preselects 0 (yes) when the entry is enabled and 1 (no) otherwise, matching the order of
        // yesNoOptions.
        int v = bean.isEN() ? 0 : 1;
        ChoicePickerPopup.create(activity,Arrays.asList(activity.yesNoOptions))
                .setOnSelectListener(new YesNoChoiceListener(YesNoClickListener.this))
                .showSelected(v);
    }

}

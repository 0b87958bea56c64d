/*
 * Opens a choice picker over the activity's three mode options, preselected at the current HS
 * position, when row 2 bound by bindFogRow is tapped; HsPickerCallback applies the chosen index
 * through this listener's bean and holder fields.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId9;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public class HsClickListener implements View.OnClickListener {
    public final A_BaseParamSetActivity activity;
    public final A_GetParamId9.ParamBean.SetBean bean;
    public final ViewHolder holder;

    public HsClickListener(A_BaseParamSetActivity activity, A_GetParamId9.ParamBean.SetBean bean, ViewHolder holder) {
        this.activity = activity;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // HS must be a decimal string from 0 to 2, since it becomes the preselected picker
        // position.
        int currentHs = Integer.parseInt(bean.getHS());
        ChoicePickerPopup.create(
                activity, Arrays.asList(A_BaseParamSetActivity.getModeOptions(this.activity))
        ).setOnSelectListener(new HsPickerCallback(this)).showSelected(currentHs);
    }
}

/*
 * Handles a tap on the enable row by opening a no/yes picker that lists the activity's
 * boolOptions. The picker is preselected at 1 when EN is true and at 0 otherwise. The pick goes to
 * an EnableSelectListener, which reads the param and row holder through this object's fields.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId11;

import java.util.Arrays;

import picker.ChoicePickerPopup;


 public class EnableClickListener implements View.OnClickListener {
    public final GetParamId11.ParamBean.SetBean.DEVBeanX param;
    public final CO2BaseSetActivity activity;
    public final ViewHolder holder;

    public EnableClickListener(CO2BaseSetActivity activity, GetParamId11.ParamBean.SetBean.DEVBeanX param, ViewHolder holder) {
        this.activity = activity;
        this.param = param;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int i = 0;
        if (param.isEN())
            i = 1;
        ChoicePickerPopup.create(activity, Arrays.asList(activity.boolOptions))
                .setOnSelectListener(new EnableSelectListener(this))
                .showSelected(i);
    }
}

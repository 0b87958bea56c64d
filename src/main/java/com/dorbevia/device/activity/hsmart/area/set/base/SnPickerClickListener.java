/*
 * On click, offers the activity's adNames list in a choice picker, starting from the bean's
 * current SN. SnPickerCallback then writes the picked name to the row and to the GetParamId10
 * bean.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId10;

import picker.ChoicePickerPopup;

public class SnPickerClickListener implements View.OnClickListener {
    public final BaseDvConfigActivity activity;
    public final ViewHolder holder;
    public final GetParamId10.ParamBean.ConfigBean.DEVBean bean;

    public SnPickerClickListener(BaseDvConfigActivity activity, ViewHolder holder, GetParamId10.ParamBean.ConfigBean.DEVBean bean) {
        this.activity = activity;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // indexOf returns -1 for an SN missing from adNames; showSelected receives that -1 without
        // any check here.
        ChoicePickerPopup.create(activity, activity.adNames)
                .setOnSelectListener(new SnPickerCallback(this))
                .showSelected(activity.adNames.indexOf(bean.getSN()));

    }
}

/*
 * Opens a choice popup over the activity's adList so the SN of one pageType 10 device can be
 * picked, with Id10SnPickCallback applying the choice.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId10;

import picker.ChoicePickerPopup;

public class Id10SnPickerListener implements View.OnClickListener {
    public final L_BaseDvConfigActivity activity;
    public final ViewHolder holder;
    public final L_GetParamId10.ParamBean.ConfigBean.DEVBean bean;

    public Id10SnPickerListener(L_BaseDvConfigActivity activity, ViewHolder holder, L_GetParamId10.ParamBean.ConfigBean.DEVBean bean) {
        this.activity = activity;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Id10SnPickCallback callback = new Id10SnPickCallback(this);
        // Preselects the bean's current SN; indexOf yields -1 when that SN is not in adList.
        int selected = this.activity.adList.indexOf(this.bean.getSN());
        ChoicePickerPopup.create(this.activity, this.activity.adList)
                .setOnSelectListener(callback)
                .showSelected(selected);
    }
}

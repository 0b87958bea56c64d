/*
 * Click handler for the pageType 10 sensor row. It shows a picker over the activity's adNames,
 * preselecting the current SN; indexOf yields -1 when SN is absent from that list.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId10;

import picker.ChoicePickerPopup;

public class Param10SnPickListener implements View.OnClickListener {

    final A_BaseDvConfigActivity activity;
    final ViewHolder holder;
    final A_GetParamId10.ParamBean.ConfigBean.DEVBean dev;

    Param10SnPickListener(A_BaseDvConfigActivity activity, ViewHolder holder, A_GetParamId10.ParamBean.ConfigBean.DEVBean dev) {
        this.activity = activity;
        this.holder = holder;
        this.dev = dev;
    }

    @Override
    public void onClick(View view) {
        // adNames is read at click time, so the picker includes any aggregate entries added by
        // loadListData.
        ChoicePickerPopup.create(activity, activity.adNames)
                .setOnSelectListener(new Param10SnPickCallback(this))
                .showSelected(activity.adNames.indexOf(dev.getSN()));
    }
}

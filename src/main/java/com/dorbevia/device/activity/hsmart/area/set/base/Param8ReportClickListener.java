/*
 * Opens a choice picker over the activity's booleanItems for one GetParamId8 report row. It
 * preselects the item that matches the bean's RS flag and passes itself to
 * Param8ReportChoiceListener, which reads the activity, holder and bean from it.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId8;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public class Param8ReportClickListener implements View.OnClickListener {
    public final BaseDvReportActivity activity;
    public final GetParamId8.ParamBean.ReportBean bean;
    public final ViewHolder holder;

    public Param8ReportClickListener(BaseDvReportActivity activity, GetParamId8.ParamBean.ReportBean bean, ViewHolder holder) {
        this.activity = activity;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int select;
        // RS true maps to index 0 and false to index 1; the choice listener reverses this mapping.
        if (bean.isRS()) select = 0;
        else select = 1;

        ChoicePickerPopup.create(activity, Arrays.asList(activity.booleanItems))
                .setOnSelectListener(new Param8ReportChoiceListener(this))
                .showSelected(select);
    }
}

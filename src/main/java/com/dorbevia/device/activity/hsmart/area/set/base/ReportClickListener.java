/*
 * Handles a tap on one report row by opening a choice popup over the activity's booleanItems, with
 * the bean's RS flag preselected. The selection goes to a ReportChoiceListener built from this
 * object, which holds the row's holder, the activity and the bean.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId10;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public class ReportClickListener implements View.OnClickListener {
    public final ViewHolder holder;
    public final BaseDvReportActivity activity;
    public final GetParamId10.ParamBean.ReportBean bean;

    public ReportClickListener(BaseDvReportActivity activity, GetParamId10.ParamBean.ReportBean bean, ViewHolder holder) {
        this.activity = activity;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Index 0 stands for RS true and index 1 for false, so booleanItems needs at least two
        // entries, with the true choice first.
        int own = bean.isRS() ? 0 : 1;
        ChoicePickerPopup.create(activity, Arrays.asList(activity.booleanItems))
                .setOnSelectListener(new ReportChoiceListener(this))
                .showSelected(own);

    }

}

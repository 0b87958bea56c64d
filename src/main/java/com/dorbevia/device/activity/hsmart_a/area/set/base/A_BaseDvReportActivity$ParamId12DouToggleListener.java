/*
 * Shows a two-option picker for the RS flag of one ParamId12 DOUBean in a list row, preselecting
 * its current value and passing the row and bean to the select listener.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId12;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public class A_BaseDvReportActivity$ParamId12DouToggleListener implements View.OnClickListener {
    public final A_BaseDvReportActivity activity;
    public final ViewHolder holder;
    /**
     * The bean is changed in place by the select listener rather than copied, so edits land in the
     * same DOUBean instance the caller passed in.
     */
    public final A_GetParamId12.ParamBean.ReportBean.DOUBean bean;

    public A_BaseDvReportActivity$ParamId12DouToggleListener(A_BaseDvReportActivity activity, A_GetParamId12.ParamBean.ReportBean.DOUBean bean, ViewHolder holder) {
        this.activity = activity;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Maps the flag to a picker index: RS true gives 0 and RS false gives 1, so the popup
        // opens on the current state.
        final int selected = bean.isRS() ? 0 : 1;
        ChoicePickerPopup.create(activity, Arrays.asList(activity.trueOrFalse))
                .setOnSelectListener(new A_BaseDvReportActivity$ParamId12DouToggleListener$ParamId12DouItemSelectListener(this))
                .showSelected(selected);
    }
}

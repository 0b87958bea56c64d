/*
 * On a click, opens a two-choice picker for one ParamId9 report entry shown in a list row, and a
 * select listener copies the pick back into that entry and row.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId9;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public class A_BaseDvReportActivity$ParamId9ReportToggleListener implements View.OnClickListener {
    public final A_BaseDvReportActivity activity;
    public final ViewHolder holder;
    /**
     * The select listener calls setRS on this exact object, so the change is visible to every
     * holder of the reference.
     */
    public final A_GetParamId9.ParamBean.ReportBean bean;

    public A_BaseDvReportActivity$ParamId9ReportToggleListener(A_BaseDvReportActivity activity, A_GetParamId9.ParamBean.ReportBean bean, ViewHolder holder) {
        this.activity = activity;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // RS true selects index 0 and false selects index 1, the inverse of onSelect's mapping, so
        // the popup opens on the current value.
        final int selected = bean.isRS() ? 0 : 1;
        ChoicePickerPopup.create(activity, Arrays.asList(activity.trueOrFalse))
                .setOnSelectListener(new A_BaseDvReportActivity$ParamId9ReportToggleListener$ParamId9ReportItemSelectListener(this))
                .showSelected(selected);
    }
}

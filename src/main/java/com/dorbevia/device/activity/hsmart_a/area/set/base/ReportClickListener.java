/*
 * Opens a two-option picker for one report entry's RS flag when its row is tapped. RS true maps to
 * option 0 and false to option 1, so RS false preselects the second entry of the activity's
 * trueOrFalse. ReportOptionListener receives the choice and uses the holder and bean kept here.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId10;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public class ReportClickListener implements View.OnClickListener {
    public final A_BaseDvReportActivity activity;
    public final A_GetParamId10.ParamBean.ReportBean bean;
    public final ViewHolder holder;
    public ReportClickListener(A_BaseDvReportActivity activity,
                               A_GetParamId10.ParamBean.ReportBean bean,
                               ViewHolder holder) {
        this.activity = activity;
        this.bean = bean;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        int oriChoice = bean.isRS() ? 0 : 1;
        ChoicePickerPopup.create(activity, Arrays.asList(activity.trueOrFalse))
                .setOnSelectListener(new ReportOptionListener(this))
                .showSelected(oriChoice);
    }
}

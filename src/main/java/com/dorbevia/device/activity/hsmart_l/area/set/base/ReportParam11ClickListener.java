/*
 * Opens a single-choice picker when an L_GetParamId11 report row is tapped, preselects the option
 * that matches the bean's current RS flag and hands the pick to ReportParam11ChoiceCallback, which
 * updates this same row.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId11;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public class ReportParam11ClickListener implements View.OnClickListener {

    /**
     * Shared with the callback, which writes the chosen RS value straight into this bean object;
     * the constructor keeps the reference and makes no copy.
     */
    public final L_GetParamId11.ParamBean.ReportBean bean;
    public final L_BaseDvReportActivity activity;
    public final ViewHolder holder;

    public ReportParam11ClickListener(L_BaseDvReportActivity activity,
                                      L_GetParamId11.ParamBean.ReportBean bean,
                                      ViewHolder holder) {
        this.bean = bean;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // option 0 stands for RS on, option 1 for RS off
        int selected = bean.isRS() ? 0 : 1;
        // The options are the activity's yesNoTexts in array order, so picker index i becomes
        // yesNoTexts[i] in the callback.
        ChoicePickerPopup.create(activity, Arrays.asList(
                activity.yesNoTexts
        ))
                .setOnSelectListener(new ReportParam11ChoiceCallback(this))
                .showSelected(
                        selected
                );
    }
}

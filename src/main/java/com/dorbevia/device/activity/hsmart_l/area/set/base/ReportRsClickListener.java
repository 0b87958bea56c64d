/*
 * On a click, opens a choice popup that lists the activity's yesNoTexts with the current RS value
 * preselected: index 0 when RS is true and 1 when it is false. The selection is handed to a
 * ReportItemChoiceCallback built from this listener, which gives it access to the activity, the
 * L_GetParamId8 report entry and the row holder.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId8;

import java.util.Arrays;

import picker.ChoicePickerPopup;

/**
 * 逻辑：
 * 点击RS选项框的监听类
 * 作用：
 * 设置RS选项框的点击属性
 */
public class ReportRsClickListener implements View.OnClickListener {
    public final L_BaseDvReportActivity activity;
    public final L_GetParamId8.ParamBean.ReportBean bean;
    public final ViewHolder holder;

    public ReportRsClickListener(L_BaseDvReportActivity activity, L_GetParamId8.ParamBean.ReportBean bean, ViewHolder holder) {
        this.activity = activity;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int index = bean.isRS() ? 0 : 1;
        ChoicePickerPopup.create(activity, Arrays.asList(activity.yesNoTexts))
                .setOnSelectListener(new ReportItemChoiceCallback(this))
                .showSelected(index);
    }
}

/*
 * On click, shows a choice picker over the activity's ltValues list with the bean's current LSN
 * preselected. LsnPicker11Callback then updates both the row's tv2 and the bean.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId11;

import picker.ChoicePickerPopup;

public class LsnPicker11ClickListener implements View.OnClickListener {
    public final BaseDvConfigActivity activity;
    public final ViewHolder holder;
    public final GetParamId11.ParamBean.ConfigBean.DEVBean bean;

    public LsnPicker11ClickListener(BaseDvConfigActivity activity, ViewHolder holder, GetParamId11.ParamBean.ConfigBean.DEVBean bean) {
        this.activity = activity;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // indexOf gives -1 when the bean's LSN is not in ltValues, and that -1 is passed to
        // showSelected unchanged.
        ChoicePickerPopup.create(activity, activity.ltValues)
                .setOnSelectListener(new LsnPicker11Callback(this))
                .showSelected(activity.ltValues.indexOf(bean.getLSN()));

    }
}

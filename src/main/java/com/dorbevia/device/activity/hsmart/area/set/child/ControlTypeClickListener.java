/*
 * Opens a choice picker over endOptions when the end-value row's label is tapped. The picker
 * starts on the entry's current TYPE, and the chosen index goes to ControlTypePickCallback, which
 * reads this listener's fields.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.view.View;
import android.widget.TextView;

import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public class ControlTypeClickListener implements View.OnClickListener {
    public final JWsetActivity.SetItemAdapter adapter;
    public final TextView label;
    public final GetParamId5.ParamBean.SetBean.DEVBeanX item;

    public ControlTypeClickListener(JWsetActivity.SetItemAdapter adapter, TextView label, GetParamId5.ParamBean.SetBean.DEVBeanX item) {
        this.adapter = adapter;
        this.label = label;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ChoicePickerPopup.create(adapter.activity, Arrays.asList(adapter.activity.endOptions))
                .setOnSelectListener(new ControlTypePickCallback(this))
                .showSelected(item.getTYPE());
    }
}

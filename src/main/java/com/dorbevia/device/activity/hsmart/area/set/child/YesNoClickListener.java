/*
 * Opens a yes/no picker for the enable row and hands the chosen index to YesNoPickCallback, which
 * writes it back through this listener's holder and item.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId5;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public class YesNoClickListener implements View.OnClickListener {
    public final JWsetActivity.SetItemAdapter adapter;
    public final GetParamId5.ParamBean.SetBean.DEVBeanX item;
    public final ViewHolder holder;

    public YesNoClickListener(JWsetActivity.SetItemAdapter adapter, GetParamId5.ParamBean.SetBean.DEVBeanX item, ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // EN true maps to index 0 (yes) and false to index 1 (no), matching the order of
        // yesNoOptions.
        int selectedIdx = item.isEN() ? 0 : 1;
        ChoicePickerPopup.create(adapter.activity, Arrays.asList(adapter.activity.yesNoOptions))
                .setOnSelectListener(new YesNoPickCallback(this))
                .showSelected(selectedIdx);
    }
}

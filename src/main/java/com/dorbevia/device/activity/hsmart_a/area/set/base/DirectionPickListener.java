/*
 * Click handler for the pageType 4 direction row. It opens a picker over directionLabels with the
 * current choice preselected, and DirectionPickCallback applies the result.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId4;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public class DirectionPickListener implements View.OnClickListener {

    final A_BaseDvConfigActivity activity;
    final A_GetParamId4.ParamBean.ConfigBean.DEVBean dev;
    final ViewHolder holder;
    DirectionPickListener(A_BaseDvConfigActivity activity, A_GetParamId4.ParamBean.ConfigBean.DEVBean dev, ViewHolder holder) {
        this.activity = activity;
        this.dev = dev;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // DIR is parsed at click time, so the preselection reflects any earlier pick on this bean.
        int currentIndex = Integer.parseInt(dev.getDIR());
        ChoicePickerPopup.create(activity, Arrays.asList(activity.directionLabels))
                .setOnSelectListener(new DirectionPickCallback(this))
                .showSelected(currentIndex);
    }
}

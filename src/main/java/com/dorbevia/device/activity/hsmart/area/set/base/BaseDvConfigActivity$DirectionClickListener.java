/*
 * Handles a click on a row that chooses a direction for a GetParamId4 DEV bean from the activity's
 * directionNames array. The bean's DIR string gives the preselected position, and
 * DirectionSelectCallback stores the new position back into DIR and relabels holder.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId4;

import java.util.Arrays;

import picker.ChoicePickerPopup;

public class BaseDvConfigActivity$DirectionClickListener implements View.OnClickListener {
        public final BaseDvConfigActivity activity;
        public final GetParamId4.ParamBean.ConfigBean.DEVBean bean;
        public final ViewHolder holder;

            public BaseDvConfigActivity$DirectionClickListener(BaseDvConfigActivity activity, GetParamId4.ParamBean.ConfigBean.DEVBean bean, ViewHolder holder) {
                this.activity = activity;
                this.bean = bean;
                this.holder = holder;
            }

            @Override

            public void onClick(View v) {
                // Choice list of direction names, preselecting the bean's current DIR
                int which = Integer.parseInt(this.bean.getDIR());
                // DIR must hold a decimal integer, or parseInt throws NumberFormatException before
                // the picker opens. For example, DIR "2" preselects directionNames[2].
                ChoicePickerPopup.create(this.activity, Arrays.asList(this.activity.directionNames)).setOnSelectListener(new BaseDvConfigActivity$DirectionClickListener$DirectionSelectCallback(this)).showSelected(which);
            }
        }

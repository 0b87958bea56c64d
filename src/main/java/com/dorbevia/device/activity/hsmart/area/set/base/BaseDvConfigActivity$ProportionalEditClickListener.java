/*
 * Handles a click on a row that edits a GetParamId7 config through setP and getP. The current getP
 * value is passed to the integer popup. ProportionalEditCallback later stores the confirmed text
 * in the same config object and relabels holder. The unit argument is always empty here, unlike
 * the list-based listeners.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId7;

import java.util.List;

import picker.InputPopup;

public class BaseDvConfigActivity$ProportionalEditClickListener implements View.OnClickListener {
        public final BaseDvConfigActivity activity;
        /**
         * Read only at titles.get(index) and cast to String for the heading; index must be valid
         * and that element a String.
         */
        public final List titles;
        public final int index;
        public final GetParamId7.ParamBean.ConfigBean config;
        public final ViewHolder holder;
        public final LinearLayout layout;

            public BaseDvConfigActivity$ProportionalEditClickListener(BaseDvConfigActivity activity, List titles, int index, GetParamId7.ParamBean.ConfigBean config, ViewHolder holder, LinearLayout layout) {
                this.activity = activity;
                this.titles = titles;
                this.index = index;
                this.config = config;
                this.holder = holder;
                this.layout = layout;
            }

            @Override

            public void onClick(View v) {
                // Integer input limited to 0..100000 for the config's P value
                InputPopup.create(this.activity, (String) this.titles.get(this.index), "").setRange(0, 100000).setNumberKind(InputPopup.NumberKind.INT).setConfirmListener(new BaseDvConfigActivity$ProportionalEditClickListener$ProportionalEditCallback(this)).show(this.layout, this.config.getP());
            }
        }

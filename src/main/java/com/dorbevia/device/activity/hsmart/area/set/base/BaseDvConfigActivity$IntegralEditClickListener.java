/*
 * Handles a click on a row that edits a GetParamId7 config through setI and getI, using an integer
 * InputPopup with an empty unit. The popup starts from getI and confirms into
 * IntegralEditCallback, which writes to config and relabels holder, so edits land in the config
 * object passed to the constructor.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId7;

import java.util.List;

import picker.InputPopup;

public class BaseDvConfigActivity$IntegralEditClickListener implements View.OnClickListener {
        public final BaseDvConfigActivity activity;
        /**
         * Only titles.get(index) is used, cast to String for the heading; a bad index or a
         * non-String element throws on click.
         */
        public final List titles;
        public final int index;
        public final GetParamId7.ParamBean.ConfigBean config;
        public final ViewHolder holder;
        public final LinearLayout layout;

            public BaseDvConfigActivity$IntegralEditClickListener(BaseDvConfigActivity activity, List titles, int index, GetParamId7.ParamBean.ConfigBean config, ViewHolder holder, LinearLayout layout) {
                this.activity = activity;
                this.titles = titles;
                this.index = index;
                this.config = config;
                this.holder = holder;
                this.layout = layout;
            }

            @Override

            public void onClick(View v) {
                // Integer input limited to 0..100000 for the config's I value
                InputPopup.create(this.activity, (String) this.titles.get(this.index), "").setRange(0, 100000).setNumberKind(InputPopup.NumberKind.INT).setConfirmListener(new BaseDvConfigActivity$IntegralEditClickListener$IntegralEditCallback(this)).show(this.layout, this.config.getI());
            }
        }

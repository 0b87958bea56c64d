/*
 * Handles a click on a row whose value is an entry in the values list. The InputPopup here sets
 * neither a range nor a number kind. titles and values are read at the same index, unit is passed
 * through, and ItemTextCallback writes the result back into values at that index.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import com.base.ui.view.recyclerview.adapter.ViewHolder;

import java.util.List;

import picker.InputPopup;

public class BaseDvConfigActivity$ItemTextClickListener implements View.OnClickListener {
        public final BaseDvConfigActivity activity;
        public final List titles;
        public final int index;
        public final String unit;
        /**
         * Updated in place by the callback, so it must support set at index.
         */
        public final List values;
        public final ViewHolder holder;
        public final LinearLayout layout;

            public BaseDvConfigActivity$ItemTextClickListener(BaseDvConfigActivity activity, List titles, int index, String unit, List values, ViewHolder holder, LinearLayout layout) {
                this.activity = activity;
                this.titles = titles;
                this.index = index;
                this.unit = unit;
                this.values = values;
                this.holder = holder;
                this.layout = layout;
            }

            @Override

            public void onClick(View v) {
                // Input without range limits for the value at index
                InputPopup.create(this.activity, (String) this.titles.get(this.index), this.unit).setConfirmListener(new BaseDvConfigActivity$ItemTextClickListener$ItemTextCallback(this)).show(this.layout, (String) this.values.get(this.index));
            }
        }

/*
 * Handles a click on a row whose value is an entry in the values list passed in, edited as an
 * integer that may be negative. titles and values are read at the same index, and
 * SignedRangeValueCallback stores the confirmed text back there, so the list stays the source of
 * the row's value.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import com.base.ui.view.recyclerview.adapter.ViewHolder;

import java.util.List;

import picker.InputPopup;

public class BaseDvConfigActivity$SignedRangeClickListener implements View.OnClickListener {
        public final BaseDvConfigActivity activity;
        public final List titles;
        public final int index;
        public final String unit;
        /**
         * Elements are cast to String when read, so the list must hold Strings and must accept set
         * for the callback to store results.
         */
        public final List values;
        public final ViewHolder holder;
        public final LinearLayout layout;

            public BaseDvConfigActivity$SignedRangeClickListener(BaseDvConfigActivity activity, List titles, int index, String unit, List values, ViewHolder holder, LinearLayout layout) {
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
                // Integer input limited to -100..100 for the value at index
                InputPopup.create(this.activity, (String) this.titles.get(this.index), this.unit).setRange(-100, 100).setNumberKind(InputPopup.NumberKind.INT).setConfirmListener(new BaseDvConfigActivity$SignedRangeClickListener$SignedRangeValueCallback(this)).show(this.layout, (String) this.values.get(this.index));
            }
        }

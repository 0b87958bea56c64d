/*
 * Handles a click on a row whose value sits at position index of the values list passed in. The
 * popup takes its heading from titles at the same index, shows unit and starts from the current
 * entry. PositiveRangeValueCallback then replaces that entry with the confirmed text.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import com.base.ui.view.recyclerview.adapter.ViewHolder;

import java.util.List;

import picker.InputPopup;

public class BaseDvConfigActivity$PositiveRangeClickListener implements View.OnClickListener {
        public final BaseDvConfigActivity activity;
        public final List titles;
        /**
         * Shared by titles and values, so both lists need an element here, and given the casts
         * each must be a String.
         */
        public final int index;
        public final String unit;
        public final List values;
        public final ViewHolder holder;
        public final LinearLayout layout;

            public BaseDvConfigActivity$PositiveRangeClickListener(BaseDvConfigActivity activity, List titles, int index, String unit, List values, ViewHolder holder, LinearLayout layout) {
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
                // Integer input limited to 1..1000 for the value at index
                InputPopup.create(this.activity, (String) this.titles.get(this.index), this.unit).setRange(1, 1000).setNumberKind(InputPopup.NumberKind.INT).setConfirmListener(new BaseDvConfigActivity$PositiveRangeClickListener$PositiveRangeValueCallback(this)).show(this.layout, (String) this.values.get(this.index));
            }
        }

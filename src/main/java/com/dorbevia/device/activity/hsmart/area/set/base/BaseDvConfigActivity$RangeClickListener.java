/*
 * Handles a click on a row backed by one entry of a values list, using an integer InputPopup with
 * a unit. On confirm, RangeValueCallback overwrites values at index and relabels holder, so the
 * caller's list holds the edited value afterwards.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import com.base.ui.view.recyclerview.adapter.ViewHolder;

import java.util.List;

import picker.InputPopup;

public class BaseDvConfigActivity$RangeClickListener implements View.OnClickListener {
        public final BaseDvConfigActivity activity;
        public final List titles;
        /**
         * Selects both the heading in titles and the entry in values; an index past either list
         * throws IndexOutOfBoundsException on click.
         */
        public final int index;
        public final String unit;
        public final List values;
        public final ViewHolder holder;
        public final LinearLayout layout;

            public BaseDvConfigActivity$RangeClickListener(BaseDvConfigActivity activity, List titles, int index, String unit, List values, ViewHolder holder, LinearLayout layout) {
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
                InputPopup.create(this.activity, (String) this.titles.get(this.index), this.unit).setRange(1, 1000).setNumberKind(InputPopup.NumberKind.INT).setConfirmListener(new BaseDvConfigActivity$RangeClickListener$RangeValueCallback(this)).show(this.layout, (String) this.values.get(this.index));
            }
        }

/*
 * Applies an integer confirmed in a PositiveRangeClickListener popup to that listener's list entry
 * and row.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import com.dorbevia.device.R;

import picker.InputPopup;

public class BaseDvConfigActivity$PositiveRangeClickListener$PositiveRangeValueCallback implements InputPopup.InputConfirmListener{
        public final BaseDvConfigActivity$PositiveRangeClickListener parent;

            public BaseDvConfigActivity$PositiveRangeClickListener$PositiveRangeValueCallback(BaseDvConfigActivity$PositiveRangeClickListener parent) {
                this.parent = parent;
            }

            @Override

            public void onConfirm(String next, String show) {
                // next replaces the entry in the parent's values list and show becomes the tv2
                // text, so later popups start from the stored next.
                this.parent.values.set(this.parent.index, next);
                this.parent.holder.setText(R.id.tv2, show);
            }
        }

/*
 * Applies an integer confirmed in a SignedRangeClickListener popup to that listener's list entry
 * and row label.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import com.dorbevia.device.R;

import picker.InputPopup;

public class BaseDvConfigActivity$SignedRangeClickListener$SignedRangeValueCallback implements InputPopup.InputConfirmListener{
        public final BaseDvConfigActivity$SignedRangeClickListener parent;

            public BaseDvConfigActivity$SignedRangeClickListener$SignedRangeValueCallback(BaseDvConfigActivity$SignedRangeClickListener parent) {
                this.parent = parent;
            }

            @Override

            public void onConfirm(String next, String show) {
                // The list keeps next, the raw value, while tv2 shows show. The next click passes
                // the stored next to the popup.
                this.parent.values.set(this.parent.index, next);
                this.parent.holder.setText(R.id.tv2, show);
            }
        }

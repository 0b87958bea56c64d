/*
 * Applies input confirmed in an ItemTextEditClickListener popup to that row's list entry and
 * label.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import com.dorbevia.device.R;

import picker.InputPopup;

public class BaseDvConfigActivity$ItemTextEditClickListener$ItemTextEditCallback implements InputPopup.InputConfirmListener{
        public final BaseDvConfigActivity$ItemTextEditClickListener parent;

            public BaseDvConfigActivity$ItemTextEditClickListener$ItemTextEditCallback(BaseDvConfigActivity$ItemTextEditClickListener parent) {
                this.parent = parent;
            }

            @Override

            public void onConfirm(String next, String show) {
                // Storing next while displaying show keeps the raw value in values, while the
                // label takes the popup's display form.
                this.parent.values.set(this.parent.index, next);
                this.parent.holder.setText(R.id.tv2, show);
            }
        }

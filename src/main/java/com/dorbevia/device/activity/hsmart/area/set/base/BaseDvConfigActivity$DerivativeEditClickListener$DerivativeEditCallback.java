/*
 * Takes the value confirmed in the popup opened by DerivativeEditClickListener and applies it to
 * the parent's GetParamId7 config and row.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import com.dorbevia.device.R;

import picker.InputPopup;

public class BaseDvConfigActivity$DerivativeEditClickListener$DerivativeEditCallback implements InputPopup.InputConfirmListener{
        public final BaseDvConfigActivity$DerivativeEditClickListener parent;

            public BaseDvConfigActivity$DerivativeEditClickListener$DerivativeEditCallback(BaseDvConfigActivity$DerivativeEditClickListener parent) {
                this.parent = parent;
            }

            @Override

            public void onConfirm(String next, String show) {
                // next, not show, is stored through setD, and the label is then read back through
                // getD instead of taking the popup's show text.
                this.parent.config.setD(next);
                this.parent.holder.setText(R.id.tv2, this.parent.config.getD());
            }
        }

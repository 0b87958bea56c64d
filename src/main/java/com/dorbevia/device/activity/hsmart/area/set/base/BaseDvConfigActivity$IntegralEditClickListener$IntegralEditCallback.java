/*
 * Takes the value confirmed in IntegralEditClickListener's popup and writes it into the parent's
 * GetParamId7 config through setI.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import com.dorbevia.device.R;

import picker.InputPopup;

public class BaseDvConfigActivity$IntegralEditClickListener$IntegralEditCallback implements InputPopup.InputConfirmListener{
        public final BaseDvConfigActivity$IntegralEditClickListener parent;

            public BaseDvConfigActivity$IntegralEditClickListener$IntegralEditCallback(BaseDvConfigActivity$IntegralEditClickListener parent) {
                this.parent = parent;
            }

            @Override

            public void onConfirm(String next, String show) {
                // next is stored, and the label is then read back through getI instead of using
                // show, so it reflects what the config returns.
                this.parent.config.setI(next);
                this.parent.holder.setText(R.id.tv2, this.parent.config.getI());
            }
        }

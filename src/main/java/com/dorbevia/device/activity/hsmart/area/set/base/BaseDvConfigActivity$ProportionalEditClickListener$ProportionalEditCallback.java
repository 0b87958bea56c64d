/*
 * Takes the value confirmed in ProportionalEditClickListener's popup and writes it into the
 * parent's GetParamId7 config through setP.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import com.dorbevia.device.R;

import picker.InputPopup;

public class BaseDvConfigActivity$ProportionalEditClickListener$ProportionalEditCallback implements InputPopup.InputConfirmListener{
        public final BaseDvConfigActivity$ProportionalEditClickListener parent;

            public BaseDvConfigActivity$ProportionalEditClickListener$ProportionalEditCallback(BaseDvConfigActivity$ProportionalEditClickListener parent) {
                this.parent = parent;
            }

            @Override

            public void onConfirm(String next, String show) {
                // next is stored, and the label is then read back through getP instead of using
                // show, so it reflects what the config returns.
                this.parent.config.setP(next);
                this.parent.holder.setText(R.id.tv2, this.parent.config.getP());
            }
        }

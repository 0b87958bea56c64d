/*
 * Applies a picker selection from DirectionClickListener to that listener's row label and DEV
 * bean.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import com.dorbevia.device.R;

import picker.ChoicePickerPopup;

public class BaseDvConfigActivity$DirectionClickListener$DirectionSelectCallback implements ChoicePickerPopup.OnChoiceSelectListener{
        public final BaseDvConfigActivity$DirectionClickListener parent;

            public BaseDvConfigActivity$DirectionClickListener$DirectionSelectCallback(BaseDvConfigActivity$DirectionClickListener parent) {
                this.parent = parent;
            }

            @Override

            public void onSelect(int which) {
                // which indexes the same directionNames array the picker list was built from, so
                // the label matches the chosen position.
                this.parent.holder.setText(R.id.tv2, this.parent.activity.directionNames[which]);
                // Stored as a decimal string, e.g. 3 becomes "3", which is the form the listener
                // parses back to preselect on the next open.
                this.parent.bean.setDIR(which + "");
            }
        }

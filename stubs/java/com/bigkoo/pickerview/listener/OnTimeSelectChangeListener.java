// Stand-in for Android-PickerView's OnTimeSelectChangeListener (no registry serves it): told the
// date while a time picker's wheels turn.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}

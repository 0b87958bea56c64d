// Stand-in for Android-PickerView's OnTimeSelectListener (no registry serves it): told the picked
// date when a time picker is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}

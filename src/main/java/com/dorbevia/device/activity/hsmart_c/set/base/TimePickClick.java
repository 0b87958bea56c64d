/*
 * Opens an HH:mm time picker for the row-group section time kept in values.get(3) and parses that
 * string to preselect it; TimePickCallback writes the choice back. values is a raw List, so its
 * element 3 must be a String, as the cast requires.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.view.View;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import picker.TimePickerWithDate;

import app.util2.DateUtils;

public class TimePickClick implements View.OnClickListener {

    public final C_BaseManualActivity activity;
    public final List values;
    public final TextView textView;

    public TimePickClick(C_BaseManualActivity activity, List values, TextView textView) {
        this.activity = activity;
        this.values = values;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        Date date = DateUtils.parseDate((String) values.get(3), "HH:mm");
        TimePickerWithDate.create(activity, "HH:mm", false, false, false, true, true, true)
                .setListener(new TimePickCallback(this))
                .showWithDate(date);
    }
}

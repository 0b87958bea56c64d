/*
 * Opens a time picker in HH:mm:ss form, starting from the time text in slot 3 of values, and lets
 * TimePickerCallback write the chosen time back into that slot and the TextView.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

import picker.TimePickerWithDate;

public final class TimePickerClick implements View.OnClickListener {

    public final L_BaseAllManualActivity activity;
    public final List values;
    public final TextView textView;

    public TimePickerClick(L_BaseAllManualActivity activity, List values, TextView textView) {
        this.activity = activity;
        this.values = values;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Called when the picker opens, before any time is chosen; TimePickerCallback makes no
        // such call.
        activity.markPushing();
        // Slot 3 is parsed with the same HH:mm:ss pattern the picker is created with, e.g.
        // "08:30:00".
        Date date = DateUtils.parseDate((String) values.get(3), "HH:mm:ss");
        TimePickerWithDate.create(activity, "HH:mm:ss", false, false, false, true, true, true)
                .setListener(new TimePickerCallback(this))
                .showWithDate(date);
    }
}

/*
 * Opens a seconds-precision time picker for the time string at position 3 of a shared values list,
 * starting from that stored value. TimePickClickSelectListener writes the picked time back and
 * shows it.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

import picker.TimePickerWithDate;

public class TimePickClick implements View.OnClickListener {
    public final L_BaseAllManualActivity activity;
    public final List values;
    public final TextView textView;

    public TimePickClick(L_BaseAllManualActivity lBaseAllManualActivity, List values, TextView textView) {
        this.activity = lBaseAllManualActivity;
        this.values = values;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // Position 3 must hold text in HH:mm:ss form, such as "08:30:00".
        Date date = DateUtils.parseDate((String) this.values.get(3), "HH:mm:ss");
        TimePickerWithDate.create(this.activity, "HH:mm:ss", false, false, false, true, true, true).setListener(new TimePickClickSelectListener(this)).showWithDate(date);
    }
}

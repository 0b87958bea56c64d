/*
 * Opens a time picker on a roll segment's end time (row[3]), starting from the stored value.
 * TimePickCallbackB then writes the result back.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import app.util2.DateUtils;

import picker.TimePickerWithDate;

public class TimePickerB implements View.OnClickListener {
    public final L_ControlAllActivity activity;
    public final List row;
    public final TextView textView;

    public TimePickerB(L_ControlAllActivity activity, List row, TextView textView) {
        this.activity = activity;
        this.row = row;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // row[3] is parsed with the same HH:mm:ss pattern passed to create, so a stored "06:15:00"
        // reopens at that time.
        Date date = DateUtils.parseDate((String) row.get(3), "HH:mm:ss");
        TimePickerWithDate.create(activity, "HH:mm:ss", false, false, false, true, true, true)
                .setListener(new TimePickCallbackB(this))
                .showWithDate(date);
    }
}

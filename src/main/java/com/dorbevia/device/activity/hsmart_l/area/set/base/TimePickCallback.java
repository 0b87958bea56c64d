/*
 * Stores the picked time in row[3], the segment's end time, then shows row[3] so the label matches
 * the stored value.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import picker.TimePickerWithDate;

public class TimePickCallback implements TimePickerWithDate.TimeWithDateSelectListener {
    public final TimePicker picker;

    public TimePickCallback(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onSelected(String time) {
        picker.row.set(3, time);
        picker.textView.setText((String) picker.row.get(3));
    }
}

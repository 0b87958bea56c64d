/*
 * Receives the time picked in TimePickClick's picker, calls markPushing, stores the string at
 * position 3 of the values list, and shows it in the text view.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import picker.TimePickerWithDate;

public class TimePickClickSelectListener implements TimePickerWithDate.TimeWithDateSelectListener {
    public final TimePickClick click;

    public TimePickClickSelectListener(TimePickClick timePickClick) {
        this.click = timePickClick;
    }

    @Override
    public void onSelected(String time) {
        this.click.activity.markPushing();
        this.click.values.set(3, time);
        this.click.textView.setText((String) this.click.values.get(3));
    }
}

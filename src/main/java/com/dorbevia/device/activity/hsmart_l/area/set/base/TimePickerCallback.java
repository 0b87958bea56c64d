/*
 * Takes the time text chosen in the TimePickerWithDate popup, stores it in slot 3 of the owner's
 * values list and shows that stored value in the owner's TextView.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import picker.TimePickerWithDate;

public final class TimePickerCallback implements TimePickerWithDate.TimeWithDateSelectListener {

    public final TimePickerClick owner;

    public TimePickerCallback(TimePickerClick owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(String time) {
        owner.values.set(3, time);
        // Read back from values, so the label shows exactly what was stored in slot 3.
        owner.textView.setText((CharSequence) owner.values.get(3));
    }
}

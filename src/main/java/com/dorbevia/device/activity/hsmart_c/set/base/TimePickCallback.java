/*
 * Stores the picked time string in element 3 of the section list held by the click object, then
 * shows that stored value in its TextView.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import picker.TimePickerWithDate;

public class TimePickCallback implements TimePickerWithDate.TimeWithDateSelectListener {

    public final TimePickClick click;

    public TimePickCallback(TimePickClick click) {
        this.click = click;
    }

    @Override
    public void onSelected(String date) {
        click.values.set(3, date);
        click.textView.setText(
                (String) click.values.get(3)
        );
    }
}

/*
 * Writes the picked time text, such as "18:00:00", into index 3 of the segment and then shows the
 * stored value in the row's text view.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import picker.TimePickerWithDate;

// 时间字段选择监听器
public class TimeFieldPickedListener implements TimePickerWithDate.TimeWithDateSelectListener {
    public final TimeFieldClickListener clickListener;

    public TimeFieldPickedListener(TimeFieldClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelected(String time) {
        clickListener.values.set(3, time);
        clickListener.valueView.setText((CharSequence) clickListener.values.get(3));
    }
}

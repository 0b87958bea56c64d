/*
 * Opens a time picker for the end-time row that bindRollItem builds, starting at the HH:mm:ss text
 * held at index 3 of the segment list. TimeFieldPickedListener stores the picked time back at that
 * index and updates the row's text view.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.view.View;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import picker.TimePickerWithDate;

import app.util2.DateUtils;

// 时间字段点击监听器
public class TimeFieldClickListener implements View.OnClickListener {
    public final L_JbjManualActivity owner;
    public final List values;
    public final TextView valueView;

    public TimeFieldClickListener(L_JbjManualActivity owner, List values, TextView valueView) {
        this.owner = owner;
        this.values = values;
        this.valueView = valueView;
    }

    @Override
    public void onClick(View v) {
        // Index 3 must hold HH:mm:ss text, since it sets the picker's starting time.
        Date date = DateUtils.parseDate((String) values.get(3), "HH:mm:ss");
        TimePickerWithDate.create(owner, "HH:mm:ss", false, false, false, true, true, true)
                .setListener(new TimeFieldPickedListener(this))
                .showWithDate(date);
    }
}

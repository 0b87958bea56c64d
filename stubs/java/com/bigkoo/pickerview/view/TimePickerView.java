// Stand-in for Android-PickerView's TimePickerView (no registry serves it): a wheel for each of
// year, month, day, hour, minute, second that the builder's type switches on (the project's
// adapter.IntRangeSource), the days following the month; submit reports the date kept within the
// builder's date range, with the fields its wheels show, to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

import adapter.IntRangeSource;
import com.bigkoo.pickerview.configure.PickerOptions;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] firstValue = new int[6];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions config) {
        super(config);
        String[] labels = {config.yearLabel, config.monthLabel, config.dayLabel,
                config.hourLabel, config.minuteLabel, config.secondLabel};
        int startYear = config.startDate != null ? config.startDate.get(Calendar.YEAR) : 1900;
        int endYear = config.endDate != null ? config.endDate.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (config.type != null && i < config.type.length && config.type[i]) {
                final int field = i;
                wheels[i] = addWheel(labels[i]);
                wheels[i].setAdapter(new IntRangeSource(ranges[i][0], ranges[i][1]));
                firstValue[i] = ranges[i][0];
                wheels[i].setOnItemSelectedListener(index -> onWheelChanged(field));
            }
        }
        setDate(config.date != null ? config.date : Calendar.getInstance());
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        clampToRange();
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                wheels[i].setCurrentItem(value - firstValue[i]);
            }
        }
        updateDays();
    }

    private void onWheelChanged(int field) {
        readWheels();
        if (field <= 1) {
            updateDays();
        }
        if (config.timeSelectChangeListener != null) {
            config.timeSelectChangeListener.onTimeSelectChanged(date.getTime());
        }
        if (config.itemListener != null && wheels[field] != null) {
            config.itemListener.onItemSelected(wheels[field].getCurrentItem());
        }
    }

    /** The day wheel holds as many days as the picked month has. */
    private void updateDays() {
        if (wheels[2] == null) {
            return;
        }
        int days = date.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(wheels[2].getCurrentItem() + 1, days);
        wheels[2].setAdapter(new IntRangeSource(1, days));
        wheels[2].setCurrentItem(day - 1);
    }

    private void readWheels() {
        date.set(Calendar.MILLISECOND, 0);
        // The day first goes to 1, so that changing the month cannot roll into the next one.
        int day = wheels[2] != null ? wheels[2].getCurrentItem() + 1 : date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i != 2 && wheels[i] != null) {
                date.set(FIELDS[i], wheels[i].getCurrentItem() + firstValue[i] - (i == 1 ? 1 : 0));
            }
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void clampToRange() {
        if (config.startDate != null && date.before(config.startDate)) {
            date.setTimeInMillis(config.startDate.getTimeInMillis());
        }
        if (config.endDate != null && date.after(config.endDate)) {
            date.setTimeInMillis(config.endDate.getTimeInMillis());
        }
    }

    @Override
    protected void onSubmit(View submit) {
        // The wheels shown win: a date outside the range keeps the fields its wheels show.
        clampToRange();
        readWheels();
        if (config.timeSelectListener != null) {
            config.timeSelectListener.onTimeSelect(date.getTime(), submit);
        }
    }
}

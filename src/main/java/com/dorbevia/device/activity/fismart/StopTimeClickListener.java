/*
 * Click handler for one row's stop-time text. It refuses to open the picker when the program's
 * irrigation mode is 5 or when the row's mode is 0, because in those modes the stop is set from
 * the start. Otherwise it opens the hour-minute-second picker. The row's start time is passed as a
 * lower bound to StopTimePickListener.
 */
package com.dorbevia.device.activity.fismart;

import android.view.View;
import android.widget.TextView;

import com.dorbevia.device.R;

import java.util.Date;

import picker.TimePickerWithDate;

import app.util2.DateUtils;

class StopTimeClickListener implements View.OnClickListener {

    public StopTimeClickListener(FIProgramDetailActivity.StartTimeAdapter startTimeAdapter, TextView start,
            int mode, TextView stop, int index) {
        this.adapter = startTimeAdapter;
        this.startView = start;
        this.mode = mode;
        this.stopView = stop;
        this.index = index;
    }

    final FIProgramDetailActivity.StartTimeAdapter adapter;

    final TextView startView;

    final int mode;

    final TextView stopView;

    final int index;

    @Override
    public void onClick(View v) {
        FIProgramDetailActivity activity = adapter.activity;
        // Mode 5 is read from the program itself, while the check below uses the mode captured
        // when this listener was created.
        if (activity.program.getIrriMode() == 5) {
            activity.showToast(activity.getString(R.string.fi_dssltjxbkbj));
            return;
        }

        String startTime = startView.getText().toString().trim();
        // An off or empty start becomes "00:00:00", so parsing succeeds and the lower bound is
        // zero.
        startTime = startTime.equals("关闭") || startTime.equals("Disable")
                || startTime.equals("") ? "00:00:00" : startTime;
        // This parsed start becomes minTime in the pick listener, and any stop below it is
        // rejected there.
        int start = DateUtils.parseHmsInt(startTime);
        // in mode 0 the stop time cannot be picked
        if (mode == 0) {
            activity.showToast(activity.getString(R.string.dqqdtjwdslg));
            return;
        }

        String stopTime = stopView.getText().toString().trim();
        // The current stop text seeds the picker's initial time.
        Date minimum = DateUtils.parseDate(stopTime, "HH:mm:ss");
        TimePickerWithDate.create(adapter.activity, "HH:mm:ss", false, false, false, true, true, true)
                .setListener(new StopTimePickListener(this, start))
                .showWithDate(minimum);
    }
}

/*
 * Click handler for one row's start-time text that opens an hour-minute-second picker. It hands
 * itself to StartTimePickListener, which uses the stored views, row index and mode to write the
 * chosen time back.
 */
package com.dorbevia.device.activity.fismart;

import android.view.View;
import android.widget.TextView;

import java.util.Date;

import picker.TimePickerWithDate;

import app.util2.DateUtils;

/**
 * The adapter link gives access to the activity and its shared startTimes, stopTimes and program.
 */
class StartTimeClickListener implements View.OnClickListener {
    public StartTimeClickListener(FIProgramDetailActivity.StartTimeAdapter startTimeAdapter, TextView start,
            TextView stop, int index, int mode) {
        this.adapter = startTimeAdapter;
        this.startView = start;
        this.stopView = stop;
        this.index = index;
        this.mode = mode;
    }

    final FIProgramDetailActivity.StartTimeAdapter adapter;

    final TextView startView;

    final TextView stopView;

    final int index;

    final int mode;

    @Override
    public void onClick(View v) {
        String startTime = startView.getText().toString().trim();
        // The current start text seeds the picker's initial time.
        Date minimum = DateUtils.parseDate(startTime, "HH:mm:ss");
        TimePickerWithDate.create(adapter.activity, "HH:mm:ss", false, false, false, true, true, true)
                .setListener(new StartTimePickListener(this))
                .showWithDate(minimum);
    }
}

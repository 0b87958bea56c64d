/*
 * Validates and applies a picked stop time for one row. An off choice counts as time zero. Any
 * value below the row's start is refused with a toast. Accepted values are written to the view and
 * stopTimes, and then pushed into the program.
 */
package com.dorbevia.device.activity.fismart;

import com.dorbevia.device.R;

import picker.TimePickerWithDate;

import app.util2.DateUtils;

class StopTimePickListener implements TimePickerWithDate.TimeWithDateSelectListener {
    public StopTimePickListener(StopTimeClickListener stopTimeClickListener, int start) {
        this.outer = stopTimeClickListener;
        this.minTime = start;
    }

    private final StopTimeClickListener outer;

    private final int minTime;

    @Override
    public void onSelected(String time) {
        // Off markers keep the value at 0.
        int startTime = 0;
        if (time.equals("关闭") || time.equals("Disable")
                || time.equals("00:00:00") || time.equals("")) {
        } else {
            startTime = DateUtils.parseHmsInt(time);
        }

        FIProgramDetailActivity activity = outer.adapter.activity;
        // Example: if the start is 08:00:00, picking 07:30:00 parses below minTime and is refused.
        // Picking off gives 0, so it is accepted only when the start was off or empty.
        if (startTime < minTime) {
            activity.showToast(activity.getString(R.string.jssjydykssj));
            return;
        }

        if (time.equals("关闭") || time.equals("Disable")
                || time.equals("00:00:00") || time.equals("")) {
            // The view gets the same off string that is stored in stopTimes.
            outer.stopView.setText(R.string.gb);
            activity.stopTimes.set(outer.index, activity.getString(R.string.gb));
        } else {
            outer.stopView.setText(time);
            activity.stopTimes.set(outer.index, time);
        }

        // Only the stop array changes here, so only it is pushed back.
        activity.program.setStopTimeArr(activity.stopTimes);
    }
}

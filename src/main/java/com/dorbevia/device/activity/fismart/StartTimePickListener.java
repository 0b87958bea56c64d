/*
 * Applies a picked start time to one row and to the activity's shared state. An off choice clears
 * both start and stop. Otherwise it sets the start and, in modes 0 and 5, derives the stop. Both
 * time lists are then pushed into the program.
 */
package com.dorbevia.device.activity.fismart;

import com.dorbevia.device.R;

import picker.TimePickerWithDate;

import app.util2.DateUtils;

class StartTimePickListener implements TimePickerWithDate.TimeWithDateSelectListener {

    public StartTimePickListener(StartTimeClickListener startTimeClickListener) {
        this.outer = startTimeClickListener;
    }

    private final StartTimeClickListener outer;

    @Override
    public void onSelected(String time) {
        FIProgramDetailActivity activity = outer.adapter.activity;
        // The disabled markers ("关闭", "Disable", "00:00:00" or empty) all count as off, so start
        // and stop are both reset to the same off string in the views and in the lists.
        if (time.equals("关闭") || time.equals("Disable")
                || time.equals("00:00:00") || time.equals("")) {
            outer.startView.setText(activity.getString(R.string.gb));
            outer.stopView.setText(activity.getString(R.string.gb));
            activity.startTimes.set(outer.index, activity.getString(R.string.gb));
            activity.stopTimes.set(outer.index, activity.getString(R.string.gb));
        } else {
            outer.startView.setText(time);
            activity.startTimes.set(outer.index, time);

            // in modes 0 and 5 the stop time follows from the start time plus the run time
            if ((outer.mode == 0) | (outer.mode == 5)) {
                // The run time is added to the parsed start, and the sum is formatted back into a
                // time-of-day string for the stop.
                int timeInt = DateUtils.parseHmsInt(time) + activity.totalRunTime;
                String stopTime = DateUtils.formatTimeOfDayInt(timeInt);
                activity.stopTimes.set(outer.index, stopTime);
                outer.stopView.setText(stopTime);
            }
        }

        // Both arrays are written back after every pick, because an off choice or a derived stop
        // can change stopTimes too.
        activity.program.setStartTimeArr(activity.startTimes);
        activity.program.setStopTimeArr(activity.stopTimes);
    }
}

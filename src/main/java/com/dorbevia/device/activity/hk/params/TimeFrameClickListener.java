/*
 * Opens the editor for one row's start time, chosen by the activity's current mode. In custom mode
 * the shared time picker starts at the row's displayed HH:mm text; otherwise the shared
 * astronomical picker starts at the index held in selectedIndex. Both pickers are shared by all
 * rows, so each click installs a fresh callback bound to this listener. That callback receives
 * this row's position, holder and index box through TimeInputCallback or AstTimeFrameCallback.
 */
package com.dorbevia.device.activity.hk.params;

import android.view.View;
import android.widget.TextView;

import com.base.ui.view.recyclerview.adapter.ViewHolder;

import java.util.Date;

import app.util2.DateUtils;

public class TimeFrameClickListener implements View.OnClickListener {
    public final TimePeriodSetActivity activity;
    public final TextView timeView;
    public final ViewHolder holder;
    public final int position;
    public final int[] selectedIndex;
    public TimeFrameClickListener(TimePeriodSetActivity activity, TextView timeView, ViewHolder holder, int position, int[] selectedIndex) {
        this.activity = activity;
        this.timeView = timeView;
        this.holder = holder;
        this.position = position;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onClick(View v) {
        if (!activity.astTimeUsed) {
            Date date = DateUtils.parseDate(timeView.getText().toString().trim(), "HH:mm");
            activity.timePicker.showAt(date);

                activity.timePicker.setListener(new TimeInputCallback(this));


        } else {
            activity.astTimeFramePicker.showSelected(selectedIndex[0]);

                activity.astTimeFramePicker.setOnSelectListener(new AstTimeFrameCallback(this));
        }
    }
}

/*
 * Handles a long press on one active-alarm row. It vibrates for 70 ms, then shows a dialog, passed
 * the row's layout, that asks the user to confirm stopping the alarm. Confirming hands this
 * listener to a StopAlarmConfirmListener, which reads the public final adapter and alarm fields to
 * reach the fragment and the chosen alarm.
 */
package com.dorbevia.device.fragment.zygg.alarm;

import android.view.View;
import android.widget.LinearLayout;

import com.dorbevia.device.bean.controlzygg.ZyggStateTopic;

import app.dialog.OkDialog;

public class AlarmItemLongClickListener implements View.OnLongClickListener {
    public final NowAlarmRecordFragment.HomeAdapter adapter;
    public final ZyggStateTopic.AlarmingList alarm;
    public final int position;
    public final LinearLayout layout;

    public AlarmItemLongClickListener(NowAlarmRecordFragment.HomeAdapter adapter, ZyggStateTopic.AlarmingList alarm, int position, LinearLayout layout) {
        this.adapter = adapter;
        this.alarm = alarm;
        this.position = position;
        this.layout = layout;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.fragment.vibrator.vibrate(70);
        OkDialog.create(adapter.fragment.getContext(), "停止报警", "请确认是否要停止该报警?")
                .setListener(new StopAlarmConfirmListener(this))
                .show(layout);
        return false;
    }
}

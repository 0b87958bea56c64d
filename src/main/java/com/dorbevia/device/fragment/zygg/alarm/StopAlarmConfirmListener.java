/*
 * Runs when the stop-alarm dialog is confirmed. It asks the fragment to publish a stop request for
 * the pressed alarm's DET, then removes that alarm from the shared list and refreshes the adapter
 * so the row disappears at once.
 */
package com.dorbevia.device.fragment.zygg.alarm;

import app.dialog.OkDialog;

public class StopAlarmConfirmListener implements OkDialog.OkListener {
    public final AlarmItemLongClickListener longClickListener;

    public StopAlarmConfirmListener(AlarmItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onConfirm() {
        longClickListener.adapter.fragment.sendStopAlarm(longClickListener.alarm.getDET());
        longClickListener.adapter.fragment.alarmList.remove(longClickListener.alarm);
        longClickListener.adapter.fragment.adapter.notifyDataSetChanged();
    }
}

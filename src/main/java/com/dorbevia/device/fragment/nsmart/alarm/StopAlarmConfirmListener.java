package com.dorbevia.device.fragment.nsmart.alarm;

import app.dialog.OkDialog;

class StopAlarmConfirmListener implements OkDialog.OkListener {
    private StopAlarmLongClickListener longClickListener;

    public StopAlarmConfirmListener(StopAlarmLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onConfirm() {
        // The row is removed by its bean right after publishing, before any reply.
        // The next status message rebuilds the list.
        longClickListener.fragment.stopAlarm(longClickListener.bean.getDET());
        longClickListener.fragment.alarms.remove(longClickListener.bean);
        longClickListener.fragment.adapter.notifyDataSetChanged();
    }
}

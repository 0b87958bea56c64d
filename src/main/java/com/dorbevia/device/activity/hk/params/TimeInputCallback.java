/*
 * Writes a time picked in the shared dialog back to one row: the HH:mm text is shown as given, and
 * the stored value drops the colon, so "07:30" becomes "0730", the four-digit form the adapter
 * splits back apart.
 */
package com.dorbevia.device.activity.hk.params;

import com.dorbevia.device.R;

import app.dialog.TimePickerDialog;

public class TimeInputCallback implements TimePickerDialog.TimeSelectListener {
    private TimeFrameClickListener father;

    public TimeInputCallback(TimeFrameClickListener father) {
        this.father = father;
    }

    @Override
    public void onTimeSelected(String text) {
        father.holder.setText(R.id.tv_time, text);
        String timeVal = text.replace(":", "");
        father.activity.subscribeTopic.getData().getPublicParam().getTimeFrameInfor().get(father.position).setTime(timeVal);

    }
}

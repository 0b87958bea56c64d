/*
 * Long-press handler for an active-alarm row: it vibrates for 70 ms and opens a confirm dialog
 * shown on the row's layout, and StopAlarmConfirmListener then stops the alarm held in bean.
 */
package com.dorbevia.device.fragment.nsmart.alarm;

import android.view.View;
import android.widget.LinearLayout;

import com.dorbevia.device.bean.nsmart.NsDvState;

import app.dialog.OkDialog;

class StopAlarmLongClickListener implements View.OnLongClickListener {
    NSNowAlarmRecordFragment.HomeAdapter adapter;
    NsDvState.DataBean.AlarmBean bean;
    int position;
    private LinearLayout layout;
    final NSNowAlarmRecordFragment fragment;

    public StopAlarmLongClickListener(NSNowAlarmRecordFragment.HomeAdapter adapter, NsDvState.DataBean.AlarmBean bean, int position, LinearLayout linParent, NSNowAlarmRecordFragment fragment) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.layout = linParent;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        //手机震动
        fragment.vibrator.vibrate(70);
        OkDialog.create(fragment.getContext(), "停止报警", "请确认是否要停止该报警?").setListener(new StopAlarmConfirmListener(this)).show(layout);
        // Returning false leaves the long press unconsumed, so the view may still deliver a click
        // after it.
        return false;
    }
}

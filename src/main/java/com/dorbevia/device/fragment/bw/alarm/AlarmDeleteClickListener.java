/*
 * Row-level delete trigger for the alarm list: a tap opens a delayed confirmation dialog anchored
 * on the row's delete text. Confirmation is passed to AlarmDeleteConfirmListener, which reads
 * alarmId and fragment back from this object.
 */
package com.dorbevia.device.fragment.bw.alarm;

import android.view.View;
import android.widget.TextView;

import app.dialog.DelayedConfirmDialog;

/**
 * 报警删除点击监听器：处理点击删除报警事件
 */
class AlarmDeleteClickListener implements View.OnClickListener {
    public final String alarmId;
    public final BWAlarmRecordFragment fragment;
    private final TextView tv_delete;

    public AlarmDeleteClickListener(BWAlarmRecordFragment fragment, String alarmId, TextView tv_delete) {
        this.fragment = fragment;
        this.alarmId = alarmId;
        this.tv_delete = tv_delete;
    }

    public void onClick(View view) {
        // 弹出报警的删除确认对话框
        DelayedConfirmDialog.create(fragment.getContext(), "删除报警", "请确认是否要删除该报警?").setListener(new AlarmDeleteConfirmListener(this)).show(this.tv_delete);
    }
}

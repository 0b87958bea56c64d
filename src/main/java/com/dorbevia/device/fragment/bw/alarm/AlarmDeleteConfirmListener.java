/*
 * Carries a confirmed alarm delete to the fragment: onConfirm calls deleteAlarms with the id held
 * by the click listener that created this object, and cancelling does nothing, so the list stays
 * as it was.
 */
package com.dorbevia.device.fragment.bw.alarm;

import app.dialog.DelayedConfirmDialog;

/**
 * 报警删除确认监听器：处理确认/取消删除
 */
class AlarmDeleteConfirmListener implements DelayedConfirmDialog.DelayedConfirmListener {
    private final AlarmDeleteClickListener alarmDeleteClickListener;

    public AlarmDeleteConfirmListener(AlarmDeleteClickListener alarmDeleteClickListener) {
        this.alarmDeleteClickListener = alarmDeleteClickListener;
    }

    @Override
    public void onConfirm() {
        // 调用Fragment实现报警删除
        alarmDeleteClickListener.fragment.deleteAlarms(alarmDeleteClickListener.alarmId);
    }

    @Override
    public void onCancel() {

    }
}

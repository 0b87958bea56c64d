/*
 * Completes a confirmed log delete: onConfirm passes the log id held by the click listener that
 * created this object to the fragment's deleteLog, and cancelling does nothing, so the list stays
 * as it was.
 */
package com.dorbevia.device.fragment.bw.alarm;

import app.dialog.DelayedConfirmDialog;

/**
 * 控制删除确认监听器：处理确认/取消删除
 */
class ControlDeleteConfirmListener implements DelayedConfirmDialog.DelayedConfirmListener {
    private final ControlDeleteClickListener controlDeleteClickListener;

    public ControlDeleteConfirmListener(ControlDeleteClickListener controlDeleteClickListener) {
        this.controlDeleteClickListener = controlDeleteClickListener;
    }

    @Override
    public void onConfirm() {
        // 调用Fragment实现控制删除
        controlDeleteClickListener.fragment.deleteLog(controlDeleteClickListener.logId);
    }

    @Override
    public void onCancel() {

    }
}

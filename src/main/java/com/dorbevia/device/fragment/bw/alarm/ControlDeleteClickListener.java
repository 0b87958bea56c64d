/*
 * Row-level delete trigger for the control log: a tap opens a delayed confirmation dialog anchored
 * on the row's delete text. ControlDeleteConfirmListener then reads logId and fragment from this
 * object to run deleteLog.
 */
package com.dorbevia.device.fragment.bw.alarm;

import android.view.View;
import android.widget.TextView;

import app.dialog.DelayedConfirmDialog;

/**
 * 控制删除点击监听器：处理点击删除历史控制事件
 */
class ControlDeleteClickListener implements View.OnClickListener {
    public final int logId;
    public final BWControlRecordFragment fragment;
    private final TextView tv_delete;

    public ControlDeleteClickListener(BWControlRecordFragment fragment, int logId, TextView tv_delete) {
        this.fragment = fragment;
        this.logId = logId;
        this.tv_delete = tv_delete;
    }

    public void onClick(View view) {
        // 弹出历史控制的删除确认对话框
        DelayedConfirmDialog.create(fragment.getContext(), "删除日志", "请确认是否要删除该日志?").setListener(new ControlDeleteConfirmListener(this)).show(this.tv_delete);
    }
}

/*
 * Holds one row's program name and, on click, shows a confirm dialog anchored at the fragment's
 * recyclerView; confirming goes through StopProgramConfirmCallback to publishStopProgram.
 */
package com.dorbevia.device.fragment.fismart;

import android.view.View;

import app.dialog.OkDialog;

public class StopProgramClickListener implements View.OnClickListener {
    public final FIStateFragment.ValveStateAdapter adapter;
    public final String programName;

    public StopProgramClickListener(FIStateFragment.ValveStateAdapter adapter, String programName) {
        this.adapter = adapter;
        this.programName = programName;
    }

    @Override
    public void onClick(View v) {
        OkDialog.create(adapter.fragment.getContext(), "停止", "是否确认停止程序：" + programName).setListener(new StopProgramConfirmCallback(this)).show(adapter.fragment.recyclerView);
    }
}

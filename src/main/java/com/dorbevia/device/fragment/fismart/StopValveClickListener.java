/*
 * Holds one row's valve and program names and, on click, shows a confirm dialog anchored at the
 * fragment's recyclerView. Confirming goes through StopValveConfirmCallback, which passes both
 * names to publishStopValve.
 */
package com.dorbevia.device.fragment.fismart;

import android.view.View;

import app.dialog.OkDialog;

public class StopValveClickListener implements View.OnClickListener {
    public final FIStateFragment.ValveStateAdapter adapter;
    public final String valveName;
    public final String programName;

    public StopValveClickListener(FIStateFragment.ValveStateAdapter adapter, String valveName, String programName) {
        this.adapter = adapter;
        this.valveName = valveName;
        this.programName = programName;
    }

    @Override
    public void onClick(View v) {
        OkDialog.create(adapter.fragment.getContext(), "停止", "是否确认停止站点：" + valveName).setListener(new StopValveConfirmCallback(this)).show(adapter.fragment.recyclerView);
    }
}

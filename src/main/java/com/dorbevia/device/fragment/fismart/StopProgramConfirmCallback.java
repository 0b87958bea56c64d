/*
 * On confirmation, sends the stored program name to the owning fragment's publishStopProgram,
 * reaching the fragment through the listener's adapter.
 */
package com.dorbevia.device.fragment.fismart;

import app.dialog.OkDialog;

public class StopProgramConfirmCallback implements OkDialog.OkListener {
    public final StopProgramClickListener clickListener;

    public StopProgramConfirmCallback(StopProgramClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        clickListener.adapter.fragment.publishStopProgram(clickListener.programName);
    }
}

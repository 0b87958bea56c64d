/*
 * On confirmation, publishes a stop for the stored valve and program names through the owning
 * fragment, reaching it via the listener's adapter.
 */
package com.dorbevia.device.fragment.fismart;

import app.dialog.OkDialog;

public class StopValveConfirmCallback implements OkDialog.OkListener {
    public final StopValveClickListener clickListener;

    public StopValveConfirmCallback(StopValveClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        clickListener.adapter.fragment.publishStopValve(clickListener.valveName, clickListener.programName);
    }
}

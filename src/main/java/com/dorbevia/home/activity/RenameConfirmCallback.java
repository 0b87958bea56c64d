/*
 * On confirm, shows the new name in the row at once, then asks the activity to send the rename for
 * the bean's id.
 */
package com.dorbevia.home.activity;

import app.dialog.OkDialog;

public class RenameConfirmCallback implements OkDialog.OkListener {
    private final RenameInputCallback inputCallback;
    private final String name;

    public RenameConfirmCallback(RenameInputCallback inputCallback, String name) {
        this.inputCallback = inputCallback;
        this.name = name;
    }

    @Override
    public void onConfirm() {
        inputCallback.clickListener.nameView.setText(name);
        DeviceDetailActivity.callRenameDevice(inputCallback.clickListener.adapter.activity, inputCallback.clickListener.bean.getId(), name);
    }
}

/*
 * Runs when the delete dialog is confirmed: takes the entry at the saved position in the row list
 * as a DataBean and passes its id to the activity's delete request.
 */
package com.dorbevia.home.activity;

import com.dorbevia.home.bean.GetDeviceListByUnitId;

import app.dialog.OkDialog;

public class DeleteConfirmCallback implements OkDialog.OkListener {
    private final DeleteClickListener clickListener;

    public DeleteConfirmCallback(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        DeviceDetailActivity.callDeleteDevice(clickListener.adapter.activity, ((GetDeviceListByUnitId.DataBean) clickListener.list.get(clickListener.position)).getId());
    }

}

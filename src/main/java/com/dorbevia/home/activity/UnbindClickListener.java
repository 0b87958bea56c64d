/*
 * Handles a tap on a row's unbind button by opening a confirmation dialog anchored on that button;
 * confirming hands this listener to UnbindConfirmCallback, which looks up the device and asks the
 * activity to unbind it.
 */
package com.dorbevia.home.activity;

import android.view.View;
import android.widget.Button;

import com.home.R;

import java.util.List;

import app.dialog.OkDialog;

public class UnbindClickListener implements View.OnClickListener {
    final DeviceDetailActivity.HomeAdapter adapter;
    final List list;
    final int position;
    final Button button;

    public UnbindClickListener(DeviceDetailActivity.HomeAdapter adapter, List list, int position, Button button) {
        this.adapter = adapter;
        this.list = list;
        this.position = position;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        OkDialog.create(adapter.activity, adapter.activity.getString(R.string.jbsb), adapter.activity.getString(R.string.qqrsfyjbgsb))
                .setListener(new UnbindConfirmCallback(this)).show(button);
    }
}

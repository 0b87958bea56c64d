/*
 * When the row's name area is tapped, opens an input popup titled with the sbmc string and
 * prefilled with the current name; RenameInputCallback receives what the user submits.
 */
package com.dorbevia.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.home.R;
import com.dorbevia.home.bean.GetDeviceListByUnitId;

import app.popup2.YellowInputPopup;

public class RenameClickListener implements View.OnClickListener {
    final DeviceDetailActivity.HomeAdapter adapter;
    final TextView nameView;
    final GetDeviceListByUnitId.DataBean bean;
    final LinearLayout layout;

    public RenameClickListener(DeviceDetailActivity.HomeAdapter adapter, TextView nameView, GetDeviceListByUnitId.DataBean bean, LinearLayout layout) {
        this.adapter = adapter;
        this.nameView = nameView;
        this.bean = bean;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // The prefill comes from the text view, not the bean, so it shows a name already set on
        // screen by an earlier confirmed rename.
        YellowInputPopup.create(adapter.activity, adapter.activity.getString(R.string.sbmc)).setListener(new RenameInputCallback(this)).showWithText(layout, nameView.getText().toString());
    }
}

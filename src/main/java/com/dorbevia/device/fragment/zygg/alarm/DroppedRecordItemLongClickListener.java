/*
 * Handles a long press on a dropped-record row by vibrating for 70 ms and opening an action popup
 * anchored on the row's start-time text. The chosen menu entry goes to a
 * DroppedRecordMenuListener, which reads this listener's adapter and bean to delete records.
 */
package com.dorbevia.device.fragment.zygg.alarm;

import android.view.View;
import android.widget.TextView;

import com.dorbevia.device.bean.GetOfflineList;

import app.popup4.ActionPopup;

public class DroppedRecordItemLongClickListener implements View.OnLongClickListener {
    public final DroppedRecordsFragment.HomeAdapter adapter;
    public final GetOfflineList.DataBean.RowsBean bean;
    public final TextView startView;

    public DroppedRecordItemLongClickListener(DroppedRecordsFragment.HomeAdapter adapter, GetOfflineList.DataBean.RowsBean bean, TextView startView) {
        this.adapter = adapter;
        this.bean = bean;
        this.startView = startView;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.fragment.vibrator.vibrate(70);
        ActionPopup.create(adapter.fragment.getContext())
                .setListener(new DroppedRecordMenuListener(this))
                .showAt(startView);

        // Returning true tells Android the long press was consumed.
        return true;
    }
}

/*
 * Long-press handler for one dropped-record row: it vibrates for 70 ms, then opens an action popup
 * anchored on the row's start-time label, and DeleteMenuListener turns the chosen item into a
 * delete through the fragment.
 */
package com.dorbevia.device.fragment.nsmart.alarm;

import android.view.View;
import android.widget.TextView;

import com.dorbevia.device.bean.GetOfflineList;

import app.popup4.ActionPopup;

class LongClickListener implements View.OnLongClickListener {

    NSDroppedRecordsFragment.HomeAdapter adapter;
    GetOfflineList.DataBean.RowsBean bean;
    private TextView startView;
    final NSDroppedRecordsFragment fragment;

    public LongClickListener(NSDroppedRecordsFragment.HomeAdapter adapter, NSDroppedRecordsFragment fragment, GetOfflineList.DataBean.RowsBean bean, TextView tvStart) {
        this.adapter = adapter;
        this.bean = bean;
        startView = tvStart;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        //手机震动
        fragment.vibrator.vibrate(70);

        ActionPopup.create(fragment.getContext()).setListener(new DeleteMenuListener(this)).showAt(startView);
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}

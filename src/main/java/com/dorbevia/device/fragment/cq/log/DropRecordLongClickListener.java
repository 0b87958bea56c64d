/*
 * Handles a long press on a dropped-record row: it vibrates, then opens an action menu anchored at
 * the row's start-time label, and DropRecordMenuClickListener handles the menu choices.
 */
package com.dorbevia.device.fragment.cq.log;

import android.view.View;
import android.widget.TextView;

import app.popup4.ActionPopup;

import com.dorbevia.device.bean.GetOfflineList;

/**
 * 长按事件
 */
public class DropRecordLongClickListener implements View.OnLongClickListener {

    /**
     * DropRecordMenuClickListener reads these fields to reach the fragment and the pressed row.
     */
    public final CQDroppedRecordsFragment fragment;
    public final GetOfflineList.DataBean.RowsBean bean;
    public final TextView view;

    public DropRecordLongClickListener(CQDroppedRecordsFragment fragment, GetOfflineList.DataBean.RowsBean bean, TextView tvStart) {
        this.fragment = fragment;
        this.bean = bean;
        this.view = tvStart;
    }

    /**
     * Relies on fragment.vibrator having been set by initView. The vibration lasts 70 ms.
     */
    @Override
    public boolean onLongClick(View v) {
        //震动
        fragment.vibrator.vibrate(70);

        ActionPopup.create(fragment.getContext())
                .setListener(new DropRecordMenuClickListener(this))
                .showAt(view);

        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}

/*
 * Long-press handler for one offline-record row. It vibrates briefly, then opens an ActionPopup
 * anchored at the row's start-time text and hands menu choices to MenuClickListener. bean and
 * fragment are package-visible so that MenuClickListener can read them.
 */
package com.dorbevia.device.fragment.ismart_a.alarm;

import android.view.View;
import android.widget.TextView;

import app.popup4.ActionPopup;

import com.dorbevia.device.bean.GetOfflineList;

class ItemLongClickListener implements View.OnLongClickListener {
    private final IDroppedRecordsFragment.HomeAdapter adapter;
    final GetOfflineList.DataBean.RowsBean bean;
    private final TextView startView;
    final IDroppedRecordsFragment fragment;

    ItemLongClickListener(IDroppedRecordsFragment.HomeAdapter adapter, GetOfflineList.DataBean.RowsBean bean, TextView start, IDroppedRecordsFragment fragment) {
        this.adapter = adapter;
        this.bean = bean;
        this.startView = start;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        // Gives a 70 ms vibration as feedback. It uses the vibrator set in the fragment's
        // initView, so initView must have run first.
        fragment.vibrator.vibrate(70);

        ActionPopup.create(fragment.getContext())
                .setListener(new MenuClickListener(ItemLongClickListener.this))
                .showAt(startView);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }


}

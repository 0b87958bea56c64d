/*
 * Handles a long press on one program row by buzzing briefly and opening a popup of the fragment's
 * item menu names, anchored at the row. The adapter, index, row layout and bean are kept public so
 * the chained choice and confirm listeners can reach them.
 */
package com.dorbevia.device.fragment.ismart_a;

import android.view.View;
import android.widget.LinearLayout;

import com.dorbevia.device.bean.ismart_a.mqtt.ProgramTopic;
import com.dorbevia.device.pop.zygg.ChoseStrPopup;

import java.util.Arrays;

public class HomeAdapterLongClickListener implements View.OnLongClickListener {
    public final IProgramFragment.HomeAdapter adapter;
    public final int position;
    public final LinearLayout layout;
    public final ProgramTopic.DataBean bean;

    public HomeAdapterLongClickListener(IProgramFragment.HomeAdapter homeAdapter, int position, LinearLayout lin_parent, ProgramTopic.DataBean item) {
        adapter = homeAdapter;
        this.position = position;
        layout = lin_parent;
        bean = item;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.fragment.vibrator.vibrate(70L);
        ChoseStrPopup.newInstance(adapter.fragment.getContext(), Arrays.asList(adapter.fragment.itemMenuNames))
                .setListener(new ProgramActionChoiceListener(this)).show(layout);
        // Returning true consumes the long press, so the row's ordinary click does not fire as
        // well.
        return true;
    }
}

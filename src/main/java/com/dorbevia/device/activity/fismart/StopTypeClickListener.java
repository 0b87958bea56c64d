/*
 * Click handler for one row's stop-type icon that opens the same arrowIcons popup as the start
 * type. It first blocks editing when the program is in irrigation mode 5. Selections go to
 * StopTypeSelectListener.
 */
package com.dorbevia.device.activity.fismart;

import android.view.View;
import android.widget.ImageView;

import com.dorbevia.device.R;
import com.dorbevia.device.pop.zygg.ChoseImageListPop;

import java.util.Arrays;

class StopTypeClickListener implements View.OnClickListener {

    public StopTypeClickListener(FIProgramDetailActivity.StartTimeAdapter startTimeAdapter, int i,
            ImageView imageView) {
        this.adapter = startTimeAdapter;
        this.position = i;
        this.imageView = imageView;
    }

    final FIProgramDetailActivity.StartTimeAdapter adapter;

    final int position;

    final ImageView imageView;

    @Override
    public void onClick(View v) {
        // Mode 5 is read from the program at click time, so a mode change after the row was built
        // is still honoured.
        if (adapter.activity.program.getIrriMode() == 5) {
            FIProgramDetailActivity activity = adapter.activity;
            activity.showToast(activity.getString(R.string.fi_dssltjxbkbj));
            return;
        }

        ChoseImageListPop.newInstance(adapter.activity)
                .setListener(new StopTypeSelectListener(this))
                .show(imageView, Arrays.asList(adapter.activity.arrowIcons));
    }
}

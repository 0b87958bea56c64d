/*
 * Click handler for one row's start-type icon that opens an image-list popup of the activity's
 * arrowIcons. The choice is applied by StartTypeSelectListener.
 */
package com.dorbevia.device.activity.fismart;

import android.view.View;
import android.widget.ImageView;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

import java.util.Arrays;

class StartTypeClickListener implements View.OnClickListener {

    public StartTypeClickListener(FIProgramDetailActivity.StartTimeAdapter startTimeAdapter, int i,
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
        // The popup is anchored at the row's icon, and its list order matches arrowIcons, so the
        // selected index is a valid arrowIcons index.
        ChoseImageListPop.newInstance(adapter.activity)
                .setListener(new StartTypeSelectListener(this))
                .show(imageView, Arrays.asList(adapter.activity.arrowIcons));
    }
}

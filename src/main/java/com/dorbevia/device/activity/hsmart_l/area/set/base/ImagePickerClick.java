/*
 * Opens the image list popup, anchored at the given ImageView and listing the activity's iconInts,
 * and sends the picked position to ImagePickerCallback, which updates that view and slot 0 of
 * values.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.ImageView;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

import java.util.Arrays;
import java.util.List;

public final class ImagePickerClick implements View.OnClickListener {

    public final L_BaseAllManualActivity activity;
    public final ImageView imageView;
    /**
     * Written by the callback at index 0, so it must already hold at least one entry; List.set
     * throws on an index past the end.
     */
    public final List values;

    public ImagePickerClick(L_BaseAllManualActivity activity, ImageView imageView, List values) {
        this.activity = activity;
        this.imageView = imageView;
        this.values = values;
    }

    @Override
    public void onClick(View v) {
        ChoseImageListPop.newInstance(activity)
                .setListener(new ImagePickerCallback(this))
                .show(this.imageView, Arrays.asList(activity.iconInts));
    }
}

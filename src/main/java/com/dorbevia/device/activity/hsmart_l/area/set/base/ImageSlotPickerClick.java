/*
 * Opens the image list popup, anchored at the given ImageView and listing iconInts, and sends the
 * picked position to ImageSlotPickerCallback, which updates that view and slot 2 of values.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.ImageView;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

import java.util.Arrays;
import java.util.List;

public final class ImageSlotPickerClick implements View.OnClickListener {

    public final L_BaseAllManualActivity activity;
    public final ImageView imageView;
    /**
     * The callback writes index 2 here, so the list must already hold at least three entries;
     * List.set throws on an index past the end.
     */
    public final List values;

    public ImageSlotPickerClick(L_BaseAllManualActivity activity, ImageView imageView, List values) {
        this.activity = activity;
        this.imageView = imageView;
        this.values = values;
    }

    @Override
    public void onClick(View v) {
        ChoseImageListPop.newInstance(activity)
                .setListener(new ImageSlotPickerCallback(this))
                .show(this.imageView, Arrays.asList(activity.iconInts));
    }
}

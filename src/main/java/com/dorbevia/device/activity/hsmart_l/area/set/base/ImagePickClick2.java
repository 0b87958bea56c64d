/*
 * Opens the same icon list popup as ImagePickClick. Its listener, ImagePickClick2SelectListener,
 * writes the chosen index into position 0 of the values list instead of position 2.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.ImageView;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

import java.util.Arrays;
import java.util.List;

public class ImagePickClick2 implements View.OnClickListener {
    public final L_BaseAllManualActivity activity;
    public final ImageView imageView;
    /**
     * This list is changed in place by the listener, so it needs at least one entry.
     */
    public final List values;

    public ImagePickClick2(L_BaseAllManualActivity lBaseAllManualActivity, ImageView imageView, List values) {
        this.activity = lBaseAllManualActivity;
        this.imageView = imageView;
        this.values = values;
    }

    @Override
    public void onClick(View view) {
        ChoseImageListPop.newInstance(activity).setListener(new ImagePickClick2SelectListener(this)).show(imageView, Arrays.asList(activity.iconInts));
    }
}

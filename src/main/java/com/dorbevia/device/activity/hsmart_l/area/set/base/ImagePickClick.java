/*
 * Opens an icon list popup anchored to the image view, offering every entry of the activity's
 * iconInts. ImagePickClickSelectListener then shows the chosen icon and writes its index as text
 * into position 2 of the shared values list.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.ImageView;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

import java.util.Arrays;
import java.util.List;

public class ImagePickClick implements View.OnClickListener {
    public final L_BaseAllManualActivity activity;
    public final ImageView imageView;
    /**
     * This list is owned by the caller and is changed in place, so it must hold at least three
     * entries.
     */
    public final List values;

    public ImagePickClick(L_BaseAllManualActivity lBaseAllManualActivity, ImageView imageView, List values) {
        this.activity = lBaseAllManualActivity;
        this.imageView = imageView;
        this.values = values;
    }

    @Override
    public void onClick(View view) {
        ChoseImageListPop.newInstance(activity).setListener(new ImagePickClickSelectListener(this)).show(imageView, Arrays.asList(activity.iconInts));
    }
}

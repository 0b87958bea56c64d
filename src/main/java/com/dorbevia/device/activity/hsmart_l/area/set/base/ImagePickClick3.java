/*
 * Opens the activity's icon list popup anchored to the image view. ImagePickClick3SelectListener
 * shows the chosen icon and writes its index into position 2 of the shared values list, the same
 * slot ImagePickClick uses.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.ImageView;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

import java.util.Arrays;
import java.util.List;

public class ImagePickClick3 implements View.OnClickListener {
    public final L_BaseAllManualActivity activity;
    public final ImageView imageView;
    /**
     * This list is changed in place by the listener, so it must hold at least three entries.
     */
    public final List values;

    public ImagePickClick3(L_BaseAllManualActivity lBaseAllManualActivity, ImageView imageView, List values) {
        this.activity = lBaseAllManualActivity;
        this.imageView = imageView;
        this.values = values;
    }

    @Override
    public void onClick(View view) {
        ChoseImageListPop.newInstance(activity).setListener(new ImagePickClick3SelectListener(this)).show(imageView, Arrays.asList(activity.iconInts));
    }
}

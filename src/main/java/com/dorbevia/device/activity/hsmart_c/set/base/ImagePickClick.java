/*
 * Opens the icon list popup anchored at the section's ImageView and offers all of the activity's
 * iconResIds. The chosen index comes back through ImagePickCallback, which reads this object's
 * imageView, activity and values fields.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.view.View;
import android.widget.ImageView;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

import java.util.Arrays;
import java.util.List;

public class ImagePickClick implements View.OnClickListener {

    public final C_BaseManualActivity activity;
    public final ImageView imageView;
    public final List values;

    public ImagePickClick(C_BaseManualActivity activity, ImageView imageView, List values) {
        this.activity = activity;
        this.imageView = imageView;
        this.values = values;
    }

    @Override
    public void onClick(View v) {
        ChoseImageListPop.newInstance(activity)
                .setListener(new ImagePickCallback(this))
                .show(imageView, Arrays.asList(activity.iconResIds));
    }
}

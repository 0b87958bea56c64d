/*
 * Opens an icon list for the start-time icon of a segment in the typeCode 0,1,9,11 editor.
 * IconPickCallback then applies the chosen icon.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.ImageView;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

import java.util.Arrays;
import java.util.List;

public class FirstIconPicker implements View.OnClickListener {
    public final L_ControlAllActivity activity;
    public final ImageView imageView;
    public final List row;

    public FirstIconPicker(L_ControlAllActivity activity, ImageView imageView, List row) {
        this.activity = activity;
        this.imageView = imageView;
        this.row = row;
    }

    @Override
    public void onClick(View v) {

        // Every entry of activity.iconIds is offered. The callback keeps a reference to this
        // picker so it can reach imageView and row.
        ChoseImageListPop.newInstance(activity)
                .setListener(new IconPickCallback(this))
                .show(imageView, Arrays.asList(activity.iconIds));
    }
}

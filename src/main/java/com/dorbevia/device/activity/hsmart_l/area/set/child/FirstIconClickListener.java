/*
 * Opens an icon picker for the start-time row that bindTimeItemView builds. The picker is anchored
 * on the row's image view and lists the activity's three iconResIds. FirstIconSelectListener reads
 * this object's fields to apply the picked index.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.view.View;
import android.widget.ImageView;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

import java.util.Arrays;
import java.util.List;

/**
 * 开始时间 图标
 */
public class FirstIconClickListener implements View.OnClickListener {
    public final L_JbjManualActivity ownerActivity;
    public final ImageView ivS;
    /**
     * The segment list; index 0 holds the start icon index.
     */
    public final List currentSegment;

    public FirstIconClickListener(L_JbjManualActivity ownerActivity, ImageView ivS, List currentSegment) {
        this.ownerActivity = ownerActivity;
        this.ivS = ivS;
        this.currentSegment = currentSegment;
    }

    @Override
    public void onClick(View v) {
        // A new popup and a new select listener are created on each click.
        ChoseImageListPop.newInstance(ownerActivity)
                .setListener(new FirstIconSelectListener(this))
                .show(ivS, Arrays.asList(ownerActivity.iconResIds));
    }
}

/*
 * Opens the three-icon picker on the end-time row's image view, which bindTimeItemView builds.
 * ThirdIconSelectListener reads this object's fields to apply the picked index.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import android.view.View;
import android.widget.ImageView;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

import java.util.Arrays;
import java.util.List;

/**
 * 结束时间 图标
 */
public class ThirdIconClickListener implements View.OnClickListener {
    public final L_JbjManualActivity ownerActivity;
    public final ImageView ivS;
    /**
     * The segment list; index 2 holds the end icon index.
     */
    public final List currentSegment;

    public ThirdIconClickListener(L_JbjManualActivity ownerActivity, ImageView ivS, List currentSegment) {
        this.ownerActivity = ownerActivity;
        this.ivS = ivS;
        this.currentSegment = currentSegment;
    }

    @Override
    public void onClick(View v) {
        // A new popup and a new select listener are created on each click.
        ChoseImageListPop.newInstance(ownerActivity)
                .setListener(new ThirdIconSelectListener(this))
                .show(ivS, Arrays.asList(ownerActivity.iconResIds));
    }
}

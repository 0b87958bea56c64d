/*
 * Opens the three-icon picker on the end-time row's image view, which bindRollItem builds.
 * FourthIconSelectListener writes the choice into the segment list passed in here.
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
public class FourthIconClickListener implements View.OnClickListener {
    public final L_JbjManualActivity owner;
    public final ImageView icon;
    /**
     * The segment list; index 2 holds the end icon index.
     */
    public final List values;

    public FourthIconClickListener(L_JbjManualActivity owner, ImageView icon, List values) {
        this.owner = owner;
        this.icon = icon;
        this.values = values;
    }

    @Override
    public void onClick(View v) {
        ChoseImageListPop.newInstance(owner)
                .setListener(new FourthIconSelectListener(this))
                .show(icon, Arrays.asList(owner.iconResIds));
    }
}

/*
 * Shows the picked start icon and stores its position as text at index 0 of the segment, so
 * position 1 stores "1". bindRollItem reads it back to choose the image.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

/**
 * 开始时间 图标
 */
public class SecondIconSelectListener implements ChoseImageListPop.ImageSelectListener {
    public final SecondIconClickListener clickListener;

    public SecondIconSelectListener(SecondIconClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onImageSelected(int position) {
        clickListener.ivS.setImageResource(clickListener.ownerActivity.iconResIds[position]);
        clickListener.currentSegment.set(0, position + "");
    }
}

/*
 * Shows the picked end icon and stores its position as text at index 2 of the segment, so position
 * 2 stores "2". bindTimeItemView reads it back to choose the image.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

/**
 * 结束时间 图标
 */
public class ThirdIconSelectListener implements ChoseImageListPop.ImageSelectListener {
    public final ThirdIconClickListener clickListener;

    public ThirdIconSelectListener(ThirdIconClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onImageSelected(int position) {
        clickListener.ivS.setImageResource(clickListener.ownerActivity.iconResIds[position]);
        clickListener.currentSegment.set(2, position + "");
    }
}

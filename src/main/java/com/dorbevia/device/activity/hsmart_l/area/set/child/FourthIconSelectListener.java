/*
 * Shows the picked end icon and stores its position as text at index 2 of the segment, so position
 * 0 stores "0". bindRollItem reads that index back to choose the image.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

/**
 * 结束时间 图标
 */
public class FourthIconSelectListener implements ChoseImageListPop.ImageSelectListener {
    public final FourthIconClickListener clickListener;

    public FourthIconSelectListener(FourthIconClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onImageSelected(int position) {
        clickListener.icon.setImageResource(clickListener.owner.iconResIds[position]);
        clickListener.values.set(2, position + "");
    }
}

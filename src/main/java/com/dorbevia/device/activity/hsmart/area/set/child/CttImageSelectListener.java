/*
 * Stores the chosen popup position as CTT and shows arrowIcons at that position. For example, 2
 * stores 2 and shows the third icon; the position must lie in 0..2.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;


 public class CttImageSelectListener implements ChoseImageListPop.ImageSelectListener {
    public final CttImageClickListener clickListener;

    public CttImageSelectListener(CttImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onImageSelected(int position) {
        clickListener.param.setCTT(position);
        clickListener.view.setImageResource(clickListener.activity.arrowIcons[position]);
    }
}

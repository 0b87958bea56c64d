/*
 * Shows arrowIcons at the chosen position and stores that position as OTT. For example, 1 shows
 * the second icon; the position must lie in 0..2.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;


 public class OtImageSelectListener implements ChoseImageListPop.ImageSelectListener {
    public final OtImageClickListener clickListener;

    public OtImageSelectListener(OtImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onImageSelected(int position) {
        clickListener.view.setImageResource(clickListener.activity.arrowIcons[position]);
        clickListener.param.setOTT(position);
    }
}

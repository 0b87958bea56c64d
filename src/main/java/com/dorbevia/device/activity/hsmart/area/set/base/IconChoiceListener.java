/*
 * Takes the index chosen in the icon list, shows statusIcons[index] on the clicked ImageView and
 * stores that index as TY on the TIME entry, reaching all three through the IconClickListener it
 * was built with.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

public class IconChoiceListener implements ChoseImageListPop.ImageSelectListener {
    private final IconClickListener clickListener;

    public IconChoiceListener(IconClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onImageSelected(int index) {
        clickListener.imageView.setImageResource(clickListener.activity.statusIcons[index]);
        clickListener.bean.setTY(index);
    }
}

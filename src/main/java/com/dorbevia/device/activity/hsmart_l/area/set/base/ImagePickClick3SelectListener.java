package com.dorbevia.device.activity.hsmart_l.area.set.base;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

public class ImagePickClick3SelectListener implements ChoseImageListPop.ImageSelectListener {
    public final ImagePickClick3 click;

    public ImagePickClick3SelectListener(ImagePickClick3 imagePickClick3) {
        this.click = imagePickClick3;
    }

    // Shows the chosen icon and stores its index at position 2 of the values.
    @Override
    public void onImageSelected(int i) {
        // Marks editing before the change. The index must be valid for arrowIcons and is written
        // as text, e.g. 5 becomes "5".
        this.click.activity.markPushing();
        this.click.imageView.setImageResource(this.click.activity.iconInts[i]);
        this.click.values.set(2, i + "");
    }
}

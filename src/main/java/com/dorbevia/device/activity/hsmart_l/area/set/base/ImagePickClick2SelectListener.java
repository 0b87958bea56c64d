package com.dorbevia.device.activity.hsmart_l.area.set.base;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

public class ImagePickClick2SelectListener implements ChoseImageListPop.ImageSelectListener {
    public final ImagePickClick2 click;

    public ImagePickClick2SelectListener(ImagePickClick2 imagePickClick2) {
        this.click = imagePickClick2;
    }

    // Shows the chosen icon and stores its index at position 0 of the values.
    @Override
    public void onImageSelected(int i) {
        // Marks the activity as edited first. i must be a valid arrowIcons index and is stored as
        // decimal text, e.g. 4 becomes "4".
        this.click.activity.markPushing();
        this.click.imageView.setImageResource(this.click.activity.iconInts[i]);
        this.click.values.set(0, i + "");
    }
}

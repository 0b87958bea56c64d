package com.dorbevia.device.activity.hsmart_l.area.set.base;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

public class ImagePickClickSelectListener implements ChoseImageListPop.ImageSelectListener {
    public final ImagePickClick click;

    public ImagePickClickSelectListener(ImagePickClick imagePickClick) {
        this.click = imagePickClick;
    }

    // Shows the chosen icon and stores its index at position 2 of the values.
    @Override
    public void onImageSelected(int i) {
        // Marks the activity as edited before the change. i must be a valid arrowIcons index, and
        // it is stored as text.
        click.activity.markPushing();
        click.imageView.setImageResource(click.activity.iconInts[i]);
        click.values.set(2, i + "");
    }
}

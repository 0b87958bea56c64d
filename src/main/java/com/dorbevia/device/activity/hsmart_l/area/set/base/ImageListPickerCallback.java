/*
 * Applies an icon chosen in the image list popup: calls the activity's markPushing, shows
 * iconInts[i] in the owner's ImageView and stores i as text in slot 0 of the owner's values list.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

public final class ImageListPickerCallback implements ChoseImageListPop.ImageSelectListener {

    public final ImageListPickerClick owner;

    public ImageListPickerCallback(ImageListPickerClick owner) {
        this.owner = owner;
    }

    @Override
    public void onImageSelected(int i) {
        owner.activity.markPushing();
        owner.imageView.setImageResource(owner.activity.iconInts[i]);
        // set replaces and does not append, so values must already hold at least one entry.
        owner.values.set(0, i + "");
    }
}

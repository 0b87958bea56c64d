/*
 * Applies an icon chosen in the image list popup: calls markPushing, shows iconInts[i] in the
 * owner's ImageView and stores i as text in slot 0 of values.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

public final class ImagePickerCallback implements ChoseImageListPop.ImageSelectListener {

    public final ImagePickerClick owner;

    public ImagePickerCallback(ImagePickerClick owner) {
        this.owner = owner;
    }

    @Override
    public void onImageSelected(int i) {
        owner.activity.markPushing();
        owner.imageView.setImageResource(owner.activity.iconInts[i]);
        // Stored as text, e.g. position 4 becomes "4"; values needs at least one entry.
        owner.values.set(0, i + "");
    }
}

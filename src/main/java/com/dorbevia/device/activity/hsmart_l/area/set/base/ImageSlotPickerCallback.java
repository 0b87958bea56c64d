/*
 * Applies an icon chosen in the image list popup: calls markPushing, shows iconInts[i] in the
 * owner's ImageView and stores i as text in slot 2 of values.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

public final class ImageSlotPickerCallback implements ChoseImageListPop.ImageSelectListener {

    public final ImageSlotPickerClick owner;

    public ImageSlotPickerCallback(ImageSlotPickerClick owner) {
        this.owner = owner;
    }

    @Override
    public void onImageSelected(int i) {
        owner.activity.markPushing();
        owner.imageView.setImageResource(owner.activity.iconInts[i]);
        // Index 2 is written, so values must already hold at least three entries.
        owner.values.set(2, i + "");
    }
}

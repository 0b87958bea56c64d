/*
 * Applies an icon choice: it shows iconResIds[index] in the clicked ImageView and stores the index
 * as a string in element 0 of the section list.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

public class ImagePickCallback implements ChoseImageListPop.ImageSelectListener {

    public final ImagePickClick click;

    public ImagePickCallback(ImagePickClick click) {
        this.click = click;
    }

    @Override
    public void onImageSelected(int index) {
        click.imageView.setImageResource(click.activity.iconResIds[index]);
        click.values.set(0, index + "");
    }
}

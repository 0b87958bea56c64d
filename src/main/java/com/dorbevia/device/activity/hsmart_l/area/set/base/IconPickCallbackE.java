/*
 * Shows iconIds[index] in the picker's ImageView and stores the index as text in row[0], the
 * start-icon slot that bindRowC reads.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

public class IconPickCallbackE implements ChoseImageListPop.ImageSelectListener {
    public final FirstIconPickerC picker;

    public IconPickCallbackE(FirstIconPickerC picker) {
        this.picker = picker;
    }

    @Override
    public void onImageSelected(int index) {
        picker.imageView.setImageResource(picker.activity.iconIds[index]);
        picker.row.set(0, "" + index);
    }
}

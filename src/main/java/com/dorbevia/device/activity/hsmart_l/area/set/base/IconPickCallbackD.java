/*
 * Shows iconIds[index] in the picker's ImageView and stores the index as text in row[2], the
 * end-icon slot that bindRowB reads.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

public class IconPickCallbackD implements ChoseImageListPop.ImageSelectListener {
    public final ThirdIconPickerB picker;

    public IconPickCallbackD(ThirdIconPickerB picker) {
        this.picker = picker;
    }

    @Override
    public void onImageSelected(int index) {
        picker.imageView.setImageResource(picker.activity.iconIds[index]);
        picker.row.set(2, "" + index);
    }
}

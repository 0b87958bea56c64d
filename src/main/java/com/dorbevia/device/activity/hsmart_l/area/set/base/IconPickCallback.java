/*
 * Shows iconIds[index] in the picker's ImageView and stores the index as text in row[0]. For
 * example, index 2 becomes "2", which bindRowA parses back.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

public class IconPickCallback implements ChoseImageListPop.ImageSelectListener {
    public final FirstIconPicker picker;

    public IconPickCallback(FirstIconPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onImageSelected(int index) {
        picker.imageView.setImageResource(picker.activity.iconIds[index]);
        picker.row.set(0, "" + index);
    }
}

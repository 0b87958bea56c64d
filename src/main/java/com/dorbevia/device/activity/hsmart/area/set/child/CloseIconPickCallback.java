/*
 * Applies an icon index picked in the popup to the row's ImageView and to the entry's CTT value,
 * so the display and the data change together.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

public class CloseIconPickCallback implements ChoseImageListPop.ImageSelectListener {
    public final CloseIconClickListener listener;

    public CloseIconPickCallback(CloseIconClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onImageSelected(int i) {
        listener.view.setImageResource(listener.adapter.activity.arrowIcons[i]);
        // The raw index is stored in CTT, and JWsetActivity uses that number later to choose the
        // icon for the end-time row.
        listener.item.setCTT(i);
    }
}

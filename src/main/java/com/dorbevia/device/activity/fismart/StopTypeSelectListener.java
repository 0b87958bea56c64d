/*
 * Stores a chosen stop type for one row and redraws its icon.
 */
package com.dorbevia.device.activity.fismart;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

class StopTypeSelectListener implements ChoseImageListPop.ImageSelectListener {
    public StopTypeSelectListener(StopTypeClickListener stopTypeClickListener) {
        this.outer = stopTypeClickListener;
    }

    private final StopTypeClickListener outer;

    @Override
    public void onImageSelected(int index) {
        // The index is stored in stopTypes and reused to pick the icon, so stop types share
        // indexing with arrowIcons.
        outer.adapter.activity.stopTypes.set(outer.position, index);
        FIProgramDetailActivity activity = outer.adapter.activity;
        activity.program.setStopTypeArr(activity.stopTypes);
        outer.imageView.setImageResource(outer.adapter.activity.arrowIcons[index]);
    }
}

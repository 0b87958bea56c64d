/*
 * Stores a chosen start type for one row and redraws its icon.
 */
package com.dorbevia.device.activity.fismart;

import com.dorbevia.device.pop.zygg.ChoseImageListPop;

class StartTypeSelectListener implements ChoseImageListPop.ImageSelectListener {

    public StartTypeSelectListener(StartTypeClickListener startTypeClickListener) {
        this.outer = startTypeClickListener;
    }

    private final StartTypeClickListener outer;

    @Override
    public void onImageSelected(int index) {
        // The same index is saved as the type and used to pick the icon, so startTypes values and
        // arrowIcons positions must stay aligned.
        outer.adapter.activity.startTypes.set(outer.position, index);
        FIProgramDetailActivity activity = outer.adapter.activity;
        activity.program.setStartTypeArr(activity.startTypes);
        outer.imageView.setImageResource(outer.adapter.activity.arrowIcons[index]);
    }
}

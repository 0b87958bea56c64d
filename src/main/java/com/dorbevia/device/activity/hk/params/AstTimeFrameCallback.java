/*
 * Applies a choice from the astronomical-period picker to one row. It stores the chosen index in
 * the row's shared one-element box, so the picker reopens on it. It shows the picker label plus
 * the matching periodNames suffix, and writes the index into that row's frame in the activity's
 * model.
 */
package com.dorbevia.device.activity.hk.params;

import com.dorbevia.device.R;

import picker.OptionPickerPopup;

public class AstTimeFrameCallback implements OptionPickerPopup.OnOptionSelectListener {
    private TimeFrameClickListener father;

    public AstTimeFrameCallback(TimeFrameClickListener father) {
        this.father = father;
    }

    @Override
    public void onSelect(int index) {
        father. selectedIndex[0] = index;
        father.holder.setText(R.id.tv_time, father.activity.astTimeFramePicker.getItem(index) + father.activity.periodNames[index]);
        father.activity.subscribeTopic.getData().getPublicParam().getTimeFrameInfor().get(father.position).setAstTimeFrame(index);
    }
}

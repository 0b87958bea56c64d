/*
 * Stores a level chosen in the row-group picker into P.get(1) of the selected entry and rebinds
 * the main list. Picker positions 0 and 1 are stored as they are. Position 2 is stored as 3, the
 * value bindMainItemRow maps back to position 2. Picking it also points detailLists at the entry's
 * time-section lists, opens the section popup and rebinds the time rows.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import picker.ChoicePickerPopup;

public class LevelPickCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    public final LevelPickClick click;

    public LevelPickCallback(LevelPickClick click) {
        this.click = click;
    }

    @Override
    public void onSelect(int index) {
        // For example, index 2 writes "3", and the rebind then hides the editable percent row,
        // which needs level 1. detailLists is set before togglePopupView so the time rows bind
        // against this entry's sections.
        if (index == 2) {
            click.activity.currentValues.set(1, 3 + "");
            click.textView.setText(
                    click.activity.levelLabels[index]
            );
            click.activity.adapter.notifyDataSetChanged();
            // 载入所选设备的时段参数
            switch (click.activity.deviceType) {
                case 0: // 通风
                    click.activity.detailLists = click.activity.param.getParam().getSet().getWIND().get(click.activity.selectedIndex).getT();
                    break;
                case 1: // 卷帘
                    click.activity.detailLists = click.activity.param.getParam().getSet().getCURT().get(click.activity.selectedIndex).getT();
                    break;
                case 9: // 背光
                    click.activity.detailLists = click.activity.param.getParam().getSet().getBACK().get(click.activity.selectedIndex).getT();
                    break;
                case 11: // 双路
                    click.activity.detailLists = click.activity.param.getParam().getSet().getDOU().get(click.activity.selectedIndex).getT();
                    break;
                case 13: // 混风
                    click.activity.detailLists = click.activity.param.getParam().getSet().getMIX().get(click.activity.selectedIndex).getT();
                    break;
            }
            click.activity.togglePopupView();
            click.activity.timeAdapter.notifyDataSetChanged();
        } else {
            click.activity.currentValues.set(1, index + "");
            click.textView.setText(
                    click.activity.levelLabels[Integer.parseInt(click.activity.currentValues.get(1))]
            );
            click.activity.adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Stores a mode chosen in the one-row picker into P.get(1) of the selected entry as the picker
 * index itself, then shows modeLabels at that index. Index 3 also loads the selected entry's
 * time-section lists into detailLists, opens the section popup and rebinds the time rows. The
 * other indexes only rebind the main list.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import picker.ChoicePickerPopup;

public class ModePickCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    public final ModePickClick click;

    public ModePickCallback(ModePickClick click) {
        this.click = click;
    }

    @Override
    public void onSelect(int index) {
        // Index 3 is the mode that needs sections. detailLists must be assigned before the
        // time-row rebind below, which reads detailLists.get(selectedTimeIndex).
        if (index == 3) {
            click.activity.currentValues.set(1, index + "");
            click.textView.setText(
                    click.activity.modeLabels[Integer.parseInt(click.activity.currentValues.get(1))]
            );
            click.activity.adapter.notifyDataSetChanged();

            // 载入所选设备的时段参数
            switch (click.activity.deviceType) {
                // Only the one-row device types have a case here; any other deviceType leaves
                // detailLists unchanged.
                case 2: // 降温
                    click.activity.detailLists = click.activity.param.getParam().getSet().getCOOL().get(click.activity.selectedIndex).getT();
                    break;
                case 3: // 增温
                    click.activity.detailLists = click.activity.param.getParam().getSet().getHEAT().get(click.activity.selectedIndex).getT();
                    break;
                case 4: // 增湿
                    click.activity.detailLists = click.activity.param.getParam().getSet().getFOG().get(click.activity.selectedIndex).getT();
                    break;
                case 5: // 环流机
                    click.activity.detailLists = click.activity.param.getParam().getSet().getFAN().get(click.activity.selectedIndex).getT();
                    break;
                case 6: // 土壤修复机
                    click.activity.detailLists = click.activity.param.getParam().getSet().getSOIL().get(click.activity.selectedIndex).getT();
                    break;
                case 7: // 补光灯
                    click.activity.detailLists = click.activity.param.getParam().getSet().getLIGHT().get(click.activity.selectedIndex).getT();
                    break;
                case 8: // CO2
                    click.activity.detailLists = click.activity.param.getParam().getSet().getCO2().get(click.activity.selectedIndex).getT();
                    break;
                case 10: // 单路位移
                    click.activity.detailLists = click.activity.param.getParam().getSet().getSIN().get(click.activity.selectedIndex).getT();
                    break;
                case 12: // 报警
                    click.activity.detailLists = click.activity.param.getParam().getSet().getALARM().get(click.activity.selectedIndex).getT();
                    break;
                case 14: // 换水泵
                    click.activity.detailLists = click.activity.param.getParam().getSet().getPUMP().get(click.activity.selectedIndex).getT();
                    break;
            }
            click.activity.togglePopupView();
            click.activity.timeAdapter.notifyDataSetChanged();
        } else {
            // Indexes 0 to 2 are written as they are, and the text is read back from the stored
            // value. For example, index 1 stores "1" and shows modeLabels[1].
            click.activity.currentValues.set(1, index + "");
            click.textView.setText(
                    click.activity.modeLabels[Integer.parseInt(click.activity.currentValues.get(1))]
            );
            click.activity.adapter.notifyDataSetChanged();
        }
    }
}

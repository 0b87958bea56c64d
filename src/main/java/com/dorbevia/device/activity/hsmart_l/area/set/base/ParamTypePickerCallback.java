/*
 * Applies a choice from the switchModeNames picker to slot 1 of data, storing the picker position
 * unchanged as text, showing the label read back from that text and refreshing adapter. Position 3
 * also loads paramValueList from the l_getparamid20 set entry at realIndex, with the list picked
 * by Kind, then toggles the side panel and refreshes timeadapter. No position is remapped, so
 * ParamTypePickerClick preselects with the stored value directly.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import picker.ChoicePickerPopup;

public final class ParamTypePickerCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    public final ParamTypePickerClick owner;

    public ParamTypePickerCallback(ParamTypePickerClick owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int index) {
        owner.activity.markPushing();
        // Only position 3 reaches the parameter lists; e.g. choosing 3 stores "3", shows
        // switchModeNames[3] and, when Kind is 2, reads from the COOL entries.
        if (index == 3) {
            owner.activity.data.set(1, index + "");
            owner.textView.setText(owner.activity.switchModeNames[Integer.parseInt(owner.activity.data.get(1))]);
            owner.activity.adapter.notifyDataSetChanged();
            // Kind values 2 to 8, 10, 12 and 14 each map to one getter; any other Kind leaves
            // paramValueList as it was.
            switch (owner.activity.Kind) {
                case 2:
                    // realIndex must be a valid index into the chosen list, since get is called on
                    // it directly.
                    owner.activity.paramValueList = owner.activity.l_getparamid20.getParam().getSet().getCOOL().get(owner.activity.realIndex).getT();
                    break;
                case 3:
                    owner.activity.paramValueList = owner.activity.l_getparamid20.getParam().getSet().getHEAT().get(owner.activity.realIndex).getT();
                    break;
                case 4:
                    owner.activity.paramValueList = owner.activity.l_getparamid20.getParam().getSet().getFOG().get(owner.activity.realIndex).getT();
                    break;
                case 5:
                    owner.activity.paramValueList = owner.activity.l_getparamid20.getParam().getSet().getFAN().get(owner.activity.realIndex).getT();
                    break;
                case 6:
                    owner.activity.paramValueList = owner.activity.l_getparamid20.getParam().getSet().getSOIL().get(owner.activity.realIndex).getT();
                    break;
                case 7:
                    owner.activity.paramValueList = owner.activity.l_getparamid20.getParam().getSet().getLIGHT().get(owner.activity.realIndex).getT();
                    break;
                case 8:
                    owner.activity.paramValueList = owner.activity.l_getparamid20.getParam().getSet().getCO2().get(owner.activity.realIndex).getT();
                    break;
                case 10:
                    owner.activity.paramValueList = owner.activity.l_getparamid20.getParam().getSet().getSIN().get(owner.activity.realIndex).getT();
                    break;
                case 12:
                    owner.activity.paramValueList = owner.activity.l_getparamid20.getParam().getSet().getALARM().get(owner.activity.realIndex).getT();
                    break;
                case 14:
                    owner.activity.paramValueList = owner.activity.l_getparamid20.getParam().getSet().getPUMP().get(owner.activity.realIndex).getT();
                    break;
            }
            // Runs after the switch for every Kind, so when Kind matched, paramValueList has
            // already been replaced before timeadapter is notified.
            owner.activity.toggleSidePanel();
            owner.activity.timeadapter.notifyDataSetChanged();
        } else {
            // Positions other than 3 only update slot 1, the label and adapter; paramValueList and
            // the side panel stay as they were.
            owner.activity.data.set(1, index + "");
            owner.textView.setText(owner.activity.switchModeNames[Integer.parseInt(owner.activity.data.get(1))]);
            owner.activity.adapter.notifyDataSetChanged();
        }
    }
}

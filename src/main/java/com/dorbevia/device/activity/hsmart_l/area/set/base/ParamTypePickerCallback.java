package com.dorbevia.device.activity.hsmart_l.area.set.base;

import picker.ChoicePickerPopup;

public final class ParamTypePickerCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    public final ParamTypePickerClick owner;

    public ParamTypePickerCallback(ParamTypePickerClick owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int index) {
        L_BaseAllManualActivity.beginEditingFrom(owner.activity);
        // Row 3 is the only row that swaps paramValueLists and refreshes the side panel and time
        // adapter. Every row is stored as its own index, so this row stores "3".
        if (index == 3) {
            owner.activity.currentValues.set(1, index + "");
            // The label is read back from the stored slot, so getModeOptions needs at least four
            // entries for this row.
            owner.textView.setText(L_BaseAllManualActivity.getModeOptions(owner.activity)[Integer.parseInt(owner.activity.currentValues.get(1))]);
            L_BaseAllManualActivity.getParamAdapter(owner.activity).notifyDataSetChanged();
            // Handles kinds 2–8, 10, 12 and 14, the kinds ModePickerCallback leaves out; any other
            // kind keeps the current paramValueLists.
            switch (owner.activity.selectedKind) {
                case 2:
                    owner.activity.paramValueLists = owner.activity.paramData.getParam().getSet().getCOOL().get(L_BaseAllManualActivity.getSelectedIndex(owner.activity)).getT();
                    break;
                case 3:
                    owner.activity.paramValueLists = owner.activity.paramData.getParam().getSet().getHEAT().get(L_BaseAllManualActivity.getSelectedIndex(owner.activity)).getT();
                    break;
                case 4:
                    owner.activity.paramValueLists = owner.activity.paramData.getParam().getSet().getFOG().get(L_BaseAllManualActivity.getSelectedIndex(owner.activity)).getT();
                    break;
                case 5:
                    owner.activity.paramValueLists = owner.activity.paramData.getParam().getSet().getFAN().get(L_BaseAllManualActivity.getSelectedIndex(owner.activity)).getT();
                    break;
                case 6:
                    owner.activity.paramValueLists = owner.activity.paramData.getParam().getSet().getSOIL().get(L_BaseAllManualActivity.getSelectedIndex(owner.activity)).getT();
                    break;
                case 7:
                    owner.activity.paramValueLists = owner.activity.paramData.getParam().getSet().getLIGHT().get(L_BaseAllManualActivity.getSelectedIndex(owner.activity)).getT();
                    break;
                case 8:
                    owner.activity.paramValueLists = owner.activity.paramData.getParam().getSet().getCO2().get(L_BaseAllManualActivity.getSelectedIndex(owner.activity)).getT();
                    break;
                case 10:
                    owner.activity.paramValueLists = owner.activity.paramData.getParam().getSet().getSIN().get(L_BaseAllManualActivity.getSelectedIndex(owner.activity)).getT();
                    break;
                case 12:
                    owner.activity.paramValueLists = owner.activity.paramData.getParam().getSet().getALARM().get(L_BaseAllManualActivity.getSelectedIndex(owner.activity)).getT();
                    break;
                case 14:
                    owner.activity.paramValueLists = owner.activity.paramData.getParam().getSet().getPUMP().get(L_BaseAllManualActivity.getSelectedIndex(owner.activity)).getT();
                    break;
            }
            // Kept after the switch, so a refresh that reads paramValueLists sees the list just
            // assigned.
            L_BaseAllManualActivity.toggleSidePanelFrom(owner.activity);
            L_BaseAllManualActivity.getTimeAdapter(owner.activity).notifyDataSetChanged();
        } else {
            owner.activity.currentValues.set(1, index + "");
            owner.textView.setText(L_BaseAllManualActivity.getModeOptions(owner.activity)[Integer.parseInt(owner.activity.currentValues.get(1))]);
            L_BaseAllManualActivity.getParamAdapter(owner.activity).notifyDataSetChanged();
        }
    }
}

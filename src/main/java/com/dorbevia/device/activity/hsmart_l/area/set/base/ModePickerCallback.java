package com.dorbevia.device.activity.hsmart_l.area.set.base;

import picker.ChoicePickerPopup;

public final class ModePickerCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    public final ModePickerClick owner;

    public ModePickerCallback(ModePickerClick owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int index) {
        L_BaseAllManualActivity.beginEditingFrom(owner.activity);
        // Picker row 2 is stored as "3", not "2", but its label still comes from the row index.
        // Only this row swaps paramValueLists and refreshes the side panel and time adapter.
        if (index == 2) {
            owner.activity.currentValues.set(1, "3");
            owner.textView.setText(L_BaseAllManualActivity.getTriggerModes(owner.activity)[index]);
            L_BaseAllManualActivity.getParamAdapter(owner.activity).notifyDataSetChanged();
            // Only kinds 0, 1, 9, 11 and 13 swap the list; any other kind keeps the current
            // paramValueLists.
            switch (owner.activity.selectedKind) {
                case 0:
                    owner.activity.paramValueLists = owner.activity.paramData.getParam().getSet().getWIND().get(L_BaseAllManualActivity.getSelectedIndex(owner.activity)).getT();
                    break;
                case 1:
                    owner.activity.paramValueLists = owner.activity.paramData.getParam().getSet().getCURT().get(L_BaseAllManualActivity.getSelectedIndex(owner.activity)).getT();
                    break;
                case 9:
                    owner.activity.paramValueLists = owner.activity.paramData.getParam().getSet().getBACK().get(L_BaseAllManualActivity.getSelectedIndex(owner.activity)).getT();
                    break;
                case 11:
                    owner.activity.paramValueLists = owner.activity.paramData.getParam().getSet().getDOU().get(L_BaseAllManualActivity.getSelectedIndex(owner.activity)).getT();
                    break;
                case 13:
                    owner.activity.paramValueLists = owner.activity.paramData.getParam().getSet().getROLL().get(L_BaseAllManualActivity.getSelectedIndex(owner.activity)).getT();
                    break;
            }
            // Kept after the swap, so a refresh that reads paramValueLists sees the list just
            // assigned.
            L_BaseAllManualActivity.toggleSidePanelFrom(owner.activity);
            L_BaseAllManualActivity.getTimeAdapter(owner.activity).notifyDataSetChanged();
        } else {
            owner.activity.currentValues.set(1, index + "");
            owner.textView.setText(L_BaseAllManualActivity.getTriggerModes(owner.activity)[Integer.parseInt(owner.activity.currentValues.get(1))]);
            L_BaseAllManualActivity.getParamAdapter(owner.activity).notifyDataSetChanged();
        }
    }
}

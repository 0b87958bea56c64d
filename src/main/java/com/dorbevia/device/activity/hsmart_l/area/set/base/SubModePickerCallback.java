package com.dorbevia.device.activity.hsmart_l.area.set.base;

import picker.ChoicePickerPopup;

public final class SubModePickerCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    public final SubModePickerClick owner;

    public SubModePickerCallback(SubModePickerClick owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int index) {
        L_BaseAllManualActivity.beginEditingFrom(owner.activity);
        // Rows map to stored values as 0 → "0", 1 → "2", 2 → "3", and SubModePickerClick reverses
        // this. Only row 2 loads a new paramValueLists, and only when selectedKind is 13.
        if (index == 2) {
            owner.activity.rollValues.set(1, "3");
            owner.textView.setText(L_BaseAllManualActivity.getTriggerModes(owner.activity)[index]);
            L_BaseAllManualActivity.getParamAdapter(owner.activity).notifyDataSetChanged();
            if (owner.activity.selectedKind == 13) {
                owner.activity.paramValueLists = owner.activity.paramData.getParam().getSet().getROLL().get(L_BaseAllManualActivity.getSelectedIndex(owner.activity)).getT();
            }
            // The side panel and time adapter still refresh when selectedKind is not 13.
            L_BaseAllManualActivity.toggleSidePanelFrom(owner.activity);
            L_BaseAllManualActivity.getTimeAdapter(owner.activity).notifyDataSetChanged();
        } else {
            owner.textView.setText(L_BaseAllManualActivity.getTriggerModes(owner.activity)[index]);
            if (index == 1) {
                owner.activity.rollValues.set(1, "2");
            } else {
                owner.activity.rollValues.set(1, index + "");
            }
            L_BaseAllManualActivity.getParamAdapter(owner.activity).notifyDataSetChanged();
        }
    }
}

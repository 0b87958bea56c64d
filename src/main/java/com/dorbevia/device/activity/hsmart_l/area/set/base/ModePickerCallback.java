/*
 * Applies a choice from the modeNames picker to slot 1 of data and refreshes adapter. Picker
 * position 2 is stored as "3", the mapping ModePickerClick reverses when it reopens. That choice
 * also loads paramValueList from the l_getparamid20 set entry at realIndex, with the list picked
 * by Kind, then toggles the side panel and refreshes timeadapter.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import picker.ChoicePickerPopup;

public final class ModePickerCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    public final ModePickerClick owner;

    public ModePickerCallback(ModePickerClick owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int index) {
        owner.activity.markPushing();
        if (index == 2) {
            // Position 2 stores "3", while the label still uses the picker position, so
            // modeNames[2] is shown.
            owner.activity.data.set(1, "3");
            owner.textView.setText(owner.activity.modeNames[index]);
            owner.activity.adapter.notifyDataSetChanged();
            // Only Kind values 0, 1, 9, 11 and 13 select a list; for any other Kind paramValueList
            // keeps its previous value.
            switch (owner.activity.Kind) {
                case 0:
                    // realIndex must be a valid index into the chosen list, because get is called
                    // on it directly.
                    owner.activity.paramValueList = owner.activity.l_getparamid20.getParam().getSet().getWIND().get(owner.activity.realIndex).getT();
                    break;
                case 1:
                    owner.activity.paramValueList = owner.activity.l_getparamid20.getParam().getSet().getCURT().get(owner.activity.realIndex).getT();
                    break;
                case 9:
                    owner.activity.paramValueList = owner.activity.l_getparamid20.getParam().getSet().getBACK().get(owner.activity.realIndex).getT();
                    break;
                case 11:
                    owner.activity.paramValueList = owner.activity.l_getparamid20.getParam().getSet().getDOU().get(owner.activity.realIndex).getT();
                    break;
                case 13:
                    owner.activity.paramValueList = owner.activity.l_getparamid20.getParam().getSet().getROLL().get(owner.activity.realIndex).getT();
                    break;
            }
            // Runs for every Kind once position 2 is chosen, whether or not the switch above
            // matched.
            owner.activity.toggleSidePanel();
            owner.activity.timeadapter.notifyDataSetChanged();
        } else {
            // Positions 0 and 1 are stored unchanged, e.g. 1 becomes "1", and the label is read
            // back from the stored text, giving modeNames[1].
            owner.activity.data.set(1, index + "");
            owner.textView.setText(owner.activity.modeNames[Integer.parseInt(owner.activity.data.get(1))]);
            owner.activity.adapter.notifyDataSetChanged();
        }
    }
}

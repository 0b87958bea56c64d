/*
 * Applies a mode pick for one row. Index 0 removes that row's entry from ADJ and rebinds the whole
 * list; any other index shows modeNames at that index and stores it in slot 0.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.child;

import picker.ChoicePickerPopup;

class TypeChoiceCallback implements ChoicePickerPopup.OnChoiceSelectListener {

    private final TypeClickListener listener;

    public TypeChoiceCallback(TypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelect(int index) {
        if (index == 0) {
            listener.activity.param.getParam().getH_Set().getADJ().remove(listener.position);
            listener.adapter.notifyDataSetChanged();
            return;
        }
        listener.label.setText(listener.activity.modeNames[index]);
        listener.values.set(0, index + "");
    }
}

/*
 * Stores the picked zone position as a string in column 0 of the row and shows the matching name
 * from the owner's zoneNames.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import picker.ChoicePickerPopup;

class ZoneSelectCallback implements ChoicePickerPopup.OnChoiceSelectListener {
    public final ZoneClickListener zoneClickListener;

    public ZoneSelectCallback(ZoneClickListener zoneClickListener) {
        this.zoneClickListener = zoneClickListener;
    }

    @Override
    public void onSelect(int position) {
        zoneClickListener.element.set(0,position + "");
        zoneClickListener.tv2.setText(zoneClickListener.itemAdapter.getOwner().zoneNames.get(position));
    }

}

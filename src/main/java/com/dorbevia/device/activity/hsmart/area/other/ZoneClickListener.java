/*
 * Opens a single-choice picker over the owner's zoneNames, with the row's current zone from column
 * 0 selected. ZoneSelectCallback writes the pick back.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import picker.ChoicePickerPopup;

class ZoneClickListener implements View.OnClickListener {
    public final ConfigAddDvActivity.ItemAdapter itemAdapter;
    public final List element;
    public final TextView tv2;

    public ZoneClickListener(ConfigAddDvActivity.ItemAdapter itemAdapter, List element, TextView tv2) {
        this.itemAdapter = itemAdapter;
        this.element = element;
        this.tv2 = tv2;
    }

    @Override
    public void onClick(View v) {
        // Column 0 stores the zone as a decimal index into zoneNames.
        int checkedIndex= Integer.parseInt((String)element.get(0));
        ConfigAddDvActivity owner = itemAdapter.getOwner();
        ChoicePickerPopup.create(owner, owner.zoneNames)
                .setOnSelectListener(new ZoneSelectCallback(this))
                .showSelected(checkedIndex);
    }
}

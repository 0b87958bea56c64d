/*
 * Opens a NumberInputPopup for the device name in column 2 of one Ch32 row, prefilled with the
 * current name and anchored at the row layout. ModelNameCallback receives the input and uses this
 * listener's adapter, row and text view to check and apply it.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevia.device.R;

import java.util.List;

import picker.NumberInputPopup;

class ModelNameClickListener implements View.OnClickListener {
    public final ConfigAddDvActivity.ItemAdapter itemAdapter;
    public final List element;
    public final TextView tv2;
    public final LinearLayout layout;

    public ModelNameClickListener(ConfigAddDvActivity.ItemAdapter itemAdapter, List element,
        TextView tv2, LinearLayout layout) {
        this.itemAdapter = itemAdapter;
        this.element = element;
        this.tv2 = tv2;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {

        ConfigAddDvActivity owner = itemAdapter.getOwner();
        NumberInputPopup.create(owner, owner.getString(R.string.sbmc))
                .setOnConfirmListener(new ModelNameCallback(this))
                .show(layout, (String) element.get(2));
    }
}

/*
 * Opens the channel picker for channel B (column 5) of one Ch32 row. The owner first re-marks
 * every channel that any row uses. The popup is then anchored at the row with its current channel
 * selected, and the choice goes to ChannelPickCallback2, which reads this listener's fields.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import picker.CheckListPopup;

class ChannelClickListener2 implements View.OnClickListener {
    public final ConfigAddDvActivity.ItemAdapter itemAdapter;
    public final List element;
    public final TextView tv2;
    public final LinearLayout layout;

    public ChannelClickListener2(ConfigAddDvActivity.ItemAdapter itemAdapter, List element,
        TextView tv2, LinearLayout layout) {
        this.itemAdapter = itemAdapter;
        this.element = element;
        this.tv2 = tv2;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        itemAdapter.getOwner().markChannelChecks();
        // Column 5 holds a decimal channel index; this line is only bound when it is not -1.
        int index = Integer.parseInt((String) element.get(5));
        ConfigAddDvActivity owner = itemAdapter.getOwner();
        CheckListPopup.create(owner, owner.channelList)
                .setOnSelectListener(new ChannelPickCallback2(this))
                .showAt(layout, index);
    }

}

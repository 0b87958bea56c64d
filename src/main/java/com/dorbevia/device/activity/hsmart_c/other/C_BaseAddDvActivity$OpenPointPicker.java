/*
 * Lets the user choose the open point of a controlled device from the host's point list. The
 * chosen index is stored both in rowValues slot 4 and in the host's openPoint, which the confirm
 * action compares against closePoint.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import picker.CheckListPopup;

class OpenPointPicker implements View.OnClickListener {

    private final TextView view;
    private final C_BaseAddDvActivity host;
    private final LinearLayout layout;

    public OpenPointPicker(C_BaseAddDvActivity host, TextView tv2, LinearLayout layout) {
        this.host = host;
        this.view = tv2;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        host.refreshChecks();
        int open = Integer.parseInt(host.rowValues.get(4));
        // The current slot 4 index is passed as the initially selected position.
        CheckListPopup.create(host, host.points).setOnSelectListener(new OpenPointSelected()).showAt(layout, open);
    }

    class OpenPointSelected implements CheckListPopup.OnItemSelectListener {


        @Override
        public void onSelect(int index) {
            host.rowValues.set(4, index+"");
            view.setText(host.points.get(index).getName());
            host.openPoint = index + "";
        }
    }
}

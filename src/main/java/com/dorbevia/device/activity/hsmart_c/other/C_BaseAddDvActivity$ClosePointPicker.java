/*
 * Lets the user choose the close point of a controlled device from the host's point list. The
 * chosen index is stored both in rowValues slot 5 and in the host's closePoint.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import picker.CheckListPopup;

class ClosePointPicker implements View.OnClickListener {

    private final TextView view;
    private final C_BaseAddDvActivity host;
    private final LinearLayout layout;

    public ClosePointPicker(C_BaseAddDvActivity host, TextView tv2, LinearLayout layout) {
        this.host = host;
        this.view = tv2;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Sets the check flags on host.points to match the points currently taken before the list
        // is shown.
        host.refreshChecks();
        int close = Integer.parseInt(host.rowValues.get(5));
        CheckListPopup.create(host, host.points).setOnSelectListener(new ClosePointSelected()).showAt(layout, close);
    }

    class ClosePointSelected implements CheckListPopup.OnItemSelectListener {

        @Override
        public void onSelect(int index) {
            // Indices are stored as strings; choosing the fourth point stores "3".
            host.rowValues.set(5, index+"");
            view.setText(host.points.get(index).getName());
            host.closePoint = index + "";
        }
    }
}

/*
 * Lets the user choose the kind of controlled device, then reassigns its points from the host's
 * free point list. Kinds in the first branch use one point: the first free point becomes the open
 * point, the close point becomes "-1" and slot 3 becomes "1". Every other kind needs two points.
 * It is refused with a toast when fewer than two are free; otherwise it takes the first two free
 * points and slot 3 becomes "2".
 */
package com.dorbevia.device.activity.hsmart_c.other;

import android.view.View;
import android.widget.TextView;

import com.dorbevia.device.R;

import java.util.Arrays;

import picker.ChoicePickerPopup;

class DeviceTypePicker implements View.OnClickListener {

    private final TextView view;
    private final C_BaseAddDvActivity host;

    public DeviceTypePicker(C_BaseAddDvActivity host, TextView tv2) {
        this.host = host;
        this.view = tv2;
    }

    @Override
    public void onClick(View v) {
        // With no free point at all, no kind can be placed, so the popup is not shown.
        if (host.freePoints.size() < 1) {
            host.showToast(host.getString(R.string.dwbz));
            return;
        }

        // rowValues slot 1 holds the kind's index into deviceTypeNames, so it serves directly as
        // the preselected position.
        ChoicePickerPopup.create(host, Arrays.asList(host.deviceTypeNames)).setOnSelectListener(new DeviceTypeSelected()).showSelected(Integer.parseInt(host.rowValues.get(1)));
    }

    class DeviceTypeSelected implements ChoicePickerPopup.OnChoiceSelectListener {


        @Override
        public void onSelect(int index) {
            if (index == 2 | index == 3 | index == 4 | index == 5 | index == 7 | index == 8 | index == 9 | index == 10 | index == 11 | index == 13 | index == 14) {
                host.openPoint = host.freePoints.get(0);
                host.closePoint = "-1";
                host.rowValues.set(1, index + "");
                view.setText(host.deviceTypeNames[index]);
                host.rowValues.set(2, host.deviceTypeNames[index]);
                host.rowValues.set(4, host.openPoint);
                host.rowValues.set(5, "-1");
                host.rowValues.set(3, "1");
            } else {
                if (host.freePoints.size() < 2) {
                    host.showToast(host.getString(R.string.dwbz));
                    return;
                }

                host.openPoint = host.freePoints.get(0);
                host.closePoint = host.freePoints.get(1);
                host.rowValues.set(1, index + "");
                view.setText(host.deviceTypeNames[index]);
                host.rowValues.set(2, host.deviceTypeNames[index]);
                host.rowValues.set(4, host.openPoint);
                host.rowValues.set(5, host.closePoint);
                host.rowValues.set(3, "2");
            }
            // Rebinding the rows shows the new points and hides the close-point row when that
            // point is "-1".
            host.adapter.notifyDataSetChanged();
        }
    }

}

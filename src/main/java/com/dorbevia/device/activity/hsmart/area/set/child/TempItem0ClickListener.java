/*
 * Click handler that ParamAdapter attaches to row 0, whose value is in °C. It keeps the adapter,
 * label list, position, holder, row list, row view and value string from bind time, so that
 * TempItem0ResultCallback later updates that same holder and row list.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

import android.view.View;
import android.widget.LinearLayout;

import com.base.ui.view.recyclerview.adapter.ViewHolder;

import java.util.List;

import picker.InputPopup;

public class TempItem0ClickListener implements View.OnClickListener {

    public final JWHsetActivity.ParamAdapter adapter;
    public final List list;
    public final int position;
    public final ViewHolder holder;
    public final List values;
    public final LinearLayout parent;
    public final String current;

    public TempItem0ClickListener(JWHsetActivity.ParamAdapter adapter, List list, int position, ViewHolder holder, List values, LinearLayout parent, String current) {
        this.adapter = adapter;
        this.list = list;
        this.position = position;
        this.holder = holder;
        this.values = values;
        this.parent = parent;
        this.current = current;
    }

    /**
     * Opens an InputPopup on the outer activity, titled with the row's label and fixed to °C. The
     * popup is shown with the row view and the value captured at bind time, not with any value
     * confirmed later.
     */
    @Override
    public void onClick(View v) {
        InputPopup.create(adapter.activity, (String) list.get(position), "°C")
                .setConfirmListener(new TempItem0ResultCallback(this))
                .show(parent, current);
    }
}

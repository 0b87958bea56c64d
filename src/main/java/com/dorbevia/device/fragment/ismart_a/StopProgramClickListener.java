/*
 * Handles a tap on a program name in the running-valve list by asking for confirmation to stop the
 * program at index. On confirm, StopProgramConfirmListener reads this object's package-private
 * fields to send the stop.
 */
package com.dorbevia.device.fragment.ismart_a;

import android.view.View;
import android.widget.TextView;

import com.dorbevia.device.bean.ismart_a.A_GetRuningValveTopic;

public class StopProgramClickListener implements View.OnClickListener {
    final IDeviceStateFragment.StateAdapter adapter;
    final A_GetRuningValveTopic.DataBean.ValveStausBean valveStaus;
    final int index;
    final TextView view;
    
    public StopProgramClickListener(IDeviceStateFragment.StateAdapter adapter, A_GetRuningValveTopic.DataBean.ValveStausBean valveStaus, int index, TextView view){
        this.adapter = adapter;
        this.valveStaus = valveStaus;
        this.index = index;
        this.view = view;
    }
    
    @Override
    public void onClick(View v) {
        // The dialog is anchored on the stored valve-name view, not on the clicked view v.
        app.dialog.OkDialog.create(adapter.getFragment().getContext(),
                "停止",
                "是否确认停止程序：" + valveStaus.getProNameList().get(index))
                .setListener(new StopProgramConfirmListener(this)).show(view);
    }
}

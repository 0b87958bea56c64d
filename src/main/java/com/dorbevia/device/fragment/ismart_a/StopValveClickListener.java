/*
 * Handles a tap on a valve name in the running-valve list by asking for confirmation to stop that
 * station. The stored fields stay package-private so that StopValveConfirmListener can read the
 * adapter, the lists and the index when the user confirms.
 */
package com.dorbevia.device.fragment.ismart_a;

import android.view.View;
import android.widget.TextView;

import com.dorbevia.device.bean.ismart_a.A_GetRuningValveTopic;

public class StopValveClickListener implements View.OnClickListener {
    final IDeviceStateFragment.StateAdapter adapter;
    final A_GetRuningValveTopic.DataBean.ValveStausBean valveStaus;
    final int index;
    final TextView view;
    
    public StopValveClickListener(IDeviceStateFragment.StateAdapter adapter, A_GetRuningValveTopic.DataBean.ValveStausBean valveStaus, int index, TextView view){
        this.adapter = adapter;
        this.valveStaus = valveStaus;
        this.index = index;
        this.view = view;
    }
    
    @Override
    public void onClick(View v) {
        app.dialog.OkDialog.create(adapter.getFragment().getContext(),
                "停止",
                "是否确认停止站点：" + valveStaus.getValveNameList().get(index))
                .setListener(new StopValveConfirmListener(this)).show(view);
    }
}

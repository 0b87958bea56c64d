/*
 * On confirmation, calls sendStopValve with the valve name and the program name from the same
 * index, so the stop names both the station and the program running it.
 */
package com.dorbevia.device.fragment.ismart_a;

public class StopValveConfirmListener implements app.dialog.OkDialog.OkListener {
    private final StopValveClickListener clickListener;
    
    public StopValveConfirmListener(StopValveClickListener clickListener){
        this.clickListener = clickListener;
    }
    
    @Override
    public void onConfirm() {
        clickListener.adapter.getFragment().sendStopValve(
                clickListener.valveStaus.getValveNameList().get(clickListener.index),
                clickListener.valveStaus.getProNameList().get(clickListener.index));
    }
}

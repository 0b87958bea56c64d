/*
 * On confirmation, calls the fragment's sendStopProgram with the program name at the click
 * listener's index, through the adapter's getFragment.
 */
package com.dorbevia.device.fragment.ismart_a;

public class StopProgramConfirmListener implements app.dialog.OkDialog.OkListener {
    private final StopProgramClickListener clickListener;
    
    public StopProgramConfirmListener(StopProgramClickListener clickListener){
        this.clickListener = clickListener;
    }
    
    @Override
    public void onConfirm() {
        clickListener.adapter.getFragment().sendStopProgram(
                clickListener.valveStaus.getProNameList().get(clickListener.index));
    }
}

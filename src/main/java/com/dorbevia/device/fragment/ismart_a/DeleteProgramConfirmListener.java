/*
 * After the user confirms the delete dialog, this removes the program at the long-pressed index
 * from the fetched program data. It then sends the shortened list back to the device through the
 * fragment's submit path.
 */
package com.dorbevia.device.fragment.ismart_a;

import app.dialog.OkDialog;

public class DeleteProgramConfirmListener implements OkDialog.OkListener {
    public final ProgramActionChoiceListener choiceListener;

    public DeleteProgramConfirmListener(ProgramActionChoiceListener programTipsShowListener) {
        this.choiceListener = programTipsShowListener;
    }

    @Override
    public void onConfirm() {
        choiceListener.longClickListener.adapter.fragment.programTopic.getData().remove(choiceListener.longClickListener.position);
        choiceListener.longClickListener.adapter.fragment.submitProgramTopic();
    }
}

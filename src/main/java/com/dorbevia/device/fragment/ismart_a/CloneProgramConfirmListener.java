/*
 * After the user confirms the clone dialog, this appends the program at the long-pressed index to
 * the end of the fetched program data again. It then sends the whole modified list to the device
 * through the fragment's submit path.
 */
package com.dorbevia.device.fragment.ismart_a;

import app.dialog.OkDialog;

public class CloneProgramConfirmListener implements OkDialog.OkListener {
    public final ProgramActionChoiceListener choiceListener;

    public CloneProgramConfirmListener(ProgramActionChoiceListener programTipsShowListener) {
        this.choiceListener = programTipsShowListener;
    }

    @Override
    public void onConfirm() {
        choiceListener.longClickListener.adapter.fragment.programTopic.getData().add(
                choiceListener.longClickListener.adapter.fragment.programTopic.getData().get(choiceListener.longClickListener.position));
        choiceListener.longClickListener.adapter.fragment.submitProgramTopic();
    }
}

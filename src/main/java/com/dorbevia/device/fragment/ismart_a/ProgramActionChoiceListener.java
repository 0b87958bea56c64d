/*
 * Receives the choice made in a row's long-press popup and acts on that row. Clone and delete each
 * open a confirm dialog anchored at the row, and the dialog's listener makes the change; edit
 * opens the detail screen directly, without confirmation.
 */
package com.dorbevia.device.fragment.ismart_a;

import com.dorbevia.device.pop.zygg.ChoseStrPopup;

import app.dialog.OkDialog;

public class ProgramActionChoiceListener implements ChoseStrPopup.StrSelectListener {
    public final HomeAdapterLongClickListener longClickListener;

    public ProgramActionChoiceListener(HomeAdapterLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onItemSelected(int position) {
        // Indices follow the itemMenuNames order: 0 is clone, 1 is edit and 2 is delete. Any other
        // index does nothing.
        switch (position) {
            case 0:
                OkDialog.create(longClickListener.adapter.fragment.getContext(), "克隆程序", "请确认是否要克隆该程序?")
                        .setListener(new CloneProgramConfirmListener(this)).show(longClickListener.layout);
                break;
            case 1:
                longClickListener.adapter.fragment.openProgramDetail(longClickListener.position, longClickListener.bean);
                break;
            case 2:
                OkDialog.create(longClickListener.adapter.fragment.getContext(), "删除程序", "请确认是否要删除该程序?")
                        .setListener(new DeleteProgramConfirmListener(this)).show(longClickListener.layout);
                break;
        }
    }
}

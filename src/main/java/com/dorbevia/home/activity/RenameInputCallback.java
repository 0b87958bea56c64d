/*
 * Receives the text submitted from the rename popup. An empty entry is rejected with a toast;
 * otherwise a confirmation dialog, anchored on the row's name area, passes the name to
 * RenameConfirmCallback.
 */
package com.dorbevia.home.activity;

import com.home.R;

import app.dialog.OkDialog;
import app.popup2.YellowInputPopup;

public class RenameInputCallback implements YellowInputPopup.YellowInputListener {
    final RenameClickListener clickListener;

    public RenameInputCallback(RenameClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSubmit(String name) {
        // Only the exact empty string is rejected; a name made only of spaces passes through.
        if (name.equals("")) {
            clickListener.adapter.activity.showToast(clickListener.adapter.activity.getString(R.string.qsrsbmcgth));
            return;
        }
        OkDialog.create(clickListener.adapter.activity, clickListener.adapter.activity.getString(R.string.sbmc),
                clickListener.adapter.activity.getString(R.string.qqrsfxgxbmc)).setListener(new RenameConfirmCallback(this, name)).show(clickListener.layout);

    }
}

/*
 * Hides the owning activity's progress bar when run. ProgressWebChromeClient posts it with a delay
 * once loading reaches 100.
 */
package com.base.ui.activity.base;

import android.view.View;

public class HideProgressRunnable implements Runnable {
    public final ProgressWebChromeClient progressClient;

    public HideProgressRunnable(ProgressWebChromeClient client) {
        this.progressClient = client;
    }

    @Override
    public void run() {
        progressClient.activity.progressBar.setVisibility(View.GONE);
    }
}

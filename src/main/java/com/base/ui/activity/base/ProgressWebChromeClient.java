/*
 * Mirrors page load progress onto the activity's progress bar and keeps the file-chooser handling
 * it inherits. Below 100, any pending hide is cancelled and the bar is shown with the current
 * value. At 100 or above, the bar is set full and a HideProgressRunnable is posted 250 ms later on
 * the activity's handler.
 */
package com.base.ui.activity.base;

import android.view.View;

import com.tencent.smtt.sdk.WebView;

public class ProgressWebChromeClient extends BaseWebActivity.FileChooserWebChromeClient {
    public final BaseWebActivity activity;
    private Runnable hideProgressRunnable;

    public ProgressWebChromeClient(BaseWebActivity activity) {
        // A qualified superclass constructor call is required because the superclass is an inner
        // class of BaseWebActivity.
        activity.super();
        this.activity = activity;
    }

    // 监听加载进度
    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        // 当WebView加载满页面的时候，我们让进度条消失
        if (progress >= 100) {
            // 更新进度信息
            activity.progressBar.setProgress(100);
            // Cancelling the earlier runnable keeps only one hide pending. For example, two 100
            // events 100 ms apart hide the bar 250 ms after the second.
            if (hideProgressRunnable != null) {
                activity.handler.removeCallbacks(hideProgressRunnable);
            }
            hideProgressRunnable = new HideProgressRunnable(this);
            activity.handler.postDelayed(hideProgressRunnable, 250);
        } else {
            // A new load that starts within the 250 ms cancels the hide, so the bar stays visible.
            if (hideProgressRunnable != null) {
                activity.handler.removeCallbacks(hideProgressRunnable);
                hideProgressRunnable = null;
            }
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(progress);
        }
    }

}

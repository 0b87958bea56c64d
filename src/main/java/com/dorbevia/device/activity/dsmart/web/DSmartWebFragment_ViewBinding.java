/*
 * Binds DSmartWebFragment's x5Webview and progress fields to the views with ids x5_webview and
 * progress, and sets them back to null on unbind. findRequiredViewAsType fails with a message
 * naming the field when either view is missing or has another type.
 */
package com.dorbevia.device.activity.dsmart.web;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.dorbevia.device.R;

public class DSmartWebFragment_ViewBinding implements Unbinder {
  public DSmartWebFragment target;

  @UiThread
  public DSmartWebFragment_ViewBinding(DSmartWebFragment target, View source) {
    this.target = target;

    target.x5Webview = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5Webview'", X5WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DSmartWebFragment target = this.target;
    // A second unbind throws because the first one set target to null; clearing the fields lets
    // null checks such as the one on progress see that the views are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5Webview = null;
    target.progress = null;
  }
}

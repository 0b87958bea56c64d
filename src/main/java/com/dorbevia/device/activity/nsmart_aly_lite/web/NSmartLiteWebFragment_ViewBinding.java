/*
 * Binds the fragment's X5 WebView and progress bar fields by id from its root view, and clears
 * them again on unbind.
 */
package com.dorbevia.device.activity.nsmart_aly_lite.web;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.dorbevia.device.R;

public class NSmartLiteWebFragment_ViewBinding implements Unbinder {
  public NSmartLiteWebFragment target;

  @UiThread
  public NSmartLiteWebFragment_ViewBinding(NSmartLiteWebFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view found is not
    // of the given class.
    target.x5Webview = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5Webview'", X5WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NSmartLiteWebFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5Webview = null;
    target.progress = null;
  }
}

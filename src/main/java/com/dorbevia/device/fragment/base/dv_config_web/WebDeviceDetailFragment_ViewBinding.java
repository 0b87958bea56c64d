/*
 * Connects WebDeviceDetailFragment to its layout. The constructor looks up the WebView and
 * progress bar in the inflated source view and stores them in the fragment, and unbind clears
 * those references.
 */
package com.dorbevia.device.fragment.base.dv_config_web;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.dorbevia.device.R;

public class WebDeviceDetailFragment_ViewBinding implements Unbinder {
  public WebDeviceDetailFragment target;

  @UiThread
  public WebDeviceDetailFragment_ViewBinding(WebDeviceDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type, instead of leaving the field null.
    target.x5Webview = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5Webview'", X5WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebDeviceDetailFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5Webview = null;
    target.progress = null;
  }
}

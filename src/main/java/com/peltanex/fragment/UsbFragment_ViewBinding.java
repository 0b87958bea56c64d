/*
 * Binds the fragment's web view and progress bar fields to views found by id under the given root,
 * and clears them again on unbind. findRequiredViewAsType throws if a view is missing or has
 * another type.
 */
package com.peltanex.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.dorbevia.device.R;

public class UsbFragment_ViewBinding implements Unbinder {
  public UsbFragment target;

  @UiThread
  public UsbFragment_ViewBinding(UsbFragment target, View source) {
    this.target = target;

    target.x5Webview = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5Webview'", X5WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsbFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5Webview = null;
    target.progress = null;
  }
}

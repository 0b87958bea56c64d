/*
 * Butter Knife binding that finds the WebView and progress bar in the inflated view, assigns them
 * to the fragment and clears them again on unbind. findRequiredViewAsType throws when an id is
 * missing or has another type. A second unbind throws because target is already null.
 */
package com.dorbevia.device.activity.baseWeb.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.dorbevia.device.R;

public class NetCardFragment_ViewBinding implements Unbinder {
  public NetCardFragment target;

  @UiThread
  public NetCardFragment_ViewBinding(NetCardFragment target, View source) {
    this.target = target;

    target.x5Webview = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5Webview'", X5WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5Webview = null;
    target.progress = null;
  }
}

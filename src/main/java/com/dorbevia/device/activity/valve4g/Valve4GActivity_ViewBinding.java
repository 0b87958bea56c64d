/*
 * Connects Valve4GActivity's annotated view fields to views found by id, and clears them again
 * later. The one-argument constructor searches the activity's decor view. Each lookup is required
 * and typed, so a missing view or a view of the wrong type fails during binding. unbind sets
 * target to null first, so a second call throws.
 */
package com.dorbevia.device.activity.valve4g;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.dorbevia.device.R;

public class Valve4GActivity_ViewBinding implements Unbinder {
  public Valve4GActivity target;

  @UiThread
  public Valve4GActivity_ViewBinding(Valve4GActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Valve4GActivity_ViewBinding(Valve4GActivity target, View source) {
    this.target = target;

    target.x5Webview = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5Webview'", X5WebView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Valve4GActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5Webview = null;
    target.multiStateView = null;
    target.container = null;
  }
}

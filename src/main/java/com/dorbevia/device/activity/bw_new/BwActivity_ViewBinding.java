/*
 * Binds BwActivity's web view and page-state view from the layout and sets both to null on unbind.
 */
package com.dorbevia.device.activity.bw_new;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.dorbevia.device.R;

public class BwActivity_ViewBinding implements Unbinder {
  public BwActivity target;

  @UiThread
  public BwActivity_ViewBinding(BwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BwActivity_ViewBinding(BwActivity target, View source) {
    this.target = target;

    // Lookups search the given source, which is the decor view when the binding is built from the
    // activity alone. A missing view or one of another type throws here.
    target.x5Webview = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5Webview'", X5WebView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw rather than run again. startTimer and
    // stopTimer check x5Webview for null, so they still work after this clears it.
    this.target = null;

    target.x5Webview = null;
    target.multiStateView = null;
  }
}

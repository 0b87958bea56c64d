/*
 * Binds AddFarmWebFragment's views. The constructor looks up the web view and progress bar by id
 * in the given root and stores them in the target's fields. unbind clears those fields and the
 * target, and may run only once.
 */
package com.dorbevia.home.activity.webAddFarm;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.home.R;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;

public class AddFarmWebFragment_ViewBinding implements Unbinder {
  public AddFarmWebFragment target;

  @UiThread
  public AddFarmWebFragment_ViewBinding(AddFarmWebFragment target, View source) {
    this.target = target;

    // A view that is missing or of another type makes the lookup throw, with a message naming the
    // field.
    target.x5Webview = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5Webview'", X5WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFarmWebFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5Webview = null;
    target.progress = null;
  }
}

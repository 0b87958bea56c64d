/*
 * Attaches A_BaseReportActivity's rv and lin_kc views to its fields and clears them again on
 * unbind. The constructor looks the views up in the given root, which is the window's decor view
 * by default. unbind nulls both fields, and a second call throws.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class A_BaseReportActivity_ViewBinding implements Unbinder {
  public A_BaseReportActivity activity;

  @UiThread
  public A_BaseReportActivity_ViewBinding(A_BaseReportActivity activity) {
    // Uses the whole window as the search root, so the views must already be inflated into it.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public A_BaseReportActivity_ViewBinding(A_BaseReportActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, so the layout and fields must agree.
    activity.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    activity.linKc = Utils.findRequiredViewAsType(source, R.id.lin_kc, "field 'linKc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_BaseReportActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this reference is what makes a repeated unbind hit the check above.
    this.activity = null;

    activity.rv = null;
    activity.linKc = null;
  }
}

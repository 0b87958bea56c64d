/*
 * Binds the two views that L_BaseReportActivity declares with @BindView, rv and linKc, by finding
 * them by id under a root view, and clears them again in unbind.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class L_BaseReportActivity_ViewBinding implements Unbinder {
  public L_BaseReportActivity target;

  @UiThread
  public L_BaseReportActivity_ViewBinding(L_BaseReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_BaseReportActivity_ViewBinding(L_BaseReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.linKc = Utils.findRequiredViewAsType(source, R.id.lin_kc, "field 'linKc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_BaseReportActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.linKc = null;
  }
}

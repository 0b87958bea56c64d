/*
 * Looks up five views of a BaseDvReportActivity by resource id under a root view, stores them into
 * the activity's public fields, and clears those fields again on unbind. The one-argument
 * constructor uses the window's decor view as the root, so the activity's layout must already be
 * set. Every lookup is required: a missing id or a view of another class throws at construction,
 * and the field name given here appears in the error message.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class BaseDvReportActivity_ViewBinding implements Unbinder {
  public BaseDvReportActivity target;

  @UiThread
  public BaseDvReportActivity_ViewBinding(BaseDvReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDvReportActivity_ViewBinding(BaseDvReportActivity target, View source) {
    this.target = target;

    target.recyclerViewKC = Utils.findRequiredViewAsType(source, R.id.recyclerViewKC, "field 'recyclerViewKC'", RecyclerView.class);
    target.linKc = Utils.findRequiredViewAsType(source, R.id.lin_kc, "field 'linKc'", LinearLayout.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerViewSB = Utils.findRequiredViewAsType(source, R.id.recyclerViewSB, "field 'recyclerViewSB'", RecyclerView.class);
    target.linSb = Utils.findRequiredViewAsType(source, R.id.lin_sb, "field 'linSb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDvReportActivity target = this.target;
    // Unbind may run only once. The target is nulled after the first call, so a second call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewKC = null;
    target.linKc = null;
    target.tableBar = null;
    target.recyclerViewSB = null;
    target.linSb = null;
  }
}

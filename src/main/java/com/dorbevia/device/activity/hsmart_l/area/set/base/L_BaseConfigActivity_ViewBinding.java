/*
 * Wires L_BaseConfigActivity's view fields by id from a root view, which defaults to the window's
 * decor view, and routes clicks on lin_sn to onViewClicked through a debouncing listener. unbind
 * nulls those fields and removes the click listener, and a second unbind call throws
 * IllegalStateException.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class L_BaseConfigActivity_ViewBinding implements Unbinder {
  public L_BaseConfigActivity target;

  /**
   * Kept separately so unbind can remove the listener even after target.lin_sn has been cleared.
   */
  public View linSnView;

  @UiThread
  public L_BaseConfigActivity_ViewBinding(L_BaseConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public L_BaseConfigActivity_ViewBinding(final L_BaseConfigActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_sn, "field 'lin_sn' and method 'onViewClicked'");
    target.lin_sn = Utils.castView(view, R.id.lin_sn, "field 'lin_sn'", LinearLayout.class);
    // lin_sn is fetched once as a plain View so the same instance both fills the field and
    // receives the listener.
    linSnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    L_BaseConfigActivity target = this.target;
    // target is nulled at the start of unbind, so a repeated call is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv1 = null;
    target.tv2 = null;
    target.lin_sn = null;
    target.tv_title = null;

    linSnView.setOnClickListener(null);
    linSnView = null;
  }
}

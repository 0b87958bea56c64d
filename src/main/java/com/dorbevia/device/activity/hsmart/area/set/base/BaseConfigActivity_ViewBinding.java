/*
 * Binds BaseConfigActivity's view fields to views found under a root view and routes clicks on
 * lin_sn to onViewClicked; unbind undoes both. The one-argument constructor uses the window's
 * decor view as the root. Every lookup is required, so a missing or mistyped view fails during
 * binding instead of later.
 */
package com.dorbevia.device.activity.hsmart.area.set.base;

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

public class BaseConfigActivity_ViewBinding implements Unbinder {
  public BaseConfigActivity target;

  /**
   * Kept so unbind can still remove the click listener after the target's lin_sn field is cleared.
   */
  public View linSnView;

  @UiThread
  public BaseConfigActivity_ViewBinding(BaseConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseConfigActivity_ViewBinding(final BaseConfigActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sn, "field 'lin_sn' and method 'onViewClicked'");
    target.lin_sn = Utils.castView(view, R.id.lin_sn, "field 'lin_sn'", LinearLayout.class);
    linSnView = view;
    // The debouncing listener ignores a click that arrives right after another one.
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
    BaseConfigActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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

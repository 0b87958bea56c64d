/*
 * Looks up WDHSetActivity's bound views by id under a root view and assigns them to its fields.
 * linA and linB are also sent through a debouncing click listener to onViewClicked. unbind clears
 * those fields and listeners and can run only once.
 */
package com.dorbevia.device.activity.hsmart.area.set.child;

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

public class WDHSetActivity_ViewBinding implements Unbinder {
  public WDHSetActivity target;

  public View linAView;

  public View linBView;

  @UiThread
  public WDHSetActivity_ViewBinding(WDHSetActivity target) {
    // The search root is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WDHSetActivity_ViewBinding(final WDHSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change that drops a view fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvA1 = Utils.findRequiredViewAsType(source, R.id.tv_A1, "field 'tvA1'", TextView.class);
    target.tvA2 = Utils.findRequiredViewAsType(source, R.id.tv_A2, "field 'tvA2'", TextView.class);
    // linA is both a field and a click target, so it is found once, cast, and kept in linAView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.linA, "field 'linA' and method 'onViewClicked'");
    target.linA = Utils.castView(view, R.id.linA, "field 'linA'", LinearLayout.class);
    linAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tv_B1, "field 'tvB1'", TextView.class);
    target.tvB2 = Utils.findRequiredViewAsType(source, R.id.tv_B2, "field 'tvB2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB, "field 'linB' and method 'onViewClicked'");
    target.linB = Utils.castView(view, R.id.linB, "field 'linB'", LinearLayout.class);
    linBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WDHSetActivity target = this.target;
    // The first call sets target to null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvA1 = null;
    target.tvA2 = null;
    target.linA = null;
    target.tvB1 = null;
    target.tvB2 = null;
    target.linB = null;

    // Removing the listeners stops clicks from reaching the activity after it has been unbound.
    linAView.setOnClickListener(null);
    linAView = null;
    linBView.setOnClickListener(null);
    linBView = null;
  }
}

/*
 * Butter Knife binding for DSNoTankFragment: the constructor finds each view by id, assigns it to
 * the fragment's fields and routes lin1 clicks to onViewClicked through a debouncing listener.
 * unbind clears those fields and the listener.
 */
package com.dorbevia.device.fragment.dsmart.param;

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

public class DSNoTankFragment_ViewBinding implements Unbinder {
  public DSNoTankFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field is cleared.
   */
  public View lin1View;

  @UiThread
  public DSNoTankFragment_ViewBinding(final DSNoTankFragment target, View source) {
    this.target = target;

    target.tvA1 = Utils.findRequiredViewAsType(source, R.id.tvA1, "field 'tvA1'", TextView.class);
    target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
    View view;
    // The required lookups fail when the id is absent, and the message names the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    lin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DSNoTankFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvA1 = null;
    target.tvB1 = null;
    target.lin1 = null;
    target.recyclerView = null;

    // Removing the listener stops the view from calling onViewClicked on the fragment after
    // unbinding.
    lin1View.setOnClickListener(null);
    lin1View = null;
  }
}

/*
 * Connects MotherTankSetFragment's view fields to its inflated layout and routes lin1 clicks to
 * onViewClicked; unbind clears them again. The constructor must run after inflation, since each
 * required lookup throws when its id is missing, and unbind may run only once.
 */
package com.dorbevia.device.fragment.fismart.param;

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

public class MotherTankSetFragment_ViewBinding implements Unbinder {
  public MotherTankSetFragment target;

  /**
   * Kept so unbind can still remove the click listener after the target's lin1 field is cleared.
   */
  public View lin1View;

  @UiThread
  public MotherTankSetFragment_ViewBinding(final MotherTankSetFragment target, View source) {
    this.target = target;

    View view;
    target.tvA1 = Utils.findRequiredViewAsType(source, R.id.tvA1, "field 'tvA1'", TextView.class);
    target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    lin1View = view;
    // The debouncing listener filters rapid repeat clicks, so the count picker is not opened twice
    // by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotherTankSetFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvA1 = null;
    target.tvB1 = null;
    target.lin1 = null;
    target.recyclerView = null;

    lin1View.setOnClickListener(null);
    lin1View = null;
  }
}

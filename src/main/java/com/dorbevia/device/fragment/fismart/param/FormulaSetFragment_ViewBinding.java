/*
 * Assigns the fragment's text views, add icon, lin1 row and grid list from the inflated layout. A
 * tap on the add icon calls onViewClicked, which opens the formula screen for a new formula.
 * unbind clears the fields and that listener, and a second unbind throws.
 */
package com.dorbevia.device.fragment.fismart.param;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class FormulaSetFragment_ViewBinding implements Unbinder {
  public FormulaSetFragment target;

  public View viewIvAdd;

  @UiThread
  public FormulaSetFragment_ViewBinding(final FormulaSetFragment target, View source) {
    this.target = target;

    View view;
    target.tvA1 = Utils.findRequiredViewAsType(source, R.id.tvA1, "field 'tvA1'", TextView.class);
    target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // Kept so unbind can still remove the listener once target.ivAdd has been nulled. The listener
    // holds the fragment.
    viewIvAdd = view;
    // Debounced, so a repeat tap on the add icon that arrives before the first has been handled
    // does not open the new-formula screen a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormulaSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvA1 = null;
    target.tvB1 = null;
    target.ivAdd = null;
    target.lin1 = null;
    target.recyclerView = null;

    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}

/*
 * Binds the fragment's fields to the views in its layout and routes clicks on lin1 to
 * onViewClicked through a debouncing listener. The constructor fills the fields from the source
 * view, and unbind clears them and the click listener, so the fragment must not use these views
 * after unbind.
 */
package com.dorbevia.device.fragment.nsmart.param;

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

public class NsStorageTankFragment_ViewBinding implements Unbinder {
  public NsStorageTankFragment target;

  /**
   * The lin1 view is kept so unbind can remove its click listener.
   */
  public View linView;

  @UiThread
  public NsStorageTankFragment_ViewBinding(final NsStorageTankFragment target, View source) {
    this.target = target;

    target.tvA1 = Utils.findRequiredViewAsType(source, R.id.tvA1, "field 'tvA1'", TextView.class);
    target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    linView = view;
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
    NsStorageTankFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvA1 = null;
    target.tvB1 = null;
    target.lin1 = null;
    target.recyclerView = null;

    // Removes the click listener so the view no longer refers to this binding or to the fragment.
    linView.setOnClickListener(null);
    linView = null;
  }
}

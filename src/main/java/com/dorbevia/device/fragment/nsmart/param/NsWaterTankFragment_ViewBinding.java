/*
 * Connects NsWaterTankFragment's annotated fields to views found under a given root, and routes
 * clicks on lin1 to onViewClicked through a debouncing listener. The constructor has to run before
 * the fragment uses those fields. unbind clears the fields and the listener, and it throws if it
 * is called a second time.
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

public class NsWaterTankFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, so a second unbind finds it null and throws.
   */
  public NsWaterTankFragment target;

  /**
   * Kept so unbind can detach the click listener after target.lin1 has been cleared.
   */
  public View viewLin1;

  @UiThread
  public NsWaterTankFragment_ViewBinding(final NsWaterTankFragment target, View source) {
    this.target = target;

    View view;
    target.tvA1 = Utils.findRequiredViewAsType(source, R.id.tvA1, "field 'tvA1'", TextView.class);
    target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
    // Looked up once as a plain View so the same reference serves both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    viewLin1 = view;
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
    NsWaterTankFragment target = this.target;
    // The target is taken into a local before it is cleared, so the fields below can still be
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvA1 = null;
    target.tvB1 = null;
    target.lin1 = null;
    target.recyclerView = null;

    // Removing the listener stops later clicks from calling into a fragment whose views are gone.
    viewLin1.setOnClickListener(null);
    viewLin1 = null;
  }
}

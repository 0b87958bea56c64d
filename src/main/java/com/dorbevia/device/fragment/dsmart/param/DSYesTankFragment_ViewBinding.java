/*
 * Wires the fragment's layout views into its annotated fields and sends lin1 clicks to
 * onViewClicked. unbind clears the fields and detaches the listener.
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

public class DSYesTankFragment_ViewBinding implements Unbinder {
  public DSYesTankFragment target;

  public View viewSource;

  @UiThread
  public DSYesTankFragment_ViewBinding(final DSYesTankFragment target, View source) {
    this.target = target;

    View view;
    target.tvA1 = Utils.findRequiredViewAsType(source, R.id.tvA1, "field 'tvA1'", TextView.class);
    target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
    // One lookup serves both the lin1 field and its click handler.
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    // Kept so that unbind can remove the click listener later.
    viewSource = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive until the current one
    // has finished posting, so the picker is not opened twice by a rapid double tap.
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
    DSYesTankFragment target = this.target;
    // A second call throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvA1 = null;
    target.tvB1 = null;
    target.lin1 = null;
    target.recyclerView = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}

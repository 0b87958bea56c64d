/*
 * Connects CQChartFragment to its layout. The constructor looks up tv2 and the lin1 view, and
 * ButterKnife's findRequired calls fail if either is missing. A tap on lin1 goes through a
 * debouncing listener and is passed to onViewClicked with the tapped view. Calling unbind clears
 * the field and the listener.
 */
package com.dorbevia.device.fragment.cq.record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class CQChartFragment_ViewBinding implements Unbinder {
  private CQChartFragment target;

  private View viewLin1;

  @UiThread
  public CQChartFragment_ViewBinding(final CQChartFragment target, View source) {
    this.target = target;

    View view;
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin1, "method 'onViewClicked'");
    viewLin1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CQChartFragment target = this.target;
    // A second call to unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv2 = null;

    viewLin1.setOnClickListener(null);
    viewLin1 = null;
  }
}

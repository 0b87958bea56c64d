/*
 * Connects CQListFragment to its layout. The constructor looks up tv1, tv2, iv1, lin1 and
 * recyclerView, and ButterKnife's findRequired calls fail if any of them is missing. lin1 is both
 * a field and a click target: taps go through a debouncing listener to the no-argument
 * onViewClicked. Calling unbind clears every field and removes the listener.
 */
package com.dorbevia.device.fragment.cq.record;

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

public class CQListFragment_ViewBinding implements Unbinder {
  private CQListFragment target;

  private View viewLin1;

  @UiThread
  public CQListFragment_ViewBinding(final CQListFragment target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // The lin1 view is found once and then used twice: it is cast to LinearLayout for the field
    // and kept as a plain View in viewLin1, so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    viewLin1 = view;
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
    CQListFragment target = this.target;
    // A second call to unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.iv1 = null;
    target.lin1 = null;
    target.recyclerView = null;

    viewLin1.setOnClickListener(null);
    viewLin1 = null;
  }
}

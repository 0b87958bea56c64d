/*
 * Binds FIMotherTankChildActivity's two text views, the lin1 row and the RecyclerView from its
 * layout, and releases them in unbind. Only lin1 is clickable, and clicks call the activity's
 * no-argument onViewClicked. unbind nulls the fields and detaches the click listener, and can run
 * only once.
 */
package com.dorbevia.device.activity.fismart;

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

public class FIMotherTankChildActivity_ViewBinding implements Unbinder {
  public FIMotherTankChildActivity target;

  public View lin1ClickView;

  @UiThread
  public FIMotherTankChildActivity_ViewBinding(FIMotherTankChildActivity target) {
    // Searches the whole window starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FIMotherTankChildActivity_ViewBinding(final FIMotherTankChildActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvA1 = Utils.findRequiredViewAsType(source, R.id.tvA1, "field 'tvA1'", TextView.class);
    target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    lin1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, because lin1 is the only row bound to it.
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FIMotherTankChildActivity target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvA1 = null;
    target.tvB1 = null;
    target.lin1 = null;
    target.recyclerView = null;

    // Detaching the listener releases the captured activity reference.
    lin1ClickView.setOnClickListener(null);
    lin1ClickView = null;
  }
}

/*
 * Connects ConfigAP244Activity to its layout. The constructor finds each required view by id under
 * the source view, by default the window's decor view, and stores it in the activity's field.
 * Clicks on iv1 and lin_parent go through a debouncing listener to onViewClicked with the clicked
 * view. unbind reverses this once, nulling the fields and detaching both listeners.
 */
package com.dorbevia.device.activity.hsmart.area.other;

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

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class ConfigAP244Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released, so a second unbind
   * throws.
   */
  public ConfigAP244Activity target;

  /**
   * Held only so unbind can detach the listener from iv1.
   */
  public View view2527;

  /**
   * Held only so unbind can detach the listener from lin_parent.
   */
  public View view2992;

  @UiThread
  public ConfigAP244Activity_ViewBinding(ConfigAP244Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigAP244Activity_ViewBinding(final ConfigAP244Activity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, with the description string in the message, so every
    // id here must exist in the layout.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    view2527 = view;
    // The debouncing listener drops a click that follows too closely on a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_parent, "field 'linParent' and method 'onViewClicked'");
    target.linParent = Utils.castView(view, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    view2992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigAP244Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.iv1 = null;
    target.linParent = null;
    target.recyclerView = null;
    target.multiStateView = null;

    view2527.setOnClickListener(null);
    view2527 = null;
    view2992.setOnClickListener(null);
    view2992 = null;
  }
}

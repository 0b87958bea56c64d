/*
 * Binds ConfigAddDv16Activity's fields to views found by id under the source view, defaulting to
 * the window's decor view. Clicks on iv_add and lin_parent both go through debouncing listeners to
 * onViewClicked with the clicked view, so the handler must tell them apart by id. iv1, the two
 * table bars, lin1, lin2 and the text views are bound without listeners. unbind clears every field
 * and both listeners and may be called only once.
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
import com.dorbevia.device.view.title.TableBar;

public class ConfigAddDv16Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind then throws IllegalStateException.
   */
  public ConfigAddDv16Activity target;

  /**
   * Kept only so unbind can remove the click listener from iv_add.
   */
  public View view1651;

  /**
   * Kept for the same reason for lin_parent.
   */
  public View view2992;

  @UiThread
  public ConfigAddDv16Activity_ViewBinding(ConfigAddDv16Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigAddDv16Activity_ViewBinding(final ConfigAddDv16Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view1651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tableBar2 = Utils.findRequiredViewAsType(source, R.id.tableBar2, "field 'tableBar2'", TableBar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // iv1 is bound as a plain field here and gets no click listener.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_parent, "field 'linParent' and method 'onViewClicked'");
    target.linParent = Utils.castView(view, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    view2992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigAddDv16Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tableBar = null;
    target.iv_add = null;
    target.tableBar2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.iv1 = null;
    target.linParent = null;
    target.lin1 = null;
    target.lin2 = null;
    target.multiStateView = null;
    target.tvLine = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the released activity.
    view1651.setOnClickListener(null);
    view1651 = null;
    view2992.setOnClickListener(null);
    view2992 = null;
  }
}

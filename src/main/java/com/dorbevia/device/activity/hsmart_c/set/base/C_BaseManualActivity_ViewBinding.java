/*
 * Binds C_BaseManualActivity's views and wires three of them to the activity's onViewClicked,
 * which gets the clicked view as its argument: the title text, the pop row and the close icon. The
 * binding keeps its own reference to each clickable view, so unbind can still detach the listeners
 * after it has nulled the activity's fields.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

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
import com.dorbevia.device.view.title.TableBar;

/**
 * Binds C_BaseManualActivity's views: each required lookup throws if
 * the layout lacks the id or holds another view type. Clicks go to onViewClicked.
 */
public class C_BaseManualActivity_ViewBinding implements Unbinder {
  public C_BaseManualActivity target;

  /**
   * These are held apart from the target's fields, which unbind clears first, so the listeners can
   * still be removed afterwards.
   */
  public View viewTvTitle;
  public View viewIvClose;
  public View viewLinPop;

  @UiThread
  public C_BaseManualActivity_ViewBinding(C_BaseManualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C_BaseManualActivity_ViewBinding(final C_BaseManualActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener: findRequiredView fetches the view
    // untyped, then castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // Clicks are ignored until the listener's re-enable post runs on the main thread. The flag
    // behind this is shared by every such listener, so a fast second tap, even on another of these
    // views, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linPopC is only bound, not given a listener, so taps on it reach no handler here.
    target.linPopC = Utils.findRequiredViewAsType(source, R.id.lin_pop_c, "field 'linPopC'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_pop, "field 'linPop' and method 'onViewClicked'");
    target.linPop = Utils.castView(view, R.id.lin_pop, "field 'linPop'", LinearLayout.class);
    viewLinPop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names differ from the ids from here on: tableBar comes from tb_bar and recyclerView
    // from recycler_view, so renaming a layout id must be matched in this file.
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tableBarT = Utils.findRequiredViewAsType(source, R.id.tb_bar_t, "field 'tableBarT'", TableBar.class);
    target.recyclerViewT = Utils.findRequiredViewAsType(source, R.id.recycler_view_t, "field 'recyclerViewT'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C_BaseManualActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.linPopC = null;
    target.linPop = null;
    target.ivClose = null;
    target.tableBar = null;
    target.recyclerView = null;
    target.tableBarT = null;
    target.recyclerViewT = null;

    // Clearing each listener also drops its hold on target, which every anonymous listener
    // captures as a final variable.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;

    viewLinPop.setOnClickListener(null);
    viewLinPop = null;
  }
}

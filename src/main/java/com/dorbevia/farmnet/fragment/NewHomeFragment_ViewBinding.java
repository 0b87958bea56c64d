/*
 * Wires the views of a NewHomeFragment layout into the fragment's fields with ButterKnife and
 * sends clicks on four of them to the fragment's onViewClicked. The constructor looks up each view
 * under the given source root, casts it to the field's type and stores it on the target. unbind
 * later nulls those fields and detaches the listeners. The two calls pair up: construct once after
 * the layout is inflated, and unbind once when the views go away, because a second unbind throws.
 */
package com.dorbevia.farmnet.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.auto_layout.AutoItemLayout;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.springview.widget.SpringView;
import com.dorbevia.farmnet.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * The clickable views are also kept here, apart from the target's own fields, so unbind can
   * still reach them to detach their listeners after the target's fields have been nulled.
   */
  private View linMenuShowView;

  private View ivAddView;

  private View linParentView;

  private View btnAddView;

  /**
   * Must run on the UI thread after source has been inflated. A missing id fails at once with an
   * error naming the field from the description string, rather than leaving a null field behind.
   */
  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_menuShow, "field 'linMenuShow' and method 'onViewClicked'");
    target.linMenuShow = Utils.castView(view, R.id.lin_menuShow, "field 'linMenuShow'", LinearLayout.class);
    linMenuShowView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, so a double
    // tap reaches onViewClicked once. All four clickable views share that one target method, which
    // tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linRecyclerview = Utils.findRequiredViewAsType(source, R.id.lin_recyclerview, "field 'linRecyclerview'", LinearLayout.class);
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background_view, "field 'backgroundView'", RelativeLayout.class);
    target.linBg = Utils.findRequiredViewAsType(source, R.id.lin_bg, "field 'linBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.lin_parent, "field 'linParent' and method 'onViewClicked'");
    target.linParent = Utils.castView(view, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    linParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linAdd = Utils.findRequiredViewAsType(source, R.id.lin_add, "field 'linAdd'", LinearLayout.class);
    target.tvFarmName = Utils.findRequiredViewAsType(source, R.id.tv_farmName, "field 'tvFarmName'", TextView.class);
    target.tv_add_text = Utils.findRequiredViewAsType(source, R.id.tv_add_text, "field 'tv_add_text'", TextView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.autoLayout = Utils.findRequiredViewAsType(source, R.id.auto_layout, "field 'autoLayout'", AutoItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // target is cleared first, so a repeat call fails here instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linMenuShow = null;
    target.linRecyclerview = null;
    target.backgroundView = null;
    target.linBg = null;
    target.ivAdd = null;
    target.recyclerView = null;
    target.springView = null;
    target.linParent = null;
    target.btnAdd = null;
    target.linAdd = null;
    target.tvFarmName = null;
    target.tv_add_text = null;
    target.linTop = null;
    target.multiStateView = null;
    target.autoLayout = null;

    // Each listener holds the target, so removing them stops a view that outlives the fragment
    // from keeping it reachable or still calling onViewClicked.
    linMenuShowView.setOnClickListener(null);
    linMenuShowView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    linParentView.setOnClickListener(null);
    linParentView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}

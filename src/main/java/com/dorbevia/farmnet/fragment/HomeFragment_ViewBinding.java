/*
 * Binds HomeFragment's views by id and routes clicks on four of them to the fragment's single
 * onViewClicked handler. The constructor must run on the UI thread with the inflated root as
 * source, and it fills the target's fields. unbind later reverses this: it clears those fields and
 * detaches the click listeners. The four clickable views are kept in this object's own fields so
 * that unbind can still reach them after the fragment's references are nulled.
 */
package com.dorbevia.farmnet.fragment;

import android.view.View;
import android.widget.Button;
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
import com.lib.fastkit.ui.view.springview.widget.SpringView;
import com.dorbevia.farmnet.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener installed on this view.
   */
  private View viewLinMenuShow;

  private View viewIvAdd;

  private View viewLinParent;

  private View viewBtnAdd;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that carries the description text if the
    // layout has no such id, so a layout change that drops this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.lin_menuShow, "field 'linMenuShow' and method 'onViewClicked'");
    target.linMenuShow = Utils.castView(view, R.id.lin_menuShow, "field 'linMenuShow'", LinearLayout.class);
    viewLinMenuShow = view;
    // The debouncing listener filters rapid repeat taps, and every accepted click is forwarded
    // with the clicked view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no click handler are looked up and cast in one step, and they are not
    // remembered locally because unbind only nulls the fragment's field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.lin_parent, "field 'linParent' and method 'onViewClicked'");
    target.linParent = Utils.castView(view, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    viewLinParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linRecyclerview = Utils.findRequiredViewAsType(source, R.id.lin_recyclerview, "field 'linRecyclerview'", LinearLayout.class);
    // btn_add is the fourth view that routes to onViewClicked, alongside lin_menuShow, iv_add and
    // lin_parent.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linAdd = Utils.findRequiredViewAsType(source, R.id.lin_add, "field 'linAdd'", LinearLayout.class);
    target.tvFarmName = Utils.findRequiredViewAsType(source, R.id.tv_farmName, "field 'tvFarmName'", TextView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so the fragment's fields can still be cleared after
    // this.target is set to null.
    HomeFragment target = this.target;
    // A second unbind call fails fast here instead of dereferencing the cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.linMenuShow = null;
    target.ivAdd = null;
    target.recyclerView = null;
    target.springView = null;
    target.linParent = null;
    target.linRecyclerview = null;
    target.btnAdd = null;
    target.linAdd = null;
    target.tvFarmName = null;
    target.linTop = null;
    target.multiStateView = null;

    // Removing the listeners drops the anonymous callbacks, which hold the fragment, from views
    // that may outlive it.
    viewLinMenuShow.setOnClickListener(null);
    viewLinMenuShow = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewLinParent.setOnClickListener(null);
    viewLinParent = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}

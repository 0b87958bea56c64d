/*
 * Binds a GwIccConfigFragment to its views with ButterKnife. The constructor looks up each view by
 * id under source, stores it in the fragment and sends clicks on seven views to the fragment's one
 * onClick method. The View fields below keep those clickable views for unbind, which removes their
 * listeners. Call unbind only once, because a second call throws.
 */
package com.ixreno.gwicc;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanex.R;

public class GwIccConfigFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind clears it, and a null value is what makes a repeated unbind throw.
   */
  public GwIccConfigFragment target;

  /**
   * Held only so unbind can remove each clicked view's listener; linClearView, declared at the
   * end, covers the clear view.
   */
  public View linRefreshView;
  public View linAddView;
  public View btnSave1View;
  public View btnSave2View;
  public View btnSave3View;
  public View btnSave4View;

  /**
   * Each lookup is required: if source lacks an id, the Utils call throws, and the quoted text
   * names the field or method that needed it.
   */
  @UiThread
  public GwIccConfigFragment_ViewBinding(final GwIccConfigFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_refresh, "field 'linRefresh' and method 'onClick'");
    target.linRefresh = Utils.castView(view, R.id.lin_refresh, "field 'linRefresh'", LinearLayout.class);
    linRefreshView = view;
    // Every listener calls the same target.onClick, so only the passed view distinguishes them.
    // The debouncing listener ignores a second click that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_add, "field 'linAdd' and method 'onClick'");
    target.linAdd = Utils.castView(view, R.id.lin_add, "field 'linAdd'", LinearLayout.class);
    linAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These RecyclerViews get no click binding, so one call finds and type-checks each view and
    // nothing is saved for unbind.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save1, "field 'btnSave1' and method 'onClick'");
    target.btnSave1 = Utils.castView(view, R.id.btn_save1, "field 'btnSave1'", Button.class);
    btnSave1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save2, "field 'btnSave2' and method 'onClick'");
    target.btnSave2 = Utils.castView(view, R.id.btn_save2, "field 'btnSave2'", Button.class);
    btnSave2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save3, "field 'btnSave3' and method 'onClick'");
    target.btnSave3 = Utils.castView(view, R.id.btn_save3, "field 'btnSave3'", Button.class);
    btnSave3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView4'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save4, "field 'btnSave4' and method 'onClick'");
    target.btnSave4 = Utils.castView(view, R.id.btn_save4, "field 'btnSave4'", Button.class);
    btnSave4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin_e30 = Utils.findRequiredViewAsType(source, R.id.lin_e30, "field 'lin_e30'", LinearLayout.class);
    target.lin_e32 = Utils.findRequiredViewAsType(source, R.id.lin_e32, "field 'lin_e32'", LinearLayout.class);
    // lin_clear is bound for clicks only and has no fragment field, so linClearView is its sole
    // reference.
    view = Utils.findRequiredView(source, R.id.lin_clear, "method 'onClick'");
    linClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or the fields and listeners cleared
   * below remain set.
   */
  @Override
  @CallSuper
  public void unbind() {
    GwIccConfigFragment target = this.target;
    // Taking and nulling target first makes a second call throw rather than touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to the old views; fragment code that reads these fields
    // later sees null.
    target.linRefresh = null;
    target.linAdd = null;
    target.recyclerView1 = null;
    target.btnSave1 = null;
    target.recyclerView2 = null;
    target.btnSave2 = null;
    target.recyclerView3 = null;
    target.btnSave3 = null;
    target.recyclerView4 = null;
    target.btnSave4 = null;
    target.lin_e30 = null;
    target.lin_e32 = null;

    // Each listener refers to the fragment, so clearing it breaks the link from view to fragment
    // before the saved view reference is dropped.
    linRefreshView.setOnClickListener(null);
    linRefreshView = null;
    linAddView.setOnClickListener(null);
    linAddView = null;
    btnSave1View.setOnClickListener(null);
    btnSave1View = null;
    btnSave2View.setOnClickListener(null);
    btnSave2View = null;
    btnSave3View.setOnClickListener(null);
    btnSave3View = null;
    btnSave4View.setOnClickListener(null);
    btnSave4View = null;
    linClearView.setOnClickListener(null);
    linClearView = null;

  }

  public View linClearView;
}

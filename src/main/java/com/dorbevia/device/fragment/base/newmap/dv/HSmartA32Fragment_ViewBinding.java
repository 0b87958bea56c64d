/*
 * Binds the views of an inflated layout to the fields of an HSmartA32Fragment and sends clicks on
 * eight LinearLayouts to its onClick. The constructor finds each view in source by resource id and
 * fails fast if any is missing or has the wrong type. For each clickable layout it also keeps a
 * second reference in this binding, so unbind can detach the listener. unbind is valid only once
 * after construction: it clears the fragment's fields, then removes the listeners and drops the
 * saved views.
 */
package com.dorbevia.device.fragment.base.newmap.dv;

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

public class HSmartA32Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public HSmartA32Fragment target;

  /**
   * Same object as target.linA1, kept here because unbind nulls the fragment's fields before it
   * removes listeners and still needs the view.
   */
  public View linA1View;

  public View linA2View;

  public View linA3View;

  public View linA4View;

  public View linD1View;

  public View linD2View;

  public View linD3View;

  public View linD4View;

  @UiThread
  public HSmartA32Fragment_ViewBinding(final HSmartA32Fragment target, View source) {
    this.target = target;

    // Reused temporary for each clickable view: it is first found as a plain View, with a message
    // naming both the field and the onClick method, then cast and given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linA1, "field 'linA1' and method 'onClick'");
    // castView throws if the view with this id is not a LinearLayout, so the layout and field
    // types must stay in step.
    target.linA1 = Utils.castView(view, R.id.linA1, "field 'linA1'", LinearLayout.class);
    linA1View = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // finished with the previous one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same onClick with the clicked view, so the fragment has to
        // tell them apart from v itself.
        target.onClick(v);
      }
    });
    // Only looked up here; no adapter or layout manager is attached by this binding.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linA2, "field 'linA2' and method 'onClick'");
    target.linA2 = Utils.castView(view, R.id.linA2, "field 'linA2'", LinearLayout.class);
    linA2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The twelve text views are bound without listeners and are not cleared of anything beyond
    // their field in unbind.
    target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
    target.tvB2 = Utils.findRequiredViewAsType(source, R.id.tvB2, "field 'tvB2'", TextView.class);
    target.tvB3 = Utils.findRequiredViewAsType(source, R.id.tvB3, "field 'tvB3'", TextView.class);
    target.tvB4 = Utils.findRequiredViewAsType(source, R.id.tvB4, "field 'tvB4'", TextView.class);
    target.tvB5 = Utils.findRequiredViewAsType(source, R.id.tvB5, "field 'tvB5'", TextView.class);
    target.tvB6 = Utils.findRequiredViewAsType(source, R.id.tvB6, "field 'tvB6'", TextView.class);
    target.tvB7 = Utils.findRequiredViewAsType(source, R.id.tvB7, "field 'tvB7'", TextView.class);
    target.tvB8 = Utils.findRequiredViewAsType(source, R.id.tvB8, "field 'tvB8'", TextView.class);
    target.tvB9 = Utils.findRequiredViewAsType(source, R.id.tvB9, "field 'tvB9'", TextView.class);
    target.tvB10 = Utils.findRequiredViewAsType(source, R.id.tvB10, "field 'tvB10'", TextView.class);
    target.tvB11 = Utils.findRequiredViewAsType(source, R.id.tvB11, "field 'tvB11'", TextView.class);
    target.tvB12 = Utils.findRequiredViewAsType(source, R.id.tvB12, "field 'tvB12'", TextView.class);
    target.linB2 = Utils.findRequiredViewAsType(source, R.id.linB2, "field 'linB2'", LinearLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linA3, "field 'linA3' and method 'onClick'");
    target.linA3 = Utils.castView(view, R.id.linA3, "field 'linA3'", LinearLayout.class);
    linA3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linB3 = Utils.findRequiredViewAsType(source, R.id.linB3, "field 'linB3'", LinearLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linA4, "field 'linA4' and method 'onClick'");
    target.linA4 = Utils.castView(view, R.id.linA4, "field 'linA4'", LinearLayout.class);
    linA4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The D layouts use underscored ids such as lin_D1 while the field is linD1; renaming one does
    // not rename the other.
    view = Utils.findRequiredView(source, R.id.lin_D1, "field 'linD1' and method 'onClick'");
    target.linD1 = Utils.castView(view, R.id.lin_D1, "field 'linD1'", LinearLayout.class);
    linD1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_D2, "field 'linD2' and method 'onClick'");
    target.linD2 = Utils.castView(view, R.id.lin_D2, "field 'linD2'", LinearLayout.class);
    linD2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_D3, "field 'linD3' and method 'onClick'");
    target.linD3 = Utils.castView(view, R.id.lin_D3, "field 'linD3'", LinearLayout.class);
    linD3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_D4, "field 'linD4' and method 'onClick'");
    target.linD4 = Utils.castView(view, R.id.lin_D4, "field 'linD4'", LinearLayout.class);
    linD4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linB4 = Utils.findRequiredViewAsType(source, R.id.linB4, "field 'linB4'", LinearLayout.class);
    // TableBar is a project view class; the typed lookup throws if the view at this id is of
    // another class.
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HSmartA32Fragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be garbage-collected while the fragment
    // instance itself lives on.
    target.tvTitle = null;
    target.iv1 = null;
    target.linA1 = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.iv2 = null;
    target.linA2 = null;
    target.tvB1 = null;
    target.tvB2 = null;
    target.tvB3 = null;
    target.tvB4 = null;
    target.tvB5 = null;
    target.tvB6 = null;
    target.tvB7 = null;
    target.tvB8 = null;
    target.tvB9 = null;
    target.tvB10 = null;
    target.tvB11 = null;
    target.tvB12 = null;
    target.linB2 = null;
    target.iv3 = null;
    target.linA3 = null;
    target.linB3 = null;
    target.iv4 = null;
    target.linA4 = null;
    target.linD1 = null;
    target.linD2 = null;
    target.linD3 = null;
    target.linD4 = null;
    target.linB4 = null;
    target.tableBar = null;

    // The saved references are used because the fragment's fields are already null; only the eight
    // clickable layouts were saved, since the others never got a listener.
    linA1View.setOnClickListener(null);
    linA1View = null;
    linA2View.setOnClickListener(null);
    linA2View = null;
    linA3View.setOnClickListener(null);
    linA3View = null;
    linA4View.setOnClickListener(null);
    linA4View = null;
    linD1View.setOnClickListener(null);
    linD1View = null;
    linD2View.setOnClickListener(null);
    linD2View = null;
    linD3View.setOnClickListener(null);
    linD3View = null;
    linD4View.setOnClickListener(null);
    linD4View = null;
  }
}

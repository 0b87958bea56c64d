/*
 * Looks up NewMapParentFragment's views under the given root, stores them on the fragment, and
 * sends clicks from five views to the fragment's single onClick through debouncing listeners. Each
 * clickable view is also kept in a field here so that unbind can detach its listener. unbind nulls
 * the fragment's fields, removes the listeners, and throws if it is called a second time.
 */
package com.dorbevia.device.fragment.base.newmap;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.CustomScroll;
import com.dorbevia.device.R;

public class NewMapParentFragment_ViewBinding implements Unbinder {
  public NewMapParentFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the other view fields below serve
   * the same purpose.
   */
  public View viewLinTl;

  public View viewLinShow;

  public View viewLinView;

  public View viewIvBarShow;

  public View viewLinView2;

  @UiThread
  public NewMapParentFragment_ViewBinding(final NewMapParentFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view while it is cast, stored and given a listener.
    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", FrameLayout.class);
    target.linIcon = Utils.findRequiredViewAsType(source, R.id.lin_icon, "field 'linIcon'", LinearLayout.class);
    target.contorlView = Utils.findRequiredViewAsType(source, R.id.contorlView, "field 'contorlView'", FrameLayout.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    target.linParent2 = Utils.findRequiredViewAsType(source, R.id.lin_parent2, "field 'linParent2'", LinearLayout.class);
    target.contorlView2 = Utils.findRequiredViewAsType(source, R.id.contorlView2, "field 'contorlView2'", FrameLayout.class);
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_barShow, "field 'ivBarShow' and method 'onClick'");
    target.ivBarShow = Utils.castView(view, R.id.iv_barShow, "field 'ivBarShow'", ImageView.class);
    viewIvBarShow = view;
    // DebouncingOnClickListener drops taps that follow too quickly, so a rapid double tap reaches
    // onClick once. Each of the five views uses the same onClick, which must tell them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tl, "field 'linTl' and method 'onClick'");
    target.linTl = Utils.castView(view, R.id.lin_tl, "field 'linTl'", LinearLayout.class);
    viewLinTl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_show, "field 'linShow' and method 'onClick'");
    target.linShow = Utils.castView(view, R.id.lin_show, "field 'linShow'", LinearLayout.class);
    viewLinShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_view, "field 'linView' and method 'onClick'");
    // Assigned without a cast, so the fragment's linView field takes a plain View.
    target.linView = view;
    viewLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linBar = Utils.findRequiredViewAsType(source, R.id.lin_bar, "field 'linBar'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", CustomScroll.class);
    // This view has a click handler but no field on the fragment, so only the local reference for
    // unbind is kept.
    view = Utils.findRequiredView(source, R.id.lin_view2, "method 'onClick'");
    viewLinView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMapParentFragment target = this.target;
    // target is cleared before the fields, so a second unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.linIcon = null;
    target.contorlView = null;
    target.linParent = null;
    target.linParent2 = null;
    target.contorlView2 = null;
    target.ivBarShow = null;
    target.linTl = null;
    target.linShow = null;
    target.linView = null;
    target.linBar = null;
    target.scroll = null;

    // Removing the listeners drops the anonymous listeners, which reference the fragment, from the
    // views.
    viewIvBarShow.setOnClickListener(null);
    viewIvBarShow = null;
    viewLinTl.setOnClickListener(null);
    viewLinTl = null;
    viewLinShow.setOnClickListener(null);
    viewLinShow = null;
    viewLinView.setOnClickListener(null);
    viewLinView = null;
    viewLinView2.setOnClickListener(null);
    viewLinView2 = null;
  }
}

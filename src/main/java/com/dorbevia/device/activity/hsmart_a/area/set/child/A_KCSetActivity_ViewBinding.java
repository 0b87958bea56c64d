/*
 * Looks up the views of A_KCSetActivity's layout by resource id, stores them in the activity's
 * fields, and wires seven clickable rows so a click on any of them is passed to the activity's
 * onViewClicked with the clicked view. The constructor does all of the binding at once. unbind
 * reverses it: it clears the activity's fields, removes the seven click listeners and drops the
 * references held here. unbind may run only once, after construction, because a second call finds
 * target null and throws.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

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
import com.dorbevia.device.view.title.TableBar;

public class A_KCSetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind nulls it, and unbind uses that null to
   * detect a repeated call.
   */
  public A_KCSetActivity target;

  /**
   * viewA1 to viewB4 keep the seven clickable rows (linA1, lin_A2, lin_A3, linB1 to linB4). unbind
   * can then remove their listeners after the activity's own fields are already null.
   */
  public View viewA1;

  public View viewA2;

  public View viewA3;

  public View viewB1;

  public View viewB2;

  public View viewB3;

  public View viewB4;

  /**
   * Binds against the activity window's decor view, so each id is searched in the whole window
   * content.
   */
  @UiThread
  public A_KCSetActivity_ViewBinding(A_KCSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView and findRequiredViewAsType call throws if the id is absent under source
   * or the view has the wrong class. The layout therefore has to contain every view bound here.
   */
  @UiThread
  public A_KCSetActivity_ViewBinding(final A_KCSetActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: it holds the found view while it is cast into the activity
    // field, kept in the matching viewXX field and given its listener.
    View view;
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv1B = Utils.findRequiredViewAsType(source, R.id.tv1B, "field 'tv1B'", TextView.class);
    target.tv2B = Utils.findRequiredViewAsType(source, R.id.tv2B, "field 'tv2B'", TextView.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvA1 = Utils.findRequiredViewAsType(source, R.id.tvA1, "field 'tvA1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linA1, "field 'linA1' and method 'onViewClicked'");
    target.linA1 = Utils.castView(view, R.id.linA1, "", LinearLayout.class);
    viewA1 = view;
    // DebouncingOnClickListener passes a click to doClick only while it is enabled, so rapid
    // repeat taps do not call onViewClicked again before it re-enables itself. All seven rows
    // share one handler, and the activity tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tvA2 = Utils.findRequiredViewAsType(source, R.id.tvA2, "field 'tvA2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_A2, "field 'linA2' and method 'onViewClicked'");
    target.linA2 = Utils.castView(view, R.id.lin_A2, "", LinearLayout.class);
    viewA2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvA3 = Utils.findRequiredViewAsType(source, R.id.tvA3, "field 'tvA3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_A3, "field 'linA3' and method 'onViewClicked'");
    target.linA3 = Utils.castView(view, R.id.lin_A3, "", LinearLayout.class);
    viewA3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linContentA = Utils.findRequiredViewAsType(source, R.id.lin_contentA, "field 'linContentA'", LinearLayout.class);
    target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB1, "field 'linB1' and method 'onViewClicked'");
    target.linB1 = Utils.castView(view, R.id.linB1, "", LinearLayout.class);
    viewB1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvB2 = Utils.findRequiredViewAsType(source, R.id.tvB2, "field 'tvB2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB2, "field 'linB2' and method 'onViewClicked'");
    target.linB2 = Utils.castView(view, R.id.linB2, "", LinearLayout.class);
    viewB2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvB3 = Utils.findRequiredViewAsType(source, R.id.tvB3, "field 'tvB3'", TextView.class);
    target.tvB4 = Utils.findRequiredViewAsType(source, R.id.tvB4, "field 'tvB4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB3, "field 'linB3' and method 'onViewClicked'");
    target.linB3 = Utils.castView(view, R.id.linB3, "", LinearLayout.class);
    viewB3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linB4, "field 'linB4' and method 'onViewClicked'");
    target.linB4 = Utils.castView(view, R.id.linB4, "", LinearLayout.class);
    viewB4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linContentB = Utils.findRequiredViewAsType(source, R.id.lin_contentB, "field 'linContentB'", LinearLayout.class);
    target.recyclerViewSJ = Utils.findRequiredViewAsType(source, R.id.recyclerViewSJ, "field 'recyclerViewSJ'", RecyclerView.class);
    target.recyclerViewSQ = Utils.findRequiredViewAsType(source, R.id.recyclerViewSQ, "field 'recyclerViewSQ'", RecyclerView.class);
    target.linOther = Utils.findRequiredViewAsType(source, R.id.lin_other, "field 'linOther'", LinearLayout.class);
    target.linWind = Utils.findRequiredViewAsType(source, R.id.lin_wind, "field 'linWind'", LinearLayout.class);
    // lin_kc is bound with an empty description, which only changes the wording of the exception
    // if the id is missing.
    target.lin_kc = Utils.findRequiredViewAsType(source, R.id.lin_kc, "", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_KCSetActivity target = this.target;
    // A repeated unbind throws here instead of calling setOnClickListener on views that were
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means the activity no longer holds the window's views through
    // this binding.
    target.tableBar = null;
    target.recyclerView = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv1B = null;
    target.tv2B = null;
    target.linParent = null;
    target.tv3 = null;
    target.tvA1 = null;
    target.linA1 = null;
    target.tv4 = null;
    target.tvA2 = null;
    target.linA2 = null;
    target.tvA3 = null;
    target.linA3 = null;
    target.linContentA = null;
    target.tvB1 = null;
    target.linB1 = null;
    target.tvB2 = null;
    target.linB2 = null;
    target.tvB3 = null;
    target.tvB4 = null;
    target.linB3 = null;
    target.linB4 = null;
    target.linContentB = null;
    target.recyclerViewSJ = null;
    target.recyclerViewSQ = null;
    target.linOther = null;
    target.linWind = null;
    target.lin_kc = null;

    // Each listener captures target, so removing the listeners from the kept views cuts the link
    // from those views back to the activity.
    viewA1.setOnClickListener(null);
    viewA1 = null;
    viewA2.setOnClickListener(null);
    viewA2 = null;
    viewA3.setOnClickListener(null);
    viewA3 = null;
    viewB1.setOnClickListener(null);
    viewB1 = null;
    viewB2.setOnClickListener(null);
    viewB2 = null;
    viewB3.setOnClickListener(null);
    viewB3 = null;
    viewB4.setOnClickListener(null);
    viewB4 = null;
  }
}

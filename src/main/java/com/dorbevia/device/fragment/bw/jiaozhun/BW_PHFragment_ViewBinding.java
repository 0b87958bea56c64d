/*
 * Connects a BW_PHFragment to its inflated layout: the constructor looks up each required view by
 * id, stores it in the fragment's fields, and sends clicks on tv_ph4 and tv_ph9 to the fragment's
 * single onViewClicked(View) through debouncing listeners. unbind undoes this exactly once: it
 * nulls the fragment's view fields and then detaches the two listeners, whose views this binding
 * keeps in its own fields. A missing or wrongly typed view makes the constructor throw, and the
 * quoted field description goes into the error.
 */
package com.dorbevia.device.fragment.bw.jiaozhun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class BW_PHFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null first thing in unbind, so a null value marks the
   * binding as released and makes a second unbind fail.
   */
  public BW_PHFragment target;

  /**
   * Kept here as well as in the fragment because unbind nulls the fragment's fields before it
   * removes this view's click listener.
   */
  public View viewTvPh4;

  public View viewTvPh9;

  @UiThread
  public BW_PHFragment_ViewBinding(final BW_PHFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvStatus4 = Utils.findRequiredViewAsType(source, R.id.tv_status4, "field 'tvStatus4'", TextView.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tvStatus9 = Utils.findRequiredViewAsType(source, R.id.tv_status9, "field 'tvStatus9'", TextView.class);
    target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin4, "field 'lin4'", LinearLayout.class);
    // Looked up as a plain View so the same reference can be cast into the fragment field and also
    // given the click listener. The description names both uses for the error raised if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_ph4, "field 'tvPh4' and method 'onViewClicked'");
    target.tvPh4 = Utils.castView(view, R.id.tv_ph4, "field 'tvPh4'", TextView.class);
    viewTvPh4 = view;
    // The listener captures the fragment, so the view keeps the fragment reachable until unbind
    // clears it. Both ph views call the same handler, which gets the clicked view and must tell
    // them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ph9, "field 'tvPh9' and method 'onViewClicked'");
    target.tvPh9 = Utils.castView(view, R.id.tv_ph9, "field 'tvPh9'", TextView.class);
    viewTvPh9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BW_PHFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv1 = null;
    target.lin1 = null;
    target.tv2 = null;
    target.lin2 = null;
    target.tv3 = null;
    target.tvStatus4 = null;
    target.lin3 = null;
    target.tv4 = null;
    target.tvStatus9 = null;
    target.lin4 = null;
    target.tvPh4 = null;
    target.tvPh9 = null;
    target.multiStateView = null;

    // Removing the listener drops the captured fragment reference. Without it, a click would still
    // reach onViewClicked on a fragment whose view fields are already null.
    viewTvPh4.setOnClickListener(null);
    viewTvPh4 = null;
    viewTvPh9.setOnClickListener(null);
    viewTvPh9 = null;
  }
}

/*
 * Looks up the views of an AddFormulaActivity layout, stores them in the activity's fields, and
 * routes clicks on eight LinearLayout rows to the activity's onViewClicked. The two-argument
 * constructor does all binding in one pass. Each row is first fetched as a plain View, then cast
 * and stored, and its raw View is also kept in this binding so a listener can be attached now and
 * removed later. unbind reverses the work: it nulls the sixteen activity fields, then detaches the
 * eight listeners. It may run only once per binding.
 */
package com.dorbevia.device.activity.sf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class AddFormulaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as its guard, so a null value means
   * the bindings were already cleared.
   */
  public AddFormulaActivity target;

  /**
   * Each *View field holds the same object as the matching target.lin* field. unbind needs its own
   * copy because it nulls the activity's fields before it removes the listeners.
   */
  public View linZwmcView;

  public View linSzjdView;

  public View linLdfmView;

  public View linPffsView;

  public View linEcView;

  public View linXsbsView;

  public View linPhView;

  public View linZftdView;

  @UiThread
  public AddFormulaActivity_ViewBinding(AddFormulaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFormulaActivity_ViewBinding(final AddFormulaActivity target, View source) {
    this.target = target;

    // Reused for each clickable row, holding the raw View between lookup, cast and listener
    // attachment.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent or the view is not an EditText. So a layout change that drops or retypes et_zwmc
    // fails at bind time, not later.
    target.etZwmc = Utils.findRequiredViewAsType(source, R.id.et_zwmc, "field 'etZwmc'", EditText.class);
    // The row is fetched untyped first because the same View object is both cast into linZwmc and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.lin_zwmc, "field 'linZwmc' and method 'onViewClicked'");
    target.linZwmc = Utils.castView(view, R.id.lin_zwmc, "field 'linZwmc'", LinearLayout.class);
    linZwmcView = view;
    // DebouncingOnClickListener drops further clicks until the next frame after one is handled, so
    // two rows tapped almost at once produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every row uses this same handler, so the clicked View passed in is the only thing that
        // tells one row's click from another's.
        target.onViewClicked(clicked);
      }
    });
    target.etSzzq = Utils.findRequiredViewAsType(source, R.id.et_szzq, "field 'etSzzq'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lin_szjd, "field 'linSzjd' and method 'onViewClicked'");
    target.linSzjd = Utils.castView(view, R.id.lin_szjd, "field 'linSzjd'", LinearLayout.class);
    linSzjdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLdfm = Utils.findRequiredViewAsType(source, R.id.tv_ldfm, "field 'tvLdfm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ldfm, "field 'linLdfm' and method 'onViewClicked'");
    target.linLdfm = Utils.castView(view, R.id.lin_ldfm, "field 'linLdfm'", LinearLayout.class);
    linLdfmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPffs = Utils.findRequiredViewAsType(source, R.id.tv_pffs, "field 'tvPffs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_pffs, "field 'linPffs' and method 'onViewClicked'");
    target.linPffs = Utils.castView(view, R.id.lin_pffs, "field 'linPffs'", LinearLayout.class);
    linPffsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEc = Utils.findRequiredViewAsType(source, R.id.tv_ec, "field 'tvEc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ec, "field 'linEc' and method 'onViewClicked'");
    target.linEc = Utils.castView(view, R.id.lin_ec, "field 'linEc'", LinearLayout.class);
    linEcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvXsbs = Utils.findRequiredViewAsType(source, R.id.tv_xsbs, "field 'tvXsbs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_xsbs, "field 'linXsbs' and method 'onViewClicked'");
    target.linXsbs = Utils.castView(view, R.id.lin_xsbs, "field 'linXsbs'", LinearLayout.class);
    linXsbsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPhValue = Utils.findRequiredViewAsType(source, R.id.tv_phValue, "field 'tvPhValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ph, "field 'linPh' and method 'onViewClicked'");
    target.linPh = Utils.castView(view, R.id.lin_ph, "field 'linPh'", LinearLayout.class);
    linPhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPftd = Utils.findRequiredViewAsType(source, R.id.tv_pftd, "field 'tvPftd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_zftd, "field 'linZftd' and method 'onViewClicked'");
    target.linZftd = Utils.castView(view, R.id.lin_zftd, "field 'linZftd'", LinearLayout.class);
    linZftdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFormulaActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing, because target was
    // set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any activity code that still reads these fields gets null, so view access
    // must stop once unbind runs.
    target.etZwmc = null;
    target.linZwmc = null;
    target.etSzzq = null;
    target.linSzjd = null;
    target.tvLdfm = null;
    target.linLdfm = null;
    target.tvPffs = null;
    target.linPffs = null;
    target.tvEc = null;
    target.linEc = null;
    target.tvXsbs = null;
    target.linXsbs = null;
    target.tvPhValue = null;
    target.linPh = null;
    target.tvPftd = null;
    target.linZftd = null;

    // The listeners captured the activity, so removing them keeps a surviving view from reaching
    // the activity. The saved View fields are used here because target.linZwmc was already nulled
    // above.
    linZwmcView.setOnClickListener(null);
    linZwmcView = null;
    linSzjdView.setOnClickListener(null);
    linSzjdView = null;
    linLdfmView.setOnClickListener(null);
    linLdfmView = null;
    linPffsView.setOnClickListener(null);
    linPffsView = null;
    linEcView.setOnClickListener(null);
    linEcView = null;
    linXsbsView.setOnClickListener(null);
    linXsbsView = null;
    linPhView.setOnClickListener(null);
    linPhView = null;
    linZftdView.setOnClickListener(null);
    linZftdView = null;
  }
}

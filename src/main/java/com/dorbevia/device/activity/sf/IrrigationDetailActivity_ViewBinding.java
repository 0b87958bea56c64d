/*
 * Binds the views of an IrrigationDetailActivity layout into the activity's fields. It also
 * connects eleven clickable views, ten LinearLayout rows and the btnRun Button, to the activity's
 * single onViewClicked method. The constructor looks up each id, casts it and assigns it, keeping
 * a separate raw View for every clickable one so unbind can later remove its listener. The
 * recyclerView, the MultiStateView and the plain text views are bound without listeners. unbind
 * nulls all twenty-three activity fields, then clears and drops the eleven listeners, and it
 * throws if called again.
 */
package com.dorbevia.device.activity.sf;

import android.view.View;
import android.widget.Button;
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

public class IrrigationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Its being null is the only sign that unbinding
   * already happened.
   */
  public IrrigationDetailActivity target;

  /**
   * This field and the ten below it mirror the activity's clickable fields, so listeners can still
   * be removed after the activity's own references are nulled.
   */
  public View linGsrView;

  public View linGgzxbfbView;

  public View linGgfsView;

  public View linPfView;

  public View linDczdqdfmsView;

  public View linFmzxfaView;

  public View linGgysView;

  public View linTrsdView;

  public View linGzView;

  public View linCygView;

  public View btnRunView;

  @UiThread
  public IrrigationDetailActivity_ViewBinding(IrrigationDetailActivity target) {
    // Uses the decor view, which holds the content only after setContentView. Constructing this
    // earlier makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IrrigationDetailActivity_ViewBinding(final IrrigationDetailActivity target, View source) {
    this.target = target;

    // Shared local for the raw View of each clickable element while it is cast, stored and given a
    // listener.
    View view;
    // A missing id or a view that is not a TextView raises IllegalStateException naming the field,
    // so the layout and these fields must change together.
    target.tvGsr = Utils.findRequiredViewAsType(source, R.id.tv_gsr, "field 'tvGsr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_gsr, "field 'linGsr' and method 'onViewClicked'");
    target.linGsr = Utils.castView(view, R.id.lin_gsr, "field 'linGsr'", LinearLayout.class);
    linGsrView = view;
    // The debouncing listener ignores further clicks until the next frame after one is handled,
    // guarding against double taps starting an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eleven listeners call the same method, passing the clicked View; nothing else
        // separates one element's click from another's.
        target.onViewClicked(clicked);
      }
    });
    // Each lookup is independent, so the order in which a row and its text view are bound does not
    // matter. Here linGgzxbfb comes before tvGgzxbfb, while tvCyg is bound long before linCyg.
    view = Utils.findRequiredView(source, R.id.lin_ggzxbfb, "field 'linGgzxbfb' and method 'onViewClicked'");
    target.linGgzxbfb = Utils.castView(view, R.id.lin_ggzxbfb, "field 'linGgzxbfb'", LinearLayout.class);
    linGgzxbfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGgzxbfb = Utils.findRequiredViewAsType(source, R.id.tv_ggzxbfb, "field 'tvGgzxbfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ggfs, "field 'linGgfs' and method 'onViewClicked'");
    target.linGgfs = Utils.castView(view, R.id.lin_ggfs, "field 'linGgfs'", LinearLayout.class);
    linGgfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGgfs = Utils.findRequiredViewAsType(source, R.id.tv_ggfs, "field 'tvGgfs'", TextView.class);
    target.tvPf = Utils.findRequiredViewAsType(source, R.id.tv_pf, "field 'tvPf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_pf, "field 'linPf' and method 'onViewClicked'");
    target.linPf = Utils.castView(view, R.id.lin_pf, "field 'linPf'", LinearLayout.class);
    linPfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCyg = Utils.findRequiredViewAsType(source, R.id.tv_cyg, "field 'tvCyg'", TextView.class);
    target.tvDczdqdfms = Utils.findRequiredViewAsType(source, R.id.tv_dczdqdfms, "field 'tvDczdqdfms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_dczdqdfms, "field 'linDczdqdfms' and method 'onViewClicked'");
    target.linDczdqdfms = Utils.castView(view, R.id.lin_dczdqdfms, "field 'linDczdqdfms'", LinearLayout.class);
    linDczdqdfmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFmzxfa = Utils.findRequiredViewAsType(source, R.id.tv_fmzxfa, "field 'tvFmzxfa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_fmzxfa, "field 'linFmzxfa' and method 'onViewClicked'");
    target.linFmzxfa = Utils.castView(view, R.id.lin_fmzxfa, "field 'linFmzxfa'", LinearLayout.class);
    linFmzxfaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGgrs = Utils.findRequiredViewAsType(source, R.id.tv_ggrs, "field 'tvGgrs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ggys, "field 'linGgys' and method 'onViewClicked'");
    target.linGgys = Utils.castView(view, R.id.lin_ggys, "field 'linGgys'", LinearLayout.class);
    linGgysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound without a listener; a missing or wrongly typed recyclerView id still fails the whole
    // bind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTrsd = Utils.findRequiredViewAsType(source, R.id.tv_trsd, "field 'tvTrsd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_trsd, "field 'linTrsd' and method 'onViewClicked'");
    target.linTrsd = Utils.castView(view, R.id.lin_trsd, "field 'linTrsd'", LinearLayout.class);
    linTrsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_gz, "field 'linGz' and method 'onViewClicked'");
    target.linGz = Utils.castView(view, R.id.lin_gz, "field 'linGz'", LinearLayout.class);
    linGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cyg, "field 'linCyg' and method 'onViewClicked'");
    target.linCyg = Utils.castView(view, R.id.lin_cyg, "field 'linCyg'", LinearLayout.class);
    linCygView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The MultiStateView comes from a library class, and findRequiredViewAsType checks that the
    // view under this id is that type.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // Unlike the other clickable views, btn_run is cast to Button, so its layout element must be a
    // Button or a subclass of it.
    view = Utils.findRequiredView(source, R.id.btn_run, "field 'btnRun' and method 'onViewClicked'");
    target.btnRun = Utils.castView(view, R.id.btn_run, "field 'btnRun'", Button.class);
    btnRunView = view;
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
    IrrigationDetailActivity target = this.target;
    // A second unbind call throws IllegalStateException instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer points to the activity even though the steps below
    // keep using the local copy.
    this.target = null;

    // Nulls every view field that the constructor filled. Activity code running after unbind must
    // not dereference them.
    target.tvGsr = null;
    target.linGsr = null;
    target.linGgzxbfb = null;
    target.tvGgzxbfb = null;
    target.linGgfs = null;
    target.tvGgfs = null;
    target.tvPf = null;
    target.linPf = null;
    target.tvCyg = null;
    target.tvDczdqdfms = null;
    target.linDczdqdfms = null;
    target.tvFmzxfa = null;
    target.linFmzxfa = null;
    target.tvGgrs = null;
    target.linGgys = null;
    target.recyclerView = null;
    target.tvTrsd = null;
    target.linTrsd = null;
    target.tvGz = null;
    target.linGz = null;
    target.linCyg = null;
    target.multiStateView = null;
    target.btnRun = null;

    // Listeners are removed through the binding's saved Views because the activity's fields were
    // nulled above. Dropping them releases the activity reference each listener captured.
    linGsrView.setOnClickListener(null);
    linGsrView = null;
    linGgzxbfbView.setOnClickListener(null);
    linGgzxbfbView = null;
    linGgfsView.setOnClickListener(null);
    linGgfsView = null;
    linPfView.setOnClickListener(null);
    linPfView = null;
    linDczdqdfmsView.setOnClickListener(null);
    linDczdqdfmsView = null;
    linFmzxfaView.setOnClickListener(null);
    linFmzxfaView = null;
    linGgysView.setOnClickListener(null);
    linGgysView = null;
    linTrsdView.setOnClickListener(null);
    linTrsdView = null;
    linGzView.setOnClickListener(null);
    linGzView = null;
    linCygView.setOnClickListener(null);
    linCygView = null;
    // btnRunView is cleared last, like the rows. Any clickable view added to the constructor also
    // needs its listener removed here.
    btnRunView.setOnClickListener(null);
    btnRunView = null;
  }
}

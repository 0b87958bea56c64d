/*
 * Connects FIProgramDetailActivity's view fields to the widgets of its layout and routes taps on
 * 27 of those widgets to the activity's single onViewClicked handler. The constructor looks up
 * each widget by resource id under a root view, casts it to the field's declared type and stores
 * it on the activity. For each clickable widget it also keeps the uncast View in a field of this
 * class and attaches a debouncing click listener. unbind reverses this by clearing every activity
 * field it set and then detaching each stored listener, and it works only once per instance.
 */
package com.dorbevia.device.activity.fismart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

/**
 * Implements Unbinder so the owner can keep it through that interface and call unbind to release
 * the widgets; one instance serves exactly one activity.
 */
public class FIProgramDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it, unbind sets it back to null, and a null value is
   * what marks the bindings as already cleared.
   */
  public FIProgramDetailActivity target;

  /**
   * Each of these 27 fields keeps a clickable widget as a plain View only so that unbind can
   * detach its listener later. The activity holds the same widget under its own typed field, which
   * unbind clears separately.
   */
  public View linCxmcView;
  public View linQdtjView;
  public View linGgbfbView;
  public View linZdtsqdfmView;
  public View linCxqdsjctView;
  public View linJsrqView;
  public View linScggrqView;
  public View linGgmsView;
  public View linTrView;
  public View linSetHView;
  public View linPfView;
  public View linGzView;
  public View linGz2View;
  public View linGz3View;
  public View linGz4View;
  public View linIoView;
  public View linKqView;
  public View linSlView;
  public View tvFmView;
  public View linChoseView;
  public View linSjView;
  public View linRunCView;
  public View linStartCView;
  public View linSetCView;
  public View linJjView;
  public View linFqsjView;
  public View linFhsjView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window. The
   * window must already have its content view set, or the required lookups in the other
   * constructor fail.
   */
  @UiThread
  public FIProgramDetailActivity_ViewBinding(FIProgramDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, which limits the lookups to that subtree, and must run on the UI
   * thread. target is final because every anonymous listener below captures it.
   */
  @UiThread
  public FIProgramDetailActivity_ViewBinding(final FIProgramDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds by id and casts in one call. If the id is absent or the widget
    // has a different class, it throws an IllegalStateException whose message includes the quoted
    // description, so a mismatched layout fails here at bind time rather than as a later null.
    target.tvCxmc = Utils.findRequiredViewAsType(source, R.id.tv_cxmc, "field 'tvCxmc'", TextView.class);
    // A single local is reused for every clickable widget. It holds the uncast View, which goes
    // both to the typed activity field and to the matching field of this class.
    View view;
    // Clickable widgets take two steps with the same id, findRequiredView and then castView,
    // because the uncast View is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.lin_cxmc, "field 'linCxmc' and method 'onViewClicked'");
    target.linCxmc = Utils.castView(view, R.id.lin_cxmc, "field 'linCxmc'", LinearLayout.class);
    linCxmcView = view;
    // DebouncingOnClickListener turns onClick into doClick. It drops a click that arrives before
    // the re-enable posted by the last accepted click has run on the main thread. That gate is
    // shared by every such listener, so a fast tap on one row also swallows a near-simultaneous
    // tap on any other row here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable widget calls this same handler and passes itself as p0, so onViewClicked
        // has to tell the sources apart from the View it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvQdtj = Utils.findRequiredViewAsType(source, R.id.tv_qdtj, "field 'tvQdtj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_qdtj, "field 'linQdtj' and method 'onViewClicked'");
    target.linQdtj = Utils.castView(view, R.id.lin_qdtj, "field 'linQdtj'", LinearLayout.class);
    linQdtjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGgbfb = Utils.findRequiredViewAsType(source, R.id.tv_ggbfb, "field 'tvGgbfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ggbfb, "field 'linGgbfb' and method 'onViewClicked'");
    target.linGgbfb = Utils.castView(view, R.id.lin_ggbfb, "field 'linGgbfb'", LinearLayout.class);
    linGgbfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZdtsqdfm = Utils.findRequiredViewAsType(source, R.id.tv_zdtsqdfm, "field 'tvZdtsqdfm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_zdtsqdfm, "field 'linZdtsqdfm' and method 'onViewClicked'");
    target.linZdtsqdfm = Utils.castView(view, R.id.lin_zdtsqdfm, "field 'linZdtsqdfm'", LinearLayout.class);
    linZdtsqdfmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCxqdsjct = Utils.findRequiredViewAsType(source, R.id.tv_cxqdsjct, "field 'tvCxqdsjct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_cxqdsjct, "field 'linCxqdsjct' and method 'onViewClicked'");
    target.linCxqdsjct = Utils.castView(view, R.id.lin_cxqdsjct, "field 'linCxqdsjct'", LinearLayout.class);
    linCxqdsjctView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookups do not depend on one another, so a row's tv and lin bindings need not be
    // adjacent. Here tv_scggrq is bound before the lin_jsrq block and lin_scggrq after it, with
    // the same result either way.
    target.tvScggrq = Utils.findRequiredViewAsType(source, R.id.tv_scggrq, "field 'tvScggrq'", TextView.class);
    target.tvJsrq = Utils.findRequiredViewAsType(source, R.id.tv_jsrq, "field 'tvJsrq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jsrq, "field 'linJsrq' and method 'onViewClicked'");
    target.linJsrq = Utils.castView(view, R.id.lin_jsrq, "field 'linJsrq'", LinearLayout.class);
    linJsrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_scggrq, "field 'linScggrq' and method 'onViewClicked'");
    target.linScggrq = Utils.castView(view, R.id.lin_scggrq, "field 'linScggrq'", LinearLayout.class);
    linScggrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGgms = Utils.findRequiredViewAsType(source, R.id.tv_ggms, "field 'tvGgms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ggms, "field 'linGgms' and method 'onViewClicked'");
    target.linGgms = Utils.castView(view, R.id.lin_ggms, "field 'linGgms'", LinearLayout.class);
    linGgmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three RecyclerViews are only bound here. Nothing in this class sets an adapter or layout
    // manager on them or listens to them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvJrT = Utils.findRequiredViewAsType(source, R.id.tv_jr_t, "field 'tvJrT'", TextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.tvTr = Utils.findRequiredViewAsType(source, R.id.tv_tr, "field 'tvTr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_tr, "field 'linTr' and method 'onViewClicked'");
    target.linTr = Utils.castView(view, R.id.lin_tr, "field 'linTr'", LinearLayout.class);
    linTrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tvJj'", TextView.class);
    target.recyclerViewPercent = Utils.findRequiredViewAsType(source, R.id.recyclerViewPercent, "field 'recyclerViewPercent'", RecyclerView.class);
    // These containers and the run, start and set icons get no listener, so taps on them reach no
    // handler from this class.
    target.linYf = Utils.findRequiredViewAsType(source, R.id.lin_yf, "field 'linYf'", LinearLayout.class);
    target.linRunTime = Utils.findRequiredViewAsType(source, R.id.lin_runTime, "field 'linRunTime'", LinearLayout.class);
    target.linStartTime = Utils.findRequiredViewAsType(source, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    target.linSet = Utils.findRequiredViewAsType(source, R.id.lin_set, "field 'linSet'", LinearLayout.class);
    target.ivRun = Utils.findRequiredViewAsType(source, R.id.iv_run, "field 'ivRun'", ImageView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    // The description quotes 'lin_set_h' because the activity field keeps that underscored name.
    // The string appears only in error messages, where it points at that member.
    view = Utils.findRequiredView(source, R.id.lin_set_h, "field 'lin_set_h' and method 'onViewClicked'");
    target.lin_set_h = Utils.castView(view, R.id.lin_set_h, "field 'lin_set_h'", LinearLayout.class);
    linSetHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lin_set_n is bound without a listener, unlike its neighbour lin_set_h just above.
    target.lin_set_n = Utils.findRequiredViewAsType(source, R.id.lin_set_n, "field 'lin_set_n'", LinearLayout.class);
    target.ivSetH = Utils.findRequiredViewAsType(source, R.id.iv_set_h, "field 'ivSetH'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_pf, "field 'linPf' and method 'onViewClicked'");
    target.linPf = Utils.castView(view, R.id.lin_pf, "field 'linPf'", LinearLayout.class);
    linPfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPf = Utils.findRequiredViewAsType(source, R.id.tv_pf, "field 'tvPf'", TextView.class);
    // Each of the four lin_gz rows is paired with its own tv_gz TextView. The tvGzA and tvGz3A
    // TextViews bound further down have no clickable row of their own.
    view = Utils.findRequiredView(source, R.id.lin_gz, "field 'linGz' and method 'onViewClicked'");
    target.linGz = Utils.castView(view, R.id.lin_gz, "field 'linGz'", LinearLayout.class);
    linGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_gz2, "field 'linGz2' and method 'onViewClicked'");
    target.linGz2 = Utils.castView(view, R.id.lin_gz2, "field 'linGz2'", LinearLayout.class);
    linGz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGz2 = Utils.findRequiredViewAsType(source, R.id.tv_gz2, "field 'tvGz2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_gz3, "field 'linGz3' and method 'onViewClicked'");
    target.linGz3 = Utils.castView(view, R.id.lin_gz3, "field 'linGz3'", LinearLayout.class);
    linGz3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGz3 = Utils.findRequiredViewAsType(source, R.id.tv_gz3, "field 'tvGz3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_gz4, "field 'linGz4' and method 'onViewClicked'");
    target.linGz4 = Utils.castView(view, R.id.lin_gz4, "field 'linGz4'", LinearLayout.class);
    linGz4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGz4 = Utils.findRequiredViewAsType(source, R.id.tv_gz4, "field 'tvGz4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_io, "field 'linIo' and method 'onViewClicked'");
    target.linIo = Utils.castView(view, R.id.lin_io, "field 'linIo'", LinearLayout.class);
    linIoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIo = Utils.findRequiredViewAsType(source, R.id.tv_io, "field 'tvIo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_kq, "field 'linKq' and method 'onViewClicked'");
    target.linKq = Utils.castView(view, R.id.lin_kq, "field 'linKq'", LinearLayout.class);
    linKqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKq = Utils.findRequiredViewAsType(source, R.id.tv_kq, "field 'tvKq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_sl, "field 'linSl' and method 'onViewClicked'");
    target.linSl = Utils.castView(view, R.id.lin_sl, "field 'linSl'", LinearLayout.class);
    linSlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvSl'", TextView.class);
    target.linGg = Utils.findRequiredViewAsType(source, R.id.lin_gg, "field 'linGg'", LinearLayout.class);
    // btnSwich is a Switch but gets no listener here, so nothing in this class reacts to changes
    // in its checked state.
    target.btnSwich = Utils.findRequiredViewAsType(source, R.id.btn_swich, "field 'btnSwich'", Switch.class);
    target.tvGzA = Utils.findRequiredViewAsType(source, R.id.tv_gzA, "field 'tvGzA'", TextView.class);
    target.tvGz3A = Utils.findRequiredViewAsType(source, R.id.tv_gz3A, "field 'tvGz3A'", TextView.class);
    // tv_fm is the only clickable widget cast to TextView rather than LinearLayout. Its clicks
    // still go to the same onViewClicked as the rows.
    view = Utils.findRequiredView(source, R.id.tv_fm, "field 'tv_fm' and method 'onViewClicked'");
    target.tv_fm = Utils.castView(view, R.id.tv_fm, "field 'tv_fm'", TextView.class);
    tvFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChose = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'tvChose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_chose, "field 'linChose' and method 'onViewClicked'");
    target.linChose = Utils.castView(view, R.id.lin_chose, "field 'linChose'", LinearLayout.class);
    linChoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // box1 is a CheckBox bound without any listener, so its checked state is only reachable
    // through the activity field.
    target.box1 = Utils.findRequiredViewAsType(source, R.id.box1, "field 'box1'", CheckBox.class);
    target.linLd = Utils.findRequiredViewAsType(source, R.id.lin_ld, "field 'linLd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_sj, "field 'linSj' and method 'onViewClicked'");
    target.linSj = Utils.castView(view, R.id.lin_sj, "field 'linSj'", LinearLayout.class);
    linSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The run, start and set rows bound here have no TextView lookup next to them, unlike most
    // clickable rows above.
    view = Utils.findRequiredView(source, R.id.lin_run_c, "field 'linRunC' and method 'onViewClicked'");
    target.linRunC = Utils.castView(view, R.id.lin_run_c, "field 'linRunC'", LinearLayout.class);
    linRunCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_start_c, "field 'linStartC' and method 'onViewClicked'");
    target.linStartC = Utils.castView(view, R.id.lin_start_c, "field 'linStartC'", LinearLayout.class);
    linStartCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_set_c, "field 'linSetC' and method 'onViewClicked'");
    target.linSetC = Utils.castView(view, R.id.lin_set_c, "field 'linSetC'", LinearLayout.class);
    linSetCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_jj, "field 'linJj' and method 'onViewClicked'");
    target.linJj = Utils.castView(view, R.id.lin_jj, "field 'linJj'", LinearLayout.class);
    linJjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the last two rows binds its TextView first and then its clickable LinearLayout, and
    // both rows share the common handler.
    target.tvFqsj = Utils.findRequiredViewAsType(source, R.id.tv_fqsj, "field 'tvFqsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_fqsj, "field 'linFqsj' and method 'onViewClicked'");
    target.linFqsj = Utils.castView(view, R.id.lin_fqsj, "field 'linFqsj'", LinearLayout.class);
    linFqsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFhsj = Utils.findRequiredViewAsType(source, R.id.tv_fhsj, "field 'tvFhsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_fhsj, "field 'linFhsj' and method 'onViewClicked'");
    target.linFhsj = Utils.castView(view, R.id.lin_fhsj, "field 'linFhsj'", LinearLayout.class);
    linFhsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled. The clearing below still has the
    // activity, while any later call sees null.
    FIProgramDetailActivity target = this.target;
    // A second unbind on the same instance throws IllegalStateException instead of passing
    // silently, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the widgets, so later reads of them in
    // the activity give null rather than a stale view. Every activity field the constructor sets
    // is cleared here, so a binding added to one list needs adding to the other.
    target.tvCxmc = null;
    target.linCxmc = null;
    target.tvQdtj = null;
    target.linQdtj = null;
    target.tvGgbfb = null;
    target.linGgbfb = null;
    target.tvZdtsqdfm = null;
    target.linZdtsqdfm = null;
    target.tvCxqdsjct = null;
    target.linCxqdsjct = null;
    target.tvScggrq = null;
    target.tvJsrq = null;
    target.linJsrq = null;
    target.linScggrq = null;
    target.tvGgms = null;
    target.linGgms = null;
    target.recyclerView = null;
    target.tvJrT = null;
    target.recyclerView2 = null;
    target.tvTr = null;
    target.linTr = null;
    target.tvJj = null;
    target.recyclerViewPercent = null;
    target.linYf = null;
    target.linRunTime = null;
    target.linStartTime = null;
    target.linSet = null;
    target.ivRun = null;
    target.ivStart = null;
    target.ivSet = null;
    target.lin_set_h = null;
    target.lin_set_n = null;
    target.ivSetH = null;
    target.linPf = null;
    target.tvPf = null;
    target.linGz = null;
    target.tvGz = null;
    target.linGz2 = null;
    target.tvGz2 = null;
    target.linGz3 = null;
    target.tvGz3 = null;
    target.linGz4 = null;
    target.tvGz4 = null;
    target.linIo = null;
    target.tvIo = null;
    target.linKq = null;
    target.tvKq = null;
    target.linSl = null;
    target.tvSl = null;
    target.linGg = null;
    target.btnSwich = null;
    target.tvGzA = null;
    target.tvGz3A = null;
    target.tv_fm = null;
    target.tvChose = null;
    target.linChose = null;
    target.box1 = null;
    target.linLd = null;
    target.linSj = null;
    target.linRunC = null;
    target.linStartC = null;
    target.linSetC = null;
    target.linJj = null;
    target.tvFqsj = null;
    target.linFqsj = null;
    target.tvFhsj = null;
    target.linFhsj = null;

    // Detaching matters because every anonymous listener captured target, so a view that still
    // holds one keeps the activity reachable. These View fields are dereferenced without null
    // checks, which is sound only because a constructor that throws partway leaves no instance to
    // unbind.
    linCxmcView.setOnClickListener(null);
    linCxmcView = null;
    linQdtjView.setOnClickListener(null);
    linQdtjView = null;
    linGgbfbView.setOnClickListener(null);
    linGgbfbView = null;
    linZdtsqdfmView.setOnClickListener(null);
    linZdtsqdfmView = null;
    linCxqdsjctView.setOnClickListener(null);
    linCxqdsjctView = null;
    linJsrqView.setOnClickListener(null);
    linJsrqView = null;
    linScggrqView.setOnClickListener(null);
    linScggrqView = null;
    linGgmsView.setOnClickListener(null);
    linGgmsView = null;
    linTrView.setOnClickListener(null);
    linTrView = null;
    linSetHView.setOnClickListener(null);
    linSetHView = null;
    linPfView.setOnClickListener(null);
    linPfView = null;
    linGzView.setOnClickListener(null);
    linGzView = null;
    linGz2View.setOnClickListener(null);
    linGz2View = null;
    linGz3View.setOnClickListener(null);
    linGz3View = null;
    linGz4View.setOnClickListener(null);
    linGz4View = null;
    linIoView.setOnClickListener(null);
    linIoView = null;
    linKqView.setOnClickListener(null);
    linKqView = null;
    linSlView.setOnClickListener(null);
    linSlView = null;
    // tvFmView is detached like the rows even though it is a TextView; the order here follows the
    // order in which the constructor set the fields.
    tvFmView.setOnClickListener(null);
    tvFmView = null;
    linChoseView.setOnClickListener(null);
    linChoseView = null;
    linSjView.setOnClickListener(null);
    linSjView = null;
    linRunCView.setOnClickListener(null);
    linRunCView = null;
    linStartCView.setOnClickListener(null);
    linStartCView = null;
    linSetCView.setOnClickListener(null);
    linSetCView = null;
    linJjView.setOnClickListener(null);
    linJjView = null;
    linFqsjView.setOnClickListener(null);
    linFqsjView = null;
    // This is the last detach. Afterwards the instance holds no widget or activity references and
    // cannot bind again, since target stays null.
    linFhsjView.setOnClickListener(null);
    linFhsjView = null;
  }
}

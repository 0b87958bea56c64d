/*
 * Looks up every child view the C_AreaDetailFragment needs inside a given root view, stores each
 * one in the fragment's matching field, and attaches a click listener to a subset of them that
 * forwards to the fragment's onViewClicked. The constructor does all lookups at once, so a missing
 * or wrongly typed view makes construction throw instead of failing later when the fragment uses
 * the field. For each view that gets a listener, the binder keeps its own reference, because
 * unbind must still reach that view after it has set the fragment's fields to null. The expected
 * call order is one construction on the UI thread, then at most one unbind, since a second unbind
 * throws.
 */
package com.dorbevia.device.fragment.hsmart_c;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.progress.circleprogress.DonutProgress;
import com.lib.fastkit.ui.view.progress.circleprogress.ZPArcProgress;
import com.dorbevia.device.R;

/**
 * Implements Unbinder so the owner can hold this one object and later release every view reference
 * and listener through a single unbind call.
 */
public class C_AreaDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, and unbind treats null here as its
   * already-unbound marker; it is public, so outside code that writes it can defeat that check.
   */
  public C_AreaDetailFragment target;

  /**
   * Each ...View field keeps the same View object that was cast into the fragment's field. It is
   * stored separately because unbind sets the fragment's field to null first and then still needs
   * this reference to detach the listener.
   */
  public View linJrView;

  public View linMwView;

  public View linFjView;

  public View linJwView;

  public View linGzView;

  public View linZdysbView;

  public View linCxView;

  public View linErytView;

  public View linLmView;

  public View linKcView;

  /**
   * The c-prefixed views get the same wiring as the lin-prefixed ones. All of them share the
   * single onViewClicked handler, which receives the clicked View itself, and that is how one
   * method can serve every one of them.
   */
  public View cTimeView;

  public View cWdView;

  public View cSdView;

  public View cKcView;

  public View cJwView;

  public View cLmView;

  public View cJrView;

  public View cMvView;

  public View cFjView;

  public View cGzView;

  public View cErytView;

  public View cZdysbView;

  public View cZdycxView;

  public View linHhfView;

  public View cHhfView;

  /**
   * Expects the UI thread because it reads the view hierarchy and sets listeners. source is the
   * root whose descendants carry the ids. If any required id is absent, or is present with another
   * view class, an IllegalStateException is thrown partway through, leaving target with only the
   * fields bound before that point.
   */
  @UiThread
  public C_AreaDetailFragment_ViewBinding(final C_AreaDetailFragment target, View source) {
    // Stored before any lookup. If a later lookup throws, the constructor never completes, so the
    // caller never gets a binder and no unbind can follow.
    this.target = target;

    // Reused scratch variable. For each clickable view it holds the raw View so the same object
    // can be cast into the fragment field and also saved in the matching ...View field.
    View view;
    // findRequiredViewAsType combines the lookup and the type check. The quoted text only feeds
    // the exception message, so a mismatched name makes a failure report misleading but changes no
    // behavior.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.cartTime = Utils.findRequiredViewAsType(source, R.id.cart_time, "field 'cartTime'", CardView.class);
    target.wdProgress = Utils.findRequiredViewAsType(source, R.id.wd_progress, "field 'wdProgress'", ZPArcProgress.class);
    target.tvWd1 = Utils.findRequiredViewAsType(source, R.id.tv_wd1, "field 'tvWd1'", TextView.class);
    target.tvWd2 = Utils.findRequiredViewAsType(source, R.id.tv_wd2, "field 'tvWd2'", TextView.class);
    target.cartWd = Utils.findRequiredViewAsType(source, R.id.cart_wd, "field 'cartWd'", CardView.class);
    target.sdProgress = Utils.findRequiredViewAsType(source, R.id.sd_progress, "field 'sdProgress'", ZPArcProgress.class);
    target.tvSd1 = Utils.findRequiredViewAsType(source, R.id.tv_sd1, "field 'tvSd1'", TextView.class);
    target.tvSd2 = Utils.findRequiredViewAsType(source, R.id.tv_sd2, "field 'tvSd2'", TextView.class);
    target.cartSd = Utils.findRequiredViewAsType(source, R.id.cart_sd, "field 'cartSd'", CardView.class);
    target.cartKc = Utils.findRequiredViewAsType(source, R.id.cart_kc, "field 'cartKc'", CardView.class);
    target.cartLm = Utils.findRequiredViewAsType(source, R.id.cart_lm, "field 'cartLm'", CardView.class);
    target.jrProgress = Utils.findRequiredViewAsType(source, R.id.jr_progress, "field 'jrProgress'", DonutProgress.class);
    // Clickable views use the two-step form. findRequiredView returns a plain View, and its
    // description also names onViewClicked because a missing view would break both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.lin_jr, "field 'linJr' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout before assigning it. Declaring
    // a different container type for this id in the layout makes construction throw here.
    target.linJr = Utils.castView(view, R.id.lin_jr, "field 'linJr'", LinearLayout.class);
    // Without this store, unbind would call setOnClickListener on a null field and throw a
    // NullPointerException after the fragment's fields were already cleared.
    linJrView = view;
    // DebouncingOnClickListener suppresses a click while an earlier debounced click is still
    // waiting for the library's shared re-enable step. As a result, two quick taps on any of these
    // views within that window produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses target from the final constructor parameter, captured by this anonymous class, not
        // this.target. Each listener therefore holds a reference to the fragment for as long as it
        // stays attached to its view.
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup searches source independently by id, so reordering these statements does not
    // change which view lands in which field. It only changes which missing view is reported
    // first.
    target.cartJr = Utils.findRequiredViewAsType(source, R.id.cart_jr, "field 'cartJr'", CardView.class);
    target.mvProgress = Utils.findRequiredViewAsType(source, R.id.mv_progress, "field 'mvProgress'", DonutProgress.class);
    view = Utils.findRequiredView(source, R.id.lin_mw, "field 'linMw' and method 'onViewClicked'");
    target.linMw = Utils.castView(view, R.id.lin_mw, "field 'linMw'", LinearLayout.class);
    linMwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cartMv = Utils.findRequiredViewAsType(source, R.id.cart_mv, "field 'cartMv'", CardView.class);
    target.fjProgress = Utils.findRequiredViewAsType(source, R.id.fj_progress, "field 'fjProgress'", DonutProgress.class);
    view = Utils.findRequiredView(source, R.id.lin_fj, "field 'linFj' and method 'onViewClicked'");
    target.linFj = Utils.castView(view, R.id.lin_fj, "field 'linFj'", LinearLayout.class);
    linFjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cartFj = Utils.findRequiredViewAsType(source, R.id.cart_fj, "field 'cartFj'", CardView.class);
    target.jwProgress = Utils.findRequiredViewAsType(source, R.id.jw_progress, "field 'jwProgress'", DonutProgress.class);
    view = Utils.findRequiredView(source, R.id.lin_jw, "field 'linJw' and method 'onViewClicked'");
    target.linJw = Utils.castView(view, R.id.lin_jw, "field 'linJw'", LinearLayout.class);
    linJwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cartJw = Utils.findRequiredViewAsType(source, R.id.cart_jw, "field 'cartJw'", CardView.class);
    target.gzProgress = Utils.findRequiredViewAsType(source, R.id.gz_progress, "field 'gzProgress'", DonutProgress.class);
    view = Utils.findRequiredView(source, R.id.lin_gz, "field 'linGz' and method 'onViewClicked'");
    target.linGz = Utils.castView(view, R.id.lin_gz, "field 'linGz'", LinearLayout.class);
    linGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cartGz = Utils.findRequiredViewAsType(source, R.id.cart_gz, "field 'cartGz'", CardView.class);
    target.zdysbProgress = Utils.findRequiredViewAsType(source, R.id.zdysb_progress, "field 'zdysbProgress'", DonutProgress.class);
    view = Utils.findRequiredView(source, R.id.lin_zdysb, "field 'linZdysb' and method 'onViewClicked'");
    target.linZdysb = Utils.castView(view, R.id.lin_zdysb, "field 'linZdysb'", LinearLayout.class);
    linZdysbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cartZdysb = Utils.findRequiredViewAsType(source, R.id.cart_zdysb, "field 'cartZdysb'", CardView.class);
    // This clickable row has no progress view looked up just before it. Its card is the cartZdycx
    // lookup on the next line.
    view = Utils.findRequiredView(source, R.id.lin_cx, "field 'linCx' and method 'onViewClicked'");
    target.linCx = Utils.castView(view, R.id.lin_cx, "field 'linCx'", LinearLayout.class);
    linCxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cartZdycx = Utils.findRequiredViewAsType(source, R.id.cart_zdycx, "field 'cartZdycx'", CardView.class);
    target.eyhtProgress = Utils.findRequiredViewAsType(source, R.id.eyht_progress, "field 'eyhtProgress'", DonutProgress.class);
    view = Utils.findRequiredView(source, R.id.lin_eryt, "field 'linEryt' and method 'onViewClicked'");
    target.linEryt = Utils.castView(view, R.id.lin_eryt, "field 'linEryt'", LinearLayout.class);
    linErytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cartEryt = Utils.findRequiredViewAsType(source, R.id.cart_eryt, "field 'cartEryt'", CardView.class);
    view = Utils.findRequiredView(source, R.id.lin_lm, "field 'linLm' and method 'onViewClicked'");
    target.linLm = Utils.castView(view, R.id.lin_lm, "field 'linLm'", LinearLayout.class);
    linLmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // cartKc was already looked up earlier without a listener. That lookup and this clickable
    // linKc row are independent bindings that share only the naming suffix.
    view = Utils.findRequiredView(source, R.id.lin_kc, "field 'linKc' and method 'onViewClicked'");
    target.linKc = Utils.castView(view, R.id.lin_kc, "field 'linKc'", LinearLayout.class);
    linKcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The state text views get no listener, so they need no ...View field, and unbind only clears
    // the fragment's references to them.
    target.tvJwState = Utils.findRequiredViewAsType(source, R.id.tv_jw_state, "field 'tvJwState'", TextView.class);
    target.tvJRState = Utils.findRequiredViewAsType(source, R.id.tv_jr_state, "field 'tvJRState'", TextView.class);
    target.tvMvState = Utils.findRequiredViewAsType(source, R.id.tv_mv_state, "field 'tvMvState'", TextView.class);
    target.tvFjState = Utils.findRequiredViewAsType(source, R.id.tv_fj_state, "field 'tvFjState'", TextView.class);
    target.tvGzState = Utils.findRequiredViewAsType(source, R.id.tv_gz_state, "field 'tvGzState'", TextView.class);
    target.tvErhtState = Utils.findRequiredViewAsType(source, R.id.tv_erht_state, "field 'tvErhtState'", TextView.class);
    target.tvZdysbState = Utils.findRequiredViewAsType(source, R.id.tv_zdysb_state, "field 'tvZdysbState'", TextView.class);
    // Bound as the arc progress type, like wdProgress and sdProgress, not as DonutProgress. The
    // layout must declare this id with a matching class or the type check throws.
    target.lmProgress = Utils.findRequiredViewAsType(source, R.id.lm_progress, "field 'lmProgress'", ZPArcProgress.class);
    // Every clickable view from here on follows the same four steps: find, cast into the fragment,
    // store in the binder, attach the listener. Adding a new one means adding its field and the
    // matching two lines in unbind.
    view = Utils.findRequiredView(source, R.id.c_time, "field 'cTime' and method 'onViewClicked'");
    target.cTime = Utils.castView(view, R.id.c_time, "field 'cTime'", LinearLayout.class);
    cTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_wd, "field 'cWd' and method 'onViewClicked'");
    target.cWd = Utils.castView(view, R.id.c_wd, "field 'cWd'", LinearLayout.class);
    cWdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_sd, "field 'cSd' and method 'onViewClicked'");
    target.cSd = Utils.castView(view, R.id.c_sd, "field 'cSd'", LinearLayout.class);
    cSdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_kc, "field 'cKc' and method 'onViewClicked'");
    target.cKc = Utils.castView(view, R.id.c_kc, "field 'cKc'", LinearLayout.class);
    cKcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_jw, "field 'cJw' and method 'onViewClicked'");
    target.cJw = Utils.castView(view, R.id.c_jw, "field 'cJw'", LinearLayout.class);
    cJwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_lm, "field 'cLm' and method 'onViewClicked'");
    target.cLm = Utils.castView(view, R.id.c_lm, "field 'cLm'", LinearLayout.class);
    cLmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_jr, "field 'cJr' and method 'onViewClicked'");
    target.cJr = Utils.castView(view, R.id.c_jr, "field 'cJr'", LinearLayout.class);
    cJrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_mv, "field 'cMv' and method 'onViewClicked'");
    target.cMv = Utils.castView(view, R.id.c_mv, "field 'cMv'", LinearLayout.class);
    cMvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_fj, "field 'cFj' and method 'onViewClicked'");
    target.cFj = Utils.castView(view, R.id.c_fj, "field 'cFj'", LinearLayout.class);
    cFjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_gz, "field 'cGz' and method 'onViewClicked'");
    target.cGz = Utils.castView(view, R.id.c_gz, "field 'cGz'", LinearLayout.class);
    cGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_eryt, "field 'cEryt' and method 'onViewClicked'");
    target.cEryt = Utils.castView(view, R.id.c_eryt, "field 'cEryt'", LinearLayout.class);
    cErytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_zdysb, "field 'cZdysb' and method 'onViewClicked'");
    target.cZdysb = Utils.castView(view, R.id.c_zdysb, "field 'cZdysb'", LinearLayout.class);
    cZdysbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_zdycx, "field 'cZdycx' and method 'onViewClicked'");
    target.cZdycx = Utils.castView(view, R.id.c_zdycx, "field 'cZdycx'", LinearLayout.class);
    cZdycxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // linHhf is wired here, after all the c-prefixed views rather than with the other lin views.
    // Its listener behaves the same as the others.
    view = Utils.findRequiredView(source, R.id.lin_hhf, "field 'linHhf' and method 'onViewClicked'");
    target.linHhf = Utils.castView(view, R.id.lin_hhf, "field 'linHhf'", LinearLayout.class);
    linHhfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.c_hhf, "field 'cHhf' and method 'onViewClicked'");
    target.cHhf = Utils.castView(view, R.id.c_hhf, "field 'cHhf'", LinearLayout.class);
    cHhfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Looked up after the clickable views, so it is assigned only if every clickable lookup above
    // succeeded.
    target.cartHhf = Utils.findRequiredViewAsType(source, R.id.cart_hhf, "field 'cartHhf'", CardView.class);
    // The last lookup. When it succeeds, every field listed in unbind has been assigned, so unbind
    // will find no null ...View reference.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first so the field can be set to null immediately while the rest of the
    // method still works on the fragment.
    C_AreaDetailFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before any other step, so a repeated call hits the guard above even if a later
    // step in this call throws.
    this.target = null;

    // Setting every fragment field to null stops the fragment from keeping these views reachable
    // after its view hierarchy is gone. Fragment code that reads these fields after unbind sees
    // null and must allow for it.
    target.tvTime = null;
    target.cartTime = null;
    target.wdProgress = null;
    target.tvWd1 = null;
    target.tvWd2 = null;
    target.cartWd = null;
    target.sdProgress = null;
    target.tvSd1 = null;
    target.tvSd2 = null;
    target.cartSd = null;
    target.cartKc = null;
    target.cartLm = null;
    target.jrProgress = null;
    target.linJr = null;
    target.cartJr = null;
    target.mvProgress = null;
    target.linMw = null;
    target.cartMv = null;
    target.fjProgress = null;
    target.linFj = null;
    target.cartFj = null;
    target.jwProgress = null;
    target.linJw = null;
    target.cartJw = null;
    target.gzProgress = null;
    target.linGz = null;
    target.cartGz = null;
    target.zdysbProgress = null;
    target.linZdysb = null;
    target.cartZdysb = null;
    target.linCx = null;
    target.cartZdycx = null;
    target.eyhtProgress = null;
    target.linEryt = null;
    target.cartEryt = null;
    target.linLm = null;
    target.linKc = null;
    target.tvJwState = null;
    target.tvJRState = null;
    target.tvMvState = null;
    target.tvFjState = null;
    target.tvGzState = null;
    target.tvErhtState = null;
    target.tvZdysbState = null;
    target.lmProgress = null;
    target.cTime = null;
    target.cWd = null;
    target.cSd = null;
    target.cKc = null;
    target.cJw = null;
    target.cLm = null;
    target.cJr = null;
    target.cMv = null;
    target.cFj = null;
    target.cGz = null;
    target.cEryt = null;
    target.cZdysb = null;
    target.cZdycx = null;
    target.linHhf = null;
    target.cHhf = null;
    target.cartHhf = null;
    target.multiStateView = null;

    // Listeners are removed through the binder's own references because the fragment's fields were
    // just cleared. Each listener captures the fragment, so leaving one attached would keep the
    // fragment reachable from that view.
    linJrView.setOnClickListener(null);
    linJrView = null;
    linMwView.setOnClickListener(null);
    linMwView = null;
    linFjView.setOnClickListener(null);
    linFjView = null;
    linJwView.setOnClickListener(null);
    linJwView = null;
    linGzView.setOnClickListener(null);
    linGzView = null;
    linZdysbView.setOnClickListener(null);
    linZdysbView = null;
    linCxView.setOnClickListener(null);
    linCxView = null;
    linErytView.setOnClickListener(null);
    linErytView = null;
    linLmView.setOnClickListener(null);
    linLmView = null;
    linKcView.setOnClickListener(null);
    linKcView = null;
    cTimeView.setOnClickListener(null);
    cTimeView = null;
    cWdView.setOnClickListener(null);
    cWdView = null;
    cSdView.setOnClickListener(null);
    cSdView = null;
    cKcView.setOnClickListener(null);
    cKcView = null;
    cJwView.setOnClickListener(null);
    cJwView = null;
    cLmView.setOnClickListener(null);
    cLmView = null;
    cJrView.setOnClickListener(null);
    cJrView = null;
    cMvView.setOnClickListener(null);
    cMvView = null;
    cFjView.setOnClickListener(null);
    cFjView = null;
    cGzView.setOnClickListener(null);
    cGzView = null;
    cErytView.setOnClickListener(null);
    cErytView = null;
    cZdysbView.setOnClickListener(null);
    cZdysbView = null;
    cZdycxView.setOnClickListener(null);
    cZdycxView = null;
    linHhfView.setOnClickListener(null);
    linHhfView = null;
    cHhfView.setOnClickListener(null);
    // After this, the binder holds no views and no fragment, so keeping it around retains nothing.
    // Calling unbind again only triggers the guard.
    cHhfView = null;
  }
}

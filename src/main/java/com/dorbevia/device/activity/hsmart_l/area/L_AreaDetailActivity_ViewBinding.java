/*
 * Binds the views of L_AreaDetailActivity's layout to the activity's fields with ButterKnife and
 * routes clicks on 25 layout containers to the activity's single onViewClicked method. The
 * constructor looks up every view by resource id under a root view, casts it to the field's
 * declared type, and, for clickable containers, attaches a debouncing listener and keeps the raw
 * view in a field of its own. unbind reverses this: it nulls each activity field, then removes
 * each listener, so the binding can be used once and must be unbound at most once. All lookups and
 * listener changes are marked for the UI thread.
 */
package com.dorbevia.device.activity.hsmart_l.area;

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
 * One instance serves one activity instance; the activity fields it fills are written directly, so
 * they must be non-private and declared with the types cast to below, or construction fails.
 */
public class L_AreaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here as the sign that
   * bindings were already cleared and throws on a second call.
   */
  public L_AreaDetailActivity activity;

  /**
   * Each of these View fields holds the same object as the matching activity field, kept here so
   * unbind can still remove the click listener after it has nulled the activity's own references.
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

  public View linJbjView;

  public View cJbjView;

  /**
   * Convenience form for the usual case where the whole window is the search root; it needs a
   * window with a decor view, so it is meant to be called once the content view is set.
   */
  @UiThread
  public L_AreaDetailActivity_ViewBinding(L_AreaDetailActivity activity) {
    // getDecorView is the top of the window's hierarchy, so every id in the layout is reachable
    // from it; with the root passed in, the lookups are the same as with any other source.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public L_AreaDetailActivity_ViewBinding(final L_AreaDetailActivity activity, View source) {
    // Stored first so unbind can reach the activity later and so the field shows the binding is
    // live.
    this.activity = activity;

    // findRequiredViewAsType both looks up and casts; the quoted description is only used in the
    // error message when the id is missing or the view cannot be cast, so it should match the
    // field name for readable failures.
    activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    activity.cartTime = Utils.findRequiredViewAsType(source, R.id.cart_time, "field 'cartTime'", CardView.class);
    activity.wdProgress = Utils.findRequiredViewAsType(source, R.id.wd_progress, "field 'wdProgress'", ZPArcProgress.class);
    activity.tvWd1 = Utils.findRequiredViewAsType(source, R.id.tv_wd1, "field 'tvWd1'", TextView.class);
    activity.tvWd2 = Utils.findRequiredViewAsType(source, R.id.tv_wd2, "field 'tvWd2'", TextView.class);
    activity.tvWd2T = Utils.findRequiredViewAsType(source, R.id.tv_wd2_t, "field 'tvWd2T'", TextView.class);
    activity.cartWd = Utils.findRequiredViewAsType(source, R.id.cart_wd, "field 'cartWd'", CardView.class);
    activity.sdProgress = Utils.findRequiredViewAsType(source, R.id.sd_progress, "field 'sdProgress'", ZPArcProgress.class);
    activity.tvSd1 = Utils.findRequiredViewAsType(source, R.id.tv_sd1, "field 'tvSd1'", TextView.class);
    activity.tvSd2 = Utils.findRequiredViewAsType(source, R.id.tv_sd2, "field 'tvSd2'", TextView.class);
    activity.cartSd = Utils.findRequiredViewAsType(source, R.id.cart_sd, "field 'cartSd'", CardView.class);
    activity.cartKc = Utils.findRequiredViewAsType(source, R.id.cart_kc, "field 'cartKc'", CardView.class);
    activity.cartLm = Utils.findRequiredViewAsType(source, R.id.cart_lm, "field 'cartLm'", CardView.class);
    activity.jrProgress = Utils.findRequiredViewAsType(source, R.id.jr_progress, "field 'jrProgress'", DonutProgress.class);
    // Clickable views use a two-step lookup: findRequiredView gives a plain View for the listener
    // and the field kept here, and castView then narrows it to LinearLayout for the activity; the
    // description mentions both the field and onViewClicked so a failure names both uses.
    View viewlinJr = Utils.findRequiredView(source, R.id.lin_jr, "field 'linJr' and method 'onViewClicked'");
    activity.linJr = Utils.castView(viewlinJr, R.id.lin_jr, "field 'linJr'", LinearLayout.class);
    // Kept in this binding only for unbind; the activity field set on the previous line will
    // already be null by the time the listener is removed.
    linJrView = viewlinJr;
    // DebouncingOnClickListener turns doClick into onClick while dropping rapid repeat clicks, so
    // a double tap on the container does not call onViewClicked twice in a row.
    viewlinJr.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every click listener in this constructor forwards to this same method with the clicked
        // view, so the activity must tell the 25 containers apart by the view it receives, such as
        // by its id.
        activity.onViewClicked(view);
      }
    });
    activity.cartJr = Utils.findRequiredViewAsType(source, R.id.cart_jr, "field 'cartJr'", CardView.class);
    activity.mvProgress = Utils.findRequiredViewAsType(source, R.id.mv_progress, "field 'mvProgress'", DonutProgress.class);
    View viewlinMw = Utils.findRequiredView(source, R.id.lin_mw, "field 'linMw' and method 'onViewClicked'");
    activity.linMw = Utils.castView(viewlinMw, R.id.lin_mw, "field 'linMw'", LinearLayout.class);
    linMwView = viewlinMw;
    viewlinMw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    activity.cartMv = Utils.findRequiredViewAsType(source, R.id.cart_mv, "field 'cartMv'", CardView.class);
    activity.fjProgress = Utils.findRequiredViewAsType(source, R.id.fj_progress, "field 'fjProgress'", DonutProgress.class);
    View viewlinFj = Utils.findRequiredView(source, R.id.lin_fj, "field 'linFj' and method 'onViewClicked'");
    activity.linFj = Utils.castView(viewlinFj, R.id.lin_fj, "field 'linFj'", LinearLayout.class);
    linFjView = viewlinFj;
    viewlinFj.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    activity.cartFj = Utils.findRequiredViewAsType(source, R.id.cart_fj, "field 'cartFj'", CardView.class);
    activity.jwProgress = Utils.findRequiredViewAsType(source, R.id.jw_progress, "field 'jwProgress'", DonutProgress.class);
    View viewlinJw = Utils.findRequiredView(source, R.id.lin_jw, "field 'linJw' and method 'onViewClicked'");
    activity.linJw = Utils.castView(viewlinJw, R.id.lin_jw, "field 'linJw'", LinearLayout.class);
    linJwView = viewlinJw;
    viewlinJw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    activity.cartJw = Utils.findRequiredViewAsType(source, R.id.cart_jw, "field 'cartJw'", CardView.class);
    activity.gzProgress = Utils.findRequiredViewAsType(source, R.id.gz_progress, "field 'gzProgress'", DonutProgress.class);
    View viewlinGz = Utils.findRequiredView(source, R.id.lin_gz, "field 'linGz' and method 'onViewClicked'");
    activity.linGz = Utils.castView(viewlinGz, R.id.lin_gz, "field 'linGz'", LinearLayout.class);
    linGzView = viewlinGz;
    viewlinGz.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    activity.cartGz = Utils.findRequiredViewAsType(source, R.id.cart_gz, "field 'cartGz'", CardView.class);
    activity.zdysbProgress = Utils.findRequiredViewAsType(source, R.id.zdysb_progress, "field 'zdysbProgress'", DonutProgress.class);
    View viewlinZdysb = Utils.findRequiredView(source, R.id.lin_zdysb, "field 'linZdysb' and method 'onViewClicked'");
    activity.linZdysb = Utils.castView(viewlinZdysb, R.id.lin_zdysb, "field 'linZdysb'", LinearLayout.class);
    linZdysbView = viewlinZdysb;
    viewlinZdysb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    activity.cartZdysb = Utils.findRequiredViewAsType(source, R.id.cart_zdysb, "field 'cartZdysb'", CardView.class);
    // Unlike the groups above, this clickable container is bound with no progress view before it;
    // the card looked up after it is a separate lookup with no listener.
    View viewlinCx = Utils.findRequiredView(source, R.id.lin_cx, "field 'linCx' and method 'onViewClicked'");
    activity.linCx = Utils.castView(viewlinCx, R.id.lin_cx, "field 'linCx'", LinearLayout.class);
    linCxView = viewlinCx;
    viewlinCx.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    activity.cartZdycx = Utils.findRequiredViewAsType(source, R.id.cart_zdycx, "field 'cartZdycx'", CardView.class);
    activity.eyhtProgress = Utils.findRequiredViewAsType(source, R.id.eyht_progress, "field 'eyhtProgress'", DonutProgress.class);
    View viewlinEryt = Utils.findRequiredView(source, R.id.lin_eryt, "field 'linEryt' and method 'onViewClicked'");
    activity.linEryt = Utils.castView(viewlinEryt, R.id.lin_eryt, "field 'linEryt'", LinearLayout.class);
    linErytView = viewlinEryt;
    viewlinEryt.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    activity.cartEryt = Utils.findRequiredViewAsType(source, R.id.cart_eryt, "field 'cartEryt'", CardView.class);
    View viewlinLm = Utils.findRequiredView(source, R.id.lin_lm, "field 'linLm' and method 'onViewClicked'");
    activity.linLm = Utils.castView(viewlinLm, R.id.lin_lm, "field 'linLm'", LinearLayout.class);
    linLmView = viewlinLm;
    viewlinLm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    // The last two lin containers, Lm and Kc, are bound back to back without a progress view or
    // card between them; their cards were looked up earlier, next to the Sd card.
    View viewlinKc = Utils.findRequiredView(source, R.id.lin_kc, "field 'linKc' and method 'onViewClicked'");
    activity.linKc = Utils.castView(viewlinKc, R.id.lin_kc, "field 'linKc'", LinearLayout.class);
    linKcView = viewlinKc;
    viewlinKc.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    // These state labels are plain lookups with no listener; each holds text next to one of the
    // progress groups bound above.
    activity.tvJwState = Utils.findRequiredViewAsType(source, R.id.tv_jw_state, "field 'tvJwState'", TextView.class);
    activity.tvJRState = Utils.findRequiredViewAsType(source, R.id.tv_jr_state, "field 'tvJRState'", TextView.class);
    activity.tvMvState = Utils.findRequiredViewAsType(source, R.id.tv_mv_state, "field 'tvMvState'", TextView.class);
    activity.tvFjState = Utils.findRequiredViewAsType(source, R.id.tv_fj_state, "field 'tvFjState'", TextView.class);
    activity.tvGzState = Utils.findRequiredViewAsType(source, R.id.tv_gz_state, "field 'tvGzState'", TextView.class);
    activity.tvErhtState = Utils.findRequiredViewAsType(source, R.id.tv_erht_state, "field 'tvErhtState'", TextView.class);
    activity.tvZdysbState = Utils.findRequiredViewAsType(source, R.id.tv_zdysb_state, "field 'tvZdysbState'", TextView.class);
    // From here on, c-prefixed containers are also LinearLayouts with click listeners, so tapping
    // either a lin container or its c counterpart reaches onViewClicked with a different view.
    View viewcTime = Utils.findRequiredView(source, R.id.c_time, "field 'cTime' and method 'onViewClicked'");
    activity.cTime = Utils.castView(viewcTime, R.id.c_time, "field 'cTime'", LinearLayout.class);
    cTimeView = viewcTime;
    viewcTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    View viewcWd = Utils.findRequiredView(source, R.id.c_wd, "field 'cWd' and method 'onViewClicked'");
    activity.cWd = Utils.castView(viewcWd, R.id.c_wd, "field 'cWd'", LinearLayout.class);
    cWdView = viewcWd;
    viewcWd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    View viewcSd = Utils.findRequiredView(source, R.id.c_sd, "field 'cSd' and method 'onViewClicked'");
    activity.cSd = Utils.castView(viewcSd, R.id.c_sd, "field 'cSd'", LinearLayout.class);
    cSdView = viewcSd;
    viewcSd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    View viewcKc = Utils.findRequiredView(source, R.id.c_kc, "field 'cKc' and method 'onViewClicked'");
    activity.cKc = Utils.castView(viewcKc, R.id.c_kc, "field 'cKc'", LinearLayout.class);
    cKcView = viewcKc;
    viewcKc.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    View viewcJw = Utils.findRequiredView(source, R.id.c_jw, "field 'cJw' and method 'onViewClicked'");
    activity.cJw = Utils.castView(viewcJw, R.id.c_jw, "field 'cJw'", LinearLayout.class);
    cJwView = viewcJw;
    viewcJw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    View viewcLm = Utils.findRequiredView(source, R.id.c_lm, "field 'cLm' and method 'onViewClicked'");
    activity.cLm = Utils.castView(viewcLm, R.id.c_lm, "field 'cLm'", LinearLayout.class);
    cLmView = viewcLm;
    viewcLm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    View viewcJr = Utils.findRequiredView(source, R.id.c_jr, "field 'cJr' and method 'onViewClicked'");
    activity.cJr = Utils.castView(viewcJr, R.id.c_jr, "field 'cJr'", LinearLayout.class);
    cJrView = viewcJr;
    viewcJr.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    View viewcMv = Utils.findRequiredView(source, R.id.c_mv, "field 'cMv' and method 'onViewClicked'");
    activity.cMv = Utils.castView(viewcMv, R.id.c_mv, "field 'cMv'", LinearLayout.class);
    cMvView = viewcMv;
    viewcMv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    View viewcFj = Utils.findRequiredView(source, R.id.c_fj, "field 'cFj' and method 'onViewClicked'");
    activity.cFj = Utils.castView(viewcFj, R.id.c_fj, "field 'cFj'", LinearLayout.class);
    cFjView = viewcFj;
    viewcFj.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    View viewcGz = Utils.findRequiredView(source, R.id.c_gz, "field 'cGz' and method 'onViewClicked'");
    activity.cGz = Utils.castView(viewcGz, R.id.c_gz, "field 'cGz'", LinearLayout.class);
    cGzView = viewcGz;
    viewcGz.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    View viewcEryt = Utils.findRequiredView(source, R.id.c_eryt, "field 'cEryt' and method 'onViewClicked'");
    activity.cEryt = Utils.castView(viewcEryt, R.id.c_eryt, "field 'cEryt'", LinearLayout.class);
    cErytView = viewcEryt;
    viewcEryt.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    View viewcZdysb = Utils.findRequiredView(source, R.id.c_zdysb, "field 'cZdysb' and method 'onViewClicked'");
    activity.cZdysb = Utils.castView(viewcZdysb, R.id.c_zdysb, "field 'cZdysb'", LinearLayout.class);
    cZdysbView = viewcZdysb;
    viewcZdysb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    // Last of the thirteen c-prefixed click targets; like the others it is both cast for the
    // activity and stored raw here for unbind.
    View viewcZdycx = Utils.findRequiredView(source, R.id.c_zdycx, "field 'cZdycx' and method 'onViewClicked'");
    activity.cZdycx = Utils.castView(viewcZdycx, R.id.c_zdycx, "field 'cZdycx'", LinearLayout.class);
    cZdycxView = viewcZdycx;
    viewcZdycx.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    // The Jbj group is bound after all other containers: first its lin container, then its c
    // container, both clickable, then its card without a listener.
    View viewlinJbj = Utils.findRequiredView(source, R.id.lin_jbj, "field 'linJbj' and method 'onViewClicked'");
    activity.linJbj = Utils.castView(viewlinJbj, R.id.lin_jbj, "field 'linJbj'", LinearLayout.class);
    linJbjView = viewlinJbj;
    viewlinJbj.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    View viewcJbj = Utils.findRequiredView(source, R.id.c_jbj, "field 'cJbj' and method 'onViewClicked'");
    activity.cJbj = Utils.castView(viewcJbj, R.id.c_jbj, "field 'cJbj'", LinearLayout.class);
    cJbjView = viewcJbj;
    viewcJbj.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked(view);
      }
    });
    activity.cartJbj = Utils.findRequiredViewAsType(source, R.id.cart_jbj, "field 'cartJbj'", CardView.class);
    // Looked up last of all; because lookups run in order, a missing id earlier in the list means
    // this field is never assigned.
    activity.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  /**
   * Must be called at most once per binding; the CallSuper annotation means a subclass that
   * overrides it has to call this version so the fields and listeners here are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be reached after the instance field is
    // cleared just below.
    L_AreaDetailActivity target = activity;
    // Guards against double unbinding: after the first call the field is null, so a second call
    // throws instead of clearing fields that may already belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so the binding no longer holds the activity even if a later
    // step throws.
    activity = null;

    // Releases every view reference the constructor assigned, all 61 of them, so the activity no
    // longer points into a view tree that may be discarded.
    target.tvTime = null;
    target.cartTime = null;
    target.wdProgress = null;
    target.tvWd1 = null;
    target.tvWd2 = null;
    target.tvWd2T = null;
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
    target.linJbj = null;
    target.cJbj = null;
    target.cartJbj = null;
    target.multiStateView = null;

    // Listeners are removed after the activity fields are nulled; each anonymous listener holds
    // the activity passed to the constructor, so removing it stops a retained view from keeping
    // the activity alive and stops late clicks from calling onViewClicked.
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
    linJbjView.setOnClickListener(null);
    linJbjView = null;
    // Final pair of the 25 listener removals; after it this binding holds no view and no activity,
    // and any further unbind call fails on the null check.
    cJbjView.setOnClickListener(null);
    cJbjView = null;
  }
}

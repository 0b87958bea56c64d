/*
 * Binds an activity's layout to its view fields and click handling. The two-argument constructor
 * looks up each view it needs by resource id inside a root view, checks its type and stores it in
 * a field of the activity. For the clickable rows and cells, it also attaches a listener that
 * forwards every click to the activity's single onViewClicked method. Each clickable view is kept
 * in a field of this object as well, so unbind can remove its listener after the activity fields
 * are cleared. unbind must follow a successful construction and succeeds only once, because it
 * clears target and throws on a second call.
 */
package com.dorbevia.device.activity.hsmart_a.area;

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

public class A_AreaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set at the start of the two-argument constructor
   * and cleared first in unbind, and unbind uses the null check on it to reject a repeated call.
   */
  public A_AreaDetailActivity target;

  /**
   * Each of the following View fields holds the same instance stored in one clickable activity
   * field. The binding keeps its own reference because unbind nulls the activity fields before it
   * detaches listeners, and needs these to reach the views afterwards.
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
   * The c-prefixed views are kept for the same reason as the lin-prefixed ones above. Each is
   * assigned once in the constructor and reset to null in unbind after its listener is removed.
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

  /**
   * linHhfView and cHhfView are declared after the c-prefixed group but are treated exactly like
   * the other kept views, in both the constructor and unbind.
   */
  public View linHhfView;

  public View cHhfView;

  /**
   * Uses the activity window's decor view as the search root. The activity's content view must
   * therefore already be set, otherwise every required lookup below fails and construction throws.
   */
  @UiThread
  public A_AreaDetailActivity_ViewBinding(A_AreaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order, one view at a time. The quoted description strings only appear in the
   * exception thrown when a view is absent or has the wrong type. If one lookup throws, the fields
   * assigned before it remain set, and the fields after it, including the kept view fields, stay
   * null.
   */
  @UiThread
  public A_AreaDetailActivity_ViewBinding(final A_AreaDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view. It is found untyped, then cast for the
    // activity field, and the untyped reference is copied into the matching kept field before it
    // receives its listener.
    View view;
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that only need a field and no listener, such as text views, cards and progress widgets.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.cartTime = Utils.findRequiredViewAsType(source, R.id.cart_time, "field 'cartTime'", CardView.class);
    target.wdProgress = Utils.findRequiredViewAsType(source, R.id.wd_progress, "field 'wdProgress'", ZPArcProgress.class);
    target.tvWd1 = Utils.findRequiredViewAsType(source, R.id.tv_wd1, "field 'tvWd1'", TextView.class);
    target.tvWd2 = Utils.findRequiredViewAsType(source, R.id.tv_wd2, "field 'tvWd2'", TextView.class);
    target.tvWd2T = Utils.findRequiredViewAsType(source, R.id.tv_wd2_t, "field 'tvWd2T'", TextView.class);
    target.cartWd = Utils.findRequiredViewAsType(source, R.id.cart_wd, "field 'cartWd'", CardView.class);
    target.sdProgress = Utils.findRequiredViewAsType(source, R.id.sd_progress, "field 'sdProgress'", ZPArcProgress.class);
    target.tvSd1 = Utils.findRequiredViewAsType(source, R.id.tv_sd1, "field 'tvSd1'", TextView.class);
    target.tvSd2 = Utils.findRequiredViewAsType(source, R.id.tv_sd2, "field 'tvSd2'", TextView.class);
    target.cartSd = Utils.findRequiredViewAsType(source, R.id.cart_sd, "field 'cartSd'", CardView.class);
    target.cartKc = Utils.findRequiredViewAsType(source, R.id.cart_kc, "field 'cartKc'", CardView.class);
    target.cartLm = Utils.findRequiredViewAsType(source, R.id.cart_lm, "field 'cartLm'", CardView.class);
    target.jrProgress = Utils.findRequiredViewAsType(source, R.id.jr_progress, "field 'jrProgress'", DonutProgress.class);
    // For a clickable view, the lookup and the cast are split so the same instance can be stored
    // in three places: the activity field, linJrView, and the receiver of the click listener.
    // castView throws if the found view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_jr, "field 'linJr' and method 'onViewClicked'");
    target.linJr = Utils.castView(view, R.id.lin_jr, "field 'linJr'", LinearLayout.class);
    linJrView = view;
    // DebouncingOnClickListener keeps its enabled flag shared across all its instances. Rapid taps
    // on any of these views, even on two different ones, reach the activity as a single call until
    // the flag resets on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view in this class forwards to this same method with the clicked view as
        // its argument. The activity must therefore tell the views apart itself, and a new
        // clickable binding added here also needs a case there.
        target.onViewClicked(clickedView);
      }
    });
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
    // Field names do not always share one stem with their neighbours: lin_cx is followed by
    // cart_zdycx, and eyht_progress sits beside lin_eryt. Match bindings by resource id when
    // changing one of them.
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
    // linLm and linKc bind only the clickable row. Their cards, cartLm and cartKc, were already
    // bound next to cartSd without a listener.
    view = Utils.findRequiredView(source, R.id.lin_lm, "field 'linLm' and method 'onViewClicked'");
    target.linLm = Utils.castView(view, R.id.lin_lm, "field 'linLm'", LinearLayout.class);
    linLmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kc, "field 'linKc' and method 'onViewClicked'");
    target.linKc = Utils.castView(view, R.id.lin_kc, "field 'linKc'", LinearLayout.class);
    linKcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The state text views are plain fields with no listeners. Only the activity writes to them,
    // so nothing in this class has to be released for them beyond nulling the fields.
    target.tvJwState = Utils.findRequiredViewAsType(source, R.id.tv_jw_state, "field 'tvJwState'", TextView.class);
    target.tvJRState = Utils.findRequiredViewAsType(source, R.id.tv_jr_state, "field 'tvJRState'", TextView.class);
    target.tvMvState = Utils.findRequiredViewAsType(source, R.id.tv_mv_state, "field 'tvMvState'", TextView.class);
    target.tvFjState = Utils.findRequiredViewAsType(source, R.id.tv_fj_state, "field 'tvFjState'", TextView.class);
    target.tvGzState = Utils.findRequiredViewAsType(source, R.id.tv_gz_state, "field 'tvGzState'", TextView.class);
    target.tvErhtState = Utils.findRequiredViewAsType(source, R.id.tv_erht_state, "field 'tvErhtState'", TextView.class);
    target.tvZdysbState = Utils.findRequiredViewAsType(source, R.id.tv_zdysb_state, "field 'tvZdysbState'", TextView.class);
    // The c-prefixed LinearLayouts repeat the clickable pattern: untyped lookup, cast into the
    // activity field, copy into the kept field, then a debouncing listener that calls
    // onViewClicked.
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
    // linHhf and cHhf are handled the same way as the lin and c groups. Their card, cartHhf, is
    // bound right after them as a plain field.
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
    target.cartHhf = Utils.findRequiredViewAsType(source, R.id.cart_hhf, "field 'cartHhf'", CardView.class);
    // multiStateView is the last lookup. If any earlier lookup throws, this field is never
    // assigned, and the activity is left partly bound.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_AreaDetailActivity target = this.target;
    // A second call finds target already null and throws, so an activity torn down twice reports
    // the error instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is read into a local variable first and then cleared, so the nulling below works on
    // the local copy while the binding itself no longer refers to the activity.
    this.target = null;

    // Each activity field assigned in the constructor is reset here, one line per assignment. A
    // binding added to the constructor needs a matching line here, or the activity goes on holding
    // that view after unbind.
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
    target.linHhf = null;
    target.cHhf = null;
    target.cartHhf = null;
    target.multiStateView = null;

    // Listeners are removed through the kept references because the activity fields were just
    // nulled. Each anonymous listener captures the target activity, so a view that kept its
    // listener would still keep the activity reachable.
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
    // cHhfView is the last kept view. After this line the binding holds no views and no activity,
    // and every listener it attached has been removed.
    cHhfView.setOnClickListener(null);
    cHhfView = null;
  }
}

/*
 * Looks up the views of IProgramDetailActivity by resource id, stores each one in the matching
 * activity field, and sends clicks from 23 of them to the activity's single onViewClicked method.
 * The two-argument constructor does all the binding work. unbind reverses it: it first nulls every
 * field it set on the activity, then detaches the click listeners through the view references this
 * object keeps. The activity reference also acts as the bound/unbound flag, so binding and
 * unbinding each happen once, in that order, on the UI thread.
 */
package com.dorbevia.device.activity.ismart_a;

import android.view.View;
import android.widget.CheckBox;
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

/**
 * Implements the ButterKnife Unbinder contract, so whoever creates the binding can release every
 * field and listener with one unbind call.
 */
public class IProgramDetailActivity_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled in. It is non-null from construction until unbind, and unbind
   * treats a null value here as a second call.
   */
  public IProgramDetailActivity activity;

  /**
   * Raw reference to the clickable view stored as linCxmc. This field and the other ...View fields
   * exist so unbind can still remove listeners after the activity's own fields have been nulled.
   */
  public View linCxmcView;

  public View linQdtjView;

  public View linJjView;

  public View linGgbfbView;

  public View linZdtsqdfmView;

  public View linCxqdsjctView;

  public View linScggrqView;

  public View linGgmsView;

  public View linQyView;

  public View linAreaView;

  public View linSetTView;

  /**
   * Declared as a plain View even though the activity's tvAdd field is cast to ImageView, because
   * only setOnClickListener is needed here and View provides it.
   */
  public View tvAddView;

  public View linLongTView;

  public View linShortTView;

  public View linSjView;

  /**
   * Same pattern for tvFm, which is a TextView on the activity side but is made clickable like the
   * LinearLayout rows.
   */
  public View tvFmView;

  public View linRunCView;

  public View linStartCView;

  public View linSetCView;

  public View linXhjgscView;

  public View ivDeleteView;

  public View linChoseView;

  public View linXhcsView;

  /**
   * Convenience entry point for binding a whole activity. It searches from the window's decor
   * view, so the activity's layout must already be in that hierarchy or the required lookups below
   * fail.
   */
  @UiThread
  public IProgramDetailActivity_ViewBinding(IProgramDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains every id used below. Runs on the UI thread because
   * it reads views and sets listeners on them.
   */
  @UiThread
  public IProgramDetailActivity_ViewBinding(final IProgramDetailActivity activity, View source) {
    // Stored before any lookup. If a lookup throws, the constructor fails and no binder is
    // returned, but activity fields assigned before the failure stay set.
    this.activity = activity;

    // findRequiredViewAsType finds the view by id and casts it. A missing id or wrong type raises
    // IllegalStateException, and the message includes the quoted description, e.g. "field
    // 'tvCxmc'", which is why each call carries that string.
    activity.tvCxmc = Utils.findRequiredViewAsType(source, R.id.tv_cxmc, "field 'tvCxmc'", TextView.class);
    // Scratch variable reused for every clickable view; it holds the uncast view through lookup,
    // cast, saving into a ...View field and listener registration.
    View view;
    // The description names both the field and the handler, so a failure message points at the
    // click binding as well as the field.
    view = Utils.findRequiredView(source, R.id.lin_cxmc, "field 'linCxmc' and method 'onViewClicked'");
    // castView only converts the view already found. Keeping lookup and cast separate lets the
    // uncast view be saved and wired on the next lines.
    activity.linCxmc = Utils.castView(view, R.id.lin_cxmc, "field 'linCxmc'", LinearLayout.class);
    linCxmcView = view;
    // DebouncingOnClickListener lets one click through, then ignores clicks on any view using that
    // listener type until the main thread runs its next queued task. A fast double tap therefore
    // produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final constructor parameter, not this.activity, so each listener keeps
        // a reference to the activity until unbind removes it. The activity tells the views apart
        // by the id of v.
        activity.onViewClicked(v);
      }
    });
    activity.tvQdtj = Utils.findRequiredViewAsType(source, R.id.tv_qdtj, "field 'tvQdtj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_qdtj, "field 'linQdtj' and method 'onViewClicked'");
    activity.linQdtj = Utils.castView(view, R.id.lin_qdtj, "field 'linQdtj'", LinearLayout.class);
    linQdtjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvGgbfb = Utils.findRequiredViewAsType(source, R.id.tv_ggbfb, "field 'tvGgbfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jj, "field 'linJj' and method 'onViewClicked'");
    activity.linJj = Utils.castView(view, R.id.lin_jj, "field 'linJj'", LinearLayout.class);
    linJjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The label tvGgbfb is looked up earlier than this row. The order of lookups does not affect
    // the result, because each call searches the same root independently.
    view = Utils.findRequiredView(source, R.id.lin_ggbfb, "field 'linGgbfb' and method 'onViewClicked'");
    activity.linGgbfb = Utils.castView(view, R.id.lin_ggbfb, "field 'linGgbfb'", LinearLayout.class);
    linGgbfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // linYf is stored without a listener, so clicks on it never reach onViewClicked through this
    // binder; the same holds for every field bound with findRequiredViewAsType alone.
    activity.linYf = Utils.findRequiredViewAsType(source, R.id.lin_yf, "field 'linYf'", LinearLayout.class);
    activity.tvZdtsqdfm = Utils.findRequiredViewAsType(source, R.id.tv_zdtsqdfm, "field 'tvZdtsqdfm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_zdtsqdfm, "field 'linZdtsqdfm' and method 'onViewClicked'");
    activity.linZdtsqdfm = Utils.castView(view, R.id.lin_zdtsqdfm, "field 'linZdtsqdfm'", LinearLayout.class);
    linZdtsqdfmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvCxqdsjct = Utils.findRequiredViewAsType(source, R.id.tv_cxqdsjct, "field 'tvCxqdsjct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_cxqdsjct, "field 'linCxqdsjct' and method 'onViewClicked'");
    activity.linCxqdsjct = Utils.castView(view, R.id.lin_cxqdsjct, "field 'linCxqdsjct'", LinearLayout.class);
    linCxqdsjctView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvScggrq = Utils.findRequiredViewAsType(source, R.id.tv_scggrq, "field 'tvScggrq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_scggrq, "field 'linScggrq' and method 'onViewClicked'");
    activity.linScggrq = Utils.castView(view, R.id.lin_scggrq, "field 'linScggrq'", LinearLayout.class);
    linScggrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvGgms = Utils.findRequiredViewAsType(source, R.id.tv_ggms, "field 'tvGgms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ggms, "field 'linGgms' and method 'onViewClicked'");
    activity.linGgms = Utils.castView(view, R.id.lin_ggms, "field 'linGgms'", LinearLayout.class);
    linGgmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // RecyclerViews are only looked up; this binding sets no adapter or layout manager on them.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_qy, "field 'linQy' and method 'onViewClicked'");
    activity.linQy = Utils.castView(view, R.id.lin_qy, "field 'linQy'", LinearLayout.class);
    linQyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    activity.tvJj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tvJj'", TextView.class);
    activity.recyclerViewPercent = Utils.findRequiredViewAsType(source, R.id.recyclerViewPercent, "field 'recyclerViewPercent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_area, "field 'linArea' and method 'onViewClicked'");
    activity.linArea = Utils.castView(view, R.id.lin_area, "field 'linArea'", LinearLayout.class);
    linAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // vBg uses findRequiredView without a type, so any View at id v_bg is accepted and no cast can
    // fail.
    activity.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    activity.linRunTime = Utils.findRequiredViewAsType(source, R.id.lin_runTime, "field 'linRunTime'", LinearLayout.class);
    activity.linStartTime = Utils.findRequiredViewAsType(source, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    activity.linSet = Utils.findRequiredViewAsType(source, R.id.lin_set, "field 'linSet'", LinearLayout.class);
    activity.ivRun = Utils.findRequiredViewAsType(source, R.id.iv_run, "field 'ivRun'", ImageView.class);
    activity.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    activity.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    // CheckBox fields such as cbJy get no change listener here; this class attaches listeners only
    // through setOnClickListener.
    activity.cbJy = Utils.findRequiredViewAsType(source, R.id.cb_jy, "field 'cbJy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_set_t, "field 'lin_set_t' and method 'onViewClicked'");
    activity.lin_set_t = Utils.castView(view, R.id.lin_set_t, "field 'lin_set_t'", LinearLayout.class);
    linSetTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.iv_set_t = Utils.findRequiredViewAsType(source, R.id.iv_set_t, "field 'iv_set_t'", ImageView.class);
    activity.lin_setContent = Utils.findRequiredViewAsType(source, R.id.lin_setContent, "field 'lin_setContent'", LinearLayout.class);
    // tableBar is a project view type, so the cast succeeds only if the element at id tableBar is
    // that class or a subclass.
    activity.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    // tvC1 to tvC10 are ten separate required lookups. Removing any one of these ids from the
    // layout makes the whole bind fail rather than leaving that one field null.
    activity.tvC1 = Utils.findRequiredViewAsType(source, R.id.tvC1, "field 'tvC1'", TextView.class);
    activity.tvC2 = Utils.findRequiredViewAsType(source, R.id.tvC2, "field 'tvC2'", TextView.class);
    activity.tvC3 = Utils.findRequiredViewAsType(source, R.id.tvC3, "field 'tvC3'", TextView.class);
    activity.tvC4 = Utils.findRequiredViewAsType(source, R.id.tvC4, "field 'tvC4'", TextView.class);
    activity.tvC5 = Utils.findRequiredViewAsType(source, R.id.tvC5, "field 'tvC5'", TextView.class);
    activity.tvC6 = Utils.findRequiredViewAsType(source, R.id.tvC6, "field 'tvC6'", TextView.class);
    activity.tvC7 = Utils.findRequiredViewAsType(source, R.id.tvC7, "field 'tvC7'", TextView.class);
    activity.tvC8 = Utils.findRequiredViewAsType(source, R.id.tvC8, "field 'tvC8'", TextView.class);
    activity.tvC9 = Utils.findRequiredViewAsType(source, R.id.tvC9, "field 'tvC9'", TextView.class);
    activity.tvC10 = Utils.findRequiredViewAsType(source, R.id.tvC10, "field 'tvC10'", TextView.class);
    activity.linC10 = Utils.findRequiredViewAsType(source, R.id.linC10, "field 'linC10'", LinearLayout.class);
    // The id tvAdd is bound as an ImageView despite its prefix. castView checks the runtime type,
    // so the layout element must be an ImageView or a subclass.
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    activity.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", ImageView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.lin_custom = Utils.findRequiredViewAsType(source, R.id.lin_custom, "field 'lin_custom'", LinearLayout.class);
    activity.tv_longT = Utils.findRequiredViewAsType(source, R.id.tv_longT, "field 'tv_longT'", TextView.class);
    activity.tv_shortT = Utils.findRequiredViewAsType(source, R.id.tv_shortT, "field 'tv_shortT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_longT, "field 'lin_longT' and method 'onViewClicked'");
    activity.lin_longT = Utils.castView(view, R.id.lin_longT, "field 'lin_longT'", LinearLayout.class);
    linLongTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shortT, "field 'lin_shortT' and method 'onViewClicked'");
    activity.lin_shortT = Utils.castView(view, R.id.lin_shortT, "field 'lin_shortT'", LinearLayout.class);
    linShortTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sj, "field 'linSj' and method 'onViewClicked'");
    activity.linSj = Utils.castView(view, R.id.lin_sj, "field 'linSj'", LinearLayout.class);
    linSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // tv_fm is both stored as a TextView and made clickable, so the text view itself acts as a
    // button routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_fm, "field 'tvFm' and method 'onViewClicked'");
    activity.tvFm = Utils.castView(view, R.id.tv_fm, "field 'tvFm'", TextView.class);
    tvFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The three rows linRunC, linStartC and linSetC are clickable, while linRunTime, linStartTime
    // and linSet above are only stored, with no listener.
    view = Utils.findRequiredView(source, R.id.lin_run_c, "field 'linRunC' and method 'onViewClicked'");
    activity.linRunC = Utils.castView(view, R.id.lin_run_c, "field 'linRunC'", LinearLayout.class);
    linRunCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_start_c, "field 'linStartC' and method 'onViewClicked'");
    activity.linStartC = Utils.castView(view, R.id.lin_start_c, "field 'linStartC'", LinearLayout.class);
    linStartCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_set_c, "field 'linSetC' and method 'onViewClicked'");
    activity.linSetC = Utils.castView(view, R.id.lin_set_c, "field 'linSetC'", LinearLayout.class);
    linSetCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvXhjgsc = Utils.findRequiredViewAsType(source, R.id.tv_xhjgsc, "field 'tvXhjgsc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_xhjgsc, "field 'linXhjgsc' and method 'onViewClicked'");
    activity.linXhjgsc = Utils.castView(view, R.id.lin_xhjgsc, "field 'linXhjgsc'", LinearLayout.class);
    linXhjgscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.linJy = Utils.findRequiredViewAsType(source, R.id.lin_jy, "field 'linJy'", LinearLayout.class);
    // ivDelete is wired like the rows. Because its listener is the debouncing type, a tap here
    // directly after a tap on another bound view may be ignored.
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'");
    activity.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    activity.tvChose = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'tvChose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_chose, "field 'linChose' and method 'onViewClicked'");
    activity.linChose = Utils.castView(view, R.id.lin_chose, "field 'linChose'", LinearLayout.class);
    linChoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.box1 = Utils.findRequiredViewAsType(source, R.id.box1, "field 'box1'", CheckBox.class);
    activity.linLd = Utils.findRequiredViewAsType(source, R.id.lin_ld, "field 'linLd'", LinearLayout.class);
    // Last clickable registration. linXhcsView must be assigned here, or unbind would throw a
    // NullPointerException when it detaches this listener.
    view = Utils.findRequiredView(source, R.id.lin_xhcs, "field 'lin_xhcs' and method 'onViewClicked'");
    activity.lin_xhcs = Utils.castView(view, R.id.lin_xhcs, "field 'lin_xhcs'", LinearLayout.class);
    linXhcsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // After this final lookup, every activity field that unbind clears is non-null.
    activity.tv_xhcs = Utils.findRequiredViewAsType(source, R.id.tv_xhcs, "field 'tv_xhcs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is nulled, so the rest of the method can still reach
    // the activity.
    IProgramDetailActivity target = this.activity;
    // Rejects a second unbind. The first call leaves activity null, so a repeat call fails here
    // before it reaches the ...View fields, which are already null and would throw a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so if anything later in this method throws, a retry is
    // still rejected by the check above.
    this.activity = null;

    // Nulling the activity's view fields lets the view hierarchy be released even while the
    // activity object is still referenced. Activity code that reads these fields after unbind sees
    // null.
    target.tvCxmc = null;
    target.linCxmc = null;
    target.tvQdtj = null;
    target.linQdtj = null;
    target.tvGgbfb = null;
    target.linJj = null;
    target.linGgbfb = null;
    target.linYf = null;
    target.tvZdtsqdfm = null;
    target.linZdtsqdfm = null;
    target.tvCxqdsjct = null;
    target.linCxqdsjct = null;
    target.tvScggrq = null;
    target.linScggrq = null;
    target.tvGgms = null;
    target.linGgms = null;
    target.recyclerView = null;
    target.linQy = null;
    target.recyclerView2 = null;
    target.tvJj = null;
    target.recyclerViewPercent = null;
    target.linArea = null;
    target.vBg = null;
    target.linRunTime = null;
    target.linStartTime = null;
    target.linSet = null;
    target.ivRun = null;
    target.ivStart = null;
    target.ivSet = null;
    target.cbJy = null;
    target.lin_set_t = null;
    target.iv_set_t = null;
    target.lin_setContent = null;
    target.tableBar = null;
    target.tvC1 = null;
    target.tvC2 = null;
    target.tvC3 = null;
    target.tvC4 = null;
    target.tvC5 = null;
    target.tvC6 = null;
    target.tvC7 = null;
    target.tvC8 = null;
    target.tvC9 = null;
    target.tvC10 = null;
    target.linC10 = null;
    target.tvAdd = null;
    target.lin_custom = null;
    target.tv_longT = null;
    target.tv_shortT = null;
    target.lin_longT = null;
    target.lin_shortT = null;
    target.linSj = null;
    target.tvFm = null;
    target.linRunC = null;
    target.linStartC = null;
    target.linSetC = null;
    target.tvXhjgsc = null;
    target.linXhjgsc = null;
    target.linJy = null;
    target.ivDelete = null;
    target.rvArea = null;
    target.tvChose = null;
    target.linChose = null;
    target.box1 = null;
    target.linLd = null;
    target.lin_xhcs = null;
    target.tv_xhcs = null;

    // Each listener holds the activity, so removing it stops bound views from keeping the activity
    // reachable. It also stops later clicks from reaching onViewClicked after unbind.
    linCxmcView.setOnClickListener(null);
    linCxmcView = null;
    linQdtjView.setOnClickListener(null);
    linQdtjView = null;
    linJjView.setOnClickListener(null);
    linJjView = null;
    linGgbfbView.setOnClickListener(null);
    linGgbfbView = null;
    linZdtsqdfmView.setOnClickListener(null);
    linZdtsqdfmView = null;
    linCxqdsjctView.setOnClickListener(null);
    linCxqdsjctView = null;
    linScggrqView.setOnClickListener(null);
    linScggrqView = null;
    linGgmsView.setOnClickListener(null);
    linGgmsView = null;
    linQyView.setOnClickListener(null);
    linQyView = null;
    linAreaView.setOnClickListener(null);
    linAreaView = null;
    linSetTView.setOnClickListener(null);
    linSetTView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    linLongTView.setOnClickListener(null);
    linLongTView = null;
    linShortTView.setOnClickListener(null);
    linShortTView = null;
    linSjView.setOnClickListener(null);
    linSjView = null;
    tvFmView.setOnClickListener(null);
    tvFmView = null;
    linRunCView.setOnClickListener(null);
    linRunCView = null;
    linStartCView.setOnClickListener(null);
    linStartCView = null;
    linSetCView.setOnClickListener(null);
    linSetCView = null;
    linXhjgscView.setOnClickListener(null);
    linXhjgscView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    linChoseView.setOnClickListener(null);
    linChoseView = null;
    // All 23 ...View fields are detached and cleared, matching the registrations in the
    // constructor. A new clickable view needs a field, a registration and a matching pair of lines
    // here.
    linXhcsView.setOnClickListener(null);
    linXhcsView = null;
  }
}

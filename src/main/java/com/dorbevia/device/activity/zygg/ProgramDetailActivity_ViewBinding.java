/*
 * Finds the views of a detail screen inside an activity's view tree, stores them in that
 * activity's fields, and routes clicks on nineteen row containers to the activity's single
 * onViewClicked method. The constructor does all the lookups and listener wiring in one pass, and
 * unbind later reverses it. The activity and the container fields are the shared state: the
 * constructor fills them, and unbind clears them. Construct after the activity's layout is in
 * place, and call unbind at most once, before the activity's views are discarded.
 */
package com.dorbevia.device.activity.zygg;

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

public class ProgramDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, and that null marks the
   * binding as already cleared.
   */
  public ProgramDetailActivity target;

  /**
   * Each container field keeps a view that got a click listener, so unbind can detach that
   * listener later; all nineteen are assigned in the constructor.
   */
  public View cxmcContainer;

  public View qdtjContainer;

  public View jjContainer;

  public View ggbfbContainer;

  public View zdtsqdfmContainer;

  public View cxqdsjctContainer;

  public View scggrqContainer;

  public View ggmsContainer;

  public View qyContainer;

  public View trContainer;

  public View gzContainer;

  public View gz2Container;

  public View areaContainer;

  public View minTimeContainer;

  public View kqContainer;

  /**
   * This view and the three container fields after it have no matching field on the activity, so
   * these fields are the only references this binding keeps to them.
   */
  public View sjContainer;

  public View startCContainer;

  public View runCContainer;

  public View setCContainer;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the first required lookup throws.
   */
  @UiThread
  public ProgramDetailActivity_ViewBinding(ProgramDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks views up under source rather than the activity directly, which lets a caller supply any
   * root that holds these ids. If any lookup fails, the exception leaves the activity partly
   * bound: fields assigned and listeners set before the failing line stay in place.
   */
  @UiThread
  public ProgramDetailActivity_ViewBinding(final ProgramDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view is not a TextView, so a layout edit that drops or retypes a view fails
    // here instead of later as a null field.
    target.tvCxmc = Utils.findRequiredViewAsType(source, R.id.tv_cxmc, "field 'tvCxmc'", TextView.class);
    // A clickable row is fetched as a plain View first, because that same reference is cast for
    // the activity field, kept as a container and given the listener.
    view = Utils.findRequiredView(source, R.id.lin_cxmc, "field 'linCxmc' and method 'onViewClicked'");
    target.linCxmc = Utils.castView(view, R.id.lin_cxmc, "field 'linCxmc'", LinearLayout.class);
    cxmcContainer = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice. Every listener here calls the same method, which has to tell rows apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvQdtj = Utils.findRequiredViewAsType(source, R.id.tv_qdtj, "field 'tvQdtj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_qdtj, "field 'linQdtj' and method 'onViewClicked'");
    target.linQdtj = Utils.castView(view, R.id.lin_qdtj, "field 'linQdtj'", LinearLayout.class);
    qdtjContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The tv_ggbfb text view is looked up before the lin_jj row, and its own row comes after.
    // Lookup order only decides which missing view is reported first; it does not change the
    // result.
    target.tvGgbfb = Utils.findRequiredViewAsType(source, R.id.tv_ggbfb, "field 'tvGgbfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jj, "field 'linJj' and method 'onViewClicked'");
    target.linJj = Utils.castView(view, R.id.lin_jj, "field 'linJj'", LinearLayout.class);
    jjContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ggbfb, "field 'linGgbfb' and method 'onViewClicked'");
    target.linGgbfb = Utils.castView(view, R.id.lin_ggbfb, "field 'linGgbfb'", LinearLayout.class);
    ggbfbContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a field only, with no listener and no container entry, so unbind only clears the
    // activity field for it.
    target.linYf = Utils.findRequiredViewAsType(source, R.id.lin_yf, "field 'linYf'", LinearLayout.class);
    target.tvZdtsqdfm = Utils.findRequiredViewAsType(source, R.id.tv_zdtsqdfm, "field 'tvZdtsqdfm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_zdtsqdfm, "field 'linZdtsqdfm' and method 'onViewClicked'");
    target.linZdtsqdfm = Utils.castView(view, R.id.lin_zdtsqdfm, "field 'linZdtsqdfm'", LinearLayout.class);
    zdtsqdfmContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCxqdsjct = Utils.findRequiredViewAsType(source, R.id.tv_cxqdsjct, "field 'tvCxqdsjct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_cxqdsjct, "field 'linCxqdsjct' and method 'onViewClicked'");
    target.linCxqdsjct = Utils.castView(view, R.id.lin_cxqdsjct, "field 'linCxqdsjct'", LinearLayout.class);
    cxqdsjctContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvScggrq = Utils.findRequiredViewAsType(source, R.id.tv_scggrq, "field 'tvScggrq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_scggrq, "field 'linScggrq' and method 'onViewClicked'");
    target.linScggrq = Utils.castView(view, R.id.lin_scggrq, "field 'linScggrq'", LinearLayout.class);
    scggrqContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_gz2 is fetched here, ahead of its row lin_gz2 further down, the same interleaving seen
    // elsewhere in this constructor.
    target.tvGgms = Utils.findRequiredViewAsType(source, R.id.tv_ggms, "field 'tvGgms'", TextView.class);
    target.tvGz2 = Utils.findRequiredViewAsType(source, R.id.tv_gz2, "field 'tvGz2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ggms, "field 'linGgms' and method 'onViewClicked'");
    target.linGgms = Utils.castView(view, R.id.lin_ggms, "field 'linGgms'", LinearLayout.class);
    ggmsContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // RecyclerView lookups only assign the widget. Adapters and layout managers are not touched
    // here, so the activity must set them up after binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvJrT = Utils.findRequiredViewAsType(source, R.id.tv_jr_t, "field 'tvJrT'", TextView.class);
    target.tvGzt = Utils.findRequiredViewAsType(source, R.id.tv_gzt, "field 'tvGzt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_qy, "field 'linQy' and method 'onViewClicked'");
    target.linQy = Utils.castView(view, R.id.lin_qy, "field 'linQy'", LinearLayout.class);
    qyContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.tvTr = Utils.findRequiredViewAsType(source, R.id.tv_tr, "field 'tvTr'", TextView.class);
    target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_tr, "field 'linTr' and method 'onViewClicked'");
    target.linTr = Utils.castView(view, R.id.lin_tr, "field 'linTr'", LinearLayout.class);
    trContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gz, "field 'linGz' and method 'onViewClicked'");
    target.linGz = Utils.castView(view, R.id.lin_gz, "field 'linGz'", LinearLayout.class);
    gzContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gz2, "field 'linGz2' and method 'onViewClicked'");
    target.linGz2 = Utils.castView(view, R.id.lin_gz2, "field 'linGz2'", LinearLayout.class);
    gz2Container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvJj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tvJj'", TextView.class);
    target.recyclerViewPercent = Utils.findRequiredViewAsType(source, R.id.recyclerViewPercent, "field 'recyclerViewPercent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_area, "field 'linArea' and method 'onViewClicked'");
    target.linArea = Utils.castView(view, R.id.lin_area, "field 'linArea'", LinearLayout.class);
    areaContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // v_bg is requested as a plain View with no type check, so any view class with this id is
    // accepted.
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    // These row-like layouts and the image views after them are stored without click handling.
    // Clicks for this area go through the separate containers lin_run_c, lin_start_c and lin_set_c
    // bound at the end.
    target.linRunTime = Utils.findRequiredViewAsType(source, R.id.lin_runTime, "field 'linRunTime'", LinearLayout.class);
    target.linStartTime = Utils.findRequiredViewAsType(source, R.id.lin_startTime, "field 'linStartTime'", LinearLayout.class);
    target.linSet = Utils.findRequiredViewAsType(source, R.id.lin_set, "field 'linSet'", LinearLayout.class);
    target.ivRun = Utils.findRequiredViewAsType(source, R.id.iv_run, "field 'ivRun'", ImageView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
    target.tvLinMinTime = Utils.findRequiredViewAsType(source, R.id.tv_lin_minTime, "field 'tvLinMinTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_minTime, "field 'linMinTime' and method 'onViewClicked'");
    target.linMinTime = Utils.castView(view, R.id.lin_minTime, "field 'linMinTime'", LinearLayout.class);
    minTimeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kq, "field 'linKq' and method 'onViewClicked'");
    target.linKq = Utils.castView(view, R.id.lin_kq, "field 'linKq'", LinearLayout.class);
    kqContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvKq = Utils.findRequiredViewAsType(source, R.id.tv_kq, "field 'tvKq'", TextView.class);
    // The check box is only stored. Its checked-state changes get no listener from this binding.
    target.cbJy = Utils.findRequiredViewAsType(source, R.id.cb_jy, "field 'cbJy'", CheckBox.class);
    // The description names only the method, since no activity field takes this view. A missing
    // lin_sj still throws, because the listener is required.
    view = Utils.findRequiredView(source, R.id.lin_sj, "method 'onViewClicked'");
    sjContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_start_c, "method 'onViewClicked'");
    startCContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_run_c, "method 'onViewClicked'");
    runCContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_set_c, "method 'onViewClicked'");
    setCContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the statements below can
    // still reach it after this.target becomes null.
    ProgramDetailActivity target = this.target;
    // A second call finds target already null and throws, instead of failing midway through on the
    // container fields, which the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a call that starts and then fails partway still
    // blocks any retry.
    this.target = null;

    // Setting every bound activity field to null releases the view references, so the activity
    // cannot reach views from a torn-down layout through them. Code in the activity that runs
    // after unbind must treat these fields as null.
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
    target.tvGz2 = null;
    target.linGgms = null;
    target.recyclerView = null;
    target.tvJrT = null;
    target.tvGzt = null;
    target.linQy = null;
    target.recyclerView2 = null;
    target.tvTr = null;
    target.tvGz = null;
    target.linTr = null;
    target.linGz = null;
    target.linGz2 = null;
    target.tvJj = null;
    target.recyclerViewPercent = null;
    target.linArea = null;
    target.vBg = null;
    target.rvArea = null;
    target.linRunTime = null;
    target.linStartTime = null;
    target.linSet = null;
    target.ivRun = null;
    target.ivStart = null;
    target.ivSet = null;
    target.tvLinMinTime = null;
    target.linMinTime = null;
    target.linKq = null;
    target.tvKq = null;
    target.cbJy = null;

    // Detaching each listener before dropping its container breaks the link from the view back to
    // the listener. That listener holds the activity through the captured target parameter.
    cxmcContainer.setOnClickListener(null);
    cxmcContainer = null;
    qdtjContainer.setOnClickListener(null);
    qdtjContainer = null;
    jjContainer.setOnClickListener(null);
    jjContainer = null;
    ggbfbContainer.setOnClickListener(null);
    ggbfbContainer = null;
    zdtsqdfmContainer.setOnClickListener(null);
    zdtsqdfmContainer = null;
    cxqdsjctContainer.setOnClickListener(null);
    cxqdsjctContainer = null;
    scggrqContainer.setOnClickListener(null);
    scggrqContainer = null;
    ggmsContainer.setOnClickListener(null);
    ggmsContainer = null;
    qyContainer.setOnClickListener(null);
    qyContainer = null;
    trContainer.setOnClickListener(null);
    trContainer = null;
    gzContainer.setOnClickListener(null);
    gzContainer = null;
    gz2Container.setOnClickListener(null);
    gz2Container = null;
    areaContainer.setOnClickListener(null);
    areaContainer = null;
    minTimeContainer.setOnClickListener(null);
    minTimeContainer = null;
    kqContainer.setOnClickListener(null);
    kqContainer = null;
    // The last four containers have no activity field, so these lines are the only place this
    // binding lets go of them.
    sjContainer.setOnClickListener(null);
    sjContainer = null;
    startCContainer.setOnClickListener(null);
    startCContainer = null;
    runCContainer.setOnClickListener(null);
    runCContainer = null;
    setCContainer.setOnClickListener(null);
    setCContainer = null;
  }
}

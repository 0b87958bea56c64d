/*
 * Connects a FertilizerFragment to the views of its inflated layout. The constructor looks up each
 * required view by resource id inside the given source view and stores it in the matching fragment
 * field. It also gives eleven of those views a debounced click listener, and every such listener
 * forwards the tap to the fragment's single onViewClicked handler. The binder keeps its own
 * reference to the fragment and to each clickable view, so that unbind can later null every
 * fragment field, detach each listener and drop those references. The constructor must run on the
 * UI thread, and unbind may succeed only once per binder.
 */
package com.dorbevia.device.fragment.sf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.springview.widget.SpringView;
import com.dorbevia.device.R;

public class FertilizerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set by the constructor and cleared first thing
   * in unbind, so a non-null value means the bindings are still live.
   */
  public FertilizerFragment target;

  /**
   * Each field ending in View holds a raw clickable view so that unbind can remove its listener
   * after the fragment fields are already null. linMixeView is the only one whose view has no
   * counterpart field on the fragment.
   */
  public View linTank1View;

  public View ivRunView;

  public View tvTank1View;

  public View tvTank2View;

  public View linTank2View;

  public View tvTank3View;

  public View linTank3View;

  public View tvTank4View;

  public View linTank4View;

  public View ivAddView;

  public View linMixeView;

  /**
   * source must be a view that contains every id below. Each required lookup throws
   * IllegalStateException, naming the field, when an id is missing or the view is not of the
   * expected class. Because assignments run in order, a failure partway leaves the earlier
   * fragment fields set and the later ones null.
   */
  @UiThread
  public FertilizerFragment_ViewBinding(final FertilizerFragment target, View source) {
    this.target = target;

    // A single local is reused for each clickable view. It carries the found view from the lookup
    // to the cast, the stored reference and the listener setup.
    View view;
    // Views that only display or hold content are bound in one step with findRequiredViewAsType.
    // They get no listener, so unbind only has to null their fragment fields.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Clickable views are bound in two steps. findRequiredView returns a plain View that is kept
    // for the listener, and castView produces the typed fragment field. The description string is
    // reused only in the error message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.lin_tank1, "field 'linTank1' and method 'onViewClicked'");
    target.linTank1 = Utils.castView(view, R.id.lin_tank1, "field 'linTank1'", LinearLayout.class);
    linTank1View = view;
    // ButterKnife's DebouncingOnClickListener uses one enable flag shared by all its instances.
    // After a click it drops further clicks until the main thread re-enables it, so a fast double
    // tap, even across two bound views, reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same method with the tapped view. For example, a
        // tap on tv_tank3 arrives as onViewClicked(view) with view.getId() equal to R.id.tv_tank3,
        // so the handler has to branch on the id.
        target.onViewClicked(p0);
      }
    });
    // The qsg and hsg readouts come in groups of three (Ec, Ph, Yw). The lettered groups A to H
    // further down each have only Ec and Ph.
    target.tvQsgEc = Utils.findRequiredViewAsType(source, R.id.tv_qsg_ec, "field 'tvQsgEc'", TextView.class);
    target.tvQsgPh = Utils.findRequiredViewAsType(source, R.id.tv_qsg_ph, "field 'tvQsgPh'", TextView.class);
    target.tvQsgYw = Utils.findRequiredViewAsType(source, R.id.tv_qsg_yw, "field 'tvQsgYw'", TextView.class);
    target.tvHsgEc = Utils.findRequiredViewAsType(source, R.id.tv_hsg_ec, "field 'tvHsgEc'", TextView.class);
    target.tvHsgPh = Utils.findRequiredViewAsType(source, R.id.tv_hsg_ph, "field 'tvHsgPh'", TextView.class);
    target.tvHsgYw = Utils.findRequiredViewAsType(source, R.id.tv_hsg_yw, "field 'tvHsgYw'", TextView.class);
    target.tvHfgbl = Utils.findRequiredViewAsType(source, R.id.tv_hfgbl, "field 'tvHfgbl'", TextView.class);
    // The declared classes must match the layout. linHsg is cast to LinearLayout while linHhf is a
    // CardView, and swapping a container type in the layout without changing it here makes binding
    // throw.
    target.linHsg = Utils.findRequiredViewAsType(source, R.id.lin_hsg, "field 'linHsg'", LinearLayout.class);
    target.tvHhfEc1 = Utils.findRequiredViewAsType(source, R.id.tv_hhf_ec1, "field 'tvHhfEc1'", TextView.class);
    target.tvHhfEc2 = Utils.findRequiredViewAsType(source, R.id.tv_hhf_ec2, "field 'tvHhfEc2'", TextView.class);
    target.linHhf = Utils.findRequiredViewAsType(source, R.id.lin_hhf, "field 'linHhf'", CardView.class);
    target.tvSuanEc = Utils.findRequiredViewAsType(source, R.id.tv_suan_ec, "field 'tvSuanEc'", TextView.class);
    target.tvSuanPh = Utils.findRequiredViewAsType(source, R.id.tv_suan_ph, "field 'tvSuanPh'", TextView.class);
    target.linSuan = Utils.findRequiredViewAsType(source, R.id.lin_suan, "field 'linSuan'", LinearLayout.class);
    target.tvAEc = Utils.findRequiredViewAsType(source, R.id.tv_A_ec, "field 'tvAEc'", TextView.class);
    target.tvAPh = Utils.findRequiredViewAsType(source, R.id.tv_A_ph, "field 'tvAPh'", TextView.class);
    target.linA = Utils.findRequiredViewAsType(source, R.id.lin_A, "field 'linA'", LinearLayout.class);
    target.tvBEc = Utils.findRequiredViewAsType(source, R.id.tv_B_ec, "field 'tvBEc'", TextView.class);
    target.tvBPh = Utils.findRequiredViewAsType(source, R.id.tv_B_ph, "field 'tvBPh'", TextView.class);
    target.linB = Utils.findRequiredViewAsType(source, R.id.lin_B, "field 'linB'", LinearLayout.class);
    target.tvCEc = Utils.findRequiredViewAsType(source, R.id.tv_C_ec, "field 'tvCEc'", TextView.class);
    target.tvCPh = Utils.findRequiredViewAsType(source, R.id.tv_C_ph, "field 'tvCPh'", TextView.class);
    target.linC = Utils.findRequiredViewAsType(source, R.id.lin_C, "field 'linC'", LinearLayout.class);
    target.tvDEc = Utils.findRequiredViewAsType(source, R.id.tv_D_ec, "field 'tvDEc'", TextView.class);
    target.tvDPh = Utils.findRequiredViewAsType(source, R.id.tv_D_ph, "field 'tvDPh'", TextView.class);
    target.linD = Utils.findRequiredViewAsType(source, R.id.lin_D, "field 'linD'", LinearLayout.class);
    target.tvEEc = Utils.findRequiredViewAsType(source, R.id.tv_E_ec, "field 'tvEEc'", TextView.class);
    target.tvEPh = Utils.findRequiredViewAsType(source, R.id.tv_E_ph, "field 'tvEPh'", TextView.class);
    target.linE = Utils.findRequiredViewAsType(source, R.id.lin_E, "field 'linE'", LinearLayout.class);
    target.tvFEc = Utils.findRequiredViewAsType(source, R.id.tv_F_ec, "field 'tvFEc'", TextView.class);
    target.tvFPh = Utils.findRequiredViewAsType(source, R.id.tv_F_ph, "field 'tvFPh'", TextView.class);
    target.linF = Utils.findRequiredViewAsType(source, R.id.lin_F, "field 'linF'", LinearLayout.class);
    target.tvGEc = Utils.findRequiredViewAsType(source, R.id.tv_G_ec, "field 'tvGEc'", TextView.class);
    target.tvGPh = Utils.findRequiredViewAsType(source, R.id.tv_G_ph, "field 'tvGPh'", TextView.class);
    target.linG = Utils.findRequiredViewAsType(source, R.id.lin_G, "field 'linG'", LinearLayout.class);
    target.tvHEc = Utils.findRequiredViewAsType(source, R.id.tv_H_ec, "field 'tvHEc'", TextView.class);
    target.tvHPh = Utils.findRequiredViewAsType(source, R.id.tv_H_ph, "field 'tvHPh'", TextView.class);
    target.linH = Utils.findRequiredViewAsType(source, R.id.lin_H, "field 'linH'", LinearLayout.class);
    target.tvSfjEc = Utils.findRequiredViewAsType(source, R.id.tv_sfj_ec, "field 'tvSfjEc'", TextView.class);
    target.tvSfjPh = Utils.findRequiredViewAsType(source, R.id.tv_sfj_ph, "field 'tvSfjPh'", TextView.class);
    target.tvSfjEc1 = Utils.findRequiredViewAsType(source, R.id.tv_sfj_ec1, "field 'tvSfjEc1'", TextView.class);
    target.tvSfjPh1 = Utils.findRequiredViewAsType(source, R.id.tv_sfj_ph1, "field 'tvSfjPh1'", TextView.class);
    target.tvSfjEc2 = Utils.findRequiredViewAsType(source, R.id.tv_sfj_ec2, "field 'tvSfjEc2'", TextView.class);
    target.tvSfjPh2 = Utils.findRequiredViewAsType(source, R.id.tv_sfj_ph2, "field 'tvSfjPh2'", TextView.class);
    target.tvSfjLs = Utils.findRequiredViewAsType(source, R.id.tv_sfj_ls, "field 'tvSfjLs'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // ivRun is a clickable image. The fragment field is typed ImageView, while ivRunView keeps the
    // same object as a plain View for unbind.
    view = Utils.findRequiredView(source, R.id.iv_run, "field 'ivRun' and method 'onViewClicked'");
    target.ivRun = Utils.castView(view, R.id.iv_run, "field 'ivRun'", ImageView.class);
    ivRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each tank from 1 to 4 follows one pattern: a clickable tvTankN, then three readouts (Ec, Ph,
    // Yw), then a clickable linTankN. Tank 1's container is the exception and was bound earlier,
    // at the top.
    view = Utils.findRequiredView(source, R.id.tv_tank1, "field 'tvTank1' and method 'onViewClicked'");
    target.tvTank1 = Utils.castView(view, R.id.tv_tank1, "field 'tvTank1'", TextView.class);
    tvTank1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTank1Ec = Utils.findRequiredViewAsType(source, R.id.tv_tank1_ec, "field 'tvTank1Ec'", TextView.class);
    target.tvTank1Ph = Utils.findRequiredViewAsType(source, R.id.tv_tank1_ph, "field 'tvTank1Ph'", TextView.class);
    target.tvTank1Yw = Utils.findRequiredViewAsType(source, R.id.tv_tank1_yw, "field 'tvTank1Yw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tank2, "field 'tvTank2' and method 'onViewClicked'");
    target.tvTank2 = Utils.castView(view, R.id.tv_tank2, "field 'tvTank2'", TextView.class);
    tvTank2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTank2Ec = Utils.findRequiredViewAsType(source, R.id.tv_tank2_ec, "field 'tvTank2Ec'", TextView.class);
    target.tvTank2Ph = Utils.findRequiredViewAsType(source, R.id.tv_tank2_ph, "field 'tvTank2Ph'", TextView.class);
    target.tvTank2Yw = Utils.findRequiredViewAsType(source, R.id.tv_tank2_yw, "field 'tvTank2Yw'", TextView.class);
    // Both tvTank2 and linTank2 route to the same handler, so the fragment sees two distinct ids
    // for tank 2 and must treat both if they should act alike.
    view = Utils.findRequiredView(source, R.id.lin_tank2, "field 'linTank2' and method 'onViewClicked'");
    target.linTank2 = Utils.castView(view, R.id.lin_tank2, "field 'linTank2'", LinearLayout.class);
    linTank2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tank3, "field 'tvTank3' and method 'onViewClicked'");
    target.tvTank3 = Utils.castView(view, R.id.tv_tank3, "field 'tvTank3'", TextView.class);
    tvTank3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTank3Ec = Utils.findRequiredViewAsType(source, R.id.tv_tank3_ec, "field 'tvTank3Ec'", TextView.class);
    target.tvTank3Ph = Utils.findRequiredViewAsType(source, R.id.tv_tank3_ph, "field 'tvTank3Ph'", TextView.class);
    target.tvTank3Yw = Utils.findRequiredViewAsType(source, R.id.tv_tank3_yw, "field 'tvTank3Yw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_tank3, "field 'linTank3' and method 'onViewClicked'");
    target.linTank3 = Utils.castView(view, R.id.lin_tank3, "field 'linTank3'", LinearLayout.class);
    linTank3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tank4, "field 'tvTank4' and method 'onViewClicked'");
    target.tvTank4 = Utils.castView(view, R.id.tv_tank4, "field 'tvTank4'", TextView.class);
    tvTank4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTank4Ec = Utils.findRequiredViewAsType(source, R.id.tv_tank4_ec, "field 'tvTank4Ec'", TextView.class);
    target.tvTank4Ph = Utils.findRequiredViewAsType(source, R.id.tv_tank4_ph, "field 'tvTank4Ph'", TextView.class);
    target.tvTank4Yw = Utils.findRequiredViewAsType(source, R.id.tv_tank4_yw, "field 'tvTank4Yw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_tank4, "field 'linTank4' and method 'onViewClicked'");
    target.linTank4 = Utils.castView(view, R.id.lin_tank4, "field 'linTank4'", LinearLayout.class);
    linTank4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views are display-only and get no listener.
    target.tvTipsGsg = Utils.findRequiredViewAsType(source, R.id.tv_tips_gsg, "field 'tvTipsGsg'", TextView.class);
    target.tvTipsMyt = Utils.findRequiredViewAsType(source, R.id.tv_tips_myt, "field 'tvTipsMyt'", TextView.class);
    target.tvTipsSfj = Utils.findRequiredViewAsType(source, R.id.tv_tips_sfj, "field 'tvTipsSfj'", TextView.class);
    target.tvTipsFst = Utils.findRequiredViewAsType(source, R.id.tv_tips_fst, "field 'tvTipsFst'", TextView.class);
    target.tvRunTips = Utils.findRequiredViewAsType(source, R.id.tv_run_tips, "field 'tvRunTips'", TextView.class);
    // ivAdd is the last clickable view that also has a fragment field.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvWarning is a second RecyclerView, separate from recyclerView bound at the top. Each needs
    // its own adapter in the fragment.
    target.rvWarning = Utils.findRequiredViewAsType(source, R.id.rv_warning, "field 'rvWarning'", RecyclerView.class);
    target.tvRun = Utils.findRequiredViewAsType(source, R.id.tv_run, "field 'tvRun'", TextView.class);
    target.cvFst = Utils.findRequiredViewAsType(source, R.id.cv_fst, "field 'cvFst'", CardView.class);
    // lin_mixe is bound only for its click method. The fragment has no field for it, so the
    // description string names just the method, and linMixeView is the sole reference the binder
    // keeps.
    view = Utils.findRequiredView(source, R.id.lin_mixe, "method 'onViewClicked'");
    linMixeView = view;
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
    // The fragment is read into a local so the field can be cleared before the fragment's own
    // fields are nulled.
    FertilizerFragment target = this.target;
    // A second unbind finds target already null and throws, so each binder is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means that even if a later step throws, a retry fails at the
    // check above rather than running a partial release twice.
    this.target = null;

    // After these assignments every bound fragment field is null. Fragment code that still reads
    // one, for example from a pending callback, gets a NullPointerException.
    target.springView = null;
    target.multiStateView = null;
    target.recyclerView = null;
    target.linTank1 = null;
    target.tvQsgEc = null;
    target.tvQsgPh = null;
    target.tvQsgYw = null;
    target.tvHsgEc = null;
    target.tvHsgPh = null;
    target.tvHsgYw = null;
    target.tvHfgbl = null;
    target.linHsg = null;
    target.tvHhfEc1 = null;
    target.tvHhfEc2 = null;
    target.linHhf = null;
    target.tvSuanEc = null;
    target.tvSuanPh = null;
    target.linSuan = null;
    target.tvAEc = null;
    target.tvAPh = null;
    target.linA = null;
    target.tvBEc = null;
    target.tvBPh = null;
    target.linB = null;
    target.tvCEc = null;
    target.tvCPh = null;
    target.linC = null;
    target.tvDEc = null;
    target.tvDPh = null;
    target.linD = null;
    target.tvEEc = null;
    target.tvEPh = null;
    target.linE = null;
    target.tvFEc = null;
    target.tvFPh = null;
    target.linF = null;
    target.tvGEc = null;
    target.tvGPh = null;
    target.linG = null;
    target.tvHEc = null;
    target.tvHPh = null;
    target.linH = null;
    target.tvSfjEc = null;
    target.tvSfjPh = null;
    target.tvSfjEc1 = null;
    target.tvSfjPh1 = null;
    target.tvSfjEc2 = null;
    target.tvSfjPh2 = null;
    target.tvSfjLs = null;
    target.ivBg = null;
    target.ivRun = null;
    target.tvTank1 = null;
    target.tvTank1Ec = null;
    target.tvTank1Ph = null;
    target.tvTank1Yw = null;
    target.tvTank2 = null;
    target.tvTank2Ec = null;
    target.tvTank2Ph = null;
    target.tvTank2Yw = null;
    target.linTank2 = null;
    target.tvTank3 = null;
    target.tvTank3Ec = null;
    target.tvTank3Ph = null;
    target.tvTank3Yw = null;
    target.linTank3 = null;
    target.tvTank4 = null;
    target.tvTank4Ec = null;
    target.tvTank4Ph = null;
    target.tvTank4Yw = null;
    target.linTank4 = null;
    target.tvTipsGsg = null;
    target.tvTipsMyt = null;
    target.tvTipsSfj = null;
    target.tvTipsFst = null;
    target.tvRunTips = null;
    target.ivAdd = null;
    target.rvWarning = null;
    target.tvRun = null;
    target.cvFst = null;

    // The anonymous listeners capture the fragment, so detaching them removes the path from the
    // views back to it. Each view reference is nulled right after its listener is cleared, so the
    // binder holds no views when unbind returns.
    linTank1View.setOnClickListener(null);
    linTank1View = null;
    ivRunView.setOnClickListener(null);
    ivRunView = null;
    tvTank1View.setOnClickListener(null);
    tvTank1View = null;
    tvTank2View.setOnClickListener(null);
    tvTank2View = null;
    linTank2View.setOnClickListener(null);
    linTank2View = null;
    tvTank3View.setOnClickListener(null);
    tvTank3View = null;
    linTank3View.setOnClickListener(null);
    linTank3View = null;
    tvTank4View.setOnClickListener(null);
    tvTank4View = null;
    linTank4View.setOnClickListener(null);
    linTank4View = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    // lin_mixe's listener is removed here too, even though no fragment field ever pointed at that
    // view.
    linMixeView.setOnClickListener(null);
    linMixeView = null;
  }
}

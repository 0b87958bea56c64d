/*
 * Connects a CqFragment to the views under a root view and routes taps on eleven layout rows to
 * the fragment's single onClick method. The constructor looks up each view by resource ID in the
 * given source view, stores it in the matching fragment field, and attaches a debouncing click
 * listener to each clickable row. The class also keeps its own references to those clickable
 * views. unbind reverses the work: it clears every fragment field and detaches every listener. The
 * constructor and unbind are therefore paired, and unbind may run only once per instance.
 */
package com.dorbevia.device.fragment.base.newmap.dv;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.progress.circleprogress.DonutProgress;
import com.dorbevia.device.R;

public class CqFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment from construction until unbind. unbind sets it to null, and the guard
   * in unbind relies on that null to detect a second call.
   */
  public CqFragment target;

  /**
   * These eleven fields keep the clickable views separately from the fragment's fields. unbind
   * nulls the fragment fields first, so it still needs these references to detach the listeners
   * afterwards.
   */
  public View linA1View;
  public View linA2View;
  public View linA3View;
  public View linB31View;
  public View linA4View;
  public View linB41View;
  public View linB42View;
  public View linB43View;
  public View linB44View;
  public View linB45View;
  public View linB46View;

  @UiThread
  public CqFragment_ViewBinding(final CqFragment target, View source) {
    this.target = target;

    // This is scratch storage, reused for each clickable view, so that the same View object can be
    // cast into the fragment field, saved in its own field and given a listener.
    View view;
    // Each lookup runs on its own against source, so the order of these statements only affects
    // which missing view is reported first.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.linA0 = Utils.findRequiredViewAsType(source, R.id.linA0, "field 'linA0'", LinearLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", DonutProgress.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTipsD = Utils.findRequiredViewAsType(source, R.id.tv_tips_d, "field 'tvTipsD'", TextView.class);
    target.ivState2 = Utils.findRequiredViewAsType(source, R.id.ivState2, "field 'ivState2'", ImageView.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tvState2, "field 'tvState2'", TextView.class);
    target.linState = Utils.findRequiredViewAsType(source, R.id.linState, "field 'linState'", LinearLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    // Clickable views are fetched in two steps rather than one. findRequiredView returns the
    // untyped View, and castView checks it against LinearLayout. This lets the untyped reference
    // be kept in linA1View for listener removal.
    view = Utils.findRequiredView(source, R.id.linA1, "field 'linA1' and method 'onClick'");
    target.linA1 = Utils.castView(view, R.id.linA1, "field 'linA1'", LinearLayout.class);
    linA1View = view;
    // Every listener forwards to the same target.onClick(View). The fragment must therefore tell
    // the rows apart by the clicked view, for example by its ID. The debouncing listener drops
    // clicks that arrive before its posted re-enable has run, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Resource IDs with underscores map to camel-case fields. For example, tv_B1_1 fills tvB11 and
    // tv_B1_4a fills tvB14a.
    target.tvB11 = Utils.findRequiredViewAsType(source, R.id.tv_B1_1, "field 'tvB11'", TextView.class);
    target.tvB12 = Utils.findRequiredViewAsType(source, R.id.tv_B1_2, "field 'tvB12'", TextView.class);
    target.tvB13 = Utils.findRequiredViewAsType(source, R.id.tv_B1_3, "field 'tvB13'", TextView.class);
    target.tvB14 = Utils.findRequiredViewAsType(source, R.id.tv_B1_4, "field 'tvB14'", TextView.class);
    target.tvB14a = Utils.findRequiredViewAsType(source, R.id.tv_B1_4a, "field 'tvB14a'", TextView.class);
    target.linDy = Utils.findRequiredViewAsType(source, R.id.lin_dy, "field 'linDy'", LinearLayout.class);
    target.tvP1 = Utils.findRequiredViewAsType(source, R.id.tv_p1, "field 'tvP1'", TextView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressBar.class);
    target.tvP2 = Utils.findRequiredViewAsType(source, R.id.tv_p2, "field 'tvP2'", TextView.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", ProgressBar.class);
    target.linB1 = Utils.findRequiredViewAsType(source, R.id.linB1, "field 'linB1'", LinearLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linA2, "field 'linA2' and method 'onClick'");
    target.linA2 = Utils.castView(view, R.id.linA2, "field 'linA2'", LinearLayout.class);
    linA2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.linB2 = Utils.findRequiredViewAsType(source, R.id.linB2, "field 'linB2'", LinearLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linA3, "field 'linA3' and method 'onClick'");
    target.linA3 = Utils.castView(view, R.id.linA3, "field 'linA3'", LinearLayout.class);
    linA3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // lin_B3_1 is bound as both the field linB31 and an onClick source. It therefore follows the
    // same three steps as the linA rows: cast, store, listen.
    view = Utils.findRequiredView(source, R.id.lin_B3_1, "field 'linB31' and method 'onClick'");
    target.linB31 = Utils.castView(view, R.id.lin_B3_1, "field 'linB31'", LinearLayout.class);
    linB31View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.linB3 = Utils.findRequiredViewAsType(source, R.id.lin_B3, "field 'linB3'", LinearLayout.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linA4, "field 'linA4' and method 'onClick'");
    target.linA4 = Utils.castView(view, R.id.linA4, "field 'linA4'", LinearLayout.class);
    linA4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // lin_B4_1 through lin_B4_6 are bound one by one in the same pattern. Adding a seventh row
    // needs a new field here, a lookup with a listener, and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.lin_B4_1, "field 'linB41' and method 'onClick'");
    target.linB41 = Utils.castView(view, R.id.lin_B4_1, "field 'linB41'", LinearLayout.class);
    linB41View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_B4_2, "field 'linB42' and method 'onClick'");
    target.linB42 = Utils.castView(view, R.id.lin_B4_2, "field 'linB42'", LinearLayout.class);
    linB42View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_B4_3, "field 'linB43' and method 'onClick'");
    target.linB43 = Utils.castView(view, R.id.lin_B4_3, "field 'linB43'", LinearLayout.class);
    linB43View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_B4_4, "field 'linB44' and method 'onClick'");
    target.linB44 = Utils.castView(view, R.id.lin_B4_4, "field 'linB44'", LinearLayout.class);
    linB44View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_B4_5, "field 'linB45' and method 'onClick'");
    target.linB45 = Utils.castView(view, R.id.lin_B4_5, "field 'linB45'", LinearLayout.class);
    linB45View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_B4_6, "field 'linB46' and method 'onClick'");
    target.linB46 = Utils.castView(view, R.id.lin_B4_6, "field 'linB46'", LinearLayout.class);
    linB46View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // linB4 is looked up after its numbered rows. Because each lookup searches source on its own,
    // this order has no effect on the result.
    target.linB4 = Utils.findRequiredViewAsType(source, R.id.linB4, "field 'linB4'", LinearLayout.class);
    target.ivB15 = Utils.findRequiredViewAsType(source, R.id.iv_B1_5, "field 'ivB15'", ImageView.class);
    target.tvB15 = Utils.findRequiredViewAsType(source, R.id.tv_B1_5, "field 'tvB15'", TextView.class);
    target.ivB16 = Utils.findRequiredViewAsType(source, R.id.iv_B1_6, "field 'ivB16'", ImageView.class);
    target.tvB16 = Utils.findRequiredViewAsType(source, R.id.tv_B1_6, "field 'tvB16'", TextView.class);
    target.ivB17 = Utils.findRequiredViewAsType(source, R.id.iv_B1_7, "field 'ivB17'", ImageView.class);
    target.tvB17 = Utils.findRequiredViewAsType(source, R.id.tv_B1_7, "field 'tvB17'", TextView.class);
    target.ivB18 = Utils.findRequiredViewAsType(source, R.id.iv_B1_8, "field 'ivB18'", ImageView.class);
    target.tvB18 = Utils.findRequiredViewAsType(source, R.id.tv_B1_8, "field 'tvB18'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CqFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work. If a later step throws, a repeated call still hits
    // the guard instead of clearing the fields again.
    this.target = null;

    // Every field set by the constructor is nulled here, so the fragment no longer references
    // views from the root it was bound to. Any field added to the constructor needs a matching
    // line in this list.
    target.tvTitle = null;
    target.iv1 = null;
    target.linA0 = null;
    target.ivState = null;
    target.progress = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvStart = null;
    target.tvTips = null;
    target.tvTipsD = null;
    target.ivState2 = null;
    target.tvState2 = null;
    target.linState = null;
    target.iv2 = null;
    target.linA1 = null;
    target.tvB11 = null;
    target.tvB12 = null;
    target.tvB13 = null;
    target.tvB14 = null;
    target.tvB14a = null;
    target.linDy = null;
    target.tvP1 = null;
    target.progress1 = null;
    target.tvP2 = null;
    target.progress2 = null;
    target.linB1 = null;
    target.iv3 = null;
    target.linA2 = null;
    target.flContent = null;
    target.linB2 = null;
    target.iv4 = null;
    target.linA3 = null;
    target.linB31 = null;
    target.linB3 = null;
    target.iv5 = null;
    target.linA4 = null;
    target.linB41 = null;
    target.linB42 = null;
    target.linB43 = null;
    target.linB44 = null;
    target.linB45 = null;
    target.linB46 = null;
    target.linB4 = null;
    target.ivB15 = null;
    target.tvB15 = null;
    target.ivB16 = null;
    target.tvB16 = null;
    target.ivB17 = null;
    target.tvB17 = null;
    target.ivB18 = null;
    target.tvB18 = null;

    // Each listener captures the fragment through the constructor's final target parameter.
    // Detaching the listeners means the views no longer hold the fragment. Nulling the saved View
    // fields afterwards drops this object's own references as well.
    linA1View.setOnClickListener(null);
    linA1View = null;
    linA2View.setOnClickListener(null);
    linA2View = null;
    linA3View.setOnClickListener(null);
    linA3View = null;
    linB31View.setOnClickListener(null);
    linB31View = null;
    linA4View.setOnClickListener(null);
    linA4View = null;
    linB41View.setOnClickListener(null);
    linB41View = null;
    linB42View.setOnClickListener(null);
    linB42View = null;
    linB43View.setOnClickListener(null);
    linB43View = null;
    linB44View.setOnClickListener(null);
    linB44View = null;
    linB45View.setOnClickListener(null);
    linB45View = null;
    linB46View.setOnClickListener(null);
    linB46View = null;
  }
}

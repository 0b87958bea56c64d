/*
 * Connects DSProgramDetailActivity to its layout. The constructor looks up each required view
 * under a source view and stores it in the activity's fields. It also wires 26 click targets to
 * the activity's single onViewClicked(View) method through debouncing listeners. Every clickable
 * view is also kept in one of this object's own fields, so unbind can later remove exactly those
 * listeners. Because all clicks share one handler, the activity has to tell them apart by the
 * clicked view's id. unbind undoes both halves, clearing the activity's view fields and the
 * listeners, and can run only once per binding.
 */
package com.dorbevia.device.activity.dsmart;

import android.view.View;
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

public class DSProgramDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  public DSProgramDetailActivity target;

  /**
   * This field and the 25 view fields after it hold each view that got a click listener. unbind
   * uses them to detach the listeners and drop the references. They stay non-null from the end of
   * the constructor until unbind.
   */
  public View viewLin1;

  public View viewLin2;

  public View viewLin3;

  public View viewTv4;

  public View viewLin4;

  public View viewTv4A;

  public View viewLin4B;

  public View viewLin5;

  public View viewLin6;

  public View viewLin7;

  public View viewLin8;

  public View viewLinJc;

  public View viewLinSj;

  public View viewLin9;

  public View viewLin10;

  public View viewLinRq;

  public View viewLin11;

  public View viewLin12;

  public View viewLin13;

  public View viewLin14;

  public View viewLinGj;

  public View viewLinT;

  /**
   * The four fields ending in C hold views that have only a click listener: the activity has no
   * field for them, so this object holds the only reference it keeps.
   */
  public View viewLinJcC;

  public View viewLinSjC;

  public View viewLinRqC;

  public View viewLinGjC;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's whole view tree. Call it only after the content view is set.
   */
  @UiThread
  public DSProgramDetailActivity_ViewBinding(DSProgramDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup runs in a fixed order, and the first missing or wrongly typed view throws
   * IllegalStateException. Any fields assigned before that point stay set.
   */
  @UiThread
  public DSProgramDetailActivity_ViewBinding(DSProgramDetailActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an IllegalStateException naming "field
    // 'tv1'" if R.id.tv1 is absent or is not a TextView.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    View view;
    // A view that is both a field and a click target is fetched once as a plain View. The
    // description string names both uses, so a lookup failure message points at the field and the
    // handler.
    view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
    // Casts the same View instance into the typed field. A mismatched class throws instead of
    // leaving a wrong-typed field.
    target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
    // Remembered so unbind can clear this exact view's listener even after the activity's lin1
    // field has been nulled.
    viewLin1 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the main thread. A rapid double tap therefore reaches onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Captures the constructor parameter, not this.target, so the callback would still reach
        // the activity after unbind. That is why unbind removes each listener.
        target.onViewClicked(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'onViewClicked'");
    target.lin2 = Utils.castView(view, R.id.lin2, "field 'lin2'", LinearLayout.class);
    viewLin2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onViewClicked'");
    target.lin3 = Utils.castView(view, R.id.lin3, "field 'lin3'", LinearLayout.class);
    viewLin3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv4 is bound as a clickable TextView rather than through a surrounding layout, so taps on
    // the text itself go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    viewTv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'onViewClicked'");
    target.lin4 = Utils.castView(view, R.id.lin4, "field 'lin4'", LinearLayout.class);
    viewLin4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv4A is likewise a clickable TextView, while its neighbour tv4B below is bound only as a
    // field and has no listener.
    view = Utils.findRequiredView(source, R.id.tv4A, "field 'tv4A' and method 'onViewClicked'");
    target.tv4A = Utils.castView(view, R.id.tv4A, "field 'tv4A'", TextView.class);
    viewTv4A = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv4B takes no click handler; the clickable row for it is lin4B on the next line.
    target.tv4B = Utils.findRequiredViewAsType(source, R.id.tv4B, "field 'tv4B'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin4B, "field 'lin4B' and method 'onViewClicked'");
    target.lin4B = Utils.castView(view, R.id.lin4B, "field 'lin4B'", LinearLayout.class);
    viewLin4B = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin5, "field 'lin5' and method 'onViewClicked'");
    target.lin5 = Utils.castView(view, R.id.lin5, "field 'lin5'", LinearLayout.class);
    viewLin5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin6, "field 'lin6' and method 'onViewClicked'");
    target.lin6 = Utils.castView(view, R.id.lin6, "field 'lin6'", LinearLayout.class);
    viewLin6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin7, "field 'lin7' and method 'onViewClicked'");
    target.lin7 = Utils.castView(view, R.id.lin7, "field 'lin7'", LinearLayout.class);
    viewLin7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin8, "field 'lin8' and method 'onViewClicked'");
    target.lin8 = Utils.castView(view, R.id.lin8, "field 'lin8'", LinearLayout.class);
    viewLin8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_jc, "field 'linJc' and method 'onViewClicked'");
    target.linJc = Utils.castView(view, R.id.lin_jc, "field 'linJc'", LinearLayout.class);
    viewLinJc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView is only assigned here; its adapter and layout manager have to be set by the
    // activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_sj, "field 'linSj' and method 'onViewClicked'");
    target.linSj = Utils.castView(view, R.id.lin_sj, "field 'linSj'", LinearLayout.class);
    viewLinSj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin9, "field 'lin9' and method 'onViewClicked'");
    target.lin9 = Utils.castView(view, R.id.lin9, "field 'lin9'", LinearLayout.class);
    viewLin9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin10, "field 'lin10' and method 'onViewClicked'");
    target.lin10 = Utils.castView(view, R.id.lin10, "field 'lin10'", LinearLayout.class);
    viewLin10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_rq, "field 'linRq' and method 'onViewClicked'");
    target.linRq = Utils.castView(view, R.id.lin_rq, "field 'linRq'", LinearLayout.class);
    viewLinRq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin11, "field 'lin11' and method 'onViewClicked'");
    target.lin11 = Utils.castView(view, R.id.lin11, "field 'lin11'", LinearLayout.class);
    viewLin11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin12, "field 'lin12' and method 'onViewClicked'");
    target.lin12 = Utils.castView(view, R.id.lin12, "field 'lin12'", LinearLayout.class);
    viewLin12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin13, "field 'lin13' and method 'onViewClicked'");
    target.lin13 = Utils.castView(view, R.id.lin13, "field 'lin13'", LinearLayout.class);
    viewLin13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv14'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin14, "field 'lin14' and method 'onViewClicked'");
    target.lin14 = Utils.castView(view, R.id.lin14, "field 'lin14'", LinearLayout.class);
    viewLin14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gj, "field 'linGj' and method 'onViewClicked'");
    target.linGj = Utils.castView(view, R.id.lin_gj, "field 'linGj'", LinearLayout.class);
    viewLinGj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four image views are plain fields with no listeners, so they get no entry in this
    // object's view fields.
    target.ivJc = Utils.findRequiredViewAsType(source, R.id.iv_jc, "field 'ivJc'", ImageView.class);
    target.ivSj = Utils.findRequiredViewAsType(source, R.id.iv_sj, "field 'ivSj'", ImageView.class);
    target.ivRq = Utils.findRequiredViewAsType(source, R.id.iv_rq, "field 'ivRq'", ImageView.class);
    target.ivGj = Utils.findRequiredViewAsType(source, R.id.iv_gj, "field 'ivGj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linT, "field 'linT' and method 'onViewClicked'");
    target.linT = Utils.castView(view, R.id.linT, "field 'linT'", LinearLayout.class);
    viewLinT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvT = Utils.findRequiredViewAsType(source, R.id.tvT, "field 'tvT'", TextView.class);
    // These four views are looked up only to attach the click handler. The description mentions
    // just the method, so a missing view is reported as a missing click target.
    view = Utils.findRequiredView(source, R.id.lin_jc_c, "method 'onViewClicked'");
    viewLinJcC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sj_c, "method 'onViewClicked'");
    viewLinSjC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_rq_c, "method 'onViewClicked'");
    viewLinRqC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gj_c, "method 'onViewClicked'");
    viewLinGjC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DSProgramDetailActivity target = this.target;
    // A second call, or a call after the target was cleared, fails fast instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the other work, so a nested or repeated unbind sees
    // null and throws.
    this.target = null;

    // Nulls every activity view field the constructor assigned, in the same order, so the activity
    // no longer holds views after unbinding.
    target.tv1 = null;
    target.lin1 = null;
    target.tv2 = null;
    target.lin2 = null;
    target.tv3 = null;
    target.lin3 = null;
    target.tv4 = null;
    target.lin4 = null;
    target.tv4A = null;
    target.tv4B = null;
    target.lin4B = null;
    target.tv5 = null;
    target.lin5 = null;
    target.tv6 = null;
    target.lin6 = null;
    target.tv7 = null;
    target.lin7 = null;
    target.tv8 = null;
    target.lin8 = null;
    target.linJc = null;
    target.recyclerView = null;
    target.linSj = null;
    target.tv9 = null;
    target.lin9 = null;
    target.tv10 = null;
    target.lin10 = null;
    target.linRq = null;
    target.tv11 = null;
    target.lin11 = null;
    target.tv12 = null;
    target.lin12 = null;
    target.tv13 = null;
    target.lin13 = null;
    target.tv14 = null;
    target.lin14 = null;
    target.linGj = null;
    target.ivJc = null;
    target.ivSj = null;
    target.ivRq = null;
    target.ivGj = null;
    target.linT = null;
    target.tvT = null;

    // Each stored view has its listener removed before its reference is dropped. Without this, a
    // late click would still call onViewClicked on the captured activity.
    viewLin1.setOnClickListener(null);
    viewLin1 = null;
    viewLin2.setOnClickListener(null);
    viewLin2 = null;
    viewLin3.setOnClickListener(null);
    viewLin3 = null;
    viewTv4.setOnClickListener(null);
    viewTv4 = null;
    viewLin4.setOnClickListener(null);
    viewLin4 = null;
    viewTv4A.setOnClickListener(null);
    viewTv4A = null;
    viewLin4B.setOnClickListener(null);
    viewLin4B = null;
    viewLin5.setOnClickListener(null);
    viewLin5 = null;
    viewLin6.setOnClickListener(null);
    viewLin6 = null;
    viewLin7.setOnClickListener(null);
    viewLin7 = null;
    viewLin8.setOnClickListener(null);
    viewLin8 = null;
    viewLinJc.setOnClickListener(null);
    viewLinJc = null;
    viewLinSj.setOnClickListener(null);
    viewLinSj = null;
    viewLin9.setOnClickListener(null);
    viewLin9 = null;
    viewLin10.setOnClickListener(null);
    viewLin10 = null;
    viewLinRq.setOnClickListener(null);
    viewLinRq = null;
    viewLin11.setOnClickListener(null);
    viewLin11 = null;
    viewLin12.setOnClickListener(null);
    viewLin12 = null;
    viewLin13.setOnClickListener(null);
    viewLin13 = null;
    viewLin14.setOnClickListener(null);
    viewLin14 = null;
    viewLinGj.setOnClickListener(null);
    viewLinGj = null;
    viewLinT.setOnClickListener(null);
    viewLinT = null;
    // The views ending in C are released here as well, even though they never had an activity
    // field.
    viewLinJcC.setOnClickListener(null);
    viewLinJcC = null;
    viewLinSjC.setOnClickListener(null);
    viewLinSjC = null;
    viewLinRqC.setOnClickListener(null);
    viewLinRqC = null;
    viewLinGjC.setOnClickListener(null);
    viewLinGjC = null;
  }
}

/*
 * Binds FIFormulaActivity's view fields to their layout ids and routes clicks to its onViewClicked
 * method. The constructor looks up 60 views by id, either by requested type or by lookup and cast.
 * It wires a debouncing click listener on 23 of them, and each listener calls target.onViewClicked
 * with the clicked view. Those 23 views are also kept in the binding's own clickView fields.
 * unbind reverses the work: it clears target, sets every bound field on the activity to null, then
 * removes each stored listener and drops the stored view.
 */
package com.dorbevia.device.activity.fismart;

import android.view.View;
import android.widget.CheckBox;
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

public class FIFormulaActivity_ViewBinding implements Unbinder {
  public FIFormulaActivity target;

  /**
   * Each clickView field keeps a clickable view that unbind needs. The activity's own field for
   * that view is set to null before the listeners are removed, so without these fields unbind
   * could not reach the views to detach their listeners.
   */
  public View clickViewLinA;

  public View clickViewLinB;

  public View clickViewLinC;

  public View clickViewLinD;

  public View clickViewLinE;

  public View clickViewLinF;

  /**
   * Holds the tvHSet TextView, which has its own id and is not the same view as the linHset layout
   * stored below. Both route clicks to the same handler.
   */
  public View clickViewTvHSet;

  public View clickViewLinH;

  public View clickViewLinG;

  public View clickViewLinHset;

  /**
   * clickViewLinB1 through clickViewLinB13 keep the 13 numbered rows, each paired with a TextView
   * from tvB1 to tvB13 that is bound without a listener.
   */
  public View clickViewLinB1;

  public View clickViewLinB2;

  public View clickViewLinB3;

  public View clickViewLinB4;

  public View clickViewLinB5;

  public View clickViewLinB6;

  public View clickViewLinB7;

  public View clickViewLinB8;

  public View clickViewLinB9;

  public View clickViewLinB10;

  public View clickViewLinB11;

  public View clickViewLinB12;

  public View clickViewLinB13;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * be in place before binding.
   */
  @UiThread
  public FIFormulaActivity_ViewBinding(FIFormulaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it and calls
   * onViewClicked on it.
   */
  @UiThread
  public FIFormulaActivity_ViewBinding(final FIFormulaActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the result of findRequiredView so the same view can
    // be cast into the activity field, stored for unbind, and given a listener.
    View view;
    // Each lookup throws IllegalStateException, naming the field in its message, if the id is
    // absent or the view is not of the requested type. If a lookup fails partway, the fields bound
    // before it stay set on the activity.
    target.linBLL = Utils.findRequiredViewAsType(source, R.id.lin_BLL, "field 'linBLL'", LinearLayout.class);
    target.linBl1 = Utils.findRequiredViewAsType(source, R.id.lin_bl1, "field 'linBl1'", LinearLayout.class);
    target.linBl2 = Utils.findRequiredViewAsType(source, R.id.lin_bl2, "field 'linBl2'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // btnSwich is bound as a Switch, and cbPID below as a CheckBox, so the layout must use those
    // widget types for these ids.
    target.btnSwich = Utils.findRequiredViewAsType(source, R.id.btn_swich, "field 'btnSwich'", Switch.class);
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tvA, "field 'tvA'", TextView.class);
    // The description names both the field and onViewClicked, so a missing view reports both uses
    // in its error message.
    view = Utils.findRequiredView(source, R.id.linA, "field 'linA' and method 'onViewClicked'");
    // castView turns the generic View into a LinearLayout. A view of another type under linA fails
    // here, not later in the activity.
    target.linA = Utils.castView(view, R.id.linA, "field 'linA'", LinearLayout.class);
    // Saved before the listener is set, so unbind can remove the listener from the same view
    // instance.
    clickViewLinA = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. Because
    // all 23 listeners use this class, a burst of taps is cut down before it reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this one handler with itself as the argument, so the handler
        // must tell the 23 views apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvB = Utils.findRequiredViewAsType(source, R.id.tvB, "field 'tvB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB, "field 'linB' and method 'onViewClicked'");
    target.linB = Utils.castView(view, R.id.linB, "field 'linB'", LinearLayout.class);
    clickViewLinB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvC = Utils.findRequiredViewAsType(source, R.id.tvC, "field 'tvC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linC, "field 'linC' and method 'onViewClicked'");
    target.linC = Utils.castView(view, R.id.linC, "field 'linC'", LinearLayout.class);
    clickViewLinC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvD = Utils.findRequiredViewAsType(source, R.id.tvD, "field 'tvD'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linD, "field 'linD' and method 'onViewClicked'");
    target.linD = Utils.castView(view, R.id.linD, "field 'linD'", LinearLayout.class);
    clickViewLinD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvE = Utils.findRequiredViewAsType(source, R.id.tvE, "field 'tvE'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linE, "field 'linE' and method 'onViewClicked'");
    target.linE = Utils.castView(view, R.id.linE, "field 'linE'", LinearLayout.class);
    clickViewLinE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvF = Utils.findRequiredViewAsType(source, R.id.tvF, "field 'tvF'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linF, "field 'linF' and method 'onViewClicked'");
    target.linF = Utils.castView(view, R.id.linF, "field 'linF'", LinearLayout.class);
    clickViewLinF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvG = Utils.findRequiredViewAsType(source, R.id.tvG, "field 'tvG'", TextView.class);
    // tvEC, tvPH and tvH are bound for display only and get no click listener.
    target.tvEC = Utils.findRequiredViewAsType(source, R.id.tvEC, "field 'tvEC'", TextView.class);
    target.tvPH = Utils.findRequiredViewAsType(source, R.id.tvPH, "field 'tvPH'", TextView.class);
    target.tvH = Utils.findRequiredViewAsType(source, R.id.tvH, "field 'tvH'", TextView.class);
    // Here the clickable view is a TextView rather than a LinearLayout, so castView checks it
    // against TextView.
    view = Utils.findRequiredView(source, R.id.tvHSet, "field 'tvHSet' and method 'onViewClicked'");
    target.tvHSet = Utils.castView(view, R.id.tvHSet, "field 'tvHSet'", TextView.class);
    clickViewTvHSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linH and linG follow the same lookup, cast, store and listen steps as linA.
    view = Utils.findRequiredView(source, R.id.linH, "field 'linH' and method 'onViewClicked'");
    target.linH = Utils.castView(view, R.id.linH, "field 'linH'", LinearLayout.class);
    clickViewLinH = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linG, "field 'linG' and method 'onViewClicked'");
    target.linG = Utils.castView(view, R.id.linG, "field 'linG'", LinearLayout.class);
    clickViewLinG = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lin_parentB and lin_ec_ph are plain LinearLayout fields with no listener.
    target.lin_parentB = Utils.findRequiredViewAsType(source, R.id.lin_parentB, "field 'lin_parentB'", LinearLayout.class);
    target.lin_ec_ph = Utils.findRequiredViewAsType(source, R.id.lin_ec_ph, "field 'lin_ec_ph'", LinearLayout.class);
    target.tvChose = Utils.findRequiredViewAsType(source, R.id.tvChose, "field 'tvChose'", TextView.class);
    // Bound as a RecyclerView. Setting its adapter or layout manager is left to the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // linHset is a separate clickable row from tvHSet above, with its own stored view and
    // listener.
    view = Utils.findRequiredView(source, R.id.linHset, "field 'linHset' and method 'onViewClicked'");
    target.linHset = Utils.castView(view, R.id.linHset, "field 'linHset'", LinearLayout.class);
    clickViewLinHset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvI = Utils.findRequiredViewAsType(source, R.id.tvI, "field 'tvI'", TextView.class);
    // linI is bound without a listener, unlike the other lettered rows A to H.
    target.linI = Utils.findRequiredViewAsType(source, R.id.linI, "field 'linI'", LinearLayout.class);
    target.tvChose2 = Utils.findRequiredViewAsType(source, R.id.tvChose2, "field 'tvChose2'", TextView.class);
    target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
    // From here, each numbered row from B1 to B13 follows the same pattern: a display TextView,
    // then a clickable LinearLayout stored in clickViewLinB1 to clickViewLinB13.
    view = Utils.findRequiredView(source, R.id.linB1, "field 'linB1' and method 'onViewClicked'");
    target.linB1 = Utils.castView(view, R.id.linB1, "field 'linB1'", LinearLayout.class);
    clickViewLinB1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvB2 = Utils.findRequiredViewAsType(source, R.id.tvB2, "field 'tvB2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB2, "field 'linB2' and method 'onViewClicked'");
    target.linB2 = Utils.castView(view, R.id.linB2, "field 'linB2'", LinearLayout.class);
    clickViewLinB2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvB3 = Utils.findRequiredViewAsType(source, R.id.tvB3, "field 'tvB3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB3, "field 'linB3' and method 'onViewClicked'");
    target.linB3 = Utils.castView(view, R.id.linB3, "field 'linB3'", LinearLayout.class);
    clickViewLinB3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvB4 = Utils.findRequiredViewAsType(source, R.id.tvB4, "field 'tvB4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB4, "field 'linB4' and method 'onViewClicked'");
    target.linB4 = Utils.castView(view, R.id.linB4, "field 'linB4'", LinearLayout.class);
    clickViewLinB4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvB5 = Utils.findRequiredViewAsType(source, R.id.tvB5, "field 'tvB5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB5, "field 'linB5' and method 'onViewClicked'");
    target.linB5 = Utils.castView(view, R.id.linB5, "field 'linB5'", LinearLayout.class);
    clickViewLinB5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbPID sits between rows B5 and B6 in the binding order and has no click listener.
    target.cbPID = Utils.findRequiredViewAsType(source, R.id.cbPID, "field 'cbPID'", CheckBox.class);
    target.tvB6 = Utils.findRequiredViewAsType(source, R.id.tvB6, "field 'tvB6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB6, "field 'linB6' and method 'onViewClicked'");
    target.linB6 = Utils.castView(view, R.id.linB6, "field 'linB6'", LinearLayout.class);
    clickViewLinB6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvB7 = Utils.findRequiredViewAsType(source, R.id.tvB7, "field 'tvB7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB7, "field 'linB7' and method 'onViewClicked'");
    target.linB7 = Utils.castView(view, R.id.linB7, "field 'linB7'", LinearLayout.class);
    clickViewLinB7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvB8 = Utils.findRequiredViewAsType(source, R.id.tvB8, "field 'tvB8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB8, "field 'linB8' and method 'onViewClicked'");
    target.linB8 = Utils.castView(view, R.id.linB8, "field 'linB8'", LinearLayout.class);
    clickViewLinB8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvB9 = Utils.findRequiredViewAsType(source, R.id.tvB9, "field 'tvB9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB9, "field 'linB9' and method 'onViewClicked'");
    target.linB9 = Utils.castView(view, R.id.linB9, "field 'linB9'", LinearLayout.class);
    clickViewLinB9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvB10 = Utils.findRequiredViewAsType(source, R.id.tvB10, "field 'tvB10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB10, "field 'linB10' and method 'onViewClicked'");
    target.linB10 = Utils.castView(view, R.id.linB10, "field 'linB10'", LinearLayout.class);
    clickViewLinB10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvB11 = Utils.findRequiredViewAsType(source, R.id.tvB11, "field 'tvB11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB11, "field 'linB11' and method 'onViewClicked'");
    target.linB11 = Utils.castView(view, R.id.linB11, "field 'linB11'", LinearLayout.class);
    clickViewLinB11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvB12 = Utils.findRequiredViewAsType(source, R.id.tvB12, "field 'tvB12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB12, "field 'linB12' and method 'onViewClicked'");
    target.linB12 = Utils.castView(view, R.id.linB12, "field 'linB12'", LinearLayout.class);
    clickViewLinB12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvB13 = Utils.findRequiredViewAsType(source, R.id.tvB13, "field 'tvB13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linB13, "field 'linB13' and method 'onViewClicked'");
    target.linB13 = Utils.castView(view, R.id.linB13, "field 'linB13'", LinearLayout.class);
    clickViewLinB13 = view;
    // This is the last of the 23 listeners, and clickViewLinB13 is the last view unbind detaches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_back maps to tvBack and is only bound, not clicked, so nothing about it is undone beyond
    // nulling the field.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  /**
   * Must be called at most once per binding. It drops every reference the binding gave the
   * activity and every listener that captured the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    FIFormulaActivity target = this.target;
    // Clearing this.target before anything else makes a repeated unbind fail immediately, instead
    // of dereferencing clickView fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so the activity no longer
    // holds these views.
    target.linBLL = null;
    target.linBl1 = null;
    target.linBl2 = null;
    target.tv1 = null;
    target.btnSwich = null;
    target.tvA = null;
    target.linA = null;
    target.tvB = null;
    target.linB = null;
    target.tvC = null;
    target.linC = null;
    target.tvD = null;
    target.linD = null;
    target.tvE = null;
    target.linE = null;
    target.tvF = null;
    target.linF = null;
    target.tvG = null;
    target.tvEC = null;
    target.tvPH = null;
    target.tvH = null;
    target.tvHSet = null;
    target.linH = null;
    target.linG = null;
    target.lin_parentB = null;
    target.lin_ec_ph = null;
    target.tvChose = null;
    target.recyclerView = null;
    target.linHset = null;
    target.tvI = null;
    target.linI = null;
    target.tvChose2 = null;
    target.tvB1 = null;
    target.linB1 = null;
    target.tvB2 = null;
    target.linB2 = null;
    target.tvB3 = null;
    target.linB3 = null;
    target.tvB4 = null;
    target.linB4 = null;
    target.tvB5 = null;
    target.linB5 = null;
    target.cbPID = null;
    target.tvB6 = null;
    target.linB6 = null;
    target.tvB7 = null;
    target.linB7 = null;
    target.tvB8 = null;
    target.linB8 = null;
    target.tvB9 = null;
    target.linB9 = null;
    target.tvB10 = null;
    target.linB10 = null;
    target.tvB11 = null;
    target.linB11 = null;
    target.tvB12 = null;
    target.linB12 = null;
    target.tvB13 = null;
    target.linB13 = null;
    // After this line, the activity fields are clear, but the listeners still hold the activity
    // through the captured target until the steps below run.
    target.tvBack = null;

    // Removing the listener drops the anonymous listener, and with it the captured activity
    // reference. Nulling the stored view then releases the view from the binding.
    clickViewLinA.setOnClickListener(null);
    clickViewLinA = null;
    clickViewLinB.setOnClickListener(null);
    clickViewLinB = null;
    clickViewLinC.setOnClickListener(null);
    clickViewLinC = null;
    clickViewLinD.setOnClickListener(null);
    clickViewLinD = null;
    clickViewLinE.setOnClickListener(null);
    clickViewLinE = null;
    clickViewLinF.setOnClickListener(null);
    clickViewLinF = null;
    clickViewTvHSet.setOnClickListener(null);
    clickViewTvHSet = null;
    clickViewLinH.setOnClickListener(null);
    clickViewLinH = null;
    clickViewLinG.setOnClickListener(null);
    clickViewLinG = null;
    clickViewLinHset.setOnClickListener(null);
    clickViewLinHset = null;
    clickViewLinB1.setOnClickListener(null);
    clickViewLinB1 = null;
    clickViewLinB2.setOnClickListener(null);
    clickViewLinB2 = null;
    clickViewLinB3.setOnClickListener(null);
    clickViewLinB3 = null;
    clickViewLinB4.setOnClickListener(null);
    clickViewLinB4 = null;
    clickViewLinB5.setOnClickListener(null);
    clickViewLinB5 = null;
    clickViewLinB6.setOnClickListener(null);
    clickViewLinB6 = null;
    clickViewLinB7.setOnClickListener(null);
    clickViewLinB7 = null;
    clickViewLinB8.setOnClickListener(null);
    clickViewLinB8 = null;
    clickViewLinB9.setOnClickListener(null);
    clickViewLinB9 = null;
    clickViewLinB10.setOnClickListener(null);
    clickViewLinB10 = null;
    clickViewLinB11.setOnClickListener(null);
    clickViewLinB11 = null;
    clickViewLinB12.setOnClickListener(null);
    clickViewLinB12 = null;
    // The order of these pairs does not matter, but each stored view must be non-null, so they
    // rely on the constructor having bound all 23.
    clickViewLinB13.setOnClickListener(null);
    clickViewLinB13 = null;
  }
}

/*
 * Binds the views of L_ControlAllActivity's layout into that activity's fields and routes clicks
 * on five of them to its onClick, using ButterKnife's Utils lookups. The constructor does every
 * lookup and attaches the listeners. unbind reverses this by nulling the activity's fields and
 * detaching the listeners, and it may run only once. The clickable views are also kept in this
 * class's own fields, so their listeners can still be removed after the activity reference is
 * gone.
 */
package com.dorbevia.device.activity.hsmart_l.area.set.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;
import com.dorbevia.device.view.title.TableBarCircle;
import com.dorbevia.device.view.title.TableBarMax;

/**
 * Holds the activity between binding and unbinding, and owns the click listeners it attached.
 */
public class L_ControlAllActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private L_ControlAllActivity activity;

  /**
   * The five clickable views below are kept here, apart from the activity's own fields, so unbind
   * can still remove their listeners after it has nulled those fields.
   */
  private View btnControlView;

  private View ivClose2View;

  private View btnSureView;

  private View linPushBView;

  private View linPushView;

  /**
   * Searches the whole window starting from the decor view, so the layout must already be set and
   * every bound id must exist somewhere in it.
   */
  @UiThread
  public L_ControlAllActivity_ViewBinding(L_ControlAllActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public L_ControlAllActivity_ViewBinding(final L_ControlAllActivity activity, View source) {
    this.activity = activity;

    activity.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBarCircle.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Reused for each clickable view: found as a plain View, cast into the activity field, saved
    // for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_control, "field 'btnControl' and method 'onClick'");
    activity.btnControl = Utils.castView(view, R.id.btn_control, "field 'btnControl'", Button.class);
    btnControlView = view;
    // ButterKnife's debouncing listener ignores further clicks until a runnable it posts back to
    // the view has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views forward to this same onClick, which has to tell them apart by
        // the view's id.
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close2, "field 'ivClose2' and method 'onClick'");
    activity.ivClose2 = Utils.castView(view, R.id.iv_close2, "field 'ivClose2'", ImageView.class);
    ivClose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.recyclerViewB = Utils.findRequiredViewAsType(source, R.id.recyclerViewB, "field 'recyclerViewB'", RecyclerView.class);
    activity.tableBarMax = Utils.findRequiredViewAsType(source, R.id.tableBarMax, "field 'tableBarMax'", TableBarMax.class);
    activity.seek = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seek'", SeekBar.class);
    activity.tableBarT = Utils.findRequiredViewAsType(source, R.id.tableBarT, "field 'tableBarT'", TableBar.class);
    activity.recyclerViewT = Utils.findRequiredViewAsType(source, R.id.recyclerViewT, "field 'recyclerViewT'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    activity.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_pushB, "field 'linPushB' and method 'onClick'");
    activity.linPushB = Utils.castView(view, R.id.lin_pushB, "field 'linPushB'", LinearLayout.class);
    linPushBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_push, "field 'linPush' and method 'onClick'");
    activity.linPush = Utils.castView(view, R.id.lin_push, "field 'linPush'", LinearLayout.class);
    linPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // These views, like tableBarMax and seek above, are only assigned; no listener is attached to
    // the radio buttons, radio group or seek bar in this class.
    activity.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    activity.open = Utils.findRequiredViewAsType(source, R.id.open, "field 'open'", RadioButton.class);
    activity.stop = Utils.findRequiredViewAsType(source, R.id.stop, "field 'stop'", RadioButton.class);
    activity.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RadioButton.class);
    activity.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroup_gender, "field 'radioGroupGender'", RadioGroup.class);
    activity.linSeek = Utils.findRequiredViewAsType(source, R.id.lin_seek, "field 'linSeek'", LinearLayout.class);
    activity.tv_p = Utils.findRequiredViewAsType(source, R.id.tv_p, "field 'tv_p'", TextView.class);
    activity.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    activity.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    activity.lin_time = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'lin_time'", LinearLayout.class);
  }

  /**
   * Can run only once: a second call throws because activity is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    L_ControlAllActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the other steps, so even a failure partway through leaves the binding marked
    // as cleared.
    this.activity = null;

    // Dropping every bound field lets the activity release its references to the view tree after
    // unbinding.
    activity.tableBar = null;
    activity.recyclerView = null;
    activity.btnControl = null;
    activity.ivClose2 = null;
    activity.recyclerViewB = null;
    activity.tableBarMax = null;
    activity.seek = null;
    activity.tableBarT = null;
    activity.recyclerViewT = null;
    activity.btnSure = null;
    activity.linPushB = null;
    activity.linPush = null;
    activity.multiStateView = null;
    activity.open = null;
    activity.stop = null;
    activity.close = null;
    activity.radioGroupGender = null;
    activity.linSeek = null;
    activity.tv_p = null;
    activity.tv_title2 = null;
    activity.tv_type = null;
    activity.lin_time = null;

    // Listeners are detached through the saved views, because the activity's fields for these same
    // views are already null.
    btnControlView.setOnClickListener(null);
    btnControlView = null;
    ivClose2View.setOnClickListener(null);
    ivClose2View = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    linPushBView.setOnClickListener(null);
    linPushBView = null;
    linPushView.setOnClickListener(null);
    linPushView = null;
  }
}

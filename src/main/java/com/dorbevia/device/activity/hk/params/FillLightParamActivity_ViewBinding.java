/*
 * Connects a FillLightParamActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up a switch, four text views, four clickable rows and a MultiStateView under a
 * root view and stores each one in the activity's fields, and unbind undoes that. Every row click
 * passes through a DebouncingOnClickListener to the activity's single onViewClicked method, which
 * receives the clicked view. The row views are also kept in this object's own fields so that
 * unbind can detach their listeners after the activity's references are cleared. The binding is
 * built on the UI thread and can be unbound only once.
 */
package com.dorbevia.device.activity.hk.params;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class FillLightParamActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Unbind sets it to null, and that null also marks the binding as already
   * cleared.
   */
  public FillLightParamActivity target;

  /**
   * The row views are held here only so that unbind can remove the click listeners set in the
   * constructor. The three fields below follow the same pattern.
   */
  public View viewLinBgkssj;

  public View viewLinBgjssj;

  public View viewLinZdgzlj;

  public View viewLinJsgzljdzdgz;

  @UiThread
  public FillLightParamActivity_ViewBinding(FillLightParamActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillLightParamActivity_ViewBinding(final FillLightParamActivity target, View source) {
    this.target = target;

    View view;
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", Switch.class);
    target.tvBgkssj = Utils.findRequiredViewAsType(source, R.id.tv_bgkssj, "field 'tvBgkssj'", TextView.class);
    // The row is looked up once as a plain View and then cast. The description names both the
    // field and the click method, so an error about a missing id reports both.
    view = Utils.findRequiredView(source, R.id.lin_bgkssj, "field 'linBgkssj' and method 'onViewClicked'");
    target.linBgkssj = Utils.castView(view, R.id.lin_bgkssj, "field 'linBgkssj'", LinearLayout.class);
    viewLinBgkssj = view;
    // The debouncing listener ignores repeated clicks until the current one has been handled, then
    // forwards the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBgjssj = Utils.findRequiredViewAsType(source, R.id.tv_bgjssj, "field 'tvBgjssj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_bgjssj, "field 'linBgjssj' and method 'onViewClicked'");
    target.linBgjssj = Utils.castView(view, R.id.lin_bgjssj, "field 'linBgjssj'", LinearLayout.class);
    viewLinBgjssj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZdgzlj = Utils.findRequiredViewAsType(source, R.id.tv_zdgzlj, "field 'tvZdgzlj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_zdgzlj, "field 'linZdgzlj' and method 'onViewClicked'");
    target.linZdgzlj = Utils.castView(view, R.id.lin_zdgzlj, "field 'linZdgzlj'", LinearLayout.class);
    viewLinZdgzlj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJsgzljdzdgz = Utils.findRequiredViewAsType(source, R.id.tv_jsgzljdzdgz, "field 'tvJsgzljdzdgz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jsgzljdzdgz, "field 'linJsgzljdzdgz' and method 'onViewClicked'");
    target.linJsgzljdzdgz = Utils.castView(view, R.id.lin_jsgzljdzdgz, "field 'linJsgzljdzdgz'", LinearLayout.class);
    viewLinJsgzljdzdgz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillLightParamActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSwitch = null;
    target.tvBgkssj = null;
    target.linBgkssj = null;
    target.tvBgjssj = null;
    target.linBgjssj = null;
    target.tvZdgzlj = null;
    target.linZdgzlj = null;
    target.tvJsgzljdzdgz = null;
    target.linJsgzljdzdgz = null;
    target.multiStateView = null;

    // Listeners are removed through the stored views because the activity's row fields were nulled
    // just above.
    viewLinBgkssj.setOnClickListener(null);
    viewLinBgkssj = null;
    viewLinBgjssj.setOnClickListener(null);
    viewLinBgjssj = null;
    viewLinZdgzlj.setOnClickListener(null);
    viewLinZdgzlj = null;
    viewLinJsgzljdzdgz.setOnClickListener(null);
    viewLinJsgzljdzdgz = null;
  }
}

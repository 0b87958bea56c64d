/*
 * Binds BW_ECFragment's views by id into its public fields with ButterKnife, and routes debounced
 * clicks on lin4 and btn_save to onViewClicked. The two clickable views are kept here so that
 * unbind can detach their listeners after clearing every bound field. unbind may run once; a
 * second call throws.
 */
package com.dorbevia.device.fragment.bw.jiaozhun;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class BW_ECFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public BW_ECFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  public View lin4View;
  public View btnSaveView;

  @UiThread
  public BW_ECFragment_ViewBinding(final BW_ECFragment target, View source) {
    this.target = target;

    View view;
// Each required lookup throws when the id is absent or the view's class differs, and the message
// names the field.
target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    // lin4 is fetched as a plain View first, so the same reference gets the listener and is then
    // cast into the field.
    view = Utils.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'onViewClicked'");
    target.lin4 = Utils.castView(view, R.id.lin4, "field 'lin4'", LinearLayout.class);
    lin4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // btn_save shares onViewClicked with lin4, and the handler tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // tv_status is bound last. updateStatus writes to it, so the layout must contain it.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BW_ECFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv1 = null;
    target.lin1 = null;
    target.tv2 = null;
    target.lin2 = null;
    target.tv3 = null;
    target.lin3 = null;
    target.tv4 = null;
    target.lin4 = null;
    target.btnSave = null;
    target.multiStateView = null;
    target.tv_status = null;

    // Dropping the listeners and saved views releases the views' references back to the fragment.
    lin4View.setOnClickListener(null);
    lin4View = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}

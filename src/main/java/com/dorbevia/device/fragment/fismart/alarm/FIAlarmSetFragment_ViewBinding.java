/*
 * Connects the alarm-settings fragment to its layout. The constructor assigns eight view fields
 * and installs click listeners on btn_add, btn_sure and lin_bjscd, all three feeding
 * onViewClicked. unbind clears the fields, removes the three listeners and marks this binding as
 * spent, so it can run only once.
 */
package com.dorbevia.device.fragment.fismart.alarm;

import android.view.View;
import android.widget.Button;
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
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;

/**
 * Binds FIAlarmSetFragment's views: each required lookup throws if
 * the layout lacks the id or holds another view type. Clicks go to onViewClicked.
 */
public class FIAlarmSetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are still live.
   */
  public FIAlarmSetFragment target;

  public View viewBtnSure;
  public View viewBtnAdd;
  /**
   * The only reference to the lin_bjscd view: the fragment has no field for it, so unbind can
   * reach it only through here.
   */
  public View viewLinBjscd;

  @UiThread
  public FIAlarmSetFragment_ViewBinding(final FIAlarmSetFragment target, View source) {
    this.target = target;

    View view;
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onViewClicked'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view, so onViewClicked has to tell btn_add, btn_sure
        // and lin_bjscd apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.tv_bjszd = Utils.findRequiredViewAsType(source, R.id.tv_bjszd, "field 'tv_bjszd'", TextView.class);
    target.lin_param = Utils.findRequiredViewAsType(source, R.id.lin_param, "field 'lin_param'", LinearLayout.class);
    target.lin_web = Utils.findRequiredViewAsType(source, R.id.lin_web, "field 'lin_web'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up without a cast because no field receives it; the description names only the
    // method, so a missing-id error points to the click binding.
    view = Utils.findRequiredView(source, R.id.lin_bjscd, "method 'onViewClicked'");
    viewLinBjscd = view;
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
    FIAlarmSetFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
    target.btn_add = null;
    target.btn_sure = null;
    target.multiStateView = null;
    target.tv_bjszd = null;
    target.lin_param = null;
    target.lin_web = null;
    target.recyclerView = null;

    // Each removal uses the saved view, since the fragment holds no field for lin_bjscd and its
    // button fields were nulled above.
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;

    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;

    viewLinBjscd.setOnClickListener(null);
    viewLinBjscd = null;
  }
}

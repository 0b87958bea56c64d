/*
 * Looks up the fragment's tab bar, state view and save button in the inflated layout, sends
 * debounced save clicks to onViewClicked, and clears all of them on unbind.
 */
package com.dorbevia.device.fragment.dsmart;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class DSRunParamFragment_ViewBinding implements Unbinder {
  public DSRunParamFragment target;

  public View btnSaveView;

  @UiThread
  public DSRunParamFragment_ViewBinding(final DSRunParamFragment target, View source) {
    this.target = target;

    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    View view;
    // The description text shows in the exception thrown when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    // Debouncing drops clicks that follow too quickly, so a double tap sends one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DSRunParamFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableBar = null;
    target.multiStateView = null;
    target.btn_save = null;

    // Removing the listener drops its hold on the fragment through the captured target.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}

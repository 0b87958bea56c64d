/*
 * Binds SFAlarmSetFragment's RecyclerView, save button and state view, and sends save clicks to
 * the fragment's onViewClicked. Clicks pass through a debouncing listener, which collapses rapid
 * repeat taps. unbind nulls the fragment's fields, then removes the listener from the stored
 * button view. A second unbind throws IllegalStateException.
 */
package com.dorbevia.device.fragment.base.sf;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class SFAlarmSetFragment_ViewBinding implements Unbinder {
  public SFAlarmSetFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's btnSave field has been
   * cleared.
   */
  public View btnSaveView;

  @UiThread
  public SFAlarmSetFragment_ViewBinding(final SFAlarmSetFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    // castView checks that the found view is a Button and throws if the layout uses another type.
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SFAlarmSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnSave = null;
    target.multiStateView = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}

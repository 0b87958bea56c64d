/*
 * Binds ChangeFarmNameActivity's confirm button and farm-name field by id and sends debounced
 * confirm clicks to onViewClicked. unbind runs once, clearing both fields and the button's
 * listener; a repeat call throws IllegalStateException.
 */
package com.dorbevia.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.home.R;

public class ChangeFarmNameActivity_ViewBinding implements Unbinder {
  public ChangeFarmNameActivity target;

  public View btnSureView;

  @UiThread
  public ChangeFarmNameActivity_ViewBinding(ChangeFarmNameActivity target) {
    // Uses the window's decor view as the search root, so the layout must be in place when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeFarmNameActivity_ViewBinding(final ChangeFarmNameActivity target, View source) {
    this.target = target;

    View view;
    // The binding order does not matter: both lookups complete before the constructor returns and
    // before any click can arrive.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etFarm = Utils.findRequiredViewAsType(source, R.id.et_farm, "field 'etFarm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeFarmNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSure = null;
    target.etFarm = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}

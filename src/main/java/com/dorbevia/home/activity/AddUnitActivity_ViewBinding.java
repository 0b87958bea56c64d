/*
 * Binds AddUnitActivity's unit, note and confirm fields by id and sends confirm clicks to the
 * parameterless onViewClicked. unbind may run once: it clears the three fields and the button's
 * listener, and a second call throws IllegalStateException.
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

public class AddUnitActivity_ViewBinding implements Unbinder {
  public AddUnitActivity target;

  /**
   * Kept so unbind can detach the listener after the target reference has been cleared.
   */
  public View btnSureView;

  @UiThread
  public AddUnitActivity_ViewBinding(AddUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUnitActivity_ViewBinding(final AddUnitActivity target, View source) {
    this.target = target;

    View view;
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // Debounced, so a rapid second tap before the main thread re-enables the listener does not
    // send a second request.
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
    AddUnitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUnit = null;
    target.etNote = null;
    target.btnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}

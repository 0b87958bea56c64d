/*
 * Wires AddFarmActivity's six view fields to views found by id, and routes clicks on the address
 * field, location icon and confirm button to onViewClicked. The constructor fills the fields and
 * sets the listeners. unbind reverses this once, clearing the fields and detaching the listeners;
 * a second call throws.
 */
package com.dorbevia.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.home.R;

public class AddFarmActivity_ViewBinding implements Unbinder {
  public AddFarmActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  public View etAddressView;

  public View ivLocationView;

  public View btnSureView;

  @UiThread
  public AddFarmActivity_ViewBinding(AddFarmActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFarmActivity_ViewBinding(final AddFarmActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // A required lookup throws if the id is absent, and castView then throws if the view is not of
    // the expected type.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", EditText.class);
    etAddressView = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // it, so a double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tvXq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFarmActivity target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etAddress = null;
    target.ivLocation = null;
    target.etNote = null;
    target.btnSure = null;
    target.tvXq = null;

    etAddressView.setOnClickListener(null);
    etAddressView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}

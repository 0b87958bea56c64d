/*
 * Binds SetPwdActivity's seven widget fields from a root view and sends taps on the eye icon and
 * the confirm button to onViewClicked. The two clickable views are kept so unbind can detach their
 * listeners after clearing every field. A second unbind throws.
 */
package com.dorbevia.farmnet.activity.user;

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

import com.dorbevia.farmnet.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to detect that it already ran.
   */
  private SetPwdActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View view2352;

  private View view2183;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a required id is absent or of another type. The quoted label names the field in
    // that message.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    view2352 = view;
    // The debouncing listener ignores repeat taps until the main thread re-enables clicks, so a
    // fast double tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view2183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.ivShow = null;
    target.etPasswordAgain = null;
    target.btnSure = null;
    target.tvTitle = null;
    target.tvTip = null;
    target.iv_title = null;

    view2352.setOnClickListener(null);
    view2352 = null;
    view2183.setOnClickListener(null);
    view2183 = null;
  }
}

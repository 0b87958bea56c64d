/*
 * Binds LoginActivity to its layout by looking up each required view under the source root and
 * storing it in the activity's fields. It also attaches a debounced click listener to six views,
 * and each listener forwards to the activity's onViewClicked, which sorts the clicks out by view
 * id. The constructor must run before the activity reads any bound field. unbind() undoes both
 * steps once: it nulls the activity's fields and detaches every listener. A second call throws.
 */
package com.dorbevia.farmnet.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.farmnet.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() clears it first, so a repeated unbind() is
   * detected.
   */
  private LoginActivity target;

  /**
   * Each view* field keeps a clicked view only so unbind() can remove its listener later. None of
   * them is read anywhere else.
   */
  private View viewBtnLogin;

  private View viewIvWx;

  private View viewTvCode;

  private View viewTvYhxy;

  private View viewTvYszc;

  private View viewTvLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, views are searched under the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both as the field value and as the click target. The quoted description
    // goes into the error message if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    // The debouncing listener drops rapid repeated clicks. All six listeners call the same
    // onViewClicked(View), so the clicked view's id decides the action there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    viewIvWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.lin_xy = Utils.findRequiredViewAsType(source, R.id.lin_xy, "field 'lin_xy'", LinearLayout.class);
    // tv_yszc and tv_yhxy are looked up only to receive click listeners. The activity has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.tv_yszc, "method 'onViewClicked'");
    viewTvYszc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'onViewClicked'");
    viewTvYhxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken before the field is nulled, so the activity's fields can still be
    // cleared through it.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.btnLogin = null;
    target.tvLogin = null;
    target.ivWx = null;
    target.iv_title = null;
    target.check = null;
    target.lin_xy = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which in turn
    // refer to the activity.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewIvWx.setOnClickListener(null);
    viewIvWx = null;
    viewTvYszc.setOnClickListener(null);
    viewTvYszc = null;
    viewTvYhxy.setOnClickListener(null);
    viewTvYhxy = null;
  }
}

/*
 * Binds PwdLoginActivity to its layout by storing each required view in the activity's public
 * fields. It also attaches a debounced click listener to eight views, all of which call the
 * activity's onViewClicked(View). These are the same eight ids listed in its @OnClick annotation,
 * so a new clickable id needs both a listener here and a branch there. The constructor looks views
 * up under a given root, or under the window's decor view by default. unbind() nulls the twelve
 * bound fields and detaches all eight listeners, and may run only once.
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

public class PwdLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value means the bindings were already
   * cleared.
   */
  private PwdLoginActivity target;

  /**
   * The view* fields exist only so unbind() can remove the listeners. They are written once in the
   * constructor.
   */
  private View viewIvEye;

  private View viewBtnLogin;

  private View viewTvForget;

  private View viewTvRegister;

  private View viewTvLang;

  private View viewTvLogin;

  private View viewTvYszc;

  private View viewTvYhxy;

  @UiThread
  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    // The decor view is used as the search root, so this works only after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // A missing id makes the lookup throw, using the quoted description in its message. castView
    // then checks that the view is an ImageView before storing it in ivEye.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    viewIvEye = view;
    // Debounced, so a quick double tap sends one onViewClicked call. For btn_login this means one
    // login request per tap burst.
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
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These six views are bound as fields only and get no click handling here. The check listener
    // is set by the activity itself in onCreateView.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    target.tv_appName = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'tv_appName'", TextView.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.lin_xy = Utils.findRequiredViewAsType(source, R.id.lin_xy, "field 'lin_xy'", LinearLayout.class);
    target.tv_log = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tv_log'", TextView.class);
    // tv_lang is both a field and a click target. The field is used as the anchor when showing the
    // language confirmation dialog.
    view = Utils.findRequiredView(source, R.id.tv_lang, "field 'tv_lang' and method 'onViewClicked'");
    target.tv_lang = Utils.castView(view, R.id.tv_lang, "field 'tv_lang'", TextView.class);
    viewTvLang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_login, tv_yszc and tv_yhxy receive only listeners. The activity has no fields for them,
    // so unbind() only detaches them.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // The target is kept in a local so its fields can be cleared after this.target is set to null.
    PwdLoginActivity target = this.target;
    // Calling unbind() a second time fails here instead of dereferencing views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.ivEye = null;
    target.btnLogin = null;
    target.tvForget = null;
    target.tvRegister = null;
    target.etUserName = null;
    target.tv_appName = null;
    target.iv_title = null;
    target.check = null;
    target.lin_xy = null;
    target.tv_log = null;
    target.tv_lang = null;

    // Removing each listener drops the view's reference to the listener, and through it to the
    // activity.
    viewIvEye.setOnClickListener(null);
    viewIvEye = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvLang.setOnClickListener(null);
    viewTvLang = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvYszc.setOnClickListener(null);
    viewTvYszc = null;
    viewTvYhxy.setOnClickListener(null);
    viewTvYhxy = null;
  }
}

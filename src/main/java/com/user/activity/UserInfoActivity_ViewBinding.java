/*
 * Connects UserInfoActivity's public view fields to its layout. It looks up each view by id in a
 * root view, casts it, and assigns it to the activity. Clicks on the avatar and on the nickname
 * row are routed to onViewClicked through debouncing listeners. unbind undoes all of this and may
 * be called only once.
 */
package com.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.user.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public UserInfoActivity target;

  public View viewIvHead;

  public View viewLinNickName;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no root given, the activity window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message; castView checks that the found view is an ImageView.
    target.ivHead = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'"), R.id.iv_head, "field 'ivHead'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    viewIvHead = view;
    // The debouncing listener drops rapid repeat taps, so a double tap triggers onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.linNickName = Utils.castView(view = Utils.findRequiredView(source, R.id.lin_nickName, "field 'linNickName' and method 'onViewClicked'"), R.id.lin_nickName, "field 'linNickName'", LinearLayout.class);
    viewLinNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tvZh'", TextView.class);
    target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
    target.tvZcsj = Utils.findRequiredViewAsType(source, R.id.tv_zcsj, "field 'tvZcsj'", TextView.class);
    target.tvSjhm = Utils.findRequiredViewAsType(source, R.id.tv_sjhm, "field 'tvSjhm'", TextView.class);
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind fails loudly instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.linNickName = null;
    target.tvZh = null;
    target.tvXm = null;
    target.tvZcsj = null;
    target.tvSjhm = null;
    target.tvJs = null;
    target.tvPercent = null;

    // Removes the listeners so the views no longer keep references to the activity.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewLinNickName.setOnClickListener(null);
    viewLinNickName = null;
  }
}

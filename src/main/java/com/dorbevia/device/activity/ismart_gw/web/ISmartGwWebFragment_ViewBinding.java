/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and clears them
 * again on unbind. The constructor fills each field with a lookup that fails if the id is missing
 * or the view has the wrong type, naming the field in the message. unbind nulls the same fields
 * and refuses a second call.
 */
package com.dorbevia.device.activity.ismart_gw.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.webview_x5.X5WebView;
import com.dorbevia.device.R;

public class ISmartGwWebFragment_ViewBinding implements Unbinder {
  public ISmartGwWebFragment target;

  @UiThread
  public ISmartGwWebFragment_ViewBinding(ISmartGwWebFragment target, View source) {
    this.target = target;

    // A failed lookup throws before any later field is set.
    target.x5Webview = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5Webview'", X5WebView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.lin_parent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'lin_parent'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    // view1 and view2 are bound as plain View with no type check; the fragment only sets their
    // visibility and background.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ISmartGwWebFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same eight fields the constructor set, so the fragment keeps no view references
    // after unbinding.
    target.x5Webview = null;
    target.multiStateView = null;
    target.lin_parent = null;
    target.tv_title = null;
    target.bar = null;
    target.lin_back = null;
    target.view1 = null;
    target.view2 = null;
  }
}

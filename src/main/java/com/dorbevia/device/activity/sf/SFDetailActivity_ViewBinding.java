/*
 * Binds six SFDetailActivity fields to views from its layout by id, and sets them back to null on
 * unbind.
 */
package com.dorbevia.device.activity.sf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.drag.MyDragView;
import com.dorbevia.device.R;

public class SFDetailActivity_ViewBinding implements Unbinder {
  public SFDetailActivity target;

  @UiThread
  public SFDetailActivity_ViewBinding(SFDetailActivity target) {
    // Without an explicit root view, the lookup searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SFDetailActivity_ViewBinding(SFDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent; the typed lookups also fail if the view
    // has a different type.
    target.vB = Utils.findRequiredView(source, R.id.v_b, "field 'vB'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.linDrag = Utils.findRequiredViewAsType(source, R.id.lin_drag, "field 'linDrag'", LinearLayout.class);
    target.myDragView = Utils.findRequiredViewAsType(source, R.id.myDragView, "field 'myDragView'", MyDragView.class);
    target.tvXfTips = Utils.findRequiredViewAsType(source, R.id.tv_xf_tips, "field 'tvXfTips'", TextView.class);
    target.ivTp = Utils.findRequiredViewAsType(source, R.id.iv_tp, "field 'ivTp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SFDetailActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vB = null;
    target.tvTips = null;
    target.linDrag = null;
    target.myDragView = null;
    target.tvXfTips = null;
    target.ivTp = null;
  }
}

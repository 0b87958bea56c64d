/*
 * Binds six views of IZyggMainActivity (vB, tvTips, linDrag, myDragView, tvXfTips and ivTp) from a
 * root view, which defaults to the window's decor view, and nulls them again in unbind. titleBar,
 * tabLayout and viewPager are not handled here because the activity looks them up itself.
 */
package com.dorbevia.device.activity.ismart_a;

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

public class IZyggMainActivity_ViewBinding implements Unbinder {
  public IZyggMainActivity target;

  @UiThread
  public IZyggMainActivity_ViewBinding(IZyggMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IZyggMainActivity_ViewBinding(IZyggMainActivity target, View source) {
    this.target = target;

    // vB is fetched as a plain View, so the v_b id may belong to any view type.
    target.vB=Utils.findRequiredView(source, R.id.v_b, "field 'vB'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.linDrag = Utils.findRequiredViewAsType(source, R.id.lin_drag, "field 'linDrag'", LinearLayout.class);
    target.myDragView = Utils.findRequiredViewAsType(source, R.id.myDragView, "field 'myDragView'", MyDragView.class);
    target.tvXfTips = Utils.findRequiredViewAsType(source, R.id.tv_xf_tips, "field 'tvXfTips'", TextView.class);
    target.ivTp = Utils.findRequiredViewAsType(source, R.id.iv_tp, "field 'ivTp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IZyggMainActivity target = this.target;
    // A second unbind throws, so each binding may be cleared only once.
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

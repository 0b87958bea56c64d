/*
 * Binds QxzMainActivity's vB and tvTips fields by id, from the activity's decor view unless
 * another root is passed, and clears them on unbind.
 */
package com.dorbevia.device.activity.qxz;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class QxzMainActivity_ViewBinding implements Unbinder {
  public QxzMainActivity target;

  @UiThread
  public QxzMainActivity_ViewBinding(QxzMainActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QxzMainActivity_ViewBinding(QxzMainActivity target, View source) {
    this.target = target;

    target.vB = Utils.findRequiredView(source, R.id.v_b, "field 'vB'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QxzMainActivity target = this.target;
    // unbind may be called only once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vB = null;
    target.tvTips = null;
  }
}

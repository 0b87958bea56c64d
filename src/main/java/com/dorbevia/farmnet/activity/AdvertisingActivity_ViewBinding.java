/*
 * Looks up lin_parent and background_view in the activity's decor view and stores them in its
 * fields, with no click handling. unbind clears both fields and throws if it is called a second
 * time.
 */
package com.dorbevia.farmnet.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.farmnet.R;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  @UiThread
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target, View source) {
    this.target = target;

    target.lin_parent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'lin_parent'", LinearLayout.class);
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background_view, "field 'backgroundView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_parent = null;
    target.backgroundView = null;
  }
}

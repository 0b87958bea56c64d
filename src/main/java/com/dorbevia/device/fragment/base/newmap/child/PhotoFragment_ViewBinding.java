/*
 * Binds the fragment's image dot layout from the given root and clears it on unbind; a repeated
 * unbind throws, since target is nulled before the field.
 */
package com.dorbevia.device.fragment.base.newmap.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.newmap.taglibrary.view.ImageDotLayout;

public class PhotoFragment_ViewBinding implements Unbinder {
  public PhotoFragment target;

  @UiThread
  public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view type differs.
    target.idlIdlPhoto = Utils.findRequiredViewAsType(source, R.id.idl_idl_photo, "field 'idlIdlPhoto'", ImageDotLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idlIdlPhoto = null;
  }
}

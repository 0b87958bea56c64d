/*
 * Binds MenuFragment's seven annotated views by id on the UI thread, with no click handlers, and
 * unbind nulls them again. Listeners for these views are installed by the fragment itself in
 * initView, so this binding must finish before that runs.
 */
package com.dorbevia.farmnet.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.springview.widget.SpringView;
import com.dorbevia.farmnet.R;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  @UiThread
  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing from the inflated layout or
    // the view is not of the requested type.
    target.linTransparent = Utils.findRequiredViewAsType(source, R.id.lin_transparent, "field 'linTransparent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", TextView.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", TextView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    target.linRvParent = Utils.findRequiredViewAsType(source, R.id.lin_rv_parent, "field 'linRvParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    // Prevents a double unbind; the first call leaves this.target null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only the fragment's fields are cleared, because no listeners were attached here.
    target.linTransparent = null;
    target.recyclerView = null;
    target.et = null;
    target.et2 = null;
    target.springView = null;
    target.btn_search = null;
    target.linRvParent = null;
  }
}

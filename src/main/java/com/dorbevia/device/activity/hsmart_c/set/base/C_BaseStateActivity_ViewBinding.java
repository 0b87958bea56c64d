/*
 * Gives C_BaseStateActivity its nine views by id: four lists, the title bar, three containers and
 * one text view. unbind clears the same nine fields, and both constructors assume the layout
 * holding every one of these ids is already showing.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

/**
 * Binds C_BaseStateActivity's views: each required lookup throws if
 * the layout lacks the id or holds another view type.
 */
public class C_BaseStateActivity_ViewBinding implements Unbinder {
  public C_BaseStateActivity target;

  /**
   * The decor view spans the whole window, so the ids are found wherever the content view placed
   * them.
   */
  @UiThread
  public C_BaseStateActivity_ViewBinding(C_BaseStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C_BaseStateActivity_ViewBinding(final C_BaseStateActivity target, View source) {
    this.target = target;

    // All nine lookups are required: a layout missing any of these ids, such as one without
    // recyclerView4, fails construction with an exception that names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView4'", RecyclerView.class);
    target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
    target.lin_sensor = Utils.findRequiredViewAsType(source, R.id.lin_sensor, "field 'lin_sensor'", LinearLayout.class);
    target.lin_wind = Utils.findRequiredViewAsType(source, R.id.lin_wind, "field 'lin_wind'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.lin_state = Utils.findRequiredViewAsType(source, R.id.lin_state, "field 'lin_state'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C_BaseStateActivity target = this.target;
    // Reaching here with a null target means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so a view added above needs its matching
    // null here too.
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.recyclerView4 = null;
    target.tableBar = null;
    target.lin_sensor = null;
    target.lin_wind = null;
    target.tv_type = null;
    target.lin_state = null;
  }
}

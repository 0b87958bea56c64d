/*
 * Connects LatitudeSetActivity to its layout. The constructor looks up eleven required views under
 * a root view and assigns them to the activity's fields. It gives each of the five row containers
 * a debounced click listener that passes the tapped view to onViewClicked, which dispatches on its
 * id. The rows are also held in the binding's own fields, so unbind can detach their listeners
 * after clearing the activity's fields. unbind may run only once.
 */
package com.dorbevia.device.activity.hsmart.area.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class LatitudeSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first and treats null as already unbound.
   */
  public LatitudeSetActivity target;

  /**
   * Kept apart from the activity's linSq so the listener can still be removed after that field is
   * nulled.
   */
  public View linSqView;

  public View linJdView;

  public View linWdView;

  public View linRcsjView;

  public View linRlsjView;

  @UiThread
  public LatitudeSetActivity_ViewBinding(LatitudeSetActivity target) {
    // Searches from the window's decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LatitudeSetActivity_ViewBinding(final LatitudeSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the given text,
    // if the id is absent or the view has another type.
    target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "field 'tvSq'", AppCompatTextView.class);
    View view;
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    target.linSq = Utils.castView(view = Utils.findRequiredView(source, R.id.lin_sq, "field 'linSq' and method 'onViewClicked'"), R.id.lin_sq, "field 'linSq'", LinearLayout.class);
    linSqView = view;
    // Debouncing ignores further clicks until the main thread has handled the current one, so a
    // quick double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvJd'", TextView.class);
    target.linJd = Utils.castView(view = Utils.findRequiredView(source, R.id.lin_jd, "field 'linJd' and method 'onViewClicked'"), R.id.lin_jd, "field 'linJd'", LinearLayout.class);
    linJdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
    target.linWd = Utils.castView(view = Utils.findRequiredView(source, R.id.lin_wd, "field 'linWd' and method 'onViewClicked'"), R.id.lin_wd, "field 'linWd'", LinearLayout.class);
    linWdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRc = Utils.findRequiredViewAsType(source, R.id.tv_rc, "field 'tvRc'", TextView.class);
    target.linRcsj = Utils.castView(view = Utils.findRequiredView(source, R.id.lin_rcsj, "field 'linRcsj' and method 'onViewClicked'"), R.id.lin_rcsj, "field 'linRcsj'", LinearLayout.class);
    linRcsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRl = Utils.findRequiredViewAsType(source, R.id.tv_rl, "field 'tvRl'", TextView.class);
    target.linRlsj = Utils.castView(view = Utils.findRequiredView(source, R.id.lin_rlsj, "field 'linRlsj' and method 'onViewClicked'"), R.id.lin_rlsj, "field 'linRlsj'", LinearLayout.class);
    linRlsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch gets no listener here; the activity attaches its own in onCreateView.
    target.btnSwich = Utils.findRequiredViewAsType(source, R.id.btn_swich, "field 'btnSwich'", Switch.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LatitudeSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSq = null;
    target.linSq = null;
    target.tvJd = null;
    target.linJd = null;
    target.tvWd = null;
    target.linWd = null;
    target.tvRc = null;
    target.linRcsj = null;
    target.tvRl = null;
    target.linRlsj = null;
    target.btnSwich = null;

    // Listeners are removed through the binding's own references because the activity's fields are
    // already null at this point.
    linSqView.setOnClickListener(null);
    linSqView = null;
    linJdView.setOnClickListener(null);
    linJdView = null;
    linWdView.setOnClickListener(null);
    linWdView = null;
    linRcsjView.setOnClickListener(null);
    linRcsjView = null;
    linRlsjView.setOnClickListener(null);
    linRlsjView = null;
  }
}

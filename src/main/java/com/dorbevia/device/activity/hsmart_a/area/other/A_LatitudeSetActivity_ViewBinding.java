/*
 * Binds A_LatitudeSetActivity's views for ButterKnife. The constructor looks up the five value
 * texts, the five clickable rows and the summer switch under the root view, writes them into the
 * activity's @BindView fields, and routes debounced clicks on every row to onViewClicked. Each row
 * view is also kept in this class so that unbind can detach its listener after clearing the
 * activity's fields, and unbind works only once.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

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

public class A_LatitudeSetActivity_ViewBinding implements Unbinder {
  public A_LatitudeSetActivity target;

  public View sqClickView;

  public View jdClickView;

  public View wdClickView;

  public View rcClickView;

  public View rlClickView;

  @UiThread
  public A_LatitudeSetActivity_ViewBinding(A_LatitudeSetActivity target) {
    // The search root is the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_LatitudeSetActivity_ViewBinding(final A_LatitudeSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, so a
    // layout mismatch fails at bind time.
    target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_sq, "field 'linSq' and method 'onViewClicked'");
    target.linSq = Utils.castView(view, R.id.lin_sq, "", LinearLayout.class);
    // The row is kept for unbind, which nulls target.linSq before it detaches the listener.
    sqClickView = view;
    // The debounced listener drops a click that follows another before the main thread has reset
    // it, so a double tap opens only one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five rows share onViewClicked, which branches on p0's id.
        target.onViewClicked(p0);
      }
    });
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_jd, "field 'linJd' and method 'onViewClicked'");
    target.linJd = Utils.castView(view, R.id.lin_jd, "", LinearLayout.class);
    jdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_wd, "field 'linWd' and method 'onViewClicked'");
    target.linWd = Utils.castView(view, R.id.lin_wd, "", LinearLayout.class);
    wdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRc = Utils.findRequiredViewAsType(source, R.id.tv_rc, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_rcsj, "field 'linRcsj' and method 'onViewClicked'");
    target.linRcsj = Utils.castView(view, R.id.lin_rcsj, "", LinearLayout.class);
    rcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRl = Utils.findRequiredViewAsType(source, R.id.tv_rl, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_rlsj, "field 'linRlsj' and method 'onViewClicked'");
    target.linRlsj = Utils.castView(view, R.id.lin_rlsj, "", LinearLayout.class);
    rlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch gets no listener here; the activity attaches its own in onCreateView.
    target.btnSwich = Utils.findRequiredViewAsType(source, R.id.btn_swich, "field 'btnSwich'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    A_LatitudeSetActivity target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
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

    // Listeners are removed through the saved views because the activity's fields were nulled
    // above.
    sqClickView.setOnClickListener(null);
    sqClickView = null;
    jdClickView.setOnClickListener(null);
    jdClickView = null;
    wdClickView.setOnClickListener(null);
    wdClickView = null;
    rcClickView.setOnClickListener(null);
    rcClickView = null;
    rlClickView.setOnClickListener(null);
    rlClickView = null;
  }
}

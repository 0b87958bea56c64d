/*
 * Looks up a RecyclerView and a Button in the inflated layout and stores them in the fragment's
 * public fields, then releases them on unbind. Construction and unbind pair up once each. The
 * constructor records the target, and unbind hands the target back to null before clearing the two
 * fields.
 */
package com.dorbevia.device.fragment.fismart.alarm;

import android.view.View;
import android.widget.Button;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorbevia.device.R;

/**
 * Binds FINowAlarmRecordFragment's views: each required lookup throws if
 * the layout lacks the id or holds another view type.
 */
public class FINowAlarmRecordFragment_ViewBinding implements Unbinder {
  public FINowAlarmRecordFragment target;

  @UiThread
  public FINowAlarmRecordFragment_ViewBinding(final FINowAlarmRecordFragment target, View source) {
    this.target = target;

    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FINowAlarmRecordFragment target = this.target;
    // The target is read into a local and the field is cleared before the views are nulled. A
    // repeat unbind therefore fails at this null check instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView2 = null;
    target.btnClear = null;
  }
}

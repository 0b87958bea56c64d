/*
 * Connects AlarmRecordFragment to its views. The constructor looks up recyclerView2 and the clear
 * button in the source view and sends clicks on the button to onViewClicked through a debouncing
 * listener. unbind then removes these links.
 */
package com.dorbevia.device.fragment.zygg.alarm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class AlarmRecordFragment_ViewBinding implements Unbinder {
  public AlarmRecordFragment target;

  public View clearButtonView;

  @UiThread
  public AlarmRecordFragment_ViewBinding(final AlarmRecordFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing from the layout, so a layout
    // without these views fails here at binding time.
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    // The button is kept in a field so that unbind can remove its listener later.
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmRecordFragment target = this.target;
    // target is set to null right after this check, so a second unbind call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView2 = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}

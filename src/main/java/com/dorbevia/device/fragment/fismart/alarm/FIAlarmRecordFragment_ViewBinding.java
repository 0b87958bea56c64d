/*
 * Binds FIAlarmRecordFragment's recyclerView2 and btnClear fields to views in the inflated layout.
 * It also routes clear-button clicks to onViewClicked, and unbind later releases those references.
 */
package com.dorbevia.device.fragment.fismart.alarm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class FIAlarmRecordFragment_ViewBinding implements Unbinder {
	public FIAlarmRecordFragment target;

	/**
	 * Kept so that unbind can remove the click listener from the button.
	 */
	public View clearButtonView;

	@UiThread
	public FIAlarmRecordFragment_ViewBinding(final FIAlarmRecordFragment target, View source) {
		this.target = target;

		View view;
		target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
		target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
		clearButtonView = view;
		// A debouncing listener, so taps in quick succession do not each send a clear request.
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
		FIAlarmRecordFragment target = this.target;
		// A second call to unbind fails here, because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView2 = null;
		target.btnClear = null;

		// Removing the listener drops the anonymous listener's hold on the fragment.
		clearButtonView.setOnClickListener(null);
		clearButtonView = null;
	}
}

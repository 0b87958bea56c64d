/*
 * Assigns the fragment's two text views, the lin1 row and the list from the inflated layout, and
 * makes a tap on lin1 call the fragment's no-argument onViewClicked. unbind clears those fields
 * and the lin1 listener, and it throws if the binding was already cleared.
 */
package com.dorbevia.device.fragment.fismart.param;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class FatStorageTankFragment_ViewBinding implements Unbinder {
    public FatStorageTankFragment target;

    public View viewLin1;

    @UiThread
    public FatStorageTankFragment_ViewBinding(final FatStorageTankFragment target, View source) {
        this.target = target;

        View view;
        target.tvA1 = Utils.findRequiredViewAsType(source, R.id.tvA1, "field 'tvA1'", TextView.class);
        target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onViewClicked'");
        target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
        // Kept separately so unbind can still remove the listener after target.lin1 has been
        // nulled. The listener holds the fragment.
        viewLin1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FatStorageTankFragment target = this.target;
        // A second unbind finds target null and throws, because the first call clears it before
        // doing anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvA1 = null;
        target.tvB1 = null;
        target.lin1 = null;
        target.recyclerView = null;

        viewLin1.setOnClickListener(null);
        viewLin1 = null;
    }
}

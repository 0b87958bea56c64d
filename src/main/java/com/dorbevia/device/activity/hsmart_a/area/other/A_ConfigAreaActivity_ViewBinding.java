/*
 * Connects A_ConfigAreaActivity's fields to views found under a root view: the list, the two text
 * views, the iv1 image, the lin_parent layout and the multi-state view. Clicks on iv1 and
 * lin_parent both go through debouncing listeners to the single onViewClicked(View), which tells
 * them apart by view id. unbind() clears every bound field and removes both listeners, and it
 * throws if the bindings were already cleared. Lookups fail with an exception when an id is
 * missing from the layout.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class A_ConfigAreaActivity_ViewBinding implements Unbinder {
    private A_ConfigAreaActivity target;

    private View viewIv1;
    private View viewLinParent;

    @UiThread
    public A_ConfigAreaActivity_ViewBinding(A_ConfigAreaActivity target) {
        // The activity's entire window decor view serves as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public A_ConfigAreaActivity_ViewBinding(final A_ConfigAreaActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        // The clickable view is looked up once, then both cast into the field and kept for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
        target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
        // This reference lets unbind() remove the listener after target.iv1 has been nulled.
        viewIv1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing the clicked view lets the activity branch on its id.
                target.onViewClicked(v);
            }
        });
        // Handled the same way as iv1: lin_parent gets its own saved reference and a listener that
        // calls the same method.
        view = Utils.findRequiredView(source, R.id.lin_parent, "field 'linParent' and method 'onViewClicked'");
        target.linParent = Utils.castView(view, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
        viewLinParent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        A_ConfigAreaActivity target = this.target;
        // Guards against a second unbind(), because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv1 = null;
        target.tv2 = null;
        target.iv1 = null;
        target.linParent = null;
        target.multiStateView = null;

        // The saved references are needed because the matching target fields were nulled above.
        viewIv1.setOnClickListener(null);
        viewIv1 = null;
        viewLinParent.setOnClickListener(null);
        viewLinParent = null;
    }
}

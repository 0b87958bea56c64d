/*
 * Binds the views of an A_WDHSetActivity layout into the activity's fields and sends clicks on the
 * two row containers, linA and linB, to the activity's onViewClicked. The constructor looks up
 * each view by id from the source view and fails if a view is missing or has the wrong type.
 * unbind reverses this by nulling the fields and removing the click listeners, and it may run only
 * once.
 */
package com.dorbevia.device.activity.hsmart_a.area.set.child;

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

public class A_WDHSetActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how a second unbind call
     * is detected.
     */
    public A_WDHSetActivity target;
    /**
     * linAView and linBView keep the clickable containers so that unbind can remove their
     * listeners after the activity's own fields have been nulled.
     */
    public View linAView;
    public View linBView;

    @UiThread
    public A_WDHSetActivity_ViewBinding(A_WDHSetActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public A_WDHSetActivity_ViewBinding(final A_WDHSetActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvA1 = Utils.findRequiredViewAsType(source, R.id.tv_A1, "field 'tvA1'", TextView.class);
        target.tvA2 = Utils.findRequiredViewAsType(source, R.id.tv_A2, "field 'tvA2'", TextView.class);
        // Both containers share one handler, so onViewClicked has to tell them apart by the view
        // passed in.
        view = Utils.findRequiredView(source, R.id.linA, "field 'linA' and method 'onViewClicked'");
        target.linA = Utils.castView(view, R.id.linA, "field 'linA'", LinearLayout.class);
        linAView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tv_B1, "field 'tvB1'", TextView.class);
        target.tvB2 = Utils.findRequiredViewAsType(source, R.id.tv_B2, "field 'tvB2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linB, "field 'linB' and method 'onViewClicked'");
        target.linB = Utils.castView(view, R.id.linB, "field 'linB'", LinearLayout.class);
        linBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        A_WDHSetActivity target = this.target;
        // A second unbind call throws here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvA1 = null;
        target.tvA2 = null;
        target.linA = null;
        target.tvB1 = null;
        target.tvB2 = null;
        target.linB = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        linAView.setOnClickListener(null);
        linAView = null;
        linBView.setOnClickListener(null);
        linBView = null;
    }
}

/*
 * Looks up every widget that A_ZDYCXBaseSetActivity uses inside a given root view and stores each
 * one into the matching field of the activity. It also attaches a click forwarder to each
 * clickable row, so every row click ends in the activity's single onViewClicked method. The row
 * views are kept in this object's own fields because unbind needs them afterwards to detach those
 * listeners. Construction must happen on the UI thread once the activity's layout is in place.
 * unbind is the one teardown step and may run only once; after it, both the activity fields and
 * the row references are null.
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
import com.dorbevia.device.view.title.TableBar;

/**
 * Holds the bound activity; a null activity field marks the binding as cleared and makes a second
 * unbind throw.
 */
public class A_ZDYCXBaseSetActivity_ViewBinding implements Unbinder {
    public A_ZDYCXBaseSetActivity activity;

    /**
     * Row views that forward clicks. Each is set from the matching lin* id in the binding
     * constructor, then detached and nulled in unbind, so none may be null between those two
     * calls.
     */
    public View rowT1;
    public View C1;
    public View O1;
    public View V1;
    public View CC;
    public View T2;
    public View C2;
    public View O2;
    public View V2;
    public View sbT1;
    public View sbV1;
    public View sbT2;
    public View sbV2;
    public View sbT3;
    public View sbV3;
    public View sbT4;
    public View sbV4;
    public View wdT1;
    public View wdC1;
    public View wdV1;
    public View wdT2;
    public View wdC2;
    public View wdV2;

    @UiThread
    public A_ZDYCXBaseSetActivity_ViewBinding(A_ZDYCXBaseSetActivity activity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup fails.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public A_ZDYCXBaseSetActivity_ViewBinding(final A_ZDYCXBaseSetActivity activity, View source) {
        // Storing the activity first is what unbind later checks; if a lookup below throws, the
        // exception reaches the caller and this object is left only partly filled.
        this.activity = activity;
        // Each findRequiredViewAsType call searches the source tree by id and casts the result to
        // the given class. A missing id or a view of another type raises an exception whose
        // message names the field from the quoted description, so a layout change must keep every
        // one of these ids and types.
        activity.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.tvT1 = Utils.findRequiredViewAsType(source, R.id.tv_T1, "field 'tvT1'", TextView.class);
        activity.tvC1 = Utils.findRequiredViewAsType(source, R.id.tv_C1, "field 'tvC1'", TextView.class);
        activity.tvO1 = Utils.findRequiredViewAsType(source, R.id.tv_O1, "field 'tvO1'", TextView.class);
        activity.tvV1 = Utils.findRequiredViewAsType(source, R.id.tv_V1, "field 'tvV1'", TextView.class);
        activity.tvCC = Utils.findRequiredViewAsType(source, R.id.tv_CC, "field 'tvCC'", TextView.class);

        activity.tvT2 = Utils.findRequiredViewAsType(source, R.id.tv_T2, "field 'tvT2'", TextView.class);
        activity.tvC2 = Utils.findRequiredViewAsType(source, R.id.tv_C2, "field 'tvC2'", TextView.class);
        activity.tvO2 = Utils.findRequiredViewAsType(source, R.id.tv_O2, "field 'tvO2'", TextView.class);
        activity.tvV2 = Utils.findRequiredViewAsType(source, R.id.tv_V2, "field 'tvV2'", TextView.class);

        activity.tvSbT1 = Utils.findRequiredViewAsType(source, R.id.tv_sbT1, "field 'tvSbT1'", TextView.class);
        activity.tvSbV1 = Utils.findRequiredViewAsType(source, R.id.tv_sbV1, "field 'tvSbV1'", TextView.class);
        activity.tvSbT2 = Utils.findRequiredViewAsType(source, R.id.tv_sbT2, "field 'tvSbT2'", TextView.class);
        activity.tvSbV2 = Utils.findRequiredViewAsType(source, R.id.tv_sbV2, "field 'tvSbV2'", TextView.class);
        activity.tvSbT3 = Utils.findRequiredViewAsType(source, R.id.tv_sbT3, "field 'tvSbT3'", TextView.class);
        activity.tvSbV3 = Utils.findRequiredViewAsType(source, R.id.tv_sbV3, "field 'tvSbV3'", TextView.class);
        activity.tvSbT4 = Utils.findRequiredViewAsType(source, R.id.tv_sbT4, "field 'tvSbT4'", TextView.class);
        activity.tvSbV4 = Utils.findRequiredViewAsType(source, R.id.tv_sbV4, "field 'tvSbV4'", TextView.class);

        activity.tvWdT1 = Utils.findRequiredViewAsType(source, R.id.tv_wdT1, "field 'tvWdT1'", TextView.class);
        activity.tvWdC1 = Utils.findRequiredViewAsType(source, R.id.tv_wdC1, "field 'tvWdC1'", TextView.class);
        activity.tvWdV1 = Utils.findRequiredViewAsType(source, R.id.tv_wdV1, "field 'tvWdV1'", TextView.class);
        activity.tvWdT2 = Utils.findRequiredViewAsType(source, R.id.tv_wdT2, "field 'tvWdT2'", TextView.class);
        activity.tvWdC2 = Utils.findRequiredViewAsType(source, R.id.tv_wdC2, "field 'tvWdC2'", TextView.class);
        activity.tvWdV2 = Utils.findRequiredViewAsType(source, R.id.tv_wdV2, "field 'tvWdV2'", TextView.class);

        // linOther is typed as LinearLayout, so the view behind lin_other must be a LinearLayout
        // or a subclass; tvTj and tvTj2 are plain TextViews like the rows above.
        activity.linOther = Utils.findRequiredViewAsType(source, R.id.lin_other, "field 'linOther'", LinearLayout.class);
        activity.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
        activity.tvTj2 = Utils.findRequiredViewAsType(source, R.id.tv_tj2, "field 'tvTj2'", TextView.class);

        // One local reference is reused for every clickable row: each block looks the row up,
        // keeps it in a field for unbind and installs a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.linT1, "method 'onViewClicked'");
        rowT1 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click, on this or
        // any other debounced view, is still pending until the main thread runs its next queued
        // task, so a quick double tap reaches onViewClicked once. The clicked view is passed
        // through so the activity can tell rows apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // Same pattern as above with only the id and the keeping field changed; all rows share one
        // handler, so the decision about what a click does lives entirely in onViewClicked.
        view = Utils.findRequiredView(source, R.id.linC1, "method 'onViewClicked'");
        C1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linO1, "method 'onViewClicked'");
        O1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linV1, "method 'onViewClicked'");
        V1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linCC, "method 'onViewClicked'");
        CC = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        // The second group of rows, stored in T2, C2, O2 and V2, uses the same forwarder.
        view = Utils.findRequiredView(source, R.id.linT2, "method 'onViewClicked'");
        T2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linC2, "method 'onViewClicked'");
        C2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linO2, "method 'onViewClicked'");
        O2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.linV2, "method 'onViewClicked'");
        V2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        // Eight rows with sb ids, bound in T and V pairs numbered 1 to 4; any of these rows
        // removed from the layout makes its lookup throw.
        view = Utils.findRequiredView(source, R.id.linSbT1, "method 'onViewClicked'");
        sbT1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linSbV1, "method 'onViewClicked'");
        sbV1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linSbT2, "method 'onViewClicked'");
        sbT2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linSbV2, "method 'onViewClicked'");
        sbV2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linSbT3, "method 'onViewClicked'");
        sbT3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linSbV3, "method 'onViewClicked'");
        sbV3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linSbT4, "method 'onViewClicked'");
        sbT4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linSbV4, "method 'onViewClicked'");
        sbV4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        // Six rows with wd ids, bound the same way; wdV2 is the last row to get a listener.
        view = Utils.findRequiredView(source, R.id.linWdT1, "method 'onViewClicked'");
        wdT1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linWdC1, "method 'onViewClicked'");
        wdC1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linWdV1, "method 'onViewClicked'");
        wdV1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linWdT2, "method 'onViewClicked'");
        wdT2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linWdC2, "method 'onViewClicked'");
        wdC2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linWdV2, "method 'onViewClicked'");
        wdV2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the activity into a local before clearing the field so the remaining statements
        // can still reach it; a second call finds null and throws IllegalStateException instead of
        // touching the views again.
        A_ZDYCXBaseSetActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this field first marks the binding as done, so even if a later statement
        // throws, a repeated unbind fails fast.
        this.activity = null;

        // Nulling the activity's view fields lets the view tree be collected while the activity
        // object lives on; activity code that reads these fields after unbind gets null.
        activity.tableBar = null;
        activity.recyclerView = null;
        activity.tvT1 = null;
        activity.tvC1 = null;
        activity.tvO1 = null;
        activity.tvV1 = null;
        activity.tvCC = null;

        activity.tvT2 = null;
        activity.tvC2 = null;
        activity.tvO2 = null;
        activity.tvV2 = null;

        activity.tvSbT1 = null;
        activity.tvSbV1 = null;
        activity.tvSbT2 = null;
        activity.tvSbV2 = null;
        activity.tvSbT3 = null;
        activity.tvSbV3 = null;
        activity.tvSbT4 = null;
        activity.tvSbV4 = null;

        activity.tvWdT1 = null;
        activity.tvWdC1 = null;
        activity.tvWdV1 = null;
        activity.tvWdT2 = null;
        activity.tvWdC2 = null;
        activity.tvWdV2 = null;

        activity.linOther = null;
        activity.tvTj = null;
        activity.tvTj2 = null;

        // Listeners are removed before the references are dropped. Each listener holds the
        // activity and would otherwise keep it reachable through the views, and removing them also
        // stops late clicks from calling onViewClicked on an unbound activity.
        rowT1.setOnClickListener(null);
        rowT1 = null;
        C1.setOnClickListener(null);
        C1 = null;
        O1.setOnClickListener(null);
        O1 = null;
        V1.setOnClickListener(null);
        V1 = null;
        CC.setOnClickListener(null);
        CC = null;

        T2.setOnClickListener(null);
        T2 = null;
        C2.setOnClickListener(null);
        C2 = null;
        O2.setOnClickListener(null);
        O2 = null;
        V2.setOnClickListener(null);
        V2 = null;

        sbT1.setOnClickListener(null);
        sbT1 = null;
        sbV1.setOnClickListener(null);
        sbV1 = null;
        sbT2.setOnClickListener(null);
        sbT2 = null;
        sbV2.setOnClickListener(null);
        sbV2 = null;
        sbT3.setOnClickListener(null);
        sbT3 = null;
        sbV3.setOnClickListener(null);
        sbV3 = null;
        sbT4.setOnClickListener(null);
        sbT4 = null;
        sbV4.setOnClickListener(null);
        sbV4 = null;

        // Same detach-then-null order for the wd rows; after this the object holds no views, and
        // binding again needs a new instance.
        wdT1.setOnClickListener(null);
        wdT1 = null;
        wdC1.setOnClickListener(null);
        wdC1 = null;
        wdV1.setOnClickListener(null);
        wdV1 = null;
        wdT2.setOnClickListener(null);
        wdT2 = null;
        wdC2.setOnClickListener(null);
        wdC2 = null;
        wdV2.setOnClickListener(null);
        wdV2 = null;
    }
}

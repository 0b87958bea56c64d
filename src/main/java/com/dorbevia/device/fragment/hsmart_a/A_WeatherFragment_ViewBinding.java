/*
 * Connects an A_WeatherFragment to its layout. Five rows are looked up, cast to LinearLayout,
 * stored in the fragment and given click listeners that forward to onViewClicked. multiStateView
 * is looked up without a listener, and lin_chart gets a listener but no field. unbind() clears the
 * fragment fields, detaches all six listeners and may run only once.
 */
package com.dorbevia.device.fragment.hsmart_a;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class A_WeatherFragment_ViewBinding implements Unbinder {
    public A_WeatherFragment target;

    /**
     * Clickable views are kept here so unbind() can detach their listeners after the fragment
     * fields are nulled; linChartView is the only reference to lin_chart.
     */
    public View linZtView;
    public View linGjztView;
    public View linBgView;
    public View linBjView;
    public View linPzView;
    public View linChartView;

    @UiThread
    public A_WeatherFragment_ViewBinding(final A_WeatherFragment target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view that is not a LinearLayout, throws IllegalStateException with
        // the field name, so the layout must contain every row.
        view = Utils.findRequiredView(source, R.id.lin_zt, "field 'linZt' and method 'onViewClicked'");
        target.linZt = Utils.castView(view, R.id.lin_zt, "field 'linZt'", LinearLayout.class);
        linZtView = view;
        // Each listener captures the final target and passes the clicked view on, so onViewClicked
        // picks the action from its id. Rapid repeated clicks are filtered by the debouncing base
        // class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_gjzt, "field 'linGjzt' and method 'onViewClicked'");
        target.linGjzt = Utils.castView(view, R.id.lin_gjzt, "field 'linGjzt'", LinearLayout.class);
        linGjztView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_bg, "field 'linBg' and method 'onViewClicked'");
        target.linBg = Utils.castView(view, R.id.lin_bg, "field 'linBg'", LinearLayout.class);
        linBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_bj, "field 'linBj' and method 'onViewClicked'");
        target.linBj = Utils.castView(view, R.id.lin_bj, "field 'linBj'", LinearLayout.class);
        linBjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_pz, "field 'linPz' and method 'onViewClicked'");
        target.linPz = Utils.castView(view, R.id.lin_pz, "field 'linPz'", LinearLayout.class);
        linPzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up as a MultiStateView for the loading, content and error states; it gets no
        // click listener.
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        view = Utils.findRequiredView(source, R.id.lin_chart, "method 'onViewClicked'");
        linChartView = view;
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
        A_WeatherFragment target = this.target;
        // A second call throws because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.linZt = null;
        target.linGjzt = null;
        target.linBg = null;
        target.linBj = null;
        target.linPz = null;
        // After this, the fragment's timeout callback finds multiStateView null and skips the
        // error state.
        target.multiStateView = null;

        // Removing the listeners drops their references to the fragment before the views
        // themselves are released.
        linZtView.setOnClickListener(null);
        linZtView = null;
        linGjztView.setOnClickListener(null);
        linGjztView = null;
        linBgView.setOnClickListener(null);
        linBgView = null;
        linBjView.setOnClickListener(null);
        linBjView = null;
        linPzView.setOnClickListener(null);
        linPzView = null;
        linChartView.setOnClickListener(null);
        linChartView = null;
    }
}

/*
 * Binds the views of the state fragment's layout to the fragment's fields, connects five of them
 * to the fragment's click handler, and undoes both steps on unbind. The constructor finds each
 * view by id inside the source view, casts it to the field's type and assigns it to the fragment.
 * For each clickable view it also stores the raw view in a field of its own, so the listener can
 * be removed later. unbind clears the target first, then nulls every fragment field and detaches
 * the listeners, so a second unbind call fails instead of running twice.
 */
package com.dorbevia.device.fragment.nsmart.new_main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.RadiusCardView;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.BockTitle;

public class NewNsStateFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null by unbind, and unbind treats a null value as
     * proof that the bindings were already cleared.
     */
    public NewNsStateFragment target;

    /**
     * Views that were given a click listener, kept so unbind can remove those listeners. The other
     * bound views need no such field because nothing is attached to them.
     */
    public View ivBackView;
    public View lintStopView;
    public View linManualView;
    public View ivChartView;
    public View ivAlarmView;

    /**
     * Run on the UI thread after the layout has been inflated into source. ButterKnife's
     * findRequired lookups throw if an id is absent from source, and its casts throw if the view
     * has the wrong type. The quoted description string names the field in that error.
     */
    @UiThread
    public NewNsStateFragment_ViewBinding(final NewNsStateFragment fragment, View source) {
        this.target = fragment;

        View view;
        // iv_back is fetched once as a plain View and then cast for the field, because the same
        // view object also receives the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        fragment.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores further debounced clicks until the
        // current one has been handled, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All five listeners call the same fragment method, which has to tell the clicked
                // views apart itself, for example by their ids.
                fragment.onViewClicked(clickedView);
            }
        });
        // Views that have no click handler are found and cast in a single call.
        fragment.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.linList = Utils.findRequiredViewAsType(source, R.id.lin_List, "field 'linList'", LinearLayout.class);
        fragment.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
        fragment.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        fragment.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        fragment.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        fragment.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        fragment.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
        fragment.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        fragment.linBar = Utils.findRequiredViewAsType(source, R.id.lin_bar, "field 'linBar'", LinearLayout.class);
        fragment.linState = Utils.findRequiredViewAsType(source, R.id.lin_state, "field 'linState'", LinearLayout.class);
        fragment.ivReset = Utils.findRequiredViewAsType(source, R.id.iv_reset, "field 'ivReset'", ImageView.class);
        fragment.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lint_stop, "field 'lintStop' and method 'onViewClicked'");
        fragment.lintStop = Utils.castView(view, R.id.lint_stop, "field 'lintStop'", LinearLayout.class);
        this.lintStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_manual, "field 'linManual' and method 'onViewClicked'");
        fragment.linManual = Utils.castView(view, R.id.lin_manual, "field 'linManual'", LinearLayout.class);
        this.linManualView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        // ivPoint is taken as a plain View, with no cast to a narrower type.
        fragment.ivPoint = Utils.findRequiredView(source, R.id.iv_point, "field 'ivPoint'");
        fragment.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
        fragment.bock_title1 = Utils.findRequiredViewAsType(source, R.id.bock_title1, "field 'bock_title1'", BockTitle.class);
        fragment.bock_title2 = Utils.findRequiredViewAsType(source, R.id.bock_title2, "field 'bock_title2'", BockTitle.class);
        fragment.bock_title3 = Utils.findRequiredViewAsType(source, R.id.bock_title3, "field 'bock_title3'", BockTitle.class);
        view = Utils.findRequiredView(source, R.id.iv_chart, "field 'ivChart' and method 'onViewClicked'");
        fragment.ivChart = Utils.castView(view, R.id.iv_chart, "field 'ivChart'", ImageView.class);
        this.ivChartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_alarm, "field 'ivAlarm' and method 'onViewClicked'");
        fragment.ivAlarm = Utils.castView(view, R.id.iv_alarm, "field 'ivAlarm'", ImageView.class);
        this.ivAlarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        fragment.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        fragment.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        fragment.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        fragment.ivHt = Utils.findRequiredViewAsType(source, R.id.iv_ht, "field 'ivHt'", ImageView.class);
        fragment.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        fragment.ivManual = Utils.findRequiredViewAsType(source, R.id.iv_manual, "field 'ivManual'", ImageView.class);
        fragment.tvManual = Utils.findRequiredViewAsType(source, R.id.tv_manual, "field 'tvManual'", TextView.class);
        fragment.card_main = Utils.findRequiredViewAsType(source, R.id.card_main, "field 'card_main'", RadiusCardView.class);
    }

    /**
     * Throws IllegalStateException when called a second time. After it returns, every bound field
     * on the fragment is null, and nothing may touch those views until a new binding is made.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewNsStateFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before anything else, so a repeated call stops at the null check above.
            target = null;
            fragment.ivBack = null;
            fragment.multiStateView = null;
            fragment.recyclerView = null;
            fragment.linList = null;
            fragment.ivState = null;
            fragment.tvState = null;
            fragment.tvTips = null;
            fragment.tvTime = null;
            fragment.tvStart = null;
            fragment.progress = null;
            fragment.tvEnd = null;
            fragment.linBar = null;
            fragment.linState = null;
            fragment.ivReset = null;
            fragment.tvReset = null;
            fragment.lintStop = null;
            fragment.linManual = null;
            fragment.ivPoint = null;
            fragment.tvZd = null;
            fragment.bock_title1 = null;
            fragment.bock_title2 = null;
            fragment.bock_title3 = null;
            fragment.ivChart = null;
            fragment.ivAlarm = null;
            fragment.tv1 = null;
            fragment.tv2 = null;
            fragment.tv3 = null;
            fragment.ivHt = null;
            fragment.tv_title = null;
            fragment.ivManual = null;
            fragment.tvManual = null;
            fragment.card_main = null;
            // The anonymous listeners capture the fragment, so removing them from the kept views
            // ends that reference. The kept view fields are then cleared as well.
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            this.lintStopView.setOnClickListener(null);
            this.lintStopView = null;
            this.linManualView.setOnClickListener(null);
            this.linManualView = null;
            this.ivChartView.setOnClickListener(null);
            this.ivChartView = null;
            this.ivAlarmView.setOnClickListener(null);
            this.ivAlarmView = null;
        }
    }
}

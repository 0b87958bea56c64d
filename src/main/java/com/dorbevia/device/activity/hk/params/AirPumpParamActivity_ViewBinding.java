/*
 * Butter Knife binding for AirPumpParamActivity: the constructor looks up its required views by id
 * in a source view, assigns them to the activity's fields and forwards taps on both rows to
 * onViewClicked. It keeps its own references to the two row views so that unbind can remove their
 * listeners after clearing the activity's fields.
 */
package com.dorbevia.device.activity.hk.params;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

public class AirPumpParamActivity_ViewBinding implements Unbinder
{
    public AirPumpParamActivity target;

    @UiThread
    public AirPumpParamActivity_ViewBinding(AirPumpParamActivity target)
    {
        // With no source given, lookups run against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AirPumpParamActivity_ViewBinding(final AirPumpParamActivity target, View source)
    {
        this.target = target;

        // The description string names the field for the exception thrown when the id is missing.
        target.tvYxsj = Utils.findRequiredViewAsType(source, R.id.tv_yxsj, "field 'tvYxsj'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.lin_yxsj, "field 'linYxsj' and method 'onViewClicked'");
        target.linYxsj = Utils.castView(view, R.id.lin_yxsj, "field 'linYxsj'", LinearLayout.class);
        // Kept here, not only on the target, because unbind clears the target field before
        // removing this listener.
        linYxsjView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so one tap opens
        // one popup.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.tvZtsj = Utils.findRequiredViewAsType(source, R.id.tv_ztsj, "field 'tvZtsj'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.lin_ztsj, "field 'linZtsj' and method 'onViewClicked'");
        target.linZtsj = Utils.castView(view2, R.id.lin_ztsj, "field 'linZtsj'", LinearLayout.class);
        linZtsjView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        AirPumpParamActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws
        // IllegalStateException.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvYxsj = null;
        target.linYxsj = null;
        target.tvZtsj = null;
        target.linZtsj = null;
        target.multiStateView = null;

        // Removing the listeners drops the anonymous classes that hold the activity as target.
        linYxsjView.setOnClickListener(null);
        linYxsjView = null;
        linZtsjView.setOnClickListener(null);
        linZtsjView = null;
    }

    public View linYxsjView;
    public View linZtsjView;
}

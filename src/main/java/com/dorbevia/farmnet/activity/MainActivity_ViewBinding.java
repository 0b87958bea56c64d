/*
 * Binds MainActivity's view fields by resource id and routes clicks on the three bottom-bar
 * layouts to onViewClicked. Lookups start from the decor view unless a root view is passed, and
 * each required lookup fails with its field description when the view is absent or of another
 * type. The three clickable views are kept so that unbind can detach their listeners after nulling
 * every bound field.
 */
package com.dorbevia.farmnet.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.farmnet.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. unbind sets it to null, and a second unbind call detects that.
     */
    private MainActivity target;

    private View linSyView;
    private View linZnView;
    private View linWdView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.ivSy = Utils.findRequiredViewAsType(source, R.id.iv_sy, "field 'ivSy'", ImageView.class);
        target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.lin_sy, "field 'linSy' and method 'onViewClicked'");
        target.linSy = Utils.castView(view, R.id.lin_sy, "field 'linSy'", LinearLayout.class);
        linSyView = view;
        // DebouncingOnClickListener drops a click that follows too quickly after one it has just
        // delivered, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivZn = Utils.findRequiredViewAsType(source, R.id.iv_zn, "field 'ivZn'", ImageView.class);
        target.tvZn = Utils.findRequiredViewAsType(source, R.id.tv_zn, "field 'tvZn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_zn, "field 'linZn' and method 'onViewClicked'");
        target.linZn = Utils.castView(view, R.id.lin_zn, "field 'linZn'", LinearLayout.class);
        linZnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivWd = Utils.findRequiredViewAsType(source, R.id.iv_wd, "field 'ivWd'", ImageView.class);
        target.tvWd = Utils.findRequiredViewAsType(source, R.id.tv_wd, "field 'tvWd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_wd, "field 'linWd' and method 'onViewClicked'");
        target.linWd = Utils.castView(view, R.id.lin_wd, "field 'linWd'", LinearLayout.class);
        linWdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fMenu = Utils.findRequiredViewAsType(source, R.id.f_menu, "field 'fMenu'", FrameLayout.class);
        target.linPersonal = Utils.findRequiredViewAsType(source, R.id.lin_personal, "field 'linPersonal'", LinearLayout.class);
        target.rList = Utils.findRequiredViewAsType(source, R.id.r_list, "field 'rList'", RelativeLayout.class);
        target.rMap = Utils.findRequiredViewAsType(source, R.id.r_map, "field 'rMap'", RelativeLayout.class);
        target.rMy = Utils.findRequiredViewAsType(source, R.id.r_my, "field 'rMy'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second call throws IllegalStateException, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivSy = null;
        target.tvSy = null;
        target.linSy = null;
        target.ivZn = null;
        target.tvZn = null;
        target.linZn = null;
        target.ivWd = null;
        target.tvWd = null;
        target.linWd = null;
        target.fMenu = null;
        target.linPersonal = null;
        target.rList = null;
        target.rMap = null;
        target.rMy = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // reach the activity through the anonymous listeners.
        linSyView.setOnClickListener(null);
        linSyView = null;
        linZnView.setOnClickListener(null);
        linZnView = null;
        linWdView.setOnClickListener(null);
        linWdView = null;
    }
}

/*
 * Connects an A_MenuFragmentH to its layout. It looks up the alarm icon and eight rows, stores
 * them in the fragment's fields, and attaches a DebouncingOnClickListener that forwards to
 * onViewClicked to those eight rows and to lin_jw. Each clickable view is also kept in a field of
 * this class, so unbind() can remove its listener after the fragment fields are nulled. unbind()
 * clears fields and listeners and may run only once.
 */
package com.dorbevia.device.fragment.hsmart_a;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class A_MenuFragmentH_ViewBinding implements Unbinder {
    public A_MenuFragmentH target;

    /**
     * Each clickable view, lin_jw included, is held here so unbind() can detach its listener;
     * there are nine in all.
     */
    public View linBjView;
    public View linCgsjView;
    public View linDnxhView;
    public View linJwView;
    public View linKzqpzView;
    public View linKzqpzch32View;
    public View linKzqpzce16View;
    public View linCgqView;
    public View linMnlzhqap224View;

    @UiThread
    public A_MenuFragmentH_ViewBinding(final A_MenuFragmentH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if iv_alarm is missing or is not an
        // ImageView, so a wrong layout fails here rather than later in onCreateView.
        target.ivAlarm = Utils.findRequiredViewAsType(source, R.id.iv_alarm, "field 'ivAlarm'", ImageView.class);
        View view;
        // Lookup and type check are split so the same View can be cast into the fragment field and
        // also kept for listener removal. The description string names both the field and the
        // method for the error message.
        view = Utils.findRequiredView(source, R.id.lin_bj, "field 'linBj' and method 'onViewClicked'");
        target.linBj = Utils.castView(view, R.id.lin_bj, "field 'linBj'", LinearLayout.class);
        linBjView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. doClick
        // passes the clicked view, so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_cgsj, "field 'linCgsj' and method 'onViewClicked'");
        target.linCgsj = Utils.castView(view, R.id.lin_cgsj, "field 'linCgsj'", LinearLayout.class);
        linCgsjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_dnxh, "field 'linDnxh' and method 'onViewClicked'");
        target.linDnxh = Utils.castView(view, R.id.lin_dnxh, "field 'linDnxh'", LinearLayout.class);
        linDnxhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_kzqpz, "field 'linKzqpz' and method 'onViewClicked'");
        target.linKzqpz = Utils.castView(view, R.id.lin_kzqpz, "field 'linKzqpz'", LinearLayout.class);
        linKzqpzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_kzqpzch32, "field 'linKzqpzch32' and method 'onViewClicked'");
        target.linKzqpzch32 = Utils.castView(view, R.id.lin_kzqpzch32, "field 'linKzqpzch32'", LinearLayout.class);
        linKzqpzch32View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_kzqpzce16, "field 'linKzqpzce16' and method 'onViewClicked'");
        target.linKzqpzce16 = Utils.castView(view, R.id.lin_kzqpzce16, "field 'linKzqpzce16'", LinearLayout.class);
        linKzqpzce16View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_cgq, "field 'linCgq' and method 'onViewClicked'");
        target.linCgq = Utils.castView(view, R.id.lin_cgq, "field 'linCgq'", LinearLayout.class);
        linCgqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_mnlzhqap224, "field 'linMnlzhqap224' and method 'onViewClicked'");
        target.linMnlzhqap224 = Utils.castView(view, R.id.lin_mnlzhqap224, "field 'linMnlzhqap224'", LinearLayout.class);
        linMnlzhqap224View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lin_jw gets a listener but no fragment field, so only linJwView keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.lin_jw, "method 'onViewClicked'");
        linJwView = view;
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
        A_MenuFragmentH target = this.target;
        // A second unbind() throws, since target was already set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivAlarm = null;
        target.linBj = null;
        target.linCgsj = null;
        target.linDnxh = null;
        target.linKzqpz = null;
        target.linKzqpzch32 = null;
        target.linKzqpzce16 = null;
        target.linCgq = null;
        target.linMnlzhqap224 = null;

        // Each anonymous listener captures the fragment, so removing it lets the views drop that
        // reference before the stored views are released.
        linBjView.setOnClickListener(null);
        linBjView = null;
        linCgsjView.setOnClickListener(null);
        linCgsjView = null;
        linDnxhView.setOnClickListener(null);
        linDnxhView = null;
        linKzqpzView.setOnClickListener(null);
        linKzqpzView = null;
        linKzqpzch32View.setOnClickListener(null);
        linKzqpzch32View = null;
        linKzqpzce16View.setOnClickListener(null);
        linKzqpzce16View = null;
        linCgqView.setOnClickListener(null);
        linCgqView = null;
        linMnlzhqap224View.setOnClickListener(null);
        linMnlzhqap224View = null;
        linJwView.setOnClickListener(null);
        linJwView = null;
    }
}

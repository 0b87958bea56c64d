/*
 * Binds every view field of a DSHsetFragment from a root view, routes clicks on the nine row
 * containers to its onViewClicked, and undoes all of this in unbind. Each clickable row is looked
 * up once as a plain View, cast into the fragment's field, and also kept in a linNView field here.
 * unbind nulls the fragment's fields before it detaches the listeners, so it needs these copies.
 * The constructor must run after the layout is inflated, and unbind may be called only once.
 */
package com.dorbevia.device.fragment.dsmart.param;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevia.device.R;

public class DSHsetFragment_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind; a null value here marks the bindings as released.
     */
    public DSHsetFragment target;

    /**
     * Second references to the clickable rows. unbind uses them to remove listeners after the
     * fragment's own fields are already null.
     */
    public View lin3View;
    public View lin4View;
    public View lin5View;
    public View lin6View;
    public View lin7View;
    public View lin8View;
    public View lin9View;
    public View lin10View;
    public View lin11View;

    /**
     * findRequiredView and findRequiredViewAsType fail with the given description when an id is
     * absent from source, so this binding cannot be built for a layout that lacks any of these
     * ids.
     */
    @UiThread
    public DSHsetFragment_ViewBinding(final DSHsetFragment target, View source) {
        this.target = target;

        target.tvA3 = Utils.findRequiredViewAsType(source, R.id.tvA3, "field 'tvA3'", TextView.class);
        target.tvB3 = Utils.findRequiredViewAsType(source, R.id.tvB3, "field 'tvB3'", TextView.class);

        // A single lookup serves both the field and the click method, so the description names
        // both.
        View lin3 = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onViewClicked'");
        target.lin3 = Utils.castView(lin3, R.id.lin3, "field 'lin3'", LinearLayout.class);
        lin3View = lin3;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
        // one is still being debounced, so a quick double tap on a row opens only one popup.
        lin3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the final target parameter, so it keeps the fragment
                // reachable from the view until unbind removes the listener.
                target.onViewClicked(v);
            }
        });

        // Row 4 adds a check box. Its change listener is attached by the fragment's initView, not
        // here.
        target.tvA4 = Utils.findRequiredViewAsType(source, R.id.tvA4, "field 'tvA4'", TextView.class);
        target.tvB4 = Utils.findRequiredViewAsType(source, R.id.tvB4, "field 'tvB4'", TextView.class);
        target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", CheckBox.class);

        View lin4 = Utils.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'onViewClicked'");
        target.lin4 = Utils.castView(lin4, R.id.lin4, "field 'lin4'", LinearLayout.class);
        lin4View = lin4;
        lin4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvA5 = Utils.findRequiredViewAsType(source, R.id.tvA5, "field 'tvA5'", TextView.class);
        target.tvB5 = Utils.findRequiredViewAsType(source, R.id.tvB5, "field 'tvB5'", TextView.class);

        View lin5 = Utils.findRequiredView(source, R.id.lin5, "field 'lin5' and method 'onViewClicked'");
        target.lin5 = Utils.castView(lin5, R.id.lin5, "field 'lin5'", LinearLayout.class);
        lin5View = lin5;
        lin5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvA6 = Utils.findRequiredViewAsType(source, R.id.tvA6, "field 'tvA6'", TextView.class);
        target.tvB6 = Utils.findRequiredViewAsType(source, R.id.tvB6, "field 'tvB6'", TextView.class);
        target.cb6 = Utils.findRequiredViewAsType(source, R.id.cb6, "field 'cb6'", CheckBox.class);

        View lin6 = Utils.findRequiredView(source, R.id.lin6, "field 'lin6' and method 'onViewClicked'");
        target.lin6 = Utils.castView(lin6, R.id.lin6, "field 'lin6'", LinearLayout.class);
        lin6View = lin6;
        lin6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvA7 = Utils.findRequiredViewAsType(source, R.id.tvA7, "field 'tvA7'", TextView.class);
        target.tvB7 = Utils.findRequiredViewAsType(source, R.id.tvB7, "field 'tvB7'", TextView.class);

        View lin7 = Utils.findRequiredView(source, R.id.lin7, "field 'lin7' and method 'onViewClicked'");
        target.lin7 = Utils.castView(lin7, R.id.lin7, "field 'lin7'", LinearLayout.class);
        lin7View = lin7;
        lin7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvA8 = Utils.findRequiredViewAsType(source, R.id.tvA8, "field 'tvA8'", TextView.class);
        target.tvB8 = Utils.findRequiredViewAsType(source, R.id.tvB8, "field 'tvB8'", TextView.class);
        target.cb8 = Utils.findRequiredViewAsType(source, R.id.cb8, "field 'cb8'", CheckBox.class);

        View lin8 = Utils.findRequiredView(source, R.id.lin8, "field 'lin8' and method 'onViewClicked'");
        target.lin8 = Utils.castView(lin8, R.id.lin8, "field 'lin8'", LinearLayout.class);
        lin8View = lin8;
        lin8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvA9 = Utils.findRequiredViewAsType(source, R.id.tvA9, "field 'tvA9'", TextView.class);
        target.tvB9 = Utils.findRequiredViewAsType(source, R.id.tvB9, "field 'tvB9'", TextView.class);

        View lin9 = Utils.findRequiredView(source, R.id.lin9, "field 'lin9' and method 'onViewClicked'");
        target.lin9 = Utils.castView(lin9, R.id.lin9, "field 'lin9'", LinearLayout.class);
        lin9View = lin9;
        lin9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvA10 = Utils.findRequiredViewAsType(source, R.id.tvA10, "field 'tvA10'", TextView.class);
        target.tvB10 = Utils.findRequiredViewAsType(source, R.id.tvB10, "field 'tvB10'", TextView.class);
        target.cb10 = Utils.findRequiredViewAsType(source, R.id.cb10, "field 'cb10'", CheckBox.class);

        View lin10 = Utils.findRequiredView(source, R.id.lin10, "field 'lin10' and method 'onViewClicked'");
        target.lin10 = Utils.castView(lin10, R.id.lin10, "field 'lin10'", LinearLayout.class);
        lin10View = lin10;
        lin10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvA11 = Utils.findRequiredViewAsType(source, R.id.tvA11, "field 'tvA11'", TextView.class);
        target.tvB11 = Utils.findRequiredViewAsType(source, R.id.tvB11, "field 'tvB11'", TextView.class);

        View lin11 = Utils.findRequiredView(source, R.id.lin11, "field 'lin11' and method 'onViewClicked'");
        target.lin11 = Utils.castView(lin11, R.id.lin11, "field 'lin11'", LinearLayout.class);
        lin11View = lin11;
        lin11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // tvB12 is bound as a field only, with no click listener.
        target.tvB12 = Utils.findRequiredViewAsType(source, R.id.tvB12, "field 'tvB12'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the field be nulled first while the fields below are still cleared
        // through the local. A second call finds null and throws.
        DSHsetFragment target = this.target;
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.tvA3 = null;
        target.tvB3 = null;
        target.lin3 = null;

        target.tvA4 = null;
        target.tvB4 = null;
        target.cb4 = null;
        target.lin4 = null;

        target.tvA5 = null;
        target.tvB5 = null;
        target.lin5 = null;

        target.tvA6 = null;
        target.tvB6 = null;
        target.cb6 = null;
        target.lin6 = null;

        target.tvA7 = null;
        target.tvB7 = null;
        target.lin7 = null;

        target.tvA8 = null;
        target.tvB8 = null;
        target.cb8 = null;
        target.lin8 = null;

        target.tvA9 = null;
        target.tvB9 = null;
        target.lin9 = null;

        target.tvA10 = null;
        target.tvB10 = null;
        target.cb10 = null;
        target.lin10 = null;

        target.tvA11 = null;
        target.tvB11 = null;
        target.lin11 = null;

        target.tvB12 = null;

        // Removing each listener detaches the anonymous listener that holds target, so the row
        // views no longer reference the fragment through it.
        lin3View.setOnClickListener(null);
        lin3View = null;

        lin4View.setOnClickListener(null);
        lin4View = null;

        lin5View.setOnClickListener(null);
        lin5View = null;

        lin6View.setOnClickListener(null);
        lin6View = null;

        lin7View.setOnClickListener(null);
        lin7View = null;

        lin8View.setOnClickListener(null);
        lin8View = null;

        lin9View.setOnClickListener(null);
        lin9View = null;

        lin10View.setOnClickListener(null);
        lin10View = null;

        lin11View.setOnClickListener(null);
        lin11View = null;
    }
}

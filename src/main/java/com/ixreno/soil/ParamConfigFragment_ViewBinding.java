/*
 * Connects a ParamConfigFragment to the views under a layout root and routes their clicks back to
 * it. The constructor looks up each required view by id, stores it in a field of the fragment and,
 * for the clickable rows and the two buttons, attaches a listener that calls the fragment's
 * onClick. The binding keeps its own reference to each clickable view so that unbind can detach
 * those listeners after it has cleared the fragment's fields. unbind may run only once per
 * binding: it clears target first and throws if target is already null.
 */
package com.ixreno.soil;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltanex.R;

/**
 * Holds the bound fragment plus one reference per view that got a click listener. unbind needs
 * these references because it sets the fragment's own view fields to null before it detaches the
 * listeners.
 */
public class ParamConfigFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind. A null value here is the only sign that
     * unbind has already run.
     */
    public ParamConfigFragment target;

    /**
     * Each of these fields keeps the exact View that received a listener, taken before the cast to
     * LinearLayout or Button. unbind uses them to remove the listeners. They are not cleared when
     * the fragment's fields are cleared, so they stay valid until unbind reaches them.
     */
    public View lin1View;
    public View lin2View;
    public View lin3View;
    public View lin4View;
    public View lin5View;
    public View lin6View;
    public View lin7View;
    public View lin7BView;
    public View lin8View;
    public View lin9View;
    public View lin10View;
    public View lin11View;
    public View lin10BView;
    public View lin11BView;
    public View lin12BView;
    public View readButtonView;
    public View saveButtonView;

    /**
     * Must run on the UI thread because it reads the view tree and sets listeners. In ButterKnife,
     * every findRequired call and every castView throws IllegalStateException when the id is
     * absent or the view has another type. The message includes the quoted field text. If a later
     * lookup fails, the fields already set on target stay set, and no binding object is returned.
     */
    @UiThread
    public ParamConfigFragment_ViewBinding(final ParamConfigFragment target, View source) {
        this.target = target;

        // Reused for each clickable entry. The raw view is needed both for the cast into the
        // fragment field and for storage in this binding.
        View view;
        target.tvA1 = Utils.findRequiredViewAsType(source, R.id.tvA1, "field 'tvA1'", TextView.class);
        target.tvB1 = Utils.findRequiredViewAsType(source, R.id.tvB1, "field 'tvB1'", TextView.class);
        // The lookup and the cast are split so the same uncast view can be stored in lin1View and
        // get the listener. The description names both the field and onClick, so a failure message
        // points at both uses of this id.
        view = Utils.findRequiredView(source, R.id.lin1, "field 'lin1' and method 'onClick'");
        target.lin1 = Utils.castView(view, R.id.lin1, "field 'lin1'", LinearLayout.class);
        lin1View = view;
        // In ButterKnife, DebouncingOnClickListener shares one enabled flag across all its
        // instances and re-enables it with a post to the main thread. A second click on any of
        // these views before that post runs is dropped, not just a second click on the same row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same target.onClick, so that method
                // has to tell the sources apart, for example by v.getId().
                target.onClick(v);
            }
        });
        target.tvA2 = Utils.findRequiredViewAsType(source, R.id.tvA2, "field 'tvA2'", TextView.class);
        target.tvB2 = Utils.findRequiredViewAsType(source, R.id.tvB2, "field 'tvB2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'onClick'");
        target.lin2 = Utils.castView(view, R.id.lin2, "field 'lin2'", LinearLayout.class);
        lin2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvA3 = Utils.findRequiredViewAsType(source, R.id.tvA3, "field 'tvA3'", TextView.class);
        target.tvB3 = Utils.findRequiredViewAsType(source, R.id.tvB3, "field 'tvB3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin3, "field 'lin3' and method 'onClick'");
        target.lin3 = Utils.castView(view, R.id.lin3, "field 'lin3'", LinearLayout.class);
        lin3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvA4 = Utils.findRequiredViewAsType(source, R.id.tvA4, "field 'tvA4'", TextView.class);
        target.tvB4 = Utils.findRequiredViewAsType(source, R.id.tvB4, "field 'tvB4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin4, "field 'lin4' and method 'onClick'");
        target.lin4 = Utils.castView(view, R.id.lin4, "field 'lin4'", LinearLayout.class);
        lin4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvA5 = Utils.findRequiredViewAsType(source, R.id.tvA5, "field 'tvA5'", TextView.class);
        target.tvB5 = Utils.findRequiredViewAsType(source, R.id.tvB5, "field 'tvB5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin5, "field 'lin5' and method 'onClick'");
        target.lin5 = Utils.castView(view, R.id.lin5, "field 'lin5'", LinearLayout.class);
        lin5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvA6 = Utils.findRequiredViewAsType(source, R.id.tvA6, "field 'tvA6'", TextView.class);
        target.tvB6 = Utils.findRequiredViewAsType(source, R.id.tvB6, "field 'tvB6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin6, "field 'lin6' and method 'onClick'");
        target.lin6 = Utils.castView(view, R.id.lin6, "field 'lin6'", LinearLayout.class);
        lin6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvA7 = Utils.findRequiredViewAsType(source, R.id.tvA7, "field 'tvA7'", TextView.class);
        target.tvB7 = Utils.findRequiredViewAsType(source, R.id.tvB7, "field 'tvB7'", TextView.class);
        // Row 7 binds three text views: tvA7, tvB7 and tvB7B. The following lin7B row binds no
        // text views of its own.
        target.tvB7B = Utils.findRequiredViewAsType(source, R.id.tvB7B, "field 'tvB7B'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin7, "field 'lin7' and method 'onClick'");
        target.lin7 = Utils.castView(view, R.id.lin7, "field 'lin7'", LinearLayout.class);
        lin7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // lin7B gets the same treatment as the other rows: a LinearLayout field, a stored view and
        // a forwarding listener.
        view = Utils.findRequiredView(source, R.id.lin7B, "field 'lin7B' and method 'onClick'");
        target.lin7B = Utils.castView(view, R.id.lin7B, "field 'lin7B'", LinearLayout.class);
        lin7BView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvA8 = Utils.findRequiredViewAsType(source, R.id.tvA8, "field 'tvA8'", TextView.class);
        target.tvB8 = Utils.findRequiredViewAsType(source, R.id.tvB8, "field 'tvB8'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin8, "field 'lin8' and method 'onClick'");
        target.lin8 = Utils.castView(view, R.id.lin8, "field 'lin8'", LinearLayout.class);
        lin8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvA9 = Utils.findRequiredViewAsType(source, R.id.tvA9, "field 'tvA9'", TextView.class);
        target.tvB9 = Utils.findRequiredViewAsType(source, R.id.tvB9, "field 'tvB9'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin9, "field 'lin9' and method 'onClick'");
        target.lin9 = Utils.castView(view, R.id.lin9, "field 'lin9'", LinearLayout.class);
        lin9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvA10 = Utils.findRequiredViewAsType(source, R.id.tvA10, "field 'tvA10'", TextView.class);
        target.tvB10 = Utils.findRequiredViewAsType(source, R.id.tvB10, "field 'tvB10'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin10, "field 'lin10' and method 'onClick'");
        target.lin10 = Utils.castView(view, R.id.lin10, "field 'lin10'", LinearLayout.class);
        lin10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvA11 = Utils.findRequiredViewAsType(source, R.id.tvA11, "field 'tvA11'", TextView.class);
        target.tvB11 = Utils.findRequiredViewAsType(source, R.id.tvB11, "field 'tvB11'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin11, "field 'lin11' and method 'onClick'");
        target.lin11 = Utils.castView(view, R.id.lin11, "field 'lin11'", LinearLayout.class);
        lin11View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The 10B and 12B rows follow the same pattern as rows 1 to 11, each with one tvA, one tvB
        // and one clickable row.
        target.tvA10B = Utils.findRequiredViewAsType(source, R.id.tvA10B, "field 'tvA10B'", TextView.class);
        target.tvB10B = Utils.findRequiredViewAsType(source, R.id.tvB10B, "field 'tvB10B'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin10B, "field 'lin10B' and method 'onClick'");
        target.lin10B = Utils.castView(view, R.id.lin10B, "field 'lin10B'", LinearLayout.class);
        lin10BView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btnSwich is bound as a Switch but receives no listener here, so any change to its
        // checked state is not forwarded to onClick by this class.
        target.btnSwich = Utils.findRequiredViewAsType(source, R.id.btn_swich, "field 'btnSwich'", Switch.class);
        // The layout id is R.id.lin_11B, with an underscore, while the field is lin11B. Renaming
        // either one means updating this lookup and the cast on the next line to match.
        view = Utils.findRequiredView(source, R.id.lin_11B, "field 'lin11B' and method 'onClick'");
        target.lin11B = Utils.castView(view, R.id.lin_11B, "field 'lin11B'", LinearLayout.class);
        lin11BView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvA12B = Utils.findRequiredViewAsType(source, R.id.tvA12B, "field 'tvA12B'", TextView.class);
        target.tvB12B = Utils.findRequiredViewAsType(source, R.id.tvB12B, "field 'tvB12B'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin12B, "field 'lin12B' and method 'onClick'");
        target.lin12B = Utils.castView(view, R.id.lin12B, "field 'lin12B'", LinearLayout.class);
        lin12BView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The read and save buttons are cast to Button but use the same onClick route as the rows.
        // Both button ids must therefore be distinguishable inside onClick.
        view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onClick'");
        target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", Button.class);
        readButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied into a local before the field is cleared, so the rest of the method can
        // still write to the fragment.
        ParamConfigFragment target = this.target;
        // A second call finds target null and throws IllegalStateException. Callers must unbind
        // exactly once per binding.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before any other work makes the once-only rule hold even if a later line
        // throws.
        this.target = null;

        // After these assignments the fragment holds no references to the layout's views. Any
        // fragment code that reads tvA1, lin1 and the other fields after unbind will get null and
        // must check for it.
        target.tvA1 = null;
        target.tvB1 = null;
        target.lin1 = null;
        target.tvA2 = null;
        target.tvB2 = null;
        target.lin2 = null;
        target.tvA3 = null;
        target.tvB3 = null;
        target.lin3 = null;
        target.tvA4 = null;
        target.tvB4 = null;
        target.lin4 = null;
        target.tvA5 = null;
        target.tvB5 = null;
        target.lin5 = null;
        target.tvA6 = null;
        target.tvB6 = null;
        target.lin6 = null;
        target.tvA7 = null;
        target.tvB7 = null;
        target.tvB7B = null;
        target.lin7 = null;
        target.lin7B = null;
        target.tvA8 = null;
        target.tvB8 = null;
        target.lin8 = null;
        target.tvA9 = null;
        target.tvB9 = null;
        target.lin9 = null;
        target.tvA10 = null;
        target.tvB10 = null;
        target.lin10 = null;
        target.tvA11 = null;
        target.tvB11 = null;
        target.lin11 = null;
        target.tvA10B = null;
        target.tvB10B = null;
        target.lin10B = null;
        // btnSwich is only nulled, because this class never set a listener on it.
        target.btnSwich = null;
        target.lin11B = null;
        target.tvA12B = null;
        target.tvB12B = null;
        target.lin12B = null;
        target.btnRead = null;
        target.btnSave = null;

        // Each listener is an anonymous class that captures target. Removing it stops the view
        // from keeping the fragment reachable. The stored view reference is then set to null so
        // this binding releases the view as well. The order relative to the fragment fields above
        // does not matter, because these lines use only the binding's own fields.
        lin1View.setOnClickListener(null);
        lin1View = null;
        lin2View.setOnClickListener(null);
        lin2View = null;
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
        lin7BView.setOnClickListener(null);
        lin7BView = null;
        lin8View.setOnClickListener(null);
        lin8View = null;
        lin9View.setOnClickListener(null);
        lin9View = null;
        lin10View.setOnClickListener(null);
        lin10View = null;
        lin11View.setOnClickListener(null);
        lin11View = null;
        lin10BView.setOnClickListener(null);
        lin10BView = null;
        lin11BView.setOnClickListener(null);
        lin11BView = null;
        lin12BView.setOnClickListener(null);
        lin12BView = null;
        // The buttons are detached last, the same way as the rows. After this point the binding
        // holds no views and no target, and a further unbind call throws at the null check.
        readButtonView.setOnClickListener(null);
        readButtonView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}

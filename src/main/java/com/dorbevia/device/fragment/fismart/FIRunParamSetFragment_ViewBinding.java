/*
 * Binds the fragment's multi-state view, title bar and save button from its layout and sends
 * save-button clicks to the fragment's onViewClicked(); unbind undoes this and can run only once.
 */
package com.dorbevia.device.fragment.fismart;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.view.title.TableBar;

public class FIRunParamSetFragment_ViewBinding implements Unbinder {
    public FIRunParamSetFragment target;

    public View viewBtnSave;

    @UiThread
    public FIRunParamSetFragment_ViewBinding(final FIRunParamSetFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type, and the quoted text names the
        // field in that error.
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.tableBar = Utils.findRequiredViewAsType(source, R.id.tableBar, "field 'tableBar'", TableBar.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
        target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
        // Kept apart from target.btn_save so that unbind can still detach the listener after the
        // fragment's fields are cleared.
        viewBtnSave = view;
        // The listener captures target, so the button keeps the fragment reachable until unbind
        // removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FIRunParamSetFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call throw at the check above.
        this.target = null;

        target.multiStateView = null;
        target.tableBar = null;
        target.btn_save = null;

        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}

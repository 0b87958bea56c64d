/*
 * Binds AddVideoDeviceFragment's three text fields and its confirm button to views in the inflated
 * layout. Only the button gets a click listener, and it calls the fragment's onViewClicked, which
 * takes no argument. unbind clears those references and the listener once; calling it again throws
 * IllegalStateException.
 */
package com.dorbevia.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.home.R;

public class AddVideoDeviceFragment_ViewBinding implements Unbinder {
    public AddVideoDeviceFragment target;

    /**
     * This is the only view kept here, because it is the only one with a listener to remove.
     */
    public View viewBtnSure;

    @UiThread
    public AddVideoDeviceFragment_ViewBinding(final AddVideoDeviceFragment target, View source) {
        this.target = target;
        //绑定名称
        target.etName= Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        //绑定编号
        target.etNum=Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        //绑定验证码
        target.etCode=Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        //绑定按钮
        View view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        viewBtnSure = view;
        // The debouncing listener stops quick repeat taps from submitting the device more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddVideoDeviceFragment t = target;
        // A null target means unbind has already run.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        t.etName=null;
        t.etNum=null;
        t.etCode=null;
        t.btnSure = null;

        // Removing the listener stops the button from keeping the fragment reachable after
        // unbinding.
        viewBtnSure.setOnClickListener(null);
        viewBtnSure = null;
    }
}

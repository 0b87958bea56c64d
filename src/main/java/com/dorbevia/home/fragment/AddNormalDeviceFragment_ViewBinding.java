/*
 * Connects AddNormalDeviceFragment's view fields to views in its inflated layout and sends clicks
 * from four views to its onViewClicked. The constructor finds each view by R.id and checks it
 * against the field type. It keeps each clickable view in its own field so that unbind can later
 * detach its listener. unbind clears the fragment's view references and those listeners. It works
 * once: a second call throws IllegalStateException.
 */
package com.dorbevia.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.home.R;

public class AddNormalDeviceFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the bindings as already cleared.
     */
    public AddNormalDeviceFragment target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    public View viewEtUnit;
    public View viewIvChose;
    public View viewBtnSure;
    public View viewIvScan;
    @UiThread
    public AddNormalDeviceFragment_ViewBinding(final AddNormalDeviceFragment target, View source) {
        this.target = target;
        //绑定名称
        target.etName=Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        //绑定编号
        target.etNum=Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        //绑定单元
        View view=Utils.findRequiredView(source, R.id.et_unit, "field 'etUnit' and method 'onViewClicked'");
        // castView checks that the view found under et_unit really is an EditText before it is
        // stored in the fragment.
        target.etUnit = Utils.castView(view, R.id.et_unit, "field 'etUnit'", EditText.class);
        viewEtUnit = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // cannot trigger the fragment's action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        //绑定下拉
        View view1 = Utils.findRequiredView(source, R.id.iv_chose, "field 'ivChose' and method 'onViewClicked'");
        target.ivChose = Utils.castView(view1, R.id.iv_chose, "field 'ivChose'", ImageView.class);
        viewIvChose = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        //绑定按钮
        View view2 = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view2, R.id.btn_sure, "field 'btnSure'", Button.class);
        viewBtnSure = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        //绑定二维码
        View view3 = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        viewIvScan = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the fragment's
        // references can still be reset below.
        AddNormalDeviceFragment t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.etName = null;
        t.etNum = null;
        t.etUnit = null;
        t.ivChose = null;
        t.btnSure = null;

        // Removing the listeners stops these views from keeping the fragment reachable after
        // unbinding.
        viewIvChose.setOnClickListener(null);
        viewIvChose = null;
        viewEtUnit.setOnClickListener(null);
        viewEtUnit = null;
        viewBtnSure.setOnClickListener(null);
        viewBtnSure = null;
        viewIvScan.setOnClickListener(null);
        viewIvScan = null;
    }
}

/*
 * Binds the program list fragment's list, add button and state view from its layout. Add-button
 * clicks go through ButterKnife's debouncing listener to the fragment's parameterless
 * onViewClicked. unbind clears those three fields and removes the button's listener, and it throws
 * if called a second time.
 */
package com.dorbevia.device.fragment.zygg;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;

/**
 * 程序列表页面的视图绑定类。
 */
public class ProgramFragment_ViewBinding implements Unbinder {
    public ProgramFragment target;
    public View iv_iv_add;

    @UiThread
    public ProgramFragment_ViewBinding(ProgramFragment fragment, View view) {
        this.target = fragment;
        // 绑定列表、添加按钮和状态视图。
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view2 = Utils.findRequiredView(view, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
        fragment.iv_add = Utils.castView(view2, R.id.iv_add, "field 'iv_add'", ImageView.class);
        // The add button is kept here only so unbind can detach its listener after the fragment's
        // field is set to null.
        this.iv_iv_add = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is not passed on, because the fragment's handler takes no
                // arguments.
                fragment.onViewClicked();
            }
        });
        fragment.multiStateView = Utils.findRequiredViewAsType(view, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgramFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;
        fragment.recyclerView = null;
        fragment.iv_add = null;
        fragment.multiStateView = null;

        iv_iv_add.setOnClickListener(null);
        iv_iv_add = null;
    }
}

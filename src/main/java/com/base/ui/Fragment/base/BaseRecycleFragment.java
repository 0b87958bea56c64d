/*
 * Base fragment that keeps its inflated root view when the view is recreated instead of inflating
 * a new one. onCreateView reuses rootView if it exists and detaches it from its old parent. It
 * then rebinds ButterKnife and calls initView, with isActive true for a reused view and false for
 * a new one. It also guards a single loading or tip dialog through isShowing and reuses one toast
 * built on the application context, with no timeouts.
 */
package com.base.ui.Fragment.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.MyApplication;
import com.base.R;

import debug.DebugLog;
import app.ui.dialog.TipDialogHelper;

public abstract class BaseRecycleFragment extends Fragment {

    public boolean isVisible = false;
    public View rootView = null;
    public Toast toast;
    /**
     * True from a show call until dismiss, and it blocks a second dialog in the meantime.
     */
    public boolean isShowing = false;

    public Unbinder unbinder;
    public TipDialogHelper dialogUtils;
    public abstract int getLayoutId();
    /**
     * isActive tells the subclass whether rootView was reused, so it can skip setup that was
     * already done.
     */
    public abstract void initView(View rootView, Bundle savedInstanceState, boolean isActive);

    public static void showLog(String content) {
        DebugLog.log(content);
    }

    public View getRootView() {
        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        boolean isActive;

        // Reuse the already inflated view, detaching it from its previous parent
        if (rootView == null) {
            isActive = false;
            // On first creation the view is inflated without being attached and kept in rootView
            // for later recreations.
            rootView = inflater.inflate(getLayoutId(), container, false);
        } else {
            isActive = true;
            // A view can have only one parent, so the reused view must leave its old container
            // before it is returned again, or adding it would throw IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        // Binding again on every call is needed because onDestroyView unbinds each time.
        unbinder = ButterKnife.bind(this, rootView);
        // A new helper is made for each view creation and replaces the previous one.
        dialogUtils = new TipDialogHelper();
        initView(rootView, savedInstanceState, isActive);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Only the bindings are released, and rootView stays for the next onCreateView to reuse.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    public void showControl() {
        if (!isShowing) {
            dialogUtils.showWithMessage(getContext(), getString(R.string.czz_));
            isShowing = true;
        }
    }

    public void showLoading() {
        if (!isShowing) {
            dialogUtils.showWithMessage(getContext(), getString(R.string.jzz));
            isShowing = true;
        }
    }

    /**
     * Unlike the show methods, dismiss does not check the flag and always resets it.
     */
    public void dismiss() {
        dialogUtils.dismiss();
        isShowing = false;
    }

    public void showToast(String content) {
        if (!TextUtils.isEmpty(content)) {
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getAppInstance().getApplicationContext(), content, Toast.LENGTH_SHORT);
            } else {
                toast.setText(content);
            }
            toast.show();
        }
    }
}

/*
 * Base fragment that inflates the layout from getLayoutId, binds ButterKnife views to it and then
 * passes the view to the subclass's onCreateView(View, Bundle). It keeps at most one tip dialog
 * open at a time. Each show method checks isShow, so a second call does nothing until a dismiss
 * method or a timeout clears the flag. The timed variants post a runnable on the fragment's
 * Handler that closes the dialog after 5000 ms, with or without a failure toast. Every dismiss
 * variant clears all pending callbacks first. Toasts reuse one instance built on the application
 * context.
 */
package com.base.ui.Fragment.base;

import android.os.Bundle;
import android.os.Handler;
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
import language.ActivityAttachHelper;

public abstract class BaseFragment extends Fragment {


    public boolean isVisible = false;
    private View rootView = null;
    private Toast toast;
    private Unbinder unbinder;
    private TipDialogHelper dialogUtils;
    public abstract int getLayoutId();

    public abstract void onCreateView(View createView, Bundle afterCreateView);
    public static void showLog(String content) {
        DebugLog.log(content);
    }

    public View getRootView() {
        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false stops the container from adding the view itself, since the fragment
        // returns it to be attached.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The dialog helper is only created here, so the show and dismiss methods need
        // onCreateView to have run first.
        dialogUtils = new TipDialogHelper();
        // The subclass hook runs after binding, so its bound fields are already set when it is
        // called.
        onCreateView(rootView, savedInstanceState);
        ActivityAttachHelper.attach( getContext());
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Drops any pending timeout so neither runnable can fire after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Releases the bindings made in onCreateView for this view.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible mirrors the visible hint so subclasses can check it without calling the
        // framework.
        if (getUserVisibleHint()) {
            isVisible = true;

        } else {
            isVisible = false;

        }
    }

    /**
     * Shared by every show method, dismiss method and timeout runnable, and true while the tip
     * dialog is up.
     */
    private boolean isShow = false;

    /*
    提示页面
     */
    public void showControl() {
        if (!isShow) {
            dialogUtils.showWithMessage(getContext(), getString(R.string.czz_));
            isShow = true;
        }
    }

    /*
    加载页面
     */
    public void showLoading() {
        if (!isShow) {
            dialogUtils.showWithMessage(getContext(), getString(R.string.jzz));
            isShow = true;
        }
    }

    public void showTimeLoading() {
        if (!isShow) {
            // Removing before posting means any earlier queued timeout is dropped, so only one
            // 5-second timeout is pending.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 5000);//设置延时执行
            dialogUtils.showWithMessage(getContext(), getString(R.string.jzz));
            isShow = true;
        }
    }

    public void showTimeLoadingNoTip() {
        if (!isShow) {
            handler.removeCallbacks(runnable2);
            handler.postDelayed(runnable2, 5000);//设置延时执行
            dialogUtils.showWithMessage(getContext(), getString(R.string.jzz));
            isShow = true;
        }
    }

    /**
     * Created with the looper of the thread that constructs the fragment, so posted runnables run
     * on that thread.
     */
    private Handler handler = new Handler();
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The isShow check makes a timeout do nothing if the dialog was already dismissed.
            if (isShow) {
                BaseFragment.this.dismiss();
                isShow = false;
                // A timeout here counts as a failure and shows the fixed failure text, unlike
                // runnable2, which closes the dialog silently.
                BaseFragment.this.showToast("操作失败");
            }
        }
    };
    public Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            if (isShow) {
                BaseFragment.this.dismiss();
                isShow = false;
            }
        }
    };

    public void dismiss() {
        // Passing null removes every queued callback, so an old timeout cannot close a dialog
        // opened later.
        handler.removeCallbacksAndMessages(null);
        dialogUtils.dismiss();
        isShow = false;
    }

    public void dismissSuccess() {
        handler.removeCallbacksAndMessages(null);
        dialogUtils.dismiss();
        isShow = false;
        showToast("操作成功");
    }

    public void dismissFailed() {
        handler.removeCallbacksAndMessages(null);
        dialogUtils.dismiss();
        isShow = false;
        showToast("操作失败");
    }

    public void showToast(String content) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(content)) {
            if (toast == null) {
                // Built once from the application context, and later calls only replace its text
                // and show it again.
                toast = Toast.makeText(MyApplication.getAppInstance().getApplicationContext(), content, Toast.LENGTH_SHORT);
            } else {
                toast.setText(content);
            }
            toast.show();
        }
    }
}

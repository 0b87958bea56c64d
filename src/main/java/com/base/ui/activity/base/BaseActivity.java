/*
 * Each page subclasses this and supplies getLayoutId and onCreateView. onCreate runs a fixed
 * order: language attach, stack push, status bar, layout, view binding, event bus, dialog helper,
 * then onCreateView. The status bar comes from four overridable hooks, and showControl and
 * showLoading share one dialog through the isShow flag.
 */
package com.base.ui.activity.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.MyApplication;

import org.simple.eventbus.EventBus;

import app.activity.ActivityStackManager;
import app.ui.dialog.TipDialogHelper;
import debug.DebugLog;
import language.ActivityAttachHelper;

/**
 * Root of every activity: sets the layout from getLayoutId, colours the status bar, binds the
 * views with ButterKnife, registers with the event bus and then calls onCreateView. A subclass
 * that registers again (BaseAppActivity, BaseQmttEventActivity) counts once.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * One Toast is kept and its text replaced, so quick messages replace each other instead of
     * queueing.
     */
    private Toast toast;
    private Unbinder unbinder;
    private TipDialogHelper dialogUtils;
    private boolean isShow = false;

    public abstract int getLayoutId();

    public abstract void onCreateView();

    /**
     * 状态栏颜色
     */
    public int setStatusBarColor() {
        return android.R.color.white;
    }

    /**
     * 状态栏文字图标是否为黑色
     */
    public boolean isBlackStatusBarTextImgColor() {
        return true;
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public boolean translucentStatusBar() {
        return false;
    }

    /**
     * 不显示状态栏
     */
    public boolean noStatusBar() {
        return false;
    }

    public static void showLog(String content) {
        DebugLog.log(content);
    }

    /**
     * 切换为竖屏
     */
    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so whatever it attaches is in place before any of the setup
        // below.
        ActivityAttachHelper.attach(this);
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().push(this);
        initStatusBar();
        setContentView(getLayoutId());
        // Binding needs the views, so it must come after setContentView.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        dialogUtils = new TipDialogHelper();
        // Runs last, so a subclass finds bound views, the event bus registration and the dialog
        // helper ready.
        onCreateView();
    }

    private void initStatusBar() {
        Window window = getWindow();
        // Full screen skips all of the colour and icon settings below.
        if (noStatusBar()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        }
        // Starts from the current flags so that flags set elsewhere survive.
        int flags = window.getDecorView().getSystemUiVisibility();
        // Without this flag the window ignores setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (translucentStatusBar()) {
            // Lets the layout draw under the transparent bar while keeping its insets stable.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(ContextCompat.getColor(this, setStatusBarColor()));
        }
        if (isBlackStatusBarTextImgColor()) {
            // A light status bar gives dark icons and text; the else branch clears the flag to get
            // light ones.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy: the views are unbound, the event bus is left, the
        // dialog is dismissed and the page is taken off the stack.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        dismiss();
        if (ActivityStackManager.activityStack != null) {
            ActivityStackManager.activityStack.remove(this);
        }
        super.onDestroy();
    }

    /*
    提示页面
     */
    public void showControl() {
        // showControl and showLoading share isShow, so while either dialog is up, the other call
        // does nothing until dismiss.
        if (!isShow) {
            dialogUtils.showWithMessage(this, "操作中");
            isShow = true;
        }
    }

    /*
    加载页面
     */
    public void showLoading() {
        if (!isShow) {
            dialogUtils.show(this);
            isShow = true;
        }
    }

    public void dismiss() {
        if (dialogUtils != null) {
            dialogUtils.dismiss();
        }
        isShow = false;
    }

    public void showToast(String content) {
        // Null or empty text shows nothing; the application context keeps the Toast from holding
        // on to this activity.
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

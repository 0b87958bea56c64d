/*
 * Base activity that builds a themed title bar before the subclass content. onCreateView first
 * runs initTitle, which stores a TitleBar with the colorTheme background, white text, no back icon
 * and the application's deviceName as title. It then calls initContent. The status bar uses
 * colorTheme and reports non-black text and icons.
 */
package com.base.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.base.MyApplication;
import com.base.R;

import app.bar.TitleBar;

public abstract class BaseAppBarActivity extends BaseQmttEventActivity {

    @Override
    public abstract int getLayoutId();

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    public TitleBar titleBar;

    public abstract void initContent();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public void onCreateView() {
        // The title bar is built first, so titleBar is already set when initContent runs.
        initTitle();
        initContent();
    }

    /**
     * Declared final, so subclasses cannot change how the title bar is built.
     */
    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle(MyApplication.deviceName)

                .createPresenter();
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }
}

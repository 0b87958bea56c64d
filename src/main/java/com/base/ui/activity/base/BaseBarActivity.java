package com.base.ui.activity.base;

/**
 * An activity that sets its own status bar (colour and text colour) and has no title bar or event
 * bus registration of its own.
 */
public abstract class BaseBarActivity extends BaseActivity {

    @Override
    public abstract int getLayoutId();

    @Override
    public abstract void onCreateView();

    @Override
    public abstract int setStatusBarColor();

    @Override
    public abstract boolean isBlackStatusBarTextImgColor();
}

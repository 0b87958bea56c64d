/*
 * Shows an H5 page in a full-screen activity reached by the route "/device/FCHWebActivity".
 * onCreateView first fills pageType from the "type" extra, then attaches an FCHWebFragment only
 * when pageType is 0. Back presses are handed to that fragment.
 */
package com.dorbevia.device.activity.fn_fch.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;

import com.alibaba.android.arouter.launcher.ARouter;

import fragment.FragmentSwitcher;

@Route(path = "/device/FCHWebActivity")
public class FCHWebActivity extends BaseAppActivity {
    public FCHWebFragment fragment;

    /** 页面类型, 为0时显示网页 */
    @Autowired(name = "type")
    public int pageType = 0;

    @Override
    public boolean translucentStatusBar() {
        return true;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);

        if (pageType == 0) {
            fragment = new FCHWebFragment();
            FragmentSwitcher.addFragment(this, R.id.base_container_fi, fragment, "fchWebFragment");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_base;
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so the fragment alone decides between going back in page history
        // and finishing; when no fragment was attached, back does nothing.
        if (fragment != null) {
            fragment.handleBackPressed();
        }
    }
}

/*
 * Hosts the vehicle web page, reached through the ARouter path below. onCreateView injects the
 * "type" extra, and a type of 0 adds an MCarWebFragment in mode 0 to base_container_fi. Back
 * presses go to that fragment only when type is 0; otherwise they do nothing.
 */
package com.dorbevia.device.activity.m_car;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;

import com.alibaba.android.arouter.launcher.ARouter;

import fragment.FragmentSwitcher;

@Route(path = "/device/MCarWebActivity")
public class MCarWebActivity extends BaseAppActivity {
    /**
     * Set from the "type" extra by the ARouter injector; it stays 0 when the extra is absent.
     */
    @Autowired(name = "type")
    public int pageType = 0;
    /**
     * Stays null unless pageType was 0 when onCreateView ran.
     */
    public MCarWebFragment webFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_base;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the fragment's goBack alone decides between
        // stepping back in the page and finishing the activity.
        if (pageType == 0 && webFragment != null) {
            webFragment.handleBackPress();
        }

    }

    @Override
    public void onCreateView() {
        // Injection must come before the pageType check, or the check would always see the field
        // initializer's 0.
        ARouter.getInstance().inject(this);
        if (pageType == 0) {
            webFragment = new MCarWebFragment(0);
            FragmentSwitcher.addFragment(this, R.id.base_container_fi, webFragment, "mCarWebFragment");
        }
    }

    @Override
    public boolean translucentStatusBar() {
        return true;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return true;
    }
}

/*
 * Screen that adds a single web fragment and routes back presses to it; ARouter fills pageType
 * from the launch intent before the screen decides what to show.
 */
package com.dorbevia.device.activity.ffb.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;

import fragment.FragmentSwitcher;

/**
 * desc   : 通用的webview
 */
@Route(path = "/device/FfbWebActivity")
public class FfbWebActivity extends BaseAppActivity {

    /**
     * Stays 0 when the "type" extra is absent, and 0 is the only value that gets a fragment.
     */
    @Autowired(name = "type")
    public int pageType = 0;

    public FfbWebFragment contentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_base;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the fragment alone decides between stepping back in web history
        // and finishing; with no fragment the press is ignored.
        if (contentFragment != null) {
            contentFragment.handleBackPress();
        }
    }

    @Override
    public void onCreateView() {
        // Must run before the check so pageType already holds the intent value.
        ARouter.getInstance().inject(this);
        if (pageType == 0) {
            contentFragment = new FfbWebFragment();
            FragmentSwitcher.addFragment(this, R.id.base_container_fi, contentFragment, "ffbFragment");
        }
    }

    @Override
    public boolean translucentStatusBar() {
        return true;
    }

    /**
     * 状态栏文本颜色是否为黑色
     */
    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

}

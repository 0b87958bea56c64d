/*
 * Hosts the H5 web fragment with a translucent status bar. After injecting the "type" extra it
 * creates NSmartWebFragment for type 0 and keeps a reference to it, so the back key can be
 * forwarded to the page's own history.
 */
package com.dorbevia.device.activity.nsmart.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;

import fragment.FragmentSwitcher;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 通用web  type：0
 */
@Route(path = "/device/NSmartWebActivity")
public class NSmartWebActivity extends BaseAppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_base;
    }

    @Autowired(name = "type")
    public int pageType = 0;  //根据type 显示对应的webView

    /**
     * Null until onCreateView creates the fragment for type 0.
     */
    public NSmartWebFragment webFragment;

    @Override
    public void onBackPressed() {
        // Back is handed to the fragment, which steps back in web history or finishes the
        // activity. super is not called, so without a fragment (type other than 0) the press does
        // nothing.
        if (webFragment != null) {
            webFragment.handleBackPress();
        }
    }

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);

        if (pageType == 0) {

            webFragment = new NSmartWebFragment();
            FragmentSwitcher.showFragment(this, R.id.base_container_fi, webFragment, "nSmartWebFragment");
        }
    }

    @Override
    public boolean translucentStatusBar() {
        return true;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }
}

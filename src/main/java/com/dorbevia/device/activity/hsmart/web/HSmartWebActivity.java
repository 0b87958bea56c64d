/*
 * Shows the H5 web page in a fragment under a translucent status bar. onCreateView injects type
 * and, only for type 0, creates an HSmartWebFragment and keeps it in webFragment so that back
 * presses can reach it.
 */
package com.dorbevia.device.activity.hsmart.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;

import fragment.FragmentSwitcher;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/device/HSmartWebActivity")
public class HSmartWebActivity extends BaseAppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_base;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public boolean translucentStatusBar() {
        return true;
    }

    @Autowired(name = "type")
    public int type = 0;//0是H_smart

    public HSmartWebFragment webFragment;

    @Override
    public void onBackPressed() {
        // Back presses go to the fragment, which steps back in web history or finishes this
        // activity; with no fragment the press does nothing.
        if (webFragment != null) {
            webFragment.handleBackPress();
        }
    }

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        if (type == 0) {
            webFragment = new HSmartWebFragment(0);
            FragmentSwitcher.addFragment(this, R.id.base_container_fi, webFragment, "hSmartWebFragment");
        }
    }
}

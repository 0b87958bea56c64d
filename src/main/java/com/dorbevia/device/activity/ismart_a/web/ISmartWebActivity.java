/*
 * Full-screen web page activity. After ARouter injection it places an ISmartWebFragment in
 * base_container_fi when type is 0, and keeps a reference so the back key can be handed to the
 * page.
 */
package com.dorbevia.device.activity.ismart_a.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;

import fragment.FragmentSwitcher;

/**
 *  描述:网页
 */

@Route(path = "/device/ISmartWebActivity")
public class ISmartWebActivity extends BaseAppActivity {

    @Autowired(name = "type")
    public int type = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_base;
    }

    /**
     * Stays null unless type was 0; onBackPressed checks it before use.
     */
    public ISmartWebFragment webFragment;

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
        if (type == 0) {
            webFragment = new ISmartWebFragment();
            FragmentSwitcher.switchFragment(this, R.id.base_container_fi, webFragment, "fiSmartWebFragment");
            return;
        }
    }

    @Override
    public void onBackPressed() {
        //如果有网页上一页的按钮，应该按网页返回
        if (webFragment != null) {
            // super.onBackPressed is not called, so the fragment decides between going back in web
            // history and finishing the activity.
            webFragment.handleBack();
        }

    }
}

/*
 * Shows a web page in a full-screen activity with a translucent status bar and light status-bar
 * text. After ARouter fills type from the intent, a type of 0 adds an ISmartGwWebFragment to the
 * container, and back presses go to that fragment.
 */
package com.dorbevia.device.activity.ismart_gw.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;

import fragment.FragmentSwitcher;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * WebView base
 * 加载H5网页。
 */
@Route(path = "/device/ISmartGwWebActivity")
public class ISmartGwWebActivity extends BaseAppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_base;
    }

    @Override
    public boolean translucentStatusBar() {
        return true;
    }


    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }


    //0:加载网页
    @Autowired(name = "type")
    public int type = 0;
    public ISmartGwWebFragment webFragment;

    @Override
    public void onCreateView() {
        // 注入 @Autowired 参数
        ARouter.getInstance().inject(this);
        // Any other type adds no fragment, so webFragment stays null and back presses do nothing.
        if (type == 0) {
            webFragment = new ISmartGwWebFragment(type);
            FragmentSwitcher.addFragment(this,R.id.base_container_fi,webFragment,"iSmartGwWebFragment");
        }
    }


    @Override
    public void onBackPressed() {

        // super is never called, so the activity only closes when the fragment finishes it. With
        // mode 0 that happens once the web history is empty.
        if (webFragment != null) {
            webFragment.handleBackPressed();
        }
    }

}

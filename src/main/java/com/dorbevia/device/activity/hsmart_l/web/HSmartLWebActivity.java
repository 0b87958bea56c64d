/*
 * Hosts the H5 web fragment with a translucent status bar and light status text. After ARouter
 * injection sets type, type 0 adds an HSmartLWebFragment in mode 0 to the container. It keeps that
 * fragment in webFragment so the back key can be forwarded to it.
 */
package com.dorbevia.device.activity.hsmart_l.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;

import com.alibaba.android.arouter.launcher.ARouter;
import fragment.FragmentSwitcher;

@Route(path = "/device/HSmartLWebActivity")
public class HSmartLWebActivity extends BaseAppActivity {

    @Autowired(name = "type")
    public int type = 0;//0h_smart主页

    public HSmartLWebFragment webFragment;

    //状态栏字体不使用黑色
    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public boolean translucentStatusBar() {
        return true;
    }

    //返回事件交给Fragment处理
    @Override
    public void onBackPressed() {
        // Back never reaches the default handling: the fragment steps back in web history or
        // finishes the activity, and with no fragment the key does nothing.
        if (webFragment != null) {
            webFragment.handleBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_base;
    }

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        if (type == 0) {
            webFragment = new HSmartLWebFragment(0);
            FragmentSwitcher.addFragment(this, R.id.base_container_fi, webFragment, "hSmartWebFragment");
        }
    }
}

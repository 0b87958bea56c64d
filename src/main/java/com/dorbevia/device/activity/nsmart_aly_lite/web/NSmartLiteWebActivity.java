/*
 * Routed screen that reads its page type from the intent and, for type 0, places one
 * NSmartLiteWebFragment in the base container. Back presses are forwarded to that fragment, which
 * either steps back in web history or finishes the activity.
 */
package com.dorbevia.device.activity.nsmart_aly_lite.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;

import com.alibaba.android.arouter.launcher.ARouter;

import fragment.FragmentSwitcher;

@Route(path = "/device/NSmartLiteWebActivity")
public class NSmartLiteWebActivity extends BaseAppActivity {

    public NSmartLiteWebFragment fragment;

    @Override
    public boolean translucentStatusBar() {
        return true;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Autowired(name = "type")
    public int pageType = 0; // 0: 网页 NSmartLiteWebFragment



    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_base;
    }

    @Override
    public void onBackPressed() {
        // 返回键交给网页 Fragment 处理
        if (this.fragment != null) {
            this.fragment.handleBackPress();
        }
    }

    @Override
    public void onCreateView() {

        // Must run before the pageType check below, since only injection copies the "type" extra
        // into the field.
        ARouter.getInstance().inject(this);


        // Any other type adds no fragment, which leaves fragment null, so onBackPressed then does
        // nothing.
        if (this.pageType == 0) {
            this.fragment = new NSmartLiteWebFragment();
            FragmentSwitcher.addFragment(
                    this, R.id.base_container_fi,
                    this.fragment,
                    "nSmartWebFragment"
            );
        }

    }
}

/*
 * Full-screen host for a single FISmartWebFragment, which is created only when the route's type is
 * 0; it forwards the back key to that fragment.
 */
package com.dorbevia.device.activity.fismart.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;

import com.alibaba.android.arouter.launcher.ARouter;

import fragment.FragmentSwitcher;

@Route(path = "/device/FISmartWebActivity")
public class FISmartWebActivity extends BaseAppActivity {

    @Autowired(name = "type")
    public int type = 0;


    public FISmartWebFragment webFragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_base;
    }


    @Override
    public void onBackPressed() {
        // There is no super call, so back navigation is left to the fragment, which steps back in
        // web history or finishes the activity. With no fragment, back does nothing.
        if(webFragment != null){
            webFragment.handleBackPress();
        }
    }


    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public boolean translucentStatusBar() {
        return true;
    }



    @Override
    public void onCreateView() {
        // Fills type before the check below.
        ARouter.getInstance().inject(this);

        // Any other type leaves the container empty.
        if (type == 0) {
            webFragment = new FISmartWebFragment();
            FragmentSwitcher.switchFragment(this, R.id.base_container_fi, webFragment,
                    "fiSmartWebFragment");
        }
    }


}

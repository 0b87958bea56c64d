/*
 * Routed host for the add-farm web page. After ARouter injects the "type" extra, type 0 adds an
 * AddFarmWebFragment to the container and back presses are passed to it.
 */
package com.dorbevia.home.activity.webAddFarm;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.home.R;

import com.alibaba.android.arouter.launcher.ARouter;

import fragment.FragmentSwitcher;

@Route(path = "/home/AddFarmWebActivity")
public class AddFarmWebActivity extends BaseAppActivity {

    @Autowired(name = "type")
    public int pageType = 0;
    public AddFarmWebFragment fragment;

    @Override
    public boolean translucentStatusBar() {
        return true;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_base;
    }

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        // Any other type leaves the container empty and fragment null.
        if (pageType == 0) {
            fragment = new AddFarmWebFragment();
            FragmentSwitcher.addFragment(this, R.id.base_container_fi, fragment, "addFarmWebFragment");

        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so without a fragment a back press does nothing.
        // Otherwise the fragment walks its web history or finishes the activity.
        if (fragment != null)
            fragment.handleBack();
    }


}

/*
 * Hosts a CqMlWebFragment in the base container after ARouter fills pageType from the intent. Back
 * presses go to that fragment, so the web page's history is walked back before the activity
 * closes.
 */
package com.dorbevia.device.activity.cq.ml.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;

import com.alibaba.android.arouter.launcher.ARouter;
import fragment.FragmentSwitcher;

@Route(path = "/device/CqMlWebActivity")
public class CqMlWebActivity extends BaseAppActivity {

    @Autowired(name = "type")
    public int pageType = 0;
    public CqMlWebFragment fragment;

    @Override
    public boolean translucentStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_base;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (fragment != null) {
            fragment.handleBackPressed();
        }

    }

    @Override
    public void onCreateView() {
        // Injection must run before the pageType check, or the field still holds its default 0
        // whatever the caller sent.
        ARouter.getInstance().inject(this);

        // Only type 0 adds the fragment. Any other value leaves the container empty and fragment
        // null, so back presses then do nothing, because onBackPressed never calls super.
        if (pageType == 0) {
            fragment = new CqMlWebFragment();
            FragmentSwitcher.addFragment(this, R.id.base_container_fi, fragment, "cqMlWebFragment");
        }
    }
}

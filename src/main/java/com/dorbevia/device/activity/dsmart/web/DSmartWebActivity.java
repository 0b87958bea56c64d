/*
 * Hosts DSmartWebFragment under a translucent status bar and sends the system back button to the
 * web page's own history. onCreateView injects pageType and, only for type 0, creates the fragment
 * and keeps it in webFragment so onBackPressed can reach it.
 */
package com.dorbevia.device.activity.dsmart.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;

import fragment.FragmentSwitcher;

@Route(path = "/device/DSmartWebActivity")
public class DSmartWebActivity extends BaseAppActivity {
    @Autowired(name = "type") public int pageType=0;
    /**
     * Null until onCreateView runs with pageType 0; onBackPressed checks for that.
     */
    public DSmartWebFragment webFragment;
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

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen relies on goBack finishing the
        // activity once web history is empty; with no fragment, back does nothing.
        if (webFragment!=null){
            webFragment.goBack();
        }
    }

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        if (pageType==0){
            webFragment = new DSmartWebFragment();
            FragmentSwitcher.replaceFragment(this, R.id.base_container_fi, webFragment, "dSmartWebFragment");
        }
    }
}

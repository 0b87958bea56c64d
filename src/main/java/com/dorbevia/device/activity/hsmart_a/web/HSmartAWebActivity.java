/*
 * Hosts the H5 web fragment for type 0 and routes the back key to it. onCreateView injects the
 * extras and then creates the fragment in mode 0. Because of that mode, the fragment's back
 * handling finishes this activity once web history runs out.
 */
package com.dorbevia.device.activity.hsmart_a.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;

import fragment.FragmentSwitcher;

@Route(path = "/device/HSmartAWebActivity")
public class HSmartAWebActivity extends BaseAppActivity {

    @Autowired(name = "type")
    public int type = 0;
    public HSmartAWebFragment hSmartAWebFragment;

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        if (type == 0){
            hSmartAWebFragment = new HSmartAWebFragment(0);
            FragmentSwitcher.addFragment(this, R.id.base_container_fi, hSmartAWebFragment, "hSmartAWebFragment");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_base;
    }

    /**
     * super is not called, so back never finishes the activity directly; for any type other than
     * 0, or before the fragment exists, the key does nothing.
     */
    @Override
    public void onBackPressed() {
        if (type == 0){
            if (hSmartAWebFragment != null){
                hSmartAWebFragment.onBackRequested();
            }
        }
    }

    @Override
    public boolean isBlackStatusBarTextImgColor(){
        return false;
    }

    @Override
    public boolean translucentStatusBar() {
        return true;
    }

}

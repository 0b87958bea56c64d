/*
 * Hosts the sensor web page, reached through the ARouter path below. After the "type" extra is
 * injected, a type of 0 adds a SensorWebFragment with mapUse off to base_container_fi. Back
 * presses are forwarded to the fragment whenever one exists.
 */
package com.dorbevia.device.activity.m_sensor.web;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;

import com.alibaba.android.arouter.launcher.ARouter;

import fragment.FragmentSwitcher;

@Route(path = "/device/SensorWebActivity")
public class SensorWebActivity extends BaseAppActivity {
    /**
     * Filled from the "type" extra by injection and 0 when it is absent; only 0 creates a
     * fragment.
     */
    @Autowired(name = "type")
    public int pageType = 0;
    public SensorWebFragment webFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_base;
    }

    @Override
    public void onBackPressed() {

        // The fragment is null for any type other than 0, and because super is not called, back
        // then does nothing.
        if (webFragment != null) {
            webFragment.handleBackPress();
        }

    }

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        if (pageType == 0) {
            // false becomes the fragment's mapUse flag in the JSON the page reads.
            webFragment = new SensorWebFragment(false);
            FragmentSwitcher.addFragment(this, R.id.base_container_fi, webFragment, "fiSmartWebFragment");
        }
    }

    @Override
    public boolean translucentStatusBar() {
        return true;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }


}

/*
 * Hosts one full-screen fragment in R.id.base_container_fi, chosen by the routed type extra.
 * onCreateView first injects the extras, then builds the fragment for that type and stores it in
 * its field. onBackPressed later checks the video fragment field to decide where a back press
 * goes. Types 0 to 3 each map to one fragment, and any other value shows nothing.
 */
package com.dorbevia.device.activity.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.camera.VideoRecFragment;
import com.dorbevia.device.fragment.ismart_a.web.WebLcuFragment;
import com.dorbevia.device.fragment.ismart_a.web.WebLcuFragment2;
import com.dorbevia.device.fragment.ismart_a.web.WebVfdFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import fragment.FragmentSwitcher;

@Route(path = "/device/BaseFragmentActivityNew")
public class BaseFragmentActivityNew extends BaseAppActivity {

    @Autowired(name = "type")
    public int type = 0;
    @Autowired(name = "DeviceSerial")
    public String deviceSerial = "";
    @Autowired(name = "ChannelNo")
    public String channelNo = "0";
    @Autowired(name = "title")
    public String title = "";

    @Autowired(name = "typeIndex")
    public int typeIndex = 0;

    @Autowired(name = "choseIndex")
    public int choseIndex = 0;
    @Autowired(name = "name")
    public String name = "";

    /**
     * Only the field for the chosen type is assigned; the others stay null.
     */
    public WebLcuFragment webLcuFragment;
    public WebLcuFragment2 webLcuFragment2;
    public WebVfdFragment webVfdFragment;
    public VideoRecFragment videoRecFragment;

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public boolean translucentStatusBar() {
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_base;
    }

    /**
     * Only the video fragment receives back presses. For types 1 to 3 the press is passed
     * to the superclass.
     */
    @Override
    public void onBackPressed() {
        if (videoRecFragment != null) {
            videoRecFragment.handleBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreateView() {
        // Must run before the switch, or type keeps its initializer 0 and every route opens the
        // video screen.
        ARouter.getInstance().inject(this);

        // Example: a route with type 2 sets only webLcuFragment2, so videoRecFragment stays null
        // and back presses reach the superclass.
        switch (type) {
            case 1://LCU
                webLcuFragment = new WebLcuFragment(0);

                FragmentSwitcher.showFragment(this, R.id.base_container_fi, webLcuFragment, "webLcuFragment");
                break;

            case 2:
                webLcuFragment2 = new WebLcuFragment2(0);

                FragmentSwitcher.showFragment(this, R.id.base_container_fi, webLcuFragment2, "webLcuFragment2");

                break;

            case 3:
                webVfdFragment = new WebVfdFragment(0);

                FragmentSwitcher.showFragment(this, R.id.base_container_fi, webVfdFragment, "webVfdFragment");
                break;


            case 0://video
                // deviceSerial and channelNo come from the DeviceSerial and ChannelNo extras, and
                // either may be null when the route omitted it.
                videoRecFragment = new VideoRecFragment(0, deviceSerial, channelNo);

                FragmentSwitcher.showFragment(this, R.id.base_container_fi, videoRecFragment, "videoRecFragment");
                break;
        }
    }
}

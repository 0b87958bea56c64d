/*
 * Shows either the push settings fragment (type 1) or the device detail fragment (type 0) in the
 * shared web container, after injecting the type extra. The created fragment is stored in its
 * field, and onBackPressed forwards back presses to whichever field is set.
 */
package com.dorbevia.device.activity.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.dv_config_web.WebDeviceDetailFragment;
import com.dorbevia.device.fragment.base.push.PushSetFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import fragment.FragmentSwitcher;

@Route(path = "/device/BaseFragmentActivityNew2")
public class BaseFragmentActivityNew2 extends BaseAppActivity {

    @Autowired(name = "type")
    public int type = 0;

    public WebDeviceDetailFragment webDeviceDetailFragment;
    public PushSetFragment pushWebFragment;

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

    @Override
    public void onBackPressed() {
        // The superclass is not called, so this method does not finish the activity itself. For a
        // type other than 0 or 1, both fields stay null and a press has no effect.
        if (webDeviceDetailFragment != null) {
            webDeviceDetailFragment.backAction();
        }

        if (pushWebFragment != null) {
            pushWebFragment.handleBack();
        }
    }

    @Override
    public void onCreateView() {
        // Runs before the switch so type holds the routed value.
        ARouter.getInstance().inject(this);

        switch (type) {
            case 1:
                pushWebFragment = new PushSetFragment();

                FragmentSwitcher.showFragment(this, R.id.base_container_fi, pushWebFragment, "pushWebFragment");
                break;


            case 0:
                webDeviceDetailFragment = new WebDeviceDetailFragment();

                FragmentSwitcher.showFragment(this, R.id.base_container_fi, webDeviceDetailFragment, "webDeviceDetailFragment");
                break;
        }
    }
}

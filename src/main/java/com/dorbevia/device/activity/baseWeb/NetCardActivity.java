/*
 * Routed screen that injects iccid and dvNum from the intent, wraps them in a NetCardFragment and
 * shows it in the web container. Back presses go to that fragment, which steps back in its page
 * history or finishes this activity.
 */
package com.dorbevia.device.activity.baseWeb;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.activity.baseWeb.fragment.NetCardFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import fragment.FragmentSwitcher;

/**
 * 网络卡充值
 */
@Route(path = "/device/NetCardActivity")
public class NetCardActivity extends BaseAppActivity {

    @Autowired(name = "iccid")
    public String iccid = "";
    @Autowired(name = "dvNum")
    public String dvNum = "";

    public NetCardFragment netCardFragment;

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
        if (netCardFragment != null) {
            netCardFragment.handleBackPress();
        }
    }

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);

        // dvNum becomes the fragment's displayNo; the injection above must run first or both
        // values stay at their initializers.
        netCardFragment = new NetCardFragment(iccid,dvNum);

        FragmentSwitcher.showFragment(this, R.id.base_container_fi, netCardFragment, "netCardFragment");
    }

}

/*
 * Full-screen host for one fragment. It asks the base activity for a translucent status bar and,
 * after injecting the route extras, shows NewNsStateFragment in base_container_fi when pageType is
 * 0.
 */
package com.dorbevia.device.activity.nsmart.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.nsmart.new_main.NewNsStateFragment;

import fragment.FragmentSwitcher;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 根据pageType 展示对应fragment
 */
@Route(path = "/device/NsBaseFragmentActivityOther")
public class NsBaseFragmentActivityOther extends BaseAppActivity {
    @Autowired(name = "title")
    public String pageTitle = "";//传入标题

    @Autowired(name = "type")
    public int pageType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_container;
    }

    @Override
    public boolean translucentStatusBar() {
        return true;
    }



    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);

        // Because the field defaults to 0, a launch without a "type" extra also shows the state
        // fragment; any other type leaves the container empty.
        if (pageType == 0) {
            NewNsStateFragment fragment = new NewNsStateFragment();
            FragmentSwitcher.showFragment(this, R.id.base_container_fi, fragment, "newNsStateFragment");
        }


    }

}

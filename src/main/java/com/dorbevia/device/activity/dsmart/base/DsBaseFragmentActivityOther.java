/*
 * Shows NewDsStateFragment inside fragment_container when the "type" route parameter is 0, after
 * injecting pageTitle and pageType through ARouter. It builds no title bar, so pageTitle is
 * injected but not read here, and it asks BaseAppActivity for a translucent status bar.
 */
package com.dorbevia.device.activity.dsmart.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.dsmart.new_main.NewDsStateFragment;

import fragment.FragmentSwitcher;

@Route(path = "/device/DsBaseFragmentActivityOther")
public class DsBaseFragmentActivityOther extends BaseAppActivity {
    @Autowired(name = "title")
    public String pageTitle = "";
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
        // Only type 0 is handled; since 0 is also the default, a route with no "type" extra still
        // shows the state fragment, while any other value leaves the container empty.
        if (pageType == 0) {
            NewDsStateFragment newDsStateFragment = new NewDsStateFragment();
            FragmentSwitcher.replaceFragment(this, R.id.base_container_fi, newDsStateFragment, "newDsStateFragment");
        }
    }
}

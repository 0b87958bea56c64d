/*
 * Activity routed at /device/IsBaseFragmentActivityOther that places a NewIsStateFragment in
 * base_container_fi when the injected type is 0; any other type leaves the container empty.
 * Injection runs first in onCreateView so the check sees the Intent's value.
 */
package com.dorbevia.device.activity.ismart_a.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.ismart_a.new_main.NewIsStateFragment;

import fragment.FragmentSwitcher;

@Route(path = "/device/IsBaseFragmentActivityOther")
public class IsBaseFragmentActivityOther extends BaseAppActivity {

    @Autowired(name = "title")
    public String title = "";

    @Autowired(name = "type")
    public int type = 0;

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
        // Extras that leave type at 0, including no "type" extra at all, select the state
        // fragment.
        if (type == 0) {
            NewIsStateFragment newIsStateFragment = new NewIsStateFragment();
            FragmentSwitcher.switchFragment(this, R.id.base_container_fi, newIsStateFragment, "newIsStateFragment");
            return;
        }
    }


}

/*
 * Routed screen with a translucent status bar and no title bar that hosts NewFIStateFragment in
 * R.id.base_container_fi. Only pageType 0, which is also the value when no "type" extra is passed,
 * adds the fragment; any other type leaves the container empty.
 */
package com.dorbevia.device.activity.fismart.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.fismart.new_main.NewFIStateFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import fragment.FragmentSwitcher;

@Route(path = "/device/FIBaseFragmentActivityOther")
public class FIBaseFragmentActivityOther   extends BaseAppActivity {

    @Autowired(name = "title")
    public   String pageTitle = "";

    @Autowired(name = "type")
    public   int pageType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fi_fragment_activity;
    }


    @Override
    public boolean translucentStatusBar() {
        return true;
    }

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        // Injection must run before this check, otherwise pageType would always hold its default
        // of 0.
        if (pageType ==0){
            NewFIStateFragment newFIStateFragment =new NewFIStateFragment();
            FragmentSwitcher.addFragment(this, R.id.base_container_fi, newFIStateFragment, "newFIStateFragment");
        }

    }
}

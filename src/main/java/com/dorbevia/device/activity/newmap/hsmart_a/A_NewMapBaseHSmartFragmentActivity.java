/*
 * Shows the A_MenuFragmentH menu under a themed title bar when the injected pageType is 0.
 * onCreateView injects the title, type and index extras and builds the title bar from pageTitle.
 * It then adds the menu fragment into base_container_map, tagged a_menuFragmentH.
 */
package com.dorbevia.device.activity.newmap.hsmart_a;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.hsmart_a.A_MenuFragmentH;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import fragment.FragmentSwitcher;

@Route(path = "/device/A_NewMapBaseHSmartFragmentActivity")
public class A_NewMapBaseHSmartFragmentActivity extends BaseAppActivity {

    /**
     * Replaced from intent extras by inject; a missing type keeps 0, which selects the menu.
     */
    @Autowired(name = "title")
    public String pageTitle = "";
    @Autowired(name = "type")
    public int pageType = 0;
    @Autowired(name = "index")
    public int pageIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.map_base_fragment_activity;
    }
    /**
     * Depends on pageTitle having been injected before it is called; tapping back finishes the
     * activity.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(pageTitle)
                .setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).createPresenter();
    }

    @Override
    public void onCreateView() {
        // Runs first so that initTitle and the switch see the intent values instead of the field
        // defaults.
        ARouter.getInstance().inject(this);
        initTitle();
        // Only type 0 is handled; any other value leaves the container with no fragment.
        switch (pageType) {
            case 0:
                A_MenuFragmentH menuFragmentH = new A_MenuFragmentH(0);
                FragmentSwitcher.addFragment(this,
                        R.id.base_container_map,
                        menuFragmentH,
                        "a_menuFragmentH"
                );
                break;
        }
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

}

/*
 * Hosts one fragment, chosen from intent extras, under a themed title bar. onCreateView first lets
 * ARouter fill pageTitle, pageType and pageIndex. It then builds the title bar from pageTitle and
 * adds the program fragment for type 0 or the alarm fragment for type 1 into base_container_map.
 */
package com.dorbevia.device.activity.newmap.dsmart;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.dsmart.DSAlarmFragment;
import com.dorbevia.device.fragment.dsmart.DsProgramFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import fragment.FragmentSwitcher;

@Route(path = "/device/NewMapBaseDSmartFragmentActivity")
public class NewMapBaseDSmartFragmentActivity extends BaseAppActivity {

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
     * Needs pageTitle already injected; the back listener calls finish() to close this screen.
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
        // Must run before initTitle and the switch, which read the injected title and type.
        ARouter.getInstance().inject(this);
        initTitle();
        // Any type other than 0 or 1 adds no fragment, leaving the container empty under the title
        // bar.
        switch (pageType) {
            case 0:
                DsProgramFragment dsProgramFragment = new DsProgramFragment(0);
                FragmentSwitcher.addFragment(this,
                        R.id.base_container_map,
                        dsProgramFragment,
                        "dsProgramFragment"
                );
                break;
            case 1:
                DSAlarmFragment dsAlarmFragment = new DSAlarmFragment(0);
                FragmentSwitcher.addFragment(this,
                        R.id.base_container_map,
                        dsAlarmFragment,
                        "dsAlarmFragment"
                );
                break;
        }
    }

    /**
     * Returns the color resource id itself, whereas initTitle resolves the same id to a color
     * value.
     */
    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

}

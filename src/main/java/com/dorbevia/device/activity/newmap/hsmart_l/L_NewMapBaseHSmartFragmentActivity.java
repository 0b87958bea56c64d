/*
 * Hosts a single menu screen inside the map_base_fragment_activity layout and is opened through
 * ARouter at the route path shown. On creation it fills title, type and index from the Intent
 * extras, builds a themed title bar showing title, and, only when type is 0, places an
 * L_MenuFragmentH in base_container_map. Any other type leaves the container empty.
 */
package com.dorbevia.device.activity.newmap.hsmart_l;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.hsmart_l.L_MenuFragmentH;

import app.bar.TitleBar;
import fragment.FragmentSwitcher;

@Route(path = "/device/L_NewMapBaseHSmartFragmentActivity")
public class L_NewMapBaseHSmartFragmentActivity extends BaseAppActivity {
    @Autowired(name = "title")
    public String title = "";

    @Autowired(name = "type")
    public int type = 0;

    @Autowired(name = "index")
    public int index = 0;

    @Override
    public int getLayoutId() {
        return R.layout.map_base_fragment_activity;
    }

    /**
     * 初始化标题栏
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .createPresenter();
    }

    @Override
    public void onCreateView() {
        // This call must come first, because initTitle reads title and the check below reads type,
        // and both hold only their declared defaults until injection.
        ARouter.getInstance().inject(this);
        initTitle();
        if (type == 0) {
            L_MenuFragmentH fragment = new L_MenuFragmentH(0);
            FragmentSwitcher.showFragment(this, R.id.base_container_map, fragment, "l_menuFragmentH");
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

/*
 * Hosts fragments for the hsmart screens under a theme-colored title bar. onCreateView first
 * injects the route extras, then builds the title bar from the injected title. For type 0 it then
 * adds an AlarmFragment to the base_containe_hs container, and any other type leaves the container
 * empty.
 */
package com.dorbevia.device.activity.hsmart.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.hsmart.AlarmFragment;

import fragment.FragmentSwitcher;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

@Route(path = "/device/HSB32_BaseFragmentActivity")
public class HSB32_BaseFragmentActivity extends BaseAppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.hs_fragment_activity;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Autowired(name = "title")
    public String title = "";
    @Autowired(name = "type")
    public int type = 0;//0是告警通知

    /**
     * Must run after injection, because it reads title; the bar hides the back icon and uses white
     * text on the theme color.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false).setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();
    }

    @Override
    public void onCreateView() {
        // Fills title and type from the intent before either is read below.
        ARouter.getInstance().inject(this);
        initTitle();

        if (type == 0) {
            AlarmFragment alarmFragment = new AlarmFragment();
            FragmentSwitcher.addFragment(this, R.id.base_containe_hs, alarmFragment, "alarmFragment");
        }
    }
}

/*
 * Hosts one of six DSmart screens in the base_container_fi container of fi_fragment_activity,
 * chosen by the "type" route parameter. onCreateView injects pageTitle and pageType through
 * ARouter, builds a themed title bar with no back icon from pageTitle, then swaps in the fragment
 * for pageType. Types 1 and 6 share DSAlarmFragment and types 2 and 3 share DsProgramFragment,
 * differing only in the int given to the constructor and in the tag.
 */
package com.dorbevia.device.activity.dsmart.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.camera.CameraFragment;
import com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment;
import com.dorbevia.device.fragment.dsmart.DSAlarmFragment;
import com.dorbevia.device.fragment.dsmart.DsProgramFragment;

import app.bar.TitleBar;

import fragment.FragmentSwitcher;

@Route(path = "/device/DsBaseFragmentActivityNew")
public class DsBaseFragmentActivityNew extends BaseAppActivity {
    @Autowired(name = "title")
    public String pageTitle = "";
    /**
     * Defaults to 0, which matches no case, so a route without "type" shows only the title bar
     * over an empty container.
     */
    @Autowired(name = "type")
    public int pageType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fi_fragment_activity;
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(pageTitle)
                .createPresenter();
    }

    @Override
    public void onCreateView() {
        // Runs first because initTitle and the switch both read the injected fields.
        ARouter.getInstance().inject(this);
        initTitle();
        switch (pageType){
            case 1:{
                DSAlarmFragment dsAlarmFragment = new DSAlarmFragment(0);
                FragmentSwitcher.replaceFragment(this,R.id.base_container_fi,dsAlarmFragment,"dsAlarmFragment");
            };break;
            case 2:{
                DsProgramFragment dsProgramFragment = new DsProgramFragment(0);
                FragmentSwitcher.replaceFragment(this,R.id.base_container_fi,dsProgramFragment,"dsProgramFragment");
            };break;
            case 3:{
                // Same class as type 2 but built with 1 instead of 0 and registered under its own
                // tag, "dsProgramFragment1".
                DsProgramFragment dsProgramFragment = new DsProgramFragment(1);
                FragmentSwitcher.replaceFragment(this,R.id.base_container_fi,dsProgramFragment,"dsProgramFragment1");
            };break;
            case 4:{
                CameraFragment cameraFragment = new CameraFragment();
                FragmentSwitcher.replaceFragment(this,R.id.base_container_fi,cameraFragment,"cameraFragment");
            };break;
            case 5:{
                BaseHistoryChartFragment baseHistoryChartFragment = new BaseHistoryChartFragment();
                FragmentSwitcher.replaceFragment(this,R.id.base_container_fi,baseHistoryChartFragment,"baseHistoryChartFragment");
            };break;
            case 6:{
                // Built with 3 rather than type 1's 0; its tag "fiAlarmFragment2" lacks the ds
                // prefix of the others, so lookups by tag need this exact string.
                DSAlarmFragment dsAlarmFragment = new DSAlarmFragment(3);
                FragmentSwitcher.replaceFragment(this,R.id.base_container_fi,dsAlarmFragment,"fiAlarmFragment2");
            };break;
            // Any type outside 1 to 6, including the default 0, adds no fragment.
            default:break;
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

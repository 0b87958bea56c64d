/*
 * Hosts one of four DSmart fragments in the base_container_fi container, chosen by the "type"
 * route parameter. onCreateView first fills pageTitle and pageType from the Intent through
 * ARouter, then builds the title bar from pageTitle, then swaps in the fragment picked by
 * pageType. Both the title bar and the status bar use the theme colour.
 */
package com.dorbevia.device.activity.dsmart.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment;
import com.dorbevia.device.fragment.dsmart.DSDeviceFragment;
import com.dorbevia.device.fragment.dsmart.DSRecordFragment;
import com.dorbevia.device.fragment.dsmart.DSRunParamFragment;

import app.bar.TitleBar;

import fragment.FragmentSwitcher;

@Route(path = "/device/DSBaseFragmentActivity")
public class DSBaseFragmentActivity extends BaseAppActivity {
    /**
     * After inject this holds the "title" extra, or null when that extra is absent, replacing the
     * "" default; only initTitle reads it.
     */
    @Autowired(name = "title")
    public String pageTitle = "";
    /**
     * Selects the fragment in onCreateView; values outside 0 to 3 leave the container empty, and
     * 0, the default, shows BaseHistoryChartFragment.
     */
    @Autowired(name = "type")
    public int pageType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.ds_fragment_activity;
    }

    /**
     * The title bar has no back icon and white text; it reads pageTitle, so it must run after
     * injection.
     */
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
        // Must come before initTitle and the switch, since both read the injected fields; without
        // it pageType stays 0 and the chart fragment always shows.
        ARouter.getInstance().inject(this);
        initTitle();
        switch (pageType){
            case 3:{
                DSDeviceFragment dsDeviceFragment = new DSDeviceFragment();
                FragmentSwitcher.replaceFragment(this,R.id.base_container_fi,dsDeviceFragment,"dsDeviceFragment");
            };break;
            case 2:{
                DSRunParamFragment dsRunParamFragment = new DSRunParamFragment();
                // Only DSRunParamFragment receives the Intent's extras, title and type included,
                // as its arguments.
                dsRunParamFragment.setArguments(getIntent().getExtras());
                FragmentSwitcher.replaceFragment(this,R.id.base_container_fi,dsRunParamFragment,"dsRunParamFragment");
            };break;
            case 1:{
                DSRecordFragment dsRecordFragment = new DSRecordFragment();
                FragmentSwitcher.replaceFragment(this,R.id.base_container_fi,dsRecordFragment,"dsRecordFragment");
            };break;
            case 0:{
                BaseHistoryChartFragment baseHistoryChartFragment = new BaseHistoryChartFragment();
                FragmentSwitcher.replaceFragment(this,R.id.base_container_fi,baseHistoryChartFragment,"baseHistoryChartFragment");
            };break;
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

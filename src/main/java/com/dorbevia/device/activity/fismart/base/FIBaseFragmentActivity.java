/*
 * Routed screen that shows one fragment in R.id.base_container_fi, picked by the "type" extra.
 * onCreateView first injects the "title" and "type" extras, then builds the title bar from
 * pageTitle, then adds the fragment, so injection has to come first or the field defaults would be
 * used. Types 0 to 3 map to BaseHistoryChartFragment, FIRecordFragment, FIRunParamSetFragment and
 * FIDeviceFragment; any other value leaves the container empty under the title bar.
 */
package com.dorbevia.device.activity.fismart.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment;
import com.dorbevia.device.fragment.fismart.FIDeviceFragment;
import com.dorbevia.device.fragment.fismart.FIRecordFragment;
import com.dorbevia.device.fragment.fismart.FIRunParamSetFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import fragment.FragmentSwitcher;
import app.bar.TitleBar;

@Route(path = "/device/FIBaseFragmentActivity")
public class FIBaseFragmentActivity  extends BaseAppActivity {

    /**
     * Starts as "" but is overwritten by injection, and becomes null when the launch Intent has no
     * "title" extra.
     */
    @Autowired(name = "title")
    public   String pageTitle = "";

    /**
     * Kept at 0 when no "type" extra is given, which selects the history chart fragment.
     */
    @Autowired(name = "type")
    public   int pageType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fi_fragment_activity;
    }

    /**
     * Theme-coloured bar with white text and no back icon; it reads pageTitle, so it must run
     * after injection.
     */
    public final void   initTitle(){
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(pageTitle)
                .createPresenter();
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        initTitle();
        // Example: type 2 adds an FIRunParamSetFragment tagged "fiRunParamSetFragment"; type 7
        // matches no case and adds nothing.
        switch (pageType){
            case 0:
                BaseHistoryChartFragment fragment =new BaseHistoryChartFragment();
                FragmentSwitcher.addFragment(this, R.id.base_container_fi, fragment, "baseHistoryChartFragment");
                break;
            case 1:
                FIRecordFragment fiRecordFragment =new FIRecordFragment();
                FragmentSwitcher.addFragment(this, R.id.base_container_fi, fiRecordFragment, "fiRecordFragment");
                break;
            case 2:
                FIRunParamSetFragment fiRunParamSetFragment =new FIRunParamSetFragment();
                FragmentSwitcher.addFragment(this, R.id.base_container_fi, fiRunParamSetFragment, "fiRunParamSetFragment");
                break;
            case 3:
                FIDeviceFragment  fiDeviceFragment = new FIDeviceFragment();
                FragmentSwitcher.addFragment(this, R.id.base_container_fi, fiDeviceFragment, "fiDeviceFragment");
                break;

        }
    }
}

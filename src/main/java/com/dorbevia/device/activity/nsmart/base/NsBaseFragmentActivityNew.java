/*
 * Shows a single fragment in the base_container_fi container, picked by the "type" route extra,
 * under a themed title bar with no back icon. onCreateView injects the extras, builds the title
 * from pageTitle, and then maps pageType to one of these: an alarm list, the program page, a
 * camera view, a history chart or a second alarm list.
 */
package com.dorbevia.device.activity.nsmart.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.camera.CameraFragment;
import com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment;
import com.dorbevia.device.fragment.nsmart.NSAlarmFragment;
import com.dorbevia.device.fragment.nsmart.NsProgramFragment;

import fragment.FragmentSwitcher;
import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;

/**
 * 根据pageType 展示对应fragment
 */
@Route(path = "/device/NsBaseFragmentActivityNew")
public class NsBaseFragmentActivityNew extends BaseAppActivity {
    @Autowired(name = "title")
    public String pageTitle = "";//传入标题

    @Autowired(name = "type")
    public int pageType = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_container;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }


    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))//标题栏背景颜色
                .setShowLeftBackIcon(false) //false不显示back按钮
                .setTextColor(getResources().getColor(com.base.R.color.white))//设置字体颜色
                .setTitle(pageTitle)//标题文字
                .createPresenter();//创建
    }


    @Override
    public void onCreateView() {
        // Runs before initTitle so the bar shows the passed title rather than the empty default.
        ARouter.getInstance().inject(this);
        initTitle();
        // Only 1, 2, 4, 5 and 6 are handled; 0 (the default when no extra is passed), 3 or any
        // other value shows no fragment.
        switch (pageType) {
            case 1:
                // NSAlarmFragment is built with 0 here and with 3 for type 6. The two instances
                // also get different tags, "nsAlarmFragment1" and "nsAlarmFragment", so they can
                // be told apart by tag.
                NSAlarmFragment nsAlarmFragment = new NSAlarmFragment(0);
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, nsAlarmFragment, "nsAlarmFragment1");
                break;
            case 2: //设备程序
                NsProgramFragment nsProgramFragment = new NsProgramFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, nsProgramFragment, "nsProgramFragment");

                break;
            case 4:
                CameraFragment cameraFragment = new CameraFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, cameraFragment, "cameraFragment");
                break;
            case 5:
                BaseHistoryChartFragment chartFragment = new BaseHistoryChartFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, chartFragment, "baseHistoryChartFragment");

                break;
            case 6:
                NSAlarmFragment ns3AlarmFragment = new NSAlarmFragment(3);
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, ns3AlarmFragment, "nsAlarmFragment");
                //设备告警列表
                break;
        }
    }

}

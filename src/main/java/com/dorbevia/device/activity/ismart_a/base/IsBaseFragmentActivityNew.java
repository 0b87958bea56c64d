/*
 * Hosts one fragment, chosen by the routed "type" extra, in a single container under a themed
 * title bar. onCreateView first has ARouter fill title and type from the Intent, then builds the
 * title bar with that title, then maps types 1 to 7 onto six fragment classes and places the
 * chosen fragment in base_container_fi. Any other type, including the default 0, leaves the
 * container empty.
 */
package com.dorbevia.device.activity.ismart_a.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.camera.CameraFragment;
import com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment;
import com.dorbevia.device.fragment.ismart_a.IProgramFragment;
import com.dorbevia.device.fragment.ismart_a.IRecordFragment;
import com.dorbevia.device.fragment.ismart_a.IStationFragment;
import com.dorbevia.device.fragment.ismart_a.IZyggAlarmFragment;

import app.bar.TitleBar;
import fragment.FragmentSwitcher;

/**
 * Registered under this path so callers can open it through ARouter, passing "title" and "type"
 * extras.
 */
@Route(path = "/device/IsBaseFragmentActivityNew")
public class IsBaseFragmentActivityNew extends BaseAppActivity {

    /**
     * Title bar text; stays "" only until injection, which sets it to null if the extra is
     * missing.
     */
    @Autowired(name = "title")
    public String title = "";

    /**
     * Selects the fragment in onCreateView; 0 matches no case.
     */
    @Autowired(name = "type")
    public int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fi_fragment_activity;
    }

    /**
     * Builds a title bar in the theme colour with white text and no back icon; it reads title, so
     * it must run after injection.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(IsBaseFragmentActivityNew.this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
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
        // Must come before initTitle and the switch, because both read the injected fields.
        ARouter.getInstance().inject(this);
        initTitle();
        // 根据 type 显示对应的页面
        switch (type) {
            case 1:
                IProgramFragment vgFragment = new IProgramFragment();
                FragmentSwitcher.switchFragment(this, R.id.base_container_fi, vgFragment, "iProgramFragment");
                break;
            //视频管理
            case 2:
                CameraFragment cameraFragment = new CameraFragment();
                FragmentSwitcher.switchFragment(this, R.id.base_container_fi, cameraFragment, "cameraFragment");
                break;
            //历史图表
            case 3:
                BaseHistoryChartFragment baseHistoryChartFragment = new BaseHistoryChartFragment();
                FragmentSwitcher.switchFragment(this, R.id.base_container_fi, baseHistoryChartFragment, "baseHistoryChartFragment");
                break;
            case 4:
                IRecordFragment iRecordFragment = new IRecordFragment();
                FragmentSwitcher.switchFragment(this, R.id.base_container_fi, iRecordFragment, "iRecordFragment");
                break;
            //站点选择
            case 5:
                IStationFragment iStationFragment = new IStationFragment();
                FragmentSwitcher.switchFragment(this, R.id.base_container_fi, iStationFragment, "iStationFragment");
                break;
            case 6:
                // Types 6 and 7 both use IZyggAlarmFragment, with constructor arguments 3 and 0,
                // and add it under different tags.
                IZyggAlarmFragment iZyggAlarmFragment = new IZyggAlarmFragment(3);
                FragmentSwitcher.switchFragment(this, R.id.base_container_fi, iZyggAlarmFragment, "iZyggAlarmFragment");
                break;
            case 7:
                IZyggAlarmFragment realtimeAlarmFragment = new IZyggAlarmFragment(0);
                FragmentSwitcher.switchFragment(this, R.id.base_container_fi, realtimeAlarmFragment, "iZyggAlarmFragment7");
                break;
            default:
                break;
        }
    }


}

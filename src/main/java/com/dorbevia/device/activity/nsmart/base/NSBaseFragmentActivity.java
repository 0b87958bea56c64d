/*
 * Hosts one fragment, chosen by an int route extra, under a title bar that shows the route's
 * title. onCreateView first injects the route extras into the annotated fields, then builds the
 * title bar from pageTitle. It then switches on pageType to create one of five fragments in the
 * base_container_ns container. The order matters because title, time and type only hold the passed
 * values after injection.
 */
package com.dorbevia.device.activity.nsmart.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment;
import com.dorbevia.device.fragment.nsmart.NSDeviceFragment;
import com.dorbevia.device.fragment.nsmart.NSRecordFragment;
import com.dorbevia.device.fragment.nsmart.NSRunParamSetFragment;
import com.dorbevia.device.fragment.nsmart.chart.AcidChartFragment;

import fragment.FragmentSwitcher;
import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;

/**
 * 通用单fragment 的 activity，根据pageType 展示对应fragment
 */
@Route(path = "/device/NSBaseFragmentActivity")
public class NSBaseFragmentActivity extends BaseAppActivity {

    @Autowired(name = "title")
    public String pageTitle = "";//传入标题

    @Autowired(name = "time")
    public String recordTime = "";//传入时间

    /**
     * Read only by onCreateView's switch, so changing it after creation does not swap the
     * fragment.
     */
    @Autowired(name = "type")
    public int pageType = 0;  //决定显示哪个fragment


    @Override
    public int getLayoutId() {
        return R.layout.ns_fragment_activity;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }


    /**
     * Uses the theme colour as background with white text and no back icon, and must run after
     * injection so pageTitle holds the passed title.
     */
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
        // Must run before initTitle and the switch; until it runs, pageTitle, recordTime and
        // pageType still hold their field defaults.
        ARouter.getInstance().inject(this);
        initTitle();
        // Types 0 to 4 each map to one fragment with its own tag, and any other value adds no
        // fragment, leaving the container empty.
        switch (pageType) {
            case 0:
                BaseHistoryChartFragment chartFragment = new BaseHistoryChartFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_ns, chartFragment, "baseHistoryChartFragment");
                break;
            case 1:
                NSRecordFragment nsRecordFragment = new NSRecordFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_ns, nsRecordFragment, "nsRecordFragment");
                break;
            case 2:
                NSRunParamSetFragment fragment = new NSRunParamSetFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_ns, fragment, "nsRunParamSetFragment");
                break;
            case 3:
                NSDeviceFragment nsDeviceFragment = new NSDeviceFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_ns, nsDeviceFragment, "nsDeviceFragment");
                break;
            case 4:
                // Only the acid chart receives recordTime, passed through its constructor; without
                // a "time" extra it gets null.
                AcidChartFragment acidChartFragment = new AcidChartFragment(recordTime);
                FragmentSwitcher.showFragment(this, R.id.base_container_ns, acidChartFragment, "acidChartFragment");

                break;


        }
    }

}

/*
 * Displays the sensor data screen: a themed title bar above a container holding a
 * BaseHistoryChartFragment, and ARouter can open it by its route path.
 */
package com.dorbevia.device.activity.hsmart_a.area.chart;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment;

import app.bar.TitleBar;
import fragment.FragmentSwitcher;

/**
 * 描述：数据查询
 */
@Route(path = "/device/A_HSmartChartActivity")
public class A_HSmartChartActivity extends BaseAppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart_hsmart_a;
    }


    /**
     * Builds the title bar with the theme colour as background, white text, the given title and no
     * back icon.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle("传感数据")
                .createPresenter();
    }

    @Override
    public void onCreateView() {
        initTitle();
        // Runs after initTitle. The fragment goes into R.id.lin_content, which must exist in the
        // layout returned by getLayoutId.
        FragmentSwitcher.addFragment(this, R.id.lin_content, new BaseHistoryChartFragment(), "BaseHistoryChartFragment");
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }
}

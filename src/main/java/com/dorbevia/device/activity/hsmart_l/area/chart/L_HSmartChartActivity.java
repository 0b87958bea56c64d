/*
 * Shows a screen titled "传感数据" (sensor data) under a themed title bar, then puts one
 * BaseHistoryChartFragment into the lin_content container of the activity_chart_hsmart_l layout.
 * The class carries a routing path, so it can be opened through that path.
 */
package com.dorbevia.device.activity.hsmart_l.area.chart;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment;

import fragment.FragmentSwitcher;
import app.bar.TitleBar;

@Route(path = "/device/L_HSmartChartActivity")
public class L_HSmartChartActivity extends BaseAppActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_chart_hsmart_l;
    }

    /**
     * A new builder is made on each call. It hides the back icon, so the bar has no back arrow.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle("传感数据").createPresenter();
    }

    @Override
    public void onCreateView() {
        initTitle();
        // The title is set up before the fragment is added. The fragment is registered under its
        // class name as its tag.
        FragmentSwitcher.addFragment(this, R.id.lin_content, new BaseHistoryChartFragment(), "BaseHistoryChartFragment");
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

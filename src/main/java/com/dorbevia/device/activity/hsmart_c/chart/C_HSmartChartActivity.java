/*
 * Hosts the history chart screen, reachable by route through ARouter. When the base activity calls
 * onCreateView, the title bar is built first, then a BaseHistoryChartFragment is added into the
 * lin_content container, so all chart content comes from that fragment.
 */
package com.dorbevia.device.activity.hsmart_c.chart;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment;

import app.bar.TitleBar;

import fragment.FragmentSwitcher;

@Route(path = "/device/C_HSmartChartActivity")
public class C_HSmartChartActivity extends BaseAppActivity {

    public C_HSmartChartActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart_hsmart_c;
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
     * Gives the title bar the theme colour, white text, no back icon and the cgsj string as title,
     * matching the non-dark status bar text chosen above.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(getString(R.string.cgsj))
                .createPresenter();
    }

    @Override
    public void onCreateView() {
        initTitle();
        // The simple class name is the fragment tag, so the fragment can be looked up later by
        // that name.
        FragmentSwitcher.addFragment(this, R.id.lin_content, new BaseHistoryChartFragment(), BaseHistoryChartFragment.class.getSimpleName());
    }

}

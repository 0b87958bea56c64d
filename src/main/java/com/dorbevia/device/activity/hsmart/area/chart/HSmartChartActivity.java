/*
 * Shows one BaseHistoryChartFragment in R.id.lin_content of R.layout.activity_chart_hsmart. A
 * title bar above it uses the theme color, white text and the R.string.cgsj title.
 */
package com.dorbevia.device.activity.hsmart.area.chart;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment;

import fragment.FragmentSwitcher;
import app.bar.TitleBar;

@Route(path = "/device/HSmartChartActivity")
public class HSmartChartActivity extends BaseAppActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart_hsmart;
    }

    @Override
    public void onCreateView() {
        initTitle();
        // initTitle runs before the fragment is shown. A new fragment instance is created on every
        // onCreateView call and is passed with the tag "BaseHistoryChartFragment".
        FragmentSwitcher.showFragment(this, R.id.lin_content, new BaseHistoryChartFragment(),"BaseHistoryChartFragment");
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
     * 初始化标题
     */
    public final void initTitle(){
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))//背景颜色
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))//字体颜色
                .setTitle(getString(R.string.cgsj))
                .createPresenter();
    }
}

/*
 * Opens one of five screens, chosen by the "type" extra, inside the map_base_fragment_activity
 * layout under a themed title bar, and is reached through ARouter at the route path shown.
 * onCreateView injects title, type and index from the Intent, builds the title bar, then adds one
 * fragment to base_container_map. Types 0 to 4 select IProgramFragment, IStationFragment,
 * IZyggAlarmFragment, BaseHistoryChartFragment and IRecordFragment, and index reaches only the
 * station and alarm screens.
 */
package com.dorbevia.device.activity.newmap.ismart_a;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment;
import com.dorbevia.device.fragment.ismart_a.IProgramFragment;
import com.dorbevia.device.fragment.ismart_a.IRecordFragment;
import com.dorbevia.device.fragment.ismart_a.IStationFragment;
import com.dorbevia.device.fragment.ismart_a.IZyggAlarmFragment;

import app.bar.TitleBar;
import fragment.FragmentSwitcher;

@Route(path = "/device/NewMapBaseISmartAFragmentActivity")
public class NewMapBaseISmartAFragmentActivity extends BaseAppActivity {
    @Autowired(name = "title")
    public String title = "";

    /**
     * Read by the switch in onCreateView; values other than 0 to 4 match no case, leaving
     * base_container_map without a fragment.
     */
    @Autowired(name = "type")
    public int type = 0;

    /**
     * Given to IStationFragment and IZyggAlarmFragment as their constructor argument; it is 0 when
     * the launch carries no "index" extra.
     */
    @Autowired(name = "index")
    public int index = 0;

    @Override
    public int getLayoutId() {
        return R.layout.map_base_fragment_activity;
    }

    /**
     * 初始化标题栏
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .createPresenter();
    }

    @Override
    public void onCreateView() {
        // Must run before initTitle and the switch, since both read fields that hold only their
        // declared defaults until the Intent extras are injected.
        ARouter.getInstance().inject(this);
        initTitle();
        switch (type) {
            case 0:
                IProgramFragment fragment = new IProgramFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_map, fragment, "iProgramFragment");
                break;
            case 1:
                IStationFragment stationFragment = new IStationFragment(index);
                FragmentSwitcher.showFragment(this, R.id.base_container_map, stationFragment, "iStationFragment");
                break;
            // Example: type 2 with index 5 shows new IZyggAlarmFragment(5), added under the tag
            // "iZyggAlarmFragment".
            case 2:
                IZyggAlarmFragment zyggAlarmFragment = new IZyggAlarmFragment(index);
                FragmentSwitcher.showFragment(this, R.id.base_container_map, zyggAlarmFragment, "iZyggAlarmFragment");
                break;
            // Type 3 uses BaseHistoryChartFragment from the base chart package, built with no
            // arguments.
            case 3:
                BaseHistoryChartFragment historyChartFragment = new BaseHistoryChartFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_map, historyChartFragment, "baseHistoryChartFragment");
                break;
            case 4:
                IRecordFragment recordFragment = new IRecordFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_map, recordFragment, "iRecordFragment");
                break;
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

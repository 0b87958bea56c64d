/*
 * Opens one of five screens, chosen by the "type" extra, inside the map_base_fragment_activity
 * layout under a themed title bar, and is reached through ARouter at the route path shown.
 * onCreateView injects title, type and index from the Intent, builds the title bar, then adds one
 * fragment to base_container_map. Types 0 to 4 select ProgramFragment, StationFragment,
 * ZyggAlarmFragment, ZYGGHistoryChartFragment and RecordFragment, and only the station and alarm
 * screens receive index.
 */
package com.dorbevia.device.activity.newmap.ismart;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.zygg.ProgramFragment;
import com.dorbevia.device.fragment.zygg.RecordFragment;
import com.dorbevia.device.fragment.zygg.StationFragment;
import com.dorbevia.device.fragment.zygg.ZYGGHistoryChartFragment;
import com.dorbevia.device.fragment.zygg.ZyggAlarmFragment;

import app.bar.TitleBar;
import fragment.FragmentSwitcher;

@Route(path = "/device/NewMapBaseISmartFragmentActivity")
public class NewMapBaseISmartFragmentActivity extends BaseAppActivity {
    @Autowired(name = "title")
    public String title = "";

    /**
     * Selects the fragment in onCreateView; a value outside 0 to 4 matches no case, so nothing is
     * added and the container stays empty.
     */
    @Autowired(name = "type")
    public int type = 0;

    /**
     * Passed to the station and alarm fragments through their constructors; the other cases ignore
     * it, and it stays 0 when the extra is absent.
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
        // Injection must run before both initTitle, which reads title, and the switch on type;
        // until then these fields hold their declared defaults.
        ARouter.getInstance().inject(this);
        initTitle();
        switch (type) {
            case 0:
                ProgramFragment fragment = new ProgramFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_map, fragment, "programFragment");
                break;
            // Example: a launch with type 1 and index 3 shows new StationFragment(3), added under
            // the tag "stationFragment".
            case 1:
                StationFragment stationFragment = new StationFragment(index);
                FragmentSwitcher.showFragment(this, R.id.base_container_map, stationFragment, "stationFragment");
                break;
            case 2:
                ZyggAlarmFragment zyggAlarmFragment = new ZyggAlarmFragment(index);
                FragmentSwitcher.showFragment(this, R.id.base_container_map, zyggAlarmFragment, "zyggAlarmFragment");
                break;
            case 3:
                ZYGGHistoryChartFragment zyggHistoryChartFragment = new ZYGGHistoryChartFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_map, zyggHistoryChartFragment, "zyggHistoryChartFragment");
                break;
            case 4:
                RecordFragment recordFragment = new RecordFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_map, recordFragment, "recordFragment");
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

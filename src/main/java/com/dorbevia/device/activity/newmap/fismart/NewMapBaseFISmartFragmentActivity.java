/*
 * Hosts one fragment, picked by the injected pageType and pageIndex, beneath a themed title bar.
 * onCreateView injects the intent extras and builds the title from pageTitle. It then maps type 0
 * to a program page, types 1 to 5 to valve-setting pages, 6 to alarms and 7 to a history chart,
 * each added into base_container_map with its own tag. Only the program and alarm fragments
 * receive pageIndex.
 */
package com.dorbevia.device.activity.newmap.fismart;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment;
import com.dorbevia.device.fragment.fismart.FIAlarmFragment;
import com.dorbevia.device.fragment.fismart.FIProgramFragment;
import com.dorbevia.device.fragment.fismart.FIValveSetFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import fragment.FragmentSwitcher;

@Route(path = "/device/NewMapBaseFISmartFragmentActivity")
public class NewMapBaseFISmartFragmentActivity extends BaseAppActivity {

    /**
     * Overwritten from the title, type and index extras by inject; the ints keep these defaults
     * when their extras are absent.
     */
    @Autowired(name = "title")
    public String pageTitle = "";
    @Autowired(name = "type")
    public int pageType = 0;
    @Autowired(name = "index")
    public int pageIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.map_base_fragment_activity;
    }

    /**
     * Reads pageTitle, so it is called only after injection; the back listener finishes the
     * activity.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(pageTitle)
                .setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).createPresenter();
    }

    @Override
    public void onCreateView() {
        // Injection comes first because initTitle and the switch depend on the values it sets.
        ARouter.getInstance().inject(this);
        initTitle();
        // Declared ahead of the switch but assigned only in the type 7 branch.
        BaseHistoryChartFragment baseHistoryChartFragment;
        // A type outside 0 to 7 matches no case, and no fragment is added.
        switch (pageType) {
            case 0:
                // Both branches build the same fragment with pageIndex and differ only in tag:
                // index 0 uses fiProgramFragment, and any other index, say 2, uses
                // fiProgramFragment2.
                if (pageIndex == 0) {
                    FIProgramFragment fiProgramFragment = new FIProgramFragment(pageIndex);
                    FragmentSwitcher.addFragment(this,
                            R.id.base_container_map,
                            fiProgramFragment,
                            "fiProgramFragment"
                    );
                } else {
                    FIProgramFragment fiProgramFragment = new FIProgramFragment(pageIndex);
                    FragmentSwitcher.addFragment(this,
                            R.id.base_container_map,
                            fiProgramFragment,
                            "fiProgramFragment2"
                    );
                }
                break;
            // Types 1 to 5 each add a valve-setting fragment whose argument is type minus one and
            // whose tag ends in the type; for example, type 3 gives FIValveSetFragment(2) tagged
            // valveSetFragment3.
            case 1:
                FIValveSetFragment fiValveSetFragment1 = new FIValveSetFragment(0);
                FragmentSwitcher.addFragment(this,
                        R.id.base_container_map,
                        fiValveSetFragment1,
                        "valveSetFragment1"
                );
                break;
            case 2:
                FIValveSetFragment fiValveSetFragment2 = new FIValveSetFragment(1);
                FragmentSwitcher.addFragment(this,
                        R.id.base_container_map,
                        fiValveSetFragment2,
                        "valveSetFragment2"
                );
                break;
            case 3:
                FIValveSetFragment fiValveSetFragment3 = new FIValveSetFragment(2);
                FragmentSwitcher.addFragment(this,
                        R.id.base_container_map,
                        fiValveSetFragment3,
                        "valveSetFragment3"
                );
                break;
            case 4:
                FIValveSetFragment fiValveSetFragment4 = new FIValveSetFragment(3);
                FragmentSwitcher.addFragment(this,
                        R.id.base_container_map,
                        fiValveSetFragment4,
                        "valveSetFragment4"
                );
                break;
            case 5:
                FIValveSetFragment fiValveSetFragment5 = new FIValveSetFragment(4);
                FragmentSwitcher.addFragment(this,
                        R.id.base_container_map,
                        fiValveSetFragment5,
                        "valveSetFragment5"
                );
                break;
            case 6: //Alarm
                // Unlike the valve cases, the alarm page receives the injected pageIndex rather
                // than a fixed number.
                FIAlarmFragment fiAlarmFragment = new FIAlarmFragment(pageIndex);
                FragmentSwitcher.addFragment(this,
                        R.id.base_container_map,
                        fiAlarmFragment,
                        "fiAlarmFragment"
                );
                break;
            case 7: //History Data
                // The history chart takes no constructor argument, so pageIndex is not passed to
                // it.
                baseHistoryChartFragment = new BaseHistoryChartFragment();
                FragmentSwitcher.addFragment(this,
                        R.id.base_container_map,
                        baseHistoryChartFragment,
                        "baseHistoryChartFragment"
                );
                break;
        }
    }

    /**
     * Gives back the resource id, not the resolved color that initTitle uses.
     */
    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }
}

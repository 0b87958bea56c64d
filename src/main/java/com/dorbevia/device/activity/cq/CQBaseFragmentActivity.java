/*
 * Hosts one CQ fragment, chosen by the "type" extra, in the base_container_fi container under a
 * themed title bar. onCreateView first runs ARouter injection so that title, type, position and
 * paramTopic hold the intent values, then builds the title bar and shows the fragment. Only type 0
 * passes data on, giving CQPlantDetailFragment the parsed paramTopic and position. Types 1 to 6
 * create their fragments with no arguments.
 */
package com.dorbevia.device.activity.cq;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.cq.CQGetParamTopic;
import com.dorbevia.device.fragment.cq.detail.CQPlantDetailFragment;
import com.dorbevia.device.fragment.cq.dvparam.DvParamsFragment;
import com.dorbevia.device.fragment.cq.log.CQAlarmFragment;
import com.dorbevia.device.fragment.cq.log.CQDroppedRecordsFragment;
import com.dorbevia.device.fragment.cq.log.CQLogFragment;
import com.dorbevia.device.fragment.cq.system.CQSystemFragment;
import com.dorbevia.device.fragment.cq.time.CQLatitudeSetFragment;

import app.bar.TitleBar;

import fragment.FragmentSwitcher;

@Route(path = "/device/CQBaseFragmentActivity")
public class CQBaseFragmentActivity extends BaseAppActivity {
    @Autowired(name = "title")
    public String title = "";
    /**
     * Parsed from a JSON string extra; stays null when no SerializationService is available.
     */
    @Autowired(name = "cqGetParamTopic")
    public CQGetParamTopic paramTopic;
    /**
     * Selects the fragment in onCreateView: 0 CQPlantDetailFragment, 1 CQLogFragment, 2
     * CQAlarmFragment, 3 CQDroppedRecordsFragment, 4 CQLatitudeSetFragment, 5 CQSystemFragment, 6
     * DvParamsFragment.
     */
    @Autowired(name = "type")
    public int type = 0;
    /**
     * Used only for type 0, where it is passed to CQPlantDetailFragment together with paramTopic.
     */
    @Autowired(name = "position")
    public int position = 0;

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cq_fragment_activity;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();

    }

    @Override
    public void onCreateView() {
        // Must run before initTitle and the switch, because both read injected fields.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initTitle();

        // A type outside 0 to 6 shows no fragment and leaves the container empty under the title
        // bar.
        switch (type) {
            case 0: {
                CQPlantDetailFragment cqPlantDetailFragment = new CQPlantDetailFragment(paramTopic, position);
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, cqPlantDetailFragment, "cqPlantDetailFragment");
            }
            break;

            case 1: {
                CQLogFragment cqLogFragment = new CQLogFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, cqLogFragment, "cqLogFragment");
            }
            break;

            case 2: {
                CQAlarmFragment cqAlarmFragment = new CQAlarmFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, cqAlarmFragment, "cqAlarmFragment");
            }
            break;

            case 3: {
                CQDroppedRecordsFragment cqDroppedRecordsFragment = new CQDroppedRecordsFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, cqDroppedRecordsFragment, "cqDroppedRecordsFragment");
            }
            break;

            case 4: {
                CQLatitudeSetFragment cqLatitudeSetFragment = new CQLatitudeSetFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, cqLatitudeSetFragment, "cqLatitudeSetFragment");
            }
            break;

            case 5: {
                CQSystemFragment cqSystemFragment = new CQSystemFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, cqSystemFragment, "cqSystemFragment");
            }
            break;

            case 6: {
                DvParamsFragment dvParamsFragment = new DvParamsFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, dvParamsFragment, "dvParamsFragment");
            }
            break;
        }


    }
}

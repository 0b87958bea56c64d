/*
 * Hosts one of four record or system fragments in a single container, chosen by the routed type
 * extra, beneath a themed title bar. onCreateView injects title and type and builds the title bar
 * from the title. It then creates the chosen fragment with no arguments and shows it through
 * FragmentSwitcher under a fixed tag.
 */
package com.dorbevia.device.activity.bw;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.bw.alarm.BWAlarmRecordFragment;
import com.dorbevia.device.fragment.bw.alarm.BWControlRecordFragment;
import com.dorbevia.device.fragment.cq.log.CQDroppedRecordsFragment;
import com.dorbevia.device.fragment.bw.system.BWSystemFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import fragment.FragmentSwitcher;

@Route(path = "/device/BWBaseFragmentActivity")
public class BWBaseFragmentActivity extends BaseAppActivity {
    @Autowired(name = "title")
    public String title = "";
    @Autowired(name = "type")
    public int    type  = 0;

    @Override
    public int getLayoutId() {
        return R.layout.bw_fragment_activity;
    }


    /**
     * Uses the same bar as BWBaseDVFragmentActivity: theme background, white text, no back icon
     * and the injected title.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))  //设置背景颜色
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();
    }


    @Override
    public void onCreateView() {
        // Runs first so that initTitle and the switch see the routed values instead of the
        // defaults "" and 0.
        ARouter.getInstance().inject(this);
        initTitle();
        // Type 0 shows BWControlRecordFragment, 1 BWAlarmRecordFragment, 2
        // CQDroppedRecordsFragment and 3 BWSystemFragment; other values leave the container empty.
        switch (type) {
            case 0:
                BWControlRecordFragment bwControlRecordFragment = new BWControlRecordFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, bwControlRecordFragment, "bwControlRecordFragment");
                break;
            case 1:
                BWAlarmRecordFragment bwAlarmRecordFragment = new BWAlarmRecordFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, bwAlarmRecordFragment, "bwAlarmRecordFragment");
                break;
            case 2:
                // Case 2 uses the dropped-records fragment from the cq package, while its tag
                // reads bwDroppedRecordsFragment.
                CQDroppedRecordsFragment bwDroppedRecordsFragment = new CQDroppedRecordsFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, bwDroppedRecordsFragment, "bwDroppedRecordsFragment");
                break;
            case 3:
                BWSystemFragment bwSystemFragment = new BWSystemFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, bwSystemFragment, "bwSystemFragment");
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

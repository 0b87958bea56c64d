/*
 * Routed screen that shows a single fragment inside R.id.base_container_fi, chosen by the "type"
 * extra, under a title bar built from the "title" extra. onCreateView injects both extras before
 * it builds the title and chooses the fragment, because both steps read the injected fields. Types
 * 1 to 10 are handled. Type 0 is also the default when no "type" is passed, and it adds no
 * fragment, as does any value outside 1 to 10, leaving the container empty.
 */
package com.dorbevia.device.activity.fismart.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.camera.CameraFragment;
import com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment;
import com.dorbevia.device.fragment.fismart.FIAlarmFragment;
import com.dorbevia.device.fragment.fismart.FIDeviceFragment;
import com.dorbevia.device.fragment.fismart.FIProgramFragment;
import com.dorbevia.device.fragment.fismart.FIRecordFragment;
import com.dorbevia.device.fragment.fismart.FIRunParamSetFragment;
import com.dorbevia.device.fragment.fismart.FIValveSetFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import fragment.FragmentSwitcher;
import app.bar.TitleBar;

@Route(path = "/device/FIBaseFragmentActivityNew")
public class FIBaseFragmentActivityNew  extends BaseAppActivity {

    /**
     * Overwritten by injection, and null when the launch Intent carries no "title".
     */
    @Autowired(name = "title")
    public   String pageTitle = "";

    /**
     * Stays 0 without a "type" extra, and 0 has no case below, so such a launch shows only the
     * title bar.
     */
    @Autowired(name = "type")
    public   int pageType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fi_fragment_activity;
    }

    /**
     * Same themed bar as the other hosts, with white text and no back icon; it depends on
     * pageTitle being injected first.
     */
    public final void   initTitle(){
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(pageTitle)
                .createPresenter();
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreateView() {
        ARouter.getInstance().inject(this);
        initTitle();
        // Each case adds one fragment with its own tag string, and two classes appear twice with
        // different constructor arguments.
        switch (pageType){
            case 1:
                FIAlarmFragment fiAlarmFragment =new FIAlarmFragment();
                FragmentSwitcher.addFragment(this, R.id.base_container_fi, fiAlarmFragment, "fiAlarmFragment");
                break;
            case 2:
                // Types 2 and 3 both show FIProgramFragment, built with 0 and 1 respectively, and
                // tagged "fiProgramFragment" and "fiProgramFragment2".
                FIProgramFragment fiProgramFragment =new FIProgramFragment(0);
                FragmentSwitcher.addFragment(this, R.id.base_container_fi, fiProgramFragment, "fiProgramFragment");
                break;
            case 3:
                FIProgramFragment fiProgramFragment2 =new FIProgramFragment(1);
                FragmentSwitcher.addFragment(this, R.id.base_container_fi, fiProgramFragment2, "fiProgramFragment2");
                break;
            case 4:
                CameraFragment cameraFragment =new CameraFragment();
                FragmentSwitcher.addFragment(this, R.id.base_container_fi, cameraFragment, "cameraFragment");
                break;
            case 5:
                BaseHistoryChartFragment baseHistoryChartFragment =new BaseHistoryChartFragment();
                FragmentSwitcher.addFragment(this, R.id.base_container_fi, baseHistoryChartFragment, "baseHistoryChartFragment");
                break;
            case 6:
                // Type 6 reuses FIAlarmFragment with argument 3, whereas type 1 uses its
                // no-argument constructor; the tags differ accordingly.
                FIAlarmFragment fiAlarmFragment2 =new FIAlarmFragment(3);
                FragmentSwitcher.addFragment(this, R.id.base_container_fi, fiAlarmFragment2, "fiAlarmFragment2");
                break;

            case 7:
                FIRunParamSetFragment fiRunParamSetFragment =new FIRunParamSetFragment();
                FragmentSwitcher.addFragment(this, R.id.base_container_fi, fiRunParamSetFragment, "fiRunParamSetFragment");
                break;
            case 8:
                FIDeviceFragment  fiDeviceFragment = new FIDeviceFragment();
                FragmentSwitcher.addFragment(this, R.id.base_container_fi, fiDeviceFragment, "fiDeviceFragment");
                break;
            case 9:
                FIRecordFragment fiRecordFragment =new FIRecordFragment();
                FragmentSwitcher.addFragment(this, R.id.base_container_fi, fiRecordFragment, "fiRecordFragment");
                break;
            case 10:
                FIValveSetFragment fiValveSetFragment =new FIValveSetFragment();
                FragmentSwitcher.addFragment(this, R.id.base_container_fi, fiValveSetFragment, "fiValveSetFragment");

                break;


        }
    }
}

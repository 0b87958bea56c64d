/*
 * Opens one of two screens, chosen by the "type" extra, inside the map_base_fragment_activity
 * layout under a themed title bar, and is reached through ARouter at the route path shown.
 * onCreateView injects title, type and index from the Intent, builds the title bar, then adds the
 * chosen fragment to base_container_map: type 0 gives NsProgramFragment and type 1 gives
 * NSAlarmFragment.
 */
package com.dorbevia.device.activity.newmap.nsmart;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.nsmart.NSAlarmFragment;
import com.dorbevia.device.fragment.nsmart.NsProgramFragment;

import app.bar.TitleBar;
import fragment.FragmentSwitcher;

@Route(path = "/device/NewMapBaseNSmartFragmentActivity")
public class NewMapBaseNSmartFragmentActivity extends BaseAppActivity {
    @Autowired(name = "title")
    public String title = "";

    @Autowired(name = "type")
    public int type = 0;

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
        // Injection comes first because initTitle reads title and the switch reads type, and both
        // keep their declared defaults until then.
        ARouter.getInstance().inject(this);
        initTitle();
        // Only 0 and 1 are handled; any other type adds no fragment and the container stays empty.
        switch (type) {
            case 0:
                NsProgramFragment ns = new NsProgramFragment();
                FragmentSwitcher.showFragment(this, R.id.base_container_map, ns, "nsProgramFragment");
                break;
            case 1:
                // The alarm fragment is always built with 0, so the injected index does not reach
                // this screen.
                NSAlarmFragment alarmFragment = new NSAlarmFragment(0);
                FragmentSwitcher.showFragment(this, R.id.base_container_map, alarmFragment, "nsAlarmFragment");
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

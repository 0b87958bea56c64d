/*
 * Shows one data fragment in the map container, chosen by the "type" extra. onCreateView injects
 * the routed extras first, then builds the title bar from title, then switches on mapType. Type 0
 * shows a DeviceDataFragment built with index and choseIndex, and type 1 shows an
 * AlarmDataFragment built with index only. Any other type leaves the container without a fragment.
 */
package com.dorbevia.device.activity.newmap.qxz;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.qxz.AlarmDataFragment;
import com.dorbevia.device.fragment.qxz.DeviceDataFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import fragment.FragmentSwitcher;

@Route(path = "/device/NewMapBaseQxzFragmentActivity")
public class NewMapBaseQxzFragmentActivity extends BaseAppActivity {
    /**
     * Injection keeps the initial values of the int fields when their extra is missing. title is
     * always replaced, by the extra or by null without it.
     */
    @Autowired(name = "title")
    public String title = "";
    @Autowired(name = "type")
    public int mapType = 0;
    @Autowired(name = "index")
    public int index = 0;
    @Autowired(name = "choseIndex")
    public int choseIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.map_base_fragment_activity;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 点击左键关闭界面
                        finish();
                    }
                })
                .createPresenter();
    }

    @Override
    public void onCreateView() {
        // This call must come before initTitle and the switch, since both read injected fields.
        ARouter.getInstance().inject(this);
        initTitle();
        switch (mapType) {
            case 0:
                // Each case shows its fragment under its own tag, "deviceDataFragment" or
                // "alarmDataFragment".
                DeviceDataFragment deviceDataFragment = new DeviceDataFragment(index, choseIndex);
                FragmentSwitcher.showFragment(NewMapBaseQxzFragmentActivity.this, R.id.base_container_map, deviceDataFragment, "deviceDataFragment");

                break;
            case 1:
                AlarmDataFragment alarmDataFragment = new AlarmDataFragment(index);
                FragmentSwitcher.showFragment(NewMapBaseQxzFragmentActivity.this, R.id.base_container_map, alarmDataFragment, "alarmDataFragment");

                break;
        }

    }
}

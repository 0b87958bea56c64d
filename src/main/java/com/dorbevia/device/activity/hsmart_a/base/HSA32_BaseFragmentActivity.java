/*
 * Hosts a single fragment under a themed title bar and picks that fragment from the routed type
 * extra. The extras are injected first and the title bar is built next. Then type 0 adds the alarm
 * fragment, and any other type leaves the container empty.
 */
package com.dorbevia.device.activity.hsmart_a.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.hsmart_a.A_AlarmFragment;

import fragment.FragmentSwitcher;
import app.bar.TitleBar;

@Route(path = "/device/HSA32_BaseFragmentActivity")
public class HSA32_BaseFragmentActivity extends BaseAppActivity {

    @Autowired(name = "title")
    public String title = "";

    @Autowired(name = "type")
    public int type = 0;

    @Override
    public void onCreateView() {
        // Injection must come before initTitle and the type check, because both read fields filled
        // from the intent.
        ARouter.getInstance().inject(this);
        initTitle();
        if (type == 0) {
            A_AlarmFragment a_alarmFragment = new A_AlarmFragment();
            FragmentSwitcher.addFragment(this, R.id.base_containe_hs, a_alarmFragment, "a_alarmFragment");
        }
    }

    public final void initTitle() {
        // The title bar uses the theme colour, white text and no back icon, matching the status
        // bar colour returned by setStatusBarColor.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hs_fragment_activity;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }
}

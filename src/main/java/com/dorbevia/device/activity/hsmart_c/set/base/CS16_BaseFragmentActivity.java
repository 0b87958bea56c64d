/*
 * Routed activity that shows a themed title bar and, when type is 0, an alarm fragment in its
 * container. onCreateView injects the route extras first, then builds the title from them and
 * picks the fragment by type. Any other type leaves the container empty.
 */
package com.dorbevia.device.activity.hsmart_c.set.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.hsmart_c.C_AlarmFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import fragment.FragmentSwitcher;
import app.bar.TitleBar;

@Route(path = "/device/CS16_BaseFragmentActivity")
public class CS16_BaseFragmentActivity extends BaseAppActivity {
    @Autowired(name = "title")
    public String title = "";
    @Autowired(name = "type")
    public int type = 0;


    @Override
    public int getLayoutId() {
        return R.layout.hs_fragment_activity;
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(com.base.R.color.colorTheme)).setShowLeftBackIcon(false).setTextColor(getResources().getColor(com.base.R.color.white)).setTitle(title).createPresenter();
    }

    /**
     * Injection must come before initTitle, which reads title, and before the type check. type is
     * also 0 when the extra is missing, so a launch without extras still shows the alarm fragment.
     */
    @Override public void onCreateView() {
        ARouter.getInstance().inject(this);
        initTitle();
        if (type == 0) {
            C_AlarmFragment fragment = new C_AlarmFragment();
            FragmentSwitcher.showFragment(this, R.id.base_containe_hs, fragment, "alarmFragment");
        }
    }

    @Override public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override public boolean isBlackStatusBarTextImgColor() {
        return false;
    }
}

/*
 * Hosts one fragment, chosen by the routed type value, below a themed title bar. onCreateView
 * first lets ARouter fill title and type from the intent. It then builds the title bar from title
 * and, for type 0, adds an alarm fragment to the container; any other type leaves the container
 * empty.
 */
package com.dorbevia.device.activity.hsmart_l.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.hsmart_l.L_AlarmFragment;

import app.bar.TitleBar;
import com.alibaba.android.arouter.launcher.ARouter;
import fragment.FragmentSwitcher;

@Route(path = "/device/HSLite_BaseFragmentActivity")
public class HSLite_BaseFragmentActivity extends BaseAppActivity {

    @Autowired(name = "title")
    public String title = "";
    @Autowired(name = "type")
    public int type = 0;//0 历史报警

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hs_fragment_activity_l;
    }

    @Override
    public void onCreateView() {
        // Injection must come first, because initTitle reads title and the branch below reads
        // type, and both hold the routed values only after this call.
        ARouter.getInstance().inject(this);
        initTitle();
        if (type == 0) {
            L_AlarmFragment alarmFragment = new L_AlarmFragment();
            FragmentSwitcher.addFragment(this, R.id.base_containe_hs, alarmFragment, "a_alarmFragment");
        }
    }

    public final void initTitle() {
        // The bar uses the theme color with white text and no back icon.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();
    }
}

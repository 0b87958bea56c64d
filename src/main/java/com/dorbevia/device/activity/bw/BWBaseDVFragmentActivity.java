/*
 * Hosts one of four fragments in a single container, chosen by the routed type extra, under a
 * themed title bar. onCreateView first injects the routed fields, then builds the title from them.
 * It then constructs the chosen fragment with eventType and statusTopic and shows it through
 * FragmentSwitcher under a fixed tag.
 */
package com.dorbevia.device.activity.bw;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.bw.mqtt.StatusTopic;
import com.dorbevia.device.fragment.bw.jiaozhun.BW_DZCFragment;
import com.dorbevia.device.fragment.bw.jiaozhun.BW_ECFragment;
import com.dorbevia.device.fragment.bw.jiaozhun.BW_JZDFragment;
import com.dorbevia.device.fragment.bw.jiaozhun.BW_PHFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import fragment.FragmentSwitcher;

@Route(path = "/device/BWBaseDVFragmentActivity")
public class BWBaseDVFragmentActivity extends BaseAppActivity {
    @Autowired(name = "title")
    public String      title     = "";
    @Autowired(name = "type")
    public int         type      = 0;
    @Autowired(name = "eventType")
    public int         eventType = 0;
    @Autowired(name = "statusTopic")
    public StatusTopic statusTopic;

    @Override
    public int getLayoutId() {
        return R.layout.bw_fragment_activity;
    }


    /**
     * Builds the title bar with the theme background, white text, no back icon and the injected
     * title.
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
        // Injection must come before initTitle and the switch, since both read the injected
        // fields; without it they would see the defaults "" and 0.
        ARouter.getInstance().inject(this);
        initTitle();
        // Type 0 shows BW_ECFragment, 1 BW_PHFragment, 2 BW_DZCFragment and 3 BW_JZDFragment; any
        // other value matches no case and leaves the container empty. statusTopic is passed as it
        // stands and stays null when no SerializationService was available.
        switch (type) {
            case 0:
                BW_ECFragment bw_ecFragment = new BW_ECFragment(eventType, statusTopic);
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, bw_ecFragment, "bw_ecFragment");
                break;
            case 1:
                BW_PHFragment bw_phFragment = new BW_PHFragment(eventType, statusTopic);
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, bw_phFragment, "bw_phFragment");
                break;
            case 2:
                BW_DZCFragment bw_dzcFragment = new BW_DZCFragment(eventType, statusTopic);
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, bw_dzcFragment, "bw_dzcFragment");
                break;
            case 3:
                BW_JZDFragment bw_jzdFragment = new BW_JZDFragment(eventType, statusTopic);
                FragmentSwitcher.showFragment(this, R.id.base_container_fi, bw_jzdFragment, "bw_jzdFragment");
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

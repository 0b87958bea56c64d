/*
 * Hosts a record fragment under a themed title bar and picks what to show from the routed "type"
 * extra. onCreateView injects the extras before building the title, so the passed title is used.
 * It then places a CQRecordFragment into the container when the type is 0.
 */
package com.dorbevia.device.activity.newmap.cq;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.cq.CQRecordFragment;

import fragment.FragmentSwitcher;

import app.bar.TitleBar;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/device/NewMapBaseCqFragmentActivity")
public class NewMapBaseCqFragmentActivity extends BaseAppActivity {

    @Autowired(name = "title")
    public String title = "";
    /**
     * 0 is also the value when no "type" extra is sent, and it is the only value that shows a
     * fragment; any other type leaves the container empty.
     */
    @Autowired(name = "type")
    public int fragmentType = 0;
    @Autowired(name = "index")
    public int recordIndex = 0;
    @Autowired(name = "choseIndex")
    public int selectedIndex = 0;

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
        new TitleBar.TitleBarBuilder(NewMapBaseCqFragmentActivity.this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .setLeftBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).createPresenter();
    }

    @Override
    public void onCreateView() {
        // Must run before initTitle and the type check, because both read the injected title and
        // fragmentType.
        ARouter.getInstance().inject(this);
        initTitle();
        if (fragmentType == 0) {

            CQRecordFragment cqRecordFragment = new CQRecordFragment();
            FragmentSwitcher.replaceFragment(this, R.id.base_container_map, cqRecordFragment, "cqRecordFragment");

        }

    }
}

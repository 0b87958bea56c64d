/*
 * Shows one of three tabbed pages in a single container, below a title bar and a tab bar.
 * onCreateView first injects the route extras, then builds the title and picks the starting tab
 * from type. It then shows that tab's page. Later tab clicks update currentIndex and call
 * showFragment. Each page is created the first time its tab is shown and kept in a field, so going
 * back to a tab reuses the same instance.
 */
package com.dorbevia.device.activity.fismart.pro;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ui.activity.BaseAppActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.fragment.fismart.FIProgramFragmentNew;
import com.dorbevia.device.fragment.fismart.web.WebMixProFragment;
import com.dorbevia.device.view.title.TableBar;

import com.alibaba.android.arouter.launcher.ARouter;

import fragment.FragmentSwitcher;

import app.bar.TitleBar;

import java.util.Arrays;

@Route(path = "/device/FIProActivity")
public class FIProActivity extends BaseAppActivity {

    @Autowired(name = "title")
    public String     title         = "";


    @Autowired(name = "type")
    public int type = 0;

    @BindView(R2.id.tableBar)
    public TableBar tableBar;


    /**
     * Index of the selected tab, from 0 to 2; it starts at the type extra.
     */
    public int currentIndex = 0;


    public String[] tabTitles;



    public FIProgramFragmentNew programFragmentOne = null;
    public FIProgramFragmentNew programFragmentTwo = null;
    public WebMixProFragment webMixFragment;


    /**
     * Static entry point for the tab listener; it only forwards to showFragment.
     */
    public static void selectTab(FIProActivity activity,int selectIndex) {
        activity.showFragment(selectIndex);

    }

    /**
     * Maps a tab index to its page: 0 is an FIProgramFragmentNew built with 0, 1 is the web mix
     * page and 2 is an FIProgramFragmentNew built with 1. Any other index changes nothing. Each
     * page gets its own tag in base_container_fi.
     */
    public final void showFragment(int selectIndex) {
        switch (selectIndex) {
            case 0:
                if (programFragmentOne == null) {
                    programFragmentOne = new FIProgramFragmentNew(0);
                }
                FragmentSwitcher.switchFragment(this, R.id.base_container_fi, programFragmentOne,
                        "fiProgramFragmentNew1");
                break;
            case 1:
                if (webMixFragment == null) {
                    webMixFragment = new WebMixProFragment();
                }
                FragmentSwitcher.switchFragment(this, R.id.base_container_fi, webMixFragment,
                        "webMixProFragment");
                break;

            case 2:

                if (programFragmentTwo == null) {
                    programFragmentTwo = new FIProgramFragmentNew(1);
                }
                FragmentSwitcher.switchFragment(this, R.id.base_container_fi, programFragmentTwo,
                        "fiProgramFragmentNew2");
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fi_fragment_activity_new;
    }


    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }


    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }



    public final void initTitle() {
        // The back icon is hidden, so this title bar offers no way back.
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setTitle(title)
                .createPresenter();
    }

    @Override
    public void onCreateView() {
        // Must run first, because initTitle reads title and the tab setup reads type, and both are
        // filled here.
        ARouter.getInstance().inject(this);


        initTitle();
        currentIndex = type;


        // The order of these labels must match the indices handled in showFragment.
        tabTitles = new String[]{
                getString(R.string.fmcx),
                getString(R.string.jbcx),
                getString(R.string.cfgcx)
        };
        tableBar.setData(Arrays.asList(tabTitles));
        // Highlights the starting tab. For example, type 2 selects the third label, and
        // showFragment(2) then shows programFragmentTwo.
        tableBar.setChoseIndex(currentIndex);
        tableBar.setOnTableBarClickListener((index) -> {
            currentIndex = index;
            selectTab(FIProActivity.this,index);
        });
        showFragment(currentIndex);
    }


}

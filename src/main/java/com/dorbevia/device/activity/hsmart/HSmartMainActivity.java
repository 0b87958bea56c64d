/*
 * Shows five fragment pages in a ViewPager and keeps it in step with a TabLayout of custom tab
 * views, under a title bar that shows MyApplication.deviceName. onCreateView builds the tab titles
 * first, then the title bar, then the tabs and pager. updateTabColors redraws every tab's text
 * color, underline and alarm badge, and records the selection in selectedTab. Three EventBus
 * subscribers react to the codes of posted ApiResult objects: one shows or hides the bars, one
 * refreshes the badge, and one drives a status banner in tvTips, which tipsTimer hides after three
 * seconds. Pressing back in landscape returns the screen to portrait instead of closing the
 * activity.
 */
package com.dorbevia.device.activity.hsmart;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.activity.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.fragment.base.camera.CameraFragment;
import com.dorbevia.device.fragment.hsmart.AreaFragment;
import com.dorbevia.device.fragment.hsmart.ManualFragment;
import com.dorbevia.device.fragment.hsmart.MenuFragmentH;
import com.dorbevia.device.fragment.hsmart.WeatherFragment;

import java.util.ArrayList;
import java.util.List;

import app.bar.TitleBar;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

@Route(path = "/device/HSmartMainActivity")
public class HSmartMainActivity extends BaseQmttEventActivity {

    @BindView(R2.id.v_b)
    public View vB;

    @BindView(R2.id.tv_tips)
    public TextView tvTips;

    public TitleBar titleBar;

    /**
     * The list order must match the tab order, because the same position indexes both the tabs and
     * the pager pages.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public ViewPager viewPager;

    public TabLayout tabLayout;

    /**
     * The timer runs for 3000 ms in total and its ticks do nothing. The null check covers a finish
     * that fires after unbind has cleared tvTips.
     */
    public CountDownTimer tipsTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (tvTips != null) {
                tvTips.setVisibility(View.GONE);
            }
        }
    };

    public String[] titles;

    /**
     * Index 4 is the fifth and last tab, which uses titles[4]. This is the only tab whose badge
     * can become visible.
     */
    public int alarmTabIndex = 4;

    /**
     * Stored on every updateTabColors call, so the DeviceAlarm handler can redraw with the same
     * selection.
     */
    public int selectedTab = 0;

    public boolean mShowMqttServiceToast = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_hsmart;
    }

    /**
     * Reads titles[0] through titles[4], so titles must already hold at least five entries; with
     * fewer, this throws ArrayIndexOutOfBoundsException.
     */
    public final void initTabs() {
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setCustomView(R.layout.tablayout_icon);
        ((TextView) tab1.getCustomView().findViewById(R.id.tv_tab_title)).setText(titles[0]);
        tabLayout.addTab(tab1);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setCustomView(R.layout.tablayout_icon);
        ((TextView) tab2.getCustomView().findViewById(R.id.tv_tab_title)).setText(titles[1]);
        tabLayout.addTab(tab2);

        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setCustomView(R.layout.tablayout_icon);
        ((TextView) tab3.getCustomView().findViewById(R.id.tv_tab_title)).setText(titles[2]);
        tabLayout.addTab(tab3);

        TabLayout.Tab tab4 = tabLayout.newTab();
        tab4.setCustomView(R.layout.tablayout_icon);
        ((TextView) tab4.getCustomView().findViewById(R.id.tv_tab_title)).setText(titles[3]);
        tabLayout.addTab(tab4);

        TabLayout.Tab tab5 = tabLayout.newTab();
        tab5.setCustomView(R.layout.tablayout_icon);
        ((TextView) tab5.getCustomView().findViewById(R.id.tv_tab_title)).setText(titles[4]);
        tabLayout.addTab(tab5);

        // The listener is registered after all tabs are added. TabLayout selects the first tab
        // added when none is selected, and registering afterwards keeps that selection from
        // reaching viewPager, which is still null until initViews assigns it after this method
        // returns.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tag = tab.getPosition();
                // When the page actually changes, onPageSelected below also calls updateTabColors,
                // so the colors are applied twice with the same index.
                viewPager.setCurrentItem(tag);
                updateTabColors(tag);

                Timber.e("指示器位置===1");

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Timber.e("指示器位置===2");

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Timber.e("指示器位置===3");

            }
        });
    }

    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("").createPresenter();


        // The builder was given an empty title, so the device name is put into the title text
        // afterwards.
        titleBar.getTitleText().setText(MyApplication.deviceName);
    }

    @SuppressLint({"WrongViewCast"})
    public final void initViews() {
        tabLayout = findViewById(R.id.tablayout);
        initTabs();
        // The first tab is colored by hand because its automatic selection happened before any
        // listener was attached.
        updateTabColors(0);

        viewPager = findViewById(R.id.viewpager);
        // With five pages, a limit of four keeps every page that has been created alive. Switching
        // tabs therefore does not recreate their views.
        viewPager.setOffscreenPageLimit(4);

        fragments.add(new AreaFragment());
        fragments.add(new ManualFragment());
        fragments.add(new WeatherFragment());
        fragments.add(new CameraFragment());
        fragments.add(new MenuFragmentH());

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the indicator to the swiped-to page's tab with zero offset, then recolors
                // the tabs to match.
                tabLayout.setScrollPosition(position, 0, true);
                updateTabColors(position);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed;
        // the others stay at most started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // The same fragment instances from the list are returned each time, not new ones.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setUnboundedRipple(true);
    }

    /**
     * Example: with tag 1 and MyApplication.ready true, tab 1 gets white text and a visible
     * underline, tabs 0, 2, 3 and 4 get colorTable text and hidden underlines, and only tab 4
     * shows its badge. Every custom view must contain tv_tab_title, iv_tab_red and v_line, or this
     * throws NullPointerException.
     */
    public final void updateTabColors(int tag) {
        selectedTab = tag;
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            View customView = tabAt.getCustomView();
            TextView textView = customView.findViewById(R.id.tv_tab_title);
            TextView tvAlarm = customView.findViewById(R.id.iv_tab_red);
            View view = customView.findViewById(R.id.v_line);
            if (alarmTabIndex == i) {
                if (MyApplication.ready) {
                    tvAlarm.setVisibility(View.VISIBLE);
                } else {
                    tvAlarm.setVisibility(View.INVISIBLE);
                }
            } else {
                tvAlarm.setVisibility(View.INVISIBLE);
            }
            if (tag == i) {
                textView.setTextColor(getResources().getColor(R.color.white));
                view.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(getResources().getColor(R.color.colorTable));
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCreateView() {

        // tabs
        titles = new String[]{
                getString(R.string.qy),
                getString(R.string.sdqz),
                getString(R.string.tq),
                getString(R.string.sp),
                getString(R.string.zcd)
        };

        // Keeps the screen on while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initTitle();
        initViews();
    }


    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }


    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }


    /**
     * Code 2 hides the title bar, the tabs and vB, code 1 shows them again, and any other code is
     * ignored.
     */
    @Subscriber(tag = "ChangeScreen")
    public void onEventBusMessage3(ApiResult msg) {
        switch (msg.getCode()) {
            case 2:
                titleBar.setRlParentVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                vB.setVisibility(View.GONE);
                break;
            case 1:
                titleBar.setRlParentVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                vB.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Code 0 redraws the tabs with the current selection, so the badge picks up the current
     * MyApplication.ready value. Other codes are ignored.
     */
    @Subscriber(tag = "DeviceAlarm")
    public void onEventBusMessage4(ApiResult msg) {
        switch (msg.getCode()) {
            case 0:
                updateTabColors(selectedTab);
                break;
        }
    }

    /**
     * The banner becomes visible for every code; an unmatched code leaves the previous text and
     * color. Example: a first 0 with the flag false shows red with the posted text and sets the
     * flag. A second 0 shows orange with a fixed string. A 2 shows green, clears the flag and
     * starts the timer, so the banner hides after 3 s unless a 0 or 1 cancels the timer first.
     */
    @Subscriber(tag = "ServiceState")
    public void onEventBusMessage2(ApiResult msg) {
        String text = (String) msg.getData();
        tvTips.setVisibility(View.VISIBLE);
        switch (msg.getCode()) {
            case 0:
                tipsTimer.cancel();
                if (mShowMqttServiceToast) {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                    tvTips.setText(R.string.zzcxljqmttfwq);
                } else {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.c_red));
                    tvTips.setText(text);
                }
                mShowMqttServiceToast = true;
                break;
            case 2:
                tvTips.setText(text);
                tvTips.setBackgroundColor(getResources().getColor(R.color.c_green));
                mShowMqttServiceToast = false;
                tipsTimer.start();
                break;
            case 1:
                tipsTimer.cancel();
                tvTips.setText(text);
                tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                mShowMqttServiceToast = true;
                break;
        }
    }


    @Override
    public void onDestroy() {
        // The empty topic request is posted before the fragment list is cleared and before the
        // base class's onDestroy runs.
        MqttEventDispatcher.postEmptyTopicRequest();
        fragments.clear();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                int ori = getResources().getConfiguration().orientation; //获取屏幕方向

                if (ori == Configuration.ORIENTATION_LANDSCAPE) { //横屏

                    // In landscape, back only rotates the screen to portrait and does not finish
                    // the activity.
                    BaseActivity.setPortrait(this);

                } else if (ori == Configuration.ORIENTATION_PORTRAIT) { //竖屏
                    finish();
                }

                // A back press is always consumed. If the orientation is neither landscape nor
                // portrait, nothing else happens.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

}

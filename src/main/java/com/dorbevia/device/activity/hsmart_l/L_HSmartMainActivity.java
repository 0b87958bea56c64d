/*
 * Runs a five-page tabbed device screen whose tabs and ViewPager pages stay in step. initViews
 * builds the tabs, then the pager and its fragments. Tab taps and page swipes both end in
 * selectTab, which repaints every tab from selectedTab, redDotIndex and MyApplication.ready.
 * Event-bus subscribers update a connection-status banner, show or hide the title bar and tabs,
 * and repaint the tabs on alarms. The Back key first rotates a landscape screen to portrait and
 * only finishes from portrait.
 */
package com.dorbevia.device.activity.hsmart_l;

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
import com.dorbevia.device.fragment.hsmart_l.L_AreaFragment;
import com.dorbevia.device.fragment.hsmart_l.L_ManualFragment;
import com.dorbevia.device.fragment.hsmart_l.L_MenuFragmentH;
import com.dorbevia.device.fragment.hsmart_l.L_WeatherFragment;

import app.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

@Route(path = "/device/L_HSmartMainActivity")
public class L_HSmartMainActivity extends BaseQmttEventActivity {

    @BindView(R2.id.v_b)
    public View vB;
    @BindView(R2.id.tv_tips)
    public TextView tvTips;

    /**
     * Order must match the fragments added in initViews, because tab position i is used directly
     * as ViewPager item i.
     */
    public static final String[] tabTitles = new String[]
            {"区域", "手动强制", "天气", "视频", "主菜单"};
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public List<Fragment> fragments = new ArrayList<>();
    public TitleBar titleBar;
    /**
     * Fires once after 3000 ms, and its ticks do nothing; the null check covers tvTips having been
     * cleared by the binding's unbind.
     */
    public CountDownTimer hideTipsTimer = new CountDownTimer(3000, 1000) {
        // 每秒回调一次，无操作
        public void onTick(long millisUntilFinished) {
        }

        // 计时结束之后的操作
        public void onFinish() {
            if (tvTips != null) {
                tvTips.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Position 4 is the fifth tab, the main-menu page, and it is the only tab whose red dot can
     * become visible.
     */
    public int redDotIndex = 4;
    /**
     * Kept so that a DeviceAlarm event can repaint the tabs without changing the current
     * selection.
     */
    public int selectedTab = 0;
    /**
     * Set by ServiceState codes 0 and 1 and cleared by code 2; it decides how a repeated code 0 is
     * shown.
     */
    public boolean reconnecting = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_hsmart_l;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    // 初始化导航Tab
    public final void initTabs() {
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setCustomView(R.layout.tablayout_icon);
        View view = tab1.getCustomView();
        ((TextView) view.findViewById(R.id.tv_tab_title)).setText(tabTitles[0]);
        tabLayout.addTab(tab1);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setCustomView(R.layout.tablayout_icon);
        View view2 = tab2.getCustomView();
        ((TextView) view2.findViewById(R.id.tv_tab_title)).setText(tabTitles[1]);
        tabLayout.addTab(tab2);

        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setCustomView(R.layout.tablayout_icon);
        View view3 = tab3.getCustomView();
        ((TextView) view3.findViewById(R.id.tv_tab_title)).setText(tabTitles[2]);
        tabLayout.addTab(tab3);

        TabLayout.Tab tab4 = tabLayout.newTab();
        tab4.setCustomView(R.layout.tablayout_icon);
        View view4 = tab4.getCustomView();
        ((TextView) view4.findViewById(R.id.tv_tab_title)).setText(tabTitles[3]);
        tabLayout.addTab(tab4);

        TabLayout.Tab tab5 = tabLayout.newTab();
        tab5.setCustomView(R.layout.tablayout_icon);
        View view5 = tab5.getCustomView();
        ((TextView) view5.findViewById(R.id.tv_tab_title)).setText(tabTitles[4]);
        tabLayout.addTab(tab5);

        // 切换监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                viewPager.setCurrentItem(pos);
                selectTab(pos);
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

    /**
     * Uses the theme colour as background, hides the back icon and puts MyApplication.deviceName
     * in the title instead of a fixed string.
     */
    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("")
                .createPresenter();
        titleBar.getTitleText().setText(MyApplication.deviceName);
    }

    @SuppressLint("WrongViewCast")
    public final void initViews() {
        // The tabs must exist before selectTab(0), since selectTab walks the tabs already added.
        tabLayout = findViewById(R.id.tablayout);
        initTabs();
        selectTab(0);
        viewPager = findViewById(R.id.viewpager);
        // 设置缓存页面数，不然会切走销毁
        viewPager.setOffscreenPageLimit(4);
        // ViewPager滑动监听，需要同步选中的Tab
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Viewpager 相联动，设置当前配置项
                getTabLayout(L_HSmartMainActivity.this).setScrollPosition(position, 0, true);
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 添加Fragment
        fragments.add(new L_AreaFragment());
        fragments.add(new L_ManualFragment());
        fragments.add(new L_WeatherFragment());
        fragments.add(new CameraFragment());
        fragments.add(new L_MenuFragmentH());
        // 设置Adapter
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                return (Fragment) getFragments(L_HSmartMainActivity.this).get(i);
            }

            @Override
            public int getCount() {
                return getFragments(L_HSmartMainActivity.this).size();
            }
        });

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE); //tab可滑动
        tabLayout.setUnboundedRipple(true); //选中的水纹效果

    }

    /**
     * Repaints every tab from scratch. For example, with selectedTab 2 and MyApplication.ready
     * true, tab 2 gets white text and its line, tab 4 shows its red dot, and the other tabs get
     * colorTable text, no line and a hidden dot.
     */
    public final void selectTab(int selectedTab) {
        this.selectedTab = selectedTab;
        // 高亮Tab
        int tabNum = tabLayout.getTabCount();
        for (int i = 0; i < tabNum; i++) {
            View custom_view = tabLayout.getTabAt(i).getCustomView();
            TextView tv_tab_title = custom_view.findViewById(R.id.tv_tab_title);
            TextView redDot = custom_view.findViewById(R.id.iv_tab_red);
            View line = custom_view.findViewById(R.id.v_line);
            if (redDotIndex == i) {
                // 红点
                if (MyApplication.ready) {
                    redDot.setVisibility(View.VISIBLE);
                } else {
                    redDot.setVisibility(View.INVISIBLE);
                }
            } else {
                redDot.setVisibility(View.INVISIBLE);
            }

            if (selectedTab == i) {
                // 选中Tab
                tv_tab_title.setTextColor(getResources().getColor(R.color.white));
                line.setVisibility(View.VISIBLE);
            } else {
                tv_tab_title.setTextColor(getResources().getColor(R.color.colorTable));
                line.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCreateView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initTitle();
        initViews();
    }

    /**
     * The banner is made visible and the pending hide is cancelled for every code, so an older
     * countdown cannot hide a newer message. A first code 0 shows msg on red, and a later code 0
     * while reconnecting shows the fixed orange text. Code 1 shows orange. Code 2 shows green and
     * hides the banner after 3 s.
     */
    @Subscriber(tag = "ServiceState")
    public void onEventBusMessage2(ApiResult event) {
        String msg = (String) event.getData();
        tvTips.setVisibility(View.VISIBLE);
        hideTipsTimer.cancel();
        switch (event.getCode()) {
            case 0:
                if (reconnecting) {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                    tvTips.setText("正在重新连接QMTT服务器,请确保网络已打开!");
                } else {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.c_red));
                    tvTips.setText(msg);
                }
                reconnecting = true;
                break;
            case 1:
                tvTips.setText(msg);
                tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                reconnecting = true;
                break;
            case 2:
                tvTips.setText(msg);
                tvTips.setBackgroundColor(getResources().getColor(R.color.c_green));
                reconnecting = false;
                hideTipsTimer.start();
                break;
            default:
                break;
        }
    }

    /**
     * Code 1 shows the title bar, the tabs and vB, code 2 hides all three, and other codes change
     * nothing.
     */
    @Subscriber(tag = "ChangeScreen")
    public void onEventBusMessage3(ApiResult event) {
        switch (event.getCode()) {
            case 1:
                titleBar.setRlParentVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                vB.setVisibility(View.VISIBLE);
                break;
            case 2:
                titleBar.setRlParentVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                vB.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * A code 0 repaints the tabs with the current selection so that the red dot follows the latest
     * MyApplication.ready.
     */
    @Subscriber(tag = "DeviceAlarm")
    public void onEventBusMessage4(ApiResult event) {
        switch (event.getCode()) {
            case 0:
                selectTab(selectedTab);
                break;
            default:
                break;
        }
    }

    /**
     * Static accessors used by the anonymous listener and adapter to reach the activity's fields.
     */
    public static TabLayout getTabLayout(L_HSmartMainActivity mainActivity) {
        return mainActivity.tabLayout;
    }

    public static List getFragments(L_HSmartMainActivity mainActivity) {
        return mainActivity.fragments;
    }

    public static ViewPager getViewPager(L_HSmartMainActivity mainActivity) {
        return mainActivity.viewPager;
    }

    public static void selectTab(L_HSmartMainActivity mainActivity, int position) {
        mainActivity.selectTab(position);
    }

    /**
     * Back is always consumed. In landscape it only switches to portrait, in portrait it finishes,
     * and for any other orientation it does nothing. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                int currentOrientation = this.getResources().getConfiguration().orientation;
                if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    BaseActivity.setPortrait(this);
                } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    this.finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancelling the timer stops onFinish from touching the view after destruction, and the
     * fragment list is emptied before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        MqttEventDispatcher.postEmptyTopicRequest();
        hideTipsTimer.cancel();
        fragments.clear();
        super.onDestroy();
    }
}

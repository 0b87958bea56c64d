/*
 * Hosts the device's main screen: a title bar, a six-tab strip and a ViewPager over six fragments,
 * with tab taps and page swipes kept in step in both directions. onCreateView fills the tab
 * titles, then builds the title bar, then runs initViews. initViews creates the tabs before
 * styling them and fills the fragment list before setting the pager adapter. updateTabs is the one
 * place that restyles tabs; it records the current index so that alarm refreshes keep the
 * selection. Event-bus subscribers drive a status banner, show or hide the screen chrome, and
 * refresh the alarm dot.
 */
package com.dorbevia.device.activity.fismart;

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
import com.dorbevia.device.fragment.base.camera.CameraFragment;
import com.dorbevia.device.fragment.fismart.FIAlarmFragment;
import com.dorbevia.device.fragment.fismart.FIMenuFragmentH;
import com.dorbevia.device.fragment.fismart.FIProgramFragment;
import com.dorbevia.device.fragment.fismart.FIStateFragment;
import com.dorbevia.device.fragment.fismart.FIValveSetFragment;

import java.util.ArrayList;
import java.util.List;

import app.bar.TitleBar;

import event2.ApiResult;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;

import org.simple.eventbus.Subscriber;

/**
 * Registered with ARouter under this path so the screen can be opened by path.
 */
@Route(path = "/device/FISmartMainActivity")
public class FISmartMainActivity extends BaseQmttEventActivity {

    public TitleBar titleBar;
    @BindView(R.id.tv_tips)
    public TextView tvTips;

    @BindView(R.id.v_b)
    public View vB;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String[] titles;
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Runs for 3000 ms with 1000 ms ticks that do nothing; only onFinish matters, hiding the
     * banner, and a code-2 ServiceState event starts it.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(3 * 1000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The null check guards against tvTips having been cleared by the view binding before
            // the timer finishes.
            if (tvTips != null) tvTips.setVisibility(View.GONE);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_fismart;
    }

    @Override
    public void onCreateView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置屏幕常亮
        // Six titles in the same order as the six fragments added in initViews; initTabs reads
        // titles[0] to titles[5], so this must be filled before initViews runs.
        titles = new String[]{getString(R.string.zt), getString(R.string.cx),
                getString(R.string.fm), getString(R.string.spjk), getString(R.string.bjrz),
                getString(R.string.zcd)};
        // initTitle must run before any ChangeScreen event, since that handler dereferences
        // titleBar.
        initTitle();
        initViews();
    }

    /**
     * 报警时显示小红点的tab下标
     */
    public int redDotTabIndex = 4;
    /**
     * Every tab uses the same custom layout, whose tv_tab_title, iv_tab_red and v_line children
     * updateTabs later looks up; a tab without that layout would make updateTabs throw.
     */
    public final void initTabs() {
        TabLayout.Tab tab0 = tabLayout.newTab();
        tab0.setCustomView(R.layout.tablayout_icon);//设置自定义Item布局
        ((TextView) tab0.getCustomView().findViewById(R.id.tv_tab_title)).setText(titles[0]);
        tabLayout.addTab(tab0);

        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setCustomView(R.layout.tablayout_icon);//设置自定义Item布局
        ((TextView) tab1.getCustomView().findViewById(R.id.tv_tab_title)).setText(titles[1]);
        tabLayout.addTab(tab1);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setCustomView(R.layout.tablayout_icon);//设置自定义Item布局
        ((TextView) tab2.getCustomView().findViewById(R.id.tv_tab_title)).setText(titles[2]);
        tabLayout.addTab(tab2);

        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setCustomView(R.layout.tablayout_icon);//设置自定义Item布局
        ((TextView) tab3.getCustomView().findViewById(R.id.tv_tab_title)).setText(titles[3]);
        tabLayout.addTab(tab3);

        TabLayout.Tab tab4 = tabLayout.newTab();
        tab4.setCustomView(R.layout.tablayout_icon);//设置自定义Item布局
        ((TextView) tab4.getCustomView().findViewById(R.id.tv_tab_title)).setText(titles[4]);
        tabLayout.addTab(tab4);

        TabLayout.Tab tab5 = tabLayout.newTab();
        tab5.setCustomView(R.layout.tablayout_icon);//设置自定义Item布局
        ((TextView) tab5.getCustomView().findViewById(R.id.tv_tab_title)).setText(titles[5]);
        tabLayout.addTab(tab5);

        // The listener is attached only after all tabs exist, so the automatic selection of the
        // first tab added to the empty strip fires no callback while viewPager is still null.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                //切换viewpager页面
                viewPager.setCurrentItem(position);
                updateTabs(position);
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
        titleBar = new TitleBar.TitleBarBuilder(FISmartMainActivity.this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("")
                .createPresenter();
        // The visible title is MyApplication.deviceName; the empty setTitle above is overwritten
        // here.
        titleBar.getTitleText().setText(MyApplication.deviceName);
    }

    @SuppressLint("WrongViewCast")
    public final void initViews() {
        tabLayout = findViewById(R.id.tablayout);
        initTabs();
        //设置tab字体颜色和下划线
        updateTabs(0);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 6 with six pages keeps every page's fragment attached, so swiping does not
        // tear pages down and rebuild them.
        viewPager.setOffscreenPageLimit(6);
        //初始化各fragment
        fragments.add(new FIStateFragment());
        // Order matters: index 4 is FIAlarmFragment, which matches redDotTabIndex, and each index
        // must match its entry in titles.
        fragments.add(new FIProgramFragment(0));
        fragments.add(new FIValveSetFragment());
        fragments.add(new CameraFragment());
        fragments.add(new FIAlarmFragment());
        fragments.add(new FIMenuFragmentH());

        //viewPager切换监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //切换tab
                tabLayout.setScrollPosition(position, 0, true);
                // setScrollPosition only moves the indicator and does not fire onTabSelected, so
                // updateTabs is called here to restyle the tabs for the swiped-to page.
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //viewPager适配器
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // The adapter hands out the prebuilt instances rather than creating new ones; with
                // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
                // state.
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

        });

        //给TabLayout设置可滑动模式
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setUnboundedRipple(true);
    }

    /**
     * Last index passed to updateTabs; starts at 0 to match the initial updateTabs(0).
     */
    public int currentTabIndex = 0;
    /**
     * Restyles every tab on each call. Example with index 2 and MyApplication.ready true: tab 2
     * gets white text and a visible underline, and tab 4 shows its red dot. The remaining tabs get
     * colorTable text and hidden underlines. Hidden parts use INVISIBLE, so they keep their space
     * and tab widths do not shift.
     */
    public final void updateTabs(int index) {
        currentTabIndex = index;
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            View tabView = tab.getCustomView();
            TextView tvTitle = tabView.findViewById(R.id.tv_tab_title);
            TextView tvRed = tabView.findViewById(R.id.iv_tab_red);
            View vUnderLine = tabView.findViewById(R.id.v_line);
            if (redDotTabIndex == i) {
                if (MyApplication.ready) {
                    tvRed.setVisibility(View.VISIBLE);
                } else {
                    tvRed.setVisibility(View.INVISIBLE);
                }
            } else {
                tvRed.setVisibility(View.INVISIBLE);
            }
            // 选中这个tab标签
            if (index == i) {
                tvTitle.setTextColor(getResources().getColor(R.color.white));
                vUnderLine.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setTextColor(getResources().getColor(R.color.colorTable));
                vUnderLine.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is always consumed. In landscape it only switches to portrait, in portrait
                // it closes the activity, and with any other orientation value it does nothing.
                int orientation = this.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    BaseActivity.setPortrait(this);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    this.finish();
                }
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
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
     * Records that a warning banner is already showing; codes 0 and 1 set it and code 2 clears it.
     */
    public boolean tipsWarning = false;
    /**
     * The event data is cast straight to String, so it must be a String or null. Code 0 shows desc
     * on red the first time, and the fixed warning text on orange if a warning is already up; two
     * code-0 events give red desc, then orange fixed text. Code 1 shows desc on orange. Code 2
     * shows desc on green and starts the 3-second hide timer. A code 0 or 1 arriving within those
     * 3 seconds is still hidden when the timer finishes. Other codes only make the banner visible.
     */
    @Subscriber(tag = "ServiceState")
    public void onEventBusMessage2(ApiResult event) {
        String desc = (String) event.getData();
        tvTips.setVisibility(View.VISIBLE);
        switch (event.getCode()) {
            case 0:
                if (tipsWarning) {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                    tvTips.setText(R.string.zzcxlqqmttfwqqqbwlydk);
                } else {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.c_red));
                    tvTips.setText(desc);
                }
                tipsWarning = true;
                break;
            case 1:
                tvTips.setText(desc);
                tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                tipsWarning = true;
                break;
            case 2:
                tvTips.setText(desc);
                tvTips.setBackgroundColor(getResources().getColor(R.color.c_green));
                tipsWarning = false;
                //3秒后隐藏
                countDownTimer.start();
                break;
            default:
                break;
        }
    }

    /**
     * Code 1 shows and code 2 hides the title bar, tab strip and vB together; the pager stays
     * visible and other codes are ignored.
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
        }
    }
    /**
     * 处理设备报警状态更新小红点工作
     */
    @Subscriber(tag = "DeviceAlarm")
    public void onEventBusMessage4(ApiResult event) {
        switch (event.getCode()) {
            case 0:
                // Re-running updateTabs with the current index re-reads MyApplication.ready for
                // the red dot without changing which tab is highlighted.
                updateTabs(currentTabIndex);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The topic request is posted and the fragment list emptied before super.onDestroy; after
        // clearing, the pager adapter reports zero pages.
        MqttEventDispatcher.postEmptyTopicRequest();
        fragments.clear();
        super.onDestroy();
    }
}

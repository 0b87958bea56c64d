/*
 * Runs a five-page tabbed device screen where the tab strip and the ViewPager drive each other,
 * and shows connection status from event-bus messages. initViews builds the tabs, then the pager
 * and its fixed fragment list. Picking a tab moves the pager, and swiping the pager moves the tab
 * indicator; both paths end in updateTabs, which repaints every tab from selectedTab, redDotIndex
 * and MyApplication.ready. Subscribers for "ServiceState", "ChangeScreen" and "DeviceAlarm" update
 * the tip banner, toggle the header views and refresh the red dot. The reconnecting flag and
 * hideTipsTimer carry state from one service-state message to the next.
 */
package com.dorbevia.device.activity.hsmart_a;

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
import com.dorbevia.device.fragment.hsmart_a.A_AreaFragment;
import com.dorbevia.device.fragment.hsmart_a.A_ManualFragment;
import com.dorbevia.device.fragment.hsmart_a.A_MenuFragmentH;
import com.dorbevia.device.fragment.hsmart_a.A_WeatherFragment;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;

import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

@Route(path = "/device/A_HSmartMainActivity")
public class A_HSmartMainActivity extends BaseQmttEventActivity {

    /**
     * The order must match the fragments added in initViews, because tab position N selects pager
     * item N; the last entry is read as tabTitles.length-1.
     */
    public static final String[] tabTitles = {
            "区域", "手动强制", "天气",  "视频","主菜单"
    };


    public TitleBar titleBar;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @BindView(R2.id.tv_tips)
    public TextView tvTips;
    @BindView(R2.id.v_b)
    public View vB;



    /**
     * These are prebuilt page instances that the pager adapter hands out as they are, and their
     * index order matches the tabs.
     */
    public List<Fragment> fragments = new ArrayList<>();

    // Hides the connection tip a few seconds after the service reports it is connected
    public CountDownTimer hideTipsTimer = new CountDownTimer(3000, 1000) {
        // The countdown runs 3000 ms with 1000 ms ticks, and the ticks do nothing, so only the
        // finish has an effect.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The binding's unbind sets tvTips to null, so this check covers the timer finishing
            // after that.
            if (tvTips != null) {
                tvTips.setVisibility(View.GONE);
            }

        }
    };



    @Override
    public int getLayoutId() {
        return R.layout.activity_main_hsmart_a;
    }



    /**
     * This is the index of the one tab that can show the red dot; 4 is the last of the five tabs.
     */
    public int redDotIndex = 4;

    /**
     * Each tab gets the tablayout_icon custom view, and updateTabs later looks up tv_tab_title,
     * iv_tab_red and v_line inside it, so that layout must contain all three.
     */
    public final void initTabs() {
        TabLayout.Tab xm = tabLayout.newTab();
        xm.setCustomView(R.layout.tablayout_icon);
        TextView tabTvXm = xm.getCustomView().findViewById(R.id.tv_tab_title);
        tabTvXm.setText(tabTitles[0]);
        tabLayout.addTab(xm);

        TabLayout.Tab pz = tabLayout.newTab();
        pz.setCustomView(R.layout.tablayout_icon);
        TextView tabTvPz = pz.getCustomView().findViewById(R.id.tv_tab_title);
        tabTvPz.setText(tabTitles[1]);
        tabLayout.addTab(pz);


        TabLayout.Tab wz = tabLayout.newTab();
        wz.setCustomView(R.layout.tablayout_icon);
        TextView tabTvWz = wz.getCustomView().findViewById(R.id.tv_tab_title);
        tabTvWz.setText(tabTitles[2]);
        tabLayout.addTab(wz);


        TabLayout.Tab sp = tabLayout.newTab();
        sp.setCustomView(R.layout.tablayout_icon);
        TextView tabTvSp = sp.getCustomView().findViewById(R.id.tv_tab_title);
        tabTvSp.setText(tabTitles[3]);
        tabLayout.addTab(sp);

        TabLayout.Tab bz = tabLayout.newTab();
        bz.setCustomView(R.layout.tablayout_icon);
        TextView tabTvBz = bz.getCustomView().findViewById(R.id.tv_tab_title);
        tabTvBz.setText(tabTitles[tabTitles.length-1]);
        tabLayout.addTab(bz);

        // The listener is added only after every tab exists, because adding the first tab selects
        // it and viewPager is still unassigned here; initViews finds viewPager after calling
        // initTabs, so an earlier listener would dereference null.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int postion = tab.getPosition();
                // When the page changes, setCurrentItem also fires onPageSelected below, so
                // updateTabs runs again with the same position and gives the same result.
                viewPager.setCurrentItem(postion);
                updateTabs(postion);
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
     * The builder sets an empty title, which is then replaced with MyApplication.deviceName as
     * read at creation time.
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

         tabLayout = findViewById(R.id.tablayout);
        initTabs();
        // Tab 0 is highlighted before the pager exists, which works because updateTabs touches
        // only the tab views.
        updateTabs(0);
         viewPager = findViewById(R.id.viewpager);

        // With five pages, a limit of 4 keeps every other page alive whichever page is current.
        viewPager.setOffscreenPageLimit(4);

        fragments.add(new A_AreaFragment());
        fragments.add(new A_ManualFragment());
        fragments.add(new A_WeatherFragment());
        fragments.add(new CameraFragment());
        fragments.add(new A_MenuFragmentH());



        // Swipes reach the tab strip only through this callback: setScrollPosition moves the
        // indicator, and updateTabs repaints the custom titles, underlines and red dot.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setScrollPosition(position, 0, true);
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Behavior value 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
        // resumed and the others stay started; getItem returns the list's existing instances
        // rather than creating new ones.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), 1) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });


        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        tabLayout.setUnboundedRipple(true);

    }

    public int selectedTab = 0;



    @Override
    public void onCreateView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initTitle();
        initViews();
    }

    @Override
    public void onDestroy() {
        MqttEventDispatcher.postEmptyTopicRequest();
        // The adapter reads this same list, so it reports zero pages once the list is cleared.
        fragments.clear();
        super.onDestroy();
    }



    // Highlights the selected tab and shows the red dot on the alarm tab when flagged
    public final void updateTabs(int tab) {
        // The selection is stored so that a "DeviceAlarm" refresh can repaint with the current
        // selection.
        selectedTab = tab;
        int tabCount = tabLayout.getTabCount();
        for (int index = 0; index < tabCount; index++) {
            // getCustomView is assumed non-null, which holds for tabs made by initTabs.
            View tabView = tabLayout.getTabAt(index).getCustomView();
            TextView tv = tabView.findViewById(R.id.tv_tab_title);
            TextView red = tabView.findViewById(R.id.iv_tab_red);

            View v = tabView.findViewById(R.id.v_line);
            // The dot shows only on redDotIndex, and only while MyApplication.ready is true.
            // Example: updateTabs(2) with ready true leaves tab 2 white with its underline, and
            // tab 4 shows the dot while its text stays in colorTable like tabs 0, 1 and 3.
            if (redDotIndex==index){
                if (MyApplication.ready) {
                    red.setVisibility(View.VISIBLE);
                } else {
                    red.setVisibility(View.INVISIBLE);
                }
            }else {
                red.setVisibility(View.INVISIBLE);
            }
            if (tab == index) {
                tv.setTextColor(getResources().getColor(R.color.white));
                v.setVisibility(View.VISIBLE);
            } else {
                tv.setTextColor(getResources().getColor(R.color.colorTable));
                v.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * The flag is true after a code 0 or 1 service-state message and false after code 2, and it
     * decides which text a code 0 shows.
     */
    public boolean reconnecting = false;

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // In landscape, back returns to portrait instead of leaving; only portrait
                // finishes. Any other orientation does nothing, and true is returned in every
                // case, so the default back handling never runs.
                int keyCodes = getResources().getConfiguration().orientation;
                if (keyCodes == Configuration.ORIENTATION_LANDSCAPE) {
                    BaseActivity.setPortrait(A_HSmartMainActivity.this);
                } else if (keyCodes == Configuration.ORIENTATION_PORTRAIT) {
                    finish();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    @Subscriber(tag = "ServiceState")
    public void onEventBusMessage2(ApiResult event) {
        String message = (String) event.getData();
        // The banner is made visible for every code, including unhandled ones, which leave its
        // text and colour as they were.
        tvTips.setVisibility(View.VISIBLE);
        switch (event.getCode()) {
            // The first code 0 after a success shows the message on red, and a repeated code 0
            // switches to the fixed orange text. Trace: codes 0, 0, 2 give the red message, then
            // the orange text, then a green message hidden after 3 s.
            case 0:
                // Cancelling stops a pending hide from an earlier code 2 from removing this error
                // banner.
                hideTipsTimer.cancel();
                if (reconnecting) {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                    tvTips.setText("正在重新连接QMTT服务器,请确保网络已打开!");
                } else {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.c_red));
                    tvTips.setText(message);
                }
                reconnecting = true;
                break;
            case 1:
                hideTipsTimer.cancel();
                tvTips.setText(message);
                tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                reconnecting = true;
                break;
            case 2:
                tvTips.setText(message);
                tvTips.setBackgroundColor(getResources().getColor(R.color.c_green));
                reconnecting = false;
                // Starts the 3000 ms countdown whose finish hides the banner.
                hideTipsTimer.start();
                break;

        }

    }

    @Subscriber(tag = "ChangeScreen")
    public void onEventBusMessage3(ApiResult event) {
        // Code 1 shows the title bar, tab strip and vB; code 2 hides all three; other codes change
        // nothing.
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

    @Subscriber(tag = "DeviceAlarm")
    public void onEventBusMessage4(ApiResult event) {
        // Only code 0 repaints, reusing the stored selection so the highlighted tab stays put
        // while the red dot is re-read from MyApplication.ready.
        if (event.getCode() == 0) {
            updateTabs(selectedTab);
        }
    }



}

/*
 * Spore-detection screen that shows one image page under a tab strip, keeps the display awake, and
 * reacts to event-bus messages. onCreateView first injects the routed intent extras and may copy
 * two of them into MyApplication's static fields, then builds the title bar and pager.
 * "ServiceState" messages drive the tvTips banner through the reconnecting flag and tipTimer.
 * "ChangeScreen" messages hide or restore the title bar, tabs and vB. On destroy it posts an
 * empty-topic request through MqttEventDispatcher and clears the page list before the base
 * teardown.
 */
package com.dorbevia.device.activity.bz;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.activity.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.lib.fastkit.ui.view.viewpager.my.MyViewPager;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.ImageFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import app.bar.TitleBar;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 *   孢子检测
 */
@Route(path = "/device/BzMainActivity")
public class BzMainActivity extends BaseQmttEventActivity {

    /**
     * Read from the "type" extra and stays 0 when the extra is absent. Only the value 5 changes
     * behaviour, in onCreateView.
     */
    @Autowired(name="type")
    public int launchType = 0;

    @Autowired(name="UnitId")
    public String unitId;
    @Autowired(name="title")
    public String title;
    @Autowired(name="DisplayNo")
    public String displayNo;

    @BindView(R.id.v_b)
    public View vB;

    @BindView(R.id.tv_tips)
    public TextView tvTips;

    public MyViewPager viewPager;
    public TabLayout tabLayout;
    public TitleBar titleBar;

    /**
     * getPageTitle indexes this array by pager position, so it needs at least as many entries as
     * fragments holds. Here both have one.
     */
    public final static String[] tabTitles = new String[]{
            "孢子检测",
    };

    /**
     * Pages served by the pager adapter. initViewPager fills the list and onDestroy empties it.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_bz;
    }

    @SuppressLint("WrongViewCast")
    public final void initViewPager() {
        tabLayout = (TabLayout)findViewById(R.id.tablayout);
        viewPager = (MyViewPager)findViewById(R.id.viewpager);
        // With a single page there are no off-screen neighbours, so this limit keeps nothing extra
        // alive.
        viewPager.setOffscreenPageLimit(4);
        fragments.add(new ImageFragment(0));

        // With this behaviour only the visible fragment is moved to resumed, and the others stop
        // at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode lets tabs keep their natural width instead of being squeezed to fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setUnboundedRipple(true);
    }

    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("").createPresenter();
        // This replaces the builder's title, so the bar shows MyApplication.deviceName.
        titleBar.getTitleText().setText(MyApplication.deviceName);
    }

    @Override
    public void onCreateView() {
        // Keeps the screen from sleeping while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before the launchType check, because the routed fields hold only their defaults
        // until injected.
        ARouter.getInstance().inject(this);
        // Launch type 5 publishes DisplayNo as MyApplication.deviceNum and title as
        // MyApplication.region, which other code reading those statics will see.
        if (launchType == 5) {
            MyApplication.deviceNum = displayNo;
            MyApplication.region = title;
        }
        initTitle();
        initViewPager();
    }

    @Override
    public void onDestroy() {
        MqttEventDispatcher.postEmptyTopicRequest();
        fragments.clear();
        super.onDestroy();
    }

    /**
     * Runs for three seconds, with one-second ticks that are ignored, then hides tvTips. Only a
     * code-2 state starts it, and the null check covers a view already released by unbind.
     */
    public CountDownTimer tipTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (null != tvTips) {
                tvTips.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Set true after a code 0 or 1 state and false after code 2. It decides which banner the next
     * code 0 shows.
     */
    public boolean reconnecting = false;

    /**
     * The message data is the banner text. Every message cancels a pending hide and makes tvTips
     * visible, but codes outside 0–2 leave its text and colour unchanged. Example: a 0 followed by
     * a second 0 shows the red message, then the orange fixed reconnect text. A later 2 turns the
     * banner green and hides it three seconds on.
     */
    @Subscriber(tag = "ServiceState")
    public void onEventBusMessage2(ApiResult apiResult) {
        // The cast means a payload that is not a String throws here.
        String title = (String)apiResult.getData();
        tipTimer.cancel();
        tvTips.setVisibility(View.VISIBLE);
        switch (apiResult.getCode()) {
            case 0:
                if (reconnecting) {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                    tvTips.setText("正在重新连接QMTT服务器,请确保网络已打开!");
                } else {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.c_red));
                    tvTips.setText(title);
                }
                reconnecting = true;
                break;

            case 1:
                tvTips.setText(title);
                tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                reconnecting = true;
                break;

            case 2:
                tvTips.setText(title);
                tvTips.setBackgroundColor(getResources().getColor(R.color.c_green));
                reconnecting = false;
                tipTimer.start();
                break;

        }
    }

    /**
     * Code 2 hides the title bar, the tab strip and vB for a bare content view, and code 1 shows
     * them again. Other codes change nothing.
     */
    @Subscriber(tag = "ChangeScreen")
    public void onEventBusMessage3(ApiResult apiResult) {
        switch (apiResult.getCode()) {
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
     * Back is always consumed. In landscape it calls BaseActivity.setPortrait instead of closing,
     * in portrait it finishes, and in any other orientation it does nothing. Other keys go to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int c = getResources().getConfiguration().orientation;
            if (c == Configuration.ORIENTATION_LANDSCAPE) {
                BaseActivity.setPortrait(this);
            } else if (c == Configuration.ORIENTATION_PORTRAIT) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Device detail screen that keeps the display on, shows the device name in a title bar and pages
 * through five tab fragments. "ChangeScreen" events hide or show the title bar, the tabs and vB.
 * The back key returns landscape to portrait before a second press finishes the screen. On destroy
 * it posts an empty topic request through MqttEventDispatcher and cancels the tips timer.
 */
package com.dorbevia.device.activity.qxz;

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
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.activity.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.dorbevia.device.R;
import com.dorbevia.device.fragment.base.camera.CameraFragment;
import com.dorbevia.device.fragment.qxz.AlarmDataFragment;
import com.dorbevia.device.fragment.qxz.DeviceDataFragment;
import com.dorbevia.device.fragment.qxz.DroppedRecordsFragment;
import com.dorbevia.device.fragment.qxz.FutureDataFragment;

import java.util.ArrayList;
import java.util.List;

import app.bar.TitleBar;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsRoot;

import org.simple.eventbus.Subscriber;

@Route(path = "/device/QxzMainActivity")
public class QxzMainActivity extends BaseAppActivity {


    @BindView(R.id.v_b)
    public View vB;

    @BindView(R.id.tv_tips)
    public TextView tvTips;

    /**
     * getPageTitle indexes this array by page position, so it needs one title per fragment, in the
     * order initTabs adds them.
     */
    public static final String[] tabTitles = new String[]{"数据检测", "天气预报", "极端预警", "掉线记录", "视频监控"};

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TitleBar titleBar;

    /**
     * Page order here is tab order, and getCount uses its size.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Runs three seconds, ticking each second with no action, then hides tvTips; onDestroy cancels
     * it so onFinish cannot touch the view after the screen is gone.
     */
    public CountDownTimer tipsTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            tvTips.setVisibility(View.GONE);
        }
    };
    public boolean isLoading = false;
    public String lastTitle = "";
    public String lastSubtitle = "";
    public boolean isCameraMode = false;
    public boolean isFullscreen = false;
    public boolean isTimerRunning = false;

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qxz_detail;
    }

    @Override
    public void onCreateView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initTitle();
        initTabs();
    }

    @Override
    public void onDestroy() {
        MqttEventDispatcher.postEmptyTopicRequest();
        tipsTimer.cancel();
        isTimerRunning = false;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Code 2 hides the title bar, the tab strip and vB; code 1 shows them again; other codes
     * change nothing.
     */
    @Subscriber(tag = "ChangeScreen")
    public void onEventBusMessage3(ApiResult event) {
        switch (event.getCode()) {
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

    public final void initTitle() {
        // The bar has the theme background, white text and no back icon, leaving back handling to
        // onKeyDown.
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("")
                .createPresenter();
        // The empty title set above is replaced by MyApplication.deviceName.
        titleBar.getTitleText().setText(MyApplication.deviceName);
    }


    @SuppressLint("WrongViewCast")
    public final void initTabs() {
        // The device status subscription is dropped before the tab pages are created.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsRoot.deviceStatusPath());
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        // A limit of 4 on each side of the current page keeps all five pages alive while swiping.
        viewPager.setOffscreenPageLimit(4);
        fragments.add(new DeviceDataFragment());
        fragments.add(new FutureDataFragment());
        fragments.add(new AlarmDataFragment());
        fragments.add(new DroppedRecordsFragment());
        fragments.add(new CameraFragment());

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; the
        // rest stay at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode lets the five titles keep their width and scroll instead of being
        // squeezed.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//tab可滚动
        tabLayout.setUnboundedRipple(true);
    }

    public Integer currentTabIndex = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is always consumed: in landscape a press switches to portrait, in
            // portrait it finishes, and an undefined orientation does nothing.
            case KeyEvent.KEYCODE_BACK:
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏
                    BaseActivity.setPortrait(this);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}

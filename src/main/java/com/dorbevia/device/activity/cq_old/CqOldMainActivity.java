/*
 * Shows a single-tab ViewPager of images under a title bar and reacts to two EventBus tags.
 * "ServiceState" updates a tips banner with the connection state, and "ChangeScreen" shows or
 * hides the title bar, the tabs and vB. onCreateView keeps the screen on and injects the intent
 * extras. For pageType 4 it copies displayNo and title into MyApplication's static fields, then
 * builds the title and the tabs. The back key first returns a landscape screen to portrait and
 * only finishes the activity from portrait.
 */
package com.dorbevia.device.activity.cq_old;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.activity.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.fragment.base.ImageFragment;

import java.util.ArrayList;
import java.util.List;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;

import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/device/CqOldMainActivity")
public class CqOldMainActivity extends BaseQmttEventActivity {

    @BindView(R2.id.v_b)
    public View vB;
    @Autowired(name = "type")
    public int pageType = 0;
    @Autowired(name = "title")
    public String title;
    @Autowired(name = "DisplayNo")
    public String displayNo;
    @Autowired(name = "UnitId")
    public String unitId;
    public TitleBar titleBar;
    public List<Fragment> fragments = new ArrayList<>();
    public ViewPager viewPager;
    public TabLayout tabLayout;
    @BindView(R2.id.tv_tips)
    public TextView tvTips;
    /**
     * getPageTitle indexes this array by position, so it needs at least as many entries as
     * fragments holds. With one fragment and one title, that holds.
     */
    public static final String[] pageTitles = new String[]{"虫情/苗情监控"};

    /**
     * Hides the tips banner three seconds after start. Only the connected state (code 2) starts
     * it, and every state event cancels it first.
     */
    public CountDownTimer tipsTimer = new CountDownTimer(3 * 1000, 1000) {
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

    @SuppressLint("WrongViewCast")
    public final void initTabs() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        // The limit of 4 exceeds the single page, so every page stays alive once created.
        viewPager.setOffscreenPageLimit(4);
        ImageFragment fragAll = new ImageFragment(1);
        fragments.add(fragAll);
        // With this behavior only the visible page reaches the resumed state, and the other pages
        // are held at started.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitles[position];
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setUnboundedRipple(true);
    }

    @Override
    public void onCreateView() {
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ARouter.getInstance().inject(this);
        // Only type 4 overwrites the shared device number and region. Other types leave whatever
        // earlier screens stored.
        if (pageType == 4) {
            MyApplication.deviceNum = displayNo;
            MyApplication.region = title;
        }
        initTitle();
        initTabs();
    }

    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("")
                .createPresenter();
        TextView text = titleBar.getTitleText();
        // The visible title comes from MyApplication.deviceName, not from the title extra, and it
        // replaces the empty text set above.
        text.setText(MyApplication.deviceName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_cq_old;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }


    @Override
    public void onDestroy() {
        // The MQTT request and the clearing of the list run before super.onDestroy, while the
        // activity is still alive.
        MqttEventDispatcher.postEmptyTopicRequest();
        fragments.clear();
        super.onDestroy();
    }

    /**
     * Remembers that a connection drop has already been reported, so a repeated code 0 shows the
     * reconnect message instead of the raw info.
     */
    public boolean reconnecting = false;

    @Subscriber(tag = "ServiceState")
    public void onEventBusMessage2(ApiResult eventMsg) {
        // The event data must be a String, or the cast throws before the banner changes.
        String info = (String) eventMsg.getData();
        // Cancelling first keeps a pending hide from an earlier connected event from hiding this
        // new message.
        tipsTimer.cancel();
        tvTips.setVisibility(View.VISIBLE);
        switch (eventMsg.getCode()) {
            case 0:
                // The events 0, 0, 2 show red info, then the fixed orange reconnect text, then
                // green info that hides after three seconds. A code outside 0 to 2 only makes the
                // banner visible with its old text.
                if (reconnecting) {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                    tvTips.setText("正在重新连接QMTT服务器,请确保网络已打开!");
                } else {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.c_red));
                    tvTips.setText(info);
                }
                reconnecting = true;
                break;
            case 1:
                tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                tvTips.setText(info);
                reconnecting = true;
                break;
            case 2:
                tvTips.setBackgroundColor(getResources().getColor(R.color.c_green));
                tvTips.setText(info);
                reconnecting = false;
                // The timer starts only after the green state is shown, so connected messages
                // disappear while error messages stay up.
                tipsTimer.start();
                break;
        }

    }

    @Subscriber(tag = "ChangeScreen")
    public void onEventBusMessage3(ApiResult eventMsg) {

        // Code 1 shows the chrome and code 2 hides it, for full-screen viewing. Other codes are
        // ignored.
        switch (eventMsg.getCode()) {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Orientation is read from the current configuration, so the check follows the
                // screen as it is now, not the requested orientation.
                int screenOrientation = getResources().getConfiguration().orientation;
                if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //切换竖屏
                    BaseActivity.setPortrait(this);
                } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    finish();
                }
                // Back is always consumed, so super never handles it. Any orientation other than
                // landscape or portrait swallows the key with no action.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

}

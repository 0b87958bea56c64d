/*
 * Hosts a device's detail screen: a title bar showing the current device name above five tabbed
 * pages in a view pager, with the screen kept on. Two event bus subscribers change the layout.
 * "ChangeScreen" hides or shows the title bar, the tabs and vB, and "ServiceState" drives a tip
 * banner whose color and text follow the connection state, with a timer that hides it three
 * seconds after a reconnect. The back key leaves landscape first and closes the screen only in
 * portrait. On destroy the activity posts an empty topic request and cancels the tip timer.
 */
package com.dorbevia.device.activity.hk;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.activity.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.lib.fastkit.ui.view.viewpager.my.MyViewPager;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.fragment.base.AlarmFragment;
import com.dorbevia.device.fragment.base.camera.CameraFragment;
import com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment;
import com.dorbevia.device.fragment.hk.DeviceControlFragment;
import com.dorbevia.device.fragment.hk.ParameterSetFragment;

import app.bar.TitleBar;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import mqtt2.MqttEventDispatcher;

import org.simple.eventbus.Subscriber;

@Route(path = "/device/HKDetailActivity")
public class HKDetailActivity extends BaseAppActivity {
    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * Tab titles by page position. getPageTitle indexes this array, so it must keep the same
     * length and order as the fragments list.
     */
    private static final String[] tabTitles = new String[]{"设备控制", "设备参数", "传感数据", "视频监控", "报警记录"};

    private TabLayout tabLayout;
    private MyViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();

    private  TitleBar titleBar;
    @BindView(R2.id.v_b)
    View vB;
    @BindView(R2.id.tv_tips)
    TextView tvTips;

    @SuppressLint("WrongViewCast")
    private void setupTabs() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        // A limit of four with five pages keeps all five pages instantiated whichever tab is
        // shown.
        viewPager.setOffscreenPageLimit(4);

        fragments.add(new DeviceControlFragment());
        fragments.add(new ParameterSetFragment());
        fragments.add(new BaseHistoryChartFragment());
        fragments.add(new CameraFragment());
        fragments.add(new AlarmFragment());

        // With this behavior only the page on screen is resumed; the other pages stay started.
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
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setUnboundedRipple(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unit_detail;
    }

    private void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("")
                .createPresenter();
        // The title shows MyApplication.deviceName and overwrites the empty title set above.
        titleBar.getTitleText().setText(MyApplication.deviceName);

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initTitle();
        setupTabs();
    }

    @Override
    public void onDestroy() {
        MqttEventDispatcher.postEmptyTopicRequest();
        // Cancelling stops a pending three-second hide from touching tvTips after the activity is
        // gone.
        tipsTimer.cancel();
        super.onDestroy();
    }

    @Subscriber(tag = "ChangeScreen")
    public void onEventBusMessage(ApiResult result) {

        // Code 2 hides the title bar, tabs and vB, and code 1 shows them again; other codes change
        // nothing.
        switch (result.getCode()) {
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
     * Hides the banner once three seconds pass after start; the one-second ticks do nothing.
     */
    private CountDownTimer tipsTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            tvTips.setVisibility(View.GONE);
        }
    };
    /**
     * True after a code 0 or 1 state until a code 2 arrives; it picks the text shown for a
     * repeated code 0.
     */
    private boolean serviceReconnecting;

    @Subscriber(tag = "ServiceState")
    public void onEventBusMessage2(ApiResult result) {
        // The event data must be a String or the cast throws. The banner becomes visible for every
        // code, even codes the switch ignores.
        String msg = (String) result.getData();
        tvTips.setVisibility(View.VISIBLE);
        switch (result.getCode()) {
            case 0:
                // Codes 0 and 1 cancel any pending hide so the banner stays up. A first 0 shows
                // the service's message in red; a 0 that arrives while already reconnecting
                // switches to the fixed orange reconnect text.
                tipsTimer.cancel();
                //不在重新连接时,不设置接连提示,保持红色提示语
                if (!serviceReconnecting) {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.c_red));
                    tvTips.setText(msg);
                } else {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                    tvTips.setText("正在重新连接QMTT服务器,请确保网络已打开!");
                }
                serviceReconnecting = true;
                break;
            case 1:
                tipsTimer.cancel();
                tvTips.setText(msg);
                tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                serviceReconnecting = true;
                break;
            case 2:
                // Code 2 shows the message in green, clears the reconnect flag and starts the
                // three-second hide.
                tvTips.setText(msg);
                tvTips.setBackgroundColor(getResources().getColor(R.color.c_green));
                serviceReconnecting = false;
                //三秒后隐藏提示
                tipsTimer.start();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is always consumed: landscape returns to portrait without closing, portrait
                // finishes, and any other orientation value does nothing.
                switch (getResources().getConfiguration().orientation) {
                    case Configuration.ORIENTATION_LANDSCAPE:
                        BaseActivity.setPortrait(this);
                        break;
                    case Configuration.ORIENTATION_PORTRAIT:
                        finish();
                        break;
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

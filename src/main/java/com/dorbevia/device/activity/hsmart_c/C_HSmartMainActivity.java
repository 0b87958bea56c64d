/*
 * Main screen for one controller: a title bar with the device name, five swipeable tabs and a
 * banner that reports MQTT connection state. onCreateView must build tabTitles before
 * initTabPager, because the pager adapter reads titles by position and the five titles line up
 * with the five fragments. Event bus messages drive the rest. "ServiceState" updates the banner,
 * and tipsTimer hides it after a successful connection. "ChangeScreen" hides or shows the title
 * bar, tabs and divider for full screen.
 */
package com.dorbevia.device.activity.hsmart_c;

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
import com.dorbevia.device.fragment.hsmart_c.C_AreaDetailFragment;
import com.dorbevia.device.fragment.hsmart_c.C_ManualFragment;
import com.dorbevia.device.fragment.hsmart_c.C_MenuFragmentH;
import com.dorbevia.device.fragment.hsmart_c.C_WeatherFragment;

import java.util.ArrayList;
import java.util.List;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;

import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

@Route(path = "/device/C_HSmartMainActivity")
public class C_HSmartMainActivity extends BaseQmttEventActivity {

    @BindView(R2.id.tv_tips)
    public TextView tvTips;

    public TabLayout tabLayout;

    public ViewPager viewPager;

    @BindView(R2.id.v_b)
    public View vB;

    public TitleBar titleBar;

    public String[] tabTitles;

    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_hsmart_c;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @SuppressLint("WrongViewCast")
    public final void initTabPager(){
        tabLayout = (TabLayout)findViewById(R.id.tablayout);
        viewPager = (ViewPager)findViewById(R.id.viewpager);
        //预加载数量
        viewPager.setOffscreenPageLimit(4);

        // Its Router inject reads the zone from the arguments: the controller's one zone, 0.
        C_AreaDetailFragment area = new C_AreaDetailFragment();
        area.setArguments(new android.os.Bundle());
        fragments.add(area);
        fragments.add(new C_ManualFragment());
        fragments.add(new C_WeatherFragment());
        fragments.add(new CameraFragment());
        fragments.add(new C_MenuFragmentH());

        // Only the visible page's fragment is resumed; the others are held at started.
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
                // Indexes tabTitles, so a fragment added without a matching title throws
                // ArrayIndexOutOfBoundsException.
                return tabTitles[position];
            }
        });
        //绑定ViewPager
        tabLayout.setupWithViewPager(viewPager);


        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setUnboundedRipple(true);
    }

    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("")
                .createPresenter();
        // The title is read from MyApplication.deviceName once, when the screen is created, and is
        // not refreshed afterwards.
        titleBar.getTitleText().setText(MyApplication.deviceName);
    }

    /**
     * @param event
     * void
     * 收到服务连接消息
     */
    @Subscriber(tag = "ServiceState")
    public void onEventBusMessage2(ApiResult event){
        String msg=(String) event.getData();
        tvTips.setVisibility(View.VISIBLE);
        // Cancelling first stops a pending hide, left from an earlier success, from removing this
        // new message.
        tipsTimer.cancel();
        switch (event.getCode()){
            // A first disconnect shows the event's message on red. If a warning is already up,
            // such as after a code 1 or an earlier disconnect, the banner turns orange with a
            // fixed string resource instead.
            case 0:
                /**MQTT链接断开*/
                if (warningShown){
                    tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                    tvTips.setText(R.string.zzcxljqmttfwq);
                }else {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.c_red));
                    tvTips.setText(msg);
                }
                warningShown=true;
                break;
            case 1:
                /**MQTT连接*/
                tvTips.setText(msg);
                tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                warningShown=true;
                break;
            // Success clears the warning latch and starts the 3-second timer that hides the
            // banner.
            case 2:
                /**MQTT连接成功*/
                tvTips.setText(msg);
                tvTips.setBackgroundColor(getResources().getColor(R.color.c_green));
                warningShown=false;
                tipsTimer.start();
                break;
            default:
                break;
        }
    }

    /**
     * @param event
     * void
     * 全屏消息
     */
    @Subscriber(tag = "ChangeScreen")
    public void onEventBusMessage3(ApiResult event){
        // Code 2 hides the title bar, tabs and divider view for full screen, code 1 restores them,
        // and other codes are ignored.
        switch (event.getCode()){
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
     * Runs for 3000 ms with 1000 ms ticks that do nothing. onFinish checks tvTips for null because
     * unbind sets that field to null.
     */
    public CountDownTimer tipsTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (null != tvTips) tvTips.setVisibility(View.GONE);
        }
    };

    @Override
    public void onCreateView() {
        tabTitles=new String[]{
                getString(R.string.cs_zy),
                getString(R.string.sdqz),
                getString(R.string.tq),
                getString(R.string.sp),
                getString(R.string.zcd)
        };

        // Keeps the display on while this screen is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initTitle();

        initTabPager();
    }

    /**
     * True while a disconnect or connecting warning is on the banner; it decides whether the next
     * disconnect shows red or orange.
     */
    public boolean warningShown = false;

    @Override
    public void onDestroy() {
        MqttEventDispatcher.postEmptyTopicRequest();
        // Cancelling here keeps onFinish from running after the activity is destroyed.
        tipsTimer.cancel();
        fragments.clear();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                // Back is always consumed: landscape rotates to portrait, portrait finishes, and
                // any other orientation value does nothing.
                int orientation =this.getResources().getConfiguration().orientation;
                /*竖屏返回退出，横屏转为竖屏*/
                switch (orientation){
                    case Configuration.ORIENTATION_LANDSCAPE:
                        BaseActivity.setPortrait(this);
                        break;
                    case Configuration.ORIENTATION_PORTRAIT:
                        finish();
                        break;
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}

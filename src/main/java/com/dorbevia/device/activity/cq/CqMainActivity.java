/*
 * Main screen for a CQ device: a five-page ViewPager with tabs, under a title bar that shows
 * MyApplication.deviceName, plus a tips bar that reports the MQTT connection. Connection updates
 * arrive on the "ServiceState" event bus tag and set the tips text, its colour and the
 * reconnecting flag. "ChangeScreen" events hide or show the title bar, the tabs and the v_b view.
 * Back in landscape returns to portrait instead of leaving, and onDestroy posts an empty topic
 * request and empties the fragment list.
 */
package com.dorbevia.device.activity.cq;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.dorbevia.device.fragment.base.camera.CameraFragment;
import com.dorbevia.device.fragment.cq.CQMenuFragment;
import com.dorbevia.device.fragment.cq.CQPlantFragment;
import com.dorbevia.device.fragment.cq.CQRecordFragment;
import com.dorbevia.device.fragment.cq.CQStateFragment;

import java.util.ArrayList;
import java.util.List;

import app.bar.TitleBar;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;

import org.simple.eventbus.Subscriber;

@Route(path = "/device/CqMainActivity")
public class CqMainActivity extends BaseQmttEventActivity {
    public ViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * Tab labels by page index. getPageTitle indexes this array with the pager position, so the
     * order must match the fragments added in initViews.
     */
    public static final String[] tabTitles = {"状态", "测量计划", "测量记录", "视频", "菜单"};

    public List<Fragment> fragments = new ArrayList<>();

    @Autowired(name = "title")
    public String title;
    @Autowired(name = "DisplayNo")
    public String displayNo;
    @Autowired(name = "UnitId")
    public String unitId;
    @Autowired(name = "type")
    public int type = 0;
    @BindView(R.id.tv_tips)
    public TextView tvTips;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main_cq;
    }

    public TitleBar titleBar;

    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("")
                .createPresenter();

        // The title text shows MyApplication.deviceName, not the "title" extra.
        titleBar.getTitleText().setText(MyApplication.deviceName);

    }

    @SuppressLint("WrongViewCast")
    public final void initViews() {
        tabLayout = findViewById(R.id.tablayout);


        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 5 covers the other four pages from any position, so every page is kept alive
        // and switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(5);


        fragments.add(new CQStateFragment());
        fragments.add(new CQPlantFragment());
        fragments.add(new CQRecordFragment());
        fragments.add(new CameraFragment());
        fragments.add(new CQMenuFragment());


        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages in STARTED, so only the
        // visible page reaches onResume.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });


        // Builds the tabs from the adapter's getPageTitle, so this call must come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setUnboundedRipple(true);

    }


    @Override
    public void onCreateView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        // For type 4, DisplayNo and title are also stored in MyApplication.deviceNum and region.
        // This happens before the title bar and the fragments in initViews are created.
        if (type == 4) {
            MyApplication.deviceNum = displayNo;
            MyApplication.region = title;
        }
        initTitle();
        initViews();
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
        // Posted before fragments.clear and super.onDestroy. Clearing the list means the activity
        // no longer holds the page fragments.
        MqttEventDispatcher.postEmptyTopicRequest();
        fragments.clear();
        super.onDestroy();
    }

    /**
     * Set by codes 0 and 1 and cleared by code 2. A second code 0 in a row shows the orange
     * reconnecting text instead of the message content.
     */
    public boolean reconnecting = false;


    /**
     * Hides the tips bar three seconds after a code 2 message. The null check covers tvTips having
     * been nulled by unbind.
     */
    public CountDownTimer hideTipsTimer = new CountDownTimer(3000, 1000) {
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

    /**
     * Every code shows the tips bar and cancels a pending hide, so only code 2 schedules hiding
     * and other codes leave the bar visible. The data must be a String. For example, codes 0, 0, 2
     * show the red content, then the orange reconnecting text, then green content that hides after
     * three seconds.
     */
    @Subscriber(tag = "ServiceState")
    public void onEventBusMessage2(ApiResult apiResult) {
        String content = (String) apiResult.getData();
        tvTips.setVisibility(View.VISIBLE);
        hideTipsTimer.cancel();
        switch (apiResult.getCode()) {
            case 0:
                if (reconnecting) {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                    tvTips.setText("正在重新连接QMTT服务器,请确保网络已打开!");
                } else {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.c_red));
                    tvTips.setText(content);
                }
                reconnecting = true;
                break;
            case 1:
                tvTips.setText(content);
                tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                reconnecting = true;
                break;
            case 2:
                tvTips.setText(content);
                tvTips.setBackgroundColor(getResources().getColor(R.color.c_green));
                reconnecting = false;
                hideTipsTimer.start();
                break;
            default:
                break;
        }
    }

    @BindView(R.id.v_b)
    public View vB;

    /**
     * Code 2 hides the title bar, tabs and v_b view, and code 1 shows them again. The pager is not
     * touched, so it stays visible in both cases.
     */
    @Subscriber(tag = "ChangeScreen")
    public void onEventBusMessage3(ApiResult apiResult) {
        switch (apiResult.getCode()) {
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
     * Back is always consumed: in landscape it only switches to portrait, in portrait it finishes,
     * and any other orientation value does nothing. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                int orientation = this.getResources().getConfiguration().orientation; //获取屏幕方向
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    BaseActivity.setPortrait(this);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

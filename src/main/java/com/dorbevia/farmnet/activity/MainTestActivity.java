/*
 * Runs the main screen. onCreateView copies the signed-in user's auth code, name, account and role
 * from UserManager settings into static MyApplication fields. It then puts a MenuFragment into the
 * f_menu container and builds a three-page ViewPager whose current page is mirrored by three
 * bottom tabs through initSelected. After that it requests runtime permissions and starts the MQTT
 * service. EventBus subscribers drive the rest: tag "MapEvent" code 6 jumps to the map page, tag
 * "MainActivity" code 1 toggles the slide-in menu, and tag "JsonCallback" code 1017 routes to
 * password login.
 */
package com.dorbevia.farmnet.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.bean.MapEvent;
import com.base.mqtt.service.MyQmttEventService;
import com.base.ui.activity.BaseAppActivity;
import com.base.ui.activity.base.BaseActivity;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.dorbevia.device.fragment.base.map.MapFragment;
import com.dorbevia.device.fragment.base.newmap.NewMapParentFragment;
import com.dorbevia.farmnet.R;
import com.dorbevia.farmnet.fragment.HomeFragment;
import com.dorbevia.farmnet.fragment.MenuFragment;
import com.dorbevia.farmnet.fragment.MyCenterFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import app.activity.ActivityStackManager;
import app.anim.AnimationUtils;
import app.json.ValueHolder;
import fragment.FragmentSwitcher;
import debug.DebugLog;
import user.UserManager;

import java.util.ArrayList;
import java.util.List;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 主页面
 */
public class MainTestActivity extends BaseAppActivity {
    /**
     * Only assigned in openService, when the service is actually started.
     */
    private Intent intentService;
    /**
     * Counts non-repeated back presses for onKeyDown: 0 on launch, 1 after the first press
     * (toast), 2 on the second (exit).
     */
    private int count = 0;
    /**
     * Page order is the index used everywhere else: 0 HomeFragment, 1 NewMapParentFragment, 2
     * MyCenterFragment. The adapter holds this same list object, so it must not be reordered after
     * setAdapter.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    public boolean isNewMap = false;
    public HomeFragment homeFragment;
    public NewMapParentFragment newMapParentFragment;
    public MyCenterFragment myCenterFragment;
    public MenuFragment menuFragment;
    public MapFragment mapFragment;
    /**
     * Page indexes here match the positions passed to initSelected and setCurrentItem.
     */
    @BindView(R.id.fl_content)
    public ViewPager flContent;
    @BindView(R.id.iv_sy)
    public ImageView ivSy;
    @BindView(R.id.tv_sy)
    public TextView tvSy;
    @BindView(R.id.lin_sy)
    public LinearLayout linSy;
    @BindView(R.id.iv_zn)
    public ImageView ivZn;
    @BindView(R.id.tv_zn)
    public TextView tvZn;
    @BindView(R.id.lin_zn)
    public LinearLayout linZn;
    @BindView(R.id.iv_wd)
    public ImageView ivWd;
    @BindView(R.id.tv_wd)
    public TextView tvWd;
    @BindView(R.id.lin_wd)
    public LinearLayout linWd;
    /**
     * Shown and hidden only by toggling between VISIBLE and GONE; setMenu reads this state to
     * decide which way to go.
     */
    @BindView(R.id.f_menu)
    public FrameLayout fMenu;
    /**
     * Its background is darkened when the menu starts hiding and lightened when it starts showing.
     */
    @BindView(R.id.lin_personal)
    public LinearLayout linPersonal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; until this runs, every view
        // field is null.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onCreateView() {
        // Each settings value is read through a fresh getInstance/getSettings call and overwrites
        // the static field on every call.
        MyApplication.authCode = UserManager.getInstance(this).getSettings().getAuthCode();
        MyApplication.userName = UserManager.getInstance(this).getSettings().getUserName();
        MyApplication.userAccount = UserManager.getInstance(this).getSettings().getUserAccount();
        MyApplication.role = UserManager.getInstance(this).getSettings().getRoleId();

        // The menu fragment is installed before the pager is built, and both before permissions
        // and the service are touched.
        initData();
        initView();


        // One exception handler covers both steps, so an exception from getMapPermission skips
        // openService and is only logged, not rethrown.
        try {
            getMapPermission();
            openService();
        } catch (Exception e) {
            DebugLog.log("服务启动报错：" + e.toString());
        }
        BaseActivity.showLog("操作系统=" + android.os.Build.MODEL);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_test;
    }

    @Override
    public boolean translucentStatusBar() {
        return true;
    }

    /*
    开启前台service服务
     */
    private void openService() {
        // The service starts only while MyApplication.mqttServiceRunning is false, and mqttServiceStarted is set only
        // on that path.
        if (!MyApplication.mqttServiceRunning) {
            intentService = new Intent(this, MyQmttEventService.class);
            intentService.putExtra("FarmNetForeground", "This is an important channel please do not turn it off or disable!");
            // From API 26 (O), a service started from the background must be started with
            // startForegroundService, and it must then call startForeground promptly or the system
            // stops it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                startForegroundService(intentService);
                DebugLog.log("方式1开启服务");
            } else {
                startService(intentService);
                DebugLog.log("方式2开启服务");
            }
            MyApplication.mqttServiceStarted = true;
        }
    }

    @SuppressLint("WrongConstant")
    private void getMapPermission() {
        List<String> data = new ArrayList<>();
        data.add("android.permission.ACCESS_NETWORK_STATE");
        data.add("android.permission.INTERNET");
        data.add("android.permission.ACCESS_WIFI_STATE");
        // The two API checks are complementary, so exactly one storage set is requested: legacy
        // storage below 33 (Tiramisu), media permissions from 33.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            data.add("android.permission.WRITE_EXTERNAL_STORAGE");
            data.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            data.add("android.permission.READ_MEDIA_IMAGES");
            data.add("android.permission.READ_MEDIA_AUDIO");
            data.add("android.permission.READ_MEDIA_VIDEO");
        }
        // PermissionUtils.permission takes a String array, so the list is copied into one sized to
        // match.
        String[] permisions = new String[data.size()];
        data.toArray(permisions);

        // A grant needs no action and a denial only shows a toast; nothing here retries after a
        // denial.
        PermissionUtils.permission(permisions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {
                showToast(getString(R.string.qhqxgyyqx));

            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(@NonNull UtilsTransActivity activity, @NonNull ShouldRequest shouldRequest) {
                // Whenever the system would show a rationale, the request is simply repeated
                // without any explanation screen.
                shouldRequest.again(true);
            }
        }).request();

    }

    private void initData() {
        initMenuFragment();
    }

    /**
     * Reuses the existing fragment if present and shows it in f_menu under the tag "menuFragment".
     */
    private void initMenuFragment() {
        if (menuFragment == null) {
            menuFragment = new MenuFragment();
        }
        FragmentSwitcher.showFragment(MainTestActivity.this, R.id.f_menu, menuFragment, "menuFragment");
    }

    /**
     * Resets all tabs first so that only one is highlighted. For example, position 2 sets wd_s and
     * the theme color on the third tab. A position outside 0..2 leaves every tab in its unselected
     * state.
     */
    private void initSelected(int position) {
        initBottomImage();
        switch (position) {
            case 0:
                ivSy.setImageResource(R.mipmap.lb_s);
                tvSy.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
            case 1:
                ivZn.setImageResource(R.mipmap.dt_s);
                tvZn.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
            case 2:
                ivWd.setImageResource(R.mipmap.wd_s);
                tvWd.setTextColor(getResources().getColor(R.color.colorTheme));
                break;
        }
    }

    /**
     * 重置底部按钮状态
     */
    private void initBottomImage() {
        ivSy.setImageResource(R.mipmap.lb_d);
        ivZn.setImageResource(R.mipmap.dt_d);
        ivWd.setImageResource(R.mipmap.wd_d);
        tvSy.setTextColor(getResources().getColor(R.color.base_gray));
        tvZn.setTextColor(getResources().getColor(R.color.base_gray));
        tvWd.setTextColor(getResources().getColor(R.color.base_gray));
    }

    /**
     * 初始化底部导航viewpage
     */
    private void initView() {
        // Read from user settings on each call; the page list below is built the same way whatever
        // its value.
        isNewMap = UserManager.getInstance(this).getSettings().isNewMap();
        initSelected(0);
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }

        if (newMapParentFragment == null) {
            newMapParentFragment = new NewMapParentFragment();
        }

        if (myCenterFragment == null) {
            myCenterFragment = new MyCenterFragment();
        }

        // Clearing first keeps the list at exactly three pages if initView runs again.
        fragmentList.clear();
        fragmentList.add(homeFragment);
        fragmentList.add(newMapParentFragment);
        fragmentList.add(myCenterFragment);
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager(), fragmentList);
        flContent.setAdapter(adapter);
        // With three pages, no page is ever more than two away, so a limit of 3 keeps every page
        // attached while switching.
        flContent.setOffscreenPageLimit(3);

        // Keeps the tabs in sync when the user swipes, not only when a tab is tapped.
        flContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                initSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The first and third tabs change page directly. The middle tab goes through tomap, which also
     * broadcasts a map event.
     */
    @OnClick({R.id.lin_sy, R.id.lin_wd, R.id.lin_zn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_sy:
                // The tab is highlighted before the page moves. onPageSelected then repeats the
                // same highlight if the page actually changed.
                initSelected(0);
                flContent.setCurrentItem(0);
                break;
            case R.id.lin_wd:
                initSelected(2);
                flContent.setCurrentItem(2);
                break;
            case R.id.lin_zn:
                tomap();
                break;
        }
    }

    /**
     * The MapEvent code 9 goes out on the same "MapEvent" tag this activity subscribes to.
     * onEventBusMessage3 ignores it, since it reacts only to code 6.
     */
    private void tomap() {
        initSelected(1);
        flContent.setCurrentItem(1);
        EventBus.getDefault().post(new MapEvent(9, "显示地图"), "MapEvent");
    }

    /**
     * Any visibility other than VISIBLE or GONE (for example INVISIBLE) matches no case, and the
     * menu is left as is.
     */
    private void setMenu() {
        int isLess = fMenu.getVisibility();
        switch (isLess) {
            case View.VISIBLE:
                menuHide();
                break;
            case View.GONE:
                menuShow();
                break;
        }
    }

    /**
     * The visibility check makes a second hide a no-op. The view is set GONE before its hide
     * animation is started.
     */
    private void menuHide() {
        if (fMenu.getVisibility() == View.VISIBLE) {
            fMenu.setVisibility(View.GONE);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(AnimationUtils.slideOutToTop(250));
            animationSet.addAnimation(AnimationUtils.fadeOut(250));
            fMenu.startAnimation(animationSet);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Starting to hide the menu applies the alpha_black100 background.
                    linPersonal.setBackgroundResource(R.color.alpha_black100);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * Mirror of menuHide: it does nothing unless the menu is GONE, and it slides in from the left
     * while fading in.
     */
    private void menuShow() {
        if (fMenu.getVisibility() == View.GONE) {
            fMenu.setVisibility(View.VISIBLE);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(AnimationUtils.slideInFromLeft(250));
            animationSet.addAnimation(AnimationUtils.fadeIn(250));
            fMenu.startAnimation(animationSet);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Starting to show the menu applies the alpha_black60 background.
                    linPersonal.setBackgroundResource(R.color.alpha_black60);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * Code 6 moves to the map page, then posts code 7 on the same tag 500 ms later so map
     * subscribers get it after the switch. The Handler is bound to the looper of the thread that
     * delivers this event. Other codes are ignored.
     */
    @Subscriber(tag = "MapEvent")
    public void onEventBusMessage3(MapEvent loginEvent) {
        switch (loginEvent.getCode()) {
            case 6: //切换地图fragment
                tomap();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Timber.e("发送");
                        EventBus.getDefault().post(new MapEvent(7, "打开地图详情"), "MapEvent");
                    }
                }, 500);
                break;
        }
    }

    /**
     * Only code 1 is handled; it toggles the menu based on fMenu's current visibility.
     */
    @Subscriber(tag = "MainActivity")
    public void onEventBusMessage(ApiResult loginEvent) {
        switch (loginEvent.getCode()) {
            case 1://菜单
                setMenu();
                break;
        }
    }

    /**
     * For code 1017, it opens the "/app/PwdLoginActivity" route and then clears the stored user
     * settings. Every other code is ignored.
     */
    @Subscriber(tag = "JsonCallback")
    public void onEventBusMessage2(ValueHolder moiveEvent) {
        switch (moiveEvent.getCode()) {
            case 1017://未登录
                ARouter.getInstance().build("/app/PwdLoginActivity").navigation();
                UserManager.getInstance(MainTestActivity.this).getSettings().clear();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only non-repeated back presses count, so holding the key does not exit. The first press
        // shows a toast; every later one finishes all activities, since count is never reset here.
        // Back key events always return true; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            count++;
            if (count > 1) {
                ActivityStackManager.getInstance().finishAll();
                return true;
            } else {
                showToast("再按一次退出应用");
                return true;
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * These steps run before super.onDestroy. deleteDatabase just returns false when a database
     * file does not exist.
     */
    @Override
    public void onDestroy() {
        MqttEventDispatcher.postEmptyTopicRequest();
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
        super.onDestroy();
    }

    /**
     * Serves fragments straight from the shared list. FragmentPagerAdapter calls getItem only for
     * a position that has no fragment in the FragmentManager yet, and after that it reattaches the
     * existing one.
     */
    public class MyPageAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public MyPageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            // Follows the live size of the list it was given, which stays three after initView.
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }


    }
}

/*
 * Hosts a seven-tab device detail screen in which each tab is backed by one fragment in a
 * ViewPager, and keeps the tab strip and the pager in step in both directions. onCreateView keeps
 * the screen on, builds the title bar and then runs initViews, which builds the tabs before the
 * pager and its fragment list. updateTabStyles repaints every tab's title colour, underline and
 * red dot, and stores the chosen position in selectedTab. Event-bus subscribers show MQTT
 * connection state in a banner that a 3-second timer hides, show or hide the title bar and tabs,
 * and repaint the tabs on alarm events. The back key turns landscape back to portrait before it
 * finishes the activity.
 */
package com.dorbevia.device.activity.ismart_a;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.activity.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.lib.fastkit.ui.view.drag.MyDragView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.fragment.base.camera.CameraFragment;
import com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment;
import com.dorbevia.device.fragment.ismart_a.IDeviceStateFragment;
import com.dorbevia.device.fragment.ismart_a.IProgramFragment;
import com.dorbevia.device.fragment.ismart_a.IRecordFragment;
import com.dorbevia.device.fragment.ismart_a.IStationFragment;
import com.dorbevia.device.fragment.ismart_a.IZyggAlarmFragment;
import com.dorbevia.device.fragment.ismart_a.custom.CustomSensorFragment;

import app.bar.TitleBar;

import debug.DebugLog;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import user.UserManager;

/**
 * 设备详情页,包含状态、程序、阀门、传感器、视频监控、灌溉记录和报警日志标签页
 */
@Route(path = "/device/IZyggMainActivity")
public class IZyggMainActivity extends BaseQmttEventActivity  {

    @BindView(R2.id.lin_drag)
    public LinearLayout linDrag;

    @BindView(R2.id.myDragView)
    public MyDragView myDragView;
    @BindView(R2.id.tv_tips)
    public TextView tvTips;
    @BindView(R2.id.tv_xf_tips)
    public TextView tvXfTips;

    @BindView(R2.id.iv_tp)
    public ImageView ivTp;
    @BindView(R2.id.v_b)
   public View vB;
  /**
   * Built in initTitle rather than bound from the layout, so it stays null until onCreateView
   * runs; onResume checks for that.
   */
  public  TitleBar titleBar;

    /**
     * tabLayout and viewPager are looked up in initViews, and updateTabStyles and the static
     * accessors below assume it has already run.
     */
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Tab i shows page i, so this list must keep the same order and count as tabTitles.
     */
    public List<Fragment> fragments = new ArrayList<>();


    // 需要添加红点的标签索引
    public int redTabIndex =6;

    // 标签标题
    public static final String[] tabTitles = { "状态", "程序", "阀门", "传感器", "视频监控", "灌溉记录","报警日志" };


    @Override
    public int getLayoutId() {
        return R.layout.activity_zygg_detail_is;
    }


    /**
     * Last position passed to updateTabStyles; onEventBusMessage4 passes it back in so that a
     * repaint does not move the highlight.
     */
    public int selectedTab = 0;

    /**
     * These static accessors take the activity explicitly, and the anonymous listeners reach the
     * tabs, pager and fragment list through them using IZyggMainActivity.this.
     */
    public static TabLayout getTabLayout(IZyggMainActivity iZyggMainActivity) {
        return iZyggMainActivity.tabLayout;
    }

    /**
     * Only restyles the tabs; it does not change the pager's page.
     */
    public static void setSelectedTab(IZyggMainActivity iZyggMainActivity, int position) {
         iZyggMainActivity.updateTabStyles(position);
    }

    /**
     * Returns a raw List, so callers cast each element, as getItem does.
     */
    public static List getFragments(IZyggMainActivity iZyggMainActivity) {
        return iZyggMainActivity.fragments;
    }

    public static ViewPager getViewPager(IZyggMainActivity iZyggMainActivity) {
        return iZyggMainActivity.viewPager;
    }

    /**
     * Each tab inflates R.layout.tablayout_icon, which must contain tv_tab_title, iv_tab_red and
     * v_line because updateTabStyles looks all three up. Tab i gets tabTitles[i], giving seven
     * tabs that match the seven fragments.
     */
    public final void initTabs() {
        // 添加标签
        TabLayout.Tab tabStatus = tabLayout.newTab();
        tabStatus.setCustomView(R.layout.tablayout_icon);
        TextView tvTitle = tabStatus.getCustomView().findViewById(R.id.tv_tab_title);
        tvTitle.setText(tabTitles[0]);
        tabLayout.addTab(tabStatus);

        TabLayout.Tab tabProgram = tabLayout.newTab();
        tabProgram.setCustomView(R.layout.tablayout_icon);
        TextView tvProgramTitle = tabProgram.getCustomView().findViewById(R.id.tv_tab_title);
        tvProgramTitle.setText(tabTitles[1]);
        tabLayout.addTab(tabProgram);

        // 定义并添加标签
        TabLayout.Tab tabValve = tabLayout.newTab();
        tabValve.setCustomView(R.layout.tablayout_icon);
        TextView tvvavTitle = tabValve.getCustomView().findViewById(R.id.tv_tab_title);
        tvvavTitle.setText(tabTitles[2]);
        tabLayout.addTab(tabValve);

        TabLayout.Tab tabSensor = tabLayout.newTab();
        tabSensor.setCustomView(R.layout.tablayout_icon);
        TextView tvSensorTitle = tabSensor.getCustomView().findViewById(R.id.tv_tab_title);
        tvSensorTitle.setText(tabTitles[3]);
        tabLayout.addTab(tabSensor);

        TabLayout.Tab tabVideo = tabLayout.newTab();
        tabVideo.setCustomView(R.layout.tablayout_icon);
        TextView tvVideoTitle = tabVideo.getCustomView().findViewById(R.id.tv_tab_title);
        tvVideoTitle.setText(tabTitles[4]);
        tabLayout.addTab(tabVideo);

        TabLayout.Tab tabRecord = tabLayout.newTab();
        tabRecord.setCustomView(R.layout.tablayout_icon);
        TextView tvRecordTitle = tabRecord.getCustomView().findViewById(R.id.tv_tab_title);
        tvRecordTitle.setText(tabTitles[5]);
        tabLayout.addTab(tabRecord);

        TabLayout.Tab tabAlarm = tabLayout.newTab();
        tabAlarm.setCustomView(R.layout.tablayout_icon);
        TextView tvAlarmTitle = tabAlarm.getCustomView().findViewById(R.id.tv_tab_title);
        tvAlarmTitle.setText(tabTitles[6]);
        tabLayout.addTab(tabAlarm);

        // A tap moves the pager to the same index and then restyles the tabs. The pager's
        // onPageSelected then moves the indicator and restyles again, but setScrollPosition only
        // moves the indicator and dispatches no tab selection, so the two listeners do not call
        // each other in a loop.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


                int position = tab.getPosition();
                getViewPager(IZyggMainActivity.this).setCurrentItem(position);
                setSelectedTab(IZyggMainActivity.this,position);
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
     * 初始化标题栏
     */
    public final void initTitle() {
          // Theme background, white text and no back icon; the title starts empty and is then
          // replaced with MyApplication.deviceName.
          titleBar = new TitleBar.TitleBarBuilder(this)
                    .setRlParentColor(MyApplication.appContext.getResources().getColor(R.color.colorTheme))
                    .setShowLeftBackIcon(false).setTextColor(MyApplication.appContext.getResources().getColor(R.color.white)).setTitle("").createPresenter();
            titleBar.getTitleText().setText(MyApplication.deviceName);
    }


    /**
     * 初始化视图
     */
    @SuppressLint("WrongViewCast")
    public final void initViews() {

        // 获取TabLayout
        tabLayout = findViewById(R.id.tablayout);

        // 初始化标签页
        initTabs();

        // Runs after initTabs so that every tab view exists, and marks the first tab as selected
        // before the pager is attached.
        updateTabStyles(0);

        // 初始化ViewPager和Fragment
        viewPager = findViewById(R.id.viewpager);
        // Seven pages have at most six neighbours, so a limit of 7 keeps every fragment alive once
        // it has been created instead of destroying it when the user swipes away.
        viewPager.setOffscreenPageLimit(7);
        fragments.add(new IDeviceStateFragment());
        fragments.add(new IProgramFragment());
        fragments.add(new IStationFragment());

        // The fourth page depends on the logged-in user name. Either fragment is added at index 3,
        // so it stays under the sensor tab.
        if (UserManager.getInstance(this).getSettings().getUserName().equals("chnj")) {
            fragments.add(new CustomSensorFragment());
        } else {
            fragments.add(new BaseHistoryChartFragment());
        }

        fragments.add(new CameraFragment());
        fragments.add(new IRecordFragment());
        fragments.add(new IZyggAlarmFragment());

        // 注册页面变化回调，更新TabLayout指示器
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                getTabLayout(IZyggMainActivity.this).setScrollPosition(position, 0, true);
                setSelectedTab(IZyggMainActivity.this,position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 设置ViewPager适配器
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return getFragments(IZyggMainActivity.this).size();
            }

            @Override
            public Fragment getItem(int position) {
                return (Fragment) getFragments(IZyggMainActivity.this).get(position);
            }
        });

        // 配置TabLayout
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setUnboundedRipple(true);
    }



    /**
     * Runs for 3000 ms and ignores the ticks; onFinish hides the status banner. It is started only
     * for code 2 in onEventBusMessage2 and is cancelled on every new state and in onDestroy.
     */
    public CountDownTimer tipsTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            tvTips.setVisibility(View.GONE);
        }
    };
    /**
     * Set to true after a code 0 or 1 connection state and to false after code 2; it decides which
     * text a code 0 state shows.
     */
    public boolean reconnecting;


    /**
     * 设置拖动的坐标
     *
     * @param vieTop  top
     * @param viewLeft left
     */
    public final void setDragPosition(float vieTop, float viewLeft) {


        // linDrag's parent must be a RelativeLayout or this cast throws. The float coordinates are
        // truncated to whole-pixel margins, so a top of 120.7 becomes topMargin 120.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linDrag.getLayoutParams();
        params.leftMargin = (int) viewLeft;
        params.topMargin = (int) vieTop;
        linDrag.setLayoutParams(params);
    }


    /**
     * Example: with selectedPosition 2 and MyApplication.ready true, tab 2 gets white text and a
     * visible underline, tab 6 (redTabIndex) shows its red dot, and every other tab gets
     * colorTable text with the underline and dot hidden. When ready is false, no tab shows a dot.
     */
    public final void updateTabStyles(int selectedPosition) {
        this.selectedTab = selectedPosition;
        int tabCount = tabLayout.getTabCount();
        // 遍历所有标签
        for (int i = 0; i < tabCount; i++) {
            View customView = tabLayout.getTabAt(i).getCustomView();
            TextView title = customView.findViewById(R.id.tv_tab_title);
            TextView red = customView.findViewById(R.id.iv_tab_red);
            View mView = customView.findViewById(R.id.v_line);
            // 处理红点显示
            if (redTabIndex == i) {
            if (MyApplication.ready){
                red.setVisibility(View.VISIBLE);
            }else {
                red.setVisibility(View.INVISIBLE);
            }
            } else {
                red.setVisibility(View.INVISIBLE);
            }
            // 根据选中状态设置样式
            if (selectedPosition == i) {
                title.setTextColor(getResources().getColor(R.color.white));
                mView.setVisibility(View.VISIBLE);
            } else {
                title.setTextColor(getResources().getColor(R.color.colorTable)); // 未选中字体颜色
                mView.setVisibility(View.INVISIBLE);
            }
        }
    }



    /**
     * 初始化操作
     */
    @Override
    public void onCreateView() {
        // Keeps the display awake while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initTitle();
        initViews();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer here stops onFinish from touching tvTips after the views have been
        // released.
        MqttEventDispatcher.postEmptyTopicRequest();
        tipsTimer.cancel();
        // 清理viewpager和Fragment
        fragments.clear();  // 清空Fragment列表
        DebugLog.log("ZyggMainActivity销毁!");
        super.onDestroy();
    }



    /**
     * @param apiResult ApiResult
     */
    @Subscriber(tag = "ServiceToActivity")
    @SuppressWarnings("all")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 is handled. Its QmttBean carries a JSON string, and getString throws
        // JSONException when MsgType is missing; that exception is caught and printed.
        switch (apiResult.getCode()) {

            case 305:
                QmttBean bean = (QmttBean) apiResult.getData();
                String showData = bean.getJson();
                try {
                    JSONObject jsonObjectRouterMac = new JSONObject(showData);
                    String listFlag = jsonObjectRouterMac.getString("MsgType");
                    if (listFlag.equals("statusTopic")) {

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Qmtt服务器连接状态
     */
    @Subscriber(tag = "ServiceState")
    @SuppressWarnings("all")
    public void onEventBusMessage2(ApiResult apiResult) {
        // The banner is shown and any pending hide is cancelled before each state is applied, so
        // an older timer cannot hide a newer message. For the sequence 0, 0, 2 the banner turns
        // red with the state text, then orange with the fixed reconnect text, then green with the
        // state text, and it disappears 3 s later. Any other code leaves the banner visible with
        // its previous text and colour.
        String state = (String) apiResult.getData();
        tvTips.setVisibility(View.VISIBLE);
        tipsTimer.cancel();

        switch (apiResult.getCode()) {
            case 0:
                if (reconnecting) {
                    tvTips.setBackgroundColor(MyApplication.appContext.getResources().getColor(R.color.orange));
                    tvTips.setText("正在重新连接QMTT服务器,请确保网络已打开!");
                } else {
                    tvTips.setBackgroundColor(MyApplication.appContext.getResources().getColor(R.color.c_red));
                    tvTips.setText(state);
                }
                reconnecting = true;
                break;
            case 1:
                tvTips.setText(state);
                tvTips.setBackgroundColor(MyApplication.appContext.getResources().getColor(R.color.orange));
                reconnecting = true;
                break;
            case 2:
                tvTips.setText(state);
                tvTips.setBackgroundColor(MyApplication.appContext.getResources().getColor(R.color.c_green));
                reconnecting = false;
                tipsTimer.start();
                break;
        }
    }

    /**
     * 屏幕旋转切换
     */
    @Subscriber(tag = "ChangeScreen")
    @SuppressWarnings("all")
    public void onEventBusMessage3(ApiResult apiResult) {
        // Code 1 shows the title bar, the tabs and vB, code 2 hides all three, and other codes are
        // ignored.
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
        }
    }

    /**
     * 触发tab重新刷新
     */
    @Subscriber(tag = "DeviceAlarm")
    @SuppressWarnings("all")
    public void onEventBusMessage4(ApiResult apiResult) {
        // Repaints the tabs with the current selection so that the red dot follows the current
        // value of MyApplication.ready.
        if (apiResult.getCode()==0){
            updateTabStyles(selectedTab);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 当按下的按键是返回键时
                // Orientation is read from the application context's configuration. In landscape
                // the press only switches to portrait; in portrait it finishes the activity. For
                // any other value the press is consumed and nothing happens.
                int mOrientation = MyApplication.appContext.getResources().getConfiguration().orientation;
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    BaseActivity.setPortrait(this);//竖屏
                } else if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.e("灌溉onResume设备编号=" + MyApplication.deviceName);
        // The title is refreshed on every resume, since MyApplication.deviceName may have changed
        // while the page was away.
        if (titleBar!=null){
            titleBar.getTitleText().setText(MyApplication.deviceName);
        }
        // Re-applies the drag view's stored top and left values to linDrag's margins on every
        // resume.
        setDragPosition(myDragView.getViewTop(), myDragView.getViewLeft());
    }
    @Override
    public boolean isBlackStatusBarTextImgColor() {
        // false asks the base activity for light status-bar text and icons over the theme colour.
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

}

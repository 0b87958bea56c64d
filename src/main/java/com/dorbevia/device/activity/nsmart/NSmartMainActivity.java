/*
 * Hosts the main device screen: five tabs kept in step with a ViewPager of fragments, a title bar
 * showing the device name, and a connection-status banner. On start it publishes a
 * getOperatParmTopic request over MQTT and shows a loading state. The matching reply on the
 * "ServiceToActivity" bus is cached in the device cache for other screens and reveals the content;
 * a 5 s requestTimer reveals it anyway if no reply comes. Other bus tags toggle full-screen mode,
 * re-send the request, refresh the alarm red dot and drive the banner from MQTT connection state.
 */
package com.dorbevia.device.activity.nsmart;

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
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.base.ui.activity.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.fragment.base.camera.CameraFragment;
import com.dorbevia.device.fragment.nsmart.NSAlarmFragment;
import com.dorbevia.device.fragment.nsmart.NSMenuFragmentH;
import com.dorbevia.device.fragment.nsmart.NSStateFragment;
import com.dorbevia.device.fragment.nsmart.NsProgramFragment;

import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths17;
import app.bar.TitleBar;
import user.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/NSmartMainActivity")
public class NSmartMainActivity extends BaseQmttEventActivity {

    @BindView(R.id.v_b)
    public View vB;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TitleBar titleBar;

    public List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Hides the banner 3 s after a connected (code 2) state; the null check covers the case where
     * tvTips has already been unbound.
     */
    public CountDownTimer tipsTimer = new CountDownTimer(3000L, 1000L) {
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

    //字数组，用于存放TabLayout要显示的文字
    public static final String[] tabTitles = new String[]{"状态", "程序", "视频监控", "报警日志", "主菜单"};
    /**
     * Tab index that can carry the red dot; 3 is the alarm-log tab in tabTitles and the
     * NSAlarmFragment page.
     */
    public int redDotTab = 3;
    /**
     * Last position passed to updateTabStyles, reused when an alarm event redraws the tabs.
     */
    public int selectedTab = 0;
    /**
     * Set after a code 0 or 1 state, so a later code 0 shows the reconnect text instead of the raw
     * message.
     */
    public boolean isReconnect = false;
    public CountDownTimer requestTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Timeout path: shows the content and closes the dialog even though no parameters
            // arrived.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            dismiss();
        }
    };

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
        return R.layout.activity_main_nsmart;
    }

    public final void initTitle() {

        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("")
                .createPresenter();
        // The left text of the title bar carries the device name, since the title itself is blank.
        titleBar.getLeftText().setText(MyApplication.deviceName);
    }

    /**
     * Restarts the 5 s timeout, then publishes a getOperatParmTopic request with data "All" and
     * code 0 to the base topic; the reply is handled in onEventBusMessage.
     */
    public final void requestOperatParm() {
        requestTimer.start();
        BasePublishStr str = new BasePublishStr();
        str.setMsgType("getOperatParmTopic");
        str.setData("All");
        str.setCode(0);
        String s = JsonUtil.toJson(str);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), s);
    }

    //自定义Tablayou方法，用于增加Tab个数及文字定制
    public final void addTabs() {
        TabLayout.Tab tab0 = tabLayout.newTab();
        tab0.setCustomView(R.layout.tablayout_icon);
        TextView tv_title0 = (TextView) tab0.getCustomView().findViewById(R.id.tv_tab_title);
        tv_title0.setText(tabTitles[0]);
        tabLayout.addTab(tab0);

        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setCustomView(R.layout.tablayout_icon);
        TextView tv_title1 = (TextView) tab1.getCustomView().findViewById(R.id.tv_tab_title);
        tv_title1.setText(tabTitles[1]);
        tabLayout.addTab(tab1);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setCustomView(R.layout.tablayout_icon);
        TextView tv_title2 = (TextView) tab2.getCustomView().findViewById(R.id.tv_tab_title);
        tv_title2.setText(tabTitles[2]);
        tabLayout.addTab(tab2);

        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setCustomView(R.layout.tablayout_icon);
        TextView tv_title3 = (TextView) tab3.getCustomView().findViewById(R.id.tv_tab_title);
        tv_title3.setText(tabTitles[3]);
        tabLayout.addTab(tab3);

        TabLayout.Tab tab4 = tabLayout.newTab();
        tab4.setCustomView(R.layout.tablayout_icon);
        TextView tv_title4 = (TextView) tab4.getCustomView().findViewById(R.id.tv_tab_title);
        tv_title4.setText(tabTitles[4]);
        tabLayout.addTab(tab4);

        //选中Tab时切换到对应页面并刷新Tab样式
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab to pager; the pager's onPageSelected then calls setScrollPosition, which
                // moves the indicator without firing this listener again, so the two do not loop.
                viewPager.setCurrentItem(position);
                updateTabStyles(position);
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

    @SuppressLint("WrongViewCast")
    public final void initViews() {
        // Tabs must exist before updateTabStyles(0), which walks every tab's custom view.
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        //给TableLayout 添加Tab项
        addTabs();
        updateTabStyles(0);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 4 with five pages keeps every page's fragment attached once created.
        viewPager.setOffscreenPageLimit(4);
        fragments.add(new NSStateFragment());
        fragments.add(new NsProgramFragment());
        fragments.add(new CameraFragment());
        fragments.add(new NSAlarmFragment(0));
        fragments.add(new NSMenuFragmentH());

        //ViewPager翻页时同步TabLayout的位置和样式
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setScrollPosition(position, 0, true);
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //创建 FragmentPagerAdapter 适配器对象
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above, so page order must match the tabTitles order.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        //给ViewPager设置适配器
        viewPager.setAdapter(adapter);
        //设置TabLayout的模式
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setUnboundedRipple(true);
    }

    /**
     * Records the position, then restyles every tab. The red dot shows only on redDotTab and only
     * while MyApplication.ready is true; the selected tab gets white text and its underline, the
     * rest colorTable text and a hidden line. For example, position 1 with ready true leaves tab 1
     * white and underlined and shows the dot on tab 3. INVISIBLE keeps each hidden view's space,
     * so tab widths do not change.
     */
    public final void updateTabStyles(int position) {
        this.selectedTab = position;
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View customView = tab.getCustomView();
            TextView tv_title = (TextView) customView.findViewById(R.id.tv_tab_title);
            TextView tv_tab_red = (TextView) customView.findViewById(R.id.iv_tab_red);
            View view_line = (View) customView.findViewById(R.id.v_line);
            // 更新红点的显示
            if (redDotTab == i) {
                if (MyApplication.ready) {
                    tv_tab_red.setVisibility(View.VISIBLE);
                } else {
                    tv_tab_red.setVisibility(View.INVISIBLE);
                }
            } else {
                tv_tab_red.setVisibility(View.INVISIBLE);
            }
            // 更新选中项的文字颜色和下划线
            if (this.selectedTab == i) {
                tv_title.setTextColor(getResources().getColor(R.color.white));
                view_line.setVisibility(View.VISIBLE);
            } else {
                tv_title.setTextColor(getResources().getColor(R.color.colorTable));
                view_line.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public void onCreateView() {
        // Keeps the display on while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }

        // Retry from the error or empty state simply sends the request again.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestOperatParm();
            }
        });
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.appPath());
        requestOperatParm();
        initTitle();
        initViews();
    }

    @Override
    public void onDestroy() {
        // Posts an empty topic request, drops the fragment list and stops the timeout so its
        // onFinish cannot touch released views.
        MqttEventDispatcher.postEmptyTopicRequest();
        fragments.clear();
        requestTimer.cancel();
        super.onDestroy();
    }

    /**
     * Handles only code 305; statusTopic messages are skipped, and any other type is logged. Only
     * getOperatParmTopic changes state, and bad JSON is printed and ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        switch (result.getCode()) {
            case 305:  //收到订阅的消息
                String json = ((QmttBean) result.getData()).getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String msgType = jsonObject.getString("MsgType");
                    if (!msgType.equals("statusTopic")) {
                        Timber.e(json);
                        switch (msgType) {
                            case "getOperatParmTopic":
                                requestTimer.cancel();
                                // The whole message JSON is cached, and NSRunProgramActivity later
                                // parses it into NsGetOperatParmTopic.
                                UserManager.getInstance(this).getDeviceCache().setOperatParmJson(json);
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                break;
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    /**
     * Shows the banner for any code. Code 0 is red with the message the first time and orange
     * reconnect text after any earlier 0 or 1; code 1 is orange; code 2 is green and hides after 3
     * s. For example, codes 0, 0, 2 give red, orange, then green that disappears.
     */
    @Subscriber(tag = "ServiceState")
    public void onEventBusMessage2(ApiResult result) {
        String msg = (String) result.getData();
        tvTips.setVisibility(View.VISIBLE);
        // Cancelling first stops an earlier green countdown from hiding a newer error.
        tipsTimer.cancel();
        switch (result.getCode()) {
            case 0:
                if (isReconnect) {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                    tvTips.setText("正在重新连接QMTT服务器,请确保网络已打开!");
                } else {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.c_red));
                    tvTips.setText(msg);
                }
                isReconnect = true;
                break;
            case 1:
                tvTips.setText(msg);
                tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                isReconnect = true;
                break;

            case 2:
                tvTips.setText(msg);
                tvTips.setBackgroundColor(getResources().getColor(R.color.c_green));
                isReconnect = false;
                tipsTimer.start();
                break;
        }


    }

    /**
     * Code 2 hides the title bar, tabs and vB for full-screen content; code 1 shows them again.
     */
    @Subscriber(tag = "ChangeScreen")
    public void onEventBusMessage3(ApiResult result) {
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

    @Subscriber(tag = "NSmartMainActivity")
    public void onEventBusMessage4(ApiResult result) {
        // Code 1 re-sends the parameter request, which restarts the timeout.
        switch (result.getCode()) {
            case 1:
                requestOperatParm();
                break;
        }
    }

    @Subscriber(tag = "DeviceAlarm")
    public void onEventBusMessage5(ApiResult result) {
        switch (result.getCode()) {
            case 0:
                // Redraws the tabs at the current selection so the red dot follows
                // MyApplication.ready.
                updateTabStyles(selectedTab);
                break;
        }
    }

    /**
     * Back in landscape switches to portrait instead of leaving; in portrait it finishes. The key
     * is consumed in every orientation, and other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                int orientation = getResources().getConfiguration().orientation;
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

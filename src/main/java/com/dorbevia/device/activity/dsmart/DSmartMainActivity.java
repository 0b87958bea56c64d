/*
 * Hosts the device's five-tab screen and fetches the operating parameters that
 * DSRunProgramActivity later reads from the device cache. onCreateView shows a loading state and
 * publishes "getOperatParmTopic" with a 5-second timeout. A matching reply cancels the timeout,
 * stores the JSON and shows the content. TabLayout and ViewPager stay in step through listeners
 * that both call updateTabStyles, which also draws the alarm badge. Other bus tags show the MQTT
 * link state, re-request parameters, toggle the header for screen changes and redraw the badge.
 */
package com.dorbevia.device.activity.dsmart;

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
import com.google.android.material.tabs.TabLayout;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.fragment.base.camera.CameraFragment;
import com.dorbevia.device.fragment.dsmart.DSAlarmFragment;
import com.dorbevia.device.fragment.dsmart.DSMenuFragmentH;
import com.dorbevia.device.fragment.dsmart.DSStateFragment;
import com.dorbevia.device.fragment.dsmart.DsProgramFragment;

import java.util.ArrayList;
import java.util.List;

import app.bar.TitleBar;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths18;
import user.UserManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/DSmartMainActivity")
public class DSmartMainActivity extends BaseQmttEventActivity {

    @BindView(R.id.v_b)
    public View vB;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;

    public TitleBar titleBar;

    /**
     * Page order must match tabTitles, since tab i selects page i.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Hides the connection tip 3 s after a connected state; tvTips is checked for null before use.
     */
    public CountDownTimer tipsTimer = new CountDownTimer(3000, 1000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            if (tvTips != null) {
                tvTips.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    // Index of the tab that can show the alarm badge
    public int redDotTab = 3;
    /**
     * Last position given to updateTabStyles, kept so onEventBusMessage5 can redraw without
     * changing the selection.
     */
    public int currentTab = 0;
    public boolean loaded = false;

    /**
     * If no parameter reply arrives within 5 s, the content is shown anyway and dismiss() is
     * called, ending the loading state.
     */
    public CountDownTimer operatTimeoutTimer = new CountDownTimer(5000, 1000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_dsmart;
    }

    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false).setTextColor(getResources().getColor(R.color.white)).setTitle("").createPresenter();
        // The title is built empty and then set to MyApplication.deviceName.
        titleBar.getTitleText().setText(MyApplication.deviceName);
    }

    /**
     * Called from onCreateView, the retry listener and the "DSmartMainActivity" bus tag; each call
     * starts the timeout before publishing the request with data "All".
     */
    public final void requestOperatParams() {
        operatTimeoutTimer.start();
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setMsgType("getOperatParmTopic");
        basePublishStr.setData("All");
        basePublishStr.setCode(0);
        String json = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }

    /**
     * Filled in onCreateView before setupViews, and addTabs reads indexes 0 to 4, so it must hold
     * five titles.
     */
    public static String[] tabTitles;

    public final void addTabs() {
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setCustomView(R.layout.tablayout_icon);
        ((TextView) tab1.getCustomView().findViewById(R.id.tv_tab_title)).setText(tabTitles[0]);
        tabLayout.addTab(tab1);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setCustomView(R.layout.tablayout_icon);
        ((TextView) tab2.getCustomView().findViewById(R.id.tv_tab_title)).setText(tabTitles[1]);
        tabLayout.addTab(tab2);

        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setCustomView(R.layout.tablayout_icon);
        ((TextView) tab3.getCustomView().findViewById(R.id.tv_tab_title)).setText(tabTitles[2]);
        tabLayout.addTab(tab3);

        TabLayout.Tab tab4 = tabLayout.newTab();
        tab4.setCustomView(R.layout.tablayout_icon);
        ((TextView) tab4.getCustomView().findViewById(R.id.tv_tab_title)).setText(tabTitles[3]);
        tabLayout.addTab(tab4);

        TabLayout.Tab tab5 = tabLayout.newTab();
        tab5.setCustomView(R.layout.tablayout_icon);
        ((TextView) tab5.getCustomView().findViewById(R.id.tv_tab_title)).setText(tabTitles[4]);
        tabLayout.addTab(tab5);

        // Tab taps move the ViewPager to the same index and restyle the tabs.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                viewPager.setCurrentItem(pos);
                updateTabStyles(pos);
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
    public final void setupViews() {
        tabLayout = findViewById(R.id.tablayout);
        addTabs();
        updateTabStyles(0);

        viewPager = findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(4);

        fragments.add(new DSStateFragment());
        fragments.add(new DsProgramFragment(0));
        fragments.add(new CameraFragment());
        fragments.add(new DSAlarmFragment(0));
        fragments.add(new DSMenuFragmentH());

        // Swipes move the tab indicator with setScrollPosition, which doesn't select the tab, then
        // restyle it.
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

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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

    /**
     * With currentTab1 = 1 and MyApplication.ready true, tab 1 gets white text and a visible line,
     * tab 3 shows its red badge, and every other tab gets colorTable text with no line or badge.
     */
    public final void updateTabStyles(int currentTab1) {
        currentTab = currentTab1;
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = tab.getCustomView();
            TextView tvTabTitle = tabView.findViewById(R.id.tv_tab_title);
            TextView tv_tab_red = tabView.findViewById(R.id.iv_tab_red);
            View vLine = tabView.findViewById(R.id.v_line);
            if (redDotTab == i) {
                if (MyApplication.ready) {
                    tv_tab_red.setVisibility(View.VISIBLE);
                } else {
                    tv_tab_red.setVisibility(View.INVISIBLE);
                }
            } else {
                tv_tab_red.setVisibility(View.INVISIBLE);
            }
            if (currentTab1 == i) {
                tvTabTitle.setTextColor(getResources().getColor(R.color.white));
                vLine.setVisibility(View.VISIBLE);
            } else {
                tvTabTitle.setTextColor(getResources().getColor(R.color.colorTable));
                vLine.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCreateView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Titles must exist before setupViews builds the tabs below.
        tabTitles = new String[]{getString(R.string.ds_zt), getString(R.string.ds_cx), getString(R.string.ds_spjk), getString(R.string.ds_bjrz), getString(R.string.ds_zcd)};
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // The retry action of the state view repeats the parameter request.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestOperatParams();
            }
        });
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.appPath());
        requestOperatParams();
        initTitle();
        setupViews();
    }

    @Override
    public void onDestroy() {
        MqttEventDispatcher.postEmptyTopicRequest();
        // Clearing the list and cancelling the timeout stop stale fragments and a late onFinish
        // from outliving the activity.
        fragments.clear();
        operatTimeoutTimer.cancel();
        super.onDestroy();
    }

    /**
     * Back in landscape returns to portrait via setPortrait instead of leaving; in portrait it
     * finishes. The key is consumed in both cases, and in any other orientation nothing happens.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setPortrait(this);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        if (result.getCode() == 305) {
            QmttBean model = (QmttBean) (result.getData());
            String json = model.getJson();
            JSONObject jsonObject1 = null;
            try {
                jsonObject1 = new JSONObject(json);
                String msgType = jsonObject1.getString("MsgType");
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    // Stores the full raw message JSON, which DSRunProgramActivity later parses as
                    // DSGetOperatParmTopic.
                    if (msgType.equals("getOperatParmTopic")) {
                        operatTimeoutTimer.cancel();
                        UserManager.getInstance(this).getDeviceCache().setOperatParmJson(json);
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The MQTT link state from the service: code 0 (failed) red, 1 (reconnecting) orange, 2
     * (connected) green and hidden by tipsTimer after 3 s.
     */
    @Subscriber(tag = "ServiceState")
    public void onEventBusMessage2(ApiResult result) {
        tvTips.setVisibility(View.VISIBLE);
        tvTips.setText((String) result.getData());
        tvTips.setBackgroundColor(getResources().getColor(result.getCode() == 2 ? R.color.c_green : result.getCode() == 1 ? R.color.orange : R.color.c_red));
        if (result.getCode() == 2) {
            tipsTimer.start();
        }
    }

    @Subscriber(tag = "DSmartMainActivity")
    public void onEventBusMessage4(ApiResult result) {
        // Only code 1 triggers a new parameter request; other codes are ignored.
        if (result.getCode() == 1) {
            requestOperatParams();
        }
    }

    @Subscriber(tag = "ChangeScreen")
    public void onEventBusMessage3(ApiResult result) {
        // Code 2 hides the title bar, tabs and vB, code 1 shows them again, and any other code
        // changes nothing.
        switch (result.getCode()) {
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

    @Subscriber(tag = "DeviceAlarm")
    public void onEventBusMessage5(ApiResult result) {
        // Redraws with the current tab so the badge follows the latest MyApplication.ready value.
        if (result.getCode() == 0) {
            updateTabStyles(currentTab);
        }
    }
}

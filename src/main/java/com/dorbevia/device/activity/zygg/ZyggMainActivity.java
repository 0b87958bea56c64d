/*
 * Runs a device detail screen that has a themed title bar and seven swipeable fragment pages with
 * scrollable tabs. It also has a banner, tvTips, that reports the connection state of a messaging
 * service. Event-bus subscribers drive the UI. "ServiceState" events set the banner text and
 * colour and the shared reconnecting flag. A success event starts countDownTimer, which hides the
 * banner. "ChangeScreen" events hide or show the title, tabs and vB for full-screen viewing.
 * onCreateView builds the title and then the pages. The back key leaves landscape before it closes
 * the screen. onDestroy posts an empty-topic request, stops the timer and drops the fragment list.
 */
package com.dorbevia.device.activity.zygg;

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
import com.dorbevia.device.fragment.base.camera.CameraFragment;
import com.dorbevia.device.fragment.base.chart.BaseHistoryChartFragment;
import com.dorbevia.device.fragment.zygg.DeviceStateFragment;
import com.dorbevia.device.fragment.zygg.ProgramFragment;
import com.dorbevia.device.fragment.zygg.RecordFragment;
import com.dorbevia.device.fragment.zygg.StationFragment;
import com.dorbevia.device.fragment.zygg.ZyggAlarmFragment;

import java.util.ArrayList;
import java.util.List;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;

import debug.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

/**
 * Registered under this path so the router can open the screen by path string.
 */
@Route(path = "/device/ZyggMainActivity")
public class ZyggMainActivity extends BaseQmttEventActivity {

    @BindView(R.id.myDragView)
    public MyDragView myDragView;

    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.lin_drag)
    public LinearLayout linDrag;
    @BindView(R.id.tv_xf_tips)
    public TextView tvXfTips;
    @BindView(R.id.iv_tp)
    public ImageView ivTp;
    @BindView(R.id.v_b)
    public View vB;
    public TitleBar titleBar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Tab titles, indexed by page position in getPageTitle, so their order and count must match
     * the fragments added in initTabs; a page without a title would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] tabTitles = new String[]{
            "状态",
            "程序",
            "阀门",
            "传感器",
            "视频监控",
            "灌溉记录",
            "报警日志",
    };
    /**
     * Page list that the adapter reads on every getCount and getItem call, so the pages are
     * whatever this list holds; filled once in initTabs and cleared in onDestroy.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * A 3000 ms timer with 1000 ms ticks; only onFinish acts, hiding the banner three seconds
     * after start().
     */
    public CountDownTimer countDownTimer = new CountDownTimer(3 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            tvTips.setVisibility(View.GONE);
        }
    };
    /**
     * Set true by state codes 0 and 1 and false by code 2; it makes a second code 0 in a row show
     * the orange reconnect message instead of the server's text.
     */
    public boolean reconnecting = false;//表示是否正在重新连接

    @SuppressLint("WrongViewCast")
    public final void initTabs() {
        // The drag container starts hidden; nothing in this class makes it visible again.
        linDrag.setVisibility(View.GONE);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        // A limit of 7 covers all seven pages, so a page that has been created is kept rather than
        // destroyed as the user swipes away.
        viewPager.setOffscreenPageLimit(7);
        fragments.add(new DeviceStateFragment());
        fragments.add(new ProgramFragment());
        fragments.add(new StationFragment(-1));
        fragments.add(new BaseHistoryChartFragment());
        fragments.add(new CameraFragment());
        fragments.add(new RecordFragment());
        fragments.add(new ZyggAlarmFragment(0));
        // With this behaviour only the visible page reaches RESUMED; the other pages stop at
        // STARTED.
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
        // Builds one tab per adapter page, labelled from getPageTitle, and keeps the tab selection
        // and page position in sync.
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode lets all seven tabs keep their width instead of being squeezed to the
        // screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setUnboundedRipple(true);
    }

    /**
     * Takes y before x; onResume passes the top and then the left value of myDragView. The cast
     * needs linDrag's parent to be a RelativeLayout, and the float-to-int casts truncate, so y =
     * 120.7 gives topMargin 120.
     */
    public final void setDragPosition(float y, float x) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linDrag.getLayoutParams();
        layoutParams.leftMargin = (int) x;
        layoutParams.topMargin = (int) y;
        linDrag.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zygg_detail;
    }

    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("").createPresenter();
        // The builder's empty title is replaced with MyApplication.deviceName.
        titleBar.getTitleText().setText(MyApplication.deviceName);
    }

    @Override
    public void onCreateView() {
        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initTitle();
        initTabs();
    }


    @Override
    public void onDestroy() {
        // The timer is cancelled so that onFinish cannot reach tvTips after the screen is gone.
        MqttEventDispatcher.postEmptyTopicRequest();
        countDownTimer.cancel();
        fragments.clear();
        DebugLog.log("ZyggMainActivity销毁!");
        super.onDestroy();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        // Only code 305 is handled. Its data is cast to QmttBean and the JSON is read for
        // "MsgType"; getString throws JSONException when that key is absent, and that exception is
        // caught and printed here.
        if (eventMessage.getCode() == 305) {
            String json = ((QmttBean) eventMessage.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgtype = jsonObject.getString("MsgType");
                if (msgtype.equals("statusTopic")) {
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Subscriber(tag = "ServiceState")
    public void onEventBusMessage2(ApiResult eventMessage) {
        String msg = (String) eventMessage.getData();
        // The banner is shown and any pending auto-hide is cancelled before the code is checked,
        // so an unlisted code still shows the banner with its previous text.
        tvTips.setVisibility(View.VISIBLE);
        countDownTimer.cancel();
        switch (eventMessage.getCode()) {
            // Trace: the first code 0 shows msg on red and sets the flag; a second code 0 shows
            // the fixed orange reconnect text; a later code 2 shows msg on green, clears the flag
            // and hides the banner after three seconds.
            case 0://服务器中断连接
                if (reconnecting) {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                    tvTips.setText("正在重新连接QMTT服务器,请确保网络已打开!");
                } else {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.c_red));
                    tvTips.setText(msg);
                }
                reconnecting = true;
                break;
            case 1:
                tvTips.setText(msg);
                tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                reconnecting = true;
                break;
            case 2://连接成功
                tvTips.setText(msg);
                tvTips.setBackgroundColor(getResources().getColor(R.color.c_green));
                reconnecting = false;
                countDownTimer.start();
                break;
        }
    }


    @Subscriber(tag = "ChangeScreen")
    public void onEventBusMessage3(ApiResult eventMessage) {
        // Code 2 hides the title bar, the tabs and vB for full screen, and code 1 restores them;
        // other codes change nothing.
        switch (eventMessage.getCode()) {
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
        // The back key is always consumed, so the superclass never handles it. In landscape the
        // screen switches to portrait and stays open; in portrait it finishes; in any other
        // orientation nothing happens.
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

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies myDragView's position to linDrag each time the screen comes back to the
        // foreground.
        setDragPosition(myDragView.getViewTop(), myDragView.getViewLeft());
    }

    @Override
    public int setStatusBarColor() {
        // The status bar uses the same theme colour as the title bar background set in initTitle.
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }
}

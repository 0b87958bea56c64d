/*
 * Hosts a five-page device screen: a state, record, parameter, calibration and menu fragment under
 * a title bar that shows the device name from MyApplication. Operating parameters are requested
 * over MQTT by publishing a getOperatParmTopic message. A five-second timer switches the
 * MultiStateView to its error state unless a matching reply cancels it first. Replies and other
 * signals arrive through EventBus subscribers. ServiceToActivity caches the parameter JSON,
 * ServiceState drives a coloured tips banner with its own three-second hide timer, and
 * ChangeScreen shows or hides the header. Both timers are cancelled in onDestroy before the base
 * class tears down.
 */
package com.dorbevia.device.activity.bw;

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
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.fragment.bw.BWDVCalibrationFragment;
import com.dorbevia.device.fragment.bw.BWMenuFragment;
import com.dorbevia.device.fragment.bw.BWParamFragment;
import com.dorbevia.device.fragment.bw.BWRecordFragment;
import com.dorbevia.device.fragment.bw.BWStateFragment;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths18;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.bar.TitleBar;

import timber.log.Timber;

import user.UserManager;

@Route(path = "/device/BWMainActivity")
public class BWMainActivity extends BaseQmttEventActivity {

    public TitleBar titleBar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    /**
     * Static, so every instance shares it, and onCreateView reassigns it each time. Its order must
     * match the fragment order in initViewPager, because getPageTitle indexes it by pager
     * position.
     */
    public static String[] tabTitles;
    /**
     * Page list owned by this activity and read by the pager adapter; onDestroy clears it.
     */
    public List<Fragment> fragments = new ArrayList<>();
    @BindView(R2.id.v_b)
    public View vB;
    @BindView(R2.id.tv_tips)
    public TextView tvTips;
    /**
     * One-shot three-second timer whose only effect is hiding the tips banner in onFinish; onTick
     * is empty. In this class only the code-2 state starts it, so only that state fades by itself
     * while warnings stay up.
     */
    public CountDownTimer tipsTimer = new CountDownTimer(3000, 1000) {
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
     * True while the banner shows a warning from code 0 or 1. A second code 0 arriving while it is
     * set shows the ds_tips3 string on orange instead of the new message on red.
     */
    public boolean tipsWarning = false;
    /**
     * Five-second watchdog for the parameter request. Unless a getOperatParmTopic reply cancels
     * it, onFinish shows the error state and calls dismiss().
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };

    /**
     * The watchdog starts before publishing, so a request that never gets an answer still ends in
     * the error view. The payload is a BasePublishStr with type getOperatParmTopic, data "All" and
     * code 0, turned into JSON and passed to MqttEventDispatcher.postDelayedMessage for the base
     * topic path.
     */
    public final void requestOperatParams() {
        timeoutTimer.start();
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setMsgType("getOperatParmTopic");
        basePublishStr.setData("All");
        basePublishStr.setCode(0);
        String json = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_bw;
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
    public final void initViewPager() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        // A limit of 6 exceeds the five pages, so once created every fragment stays attached and
        // switching tabs does not rebuild any of them.
        viewPager.setOffscreenPageLimit(6);
        fragments.add(new BWStateFragment());
        fragments.add(new BWRecordFragment());
        fragments.add(new BWParamFragment());
        fragments.add(new BWDVCalibrationFragment());
        fragments.add(new BWMenuFragment());
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the kept pages stay merely started.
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
        // setupWithViewPager creates the tabs from the adapter's page titles, so the adapter must
        // already be set.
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
        // The builder is given an empty title, and the device name is then written straight into
        // the title text view.
        titleBar.getTitleText().setText(MyApplication.deviceName);
    }

    @Override
    public void onCreateView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The titles must exist before initViewPager runs, because the TabLayout asks the adapter
        // for them as soon as it is linked.
        tabTitles = new String[]{"状态", "测量记录", "参数设置", "设备校准", "菜单"};
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        // Retry sends the parameter request again, which also restarts the five-second watchdog.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestOperatParams();
            }
        });

        initTitle();
        initViewPager();

        // The content state follows directly, so the loading state set above lasts only while the
        // title and pager are being built.
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timers here keeps onFinish from touching views after the activity is gone.
        MqttEventDispatcher.postEmptyTopicRequest();
        fragments.clear();
        timeoutTimer.cancel();
        tipsTimer.cancel();
        super.onDestroy();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 results are handled; their data is cast to QmttBean and the raw JSON is
        // read for MsgType. statusTopic messages are dropped without logging and every other type
        // is logged. A getOperatParmTopic reply alone stops the watchdog, stores the whole reply
        // string in the user's device cache and shows the content.
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String str = qmttBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(str);
                String msgType = jsonObject.getString("MsgType");
                if (!msgType.equals("statusTopic")) {
                    Timber.e(str);
                    if (msgType.equals("getOperatParmTopic")) {
                        timeoutTimer.cancel();
                        UserManager.getInstance(this).getDeviceCache().setOperatParmJson(str);
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                    }
                }
            } catch (JSONException e) {
                // A reply that is not JSON or has no MsgType is only printed, so the watchdog
                // keeps running and can still switch to the error state.
                e.printStackTrace();
            }
        }
    }

    @Subscriber(tag = "ServiceState")
    public void onEventBusMessage2(ApiResult apiResult) {
        // The data is cast to String whatever the code is, and the banner becomes visible before
        // the switch. An unknown code therefore leaves it visible with its previous text.
        String msg = (String) apiResult.getData();
        tvTips.setVisibility(View.VISIBLE);
        switch (apiResult.getCode()) {
            // Example: a first code 0 shows its message on red and sets tipsWarning; a second code
            // 0 then shows ds_tips3 on orange. Cancelling tipsTimer stops a pending hide from
            // removing the warning.
            case 0:
                tipsTimer.cancel();
                if (tipsWarning) {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                    tvTips.setText(R.string.ds_tips3);
                } else {
                    tvTips.setBackgroundColor(getResources().getColor(R.color.c_red));
                    tvTips.setText(msg);
                }
                tipsWarning = true;
                break;
            case 1:
                tipsTimer.cancel();
                tvTips.setText(msg);
                tvTips.setBackgroundColor(getResources().getColor(R.color.orange));
                tipsWarning = true;
                break;
            // Code 2 clears the warning flag and starts the three-second hide. A later 0 or 1
            // cancels that hide.
            case 2:
                tvTips.setText(msg);
                tvTips.setBackgroundColor(getResources().getColor(R.color.c_green));
                tipsWarning = false;
                tipsTimer.start();
                break;
            default:
                break;
        }
    }

    @Subscriber(tag = "ChangeScreen")
    public void onEventBusMessage3(ApiResult apiResult) {
        // Code 1 shows the title bar, the tabs and the vB view, and code 2 hides all three,
        // leaving the pager the whole screen. Other codes change nothing.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // In landscape, back rotates the screen to portrait instead of leaving, and in
                // portrait it finishes the activity. The key is consumed in both cases, so in any
                // other orientation back does nothing.
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横向
                    BaseActivity.setPortrait(this);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖向
                    this.finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}

/*
 * Shows a fertilizer chart and updates it from device status messages received over MQTT.
 * onCreateView builds the title bar, adds an FIFatChartFragment created with the current time, and
 * posts an unsubscribe for the device status topic. On resume, if the device version is 30 or
 * higher, it sends a getStatusTopic request straight away and then repeats it every 6 seconds
 * until pause or destroy. Matching status replies arrive as code-305 events, are thinned out by
 * firstLoad and sampleCount, and are passed to handleStatusMessage, which tells the fragment to
 * plot or to show its empty state.
 */
package com.dorbevia.device.activity.fismart;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.fismart.FISmartState;
import com.dorbevia.device.fragment.fismart.record.chart.fat.FIFatChartFragment;

import app.bar.TitleBar;

import event2.ApiResult;

import fragment.FragmentSwitcher;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.util2.DateUtils;

/**
 * Shows the fertilizer chart and, while MyApplication.deviceVersion is at least 30, polls device status
 * over MQTT.
 */
@Route(path = "/device/FIFertilizerChatActivity")
public class FIFertilizerChatActivity extends BaseQmttEventActivity {
    /**
     * Set by initTitle, not by the view binding.
     */
    public TitleBar titleBar;
    @BindView(R2.id.fragment_container)
    public FrameLayout fragmentContainer;
    /**
     * Created in onCreateView. handleStatusMessage uses it with no null check, so it must exist
     * before the first status message is handled.
     */
    public FIFatChartFragment fatChartFragment;
    // Re-requests the device status every 6 seconds
    public CountDownTimer refreshTimer = new CountDownTimer(6000L, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            FIFertilizerChatActivity.sendStatusRequest(FIFertilizerChatActivity.this);
            // Restarting here makes the 6 s cycle repeat until onPause or onDestroy cancels it. onTick is
            // empty, so the 1000 ms interval has no effect.
            refreshTimer.start();
        }
    };
    /**
     * Counts status messages after the first. Starting at 3 makes the second message pass the
     * check in onEventBusMessage.
     */
    public int sampleCount = 3;
    public boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fertilizer_fi;
    }

    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("")
                .createPresenter();
        titleBar.getTitleText().setText(R.string.bfqx);
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks up fragment_container in the window's decor view and throws if it is
        // missing, so it must run after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        initTitle();
        String formattedDate = DateUtils.formatNow("yyyy.MM.dd HH:mm:ss");
        fatChartFragment = new FIFatChartFragment(formattedDate, null);
        FragmentSwitcher.addFragment(this, R.id.fragment_container, fatChartFragment, "BaseRecordChartFragment1");
        // Asks the MQTT dispatcher to drop the device status topic once the chart fragment has
        // been added.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.deviceStatusPath());
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Only code 305 is handled, and its data is cast to QmttBean, so a 305 result holding any
        // other type would throw ClassCastException.
        if (result.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) result.getData();
            String json = qmttBean.getJson();
            String[] split = qmttBean.getTopic().split("/");
            // The topic needs at least three '/'-separated segments. Messages whose third segment
            // is not the current device number are ignored.
            if (!split[2].equals(MyApplication.deviceNum)) return;
            try {
                JSONObject jsonObject = new JSONObject(json);
                String MsgType = jsonObject.getString("MsgType");
                if (MsgType.equals("statusTopic") || MsgType.equals("getStatusTopic")) {
                    // Handle the first status, then only every third one
                    if (firstLoad) {
                        handleStatusMessage(json);
                        Timber.e("第一次");
                        firstLoad = false;
                    } else {
                        // Trace: message 1 is handled through firstLoad and leaves the count at 4.
                        // Message 2 sees 4, is handled, and the count resets to 0 and then becomes
                        // 1. Messages 3 and 4 raise it to 3, so message 5 is handled. The handled
                        // messages are therefore 1, 2, 5, 8, and so on.
                        if (sampleCount >= 3) {
                            handleStatusMessage(json);
                            Timber.e("第" + "er" + "次");
                            sampleCount = 0;
                        }
                    }
                    sampleCount++;
                } else {
                    Timber.e(json);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final void handleStatusMessage(String json) {
        FISmartState fiSmartState = JsonUtil.fromJson(json, FISmartState.class);
        // Each program makes its own call to the fragment, so with several programs the last one's
        // call comes last. A program whose FID is -1 shows the empty state.
        for (FISmartState.DataBean.ProgramBean program : fiSmartState.getData().getProgram()) {
            if (program.getFID() != -1) {
                String startTime = program.getST();
                fatChartFragment.requestInitialPlotData(startTime);
                Timber.e("刷新配肥曲线");
            } else {
                fatChartFragment.showEmptyState();
            }
        }
        // An empty program list never enters the loop, so the empty state has to be set here.
        if (fiSmartState.getData().getProgram().size() <= 0) {
            fatChartFragment.showEmptyState();
        }
    }

    /**
     * Static bridge used by refreshTimer's onFinish.
     */
    public static void sendStatusRequest(FIFertilizerChatActivity activity) {
        activity.publishGetStatus();
    }

    public final void publishGetStatus() {
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setData("Sys");
        basePublishStr.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(basePublishStr);
        // Sends a getStatusTopic request with code 0 and data "Sys" to the base device topic.
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    @Override
    public void onDestroy() {
        refreshTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        refreshTimer.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below version 30, no request is sent and the timer does not start.
        if (MyApplication.deviceVersion >= 30) {
            publishGetStatus();
            refreshTimer.start();
        }
    }
}

/*
 * Shows a controller's live status and lets the user pause, stop, resume or start it, exchanging
 * JSON messages over MQTT. onResume asks for the time zone and, when deviceVersion is at least 30,
 * starts polling for status every few seconds. Replies arrive through the EventBus subscriber,
 * which dispatches on MsgType: a status reply feeds updateState, which fills the per-pump list,
 * sets the header views by run state and control mode, and in any control mode but 0 asks for the
 * running valves, whose reply fills the second list. Control commands go through sendStopControl,
 * which starts a 5 second timer that the matching stopControlTopic reply cancels. Both list
 * adapters read the fragment's fields at bind time, so those fields must be set before their lists
 * are notified.
 */
package com.dorbevia.device.fragment.zygg;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlzygg.GetRuningValveTopic;
import com.dorbevia.device.bean.controlzygg.GetTimeZoneTopic;
import com.dorbevia.device.bean.controlzygg.ZyggStateTopic;
import com.dorbevia.device.pop.zygg.ChoseStrPopup;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.TopicPaths14;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.util2.DateUtils;

import timber.log.Timber;

import format.NumberFormatter;

/**
 * @desc: 状态信息
 */
public class DeviceStateFragment extends BaseQmttFragment {

    @BindView(R2.id.tv_program_run)
    public TextView tvProgramRun;
    @BindView(R2.id.iv_state)
    public ImageView ivState;
    @BindView(R2.id.tv_state)
    public TextView tvState;
    @BindView(R2.id.tv_tips)
    public TextView tvTips;
    @BindView(R2.id.tv_time)
    public TextView tvTime;
    @BindView(R2.id.progress)
    public SeekBar progress;
    @BindView(R2.id.iv_reset)
    public ImageView ivReset;
    @BindView(R2.id.tv_reset)
    public TextView tvReset;
    @BindView(R2.id.lint_stop)
    public LinearLayout lintStop;
    @BindView(R2.id.lin_manual)
    public LinearLayout linManual;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.tv_ti)
    public TextView tvTi;
    @BindView(R2.id.lin_top1)
    public LinearLayout linTop1;
    @BindView(R2.id.lin_top2)
    public LinearLayout linTop2;
    @BindView(R2.id.lin_top3)
    public LinearLayout linTop3;
    @BindView(R2.id.recyclerViewS)
    public RecyclerView recyclerViewS;
    public LinearLayoutManager homeLayoutManager;
    public LinearLayoutManager stateLayoutManager;
    public HomeAdapter homeAdapter;
    public StateAdapter stateAdapter;
    /**
     * The adapters are built on homeData and stateData themselves, so updates clear and refill
     * these lists in place rather than replacing them, then notify.
     */
    public List<Float> homeData = new ArrayList<>();
    public List<String> stateData = new ArrayList<>();
    /**
     * True in control modes 1 and 2, false otherwise; updateState sets it before its switch, which
     * uses it to decide whether ivState and linTop3 are hidden.
     */
    public boolean manualMode = false;
    /**
     * S3 from the last status; the branches treat 1 as manual and 2 as automatic control, and it
     * picks which stop options the popup offers.
     */
    public int controlMode = 0;
    /**
     * S1 from the last status; the branches treat 2 as paused and 3 as closed, and 3 makes the
     * stop button send code 5 directly.
     */
    public int runState = 0;
    public boolean statusPending = true;//尚未收到过状态

    /**
     * Per-pump lists copied from S5 of the last status; HomeAdapter reads them by row index, so
     * each must be at least as long as the flow list that sets the row count.
     */
    public List<Integer> onFlags;
    public List<String> flowUnits;
    public List<Float> flowValues;
    public List<String> levelUnits;
    public List<Float> levelValues;
    public List<String> pressureUnits;
    public List<Float> pressureValues;
    /**
     * Last parsed status and running-valve replies; showStopPopup reads stateTopic and
     * StateAdapter reads runningValveTopic, and each is set only when its message arrives.
     */
    public ZyggStateTopic stateTopic;
    public GetRuningValveTopic runningValveTopic;
    /**
     * Carries the 300 ms delayed start of polling posted in onResume, so onPause can remove it.
     */
    private final Handler statusHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_state;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        //一开始先显示加载状态
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // Retry only repeats the time zone request; the content view returns once a status message
        // arrives, since only that reply sets it.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestTimeZone();
            }
        });
        initView();
    }

    /**
     * Sets the default header layout, with linTop2 hidden, and wires both lists and the seek bar;
     * called from onCreateView.
     */
    public final void initView() {
        ivState.setVisibility(View.VISIBLE);
        linTop3.setVisibility(View.VISIBLE);
        linTop2.setVisibility(View.GONE);
        linTop1.setVisibility(View.VISIBLE);

        homeAdapter = new HomeAdapter(getContext(), homeData);
        // Vertical scrolling is disabled in both layout managers, together with nested scrolling,
        // so neither list scrolls on its own.
        homeLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(homeLayoutManager);
        recyclerView.setAdapter(homeAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);


        stateAdapter = new StateAdapter(getContext(), stateData);
        stateLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewS.setLayoutManager(stateLayoutManager);
        recyclerViewS.setAdapter(stateAdapter);
        recyclerViewS.setNestedScrollingEnabled(false);
        recyclerViewS.setHasFixedSize(true);
        recyclerViewS.setFocusable(false);

        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // isPressed filters out programmatic changes such as setProgress in updateState,
                // so only a user drag sends a command.
                if (!seekBar.isPressed()) {
                    return;
                }
                tvTime.setText(DateUtils.formatTimeOfDayInt(progress));
                // The value is divided by 60 with integer division and sent as code 2, the pause
                // command: progress 1830 and progress 1800 both send 30. Every change during a
                // drag sends its own message.
                int val = progress / 60;
                sendStopControl(2, val);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    /**
     * Guards a control command: sendStopControl starts it and a stopControlTopic reply cancels it.
     * After 5 seconds without a reply it calls dismiss, and shows the error state if no status has
     * ever arrived.
     */
    public CountDownTimer stopTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            if (statusPending) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };

    /**
     * Each label's index is the code sent, because the popup maps the chosen text back with
     * indexOf, so reordering this array changes the commands sent.
     */
    public String[] controlLabels = {
            "停止当前手动控制",
            "停止当前自动控制",
            "暂停运行",
            "恢复运行",
            "关闭自动控制",
            "恢复系统"
    };

    /**
     * Builds the options from the last status's S1 and the current controlMode. Example: S1 0 with
     * controlMode 1 offers labels 0, 2 and 4, and picking the second option sends code 2 with data
     * 20. When runState is 3 no popup opens and code 5 is sent straight away.
     */
    public final void showStopPopup() {
        if (runState == 3) {
            sendStopControl(5, 20);
            return;
        }
        // This local reads S1 from stateTopic and hides the field of the same name for the rest of
        // the method.
        int runState = stateTopic.getData().getS1();
        List<String> options = new ArrayList<>();
        switch (runState) {//根据返回的状态，显示相应的操作条件弹窗
            case 0:
                if (controlMode == 0) {
                    //暂停，停止自动,
                    options.add(controlLabels[2]);
                    options.add(controlLabels[4]);
                }
                if (controlMode == 1) {//手动模式
                    //暂停，停止手动（自动）停止自动
                    options.add(controlLabels[0]);
                    options.add(controlLabels[2]);
                    options.add(controlLabels[4]);
                }
                if (controlMode == 2) {//自动模式
                    //暂停，停止手动（自动）停止自动
                    options.add(controlLabels[1]);
                    options.add(controlLabels[2]);
                    options.add(controlLabels[4]);
                }
                break;
            case 2://暂停状态
                // In pause, resume (3) and close automatic control (4) are offered in every
                // control mode, after the matching stop label for modes 1 and 2.
                if (controlMode == 1) {//手动模式
                    options.add(controlLabels[0]);
                }
                if (controlMode == 2) {//自动模式
                    options.add(controlLabels[1]);
                }
                options.add(controlLabels[3]);
                options.add(controlLabels[4]);
                break;
            case 3://关闭状态
                options.add(controlLabels[5]);
                break;
        }
        ChoseStrPopup.newInstance(getContext(), options).setListener(position -> {
            String label = options.get(position);
            // indexOf turns the chosen text back into its position in controlLabels, which becomes
            // the code.
            int code = Arrays.asList(controlLabels).indexOf(label);
            sendStopControl(code, 20);
        }).show(lintStop);
    }

    /**
     * Choices offered by the manual start popup, read by position in onViewClicked.
     */
    public String[] startLabels = {
            "手动启动阀门",
            "手动启动程序"
    };

    @OnClick({R2.id.tv_program_run,
            R2.id.iv_state,
            R2.id.tv_state,
            R2.id.tv_tips,
            R2.id.tv_time,
            R2.id.progress,
            R2.id.lint_stop,
            R2.id.lin_manual})
    public void onViewClicked(View view) {
        // Only lint_stop and lin_manual act; the other bound views fall into empty branches.
        if (view.getId() == R.id.tv_program_run) {
        } else if (view.getId() == R.id.iv_state) {
        } else if (view.getId() == R.id.tv_state) {
        } else if (view.getId() == R.id.tv_tips) {
        } else if (view.getId() == R.id.tv_time) {
        } else if (view.getId() == R.id.progress) {

        } else if (view.getId() == R.id.lint_stop) {
            showStopPopup();
        } else if (view.getId() == R.id.lin_manual) {
            ChoseStrPopup.newInstance(getContext(), Arrays.asList(startLabels)).setListener(position -> {
                // The first label passes type 1 and the second passes type 0 to the same route.
                if (position == 0) {
                    ARouter.getInstance().build("/device/RunProgramActivity").withInt("type", 1).navigation();
                } else if (position == 1) {
                    ARouter.getInstance().build("/device/RunProgramActivity").withInt("type", 0).navigation();
                }
            }).show(linManual);
        }
    }

    /**
     * Applies one status message: S5 supplies the per-pump lists, S3 the control mode, S1 the run
     * state, S4 the time text and S2 the pause time. Views are first reset to the default layout
     * and then adjusted, so each call starts from the same baseline whatever the previous state
     * was.
     */
    public final void updateState(ZyggStateTopic topic) {
        flowValues = topic.getData().getS5().getF();
        homeData.clear();
        // Only flow values go into homeData, so the number of pump rows equals the length of the F
        // list.
        homeData.addAll(flowValues);
        onFlags = topic.getData().getS5().getON();
        levelValues = topic.getData().getS5().getL();
        levelUnits = topic.getData().getS5().getLU();
        flowUnits = topic.getData().getS5().getFU();
        pressureValues = topic.getData().getS5().getP();
        pressureUnits = topic.getData().getS5().getPU();
        homeAdapter.notifyDataSetChanged();
        ivState.setVisibility(View.VISIBLE);
        linTop3.setVisibility(View.VISIBLE);
        linTop2.setVisibility(View.GONE);
        linTop1.setVisibility(View.VISIBLE);

        controlMode = topic.getData().getS3();
        if (controlMode != 0) {//请求正在运行的阀门
            requestRunningValve();
        }
        // Modes 1 and 2 set manualMode; any other value, 0 included, clears it.
        if (controlMode == 1 || controlMode == 2) {
            manualMode = true;
            ivState.setVisibility(View.GONE);
            linTop2.setVisibility(View.VISIBLE);
        } else {
            manualMode = false;
            linTop3.setVisibility(View.VISIBLE);
            ivState.setVisibility(View.VISIBLE);
            linTop2.setVisibility(View.GONE);
        }
        // Defaults kept by state 0 and by any run state the switch does not list: next start time
        // from S4, seek bar hidden, reset button as stop.
        tvTi.setVisibility(View.GONE);
        tvTips.setText("程序下次启动时间");
        progress.setVisibility(View.GONE);
        runState = topic.getData().getS1();
        tvTime.setText(topic.getData().getS4());
        ivReset.setImageResource(R.mipmap.ic_de);
        tvReset.setText("停止");
        switch (runState) {
            case 0:
                // In state 0 each mode branch hides ivState and linTop3 exactly when manualMode is
                // set, that is for modes 1 and 2, while mode 0 keeps them visible. A mode outside
                // 0 to 2 leaves the state text unchanged.
                if (controlMode == 0) {
                    tvState.setText("自动控制");
                    ivState.setImageResource(R.mipmap.ic_function);
                    if (manualMode) {
                        ivState.setVisibility(View.GONE);
                        linTop3.setVisibility(View.GONE);
                    } else {
                        ivState.setVisibility(View.VISIBLE);
                        linTop3.setVisibility(View.VISIBLE);
                    }
                }
                if (controlMode == 1) {//手动控制
                    tvState.setText("手动控制");
                    ivState.setImageResource(R.mipmap.ic_function);
                    if (manualMode) {
                        ivState.setVisibility(View.GONE);
                        linTop3.setVisibility(View.GONE);
                    } else {
                        ivState.setVisibility(View.VISIBLE);
                        linTop3.setVisibility(View.VISIBLE);
                    }

                }
                if (controlMode == 2) {//自动控制
                    tvState.setText("自动控制");
                    ivState.setImageResource(R.mipmap.ic_function);
                    if (manualMode) {
                        ivState.setVisibility(View.GONE);
                        linTop3.setVisibility(View.GONE);
                    } else {
                        ivState.setVisibility(View.VISIBLE);
                        linTop3.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2://暂停
                tvTips.setText("剩余暂停时间");
                tvState.setText("暂停");
                ivState.setImageResource(R.mipmap.icon_stop);
                // S2 drives both the remaining time text and the seek bar position, which a user
                // drag then sends back as a pause command.
                int pauseLeft = topic.getData().getS2();
                tvTime.setText(DateUtils.formatTimeOfDayInt(pauseLeft));
                progress.setProgress(pauseLeft);
                progress.setVisibility(View.VISIBLE);
                // linTop3 stays visible in pause either way; only ivState depends on manualMode.
                if (manualMode) {
                    ivState.setVisibility(View.GONE);
                    linTop3.setVisibility(View.VISIBLE);
                } else {
                    ivState.setVisibility(View.VISIBLE);
                    linTop3.setVisibility(View.VISIBLE);
                }
                break;
            case 3: //关闭
                tvState.setText("系统关闭");
                ivState.setImageResource(R.mipmap.ic_closess);
                linTop1.setVisibility(View.VISIBLE);
                linTop3.setVisibility(View.GONE);
                // In the closed state the reset button switches to resume, and linTop1 is hidden
                // unless controlMode is 0.
                ivReset.setImageResource(R.mipmap.ic_reset);
                tvReset.setText("恢复");
                tvTi.setVisibility(View.VISIBLE);
                if (controlMode != 0) {
                    linTop1.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Valve names set the row count; StateAdapter reads the other columns from the
     * runningValveTopic field by the same index, so that field must already hold this message.
     */
    public final void updateValveList(GetRuningValveTopic runningValveTopic) {
        stateData.clear();
        stateData.addAll(runningValveTopic.getData().getValveStaus().getValveNameList());
        stateAdapter.notifyDataSetChanged();
    }

    /**
     * code is the command index from controlLabels and data its argument: 20 from the popup paths,
     * or the divided seek bar value from a drag. The reply timer and showControl run before the
     * message is published.
     */
    public final void sendStopControl(int code, int data) {
        stopTimer.start();
        showControl();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(code);
        basePublish.setData(data);
        basePublish.setMsgType("stopControlTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }

    /**
     * Uses BasePublishStr so data can be the string Sys; the subscriber accepts both statusTopic
     * and getStatusTopic as status replies.
     */
    public final void requestStatus() {
        BasePublishStr basePublish = new BasePublishStr();
        basePublish.setCode(0);
        basePublish.setData("Sys");
        basePublish.setMsgType("getStatusTopic");
        String data = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), data);
    }

    /**
     * The subscriber handles a getRuningValveTopic message by filling the valve list.
     */
    public final void requestRunningValve() {
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getRuningValveTopic");
        String data = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), data);
    }

    /**
     * Sent on each resume and on retry; the reply is stored in MyApplication's static fields
     * rather than in this fragment.
     */
    public final void requestTimeZone() {
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getTimeZoneTopic");
        String data = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), data);
    }

    /**
     * Restarts itself on every finish, so after the first start it requests status about every 3
     * seconds until onPause cancels it.
     */
    public CountDownTimer statusTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            requestStatus();
            statusTimer.start();
        }
    };

    /**
     * 接收服务推送的MQTT消息
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {
        // Only code 305 carries an MQTT payload here; its data is cast to QmttBean and its JSON is
        // dispatched on the MsgType key.
        if (event.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) event.getData();
            String mqttJson = qmttBean.getJson();
            try {
                JSONObject json = new JSONObject(mqttJson);
                String MsgType = json.getString("MsgType");
                if (MsgType.equals("statusTopic") || MsgType.equals("getStatusTopic")) {
                    Timber.e(mqttJson);
                    // The status is applied before statusPending is cleared and the content view
                    // is shown, so the stop timer's error check sees any status ever received.
                    stateTopic = GsonHolder.getGson().fromJson(mqttJson, ZyggStateTopic.class);
                    updateState(stateTopic);
                    statusPending = false;
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                } else {
                    Timber.e(mqttJson);
                    if (MsgType.equals("getTimeZoneTopic")) {
                        GetTimeZoneTopic topic = GsonHolder.getGson().fromJson(mqttJson, GetTimeZoneTopic.class);
                        // Latitude and longitude go into the application-wide latitude and longitude,
                        // and the time zone into timeZone, as named.
                        MyApplication.latitude = (float) topic.getData().getLatitude();
                        MyApplication.longitude = (float) topic.getData().getLongitude();
                        MyApplication.timeZone = topic.getData().getTimeZone();
                    }
                    if (MsgType.equals("stopControlTopic")) {
                        // A command reply cancels the 5 second timer so its onFinish does not
                        // fire, then dismisses and passes the reply to showTips.
                        stopTimer.cancel();
                        dismiss();
                        showTips(json);
                    }
                    if (MsgType.equals("getRuningValveTopic")) {
                        runningValveTopic = GsonHolder.getGson().fromJson(mqttJson, GetRuningValveTopic.class);
                        updateValveList(runningValveTopic);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Removing pending callbacks stops a delayed first status request from starting polling
        // after the pause.
        statusHandler.removeCallbacksAndMessages(null);
        statusTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps onFinish from touching multiStateView after the views are gone.
        stopTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unsubscribes from the app and device status topics on every resume, before any request
        // is sent.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths14.appPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths14.deviceStatusPath());
        requestTimeZone();
        // Polling starts only at this deviceVersion. The 300 ms delay puts the first status request after
        // the time zone request.
        if (MyApplication.deviceVersion >= 30) {
            statusHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestStatus();
                    statusTimer.start();
                }
            }, 300);
        }
    }

    /**
     * One row per pump from homeData; level, on flag, flow and pressure come from the fragment's
     * parallel lists at the same index.
     */
    public class HomeAdapter extends BaseAdapter<Float> {

        public HomeAdapter(Context context, List<Float> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device_state;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<Float> data) {
            //需要单位的地方，如果提供单位的数据为空字符串，就显示'--'即可
            if (!levelUnits.get(position).equals("")) {
                viewHolder.setText(R.id.tv_syww, NumberFormatter.format(levelValues.get(position)) + levelUnits.get(position));
            } else {
                viewHolder.setText(R.id.tv_syww, "--");
            }

            View ivHead = viewHolder.getView(R.id.iv_state);
            // An on flag of 0 draws bg_circle4, any other value bg_circle3.
            if (onFlags.get(position) == 0) {
                ivHead.setBackgroundResource(R.drawable.bg_circle4);
            } else {
                ivHead.setBackgroundResource(R.drawable.bg_circle3);
            }
            // Flow and pressure units may be null, in which case the cell shows --; level units
            // and on flags are read without that check, so they must be present.
            List<String> units = flowUnits;
            if (units != null) {
                if (!flowUnits.get(position).equals("")) {
                    viewHolder.setText(R.id.tv_ll, NumberFormatter.format(flowValues.get(position)) + flowUnits.get(position));
                } else {
                    viewHolder.setText(R.id.tv_ll, "--");
                }
            } else {
                viewHolder.setText(R.id.tv_ll, "--");
            }

            // Rows are numbered from 1, so position 0 shows 1号水泵.
            viewHolder.setText(R.id.tv_name, (position + 1) + "号水泵");
            List<String> pressureUnit = pressureUnits;
            if (pressureUnit != null) {
                if (!pressureUnits.get(position).equals("")) {
                    viewHolder.setText(R.id.tv_yl, NumberFormatter.format(pressureValues.get(position)) + pressureUnits.get(position));
                } else {
                    viewHolder.setText(R.id.tv_yl, "--");
                }
            } else {
                viewHolder.setText(R.id.tv_yl, "--");
            }

        }

    }

    /**
     * Lists running valves; stateData only sizes the list, while each row's four columns are read
     * from runningValveTopic's parallel name, program, model and time lists at the row index.
     */
    public class StateAdapter extends BaseAdapter<String> {

        public StateAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_state_program;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int position, List<String> data) {
            GetRuningValveTopic.DataBean.ValveStausBean valveStaus = runningValveTopic.getData().getValveStaus();
            viewHolder.setText(R.id.tv_zd, valveStaus.getValveNameList().get(position));
            viewHolder.setText(R.id.tv_cx, valveStaus.getProNameList().get(position));
            viewHolder.setText(R.id.tv_ms, valveStaus.getModelList().get(position));
            viewHolder.setText(R.id.tv_sysj, valveStaus.getTimeList().get(position));
        }

    }
}

/*
 * Shows the live state of one irrigation device and sends it stop, pause, resume and recover
 * commands over MQTT. onResume publishes a time-zone request and, when MyApplication.deviceVersion
 * is at least 30, starts a status request that pollTimer repeats every 3 s. Replies come back as
 * EventBus events and are filtered by device number. onEventBusMessage then routes them by
 * MsgType: status goes to updateState, and the running-valve list goes to updateValves.
 * updateState refills the per-pump lists that HomeAdapter reads and sets controlMode and
 * programState, which showStopPopup uses to choose its options. Each command sender starts
 * statusTimeout and calls showControl, and each command reply calls dismiss and showTips.
 */
package com.dorbevia.device.fragment.ismart_a;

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
import com.dorbevia.device.bean.base.BasePublishBoolean;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.ismart_a.A_GetRuningValveTopic;
import com.dorbevia.device.bean.ismart_a.A_ZyggStateTopic;
import com.dorbevia.device.bean.ismart_a.GetTimeZoneTopic;
import com.dorbevia.device.bean.ismart_a.StopBean;
import com.dorbevia.device.bean.ismart_a.StopProBean;
import com.dorbevia.device.pop.zygg.ChoseStrPopup;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util2.DateUtils;
import app.dialog.ConfirmDialog;

import event2.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import gson.GsonHolder;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;
import mqtt2.TopicPathsRoot;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import format.NumberFormatter;

public class IDeviceStateFragment extends BaseQmttFragment {

    @BindView(R2.id.iv_reset)
    public ImageView ivReset;
    @BindView(R2.id.tv_reset)
    public TextView tvReset;
    @BindView(R2.id.progress)
    public SeekBar progress;
    @BindView(R2.id.tv_time)
    public TextView tvTime;
    @BindView(R2.id.tv_tips)
    public TextView tvTips;

    @BindView(R2.id.tv_ti)
    public TextView tvTi;
    @BindView(R2.id.tv_line)
    public TextView tvLine;

    @BindView(R2.id.tv_state)
    public TextView tvState;
    @BindView(R2.id.tv_program_run)
    public TextView tvProgramRun;
    @BindView(R2.id.iv_state)
    public ImageView ivState;

    /**
     * The index of each label is the control code that sendStopControl publishes, so the order of
     * this array must not change.
     */
    public String[] stopOptions = {"停止当前手动控制", "停止当前自动控制", "暂停运行", "恢复运行", "关闭自动控制", "恢复系统"};
    /**
     * Popup entries for manual start: position 0 opens IRunProgramActivity with type 1, position 1
     * with type 0.
     */
    public String[] sss = {"手动启动阀门", "手动启动程序"};

    @BindView(R2.id.lin_top1)
    public LinearLayout linTop1;
    @BindView(R2.id.lin_top2)
    public LinearLayout linTop2;
    @BindView(R2.id.lin_top3)
    public LinearLayout linTop3;
    @BindView(R2.id.lint_stop)
    public LinearLayout lintStop;
    @BindView(R2.id.lin_manual)
    public LinearLayout linManual;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    /**
     * HomeAdapter holds the homeValues list itself, so updateState clears and refills it in place
     * rather than replacing it; the row count follows its size.
     */
    public HomeAdapter homeAdapter;
    public LinearLayoutManager homeLayoutManager;
    public List<Float> homeValues = new ArrayList<>();
    @BindView(R2.id.recycler_view_s)
    public RecyclerView recyclerViewS;
    public StateAdapter stateAdapter;
    public LinearLayoutManager stateLayoutManager;

    /**
     * Last parsed status reply, set only in onEventBusMessage; showStopPopup reads S1 from it when
     * programState is not 3.
     */
    public A_ZyggStateTopic stateTopic;

    /**
     * StateAdapter reads the valve, program, mode and time lists from this object at bind time, by
     * row position.
     */
    public A_GetRuningValveTopic valveTopic;
    /**
     * Used only for the delayed first status request; onPause clears it so a pending request does
     * not run while paused.
     */
    private final Handler statusHandler = new Handler();

    /**
     * The per-pump lists below all come from S5 of the same status reply and are read at the same
     * row index by HomeAdapter.
     */
    public List<Float> flowRates;
    public List<String> flowRateUnits;
    /**
     * Item list of StateAdapter; updateValves refills it in place so the adapter keeps the same
     * reference.
     */
    public List<String> valveNames = new ArrayList<>();
    public List<Integer> onStates;
    public List<Float> waterLevels;
    public List<String> waterLevelUnits;
    public List<Float> pressures;
    public List<String> pressureUnits;

    @BindView(R2.id.state_view)
    public MultiStateView multiStateView;

    /**
     * Stays true until the first status reply is handled, and only then does statusTimeout stop
     * switching to the error view.
     */
    public boolean awaitingStatus = true;
    /**
     * Makes the power-loss prompt appear once per fragment instance, even though status replies
     * keep arriving from polling.
     */
    public boolean lossAlertShown = false;
    /**
     * True when controlMode is 1 or 2; updateState then hides the state icon.
     */
    public boolean manualControlActive = false;
    /**
     * S3 of the status reply; values 0, 1 and 2 choose the state label and the options in
     * showStopPopup.
     */
    public int controlMode = 0;
    /**
     * S1 of the status reply; updateState handles 0 as running, 2 as paused and 3 as system
     * closed.
     */
    public int programState = 0;

    /**
     * One-shot 5 s timer started by every command sender; ticks are ignored and only onFinish
     * acts.
     */
    public CountDownTimer statusTimeout = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // ignore
        }

        @Override
        public void onFinish() {
            if (awaitingStatus) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };

    /**
     * Self-restarting 3 s timer: each onFinish sends a status request and starts the timer again,
     * so polling continues until onPause cancels it.
     */
    public CountDownTimer pollTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // ignore
        }

        @Override
        public void onFinish() {
            requestStatus();
            pollTimer.start();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_state_is;
    }


    /**
     * Sets the same baseline visibility that updateState starts from, then builds both lists over
     * the shared data lists. Their layout managers refuse vertical scrolling, so neither list
     * scrolls by itself.
     */
    public final void initView() {
        ivState.setVisibility(View.VISIBLE);
        linTop3.setVisibility(View.VISIBLE);
        linTop2.setVisibility(View.GONE);
        linTop1.setVisibility(View.VISIBLE);

        homeAdapter = new HomeAdapter(getContext(), homeValues);
        homeLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(homeLayoutManager);//设置列表管理器
        recyclerView.setAdapter(homeAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);//设置固定大小
        recyclerView.setFocusable(false);

        stateAdapter = new StateAdapter(getContext(), valveNames);
        stateLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewS.setLayoutManager(stateLayoutManager);//设置列表管理器
        recyclerViewS.setAdapter(stateAdapter);
        recyclerViewS.setNestedScrollingEnabled(false);
        recyclerViewS.setHasFixedSize(true);//设置固定大小
        recyclerViewS.setFocusable(false);

        // Each change while the user drags sends a new pause command, so a drag can publish
        // several stopControlTopic messages.
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updateState calls setProgress on every paused status reply; without this pressed
                // check each reply would send the pause command again.
                if (!seekBar.isPressed()) {
                    return;
                }
                tvTime.setText(DateUtils.formatTimeOfDayInt(progress));
                // The progress value is divided by 60 before it is sent. For example, 1800 becomes
                // 30. Code 2 is the "暂停运行" entry in stopOptions.
                int minutes = progress / 60;
                sendStopControl(2, minutes);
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
     * Asks for the valves that are running now; the getRuningValveTopic reply is passed to
     * updateValves.
     */
    public final void requestRunningValves() {
        BasePublish bp = new BasePublish();
        bp.setCode(0);
        bp.setData(0);
        bp.setMsgType("getRuningValveTopic");

        String pub = JsonUtil.toJson(bp);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), pub);
    }


    /**
     * Unlike the other requests, this one is published on the TopicPathsDevice15 path and carries
     * the string "Sys,Alarm" as its data.
     */
    public final void requestStatus() {
        BasePublishStr bp = new BasePublishStr();
        bp.setCode(0);
        bp.setData("Sys,Alarm");
        bp.setMsgType("getStatusTopic");

        String pub = JsonUtil.toJson(bp);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), pub);
    }

    /**
     * The reply fills MyApplication latitude, longitude and timeZone; the error view's retry also
     * calls this.
     */
    public final void requestTimeZone() {
        BasePublish bp = new BasePublish();
        bp.setCode(0);
        bp.setData(0);
        bp.setMsgType("getTimeZoneTopic");

        String pub = JsonUtil.toJson(bp);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), pub);
    }

    /**
     * When the system is closed (programState 3) the popup is skipped and code 5, the "恢复系统"
     * entry, is sent at once with data 20. Otherwise the options depend on S1 and controlMode. For
     * example, with S1 0 and controlMode 1 the list is entries 0, 2 and 4; choosing the second
     * item sends code 2. An S1 value that matches no case leaves the list empty.
     */
    public final void showStopPopup() {
        if (programState == 3) {
            sendStopControl(5, 20);
            return;
        }
        int s1 = stateTopic.getData().getS1();
        List<String> list = new ArrayList<>();

        switch (s1) {
            case 2:
                if (controlMode == 1) {
                    list.add(stopOptions[0]);
                }
                if (controlMode == 2) {
                    list.add(stopOptions[1]);
                }
                list.add(stopOptions[3]);
                list.add(stopOptions[4]);
                break;
            case 3:
                list.add(stopOptions[5]);
                break;
            case 0:
                if (controlMode == 0) {
                    list.add(stopOptions[2]);
                    list.add(stopOptions[4]);
                }
                if (controlMode == 1) {
                    list.add(stopOptions[0]);
                    list.add(stopOptions[2]);
                    list.add(stopOptions[4]);
                }
                if (controlMode == 2) {
                    list.add(stopOptions[1]);
                    list.add(stopOptions[2]);
                    list.add(stopOptions[4]);
                }
                break;

        }

        ChoseStrPopup.newInstance(getContext(), list).setListener(new ChoseStrPopup.StrSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // The popup position does not match the code, because the list is filtered. The
                // label's index in stopOptions is sent instead.
                String label = list.get(position);
                List<String> strings = Arrays.asList(stopOptions);
                int code = strings.indexOf(label);
                sendStopControl(code, 20);
            }
        }).show(lintStop);
    }

    /**
     * Publishes recoverIrriTopic with the user's answer to the power-loss prompt: true on confirm,
     * false on cancel. No code is set on this message.
     */
    public final void recoverIrrigation(boolean auto) {
        statusTimeout.start();
        showControl();
        BasePublishBoolean bp = new BasePublishBoolean();
        bp.setData(auto);
        bp.setMsgType("recoverIrriTopic");

        String pub = JsonUtil.toJson(bp);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), pub);
    }

    /**
     * Every data list is assigned before notifyDataSetChanged, so the rebind reads the new values.
     * Visibility goes back to the baseline before controlMode and programState adjust it. tvTime
     * first shows S4, and the paused case replaces it.
     */
    public final void updateState(A_ZyggStateTopic ready) {
        flowRates = ready.getData().getS5().getF();
        flowRateUnits = ready.getData().getS5().getFU();

        homeValues.clear();
        homeValues.addAll(flowRates);

        onStates = ready.getData().getS5().getON();
        waterLevels = ready.getData().getS5().getL();
        waterLevelUnits = ready.getData().getS5().getLU();
        pressures = ready.getData().getS5().getP();
        pressureUnits = ready.getData().getS5().getPU();
        homeAdapter.notifyDataSetChanged();

        ivState.setVisibility(View.VISIBLE);
        linTop3.setVisibility(View.VISIBLE);
        linTop2.setVisibility(View.GONE);
        linTop1.setVisibility(View.VISIBLE);


        controlMode = ready.getData().getS3();

        // This runs on every status reply, so while polling goes on the running-valve list is
        // refreshed every cycle as well.
        if (controlMode != 0) {
            requestRunningValves();//获取正在浇水的阀门
        }


        if (controlMode == 1 || controlMode == 2) {
            manualControlActive = true;
            ivState.setVisibility(View.GONE);
            linTop2.setVisibility(View.VISIBLE);
        } else {
            manualControlActive = false;
            linTop3.setVisibility(View.VISIBLE);
            ivState.setVisibility(View.VISIBLE);
            linTop2.setVisibility(View.GONE);
        }

        tvTi.setVisibility(View.GONE);

        tvTips.setText("程序下次启动时间");
        progress.setVisibility(View.GONE);

        programState = ready.getData().getS1();

        ivReset.setImageResource(R.mipmap.ic_de);
        tvReset.setText("停止");

        tvTime.setText(ready.getData().getS4());

        // In case 0, manualControlActive is already decided by controlMode: mode 0 takes the else
        // branch and shows the icon, while modes 1 and 2 hide the icon and linTop3.
        switch (programState) {
            case 0: {

                if (controlMode == 0) {
                    tvState.setText("自动控制");
                    ivState.setImageResource(R.mipmap.ic_function);

                    if (manualControlActive) {
                        ivState.setVisibility(View.GONE);
                        linTop3.setVisibility(View.GONE);
                    } else {
                        ivState.setVisibility(View.VISIBLE);
                        linTop3.setVisibility(View.VISIBLE);
                    }
                }
                if (controlMode == 1) {
                    tvState.setText("手动控制");
                    ivState.setImageResource(R.mipmap.ic_function);

                    if (manualControlActive) {
                        ivState.setVisibility(View.GONE);
                        linTop3.setVisibility(View.GONE);
                    } else {
                        ivState.setVisibility(View.VISIBLE);
                        linTop3.setVisibility(View.VISIBLE);
                    }
                }
                if (controlMode == 2) {

                    tvState.setText("自动控制");
                    ivState.setImageResource(R.mipmap.ic_function);

                    if (manualControlActive) {
                        ivState.setVisibility(View.GONE);
                        linTop3.setVisibility(View.GONE);
                    } else {
                        ivState.setVisibility(View.VISIBLE);
                        linTop3.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }


            // S2 drives both the time text and the seek bar position; the isPressed check keeps
            // this setProgress call from sending a command.
            case 2: {
                tvTips.setText("剩余暂停时间");
                tvState.setText("暂停");
                ivState.setImageResource(R.mipmap.icon_stop);
                int pauseLeft = ready.getData().getS2();
                tvTime.setText(DateUtils.formatTimeOfDayInt(pauseLeft));
                progress.setProgress(pauseLeft);
                progress.setVisibility(View.VISIBLE);

                if (manualControlActive) {
                    ivState.setVisibility(View.GONE);
                    linTop3.setVisibility(View.VISIBLE);
                } else {
                    ivState.setVisibility(View.VISIBLE);
                    linTop3.setVisibility(View.VISIBLE);
                }
                break;
            }

            // The stop button changes to the reset icon and "恢复", which matches showStopPopup
            // sending code 5 directly in this state; linTop1 stays visible only when controlMode
            // is 0.
            case 3: {
                tvState.setText("系统关闭");
                ivState.setImageResource(R.mipmap.ic_closess);
                linTop1.setVisibility(View.VISIBLE);
                linTop3.setVisibility(View.GONE);
                ivReset.setImageResource(R.mipmap.ic_reset);
                tvReset.setText("恢复");
                tvTi.setVisibility(View.VISIBLE);
                if (controlMode != 0) {
                    linTop1.setVisibility(View.GONE);
                }


                break;
            }


        }
    }

    /**
     * The view stays in the loading state until the first status reply switches it to content.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        //第一次进入为加载中状态
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                requestTimeZone();
            }
        });

        initView();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onFinish from touching multiStateView after the views are gone;
        // pollTimer is cancelled in onPause instead.
        statusTimeout.cancel();
        super.onDestroyView();
    }

    /**
     * Only code 305 events are handled. The third "/"-separated segment of the topic must equal
     * MyApplication.deviceNum; for example, "x/y/123/z" is handled only when deviceNum is "123".
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {

        int code = apiResult.getCode();

        if (code == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String json = qmttBean.getJson();
            String[] split = qmttBean.getTopic().split("/");
            String split2 = split[2];
            if (!split2.equals(MyApplication.deviceNum)) {
                return;
            }

            try {


                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");

                // A pushed statusTopic and a reply to getStatusTopic are handled the same way.
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    Timber.e(json);
                    stateTopic = GsonHolder.getGson().fromJson(json, A_ZyggStateTopic.class);
                    updateState(stateTopic);
                    awaitingStatus = false;

                    try {
                        // Only the first AlarmStopIrri entry is shown; any exception while reading
                        // it is printed and does not stop the rest of the handling.
                        if (stateTopic.getData().getAlarmStopIrri()!=null && stateTopic.getData().getAlarmStopIrri().size()>0){
                            String alarmText = stateTopic.getData().getAlarmStopIrri().get(0);
                            tvLine.setVisibility(View.VISIBLE);
                            tvLine.setText(alarmText);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                    // MyApplication.ready records whether AlarmingList has entries, and the
                    // DeviceAlarm event is posted in both branches so listeners re-read it.
                    if (stateTopic.getData().getAlarmingList() != null && stateTopic.getData().getAlarmingList().size() > 0) {
                        MyApplication.ready = true;
                        EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                    } else {
                        MyApplication.ready = false;
                        EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                    }

                    // The flag is set right after show, so later polled replies with isIrriLose
                    // still true do not open a second dialog.
                    if (stateTopic.isIrriLose() && !lossAlertShown) {
                        Timber.e("弹窗=================");
                        ConfirmDialog.create(getContext(), "提示", "由于灌溉程序运行中设备断电，灌溉未完成，是否继续完成灌溉?").setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                recoverIrrigation(true);
                            }

                            @Override
                            public void onCancel() {
                                recoverIrrigation(false);
                            }
                        }).show(ivState);
                        lossAlertShown = true;
                    }
                } else {
                    Timber.e(json);
                    if (msgType.equals("getTimeZoneTopic")) {
                        GetTimeZoneTopic timeZoneTopic = GsonHolder.getGson().fromJson(json, GetTimeZoneTopic.class);
                        MyApplication.latitude = (float) timeZoneTopic.getData().getLatitude();
                        MyApplication.longitude = (float) timeZoneTopic.getData().getLongitude();
                        MyApplication.timeZone = timeZoneTopic.getData().getTimeZone();

                    } else if (msgType.equals("stopControlTopic")) {
                        dismiss();
                        showTips(jsonObject);
                    } else if (msgType.equals("getRuningValveTopic")) {
                        valveTopic = GsonHolder.getGson().fromJson(json, A_GetRuningValveTopic.class);
                        updateValves(valveTopic);
                    } else if (msgType.equals("stopValveTopic")) {
                        dismiss();
                        showTips(jsonObject);
                    } else if (msgType.equals("stopProgramTopic")) {
                        dismiss();
                        showTips(jsonObject);
                    } else if (msgType.equals("recoverIrriTopic")) {
                        dismiss();
                        showTips(jsonObject);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both the pending first request and the polling loop stop here; onResume starts them again.
     */
    @Override
    public void onPause() {
        super.onPause();
        statusHandler.removeCallbacksAndMessages(null);
        pollTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();

        Timber.e("订阅主题");
        // The two paths are unsubscribed before requests are sent. The status request and polling
        // follow after 300 ms, and only when MyApplication.deviceVersion is at least 30.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsRoot.appPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsRoot.deviceStatusPath());
        Timber.e("订阅主题2");
        requestTimeZone();
        if (MyApplication.deviceVersion >= 30) {
            statusHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestStatus();
                    pollTimer.start();
                }
            }, 300);
        }
    }

    /**
     * Taps on the program, state, tips, time and progress views are bound but do nothing; only the
     * stop and manual areas act.
     */
    @OnClick({R2.id.tv_program_run, R2.id.iv_state, R2.id.tv_state, R2.id.tv_tips, R2.id.tv_time, R2.id.progress, R2.id.lint_stop, R2.id.lin_manual})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.tv_program_run || id == R.id.iv_state || id == R.id.tv_state || id == R.id.tv_tips ||
                id == R.id.tv_time || id == R.id.progress) {

        } else if (id == R.id.lint_stop) {
            showStopPopup();
        } else if (id == R.id.lin_manual) {
            ChoseStrPopup.newInstance(getContext(), Arrays.asList(sss)).setListener(new ChoseStrPopup.StrSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    switch (position) {
                        case 0:
                            ARouter.getInstance().build("/device/IRunProgramActivity").withInt("type", 1).navigation();
                            break;
                        case 1:
                            ARouter.getInstance().build("/device/IRunProgramActivity").withInt("type", 0).navigation();

                            break;
                    }

                }
            }).show(linManual);
        }
    }

    /**
     * The row count follows valveNames, but StateAdapter binds the other columns from valveTopic
     * by the same position.
     */
    public final void updateValves(A_GetRuningValveTopic valveTopic) {
        valveNames.clear();
        valveNames.addAll(valveTopic.getData().getValveStaus().getValveNameList());

        stateAdapter.notifyDataSetChanged();
    }


    /**
     * i：0 停止当前手动控制，1 停止当前自动控制，2 暂停运行，3 恢复运行
     */
    public final void sendStopControl(int i, int j) {
        statusTimeout.start();
        showControl();

        BasePublish bp = new BasePublish();
        bp.setCode(i);
        bp.setData(j);
        bp.setMsgType("stopControlTopic");

        String pub = JsonUtil.toJson(bp);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), pub);
    }

    /**
     * Sends a single-entry list that pairs the valve name (VN) with the program name (PN) taken
     * from the same row.
     */
    public final void sendStopValve(String sss, String st) {
        statusTimeout.start();
        showControl();
        StopBean sb = new StopBean();
        sb.setCode(0);
        StopBean.DataBean db = new StopBean.DataBean();
        db.setPN(st);
        db.setVN(sss);
        List<StopBean.DataBean> list = new ArrayList<>();
        list.add(db);
        sb.setData(list);
        sb.setMsgType("stopValveTopic");

        String pub = JsonUtil.toJson(sb);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), pub);
    }

    /**
     * Sends the program name as a single-entry data list on stopProgramTopic.
     */
    public final void sendStopProgram(String sss) {
        statusTimeout.start();
        showControl();
        StopProBean sb = new StopProBean();
        sb.setCode(0);
        List<String> list = new ArrayList<>();
        list.add(sss);
        sb.setData(list);
        sb.setMsgType("stopProgramTopic");

        String pub = JsonUtil.toJson(sb);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), pub);
    }

    /**
     * One row per pump, labelled by position plus one; a pump's reading shows "--" when its unit
     * string is empty. onStates 0 selects bg_circle4, and any other value selects bg_circle3.
     */
    public class HomeAdapter extends BaseAdapter<Float> {

        public HomeAdapter(Context context, List<Float> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_device_state;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<Float> floats) {

            if (!waterLevelUnits.get(position).equals("")) {
                holder.setText(R.id.tv_syww, NumberFormatter.format(waterLevels.get(position)) + waterLevelUnits.get(position));
            } else {
                holder.setText(R.id.tv_syww, "--");
            }

            View vv = holder.getView(R.id.iv_state);
            if (onStates.get(position) == 0) {
                vv.setBackgroundResource(R.drawable.bg_circle4);
            } else {
                vv.setBackgroundResource(R.drawable.bg_circle3);
            }

            if (flowRateUnits != null && !flowRateUnits.get(position).equals("")) {
                holder.setText(R.id.tv_ll, NumberFormatter.format(flowRates.get(position)) + flowRateUnits.get(position));
            } else {
                holder.setText(R.id.tv_ll, "--");
            }


            holder.setText(R.id.tv_name, (position + 1) + "号水泵");


            if (pressureUnits != null && !pressureUnits.get(position).equals("")) {
                holder.setText(R.id.tv_yl, NumberFormatter.format(pressures.get(position)) + pressureUnits.get(position));
            } else {
                holder.setText(R.id.tv_yl, "--");
            }


        }
    }

    /**
     * One row per running valve; the empty layout is shown when valveNames has no entries.
     */
    public class StateAdapter extends BaseAdapter<String> {
        public StateAdapter(Context context, List<String> list) {
            super(context, list);
        }

        // The fragment that owns this adapter, used by the stop listeners.
        IDeviceStateFragment getFragment() {
            return IDeviceStateFragment.this;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_state_program_a;
        }


        /**
         * The four parallel lists are read at the same position. A tap on the valve name opens the
         * stop-valve dialog, and a tap on the program name opens the stop-program dialog. Both
         * dialogs are anchored on the valve-name view.
         */
        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> strings) {
            A_GetRuningValveTopic.DataBean.ValveStausBean valveStaus = valveTopic.getData().getValveStaus();
            holder.setText(R.id.tv_zd, valveStaus.getValveNameList().get(position));
            holder.setText(R.id.tv_cx, valveStaus.getProNameList().get(position));
            holder.setText(R.id.tv_ms, valveStaus.getModelList().get(position));
            holder.setText(R.id.tv_sysj, valveStaus.getTimeList().get(position));

            TextView viewById = (TextView) holder.getView(R.id.tv_zd);
            holder.getView(R.id.tv_zd).setOnClickListener(new StopValveClickListener(this, valveStaus, position, viewById));

            holder.getView(R.id.tv_cx).setOnClickListener(new StopProgramClickListener(this, valveStaus, position, viewById));
        }
    }
}

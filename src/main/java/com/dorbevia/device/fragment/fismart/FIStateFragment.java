/*
 * Shows a device's system and program state and its list of running valves, and sends stop and
 * control commands over MQTT. Replies come back through the ServiceToActivity EventBus subscriber,
 * which dispatches on MsgType. Status replies update smartState and are drawn by refreshState.
 * Running-valve replies refill valveNames for ValveStateAdapter. Command replies close the control
 * dialog. Timers started in onResume poll the device and are cancelled in onPause. Each command
 * method starts controlTimeoutTimer before publishing, so a missing reply ends in dismiss after 5
 * s, and the row click listeners reach the stop methods through the adapter's fragment field.
 */
package com.dorbevia.device.fragment.fismart;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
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
import com.dorbevia.device.bean.fismart.FIGetRuningValveTopic;
import com.dorbevia.device.bean.fismart.FISmartState;
import com.dorbevia.device.bean.ismart_a.StopBean;
import com.dorbevia.device.bean.ismart_a.StopProBean;
import com.dorbevia.device.pop.zygg.ChoseStrPopup;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util2.DateUtils;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;
import mqtt2.TopicPathsRoot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class FIStateFragment extends BaseQmttFragment {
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
    @BindView(R2.id.lin_state)
    public LinearLayout linState;
    @BindView(R2.id.tv_start)
    public TextView tvStart;
    @BindView(R2.id.tv_end)
    public TextView tvEnd;
    @BindView(R2.id.lin_bar)
    public LinearLayout linBar;
    @BindView(R2.id.lin_dv_sate)
    public LinearLayout linDvSate;
    @BindView(R2.id.lin_chart)
    public LinearLayout linChart;
    @BindView(R2.id.lint_stop)
    public LinearLayout lintStop;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.iv_reset)
    public ImageView ivReset;
    @BindView(R2.id.tv_zd)
    public TextView tvZd;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.lin_list)
    public LinearLayout linList;
    @BindView(R2.id.tv_reset)
    public TextView tvReset;
    @BindView(R2.id.lin_manual)
    public LinearLayout linManual;

    /**
     * RPF from the last status reply; refreshState treats both 1 and 2 as a running program.
     */
    public int programState;
    /**
     * SRF from the last status reply; refreshState and the stop popup both branch on the values 0
     * to 3.
     */
    public int sysState;
    public FIGetRuningValveTopic runningValveTopic;
    public FISmartState smartState;
    /**
     * True until the first status reply arrives, so controlTimeoutTimer shows the error view only
     * while the page is still loading.
     */
    public boolean showLoading = true;

    public LinearLayoutManager layoutManager;
    public ValveStateAdapter valveAdapter;
    /**
     * Built in onCreateView; a chosen entry's index in this array becomes the code sent by
     * publishStopControl, so the order carries meaning.
     */
    public String[] stateOptions;
    public String[] manualOptions;

    /**
     * Five-second reply timeout, started by every command method and cancelled when a matching
     * reply arrives.
     */
    public CountDownTimer controlTimeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The error view appears only while no status reply has been received; after that, a
            // timeout just closes the control dialog.
            if (multiStateView != null && showLoading) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };

    /**
     * Two-second loop started in onResume. Each round asks for the running-valve list only while
     * programRunning is set, then restarts itself until onPause cancels it.
     */
    public CountDownTimer statusPollTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (programRunning) {
                requestRunningValve();
            }
            this.start();
        }
    };

    /**
     * Restarts itself every 3 s and asks for a fresh status each time. onResume starts it only
     * when MyApplication.deviceVersion is at least 30.
     */
    public CountDownTimer valveRefreshTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            requestStatus();
            this.start();
        }
    };

    /**
     * Valve names from the last getRuningValveTopic reply; given to ValveStateAdapter and refilled
     * in place.
     */
    public List<String> valveNames = new ArrayList<>();
    /**
     * Set by refreshState when programState is 1 or 2; gates the running-valve poll and the
     * choices in the stop popup.
     */
    public boolean programRunning = false;
    /**
     * Entries shown in the stop popup; rebuilt on each click and read back by position when one is
     * selected.
     */
    public List<String> stopChoices = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_state;
    }

    /**
     * Handles messages with code 305 whose data is a QmttBean holding JSON text, dispatching on
     * MsgType. A parse error or a missing MsgType key throws JSONException, which is caught and
     * only printed. Other message types are logged and ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult aCache) {
        if (aCache.getCode() == 305) {
            String content = ((QmttBean) aCache.getData()).getJson();
            try {
                JSONObject jsonObject = new JSONObject(content);
                String msgType = jsonObject.getString("MsgType");
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    Timber.e(content);
                    // 系统状态
                    smartState = JsonUtil.fromJson(content, FISmartState.class);
                    // A non-empty alarm list sets MyApplication.ready and an empty or null one
                    // clears it; the DeviceAlarm event is posted in both cases.
                    if (smartState.getData().getAlarm() != null && smartState.getData().getAlarm().size() > 0) {
                        MyApplication.ready = true;
                        EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                    } else {
                        MyApplication.ready = false;
                        EventBus.getDefault().post(new ApiResult(0, "报警通知"), "DeviceAlarm");
                    }
                    refreshState();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    // From now on, control timeouts no longer switch the page to the error view.
                    showLoading = false;
                    return;
                }
                Timber.e(content);
                // Replies to publishStopControl, publishStopProgram and publishStopValve all
                // cancel the timeout, close the control dialog and show the reply's tips.
                if (msgType.equals("stopControlTopic")) {
                    controlTimeoutTimer.cancel();
                    dismiss();
                    showTips(jsonObject);
                    return;
                }
                if (msgType.equals("stopProgramTopic") || msgType.equals("stopValveTopic")) {
                    controlTimeoutTimer.cancel();
                    dismiss();
                    showTips(jsonObject);
                    return;
                }
                if (msgType.equals("getRuningValveTopic")) {
                    runningValveTopic = JsonUtil.fromJson(content, FIGetRuningValveTopic.class);
                    // Cleared before refilling so the list holds only the latest reply; the
                    // adapter then reads the other per-valve lists from runningValveTopic at the
                    // same positions.
                    valveNames.clear();
                    List<String> vnl = runningValveTopic.getData().getValveStaus().getVNL();
                    for (String valve : vnl) {
                        valveNames.add(valve);
                    }
                    valveAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // Every status view starts hidden until the first status reply decides what to show.
        hideStatusViews();

        stateOptions = new String[]{getString(R.string.tzdqsdkz), getString(R.string.tzdqzdkz), getString(R.string.ztyx), getString(R.string.hfyx), getString(R.string.gbzdkz), getString(R.string.hfxt)};
        manualOptions = new String[]{getString(R.string.sdqdfm), getString(R.string.sdqdcx)};

        // Posts unsubscribe requests for the device status and app topics and shows the loading
        // view; the retry handler repeats exactly these steps.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.deviceStatusPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.appPath());
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.deviceStatusPath());
                MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.appPath());
                multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        });

        layoutManager = new LinearLayoutManager(getContext());
        valveAdapter = new ValveStateAdapter(getContext(), valveNames);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(valveAdapter);

        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only a drag by the user, with the bar still pressed when tracking stops, sends a
                // command.
                if (!seekBar.isPressed()) return;
                int progress = seekBar.getProgress();
                tvEnd.setText(DateUtils.formatTimeOfDayInt(progress));
                // Integer division turns the bar value into minutes, so 3599 gives 59 and 3600
                // gives 60. The result is sent with code 2, the same index as stateOptions[2].
                int min = progress / 60;
                publishStopControl(2, min);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the reply timeout and the 3 s status loop so neither fires after the fragment is
        // destroyed.
        controlTimeoutTimer.cancel();
        valveRefreshTimer.cancel();
        super.onDestroy();
    }

    /**
     * Asks the device for its running valves; the getRuningValveTopic reply refills valveNames.
     */
    public final void requestRunningValve() {
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(0);
        publish.setMsgType("getRuningValveTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    /**
     * Asks for the Sys and Alarm sections; the getStatusTopic reply is parsed in onEventBusMessage
     * and drawn by refreshState.
     */
    public final void requestStatus() {
        BasePublishStr publish = new BasePublishStr();
        publish.setCode(0);
        publish.setData("Sys,Alarm");
        publish.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }


    /**
     * Redraws the status area from smartState. It hides every status view, shows the valve list if
     * a program runs, resets the reset button, then applies the sysState case. Example: SRF 2 with
     * RPF 1 shows the list and the time bar set to SPT, while SRF 2 with RPF 0 shows the stopped
     * image and text with the bar. SRF outside 0 to 3 leaves only the defaults.
     */
    public final void refreshState() {
        if (smartState != null) {
            FISmartState.DataBean.SysBean sys = smartState.getData().getSys();
            sysState = sys.getSRF();
            Timber.e("系统状态:" + sysState);
            programState = sys.getRPF();
            Timber.e("程序状态:" + programState);

            hideStatusViews();

            // RPF 1 or 2 means a program is running, so the valve list replaces the single state
            // image, text and time.
            if (programState == 1 || programState == 2) {
                programRunning = true;
                linList.setVisibility(View.VISIBLE);
                ivState.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                linBar.setVisibility(View.GONE);
            } else {
                programRunning = false;
            }

            // Defaults applied on every refresh; case 3 overrides the reset button.
            ivReset.setImageResource(R.mipmap.ic_de);
            tvReset.setText(R.string.tz);
            tvZd.setVisibility(View.GONE);
            switch (sysState) {
                case 0:
                    if (!programRunning) {
                        tvState.setText(R.string.zdyx);
                        tvZd.setVisibility(View.VISIBLE);
                        tvZd.setText(R.string.zdyx);
                        ivState.setImageResource(R.mipmap.fismart_state_auto);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        tvTime.setText(sys.getNT());
                        tvTips.setVisibility(View.VISIBLE);
                        tvTime.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    if (!programRunning) {
                        ivState.setVisibility(View.GONE);
                        linList.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    if (!programRunning) {
                        tvState.setText(R.string.ztyx);
                        ivState.setImageResource(R.mipmap.fismart_state_stop);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        linBar.setVisibility(View.VISIBLE);
                        // SPT sets both the label and the bar position, so the bar matches the
                        // value the device last reported.
                        tvEnd.setText(DateUtils.formatTimeOfDayInt(sys.getSPT()));
                        progress.setProgress(sys.getSPT());
                    } else {
                        linBar.setVisibility(View.VISIBLE);
                        tvEnd.setText(DateUtils.formatTimeOfDayInt(sys.getSPT()));
                        progress.setProgress(sys.getSPT());
                    }
                    break;
                case 3:
                    // With RPF 1, only the reset button changes and the valve list stays in view;
                    // any other RPF also shows the closed image and text.
                    if (sysState == 3 && (programState == 1)) {
                        ivReset.setImageResource(R.mipmap.ic_reset);
                        tvReset.setText(R.string.ff);
                    } else {
                        tvState.setText(R.string.zdkzygb);
                        ivState.setImageResource(R.mipmap.fismart_state_close);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        ivReset.setImageResource(R.mipmap.ic_reset);
                        tvReset.setText(R.string.ff);
                    }
                    break;
            }
        }
    }

    /**
     * Sends modifyParamTopic with data 1 under the same reply timeout and control dialog as the
     * stop commands.
     */
    public final void sendModifyParam() {
        controlTimeoutTimer.start();
        showControl();
        BasePublish pub = new BasePublish();
        pub.setMsgType("modifyParamTopic");
        pub.setData(1);
        pub.setCode(0);
        String json = JsonUtil.toJson(pub);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    /**
     * Hides every view that refreshState may show, so each refresh starts from a blank state.
     */
    public final void hideStatusViews() {
        linList.setVisibility(View.GONE);
        ivState.setVisibility(View.GONE);
        tvState.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        linBar.setVisibility(View.GONE);
    }

    /**
     * Sends a stop for one program as a one-item list to the root topic path rather than the
     * device path; the stopProgramTopic reply cancels the timeout.
     */
    public final void publishStopProgram(String programName) {
        controlTimeoutTimer.start();
        showControl();
        StopProBean stopProBean = new StopProBean();
        stopProBean.setCode(0);
        List<String> list = new ArrayList<>();
        list.add(programName);
        stopProBean.setData(list);
        stopProBean.setMsgType("stopProgramTopic");
        String json = JsonUtil.toJson(stopProBean);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    /**
     * Sends a stop for one valve, with its program name, as a one-item list to the root topic
     * path; the stopValveTopic reply cancels the timeout.
     */
    public final void publishStopValve(String valveName, String programName) {
        controlTimeoutTimer.start();
        showControl();
        StopBean stopBean = new StopBean();
        stopBean.setCode(0);
        StopBean.DataBean databean = new StopBean.DataBean();
        databean.setPN(programName);
        databean.setVN(valveName);
        List<StopBean.DataBean> list = new ArrayList<>();
        list.add(databean);
        stopBean.setData(list);
        stopBean.setMsgType("stopValveTopic");
        String json = JsonUtil.toJson(stopBean);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    /**
     * The mode goes in the code field and the duration in the data field. Callers pass either a
     * stateOptions index with 20, or code 2 with the bar's minutes.
     */
    public final void publishStopControl(int state, int time) {
        controlTimeoutTimer.start();
        showControl();
        BasePublish publish = new BasePublish();
        publish.setCode(state);
        publish.setData(time);
        publish.setMsgType("stopControlTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both polling loops stop while the fragment is paused and are started again by onResume.
        statusPollTimer.cancel();
        valveRefreshTimer.cancel();
        Log.e("onPause", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "");
        // The running-valve loop starts on every resume, but it only sends while programRunning is
        // set.
        statusPollTimer.start();
        // The status poll runs only when MyApplication.deviceVersion is at least 30.0. The valve poll
        // always runs.
        if (MyApplication.deviceVersion >= 30.0) {
            // One status request goes out at once, before the 3 s loop's first round.
            requestStatus();
            valveRefreshTimer.start();
        }
    }

    /**
     * Routes four tiles. Two open other screens, the stop tile opens a popup of modes allowed in
     * the current state, and the manual tile opens a popup that picks a program type.
     */
    @OnClick({R2.id.lin_dv_sate, R2.id.lin_chart, R2.id.lint_stop, R2.id.lin_manual})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_dv_sate) {
            ARouter.getInstance().build("/device/FIDeviceStateActivity").navigation();
        } else if (id == R.id.lin_chart) {
            ARouter.getInstance().build("/device/FIFertilizerChatActivity").navigation();
        } else if (id == R.id.lint_stop) {
            // Builds the popup entries in two passes: programState picks a first set, then
            // sysState may replace it. Example: sysState 2 with a running program gives
            // stateOptions 0, 3 and 4, and sysState 3 gives only stateOptions[5]. A stopped
            // program with sysState outside 0 to 3 leaves the list empty.
            stopChoices.clear();
            if (programRunning) {
                if (programState == 1) {
                    stopChoices.clear();
                    stopChoices.add(stateOptions[0]);
                    stopChoices.add(stateOptions[2]);
                    stopChoices.add(stateOptions[4]);
                }
                if (programState == 2) {
                    stopChoices.clear();
                    stopChoices.add(stateOptions[1]);
                    stopChoices.add(stateOptions[2]);
                    stopChoices.add(stateOptions[4]);
                }
            }
            switch (sysState) {
                case 0:
                    if (!programRunning) {
                        stopChoices.clear();
                        stopChoices.add(stateOptions[1]);
                        stopChoices.add(stateOptions[2]);
                        stopChoices.add(stateOptions[4]);
                    }
                    break;
                case 1:
                    if (!programRunning) {
                        stopChoices.clear();
                        stopChoices.add(stateOptions[0]);
                        stopChoices.add(stateOptions[2]);
                        stopChoices.add(stateOptions[4]);
                    }
                    break;
                case 2:
                    stopChoices.clear();
                    if (programRunning) {
                        stopChoices.add(stateOptions[0]);
                    }
                    stopChoices.add(stateOptions[3]);
                    stopChoices.add(stateOptions[4]);
                    break;
                case 3:
                    stopChoices.clear();
                    stopChoices.add(stateOptions[5]);
                    break;
            }
            ChoseStrPopup.newInstance(getContext(), stopChoices).setListener(new ChoseStrPopup.StrSelectListener() {
                @Override
                public void onItemSelected(int selectedPosition) {
                    String choice = stopChoices.get(selectedPosition);
                    // Maps the chosen text back to its stateOptions index, which becomes the
                    // command code; picking stateOptions[3] sends code 3 with duration 20. indexOf
                    // returns the first match, so two equal option strings would both send the
                    // lower index.
                    int choiceIndex = Arrays.asList(stateOptions).indexOf(choice);
                    publishStopControl(choiceIndex, 20);
                }
            }).show(lintStop);
        } else if (id == R.id.lin_manual) {
            ChoseStrPopup.newInstance(getContext(), Arrays.asList(manualOptions)).setListener(new ChoseStrPopup.StrSelectListener() {
                @Override
                public void onItemSelected(int selectedPosition) {
                    // Position 0 opens FIRunValveProgramActivity with type 1, and position 1 opens
                    // it with type 0.
                    switch (selectedPosition) {
                        case 0:
                            ARouter.getInstance().build("/device/FIRunValveProgramActivity").withInt("type", 1).navigation();
                            break;
                        case 1:
                            ARouter.getInstance().build("/device/FIRunValveProgramActivity").withInt("type", 0).navigation();
                    }
                }
            }).show(linManual);
        }
    }

    /**
     * Binds one row per valve name. Each row's fields come from the latest runningValveTopic at
     * the same position in its parallel lists, so each of those lists must be at least as long as
     * valveNames.
     */
    public class ValveStateAdapter extends BaseAdapter<String> {
        // owning fragment, used by the row click listeners
        final FIStateFragment fragment = FIStateFragment.this;

        public ValveStateAdapter(Context mContext, List<String> data) {
            super(mContext, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dv_state;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            // Clears the empty-state text when there are no rows.
            holder.setText(R.id.tv_empty, "");
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            // Rows read from runningValveTopic rather than the data argument, so it must already
            // be set; the getRuningValveTopic branch sets it before notifying the adapter.
            FIGetRuningValveTopic.DataBean.ValveStausBean valveStatus = runningValveTopic.getData().getValveStaus();
            String fi = valveStatus.getFIDL().get(position);
            String md = valveStatus.getMDL().get(position);
            String prgname = valveStatus.getPNL().get(position);
            String tm = valveStatus.getTML().get(position);
            String val = valveStatus.getVNL().get(position);
            holder.setText(R.id.tv_mc, val);
            holder.setText(R.id.tv_cx, prgname);
            holder.setText(R.id.tv_ms, md);
            holder.setText(R.id.tv_pf, fi);
            holder.setText(R.id.tv_sj, tm);
            // The name cell offers to stop this valve and the program cell offers to stop its
            // program, each after a confirm dialog.
            holder.getView(R.id.lin_mc).setOnClickListener(new StopValveClickListener(this, val, prgname));
            holder.getView(R.id.lin_cx).setOnClickListener(new StopProgramClickListener(this, prgname));
        }
    }
}

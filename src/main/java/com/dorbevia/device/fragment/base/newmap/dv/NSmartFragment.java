/*
 * Shows the live state of one irrigation-style device and lets the user send stop, pause and
 * resume commands, all over MQTT messages that arrive through the event bus. Timers publish status
 * and running-program requests. Replies whose topic carries the current device number are parsed
 * into dvState or runningProgram, which then drive panel visibility and the program list. The stop
 * menu is built from the last sysState, programState and running values, and the chosen option is
 * published as stopControlTopic. onResume starts the polling and onPause cancels it, so requests
 * only go out while the screen is in front.
 */
package com.dorbevia.device.fragment.base.newmap.dv;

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
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.dsmart.DGetRuningProTopic;
import com.dorbevia.device.bean.nsmart.NsDvState;
import com.dorbevia.device.pop.zygg.ChoseStrPopup;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths17;
import mqtt2.TopicPaths18;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class NSmartFragment extends BaseQmttFragment {

    //region framework
    @BindView(R2.id.iv_dv_state)
    public ImageView ivState;
    @BindView(R2.id.tv_dv_state)
    public TextView tvState;
    @BindView(R2.id.tv_dv_tips)
    public TextView tvTips;
    @BindView(R2.id.tv_dv_time)
    public TextView tvTime;
    @BindView(R2.id.lin_state)
    public LinearLayout linState;
    @BindView(R2.id.progress)
    public SeekBar progress;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_start)
    public TextView tvStart;
    @BindView(R2.id.tv_end)
    public TextView tvEnd;
    @BindView(R2.id.lin_list)
    public LinearLayout linList;
    @BindView(R2.id.lin_bar)
    public LinearLayout linBar;
    @BindView(R2.id.rv_list)
    public RecyclerView recyclerView;
    @BindView(R2.id.tv_reset)
    public TextView tvReset;
    @BindView(R2.id.iv_reset)
    public ImageView ivReset;
    @BindView(R2.id.linA1)
    public LinearLayout linA1;
    @BindView(R2.id.linA2)
    public LinearLayout linA2;
    @BindView(R2.id.lin_A5)
    public LinearLayout linA5;
    @BindView(R2.id.linB1)
    public LinearLayout linB1;
    @BindView(R2.id.linB2)
    public LinearLayout linB2;
    @BindView(R2.id.lin_B5)
    public LinearLayout linB5;
    @BindView(R2.id.lin_E1)
    public LinearLayout linE1;
    @BindView(R2.id.lin_E2)
    public LinearLayout linE2;
    @BindView(R2.id.lin_E3)
    public LinearLayout linE3;
    @BindView(R2.id.lin_E4)
    public LinearLayout linE4;
    @BindView(R2.id.lin_E5)
    public LinearLayout linE5;
    @BindView(R2.id.lin_manual)
    public LinearLayout linManual;
    @BindView(R2.id.lint_stop)
    public LinearLayout lintStop;
    @BindView(R2.id.iv1)
    public ImageView iv1;
    @BindView(R2.id.iv2)
    public ImageView iv2;
    @BindView(R2.id.iv5)
    public ImageView iv5;
    @BindView(R2.id.tv_zd)
    public TextView tvZd;

    // the position of an option in this array is the code sent with stopControlTopic
    public String[] stopOptions = {"停止当前手动控制", "停止当前自动控制", "暂停运行", "恢复运行", "关闭自动控制", "恢复系统"};
    public String[] startOptions = {"手动启动阀门", "手动启动程序"};

    /**
     * Restarts itself in onFinish, so it fires about every 2 s until cancelled. It only sends a
     * request while running is true. It is started only when MyApplication.mapVisible is set.
     */
    public CountDownTimer programPollTimer = new CountDownTimer(2000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // running is set by updateStatusViews only when programState is 1 or 2, so no program
            // list is requested until a status message has reported a running program.
            if (running) {
                requestProgramTopic();
            }
            // The timer restarts whether or not a request went out, so polling picks up on its own
            // once a later status message sets running.
            programPollTimer.start();
        }
    };

    public LinearLayoutManager layoutManager;
    public ProgramAdapter adapter;
    /**
     * sendStopControl starts this timer and a stopControlTopic reply cancels it, so dismiss()
     * fires after 5 s only when no reply arrived in time.
     */
    public CountDownTimer dismissTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    //endregion

    public List<String> programStatusList = new ArrayList<>();

    /**
     * Used only to delay the first status request in onResume; onPause clears it so a pending
     * request cannot start statusPollTimer after the pause.
     */
    private final Handler statusHandler = new Handler();


    //region status timer
    public CountDownTimer statusPollTimer = new CountDownTimer(3000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Requesting and then restarting gives one status request about every 3 s until
            // onPause or onDestroy cancels the timer.
            requestStatusTopic();
            statusPollTimer.start();
        }
    };
    //endregion

    //region framework

    public String deviceName = "";
    /**
     * Stays -1 until syncDeviceInfo copies the application value.
     */
    public int deviceType = -1;
    public String deviceId = "";
    public int deviceSort = -1;
    /**
     * SRF from the last status message; per the switch comments 0 is automatic, 1 manual, 2 paused
     * and 3 automatic control closed.
     */
    public int sysState;
    /**
     * RPF from the last status message; 1 and 2 are the values treated as a running program.
     */
    public int programState;
    /**
     * Decides both whether program polling sends anything and which options the stop menu offers.
     */
    public boolean running = false;
    //endregion


    public DGetRuningProTopic runningProgram;
    /**
     * Rebuilt on every stop click; the popup's selected position indexes this list, not
     * stopOptions.
     */
    public List<String> choiceItems = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_nsmart_map;
    }

    /**
     * If this fragment has no device id yet, it adopts the application-wide device fields.
     * Otherwise it writes its own fields back, so both sides match. Mapping: deviceName to
     * deviceName, deviceId to deviceNum, deviceSort to deviceId. Incoming messages are filtered
     * against deviceNum.
     */
    public final void syncDeviceInfo() {
        if (deviceId.equals("")) {
            deviceName = MyApplication.deviceName;
            deviceType = MyApplication.deviceType;
            deviceId = MyApplication.deviceNum;
            deviceSort = MyApplication.deviceId;
        } else {
            MyApplication.deviceName = deviceName;
            MyApplication.deviceType = deviceType;
            MyApplication.deviceNum = deviceId;
            MyApplication.deviceId = deviceSort;
        }
    }

    /**
     * Runs from onResume only when the map is visible; syncing first makes sure the title uses the
     * agreed device name.
     */
    public final void loadDeviceState() {
        syncDeviceInfo();
        tvTitle.setText(MyApplication.deviceName);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.deviceStatusPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.appPath());
    }

    /**
     * Called from onCreateView, so the bound views exist; the adapter holds programStatusList
     * itself, so later clear and add calls plus notifyDataSetChanged redraw the rows.
     */
    public final void initView() {
        resetViewVisibility();
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new ProgramAdapter(getContext(), programStatusList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Returns early unless the bar still reports a pressed state.
                if (!seekBar.isPressed())
                    return;
                int progress = seekBar.getProgress();
                tvEnd.setText(DateUtils.formatTimeOfDayInt(progress));
                // The bar value is read as seconds. Integer division drops the remainder: 3600
                // gives 60 and 150 gives 2. Code 2 is the pause option, so releasing the bar sends
                // a timed pause.
                int minute = progress / 60;
                sendStopControl(2, minute);
            }
        });
    }

    /**
     * Flips a section between shown and gone and swaps the arrow to match; used by the linA2 and
     * lin_A5 clicks.
     */
    public final void toggleSection(LinearLayout lin, ImageView iv) {
        if (lin.getVisibility() == View.VISIBLE) {
            lin.setVisibility(View.GONE);
            iv.setImageResource(R.mipmap.arr_right);
        } else {
            lin.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.arr_down);
        }
    }

    /**
     * Base layout with every status widget hidden; updateStatusViews calls it first so each
     * message starts from the same state.
     */
    public final void resetViewVisibility() {
        linList.setVisibility(View.GONE);
        ivState.setVisibility(View.GONE);
        tvState.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        linBar.setVisibility(View.GONE);
    }

    /**
     * Null until the first status reply. Until then updateStatusViews does nothing and the lin_E7
     * click passes an empty time.
     */
    public NsDvState dvState;

    /**
     * Works in two passes. programState decides running and whether the program list replaces the
     * status widgets. Then sysState adds its own widgets, mostly only when nothing is running.
     */
    public final void updateStatusViews() {
        if (dvState != null) {
            NsDvState.DataBean.SysBean sys = dvState.getData().getSys();
            sysState = sys.getSRF();
            Timber.e("系统状态:" + sysState);
            programState = sys.getRPF();
            Timber.e("程序状态:" + programState);
            resetViewVisibility();

            // Cases 1 and 2 do the same work; any other RPF value clears running and keeps the
            // hidden base layout.
            switch (programState) {
                default:
                    running = false;
                    break;
                case 1:
                    running = true;
                    linList.setVisibility(View.VISIBLE);
                    ivState.setVisibility(View.GONE);
                    tvState.setVisibility(View.GONE);
                    tvTips.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);
                    linBar.setVisibility(View.GONE);
                    break;
                case 2:
                    running = true;
                    linList.setVisibility(View.VISIBLE);
                    ivState.setVisibility(View.GONE);
                    tvState.setVisibility(View.GONE);
                    tvTips.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);
                    linBar.setVisibility(View.GONE);
                    break;
            }
            // The stop button and tvZd are reset here because only some sysState branches change
            // them, and a stale "恢复" label would otherwise remain.
            ivReset.setImageResource(R.mipmap.ic_de);
            tvReset.setText("停止");
            tvZd.setVisibility(View.GONE);
            switch (sysState) {
                case 0: //自动程序
                    // Only when no program runs: shows the automatic-state icon and text, and puts
                    // NT in the time field.
                    if (!running) {
                        tvState.setText(R.string.zdyx);
                        tvZd.setVisibility(View.VISIBLE);
                        tvZd.setText(R.string.zdyx);
                        ivState.setImageResource(R.mipmap.fismart_state_auto);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        String nt = sys.getNT();
                        tvTime.setText(nt);
                        tvTips.setVisibility(View.VISIBLE);
                        tvTime.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1: //手动
                    if (!running) {
                        ivState.setVisibility(View.GONE);
                        linList.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2: //暂停
                    if (!running) {
                        tvState.setText("暂停运行");
                        ivState.setImageResource(R.mipmap.fismart_state_stop);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        linBar.setVisibility(View.VISIBLE);
                        // SPT feeds both the label and the bar, in the same seconds unit the seek
                        // listener converts to minutes.
                        tvEnd.setText(DateUtils.formatTimeOfDayInt(sys.getSPT()));
                        progress.setProgress(sys.getSPT());
                    } else {
                        linBar.setVisibility(View.VISIBLE);
                        tvEnd.setText(DateUtils.formatTimeOfDayInt(sys.getSPT()));
                        progress.setProgress(sys.getSPT());
                    }
                    break;
                case 3: //关闭自动程序
                    // Inside this case sysState is already 3, so only programState decides. With
                    // program state 1 the list stays and only the button changes to "恢复";
                    // otherwise the closed-control status is shown as well.
                    if (sysState == 3 && programState == 1) {
                        ivReset.setImageResource(R.mipmap.ic_reset);
                        tvReset.setText("恢复");
                    } else {
                        tvState.setText("自动控制已关闭");
                        ivState.setImageResource(R.mipmap.fismart_state_close);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        ivReset.setImageResource(R.mipmap.ic_reset);
                        tvReset.setText("恢复");
                    }
                    break;
            }
        }
    }

    /**
     * Publishes code 0 with empty data on the TopicPaths17 base path; the reply comes back as
     * getRuningProTopic and refills the program list.
     */
    public final void requestProgramTopic() {
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setData("");
        basePublishStr.setMsgType("getRuningProTopic");
        String printMessage = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), printMessage);
    }

    /**
     * Same request shape as requestProgramTopic, but with data "Sys" and on the TopicPaths18 base
     * path; the reply is handled like a statusTopic push.
     */
    public final void requestStatusTopic() {
        BasePublishStr basePublishStr = new BasePublishStr();
        basePublishStr.setCode(0);
        basePublishStr.setData("Sys");
        basePublishStr.setMsgType("getStatusTopic");
        String printMessage = JsonUtil.toJson(basePublishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), printMessage);
    }

    /**
     * code comes either from the stop menu (a stopOptions index, duration 20) or from the seek bar
     * (code 2, duration in minutes). The dismiss timer starts before the control is shown so the
     * control always has a time limit.
     */
    public final void sendStopControl(int code, int duration) {
        dismissTimer.start();
        showControl();
        BasePublish bean = new BasePublish();
        bean.setCode(code);
        bean.setData(duration);
        bean.setMsgType("stopControlTopic");
        String printMessage = JsonUtil.toJson(bean);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), printMessage);
    }


    @Override
    public void onCreateView(View parent, Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onDestroy() {
        statusPollTimer.cancel();
        dismissTimer.cancel();
        super.onDestroy();
    }

    /**
     * Only code 305 is handled; every other result code is ignored.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        switch (result.getCode()) {
            case 305:
                //处理mqtt
                QmttBean qmttBean = (QmttBean) result.getData();

                String jsonMsg = qmttBean.getJson();
                String topic = qmttBean.getTopic();
                // The third slash-separated topic segment must equal the current device number:
                // for a/b/DEV1/x that is DEV1. Messages for other devices are dropped before any
                // parsing.
                if (!topic.split("/")[2].equals(MyApplication.deviceNum))
                    return;
                try {
                    JSONObject dataJson = new JSONObject(jsonMsg);
                    String msgType = dataJson.getString("MsgType");
                    // Pushed statusTopic messages and getStatusTopic replies are parsed the same
                    // way, so either one refreshes the views.
                    if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                        Timber.e(jsonMsg);
                        dvState = JsonUtil.fromJson(jsonMsg, NsDvState.class);
                        updateStatusViews();
                    } else {
                        Timber.e(jsonMsg);
                        // Cancelling first keeps the timer from calling dismiss() a second time
                        // later; the reply JSON is then shown as tips.
                        if (msgType.equals("stopControlTopic")) {
                            dismissTimer.cancel();
                            dismiss();
                            showTips(dataJson);
                        } else if (msgType.equals("getRuningProTopic")) {
                            runningProgram = JsonUtil.fromJson(jsonMsg, DGetRuningProTopic.class);
                            // The list is cleared and refilled from PNL, so the row count equals
                            // the PNL size, and the adapter uses the same index for the other
                            // lists.
                            programStatusList.clear();
                            for (String pnl : runningProgram.getData().getProStaus().getPNL()) {
                                programStatusList.add(pnl);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        programPollTimer.cancel();
        statusPollTimer.cancel();
        // Passing null removes every pending callback, including the delayed first status request
        // posted in onResume.
        statusHandler.removeCallbacksAndMessages(null);
        Timber.e("调酸机执行onPause");
    }

    /**
     * Program polling and device info loading happen only when mapVisible is set. Status polling
     * happens only when deviceVersion is at least 30. The first status request goes out 500 ms after
     * resume, then every 3 s.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.mapVisible) {
            programPollTimer.start();
            loadDeviceState();
        }
        if (MyApplication.deviceVersion >= 30) {
            // The runnable both sends the first request and starts the 3 s timer, so removing it
            // in onPause also keeps the timer from starting.
            statusHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestStatusTopic();
                    statusPollTimer.start();
                }
            }, 500);
        }
    }

    /**
     * The annotation binds R2 ids while the body compares R ids, and one handler serves the stop
     * menu, navigation and section toggles.
     */
    @OnClick({R2.id.lint_stop, R2.id.lin_manual, R2.id.linB1,
            R2.id.lin_E1, R2.id.lin_E2,
            R2.id.lin_E3, R2.id.lin_E4,
            R2.id.lin_E5, R2.id.lin_E6,
            R2.id.lin_E7, R2.id.linA2,
            R2.id.lin_A5})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.lint_stop) {
            choiceItems.clear();
            // When a program runs, programState chooses between the manual and automatic stop
            // option; the sysState switch below may still replace the list.
            if (running) {
                if (programState == 1) {
                    choiceItems.clear();
                    choiceItems.add(stopOptions[0]);
                    choiceItems.add(stopOptions[2]);
                    choiceItems.add(stopOptions[4]);
                }
                if (programState == 2) {
                    choiceItems.clear();
                    choiceItems.add(stopOptions[1]);
                    choiceItems.add(stopOptions[2]);
                    choiceItems.add(stopOptions[4]);
                }
            }
            // Cases 0 and 1 replace the list only when nothing runs; cases 2 and 3 always replace
            // it. Example: running, programState 2, sysState 2 gives 停止当前手动控制, 恢复运行, 关闭自动控制. A
            // sysState outside 0 to 3 with nothing running leaves the list empty.
            switch (sysState) { //SRF
                case 0: //自动程序
                    if (!running) {
                        choiceItems.clear();
                        choiceItems.add(stopOptions[1]);
                        choiceItems.add(stopOptions[2]);
                        choiceItems.add(stopOptions[4]);
                    }
                    break;
                case 1: //手动
                    if (!running) {
                        choiceItems.clear();
                        choiceItems.add(stopOptions[0]);
                        choiceItems.add(stopOptions[2]);
                        choiceItems.add(stopOptions[4]);
                    }
                    break;
                case 2: //暂停
                    choiceItems.clear();
                    if (running) {
                        choiceItems.add(stopOptions[0]);
                    }
                    choiceItems.add(stopOptions[3]);
                    choiceItems.add(stopOptions[4]);
                    break;
                case 3: //关闭自动程序
                    choiceItems.clear();
                    choiceItems.add(stopOptions[5]);
                    break;
            }
            ChoseStrPopup
                    .newInstance(getContext(), choiceItems)
                    .setListener(new ChoseStrPopup.StrSelectListener() {
                        @Override
                        public void onItemSelected(int position) {
                            // Maps the chosen text back to its place in stopOptions. With sysState
                            // 3 the only item is 恢复系统, so position 0 becomes index 5 and sends
                            // code 5 with duration 20.
                            List<String> dataList = Arrays.asList(stopOptions);
                            int index = dataList.indexOf(choiceItems.get(position));
                            sendStopControl(index, 20);
                        }
                    }).show(lintStop);
        } else if (id == R.id.lin_manual) {
            ARouter.getInstance().build("/device/NSRunProgramActivity").navigation();
        } else if (id == R.id.linB1) {
            ARouter.getInstance().build("/device/NewMapBaseNSmartFragmentActivity")
                    .withString("title", "储液罐程序")
                    .withInt("type", 0)
                    .navigation();
        } else if (id == R.id.lin_E1) {
            ARouter.getInstance()
                    .build("/device/NSBaseFragmentActivity")
                    .withString("title", "运行记录")
                    .withInt("type", 1)
                    .navigation();
        } else if (id == R.id.lin_E2) {
            ARouter.getInstance()
                    .build("/device/NewMapBaseNSmartFragmentActivity")
                    .withString("title", "报警")
                    .withInt("type", 1)
                    .navigation();
        } else if (id == R.id.lin_E3) {
            ARouter.getInstance()
                    .build("/device/NSBaseFragmentActivity")
                    .withString("title", "传感数据")
                    .withInt("type", 0)
                    .navigation();
        } else if (id == R.id.lin_E4) {
            ARouter.getInstance()
                    .build("/device/NSBaseFragmentActivity")
                    .withString("title", "运行参数")
                    .withInt("type", 2)
                    .navigation();
        } else if (id == R.id.lin_E5) {
            ARouter.getInstance()
                    .build("/device/NSBaseFragmentActivity")
                    .withString("title", "设备")
                    .withInt("type", 3)
                    .navigation();
        } else if (id == R.id.lin_E6) {
            ARouter.getInstance()
                    .build("/device/NSDeviceStateActivity")
                    .withString("title", "主机状态")
                    .navigation();
        } else if (id == R.id.lin_E7) {
            // Takes ST from the first program only when a status has arrived and its program list
            // is not empty; otherwise an empty string is passed.
            String time = "";
            if (dvState != null) {
                if (dvState.getData().getProgram().size() > 0) {
                    time = dvState.getData().getProgram().get(0).getST();
                }
            }
            ARouter.getInstance()
                    .build("/device/NSBaseFragmentActivity")
                    .withString("title", "调酸曲线")
                    .withString("time", time)
                    .withInt("type", 4)
                    .navigation();
        } else if (id == R.id.linA2) {
            // These two rows only expand or collapse local sections and send nothing to the
            // device.
            toggleSection(linB2, iv2);
        } else if (id == R.id.lin_A5) {
            toggleSection(linB5, iv5);
        }
    }

    /**
     * An inner class, so it reads the fragment's runningProgram directly; the item list it is
     * given only sets the row count.
     */
    public class ProgramAdapter
            extends BaseAdapter<String> {

        public ProgramAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dsmart_pro;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            holder.setText(R.id.tv_empty, "");
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int index, List<String> items) {
            // Each row reads the same index from five parallel lists (PNL, MDL, STA, VAL, TML), so
            // the code assumes every list is at least as long as PNL.
            DGetRuningProTopic.DataBean.ProStausBean proStaus =
                    runningProgram.getData().getProStaus();
            String pnl = proStaus.getPNL().get(index);
            String mdl = proStaus.getMDL().get(index);
            String sta = proStaus.getSTA().get(index);
            String val = proStaus.getVAL().get(index);
            String tml = proStaus.getTML().get(index);

            holder.setText(R.id.tv1, pnl);
            holder.setText(R.id.tv2, mdl);
            holder.setText(R.id.tv3, sta);
            holder.setText(R.id.tv4, val);
            holder.setText(R.id.tv5, tml);
        }
    }
}

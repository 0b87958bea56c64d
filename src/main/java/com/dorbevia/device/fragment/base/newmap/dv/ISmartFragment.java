/*
 * Shows a remote device's run state and its running valves, and lets the user stop, pause, resume
 * or restore control by publishing JSON requests on TopicPaths14.basePath() and reacting to
 * replies that arrive as event-bus messages. On resume the fragment may sync its device identity
 * with MyApplication. For device version 30 or above it starts a status poll: requestStatus runs
 * after 300 ms and then every 3 s through refreshTimer, until onPause cancels both. Status replies
 * feed updateState, which may request the valve list, and that reply refills valveNames for
 * StateAdapter. Stop commands start the 5 s timeoutTimer, which is ended by the stopControlTopic
 * reply or by its own expiry.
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
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.controlzygg.GetRuningValveTopic;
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

import timber.log.Timber;

import app.util2.DateUtils;

public class ISmartFragment extends BaseQmttFragment {

    /**
     * updateState shows tvTi only when runState is 3 and hides it in every other case.
     */
    @BindView(R2.id.tv_ti)
    public TextView tvTi;
    @BindView(R2.id.tv_tips)
    public TextView tvTips;
    /**
     * progress is visible only while paused (runState 2), where its value is the raw S2 number of
     * remaining pause time.
     */
    @BindView(R2.id.progress)
    public SeekBar progress;
    /**
     * tvTime shows the S4 string as received, except when paused, where it is replaced by S2
     * formatted through DateUtils.
     */
    @BindView(R2.id.tv_time)
    public TextView tvTime;
    /**
     * ivReset and tvReset form the stop button; updateState switches them to the reset icon and
     * restore label only when runState is 3.
     */
    @BindView(R2.id.iv_reset)
    public ImageView ivReset;
    @BindView(R2.id.tv_reset)
    public TextView tvReset;
    /**
     * linCdC, linFmC and linProgram are collapsible sections, toggled by lin_cd, lin_fm and lin_cx
     * with the arrows iv3, iv2 and iv1.
     */
    @BindView(R2.id.lin_cdC)
    public LinearLayout linCdC;
    @BindView(R2.id.lin_cx)
    public LinearLayout linCx;
    @BindView(R2.id.lin_C1)
    public LinearLayout linC1;
    @BindView(R2.id.lin_fm)
    public LinearLayout linFm;
    @BindView(R2.id.lin_cd)
    public LinearLayout linCd;
    @BindView(R2.id.lin_fmC)
    public LinearLayout linFmC;
    @BindView(R2.id.lin_program)
    public LinearLayout linProgram;
    @BindView(R2.id.lin_manual)
    public LinearLayout linManual;
    @BindView(R2.id.recyclerViewS)
    public RecyclerView recyclerViewS;
    @BindView(R2.id.lin_A1)
    public LinearLayout linA1;
    @BindView(R2.id.lin_A2)
    public LinearLayout linA2;
    @BindView(R2.id.lin_A3)
    public LinearLayout linA3;
    @BindView(R2.id.lin_A4)
    public LinearLayout linA4;
    @BindView(R2.id.lin_A5)
    public LinearLayout linA5;
    @BindView(R2.id.lin_A6)
    public LinearLayout linA6;
    @BindView(R2.id.lin_A7)
    public LinearLayout linA7;
    @BindView(R2.id.lin_B1)
    public LinearLayout linB1;
    @BindView(R2.id.lin_B2)
    public LinearLayout linB2;
    @BindView(R2.id.lin_B3)
    public LinearLayout linB3;

    @BindView(R2.id.lint_stop)
    public LinearLayout lintStop;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.tv_state)
    public TextView tvState;
    @BindView(R2.id.iv_state)
    public ImageView ivState;
    @BindView(R2.id.tv_programRun)
    public TextView tvProgramRun;
    @BindView(R2.id.iv1)
    public ImageView iv1;
    @BindView(R2.id.iv2)
    public ImageView iv2;
    @BindView(R2.id.iv3)
    public ImageView iv3;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    /**
     * The three top rows are reset and then shown or hidden by updateState, based on controlMode,
     * runState and controlLocked.
     */
    @BindView(R2.id.lin_top1)
    public LinearLayout linTop1;
    @BindView(R2.id.lin_top2)
    public LinearLayout linTop2;
    @BindView(R2.id.lin_top3)
    public LinearLayout linTop3;

    /**
     * 定时刷新设备状态
     */
    public CountDownTimer refreshTimer = new CountDownTimer(3 * 1000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            requestStatus();
            // Restarting inside onFinish turns the one-shot 3 s countdown into a repeating status
            // poll; only refreshTimer.cancel() in onPause ends the loop.
            refreshTimer.start();
        }
    };
    /**
     * These four fields mirror MyApplication's device fields through syncSettings, with savedMode
     * paired to deviceType and savedLevel to MyApplication.deviceId; an empty deviceId means they
     * have not been filled yet.
     */
    public String title = "";
    public int savedMode = -1;
    public String deviceId = "";
    public int savedLevel = -1;
    public LinearLayoutManager layoutManager;
    public StateAdapter adapter;
    /**
     * The adapter holds this same list instance, so updateValveList refills it in place instead of
     * replacing it.
     */
    public List<String> valveNames = new ArrayList<>();
    /**
     * Set to true by updateState when controlMode is 1 or 2, and read later in the same call to
     * decide whether ivState and linTop3 are shown.
     */
    public boolean controlLocked = false;
    /**
     * 0自动 1手动 2自动
     */
    public int controlMode = 0;
    /**
     * 0控制中 2暂停 3系统关闭
     */
    public int runState = 0;
    /**
     * Last parsed replies; stateTopic stays null until the first status reply, and showStopMenu
     * does nothing until then. StateAdapter reads valveTopic for its detail columns.
     */
    public GetRuningValveTopic valveTopic;
    public ZyggStateTopic stateTopic;
    /**
     * If no stopControlTopic reply arrives within 5 s of sendStopControl, onFinish calls dismiss;
     * the reply handler cancels this timer before dismissing.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    /**
     * The position of each entry is the code that sendStopControl publishes, so reordering this
     * array changes the commands sent; for example, picking the entry at index 2 sends code 2.
     */
    public String[] stopOptions = {"停止当前手动控制",
            "停止当前自动控制",
            "暂停运行",
            "恢复运行",
            "关闭自动控制",
            "恢复系统"};

    /**
     * Index 0 opens RunProgramActivity with type 1 and index 1 opens it with type 0, as mapped in
     * onClick.
     */
    public String[] manualOptions = {"手动启动阀门",
            "手动启动程序"};


    /**
     * Asks the device for its running valves, with code 0 and data 0; onEventBusMessage handles
     * the reply by matching the same MsgType string.
     */
    public final void requestValveTopic() {
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(0);
        publish.setMsgType("getRuningValveTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }


    /**
     * Asks for the device status with data "Sys"; the reply uses this MsgType or statusTopic, and
     * onEventBusMessage handles both the same way.
     */
    public final void requestStatus() {
        BasePublishStr publish = new BasePublishStr();
        publish.setCode(0);
        publish.setData("Sys");
        publish.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }


    /**
     * Works in two directions: the first call, with deviceId empty, copies the global device
     * fields in; every later call writes this fragment's values back. For example, if another
     * screen changed MyApplication.deviceNum after the first sync, the next onResume restores it
     * to this fragment's deviceId.
     */
    public final void syncSettings() {
        if (deviceId.equals("")) {
            title = MyApplication.deviceName;
            savedMode = MyApplication.deviceType;
            deviceId = MyApplication.deviceNum;
            savedLevel = MyApplication.deviceId;
        } else {
            MyApplication.deviceName = title;
            MyApplication.deviceType = savedMode;
            MyApplication.deviceNum = deviceId;
            MyApplication.deviceId = savedLevel;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ismart_fragment;
    }

    @OnClick({R2.id.lint_stop,
            R2.id.lin_manual,
            R2.id.lin_C1,
            R2.id.lin_A1,
            R2.id.lin_A2,
            R2.id.lin_A3,
            R2.id.lin_A4,
            R2.id.lin_A5,
            R2.id.lin_A6,
            R2.id.lin_B1,
            R2.id.lin_B2,
            R2.id.lin_B3,
            R2.id.lin_cx,
            R2.id.lin_fm,
            R2.id.lin_cd
    })
    public void onClick(View view) {
        int id = view.getId();
        // Each tile below opens NewMapBaseISmartFragmentActivity with a title and a type extra,
        // plus an index extra for some; for example, lin_A3 sends type 1 with index 2.
        if (id == R.id.lint_stop) {
            showStopMenu();
        } else if (id == R.id.lin_manual) {
            List<String> strings = Arrays.asList(manualOptions);
            // The popup is anchored at linManual, and the selected position is matched against the
            // order of manualOptions.
            ChoseStrPopup.newInstance(getContext(), strings).setListener(new ChoseStrPopup.StrSelectListener() {
                @Override
                public void onItemSelected(int index) {
                    switch (index) {
                        case 0://手动启动阀门
                            ARouter.getInstance().build("/device/RunProgramActivity").withInt("type", 1).navigation();
                            break;
                        case 1://手动启动程序
                            ARouter.getInstance().build("/device/RunProgramActivity").withInt("type", 0).navigation();
                            break;
                    }
                }
            }).show(linManual);
        } else if (id == R.id.lin_C1) {

            ARouter.getInstance().build("/device/NewMapBaseISmartFragmentActivity")
                    .withString("title", "程序").withInt("type", 0)
                    .navigation();

        } else if (id == R.id.lin_A1) {
            ARouter.getInstance().build("/device/NewMapBaseISmartFragmentActivity")
                    .withString("title", "泵控制点").withInt("type", 1).withInt("index", 0)
                    .navigation();
        } else if (id == R.id.lin_A2) {
            ARouter.getInstance().build("/device/NewMapBaseISmartFragmentActivity")
                    .withString("title", "阀门设置").withInt("type", 1).withInt("index", 1)
                    .navigation();
        } else if (id == R.id.lin_A3) {
            ARouter.getInstance().build("/device/NewMapBaseISmartFragmentActivity")
                    .withString("title", "阀门流量").withInt("type", 1).withInt("index", 2)
                    .navigation();
        } else if (id == R.id.lin_A4) {
            ARouter.getInstance().build("/device/NewMapBaseISmartFragmentActivity")
                    .withString("title", "分区管理").withInt("type", 1).withInt("index", 3)
                    .navigation();
        } else if (id == R.id.lin_A5) {
            ARouter.getInstance().build("/device/NewMapBaseISmartFragmentActivity")
                    .withString("title", "关联传感器").withInt("type", 1).withInt("index", 4)
                    .navigation();
        } else if (id == R.id.lin_A6) {
            ARouter.getInstance().build("/device/NewMapBaseISmartFragmentActivity")
                    .withString("title", "补水泵").withInt("type", 1).withInt("index", 5)
                    .navigation();
        } else if (id == R.id.lin_A7) {
            ARouter.getInstance().build("/device/NewMapBaseISmartFragmentActivity")
                    .withString("title", "高级设置").withInt("type", 1).withInt("index", 6)
                    .navigation();
        } else if (id == R.id.lin_B1) {
            ARouter.getInstance().build("/device/NewMapBaseISmartFragmentActivity")
                    .withString("title", "灌溉记录").withInt("type", 4)
                    .navigation();
        } else if (id == R.id.lin_B2) {
            ARouter.getInstance().build("/device/NewMapBaseISmartFragmentActivity")
                    .withString("title", "报警日志").withInt("type", 2).withInt("index", 0)
                    .navigation();
        } else if (id == R.id.lin_B3) {
            ARouter.getInstance().build("/device/NewMapBaseISmartFragmentActivity")
                    .withString("title", "传感数据").withInt("type", 3)
                    .navigation();
        } else if (id == R.id.lin_cx) {
            // Each header toggles its own section and arrow pair; the sections are independent, so
            // several can be open at once.
            toggleSection(linProgram, iv1);
        } else if (id == R.id.lin_fm) {
            toggleSection(linFmC, iv2);
        } else if (id == R.id.lin_cd) {
            toggleSection(linCdC, iv3);
        }
    }

    /**
     * 显示停止控制的pop
     */
    public final void showStopMenu() {
        if (stateTopic == null) return;
        if (runState == 3) {//系统关闭 直接恢复

            // Code 5 is the index of the last stopOptions entry, so a closed system is restored at
            // once without a menu; 20 is passed as the data value.
            sendStopControl(5, 20);
        } else {
            // Builds the menu from the S1 state and the controlMode stored by updateState. For
            // example, S1 0 with controlMode 1 offers entries 0, 2 and 4; any S1 other than 0, 2
            // or 3 leaves the list empty.
            int s1 = stateTopic.getData().getS1();
            List<String> list = new ArrayList<>();

            switch (s1) {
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
            }
            ChoseStrPopup.newInstance(getContext(), list).setListener(new ChoseStrPopup.StrSelectListener() {
                @Override
                public void onItemSelected(int index) {
                    // Maps the chosen text back to its index in stopOptions to get the code. For
                    // example, with S1 2 and controlMode 2 the list is entries 1, 3 and 4;
                    // choosing position 1 finds entry 3 and sends code 3.
                    String itemText = list.get(index);
                    int code = Arrays.asList(stopOptions).indexOf(itemText);
                    sendStopControl(code, 20);
                }
            }).show(lintStop);
        }
    }

    public final void toggleSection(LinearLayout linearLayout, ImageView imageView) {
        // Any state other than VISIBLE, GONE or INVISIBLE alike, counts as collapsed and is
        // opened.
        if (linearLayout.getVisibility() == View.VISIBLE) {
            linearLayout.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.arr_right);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.arr_down);
        }
    }

    public final void updateState(ZyggStateTopic swTopic) {
        // Resets the top rows to the automatic-mode layout before the mode and state branches
        // below adjust them, so no visibility from an earlier message carries over.
        linTop3.setVisibility(View.VISIBLE);
        ivState.setVisibility(View.VISIBLE);
        linTop2.setVisibility(View.GONE);
        linTop1.setVisibility(View.VISIBLE);

        controlMode = swTopic.getData().getS3();
        // Any manual or automatic control mode other than 0 triggers a valve-list request, so the
        // list is refreshed on every status reply while that mode lasts.
        if (controlMode != 0) {
            requestValveTopic();
        }
        if (controlMode == 1 || controlMode == 2) {
            controlLocked = true;
            ivState.setVisibility(View.GONE);
            linTop2.setVisibility(View.VISIBLE);
        } else {
            controlLocked = false;
            linTop3.setVisibility(View.VISIBLE);
            ivState.setVisibility(View.VISIBLE);
            linTop2.setVisibility(View.GONE);
        }

        // These lines set the running-state defaults; the runState branches override them for the
        // paused and closed cases.
        tvTi.setVisibility(View.GONE);
        tvTips.setText("程序下次启动时间");
        progress.setVisibility(View.GONE);
        runState = swTopic.getData().getS1();
        String countDown = swTopic.getData().getS4();
        tvTime.setText(countDown);
        ivReset.setImageResource(R.mipmap.ic_de);
        tvReset.setText("停止");
        // runState values outside 0, 2 and 3 skip every branch and keep the defaults set above.
        switch (runState) {
            case 3://系统关闭
                tvState.setText("系统关闭");
                ivState.setImageResource(R.mipmap.ic_closess);
                linTop1.setVisibility(View.VISIBLE);
                linTop3.setVisibility(View.GONE);
                ivReset.setImageResource(R.mipmap.ic_reset);
                tvReset.setText("恢复");
                tvTi.setVisibility(View.VISIBLE);
                // When closed while a control mode is active, linTop1 is hidden as well, leaving
                // only linTop2 from the mode branch.
                if (controlMode != 0) {
                    linTop1.setVisibility(View.GONE);
                }
                break;
            case 2://暂停运行
                tvTips.setText("剩余暂停时间");
                tvState.setText("暂停");
                ivState.setImageResource(R.mipmap.icon_stop);
                //剩余暂停时间
                int s2 = swTopic.getData().getS2();
                tvTime.setText(DateUtils.formatTimeOfDayInt(s2));
                progress.setProgress(s2);
                progress.setVisibility(View.VISIBLE);
                // Both branches show linTop3 and differ only in ivState, which is hidden when
                // controlLocked is true.
                if (controlLocked) {
                    ivState.setVisibility(View.GONE);
                    linTop3.setVisibility(View.VISIBLE);
                } else {
                    ivState.setVisibility(View.VISIBLE);
                    linTop3.setVisibility(View.VISIBLE);
                }
                break;
            // With runState 0, each controlMode value sets its label and icon; when controlLocked
            // is true, linTop3 and ivState are hidden.
            case 0:
                if (controlMode == 0) {
                    tvState.setText("自动控制");
                    ivState.setImageResource(R.mipmap.ic_function);
                    if (controlLocked) {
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
                    if (controlLocked) {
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
                    if (controlLocked) {
                        ivState.setVisibility(View.GONE);
                        linTop3.setVisibility(View.GONE);
                    } else {
                        ivState.setVisibility(View.VISIBLE);
                        linTop3.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    public final void updateValveList(GetRuningValveTopic swTopic) {
        // Clears and refills the shared list so the adapter sees the new names; an empty
        // valveNameList leaves the list empty.
        this.valveNames.clear();
        this.valveNames.addAll(swTopic.getData().getValveStaus().getValveNameList());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        adapter = new StateAdapter(this.getContext(), this.valveNames);
        // Vertical scrolling is turned off, so the RecyclerView never scrolls its rows by itself.
        layoutManager = new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewS.setLayoutManager(layoutManager);
        recyclerViewS.setAdapter(adapter);


    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 carries an MQTT payload here; other codes are ignored.
        if (apiResult.getCode() == 305) {
            //说明是QMTT的消息
            QmttBean mqttCallBack = (QmttBean) apiResult.getData();
            String json = mqttCallBack.getJson();
            String[] subTopics = mqttCallBack.getTopic().split("/");
            // The topic needs at least three "/"-separated segments, and the third must equal the
            // current device number. For example, "a/b/dev1" passes only when
            // MyApplication.deviceNum is "dev1". Messages for other devices are dropped.
            if (!subTopics[2].equals(MyApplication.deviceNum)) return;
            try {
                // A malformed payload or a missing MsgType throws JSONException, which is caught
                // below, so the message is skipped without changing any state.
                JSONObject baseBean = new JSONObject(json);
                String msgType = baseBean.getString("MsgType");
                // stateTopic is assigned before updateState runs, so showStopMenu always reads the
                // same reply that drew the screen.
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    stateTopic = GsonHolder.getGson().fromJson(json, ZyggStateTopic.class);
                    updateState(stateTopic);
                } else {
                    // Every message that is not a status reply is logged before dispatch,
                    // including types this handler does not act on.
                    Timber.e(json);
                    if (msgType.equals("getRuningValveTopic")) {
                        valveTopic = GsonHolder.getGson().fromJson(json, GetRuningValveTopic.class);
                        updateValveList(valveTopic);
                    }

                    if (msgType.equals("stopControlTopic")) {
                        // Cancelling first stops the timer from calling dismiss a second time
                        // later.
                        timeoutTimer.cancel();
                        dismiss();
                        showTips(baseBean);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private final Handler pollHandler = new Handler();

    @Override
    public void onPause() {
        super.onPause();
        // Removing the callbacks drops the 300 ms start runnable if the fragment pauses before it
        // runs; without it, polling would restart while paused.
        pollHandler.removeCallbacksAndMessages(null);
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The identity sync and the two unsubscribes run only when MyApplication.mapVisible is
        // true; otherwise the title and subscriptions are left as they are.
        if (MyApplication.mapVisible) {
            this.syncSettings();
            tvTitle.setText(MyApplication.deviceName);
            MqttEventDispatcher.postTopicUnsubscribe(TopicPaths14.deviceStatusPath());
            MqttEventDispatcher.postTopicUnsubscribe(TopicPaths14.appPath());
        }
        // Devices below version 30 get no polling at all; the screen changes only when a status
        // message arrives on its own.
        if (MyApplication.deviceVersion >= 30) {
            // The 300 ms delay postpones the first request and the start of the 3 s loop.
            // pollHandler, made with no argument when the fragment is created, posts to that
            // thread's looper, the main thread; onPause removes what it still holds.
            pollHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestStatus();
                    refreshTimer.start();
                }
            }, 300);
        }
    }


    /**
     * A non-static inner class, so each row reads the fragment's current valveTopic rather than
     * only the list it was built with.
     */
    public class StateAdapter extends BaseAdapter<String> {

        public StateAdapter(Context context, List<String> list) {
            super(context, list);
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
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            // Reads four parallel lists at the same position; valveTopic must be set, and the
            // program, model and time lists must be at least as long as the name list that sets
            // the row count.
            GetRuningValveTopic.DataBean.ValveStausBean valveStatus = valveTopic.getData().getValveStaus();
            holder.setText(R.id.tv_zd, valveStatus.getValveNameList().get(position));
            holder.setText(R.id.tv_cx, valveStatus.getProNameList().get(position));
            holder.setText(R.id.tv_ms, valveStatus.getModelList().get(position));
            holder.setText(R.id.tv_sysj, valveStatus.getTimeList().get(position));
        }
    }


    /**
     * 发送停止控制指令
     */
    public final void sendStopControl(int code, int second) {
        // Starts the timeout before publishing, so a reply that comes back quickly still finds a
        // running timer to cancel; showControl runs between the two.
        timeoutTimer.start();
        showControl();
        BasePublish publish = new BasePublish();
        publish.setCode(code);
        // The second argument is sent as the data value; both callers in this class pass 20.
        publish.setData(second);
        publish.setMsgType("stopControlTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths14.basePath(), json);
    }
}

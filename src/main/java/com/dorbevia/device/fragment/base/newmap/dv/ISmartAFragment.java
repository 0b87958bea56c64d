/*
 * Shows one irrigation controller's live status and sends it stop, pause and resume commands over
 * MQTT. While the page is resumed and the device version is at least 30.0, a self-restarting timer
 * publishes a status request every three seconds. Replies arrive through the event bus and are
 * dropped unless the topic's third segment matches the current device number. Each status reply
 * updates the fields that the stop popup reads later, and in any mode other than 0 it also asks
 * for the running-valve list that the adapter draws. Sending a stop command starts a five-second
 * timer that dismisses the page unless a control receipt cancels it first.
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

import app.util2.DateUtils;

import event2.ApiResult;

import json.JsonUtil;

import gson.GsonHolder;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;
import mqtt2.TopicPathsRoot;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ISmartAFragment extends BaseQmttFragment {
    @BindView(R2.id.iv_state)
    public ImageView ivState;
    @BindView(R2.id.tv_state)
    public TextView tvState;
    @BindView(R2.id.iv_reset)
    public ImageView ivReset;
    @BindView(R2.id.tv_reset)
    public TextView tvReset;
    @BindView(R2.id.tv_time)
    public TextView tvTime;
    @BindView(R2.id.progress)
    public SeekBar progress;
    @BindView(R2.id.tv_tips)
    public TextView tvTips;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_ti)
    public TextView tvTi;
    @BindView(R2.id.tv_program_run)
    public TextView tvProgramRun;
    @BindView(R2.id.recyclerViewS)
    public RecyclerView recyclerViewS;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.iv_1)
    public ImageView iv1;
    @BindView(R2.id.iv_2)
    public ImageView iv2;
    @BindView(R2.id.iv_3)
    public ImageView iv3;
    @BindView(R2.id. lin_cdC)
    public LinearLayout linCdC;
    @BindView(R2.id. lin_fmC)
    public LinearLayout linFmC;
    @BindView(R2.id. lin_cd)
    public LinearLayout linCd;
    @BindView(R2.id. lin_fm)
    public LinearLayout linFm;
    @BindView(R2.id. lin_cx)
    public LinearLayout linCx;
    @BindView(R2.id. lin_program)
    public LinearLayout linProgram;
    @BindView(R2.id. lin_top3)
    public LinearLayout linTop3;
    @BindView(R2.id. lin_top2)
    public LinearLayout linTop2;
    @BindView(R2.id. lin_top1)
    public LinearLayout linTop1;
    @BindView(R2.id.lint_stop)
    public LinearLayout lintStop;
    @BindView(R2.id.lin_A3)
    public LinearLayout linA3;
    @BindView(R2.id.lin_A2)
    public LinearLayout linA2;
    @BindView(R2.id.lin_A1)
    public LinearLayout linA1;
    @BindView(R2.id.lin_B3)
    public LinearLayout linB3;
    @BindView(R2.id.lin_B2)
    public LinearLayout linB2;
    @BindView(R2.id.lin_B1)
    public LinearLayout linB1;
    @BindView(R2.id.lin_C1)
    public LinearLayout linC1;
    @BindView(R2.id.lin_manual)
    public LinearLayout linManual;

    /**
     * Latest parsed status reply, or null until the first one arrives; showStopPopup does nothing
     * while it is null.
     */
    public ZyggStateTopic zyggState;
    /**
     * Latest running-valve reply; StateAdapter reads its parallel lists directly when binding
     * rows.
     */
    public GetRuningValveTopic valveTopic;
    /**
     * Finishes after three seconds and calls start() on itself again, so requestStatus repeats
     * every three seconds until onPause cancels it; the ticks do nothing.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(3 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            requestStatus();
            refreshTimer.start();
        }
    };
    /**
     * Device identity captured on the first visible resume; an empty savedDeviceId means nothing
     * has been captured yet (see syncGlobalState).
     */
    public String savedTitle = "";
    public int savedType = -1;
    public String savedDeviceId = "";
    public int savedIndex = -1;

    /**
     * Built in onCreateView around valveNames, the same list object that updateValveList clears
     * and refills.
     */
    public StateAdapter adapter;
    public LinearLayoutManager layoutManager;
    public List<String> valveNames = new ArrayList<>();

    //3秒刷一次
    public final void requestStatus() {
        // Code 0 with data "Sys", published to the device-15 base path; replies carry MsgType
        // "getStatusTopic" or "statusTopic".
        BasePublishStr publish = new BasePublishStr();
        publish.setCode(0);
        publish.setData("Sys");
        publish.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);

    }

    //请求当前正在运行的阀门状态【频率跟随上面的请求】
    public final void requestValveTopic() {
        // Published to the root base path; the reply with MsgType "getRuningValveTopic" is routed
        // to updateValveList.
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(0);
        publish.setMsgType("getRuningValveTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    /**
     * True while status field S3 (controlMode) is 1 or 2; updateState uses it to hide the state
     * icon and top row.
     */
    public boolean controlLocked = false;
    /**
     * Copied from S3 on each status reply: 0, 1 or 2 decide which stop options are offered and
     * whether valve polling runs.
     */
    public int controlMode = 0;
    /**
     * Copied from S1 on each status reply; 2 shows the pause countdown and 3 the closed-system
     * layout.
     */
    public int runState = 0;

    /**
     * Fallback for a stop command: if no stopControlTopic receipt cancels it within five seconds,
     * dismiss() is called anyway.
     */
    public CountDownTimer exitTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };


    /**
     * The array index of each label is the code that sendStopControl publishes, so entries must
     * not be reordered or duplicated.
     */
    public String[] stopItems = {"停止当前手动控制", "停止当前自动控制", "暂停运行", "恢复运行", "关闭自动控制", "恢复系统"};

    public final void showStopPopup() {
        // Without a status reply there is no S1 to choose options from.
        if (null == zyggState) {
            return;
        }
        // In the closed state the restore command (code 5) is sent right away, with no menu.
        if (runState == 3) {
            //恢复系统
            sendStopControl(5, 20);
            return;
        }
        // The menu depends on S1 and controlMode. For example, S1 = 0 with controlMode = 1 offers
        // indices 0, 2 and 4, and any other S1 value leaves the list empty.
        int s1 = zyggState.getData().getS1();//系统当前状态
        List<String> items = new ArrayList<>();
        switch (s1) {
            case 0:
                if (controlMode == 0) items.add(stopItems[2]);
                if (controlMode == 1) items.add(stopItems[0]);
                if (controlMode == 1) items.add(stopItems[2]);
                if (controlMode == 1) items.add(stopItems[4]);
                if (controlMode == 2) items.add(stopItems[1]);
                if (controlMode == 2) items.add(stopItems[2]);
                if (controlMode == 0) items.add(stopItems[4]);
                if (controlMode == 2) items.add(stopItems[4]);
                break;
            case 2:
                if (controlMode == 1) items.add(stopItems[0]);
                if (controlMode == 2) items.add(stopItems[1]);
                // In the paused state, resume (index 3) and disable-auto (index 4) are always
                // offered.
                items.add(stopItems[3]);
                items.add(stopItems[4]);
                break;
            case 3:
                items.add(stopItems[5]);
                break;
        }
        ChoseStrPopup.newInstance(getContext(), items).setListener(new ChoseStrPopup.StrSelectListener() {
            @Override
            public void onItemSelected(int positionWithOutAdd) {
                //按文字在stopItems中找回对应的控制码
                String itemText = items.get(positionWithOutAdd);
                // The code is found by looking the chosen label up in stopItems, not from the
                // popup position. Example: S1 = 0, controlMode = 1, the user picks position 1,
                // which is stopItems[2], so indexOf gives code 2.
                int code = Arrays.asList(stopItems).indexOf(itemText);
                sendStopControl(code, 20);
            }
        }).show(lintStop);
    }

    /**
     * Position 0 opens IRunProgramActivity with type 1 and position 1 with type 0, so the array
     * order is tied to those type values.
     */
    public String[] manualItems = {"手动启动阀门", "手动启动程序"};

    @OnClick({R2.id.lint_stop, R2.id.lin_manual, R2.id.lin_C1,
            R2.id.lin_A1, R2.id.lin_A2, R2.id.lin_A3,
            R2.id.lin_B1, R2.id.lin_B2, R2.id.lin_B3,
            R2.id.lin_cx, R2.id.lin_fm, R2.id.lin_cd})
    public void onClick(View v) {
        int id = v.getId();
        // The stop button opens the option menu. The grid buttons open
        // NewMapBaseISmartAFragmentActivity with a title, a type and sometimes an index. The last
        // three ids expand or collapse their sections.
        if (id == R.id.lint_stop) {
            showStopPopup();

        } else if (id == R.id.lin_manual) {
            ChoseStrPopup.newInstance(getContext(), Arrays.asList(manualItems)).setListener(new ChoseStrPopup.StrSelectListener() {
                @Override
                public void onItemSelected(int positionWithOutAdd) {
                    switch (positionWithOutAdd) {
                        case 0:
                            ARouter.getInstance().build("/device/IRunProgramActivity")
                                    .withInt("type", 1)
                                    .navigation();
                            break;
                        case 1:
                            ARouter.getInstance().build("/device/IRunProgramActivity")
                                    .withInt("type", 0)
                                    .navigation();
                            break;
                    }
                }
            }).show(linManual);
        } else if (id == R.id.lin_C1) {

            // Type 0 with no index.
            ARouter.getInstance().build("/device/NewMapBaseISmartAFragmentActivity")
                    .withString("title", "程序")
                    .withInt("type", 0)
                    .navigation();
        } else if (id == R.id.lin_A1) {

            // Type 1 covers three pages, told apart by index 0, 1 and 2.
            ARouter.getInstance().build("/device/NewMapBaseISmartAFragmentActivity")
                    .withString("title", "泵控制点")
                    .withInt("type", 1)
                    .withInt("index", 0)
                    .navigation();
        } else if (id == R.id.lin_A2) {

            ARouter.getInstance().build("/device/NewMapBaseISmartAFragmentActivity")
                    .withString("title", "阀门设置")
                    .withInt("type", 1)
                    .withInt("index", 1)
                    .navigation();
        } else if (id == R.id.lin_A3) {

            ARouter.getInstance().build("/device/NewMapBaseISmartAFragmentActivity")
                    .withString("title", "阀门组")
                    .withInt("type", 1)
                    .withInt("index", 2)
                    .navigation();
        } else if (id == R.id.lin_B1) {
            // Types 4, 2 and 3 each open one page; only type 2 also passes an index.
            ARouter.getInstance().build("/device/NewMapBaseISmartAFragmentActivity")
                    .withString("title", "灌溉记录")
                    .withInt("type", 4)
                    .navigation();
        } else if (id == R.id.lin_B2) {
            ARouter.getInstance().build("/device/NewMapBaseISmartAFragmentActivity")
                    .withString("title", "报警日志")
                    .withInt("type", 2)
                    .withInt("index", 0)
                    .navigation();
        } else if (id == R.id.lin_B3) {

            ARouter.getInstance().build("/device/NewMapBaseISmartAFragmentActivity")
                    .withString("title", "传感数据")
                    .withInt("type", 3)
                    .navigation();
        } else if (id == R.id.lin_cx) {
            toggleLayout(linProgram, iv1);

        } else if (id == R.id.lin_fm) {
            toggleLayout(linFmC, iv2);

        } else if (id == R.id.lin_cd) {
            toggleLayout(linCdC, iv3);

        }
    }

    /**
     * Flips the section between VISIBLE and GONE and switches the arrow icon to match: down when
     * open, right when closed.
     */
    public final void toggleLayout(LinearLayout linearLayout, ImageView ivRight) {
        if (linearLayout.getVisibility() == View.VISIBLE) {
            linearLayout.setVisibility(View.GONE);
            ivRight.setImageResource(R.mipmap.arr_right);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.arr_down);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ismart_fragment_a;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        adapter = new StateAdapter(getContext(), valveNames);
        // Vertical scrolling is disabled on this layout manager, so the list does not scroll
        // inside its own view.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerViewS.setLayoutManager(layoutManager);
        recyclerViewS.setAdapter(adapter);
    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventBusMessage) {
        // Only event code 305 (an MQTT message) is handled; other codes fall through the switch.
        switch (eventBusMessage.getCode()) {
            case 305:
                QmttBean qmttBean = (QmttBean) eventBusMessage.getData();
                String json = qmttBean.getJson();
                // The topic must have at least three slash-separated segments; the third is
                // compared with MyApplication.deviceNum so replies from other devices are ignored.
                String deviceSn = qmttBean.getTopic().split("/")[2];
                String deviceSnCurrent = MyApplication.deviceNum;
                if (!deviceSn.equals(deviceSnCurrent)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(json);
                    String msgType = object.getString("MsgType");
                    // Status replies replace zyggState and redraw; other types are logged first
                    // and then dispatched by MsgType.
                    if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                        zyggState = GsonHolder.getGson().fromJson(json, ZyggStateTopic.class);

                        updateState(zyggState);
                    } else {
                        Timber.e(json);
                        if (msgType.equals("getRuningValveTopic")) {
                            valveTopic = GsonHolder.getGson().fromJson(json, GetRuningValveTopic.class);
                            updateValveList(valveTopic);
                        }

                        // A control receipt cancels the exitTimer fallback, dismisses the page and
                        // shows a tip built from the reply.
                        if (msgType.equals("stopControlTopic")) { //控制回执
                            exitTimer.cancel();
                            dismiss();
                            showTips(object);
                        }
                    }

                } catch (JSONException e) {
                    // A payload without valid JSON or a MsgType key is only printed, and the view
                    // keeps its last state.
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Resets the visibilities to a base layout first, then applies the mode and the run state, so
     * each reply fully redraws the view rather than building on the previous one.
     */
    public final void updateState(ZyggStateTopic zyggStateTopic) {
        //初始显示状态
        ivState.setVisibility(View.VISIBLE);
        linTop3.setVisibility(View.VISIBLE);
        linTop2.setVisibility(View.GONE);
        linTop1.setVisibility(View.VISIBLE);


        //获取状态
        controlMode = zyggStateTopic.getData().getS3();

        // Every status reply with a nonzero mode also asks for the running valves, so that list
        // refreshes at the three-second status rate.
        if (controlMode != 0) {
            requestValveTopic();
        }
        //初始控制状态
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

        //系统状态更新
        tvTi.setVisibility(View.GONE);
        // Defaults for every run state: next-start caption, S4 shown as text, progress hidden,
        // stop icon and label. Cases 2 and 3 override parts of these.
        tvTips.setText("程序下次启动时间");
        progress.setVisibility(View.GONE);
        runState = zyggStateTopic.getData().getS1();
        String min = zyggStateTopic.getData().getS4();
        tvTime.setText(min);
        ivReset.setImageResource(R.mipmap.ic_de);
        tvReset.setText("停止");

        switch (runState) {
            case 0:
                // All three modes share the same icon and locked/unlocked visibility here; only
                // the state label differs, and mode 1 gets the manual label.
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
            case 2:
                tvTips.setText("剩余暂停时间");
                tvState.setText("暂停");
                ivState.setImageResource(R.mipmap.icon_stop);
                // S2 is passed as an int to both DateUtils.formatTimeOfDayInt and the SeekBar
                // progress, so the bar reflects the same number that is shown as time.
                int sec = zyggStateTopic.getData().getS2();
                tvTime.setText(DateUtils.formatTimeOfDayInt(sec));
                progress.setProgress(sec);
                progress.setVisibility(View.VISIBLE);
                if (controlLocked) {
                    ivState.setVisibility(View.GONE);
                    linTop3.setVisibility(View.VISIBLE);
                } else {
                    ivState.setVisibility(View.VISIBLE);
                    linTop3.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                tvState.setText("系统关闭");
                ivState.setImageResource(R.mipmap.ic_closess);
                linTop1.setVisibility(View.VISIBLE);
                linTop3.setVisibility(View.GONE);

                // When closed, the stop button turns into restore, which matches the code-5
                // shortcut in showStopPopup.
                ivReset.setImageResource(R.mipmap.ic_reset);
                tvReset.setText("恢复");

                tvTi.setVisibility(View.VISIBLE);
                // The top-1 row stays visible only in mode 0.
                if (controlMode != 0) {
                    linTop1.setVisibility(View.GONE);
                }
                break;
        }

    }


    public final void updateValveList(GetRuningValveTopic valveTopic) {
        valveNames.clear();
        // Refills the shared list in place, then notifies the adapter; the row count follows the
        // valve-name list.
        valveNames.addAll(valveTopic.getData().getValveStaus().getValveNameList());
        adapter.notifyDataSetChanged();
    }

    /**
     * 停止控制
     */
    public final void sendStopControl(int mode, int time100) {
        // The timer starts before publishing, so the five-second fallback runs even if no receipt
        // ever comes back.
        exitTimer.start();
        showControl();

        BasePublish mPublish = new BasePublish();
        // Code carries the stopItems index and data carries time100, which every caller here
        // passes as 20.
        mPublish.setCode(mode);
        mPublish.setData(time100);
        mPublish.setMsgType("stopControlTopic");

        String json = JsonUtil.toJson(mPublish);

        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the map flag is set, this page's device identity is pinned, and the device-status
        // and app topics are unsubscribed.
        if (MyApplication.mapVisible) {
            syncGlobalState();

            tvTitle.setText(MyApplication.deviceName);
            MqttEventDispatcher.postTopicUnsubscribe(TopicPathsRoot.deviceStatusPath());
            MqttEventDispatcher.postTopicUnsubscribe(TopicPathsRoot.appPath());
        }

        // Polling starts 300 ms after resume, and only when deviceVersion is at least 30.0. Otherwise this
        // page never requests status.
        if (MyApplication.deviceVersion >= 30.0) {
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
     * On the first call this copies the global device fields into this page; on later calls it
     * writes them back. For example, if another page changes MyApplication.deviceNum, resuming
     * here restores the saved one.
     */
    public final void syncGlobalState() {
        if (savedDeviceId.equals("")) {
            savedTitle = MyApplication.deviceName;
            savedType = MyApplication.deviceType;
            savedDeviceId = MyApplication.deviceNum;
            savedIndex = MyApplication.deviceId;
        } else {
            MyApplication.deviceName = savedTitle;
            MyApplication.deviceType = savedType;
            MyApplication.deviceNum = savedDeviceId;
            MyApplication.deviceId = savedIndex;
        }
    }

    /**
     * Created on the thread that builds the fragment; it only carries the 300 ms delayed start
     * from onResume.
     */
    private final Handler pollHandler = new Handler();

    @Override
    public void onPause() {
        super.onPause();
        // Removes any pending delayed start and stops the timer loop, so no status requests go out
        // while paused; onResume starts it again.
        pollHandler.removeCallbacksAndMessages(null);
        refreshTimer.cancel();
    }


    /**
     * Draws one row per running valve, using the valve, program, mode and time lists at the same
     * position.
     */
    public class StateAdapter extends BaseAdapter<String> {


        public StateAdapter(Context context, List<String> data) {
            super(context, data);

        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_state_program;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> data) {
            // Reads from valveTopic rather than the data argument, so the program, mode and time
            // lists must be at least as long as the valve-name list that sets the row count.
            GetRuningValveTopic.DataBean.ValveStausBean stausBean = valveTopic.getData().getValveStaus();
            holder.setText(R.id.tv_zd, stausBean.getValveNameList().get(position));
            holder.setText(R.id.tv_cx, stausBean.getProNameList().get(position));
            holder.setText(R.id.tv_ms, stausBean.getModelList().get(position));
            holder.setText(R.id.tv_sysj, stausBean.getTimeList().get(position));
        }


    }
}

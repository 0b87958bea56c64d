/*
 * Shows a device host's live state: sensor readouts, running valves and stop and manual-start
 * controls, driven by MQTT request and reply messages. onResume starts refreshTimer and calls
 * requestOperatParm. The parameter reply sets which readout rows are visible, may report the model
 * to the server, and, when deviceVersion is at least 30, starts pollTimer, which requests status
 * every 3 seconds. Status replies fill the readouts and call applyStatus, which sets
 * programRunning and systemState; refreshTimer uses them to request running valves every 2
 * seconds. Stop commands start a 5-second timeoutTimer that the matching reply cancels.
 */
package com.dorbevia.device.fragment.fismart.new_main;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.PlainJsonCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.RadiusCardView;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.fismart.FIGetRuningValveTopic;
import com.dorbevia.device.bean.fismart.FISmartState;
import com.dorbevia.device.bean.fismart.GetOperatParmTopic;
import com.dorbevia.device.bean.ismart_a.StopBean;
import com.dorbevia.device.bean.ismart_a.StopProBean;
import com.dorbevia.device.pop.zygg.ChoseStrPopup;
import com.dorbevia.device.view.BockTitle;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import gson.GsonHolder;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;
import mqtt2.TopicPathsRoot;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import event2.ApiResult;

import timber.log.Timber;

import app.util2.DateUtils;

import dimen.DimenUtil;

import format.NumberFormatter;

import app.dialog.OkDialog;

import user.UserManager;

/**
 * Every MQTT reply reaches this fragment through onEventBusMessage, not a direct callback.
 * showControl, dismiss and showTips are inherited, because this class calls them but does not
 * define them.
 */
public class NewFIStateFragment extends BaseQmttFragment {

    @BindView(2289)
    public RadiusCardView card_main;
    @BindView(3191)
    public MultiStateView multiStateView;
    @BindView(2892)
    public LinearLayout linFlow;
    @BindView(4127)
    public View vFlow;
    @BindView(3780)
    public TextView tvFlow;
    @BindView(2986)
    public LinearLayout linP;
    @BindView(4130)
    public View vP;
    @BindView(3885)
    public TextView tvP;
    @BindView(2998)
    public LinearLayout linPh;
    @BindView(4131)
    public View vPh;
    @BindView(3901)
    public TextView tvPh;
    @BindView(2879)
    public LinearLayout linEc;
    @BindView(4126)
    public View vEc;
    @BindView(3763)
    public TextView tvEc;
    @BindView(2954)
    public LinearLayout lin_level;
    @BindView(4128)
    public View v_level;
    @BindView(3862)
    public TextView tv_level;
    @BindView(2888)
    public LinearLayout lin_fertFlow;
    @BindView(3777)
    public TextView tv_fertFlow;
    @BindView(3270)
    public RecyclerView recyclerView;
    @BindView(3240)
    public SeekBar progress;
    @BindView(3767)
    public TextView tvEnd;
    @BindView(2586)
    public ImageView ivHt;
    @BindView(2226)
    public BockTitle bock_title1;
    @BindView(2227)
    public BockTitle bock_title2;
    @BindView(2228)
    public BockTitle bock_title3;
    @BindView(3163)
    public LinearLayout lintStop;
    @BindView(3931)
    public TextView tvReset;
    @BindView(2609)
    public ImageView ivReset;
    @BindView(4089)
    public TextView tvZd;
    @BindView(2973)
    public LinearLayout linManual;
    @BindView(2595)
    public ImageView ivManual;
    @BindView(3872)
    public TextView tvManual;
    @BindView(3982)
    public TextView tvState;
    @BindView(4032)
    public TextView tv_title;
    @BindView(2604)
    public View ivPoint;
    @BindView(2624)
    public ImageView ivState;
    @BindView(4019)
    public TextView tvTime;
    @BindView(4023)
    public TextView tv_tip_title;
    @BindView(4024)
    public TextView tv_tip_title2;
    @BindView(2558)
    public ImageView ivAlarm;
    @BindView(2560)
    public ImageView ivBack;
    @BindView(2568)
    public ImageView ivChart;
    @BindView(3069)
    public LinearLayout linState;

    @BindView(2809)
    public LinearLayout linList;

    @BindView(2820)
    public LinearLayout linBar;
    @BindView(4025)
    public TextView tvTips;
    @BindView(3980)
    public TextView tvStart;
    /**
     * Filled in onCreateView with six labels. A label's position in this array is the code that
     * sendStopControl publishes, so reordering the array changes which command each menu entry
     * sends.
     */
    public String[] stopOptions;
    /**
     * Two labels for the manual popup. Position 0 opens FIRunValveProgramActivity with type 1, and
     * position 1 opens it with type 0.
     */
    public String[] manualOptions;

    //超时自动取消旋转框和提示条
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        // Runs 5 seconds after the last start(). Each send method restarts it, and a matching
        // reply cancels it. The error view is shown only while loading is still true, meaning no
        // status message has been handled yet. The busy indicator is dismissed in every case.
        @Override
        public void onFinish() {

            if (multiStateView != null && loading) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };


    //程序运行时定时刷新运行中的阀门
    public CountDownTimer refreshTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long l) {

        }

        // Restarts itself, so once onResume starts it, it finishes every 2 seconds until onPause
        // cancels it. The running-valve request goes out only while programRunning is true, and
        // applyStatus sets that flag from the program state.
        @Override
        public void onFinish() {
            if (programRunning) {
                requestRunningValve();
            }
            // The restart happens whether or not a request was sent, so the loop keeps going
            // between programs and picks up a new one within one period.
            refreshTimer.start();

        }
    };


    /**
     * Starts true and is set false only after the first status message is handled. timeoutTimer
     * checks it before switching the page to the error state.
     */
    public boolean loading = true;


    /**
     * The last parsed running-valve reply. The adapter reads its five parallel lists by row
     * position, so it must be set before notifyDataSetChanged, and every list must be at least as
     * long as valveList.
     */
    public FIGetRuningValveTopic runningValveTopic;

    //定时状态
    public CountDownTimer pollTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {

        }

        // Restarts itself like refreshTimer, with a 3-second period. It is started only from the
        // parameter-reply branch when deviceVersion is at least 30, and it is cancelled in onPause
        // and onDestroy.
        @Override
        public void onFinish() {
            requestStatus();
            pollTimer.start();
        }
    };

    public LinearLayoutManager layoutManager;
    public ValveStateAdapter adapter;
    /**
     * Holds the VNL names from the last running-valve reply. The adapter was given this same list,
     * so it is cleared and refilled in place, never replaced. Replacing it would leave the adapter
     * showing stale rows.
     */
    public List<String> valveList = new ArrayList<>();


    /**
     * With this constructor showBack stays true, so onCreateView shows the back arrow.
     */
    public NewFIStateFragment() {

    }


    public boolean showBack = true;

    /**
     * Passing false hides the back arrow, and onCreateView then gives the title a 16 dp left
     * margin in its place.
     */
    public NewFIStateFragment(boolean showBack) {
        this.showBack = showBack;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_state_new_fi;
    }


    /**
     * True when programState is 1 or 2. Only applyStatus sets it. refreshTimer, the stop-menu
     * choices and the state area all depend on it.
     */
    public boolean programRunning = false;


    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {
        // For role 5 the stop and manual buttons are removed. Their click branches can then never
        // run, though the views stay bound.
        if (MyApplication.role == 5) {
            lintStop.setVisibility(View.GONE);
            linManual.setVisibility(View.GONE);
        }
        // The title's existing LinearLayout params are changed in place and set back, so that only
        // leftMargin changes.
        if (!showBack) {
            ivBack.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_title.getLayoutParams();
            layoutParams.leftMargin = DimenUtil.dp2px(getContext(), 16);

            tv_title.setLayoutParams(layoutParams);
        } else {
            ivBack.setVisibility(View.VISIBLE);

        }
        // The readout card stays hidden until a parameter reply makes at least one row visible.
        card_main.setVisibility(View.GONE);
        tv_title.setText(MyApplication.deviceName);
        // Draws the icon from whatever dvModel holds now. applyStatus redraws it once parameters
        // have arrived and dvModel has been set from HT.
        updateDeviceIcon();
        hideStatusViews();
        // The order of these labels defines the stop-control codes 0 to 5 used by onViewClicked
        // and the seek bar. For example, the seek bar's code 2 is the third label here.
        stopOptions = new String[]{getString(R.string.tzdqsdkz), getString(R.string.tzdqzdkz), getString(R.string.ztyx), getString(R.string.hfyx), getString(R.string.gbzdkz), getString(R.string.hfxt)};
        manualOptions = new String[]{getString(R.string.sdqdfm), getString(R.string.sdqdcx)};
        // Both topics are unsubscribed before the first load, and the retry listener repeats this,
        // so each load attempt starts from the same subscription state.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.deviceStatusPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.appPath());
        if (multiStateView != null)
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        // Retry reruns the unsubscribe and loading sequence and asks for parameters again. Status
        // polling then resumes only if that parameter reply arrives.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.deviceStatusPath());
                MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.appPath());
                if (multiStateView != null)
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                requestOperatParm();
            }
        });
        // The manager reports that it cannot scroll vertically, so the RecyclerView itself never
        // scrolls its valve rows.
        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The adapter gets valveList itself, which is why the reply handler changes the list in
        // place and then calls notifyDataSetChanged.
        adapter = new ValveStateAdapter(getContext(), valveList);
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
                // Returns unless the bar is still reported as pressed when tracking stops, so only
                // a user's drag sends a command.
                if (!seekBar.isPressed()) {
                    //非手势触摸
                    return;
                }
                // Progress is read as seconds for the end-time label, then turned into whole
                // minutes for the command. For example, progress 5430 is formatted as 5430 seconds
                // and sends code 2 with 5430 / 60 = 90 minutes; the integer division drops the
                // 30-second remainder.
                int progressSeconds = seekBar.getProgress();
                tvEnd.setText(DateUtils.formatTimeOfDayInt(progressSeconds));
                int minutes = progressSeconds / 60;
                sendStopControl(2, minutes);
            }
        });
        // The three blocks are built here once per view creation. Each sets its data and then its
        // click listener.
        setupControlMenu();
        setupSettingsMenu();
        setupStateMenu();


    }

    /**
     * 请求详细的主机信息
     */
    public final void requestOperatParm() {
        // Arms a one-time 10-second check only if no parameter reply has ever arrived. If
        // paramsLoaded is still false when it runs, the page shows the error state with a
        // parameter message. paramsLoaded is never reset, so after the first reply no later call
        // arms the check.
        if (!paramsLoaded) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!paramsLoaded) {
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            multiStateView.setErrorViewText(getString(R.string.fi_qjcsbsfzx));
                        }
                    }
                }
            }, 10 * 1000);
        }
        // Asks for all operating parameters, with code 0 and data "All". The reply, with MsgType
        // getOperatParmTopic, is handled in onEventBusMessage and in turn starts status polling.
        BasePublishStr publish = new BasePublishStr();
        publish.setCode(0);
        publish.setData("All");
        publish.setMsgType("getOperatParmTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    /**
     * Publishes getRuningValveTopic with code 0 and data 0 to the device base path. Only
     * refreshTimer calls it, and only while a program is running. The reply rebuilds valveList.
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
     * The last parsed status message. applyStatus does nothing with the state area while it is
     * null, that is, before any status has arrived.
     */
    public FISmartState smartState;

    //请求主机状态
    public final void requestStatus() {
        // One request covers the Sys, Alarm and Sensor sections. A getStatusTopic reply and a
        // pushed statusTopic message are parsed by the same branch.
        BasePublishStr publish = new BasePublishStr();
        publish.setCode(0);
        publish.setData("Sys,Alarm,Sensor");
        publish.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    /**
     * Copied from SRF and RPF of the status Sys block. Both the stop menu and applyStatus switch
     * on systemState values 0 to 3 and treat programState 1 or 2 as a running program.
     */
    public int systemState;
    public int programState;

    /**
     * Builds one row per entry in valveList. The row text is not taken from the list item but from
     * runningValveTopic at the same position.
     */
    public class ValveStateAdapter extends BaseAdapter<String> {

        public ValveStateAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dv_state;
        }

        @Override
        public void toBindEmptyViewHolder(ViewHolder holder) {
            // Rows for an empty list get a blank text instead of a message.
            holder.setText(R.id.tv_empty, "");
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, int position, List<String> list) {
            // Takes five parallel lists from the valve status and indexes each one with the same
            // position. Because valveList is copied from VNL, each of the other lists must hold an
            // entry for every VNL index, or the get call throws.
            FIGetRuningValveTopic.DataBean.ValveStausBean valveStaus = runningValveTopic.getData().getValveStaus();
            String pf = valveStaus.getFIDL().get(position);
            String ms = valveStaus.getMDL().get(position);
            String cx = valveStaus.getPNL().get(position);
            String sj = valveStaus.getTML().get(position);
            String mc = valveStaus.getVNL().get(position);
            holder.setText(R.id.tv_mc, mc);
            holder.setText(R.id.tv_cx, cx);
            holder.setText(R.id.tv_ms, ms);
            holder.setText(R.id.tv_pf, pf);
            holder.setText(R.id.tv_sj, sj);
            // Tapping the name cell asks to stop that valve within its program, and tapping the
            // program cell asks to stop the whole program. New listeners are created on each bind,
            // so they always carry the row's current names.
            holder.getView(R.id.lin_mc).setOnClickListener(new StopSiteClickListener(mc, cx));
            holder.getView(R.id.lin_cx).setOnClickListener(new StopProgramClickListener(cx));
        }


        /**
         * Holds the names from bind time, so the command uses the values the user saw in that row
         * when it was drawn.
         */
        private class StopSiteClickListener implements View.OnClickListener {
            private String programName;
            private String valveName;

            public StopSiteClickListener(String valveName, String programName) {
                this.programName = programName;
                this.valveName = valveName;
            }

            @Override
            public void onClick(View v) {
                // Shows a confirmation dialog anchored to the valve list. Only a confirm goes on
                // to send the stop.
                OkDialog.create(NewFIStateFragment.this.getContext(), "停止", "是否确认停止站点：" + valveName).setListener(new StopSiteConfirmListener()).show(recyclerView);
            }

            private class StopSiteConfirmListener implements OkDialog.OkListener {

                public StopSiteConfirmListener() {
                }

                @Override
                public void onConfirm() {
                    // Stops one valve by program and valve name. It goes through sendStopValve,
                    // which starts the timeout and shows the busy indicator.
                    sendStopValve(valveName, programName);
                }
            }
        }

        /**
         * Holds only the program name, because stopping a program needs no valve.
         */
        private class StopProgramClickListener implements View.OnClickListener {
            private String programName;

            public StopProgramClickListener(String programName) {
                this.programName = programName;
            }

            @Override
            public void onClick(View v) {
                // Needs confirmation as the valve stop does, with the program name in the prompt.
                OkDialog.create(NewFIStateFragment.this.getContext(), "停止", "是否确认停止程序：" + programName).setListener(new StopProgramConfirmListener()).show(recyclerView);
            }

            private class StopProgramConfirmListener implements OkDialog.OkListener {

                public StopProgramConfirmListener() {
                }

                @Override
                public void onConfirm() {
                    // Sends a one-element program list through sendStopProgram.
                    sendStopProgram(programName);
                }
            }
        }

    }

    /**
     * A four-item version of the control block, without the jbcx entry. Every position leads to
     * FIBaseFragmentActivityNew with types 2 to 5.
     */
    public final void setupControlMenuShort() {
        BockTitle.TitleInfo info = new BockTitle.TitleInfo();
        info.setTitle(getString(R.string.fi_kz));
        List<BockTitle.TitleInfo.Item> items = new ArrayList<>();
        BockTitle.TitleInfo.Item fmcx = new BockTitle.TitleInfo.Item();
        fmcx.setText(getString(R.string.fi_fmcx));
        fmcx.setIcon(R.mipmap.fms_fmcx);
        BockTitle.TitleInfo.Item cfgcx = new BockTitle.TitleInfo.Item();
        cfgcx.setText(getString(R.string.fi_cfgcx));
        cfgcx.setIcon(R.mipmap.fms_cygcx);
        BockTitle.TitleInfo.Item spjk = new BockTitle.TitleInfo.Item();
        spjk.setText(getString(R.string.fi_spjk));
        spjk.setIcon(R.mipmap.fms_spjk);
        BockTitle.TitleInfo.Item cgsj = new BockTitle.TitleInfo.Item();
        cgsj.setText(getString(R.string.fi_cgsj));
        cgsj.setIcon(R.mipmap.fms_cgsj);
        items.add(fmcx);
        items.add(cfgcx);
        items.add(spjk);
        items.add(cgsj);
        info.setItems(items);
        Timber.e("执行setData前======================");
        bock_title1.setData(info);
        bock_title1.setListener(new BockTitle.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions follow the order in which items were added to the list, so the switch
                // has to change whenever that order does.
                switch (position) {
                    case 0:
                        ARouter.getInstance().build("/device/FIBaseFragmentActivityNew").withString("title", getString(R.string.fi_fmcx)).withInt("type", 2).navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/device/FIBaseFragmentActivityNew").withString("title", getString(R.string.fi_cfgcx)).withInt("type", 3).navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/device/FIBaseFragmentActivityNew").withString("title", getString(R.string.fi_spjk)).withInt("type", 4).navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/device/FIBaseFragmentActivityNew").withString("title", getString(R.string.fi_cgsj)).withInt("type", 5).navigation();
                        break;
                }
            }
        });
    }

    /**
     * The control block used by onCreateView, with five entries. Positions 0 to 2 open
     * FIProActivity with types 0, 1 and 2. Positions 3 and 4 open FIBaseFragmentActivityNew with
     * types 4 and 5.
     */
    public final void setupControlMenu() {
        BockTitle.TitleInfo info = new BockTitle.TitleInfo();
        info.setTitle(getString(R.string.fi_kz));
        List<BockTitle.TitleInfo.Item> items = new ArrayList<>();
        BockTitle.TitleInfo.Item fmcx = new BockTitle.TitleInfo.Item();
        fmcx.setText(getString(R.string.fi_fmcx));
        fmcx.setIcon(R.mipmap.fms_fmcx);
        BockTitle.TitleInfo.Item jbcx = new BockTitle.TitleInfo.Item();
        jbcx.setText(getString(R.string.fi_jbcx));
        jbcx.setIcon(R.mipmap.fms_jbcx);
        BockTitle.TitleInfo.Item cfgcx = new BockTitle.TitleInfo.Item();
        cfgcx.setText(getString(R.string.fi_cfgcx));
        cfgcx.setIcon(R.mipmap.fms_cygcx);
        BockTitle.TitleInfo.Item spjk = new BockTitle.TitleInfo.Item();
        spjk.setText(getString(R.string.fi_spjk));
        spjk.setIcon(R.mipmap.fms_spjk);
        BockTitle.TitleInfo.Item cgsj = new BockTitle.TitleInfo.Item();
        cgsj.setText(getString(R.string.fi_cgsj));
        cgsj.setIcon(R.mipmap.fms_cgsj);
        items.add(fmcx);
        items.add(jbcx);
        items.add(cfgcx);
        items.add(spjk);
        items.add(cgsj);
        info.setItems(items);
        Timber.e("执行setData前======================");
        // Data is set before the listener, so the positions the listener receives index the five
        // items just added.
        bock_title1.setData(info);
        bock_title1.setListener(new BockTitle.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        ARouter.getInstance().build("/device/FIProActivity").withString("title", getString(R.string.fi_fmcx)).withInt("type", 0).navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/device/FIProActivity").withString("title", getString(R.string.fi_jbcx)).withInt("type", 1).navigation();
                        break;
                  case 2:
                        ARouter.getInstance().build("/device/FIProActivity").withString("title", getString(R.string.fi_cfgcx)).withInt("type", 2).navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/device/FIBaseFragmentActivityNew").withString("title", getString(R.string.fi_spjk)).withInt("type", 4).navigation();
                        break;
                    case 4:
                        ARouter.getInstance().build("/device/FIBaseFragmentActivityNew").withString("title", getString(R.string.fi_cgsj)).withInt("type", 5).navigation();
                        break;
                }
            }
        });
    }

    /**
     * Five settings entries. Positions 0 to 2 open FIBaseFragmentActivityNew with types 10, 6 and
     * 7. Position 3 opens BaseFragmentActivityNew2 with type 0, and position 4 opens
     * FILatitudeSetActivity.
     */
    public final void setupSettingsMenu() {
        BockTitle.TitleInfo info = new BockTitle.TitleInfo();
        info.setTitle(getString(R.string.fi_sz));
        List<BockTitle.TitleInfo.Item> items = new ArrayList<>();
        BockTitle.TitleInfo.Item fmsz = new BockTitle.TitleInfo.Item();
        fmsz.setText(getString(R.string.fi_fmsz));
        fmsz.setIcon(R.mipmap.fms_fmcx);
        BockTitle.TitleInfo.Item bjsz = new BockTitle.TitleInfo.Item();
        bjsz.setText(getString(R.string.fi_bjsz));
        bjsz.setIcon(R.mipmap.fms_bjsz);
        BockTitle.TitleInfo.Item yxcs = new BockTitle.TitleInfo.Item();
        yxcs.setText(getString(R.string.fi_yxcs));
        yxcs.setIcon(R.mipmap.fms_yxcs);
        BockTitle.TitleInfo.Item sbgj = new BockTitle.TitleInfo.Item();
        sbgj.setText(getString(R.string.fi_sbgj));
        sbgj.setIcon(R.mipmap.fms_sbyj);
        BockTitle.TitleInfo.Item jwd = new BockTitle.TitleInfo.Item();
        jwd.setText(getString(R.string.fi_jwd));
        jwd.setIcon(R.mipmap.fms_jwd);
        items.add(fmsz);
        items.add(bjsz);
        items.add(yxcs);
        items.add(sbgj);
        items.add(jwd);
        info.setItems(items);
        Timber.e("执行setData前======================");
        bock_title2.setData(info);
        bock_title2.setListener(new BockTitle.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        ARouter.getInstance().build("/device/FIBaseFragmentActivityNew").withString("title", getString(R.string.fi_fmsz)).withInt("type", 10).navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/device/FIBaseFragmentActivityNew").withString("title", getString(R.string.fi_bjsz)).withInt("type", 6).navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/device/FIBaseFragmentActivityNew").withString("title", getString(R.string.fi_yxcs)).withInt("type", 7).navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/device/BaseFragmentActivityNew2").withString("title", getString(R.string.fi_sbgj)).withInt("type", 0).navigation();
                        break;
                    case 4:
                        // The title passed here comes from R.string.jwdsz, not from the fi_jwd
                        // label shown on the item.
                        ARouter.getInstance().build("/device/FILatitudeSetActivity").withString("title", getString(R.string.jwdsz)).navigation();
                        break;
                }
            }
        });
    }

    /**
     * A two-entry state block. Position 0 opens FIBaseFragmentActivityNew with type 9, and
     * position 1 opens FIDeviceStateActivity without extras.
     */
    public final void setupStateMenu() {
        BockTitle.TitleInfo info = new BockTitle.TitleInfo();
        info.setTitle(getString(R.string.fi_zt));
        List<BockTitle.TitleInfo.Item> items = new ArrayList<>();
        BockTitle.TitleInfo.Item ggjl = new BockTitle.TitleInfo.Item();
        ggjl.setText(getString(R.string.fi_ggjl));
        ggjl.setIcon(R.mipmap.fms_ggjl);
        BockTitle.TitleInfo.Item zjzt = new BockTitle.TitleInfo.Item();
        zjzt.setText(getString(R.string.fi_zjzt));
        zjzt.setIcon(R.mipmap.fms_host);
        items.add(ggjl);
        items.add(zjzt);
        info.setItems(items);
        Timber.e("执行setData前======================");
        bock_title3.setData(info);
        bock_title3.setListener(new BockTitle.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        ARouter.getInstance().build("/device/FIBaseFragmentActivityNew").withString("title", getString(R.string.fi_ggjl)).withInt("type", 9).navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/device/FIDeviceStateActivity").navigation();
                        break;

                }
            }
        });
    }


    /**
     * Set true on the first parameter reply and never cleared in this class. requestOperatParm
     * uses it to skip the 10-second failure check.
     */
    public boolean paramsLoaded = false;

    /**
     * The ids listed are the same numbers bound above to lintStop, linManual, ivChart, ivAlarm and
     * ivBack. The method tells them apart by comparing against R.id values.
     */
    @OnClick({3163, 2973, 2568, 2558, 2560})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The stop options are rebuilt on every tap. The programState block runs first, and the
        // systemState switch can then replace its result. For example, with programState 2 and
        // systemState 0 the list stays entries 1, 2 and 4, because case 0 only refills when no
        // program runs. If systemState is outside 0 to 3 and no program runs, the popup is empty.
        if (id == R.id.lint_stop) {
            popupItems.clear();
            if (programRunning) {
                if (programState == 1) {
                    popupItems.clear();
                    popupItems.add(stopOptions[0]);
                    popupItems.add(stopOptions[2]);
                    popupItems.add(stopOptions[4]);
                }
                if (programState == 2) {
                    popupItems.clear();
                    popupItems.add(stopOptions[1]);
                    popupItems.add(stopOptions[2]);
                    popupItems.add(stopOptions[4]);
                }
            }

            // Cases 0 and 1 change the list only when no program runs. Case 2 always replaces it:
            // entry 0 if a program runs, otherwise entry 1, followed by entries 3 and 4. Case 3
            // leaves only entry 5.
            switch (systemState) {
                case 0:
                    if (!programRunning) {
                        popupItems.clear();
                        popupItems.add(stopOptions[1]);
                        popupItems.add(stopOptions[2]);
                        popupItems.add(stopOptions[4]);
                    }
                    break;
                case 1:
                    if (!programRunning) {
                        popupItems.clear();
                        popupItems.add(stopOptions[0]);

                        popupItems.add(stopOptions[2]);
                        popupItems.add(stopOptions[4]);
                    }

                    break;
                case 2:
                    popupItems.clear();
                    if (programRunning) {
                        popupItems.add(stopOptions[0]);
                    } else {
                        popupItems.add(stopOptions[1]);
                    }
                    popupItems.add(stopOptions[3]);
                    popupItems.add(stopOptions[4]);
                    break;
                case 3:
                    popupItems.clear();
                    popupItems.add(stopOptions[5]);

                    break;
            }

            ChoseStrPopup.newInstance(getContext(), popupItems).setListener(new ChoseStrPopup.StrSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // The chosen label is mapped back to its index in stopOptions, and that index
                    // becomes the code; the data is fixed at 20. For example, picking the label
                    // stored at stopOptions[3] sends code 3 with data 20.
                    List<String> list = Arrays.asList(stopOptions);
                    int index = list.indexOf(popupItems.get(position));
                    sendStopControl(index, 20);
                }
            }).show(lintStop);
        } else if (id == R.id.lin_manual) {
            // The manual popup always offers both labels, in array order, regardless of device
            // state.
            ChoseStrPopup.newInstance(getContext(), Arrays.asList(manualOptions)).setListener(new ChoseStrPopup.StrSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    switch (position) {
                        case 0:
                            ARouter.getInstance().build("/device/FIRunValveProgramActivity").withInt("type", 1).navigation();
                            break;
                        case 1:
                            ARouter.getInstance().build("/device/FIRunValveProgramActivity").withInt("type", 0).navigation();
                            break;

                    }
                }
            }).show(linManual);
        } else if (id == R.id.iv_chart) {
            ARouter.getInstance().build("/device/FIFertilizerChatActivity").navigation();
        } else if (id == R.id.iv_alarm) {
            ARouter.getInstance().build("/device/FIBaseFragmentActivityNew").withString("title", getString(R.string.fi_bjsz)).withInt("type", 1).navigation();
        } else if (id == R.id.iv_back) {
            // Finishes the host activity instead of popping a fragment, so it closes whatever
            // screen contains this fragment.
            getActivity().finish();
        }
    }

    /**
     * Handles every event posted under the ServiceToActivity tag. Only code 305 is processed, and
     * its QmttBean JSON is routed by its MsgType field. A JSONException from bad JSON or a missing
     * MsgType is printed, and the message is dropped.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // 根据tag去处理自己想要的数据
        switch (apiResult.getCode()) {
            case 305: {
                String data = ((QmttBean) apiResult.getData()).getJson();//MQTT消息
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String MsgType = jsonObject.getString("MsgType");
                    Timber.e(data);
                    // The readouts are filled only after a parameter reply has been stored,
                    // because the EC and PH source depends on it: FECM 0 selects EC1 and any other
                    // value selects EC2, and FPHM chooses between PH1 and PH2 the same way. The
                    // alarm dot, applyStatus and the content state are handled even without
                    // parameters.
                    if (MsgType.equals("statusTopic") || MsgType.equals("getStatusTopic")) {
                        smartState = JsonUtil.fromJson(data, FISmartState.class);
                        String ec, ph;
                        GetOperatParmTopic operatParmTopic = this.operatParmTopic;
                        if (operatParmTopic != null) {
                            if (operatParmTopic.getData() != null) {
                                if (this.operatParmTopic.getData().getHostCfg().getFECM() == 0) {
                                    ec = smartState.getData().getHost().getEC1();
                                } else {
                                    ec = smartState.getData().getHost().getEC2();
                                }
                                if (this.operatParmTopic.getData().getHostCfg().getFPHM() == 0) {
                                    ph = smartState.getData().getHost().getPH1();
                                } else {
                                    ph = smartState.getData().getHost().getPH2();
                                }
                                tv_level.setText(smartState.getData().getSource().getCL());
                                tvEc.setText(ec);
                                tvPh.setText(ph);
                                tvFlow.setText(smartState.getData().getHost().getFW());

                                tv_fertFlow.setText(smartState.getData().getHost().getFFW());
                                tvP.setText(smartState.getData().getHost().getPS());
                                // When BLF is empty, the two tip lines keep their previous
                                // visibility and text. A non-empty BLF makes both visible.
                                if (!smartState.getData().getHost().getBLF().equals("")) {
                                    tv_tip_title.setVisibility(View.VISIBLE);
                                    tv_tip_title2.setVisibility(View.VISIBLE);
                                    // The first tip line is rewritten only when BFV, BIV and WTP
                                    // are all non-empty. Each one goes through Float.parseFloat,
                                    // so a non-numeric value throws NumberFormatException, which
                                    // the JSONException catch does not handle.
                                    if (!smartState.getData().getHost().getBFV().equals("")
                                            && !smartState.getData().getHost().getBIV().equals("")
                                            && !smartState.getData().getHost().getWTP().equals("")) {
                                        tv_tip_title.setText("回液流量=" + NumberFormatter.format(Float.parseFloat(smartState.getData().getHost().getBFV())) + "m3/h    回液量=" + NumberFormatter.format(Float.parseFloat(smartState.getData().getHost().getBIV())) + "m3    水温=" + NumberFormatter.format(Float.parseFloat(smartState.getData().getHost().getWTP())) + "°C");
                                    }

                                    // The fixed prefixes get sensor values appended. For example,
                                    // sensor PH1-1 with a DV entry of T 20 and V 6.5 appends 6.5
                                    // to the PH prefix. Sensor EC1-1 with T 22 and V 1.2 appends
                                    // 1.2mS/cm. Several matching entries are joined with no
                                    // separator.
                                    String fph = "    回液PH:";
                                    String fec = "    回液EC:";
                                    if (!smartState.getData().getHost().getFAM().equals("")) {
                                        for (FISmartState.DataBean.SensorBean bean : smartState.getData().getSensor()) {
                                            if (bean.getRN().equals("PH1-1")) {
                                                for (FISmartState.DataBean.SensorBean.DVBean dvBean : bean.getDV()) {
                                                    if (dvBean.getT() == 20) {
                                                        fph += dvBean.getV();
                                                    }
                                                }
                                            }
                                            if (bean.getRN().equals("EC1-1")) {
                                                for (FISmartState.DataBean.SensorBean.DVBean dvBean : bean.getDV()) {
                                                    if (dvBean.getT() == 22) {
                                                        fec += dvBean.getV() + "mS/cm";
                                                    }
                                                }
                                            }
                                        }
                                        // The second tip line is written only when FAM is
                                        // non-empty. Otherwise it keeps its earlier text while
                                        // still being made visible.
                                        tv_tip_title2.setText("灌溉量=" + smartState.getData().getHost().getFAM() + "m3" + fec + fph);
                                    }

                                }
                            }

                        }
                        // The alarm dot shows only for a non-empty alarm list. A null or empty
                        // list hides it.
                        if (smartState.getData().getAlarm() != null) {
                            if (smartState.getData().getAlarm().size() > 0) {
                                ivPoint.setVisibility(View.VISIBLE);
                            } else {
                                ivPoint.setVisibility(View.GONE);
                            }
                        } else {
                            ivPoint.setVisibility(View.GONE);
                        }

                        // applyStatus runs before the loading view is dismissed, so the state area
                        // is already laid out when the page appears.
                        applyStatus();
                        if (multiStateView != null)
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        multiStateView.setVisibility(View.GONE);
                        // Clearing loading here stops timeoutTimer from later switching the page
                        // to the error state.
                        loading = false;

                    } else if (MsgType.equals("stopControlTopic")) {
                        // The reply ends the wait: the timeout is cancelled before it can fire,
                        // the indicator is dismissed, and the whole reply object goes to showTips.
                        timeoutTimer.cancel();
                        dismiss();
                        showTips(jsonObject);


                    } else if (MsgType.equals("stopProgramTopic") || MsgType.equals("stopValveTopic")) {
                        // Program and valve stop replies, which were sent to the root path, finish
                        // the same way as stop-control replies.
                        timeoutTimer.cancel();
                        dismiss();
                        showTips(jsonObject);
                    } else if (MsgType.equals("getRuningValveTopic")) {

                        // valveList is rebuilt from VNL on each reply. A non-empty list switches
                        // the buttons to style 1. An empty list leaves the button style alone
                        // until the next applyStatus resets it.
                        runningValveTopic = JsonUtil.fromJson(data, FIGetRuningValveTopic.class);
                        valveList.clear();
                        for (String vnl : runningValveTopic.getData().getValveStaus().getVNL()) {
                            valveList.add(vnl);
                        }
                        if (valveList.size() > 0) {
                            setControlState(1);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (MsgType.equals("getOperatParmTopic")) {
                        // The flag is set before parsing, so a reply that later fails to parse
                        // still counts as loaded for the 10-second check.
                        paramsLoaded = true;
                        operatParmTopic = GsonHolder.getGson().fromJson(data, GetOperatParmTopic.class);


                        // Every readout row and separator is hidden first. Each one is then shown
                        // again only if its own config field allows it.
                        lin_level.setVisibility(View.GONE);
                        v_level.setVisibility(View.GONE);
                        lin_fertFlow.setVisibility(View.GONE);
                        linFlow.setVisibility(View.GONE);
                        vFlow.setVisibility(View.GONE);
                        vEc.setVisibility(View.GONE);
                        linEc.setVisibility(View.GONE);
                        vPh.setVisibility(View.GONE);
                        linPh.setVisibility(View.GONE);
                        vPh.setVisibility(View.GONE);
                        linPh.setVisibility(View.GONE);

                        // cardVisible records whether any row has been shown so far. A separator
                        // before a row shows only when an earlier row is already visible, so the
                        // first visible row never gets one. For example, with level off, HT 4 and
                        // LFWM set, the fertilizer-flow row and v_level show, then the flow row
                        // shows with vFlow.
                        boolean cardVisible = false;
                        String ctllv = this.operatParmTopic.getData().getSourceCfg().getCTLLV();
                        // The level row is hidden when CTLLV is empty or equals the literal "无",
                        // and shown for any other value.
                        if (!ctllv.equals("无") && !ctllv.equals("")) {
                            lin_level.setVisibility(View.VISIBLE);
                            cardVisible = true;
                        } else {
                            lin_level.setVisibility(View.GONE);
                        }
                        // Only HT 4 or 6 shows the fertilizer-flow row. The v_level separator goes
                        // with that row, whether or not the level row above is visible.
                        if (this.operatParmTopic.getData().getHostCfg().getHT() == 4
                                || this.operatParmTopic.getData().getHostCfg().getHT() == 6
                        ) {
                            lin_fertFlow.setVisibility(View.VISIBLE);
                            v_level.setVisibility(View.VISIBLE);
                            cardVisible = true;
                        } else {
                            lin_fertFlow.setVisibility(View.GONE);
                            v_level.setVisibility(View.GONE);
                        }
                        // An empty LFWM hides the flow row and its separator. Any other value
                        // shows the row.
                        if (this.operatParmTopic.getData().getHostCfg().getLFWM().equals("")) {

                            linFlow.setVisibility(View.GONE);
                            vFlow.setVisibility(View.GONE);
                        } else {
                            linFlow.setVisibility(View.VISIBLE);
                            vFlow.setVisibility(View.VISIBLE);
                            if (!cardVisible) {
                                vFlow.setVisibility(View.GONE);
                            }
                            cardVisible = true;
                        }
                        // The EC row uses the same FECM choice as the status branch: FECN1 is
                        // checked when FECM is 0, and FECN2 otherwise. An empty name hides the
                        // row.
                        if (this.operatParmTopic.getData().getHostCfg().getFECM() == 0) {
                            if (this.operatParmTopic.getData().getHostCfg().getFECN1().equals("")) {
                                vEc.setVisibility(View.GONE);
                                linEc.setVisibility(View.GONE);
                            } else {
                                vEc.setVisibility(View.VISIBLE);
                                if (!cardVisible) {
                                    vEc.setVisibility(View.GONE);
                                }
                                cardVisible = true;
                                linEc.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (this.operatParmTopic.getData().getHostCfg().getFECN2().equals("")) {
                                vEc.setVisibility(View.GONE);
                                linEc.setVisibility(View.GONE);
                            } else {
                                vEc.setVisibility(View.VISIBLE);
                                if (!cardVisible) {
                                    vEc.setVisibility(View.GONE);
                                }
                                cardVisible = true;
                                linEc.setVisibility(View.VISIBLE);
                            }
                        }
                        // The PH row follows FPHM in the same way, choosing between FPHN1 and
                        // FPHN2.
                        if (this.operatParmTopic.getData().getHostCfg().getFPHM() == 0) {
                            if (this.operatParmTopic.getData().getHostCfg().getFPHN1().equals("")) {
                                vPh.setVisibility(View.GONE);
                                linPh.setVisibility(View.GONE);
                            } else {
                                vPh.setVisibility(View.VISIBLE);
                                if (!cardVisible) {
                                    vPh.setVisibility(View.GONE);
                                }
                                cardVisible = true;
                                linPh.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (this.operatParmTopic.getData().getHostCfg().getFPHN2().equals("")) {
                                vPh.setVisibility(View.GONE);
                                linPh.setVisibility(View.GONE);
                            } else {
                                vPh.setVisibility(View.VISIBLE);
                                if (!cardVisible) {
                                    vPh.setVisibility(View.GONE);
                                }
                                cardVisible = true;
                                linPh.setVisibility(View.VISIBLE);
                            }
                        }
                        // An empty FPS hides linP and vP. Otherwise the row shows, with its
                        // separator only if an earlier row is visible.
                        if (this.operatParmTopic.getData().getHostCfg().getFPS().equals("")) {

                            vP.setVisibility(View.GONE);
                            linP.setVisibility(View.GONE);
                        } else {
                            vP.setVisibility(View.VISIBLE);
                            if (!cardVisible) {
                                vP.setVisibility(View.GONE);
                            }
                            cardVisible = true;
                            linP.setVisibility(View.VISIBLE);
                        }

                        // The whole card is shown only if at least one row turned out visible.
                        if (cardVisible) {
                            card_main.setVisibility(View.VISIBLE);
                        } else {
                            card_main.setVisibility(View.GONE);
                        }
                        Timber.e("MyApplication.dvModel=" + MyApplication.dvModel);
                        Timber.e("Param.dvModel=" + this.operatParmTopic.getData().getHostCfg().getHT());
                        // applyStatus copies HT into dvModel on every status message once
                        // parameters are known. So this server update fires when a parameter reply
                        // arrives before any status, or when HT has changed. A dvModel of -1
                        // always triggers it.
                        if (MyApplication.dvModel == -1 || MyApplication.dvModel != this.operatParmTopic.getData().getHostCfg().getHT()) {
                            updateDeviceModel(this.operatParmTopic.getData().getHostCfg().getHT());
                        }
                        // Status polling starts only when deviceVersion is at least 30. Otherwise only the
                        // version is logged and no status is requested from here. Every parameter
                        // reply, such as the one after each onResume, calls start again.
                        if (MyApplication.deviceVersion >= 30) {
                            requestStatus();
                            pollTimer.start();
                        } else {
                            Timber.e("当前设备版本=" + MyApplication.deviceVersion);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            default:

                break;

        }

    }

    /**
     * Runs after each status message. It first sets dvModel and the icon from the parameters, if
     * any. It then rebuilds the state area from smartState: all status views are hidden, the
     * button style is reset to 0, and one systemState case shows its views again. Finally, a
     * non-empty valveList forces button style 1 over whatever the case chose.
     */
    public final void applyStatus() {
        if (operatParmTopic != null
                && operatParmTopic.getData() != null
        ) {
            // dvModel is overwritten with HT on every status message once parameters exist, so
            // the icon follows the host config.
            MyApplication.dvModel = (operatParmTopic.getData().getHostCfg().getHT());
            updateDeviceIcon();
        }
        if (smartState != null) {
            FISmartState.DataBean.SysBean sysBean = smartState.getData().getSys();
            systemState = sysBean.getSRF();
            Timber.e("系统状态:" + systemState);

            programState = sysBean.getRPF();
            Timber.e("程序状态:" + programState);
            // The views are hidden on every call, so views shown for the previous state never
            // carry over into the new one.
            hideStatusViews();
            programRunning = programState == 1 || programState == 2;
            // While a program runs, the valve list is shown. The other views are already hidden,
            // but a systemState case below may show some of them again.
            if (programRunning) {
            linList.setVisibility(View.VISIBLE);
            ivState.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            linBar.setVisibility(View.GONE);
            }
            // Style 0 and the default stop label are set before the switch, so states other than 3
            // always start from the default look.
            setControlState(0);
            tvReset.setText(R.string.tz);
            tvZd.setVisibility(View.GONE);

            switch (systemState) {
                // Only when no program is running does state 0 show the text, tvZd, the icon, the
                // tips and the NT time.
                case 0:
                    if (!programRunning) {

                        tvState.setText(R.string.zdyx);
                        tvZd.setVisibility(View.VISIBLE);
                        tvZd.setText(R.string.zdyx);
                        ivState.setImageResource(R.mipmap.fismart_state_auto);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);

                        tvTime.setText(sysBean.getNT());
                        tvTips.setVisibility(View.VISIBLE);
                        tvTime.setVisibility(View.VISIBLE);
                    }
                    break;
                // State 1 with no program running shows the valve list without the status icon.
                case 1:
                    if (!programRunning) {
                        ivState.setVisibility(View.GONE);
                        linList.setVisibility(View.VISIBLE);
                    }
                    break;
                // In both branches SPT sets the seek bar progress and the formatted end time. The
                // seek bar listener reads that same progress back as seconds.
                case 2:
                    if (!programRunning) {
                        tvState.setText(R.string.ztyx);
                        ivState.setImageResource(R.mipmap.fismart_state_stop);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        linBar.setVisibility(View.VISIBLE);
                        tvEnd.setText(DateUtils.formatTimeOfDayInt(sysBean.getSPT()));
                        progress.setProgress(sysBean.getSPT());
                    } else {
                        tvState.setText(R.string.ztyx);
                        ivState.setImageResource(R.mipmap.fismart_state_stop);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        linBar.setVisibility(View.VISIBLE);
                        tvEnd.setText(DateUtils.formatTimeOfDayInt(sysBean.getSPT()));
                        progress.setProgress(sysBean.getSPT());
                    }


                    break;
                // Both branches set the reset label and style 2. The closed icon and status text
                // appear only when programState is not 1.
                case 3:
                    if (systemState == 3 && programState == 1) {
                        tvReset.setText(R.string.ff);
                        setControlState(2);

                    } else {
                        tvState.setText(R.string.zdkzygb);
                        ivState.setImageResource(R.mipmap.fismart_state_close);
                        tvState.setVisibility(View.VISIBLE);
                        ivState.setVisibility(View.VISIBLE);
                        tvReset.setText(R.string.ff);
                        setControlState(2);
                    }

                    break;
            }
            // Because this check runs last, running valves always win over the per-state button
            // style chosen above.
            if (valveList.size() > 0) {
                setControlState(1);
            }

        }
    }

    /**
     * 隐藏状态指示图标
     */
    public final void hideStatusViews() {
        // Hides every view that the systemState cases can show, so applyStatus begins each update
        // from a blank state area.
        linList.setVisibility(View.GONE);
        ivState.setVisibility(View.GONE);
        tvState.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        linBar.setVisibility(View.GONE);
        tvZd.setVisibility(View.GONE);

    }

    /**
     * Cancelling both loops stops the periodic valve and status requests while the fragment is not
     * in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        refreshTimer.cancel();
        pollTimer.cancel();
        Log.e("onPause", "");

    }

    /**
     * Each resume restarts refreshTimer and asks for parameters again. Status polling resumes only
     * once the parameter reply arrives, not directly from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "");
        if (tv_title != null)
            tv_title.setText(MyApplication.deviceName);
        refreshTimer.start();
        requestOperatParm();

    }

    @Override
    public void onDestroy() {
        // Both timers are cancelled before the base class tears down, so neither callback runs on
        // a destroyed fragment.
        timeoutTimer.cancel();
        pollTimer.cancel();

        super.onDestroy();
    }

    /**
     * The stop popup reads this same list, and its callback looks up the selected label in it. The
     * list is rebuilt on every stop tap.
     */
    public List<String> popupItems = new ArrayList<>();


    /**
     * index is a position in stopOptions, and data is either the seek bar's minutes or the fixed
     * 20 from the menu. The timeout and busy indicator start before publishing, and a
     * stopControlTopic reply ends both.
     */
    public final void sendStopControl(int index, int data) {
        timeoutTimer.start();
        showControl();
        BasePublish publish = new BasePublish();
        publish.setCode(index);
        publish.setData(data);
        publish.setMsgType("stopControlTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }


    /**
     * Null until the first parameter reply. The status readouts and the model sync in applyStatus
     * both wait for it.
     */
    public GetOperatParmTopic operatParmTopic;

    /**
     * 停止程序
     */
    public final void sendStopProgram(String programName) {
        // Published to TopicPathsRoot.basePath, not to the device base path used by the other
        // requests. The data is a one-element list holding the program name.
        timeoutTimer.start();
        showControl();
        StopProBean sl_stop_2Bean = new StopProBean();
        sl_stop_2Bean.setCode(0);
        List<String> list = new ArrayList<>();
        list.add(programName);
        sl_stop_2Bean.setData(list);
        sl_stop_2Bean.setMsgType("stopProgramTopic");
        String json = JsonUtil.toJson(sl_stop_2Bean);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    /**
     * 停止站点
     */
    public final void sendStopValve(String valveName, String programName) {
        // The data carries one entry pairing the program name with the valve name. Like the
        // program stop, it is sent to the root path.
        timeoutTimer.start();
        showControl();
        StopBean sl_stop_1Bean = new StopBean();
        sl_stop_1Bean.setCode(0);
        List<StopBean.DataBean> dataBeanList = new ArrayList<>();
        StopBean.DataBean dataBean = new StopBean.DataBean();
        dataBean.setPN(programName);
        dataBean.setVN(valveName);
        dataBeanList.add(dataBean);
        sl_stop_1Bean.setData(dataBeanList);
        sl_stop_1Bean.setMsgType("stopValveTopic");
        String json = JsonUtil.toJson(sl_stop_1Bean);
        MqttEventDispatcher.postDelayedMessage(TopicPathsRoot.basePath(), json);
    }

    /**
     * Reports the host model to the server. Only on success is dvModel updated and an event
     * with code 2 posted under the HomeFragment tag.
     */
    public final void updateDeviceModel(final int model) {
        // Sends DeviceId, DevModel and AuthCode as post parameters. The request is tagged with
        // this fragment, so OkGo can cancel it by that tag.
        String url = MyApplication.appHelper.editDeviceModelUrl;
        OkGo.<String>post(url)
                .tag(this)
                .params("DeviceId", MyApplication.deviceId)
                .params("DevModel", model)
                .params("AuthCode", UserManager.getInstance(getActivity()).getSettings().getAuthCode())
                .execute(new PlainJsonCallback<String>(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // dvModel changes only on success. The event with code 2 is posted under
                        // the HomeFragment tag with a message string.
                        MyApplication.dvModel = model;
                        ApiResult apiResult = new ApiResult(2, getString(R.string.tzsxnc));
                        EventBus.getDefault().post(apiResult, "HomeFragment");
                    }
                });
    }

    /**
     * 发送参数编辑指令
     */
    public final void sendModifyParam() {
        // Sends modifyParamTopic with data 1 and code 0. onEventBusMessage has no branch for that
        // MsgType, so the indicator shown here is dismissed by timeoutTimer after 5 seconds.
        timeoutTimer.start();
        showControl();
        BasePublish publish = new BasePublish();
        publish.setMsgType("modifyParamTopic");
        publish.setData(1);
        publish.setCode(0);
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), json);
    }

    /**
     * 更新控制状态
     *
     * @param type 0默认、1停止、2复位
     */
    public final void setControlState(int type) {
        // Styles 0 and 2 differ only in the stop button icon. Style 1 makes the stop button red
        // and greys out the manual button. Each call overwrites the last one, so the final call in
        // applyStatus decides the look.
        switch (type) {
            case 0:
                lintStop.setBackgroundResource(R.drawable.btn_bg_blue_gray);
                ivReset.setImageResource(R.mipmap.fms_stop);
                tvReset.setTextColor(getResources().getColor(R.color.wordBlack));
                linManual.setBackgroundResource(R.drawable.btn_bg_blue);
                ivManual.setImageResource(R.mipmap.fms_sdqd);
                tvManual.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                lintStop.setBackgroundResource(R.drawable.btn_bg_red_2);
                ivReset.setImageResource(R.mipmap.fms_stop_s2);
                tvReset.setTextColor(getResources().getColor(R.color.white));
                linManual.setBackgroundResource(R.drawable.btn_bg_blue_gray);
                ivManual.setImageResource(R.mipmap.fms_sdqd2);
                tvManual.setTextColor(getResources().getColor(R.color.wordBlack));
                break;
            case 2:
                lintStop.setBackgroundResource(R.drawable.btn_bg_blue_gray);
                ivReset.setImageResource(R.mipmap.fms_reset);
                tvReset.setTextColor(getResources().getColor(R.color.wordBlack));
                linManual.setBackgroundResource(R.drawable.btn_bg_blue);
                ivManual.setImageResource(R.mipmap.fms_sdqd);
                tvManual.setTextColor(getResources().getColor(R.color.white));
                break;

        }
    }

    public final void updateDeviceIcon() {
        // Maps dvModel 0 to 8 to device images. Any other value, including -1, falls back to the
        // same image as 0.
        switch (MyApplication.dvModel) {
            case 0:
                ivHt.setImageResource(R.mipmap.device_15b);
                break;
            case 1:
                ivHt.setImageResource(R.mipmap.device_15am);
                break;
            case 2:
                ivHt.setImageResource(R.mipmap.device_15c);
                break;
            case 3:
                ivHt.setImageResource(R.mipmap.device_15d);
                break;
            case 4:
                ivHt.setImageResource(R.mipmap.device_15p);
                break;
            case 5:
                ivHt.setImageResource(R.mipmap.device_15l);
                break;
            case 6:
                ivHt.setImageResource(R.mipmap.device_15pm);
                break;
            case 7:
                ivHt.setImageResource(R.mipmap.device_15a);
                break;
            case 8:
                ivHt.setImageResource(R.mipmap.device_15s);
                break;
            default:
                ivHt.setImageResource(R.mipmap.device_15b);
                break;
        }
    }

}

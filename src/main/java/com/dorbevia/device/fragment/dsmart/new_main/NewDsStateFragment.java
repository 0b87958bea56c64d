/*
 * Shows the live state of one device and sends it control commands, all as MQTT messages posted
 * through MqttEventDispatcher to TopicPaths18.basePath(). On resume it starts a 2-second poll
 * timer and asks for operating parameters; the getOperatParmTopic reply stores them and, when
 * deviceVersion is 30.0 or above, starts a 3-second status poll. Replies arrive on the
 * ServiceToActivity EventBus tag and are sorted by MsgType: status replies fill the readings and
 * drive updateStateView, running-program replies fill the program list, and stopControlTopic
 * replies end the pending command. Commands from the stop menu or the seek bar show a progress
 * state guarded by a 5-second timeout, and three BockTitle blocks route to other screens through
 * ARouter.
 */
package com.dorbevia.device.fragment.dsmart.new_main;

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
import com.lzy.okgo.request.PostRequest;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.dsmart.DGetRuningProTopic;
import com.dorbevia.device.bean.dsmart.DSGetOperatParmTopic;
import com.dorbevia.device.bean.dsmart.DSState;
import com.dorbevia.device.pop.zygg.ChoseStrPopup;
import com.dorbevia.device.view.BockTitle;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonUtil;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths18;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.util2.DateUtils;

import dimen.DimenUtil;

import timber.log.Timber;

import user.UserManager;

/**
 * Screen state lives in fields shared by the timers, the EventBus handler and the click handler.
 * The last status reply sets workState, programState and running. The click handler reads them to
 * build the stop menu, so the menu reflects the state as of the most recent reply.
 */
public class NewDsStateFragment extends BaseQmttFragment
{

    /**
     * ButterKnife assigns each annotated field the view with the given id from the inflated
     * layout, so these fields are only usable after binding and before the view is destroyed.
     */
    @BindView(3191)
    public MultiStateView multiStateView;
    @BindView(2558)
    public ImageView ivAlarm;
    @BindView(2568)
    public ImageView ivChart;
    @BindView(2586)
    public ImageView ivHt;
    @BindView(2595)
    public ImageView ivManual;
    @BindView(2609)
    public ImageView ivReset;
    @BindView(2624)
    public ImageView ivState;
    @BindView(3767)
    public TextView tvEnd;
    @BindView(3780)
    public TextView tvFlow;
    @BindView(3872)
    public TextView tvManual;
    @BindView(3901)
    public TextView tvPh;
    @BindView(3931)
    public TextView tvReset;
    @BindView(3980)
    public TextView tvStart;
    @BindView(3982)
    public TextView tvState;
    @BindView(4017)
    public TextView tvTemp;
    @BindView(4019)
    public TextView tvTime;
    @BindView(4025)
    public TextView tvTips;
    @BindView(4048)
    public TextView tvUv;
    @BindView(4089)
    public TextView tvZd;

    @BindView(3270)
    public RecyclerView recyclerView;
    @BindView(3240)
    public SeekBar progress;

    @BindView(2560)
    public ImageView ivBack;

    @BindView(4032)
    public TextView tv_title;

    //状态
    @BindView(3069)
    public LinearLayout linState;
    //手动切换
    @BindView(2973)
    public LinearLayout linManual;

    @BindView(3163)
    public LinearLayout lintStop;
    //进度条
    @BindView(2820)
    public LinearLayout linBar;

    //列表
    @BindView(2809)
    public LinearLayout linList;
    @BindView(3083)
    public LinearLayout lin_temp;
    @BindView(4132)
    public View v_temp;

    @BindView(2289)
    public RadiusCardView card_main;

    /**
     * True until the first status reply arrives. While it stays true, an expiring timeoutTimer
     * switches the page to the error state instead of only dismissing the progress state.
     */
    public boolean loading = true;
    /**
     * One-shot 5-second guard started by sendModifyParam and sendStopCommand. A stopControlTopic
     * reply cancels it; otherwise onFinish runs after 5000 ms.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long seconds) {
        }

        @Override
        public void onFinish() {
            // The error page appears only if no status reply has ever arrived; once loading is
            // false, a timeout just dismisses the progress state.
            if (multiStateView != null && loading){
                //错误页
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
            dismiss();
        }
    };

    /**
     * Self-restarting 2-second loop. onResume starts it and onPause cancels it. Each cycle asks
     * for the running programs only while the last status said a program was running, but the
     * timer keeps cycling either way.
     */
    public CountDownTimer pollTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long seconds) {
        }

        @Override
        public void onFinish() {
            if (running){
                requestRunningPro();
            }
            // Restarting from inside onFinish is what makes this a repeating timer. Without it the
            // running-program list would be fetched at most once per resume.
            pollTimer.start();
        }
    };

    @BindView(2226)
    public BockTitle bock_title1;
    @BindView(2227)
    public BockTitle bock_title2;
    @BindView(2228)
    public BockTitle bock_title3;

    @BindView(2604)
    public View ivPoint;


    /**
     * Copied from sys.getSRF() in updateStateView. Per the mode notes there, 0 to 3 select the
     * branch both there and in the stop menu; any other value leaves only the default styling and,
     * when nothing is running, an empty menu.
     */
    public int workState;
    /**
     * Copied from sys.getRPF(). A value of 1 or 2 marks a program as running and also picks which
     * first option the stop menu offers.
     */
    public int programState;

    /**
     * No-argument constructor; showBack keeps its default of true, so the back arrow is shown.
     */
    public NewDsStateFragment(){

    }

    /**
     * Lets a host hide the back arrow. onCreateView then shifts the title 16 dp from the left edge
     * to fill the gap.
     */
    public NewDsStateFragment(boolean showBack){
        this.showBack = showBack;
    }

    /**
     * Last parsed status reply. It is null until one arrives, which makes updateStateView a no-op
     * before that.
     */
    public DSState deviceState;
    /**
     * Operating parameters from the last getOperatParmTopic reply. Status readings are written to
     * the screen only once this is set, because it chooses between PH1 and PH2 and it controls
     * whether the temperature row is visible.
     */
    public DSGetOperatParmTopic operatParams;
    /**
     * Last running-program reply. ProStatusAdapter reads its parallel lists directly, so it must
     * be set before the adapter binds any row.
     */
    public DGetRuningProTopic runningProTopic;

    /**
     * Self-restarting 3-second status poll. It is started only from the getOperatParmTopic reply,
     * and only when deviceVersion is at least 30.0. onPause and onDestroy cancel it.
     */
    public CountDownTimer statusTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long seconds) {
        }

        @Override
        public void onFinish() {
            requestStatus();
            statusTimer.start();
        }
    };

    public LinearLayoutManager layoutManager;
    public ProStatusAdapter proAdapter;
    /**
     * Program names taken from getPNL() of the last running-program reply. The adapter uses its
     * size as the row count, and a non-empty list forces the "running" button style.
     */
    public List<String> proItems= new ArrayList<>();
    /**
     * Read in onCreateView, so it must be set by the constructor before the view is created.
     */
    public boolean showBack = true;
    /**
     * Derived from programState in updateStateView: true only for 1 or 2. It gates the
     * running-program poll and the stop menu options.
     */
    public boolean running = false;
    /**
     * Options currently shown in the stop popup. The selection listener reads it again, so it must
     * not change between show and selection.
     */
    public List<String> choices = new ArrayList<>();

    /**
     * Six command labels whose array positions double as the command codes sent by
     * sendStopCommand. Reordering them changes which code each option sends.
     */
    public String[] stateLabels;

    public String[] manualLabels ;
    /**
     * Set once any getOperatParmTopic reply arrives. It suppresses the 10-second error watchdog in
     * requestOperatParams.
     */
    public boolean paramsLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_state_new_ds;
    }

    @Override
    public void onCreateView(View view, Bundle bundle) {
        // When role is 5, the stop and manual buttons are removed, so neither control handler can
        // be reached.
        if (MyApplication.role == 5){
            lintStop.setVisibility(View.GONE);
            linManual.setVisibility(View.GONE);
        }

        if (showBack){
            ivBack.setVisibility(View.VISIBLE);
        }else {
            ivBack.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) tv_title.getLayoutParams();
            // Without the back arrow, the title gets a 16 dp left margin so it doesn't sit flush
            // against the edge.
            layoutParams.leftMargin = DimenUtil.dp2px(getContext(), 16);
            tv_title.setLayoutParams(layoutParams);
        }

        tv_title.setText(MyApplication.deviceName);


        // Hides the state-dependent views until the first status reply decides which of them to
        // show.
        hideStateViews();
        // Built here rather than at field initialisation because getString needs the fragment
        // attached. The order matters: an option's index in this array is the code sent with
        // stopControlTopic.
        stateLabels = new String[]{getString(R.string.tzdqsdkz)
                ,getString(R.string.tzdqzdkz)
                ,getString(R.string.ztyx)
                ,getString(R.string.hfyx)
                ,getString(R.string.gbzdkz)
                ,getString(R.string.hfxt)
        };

        manualLabels = new String[]{
                getString(R.string.sdqdfm)
                ,getString(R.string.sdqdcx)
        };


        // Posts unsubscribe requests for the device-status and app topic paths before the page
        // starts loading; the retry handler repeats the same two steps.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.deviceStatusPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.appPath());

        if (null != multiStateView){
            //加载页
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }

        // Retry shows the loading page again and asks for operating parameters. Status polling
        // then resumes through the getOperatParmTopic reply, as on resume.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.deviceStatusPath());
                MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.appPath());

                if (null != multiStateView){
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                }

                requestOperatParams();

            }
        });

        layoutManager = new LinearLayoutManager(getContext()) {
            //子类化.在布局管理器中覆盖canScrollVertically()
            //并将其返回值设置为false
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The adapter shares proItems by reference, so clearing and refilling that list followed
        // by notifyDataSetChanged is enough to refresh the rows.
        proAdapter = new ProStatusAdapter(getContext(), proItems);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(proAdapter);

        progress.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Acts only if the bar still reports pressed when tracking stops.
                        // Programmatic setProgress calls from updateStateView do not go through
                        // this callback at all.
                        if (!seekBar.isPressed()){
                            return;
                        }
                        int progress = seekBar.getProgress();
                        // Shows the chosen value at once, through DateUtils.formatTimeOfDayInt,
                        // before the device confirms it.
                        tvEnd.setText(DateUtils.formatTimeOfDayInt(progress));

                        // Integer division by 60. For example, progress 150 gives key 2, which is
                        // sent as the value of command code 2; the remaining 30 is dropped.
                        int key = progress / 60;
                        sendStopCommand(2, key);
                    }
                });
        setupFunctionTitle();
        setupSettingTitle();
        setupStateTitle();
    }

    /**
     * One row per running program. Each row shows five values taken from the same index of the
     * parallel lists in runningProTopic.
     */
    public class ProStatusAdapter extends BaseAdapter<String> {
        public ProStatusAdapter(Context context, List<String> list) {
            super(context, list);
        }
        @Override
        public int getLayoutId() {
            return R.layout.item_dsmart_pro;
        }
        @Override
        public void toBindEmptyViewHolder(ViewHolder viewHolder) {
            viewHolder.setText(R.id.tv_empty, "");
        }
        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int i, List<String> list) {
            // Reads runningProTopic rather than the passed list. The MDL, STA, VAL and TML lists
            // must each be at least as long as PNL, or get(i) throws for the extra rows.
            DGetRuningProTopic.DataBean.ProStausBean proStaus = runningProTopic.getData().getProStaus();
            String one = proStaus.getPNL().get(i);
            String two = proStaus.getMDL().get(i);
            String three = proStaus.getSTA().get(i);
            String four = proStaus.getVAL().get(i);
            String five = proStaus.getTML().get(i);
            viewHolder.setText(R.id.tv1, one);
            viewHolder.setText(R.id.tv2, two);
            viewHolder.setText(R.id.tv3, three);
            viewHolder.setText(R.id.tv4, four);
            viewHolder.setText(R.id.tv5, five);
        }
    }

    /**
     * Asks the device for all operating parameters. While none have arrived, it also schedules a
     * 10-second watchdog that shows the error page with a parameter-failure message.
     */
    public final void requestOperatParams(){
        if(!paramsLoaded){
            // A new watchdog is posted on every call, including each resume and each retry. Each
            // one re-checks paramsLoaded when it fires, so a reply arriving in time silences every
            // pending one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!paramsLoaded && multiStateView != null) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        multiStateView.setErrorViewText(getString(R.string.fi_qjcsbsfzx));
                    }
                }
            }, 10000);
        }

        BasePublishStr basePublish = new BasePublishStr();
        basePublish.setMsgType("getOperatParmTopic");
        // Data "All" requests every parameter group; the reply is handled under the
        // getOperatParmTopic branch of onEventBusMessage.
        basePublish.setData("All");
        basePublish.setCode(0);
        String baseJson = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), baseJson);
    }

    /**
     * Requests the list of running programs. Driven by pollTimer while running is true; the reply
     * refills proItems.
     */
    public final void requestRunningPro() {
        BasePublishStr basePublish = new BasePublishStr();
        basePublish.setCode(0);
        basePublish.setData("");
        basePublish.setMsgType("getRuningProTopic");
        String baseJson = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), baseJson);
    }

    /**
     * Requests status with data "Sys,Alarm", which matches the Sys and Alarm parts that the status
     * branch of onEventBusMessage reads from the reply.
     */
    public final void requestStatus() {
        Timber.e("\u53d1\u9001\u72b6\u6001\u547d\u4ee4");
        BasePublishStr basePublish = new BasePublishStr();
        basePublish.setCode(0);
        basePublish.setData("Sys,Alarm");
        basePublish.setMsgType("getStatusTopic");
        String baseJson = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), baseJson);
    }


    /**
     * Fills the third title block with two entries. The click position maps to a route in the same
     * order the items are added, so adding or reordering items means updating the switch too.
     */
    public final void setupStateTitle() {
        BockTitle.TitleInfo info = new BockTitle.TitleInfo();

        info.setTitle(getString(R.string.fi_zt));
        List<BockTitle.TitleInfo.Item> items = new ArrayList<>();
        BockTitle.TitleInfo.Item item2_1 = new BockTitle.TitleInfo.Item();
        item2_1.setText(getString(R.string.ds_yxjl));
        item2_1.setIcon(R.mipmap.fms_ggjl);

        BockTitle.TitleInfo.Item item2_2 = new BockTitle.TitleInfo.Item();
        item2_2.setText(getString(R.string.fi_zjzt));
        item2_2.setIcon(R.mipmap.fms_host);

        items.add(item2_1);
        items.add(item2_2);

        info.setItems(items);
        Timber.e("\u6267\u884csetData\u524d======================");
        bock_title3.setData(info);

        bock_title3.setListener(new BockTitle.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 opens DSBaseFragmentActivity with type 1; position 1 opens
                // DSDeviceStateActivity with a title only.
                switch (position) {
                    case 0:
                        //运行记录
                        ARouter.getInstance().build("/device/DSBaseFragmentActivity")
                                .withString("title", getString(R.string.ds_yxjl))
                                .withInt("type", 1)
                                .navigation();
                        break;
                    case 1://状态
                        ARouter.getInstance().build("/device/DSDeviceStateActivity")
                                .withString("title", getString(R.string.ds_zjzt))
                                .navigation();
                        break;
                }
            }
        });
    }


    /**
     * Fills the second title block with four entries. Positions 0 to 3 route in the same order the
     * items are added.
     */
    public final void setupSettingTitle() {
        BockTitle.TitleInfo info = new BockTitle.TitleInfo();

        info.setTitle(getString(R.string.fi_sz));
        List<BockTitle.TitleInfo.Item> items = new ArrayList<>();
        BockTitle.TitleInfo.Item item1_1 = new BockTitle.TitleInfo.Item();
        item1_1.setText(getString(R.string.fi_bjsz));
        item1_1.setIcon(R.mipmap.fms_bjsz);

        BockTitle.TitleInfo.Item item1_2 = new BockTitle.TitleInfo.Item();
        item1_2.setText(getString(R.string.fi_yxcs));
        item1_2.setIcon(R.mipmap.fms_yxcs);

        BockTitle.TitleInfo.Item item1_3 = new BockTitle.TitleInfo.Item();
        item1_3.setText(getString(R.string.fi_sbgj));
        item1_3.setIcon(R.mipmap.fms_sbyj);

        BockTitle.TitleInfo.Item item1_4 = new BockTitle.TitleInfo.Item();
        item1_4.setText(getString(R.string.fi_jwd));
        item1_4.setIcon(R.mipmap.fms_jwd);

        items.add(item1_1);
        items.add(item1_2);
        items.add(item1_3);
        items.add(item1_4);

        info.setItems(items);
        Timber.e("\u6267\u884csetData\u524d======================");
        bock_title2.setData(info);

        bock_title2.setListener(new BockTitle.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Types passed here are read by the target activity: 6 on
                // DsBaseFragmentActivityNew, and 2 and 3 on DSBaseFragmentActivity. Position 3
                // opens DSLatitudeSetActivity without a type.
                switch (position) {
                    case 0:
                        //报警设置
                        ARouter.getInstance().build("/device/DsBaseFragmentActivityNew")
                                .withString("title", getString(R.string.fi_bjsz))
                                .withInt("type", 6)
                                .navigation();
                        break;
                    case 1:
                        //运行参数
                        ARouter.getInstance().build("/device/DSBaseFragmentActivity")
                                .withString("title", getString(R.string.ds_yxcs))
                                .withInt("type", 2)
                                .navigation();
                        break;
                    case 2://设备
                        ARouter.getInstance().build("/device/DSBaseFragmentActivity")
                                .withString("title", getString(R.string.ds_sb))
                                .withInt("type", 3)
                                .navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/device/DSLatitudeSetActivity")
                                .withString("title", getString(R.string.ds_jwdsz))
                                .navigation();
                        break;
                }
            }
        });
    }

    /**
     * Fills the first title block with four entries. All of them open DsBaseFragmentActivityNew
     * with types 2 to 5, in item order.
     */
    public final void setupFunctionTitle() {
        BockTitle.TitleInfo info = new BockTitle.TitleInfo();
        info.setTitle(getString(R.string.ds_kz));
        List<BockTitle.TitleInfo.Item> items = new ArrayList<>();
        BockTitle.TitleInfo.Item item3_1 = new BockTitle.TitleInfo.Item();
        item3_1.setText(getString(R.string.ds_yxdgcx));
        item3_1.setIcon(R.mipmap.dss_yxdgcx);

        BockTitle.TitleInfo.Item item3_2 = new BockTitle.TitleInfo.Item();
        item3_2.setText(getString(R.string.ds_sxcx));
        item3_2.setIcon(R.mipmap.dss_sxcx);

        BockTitle.TitleInfo.Item item3_3 = new BockTitle.TitleInfo.Item();
        item3_3.setText(getString(R.string.ds_spjk));
        item3_3.setIcon(R.mipmap.fms_spjk);

        BockTitle.TitleInfo.Item item3_4 = new BockTitle.TitleInfo.Item();
        item3_4.setText(getString(R.string.ds_cgsj));
        item3_4.setIcon(R.mipmap.fms_cgsj);

        items.add(item3_1);
        items.add(item3_2);
        items.add(item3_3);
        items.add(item3_4);

        info.setItems(items);
        Timber.e("\u6267\u884csetData\u524d======================");
        bock_title1.setData(info);

        bock_title1.setListener(new BockTitle.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        //运行灯光曲线
                        ARouter.getInstance().build("/device/DsBaseFragmentActivityNew")
                                .withString("title", getString(R.string.ds_yxdgcx))
                                .withInt("type", 2)
                                .navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/device/DsBaseFragmentActivityNew")
                                .withString("title", getString(R.string.ds_sxcx))
                                .withInt("type", 3)
                                .navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/device/DsBaseFragmentActivityNew")
                                .withString("title", getString(R.string.fi_spjk))
                                .withInt("type", 4)
                                .navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/device/DsBaseFragmentActivityNew")
                                .withString("title", getString(R.string.fi_cgsj))
                                .withInt("type", 5)
                                .navigation();
                        break;
                }
            }
        });
    }


    /**
     * Sends modifyParamTopic with data 1 and code 0, using the same timeout-and-progress pattern
     * as sendStopCommand; nothing in this handler clears the timeout for a modifyParamTopic reply.
     */
    public final void sendModifyParam() {
        //开启请求进度条
        timeoutTimer.start();
        showControl();
        //发送修改命令
        BasePublish basePublish = new BasePublish();
        basePublish.setMsgType("modifyParamTopic");
        basePublish.setData(1);
        basePublish.setCode(0);
        String baseJson = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), baseJson);
    }

    /**
     * Resets the state area to fully hidden. updateStateView calls it first, so each status reply
     * rebuilds visibility from scratch instead of stacking on the previous one.
     */
    public final void hideStateViews() {
        linList.setVisibility(View.GONE);
        ivState.setVisibility(View.GONE);
        tvState.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);

        tvTime.setVisibility(View.GONE);
        linBar.setVisibility(View.GONE);
        tvZd.setVisibility(View.GONE);
    }

    /**
     * Recomputes the state area from the last status reply. It first derives running from
     * programState, then lets workState choose which views to reveal, then sets the button style.
     */
    public final void updateStateView() {
        if (null == deviceState) {
            return;
        }

        // Assumes a status reply always carries a data and a Sys part; a reply without them throws
        // here.
        DSState.DataBean.SysBean sys =
                deviceState.getData().getSys();
        workState = sys.getSRF();
        Timber.e("\u7cfb\u7edf\u72b6\u6001:" + workState);
        //程序状态 1，2
        programState = sys.getRPF();
        Timber.e("\u7a0b\u5e8f\u72b6\u6001:" + programState);

        hideStateViews();

        // Example: RPF 2 with SRF 0 sets running, shows only the program list, and leaves the
        // automatic-mode views hidden, because case 0 acts only when nothing is running.
        if (programState == 1 || programState == 2) {
            //手动 运行中(RPF: 1,2)
            running = true;
            linList.setVisibility(View.VISIBLE);
            ivState.setVisibility(View.GONE);

            tvState.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            linBar.setVisibility(View.GONE);
        }else{
            running = false;
        }

        // Default style and stop label. Fault mode below replaces them, and a non-empty program
        // list at the end overrides both.
        applyButtonStyle(0);
        tvReset.setText(R.string.tz);
        tvZd.setVisibility(View.GONE);

//        0：自动模式
//        1：手动模式
//        2：手动停止模式，不能执行手动程序
//        3：故障模式
        switch (workState){

            case 0:
                //自动  运行中  系统状态1：R 手动  0：L自动
                if (!running){
                    tvState.setText(R.string.zdyx);
                    tvZd.setVisibility(View.VISIBLE);
                    tvZd.setText(R.string.zdyx);

                    ivState.setImageResource(R.mipmap.fismart_state_auto);
                    tvState.setVisibility(View.VISIBLE);
                    ivState.setVisibility(View.VISIBLE);

                    // The time text comes from sys.getNT() as delivered, with no formatting.
                    tvTime.setText(sys.getNT());
                    tvTips.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.VISIBLE);
                }

                break;
            //1：手动模式
            case 1://手动  未运行
                if (!running){
                    ivState.setVisibility(View.GONE);
                    linList.setVisibility(View.VISIBLE);
                }

                break;
            //2：手动停止模式
            case 2://手动 停止
                // Both branches show the same stop state and seek bar, whether or not a program is
                // running. The bar is positioned at sys.getSPT(), the value the seek bar listener
                // later sends back.
                if (!running){
                    tvState.setText(R.string.ztyx);
                    ivState.setImageResource(R.mipmap.fismart_state_stop);
                    tvState.setVisibility(View.VISIBLE);
                    ivState.setVisibility(View.VISIBLE);
                    linBar.setVisibility(View.VISIBLE);

                    tvEnd.setText(DateUtils.formatTimeOfDayInt(sys.getSPT()));
                    progress.setProgress(sys.getSPT());
                }else{
                    tvState.setText(R.string.ztyx);
                    ivState.setImageResource(R.mipmap.fismart_state_stop);
                    tvState.setVisibility(View.VISIBLE);
                    ivState.setVisibility(View.VISIBLE);
                    linBar.setVisibility(View.VISIBLE);

                    tvEnd.setText(DateUtils.formatTimeOfDayInt(sys.getSPT()));
                    progress.setProgress(sys.getSPT());
                }

                break;
            //3：故障
            case 3:
                // With RPF 1, fault mode only relabels and restyles the button. Otherwise it also
                // shows the closed-state icon and text.
                if (workState == 3 && programState == 1){
                    tvReset.setText(R.string.ff);
                    applyButtonStyle(2);
                }else{
                    tvState.setText(R.string.zdkzygb);

                    ivState.setImageResource(R.mipmap.fismart_state_close);
                    tvState.setVisibility(View.VISIBLE);
                    ivState.setVisibility(View.VISIBLE);
                    tvReset.setText(R.string.ff);
                    applyButtonStyle(2);
                }

                break;

        }

        // proItems holds the last running-program reply, so the running style wins over the fault
        // style whenever that reply listed any program.
        if (proItems.size() >0){
            //有程序在运行(系统状态1：R 手动)
            applyButtonStyle(1);
        }
    }




    /**
     * Single entry point for MQTT replies. Only code 305 is handled, and its data must be a
     * QmttBean. The MsgType field of the JSON chooses the branch.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult msg) {

        //收到mqtt数据
        if (msg.getCode() == 305) {

                String json = ((QmttBean)msg.getData()).getJson();

                try {
                    JSONObject jsonObject = new JSONObject(json);

                    String msgType = jsonObject.getString("MsgType");
                    // Both the pushed statusTopic and the polled getStatusTopic reply take this
                    // branch, so either one refreshes the screen.
                    if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")){
                        Timber.e(json);
                        deviceState = JsonUtil.fromJson(json, DSState.class);

                        // Readings are skipped until operating parameters are known. Example: when
                        // FPHM is 0 the pH text is PH1; for any other value it is PH2.
                        if (operatParams != null && operatParams.getData() != null){
                            String ptr = (operatParams.getData().getHostCfg().getFPHM() == 0 ? deviceState.getData().getHost().getPH1() : deviceState.getData().getHost().getPH2());

                            tvUv.setText(deviceState.getData().getHost().getLU());
                            tvPh.setText(ptr);
                            tvFlow.setText(deviceState.getData().getHost().getFW());
                            tvTemp.setText(deviceState.getData().getHost().getWTV());

                        }

                        // The alarm dot shows while the reply lists at least one alarm; a null or
                        // empty list hides it.
                        if (deviceState.getData().getAlarm() != null && deviceState.getData().getAlarm().size() > 0){
                            ivPoint.setVisibility(View.VISIBLE);
                        }else{
                            ivPoint.setVisibility(View.GONE);
                        }

                        //更新UI
                        updateStateView();
                        //loading 页面消失
                        if (null != multiStateView){
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                        multiStateView.setVisibility(View.GONE);
                        // Clearing loading here means later timeouts no longer switch to the error
                        // page.
                        loading = false;
                    }else {
                        Timber.e(json);

                        //错误码校验
                        if (msgType.equals("stopControlTopic")) {
                            // A stopControlTopic reply ends the pending command: it stops the
                            // 5-second timeout, dismisses the progress state and passes the reply
                            // to showTips.
                            timeoutTimer.cancel();
                            dismiss();

                            showTips(jsonObject);

                        }else if (msgType.equals("getRuningProTopic")){
                            //正在运行的程序，存储起来
                            runningProTopic = JsonUtil.fromJson(json, DGetRuningProTopic.class);
                            // Rebuilt from getPNL() in full on every reply, so programs that have
                            // stopped drop out of the list.
                            proItems.clear();
                            List<String> pnls = runningProTopic.getData().getProStaus().getPNL();

                            for (String pnl : pnls) {
                                proItems.add(pnl);
                            }

                            if (proItems.size() >0){
                                //有程序在运行(系统状态1：R 手动)
                                applyButtonStyle(1);
                            }

                            proAdapter.notifyDataSetChanged();
                        }else if (msgType.equals("getOperatParmTopic")){

                            // Set before parsing, so the watchdog stays quiet even if the parsing
                            // or caching steps below throw.
                            paramsLoaded = true;
                            operatParams = GsonHolder.getGson().fromJson(json, DSGetOperatParmTopic.class);
                            // Keeps the raw parameter JSON in the device cache held by
                            // UserManager.
                            UserManager.getInstance(getContext())
                                    .getDeviceCache().setOperatParmJson(json);

                            String wt = operatParams.getData().getHostCfg().getWT();
                            // The temperature row and its separator are hidden when WT is empty or
                            // equals the R.string.w text, and shown for any other value.
                            if (wt.equals("") || wt.equals(getString(R.string.w))){
                                lin_temp.setVisibility(View.GONE);
                                v_temp.setVisibility(View.GONE);
                            }else {
                                lin_temp.setVisibility(View.VISIBLE);
                                v_temp.setVisibility(View.VISIBLE);
                            }

                            // Status polling starts only when MyApplication.deviceVersion is at least
                            // 30.0. Below that no status is requested, so the loading view stays
                            // up.
                            if (MyApplication.deviceVersion >= 30.0) {
                                requestStatus();
                                statusTimer.start();
                            }

                        }
                    }

                } catch (JSONException e) {
                    // Only a JSONException from reading MsgType is caught here; exceptions from
                    // the later parsing and view steps propagate to the caller.
                    e.printStackTrace();
                }
        }

    }

    @Override
    public void onDestroy() {
        // Stops the timeout and status timers so that neither calls requestStatus or dismiss after
        // the fragment is gone.
        timeoutTimer.cancel();
        statusTimer.cancel();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Both repeating timers stop while the fragment is paused. onResume restarts the poll
        // timer at once, and the status timer after the next parameter reply.
        pollTimer.cancel();
        statusTimer.cancel();
        Log.e("onPause","");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume","");
        if (null != tv_title) {
            tv_title.setText(MyApplication.deviceName);
        }
        // Requesting parameters again on every resume is what restarts status polling, because
        // statusTimer is started only from that reply.
        pollTimer.start();
        requestOperatParams();
    }


    /**
     * The ids listed here correspond to the R.id constants compared below. Changing one list
     * without the other makes a click either not arrive or not match.
     */
    @OnClick({3163, 2973, 2568, 2558, 2560})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lint_stop) {
            //停止下拉
                choices.clear();
                // Running programs are handled first. programState 1 offers label 0 and
                // programState 2 offers label 1, each followed by labels 2 and 4. The workState
                // switch below can then replace the list.
                if (running){
                    if (programState == 1){
                        choices.clear();
                        choices.add(stateLabels[0]);
                        choices.add(stateLabels[2]);
                        choices.add(stateLabels[4]);
                    }

                    if (programState == 2){
                        choices.clear();
                        choices.add(stateLabels[1]);
                        choices.add(stateLabels[2]);
                        choices.add(stateLabels[4]);
                    }
                }

                // Traced cases: SRF 0 while not running gives labels 1, 2, 4; SRF 2 gives 0 or 1
                // depending on running, then 3 and 4; SRF 3 always gives only label 5, even while
                // a program runs.
                switch (workState){
                    case 0:// 自动
                        if (!running){
                            choices.clear();
                            choices.add(stateLabels[1]);
                            choices.add(stateLabels[2]);
                            choices.add(stateLabels[4]);
                        }

                        break;
                    case 1:// 手动
                        if (!running){
                            choices.clear();
                            choices.add(stateLabels[0]);
                            choices.add(stateLabels[2]);
                            choices.add(stateLabels[4]);
                        }
                        break;
                    case 2://停止
                        choices.clear();
                        if (running){
                            choices.add(stateLabels[0]);
                        }else{
                            choices.add(stateLabels[1]);
                        }
                        choices.add(stateLabels[3]);
                        choices.add(stateLabels[4]);

                        break;
                    case 3:// 故障
                        choices.clear();
                        choices.add(stateLabels[5]);
                        break;
                }

                ChoseStrPopup.newInstance(getContext(), choices)
                        .setListener(new ChoseStrPopup.StrSelectListener() {
                            @Override
                            public void onItemSelected(int which) {
                                // The chosen text is mapped back to its position in stateLabels,
                                // and that position is sent as the code. Example: picking
                                // stateLabels[4] sends code 4 with value 20.
                                int index = Arrays.asList(stateLabels).indexOf(choices.get(which));
                                int value = 20;

                                sendStopCommand(index, value);
                            }
                        })
                        .show(lintStop);

        } else if (id == R.id.lin_manual) {
            //进入手动切换列表
                //跳转选择状态页面
                ARouter.getInstance().build("/device/DSRunProgramActivity")
                        .navigation();

        } else if (id == R.id.iv_chart) {
                //图表按钮暂无操作

        } else if (id == R.id.iv_alarm) {
                //进入报警
                ARouter.getInstance().build("/device/DsBaseFragmentActivityNew")
                        .withString("title", getString(R.string.fi_bjsz))
                        .withInt("type", 1)
                        .navigation();
        } else if (id == R.id.iv_back) {
                // Closes the hosting activity instead of popping this fragment.
                getActivity().finish();
        }
    }

    /**
     * Three fixed looks for the stop and manual buttons. Type 0 is the default, 1 marks running
     * programs and 2 marks a fault. Any other value leaves the current look unchanged.
     */
    public final void applyButtonStyle(int type){
        switch (type){
            case 0: //自动 ,手动
                lintStop.setBackgroundResource(R.drawable.btn_bg_blue_gray);
                ivReset.setImageResource(R.mipmap.fms_stop);
                tvReset.setTextColor(getResources().getColor(R.color.wordBlack));
                linManual.setBackgroundResource(R.drawable.btn_bg_blue);
                ivManual.setImageResource(R.mipmap.fms_sdqd);
                tvManual.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:// 手动程序组运行中
                lintStop.setBackgroundResource(R.drawable.btn_bg_red_2);
                ivReset.setImageResource(R.mipmap.fms_stop_s2);
                tvReset.setTextColor(getResources().getColor(R.color.white));
                linManual.setBackgroundResource(R.drawable.btn_bg_blue_gray);
                ivManual.setImageResource(R.mipmap.fms_sdqd2);
                tvManual.setTextColor(getResources().getColor(R.color.wordBlack));
                break;
            case 2:// 系统故障
                lintStop.setBackgroundResource(R.drawable.btn_bg_blue_gray);
                ivReset.setImageResource(R.mipmap.fms_reset);
                tvReset.setTextColor(getResources().getColor(R.color.wordBlack));
                linManual.setBackgroundResource(R.drawable.btn_bg_blue);
                ivManual.setImageResource(R.mipmap.fms_sdqd);
                tvManual.setTextColor(getResources().getColor(R.color.white));
                break;
        }

    }

    /**
     * Sends stopControlTopic with the given code and value. It starts the 5-second timeout and the
     * progress state first; a stopControlTopic reply later cancels both in onEventBusMessage.
     */
    public final void sendStopCommand(int stateCode, int value) {
        //开始请求进度条
        timeoutTimer.start();
        showControl();

        BasePublish basePublish = new BasePublish();
        basePublish.setCode(stateCode);
        basePublish.setData(value);
        basePublish.setMsgType("stopControlTopic");
        String baseJson = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), baseJson);
    }


    //网络模式切换
    public final void switchDevModel(int devModel) {
        // Switches the device's network model over HTTP. On success MyApplication.dvModel
        // takes the new value and HomeFragment is told with code 2.
        PostRequest<String> post = (PostRequest) OkGo.post(MyApplication.appHelper.editDeviceModelUrl)
                .tag(this)
                .params("DeviceId", MyApplication.deviceId, new boolean[0])
                .params("DevModel", devModel, new boolean[0])
                .params("AuthCode", UserManager.getInstance(getActivity())
                        .getSettings()
                        .getAuthCode(), new boolean[0]);
        // Only onSuccess is overridden, so any failure is handled by PlainJsonCallback itself, and
        // dvModel keeps its old value.
        post.execute(new PlainJsonCallback<String>(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                //切换成功，回到首页，重连
                MyApplication.dvModel = devModel;
                EventBus.getDefault().post(new ApiResult(2, getString(R.string.tzsxnc)), "HomeFragment");
            }
        });
    }
}

/*
 * Shows a fertilizer controller's live state and sends it commands, all over MQTT messages that
 * arrive through onEventBusMessage and leave through MqttEventDispatcher. Each onResume fetches
 * the device config over HTTP, lays out the panels from it and starts a chain of reads: formulas,
 * then tank parameters, then run parameters, each one requested when the previous reply is
 * handled. The run-parameter reply is the last step and switches the page from loading to content.
 * Pushed statusTopic messages refresh readings, alarms, levels and run state, but are dropped
 * while the shared busy flag marks an outstanding request. Commands set busy and start a timeout
 * timer; the matching reply or the timer clears it.
 */
package com.dorbevia.device.fragment.sf;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import blink.ViewBlinker;

import app.dialog.OkDialog;
import app.net.PlainJsonCallback;
import app.popup4.RatioPopup;
import app.popup4.UnitMenuPopup;
import app.refresh.AliHeader;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.springview.widget.SpringView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.GetDevConfig;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.ModifyTankParamTopic;
import com.dorbevia.device.bean.controlsf.qmtt.publish.SystemRunTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetFormulaTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetProgramTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetRunParamTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetTankParamTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.GetTankParamTopicArray;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.LoginTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.StatusTopic;
import com.dorbevia.device.bean.controlsf.qmtt.subscribe.StopTankRunTopic;

import event2.ApiResult;
import event2.SessionInfo;

import format.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths13;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import gson.GsonHolder;

/**
 * Handles every reply in one method, branching on the MsgType field of the JSON, and keeps the
 * last parsed reply of each kind in fields that the click handlers and the status handling read
 * later.
 */
public class FertilizerFragment extends BaseQmttFragment {
    @BindView(R.id.multiStateView)
    public MultiStateView multiStateView;

    @BindView(R.id.spring_view)
    public SpringView springView;

    @BindView(R.id.ll_warning)
    public CardView cvFst;

    @BindView(R.id.lin_hhf)
    public CardView linHhf;

    @BindView(R.id.rv)
    public RecyclerView rvWarning;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_run)
    public TextView tvRun;

    /**
     * True while a read or command is outstanding; statusTopic messages and clicks on iv_run are
     * ignored until a reply or a timer's onFinish sets it back to false.
     */
    public boolean busy=false;
    /**
     * Five-second timeout for commands such as stop tank, modify tank, system run, run params and
     * formula delete; the matching reply cancels it, otherwise onFinish clears busy and closes the
     * dialog opened by showControl.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            busy=false;
            dismiss();

        }
    };

    /**
     * Ten-second timeout for the three read requests; if no reply cancels it, the page switches to
     * the error state, whose retry calls loadDevConfig and restarts the whole chain.
     */
    public CountDownTimer countDownTimer2=new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            busy=false;
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);

        }
    };

    /**
     * Restarts itself from onFinish, so ivBg alternates between two images once per second for as
     * long as the system reports running.
     */
    public CountDownTimer countDownTimer3=new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // blink holds which image comes next; flipping it here makes each finish show the
            // other image.
            if(blink){
                ivBg.setImageResource(R.mipmap.ic_sfj_n3);
                blink=false;
            }else{
                ivBg.setImageResource(R.mipmap.ic_sfj_n2);
                blink=true;
            }
            countDownTimer3.start();
        }
    };

    public boolean blink=true;
    /**
     * Keeps countDownTimer3 from being restarted on every status message; it is set when the timer
     * starts and cleared when it is cancelled.
     */
    private boolean blinking=false;



    @BindView(R.id.lin_tank1)
    public LinearLayout linTank1;

    @BindView(R.id.lin_tank2)
    public LinearLayout linTank2;

    @BindView(R.id.lin_tank3)
    public LinearLayout linTank3;

    @BindView(R.id.lin_tank4)
    public LinearLayout linTank4;

    @BindView(R.id.tv_tank1)
    public TextView tvTank1;

    @BindView(R.id.tv_tank2)
    public TextView tvTank2;

    @BindView(R.id.tv_tank3)
    public TextView tvTank3;

    @BindView(R.id.tv_tank4)
    public TextView tvTank4;

    @BindView(R.id.tv_tank1_ec)
    public TextView tvTank1Ec;

    @BindView(R.id.tv_tank2_ec)
    public TextView tvTank2Ec;

    @BindView(R.id.tv_tank3_ec)
    public TextView tvTank3Ec;

    @BindView(R.id.tv_tank4_ec)
    public TextView tvTank4Ec;

    @BindView(R.id.tv_tank1_ph)
    public TextView tvTank1Ph;

    @BindView(R.id.tv_tank2_ph)
    public TextView tvTank2Ph;

    @BindView(R.id.tv_tank3_ph)
    public TextView tvTank3Ph;

    @BindView(R.id.tv_tank4_ph)
    public TextView tvTank4Ph;

    @BindView(R.id.iv_bg)
    public ImageView ivBg;

    @BindView(R.id.iv_run)
    public ImageView ivRun;

    @BindView(R.id.iv_add)
    public ImageView ivAdd;

    public LinearLayoutManager linearLayoutManager;
    /**
     * Shares alarmList with the fragment, so the status handler refills that same list in place
     * and only has to notify the adapter.
     */
    public WarningAdapter warningAdapter;
    public List<StatusTopic.DataBean.AlarmingListBean> alarmList=new ArrayList<>();

    public boolean isFirst=true;

    @BindView(R.id.tv_tank1_yw)
    public TextView tvTank1Yw;

    @BindView(R.id.tv_tank2_yw)
    public TextView tvTank2Yw;

    @BindView(R.id.tv_tank3_yw)
    public TextView tvTank3Yw;

    @BindView(R.id.tv_tank4_yw)
    public TextView tvTank4Yw;

    /**
     * Prefix placed in front of every level text built by the status handler and
     * updateStoreLevels.
     */
    public String levelPrefix="液位:";


    @BindView(R.id.tv_sfj_ec)
    public TextView tvSfjEc;

    @BindView(R.id.tv_sfj_ec1)
    public TextView tvSfjEc1;

    @BindView(R.id.tv_sfj_ph1)
    public TextView tvSfjPh1;

    @BindView(R.id.tv_sfj_ec2)
    public TextView tvSfjEc2;

    @BindView(R.id.tv_sfj_ph2)
    public TextView tvSfjPh2;

    @BindView(R.id.tv_sfj_ls)
    public TextView tvSfjLs;

    @BindView(R.id.tv_hfgbl)
    public TextView tvHfgbl;

    @BindView(R.id.tv_hhf_ec1)
    public TextView tvHhfEc1;

    @BindView(R.id.tv_hhf_ec2)
    public TextView tvHhfEc2;

    @BindView(R.id.tv_hsg_ec)
    public TextView tvHsgEc;

    @BindView(R.id.tv_hsg_ph)
    public TextView tvHsgPh;

    @BindView(R.id.tv_hsg_yw)
    public TextView tvHsgYw;

    @BindView(R.id.tv_qsg_ec)
    public TextView tvQsgEc;

    @BindView(R.id.tv_qsg_ph)
    public TextView tvQsgPh;

    @BindView(R.id.tv_qsg_yw)
    public TextView tvQsgYw;

    @BindView(R.id.lin_a)
    public LinearLayout linA;

    @BindView(R.id.lin_b)
    public LinearLayout linB;

    @BindView(R.id.lin_c)
    public LinearLayout linC;

    @BindView(R.id.lin_d)
    public LinearLayout linD;

    @BindView(R.id.lin_e)
    public LinearLayout linE;

    @BindView(R.id.lin_f)
    public LinearLayout linF;

    @BindView(R.id.lin_g)
    public LinearLayout linG;

    @BindView(R.id.lin_h)
    public LinearLayout linH;

    @BindView(R.id.lin_suan)
    public LinearLayout linSuan;

    @BindView(R.id.lin_hsg)
    public LinearLayout linHsg;

    @BindView(R.id.tv_run_tips)
    public TextView tvRunTips;

    @BindView(R.id.tv_sfj_ph)
    public TextView tvSfjPh;

    @BindView(R.id.tv_tips_sfj)
    public TextView tvTipsSfj;

    @BindView(R.id.tv_tips_gsg)
    public TextView tvTipsGsg;

    @BindView(R.id.tv_tips_fst)
    public TextView tvTipsFst;

    @BindView(R.id.tv_tips_myt)
    public TextView tvTipsMyt;

    @BindView(R.id.tv_a_ec)
    public TextView tvAEc;

    @BindView(R.id.tv_b_ec)
    public TextView tvBEc;

    @BindView(R.id.tv_c_ec)
    public TextView tvCEc;

    @BindView(R.id.tv_d_ec)
    public TextView tvDEc;

    @BindView(R.id.tv_e_ec)
    public TextView tvEEc;

    @BindView(R.id.tv_f_ec)
    public TextView tvFEc;

    @BindView(R.id.tv_g_ec)
    public TextView tvGEc;

    @BindView(R.id.tv_h_ec)
    public TextView tvHEc;

    @BindView(R.id.tv_a_ph)
    public TextView tvAPh;

    @BindView(R.id.tv_b_ph)
    public TextView tvBPh;

    @BindView(R.id.tv_c_ph)
    public TextView tvCPh;

    @BindView(R.id.tv_d_ph)
    public TextView tvDPh;

    @BindView(R.id.tv_e_ph)
    public TextView tvEPh;

    @BindView(R.id.tv_f_ph)
    public TextView tvFPh;

    @BindView(R.id.tv_g_ph)
    public TextView tvGPh;

    @BindView(R.id.tv_h_ph)
    public TextView tvHPh;

    @BindView(R.id.tv_suan_ec)
    public TextView tvSuanEc;

    @BindView(R.id.tv_suan_ph)
    public TextView tvSuanPh;

    public GridLayoutManager gridLayoutManager;
    public FormulaAdapter formulaAdapter;
    public Vibrator vibrator;
    /**
     * Three values: index 0 is the flag that decides whether the ratio is shown, index 1 the ratio
     * and index 2 the EC set value, as read by updateMixeValues and the lin_mixe click.
     */
    public List<Float> mixeValues;
    /**
     * Its confirm callback hands the three edited values to publishRunParams.
     */
    public RatioPopup mixeDialog;
    /**
     * Taken from the last status message; tapping iv_run sends the opposite state.
     */
    public boolean systemRunning =false;

    /**
     * Owned by formulaAdapter; updateFormulas clears and refills it, so it must stay the same list
     * object.
     */
    public List<GetFormulaTopic.DataBean.FormulaListBean> formulaList=new ArrayList<>();
    public List<GetProgramTopic.DataBean> programList=new ArrayList<>();
    public GetDevConfig devConfig;
    /**
     * Last formula reply; it is serialized to pass formulas to other screens and is edited and
     * republished when a formula is deleted.
     */
    public GetFormulaTopic formulaTopic;
    /**
     * Null until the first getTankParamTopic reply; the status handler, onTankClicked, stopTank
     * and setTankRunning all read tank modes from it.
     */
    public GetTankParamTopicArray tankParamTopic;
    /**
     * Last run-parameter reply; publishRunParams reuses this same object as the outgoing modify
     * message.
     */
    public GetRunParamTopic runParamTopic;
    public GetProgramTopic programTopic;
    /**
     * Per-tank run flags from the last status message, indexed like the tank buttons.
     */
    public List<StatusTopic.DataBean.TankListBean> tankList;

    /**
     * Set to true when a formula delete is sent and back to false when its modifyFormulaTopic
     * reply arrives; it decides whether a formula reply continues the read chain.
     */
    public boolean formulaFs=false;
    public String ecPrefix="EC:";
    public String phPrefix ="PH:";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fertilizer_fragment;
    }

    /**
     * Wires both lists, the dialogs and the state view; the page starts in the loading state and
     * leaves it only through the run-parameter reply or an error.
     */
    public final void initView() {
        linearLayoutManager=new LinearLayoutManager(getContext());
        warningAdapter=new WarningAdapter(getContext(),alarmList);
        rvWarning.setLayoutManager(linearLayoutManager);
        rvWarning.setAdapter(warningAdapter);

        // The header is attached but both header and footer are then disabled, so pull-to-refresh
        // is off unless re-enabled.
        springView.setHeader(new AliHeader(getContext()));
        springView.setEnableFooter(false);
        springView.setEnableHeader(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadDevConfig();
                springView.finishRefreshAndLoad();
            }

            @Override
            public void onLoadMore() {
                springView.finishRefreshAndLoad();
            }

        });

        // Used only by the long press on a formula item.
        vibrator= (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        mixeDialog=new RatioPopup(getActivity());
        // The dialog returns mode, ratio and EC, which are written into MIXE indexes 0, 1 and 2 in
        // that order.
        mixeDialog.setListener(new RatioPopup.RatioConfirmListener() {
            @Override
            public void onConfirm(float mode, float blValue, float ecValue) {
                publishRunParams(mode,blValue,ecValue);
            }
        });

        // Retry restarts from the HTTP config fetch, because every later step depends on it.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                loadDevConfig();

            }
        });
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        // Formulas are laid out two per row.
        gridLayoutManager=new GridLayoutManager(getContext(),2);


        formulaAdapter=new FormulaAdapter(getContext(),formulaList);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The grid has nested scrolling turned off and does not take focus, so its parent
        // container handles scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(formulaAdapter);
    }

    /**
     * Views must be set up by initView before any MQTT reply can reach them; unsubscribe requests
     * are then posted for the device status path and the app path.
     */
    @Override
    public void onCreateView(View rootView, Bundle savedInstanceState) {

        initView();
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths13.deviceStatusPath());
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths13.appPath());


    }

    /**
     * Cancels all three timers so that none of their onFinish callbacks touches views after they
     * are gone; resetting blinking lets the next running status start the blink again.
     */
    @Override
    public void onDestroyView() {
        countDownTimer.cancel();
        countDownTimer2.cancel();
        countDownTimer3.cancel();
        blinking=false;
        super.onDestroyView();
    }

    /**
     * Only events with code 305 carry an MQTT payload here; its JSON is parsed once to read
     * MsgType and then again into the matching bean. A missing MsgType or malformed JSON throws
     * JSONException, which is caught and printed, so that message is dropped.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event){
        if(event.getCode()==305) {
            String msg = ((QmttBean) event.getData()).getJson();
            try {
                JSONObject json = new JSONObject(msg);
                String msgType = json.getString("MsgType");

                // Status messages arrive often, so they are logged only after the busy check
                // below.
                if(!msgType.equals("statusTopic")){
                    Timber.e(msg);
                }

                if (msgType.equals("statusTopic")) {
                    // While a request is outstanding a status push would redraw buttons and texts
                    // under the pending operation, so the whole message is skipped.
                    if(busy) return;
                    Timber.e(msg);

                    StatusTopic statusTopic = GsonHolder.getGson().fromJson(msg, StatusTopic.class);
                    // Refilled in place because the warning adapter holds this same list.
                    alarmList.clear();
                    alarmList.addAll(statusTopic.getData().getAlarmingList());
                    warningAdapter.notifyDataSetChanged();

                    systemRunning =statusTopic.getData().isSystemState();

                    // Running shows the stop label and starts the blink once; stopped cancels it
                    // and puts back the still image.
                    if(systemRunning){
                        ivRun.setImageResource(R.mipmap.start_normal);
                        tvRun.setText("点击停止");

                        if(!blinking){
                            blinking=true;
                            countDownTimer3.start();
                        }

                    }else{
                        ivRun.setImageResource(R.mipmap.stop_normal);
                        tvRun.setText("点击启动");

                        countDownTimer3.cancel();
                        blinking=false;


                        ivBg.setImageResource(R.mipmap.ic_sfj_n);
                    }


                    // Both lists are indexed by the channel numbers that come from the device
                    // config, not by tank number.
                    List<Float > switch_level=statusTopic.getData().getSwitchLevel();
                    List<Float > current_level=statusTopic.getData().getCurrentLevel();
                    // Clear-level display follows clearLevelType: 0 shows nothing, 1 reads the
                    // switch value on the channel, and 2 converts the analog reading. Example with
                    // a reading of 1360 and a range of 5: (1360 - 400) * 5 / 1920 = 2.5, shown
                    // with the "m" suffix; any reading of 400 or less shows zero.
                    if(clearLevelType==0){
                        tvQsgYw.setText("");
                    }else if(clearLevelType==1){
                        if(switch_level.get(clearLevelChan)==0){
                            tvQsgYw.setText("液位:液体不足");
                        }else{
                            tvQsgYw.setText("液位:液体充足");
                        }
                    }else if(clearLevelType==2){
                        Float  levelValue=current_level.get(clearLevelChan);
                        if(levelValue>400){
                            Float  value=(levelValue-400)*clearLevelRange/1920;
                            String valueStr = NumberFormatter.format(value);
                            tvQsgYw.setText(levelPrefix+valueStr+"m");
                        }else{
                            String valueStr = NumberFormatter.format(0.00f);
                            tvQsgYw.setText(levelPrefix+valueStr+"m");

                        }
                    }

                    // Same three cases for the back level, using the back channel and range.
                    if(backLevelType==0){
                        tvHsgYw.setText("");
                    }else if(backLevelType==1){
                        if(switch_level.get(backLevelChan)==0){
                            tvHsgYw.setText("液位:液体不足");
                        }else{
                            tvHsgYw.setText("液位:液体充足");
                        }
                    }else if(backLevelType==2){
                        Float  levelValue=current_level.get(backLevelChan);
                        if(levelValue>400){
                            Float  value=(levelValue-400)*backLevelRange/1920;
                            String valueStr = NumberFormatter.format(value);
                            tvHsgYw.setText(levelPrefix+valueStr+"m");
                        }else{
                            String valueStr = NumberFormatter.format(0.00f);
                            tvHsgYw.setText(levelPrefix+valueStr+"m");
                        }
                    }

                    // The EC2 value is shown both as the output value of the mixing card and as
                    // the main EC reading.
                    tvHhfEc2.setText("输出值:"+ NumberFormatter.format(statusTopic.getData().getEc2Value()));
                    tvSfjEc.setText(NumberFormatter.format(statusTopic.getData().getEc2Value()));
                    tvSfjEc1.setText("EC1:"+NumberFormatter.format(statusTopic.getData().getEc1Value()));
                    tvSfjPh1.setText("PH1:"+NumberFormatter.format(statusTopic.getData().getPh1Value()));

                    tvSfjEc2.setText("EC2:"+NumberFormatter.format(statusTopic.getData().getEc2Value()));
                    tvSfjPh2.setText("PH2:"+NumberFormatter.format(statusTopic.getData().getPh2Value()));

                    tvSfjLs.setText("V:"+NumberFormatter.format(statusTopic.getData().getFlowSpeed())+"m³/h");


                    List<StatusTopic.DataBean.ProListBean> proList= statusTopic.getData().getProList();
                    tankList= statusTopic.getData().getTankList();



                    // tips collects every running program and tank; the view is hidden first and
                    // shown again only if at least one of them is running. Example: programs 1 and
                    // 3 running give "运行提示:灌溉方案1正在运行 灌溉方案3正在运行 ".
                    String tips="运行提示:";
                    tvRunTips.setText("");
                    tvRunTips.setVisibility(View.GONE);

                    String strFangan="灌溉方案";
                    boolean isFirst2=false;

                    // Program numbers in the texts are one-based, so index 0 is shown as 1.
                    for(int i=0;i<proList.size();i++){
                        if(proList.get(i).isRun()){
                            tips+="灌溉方案"+(i+1)+"正在运行 ";
                            tvRunTips.setText(tips);

                            if(isFirst2){
                                strFangan+="、"+(i+1);
                            }else {
                                strFangan+=(i+1);
                            }

                            tvRunTips.setVisibility(View.VISIBLE);
                            isFirst2=true;
                        }
                    }

                    // tankData stays empty until a getTankParamTopic reply has been handled. The
                    // tankList loop below also reads tankData.get(i), so it stops at the shorter list.
                    List<GetTankParamTopic.DataBean> tankData=tankParamTopic!=null?tankParamTopic.getData():new ArrayList<GetTankParamTopic.DataBean>();

                    // First resets every tank button to its mode label and colour; the next loop
                    // then recolours the ones that are running. Indexes past 3 have no button and
                    // fall through the switch.
                    for(int i=0;i<tankData.size();i++){
                        int pattern=tankData.get(i).getCtrlMode();
                        String strP="手动配肥";
                        if(pattern==0) strP="手动配肥";
                        else strP="自动配肥";

                        switch (i){
                            case 0:
                                styleTankButton(pattern,strP,tvTank1);
                                break;
                            case 1:
                                styleTankButton(pattern,strP,tvTank2);
                                break;
                            case 2:
                                styleTankButton(pattern,strP,tvTank3);
                                break;
                            case 3:
                                styleTankButton(pattern,strP,tvTank4);
                                break;
                        }
                    }

                    for(int i=0;i<tankList.size()&&i<tankData.size();i++){
                        // A running tank turns orange; only manual tanks (mode 0) switch their
                        // label to the stop text, while auto tanks keep their mode label.
                        if(tankList.get(i).getRun()!=0){
                            tips+="储液罐"+(i+1)+"正在运行";
                            tvRunTips.setText(tips);
                            tvRunTips.setVisibility(View.VISIBLE);

                            int pattern=tankData.get(i).getCtrlMode();

                            switch (i){
                                case 0:
                                    tvTank1.setBackgroundResource(R.drawable.btn_bg_orange);
                                    if(pattern==0) tvTank1.setText("停止配肥");
                                    break;
                                case 1:
                                    tvTank2.setBackgroundResource(R.drawable.btn_bg_orange);
                                    if(pattern==0) tvTank2.setText("停止配肥");
                                    break;
                                case 2:
                                    tvTank3.setBackgroundResource(R.drawable.btn_bg_orange);
                                    if(pattern==0) tvTank3.setText("停止配肥");
                                    break;
                                case 3:
                                    tvTank4.setBackgroundResource(R.drawable.btn_bg_orange);
                                    if(pattern==0) tvTank4.setText("停止配肥");
                                    break;
                            }

                        }else{
                            // A tank that is not running gets the same mode styling as in the
                            // first loop, which undoes an orange state left over from an earlier
                            // message.
                            int pattern=tankData.get(i).getCtrlMode();
                            String strP="手动配肥";
                            if(pattern==0) strP="手动配肥";
                            else strP="自动配肥";

                            switch (i){
                                case 0:
                                    styleTankButton(pattern,strP,tvTank1);
                                    break;
                                case 1:
                                    styleTankButton(pattern,strP,tvTank2);
                                    break;
                                case 2:
                                    styleTankButton(pattern,strP,tvTank3);
                                    break;
                                case 3:
                                    styleTankButton(pattern,strP,tvTank4);
                                    break;
                            }
                        }
                    }



                    // Both helpers need the message just parsed; updateStoreLevels also needs
                    // devConfig, which is loaded before any read request is sent.
                    updateAlarms(statusTopic);
                    updateStoreLevels(switch_level,current_level);
                    return;

                }else if(msgType.equals("loginTopic")){
                    // The login reply is parsed but only triggers a toast.
                    LoginTopic loginTopic= GsonHolder.getGson().fromJson(msg,LoginTopic.class);
                    showToast("初始化页面完毕");

                } else if(msgType.equals("getProgramTopic")){

                }else if(msgType.equals("getFormulaTopic")){
                    // Clears the read timeout, keeps the reply, caches its JSON in SessionInfo and
                    // redraws the formula grid.
                    busy=false;
                    countDownTimer2.cancel();
                    formulaTopic= GsonHolder.getGson().fromJson(msg,GetFormulaTopic.class);
                    SessionInfo.formulaJson= JsonUtil.toJson(formulaTopic);


                    updateFormulas(formulaTopic);


                    // With no delete pending this reply belongs to the read chain, so tank
                    // parameters come next; while a delete is pending only the result tips are
                    // shown.
                    if(!formulaFs) {
                        requestTankParams();
                    }else{
                        showTips(json);
                    }


                }else  if(msgType.equals("modifyFormulaTopic")){
                     // Ends a formula delete: the command timeout stops, formulaFs goes back to
                     // false and the formulas are read again, which then runs the rest of the
                     // chain.
                     countDownTimer.cancel();
                     busy=false;
                     dismiss();

                     formulaFs=false;
                     showTips(json);
                     requestFormulas();

                }else if(msgType.equals("getTankParamTopic")){
                     // Second step of the chain: stores the tank parameters, fills up to four tank
                     // panels, then asks for run parameters.
                     busy=false;
                     countDownTimer2.cancel();
                     tankParamTopic= GsonHolder.getGson().fromJson(msg,GetTankParamTopicArray.class);

                     List<GetTankParamTopic.DataBean> data=tankParamTopic.getData();

                     for(int i=0;i<data.size();i++){
                         switch (i){
                             case 0:
                                 bindTankParam(data,i,tvTank1Ec,tvTank1Ph,tvTank1);
                                 break;
                             case 1:
                                 bindTankParam(data,i,tvTank2Ec,tvTank2Ph,tvTank2);
                                 break;
                             case 2:
                                 bindTankParam(data,i,tvTank3Ec,tvTank3Ph,tvTank3);
                                 break;
                             case 3:
                                 bindTankParam(data,i,tvTank4Ec,tvTank4Ph,tvTank4);
                                 break;
                         }
                     }
                     requestRunParams();



                }else if(msgType.equals("stopTankRunTopic")){
                     busy=false;
                     countDownTimer.cancel();
                     StopTankRunTopic stopTankRunTopic= GsonHolder.getGson().fromJson(msg,StopTankRunTopic.class);
                     dismiss();
                     // Code 0 means the device accepted the stop; an empty error description gives
                     // the generic success toast, any other text is shown as is.
                     if(stopTankRunTopic.getCode()==0){
                         String errorStr=stopTankRunTopic.getResult().getErrorDescribe();
                         if(errorStr.equals("")){
                             showToast("操作成功");
                         }else{
                             showToast(errorStr);
                         }
                     }else{

                         showToast("操作失败");
                     }
                }else if(msgType.equals("modifyTankParamTopic")){
                    dismiss();
                    busy=false;
                    countDownTimer.cancel();

                    ModifyTankParamTopic modifyTankParamTopic= GsonHolder.getGson().fromJson(msg,ModifyTankParamTopic.class);
                    // On success the run parameters are read again so the page shows what the
                    // device now holds.
                    if(modifyTankParamTopic.getCode()==0){
                         String errorStr=modifyTankParamTopic.getResult().getErrorDescribe();
                        requestRunParams();
                         if(errorStr.equals("")){
                             showToast("操作成功");
                         }else{
                             showToast(errorStr);
                         }
                     }else{

                         showToast("操作失败");

                     }
                }else if(msgType.equals("systemRunTopic")){

                        // Only ends the command; the new run state reaches the screen through the
                        // next status message.
                        busy=false;
                        dismiss();
                        countDownTimer.cancel();
                        showTips(json);
                }else if(msgType.equals("setMixeTopic")){
                    busy=false;
                     dismiss();
                    countDownTimer.cancel();
                    showTips(json);
                } else if(msgType.equals("getRunParamTopic")){
                    // Last step of the chain: the page switches to content and the MIXE values
                    // from the device replace the ones taken from the config.
                    busy=false;
                    isFirst=false;
                    countDownTimer2.cancel();

                    runParamTopic = GsonHolder.getGson().fromJson(msg,GetRunParamTopic.class);


                    if(runParamTopic!=null){
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                    }else{
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);

                    }

                    mixeValues =runParamTopic.getData().getMIXE();

                    updateMixeValues(mixeValues);


                }else if(msgType.equals("modifyRunParamTopic")){

                    // Reads the run parameters back after a change so the mixing card shows the
                    // device's values rather than the values that were sent.
                    busy=false;
                    countDownTimer.cancel();
                    busy=false;
                    dismiss();

                    requestRunParams();
                    showTips(json);

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Runs the full reload on every resume, so coming back from the formula or tank screens
     * refreshes everything they may have changed.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDevConfig();

    }

    /**
     * Read requests set busy and start the ten-second timeout before publishing; the reply's
     * branch undoes both.
     */
    public final void requestRunParams() {
        busy=true;
        countDownTimer2.start();

        BasePublish basePublish=new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getRunParamTopic");

        String msg= JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), msg);
    }

    public final void requestFormulas() {

        busy=true;
        countDownTimer2.start();

        BasePublish basePublish=new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getFormulaTopic");

        String msg= JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), msg);
    }

    /**
     * Same request shape as the other reads, except that the data field is 4 instead of 0.
     */
    public final void requestTankParams() {
        busy=true;
        countDownTimer2.start();

        BasePublish basePublish=new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(4);
        basePublish.setMsgType("getTankParamTopic");

        String msg= JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), msg);
    };



    /**
     * Binds formulas to the grid: a tap opens the editor for that position, and a long press
     * vibrates for 70 ms and opens a menu where item 0 edits, item 1 deletes after confirmation
     * and item 2 does nothing.
     */
    public class FormulaAdapter extends BaseAdapter<GetFormulaTopic.DataBean.FormulaListBean>{

        public FormulaAdapter(Context context, List<GetFormulaTopic.DataBean.FormulaListBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fertilizer;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<GetFormulaTopic.DataBean.FormulaListBean> datas) {
            ImageView imageView= (ImageView) holder.getView(R.id.iv);

            GetFormulaTopic.DataBean.FormulaListBean formulaListBean=datas.get(position);

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    vibrator.vibrate(70);

                    UnitMenuPopup.create(FertilizerFragment.this.getContext())

                            .setListener(new UnitMenuPopup.OnMenuClickListener() {
                                @Override
                                public void onClickMenuPosition(int pos) {
                                    switch (pos){
                                        case 0:
                                            openFormulaEditor(position);
                                            break;
                                        case 1:
                                            OkDialog.create(FertilizerFragment.this.getContext(),"删除配方","请确认是否要删除该配方?").setListener(
                                                    new OkDialog.OkListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            // Delete removes the item from formulaTopic in
                                                            // memory and publishes the whole remaining list as
                                                            // modifyFormulaTopic. The grid keeps showing the
                                                            // removed item until the reply makes requestFormulas
                                                            // refill formulaList. position is the index in the
                                                            // adapter's list, which was copied from formulaTopic
                                                            // in the same order.
                                                            countDownTimer.start();
                                                            busy=true;
                                                            showControl();

                                                            formulaFs=true;
                                                            formulaTopic.getData().getFormulaList().remove(position);
                                                            formulaTopic.setMsgType("modifyFormulaTopic");
                                                            String msg= JsonUtil.toJson(formulaTopic);
                                                            MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), msg);

                                                        }
                                                    }
                                            ).show(imageView);

                                            break;
                                        case 2:
                                            break;
                                    }
                                }
                            })
                            .show(imageView);
                    return true;
                }
            });
            holder.setText(R.id.tv_name,formulaListBean.getCropName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFormulaEditor(position);
                }
            });

            int mode=datas.get(position).getFertMode();    //0:EC 1:稀释 2:清水
            int ph_chan=datas.get(position).getPhChan();
            String detailText="";
            // A mode outside 0 to 2 leaves the detail text empty; the PH part is added only when
            // the PH channel is 1. Example: EC mode with PH channel 1 gives "EC:<ec>  PH:<ph>".
            switch (mode){
                case 0:
                    detailText="EC:"+NumberFormatter.format(datas.get(position).getEcObject());
                    break;
                case 1:
                    detailText="稀释:"+datas.get(position).getDilutionRatio()+"倍";
                    break;
                case 2:
                    detailText="清水";
                    break;

            }
            if(ph_chan==1) {
                detailText+="  PH:"+NumberFormatter.format(datas.get(position).getPhObject());
            }
            holder.setText(R.id.tv_detail,detailText);
        }


        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_small;
        }
    }

    /**
     * Lists every alarm text with a leading dot and makes it blink; the row's lin_parent is shown
     * only for types 1 to 17, 29 and 30, while types 18 to 28 are shown by updateAlarms in the tip
     * views.
     */
    public class WarningAdapter extends BaseAdapter<StatusTopic.DataBean.AlarmingListBean>{

        public WarningAdapter(Context context, List<StatusTopic.DataBean.AlarmingListBean> datas) {
            super(context, datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_warning;
        }

        @Override
        public void toBindViewHolder(ViewHolder holder, final int position, List<StatusTopic.DataBean.AlarmingListBean> datas) {
            TextView tvContent=(TextView) holder.getView(R.id.tv_warning);
            tvContent.setText("·"+datas.get(position).getAD());

            ViewBlinker.getInstance().blink(tvContent);


            LinearLayout linearLayout=(LinearLayout) holder.getView(R.id.lin_parent);
            int  type=datas.get(position).getTP();
            switch (type){
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 29:
                case 30:
                    linearLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                        linearLayout.setVisibility(View.GONE);

            }

        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.kit_empty_null;
        }
    }


    /**
     * The tank containers open the tank screen, the tank buttons start or stop a tank, iv_run
     * toggles the whole system, lin_mixe opens the ratio dialog and iv_add opens the new-formula
     * screen.
     */
    @OnClick({R.id.lin_tank1,R.id.lin_tank2,R.id.lin_tank3,R.id.lin_tank4,R.id.tv_tank1,R.id.tv_tank2,R.id.tv_tank3,R.id.tv_tank4,R.id.iv_run,R.id.lin_mixe,R.id.iv_add})
    public void onViewClicked(View  view){
        switch (view.getId()){
            case R.id.lin_tank1:
                openStorageTank(0);
                break;
            case R.id.lin_tank2:
                openStorageTank(1);
                break;
            case R.id.lin_tank3:
                openStorageTank(2);
                break;
            case R.id.lin_tank4:
                openStorageTank(3);
                break;
            case R.id.tv_tank1:
                onTankClicked(0);
                break;
            case R.id.tv_tank2:
                onTankClicked(1);
                break;
            case R.id.tv_tank3:
                onTankClicked(2);
                break;
            case R.id.tv_tank4:
                onTankClicked(3);
                break;
            case R.id.iv_run:
                // Ignored while busy, so a second tap cannot send a second command before the
                // first is answered or times out.
                if(busy) return;

                if(systemRunning){
                    publishSystemRun(false);
                }else{
                    publishSystemRun(true);
                }
                break;
            case R.id.lin_mixe:
                // Indexes 0, 1 and 2 are the mode flag, the ratio and the EC set value, in the
                // order RatioPopup.show expects them.
                float hfgfz =mixeValues.get(0);
                float hfgbl =mixeValues.get(1);
                float ecValue=mixeValues.get(2);
                // The third value is rounded through NumberFormatter.format and parsed back, so the
                // dialog opens with the same rounded value that updateMixeValues shows. mixeValues
                // must already be set, either from the device config or from a run-params reply.
                float  roundedEc=Float.parseFloat(NumberFormatter.format(ecValue));


                mixeDialog.show(ivAdd,hfgfz,hfgbl,roundedEc);
                break;

            case R.id.iv_add:
                openAddFormula();
                break;

        }
    }


    /**
     * Needs both a status message and a tank-parameter reply; position must be a valid index in
     * both lists. In manual mode a stopped tank is started through modifyTankParamTopic and a
     * running one is stopped through stopTankRunTopic; tanks in auto mode only get a toast.
     */
    public final void onTankClicked(int position) {
        if(tankList==null||tankParamTopic==null) return;
        int run=tankList.get(position).getRun();
        List<GetTankParamTopic.DataBean> data=tankParamTopic.getData();
        if(data.size()<=0) return;

        int initPattern=data.get(position).getCtrlMode();

        if(initPattern==0){
            //手动模式,点击控制
            if(run==0){
                //启动
                setTankRunning(true,position);

            }else{
               //停止
                stopTank(position);

            }
        }else{
            showToast("储液罐为自动配肥模式!");
        }

    }

    /**
     * Checks run state and mode again and does nothing unless the tank is running in manual mode;
     * it then starts the command timeout and publishes the tank index.
     */
    public final void stopTank(int index ){
        List<GetTankParamTopic.DataBean> data=tankParamTopic.getData();

        int run=tankList.get(index).getRun();
        int initPattern=data.get(index).getCtrlMode();

        if(run==0||initPattern==1){
            return;
        }

        countDownTimer.start();
        busy=true;
        showControl();

        BasePublish basePublish=new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(index);
        basePublish.setMsgType("stopTankRunTopic");

        String msg= JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), msg);

    }

    /**
     * Edits the cached bean from tankParamTopic directly, setting tankIndex and startRun, then
     * wraps it in a new message, so the cached parameters keep these values afterwards. busy
     * becomes true only when starting a manual tank; the timeout timer starts in every case.
     */
    public final void setTankRunning(boolean run,int index){

        showControl();
        countDownTimer.start();


        GetTankParamTopic.DataBean dataBean=tankParamTopic.getData().get(index);
        dataBean.setTankIndex(index);


        GetTankParamTopic modifyTankParamTopic=new GetTankParamTopic();
        modifyTankParamTopic.setMsgType("modifyTankParamTopic");
        modifyTankParamTopic.setCode(0);
        modifyTankParamTopic.setData(dataBean);

        int initPattern=tankParamTopic.getData().get(index).getCtrlMode();

        if(run) {
            if(initPattern==0){
                modifyTankParamTopic.getData().setStartRun(true);
                busy=true;
            }

        }
         else {

            modifyTankParamTopic.getData().setStartRun(false);
            busy=false;
        }
        String msg=JsonUtil.toJson(modifyTankParamTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), msg);

    }

    /**
     * Publishes the requested run state; the next status message sets systemRunning from what the
     * device reports.
     */
    public final void publishSystemRun( boolean run) {

        countDownTimer.start();
        showControl();
        busy=true;

        SystemRunTopic systemRunTopic=new SystemRunTopic();
        systemRunTopic.setCode(0);
        systemRunTopic.setData(run);
        systemRunTopic.setMsgType("systemRunTopic");

        String msg= JsonUtil.toJson(systemRunTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), msg);
    }



    /**
     * fertType picks what the tank panel shows: 0 shows the EC target, 1 the dilution ratio, 2 a
     * clear-water label. The PH target is shown only for types 0 and 1 with a nonzero PH channel;
     * any other type leaves both texts as they were.
     */
    public final void bindTankParam(List<GetTankParamTopic.DataBean> data,int index,TextView tvValue,TextView tvPh,TextView tvPattern){
        int mode= data.get(index).getFertType();
        int chan=data.get(index).getFertPhChan();

        float ecValue= (float) data.get(index).getEcObjValue();
        float phValue= (float) data.get(index).getPhObjValue();
        int initPattern=data.get(index).getCtrlMode();


        String patternStr="手动配肥";
        if(initPattern==0) patternStr="手动配肥";
        else patternStr="自动配肥";



        styleTankButton(initPattern,patternStr,tvPattern);


        if(mode==0){
            tvValue.setText("EC:"+NumberFormatter.format(ecValue));

            if(chan==0){
                tvPh.setText("");
                tvPh.setVisibility(View.GONE);
            }else {
                tvPh.setText("PH:"+NumberFormatter.format(phValue));
                tvPh.setVisibility(View.VISIBLE);

            }

        }else if(mode==1){
            tvValue.setText("稀释倍数:"+data.get(index).getDilutionRatio());

            if(chan==0){
                tvPh.setText("");
                tvPh.setVisibility(View.GONE);
            }else {

                tvPh.setText("PH:"+NumberFormatter.format(phValue));
                tvPh.setVisibility(View.VISIBLE);

            }

        }else if(mode==2){
            tvValue.setText("清水灌溉");

            tvPh.setText("");
            tvPh.setVisibility(View.GONE);
        }

    }

    /**
     * Manual mode (0) is blue and every other mode gray; the caller passes the matching label.
     */
    public final void styleTankButton(int initPattern,String patternStr,TextView tv){
        tv.setText(patternStr);

        if(initPattern==0){
            tv.setBackgroundResource(R.drawable.btn_bg_blue);
        }else {
            tv.setBackgroundResource(R.drawable.btn_bg_gray2);

        }

    }


    /**
     * Resets three of the tip views, then fills them by alarm type: 18 to 20 go to tvTipsGsg and
     * 21 to 28 go to tvTipsFst. When several alarms fall into the same group only the last one
     * stays visible; tvTipsSfj is cleared but never filled here.
     */
    public final void updateAlarms(StatusTopic statusTopic){
        List<StatusTopic.DataBean.AlarmingListBean> alarmList = statusTopic.getData().getAlarmingList();

        tvTipsSfj.setText("");
        tvTipsGsg.setText("");
        tvTipsFst.setText("");

        for (int i = 0; i < alarmList.size(); i++) {
            StatusTopic.DataBean.AlarmingListBean alarmingListBean = alarmList.get(i);

            int tp=alarmingListBean.getTP();
            String warningText="警告:"+alarmingListBean.getAD();

            switch (tp) {
                case 18:
                case 19:
                case 20:
                    tvTipsGsg.setText(warningText);
                    ViewBlinker.getInstance().blink(tvTipsGsg);

                    break;
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                    tvTipsFst.setText(warningText);
                    ViewBlinker.getInstance().blink(tvTipsFst);

                    break;

            }
        }
    }


    /**
     * Refills the adapter's list in place so the adapter keeps its reference.
     */
    public final void updateFormulas(GetFormulaTopic formulaTopic){
        formulaList.clear();
        formulaList.addAll(formulaTopic.getData().getFormulaList());
        formulaAdapter.notifyDataSetChanged();
    }


    /**
     * A flag of 1 hides the ratio and 0 shows it cut to an int (2.7 is shown as "比例:2"); any other
     * flag leaves the ratio view as it was. The EC set value is always shown.
     */
    public final void updateMixeValues(List<Float> mixeValues){

        float hfgfz =mixeValues.get(0);
        if(hfgfz==1){
            tvHfgbl.setText("");
            tvHfgbl.setVisibility(View.GONE);
        }else if(hfgfz==0){
            float hfgbl =mixeValues.get(1);
            int bl=(int)hfgbl;
            tvHfgbl.setText("比例:"+bl);
            tvHfgbl.setVisibility(View.VISIBLE);
        }

        float ecValue=mixeValues.get(2);
        String  tempStr=NumberFormatter.format(ecValue);

        tvHhfEc1.setText("设定值:"+tempStr);
    }

    /**
     * Filled by loadDevConfig and read by the status handler on every message.
     */
    public int clearLevelType=0;   //0:不要 1：开关量 2：模拟量
    public int clearLevelChan=0;   //通道
    /**
     * Multiplier in the analog level formula; with a range of 0 every analog reading shows zero.
     */
    public int clearLevelRange=0;

    /**
     * Same encoding as the clear-level fields, for the back level.
     */
    public int backLevelType=0;
    public int backLevelChan=0;
    public int backLevelRange=0;

    /**
     * Number of store tanks from the config; it bounds updateStoreLevels, which throws for any
     * index above 3.
     */
    public int storeTankCount=0;

    /**
     * GET request tagged with this fragment, sending devId and AuthCode. On success the formula
     * read starts first, so the chain runs even if the config parsing below stops early.
     */
    public final void loadDevConfig(){
        OkGo.<GetDevConfig>get(MyApplication.appHelper.devConfigUrl)
                .tag(this)
                .params("devId", MyApplication.deviceId)
                .params("AuthCode", MyApplication.authCode)
                .execute(new PlainJsonCallback<GetDevConfig>(getContext()){

                    @Override
                    public void onSuccess(Response<GetDevConfig> response) {
                        devConfig= response.body();
                        requestFormulas();
                        SessionInfo.devConfigJson= JsonUtil.toJson(devConfig);

                        GetDevConfig.DataBean data= devConfig.getData();




                        // Without clear-level info the method stops here: level types stay as they
                        // were, and neither applyDevConfig nor the EC/PH texts below run.
                        if(data.getClearLevelInfo()==null) return;
                        clearLevelType=data.getClearLevelInfo().getLevelType();
                        clearLevelChan=data.getClearLevelInfo().getLevelChan();
                        clearLevelRange=data.getClearLevelInfo().getLevelRange();

                        backLevelType=data.getBackLevelInfo().getLevelType();
                        backLevelChan=data.getBackLevelInfo().getLevelChan();
                        backLevelRange=data.getBackLevelInfo().getLevelRange();

                        applyDevConfig(data);


                        GetDevConfig.DataBean.RunParamBean runParamBean=data.getRunParam();

                        List<Float> ecValues=runParamBean.getEC();
                        List<Float> phValues=runParamBean.getPH();

                        // Index 0 fills the tvQsg views, 1 to 8 the A to H views and 9 the linSuan
                        // views; higher indexes are ignored. phValues is read at the same index,
                        // so it must be at least as long as ecValues.
                        for(int i=0;i<ecValues.size();i++){
                            String ecValueStr= NumberFormatter.format(ecValues.get(i));
                            String phValueStr= NumberFormatter.format(phValues.get(i));

                            switch (i){
                                case 0:
                                    tvQsgEc.setText(ecPrefix+ecValueStr);
                                    tvQsgPh.setText(phPrefix+phValueStr);
                                    break;
                                case 1:
                                    tvAEc.setText(ecPrefix+ecValueStr);
                                    tvAPh.setText(phPrefix+phValueStr);
                                    break;
                                case 2:
                                    tvBEc.setText(ecPrefix+ecValueStr);
                                    tvBPh.setText(phPrefix+phValueStr);
                                    break;
                                case 3:
                                    tvCEc.setText(ecPrefix+ecValueStr);
                                    tvCPh.setText(phPrefix+phValueStr);
                                    break;
                                case 4:
                                    tvDEc.setText(ecPrefix+ecValueStr);
                                    tvDPh.setText(phPrefix+phValueStr);
                                    break;
                                case 5:
                                    tvEEc.setText(ecPrefix+ecValueStr);
                                    tvEPh.setText(phPrefix+phValueStr);
                                    break;
                                case 6:
                                    tvFEc.setText(ecPrefix+ecValueStr);
                                    tvFPh.setText(phPrefix+phValueStr);
                                    break;
                                case 7:
                                    tvGEc.setText(ecPrefix+ecValueStr);
                                    tvGPh.setText(phPrefix+phValueStr);
                                    break;
                                case 8:
                                    tvHEc.setText(ecPrefix+ecValueStr);
                                    tvHPh.setText(phPrefix+phValueStr);
                                    break;
                                case 9:
                                    tvSuanEc.setText(ecPrefix+ecValueStr);
                                    tvSuanPh.setText(phPrefix+phValueStr);
                                    break;


                            }

                        }


                    }

                    // Shows the error view, whose retry calls loadDevConfig again.
                    @Override
                    public void onError(Response<GetDevConfig> response) {
                        super.onError(response);
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }

    /**
     * preFlag shows the mixing card and the linHsg block; when it is false the card is removed
     * from the layout while linHsg only becomes invisible and keeps its space. Stoste index 0
     * controls linSuan and 1 to 8 control linA to linH; missing ones become invisible so the rows
     * keep their layout.
     */
    public final void applyDevConfig(GetDevConfig.DataBean data) {
        if(data.isPreFlag()){
            linHhf.setVisibility(View.VISIBLE);
            linHsg.setVisibility(View.VISIBLE);

        }else{
            linHhf.setVisibility(View.GONE);
            linHsg.setVisibility(View.INVISIBLE);

        }

        List<GetDevConfig.DataBean.StosteInfoListBean> list=data.getStosteInfoList();

        if(list!=null) {
            for(int i=0;i<list.size();i++){
                boolean existFlag=list.get(i).isExistFlag();

                switch (i){
                    case 0:
                        if(existFlag){
                            linSuan.setVisibility(View.VISIBLE);
                        }else{
                            linSuan.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 1:
                        if(existFlag){
                            linA.setVisibility(View.VISIBLE);
                        }else{
                            linA.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 2:
                        if(existFlag){
                            linB.setVisibility(View.VISIBLE);
                        }else{
                            linB.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 3:
                        if(existFlag){
                            linC.setVisibility(View.VISIBLE);
                        }else{
                            linC.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 4:
                        if(existFlag){
                            linD.setVisibility(View.VISIBLE);
                        }else{
                            linD.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 5:
                        if(existFlag){
                            linE.setVisibility(View.VISIBLE);
                        }else{
                            linE.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 6:
                        if(existFlag){
                            linF.setVisibility(View.VISIBLE);
                        }else{
                            linF.setVisibility(View.INVISIBLE);
                        }
                        break;

                    case 7:
                        if(existFlag){
                            linG.setVisibility(View.VISIBLE);
                        }else{
                            linG.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 8:
                        if(existFlag){
                            linH.setVisibility(View.VISIBLE);
                        }else{
                            linH.setVisibility(View.INVISIBLE);
                        }
                        break;

                }
            }

        }

        // Tanks 1 and 2 always keep their space, tanks 3 and 4 are removed when there are two or
        // fewer, and then the first storeTankCount panels are made visible. Example: a count of 3
        // makes tanks 1 to 3 visible while tank 4 stays invisible but keeps its space.
        if(data.getStoreInfoList()!=null){
            storeTankCount= data.getStoreInfoList().size();

            linTank1.setVisibility(View.INVISIBLE);
            linTank2.setVisibility(View.INVISIBLE);

            if(storeTankCount<=0) cvFst.setVisibility(View.GONE);
            else cvFst.setVisibility(View.VISIBLE);

            if(storeTankCount<=2){
                linTank3.setVisibility(View.GONE);
                linTank4.setVisibility(View.GONE);

            }else{
                linTank3.setVisibility(View.INVISIBLE);
                linTank4.setVisibility(View.INVISIBLE);

            }
            for(int i=0;i<storeTankCount;i++){
                switch (i){
                    case 0:
                        linTank1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        linTank2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        linTank3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        linTank4.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }


        // Shows the mixing values from the config until a run-parameter reply replaces them.
        mixeValues =data.getRunParam().getMIXE();
        updateMixeValues(mixeValues);
    }

    /**
     * Needs a run-parameter reply first. It overwrites MIXE indexes 0 to 2 in the cached object
     * and publishes the whole object under the modify message type; the re-read after the reply
     * replaces the cached object.
     */
    public final void publishRunParams(float mode, float blValue, float ecValue) {
        if(runParamTopic==null){
            showToast("getRunParamTopic为空");
            return;
        }



         countDownTimer.start();
         busy=true;

        showControl();

        runParamTopic.setMsgType("modifyRunParamTopic");
        runParamTopic.getData().getMIXE().set(0,mode);
        runParamTopic.getData().getMIXE().set(1,blValue);
        runParamTopic.getData().getMIXE().set(2,ecValue);

        String msg= JsonUtil.toJson(runParamTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths13.basePath(), msg);

    }

    /**
     * Applies the clear-level rules to each store tank with that tank's own type, channel and
     * range. Example: type 2 with range 3 and a reading of 1040 gives (1040 - 400) * 3 / 1920 =
     * 1.0. Tanks whose level info is missing keep their previous text.
     */
    public final void updateStoreLevels(List<Float > switch_level,List<Float > current_level){
        for(int i=0;i<storeTankCount;i++){
            if(devConfig.getData()!=null&&devConfig.getData().getStoreInfoList()!=null&&devConfig.getData().getStoreInfoList().get(i)!=null&&devConfig.getData().getStoreInfoList().get(i).getLevelInfo()!=null){
                GetDevConfig.DataBean.StoreInfoListBean.LevelInfoBean level_info =devConfig.getData().getStoreInfoList().get(i).getLevelInfo();
                int type=level_info.getLevelType();
                int chan=level_info.getLevelChan();
                int range=level_info.getLevelRange();

                TextView levelView=null;
                switch (i){
                    case 0:
                        levelView=tvTank1Yw;
                        break;
                    case 1:
                        levelView=tvTank2Yw;
                        break;
                    case 2:
                        levelView=tvTank3Yw;
                        break;
                    case 3:
                        levelView=tvTank4Yw;
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + i);
                }

                if(type==0){
                    levelView.setText("");
                }else if(type==1){
                    if(switch_level.get(chan)==0){
                        levelView.setText(levelPrefix+"液体不足");
                    }else{
                        levelView.setText(levelPrefix+"液体充足");
                    }
                }else if(type==2){
                    Float  levelValue=current_level.get(chan);

                    if(levelValue>400){
                        Float  value=(levelValue-400)*range/1920;
                        String valueStr = NumberFormatter.format(value);
                        levelView.setText(levelPrefix+valueStr+"m");
                    }else{
                        String valueStr = NumberFormatter.format(0.00f);
                        levelView.setText(levelPrefix+valueStr+"m");

                    }
                }
            }

        }
    }


    /**
     * Passes the serialized formulas and the zero-based tank index, and does nothing when the
     * serialized text is empty.
     */
    public final void openStorageTank(int index){

        String msg= JsonUtil.toJson(formulaTopic);
        if(msg.equals("")) return;

        ARouter.getInstance()
                .build("/device/StorageTankActivity")
                .withString("json",msg)
                .withInt("tankNum",index)
                .navigation();
    }

    /**
     * Edits the formula at the given position; type 1 and the position tell the editor which
     * formula to load from the passed JSON.
     */
    public final void openFormulaEditor(final int position) {

        String msg= JsonUtil.toJson(formulaTopic);


        ARouter.getInstance()
                .build("/device/AddFormulaActivity")
                .withInt("type",1)
                .withInt("position",position)
                .withString("title","编辑配方")
                .withString("json",msg)
                .navigation();

    }

    /**
     * Same screen as the editor, opened with type -1 and no position, for a new formula.
     */
    public final void openAddFormula() {

        String msg= JsonUtil.toJson(formulaTopic);
        if(msg.equals("")) return;

        ARouter.getInstance()
                .build("/device/AddFormulaActivity")
                .withInt("type",-1)
                .withString("title","添加配方")
                .withString("json",msg)
                .navigation();


    }

}

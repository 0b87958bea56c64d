/*
 * Shows one zone's controller parameters. It sends a getParamTopic request over MQTT for the zone
 * injected from the intent, waits for the matching reply on the event bus, and renders
 * temperature, humidity, the active time period and each device group into cards. Two timers share
 * the request cycle. Every request restarts the 5-second timeout, which switches the page to its
 * error state unless a getParamTopic reply cancels it. The 6-second poll runs between onResume and
 * onPause and sends the request again each time it finishes. Tapping a card or its list opens
 * L_BaseSetActivity with a pageType, a title, the zone and the last rendered period text.
 */
package com.dorbevia.device.activity.hsmart_l.area;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.progress.circleprogress.DonutProgress;
import com.lib.fastkit.ui.view.progress.circleprogress.ZPArcProgress;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_AreaData;
import com.dorbevia.device.bean.controlhsmart_l.mqtt.L_GetParamId0;

import com.alibaba.android.arouter.launcher.ARouter;

import app.anim.AnimationUtils;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * @describe 区域参数页面
 */
@Route(path = "/device/L_AreaDetailActivity")
public class L_AreaDetailActivity extends BaseQmttEventActivity {

    @BindView(R2.id.tv_time)
    public TextView tvTime;
    @BindView(R2.id.tv_wd1)
    public TextView tvWd1;
    @BindView(R2.id.tv_wd2_t)
    public TextView tvWd2T;
    @BindView(R2.id.tv_wd2)
    public TextView tvWd2;
    @BindView(R2.id.wdProgress)
    public ZPArcProgress wdProgress;
    @BindView(R2.id.tv_sd1)
    public TextView tvSd1;
    @BindView(R2.id.tv_sd2)
    public TextView tvSd2;
    @BindView(R2.id.sdProgress)
    public ZPArcProgress sdProgress;
    /**
     * Containers that bindParamData clears and refills with one inflated row per device entry on
     * every Id 0 reply.
     */
    @BindView(R2.id.lin_kc)
    public LinearLayout linKc;
    @BindView(R2.id.lin_jw)
    public LinearLayout linJw;
    @BindView(R2.id.lin_lm)
    public LinearLayout linLm;
    @BindView(R2.id.lin_jr)
    public LinearLayout linJr;
    @BindView(R2.id.lin_mw)
    public LinearLayout linMw;
    @BindView(R2.id.lin_fj)
    public LinearLayout linFj;
    @BindView(R2.id.lin_gz)
    public LinearLayout linGz;
    @BindView(R2.id.lin_eryt)
    public LinearLayout linEryt;
    @BindView(R2.id.lin_jbj)
    public LinearLayout linJbj;
    @BindView(R2.id.lin_zdysb)
    public LinearLayout linZdysb;
    @BindView(R2.id.lin_cx)
    public LinearLayout linCx;

    /**
     * Tap targets handled by onViewClicked; each c_ view and its matching lin_ list open the same
     * settings page.
     */
    @BindView(R2.id.c_kc)
    public LinearLayout cKc;
    @BindView(R2.id.c_jw)
    public LinearLayout cJw;
    @BindView(R2.id.c_lm)
    public LinearLayout cLm;
    @BindView(R2.id.c_jr)
    public LinearLayout cJr;
    @BindView(R2.id.c_mv)
    public LinearLayout cMv;
    @BindView(R2.id.c_fj)
    public LinearLayout cFj;
    @BindView(R2.id.c_gz)
    public LinearLayout cGz;
    @BindView(R2.id.c_eryt)
    public LinearLayout cEryt;
    @BindView(R2.id.c_zdysb)
    public LinearLayout cZdysb;
    @BindView(R2.id.c_jbj)
    public LinearLayout cJbj;
    @BindView(R2.id.c_zdycx)
    public LinearLayout cZdycx;

    @BindView(R2.id.c_time)
    public LinearLayout cTime;

    @BindView(R2.id.c_wd)
    public LinearLayout cWd;
    @BindView(R2.id.c_sd)
    public LinearLayout cSd;

    /**
     * Donut indicators that spin at 20 percent when any device in their group reports ON and sit
     * still at 0 otherwise.
     */
    @BindView(R2.id.eyht_progress)
    public DonutProgress eyhtProgress;
    @BindView(R2.id.zdysb_progress)
    public DonutProgress zdysbProgress;
    @BindView(R2.id.gz_progress)
    public DonutProgress gzProgress;
    @BindView(R2.id.jr_progress)
    public DonutProgress jrProgress;
    @BindView(R2.id.fj_progress)
    public DonutProgress fjProgress;
    @BindView(R2.id.mv_progress)
    public DonutProgress mvProgress;
    @BindView(R2.id.jw_progress)
    public DonutProgress jwProgress;


    /**
     * Group status labels, set to the running or not-running text together with the donut
     * indicators.
     */
    @BindView(R2.id.tv_gz_state)
    public TextView tvGzState;
    @BindView(R2.id.tv_j_r_state)
    public TextView tvJRState;
    @BindView(R2.id.tv_erht_state)
    public TextView tvErhtState;
    @BindView(R2.id.tv_Jw_state)
    public TextView tvJwState;
    @BindView(R2.id.tv_mv_state)
    public TextView tvMvState;
    @BindView(R2.id.tv_fj_state)
    public TextView tvFjState;
    @BindView(R2.id.tv_zdysb_state)
    public TextView tvZdysbState;

    /**
     * Whole cards; bindParamData sets a device card to GONE when that group's list in the reply is
     * empty, so no blank card remains. cartGz, cartTime, cartWd, cartSd and cartZdycx are not
     * changed by bindParamData.
     */
    @BindView(R2.id.cart_kc)
    public CardView cartKc;
    @BindView(R2.id.cart_jw)
    public CardView cartJw;
    @BindView(R2.id.cart_lm)
    public CardView cartLm;
    @BindView(R2.id.cart_jr)
    public CardView cartJr;
    @BindView(R2.id.cart_gz)
    public CardView cartGz;
    @BindView(R2.id.cart_zdysb)
    public CardView cartZdysb;
    @BindView(R2.id.cart_fj)
    public CardView cartFj;
    @BindView(R2.id.cart_eryt)
    public CardView cartEryt;
    @BindView(R2.id.cart_j_b_j)
    public CardView cartJbj;
    @BindView(R2.id.cart_mv)
    public CardView cartMv;
    @BindView(R2.id.cart_sd)
    public CardView cartSd;

    @BindView(R2.id.cart_time)
    public CardView cartTime;
    @BindView(R2.id.cart_wd)
    public CardView cartWd;
    @BindView(R2.id.cart_zdycx)
    public CardView cartZdycx;

    /**
     * Switches between loading, content and error: onCreateView shows loading, the timeout timer
     * shows error and any getParamTopic reply shows content.
     */
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    /**
     * Built by initTitle; its title text is the device name held in MyApplication.
     */
    public TitleBar titleBar;
    /**
     * Zone number written into every request and passed to each settings page; ARouter fills it
     * from the "zone" extra in onCreateView and leaves it at 0 when the extra is absent.
     */
    @Autowired(name = "zone")
    public int zone = 0;

    /**
     * Forwards the second argument to sendParamRequest as the request Id; the zone written into
     * the message always comes from the context's zone field. Both callers pass 0, the only Id
     * that onEventBusMessage renders.
     */
    public static void refreshParams(L_AreaDetailActivity context, int zone) {
        context.sendParamRequest(zone);
    }

    /**
     * 超时定时器
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5 * 1000, 1000) {
        // Ticks are ignored; only the end of the countdown matters.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Runs 5 seconds after the last start unless cancelled. sendParamRequest starts it, and a
        // getParamTopic reply or onPause cancels it, so reaching here means no reply came in time.
        @Override
        public void onFinish() {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    };
    /**
     * 轮询参数
     */
    public CountDownTimer pollTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Requests Id 0 and then restarts itself, so while the activity is resumed a request goes
        // out about every 6 seconds. Each request restarts the 5-second timeout, so a single
        // missed reply shows the error state before the next poll.
        @Override
        public void onFinish() {
            refreshParams(L_AreaDetailActivity.this, 0);
            // Restarting from inside onFinish is what makes the poll repeat; onPause cancels it to
            // end the loop.
            pollTimer.start();
        }
    };

    /**
     * Last period text rendered by bindParamData and passed to every settings page; it is empty
     * until the first reply is bound.
     */
    public String timeStr = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_area_l;
    }

    /**
     * Builds a title bar in the theme color with white text and no back icon, then replaces the
     * empty title with the stored device name.
     */
    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("").createPresenter();
        titleBar.getTitleText().setText(MyApplication.deviceName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers; those fields are null before this
        // call.
        ButterKnife.bind(this);
    }


    /**
     * Maps each tapped view to a pageType for L_BaseSetActivity: period 1, temperature 2, humidity
     * 3, window 4, cooling 5, curtain 6, heating 7, fog 8, fan 9, light 10, CO2 11, custom device
     * 12, 卷被机 13 and custom program 15. For example, a tap on lin_jr sends pageType 7 with the
     * title 加热. Every branch also sends zone and timeStr, so a tap before the first reply passes
     * an empty timeStr.
     */
    @OnClick({R2.id.c_time, R2.id.c_wd, R2.id.c_sd,
            R2.id.c_kc, R2.id.lin_kc, R2.id.c_lm, R2.id.lin_lm,
            R2.id.c_jw, R2.id.lin_jw, R2.id.c_jr, R2.id.lin_jr, R2.id.c_mv, R2.id.lin_mw
            , R2.id.c_fj, R2.id.lin_fj, R2.id.c_gz, R2.id.lin_gz, R2.id.c_zdysb, R2.id.lin_zdysb
            , R2.id.c_zdycx, R2.id.lin_cx, R2.id.c_eryt, R2.id.lin_eryt, R2.id.c_jbj, R2.id.lin_jbj})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.c_time) {
            ARouter.getInstance().build("/device/L_BaseSetActivity")
                    .withInt("pageType", 1)
                    .withString("title", "时段")
                    .withInt("zone", zone)
                    .withString("timeStr", timeStr)
                    .navigation();

        } else if (view.getId() == R.id.c_wd) {
            ARouter.getInstance().build("/device/L_BaseSetActivity")
                    .withInt("pageType", 2)
                    .withString("title", "温度")
                    .withInt("zone", zone)
                    .withString("timeStr", timeStr)
                    .navigation();
        } else if (view.getId() == R.id.c_sd) {
            ARouter.getInstance().build("/device/L_BaseSetActivity")
                    .withInt("pageType", 3)
                    .withString("title", "湿度")
                    .withInt("zone", zone)
                    .withString("timeStr", timeStr)
                    .navigation();

        } else if (view.getId() == R.id.c_kc || view.getId() == R.id.lin_kc) {
            ARouter.getInstance().build("/device/L_BaseSetActivity")
                    .withInt("pageType", 4)
                    .withString("title", "开窗")
                    .withInt("zone", zone)
                    .withString("timeStr", timeStr)
                    .navigation();

        } else if (view.getId() == R.id.c_jw || view.getId() == R.id.lin_jw) {
            ARouter.getInstance().build("/device/L_BaseSetActivity")
                    .withInt("pageType", 5)
                    .withString("title", "降温设备")
                    .withInt("zone", zone)
                    .withString("timeStr", timeStr)
                    .navigation();

        } else if (view.getId() == R.id.c_lm || view.getId() == R.id.lin_lm) {
            ARouter.getInstance().build("/device/L_BaseSetActivity")
                    .withInt("pageType", 6)
                    .withString("title", "帘幕")
                    .withInt("zone", zone)
                    .withString("timeStr", timeStr)
                    .navigation();

        } else if (view.getId() == R.id.c_jr || view.getId() == R.id.lin_jr) {
            ARouter.getInstance().build("/device/L_BaseSetActivity")
                    .withInt("pageType", 7)
                    .withString("title", "加热")
                    .withInt("zone", zone)
                    .withString("timeStr", timeStr)
                    .navigation();

        } else if (view.getId() == R.id.c_mv || view.getId() == R.id.lin_mw) {
            ARouter.getInstance().build("/device/L_BaseSetActivity")
                    .withInt("pageType", 8)
                    .withString("title", "迷雾")
                    .withInt("zone", zone)
                    .withString("timeStr", timeStr)
                    .navigation();

        } else if (view.getId() == R.id.c_fj || view.getId() == R.id.lin_fj) {
            ARouter.getInstance().build("/device/L_BaseSetActivity")
                    .withInt("pageType", 9)
                    .withString("title", "循环风机")
                    .withInt("zone", zone)
                    .withString("timeStr", timeStr)
                    .navigation();

        } else if (view.getId() == R.id.c_gz || view.getId() == R.id.lin_gz) {
            ARouter.getInstance().build("/device/L_BaseSetActivity")
                    .withInt("pageType", 10)
                    .withString("title", "光照")
                    .withInt("zone", zone)
                    .withString("timeStr", timeStr)
                    .navigation();

        } else if (view.getId() == R.id.c_eryt || view.getId() == R.id.lin_eryt) {
            ARouter.getInstance().build("/device/L_BaseSetActivity")
                    .withInt("pageType", 11)
                    .withString("title", "CO2")
                    .withInt("zone", zone)
                    .withString("timeStr", timeStr)
                    .navigation();

        } else if (view.getId() == R.id.c_zdysb || view.getId() == R.id.lin_zdysb) {
            ARouter.getInstance().build("/device/L_BaseSetActivity")
                    .withInt("pageType", 12)
                    .withString("title", "自定义设备")
                    .withInt("zone", zone)
                    .withString("timeStr", timeStr)
                    .navigation();

        } else if (view.getId() == R.id.c_jbj || view.getId() == R.id.lin_jbj) {
            ARouter.getInstance().build("/device/L_BaseSetActivity")
                    .withInt("pageType", 13)
                    .withString("title", "卷被机")
                    .withInt("zone", zone)
                    .withString("timeStr", timeStr)
                    .navigation();

        } else if (view.getId() == R.id.c_zdycx || view.getId() == R.id.lin_cx) {
            // The custom-program tile sends pageType 15; no branch here sends 14.
            ARouter.getInstance().build("/device/L_BaseSetActivity")
                    .withInt("pageType", 15)
                    .withString("title", "自定义程序")
                    .withInt("zone", zone)
                    .withString("timeStr", timeStr)
                    .navigation();

        }

    }


    @Override
    public boolean isBlackStatusBarTextImgColor() {
        // Returning false asks the base class for status bar text that is not dark, shown over the
        // theme color from setStatusBarColor.
        return false;
    }

    @Override
    public int setStatusBarColor() {
        // Same color resource as the title bar built in initTitle, so the status bar and the title
        // bar match.
        return R.color.colorTheme;
    }

    @Override
    public void onCreateView() {
        // Injection has to come before the request below, because sendParamRequest writes zone
        // into the message.
        ARouter.getInstance().inject(this);
        initTitle();
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // Retry sends a new Id 0 request, and sendParamRequest restarts the timeout timer as part
        // of that.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                L_AreaDetailActivity.refreshParams(L_AreaDetailActivity.this, 0);
            }
        });
        // sendParamRequest also starts this timer, so the error state appears 5 seconds after the
        // request if no reply arrives.
        timeoutTimer.start();
        sendParamRequest(0);
    }


    @Override
    public void onDestroy() {
        // Timers need no cancelling here, because onPause runs before onDestroy and cancels both.
        super.onDestroy();
    }

    /**
     * Receives messages posted under the ServiceToActivity tag. Only events with code 0x131 are
     * handled, and their data is cast to QmttBean to read the raw JSON.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        if (eventMessage.getCode() == 0x131) {
            String json = ((QmttBean) eventMessage.getData()).getJson();//参数值
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // Status messages return before the log call, so only the other message types are
                // logged.
                if (msgType.equals("statusTopic")) {
                    return;
                }
                Timber.e(json);
                if (msgType.equals("getParamTopic")) {
                    JSONObject data = jsonObject.getJSONObject("Data");
                    // Any getParamTopic reply cancels the timeout and shows content, but only Id 0
                    // is parsed into L_GetParamId0 and rendered. A reply with another Id leaves
                    // the previous values on screen.
                    int id = data.getInt("Id");
                    if (id == 0) {
                        bindParamData(JsonUtil.fromJson(json, L_GetParamId0.class));
                    }
                    timeoutTimer.cancel();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }

            } catch (JSONException e) {
                // A message without MsgType, or a getParamTopic reply without Data or Id, ends
                // here. Nothing is rendered and the timeout keeps running, so the error state
                // follows unless a valid reply arrives.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both timers stop while the page is paused, so no requests go out and no error state is
        // set until it resumes.
        pollTimer.cancel();
        timeoutTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling restarts on every resume; the first polled request goes out 6 seconds after
        // resume.
        pollTimer.start();
    }

    /**
     * 发送【获取】参数请求
     *
     * @param id
     */
    public final void sendParamRequest(int id) {
        // Every request restarts the 5-second timeout, so each request needs a getParamTopic reply
        // in time.
        timeoutTimer.start();
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        L_AreaData data = new L_AreaData();
        data.setId(id);
        data.setZone(zone);
        basePublishObj.setData(data);
        // The reply carries this same MsgType, which is how onEventBusMessage recognizes it.
        basePublishObj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(basePublishObj);
        // Serialized with JsonUtil and handed to MqttEventDispatcher for the base topic path; the
        // answer comes back through onEventBusMessage.
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    /**
     * Row caps per card: the percentage lists (window, curtain, 卷被机) show at most 4 rows and the
     * on/off lists show at most 6. Entries past the cap are still inflated and counted but not
     * added, so 7 cooling entries give 6 rows.
     */
    public int smallItemLimit = 4;
    public int itemLimit = 6;

    /**
     * 绑定参数
     *
     * @param l_getParamId0
     */
    public final void bindParamData(L_GetParamId0 l_getParamId0) {
        // Expects a non-null Param with a non-null list for every group; an empty list hides its
        // card.
        L_GetParamId0.ParamBean param = l_getParamId0.getParam();
        // T1 and T2 are zero-based period indexes shown one-based. T1=0 and T2=2 give 时段1-时段3,
        // while T1=T2=1 gives only 时段2. The same text is stored in timeStr for the settings pages.
        if (param.getT1() != param.getT2()) {
            tvTime.setText(timeStr = "时段" + (param.getT1() + 1) + "-时段" + (param.getT2() + 1));
        } else {
            tvTime.setText(timeStr = "时段" + (param.getT1() + 1));
        }
        tvWd1.setText(param.getTEMP().getS());
        // The second temperature value H is shown only when the zone has heating entries, the same
        // list that decides the heating card below.
        if (param.getHEAT().size() > 0) {
            tvWd2T.setVisibility(View.VISIBLE);
            tvWd2.setVisibility(View.VISIBLE);
            tvWd2.setText(param.getTEMP().getH());
        } else {
            tvWd2T.setVisibility(View.GONE);
            tvWd2.setVisibility(View.GONE);
        }

        // The temperature gauge spans -22 to 60 with inner thresholds at 10 and 35. V arrives as a
        // string and must parse as a float.
        wdProgress.setThresholds(-22, 10, 35, 60);
        wdProgress.setProgress(Float.parseFloat(param.getTEMP().getV()));

        tvSd1.setText(param.getHUMID().getS());
        tvSd2.setText(param.getHUMID().getC() + "%");
        // Humidity uses a 0 to 100 scale with thresholds at 40 and 80; C is shown with a percent
        // sign appended.
        sdProgress.setThresholds(0, 40, 80, 100);
        sdProgress.setProgress(Float.parseFloat(param.getHUMID().getV()));
        //开窗
        linKc.removeAllViews();
        // The old rows are removed first so each poll replaces rows instead of appending to them.
        // The card is hidden when the reply has no window entries.
        if (param.getWIND().size() > 0) {
            cartKc.setVisibility(View.VISIBLE);
        } else {
            cartKc.setVisibility(View.GONE);
        }
        int windCount = 0;
        for (L_GetParamId0.ParamBean.WINDBean s : param.getWIND()) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_kc, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvValue = v.findViewById(R.id.tv_value);
            tvName.setText(s.getN());
            ProgressBar progressBar = v.findViewById(R.id.progress);
            // V is an integer percentage used for both the bar and the label, so 35 gives a bar at
            // 35 and the text 35%.
            progressBar.setProgress(s.getV());
            tvValue.setText(s.getV() + "%");
            // Only the first smallItemLimit entries are attached; later ones are skipped but still
            // counted.
            if (windCount < smallItemLimit) {
                linKc.addView(v);
            }
            windCount++;
        }
        //降温设备
        linJw.removeAllViews();
        if (param.getCOOL().size() > 0) {
            cartJw.setVisibility(View.VISIBLE);
        } else {
            cartJw.setVisibility(View.GONE);
        }
        int isAllofTwo = 0;
        int coolCount = 0;
        for (L_GetParamId0.ParamBean.COOLBean s : param.getCOOL()) {
            // The flag becomes 1 as soon as any cooling entry is ON and is never reset in the
            // loop, so one running device marks the whole group as running.
            if (isAllofTwo == 0 && s.isON()) isAllofTwo = 1;
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);
            tvName.setText(s.getN());
            tvState.setText(s.getS());
            if (coolCount < itemLimit) {
                linJw.addView(v);
            }
            coolCount++;
        }
        // A running group gets a spinning donut at 20 percent and 运行中. Otherwise the donut is set
        // to 0, its animation is cleared and 未运行 is shown. An empty list leaves the flag at 0.
        if (isAllofTwo != 0) {
            AnimationUtils.startSpin(jwProgress);
            jwProgress.setProgress(20.0f);
            tvJwState.setText("运行中");
        } else {
            jwProgress.setProgress(0.0f);
            AnimationUtils.clearAnimation(jwProgress);
            tvJwState.setText("未运行");
        }
        //帘幕
        linLm.removeAllViews();
        if (param.getCURT().size() > 0) {
            cartLm.setVisibility(View.VISIBLE);
        } else {
            cartLm.setVisibility(View.GONE);
        }
        int curtainCount = 0;
        // Curtains use the same percentage-row layout pattern with the smaller cap of 4.
        for (L_GetParamId0.ParamBean.CURTBean s : param.getCURT()) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_lm, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvValue = v.findViewById(R.id.tv_value);
            ProgressBar progressBar = v.findViewById(R.id.progress);
            tvName.setText(s.getN());
            tvValue.setText(s.getV() + "%");
            progressBar.setProgress(s.getV());
            if (curtainCount < smallItemLimit) {
                linLm.addView(v);
            }
            curtainCount++;
        }
        //加热
        linJr.removeAllViews();
        if (param.getHEAT().size() > 0) {
            cartJr.setVisibility(View.VISIBLE);
        } else {
            cartJr.setVisibility(View.GONE);
        }
        int isAllofThree = 0;
        int heatCount = 0;
        for (L_GetParamId0.ParamBean.HEATBean s : param.getHEAT()) {
            // Same any-ON rule as cooling; this list also decides whether the second temperature
            // value above is visible.
            if (isAllofThree == 0 &&s.isON())isAllofThree =1;
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);
            tvName.setText(s.getN());
            tvState.setText(s.getS());
            if (heatCount < itemLimit) {
                linJr.addView(v);
            }
            heatCount++;
        }

        if (isAllofThree != 0) {
            AnimationUtils.startSpin(jrProgress);
            jrProgress.setProgress(20.0f);
            tvJRState.setText("运行中");
        } else {
            jrProgress.setProgress(0.0f);
            AnimationUtils.clearAnimation(jrProgress);
            tvJRState.setText("未运行");
        }
        //迷雾
        linMw.removeAllViews();
        if (param.getFOG().size() > 0) {
            cartMv.setVisibility(View.VISIBLE);
        } else {
            cartMv.setVisibility(View.GONE);
        }
        int isAllofFour = 0;
        int fogCount = 0;
        for (L_GetParamId0.ParamBean.FOGBean s : param.getFOG()) {
            // Fog follows the same any-ON rule and cap of 6 as cooling.
            if (isAllofFour == 0 &&s.isON())isAllofFour=1;
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);
            tvName.setText(s.getN());
            tvState.setText(s.getS());
            if (fogCount < itemLimit) {
                linMw.addView(v);
            }
            fogCount++;
        }
        if (isAllofFour != 0) {
            AnimationUtils.startSpin(mvProgress);
            mvProgress.setProgress(20.0f);
            tvMvState.setText("运行中");
        } else {
            mvProgress.setProgress(0.0f);
            AnimationUtils.clearAnimation(mvProgress);
            tvMvState.setText("未运行");
        }
        //循环风机
        linFj.removeAllViews();
        if (param.getFAN().size() > 0) {
            cartFj.setVisibility(View.VISIBLE);
        } else {
            cartFj.setVisibility(View.GONE);
        }
        int isAllofFive = 0;
        int fanCount = 0;
        for (L_GetParamId0.ParamBean.FANBean s : param.getFAN()) {
            // The fan group also counts as running if even one entry is ON.
            if (isAllofFive == 0 &&s.isON())isAllofFive=1;
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);
            tvName.setText(s.getN());
            tvState.setText(s.getS());
            if (fanCount < itemLimit) {
                linFj.addView(v);
            }
            fanCount++;
        }
        if (isAllofFive != 0) {
            AnimationUtils.startSpin(fjProgress);
            fjProgress.setProgress(20.0f);
            tvFjState.setText("运行中");
        } else {
            fjProgress.setProgress(0.0f);
            AnimationUtils.clearAnimation(fjProgress);
            tvFjState.setText("未运行");
        }
        //二氧化碳
        linEryt.removeAllViews();
        if (param.getCO2().size() > 0) {
            cartEryt.setVisibility(View.VISIBLE);
        } else {
            cartEryt.setVisibility(View.GONE);
        }
        int isAllofSix = 0;
        int co2Count = 0;
        for (L_GetParamId0.ParamBean.CO2Bean s : param.getCO2()) {
            // CO2 entries use the shared on/off row layout and the cap of 6.
            if (isAllofSix == 0 &&s.isON())isAllofSix=1;
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);
            tvName.setText(s.getN());
            tvState.setText(s.getS());
            if (co2Count < itemLimit) {
                linEryt.addView(v);
            }
            co2Count++;
        }
        if (isAllofSix != 0) {
            AnimationUtils.startSpin(eyhtProgress);
            eyhtProgress.setProgress(20.0f);
            tvErhtState.setText("运行中");
        } else {
            eyhtProgress.setProgress(0.0f);
            AnimationUtils.clearAnimation(eyhtProgress);
            tvErhtState.setText("未运行");
        }
        //卷被机
        linJbj.removeAllViews();
        if (param.getROLL().size() > 0) {
            cartJbj.setVisibility(View.VISIBLE);
        } else {
            cartJbj.setVisibility(View.GONE);
        }
        int rollCount = 0;
        // 卷被机 rows show V as a percentage bar and label, capped at 4 like the window rows.
        for (L_GetParamId0.ParamBean.ROLLBean s : param.getROLL()) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_jbj, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvValue = v.findViewById(R.id.tv_value);
            ProgressBar progressBar = v.findViewById(R.id.progress);
            tvName.setText(s.getN());
            tvValue.setText(s.getV() + "%");
            progressBar.setProgress(s.getV());
            if (rollCount < smallItemLimit) {
                linJbj.addView(v);
            }
            rollCount++;
        }
        //自定义设备
        linZdysb.removeAllViews();
        if (param.getCUSTOM_DEV().size() > 0) {
            cartZdysb.setVisibility(View.VISIBLE);
        } else {
            cartZdysb.setVisibility(View.GONE);
        }
        int isAllofEight = 0;
        int customDevCount = 0;
        for (L_GetParamId0.ParamBean.CUSTOMDEVBean s : param.getCUSTOM_DEV()) {
            // Custom devices follow the same any-ON rule that drives zdysbProgress and
            // tvZdysbState.
            if (isAllofEight == 0 &&s.isON())isAllofEight=1;
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);
            tvName.setText(s.getN());
            tvState.setText(s.getS());
            if (customDevCount < itemLimit) {
                linZdysb.addView(v);
            }
            customDevCount++;
        }
        if (isAllofEight != 0) {
            AnimationUtils.startSpin(zdysbProgress);
            zdysbProgress.setProgress(20.0f);
            tvZdysbState.setText("运行中");
        } else {
            zdysbProgress.setProgress(0.0f);
            AnimationUtils.clearAnimation(zdysbProgress);
            tvZdysbState.setText("未运行");
        }
        // The custom-program list has no card toggling; it is rebuilt on every reply and always
        // ends with at least one row.
        linCx.removeAllViews();
        int enabledProgramCount = 0;
        // j counts every program, enabled or not, so a fallback name keeps the program's position.
        // An unnamed third program is labelled 自定义程序3 even if the first two are disabled.
        for (int j = 0; j < param.getCUSTOM_PRO().size(); j++) {
            L_GetParamId0.ParamBean.CUSTOMPROBean pro = param.getCUSTOM_PRO().get(j);
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);
            if (pro.getNM() != null) {
                tvName.setText(pro.getNM());
            } else {
                tvName.setText("自定义程序" + (j + 1));
            }
            // ON only chooses the label 开 or 关; it does not decide whether the row is shown.
            if (pro.isON()) {
                tvState.setText("开");
            } else {
                tvState.setText("关");
            }
            // Only enabled programs are attached and counted toward the cap of 6; disabled ones
            // are inflated but dropped.
            if (pro.isEN()) {
                if (enabledProgramCount < itemLimit) {
                    linCx.addView(v);
                }
                enabledProgramCount++;
            }
        }
        // When no program is enabled, including when the list is empty, a single placeholder row
        // with an empty name and 未启用 is shown.
        if (enabledProgramCount == 0) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);

            tvName.setText("");
            tvState.setText("未启用");
            linCx.addView(v);
        }
    }

    public void onViewClicked() {
        ARouter.getInstance().build("/device/L_BaseSetActivity").navigation();
    }
}

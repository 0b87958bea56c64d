/*
 * A screen that shows the live state of one zone by asking for its parameter set and drawing the
 * reply. onCreateView injects zoneIndex and shows the loading state, then publishes a
 * "getParamTopic" request through MqttEventDispatcher. Replies come back through the EventBus
 * handler onEventBusMessage. A reply with Id 0 is parsed into A_GetParamId0 and rendered by
 * showParams. That method rebuilds the time-period label, the temperature and humidity gauges, and
 * one card per device group, each with capped rows and a running indicator. A 5-second
 * timeoutTimer switches to the error state if no reply arrives. A self-restarting 6-second
 * refreshTimer re-polls while the screen is resumed. Clicking a card opens A_BaseSetActivity with
 * a pageType, title, zone and the current period label.
 */
package com.dorbevia.device.activity.hsmart_a.area;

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
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_AreaData;
import com.dorbevia.device.bean.controlhsmart_a.mqtt.A_GetParamId0;

import com.alibaba.android.arouter.launcher.ARouter;

import app.anim.AnimationUtils;

import app.bar.TitleBar;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.TopicPaths19;
import mqtt2.MqttEventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * @describe:区域详情
 */
@Route(path = "/device/A_AreaDetailActivity")
public class A_AreaDetailActivity extends BaseQmttEventActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_area_a;
    }

    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    /**
     * The zone this screen shows. It is sent as the zone of every request and forwarded to every
     * settings page. It is only valid after ARouter injection in onCreateView.
     */
    @Autowired(name = "zone")
    public int zoneIndex = 0;

    @BindView(R2.id.tv_wd1)
    public TextView tvWd1;
    @BindView(R2.id.tv_wd2T)
    public TextView tvWd2T;
    @BindView(R2.id.tv_wd2)
    public TextView tvWd2;
    /**
     * Temperature arc gauge. Its thresholds and progress are set on every showParams call.
     */
    @BindView(R2.id.wd_progress)
    public ZPArcProgress wdProgress;

    @BindView(R2.id.sd_progress)
    public ZPArcProgress sdProgress;
    @BindView(R2.id.tv_sd1)
    public TextView tvSd1;
    @BindView(R2.id.tv_sd2)
    public TextView tvSd2;


    @BindView(R2.id.cart_kc)//开窗
    public CardView cartKc;
    @BindView(R2.id.lin_kc)
    public LinearLayout linKc;

    @BindView(R2.id.cart_jw)//降温设备
    public CardView cartJw;
    public TitleBar titleBar;
    @BindView(R2.id.lin_jw)
    public LinearLayout linJw;
    @BindView(R2.id.jw_progress)
    public DonutProgress jwProgress;
    @BindView(R2.id.tv_jw_state)
    public TextView tvJwState;

    /**
     * Watchdog for one request. Its onFinish shows the error state after 5000 ms unless
     * onEventBusMessage cancels it when a "getParamTopic" reply arrives.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The error state offers retry through the listener set in onCreateView, which sends a
            // fresh request.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    };

    /**
     * Polling timer. Each time it finishes, it requests the Id 0 parameters again and restarts
     * itself, so while the screen is resumed a request goes out about every 6 seconds. onResume
     * starts it and onPause cancels it.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            reloadParams(A_AreaDetailActivity.this, 0);
            // Restarting inside onFinish is what makes this one-shot timer repeat. Without it,
            // only a single refresh would happen after each resume.
            refreshTimer.start();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView field stays null until this call. Any method that touches those views
        // relies on the binding being in place.
        ButterKnife.bind(this);

    }

    @BindView(R2.id.cart_lm)//帘幕
    public CardView cartLm;
    @BindView(R2.id.lin_lm)
    public LinearLayout linLm;


    @BindView(R2.id.tv_time)
    public TextView tvTime;
    /**
     * The last period label built by showParams. It is passed as "timeStr" to every settings page.
     * It stays empty until the first reply has been shown.
     */
    public String timeStr = "";
    @BindView(R2.id.jr_progress)
    public DonutProgress jrProgress;
    @BindView(R2.id.tv_jr_state)
    public TextView tvJRState;
    @BindView(R2.id.cart_jr)
    public CardView cartJr;
    @BindView(R2.id.lin_jr)
    public LinearLayout linJr;
    @BindView(R2.id.tv_mv_state)
    public TextView tvMvState;
    @BindView(R2.id.mv_progress)
    public DonutProgress mvProgress;
    @BindView(R2.id.cart_mv)
    public CardView cartMv;
    @BindView(R2.id.lin_mw)
    public LinearLayout linMw;
    @BindView(R2.id.fj_progress)
    public DonutProgress fjProgress;
    @BindView(R2.id.tv_fj_state)
    public TextView tvFjState;
    @BindView(R2.id.cart_fj)
    public CardView cartFj;
    @BindView(R2.id.lin_fj)
    public LinearLayout linFj;
    @BindView(R2.id.gz_progress)
    public DonutProgress gzProgress;
    @BindView(R2.id.tv_gz_state)
    public TextView tvGzState;
    @BindView(R2.id.cart_gz)
    public CardView cartGz;
    @BindView(R2.id.lin_gz)
    public LinearLayout linGz;
    @BindView(R2.id.c_zdysb)
    public LinearLayout cZdysb;

    @BindView(R2.id.eyht_progress)
    public DonutProgress eyhtProgress;
    @BindView(R2.id.tv_eryt_state)
    public TextView tvErhtState;
    @BindView(R2.id.cart_eryt)
    public CardView cartEryt;
    @BindView(R2.id.lin_eryt)
    public LinearLayout linEryt;


    @BindView(R2.id.cart_zdysb)
    public CardView cartZdysb;
    @BindView(R2.id.lin_zdysb)
    public LinearLayout linZdysb;

    /**
     * 混合阀
     */
    @BindView(R2.id.c_hhf)
    public LinearLayout cHhf;
    @BindView(R2.id.cart_hhf)
    public CardView cartHhf;
    @BindView(R2.id.lin_hhf)
    public LinearLayout linHhf;


    @BindView(R2.id.zdysb_progress)
    public DonutProgress zdysbProgress;
    @BindView(R2.id.tv_zdysb_state)
    public TextView tvZdysbState;

    @BindView(R2.id.c_lm)
    public LinearLayout cLm;


    @BindView(R2.id.c_sd)
    public LinearLayout cSd;
    @BindView(R2.id.cart_sd)
    public CardView cartSd;

    /**
     * 时段
     */
    @BindView(R2.id.c_time)
    public LinearLayout cTime;
    @BindView(R2.id.cart_time)
    public CardView cartTime;

    /**
     * 开窗
     */
    @BindView(R2.id.c_kc)
    public LinearLayout cKc;

    /**
     * 降温
     */
    @BindView(R2.id.c_jw)
    public LinearLayout cJw;
    /**
     * 加热
     */
    @BindView(R2.id.c_jr)
    public LinearLayout cJr;

    @BindView(R2.id.c_mv)
    public LinearLayout cMv;

    @BindView(R2.id.c_fj)
    public LinearLayout cFj;

    @BindView(R2.id.c_gz)
    public LinearLayout cGz;

    /**
     * 二氧化碳
     */
    @BindView(R2.id.c_eryt)
    public LinearLayout cEryt;

    /**
     * 自定义程序
     */
    @BindView(R2.id.lin_cx)
    public LinearLayout linCx;

    /**
     * 自定义程序
     */
    @BindView(R2.id.c_zdycx)
    public LinearLayout cZdycx;
    @BindView(R2.id.cart_zdycx)
    public CardView cartZdycx;


    @BindView(R2.id.c_wd)
    public LinearLayout cWd;
    @BindView(R2.id.cart_wd)
    public CardView cartWd;

    @Override
    public void onCreateView() {
        // Injection must run before requestParams, because the request carries zoneIndex, which
        // injection fills from the intent.
        ARouter.getInstance().inject(this);
        initTitle();
        // Drops the subscription to the appPath topic. Replies for this screen are handled through
        // the EventBus "ServiceToActivity" tag instead.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.appPath());

        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // Retry from the error state sends the same Id 0 request that the initial load and the
        // refresh use.
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {

            @Override
            public void onRetry() {
                reloadParams(A_AreaDetailActivity.this, 0);
            }
        });

        // The timeout is started here and again inside requestParams. If no reply arrives, the
        // error state appears after about 5 seconds.
        timeoutTimer.start();
        requestParams(0);
    }

    /**
     * Static entry point used by the timer and retry callbacks, which run inside anonymous
     * classes. It simply forwards to requestParams on the given activity.
     */
    public static void reloadParams(A_AreaDetailActivity subPageActivity, int id) {
        subPageActivity.requestParams(id);
    }

    /**
     * Publishes a parameter request for this zone. The payload is a BasePublishObj with code 0 and
     * msgType "getParamTopic", and its data holds the requested id and zoneIndex. It is serialized
     * with JsonUtil and posted to the basePath topic. The reply is matched in onEventBusMessage by
     * MsgType and Data.Id, and only id 0 is rendered.
     */
    public final void requestParams(int id) {
        // Each request arms the watchdog, so a lost reply during polling also ends in the error
        // state.
        timeoutTimer.start();
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        A_AreaData data = new A_AreaData();
        data.setId(id);
        data.setZone(zoneIndex);
        basePublishObj.setData(data);
        basePublishObj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(basePublishObj);
        // The message goes out through postDelayedMessage, so it is queued rather than sent
        // inline.
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    public final void initTitle() {
        // Builds the theme-coloured title bar with no back icon. Its text is then overwritten with
        // the device name kept in MyApplication.
        titleBar = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("")
                .createPresenter();
        // The builder's empty title is replaced by MyApplication.deviceName.
        titleBar.getTitleText().setText(MyApplication.deviceName);
    }


    /**
     * 显示参数
     */
    public final void showParams(A_GetParamId0 param0) {
        // Rebuilds the whole content from one reply. Each device group clears its container and
        // inflates fresh rows, so repeated polling replaces rows instead of adding to them.
        A_GetParamId0.ParamBean bean = param0.getParam();
        // T1 and T2 are zero-based period indices, shown one-based. For example, T1=0 and T2=2
        // gives "时段1-时段3", while T1=T2=1 gives "时段2".
        if (bean.getT1() != bean.getT2()) {
            timeStr = "时段" + (bean.getT1() + 1) + "-时段" + (bean.getT2() + 1);
            tvTime.setText(timeStr);
        } else {
            timeStr = "时段" + (bean.getT1() + 1);
            tvTime.setText(timeStr);

        }

        tvWd1.setText(bean.getTEMP().getS());
        // The second temperature line, from TEMP.H, is shown only when the zone has at least one
        // heating device. Otherwise both its label and value are hidden.
        if (bean.getHEAT().size() > 0) {
            tvWd2T.setVisibility(View.VISIBLE);
            tvWd2.setVisibility(View.VISIBLE);
            tvWd2.setText(bean.getTEMP().getH());
        } else {
            tvWd2T.setVisibility(View.GONE);
            tvWd2.setVisibility(View.GONE);
        }
        // The gauge's threshold values are passed before the progress so that the reading is
        // placed against them.
        wdProgress.setThresholds(-22, 10, 35, 60);
        // The current temperature arrives as a string and is parsed to a float for the gauge.
        wdProgress.setProgress(Float.parseFloat(bean.getTEMP().getV()));
        tvSd1.setText(bean.getHUMID().getS());
        // Humidity shows S on the first line and C with a percent sign on the second. The gauge
        // uses V parsed as a float.
        tvSd2.setText(bean.getHUMID().getC() + "%");
        sdProgress.setThresholds(0, 40, 80, 100);
        sdProgress.setProgress(Float.parseFloat(bean.getHUMID().getV()));

        // Clearing first keeps the list in step with the latest reply. The card is hidden when the
        // zone reports no window devices.
        linKc.removeAllViews();
        if (bean.getWIND().size() > 0)//开窗
            cartKc.setVisibility(View.VISIBLE);
        else
            cartKc.setVisibility(View.GONE);
        // The counter i counts every entry, including those not added. With 6 windows and
        // windMaxShown 4, all 6 rows are inflated but only the first 4 appear.
        int i = 0;
        for (A_GetParamId0.ParamBean.WINDBean windBean : bean.getWIND()) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_area_kc, null);
            TextView tvTitle1 = view.findViewById(R.id.tv_name);
            TextView tvState1 = view.findViewById(R.id.tv_value);
            tvTitle1.setText(windBean.getN());
            ProgressBar progressBar = view.findViewById(R.id.progress);
            // The window's V value drives both the bar and the percentage text.
            progressBar.setProgress(windBean.getV());
            tvState1.setText(windBean.getV() + "%");
            if (i < windMaxShown)
                linKc.addView(view);
            i++;
        }

        linJw.removeAllViews();
        if (bean.getCOOL().size() > 0)
            cartJw.setVisibility(View.VISIBLE);
        else
            cartJw.setVisibility(View.GONE);

        // isSpinn becomes true as soon as any cooling device reports ON. One running device is
        // enough to mark the whole group as running.
        boolean isSpinn = false;
        i = 0;
        for (A_GetParamId0.ParamBean.COOLBean coolBean : bean.getCOOL()) {
            if (isSpinn == false) {
                if (coolBean.isON())
                    isSpinn = true;
            }
            // Cooling, heating, fog, fan, CO2 and custom devices all share the item_area_dv row of
            // name plus state text, and all are capped at deviceMaxShown (6).
            View view = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvTitle1 = view.findViewById(R.id.tv_name);
            TextView tvState1 = view.findViewById(R.id.tv_state);
            tvTitle1.setText(coolBean.getN());
            tvState1.setText(coolBean.getS());
            if (i < deviceMaxShown)
                linJw.addView(view);
            i++;
        }

        // A running group spins its donut at a fixed progress of 20 with the running label. An
        // idle group resets to 0, stops the animation and shows the idle label.
        if (isSpinn) {
            AnimationUtils.startSpin(jwProgress);
            jwProgress.setProgress(20);
            tvJwState.setText("运行中");
        } else {
            jwProgress.setProgress(0);
            AnimationUtils.clearAnimation(jwProgress);
            tvJwState.setText("未运行");
        }
        // Curtain rows use the same layout pattern as windows, with a percentage bar, and the same
        // windMaxShown cap of 4.
        linLm.removeAllViews();
        if (bean.getCURT().size() > 0)
            cartLm.setVisibility(View.VISIBLE);
        else
            cartLm.setVisibility(View.GONE);
        i = 0;
        for (A_GetParamId0.ParamBean.CURTBean curtBean : bean.getCURT()) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_area_lm, null);
            TextView tvTitle1 = view.findViewById(R.id.tv_name);
            TextView tvState1 = view.findViewById(R.id.tv_value);
            ProgressBar progressBar = view.findViewById(R.id.progress);
            tvTitle1.setText(curtBean.getN());
            tvState1.setText(curtBean.getV() + "%");
            progressBar.setProgress(curtBean.getV());
            if (i < windMaxShown)
                linLm.addView(view);
            i++;
        }
        linJr.removeAllViews();
        if (bean.getHEAT().size() > 0)
            cartJr.setVisibility(View.VISIBLE);
        else
            cartJr.setVisibility(View.GONE);
        // The flag and counter are reset for each group, so one group's state does not carry into
        // the next.
        isSpinn = false;
        i = 0;
        for (A_GetParamId0.ParamBean.HEATBean heatBean : bean.getHEAT()) {
            if (isSpinn == false) {
                if (heatBean.isON())
                    isSpinn = true;
            }
            View view = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvTitle1 = view.findViewById(R.id.tv_name);
            TextView tvState1 = view.findViewById(R.id.tv_state);
            tvTitle1.setText(heatBean.getN());
            tvState1.setText(heatBean.getS());
            if (i < deviceMaxShown)
                linJr.addView(view);
            i++;
        }
        if (isSpinn) {
            AnimationUtils.startSpin(jrProgress);
            jrProgress.setProgress(20);
            tvJRState.setText("运行中");
        } else {
            jrProgress.setProgress(0);
            AnimationUtils.clearAnimation(jrProgress);
            tvJRState.setText("未运行");
        }
        // The fog group follows the same pattern, using cartMv and linMw for its card and list.
        linMw.removeAllViews();
        if (bean.getFOG().size() > 0)
            cartMv.setVisibility(View.VISIBLE);
        else
            cartMv.setVisibility(View.GONE);
        isSpinn = false;
        i = 0;
        for (A_GetParamId0.ParamBean.FOGBean mvBean : bean.getFOG()) {
            if (isSpinn == false) {
                if (mvBean.isON())
                    isSpinn = true;
            }
            View view = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvTitle1 = view.findViewById(R.id.tv_name);
            TextView tvState1 = view.findViewById(R.id.tv_state);
            tvTitle1.setText(mvBean.getN());
            tvState1.setText(mvBean.getS());
            if (i < deviceMaxShown)
                linMw.addView(view);
            i++;
        }
        if (isSpinn) {
            AnimationUtils.startSpin(mvProgress);
            mvProgress.setProgress(20);
            tvMvState.setText("运行中");
        } else {
            mvProgress.setProgress(0);
            AnimationUtils.clearAnimation(mvProgress);
            tvMvState.setText("未运行");
        }
        // The fan group follows the same pattern.
        linFj.removeAllViews();
        if (bean.getFAN().size() > 0)
            cartFj.setVisibility(View.VISIBLE);
        else
            cartFj.setVisibility(View.GONE);
        isSpinn = false;
        i = 0;
        for (A_GetParamId0.ParamBean.FANBean fanBean : bean.getFAN()) {
            if (isSpinn == false) {
                if (fanBean.isON())
                    isSpinn = true;
            }
            View view = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvTitle1 = view.findViewById(R.id.tv_name);
            TextView tvState1 = view.findViewById(R.id.tv_state);
            tvTitle1.setText(fanBean.getN());
            tvState1.setText(fanBean.getS());
            if (i < deviceMaxShown)
                linFj.addView(view);
            i++;
        }
        if (isSpinn) {
            AnimationUtils.startSpin(fjProgress);
            fjProgress.setProgress(20);
            tvFjState.setText("运行中");
        } else {
            fjProgress.setProgress(0);
            AnimationUtils.clearAnimation(fjProgress);
            tvFjState.setText("未运行");
        }


        // The CO2 group follows the same pattern.
        linEryt.removeAllViews();
        if (bean.getCO2().size() > 0)
            cartEryt.setVisibility(View.VISIBLE);
        else
            cartEryt.setVisibility(View.GONE);
        isSpinn = false;
        i = 0;
        for (A_GetParamId0.ParamBean.CO2Bean eryt : bean.getCO2()) {
            if (isSpinn == false) {
                if (eryt.isON())
                    isSpinn = true;
            }
            View view = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvTitle1 = view.findViewById(R.id.tv_name);
            TextView tvState1 = view.findViewById(R.id.tv_state);
            tvTitle1.setText(eryt.getN());
            tvState1.setText(eryt.getS());
            if (i < deviceMaxShown)
                linEryt.addView(view);
            i++;
        }
        if (isSpinn) {
            AnimationUtils.startSpin(eyhtProgress);
            eyhtProgress.setProgress(20);
            tvErhtState.setText("运行中");
        } else {
            eyhtProgress.setProgress(0);
            AnimationUtils.clearAnimation(eyhtProgress);
            tvErhtState.setText("未运行");
        }


        // The custom device group follows the same pattern.
        linZdysb.removeAllViews();
        if (bean.getCUSTOM_DEV().size() > 0)
            cartZdysb.setVisibility(View.VISIBLE);
        else
            cartZdysb.setVisibility(View.GONE);
        isSpinn = false;
        i = 0;
        for (A_GetParamId0.ParamBean.CUSTOMDEVBean zdybsb : bean.getCUSTOM_DEV()) {
            if (isSpinn == false) {
                if (zdybsb.isON())
                    isSpinn = true;
            }
            View view = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvTitle1 = view.findViewById(R.id.tv_name);
            TextView tvState1 = view.findViewById(R.id.tv_state);
            tvTitle1.setText(zdybsb.getN());
            tvState1.setText(zdybsb.getS());
            if (i < deviceMaxShown)
                linZdysb.addView(view);
            i++;
        }
        if (isSpinn) {
            AnimationUtils.startSpin(zdysbProgress);
            zdysbProgress.setProgress(20);
            tvZdysbState.setText("运行中");
        } else {
            zdysbProgress.setProgress(0);
            AnimationUtils.clearAnimation(zdysbProgress);
            tvZdysbState.setText("未运行");
        }


        // Custom programs have no card-visibility toggle. Their list is always rebuilt, and i
        // counts only enabled programs.
        linCx.removeAllViews();
        i = 0;
        for (int m = 0; m < bean.getCUSTOM_PRO().size(); m++) {
            A_GetParamId0.ParamBean.CUSTOMPROBean zdycxBeans = bean.getCUSTOM_PRO().get(m);
            View view = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvTitle1 = view.findViewById(R.id.tv_name);
            TextView tvState1 = view.findViewById(R.id.tv_state);
            // A program without NM gets a one-based default name. For example, index m=2 is shown
            // as "自定义程序3".
            tvTitle1.setText(zdycxBeans.getNM() != null ? zdycxBeans.getNM() : "自定义程序" + (m + 1));
            if (zdycxBeans.isON()) {
                tvState1.setText("开");
            } else
                tvState1.setText("关");

            // Disabled programs are still inflated but never added, and they do not count toward
            // the cap.
            if (zdycxBeans.isEN()) {
                if (i < deviceMaxShown)
                    linCx.addView(view);
                i++;
            }
        }

        // When no program is enabled, including when the list is empty, a single placeholder row
        // with the not-enabled label is shown, so the card never appears blank.
        if (i == 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvTitle1 = view.findViewById(R.id.tv_name);
            TextView tvState1 = view.findViewById(R.id.tv_state);
            tvTitle1.setText("");
            tvState1.setText("未启用");
            linCx.addView(view);
        }


    }


    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }


    /**
     * Opens A_BaseSetActivity with no extras, unlike the click handler below, which always passes
     * pageType, title, zone and timeStr.
     */
    public void onViewClicked() {

        ARouter.getInstance().
                build("/device/A_BaseSetActivity").
                navigation();
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }


    /**
     * Both the header (c_*) and the list container (lin_*) of a card lead to the same settings
     * page. The ids c_time, c_wd, c_sd, c_gz and c_zdysb have no lin_ pair in some branches.
     */
    @OnClick({R2.id.c_time, R2.id.c_wd, R2.id.c_sd, R2.id.c_kc, R2.id.lin_kc,
            R2.id.c_lm, R2.id.lin_lm, R2.id.c_jw, R2.id.lin_jw,
            R2.id.c_jr, R2.id.lin_jr,
            R2.id.c_mv, R2.id.lin_mw,
            R2.id.c_fj, R2.id.lin_fj, R2.id.c_zdysb, R2.id.c_gz, R2.id.c_zdycx,
            R2.id.lin_cx, R2.id.c_eryt, R2.id.lin_eryt, R2.id.c_hhf, R2.id.lin_hhf,
            R2.id.lin_zdysb, R2.id.lin_gz})
    public void onViewClicked(View view) {

        // Each branch sends a fixed pageType from 1 to 15, skipping 14, with its title. zoneIndex
        // and timeStr go along so the settings page targets the same zone and period label.
        if (view.getId() == R.id.c_time) {
            ARouter.getInstance().
                    build("/device/A_BaseSetActivity").
                    withInt("pageType", 1).
                    withString("title", "时段").
                    withInt("zone", zoneIndex).
                    withString("timeStr", timeStr).
                    navigation();
        } else if (view.getId() == R.id.c_wd) {
            ARouter.getInstance().
                    build("/device/A_BaseSetActivity").
                    withInt("pageType", 2).
                    withString("title", "温度").
                    withInt("zone", zoneIndex).
                    withString("timeStr", timeStr).
                    navigation();
        } else if (view.getId() == R.id.c_sd) {
            ARouter.getInstance().
                    build("/device/A_BaseSetActivity").
                    withInt("pageType", 3).
                    withString("title", "湿度").
                    withInt("zone", zoneIndex).
                    withString("timeStr", timeStr).
                    navigation();
        } else if ((view.getId() == R.id.c_kc) | (view.getId() == R.id.lin_kc)) {
            //开窗
            ARouter.getInstance().
                    build("/device/A_BaseSetActivity").
                    withInt("pageType", 4).
                    withString("title", "开窗").
                    withInt("zone", zoneIndex).
                    withString("timeStr", timeStr).
                    navigation();
        } else if ((view.getId() == R.id.c_jw) | (view.getId() == R.id.lin_jw)) {
            //降温
            ARouter.getInstance().
                    build("/device/A_BaseSetActivity").
                    withInt("pageType", 5).
                    withString("title", "降温设备").
                    withInt("zone", zoneIndex).
                    withString("timeStr", timeStr).
                    navigation();
        } else if ((view.getId() == R.id.c_lm) | (view.getId() == R.id.lin_lm)) {
            //幕帘
            ARouter.getInstance().
                    build("/device/A_BaseSetActivity").
                    withInt("pageType", 6).
                    withString("title", "帘幕").
                    withInt("zone", zoneIndex).
                    withString("timeStr", timeStr).
                    navigation();
        } else if ((view.getId() == R.id.c_jr) | (view.getId() == R.id.lin_jr)) {
            //加热
            ARouter.getInstance().
                    build("/device/A_BaseSetActivity").
                    withInt("pageType", 7).
                    withString("title", "加热").
                    withInt("zone", zoneIndex).
                    withString("timeStr", timeStr).
                    navigation();
        } else if ((view.getId() == R.id.c_mv) | (view.getId() == R.id.lin_mw)) {
            //喷雾
            ARouter.getInstance().
                    build("/device/A_BaseSetActivity").
                    withInt("pageType", 8).
                    withString("title", "迷雾").
                    withInt("zone", zoneIndex).
                    withString("timeStr", timeStr).
                    navigation();
        } else if ((view.getId() == R.id.c_fj) | (view.getId() == R.id.lin_fj)) {
            //风机
            ARouter.getInstance().
                    build("/device/A_BaseSetActivity").
                    withInt("pageType", 9).
                    withString("title", "循环风机").
                    withInt("zone", zoneIndex).
                    withString("timeStr", timeStr).
                    navigation();
        } else if ((view.getId() == R.id.c_gz) | (view.getId() == R.id.lin_gz)) {
            //光照
            ARouter.getInstance().
                    build("/device/A_BaseSetActivity").
                    withInt("pageType", 10).
                    withString("title", "光照").
                    withInt("zone", zoneIndex).
                    withString("timeStr", timeStr).
                    navigation();
        } else if ((view.getId() == R.id.c_eryt) | (view.getId() == R.id.lin_eryt)) {
            //二氧化碳
            ARouter.getInstance().
                    build("/device/A_BaseSetActivity").
                    withInt("pageType", 11).
                    withString("title", "CO2").
                    withInt("zone", zoneIndex).
                    withString("timeStr", timeStr).
                    navigation();
        } else if ((view.getId() == R.id.c_zdysb) | (view.getId() == R.id.lin_zdysb)) {
            //自定义设备
            ARouter.getInstance().
                    build("/device/A_BaseSetActivity").
                    withInt("pageType", 12).
                    withString("title", "自定义设备").
                    withInt("zone", zoneIndex).
                    withString("timeStr", timeStr).
                    navigation();
        } else if ((view.getId() == R.id.c_hhf) | (view.getId() == R.id.lin_hhf)) {
            //混合阀
            ARouter.getInstance().
                    build("/device/A_BaseSetActivity").
                    withInt("pageType", 13).
                    withString("title", "混合阀").
                    withInt("zone", zoneIndex).
                    withString("timeStr", timeStr).
                    navigation();
        } else if ((view.getId() == R.id.c_zdycx) | (view.getId() == R.id.lin_cx)) {
            //自定义程序
            ARouter.getInstance().
                    build("/device/A_BaseSetActivity").
                    withInt("pageType", 15).
                    withString("title", "自定义程序").
                    withInt("zone", zoneIndex).
                    withString("timeStr", timeStr).
                    navigation();
        }
    }


    //开窗、帘幕最多显示的个数
    public int windMaxShown = 4;

    //其他设备最多显示的个数
    public int deviceMaxShown = 6;

    //Service发来的消息
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Only results with code 305 carry MQTT data. Their payload is a QmttBean whose JSON is
        // inspected here.
        if (result.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) result.getData();
            String json = qmttBean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                // Status messages are ignored entirely. Any other message type is logged before
                // being checked.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    // Any "getParamTopic" reply clears the watchdog and shows the content, but
                    // only Id 0 is rendered. A reply with another Id therefore leaves the previous
                    // content in place.
                    if (msgType.equals("getParamTopic")) {
                        JSONObject dataObj = jsonObject.getJSONObject("Data");
                        int id = dataObj.getInt("Id");
                        if (id == 0) {
                            // The full message is parsed again into A_GetParamId0, because
                            // showParams needs the typed Param structure.
                            showParams(JsonUtil.fromJson(json, A_GetParamId0.class));
                        }
                        timeoutTimer.cancel();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                }

            } catch (JSONException e) {
                // If MsgType, Data or Id is missing, the exception is only printed. The watchdog
                // is not cancelled, so the error state can still appear.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onPause() {
        super.onPause();
        // Stopping both timers prevents polling and error switches while the screen is not in
        // front.
        refreshTimer.cancel();
        timeoutTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling restarts on every resume, so the first refresh after returning from a settings
        // page comes about 6 seconds later.
        refreshTimer.start();
    }


}

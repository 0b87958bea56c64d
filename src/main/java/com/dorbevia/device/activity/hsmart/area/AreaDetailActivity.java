/*
 * Shows one zone's live parameters: time, temperature and humidity, plus lists of devices and
 * programs. Tapping a card opens a settings screen for it. When the view is created, the activity
 * injects zone, shows a loading state, starts a 5 s timeout and publishes a getParamTopic request
 * over MQTT; refreshTimer repeats that request every 6 s while the activity is resumed. Replies
 * arrive through the event bus in onEventBusMessage, which drops other zones' data, stores a
 * non-empty LU in MyApplication.lightUnit and passes the parsed object to showParams. showParams
 * rebuilds every card's rows on each reply and records timeStr, which each navigation in
 * onViewClicked(View) passes on along with zone.
 */
package com.dorbevia.device.activity.hsmart.area;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.progress.circleprogress.DonutProgress;
import com.lib.fastkit.ui.view.progress.circleprogress.ZPArcProgress;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.controlhsmart.mqtt.GetParamId0;

import app.anim.AnimationUtils;
import app.bar.TitleBar;
import event2.ApiResult;
import format.NumberFormatter;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * ARouter opens this screen at this path. The "zone" extra chooses which zone is requested and
 * whose replies are shown.
 */
@Route(path = "/device/AreaDetailActivity")
public class AreaDetailActivity extends BaseQmttEventActivity {


    /**
     * Stays 0 unless the "zone" intent extra sets it during ARouter injection in onCreateView. It
     * is sent with every request and every navigation, and replies whose Data.Zone differs are
     * dropped.
     */
    @Autowired(name = "zone")
    public int zone = 0;
    /**
     * Not bound by ButterKnife; initTitle builds it.
     */
    public TitleBar titleBar;
    /**
     * Is set to loading at creation, to error when loadTimeoutTimer runs out, and to content after
     * a getParamTopic reply.
     */
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.cart_time)
    public CardView cartTime;
    @BindView(R2.id.tv_time)
    public TextView tvTime;
    @BindView(R2.id.wd_progress)
    public ZPArcProgress wdProgress;
    @BindView(R2.id.tv_wd1)
    public TextView tvWd1;
    @BindView(R2.id.tv_wd2)
    public TextView tvWd2;
    @BindView(R2.id.cart_wd)
    public CardView cartWd;
    @BindView(R2.id.sd_progress)
    public ZPArcProgress sdProgress;
    @BindView(R2.id.tv_sd1)
    public TextView tvSd1;
    @BindView(R2.id.tv_sd2)
    public TextView tvSd2;
    @BindView(R2.id.cart_sd)
    public CardView cartSd;
    /**
     * Each cart_ card is shown or hidden depending on whether its list in the reply is empty. Each
     * lin_ layout is cleared and refilled with one inflated row per entry, up to a per-list cap.
     */
    @BindView(R2.id.cart_kc)
    public CardView cartKc;
    @BindView(R2.id.lin_kc)
    public LinearLayout linKc;
    @BindView(R2.id.cart_jw)
    public CardView cartJw;
    @BindView(R2.id.lin_jw)
    public LinearLayout linJw;
    @BindView(R2.id.cart_lm)
    public CardView cartLm;
    @BindView(R2.id.lin_lm)
    public LinearLayout linLm;
    @BindView(R2.id.cart_jr)
    public CardView cartJr;
    @BindView(R2.id.lin_jr)
    public LinearLayout linJr;
    /**
     * The DonutProgress rings show a device group's state: set to 20 and spinning when any entry
     * is ON, otherwise set to 0 with no animation.
     */
    @BindView(R2.id.jw_progress)
    public DonutProgress jwProgress;
    @BindView(R2.id.lm_progress)
    public ZPArcProgress lmProgress;
    @BindView(R2.id.tv_jr_state)
    public TextView tvJRState;
    @BindView(R2.id.jr_progress)
    public DonutProgress jrProgress;
    @BindView(R2.id.tv_jw_state)
    public TextView tvJwState;
    @BindView(R2.id.cart_mv)
    public CardView cartMv;
    @BindView(R2.id.lin_mw)
    public LinearLayout linMw;
    @BindView(R2.id.tv_mv_state)
    public TextView tvMvState;
    @BindView(R2.id.mv_progress)
    public DonutProgress mvProgress;
    @BindView(R2.id.cart_fj)
    public CardView cartFj;
    @BindView(R2.id.lin_fj)
    public LinearLayout linFj;
    @BindView(R2.id.fj_progress)
    public DonutProgress fjProgress;
    @BindView(R2.id.tv_fj_state)
    public TextView tvFjState;
    @BindView(R2.id.cart_gz)
    public CardView cartGz;
    @BindView(R2.id.lin_gz)
    public LinearLayout linGz;
    @BindView(R2.id.tv_gz_state)
    public TextView tvGzState;
    @BindView(R2.id.gz_progress)
    public DonutProgress gzProgress;
    @BindView(R2.id.cart_eryt)
    public CardView cartEryt;
    @BindView(R2.id.lin_eryt)
    public LinearLayout linEryt;
    /**
     * Visible only when the reply's CO2Value is non-empty.
     */
    @BindView(R2.id.co2_progress)
    public ZPArcProgress co2_progress;
    @BindView(R2.id.cart_zdysb)
    public CardView cartZdysb;
    @BindView(R2.id.lin_zdysb)
    public LinearLayout linZdysb;
    @BindView(R2.id.zdysb_progress)
    public DonutProgress zdysbProgress;
    @BindView(R2.id.tv_zdysb_state)
    public TextView tvZdysbState;
    @BindView(R2.id.cart_zdycx)
    public CardView cartZdycx;
    /**
     * Unlike the other groups, this layout itself is hidden when CUSTOM_PRO is empty; cartZdycx is
     * never toggled.
     */
    @BindView(R2.id.lin_cx)
    public LinearLayout linCx;
    @BindView(R2.id.cart_hhf)
    public CardView cartHhf;
    @BindView(R2.id.lin_hhf)
    public LinearLayout linHhf;
    /**
     * The c_ layouts and most lin_ layouts are click targets for onViewClicked(View), and each
     * opens BaseSetActivity with its own pageType.
     */
    @BindView(R2.id.c_eryt)
    public LinearLayout cEryt;
    @BindView(R2.id.c_hhf)
    public LinearLayout cHhf;
    @BindView(R2.id.c_zdycx)
    public LinearLayout cZdycx;
    @BindView(R2.id.c_time)
    public LinearLayout cTime;
    @BindView(R2.id.c_wd)
    public LinearLayout cWd;
    @BindView(R2.id.c_sd)
    public LinearLayout cSd;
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
    @BindView(R2.id.c_zdysb)
    public LinearLayout cZdysb;
    //加载超时后显示错误页
    public CountDownTimer loadTimeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Runs 5000 ms after start() unless a getParamTopic reply or onPause cancels it first; the
        // 1000 ms ticks do nothing.
        @Override
        public void onFinish() {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    };

    /**
     * Receives event-bus results posted with the "ServiceToActivity" tag.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Only code 305 is handled, and its data must be a QmttBean carrying the raw MQTT JSON.
        if (result.getCode() == 305) {//收到消息刷新
            String json = ((QmttBean) result.getData()).getJson();
            try {
                JSONObject obj = new JSONObject(json);
                String msgType = obj.getString("MsgType");
                // statusTopic messages are ignored without logging; every other type is logged at
                // error level.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(json);
                    if (msgType.equals("getParamTopic")) {//抛出参数更新
                        int id = obj.getJSONObject("Data").getInt("Id");
                        if (id == 0) {//更新
                            // The whole message is parsed again into GetParamId0.
                            // getData().getZone() is compared with zone, and getParam() supplies
                            // LU and the values for showParams.
                            GetParamId0 getParamId0 = JsonUtil.fromJson(json, GetParamId0.class);
                            //判断楼区号
                            if (zone != getParamId0.getData().getZone()) {
                                // For example, with zone 2 a reply carrying Zone 3 returns here,
                                // so it neither cancels the timeout nor leaves the loading view.
                                return;
                            }
                            // An empty LU keeps the previous lightUnit. This must run before
                            // showParams, which reads lightUnit for the curtain arc's suffix and
                            // thresholds.
                            if (!getParamId0.getParam().getLU().equals("")) {
                                MyApplication.lightUnit = getParamId0.getParam().getLU();
                            }

                            showParams(getParamId0);
                        }
                        // Reached for every getParamTopic reply whose Id is not 0, and for Id 0
                        // replies of this zone.
                        loadTimeoutTimer.cancel();
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                }
            } catch (JSONException e) {
                // A missing MsgType, Data or Id raises JSONException; it is printed and the
                // message is skipped.
                e.printStackTrace();
            }
        }
    }

    public void onViewClicked() {
        ARouter.getInstance().build("/device/BaseSetActivity").navigation();
    }

    /**
     * ButterKnife binds the R2 ids listed here to this method, while the body compares against R
     * ids, so both must name the same views. Most groups accept both their c_ header and their
     * lin_ row list; c_time, c_wd and c_sd accept only the header.
     */
    @OnClick({R2.id.c_time, R2.id.c_wd, R2.id.c_sd, R2.id.c_kc, R2.id.lin_kc, R2.id.c_lm, R2.id.lin_lm,
            R2.id.c_jw, R2.id.lin_jw, R2.id.c_jr, R2.id.lin_jr, R2.id.c_mv, R2.id.lin_mw, R2.id.c_fj, R2.id.lin_fj, R2.id.c_gz, R2.id.lin_gz,
            R2.id.lin_zdysb, R2.id.c_zdysb, R2.id.c_zdycx, R2.id.lin_cx, R2.id.c_eryt, R2.id.lin_eryt, R2.id.c_hhf, R2.id.lin_hhf})
    public void onViewClicked(View v) {
        // Each branch opens BaseSetActivity with a fixed pageType (1 to 13, then 15 for the custom
        // program), a title string resource, zone, and the timeStr from the last showParams.
        // timeStr is "" until the first reply.
        int id = v.getId();
        if (id == R.id.c_time) {
            ARouter.getInstance().build("/device/BaseSetActivity").withInt("pageType", 1).withString("title", getString(R.string.hjkzcl))
                    .withInt("zone", zone).withString("timeStr", timeStr).navigation();
        } else if (id == R.id.c_wd) {
            ARouter.getInstance().build("/device/BaseSetActivity").withInt("pageType", 2).withString("title", getString(R.string.wd__))
                    .withInt("zone", zone).withString("timeStr", timeStr).navigation();
        } else if (id == R.id.c_sd) {
            ARouter.getInstance().build("/device/BaseSetActivity").withInt("pageType", 3).withString("title", getString(R.string.sd_))
                    .withInt("zone", zone).withString("timeStr", timeStr).navigation();
        } else if (v.getId() == R.id.c_kc | v.getId() == R.id.lin_kc) {
            ARouter.getInstance().build("/device/BaseSetActivity").withInt("pageType", 4).withString("title", getString(R.string.kc))
                    .withInt("zone", zone).withString("timeStr", timeStr).navigation();
        } else if (v.getId() == R.id.c_jw | v.getId() == R.id.lin_jw) {
            ARouter.getInstance().build("/device/BaseSetActivity").withInt("pageType", 5).withString("title", getString(R.string.jwsb))
                    .withInt("zone", zone).withString("timeStr", timeStr).navigation();
        } else if (v.getId() == R.id.c_lm | v.getId() == R.id.lin_lm) {
            ARouter.getInstance().build("/device/BaseSetActivity").withInt("pageType", 6).withString("title", getString(R.string.lm))
                    .withInt("zone", zone).withString("timeStr", timeStr).navigation();
        } else if (v.getId() == R.id.c_jr | v.getId() == R.id.lin_jr) {
            ARouter.getInstance().build("/device/BaseSetActivity").withInt("pageType", 7).withString("title", getString(R.string.jr))
                    .withInt("zone", zone).withString("timeStr", timeStr).navigation();
        } else if (v.getId() == R.id.c_mv | v.getId() == R.id.lin_mw) {
            ARouter.getInstance().build("/device/BaseSetActivity").withInt("pageType", 8).withString("title", getString(R.string.mw))
                    .withInt("zone", zone).withString("timeStr", timeStr).navigation();
        } else if (v.getId() == R.id.c_fj | v.getId() == R.id.lin_fj) {
            ARouter.getInstance().build("/device/BaseSetActivity").withInt("pageType", 9).withString("title", getString(R.string.xhfj))
                    .withInt("zone", zone).withString("timeStr", timeStr).navigation();
        } else if (v.getId() == R.id.c_gz | v.getId() == R.id.lin_gz) {
            ARouter.getInstance().build("/device/BaseSetActivity").withInt("pageType", 10).withString("title", getString(R.string.gz))
                    .withInt("zone", zone).withString("timeStr", timeStr).navigation();
        } else if (v.getId() == R.id.c_eryt | v.getId() == R.id.lin_eryt) {
            ARouter.getInstance().build("/device/BaseSetActivity").withInt("pageType", 11).withString("title", getString(R.string.hs_eyhtsb))
                    .withInt("zone", zone).withString("timeStr", timeStr).navigation();
        } else if (v.getId() == R.id.c_zdysb | v.getId() == R.id.lin_zdysb) {
            ARouter.getInstance().build("/device/BaseSetActivity").withInt("pageType", 12).withString("title", getString(R.string.zdysb))
                    .withInt("zone", zone).withString("timeStr", timeStr).navigation();
        } else if (v.getId() == R.id.c_hhf | v.getId() == R.id.lin_hhf) {
            ARouter.getInstance().build("/device/BaseSetActivity").withInt("pageType", 13).withString("title", getString(R.string.hhf))
                    .withInt("zone", zone).withString("timeStr", timeStr).navigation();
        } else if (v.getId() == R.id.c_zdycx | v.getId() == R.id.lin_cx) {
            ARouter.getInstance().build("/device/BaseSetActivity").withInt("pageType", 15).withString("title", getString(R.string.zdycx))
                    .withInt("zone", zone).withString("timeStr", timeStr).navigation();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_area;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * The builder sets an empty title, and the title text is then overwritten with
     * MyApplication.deviceName.
     */
    public final void initTitle() {
        titleBar = new TitleBar.TitleBarBuilder(AreaDetailActivity.this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("")
                .createPresenter();
        // deviceName is read once here, so a later change to it is not shown while this screen
        // lives.
        titleBar.getTitleText().setText(MyApplication.deviceName);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; multiStateView and the other bound views are null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Must come first: it sets zone, which the request below and the reply filter both read.
        ARouter.getInstance().inject(this);
        initTitle();
        // Unsubscribes from TopicPaths16.appPath() through the dispatcher before requesting this
        // zone's parameters.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.appPath());
        // Loading remains until a getParamTopic reply arrives or loadTimeoutTimer switches to
        // error after 5 s.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            // Retry re-publishes only the Id 0 request for this zone.
            @Override
            public void onRetry() {
                //重新请求参数
                requestParamsFor(AreaDetailActivity.this, 0);
            }
        });
        // Started before publishing, so the reply's cancel finds it running.
        loadTimeoutTimer.start();
        publishParamRequest(0);
    }

    @Override
    public void onDestroy() {
        // Nothing is stopped here; onPause, which runs before onDestroy, already cancels both
        // timers.
        super.onDestroy();
    }
    /**
     * Sends an Id 0 request 6000 ms after start() and then restarts itself, so replies keep coming
     * about every 6 s. Its ticks do nothing.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            requestParamsFor(AreaDetailActivity.this, 0);
            // Restarting from onFinish is what makes the cycle repeat; onPause's cancel is the
            // only thing that stops it.
            refreshTimer.start();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling the timeout here means a pause before the first reply never shows the error
        // page, and onResume restarts only refreshTimer.
        loadTimeoutTimer.cancel();
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the 6 s cycle on every resume; because onPause cancels it, requests repeat only
        // while the activity is resumed.
        refreshTimer.start();
    }

    /**
     * Builds a getParamTopic request with code 0 and data holding the given id and this activity's
     * zone. It is posted with MqttEventDispatcher.postDelayedMessage to TopicPaths16.basePath().
     */
    public final void publishParamRequest(int id) {
        BasePublishObj obj = new BasePublishObj();
        obj.setCode(0);
        AreaData data = new AreaData();
        data.setId(id);
        // zone is read at send time, so injection must have run before the first call.
        data.setZone(zone);
        obj.setData(data);
        obj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(obj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    /**
     * Static entry point used by the retry listener and refreshTimer; it forwards to
     * publishParamRequest.
     */
    public static void requestParamsFor(AreaDetailActivity activity, int id) {
        activity.publishParamRequest(id);
    }

    /**
     * Time text from the last showParams, forwarded to BaseSetActivity on each click; empty until
     * the first reply.
     */
    public String timeStr = "";
    /**
     * Maximum rows added for the WIND, CURT and MIX lists; extra entries are inflated but not
     * added.
     */
    public int itemLimit = 4;
    /**
     * Maximum rows added for each device list (COOL, HEAT, FOG, FAN, LIGHT, CO2, CUSTOM_DEV) and
     * for enabled CUSTOM_PRO entries.
     */
    public int devItemLimit = 6;
    /**
     * Rebuilds the screen from one Id 0 reply. Every list layout is emptied and refilled, so
     * repeated calls replace rows instead of appending them. It touches views, so it must run on
     * the UI thread.
     */
    public final void showParams(GetParamId0 getParamId0) {
        GetParamId0.ParamBean bean = getParamId0.getParam();
        // Row counter for MIX, declared here but used only in the last section.
        int mixDiff = 0;
        //更新时间
        if(bean.getT1() != bean.getT2()){
            // T1 and T2 are shown one-based: T1 0 and T2 3 give the sd string with 1, a dash, then
            // the sd string with 4. Equal values show one entry, so T1 2 alone gives the sd string
            // with 3.
            timeStr = getString(R.string.sd) + (bean.getT1()+1) + "-" + getString(R.string.sd) + (bean.getT2()+1);
            tvTime.setText(timeStr);
        }else {
            timeStr = getString(R.string.sd) + (bean.getT1()+1);
            tvTime.setText(timeStr);
        }

        //更新温度
        tvWd1.setText(bean.getTEMP().getS());
        // S is shown as is; C gets a °C suffix.
        tvWd2.setText(bean.getTEMP().getC() + "°C");

        wdProgress.setThresholds(-22, 10, 35, 60);
        // V must parse as a float, or parseFloat throws NumberFormatException; the arc uses
        // thresholds -22, 10, 35, 60.
        wdProgress.setProgress(Float.parseFloat(bean.getTEMP().getV()));
        //更新湿度
        tvSd1.setText(bean.getHUMID().getS());
        tvSd2.setText(bean.getHUMID().getC() + "%");
        // Humidity uses thresholds 0, 40, 80, 100, and V must parse as a float here as well.
        sdProgress.setThresholds(0, 40, 80, 100);
        sdProgress.setProgress(Float.parseFloat(bean.getHUMID().getV()));
        //更新开窗

        linKc.removeAllViews();
        // With an empty WIND list the card is hidden and the loop below adds nothing.
        if (bean.getWIND().size() > 0) {
            cartKc.setVisibility(View.VISIBLE);
        } else {
            cartKc.setVisibility(View.GONE);
        }
        int diff = 0;
        for (GetParamId0.ParamBean.WINDBean wind : bean.getWIND()) {
            // Inflated with a null parent, so the root's layout params from item_area_kc are not
            // applied when it is added to linKc.
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_kc, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvValue = v.findViewById(R.id.tv_value);
            ProgressBar progressBar = v.findViewById(R.id.progress);
            tvName.setText(wind.getN());
            progressBar.setProgress(wind.getV());
            tvValue.setText(wind.getV() + "%");
            // Only the first itemLimit entries become rows: with 6 windows, rows 1 to 4 are added
            // and 5 and 6 are inflated and dropped.
            if (diff < itemLimit)
                linKc.addView(v);
            diff++;
        }

        //更新降温
        linJw.removeAllViews();
        if (bean.getCOOL().size() > 0) {
            cartJw.setVisibility(View.VISIBLE);
        } else {
            cartJw.setVisibility(View.GONE);
        }
        // Ends true if any COOL entry isON; the outer check only skips re-testing once it is
        // already true.
        boolean jwStateOn = false;
        int jwDiff = 0;
        for (GetParamId0.ParamBean.COOLBean cool : bean.getCOOL()) {
            if (!jwStateOn) {
                if (cool.isON()) {
                    jwStateOn = true;
                }
            }
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);
            tvName.setText(cool.getN());
            tvState.setText(cool.getS());
            // Caps rows at devItemLimit; a seventh cooling entry adds no row but still counts
            // toward jwStateOn.
            if (jwDiff < devItemLimit)
                linJw.addView(v);
            jwDiff++;
        }
        // If any entry is ON, the ring spins at 20. Otherwise it is set to 0 and its animation
        // cleared, so a ring started by an earlier reply stops.
        if (jwStateOn) {
            AnimationUtils.startSpin(jwProgress);
            jwProgress.setProgress(20);
            tvJwState.setText(R.string.yxz);
        } else {
            jwProgress.setProgress(0);
            AnimationUtils.clearAnimation(jwProgress);
            tvJwState.setText(R.string.wyx);
        }

        //更新帘幕
        linLm.removeAllViews();
        if (bean.getCURT().size() > 0) {
            cartLm.setVisibility(View.VISIBLE);
            // LV -1 hides the light arc and later picks the item_area_lm row layout. Any other LV
            // shows the arc with lightUnit as suffix and uses item_area_lm_new.
            if (bean.getLV() == -1) {
                lmProgress.setVisibility(View.GONE);
            } else {
                lmProgress.setVisibility(View.VISIBLE);
                lmProgress.setSuffixText(MyApplication.lightUnit);
                // The threshold set is picked by the lightUnit value last taken from LU, so it
                // follows the latest non-empty LU received anywhere in the app.
                if (!MyApplication.lightUnit.equals("klux")) {
                    lmProgress.setThresholds(0, 200, 800, 2000);
                } else {
                    lmProgress.setThresholds(0, 10, 100, 200);
                }
                // LV is cast to float; for example, LV 500 with thresholds 0, 200, 800, 2000 lies
                // between the 200 and 800 marks.
                lmProgress.setProgress((float) bean.getLV());
            }
        } else {
            // With no curtains, both the card and the arc are hidden whatever LV is.
            cartLm.setVisibility(View.GONE);
            lmProgress.setVisibility(View.GONE);
        }
        // diff is reused from the window section and reset, so the curtain cap counts from 0.
        diff = 0;
        for (GetParamId0.ParamBean.CURTBean curtain : bean.getCURT()) {
            View v = null;
            // The row layout follows LV on each reply, matching the arc choice above.
            if (bean.getLV() == -1) {
                v = LayoutInflater.from(this).inflate(R.layout.item_area_lm, null);
            } else {
                v = LayoutInflater.from(this).inflate(R.layout.item_area_lm_new, null);
            }
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvValue = v.findViewById(R.id.tv_value);
            ProgressBar progressBar = v.findViewById(R.id.progress);
            tvName.setText(curtain.getN());
            tvValue.setText(curtain.getV() + "%");
            progressBar.setProgress(curtain.getV());
            if (diff < itemLimit)
                linLm.addView(v);
            diff++;
        }

        //更新加热
        linJr.removeAllViews();
        if (bean.getHEAT().size() > 0) {
            cartJr.setVisibility(View.VISIBLE);
        } else {
            cartJr.setVisibility(View.GONE);
        }
        // HEAT follows the same any-ON rule as cooling, driving jrProgress and tvJRState.
        boolean jrStateOn = false;
        int jrDiff = 0;
        for (GetParamId0.ParamBean.HEATBean heat : bean.getHEAT()) {
            if (!jrStateOn) {
                if (heat.isON()) {
                    jrStateOn = true;
                }
            }
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);
            tvName.setText(heat.getN());
            tvState.setText(heat.getS());
            if (jrDiff < devItemLimit)
                linJr.addView(v);
            jrDiff++;
        }
        if (jrStateOn) {
            AnimationUtils.startSpin(jrProgress);
            jrProgress.setProgress(20);
            tvJRState.setText(R.string.yxz);
        } else {
            jrProgress.setProgress(0);
            AnimationUtils.clearAnimation(jrProgress);
            tvJRState.setText(R.string.wyx);
        }


        //更新喷雾
        linMw.removeAllViews();
        if (bean.getFOG().size() > 0) {
            cartMv.setVisibility(View.VISIBLE);
        } else {
            cartMv.setVisibility(View.GONE);
        }
        // FOG follows the same any-ON rule, driving mvProgress and tvMvState.
        boolean mvStateOn = false;
        int mvDiff = 0;
        for (GetParamId0.ParamBean.FOGBean fog : bean.getFOG()) {
            if (!mvStateOn) {
                if (fog.isON()) {
                    mvStateOn = true;
                }
            }
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);
            tvName.setText(fog.getN());
            tvState.setText(fog.getS());
            if (mvDiff < devItemLimit)
                linMw.addView(v);
            mvDiff++;
        }
        if (mvStateOn) {
            AnimationUtils.startSpin(mvProgress);
            mvProgress.setProgress(20);
            tvMvState.setText(R.string.yxz);
        } else {
            mvProgress.setProgress(0);
            AnimationUtils.clearAnimation(mvProgress);
            tvMvState.setText(R.string.wyx);
        }


        //更新风机
        linFj.removeAllViews();
        if (bean.getFAN().size() > 0) {
            cartFj.setVisibility(View.VISIBLE);
        } else {
            cartFj.setVisibility(View.GONE);
        }
        // FAN follows the same any-ON rule, driving fjProgress and tvFjState.
        boolean fjStateOn = false;
        int fjDiff = 0;
        for (GetParamId0.ParamBean.FANBean fan : bean.getFAN()) {
            if (!fjStateOn) {
                if (fan.isON()) {
                    fjStateOn = true;
                }
            }
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);
            tvName.setText(fan.getN());
            tvState.setText(fan.getS());
            if (fjDiff < devItemLimit)
                linFj.addView(v);
            fjDiff++;
        }
        if (fjStateOn) {
            AnimationUtils.startSpin(fjProgress);
            fjProgress.setProgress(20);
            tvFjState.setText(R.string.yxz);
        } else {
            fjProgress.setProgress(0);
            AnimationUtils.clearAnimation(fjProgress);
            tvFjState.setText(R.string.wyx);
        }


        //更新光照
        linGz.removeAllViews();
        if (bean.getLIGHT().size() > 0) {
            cartGz.setVisibility(View.VISIBLE);
        } else {
            cartGz.setVisibility(View.GONE);
        }
        // LIGHT follows the same any-ON rule, driving gzProgress and tvGzState.
        boolean gzStateOn = false;
        int gzDiff = 0;
        for (GetParamId0.ParamBean.LIGHTBean light : bean.getLIGHT()) {
            if (!gzStateOn) {
                if (light.isON()) {
                    gzStateOn = true;
                }
            }
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);
            tvName.setText(light.getN());
            tvState.setText(light.getS());
            if (gzDiff < devItemLimit)
                linGz.addView(v);
            gzDiff++;
        }
        if (gzStateOn) {
            AnimationUtils.startSpin(gzProgress);
            gzProgress.setProgress(20);
            tvGzState.setText(R.string.yxz);
        } else {
            gzProgress.setProgress(0);
            AnimationUtils.clearAnimation(gzProgress);
            tvGzState.setText(R.string.wyx);
        }

        //更新二氧化碳
        linEryt.removeAllViews();
        // Card visibility depends only on the CO2 list; CO2CalValue and CO2Value are checked
        // separately below.
        if (bean.getCO2().size() > 0){
            cartEryt.setVisibility(View.VISIBLE);

        }else {
            cartEryt.setVisibility(View.GONE);
        }
        // A non-empty CO2CalValue adds a first row with the h_jsnd label and the value formatted
        // by NumberFormatter plus "ppm". This row does not count against devItemLimit, so the
        // layout can hold up to 7 rows.
        if(!bean.getCO2CalValue().equals("")){
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);
            tvName.setText(R.string.h_jsnd);
            tvState.setText(NumberFormatter.format(Float.parseFloat(bean.getCO2CalValue())) + "ppm");
            linEryt.addView(v);
        }
        boolean co2Open = false;
        int co2Size = 0;
        for (GetParamId0.ParamBean.CO2Bean co2 : bean.getCO2()) {
            if (!co2Open) {
                if (co2.isON()) {
                    co2Open = true;
                }
            }
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);
            tvName.setText(co2.getN());
            // CO2 rows show m5_k or m5_g depending on isON, not the S text used by the other
            // groups.
            tvState.setText(co2.isON() ? R.string.m5_k : R.string.m5_g);
            if (co2Size < devItemLimit)
                linEryt.addView(v);
            co2Size++;
        }

        // An empty CO2Value hides the arc; otherwise the value must parse as a float and is shown
        // against 0, 400, 800, 1500.
        if (!bean.getCO2Value().equals("")) {
            co2_progress.setVisibility(View.VISIBLE);
            co2_progress.setThresholds(0, 400, 800, 1500);
            co2_progress.setProgress(Float.parseFloat(bean.getCO2Value()));
        } else {
            co2_progress.setVisibility(View.GONE);
        }


        //更新自定义设备
        linZdysb.removeAllViews();
        if (bean.getCUSTOM_DEV().size() > 0) {
            cartZdysb.setVisibility(View.VISIBLE);
        } else {
            cartZdysb.setVisibility(View.GONE);
        }
        // CUSTOM_DEV follows the same any-ON rule, driving zdysbProgress and tvZdysbState.
        boolean zdysbStateOn = false;
        int zdysbDiff = 0;
        for (GetParamId0.ParamBean.CUSTOMDEVBean customDev : bean.getCUSTOM_DEV()) {
            if (!zdysbStateOn) {
                if (customDev.isON()) {
                    zdysbStateOn = true;
                }
            }
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);
            tvName.setText(customDev.getN());
            tvState.setText(customDev.getS());
            if (zdysbDiff < devItemLimit)
                linZdysb.addView(v);
            zdysbDiff++;
        }
        if (zdysbStateOn) {
            AnimationUtils.startSpin(zdysbProgress);
            zdysbProgress.setProgress(20);
            tvZdysbState.setText(R.string.yxz);
        } else {
            zdysbProgress.setProgress(0);
            AnimationUtils.clearAnimation(zdysbProgress);
            tvZdysbState.setText(R.string.wyx);
        }


        //更新自定义程序
        linCx.removeAllViews();
        if (bean.getCUSTOM_PRO().size() > 0) {
            // Toggles linCx itself rather than a card.
            linCx.setVisibility(View.VISIBLE);
        } else {
            linCx.setVisibility(View.GONE);
        }
        int cxDiff = 0;
        for (int i = 0; i < bean.getCUSTOM_PRO().size(); i++) {
            GetParamId0.ParamBean.CUSTOMPROBean customPro = bean.getCUSTOM_PRO().get(i);

            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);
            // Names use the entry's index in the full CUSTOM_PRO list plus one, so disabled
            // entries leave gaps. If only entries 0 and 2 are enabled, the rows read the zdycx
            // string with 1 and with 3.
            tvName.setText(getString(R.string.zdycx) + (i + 1));
            if (customPro.isON()) {
                tvState.setText(R.string.m5_k);
            } else {
                tvState.setText(R.string.m5_g);
            }
            // Only entries with isEN true are added and counted; disabled ones are inflated and
            // discarded.
            if (customPro.isEN()) {
                if (cxDiff < devItemLimit)
                    linCx.addView(v);
                cxDiff++;
            }
        }
        // If no program is enabled, one placeholder row is added with an empty name and the wqy
        // state. When CUSTOM_PRO is empty it is still added, but linCx is gone.
        if (cxDiff == 0) {

            View v = LayoutInflater.from(this).inflate(R.layout.item_area_dv, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvState = v.findViewById(R.id.tv_state);
            tvName.setText("");
            tvState.setText(R.string.wqy);
            linCx.addView(v);

        }


        //更新混合阀
        linHhf.removeAllViews();
        // With an empty MIX list the card is hidden and no rows are added.
        if (bean.getMIX().size() > 0) {
            cartHhf.setVisibility(View.VISIBLE);
        } else {
            cartHhf.setVisibility(View.GONE);
        }
        // Although the loop variable is named wind, it holds MIXBean entries. Rows are capped at
        // itemLimit, counted by mixDiff from the top of the method.
        for (GetParamId0.ParamBean.MIXBean wind : bean.getMIX()) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_area_hhf, null);
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvValue = v.findViewById(R.id.tv_value);
            ProgressBar progressBar = v.findViewById(R.id.progress);
            tvName.setText(wind.getN());
            // V sets both the bar and the percent text; for example, V 35 fills the bar to 35 and
            // shows 35%.
            progressBar.setProgress(wind.getV());
            tvValue.setText(wind.getV() + "%");
            if (mixDiff < itemLimit)
                linHhf.addView(v);
            mixDiff++;
        }

    }
}

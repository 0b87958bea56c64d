/*
 * Shows the live state of one zone, fetched over MQTT. It publishes a getParamTopic request for
 * the zone, waits for the reply delivered through an event bus, and redraws gauges, device cards
 * and lists from that reply. Two timers share the work: timeoutTimer switches the page to an error
 * state if no reply arrives within five seconds of a request from onCreateView or retry, and
 * refreshTimer re-sends the request every six seconds while the fragment is resumed. zone must be
 * injected from the arguments before the first request, because every request carries it.
 */
package com.dorbevia.device.fragment.hsmart_c;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.lib.fastkit.ui.view.progress.circleprogress.DonutProgress;
import com.lib.fastkit.ui.view.progress.circleprogress.ZPArcProgress;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublishObj;
import com.dorbevia.device.bean.controlhsmart.mqtt.AreaData;
import com.dorbevia.device.bean.hsmart_c.HC_GetParamId0;

import app.anim.AnimationUtils;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths20;
import mqtt2.MqttEventDispatcher;

import com.alibaba.android.arouter.launcher.ARouter;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class C_AreaDetailFragment extends BaseQmttFragment {
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.time)
    public TextView tvTime;
    @BindView(R2.id.wd_progress)
    public ZPArcProgress wdProgress;
    @BindView(R2.id.tv_wd1)
    public TextView tvWd1;
    @BindView(R2.id.tv_wd2)
    public TextView tvWd2;
    @BindView(R2.id.sd_progress)
    public ZPArcProgress sdProgress;
    @BindView(R2.id.tv_sd1)
    public TextView tvSd1;
    @BindView(R2.id.tv_sd2)
    public TextView tvSd2;
    @BindView(R2.id.lin_kc)
    public LinearLayout linKc;
    @BindView(R2.id.lin_jr)
    public LinearLayout linJr;
    @BindView(R2.id.jr_progress)
    public DonutProgress jrProgress;
    @BindView(R2.id.tv_JR_state)
    public TextView tvJRState;
    @BindView(R2.id.lin_mw)
    public LinearLayout linMw;
    @BindView(R2.id.mv_progress)
    public DonutProgress mvProgress;
    @BindView(R2.id.tv_mv_state)
    public TextView tvMvState;
    @BindView(R2.id.lin_fj)
    public LinearLayout linFj;
    @BindView(R2.id.fj_progress)
    public DonutProgress fjProgress;
    @BindView(R2.id.tv_fj_state)
    public TextView tvFjState;
    @BindView(R2.id.lin_zdysb)
    public LinearLayout linZdysb;
    @BindView(R2.id.zdysb_progress)
    public DonutProgress zdysbProgress;
    @BindView(R2.id.tv_zdysb_state)
    public TextView tvZdysbState;
    @BindView(R2.id.lin_cx)
    public LinearLayout linCx;
    @BindView(R2.id.jw_progress)
    public DonutProgress jwProgress;
    @BindView(R2.id.tv_jw_state)
    public TextView tvJwState;
    @BindView(R2.id.eyht_progress)
    public DonutProgress eyhtProgress;
    @BindView(R2.id.tv_eryt_state)
    public TextView tvErhtState;
    @BindView(R2.id.gz_progress)
    public DonutProgress gzProgress;
    @BindView(R2.id.tv_GZ_state)
    public TextView tvGzState;
    @BindView(R2.id.c_time)
    public LinearLayout cTime;
    @BindView(R2.id.c_wd)
    public LinearLayout cWd;
    @BindView(R2.id.c_sd)
    public LinearLayout cSd;
    @BindView(R2.id.c_hhf)
    public LinearLayout cHhf;
    @BindView(R2.id.c_eryt)
    public LinearLayout cEryt;
    @BindView(R2.id.c_gz)
    public LinearLayout cGz;
    @BindView(R2.id.c_mv)
    public LinearLayout cMv;
    @BindView(R2.id.c_fj)
    public LinearLayout cFj;
    @BindView(R2.id.c_zdysb)
    public LinearLayout cZdysb;
    @BindView(R2.id.c_jw)
    public LinearLayout cJw;
    @BindView(R2.id.c_lm)
    public LinearLayout cLm;
    @BindView(R2.id.c_jr)
    public LinearLayout cJr;
    @BindView(R2.id.c_kc)
    public LinearLayout cKc;
    @BindView(R2.id.c_zdycx)
    public LinearLayout cZdycx;
    @BindView(R2.id.lin_lm)
    public LinearLayout linLm;
    @BindView(R2.id.lm_progress)
    public ZPArcProgress lmProgress;
    @BindView(R2.id.lin_eryt)
    public LinearLayout linEryt;
    @BindView(R2.id.lin_hhf)
    public LinearLayout linHhf;
    @BindView(R2.id.lin_gz)
    public LinearLayout linGz;
    @BindView(R2.id.lin_jw)
    public LinearLayout linJw;
    @BindView(R2.id.cartview_time)
    public CardView cartTime;
    @BindView(R2.id.cartview_wd)
    public CardView cartWd;
    @BindView(R2.id.cartview_sd)
    public CardView cartSd;
    @BindView(R2.id.cartview_hhf)
    public CardView cartHhf;
    @BindView(R2.id.cartview_eryt)
    public CardView cartEryt;
    @BindView(R2.id.cartview_gz)
    public CardView cartGz;
    @BindView(R2.id.cartview_mv)
    public CardView cartMv;
    @BindView(R2.id.cartview_fj)
    public CardView cartFj;
    @BindView(R2.id.cartview_zdysb)
    public CardView cartZdysb;
    @BindView(R2.id.cartview_zdycx)
    public CardView cartZdycx;
    @BindView(R2.id.cartview_jw)
    public CardView cartJw;
    @BindView(R2.id.cartview_lm)
    public CardView cartLm;
    @BindView(R2.id.cartview_jr)
    public CardView cartJr;
    @BindView(R2.id.cartview_kc)
    public CardView cartKc;

    /**
     * Filled by ARouter injection in onCreateView from the "zone" argument. It stays 0 until then
     * and is sent with every request.
     */
    @Autowired(name = "zone")
    public int zone = 0;
    /**
     * A five-second one-shot timer, started before the first request and on retry. Any
     * getParamTopic reply in onEventBusMessage cancels it, and so does onPause. If it runs out,
     * the error view appears, and that view's retry goes through the listener set in onCreateView.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    };
    /**
     * A self-restarting six-second loop: onFinish sends a request and then starts the timer again,
     * so it repeats until onPause cancels it. onResume starts it.
     */
    public CountDownTimer refreshTimer = new CountDownTimer(6000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            requestParam(0);
            refreshTimer.start();
        }
    };

    /**
     * Builds a publish object with code 0, msgType getParamTopic and an AreaData carrying the
     * given id and the current zone. It serialises the object to JSON and hands it to the
     * dispatcher for the base topic. Every caller here passes 0, which is the only Id whose reply
     * onEventBusMessage parses.
     */
    public final void requestParam(int log) {
        BasePublishObj basePublishObj = new BasePublishObj();
        basePublishObj.setCode(0);
        AreaData areaData = new AreaData();
        areaData.setId(log);
        areaData.setZone(zone);
        basePublishObj.setData(areaData);
        basePublishObj.setMsgType("getParamTopic");
        String json = JsonUtil.toJson(basePublishObj);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    /**
     * Passed unchanged to every settings screen opened from onViewClicked; it starts empty.
     */
    public String timeStr = "";
    /**
     * Caps on the number of rows added to linKc and linCx in showParams. With a cap of 4, for
     * example, a fifth WIND entry is built but never added.
     */
    public int maxKcItems = 4;
    public int maxCxItems = 6;

    /**
     * Rebuilds the detail view from one Id 0 reply. T is a list of strings read by position: T[0]
     * is a zero-based number that is shown plus one, and T[1] and T[2] feed the two arc gauges.
     * HEAT, FOG, FAN and CUSTOM_DEV are each a string. An empty value hides its card, "true" spins
     * its donut at 20 and shows the running label, and any other value stops the donut at 0.
     */
    public final void showParams(HC_GetParamId0 data) {
        HC_GetParamId0.ParamBean paramBean = data.getParam();
        // T must hold at least three numeric strings, or the parse calls throw. For example, a
        // T[0] of "2" shows "(" + the sd label + "3)".
        int id = Integer.parseInt(paramBean.getT().get(0));
        tvTime.setText("(" + getString(R.string.sd) + (id + 1) + ")");
        wdProgress.setThresholds(-22, 10, 35, 60);
        wdProgress.setProgress(Float.parseFloat(paramBean.getT().get(1)));
        sdProgress.setThresholds(0, 40, 80, 100);
        sdProgress.setProgress(Float.parseFloat(paramBean.getT().get(2)));
        // Cleared before the loop; without this, each refresh would append another set of rows.
        linKc.removeAllViews();
        if (paramBean.getWIND().size() > 0) {
            cartKc.setVisibility(View.VISIBLE);
        } else {
            cartKc.setVisibility(View.GONE);
        }
        int index = 0;
        // index counts every entry. So six WIND entries, for example, fill six row views, but only
        // the first four (index 0 to 3) are added. Each row's progress bar and percent text both
        // show the entry's v.
        for (HC_GetParamId0.ParamBean.WINDBean windBean : paramBean.getWIND()) {
            // Inflated with a null parent, so the layout params of the XML root are dropped and
            // LinearLayout defaults apply when the row is added.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_area_kc, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_value = view.findViewById(R.id.tv_value);
            tv_name.setText(windBean.getN());
            ProgressBar progressBar = view.findViewById(R.id.progress);
            progressBar.setProgress(windBean.getV());
            tv_value.setText(windBean.getV() + "%");
            if (index < maxKcItems)
                linKc.addView(view);
            index++;
        }
        // The emptiness of HEAT decides the card's visibility, while its value decides the
        // animation, so a hidden card still has its donut reset.
        if (!paramBean.getHEAT().equals("")) {
            cartJr.setVisibility(View.VISIBLE);
        } else {
            cartJr.setVisibility(View.GONE);
        }
        // Only the exact text "true" counts as running. "false", "1" or any other non-empty text
        // leaves the card visible but stopped.
        if (paramBean.getHEAT().equals("true")) {
            AnimationUtils.startSpin(jrProgress);
            jrProgress.setProgress(20);
            tvJRState.setText(R.string.yxz);
        } else {
            jrProgress.setProgress(0);
            AnimationUtils.clearAnimation(jrProgress);
            tvJRState.setText(R.string.wyx);
        }
        // FOG follows the same rule as HEAT: empty hides the card, and "true" spins the donut.
        if (!paramBean.getFOG().equals("")) {
            cartMv.setVisibility(View.VISIBLE);
        } else {
            cartMv.setVisibility(View.GONE);
        }
        if (paramBean.getFOG().equals("true")) {
            AnimationUtils.startSpin(mvProgress);
            mvProgress.setProgress(20);
            tvMvState.setText(R.string.yxz);
        } else {
            mvProgress.setProgress(0);
            AnimationUtils.clearAnimation(mvProgress);
            tvMvState.setText(R.string.wyx);
        }
        // FAN follows the same rule: empty hides the card, and "true" spins the donut.
        if (!paramBean.getFAN().equals("")) {
            cartFj.setVisibility(View.VISIBLE);
        } else {
            cartFj.setVisibility(View.GONE);
        }
        if (paramBean.getFAN().equals("true")) {
            AnimationUtils.startSpin(fjProgress);
            fjProgress.setProgress(20);
            tvFjState.setText(R.string.yxz);
        } else {
            fjProgress.setProgress(0);
            AnimationUtils.clearAnimation(fjProgress);
            tvFjState.setText(R.string.wyx);
        }
        // CUSTOM_DEV follows the same rule: empty hides the card, and "true" spins the donut.
        if (!paramBean.getCUSTOM_DEV().equals("")) {
            cartZdysb.setVisibility(View.VISIBLE);
        } else {
            cartZdysb.setVisibility(View.GONE);
        }
        if (paramBean.getCUSTOM_DEV().equals("true")) {
            AnimationUtils.startSpin(zdysbProgress);//旋转
            zdysbProgress.setProgress(20);//设置进度
            tvZdysbState.setText(R.string.yxz);
        } else {
            zdysbProgress.setProgress(0);
            AnimationUtils.clearAnimation(zdysbProgress);//停止旋转
            tvZdysbState.setText(R.string.wyx);
        }
        // Cleared before refilling so repeated refreshes do not pile up rows. linCx is hidden when
        // CUSTOM_PRO is empty, yet the placeholder row below is still added to it.
        linCx.removeAllViews();
        if (paramBean.getCUSTOM_PRO().size() > 0) {
            linCx.setVisibility(View.VISIBLE);
        } else {
            linCx.setVisibility(View.GONE);
        }
        int shownCount = 0;
        for (int i = 0; i < paramBean.getCUSTOM_PRO().size(); i++) {
            HC_GetParamId0.ParamBean.CUSTOMPROBean custombean = paramBean.getCUSTOM_PRO().get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_area_dv, null);
            TextView name = view.findViewById(R.id.tv_name);
            TextView number = view.findViewById(R.id.tv_state);
            // The label number comes from the position in the full list, not from the position
            // among shown rows. So if entry 0 is disabled, the first shown row reads 2.
            name.setText(getString(R.string.zdycx) + (i + 1));
            // ON decides the state text, while EN below decides whether the row is shown at all.
            if (custombean.isON()) {
                number.setText(R.string.m5_k);
            } else {
                number.setText(R.string.m5_g);
            }
            // Only enabled entries count toward shownCount and the maxCxItems cap.
            if (custombean.isEN()) {
                if (shownCount < maxCxItems)
                    linCx.addView(view);
                shownCount++;
            }
        }
        // When there are no enabled entries, or the list is empty, a single row with a blank name
        // and the R.string.wqy text is added, so the list is never left empty.
        if (shownCount == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_area_dv, null);
            TextView name = view.findViewById(R.id.tv_name);
            TextView number = view.findViewById(R.id.tv_state);
            name.setText("");
            number.setText(R.string.wqy);
            linCx.addView(view);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_area_detail_c;
    }

    /**
     * Injection must come first because requestParam reads zone. The appPath topic is unsubscribed
     * before loading starts. Retry restarts the five-second timeout and sends a fresh request, the
     * same pair of steps used at startup.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        ARouter.getInstance().inject(C_AreaDetailFragment.this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setMultiStateViewLisener(new MultiStateView.StateListener() {
            @Override
            public void onRetry() {
                timeoutTimer.start();
                requestParam(0);
            }

        });
        timeoutTimer.start();
        requestParam(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives bus events tagged ServiceToActivity; only code 305 is handled, and it carries an
     * MQTT message. statusTopic messages are dropped before logging. For getParamTopic, only
     * Data.Id 0 is parsed and shown, but any getParamTopic reply cancels the timeout and switches
     * to the content view. A missing MsgType, Data or Id raises JSONException, which is printed
     * and leaves the view state unchanged, so the timeout can still show the error.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult res) {
        if (res.getCode() == 305) {
            // For code 305, the data must be a QmttBean, or the cast throws ClassCastException.
            QmttBean data = (QmttBean) res.getData();
            String json = data.getJson();
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                if (msgType.equals("statusTopic")) return;
                Timber.e(json);
                if (msgType.equals("getParamTopic")) {
                    int id = jsonObject.getJSONObject("Data").getInt("Id");
                    if (id == 0) {
                        HC_GetParamId0 getParamId0 = JsonUtil.fromJson(json, HC_GetParamId0.class);
                        showParams(getParamId0);
                    }
                    timeoutTimer.cancel();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops both timers so that no request is sent and no error is shown while paused. onResume
     * restarts only the refresh loop, not the timeout.
     */
    @Override
    public void onPause() {
        super.onPause();
        timeoutTimer.cancel();
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTimer.start();
    }

    /**
     * Opens /device/BaseSetActivity with no extras, unlike the overload below, which passes zone
     * and page data.
     */
    public void onViewClicked() {
        ARouter.getInstance().build("/device/BaseSetActivity").navigation();
    }

    /**
     * Every branch opens /device/C_BaseSetActivity with a pageType, a title string, zone and
     * timeStr. The card header and its content area lead to the same page; for example, c_jr or
     * lin_jr gives pageType 7. Bound ids with no branch here, such as c_wd, c_sd, c_lm, c_gz,
     * c_jw, c_eryt and c_hhf, do nothing when clicked.
     */
    @OnClick({R2.id.c_time, R2.id.c_wd, R2.id.c_sd, R2.id.c_kc, R2.id.lin_kc, R2.id.c_lm, R2.id.lin_lm, R2.id.c_jr, R2.id.lin_jr, R2.id.c_mv, R2.id.lin_mw, R2.id.c_fj, R2.id.lin_fj, R2.id.c_jw, R2.id.lin_jw, R2.id.c_gz, R2.id.lin_gz, R2.id.c_zdysb, R2.id.lin_zdysb, R2.id.c_zdycx, R2.id.lin_cx, R2.id.c_eryt, R2.id.lin_eryt, R2.id.c_hhf, R2.id.lin_hhf})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.c_time) {
            //控制策略
            ARouter.getInstance().build("/device/C_BaseSetActivity").withInt("pageType", 1).withString("title", getString(R.string.h_kzcl)).withInt("zone", zone).withString("timeStr", timeStr).navigation();
        } else if (view.getId() == R.id.c_kc || view.getId() == R.id.lin_kc) {
            ARouter.getInstance().build("/device/C_BaseSetActivity").withInt("pageType", 4).withString("title", getString(R.string.hc_ffc)).withInt("zone", zone).withString("timeStr", timeStr).navigation();
        }
        else if (view.getId() == R.id.c_jr || view.getId() == R.id.lin_jr) {
            //加热
            ARouter.getInstance().build("/device/C_BaseSetActivity").withInt("pageType", 7).withString("title", getString(R.string.jr)).withInt("zone", zone).withString("timeStr", timeStr).navigation();
        }
        // 加湿
        else if (view.getId() == R.id.c_mv || view.getId() == R.id.lin_mw) {
            //加湿
            ARouter.getInstance().build("/device/C_BaseSetActivity").withInt("pageType", 8).withString("title", getString(R.string.mw)).withInt("zone", zone).withString("timeStr", timeStr).navigation();
        }
        else if (view.getId() == R.id.c_fj || view.getId() == R.id.lin_fj) {
            ARouter.getInstance().build("/device/C_BaseSetActivity").withInt("pageType", 9).withString("title", getString(R.string.xhfj)).withInt("zone", zone).withString("timeStr", timeStr).navigation();
        }
        else if (view.getId() == R.id.c_zdysb || view.getId() == R.id.lin_zdysb) {
            ARouter.getInstance().build("/device/C_BaseSetActivity").withInt("pageType", 12).withString("title", getString(R.string.zdysb)).withInt("zone", zone).withString("timeStr", timeStr).navigation();
        }
        else if (view.getId() == R.id.c_zdycx || view.getId() == R.id.lin_cx) {
            ARouter.getInstance().build("/device/C_BaseSetActivity").withInt("pageType", 15).withString("title", getString(R.string.zdycx)).withInt("zone", zone).withString("timeStr", timeStr).navigation();
        }
    }
}

/*
 * Fetches a time-zone record over MQTT, shows its zone, longitude, latitude and summer-time flag
 * along with sunrise and sunset times computed from them, and lets the user edit the record and
 * send it back. requestTimeZone and sendModifyTimeZone publish to TopicPaths20.basePath() and
 * start a 5-second timer; replies arrive through onEventBusMessage, which stops the timer and
 * either stores the record in timeZoneTopic or shows a result toast. Every edit, from the switch
 * or the popups in onViewClicked, writes into that one stored object and redraws through
 * refreshViews; nothing is sent until the title bar's right text calls submitTimeZone.
 */
package com.dorbevia.device.activity.hsmart_c.other;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlhsmart.GetTimeZoneTopic;

import java.util.Arrays;

import com.alibaba.android.arouter.launcher.ARouter;

import event2.ApiResult;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths20;

import app.util.SunTimes;

import debug.DebugLog;

import format.NumberFormatter;

import app.bar.TitleBar;

import picker.ChoicePickerPopup;
import picker.InputPopup;

import app.util2.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 经纬度 时区设置
 */
@Route(path = "/device/C_LatitudeSetActivity")
public class C_LatitudeSetActivity extends BaseQmttEventActivity {

    /**
     * Set by ButterKnife.bind in onCreate and nulled by the binding's unbind(); refreshViews and
     * the popups write the record's values into these views.
     */
    @BindView(R2.id.tv_sq)
    public AppCompatTextView tvSq;
    @BindView(R2.id.lin_sq)
    public LinearLayout linSq;
    @BindView(R2.id.tv_jd)
    public TextView tvJd;
    @BindView(R2.id.lin_jd)
    public LinearLayout linJd;
    @BindView(R2.id.tv_wd)
    public TextView tvWd;
    @BindView(R2.id.lin_wd)
    public LinearLayout linWd;
    @BindView(R2.id.tv_rc)
    public TextView tvRc;
    @BindView(R2.id.lin_rcsj)
    public LinearLayout linRcsj;
    @BindView(R2.id.tv_rl)
    public TextView tvRl;
    @BindView(R2.id.lin_rlsj)
    public LinearLayout linRlsj;
    @BindView(R2.id.btn_swich)
    public Switch btnSwich;

    /**
     * ARouter.inject in onCreateView replaces this default with the intent's "title" extra, which
     * is null when the extra is absent.
     */
    @Autowired(name = "title")
    public String pageTitle ="";

    /**
     * Display names built in onCreateView in the same order as utcOffsets, so one index picks both
     * a name and its offset; both arrays hold 25 entries.
     */
    public String[] utcNames;

    /**
     * Started by each publish and cancelled by the matching reply or by onDestroy; if 5000 ms pass
     * with no reply, onFinish calls the inherited dismiss().
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {

        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            dismiss();
        }
    };

    /**
     * Offsets in whole hours as text: 0 to 12, then -1 to -12, so index 13 is "-1" and index 24 is
     * "-12".
     */
    public String[] utcOffsets = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"
            , "-1", "-2", "-3", "-4", "-5", "-6", "-7", "-8", "-9", "-10", "-11", "-12"};


    /**
     * Position of the record's zone in utcOffsets, or -1 when it is not there; set by refreshViews
     * and used to preselect the zone picker.
     */
    public int selectedIndex = 0;
    /**
     * The only copy of the record: null until the first getTimeZoneTopic reply, replaced by each
     * later one, edited in place and sent back as is.
     */
    public GetTimeZoneTopic timeZoneTopic;

    /**
     * Publishes a request of type getTimeZoneTopic with code and data 0; the answer is handled in
     * onEventBusMessage.
     */
    public final void requestTimeZone() {
        timeoutTimer.start();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getTimeZoneTopic");

        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_latitude_set;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Cancelled before teardown so onFinish cannot call dismiss() after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        timeoutTimer.cancel();
        super.onDestroy();
    }

    /**
     * Order matters: utcNames must exist before any reply reaches refreshViews, and injection must
     * run before initTitle reads pageTitle.
     */
    @Override
    public void onCreateView() {
        utcNames = new String[]{
                getString(R.string.utc0),
                getString(R.string.utc1),
                getString(R.string.utc2),
                getString(R.string.utc3),
                getString(R.string.urc4),
                getString(R.string.utc5),
                getString(R.string.utc6),
                getString(R.string.utc7),
                getString(R.string.utc8),
                getString(R.string.utc9),
                getString(R.string.utc10),
                getString(R.string.utc11),
                getString(R.string.utc12),
                getString(R.string.utc_1),
                getString(R.string.utc_2),
                getString(R.string.utc_3),
                getString(R.string.utc_4),
                getString(R.string.utc_5),
                getString(R.string.utc_6),
                getString(R.string.utc_7),
                getString(R.string.utc_8),
                getString(R.string.utc_9),
                getString(R.string.utc_10),
                getString(R.string.utc_11),
                getString(R.string.utc_12)
        };
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());
        initTitle();
        requestTimeZone();
        // refreshViews calls setChecked, which fires this listener too; the isPressed test keeps
        // those calls from writing back into the record and re-entering refreshViews.
        btnSwich.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // only react to changes made by the user
            if (!buttonView.isPressed() || timeZoneTopic == null) {
                return;
            } else {
                timeZoneTopic.getData().setSummer(isChecked);
                notifyValueChanged(this);
            }
        });
    }

    /**
     * The right text is the only path from the screen to sendModifyTimeZone.
     */
    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(view -> submitTimeZone(this))
                .setTitle(pageTitle)
                .createPresenter();
    }


    /**
     * Every edit path redraws through this wrapper, so all views are rebuilt from timeZoneTopic
     * rather than from what a popup displayed.
     */
    public static void notifyValueChanged(C_LatitudeSetActivity activity) {
        activity.refreshViews();
    }

    /**
     * Handles only events with code 305 whose data is a QmttBean carrying a JSON message;
     * statusTopic messages are dropped silently, other types are logged, and only the two types
     * this screen sends are acted on.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventCenter) {
        if (eventCenter.getCode() != 305) return;
        String json = ((QmttBean) eventCenter.getData()).getJson();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws JSONException when MsgType is missing, which the catch below only
            // prints.
            String msgType = jsonObject.getString("MsgType");
            if (!msgType.equals("statusTopic")) {
                Timber.e(json);
                if (msgType.equals("getTimeZoneTopic")) {
                    timeoutTimer.cancel();
                    dismiss();
                    // The new record replaces any edits not yet sent.
                    timeZoneTopic = JsonUtil.fromJson(json, GetTimeZoneTopic.class);
                    refreshViews();
                } else if (msgType.equals("modifyTimeZoneTopic")) {
                    timeoutTimer.cancel();
                    dismiss();
                    showResultToast(jsonObject);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void submitTimeZone(C_LatitudeSetActivity activity) {
        activity.sendModifyTimeZone();
    }

    /**
     * Does nothing before the first record arrives. The stored object itself is sent: its type is
     * changed in place and stays modifyTimeZoneTopic afterwards, and the edits remain in it
     * whatever the reply says.
     */
    public final void sendModifyTimeZone() {
        if (timeZoneTopic == null) return;
        timeoutTimer.start();
        showLoading();
        timeZoneTopic.setMsgType("modifyTimeZoneTopic");
        String json = JsonUtil.toJson(timeZoneTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    public final void refreshViews() {
        if (timeZoneTopic != null) {
            boolean isSummer = timeZoneTopic.getData().isSummer();
            // The int is turned into text to match an entry, e.g. 8 → index 8 and -5 → index 17. A
            // zone outside whole hours -12..12 gives -1, which utcNames cannot be indexed with, so
            // the raw offset is shown instead.
            selectedIndex = Arrays.asList(utcOffsets).indexOf("" + timeZoneTopic.getData().getTimeZone());
            DebugLog.log("SQIndex:" + selectedIndex);
            tvJd.setText(NumberFormatter.format(timeZoneTopic.getData().getLongitude()) + "");
            tvWd.setText(NumberFormatter.format(timeZoneTopic.getData().getLatitude()) + "");
            String tvSqName = selectedIndex >= 0 ? utcNames[selectedIndex]
                    : "" + timeZoneTopic.getData().getTimeZone();
            tvSq.setText(tvSqName);

            String[] times;
            // The calculation uses the stored zone without the summer flag; entries 0 and 3 of the
            // result are the ones shown.
            times = SunTimes.calcSunriseSunset(timeZoneTopic.getData().getLatitude(),
                    timeZoneTopic.getData().getLongitude(), timeZoneTopic.getData().getTimeZone());
            String sunrise = times[0];
            String sunset = times[3];

            // Cleared first so a record without summer time unchecks a switch left on by an
            // earlier record or by the user.
            btnSwich.setChecked(false);
            if (isSummer) {
                // summer time shifts both times by one hour
                btnSwich.setChecked(true);
                sunrise = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(sunrise) + 3600);
                sunset = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(sunset) + 3600);
            }
            tvRc.setText(sunrise);
            tvRl.setText(sunset);
        }
    }

    /**
     * All five rows land here, but only the zone, longitude and latitude rows open a popup; the
     * two time rows fall through with no action, and nothing opens before a record arrives.
     */
    @OnClick({R2.id.lin_sq, R2.id.lin_jd, R2.id.lin_wd, R2.id.lin_rcsj, R2.id.lin_rlsj})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (timeZoneTopic == null) return;
        if (viewId == R.id.lin_sq) {
            ChoicePickerPopup.create(this, Arrays.asList(utcNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            tvSq.setText(utcNames[index]);
                            // Example: picking index 13 shows utcNames[13] and stores
                            // Integer.parseInt("-1") = -1 as the zone.
                            timeZoneTopic.getData().setTimeZone(Integer.parseInt(utcOffsets[index]));
                            notifyValueChanged(C_LatitudeSetActivity.this);
                        }
                    }).showSelected(selectedIndex);
        } else if (viewId == R.id.lin_jd) {
            InputPopup.create(this, getString(R.string.jd), "°")
                    .setRange(-180, 180)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type6)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String text) {
                            // refreshViews then rewrites tvJd from the stored float via
                            // NumberFormatter, so this text shows only until the redraw.
                            tvJd.setText(text);
                            timeZoneTopic.getData().setLongitude(Float.parseFloat(value));
                            notifyValueChanged(C_LatitudeSetActivity.this);
                        }
                    }).show(linJd, tvJd.getText().toString());
        } else if (viewId == R.id.lin_wd) {
            InputPopup.create(this, getString(R.string.wd), "°")
                    .setRange(-90, 90)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type6)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String text) {
                            // As with longitude, the redraw replaces this text with the formatted
                            // stored latitude.
                            tvWd.setText(text);
                            timeZoneTopic.getData().setLatitude(Float.parseFloat(value));
                            notifyValueChanged(C_LatitudeSetActivity.this);
                        }
                    }).show(linWd, tvWd.getText().toString());
        }
    }


}

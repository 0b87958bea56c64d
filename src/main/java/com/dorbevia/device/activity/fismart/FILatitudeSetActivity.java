/*
 * Shows and edits a device's time zone, longitude, latitude and summer-time flag, plus two times
 * computed from them with SunTimes. Creating the view sends a getTimeZoneTopic MQTT request. The
 * reply comes back on the "ServiceToActivity" event bus, is parsed into timeZoneTopic and is drawn
 * by updateViews. User edits change timeZoneTopic's data in place and redraw. The title bar's
 * right button sends the whole object back as modifyTimeZoneTopic. A five-second timer covers both
 * requests: it calls dismiss() unless a reply cancels it first.
 */
package com.dorbevia.device.activity.fismart;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.fismart.FIGetTimeZoneTopic;

import java.util.Arrays;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import debug.DebugLog;
import format.NumberFormatter;
import json.JsonUtil;
import timber.log.Timber;
import app.util.SunTimes;
import app.util2.DateUtils;
import event2.ApiResult;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPathsDevice15;
import picker.ChoicePickerPopup;
import picker.InputPopup;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/FILatitudeSetActivity")

public class FILatitudeSetActivity extends BaseQmttEventActivity {

    /**
     * Set by the generated injector during ARouter.inject in onCreateView; initTitle reads it, so
     * injection has to happen first.
     */
    @Autowired(name = "title")
    public String titleText = "";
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
     * Runs 5000 ms with ignored 1000 ms ticks. Each request starts it and each matching reply
     * cancels it, so onFinish only runs when no reply arrives within five seconds.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public void onDestroy() {
        // Cancelled so onFinish cannot call dismiss() after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Null until the first getTimeZoneTopic reply. The switch listener, publishModify, updateViews
     * and onViewClicked all return early while it is null.
     */
    public FIGetTimeZoneTopic timeZoneTopic;

    public String[] timeZoneLabels;
    /**
     * Parallel to timeZoneLabels: index i of one matches index i of the other. Values run 0..12
     * and then -1..-12, so for example index 15 holds "-3".
     */
    public String[] timeZoneValues = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12",
            "-1", "-2", "-3", "-4", "-5", "-6", "-7", "-8", "-9", "-10", "-11", "-12"};

    /**
     * Position of the current time zone in timeZoneValues, recomputed by updateViews and used to
     * preselect the picker row.
     */
    public int selectedIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated FILatitudeSetActivity_ViewBinding fills the @BindView fields and attaches
        // the row click listeners.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_latitude_set;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }


    @Override
    public void onCreateView() {
        // Must run before initTitle so titleText already holds the "title" extra.
        ARouter.getInstance().inject(this);

        // Built here rather than at field level because getString needs the activity's resources;
        // the order must match timeZoneValues entry for entry.
        timeZoneLabels = new String[]{getString(R.string.utc0), getString(R.string.utc1), getString(R.string.utc2),
                getString(R.string.utc3), getString(R.string.urc4), getString(R.string.utc5), getString(R.string.utc6),
                getString(R.string.utc7), getString(R.string.utc8), getString(R.string.utc9), getString(R.string.utc10),
                getString(R.string.utc11), getString(R.string.utc12), getString(R.string.utc_1), getString(R.string.utc_2),
                getString(R.string.utc_3), getString(R.string.utc_4), getString(R.string.utc_5), getString(R.string.utc_6),
                getString(R.string.utc_7), getString(R.string.utc_8), getString(R.string.utc_9), getString(R.string.utc_10),
                getString(R.string.utc_11), getString(R.string.utc_12)};

        MqttEventDispatcher.postTopicUnsubscribe(TopicPathsDevice15.appPath());
        initTitle();
        // The reply is handled in onEventBusMessage; until it arrives every edit control does
        // nothing.
        requestTimeZoneTopic();

        btnSwich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is false for the setChecked calls that updateViews makes. Without this
                // check, redrawing would write the switch state back into sumTime and recurse into
                // updateViews.
                if (!buttonView.isPressed() || timeZoneTopic == null) {
                    return;
                }
                // Stored as 1 for on and 0 for off; the change stays local until publishModify
                // sends it.
                timeZoneTopic.getData().setSumTime(isChecked ? 1 : 0);
                updateViews();
            }
        });
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Role 5 only gets a no-permission toast; every other role publishes.
                        if (MyApplication.role != 5) {
                            publishModify();
                        } else {
                            showToast("没有操作权限");
                        }

                    }
                })
                .setTitle(titleText)
                .createPresenter();
    }


    /**
     * Starts the timeout, then sends code 0, data 0 and MsgType getTimeZoneTopic as JSON to the
     * base path.
     */
    public final void requestTimeZoneTopic() {
        countDownTimer.start();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getTimeZoneTopic");
        String message = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), message);
    }

    public final void publishModify() {
        // Nothing to send before the device's settings have been loaded.
        if (timeZoneTopic == null) {
            return;
        }
        countDownTimer.start();
        showLoading();
        // Reuses the fetched object with its MsgType switched, so every field, local edits
        // included, goes to the device. The object keeps this MsgType afterwards.
        timeZoneTopic.setMsgType("modifyTimeZoneTopic");
        String message = JsonUtil.toJson(timeZoneTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPathsDevice15.basePath(), message);
    }

    public final void updateViews() {
        if (timeZoneTopic != null) {
            boolean isSummerTime = timeZoneTopic.getData().getSumTime() == 1;
            // Matches on the string form of the zone: timeZone -3 gives "-3", which is found at
            // index 15, so tvSq shows timeZoneLabels[15].
            selectedIndex = Arrays.asList(timeZoneValues).indexOf(timeZoneTopic.getData().getTimeZone() + "");
            DebugLog.log("SQIndex:" + selectedIndex);
            tvJd.setText(NumberFormatter.format(timeZoneTopic.getData().getLongitude()) + "");
            tvWd.setText(NumberFormatter.format(timeZoneTopic.getData().getLatitude()) + "");
            tvSq.setText(timeZoneLabels[selectedIndex]);

            // Element 0 of the result is shown in tvRc and element 3 in tvRl; the other elements
            // are not used here.
            String[] stringArray = SunTimes.calcSunriseSunset(Float.valueOf(timeZoneTopic.getData().getLatitude()), Float.valueOf(timeZoneTopic.getData().getLongitude()), timeZoneTopic.getData().getTimeZone());
            String rcsj = stringArray[0];
            String rlsj = stringArray[3];
            // Reset first so the switch always mirrors sumTime; the listener ignores both calls
            // because the switch is not pressed.
            btnSwich.setChecked(false);
            if (isSummerTime) {
                btnSwich.setChecked(true);
                // summer time moves sunrise and sunset one hour later
                rcsj = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(rcsj) + 3600);
                // 3600 is that one hour expressed in seconds, added to the parsed time before it
                // is formatted back.
                rlsj = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(rlsj) + 3600);
            }
            tvRc.setText(rcsj);
            tvRl.setText(rlsj);
        }
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        // Only code 305, a QmttBean carrying the raw MQTT JSON, is handled; other codes are
        // ignored.
        switch (eventMessage.getCode()) {
            case 305:
                String json = ((QmttBean) eventMessage.getData()).getJson();

                try {
                    JSONObject result = new JSONObject(json);
                    // A message without MsgType throws JSONException here; it is caught below and
                    // the message is dropped.
                    String msgType = result.getString("MsgType");

                    // Status pushes return before Timber logs them, so only replies are logged.
                    if (msgType.equals("statusTopic")) { //状态推送
                        return;
                    }

                    Timber.e(json);

                    if (msgType.equals("getTimeZoneTopic")) {
                        // A reply arrived, so the pending timeout is cancelled and dismiss() runs
                        // at once.
                        countDownTimer.cancel();
                        dismiss();
                        // Replaces the whole object, so any unsent local edits are discarded in
                        // favour of the device's values.
                        timeZoneTopic = JsonUtil.fromJson(json, FIGetTimeZoneTopic.class);
                        updateViews();
                    }else if (msgType.equals("modifyTimeZoneTopic")) {
                        countDownTimer.cancel();
                        dismiss();

                        // timeZoneTopic keeps the edited values after a modify reply; it is not
                        // re-fetched here.
                        showResultToast(result);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @OnClick({R2.id.lin_sq, R2.id.lin_jd, R2.id.lin_wd, R2.id.lin_rcsj, R2.id.lin_rlsj})
    public void onViewClicked(View view) {
        // Rows stay inert until the first getTimeZoneTopic reply has filled timeZoneTopic.
        if (timeZoneTopic == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.lin_sq) {
            ChoicePickerPopup.create(this, Arrays.asList(timeZoneLabels))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            tvSq.setText(timeZoneLabels[position]);
                            // The picked position indexes both arrays: position 13 shows
                            // timeZoneLabels[13] and stores Integer.parseInt("-1"), that is -1,
                            // before updateViews redraws.
                            timeZoneTopic.getData().setTimeZone(Integer.parseInt(timeZoneValues[position]));
                            updateViews();
                        }
                    })
                    .showSelected(selectedIndex);

        } else if (id == R.id.lin_jd) {
            // Longitude takes a float between -180 and 180. The picker opens anchored to linJd,
            // prefilled with tvJd's current text.
            InputPopup.create(this, getString(R.string.jd), "°")
                    .setRange(-180, 180)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type6)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String originValue, String value) {
                            tvJd.setText(value);
                            // The raw originValue is what gets stored; the formatted value is only
                            // displayed until updateViews rewrites tvJd from the stored number.
                            timeZoneTopic.getData().setLongitude(originValue);
                            updateViews();

                        }
                    }).show(linJd, tvJd.getText().toString());
        } else if (id == R.id.lin_wd) {
            // Latitude uses the same float input, limited to -90..90, and is stored the same way.
            InputPopup.create(FILatitudeSetActivity.this, getString(R.string.wd), "°")
                    .setRange(-90, 90)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type6)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String originValue, String value) {
                            tvWd.setText(value);
                            timeZoneTopic.getData().setLatitude(originValue);
                            updateViews();
                        }
                    }).show(linWd, tvWd.getText().toString());
        }
    }
}

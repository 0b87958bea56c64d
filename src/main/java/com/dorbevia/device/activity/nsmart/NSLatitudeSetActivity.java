/*
 * Shows and edits a device's time zone, longitude, latitude and summer-time flag by exchanging
 * JSON messages over MQTT. On start it publishes a getTimeZoneTopic request. The reply arrives
 * through the event bus, is parsed into timeZoneTopic and is drawn by updateView, which also
 * computes sunrise and sunset. Pickers and the switch change that one shared object in place and
 * redraw, and the title bar's right button sends the whole object back as modifyTimeZoneTopic.
 * Until the first reply arrives timeZoneTopic is null, and every editing path returns early.
 */
package com.dorbevia.device.activity.nsmart;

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
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.dsmart.DSGetTimeZoneTopic;

import app.util2.DateUtils;
import debug.DebugLog;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths17;
import format.NumberFormatter;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import com.alibaba.android.arouter.launcher.ARouter;
import app.util.SunTimes;
import app.bar.TitleBar;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/NSLatitudeSetActivity")
public class NSLatitudeSetActivity extends BaseQmttEventActivity {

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
     * Filled from the launch intent by ARouter's inject in onCreateView, before initTitle reads
     * it.
     */
    @Autowired(name = "title")
    public String title = "";

    /**
     * Last settings received from the device; the pickers and switch edit it in place and save
     * sends it whole. Null until the first getTimeZoneTopic reply.
     */
    public DSGetTimeZoneTopic timeZoneTopic;

    /**
     * Runs for 5000 ms with 1000 ms ticks that do nothing; its only effect is to dismiss the
     * loading state if no reply cancels it first.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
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
        // Cancelled so that onFinish cannot call dismiss after the activity is gone.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_latitude_set_ns;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the BindView fields; they are null before this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Injection must come before initTitle, which puts title into the title bar.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths17.appPath());
        initTitle();

        requestTimeZone();


        // isPressed is true only for a user touch, so the setChecked calls inside updateView do
        // not come back here and loop into another redraw.
        btnSwich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed() || timeZoneTopic == null)
                    return;
                // Stored as 1 for on and 0 for off; the change stays local until the title bar's
                // save sends it.
                timeZoneTopic.getData().setSumTime(isChecked ? 1 : 0);
                refreshView(NSLatitudeSetActivity.this);
            }
        });
    }

    public final void requestTimeZone() {
        // The timer starts before publishing, so a lost reply still ends in dismiss after 5
        // seconds.
        timeoutTimer.start();
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(0);
        publish.setMsgType("getTimeZoneTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), json);
    }

    public final void sendModifyRequest() {
        // Without loaded settings there is nothing to send, so tapping save before the first reply
        // does nothing.
        if (timeZoneTopic == null)
            return;
        timeoutTimer.start();
        showLoading();
        // Rewrites the MsgType of the stored object itself, so all the current settings go out
        // under the modify type; onEventBusMessage handles the reply.
        timeZoneTopic.setMsgType("modifyTimeZoneTopic");
        String json = JsonUtil.toJson(timeZoneTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths17.basePath(), json);
    }

    public final void updateView() {
        if (timeZoneTopic == null)
            return;
        boolean sumTime = timeZoneTopic.getData().getSumTime() == 1;
        // The zone number is turned into a string and looked up in timeZoneCodes. The same
        // position then indexes timeZoneNames, so the two arrays must stay aligned entry for
        // entry.
        selectedIndex = Arrays.asList(timeZoneCodes).indexOf("" + timeZoneTopic.getData().getTimeZone());
        DebugLog.log("SQIndex:" + selectedIndex);
        tvJd.setText("" + NumberFormatter.format(timeZoneTopic.getData().getLongitude()));
        tvWd.setText("" + NumberFormatter.format(timeZoneTopic.getData().getLatitude()));
        tvSq.setText(timeZoneNames[selectedIndex]);

        // Latitude and longitude are held as strings and parsed to floats here. Of the returned
        // array, only entries 0 and 3 are used, as sunrise and sunset.
        String[] times = SunTimes.calcSunriseSunset(Float.valueOf(timeZoneTopic.getData().getLatitude()),
                Float.valueOf(timeZoneTopic.getData().getLongitude()),
                timeZoneTopic.getData().getTimeZone());

        String sunRiseTime = times[0];
        String sunSetTime = times[3];
        // Reset to off first, so a loaded flag of 0 clears a switch left on by an earlier draw.
        btnSwich.setChecked(false);
        if (sumTime) {
            // summer time shifts both times by one hour
            btnSwich.setChecked(true);
            // Each time is converted to an int, shifted by 3600 and formatted back. With a
            // seconds-of-day value, 06:00:00 is 21600, becomes 25200 and shows as 07:00:00.
            sunRiseTime = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(sunRiseTime) + 3600);
            sunSetTime = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(sunSetTime) + 3600);
        }
        tvRc.setText(sunRiseTime);
        tvRl.setText(sunSetTime);
    }

    @Override
    public int setStatusBarColor() {
        return com.base.R.color.colorTheme;
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    public final void initTitle() {
        // Title bar with no back icon, whose right-side text saves the current settings.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveSettings(NSLatitudeSetActivity.this);
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    /**
     * Receives messages posted with the ServiceToActivity tag. Only code 305 is handled; its data
     * is a QmttBean carrying the message JSON.
     */
    @SuppressWarnings("unused")
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult msg) {
        switch (msg.getCode()) {
            case 305:
                QmttBean messageArrived = (QmttBean) msg.getData();
                String json = messageArrived.getJson();

                try {
                    JSONObject jo = new JSONObject(json);
                    String msgType = jo.getString("MsgType");
                    // statusTopic messages are skipped without logging; other types are logged,
                    // and only the two replies below act.
                    if (!msgType.equals("statusTopic")) {
                        Timber.d(json);
                        if (msgType.equals("getTimeZoneTopic")) {
                            // Each reply cancels the timeout and dismisses the loading state
                            // before using the data.
                            timeoutTimer.cancel();
                            dismiss();
                            // Replaces the whole stored object, discarding any local edits that
                            // were not saved.
                            timeZoneTopic = JsonUtil.fromJson(json, DSGetTimeZoneTopic.class);
                            updateView();
                        } else if (msgType.equals("modifyTimeZoneTopic")) {
                            timeoutTimer.cancel();
                            dismiss();
                            showResultToast(jo);
                        }
                    }
                } catch (JSONException e) {
                    // A missing MsgType or malformed JSON ends up here, and the message is
                    // dropped.
                    e.printStackTrace();
                }
                break;
        }
    }

    @SuppressWarnings("all")
    @OnClick({R2.id.lin_sq,
            R2.id.lin_jd,
            R2.id.lin_wd,
            R2.id.lin_rcsj,
            R2.id.lin_rlsj})
    public void onViewClicked(View view) {
        // The sunrise and sunset rows are also bound to this handler but have no branch, so
        // clicking them does nothing.
        if (timeZoneTopic == null)
            return;
        int id = view.getId();
        // Opens a picker over the zone names with the current zone preselected. The chosen
        // position picks the code from timeZoneCodes, which is parsed to an int, and the redraw
        // recomputes selectedIndex and the sun times.
        if (id == R.id.lin_sq) {
            // 时区
            ChoicePickerPopup.create(NSLatitudeSetActivity.this, Arrays.asList(timeZoneNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            tvSq.setText(timeZoneNames[position]);
                            timeZoneTopic.getData().setTimeZone(Integer.parseInt(timeZoneCodes[position]));
                            refreshView(NSLatitudeSetActivity.this);
                        }
                    }).showSelected(selectedIndex);

        } else if (id == R.id.lin_jd) {
            // Longitude is entered as a float limited to -180..180 and stored as the entered
            // string; the latitude branch below does the same within -90..90.
            InputPopup.create(NSLatitudeSetActivity.this, "", "")
                    .setRange(-180, 180)
                    // 指定数值类型
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    // 指定单位类型
                    .setUnitType(InputPopup.UnitType.type6)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {

                        @Override
                        public void onConfirm(String value, String unit) {
                            // refreshView overwrites this text at once with the stored value
                            // formatted by NumberFormatter.
                            tvJd.setText(unit);
                            timeZoneTopic.getData().setLongitude(value);
                            refreshView(NSLatitudeSetActivity.this);
                        }
                    })
                    .show(linJd, tvJd.getText().toString());

        } else if (id == R.id.lin_wd) {
            InputPopup.create(NSLatitudeSetActivity.this, "", "")
                    .setRange(-90, 90)
                    // 指定数值类型
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    // 指定单位类型
                    .setUnitType(InputPopup.UnitType.type6)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {

                        @Override
                        public void onConfirm(String value, String unit) {
                            tvWd.setText(unit);
                            timeZoneTopic.getData().setLatitude(value);
                            refreshView(NSLatitudeSetActivity.this);
                        }
                    })
                    .show(linWd, tvWd.getText().toString());

        }

    }

    /**
     * Zone codes as strings, compared with the stored zone number in updateView and parsed with
     * Integer.parseInt on selection.
     */
    public String[] timeZoneCodes = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    public String[] timeZoneNames = {"",
            "",
            "",
            "",
            "",
            "",
            "", "", "", "", "", "", "", "", "", "", "", ""
            , "", "", "", "", "", "", ""};

    /**
     * Position of the current zone in both arrays; updateView sets it and the picker uses it as
     * the preselection.
     */
    public int selectedIndex = 0;

    /**
     * Static entry points called from the anonymous listeners; each one forwards to the instance
     * method.
     */
    public static void refreshView(NSLatitudeSetActivity activity) {
        activity.updateView();
    }

    public static void saveSettings(NSLatitudeSetActivity activity) {
        activity.sendModifyRequest();
    }
}

/*
 * Reads a device's time zone, longitude, latitude and daylight-saving flag over MQTT, lets the
 * user edit them, and sends them back. onCreateView publishes a getTimeZoneTopic request, and
 * onEventBusMessage parses the reply into timeZoneTopic, which showTimeZone draws. Picker, input
 * and switch edits change only that in-memory object and redraw. Nothing reaches the device until
 * the title bar's right text calls sendModifyTopic. A five-second timer runs from each publish to
 * its reply and calls dismiss() if none comes.
 */
package com.dorbevia.device.activity.dsmart;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.dsmart.DSGetTimeZoneTopic;

import debug.DebugLog;
import event2.ApiResult;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths18;
import format.NumberFormatter;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import app.util.SunTimes;
import app.util2.DateUtils;
import app.bar.TitleBar;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/DSLatitudeSetActivity")
public class DSLatitudeSetActivity extends BaseQmttEventActivity {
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
    @Autowired(name = "title")
    public String title = "";

    // Hides the loading state if the device does not answer within 5 seconds
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // Runs only if no reply and no onDestroy cancelled the timer within 5000 ms; onTick
            // does nothing.
            dismiss();
        }
    };

    @Override
    public void onDestroy() {
        // Cancelled so that onFinish cannot call dismiss() after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 时区值集合
     */
    public String[] timeZoneValues = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "10", "11", "12", "-1", "-2", "-3", "-4",
            "-5", "-6", "-7", "-8", "-9", "-10", "-11", "-12"};
    /**
     * Display labels that run parallel to timeZoneValues: entry i labels zone value i, so both
     * arrays must keep the same 25 entries in the same order. The array is filled in onCreateView.
     */
    public String[] timeZoneNames;
    /**
     * The position of the device's current zone in both arrays. showTimeZone sets it and the zone
     * picker uses it as its preselected row.
     */
    public int selectedZoneIndex = 0;

    /**
     * The last state received from the device, which is also the object edited and sent back. It
     * stays null until the first getTimeZoneTopic reply.
     */
    public DSGetTimeZoneTopic timeZoneTopic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_latitude_set_ds;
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

    @Override
    public void onCreateView() {
        // Must run before initTitle, which reads the injected title.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.appPath());
        timeZoneNames = new String[]{getString(R.string.utc0), getString(R.string.utc1),
                getString(R.string.utc2), getString(R.string.utc3), getString(R.string.urc4),
                getString(R.string.utc5), getString(R.string.utc6), getString(R.string.utc7),
                getString(R.string.utc8), getString(R.string.utc9), getString(R.string.utc10),
                getString(R.string.utc11), getString(R.string.utc12), getString(R.string.utc_1),
                getString(R.string.utc_2), getString(R.string.utc_3), getString(R.string.utc_4),
                getString(R.string.utc_5), getString(R.string.utc_6), getString(R.string.utc_7),
                getString(R.string.utc_8), getString(R.string.utc_9), getString(R.string.utc_10),
                getString(R.string.utc_11), getString(R.string.utc_12)};
        initTitle();
        // The reply is handled in onEventBusMessage; until it arrives, timeZoneTopic is null and
        // edits are ignored.
        requestTimeZone();
        btnSwich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a user touch. So the setChecked calls inside
                // showTimeZone do not re-enter this listener and loop.
                if (!buttonView.isPressed() || timeZoneTopic == null)
                    return;
                // Only the local copy changes; the device receives it when sendModifyTopic is
                // triggered from the title bar.
                timeZoneTopic.getData().setSumTime(isChecked ? 1 : 0);
                showTimeZone();
            }
        });
    }

    public final void requestTimeZone() {
        countDownTimer.start();
        // The request carries code 0, data 0 and MsgType getTimeZoneTopic, and onEventBusMessage
        // matches the reply by that same MsgType string.
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(0);
        publish.setMsgType("getTimeZoneTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }

    public final void sendModifyTopic() {
        // Nothing can be sent before the first reply, because the outgoing message is the received
        // object itself.
        if (timeZoneTopic == null)
            return;
        countDownTimer.start();
        showLoading();
        // Reuses the received object with its edited data and swaps only the message type, so the
        // outgoing JSON keeps the reply's shape. The type stays modifyTimeZoneTopic on the object
        // afterwards.
        timeZoneTopic.setMsgType("modifyTimeZoneTopic");
        String json = JsonUtil.toJson(timeZoneTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);

    }

    public final void showTimeZone() {
        if (timeZoneTopic != null) {
            // A sumTime of 1 means daylight saving is on; any other value counts as off.
            boolean sumTime = timeZoneTopic.getData().getSumTime() == 1;
            // The integer zone is turned into a string and looked up by position. For example, 8
            // becomes "8" at index 8, and -3 becomes "-3" at index 15. The zone must be a whole
            // number from -12 to 12 to be found.
            selectedZoneIndex = Arrays.asList(timeZoneValues).indexOf(timeZoneTopic.getData().getTimeZone() + "");
            DebugLog.log("SQIndex:" + (selectedZoneIndex));
            tvJd.setText(NumberFormatter.format(timeZoneTopic.getData().getLongitude()) + "");
            tvWd.setText(NumberFormatter.format(timeZoneTopic.getData().getLatitude()) + "");

            tvSq.setText(timeZoneNames[selectedZoneIndex]);
            // Latitude and longitude are parsed to float and passed with the zone to SunTimes.
            // Entries 0 and 3 of the returned array are the two times shown.
            String[] sunriseSunset = SunTimes.calcSunriseSunset(Float.valueOf(timeZoneTopic.getData().getLatitude()), Float.valueOf(timeZoneTopic.getData().getLongitude()), timeZoneTopic.getData().getTimeZone());
            String rcsj = sunriseSunset[0];
            String rlsj = sunriseSunset[3];
            // The switch is cleared first and set again only when sumTime is on, so it follows the
            // data on every redraw.
            btnSwich.setChecked(false);
            if (sumTime) {
                // Daylight saving time moves sunrise and sunset by one hour
                btnSwich.setChecked(true);
                // DateUtils converts the time string to an integer, 3600 is added, and the sum is
                // formatted back into a time string.
                rcsj = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(rcsj) + 3600);
                rlsj = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(rlsj) + 3600);
            }
            tvRc.setText(rcsj);
            tvRl.setText(rlsj);
        }

    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.ds_qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the right text sends nothing when MyApplication.role is 5.
                        if (MyApplication.role != 5)
                            sendModifyTopic();
                    }
                })
                .setTitle(title)
                .createPresenter();
    }

    @OnClick({R2.id.lin_sq, R2.id.lin_jd, R2.id.lin_wd, R2.id.lin_rcsj, R2.id.lin_rlsj})
    public void onViewClicked(View view) {
        // Edits need received state to write into, so before the first reply these clicks do
        // nothing.
        if (timeZoneTopic == null)
            return;
        int id = view.getId();
        if (id == R.id.lin_sq) {
            ChoicePickerPopup.create(this, Arrays.asList(timeZoneNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    tvSq.setText(timeZoneNames[index]);
                    // The picker's row index also indexes timeZoneValues. For example, row 15
                    // gives "-3", which parses to -3.
                    timeZoneTopic.getData().setTimeZone(Integer.parseInt(timeZoneValues[index]));

                    showTimeZone();
                }
            }).showSelected(selectedZoneIndex);
        } else if (id == R.id.lin_jd) {
            // Longitude entry is a decimal limited to -180..180. value goes into the data and text
            // is only shown, then showTimeZone redraws the fields and recomputes the times from
            // the data.
            InputPopup.create(this, getString(R.string.ds_jd), "°")
                    .setRange(-180, 180)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type6)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String text) {
                            tvJd.setText(text);
                            timeZoneTopic.getData().setLongitude(value);

                            showTimeZone();
                        }
                    })
                    .show(linJd, tvJd.getText().toString());
        } else if (id == R.id.lin_wd) {
            // Same flow as longitude, limited to -90..90.
            InputPopup.create(this, getString(R.string.ds_wd), "°")
                    .setRange(-90, 90)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type6)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String value, String text) {
                            tvWd.setText(text);
                            timeZoneTopic.getData().setLatitude(value);
                            showTimeZone();


                        }
                    })
                    .show(linWd, tvWd.getText().toString());
        }
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult<QmttBean> event) {
        // Only events with code 305 are parsed; their payload JSON comes from event.getData().
        if (event.getCode() == 305) {
            String responJsonData = event.getData().getJson();
            try {
                JSONObject object = new JSONObject(responJsonData);
                // getString throws JSONException when MsgType is missing, which lands in the catch
                // and drops the message.
                String msgType = object.getString("MsgType");
                // statusTopic messages are skipped; other types are logged, and only the two below
                // cause any change.
                if (!msgType.equals("statusTopic")) {
                    Timber.e(responJsonData);
                    if (msgType.equals("getTimeZoneTopic")) {
                        // A matching reply ends the wait, so cancelling here stops onFinish from
                        // firing later.
                        countDownTimer.cancel();
                        dismiss();
                        // The whole reply replaces timeZoneTopic and discards any local edits not
                        // yet sent.
                        timeZoneTopic = JsonUtil.fromJson(responJsonData, DSGetTimeZoneTopic.class);
                        showTimeZone();

                    } else if (msgType.equals("modifyTimeZoneTopic")) {
                        countDownTimer.cancel();
                        dismiss();
                        showResultToast(object);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

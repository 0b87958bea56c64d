/*
 * Lets the user view and change a device's time zone, longitude, latitude and summer-time flag
 * over MQTT. onCreateView injects the route title, builds the title bar and publishes a
 * getTimeZoneTopic request. The reply comes back through onEventBusMessage and is parsed into
 * timeZoneTopic, the one object that all edits change in place. Each picker, number input or
 * switch change writes into timeZoneTopic and calls bindTimeZoneView, which redraws the fields and
 * recomputes sunrise and sunset. The title bar's right action sends the edited object as
 * modifyTimeZoneTopic, and a five-second timer dismisses the wait if no reply arrives.
 */
package com.dorbevia.device.activity.hsmart_a.area.other;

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
import com.dorbevia.device.bean.controlhsmart_a.A_GetTimeZoneTopic;

import com.alibaba.android.arouter.launcher.ARouter;
import app.bar.TitleBar;
import app.util.SunTimes;
import app.util2.DateUtils;
import debug.DebugLog;
import event2.ApiResult;
import format.NumberFormatter;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths19;
import picker.ChoicePickerPopup;
import picker.InputPopup;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 类说明：地区设置
 */

@Route(path = "/device/A_LatitudeSetActivity")
public class A_LatitudeSetActivity extends BaseQmttEventActivity {

    /**
     * Set by ARouter injection in onCreateView before initTitle reads it for the title bar.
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
     * Holds the device's last reported settings and stays null until the first getTimeZoneTopic
     * reply. Every edit and submit is ignored while it is null, and submitTimeZone sends this same
     * edited object.
     */
    public A_GetTimeZoneTopic timeZoneTopic;

    //时区码
    public String[] timeZones = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    //时区名字
    public String[] timeZoneNames = {
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };

    /**
     * Position of the current zone in timeZones, found by bindTimeZoneView, or -1 when no entry
     * matches. The zone picker opens with this row preselected.
     */
    public int SQIndex = 0;

    /**
     * Five-second guard started with each request. If no reply cancels it first, onFinish
     * dismisses the waiting state. Ticks are ignored.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(1000 * 5, 1000) {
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
        // Cancelled here so that a pending onFinish cannot call dismiss after the activity is
        // gone.
        timeoutTimer.cancel();
        super.onDestroy();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind locates A_LatitudeSetActivity_ViewBinding and fills the @BindView
        // fields from the decor view.
        ButterKnife.bind(this);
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
    public int getLayoutId() {
        return R.layout.activity_latitude_set_a;
    }

    @Override
    public void onCreateView() {
        // Injection runs first because initTitle uses titleText.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths19.appPath());

        initTitle();
        // The reply arrives later through onEventBusMessage, which fills timeZoneTopic.
        requestTimeZone();

        btnSwich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // only react to changes made by the user
                if (!compoundButton.isPressed() || timeZoneTopic == null)
                    return;

                // bindTimeZoneView calls setChecked itself, and that fires this listener again;
                // the isPressed check above stops that re-entry. The new flag goes into the topic,
                // and the redraw moves sunrise and sunset by the summer hour.
                timeZoneTopic.getData().setSummer(b);
                bindTimeZoneView();
            }
        });

    }

    //请求结果
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        // Only results with code 305 are parsed, and the payload's MsgType picks the branch.
        // statusTopic messages are ignored, all other types are logged, and each of the two reply
        // types stops the timeout and dismisses the waiting state.
        int code = result.getCode();
        if (code == 305) {

            String str = ((QmttBean) result.getData()).getJson();
            try {
                JSONObject json = new JSONObject(str);
                String msgType = json.getString("MsgType");
                if (msgType.equals("statusTopic")) {

                } else {
                    Timber.e(str);
                    if (msgType.equals("getTimeZoneTopic")) {
                        timeoutTimer.cancel();
                        dismiss();

                        // Replaces any earlier copy, so unsent local edits are discarded.
                        timeZoneTopic = JsonUtil.fromJson(str, A_GetTimeZoneTopic.class);
                        bindTimeZoneView();
                    } else if (msgType.equals("modifyTimeZoneTopic")) {
                        timeoutTimer.cancel();
                        dismiss();

                        // After a modify reply, timeZoneTopic stays as it is and no fresh read is
                        // requested.
                        showResultToast(json);
                    }
                }

            } catch (JSONException e) {
                // Malformed JSON or a missing MsgType is only logged, and a running timeout still
                // dismisses the wait later.
                e.printStackTrace();
            }
        }
    }

    /**
     * Publishes a getTimeZoneTopic request with code 0 and data 0 to the base path and starts the
     * timeout. Unlike submitTimeZone, it does not call showLoading.
     */
    public final void requestTimeZone() {
        timeoutTimer.start();

        BasePublish req = new BasePublish();
        req.setCode(0);
        req.setData(0);
        req.setMsgType("getTimeZoneTopic");

        String json = JsonUtil.toJson(req);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    /**
     * Sends the local edits back to the device. The same object is relabelled modifyTimeZoneTopic
     * and serialized whole, so every field changed through the pickers and the switch goes out
     * together.
     */
    public final void submitTimeZone() {
        if (timeZoneTopic == null)
            return;
        timeoutTimer.start();
        showLoading();

        //修改时区
        timeZoneTopic.setMsgType("modifyTimeZoneTopic");
        String json = JsonUtil.toJson(timeZoneTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths19.basePath(), json);
    }

    @OnClick({R2.id.lin_sq, R2.id.lin_jd, R2.id.lin_wd, R2.id.lin_rcsj, R2.id.lin_rlsj})
    public void onViewClicked(View view) {
        // The rows do nothing until the device's settings have arrived.
        if (timeZoneTopic == null)
            return;
        int id = view.getId();
        if (id == R.id.lin_sq) {
            ChoicePickerPopup.create(this, Arrays.asList(timeZoneNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            tvSq.setText(timeZoneNames[index]);
                            // timeZoneNames and timeZones are parallel arrays: the same index
                            // gives the label shown and the code stored as the integer zone.
                            timeZoneTopic.getData().setTimeZone(Integer.parseInt(timeZones[index]));
                            bindTimeZoneView();
                        }
                    }).showSelected(SQIndex);
        } else if (id == R.id.lin_jd) {
            // Longitude is limited to -180..180 as a float. inputText is the raw number stored in
            // the topic, showText is the formatted text shown, and the current text seeds the
            // popup.
            InputPopup.create(this, "", "")
                    .setRange(-180,180)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type6)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String inputText, String showText) {
                            tvJd.setText(showText);
                            timeZoneTopic.getData().setLongitude(Float.parseFloat(inputText));
                            bindTimeZoneView();
                        }
                    }).show(linJd, tvJd.getText().toString());
        } else if (id == R.id.lin_wd) {
            // Latitude follows the same flow, limited to -90..90.
            InputPopup.create(this, "", "")
                    .setRange(-90,90)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type6)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String inputText, String showText) {
                            tvWd.setText(showText);
                            timeZoneTopic.getData().setLatitude(Float.parseFloat(inputText));
                            bindTimeZoneView();
                        }
                    }).show(linWd, tvWd.getText().toString());
        }
    }

    /**
     * Redraws every field from timeZoneTopic and recomputes sunrise and sunset from latitude,
     * longitude and zone. It is called after each reply and after each edit.
     */
    public final void bindTimeZoneView() {
        if (timeZoneTopic != null) {

            // isSummer is read first. The zone is then looked up by matching its decimal text
            // against the timeZones entries.
            boolean isSummer = timeZoneTopic.getData().isSummer();

            //查找
            SQIndex = Arrays.asList(timeZones).indexOf(timeZoneTopic.getData().getTimeZone() + "");
            DebugLog.log("SQIndex:" + SQIndex);
            tvJd.setText("" + NumberFormatter.format(timeZoneTopic.getData().getLongitude()));
            tvWd.setText("" + NumberFormatter.format(timeZoneTopic.getData().getLatitude()));
            // A zone not in timeZones gives -1, so the raw offset is shown instead.
            tvSq.setText(SQIndex >= 0 ? timeZoneNames[SQIndex] : "" + timeZoneTopic.getData().getTimeZone());

            // Only elements 0 and 3 of the result are used, as the sunrise and sunset strings.
            String[] arr = SunTimes.calcSunriseSunset(timeZoneTopic.getData().getLatitude(), timeZoneTopic.getData().getLongitude(), timeZoneTopic.getData().getTimeZone());
            String sunrise = arr[0];
            String sunset = arr[3];
            // Cleared and then set, so the switch always mirrors isSummer; the listener's
            // isPressed check filters out these programmatic changes.
            btnSwich.setChecked(false);
            if (isSummer) {
                btnSwich.setChecked(true);
                //日出日落各加一小时
                sunrise = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(sunrise) + 3600);
                // The time is converted to a count of seconds, moved 3600 later and formatted
                // back, so for example 18:45 becomes 19:45.
                sunset = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(sunset) + 3600);
            }

            tvRc.setText(sunrise);
            tvRl.setText(sunset);
        }
    }

    public final void initTitle() {
        // The right-side action is the only path that sends edits to the device, and the back icon
        // is hidden.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitTimeZone();
                    }
                })
                .setTitle(titleText)
                .createPresenter();
    }

}

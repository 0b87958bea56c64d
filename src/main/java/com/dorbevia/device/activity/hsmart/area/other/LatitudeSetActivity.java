/*
 * Shows and edits a device's longitude, latitude, time zone and summer-time flag, plus sunrise and
 * sunset times derived from them, exchanging JSON with the device over MQTT. On creation it
 * publishes a getTimeZoneTopic request. The reply comes back through EventBus and is parsed into
 * timeZoneTopic. Each later edit changes that object in place and re-renders through
 * bindTimeZoneData. Nothing is sent back until the title bar's confirm button publishes the whole
 * object as modifyTimeZoneTopic. A five-second timer closes the loading indicator if a request
 * gets no reply.
 */
package com.dorbevia.device.activity.hsmart.area.other;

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
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.controlhsmart.GetTimeZoneTopic;

import java.util.Arrays;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import debug.DebugLog;
import app.bar.TitleBar;
import event2.ApiResult;
import format.NumberFormatter;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths16;
import picker.ChoicePickerPopup;
import picker.InputPopup;
import app.util.SunTimes;
import app.util2.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 纬度时区设置界面
 */
@Route(path = "/device/LatitudeSetActivity")
public class LatitudeSetActivity extends BaseQmttEventActivity {


    /**
     * Filled from the "title" intent extra by ARouter's inject in onCreateView and used as the
     * title bar text, so inject must run before initTitle.
     */
    @Autowired(name = "title")
    public String titleText = "";
    @BindView(R.id.tv_sq)
    public AppCompatTextView tvSq;
    @BindView(R.id.lin_sq)
    public LinearLayout linSq;
    @BindView(R.id.tv_jd)
    public TextView tvJd;
    @BindView(R.id.lin_jd)
    public LinearLayout linJd;
    @BindView(R.id.tv_wd)
    public TextView tvWd;
    @BindView(R.id.lin_wd)
    public LinearLayout linWd;
    @BindView(R.id.tv_rc)
    public TextView tvRc;
    @BindView(R.id.lin_rcsj)
    public LinearLayout linRcsj;
    @BindView(R.id.tv_rl)
    public TextView tvRl;
    @BindView(R.id.lin_rlsj)
    public LinearLayout linRlsj;
    @BindView(R.id.btn_swich)
    public Switch btnSwich;

    /**
     * Latest device reply, null until the first getTimeZoneTopic answer arrives; UI edits mutate
     * its data and it is sent back whole on confirm.
     */
    public GetTimeZoneTopic timeZoneTopic;
    /**
     * Display names for the 25 time zones, in the same order as timeZoneValues so that one index
     * selects both.
     */
    public String[] timeZoneNames;
    /**
     * Offsets as strings, 0 to 12 at indices 0 to 12 and -1 to -12 at indices 13 to 24; for
     * example -5 sits at index 17.
     */
    public String[] timeZoneValues = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12",
            "-1", "-2", "-3", "-4", "-5", "-6", "-7", "-8", "-9", "-10", "-11", "-12"};
    /**
     * Position of the device's current time zone in timeZoneValues, set by bindTimeZoneData and
     * used to preselect the time-zone picker.
     */
    public int selectedIndex = 0;

    /** 设置超时定时器：请求/保存无响应自动关闭加载框 */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {}
        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public void onDestroy() {
        // Cancelling first keeps a pending onFinish from calling dismiss on a destroyed activity.
        timeoutTimer.cancel();
        super.onDestroy();
    }

    /**
     * Shared step after any local edit: recomputes every displayed value, including sunrise and
     * sunset, from timeZoneTopic.
     */
    public static void onTimeZoneEdited(LatitudeSetActivity activity) {
        activity.bindTimeZoneData();
    }

    /**
     * Called by the title bar's confirm button; the only path that sends edits to the device.
     */
    public static void onTitleConfirm(LatitudeSetActivity activity) {
        activity.publishModifiedTopic();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_latitude_set;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Populates the @BindView fields and the row click handling through
        // LatitudeSetActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Order must match timeZoneValues entry for entry, since both arrays are addressed with
        // the same index.
        timeZoneNames = new String[]{
                getString(R.string.utc0), getString(R.string.utc1), getString(R.string.utc2),
                getString(R.string.utc3), getString(R.string.urc4), getString(R.string.utc5),
                getString(R.string.utc6), getString(R.string.utc7), getString(R.string.utc8),
                getString(R.string.utc9), getString(R.string.utc10), getString(R.string.utc11),
                getString(R.string.utc12), getString(R.string.utc_1), getString(R.string.utc_2),
                getString(R.string.utc_3), getString(R.string.utc_4), getString(R.string.utc_5),
                getString(R.string.utc_6), getString(R.string.utc_7), getString(R.string.utc_8),
                getString(R.string.utc_9), getString(R.string.utc_10), getString(R.string.utc_11),
                getString(R.string.utc_12)};
        // Fills titleText before initTitle reads it.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths16.appPath());
        initTitle();
        // Asks the device for its current settings; the reply arrives in onEventBusMessage.
        requestTimeZoneTopic();
        btnSwich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a user toggle, so the setChecked calls in
                // bindTimeZoneData do not feed back into this listener; toggles before the first
                // reply are ignored.
                if (!buttonView.isPressed() || timeZoneTopic == null) return;
                timeZoneTopic.getData().setSummer(isChecked);
                onTimeZoneEdited(LatitudeSetActivity.this);
            }
        });
    }

    /** 订阅: EventBus消息监听，解析设备回应并刷新界面 */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only results with code 305 are handled; their data is cast to QmttBean to get the raw
        // JSON text.
        if (apiResult.getCode() == 305) {
            String json = ((QmttBean) apiResult.getData()).getJson();
            try {
                JSONObject object = new JSONObject(json);
                // getString throws JSONException when MsgType is missing, which lands in the catch
                // and skips the message.
                String msgType = object.getString("MsgType");
                // statusTopic messages return before the log call, so they are neither logged nor
                // handled.
                if (msgType.equals("statusTopic")) {
                    return;
                }
                Timber.e(json);
                if (msgType.equals("getTimeZoneTopic")) {
                    timeoutTimer.cancel();
                    dismiss();
                    // Replaces the whole cached object, discarding any unconfirmed local edits.
                    timeZoneTopic = JsonUtil.fromJson(json, GetTimeZoneTopic.class);
                    bindTimeZoneData();
                } else if (msgType.equals("modifyTimeZoneTopic")) {
                    timeoutTimer.cancel();
                    dismiss();
                    showResultToast(object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /** 请求: 获取当前纬度时区信息，发布MQTT并启动超时定时器 */
    public final void requestTimeZoneTopic(){
        // Started before publishing so the timeout covers the whole round trip.
        timeoutTimer.start();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        // onEventBusMessage matches the reply by this same MsgType string.
        basePublish.setMsgType("getTimeZoneTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    /** 请求: 发布修改后的纬度时区信息到MQTT */
    public final void publishModifiedTopic(){
        // Nothing to send until the device has answered the first request.
        if (timeZoneTopic == null) {
            return;
        }
        timeoutTimer.start();
        showLoading();
        // Reuses the received object, so only the message type changes; every other field, edited
        // or not, is sent as held.
        timeZoneTopic.setMsgType("modifyTimeZoneTopic");
        String json = JsonUtil.toJson(timeZoneTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths16.basePath(), json);
    }

    /** 显示: 将纬度时区数据绑定到界面控件（经纬度、时区、日出日落时间、夏令时开关） */
    public final void bindTimeZoneData() {
        if (timeZoneTopic == null) {
            return;
        }

        boolean summer = timeZoneTopic.getData().isSummer();
        // The integer offset is turned into a string so it can be looked up among timeZoneValues;
        // for example a time zone of 8 gives "8" and selectedIndex 8.
        String timeZone = "" + timeZoneTopic.getData().getTimeZone();
        List<String> timeZones = Arrays.asList(timeZoneValues);
        selectedIndex = timeZones.indexOf(timeZone);
        DebugLog.print("SQIndex:" + selectedIndex);

        tvJd.setText("" + format.NumberFormatter.format(timeZoneTopic.getData().getLongitude()));
        tvWd.setText("" + format.NumberFormatter.format(timeZoneTopic.getData().getLatitude()));
        tvSq.setText(timeZoneNames[selectedIndex]);

        // Sunrise and sunset are recomputed from the current, possibly unconfirmed, coordinates
        // and time zone; entry 0 is shown as sunrise and entry 3 as sunset.
        String[] todaySunTimes = SunTimes.calcSunriseSunset(
                timeZoneTopic.getData().getLatitude(),
                timeZoneTopic.getData().getLongitude(),
                timeZoneTopic.getData().getTimeZone());

        String sunriseTime = todaySunTimes[0];
        String sunsetTime = todaySunTimes[3];
        btnSwich.setChecked(false);
        if (summer) {
            btnSwich.setChecked(true);
            // In summer time both times move one hour later: 3600 seconds are added to the parsed
            // value, which is then formatted back to text.
            sunriseTime = app.util2.DateUtils.formatTimeOfDayInt(
                    app.util2.DateUtils.parseHmsInt(sunriseTime) + 3600);
            sunsetTime = app.util2.DateUtils.formatTimeOfDayInt(
                    app.util2.DateUtils.parseHmsInt(sunsetTime) + 3600);
        }

        tvRc.setText(sunriseTime);
        tvRl.setText(sunsetTime);
    }

    /** UI: 初始化标题栏（标题+确定按钮） */
    public final void initTitle() {
        // The left back icon is hidden, and the right-hand text button confirms and publishes the
        // edits.
        TitleBar.TitleBarBuilder builder = new TitleBar.TitleBarBuilder(this);
        builder
                .setRlParentColor(getResources().getColor(com.base.R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText(getString(R.string.qd))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTitleConfirm(LatitudeSetActivity.this);
                    }
                })
                .setTitle(titleText)
                .createPresenter();
    }

    /** 点击: 纬度时区相关点击事件分发 */
    @OnClick({R.id.lin_sq, R.id.lin_jd, R.id.lin_wd, R.id.lin_rcsj, R.id.lin_rlsj})
    public void onViewClicked(View view) {
        // Row taps do nothing until the device's settings have been received.
        if (timeZoneTopic == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.lin_sq) {
            // The picker opens on selectedIndex; the chosen index updates the label and is mapped
            // through timeZoneValues to the integer stored, e.g. index 13 stores -1.
            ChoicePickerPopup.create(this, Arrays.asList(timeZoneNames))
                    .setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            tvSq.setText(timeZoneNames[index]);
                            timeZoneTopic.getData().setTimeZone(
                                    Integer.parseInt(timeZoneValues[index]));
                            onTimeZoneEdited(LatitudeSetActivity.this);
                        }
                    })
                    .showSelected(selectedIndex);
        } else if (id == R.id.lin_jd) {
            // Longitude input is a float limited to -180 to 180.
            InputPopup.create(this, getString(R.string.jd), "°")
                    .setRange(-180, 180)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type6)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String tag, String value) {
                            // The popup returns two strings: value is shown in the row, while tag
                            // is parsed as the float stored.
                            tvJd.setText(value);
                            timeZoneTopic.getData().setLongitude(Float.parseFloat(tag));
                            onTimeZoneEdited(LatitudeSetActivity.this);
                        }
                    })
                    .show(linJd, tvJd.getText().toString());
        } else if (id == R.id.lin_wd) {
            // Latitude input is a float limited to -90 to 90 and is otherwise handled like
            // longitude.
            InputPopup.create(this, getString(R.string.wd), "°")
                    .setRange(-90, 90)
                    .setNumberKind(InputPopup.NumberKind.FLOAT)
                    .setUnitType(InputPopup.UnitType.type6)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String tag, String value) {
                            tvWd.setText(value);
                            timeZoneTopic.getData().setLatitude(Float.parseFloat(tag));
                            onTimeZoneEdited(LatitudeSetActivity.this);
                        }
                    })
                    .show(linWd, tvWd.getText().toString());
        }
    }

    /** 状态栏: 沉浸式状态栏颜色 */
    @Override
    public int setStatusBarColor() {
        // Theme colour resource, the same one initTitle uses for the title bar background.
        return com.base.R.color.colorTheme;
    }

    /** 状态栏: 状态栏文字是否为黑色 */
    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }
}

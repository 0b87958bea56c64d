/*
 * Shows and edits a device's time-zone settings over MQTT: longitude, latitude, time zone, a
 * summer-time switch, and the sunrise and sunset times computed from them. On creation it
 * publishes a getTimeZoneTopic request, and the matching reply, delivered through the event bus,
 * becomes the shared timeZoneTopic that every display and edit reads. Each picker, input popup or
 * switch change writes into timeZoneTopic and then calls fillViews to redraw and recompute sunrise
 * and sunset. Tapping the title bar's right text sends the whole edited object back as
 * modifyTimeZoneTopic, and a five-second timer calls dismiss() if no reply arrives for either
 * request.
 */
package com.dorbevia.device.activity.hsmart_l.area.other;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.launcher.ARouter;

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
import com.dorbevia.device.bean.controlhsmart_l.L_GetTimeZoneTopic;

import debug.DebugLog;

import app.bar.TitleBar;

import event2.ApiResult;

import format.NumberFormatter;

import app.util.SunTimes;

import app.util2.DateUtils;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.TopicPaths20;
import mqtt2.MqttEventDispatcher;

import picker.ChoicePickerPopup;
import picker.InputPopup;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/L_LatitudeSetActivity")
public class L_LatitudeSetActivity  extends BaseQmttEventActivity {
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
    /**
     * Last settings received from the device; null until the first getTimeZoneTopic reply, and the
     * handlers return early while it is null.
     */
    public L_GetTimeZoneTopic timeZoneTopic;
    /**
     * Runs 5000 ms with 1000 ms ticks; each request starts it and the matching reply cancels it,
     * so onFinish runs only when no reply came within five seconds.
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
        // Cancelling here keeps onFinish from calling dismiss() after the activity is destroyed.
        timeoutTimer.cancel();
        super.onDestroy();
    }
    /**
     * 时区key
     */
    public String[] timeZoneValues = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * 时区显示名称
     */
    public String[] timeZoneNames = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", ""};

    /**
     * Position of the current zone in timeZoneValues, found by fillViews and used to preselect the
     * picker; the two arrays are parallel, entry i of one matching entry i of the other.
     */
    public int selectedIndex = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_latitude_set_l;
    }

    public static void refreshFromData(L_LatitudeSetActivity activity) {
        activity.fillViews();
    }

    public final void fillViews() {
        if (timeZoneTopic != null) {
            /**填充经纬度，时区，日出日落时间等*/
            boolean isSummer = timeZoneTopic.getData().isSummer();
            // The zone integer is turned into a string before the lookup, so the key strings must
            // match its decimal form exactly.
            this.selectedIndex = Arrays.asList(timeZoneValues).indexOf("" + timeZoneTopic.getData().getTimeZone());
            DebugLog.log("SQIndex:" + this.selectedIndex);
            tvJd.setText("" + NumberFormatter.format(timeZoneTopic.getData().getLongitude()));
            tvWd.setText("" + NumberFormatter.format(timeZoneTopic.getData().getLatitude()));
            tvSq.setText(timeZoneNames[this.selectedIndex]);

            /**
             * 计算当前日出日落时间
             */
            String result[] = SunTimes.calcSunriseSunset(
                    timeZoneTopic.getData().getLatitude(),
                    timeZoneTopic.getData().getLongitude(),
                    timeZoneTopic.getData().getTimeZone());
            // Only elements 0 and 3 of the SunTimes result are shown, as sunrise and sunset.
            String sunrise = result[0];
            String sunset = result[3];
            // Clearing the switch first makes it mirror isSummer on every redraw.
            btnSwich.setChecked(false);
            if (isSummer) {
                btnSwich.setChecked(true);
                // With summer time on, 3600 is added to each parsed time before it is formatted
                // again; only the displayed strings shift, timeZoneTopic is left unchanged.
                sunrise = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(sunrise) + 3600);
                sunset = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(sunset) + 3600);
            }
            tvRc.setText(sunrise);
            tvRl.setText(sunset);
        }


    }

    @Override
    public void onCreateView() {
        // Injection must run before initTitle, which reads the title field it sets.
        ARouter.getInstance().inject(this);
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths20.appPath());
        initTitle();
        requestTimeZoneTopic();
        btnSwich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed filters out the setChecked calls made by fillViews, so only a user tap
                // changes the summer flag; without it a redraw would write the switch's
                // intermediate false state back into the data.
                if (!buttonView.isPressed() || timeZoneTopic == null) {
                    return;
                }
                timeZoneTopic.getData().setSummer(isChecked);
                refreshFromData(L_LatitudeSetActivity.this);
            }
        });

    }

    /**
     * The answer arrives later in onEventBusMessage; the timer covers the case where none does.
     */
    public final void requestTimeZoneTopic() {
        timeoutTimer.start();
        BasePublish basePublish = new BasePublish();
        basePublish.setCode(0);
        basePublish.setData(0);
        basePublish.setMsgType("getTimeZoneTopic");
        String json = JsonUtil.toJson(basePublish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), json);
    }

    public static void submitChanges(L_LatitudeSetActivity activity) {
        activity.sendModifyTopic();
    }

    /**
     * Reuses the received object as the outgoing message and overwrites its MsgType, so every
     * field the user did not edit goes back unchanged.
     */
    public final void sendModifyTopic() {
        if (timeZoneTopic == null)
            return;
        timeoutTimer.start();
        showLoading();
        timeZoneTopic.setMsgType("modifyTimeZoneTopic");
        String toJson = JsonUtil.toJson(timeZoneTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths20.basePath(), toJson);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult event) {

        // Only code 305 is handled; its data is cast to QmttBean, which holds the raw JSON.
        switch (event.getCode()) {
            case 305:
                QmttBean qmttBean = (QmttBean) event.getData();
                String json = qmttBean.getJson();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException when MsgType is missing, and the catch below
                    // only prints it.
                    String msgType = jsonObject.getString("MsgType");
                    // statusTopic messages return before logging, so they touch neither the timer
                    // nor the views.
                    if (msgType.equals("statusTopic")) return;
                    Timber.e(json);
                    if (msgType.equals("getTimeZoneTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        // Each getTimeZoneTopic reply replaces timeZoneTopic whole, discarding any
                        // unsent local edits.
                        timeZoneTopic = JsonUtil.fromJson(json, L_GetTimeZoneTopic.class);
                        fillViews();
                    } else if (msgType.equals("modifyTimeZoneTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        // A modify reply does not reload the data; the local object stays as
                        // edited.
                        showResultToast(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                break;
        }
    }

    public final void initTitle() {
        // The back icon is hidden, and the right text's click is the one place that calls
        // submitChanges.
        new TitleBar.TitleBarBuilder(this).setRlParentColor(getResources().getColor(com.base.R.color.colorTheme)).setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(com.base.R.color.white))
                .setRightText("")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitChanges(L_LatitudeSetActivity.this);
                    }
                })
                .setTitle(title)// 标题内容
                .createPresenter();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound fields stay null until this runs, so fillViews and the click handlers depend on
        // it.
        ButterKnife.bind(this);
    }


    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        // Same colour as the title bar background set in initTitle.
        return com.base.R.color.colorTheme;
    }


    @OnClick({R2.id.lin_sq, R2.id.lin_jd, R2.id.lin_wd, R2.id.lin_rcsj, R2.id.lin_rlsj})
    public void onViewClicked(View view) {
        // Row taps are ignored until the first reply has arrived.
        if (timeZoneTopic == null)
            return;
        int id = view.getId();
        if (id == R.id.lin_sq) {
            /**选择时区*/
            ChoicePickerPopup.create(L_LatitudeSetActivity.this, Arrays.asList(timeZoneNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int selectedIndex) {
                    tvSq.setText(timeZoneNames[selectedIndex]);
                    // The picker's index picks a key from timeZoneValues, parsed as the integer
                    // zone; the redraw then recomputes selectedIndex and the sun times.
                    timeZoneTopic.getData().setTimeZone(Integer.parseInt(timeZoneValues[selectedIndex]));
                    refreshFromData(L_LatitudeSetActivity.this);
                }
            }).showSelected(selectedIndex);
        } else if (id == R.id.lin_jd) {
            /**选择经度*/
            InputPopup.create(L_LatitudeSetActivity.this, "", "")
                    .setRange(-180, 180)
                    .setNumberKind(InputPopup.NumberKind.FLOAT).setUnitType(InputPopup.UnitType.type6)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String input, String showText) {
                            tvJd.setText(showText);
                            // input is stored as the float value while showText is only displayed;
                            // the redraw then reformats it through NumberFormatter.
                            timeZoneTopic.getData().setLongitude(Float.parseFloat(input));
                            refreshFromData(L_LatitudeSetActivity.this);
                        }
                    })
                    .show(linJd,tvJd.getText().toString());
        } else if (id == R.id.lin_wd) {
            /**选择纬度*/
            InputPopup.create(L_LatitudeSetActivity.this, "", "")
                    .setRange(-90, 90)
                    .setNumberKind(InputPopup.NumberKind.FLOAT).setUnitType(InputPopup.UnitType.type6)
                    .setConfirmListener(new InputPopup.InputConfirmListener() {
                        @Override
                        public void onConfirm(String input, String showText) {
                            tvWd.setText(showText);
                            // Same flow as longitude; sunrise and sunset are recomputed from the
                            // new latitude.
                            timeZoneTopic.getData().setLatitude(Float.parseFloat(input));
                            refreshFromData(L_LatitudeSetActivity.this);
                        }
                    })
                    .show(linWd,tvWd.getText().toString());
        }
    }
}

/*
 * Edits a device's time zone, longitude, latitude and daylight-saving flag over MQTT, and shows
 * the sunrise and sunset times they give. onCreateView fetches the current settings with
 * requestTimeZone. The getTimeZoneTopic reply arrives through onEventBusMessage, is stored in
 * timeZoneTopic, and is rendered by showTimeZone. The zone picker, the two input popups and the
 * switch change timeZoneTopic in place and re-render, but nothing is sent until Save calls
 * submitTimeZone. closeTimer bounds each request: five seconds without a reply calls dismiss(),
 * and a reply cancels it first.
 */
package com.dorbevia.device.fragment.cq.time;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.cq.CQGetTimeZoneTopic;

import java.util.Arrays;

import json.JsonUtil;

import event2.ApiResult;

import mqtt2.TopicPaths23;
import mqtt2.MqttEventDispatcher;

import app.util.SunTimes;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.ChoicePickerPopup;
import picker.InputPopup;

import app.util2.DateUtils;

import timber.log.Timber;

import debug.DebugLog;

import format.NumberFormatter;

import com.alibaba.android.arouter.launcher.ARouter;

public class CQLatitudeSetFragment extends BaseQmttFragment {

    @BindView(R.id.btnSwich)
    public Switch btnSwich;

    @BindView(R.id.lin_sq)
    public LinearLayout linSq;
    @BindView(R.id.lin_jd)
    public LinearLayout linJd;
    @BindView(R.id.lin_wd)
    public LinearLayout linWd;
    @BindView(R.id.lin_rcsj)
    public LinearLayout linRcsj;
    @BindView(R.id.lin_rlsj)
    public LinearLayout linRlsj;


    @BindView(R.id.tv_sq)
    public AppCompatTextView tvSq;
    @BindView(R.id.tv_jd)
    public TextView tvJd;

    @BindView(R.id.tv_wd)
    public TextView tvWd;
    @BindView(R.id.tv_rc)
    public TextView tvRc;
    @BindView(R.id.lin_xlsj)
    public LinearLayout linXlsj;
    @BindView(R.id.tv_rl)
    public TextView tvRl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_latitude_set;
    }

    /**
     * Filled from the fragment's "title" argument when ARouter.inject runs in onCreateView.
     */
    @Autowired(name = "title")
    public String title = "";
    /**
     * Zone offsets as strings, paired by position with timeZoneNames: "0" to "12" at positions 0
     * to 12, then "-1" to "-12" at positions 13 to 24, so zone -3 sits at position 15.
     */
    public String[] timeZoneNames, timeZoneValues = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "-1", "-2", "-3", "-4", "-5", "-6", "-7", "-8", "-9", "-10", "-11", "-12",};
    /**
     * Last settings received from the device, edited in place by the UI and sent back whole on
     * save; null until the first getTimeZoneTopic reply.
     */
    public CQGetTimeZoneTopic timeZoneTopic;

    /**
     * Request timeout: it starts with each request, acts only on finish by calling dismiss(), and
     * is cancelled by a matching reply or by onDestroyView.
     */
    public CountDownTimer closeTimer = new CountDownTimer(5 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();


        }
    };

    @Override
    public void onDestroyView() {
        closeTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {


        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths23.appPath());
        ARouter.getInstance().inject(this);
        // Must stay in the same order as timeZoneValues, because a picker position indexes both
        // arrays.
        timeZoneNames = new String[]{getString(R.string.utc0), getString(R.string.utc1), getString(R.string.utc2), getString(R.string.utc3), getString(R.string.urc4), getString(R.string.utc5), getString(R.string.utc6), getString(R.string.utc7), getString(R.string.utc8), getString(R.string.utc9), getString(R.string.utc10), getString(R.string.utc11), getString(R.string.utc12), getString(R.string.utc_1), getString(R.string.utc_2), getString(R.string.utc_3), getString(R.string.utc_4), getString(R.string.utc_5), getString(R.string.utc_6), getString(R.string.utc_7), getString(R.string.utc_8), getString(R.string.utc_9), getString(R.string.utc_10), getString(R.string.utc_11), getString(R.string.utc_12),};
        requestTimeZone();
        linXlsj.setVisibility(View.GONE);
        btnSwich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed filters out the setChecked calls made by showTimeZone, so only a user
                // tap writes the flag and re-rendering cannot feed back into the data; taps before
                // the first reply are ignored.
                if (!buttonView.isPressed() || timeZoneTopic == null)
                    return;
                timeZoneTopic.getData().setSumTime(isChecked ? 1 : 0);
                showTimeZone();
            }
        });


    }

    /**
     * Starts the timeout and publishes a getTimeZoneTopic request with code 0 and data 0 to the
     * base topic; the reply is handled in onEventBusMessage.
     */
    public final void requestTimeZone() {
        closeTimer.start();
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(0);
        publish.setMsgType("getTimeZoneTopic");
        String json = JsonUtil.toJson(publish);
        MqttEventDispatcher.postDelayedMessage(TopicPaths23.basePath(), json);
    }

    /**
     * Position of the current zone in timeZoneValues, used to preselect the zone picker.
     */
    public int selectedIndex = 0;

    /**
     * Sends the whole edited timeZoneTopic back with its type set to modifyTimeZoneTopic, showing
     * loading until a reply or the timeout calls dismiss(). It needs timeZoneTopic to be set,
     * which onViewClicked checks.
     */
    public final void submitTimeZone() {
        closeTimer.start();
        showLoading();
        timeZoneTopic.setMsgType("modifyTimeZoneTopic");
        String json = JsonUtil.toJson(timeZoneTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths23.basePath(), json);
    }

    public final void showTimeZone() {
        if (timeZoneTopic != null) {
            // Any sumTime other than 1 counts as off.
            int isSum = timeZoneTopic.getData().getSumTime() == 1 ? 1 : 0;
            // The integer zone is matched as text against timeZoneValues, so zone 8 becomes "8"
            // and then index 8.
            selectedIndex = Arrays.asList(timeZoneValues).indexOf(timeZoneTopic.getData().getTimeZone() + "");
            DebugLog.log("SQIndex:" + selectedIndex);
            tvJd.setText(NumberFormatter.format(timeZoneTopic.getData().getLongitude()) + "");
            tvWd.setText(NumberFormatter.format(timeZoneTopic.getData().getLatitude()) + "");
            tvSq.setText(timeZoneNames[selectedIndex]);

            // Sunrise and sunset come from latitude, longitude and zone; slot 0 is used for
            // sunrise and slot 3 for sunset.
            String[] riseSets = SunTimes.calcSunriseSunset(timeZoneTopic.getData().getLatitude(), timeZoneTopic.getData().getLongitude(), timeZoneTopic.getData().getTimeZone());
            String rcStr = riseSets[0];
            String rlStr = riseSets[3];
            // The switch is reset to off first so it always mirrors the data; the listener ignores
            // these calls because the switch is not pressed.
            btnSwich.setChecked(false);
            if (isSum == 1) {
                btnSwich.setChecked(true);
                // With daylight saving on, both times move 3600 seconds later: a sunrise 22200
                // seconds into the day becomes 25800.
                rcStr = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(rcStr) + 60 * 60);
                rlStr = DateUtils.formatTimeOfDayInt(DateUtils.parseHmsInt(rlStr) + 60 * 60);
            }
            tvRc.setText(rcStr);
            tvRl.setText(rlStr);

        }

    }

    /**
     * Only code-305 results are read as MQTT messages. Each matching reply cancels the timeout and
     * calls dismiss() before acting. A getTimeZoneTopic reply replaces timeZoneTopic with the
     * device's data, dropping unsaved edits. A modifyTimeZoneTopic reply passes the parsed JSON to
     * showTips. statusTopic messages are ignored, and bad JSON or a missing MsgType is only
     * printed.
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult result) {
        if (result.getCode() == 305) {

            String json = ((QmttBean) result.getData()).getJson();
            try {
                JSONObject jsObject = new JSONObject(json);
                String msgType = jsObject.getString("MsgType");
                if (msgType.equals("statusTopic")) {

                } else {
                    Timber.e(json);

                    if (msgType.equals("getTimeZoneTopic")) {
                        closeTimer.cancel();
                        dismiss();
                        timeZoneTopic = JsonUtil.fromJson(json, CQGetTimeZoneTopic.class);
                        showTimeZone();
                    } else if (msgType.equals("modifyTimeZoneTopic")) {
                        closeTimer.cancel();
                        dismiss();
                        showTips(jsObject);
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Every click is ignored until the first reply has set timeZoneTopic. Choices are written
     * straight into timeZoneTopic and re-rendered, so sunrise and sunset update before saving.
     */
    @OnClick({R.id.lin_sq, R.id.lin_jd, R.id.lin_wd, R.id.lin_rcsj, R.id.lin_rlsj, R.id.btnSave})
    public void onViewClicked(View view) {
        if (timeZoneTopic == null)
            return;
        switch (view.getId()) {
            case R.id.lin_sq:
                ChoicePickerPopup.create(getContext(), Arrays.asList(timeZoneNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        tvSq.setText(timeZoneNames[position]);
                        // The picker position indexes both arrays: position 20 gives "-8", stored
                        // as the integer -8.
                        timeZoneTopic.getData().setTimeZone(Integer.parseInt(timeZoneValues[position]));
                        showTimeZone();

                    }
                }).showSelected(selectedIndex);
                break;
            case R.id.lin_jd:

                // Longitude is limited to -180..180, and latitude below to -90..90. The value is
                // parsed as a float for the data, and the popup opens prefilled with the current
                // text.
                InputPopup.create(getContext(), getString(R.string.jd), "°").setRange(-180, 180).setNumberKind(InputPopup.NumberKind.FLOAT).setUnitType(InputPopup.UnitType.type6).setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String value, String showText) {
                        tvJd.setText(showText);
                        timeZoneTopic.getData().setLongitude(Float.parseFloat(value));
                        showTimeZone();

                    }
                }).show(linJd, tvJd.getText().toString());

                break;
            case R.id.lin_wd:
                InputPopup.create(getContext(), getString(R.string.wd), "°").setRange(-90, 90).setNumberKind(InputPopup.NumberKind.FLOAT).setUnitType(InputPopup.UnitType.type6).setConfirmListener(new InputPopup.InputConfirmListener() {
                    @Override
                    public void onConfirm(String value, String showText) {
                        tvWd.setText(showText);
                        timeZoneTopic.getData().setLatitude(Float.parseFloat(value));
                        showTimeZone();

                    }
                }).show(linWd, tvWd.getText().toString());

                break;
            case R.id.btnSave:
                // Only Save sends the edited settings to the device.
                submitTimeZone();
                break;
        }
    }
}

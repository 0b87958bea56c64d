/*
 * Loads a device program over MQTT, shows its fields in rows and a list of time slots, lets the
 * user edit them in popups, and sends the edited program back. requestAcidProgram posts a
 * getAcidProTopic request, and onEventBusMessage stores the reply in acidProTopic and calls
 * bindProgram to fill the views. Every edit, including those made in TimeSlotAdapter, mutates
 * acidProTopic in place; nothing reaches the device until saveProgram posts the whole object as
 * modifyAcidProTopic. A separate status poll fills dsState, whose counter is combined with the
 * program in updateRemainingTime. Click handlers do nothing until the first program reply has
 * arrived.
 */
package com.dorbevia.device.fragment.dsmart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.MyApplication;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.Fragment.BaseQmttFragment;
import com.base.ui.Fragment.base.BaseFragment;
import com.base.ui.view.recyclerview.adapter.BaseAdapter;
import com.base.ui.view.recyclerview.adapter.ViewHolder;
import com.dorbevia.device.R;
import com.dorbevia.device.bean.base.BasePublish;
import com.dorbevia.device.bean.base.BasePublishStr;
import com.dorbevia.device.bean.dsmart.DSGetAcidProTopic;
import com.dorbevia.device.bean.dsmart.DSGetOperatParmTopic;
import com.dorbevia.device.bean.dsmart.DSState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import event2.ApiResult;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths18;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import app.util2.DateUtils;

import json.JsonUtil;

import timber.log.Timber;

import user.UserManager;

import picker.ChoicePickerPopup;
import picker.InputPopup;
import picker.TimePickerWithDate;

import app.weekpicker.WeekPickerPopup;

public class SuanProgramFragment extends BaseQmttFragment {

    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.tv4)
    public TextView tv4;
    @BindView(R.id.tv5)
    public TextView tv5;
    @BindView(R.id.tv6)
    public TextView tv6;
    @BindView(R.id.tv7)
    public TextView tv7;
    @BindView(R.id.tv8)
    public TextView tv8;
    @BindView(R.id.tv9)
    public TextView tv9;
    @BindView(R.id.lin1)
    public LinearLayout lin1;
    @BindView(R.id.lin2)
    public LinearLayout lin2;
    @BindView(R.id.lin3)
    public LinearLayout lin3;
    @BindView(R.id.lin4)
    public LinearLayout lin4;
    @BindView(R.id.lin5)
    public LinearLayout lin5;
    @BindView(R.id.lin6)
    public LinearLayout lin6;
    @BindView(R.id.lin7)
    public LinearLayout lin7;
    @BindView(R.id.lin8)
    public LinearLayout lin8;
    @BindView(R.id.lin9)
    public LinearLayout lin9;
    @BindView(R.id.lin_suan)
    public LinearLayout lin_suan;
    @BindView(R.id.lin_time)
    public LinearLayout lin_time;
    @BindView(R.id.lin_time_suan)
    public LinearLayout lin_time_suan;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_save)
    public Button iv_save;
    /**
     * Shows one row per time slot; row position i indexes both StartList and StopList of
     * acidProTopic.
     */
    public TimeSlotAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Null until the first getAcidProTopic reply; edits mutate this object directly, and
     * saveProgram serializes it whole.
     */
    public DSGetAcidProTopic acidProTopic;
    /**
     * Read from the device cache in onCreateView and used only to count the tank configurations
     * for cTankOptions.
     */
    public DSGetOperatParmTopic operatParmTopic;
    /**
     * rmNames is indexed by the RM value (0 to 2) and ipNames by IPP (0 to 1); both are filled by
     * initNameArrays before any binding.
     */
    public String[] rmNames;
    public String[] ipNames;

    // Hides the loading dialog if no reply arrives in time
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };
    /**
     * Copy of StartList that drives the adapter's item count; the rows themselves read their texts
     * from acidProTopic's lists.
     */
    public List<String> startTimes = new ArrayList<>();
    /**
     * Entry 0 is the no-tank label and entries 1 to n stand for one tank each; stays empty when no
     * cached parameters exist.
     */
    public List<String> cTankOptions = new ArrayList<>();

    public final void requestAcidProgram() {
        // The timeout starts before the request is posted, so a lost reply still clears the
        // loading state after 5 s.
        timeoutTimer.start();
        showLoading();
        BasePublish publish = new BasePublish();
        publish.setCode(0);
        publish.setData(0);
        publish.setMsgType("getAcidProTopic");
        String json = JsonUtil.toJson(publish);
        // The reply comes back through onEventBusMessage with MsgType getAcidProTopic.
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }

    /**
     * Asks for system status with data "Sys"; no loading indicator or timeout is used, and the
     * reply updates dsState.
     */
    public final void requestStatus() {
        BasePublishStr publishStr = new BasePublishStr();
        publishStr.setCode(0);
        publishStr.setData("Sys");
        publishStr.setMsgType("getStatusTopic");
        String json = JsonUtil.toJson(publishStr);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);
    }

    // Polls the device status every few seconds while running
    public CountDownTimer statusTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The timer restarts itself after each request, so status requests repeat about every
            // 3 s until statusTimer.cancel is called.
            requestStatus();
            statusTimer.start();
        }
    };

    public void startStatusPolling() {
        // Polling starts only when deviceVersion is at least 30. Otherwise no status is requested, and the
        // remaining time never shows.
        if (MyApplication.deviceVersion >= 30) {
            requestStatus();
            statusTimer.start();
        }
    }

    public void stopStatusPolling() {
        statusTimer.cancel();
    }

    /**
     * Latest device status; while it is null, updateRemainingTime leaves tv9 untouched.
     */
    public DSState dsState;

    public final void initNameArrays() {
        rmNames = new String[]{getString(R.string.ds_gb), getString(R.string.ds_ds), getString(R.string.ds_ljsy)};
        ipNames = new String[]{getString(R.string.ds_f), getString(R.string.ds_s)};
    }


    /**
     * Only MsgType is changed before sending, so the message carries every edit made since the
     * last load; the held object keeps MsgType modifyAcidProTopic afterwards.
     */
    public final void saveProgram() {
        timeoutTimer.start();
        showLoading();
        acidProTopic.setMsgType("modifyAcidProTopic");
        String json = JsonUtil.toJson(acidProTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths18.basePath(), json);

    }

    /**
     * Requests the program only when none is held, so later calls keep the current, possibly
     * edited, object.
     */
    public void ensureProgramLoaded() {
        if (acidProTopic == null) {
            requestAcidProgram();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bindProgram() {
        int rm = acidProTopic.getData().getRM();
        updateModeVisibility(rm);
        tv1.setText(rmNames[rm]);
        tv2.setText(acidProTopic.getData().getPH() + "PH");

        int cid = acidProTopic.getData().getCID();

        if (cid == -1) {
            tv3.setText(R.string.ds_w);
        } else {
            tv3.setText((cid + 1) + getString(R.string.ds_hwxdg));
        }
        tv4.setText(acidProTopic.getData().getRunDate().getStartDay());

        // Passing weekChecked lets showRunDate record the selected weekdays when Mode is 2.
        showRunDate(acidProTopic.getData().getRunDate().getMode(), acidProTopic.getData().getRunDate().getWeekDay(), acidProTopic.getData().getRunDate().getInterval(), weekChecked, tv5);
        // ATP is formatted as hours by DateUtils.formatHours, the counterpart of the
        // hoursToSeconds conversion used when ATP is edited.
        String atp = DateUtils.formatHours(acidProTopic.getData().getATP());
        tv6.setText(atp + "H");
        String pt = acidProTopic.getData().getPT() + "";
        tv7.setText(pt + "S");
        tv8.setText(ipNames[acidProTopic.getData().getIPP()]);
        // Recomputed here because a new program can change ATP and LPT.
        updateRemainingTime();
        // startTimes is the adapter's list, so it is refilled in place and notifyDataSetChanged
        // then redraws one row per start time.
        startTimes.clear();
        for (String s : acidProTopic.getData().getStartList()) {
            startTimes.add(s);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_suan_ds;
    }

    /**
     * RM 0 hides all three groups, 1 shows the two time groups, and 2 shows only lin_suan; any
     * other value leaves visibility as it was.
     */
    public final void updateModeVisibility(int rm) {
        switch (rm) {
            case 0:
                lin_time.setVisibility(View.GONE);
                lin_time_suan.setVisibility(View.GONE);
                lin_suan.setVisibility(View.GONE);
                break;
            case 1:
                lin_time.setVisibility(View.VISIBLE);
                lin_time_suan.setVisibility(View.VISIBLE);
                lin_suan.setVisibility(View.GONE);
                break;
            case 2:
                lin_suan.setVisibility(View.VISIBLE);
                lin_time_suan.setVisibility(View.GONE);
                lin_time.setVisibility(View.GONE);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showRunDate(int Mode, int WeekDay, int Interval, boolean[] weeks, TextView textView) {
        switch (Mode) {
            case 0:
                textView.setText(R.string.ds_mtzx);
                break;
            case 1:
                textView.setText(getString(R.string.ds_ge) + Interval + getString(R.string.ds_tzxx));
                break;
            case 2:
                // WeekDay is a bit mask, bit i meaning day i + 1
                String s = getString(R.string.ds_xq);
                for (int i = 0; i < 7; i++) {
                    int flag = 1 << i;
                    // Example: WeekDay 5 is binary 101, so bits 0 and 2 are set, weeks[0] and
                    // weeks[2] become true and the text ends in ",1,3".
                    boolean b = (flag & WeekDay) != 0;
                    weeks[i] = b;
                    if (b) {
                        s = s + "," + (i + 1);
                    }
                }
                textView.setText(s);
                break;
            case 3:
                textView.setText(R.string.ds_jsrzx);
                break;
            case 4:
                textView.setText(R.string.ds_osrzx);
                break;
            case 5:
                textView.setText(R.string.ds_gb);
                break;
        }
    }

    /**
     * Seven weekday flags; index 0 stands for day 1.
     */
    public boolean[] weekChecked = new boolean[7];


    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        // For role 5 the save button is hidden, so edits can still be made locally but never sent.
        if (MyApplication.role == 5) {
            iv_save.setVisibility(View.GONE);
        }
        initNameArrays();
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.appPath());

        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths18.deviceStatusPath());

        // The cached operating-parameter JSON is parsed only when it is non-null and non-empty;
        // otherwise operatParmTopic stays null.
        String json = UserManager.getInstance(getContext()).getDeviceCache().getOperatParmJson();
        if (json != null && !json.equals("")) {
            BaseFragment.showLog(json);
            operatParmTopic = JsonUtil.fromJson(json, DSGetOperatParmTopic.class);
        }
        if (operatParmTopic != null) {
            // Example: three tank configs give the options no-tank, "1", "2" and "3" with the tank
            // label, so an option index always equals CID + 1.
            int size = operatParmTopic.getData().getSourceCfg().getCTankCfg().size();
            cTankOptions.clear();
            cTankOptions.add(getString(R.string.ds_w));
            for (int i = 1; i <= size; i++) {
                cTankOptions.add(i + getString(R.string.ds_hwxdg));
            }
        }


        // Vertical scrolling is disabled inside the RecyclerView.
        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The adapter shares startTimes, so bindProgram's clear and add change its data without a
        // new adapter.
        adapter = new TimeSlotAdapter(getContext(), startTimes);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops the self-restarting status timer from firing after the view is
        // gone.
        statusTimer.cancel();
    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        if (apiResult.getCode() == 305) {
            QmttBean bean = (QmttBean) apiResult.getData();
            String json = bean.getJson();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msgType = jsonObject.getString("MsgType");
                if (msgType.equals("statusTopic") || msgType.equals("getStatusTopic")) {
                    dsState = JsonUtil.fromJson(json, DSState.class);
                    updateRemainingTime();
                } else {
                    Timber.e(json);
                    if (msgType.equals("getAcidProTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        acidProTopic = JsonUtil.fromJson(json, DSGetAcidProTopic.class);
                        bindProgram();
                    } else if (msgType.equals("modifyAcidProTopic")) {
                        timeoutTimer.cancel();
                        dismiss();
                        // The whole reply object is passed to showTips.
                        showTips(jsonObject);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.e("酸洗程序onPause");
        // Polling is cancelled on pause, and onResume does not restart it.
        statusTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4, R.id.lin5, R.id.lin6, R.id.lin7, R.id.lin8, R.id.lin9, R.id.iv_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (acidProTopic == null) {
            return;
        }
        if (id == R.id.lin1) {
            int rm = acidProTopic.getData().getRM();
            ChoicePickerPopup.create(getContext(), Arrays.asList(rmNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    tv1.setText(rmNames[index]);
                    acidProTopic.getData().setRM(index);
                    updateModeVisibility(index);
                }
            }).showSelected(rm);
        } else if (id == R.id.lin2) {
            String ph = acidProTopic.getData().getPH();
            InputPopup.create(getContext(), getString(R.string.ds_sxmbph), "PH").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String text) {
                    tv2.setText(text);
                    acidProTopic.getData().setPH(value);
                }
            }).show(lin1, ph);
        } else if (id == R.id.lin3) {
            // Option 0 means no tank (CID -1), option n means tank n - 1
            int cid = acidProTopic.getData().getCID();
            // Example: CID -1 preselects option 0, and CID 1 preselects option 2.
            if (cid != -1) {
                cid++;
            } else {
                cid = 0;
            }

            ChoicePickerPopup.create(getContext(), cTankOptions).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    // Reverse mapping: option 3 stores CID 2, and option 0 stores -1.
                    int cId = index;
                    if (index != 0) {
                        cId = index - 1;
                    } else {
                        cId = -1;
                    }
                    acidProTopic.getData().setCID(cId);

                    tv3.setText(cTankOptions.get(index));
                }
            }).showSelected(cid);
        } else if (id == R.id.lin4) {
            // The current row text is parsed with the same yyyy.MM.dd pattern the picker returns,
            // so the picker opens on the shown date.
            Date startDay = DateUtils.parseDate(tv4.getText().toString().trim(), "yyyy.MM.dd");
            TimePickerWithDate.create(getContext(), "yyyy.MM.dd", true, true, true, false, false, false).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                @Override
                public void onSelected(String value) {
                    tv4.setText(value);
                    acidProTopic.getData().getRunDate().setStartDay(value);
                }
            }).showWithDate(startDay);
        } else if (id == R.id.lin5) {
            WeekPickerPopup.create(getActivity()).setListener(new WeekPickerPopup.OnRunDateConfirmListener() {
                @Override
                public void onConfirm(DSGetAcidProTopic.DataBean.RunDateBean runDate) {
                    // The whole RunDate bean is replaced, and showRunDate then refreshes both tv5
                    // and weekChecked from it.
                    acidProTopic.getData().setRunDate(runDate);

                    int mode1 = acidProTopic.getData().getRunDate().getMode();
                    int weekDay1 = acidProTopic.getData().getRunDate().getWeekDay();
                    int interval1 = acidProTopic.getData().getRunDate().getInterval();
                    showRunDate(mode1, weekDay1, interval1, weekChecked, tv5);
                }
            }).show(lin5, acidProTopic.getData().getRunDate());
        } else if (id == R.id.lin6) {
            // Accepts whole hours from 0 to 9999.
            InputPopup.create(getContext(), getString(R.string.ds_dgljsy), "H").setRange(0, 9999).setNumberKind(InputPopup.NumberKind.INT).setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String text) {
                    tv6.setText(text);
                    // Resetting LPT to 0 makes the remaining time equal to ATP minus UVC. Example:
                    // 10 h gives 36000 s; with UVC 5000 the row shows 31000 s.
                    acidProTopic.getData().setATP(DateUtils.hoursToSeconds(Integer.parseInt(value)));
                    acidProTopic.getData().setLPT(0);

                    updateRemainingTime();
                }
            }).show(lin6, tv6.getText().toString().trim());
        } else if (id == R.id.lin7) {
            InputPopup.create(getContext(), getString(R.string.ds_sxsc), "S").setConfirmListener(new InputPopup.InputConfirmListener() {
                @Override
                public void onConfirm(String value, String text) {
                    tv7.setText(text);
                    // Stores the entered text as an integer number of seconds.
                    acidProTopic.getData().setPT(Integer.parseInt(value));
                }
            }).show(lin1, tv7.getText().toString());
        } else if (id == R.id.lin8) {
            int ipp = acidProTopic.getData().getIPP();
            ChoicePickerPopup.create(getContext(), Arrays.asList(ipNames)).setOnSelectListener(new ChoicePickerPopup.OnChoiceSelectListener() {
                @Override
                public void onSelect(int index) {
                    tv8.setText(ipNames[index]);
                    acidProTopic.getData().setIPP(index);
                }
            }).showSelected(ipp);
        } else if (id == R.id.iv_save) {
            saveProgram();
        }

    }

    // Remaining time = total time minus the time run since the last reset
    public final void updateRemainingTime() {
        // Both the program and a status reply are needed before anything can be shown.
        if (dsState == null || acidProTopic == null) {
            return;
        }
        int totalSeconds = acidProTopic.getData().getATP();
        int uvcSeconds = dsState.getData().getSys().getUVC();
        int lptSeconds = acidProTopic.getData().getLPT();
        // Example: ATP 36000, UVC 5000 and LPT 2000 give 36000 - (5000 - 2000) = 33000 seconds;
        // the result goes negative once the run time exceeds ATP.
        int remainingSeconds = totalSeconds - (uvcSeconds - lptSeconds);
        String remainingTime = DateUtils.formatColonHourMinuteInt(remainingSeconds);
        // The colon of the formatted value is replaced by one unit string, and a second unit
        // string is appended.
        tv9.setText(remainingTime.replace(":", getString(R.string.ds_ss)) + getString(R.string.ds_ff));
    }

    /**
     * Row i is titled slot i + 1 and reads its times from acidProTopic's StartList and StopList
     * rather than from startTimes. Its pickers write straight into those lists, so saveProgram
     * sends them.
     */
    public class TimeSlotAdapter extends BaseAdapter<String> {

        public TimeSlotAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_suan_ds;
        }

        @Override
        public void toBindViewHolder(ViewHolder viewHolder, int i, List<String> list) {
            String slotLabel = getString(R.string.ds_sd);
            int sd = i + 1;
            String slotTitle = slotLabel + sd;
            List<String> startList = acidProTopic.getData().getStartList();
            List<String> stopList = acidProTopic.getData().getStopList();
            String start = startList.get(i);
            String stop = stopList.get(i);
            TextView tv1 = (TextView) viewHolder.getView(R.id.tv1);
            TextView tv2 = (TextView) viewHolder.getView(R.id.tv2);
            TextView tv3 = (TextView) viewHolder.getView(R.id.tv3);

            tv1.setText(slotTitle);
            // When the stop entry holds either literal disabled marker, the start cell shows the
            // disabled label whatever the start value is.
            if (stop.equals("关闭") || stop.equals("Disable")) {
                tv2.setText(getString(R.string.ds_gb));
            } else
                tv2.setText(start);
            tv3.setText(stop);
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String startText = tv2.getText().toString().trim();
                    // The disabled label is mapped to 00:00:00 so the parser gets a valid time to
                    // preselect.
                    if (startText.equals(getString(R.string.ds_gb))) {
                        startText = "00:00:00";
                    }
                    Date startDate = DateUtils.parseDate(startText, "HH:mm:ss");

                    TimePickerWithDate.create(SuanProgramFragment.this.getContext(), "HH:mm:ss", false, false, false, true, true, true).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String text) {

                            // A start time of 00:00:00 disables the whole slot
                            if (text.equals(getString(R.string.ds_gb)) || text.equals("00:00:00")) {
                                tv2.setText(getString(R.string.ds_gb));
                                tv3.setText(getString(R.string.ds_gb));
                                startList.set(i, getString(R.string.ds_gb));
                                stopList.set(i, getString(R.string.ds_gb));
                                return;
                            }
                            tv2.setText(text);
                            // Only the start entry changes; the stop entry keeps its value.
                            startList.set(i, text);

                        }
                    }).showWithDate(startDate);
                }
            });
            tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String startText = tv2.getText().toString().trim();

                    if (startText.equals(getString(R.string.ds_gb))) {
                        startText = "00:00:00";
                    }
                    // The start is read once, when the stop picker opens, and every choice in that
                    // picker is compared against it.
                    int start = DateUtils.parseHmsInt(startText);
                    String stopText = tv3.getText().toString().trim();
                    if (stopText.equals(getString(R.string.ds_gb))) {
                        stopText = "00:00:00";
                    }
                    Date stopDate = DateUtils.parseDate(stopText, "HH:mm:ss");

                    TimePickerWithDate.create(SuanProgramFragment.this.getContext(), "HH:mm:ss", false, false, false, true, true, true).setListener(new TimePickerWithDate.TimeWithDateSelectListener() {
                        @Override
                        public void onSelected(String text) {
                            // The stop time may not lie before the start time
                            int end = 0;
                            // Example: with start 08:00:00, choosing 07:30:00 shows a toast and
                            // keeps the old stop, while 09:00:00 is stored.
                            if (!text.equals(getString(R.string.ds_gb)) && !text.equals("00:00:00")) {
                                end = DateUtils.parseHmsInt(text);
                            }
                            if (end < start) {
                                showToast(getString(R.string.ds_jssjydykssj));
                                return;
                            }

                            if (text.equals(getString(R.string.ds_gb)) || text.equals("00:00:00")) {
                                tv3.setText(getString(R.string.ds_gb));
                                // Disabling the stop entry keeps the start entry as it was.
                                stopList.set(i, getString(R.string.ds_gb));
                                return;
                            }

                            tv3.setText(text);
                            stopList.set(i, text);

                        }
                    }).showWithDate(stopDate);
                }
            });
        }
    }
}

/*
 * Shows and edits a device's heating parameters over MQTT. Opening the screen posts an unsubscribe
 * for the app path and publishes a getAutoParamTopic query. The reply arrives through the event
 * bus and is parsed into subscribeTopic, whose public-parameter lists are copied into floatVals,
 * intVals, boolVals and strVals and shown in the rows. Each row's popup or time picker writes its
 * new value into both the working list and subscribeTopic. The title bar's confirm text
 * republishes subscribeTopic as a modifyAutoParamTopic. Five-second timers turn a missing query
 * reply into the error state and a missing modify reply into a dismissed dialog.
 */
package com.dorbevia.device.activity.hk.params;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.controlhk.qmtt.publish.GetAutoParamPublishTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.CustomGetAutoParamSubscribeTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.GetAutoParamSubscribeTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.ModifyAutoParamSubscribeTopic;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import event2.ApiResult;

import gson.GsonHolder;

import mqtt2.TopicPaths12;
import mqtt2.MqttEventDispatcher;

import app.bar.TitleBar;
import app.ui.dialog.TipDialogHelper;
import app.util2.DateUtils;
import format.NumberFormatter;
import json.JsonUtil;
import timber.log.Timber;
import picker.SimpleTimePicker;
import picker.WriteInputPopup;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

//加温参数
@Route(path = "/device/TemperatureParamActivity")
public class TemperatureParamActivity extends BaseQmttEventActivity {


    @BindView(R2.id.tv_zdtzfd)
    public TextView tvZdtzfd;
    @BindView(R2.id.lin_zdtzfd)
    public LinearLayout linZdtzfd;
    @BindView(R2.id.tv_zxtzfd)
    public TextView tvZxtzfd;
    @BindView(R2.id.lin_zxtzfd)
    public LinearLayout linZxtzfd;
    @BindView(R2.id.tv_qdsj)
    public TextView tvQdsj;
    @BindView(R2.id.lin_qdsj)
    public LinearLayout linQdsj;
    @BindView(R2.id.tv_ztsj)
    public TextView tvZtsj;
    @BindView(R2.id.lin_tzsj)
    public LinearLayout linTzsj;
    @BindView(R2.id.tv_dkxwsj)
    public TextView tvDkxwsj;
    @BindView(R2.id.lin_dkxwsj)
    public LinearLayout linDkxwsj;
    @BindView(R2.id.tv_gbxwsj)
    public TextView tvGbxwsj;
    @BindView(R2.id.lin_gbxwsj)
    public LinearLayout linGbxwsj;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    @BindView(R2.id.lin_sd)
    public LinearLayout linSd;

    /**
     * Shown while a modify request is outstanding; it is dismissed by the modify reply or by
     * modifyTimeoutTimer, whichever comes first.
     */
    public TipDialogHelper loadingDialog;

    /**
     * One picker shared by the start-time and stop-time rows; onViewClicked replaces its listener
     * before each show, so the chosen time goes to the row that was tapped.
     */
    public SimpleTimePicker timePicker;

    /**
     * Last parsed getAutoParamTopic reply; it is null until the first reply arrives, and
     * sendModifyTopic does nothing until then. The edit callbacks dereference it, so they depend
     * on a reply having been parsed.
     */
    public GetAutoParamSubscribeTopic subscribeTopic;

    //查询5秒超时
    public CountDownTimer queryTimeoutTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        // Runs 5 s after sendQueryTopic starts the timer unless a getAutoParamTopic reply cancels
        // it first, and leaves the page in the error state.
        @Override
        public void onFinish() {
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };

    //修改5秒超时
    public CountDownTimer modifyTimeoutTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        // Ends the wait 5 s after sendModifyTopic if no modifyAutoParamTopic reply has cancelled
        // the timer; no success toast appears in that case.
        @Override
        public void onFinish() {
            loadingDialog.dismiss();
        }
    };

    /**
     * Working copies of the reply's float, int, bool and string arrays, addressed by position.
     * This screen edits floats 15, 16 and 17 onward (one per time frame), ints 22 and 23, and
     * strings 4 and 5; other positions keep the values received.
     */
    public List<Float> floatVals = new ArrayList<>();
    public List<Integer> intVals = new ArrayList<>();
    public List<Boolean> boolVals = new ArrayList<>();
    public List<String> strVals = new ArrayList<>();


    //单位
    public String speedUnit = "m/s";
    /**
     * Appended to displayed temperatures and stripped again with replace() to prefill popups, so
     * display text and suffix must match; e.g. "45.0°c" prefills "45.0".
     */
    public String tempUnit = "°c";
    public String timeUnit = "s";
    public String percentUnit = "%";
    public String illuminanceUnit = "klx";
    public String luxHourUnit = "klx*h";

    @Override
    public int getLayoutId() {
        return R.layout.activity_timperature_param;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        initTitle();
        initView();
        initData();
    }

    //设置沉浸式状态栏的颜色
    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public void onDestroy() {
        // Stops both timers so neither onFinish runs against the destroyed activity's views or
        // dialog.
        queryTimeoutTimer.cancel();
        modifyTimeoutTimer.cancel();
        super.onDestroy();
    }

    //设置深色状态栏的图标为白色图标
    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    /**
     * The right-hand confirm text is the only trigger for sending modifications, and the back icon
     * is hidden.
     */
    public final void initTitle() {
        TitleBar.TitleBarBuilder builder = new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("加温参数")
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendModifyTopic();
                    }

                });
        builder.createPresenter();
    }

    public final void initView() {
        loadingDialog = new TipDialogHelper();
        // Uses the "HH:mm" pattern, the same one onViewClicked uses to parse a row's text for the
        // picker's default time.
        timePicker = new SimpleTimePicker(this, "HH:mm", false, false, false, true, true, false);
    }

    public final void initData() {
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths12.appPath());
        sendQueryTopic();
    }

    public final void sendQueryTopic() {
        // The timer starts before publishing so that a reply which never comes still ends the
        // loading state after 5 s; a reply cancels it in onEventBusMessage.
        queryTimeoutTimer.start();
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }

        GetAutoParamPublishTopic topic = new GetAutoParamPublishTopic();
        topic.setCode(0);
        topic.setMsgType("getAutoParamTopic");
        GetAutoParamPublishTopic.DataBean data = new GetAutoParamPublishTopic.DataBean();
        // Every section flag is true, asking for the public parameters and all five auto-parameter
        // groups in one request; buildModifyTopic later reads all five groups from the reply.
        data.setPublicParam(true);
        data.setAutoParam1(true);
        data.setAutoParam2(true);
        data.setAutoParam3(true);
        data.setAutoParam4(true);
        data.setAutoParam5(true);
        topic.setData(data);
        String message = JsonUtil.toJson(topic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), message);
    }

    public final void sendModifyTopic() {
        // There is nothing to send until a query reply has been parsed, so a confirm tap before
        // then shows no dialog and starts no timer.
        if (subscribeTopic == null) {
            return;
        }
        modifyTimeoutTimer.start();
        loadingDialog.show(this);

        // The stored reply is reused as the request body. buildModifyTopic copies this relabelled
        // type into the outgoing message, while code and values are those received plus any edits
        // made since.
        subscribeTopic.setMsgType("modifyAutoParamTopic");
        CustomGetAutoParamSubscribeTopic customTopic = buildModifyTopic();
        String message = JsonUtil.toJson(customTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), message);
    }

    /**
     * Builds the request from the stored reply: code, message type and public parameters pass
     * through, and autoParamList is split by position into autoParam1..5. The list must therefore
     * hold at least five entries, or get() throws.
     */
    public final CustomGetAutoParamSubscribeTopic buildModifyTopic() {
        CustomGetAutoParamSubscribeTopic topic = new CustomGetAutoParamSubscribeTopic();
        topic.setCode(subscribeTopic.getCode());
        topic.setMsgType(subscribeTopic.getMsgType());

        CustomGetAutoParamSubscribeTopic.DataBean dataBean = new CustomGetAutoParamSubscribeTopic.DataBean();
        dataBean.setPublicParam(subscribeTopic.getData().getPublicParam());
        dataBean.setAutoParam1(subscribeTopic.getData().getAutoParamList().get(0));
        dataBean.setAutoParam2(subscribeTopic.getData().getAutoParamList().get(1));
        dataBean.setAutoParam3(subscribeTopic.getData().getAutoParamList().get(2));
        dataBean.setAutoParam4(subscribeTopic.getData().getAutoParamList().get(3));
        dataBean.setAutoParam5(subscribeTopic.getData().getAutoParamList().get(4));
        topic.setData(dataBean);
        return topic;
    }


    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 is handled; it carries an MQTT message whose JSON is dispatched on its
        // MsgType field, and any other code is ignored.
        switch (apiResult.getCode()) {
            case 305:
                QmttBean qmttBean = (QmttBean) apiResult.getData();
                String json = qmttBean.getJson();
                Timber.e(json);

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException when MsgType is absent; the outer catch then
                    // drops the message.
                    String msgType = jsonObject.getString("MsgType");

                    // Status messages arrive on the same channel and are ignored here.
                    if (msgType.equals("statusTopic")) {
                        return;
                    } else if (msgType.equals("getAutoParamTopic")) {
                        if (multiStateView != null) {
                            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                        // Cancelling the timer stops it from later switching the page from content
                        // to error.
                        queryTimeoutTimer.cancel();

                        try {
                            // A parse failure is caught here, and subscribeTopic keeps its
                            // previous value. An exception thrown inside refreshParams, such as an
                            // index past the end of a list, is also caught, so the rows may be
                            // only partly filled.
                            subscribeTopic = GsonHolder.getGson().fromJson(json, GetAutoParamSubscribeTopic.class);
                            refreshParams();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (msgType.equals("modifyAutoParamTopic")) {
                        loadingDialog.dismiss();
                        modifyTimeoutTimer.cancel();

                        // The dialog and timer are cleared before parsing, so any reply ends the
                        // wait whatever its result. A toast appears only when data is true; a
                        // false result shows nothing.
                        ModifyAutoParamSubscribeTopic modifyAutoParamSubscribeTopic = GsonHolder.getGson().fromJson(json, ModifyAutoParamSubscribeTopic.class);
                        if (modifyAutoParamSubscribeTopic.isData()) {
                            showToast("操作成功");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Builds one row per enabled time frame inside linSd; each row shows and edits that frame's
     * maximum water temperature.
     */
    public final void addTimeFrameViews() {
        final List<GetAutoParamSubscribeTopic.DataBean.PublicParamBean.TimeFrameInforBean> datas = subscribeTopic.getData().getPublicParam().getTimeFrameInfor();

        for (int i = 0; i < datas.size(); i++) {
            // Disabled frames get no row but still advance i, so a frame's float slot is fixed by
            // its position in the full list; e.g. the frame at position 2 always uses
            // floatVals[19].
            if (!datas.get(i).isEnabled()) {
                continue;
            }

            // Copy of i for the click callback, because the anonymous class needs an effectively
            // final value.
            final int index = i;
            View view = LayoutInflater.from(this).inflate(R.layout.item_sd, null);
            LinearLayout linSd1zgsw = view.findViewById(R.id.lin_sd1zgsw);
            final TextView tvSd1zgsw = view.findViewById(R.id.tv_sd1zgsw);
            TextView tvName = view.findViewById(R.id.tv_name);

            linSd1zgsw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WriteInputPopup.create(TemperatureParamActivity.this, "单位:°C")
                            .setCallback(new WriteInputPopup.ConfirmCallback() {
                                @Override
                                public void onConfirm(String value) {
                                    float data;
                                    try {
                                        data = Float.valueOf(value);
                                    } catch (NumberFormatException e) {
                                        return;
                                    }
                                    tvSd1zgsw.setText(value + tempUnit);
                                    // A Float.valueOf failure returns before this point, so
                                    // invalid input leaves both the row text and the list
                                    // unchanged. For example, input "52.5" on the frame at index 1
                                    // stores 52.5f at position 18.
                                    floatVals.set(index + 17, data);
                                    subscribeTopic.getData().getPublicParam().setFloatVal(floatVals);
                                }
                            }).showAt(multiStateView, tvSd1zgsw.getText().toString().trim().replace(tempUnit, ""));
                }
            });

            tvName.setText(datas.get(i).getName() + "最高水温");
            tvSd1zgsw.setText(floatVals.get(17 + i) + tempUnit);

            linSd.addView(view);
        }
    }

    /**
     * Replaces the working lists with the reply's arrays, then fills each fixed row from its
     * position. It expects float 16, int 23, string 5 and 17 + i for each enabled frame i to
     * exist.
     */
    public final void refreshParams() {
        floatVals.clear();
        floatVals.addAll(subscribeTopic.getData().getPublicParam().getFloatVal());
        intVals.clear();
        intVals.addAll(subscribeTopic.getData().getPublicParam().getIntVal());
        boolVals.clear();
        boolVals.addAll(subscribeTopic.getData().getPublicParam().getBoolVal());
        strVals.clear();
        strVals.addAll(subscribeTopic.getData().getPublicParam().getStrVal());

        // Called only after the lists are refilled, because each time-frame row reads floatVals[17
        // + i].
        addTimeFrameViews();

        tvZdtzfd.setText(floatVals.get(15) + tempUnit);
        tvZxtzfd.setText(floatVals.get(16) + tempUnit);
        // Times are stored as four digits without a colon: "0830" is shown as "08:30". A string
        // shorter than four characters throws in substring.
        tvQdsj.setText(strVals.get(4).substring(0, 2) + ":" + strVals.get(4).substring(2, 4));
        tvZtsj.setText(strVals.get(5).substring(0, 2) + ":" + strVals.get(5).substring(2, 4));
        tvDkxwsj.setText(intVals.get(22) + timeUnit);
        tvGbxwsj.setText(intVals.get(23) + timeUnit);
    }


    /**
     * Dispatches clicks on the fixed rows by view id. Each branch edits one parameter slot and
     * writes the whole list back into subscribeTopic so the next confirm sends it.
     */
    @OnClick({R2.id.lin_zdtzfd, R2.id.lin_zxtzfd, R2.id.lin_qdsj, R2.id.lin_tzsj, R2.id.lin_dkxwsj, R2.id.lin_gbxwsj})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_zdtzfd) {
            WriteInputPopup.create(TemperatureParamActivity.this, "单位:°C")
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String value) {
                            float data;
                            try {
                                data = Float.valueOf(value);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            tvZdtzfd.setText(value + tempUnit);
                            // Writing the list back into subscribeTopic is what makes this edit
                            // part of the next modify request.
                            floatVals.set(15, data);
                            subscribeTopic.getData().getPublicParam().setFloatVal(floatVals);
                        }
                    }).showAt(multiStateView, tvZdtzfd.getText().toString().trim().replace(tempUnit, ""));
        } else if (id == R.id.lin_zxtzfd) {
            WriteInputPopup.create(TemperatureParamActivity.this, "单位:°C")
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String value) {
                            float data;
                            try {
                                data = Float.valueOf(value);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            tvZxtzfd.setText(value + tempUnit);
                            floatVals.set(16, data);
                            subscribeTopic.getData().getPublicParam().setFloatVal(floatVals);
                        }
                    }).showAt(multiStateView, tvZxtzfd.getText().toString().trim().replace(tempUnit, ""));
        } else if (id == R.id.lin_qdsj) {
            // The listener is replaced on every click because the picker is shared with the
            // stop-time row.
            timePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
                @Override
                public void onSelected(String time) {
                    tvQdsj.setText(time);
                    // Stored without the colon to keep the four-digit form refreshParams expects:
                    // "07:45" becomes "0745".
                    strVals.set(4, time.replace(":", ""));
                    subscribeTopic.getData().getPublicParam().setStrVal(strVals);
                }
            });
            String defaultStr = tvQdsj.getText().toString().trim();
            // The row's current text, e.g. "07:45", sets the picker's initial time.
            Date date = DateUtils.parseDate(defaultStr, "HH:mm");
            timePicker.showWithDate(date);
        } else if (id == R.id.lin_tzsj) {
            timePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
                @Override
                public void onSelected(String time) {
                    tvZtsj.setText(time);
                    strVals.set(5, time.replace(":", ""));
                    subscribeTopic.getData().getPublicParam().setStrVal(strVals);
                }
            });
            String defaultStr = tvZtsj.getText().toString().trim();
            Date date = DateUtils.parseDate(defaultStr, "HH:mm");
            timePicker.showWithDate(date);
        } else if (id == R.id.lin_dkxwsj) {
            WriteInputPopup.create(TemperatureParamActivity.this, "单位:S")
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String value) {
                            // Unlike the temperature rows, this input goes through
                            // NumberFormatter.toInt with no early return, so the row shows and
                            // stores whatever that conversion yields.
                            int data = NumberFormatter.toInt(value);
                            tvDkxwsj.setText(data + timeUnit);
                            intVals.set(22, data);
                            subscribeTopic.getData().getPublicParam().setIntVal(intVals);
                        }
                    }).showAt(multiStateView, tvDkxwsj.getText().toString().trim().replace(timeUnit, ""));
        } else if (id == R.id.lin_gbxwsj) {
            WriteInputPopup.create(TemperatureParamActivity.this, "单位:S")
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String value) {
                            int data = NumberFormatter.toInt(value);
                            tvGbxwsj.setText(data + timeUnit);
                            intVals.set(23,  data);
                            subscribeTopic.getData().getPublicParam().setIntVal(intVals);
                        }
                    }).showAt(multiStateView, tvGbxwsj.getText().toString().trim().replace(timeUnit, ""));
        }
    }
}

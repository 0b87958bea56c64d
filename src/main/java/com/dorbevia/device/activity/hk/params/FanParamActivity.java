/*
 * Loads, shows and edits a device's shared automatic-control parameters over MQTT. On creation it
 * parses the device-type JSON passed in to show or hide three rows, posts an unsubscribe for the
 * app-path topic and publishes a getAutoParamTopic request. The reply comes back through the event
 * bus, is parsed into subscribeTopic and copied into the float, int and bool lists that drive the
 * row texts and the switch. Row popups write new values into those lists and back into
 * subscribeTopic, and the title's right button republishes it as modifyAutoParamTopic. Two
 * 5-second timers bound the wait for each reply.
 */
package com.dorbevia.device.activity.hk.params;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.mqtt.bean.base.QmttBean;
import com.base.ui.activity.BaseQmttEventActivity;
import com.lib.fastkit.ui.view.page_stateview.MultiStateView;
import com.dorbevia.device.R;
import com.dorbevia.device.R2;
import com.dorbevia.device.bean.GetDevTypeList;
import com.dorbevia.device.bean.controlhk.qmtt.publish.GetAutoParamPublishTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.CustomGetAutoParamSubscribeTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.GetAutoParamSubscribeTopic;
import com.dorbevia.device.bean.controlhk.qmtt.subscribe.ModifyAutoParamSubscribeTopic;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ui.dialog.TipDialogHelper;

import event2.ApiResult;

import gson.GsonHolder;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths12;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.PercentPickerPopup;
import picker.WriteInputPopup;

import app.bar.TitleBar;

import format.NumberFormatter;

/**
 * ARouter opens this screen by this path; callers pass the device-type JSON under the "json"
 * extra.
 */
@Route(path = "/device/FanParamActivity")
public class FanParamActivity extends BaseQmttEventActivity {

    /**
     * Set by the ARouter injection in checkDeviceTypes and parsed there as a GetDevTypeList.
     */
    @Autowired(name = "json")
    public String jsonData;

    /**
     * These three rows are visible only when the device-type list holds type id "3", "4" or "5"
     * respectively.
     */
    @BindView(R2.id.lin_zlfj)
    public LinearLayout linZlfj;
    @BindView(R2.id.lin_hlfj)
    public LinearLayout linHlfj;
    @BindView(R2.id.lin_slb)
    public LinearLayout linSlb;

    /**
     * Each editable row pairs a clickable layout, handled in onViewClicked, with a TextView that
     * shows the value plus its unit. That text is read back, minus the unit, as the popup's
     * starting value.
     */
    @BindView(R2.id.lin_cssswzdwd)
    public LinearLayout linCssswzdwd;
    @BindView(R2.id.tv_cssswzdwd)
    public TextView tvCssswzdwd;
    @BindView(R2.id.lin_csssnzdwd)
    public LinearLayout linCsssnzdwd;
    @BindView(R2.id.tv_csssnzdwd)
    public TextView tvCsssnzdwd;
    @BindView(R2.id.lin_jwsfjfzqddwdtd)
    public LinearLayout linJwsfjfzqddwdtd;
    @BindView(R2.id.tv_jwsfjfzqddwdtd)
    public TextView tvJwsfjfzqddwdtd;
    @BindView(R2.id.lin_cssfjfzqddwdtd)
    public LinearLayout linCssfjfzqddwdtd;
    @BindView(R2.id.tv_cssfjfzqddwdtd)
    public TextView tvCssfjfzqddwdtd;
    @BindView(R2.id.lin_qdssnzdsd)
    public LinearLayout linQdssnzdsd;
    @BindView(R2.id.tv_qdssnzdsd)
    public TextView tvQdssnzdsd;
    @BindView(R2.id.lin_qdfjshczxkd)
    public LinearLayout linQdfjshczxkd;
    @BindView(R2.id.tv_qdfjshczxkd)
    public TextView tvQdfjshczxkd;
    @BindView(R2.id.lin_yxsj)
    public LinearLayout linYxsj;
    @BindView(R2.id.tv_yxsj)
    public TextView tvYxsj;
    @BindView(R2.id.lin_ztsj)
    public LinearLayout linZtsj;
    @BindView(R2.id.tv_ztsj)
    public TextView tvZtsj;

    /**
     * Mirrors boolParams index 5. A user toggle writes the change back into subscribeTopic.
     */
    @BindView(R2.id.btn_switch)
    public Switch btnSwitch;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    /**
     * Progress dialog shown while a modify request waits for its reply; created in initView.
     */
    public TipDialogHelper presenter;

    /**
     * Last parsed getAutoParamTopic reply, null until one arrives. It is edited in place by the
     * row handlers and resent as the modify payload.
     */
    public GetAutoParamSubscribeTopic subscribeTopic;

    /**
     * Working copies of the public parameter arrays. This screen edits float indices 8 to 11 and
     * 14, int indices 11 to 13 and bool index 5. Every other entry is sent back as received.
     */
    public List<Float> floatParams = new ArrayList<>();
    public List<Integer> intParams = new ArrayList<>();
    public List<Boolean> boolParams = new ArrayList<>();

    /**
     * Suffixes added to shown values and stripped again before a popup opens, so a row's text must
     * end in exactly this suffix for that round trip to work.
     */
    public String speedUnit = "m/s";
    public String tempUnit = "°c";
    public String timeUnit = "s";
    public String percentUnit = "%";

    /**
     * Loading watchdog. If no getAutoParamTopic reply cancels it within 5000 ms, the page switches
     * to the error state. The one-second ticks do nothing.
     */
    public CountDownTimer loadingTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            if (null != multiStateView)
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    };

    /**
     * Save watchdog. It only dismisses the progress dialog after 5000 ms when no
     * modifyAutoParamTopic reply has cancelled it; no error is shown.
     */
    public CountDownTimer saveTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            presenter.dismiss();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_fan_param;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // checkDeviceTypes must run first because it performs the injection that sets jsonData.
        // initView then creates presenter and the switch listener before initData sends the
        // request whose reply uses them.
        checkDeviceTypes();
        initTitle();
        initView();
        initData();
    }

    public final void initTitle() {
        // Title bar without a back icon; its right-hand text button calls sendModifyParams.
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("风机/湿帘参数")
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendModifyParams();
                    }
                })
                .createPresenter();
    }

    public final void initView() {
        presenter = new TipDialogHelper();
        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips changes that were not made by a press, such as setChecked in
                // initDataByTopic, so only user taps write back.
                if (!buttonView.isPressed()) {
                    return;
                }
                // The whole list is reassigned into the topic's public block, so the next
                // sendModifyParams carries the change.
                boolParams.set(5, isChecked);
                subscribeTopic.getData().getPublicParam().setBoolVal(boolParams);
            }
        });
    }

    public final void initData() {
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths12.appPath());

        requestAutoParams();
    }


    /**
     * 请求风机/湿帘参数
     */
    public final void requestAutoParams() {
        // The watchdog starts before publishing, so a lost request still ends in the error state.
        loadingTimer.start();
        if (null != multiStateView)
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        // Request with code 0 that asks for the public block and all five auto-parameter blocks.
        // The reply is recognised by its MsgType "getAutoParamTopic".
        GetAutoParamPublishTopic publishTopic = new GetAutoParamPublishTopic();
        publishTopic.setCode(0);
        publishTopic.setMsgType("getAutoParamTopic");
        GetAutoParamPublishTopic.DataBean dataBean = new GetAutoParamPublishTopic.DataBean();
        dataBean.setPublicParam(true);
        dataBean.setAutoParam1(true);
        dataBean.setAutoParam2(true);
        dataBean.setAutoParam3(true);
        dataBean.setAutoParam4(true);
        dataBean.setAutoParam5(true);
        publishTopic.setData(dataBean);
        String json = JsonUtil.toJson(publishTopic);
        // Sent on the base-path topic, the same one sendModifyParams uses.
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), json);
    }

    /**
     * 响应
     */
    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage) {
        // Only code 305 results are handled. Their data is cast to QmttBean and its JSON text
        // parsed.
        if (eventMessage.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) eventMessage.getData();
            String json = qmttBean.getJson();
            Timber.e(json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString throws JSONException when "MsgType" is missing; the outer catch logs
                // it and the message is dropped.
                String msgType = jsonObject.getString("MsgType");

                // Status messages arrive through the same handler and are ignored here.
                if (msgType.equals("statusTopic")) {
                    return;
                }

                // The content state is set and the watchdog cancelled before parsing. If Gson or
                // initDataByTopic throws, the exception is only logged and the content state
                // stays.
                if (msgType.equals("getAutoParamTopic")) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    loadingTimer.cancel();

                    try {
                        subscribeTopic = GsonHolder.getGson().fromJson(json, GetAutoParamSubscribeTopic.class);
                        initDataByTopic();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (msgType.equals("modifyAutoParamTopic")) {
                    // Any modify reply ends the wait.
                    presenter.dismiss();
                    saveTimer.cancel();
                    ModifyAutoParamSubscribeTopic modifyAutoParamSubscribeTopic = GsonHolder.getGson().fromJson(json, ModifyAutoParamSubscribeTopic.class);
                    // The success toast appears only when the reply's data flag is true; otherwise
                    // nothing is shown.
                    if (modifyAutoParamSubscribeTopic.isData()) {
                        showToast("操作成功");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the three value arrays from the reply into the working lists, then renders the edited
     * entries. For example, float index 10 holding 25.5 shows as "25.5°c", and 25.0 shows as
     * "25.0°c" because String.valueOf keeps the decimal.
     */
    public final void initDataByTopic() {
        // clear plus addAll keeps the same list objects. Those objects are later handed back to
        // setFloatVal, setIntVal and setBoolVal.
        floatParams.clear();
        floatParams.addAll(subscribeTopic.getData().getPublicParam().getFloatVal());
        intParams.clear();
        intParams.addAll(subscribeTopic.getData().getPublicParam().getIntVal());
        boolParams.clear();
        boolParams.addAll(subscribeTopic.getData().getPublicParam().getBoolVal());

        // setChecked fires the listener, but isPressed is false here, so nothing is written back.
        btnSwitch.setChecked(boolParams.get(5));

        tvCssswzdwd.setText(String.valueOf(floatParams.get(10)) + tempUnit);
        tvCsssnzdwd.setText(String.valueOf(floatParams.get(11)) + tempUnit);
        tvJwsfjfzqddwdtd.setText(String.valueOf(floatParams.get(8)) + tempUnit);
        tvCssfjfzqddwdtd.setText(String.valueOf(floatParams.get(9)) + percentUnit);
        // This int value later seeds the percent picker through Integer.parseInt once "%" is
        // stripped, for example "40%" gives 40.
        tvQdfjshczxkd.setText(String.valueOf(intParams.get(11)) + percentUnit);
        tvYxsj.setText(String.valueOf(intParams.get(12)) + timeUnit);
        tvZtsj.setText(String.valueOf(intParams.get(13)) + timeUnit);
        tvQdssnzdsd.setText(String.valueOf(floatParams.get(14)) + percentUnit);
    }

    /**
     * All eight editable rows come here. Each opens a popup preset to the row's text minus its
     * unit. On confirm it updates that TextView and one list slot, then reassigns the list into
     * subscribeTopic.
     */
    @OnClick({R2.id.lin_cssswzdwd,
            R2.id.lin_csssnzdwd,
            R2.id.lin_jwsfjfzqddwdtd,
            R2.id.lin_cssfjfzqddwdtd,
            R2.id.lin_qdfjshczxkd,
            R2.id.lin_yxsj,
            R2.id.lin_ztsj,
            R2.id.lin_qdssnzdsd})
    public void onViewClicked(View view) {
        // Labels shown in the popups. They differ from the suffixes appended to the values.
        final String tempAdd = "单位:°C";
        String percent = "单位:%";
        String time = "单位:S";
        int id = view.getId();
        if (id == R.id.lin_cssswzdwd) {
            // The popup starts from the shown text: "25.5°c" trimmed, with "°c" removed, gives
            // "25.5".
            WriteInputPopup.create(this, tempAdd)
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String txt) {
                            tvCssswzdwd.setText(txt + tempUnit);

                            // Float.valueOf parses the entered text, for example "12.5" gives
                            // 12.5f. Text that is not a number throws NumberFormatException.
                            floatParams.set(10, Float.valueOf(txt));
                            subscribeTopic.getData().getPublicParam().setFloatVal(floatParams);
                        }
                    })
                    .showAt(multiStateView, tvCssswzdwd.getText().toString().trim().replace(tempUnit, ""));
        } else if (id == R.id.lin_csssnzdwd) {
            WriteInputPopup.create(this, tempAdd)
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String txt) {
                            tvCsssnzdwd.setText(txt + tempUnit);

                            floatParams.set(11, Float.valueOf(txt));
                            subscribeTopic.getData().getPublicParam().setFloatVal(floatParams);
                        }
                    })
                    .showAt(multiStateView, tvCsssnzdwd.getText().toString().trim().replace(tempUnit, ""));
        } else if (id == R.id.lin_jwsfjfzqddwdtd) {
            WriteInputPopup.create(this, tempAdd)
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String txt) {
                            tvJwsfjfzqddwdtd.setText(txt + tempUnit);

                            floatParams.set(8, Float.valueOf(txt));
                            subscribeTopic.getData().getPublicParam().setFloatVal(floatParams);
                        }
                    })
                    .showAt(multiStateView, tvJwsfjfzqddwdtd.getText().toString().trim().replace(tempUnit, ""));
        } else if (id == R.id.lin_cssfjfzqddwdtd) {
            WriteInputPopup.create(this, percent)
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String txt) {
                            tvCssfjfzqddwdtd.setText(txt + percentUnit);

                            floatParams.set(9, Float.valueOf(txt));
                            subscribeTopic.getData().getPublicParam().setFloatVal(floatParams);
                        }
                    })
                    .showAt(multiStateView, tvCssfjfzqddwdtd.getText().toString().trim().replace(percentUnit, ""));
        } else if (id == R.id.lin_qdfjshczxkd) {
            // The picker is preset to the current percentage, and the chosen position is stored
            // directly as the new percentage in int index 11.
            PercentPickerPopup.create(this).setOnSelectListener(new PercentPickerPopup.OnPercentSelectListener() {
                @Override
                public void onSelect(int position) {
                    tvQdfjshczxkd.setText(position + percentUnit);

                    intParams.set(11, position);
                    subscribeTopic.getData().getPublicParam().setIntVal(intParams);
                }
            })
                    .showSelected(Integer.parseInt(
                            tvQdfjshczxkd.getText().toString().trim().replace(percentUnit, "")
                    ));
        } else if (id == R.id.lin_yxsj) {
            WriteInputPopup.create(this, time)
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String txt) {
                            // The TextView shows the int from NumberFormatter.toInt rather than
                            // the raw text, so what is shown matches what is stored in int index
                            // 12.
                            int timeInt = NumberFormatter.toInt(txt);
                            tvYxsj.setText(timeInt + timeUnit);

                            intParams.set(12, timeInt);
                            subscribeTopic.getData().getPublicParam().setIntVal(intParams);
                        }
                    })
                    .showAt(multiStateView, tvYxsj.getText().toString().trim().replace(timeUnit, ""));
        } else if (id == R.id.lin_ztsj) {
            // Same flow as the row above, but it writes int index 13.
            WriteInputPopup.create(this, time)
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String txt) {
                            int timeInt = NumberFormatter.toInt(txt);
                            tvZtsj.setText(timeInt + timeUnit);

                            intParams.set(13, timeInt);
                            subscribeTopic.getData().getPublicParam().setIntVal(intParams);
                        }
                    })
                    .showAt(multiStateView, tvZtsj.getText().toString().trim().replace(timeUnit, ""));
        } else if (id == R.id.lin_qdssnzdsd) {
            WriteInputPopup.create(this, percent)
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String txt) {
                            tvQdssnzdsd.setText(txt + percentUnit);

                            floatParams.set(14, Float.valueOf(txt));
                            subscribeTopic.getData().getPublicParam().setFloatVal(floatParams);
                        }
                    })
                    .showAt(multiStateView, tvQdssnzdsd.getText().toString().trim().replace(percentUnit, ""));
        }
    }


    /**
     * 发送修改参数请求
     */
    public final void sendModifyParams() {
        // Nothing can be saved until a parameter reply has been parsed.
        if (null == subscribeTopic) {
            return;
        }
        // The timer and dialog start before publishing. A modifyAutoParamTopic reply cancels both;
        // otherwise the timer dismisses the dialog after 5 s.
        saveTimer.start();
        presenter.show(this);

        // The received reply is reused as the request. Only MsgType changes; code and all
        // parameter blocks come from the reply plus local edits.
        subscribeTopic.setMsgType("modifyAutoParamTopic");

        // Serialised through a wrapper that spreads the auto-parameter list into five named
        // fields.
        String json = JsonUtil.toJson(getCustomGetAutoParamSubscribeTopic());

        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), json);
    }

    /**
     * Builds the outgoing message: copies code, MsgType and the public block, and maps
     * autoParamList entries 0 to 4 onto AutoParam1 to 5. A list with fewer than five entries makes
     * get throw IndexOutOfBoundsException.
     */
    public final CustomGetAutoParamSubscribeTopic getCustomGetAutoParamSubscribeTopic() {
        CustomGetAutoParamSubscribeTopic topic = new CustomGetAutoParamSubscribeTopic();
        topic.setCode(subscribeTopic.getCode());
        topic.setMsgType(subscribeTopic.getMsgType());
        CustomGetAutoParamSubscribeTopic.DataBean data = new CustomGetAutoParamSubscribeTopic.DataBean();
        data.setPublicParam(subscribeTopic.getData().getPublicParam());
        data.setAutoParam1(subscribeTopic.getData().getAutoParamList().get(0));
        data.setAutoParam2(subscribeTopic.getData().getAutoParamList().get(1));
        data.setAutoParam3(subscribeTopic.getData().getAutoParamList().get(2));
        data.setAutoParam4(subscribeTopic.getData().getAutoParamList().get(3));
        data.setAutoParam5(subscribeTopic.getData().getAutoParamList().get(4));
        topic.setData(data);
        return topic;
    }

    /**
     * 判断设备类型
     */
    public final void checkDeviceTypes() {
        // Injection must come before jsonData is read; the generated syringe fills it from the
        // "json" extra.
        ARouter.getInstance().inject(this);
        GetDevTypeList getDevTypeList = JsonUtil.fromJson(jsonData, GetDevTypeList.class);
        // All three rows start hidden, and each is shown when a matching type id turns up. A
        // duplicate id only shows the same row again, and an empty list leaves all three hidden.
        linZlfj.setVisibility(View.GONE);
        linHlfj.setVisibility(View.GONE);
        linSlb.setVisibility(View.GONE);
        for (GetDevTypeList.DataBean dataBean : getDevTypeList.getData()) {
            if (dataBean.getTypeId().equals("3")) {
                linZlfj.setVisibility(View.VISIBLE);
            }
            if (dataBean.getTypeId().equals("4")) {
                linHlfj.setVisibility(View.VISIBLE);
            }
            if (dataBean.getTypeId().equals("5")) {
                linSlb.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Both timers are cancelled so their onFinish cannot touch the view or dialog once the
        // activity is gone.
        loadingTimer.cancel();
        saveTimer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }
}

/*
 * An Android screen that loads a device's parameter set over MQTT messaging, shows five of its
 * values, lets the user edit them and sends the whole set back. onCreateView builds the title,
 * wires the views and calls initData, which publishes a getAutoParamTopic request and starts a
 * five-second load timer. Replies arrive through the event bus in onEventBusMessage. A get reply
 * is stored in autoParamTopic, and fillViews copies its public parameter lists into the four local
 * lists. Edits change those lists and hand them back to autoParamTopic. The title's right button
 * then publishes the modified set through sendModifyRequest.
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

import app.bar.TitleBar;
import app.ui.dialog.TipDialogHelper;
import event2.ApiResult;
import gson.GsonHolder;
import json.JsonUtil;
import timber.log.Timber;
import format.NumberFormatter;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths12;
import picker.SimpleTimePicker;
import picker.WriteInputPopup;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Registers the screen with ARouter under this path so it can be opened by path rather than by
 * class.
 */
@Route(path = "/device/CO2ParamActivity")
public class CO2ParamActivity extends BaseQmttEventActivity {

    public TipDialogHelper loadingDialog;
    public SimpleTimePicker timePicker;

    @BindView(R2.id.btn_switch)
    public Switch btnSwitch;
    @BindView(R2.id.tv_bqkssj)
    public TextView tvBqkssj;
    @BindView(R2.id.lin_bqkssj)
    public LinearLayout linBqkssj;
    @BindView(R2.id.tv_pqtzsj)
    public TextView tvPqtzsj;
    @BindView(R2.id.lin_pqtzsj)
    public LinearLayout linPqtzsj;
    @BindView(R2.id.tv_yxsj)
    public TextView tvYxsj;
    @BindView(R2.id.lin_yxsj)
    public LinearLayout linYxsj;
    @BindView(R2.id.tv_ztsj)
    public TextView tvZtsj;
    @BindView(R2.id.lin_ztsj)
    public LinearLayout linZtsj;

    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;

    /**
     * Fires once after 5000 ms if no get reply cancels it first, switching the page to its error
     * state; the 1000 ms ticks do nothing.
     */
    public CountDownTimer loadTimeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The null check covers a finish that comes after the bound views have been cleared.
            if (multiStateView != null) {
                // 加载超时
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };

    /**
     * Dismisses the progress dialog 5000 ms after a modify request if no modify reply arrived; no
     * error is shown in that case.
     */
    public CountDownTimer submitTimeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            loadingDialog.dismiss();
        }
    };


    /**
     * Holds the last parsed get reply and is the object sent back on modify; edit handlers and
     * sendModifyRequest assume it is non-null, and it is set only when a get reply parses.
     */
    public GetAutoParamSubscribeTopic autoParamTopic;
    /**
     * These four lists mirror the public parameter's value lists by position; fillViews refills
     * them on every get reply, and handlers write into fixed indexes (bool 7, str 2 and 3, int 18
     * and 19).
     */
    public List<Float> floatVals = new ArrayList<>();
    public List<Integer> intVals = new ArrayList<>();
    public List<Boolean> boolVals = new ArrayList<>();
    public List<String> strVals = new ArrayList<>();

    public String speedUnit = "m/s";
    public String temperatureUnit = "°c";
    /**
     * Appended to the two integer fields when shown and stripped again before editing, so the
     * displayed text must keep exactly this suffix.
     */
    public String timeUnit = "s";
    public String percentUnit = "%";

    @Override
    public int getLayoutId() {
        return R.layout.activity_param_co2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with BindView and the OnClick handler stay unset until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        initTitle();
        initView();
        initData();
    }

    public final void initData() {
        String subTopic = TopicPaths12.appPath();
        MqttEventDispatcher.postTopicUnsubscribe(subTopic);
        requestAutoParams();
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("CO2参数")
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendModifyRequest();
                    }
                })
                .createPresenter();

    }

    public final void initView() {
        loadingDialog = new TipDialogHelper();
        timePicker = new SimpleTimePicker(this, "HH:mm", false, false, false, true, true, false);

        // Writes the switch state into slot 7 of the bool list, the same slot fillViews reads.
        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked in fillViews also fires this listener; only a change made while the
                // view is pressed, meaning by the user's touch, is written back.
                if (buttonView.isPressed()) {
                    boolVals.set(7, isChecked);
                    autoParamTopic.getData().getPublicParam().setBoolVal(boolVals);
                }
            }
        });
    }

    @OnClick({R2.id.lin_bqkssj, R2.id.lin_pqtzsj, R2.id.lin_yxsj, R2.id.lin_ztsj})
    public void onViewClicked(View view) {
        int id = view.getId();
        // One shared time picker serves both time rows, so each branch installs its own listener
        // before showing it; otherwise a selection would go to whichever row set the listener
        // last.
        if (id == R.id.lin_bqkssj) {
            timePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
                @Override
                public void onSelected(String time) {
                    tvBqkssj.setText(time);
                    // Stores the time without its colon, so a pick of "07:45" is saved as "0745",
                    // the four-digit form fillViews splits back apart.
                    strVals.set(2, time.replace(":", ""));
                    autoParamTopic.getData().getPublicParam().setStrVal(strVals);
                }
            });
            // The picker opens on the time already shown in the row.
            Date selectDate = DateUtils.parseDate(tvBqkssj.getText().toString().trim(), "HH:mm");
            timePicker.showWithDate(selectDate);
        } else if (id == R.id.lin_pqtzsj) {
            timePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
                @Override
                public void onSelected(String time) {
                    tvPqtzsj.setText(time);
                    strVals.set(3, time.replace(":", ""));
                    autoParamTopic.getData().getPublicParam().setStrVal(strVals);
                }
            });
            Date selectDate = DateUtils.parseDate(tvPqtzsj.getText().toString().trim(), "HH:mm");
            timePicker.showWithDate(selectDate);
        } else if (id == R.id.lin_yxsj) {
            WriteInputPopup.create(this, "单位:" + "S").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String inputContent) {
                    // Parsing of the typed text is left to NumberFormatter; the result is shown
                    // with the "s" suffix and stored at int slot 18.
                    int num = NumberFormatter.toInt(inputContent);
                    tvYxsj.setText(num + timeUnit);
                    intVals.set(18, num);
                    autoParamTopic.getData().getPublicParam().setIntVal(intVals);
                }
            }).showAt(multiStateView, tvYxsj.getText().toString().trim().replace(timeUnit, ""));
        } else if (id == R.id.lin_ztsj) {
            WriteInputPopup.create(this, "单位:" + "S").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String inputContent) {
                    int num = NumberFormatter.toInt(inputContent);
                    tvZtsj.setText(num + timeUnit);
                    intVals.set(19, num);
                    autoParamTopic.getData().getPublicParam().setIntVal(intVals);
                }
            }).showAt(multiStateView, tvZtsj.getText().toString().trim().replace(timeUnit, ""));
        }
    }

    /**
     * 请求获取自动参数
     */
    public final void requestAutoParams() {

        // The timer starts before the request is posted, so a lost reply still ends in the error
        // state after five seconds.
        loadTimeoutTimer.start();
        if (multiStateView != null) {
            // 加载中
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }

        // Asks for the public parameter and all five auto parameter groups in one message; the
        // reply is matched by its MsgType "getAutoParamTopic".
        GetAutoParamPublishTopic getAutoParamPublishTopic = new GetAutoParamPublishTopic();
        getAutoParamPublishTopic.setCode(0);
        getAutoParamPublishTopic.setMsgType("getAutoParamTopic");
        GetAutoParamPublishTopic.DataBean dataBean = new GetAutoParamPublishTopic.DataBean();
        dataBean.setPublicParam(true);
        dataBean.setAutoParam1(true);
        dataBean.setAutoParam2(true);
        dataBean.setAutoParam3(true);
        dataBean.setAutoParam4(true);
        dataBean.setAutoParam5(true);
        getAutoParamPublishTopic.setData(dataBean);
        String getAutoParamTopicStr = JsonUtil.toJson(getAutoParamPublishTopic);
        String pubTopic = TopicPaths12.basePath();
        MqttEventDispatcher.postDelayedMessage(pubTopic, getAutoParamTopicStr);
    }

    /**
     * 构造修改请求的主题对象
     */
    public final CustomGetAutoParamSubscribeTopic buildModifyTopic() {
        CustomGetAutoParamSubscribeTopic modifyTopic = new CustomGetAutoParamSubscribeTopic();
        modifyTopic.setCode(autoParamTopic.getCode());
        modifyTopic.setMsgType(autoParamTopic.getMsgType());
        CustomGetAutoParamSubscribeTopic.DataBean dataBean = new CustomGetAutoParamSubscribeTopic.DataBean();
        dataBean.setPublicParam(autoParamTopic.getData().getPublicParam());
        dataBean.setAutoParam1(autoParamTopic.getData().getAutoParamList().get(0));
        dataBean.setAutoParam2(autoParamTopic.getData().getAutoParamList().get(1));
        dataBean.setAutoParam3(autoParamTopic.getData().getAutoParamList().get(2));
        dataBean.setAutoParam4(autoParamTopic.getData().getAutoParamList().get(3));
        dataBean.setAutoParam5(autoParamTopic.getData().getAutoParamList().get(4));
        modifyTopic.setData(dataBean);
        return modifyTopic;
    }

    /**
     * 发送修改请求
     */
    public final void sendModifyRequest() {
        // Nothing is sent until a get reply has been parsed.
        if (autoParamTopic == null) {
            return;
        }
        submitTimeoutTimer.start();
        loadingDialog.show(this);
        // Must run before buildModifyTopic, which copies this MsgType into the outgoing message.
        // The stored autoParamTopic keeps the new type afterward.
        autoParamTopic.setMsgType("modifyAutoParamTopic");
        String autoParamTopicStr = JsonUtil.toJson(buildModifyTopic());
        String pubTopic = TopicPaths12.basePath();
        MqttEventDispatcher.postDelayedMessage(pubTopic, autoParamTopicStr);
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only events with code 305 carry a message body; everything else is ignored.
        if (apiResult.getCode() == 305) {
            String bodyStr = ((QmttBean) apiResult.getData()).getJson();
            Timber.e(bodyStr);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(bodyStr);
                // getString throws JSONException when the key is missing, which the outer catch
                // absorbs, so a body without MsgType is dropped.
                String msgType = jsonObject.getString("MsgType");
                if (msgType.equals("statusTopic")) { //状态主题不处理

                } else if (msgType.equals("getAutoParamTopic")) {
                    // The content state is shown and the timer cancelled before parsing, so a body
                    // that fails to parse leaves the earlier values on screen with no error state.
                    if (multiStateView != null) {
                        // 显示内容
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                    loadTimeoutTimer.cancel();

                    try {
                        autoParamTopic = GsonHolder.getGson().fromJson(bodyStr, GetAutoParamSubscribeTopic.class);
                        fillViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (msgType.equals("modifyAutoParamTopic")) {
                    loadingDialog.dismiss();
                    submitTimeoutTimer.cancel();
                    ModifyAutoParamSubscribeTopic modifyAutoParamSubscribeTopic = GsonHolder.getGson().fromJson(bodyStr, ModifyAutoParamSubscribeTopic.class);
                    boolean isModifySuccess = modifyAutoParamSubscribeTopic.isData();
                    if (isModifySuccess) {
                        showToast("操作成功");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 填充各个控件
     */
    public final void fillViews() {
        // Each list is cleared before refilling, so a new reply fully replaces the previous
        // values.
        floatVals.clear();
        floatVals.addAll(autoParamTopic.getData().getPublicParam().getFloatVal());
        intVals.clear();
        intVals.addAll(autoParamTopic.getData().getPublicParam().getIntVal());
        boolVals.clear();
        boolVals.addAll(autoParamTopic.getData().getPublicParam().getBoolVal());
        strVals.clear();
        strVals.addAll(autoParamTopic.getData().getPublicParam().getStrVal());

        btnSwitch.setChecked(boolVals.get(7));
        // Expects each stored time to be at least four characters, for example "0745" shown as
        // "07:45".
        tvBqkssj.setText(strVals.get(2).substring(0, 2) + ":" + strVals.get(2).substring(2, 4));
        tvPqtzsj.setText(strVals.get(3).substring(0, 2) + ":" + strVals.get(3).substring(2, 4));
        tvYxsj.setText(intVals.get(18) + timeUnit);
        tvZtsj.setText(intVals.get(19) + timeUnit);
    }

    @Override
    public void onDestroy() {
        // Both timers are cancelled so a pending onFinish cannot touch the views or dialog after
        // the screen is gone.
        loadTimeoutTimer.cancel();
        submitTimeoutTimer.cancel();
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

/*
 * Screen for editing fill-light parameters of a device over MQTT. initData publishes a
 * getAutoParamTopic request on the base path and starts a 5-second timer that switches the page to
 * its error state if no reply arrives. Replies come in through the event bus tag
 * "ServiceToActivity". A getAutoParamTopic reply is parsed into autoParamTopic, and refreshViews
 * copies its public-parameter arrays into four working lists and fills the rows. The switch, the
 * time picker and the input popups write changes into those lists and set them back on
 * autoParamTopic. The title's "确定" button publishes the whole payload as modifyAutoParamTopic and
 * shows a dialog until a reply arrives or 5 seconds pass.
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

import app.ui.dialog.TipDialogHelper;
import event2.ApiResult;
import gson.GsonHolder;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths12;
import picker.SimpleTimePicker;
import picker.WriteInputPopup;
import app.bar.TitleBar;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 补光灯参数
 *
 */

@Route(path = "/device/FillLightParamActivity")
public class FillLightParamActivity extends BaseQmttEventActivity {

    /**
     * Reflects boolParams index 6. Only a user press writes back to that index.
     */
    @BindView(R2.id.btn_switch)
    public Switch btnSwitch;
    @BindView(R2.id.tv_bgkssj)
    public TextView tvBgkssj;
    @BindView(R2.id.lin_bgkssj)
    public LinearLayout linBgkssj;
    @BindView(R2.id.tv_bgjssj)
    public TextView tvBgjssj;
    @BindView(R2.id.lin_bgjssj)
    public LinearLayout linBgjssj;
    @BindView(R2.id.tv_zdgzlj)
    public TextView tvZdgzlj;
    @BindView(R2.id.lin_zdgzlj)
    public LinearLayout linZdgzlj;
    @BindView(R2.id.tv_jsgzljdzdgz)
    public TextView tvJsgzljdzdgz;
    @BindView(R2.id.lin_jsgzljdzdgz)
    public LinearLayout linJsgzljdzdgz;
    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    /**
     * The last parsed parameter reply. It stays null until the first getAutoParamTopic reply
     * arrives. Edits are written into its public parameter, and sendModifyParams serializes from
     * it.
     */
    public GetAutoParamSubscribeTopic autoParamTopic;
    /**
     * Dialog shown by sendModifyParams and dismissed by the modify reply or by modifyTimer.
     */
    public TipDialogHelper paramController;
    /**
     * 5000 ms with 1000 ms ticks, and the ticks do nothing. Unless a reply cancels it first, the
     * page switches to the error state.
     */
    public CountDownTimer queryTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };
    /**
     * Only closes the dialog when no modify reply arrives within 5 seconds. No error is shown.
     */
    public CountDownTimer modifyTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            paramController.dismiss();
        }
    };
    /**
     * Working copies of the public parameter's arrays, addressed by position. This class uses bool
     * index 6, string indexes 0 and 1, and float indexes 12 and 13. refreshViews refills them on
     * each reply.
     */
    public List<Float> floatParams = new ArrayList<>();
    public List<Integer> intParams = new ArrayList<>();
    public List<Boolean> boolParams = new ArrayList<>();
    public List<String> strParams = new ArrayList<>();

    /**
     * luxUnit and luxHourUnit are appended to the displayed values and stripped again to prefill
     * the input popups.
     */
    public String speedUnit = "m/s";
    public String temperatureUnit = "°c";
    public String timeUnit = "s";
    public String percentUnit = "%";
    public String luxUnit = "klx";
    public String luxHourUnit = "klx*h";
    /**
     * One picker serves both time rows. Its listener is replaced on each click, so a selection
     * goes to whichever row opened it.
     */
    public SimpleTimePicker timePicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_light_param;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public void onDestroy() {
        // Cancelled so that neither timer fires after the screen is gone and touches its views or
        // dialog.
        queryTimer.cancel();
        modifyTimer.cancel();
        super.onDestroy();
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
        // initView runs before initData so the dialog, picker and switch listener exist before any
        // reply can arrive.
        initTitle();
        initView();
        initData();
    }

    public final void initTitle() {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("补光灯")
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button sends every value currently held in autoParamTopic,
                        // not just the ones changed.
                        sendModifyParams();
                    }
                }).createPresenter();
    }

    public final void initView() {
        paramController = new TipDialogHelper();
        timePicker = new SimpleTimePicker(this, "HH:mm", false, false, false, true, true, false);
        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // refreshViews calls setChecked, which also fires this listener. Ignoring changes
                // the user did not press keeps loaded values from being treated as edits.
                if (!buttonView.isPressed()) return;
                boolParams.set(6, isChecked);
                autoParamTopic.getData().getPublicParam().setBoolVal(boolParams);
            }
        });
    }

    public final void initData() {
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths12.appPath());
        loadAutoParams();
    }

    public final void loadAutoParams() {
        // Started before publishing, so any failure to get a reply ends in the error state after 5
        // seconds.
        queryTimer.start();
        if (multiStateView != null) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        // Requests the public parameter and all five auto-parameter groups. onEventBusMessage acts
        // on a reply only if its MsgType is "getAutoParamTopic".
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

        String json = JsonUtil.toJson(getAutoParamPublishTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), json);
    }

    /**
     * Copies code, msgType, the public parameter and entries 0 to 4 of the auto-parameter list
     * into the outgoing object. The list must hold at least five entries, or get throws
     * IndexOutOfBoundsException.
     */
    public final CustomGetAutoParamSubscribeTopic buildModifyTopic() {
        CustomGetAutoParamSubscribeTopic customGetAutoParamSubscribeTopic = new CustomGetAutoParamSubscribeTopic();
        customGetAutoParamSubscribeTopic.setCode(autoParamTopic.getCode());
        customGetAutoParamSubscribeTopic.setMsgType(autoParamTopic.getMsgType());
        CustomGetAutoParamSubscribeTopic.DataBean dataBean = new CustomGetAutoParamSubscribeTopic.DataBean();
        dataBean.setPublicParam(autoParamTopic.getData().getPublicParam());
        dataBean.setAutoParam1(autoParamTopic.getData().getAutoParamList().get(0));
        dataBean.setAutoParam2(autoParamTopic.getData().getAutoParamList().get(1));
        dataBean.setAutoParam3(autoParamTopic.getData().getAutoParamList().get(2));
        dataBean.setAutoParam4(autoParamTopic.getData().getAutoParamList().get(3));
        dataBean.setAutoParam5(autoParamTopic.getData().getAutoParamList().get(4));
        customGetAutoParamSubscribeTopic.setData(dataBean);
        return customGetAutoParamSubscribeTopic;
    }

    public final void sendModifyParams() {
        // Does nothing until the first parameter reply has been parsed.
        if (autoParamTopic == null) {
            return;
        }
        modifyTimer.start();
        paramController.show(this);
        // Set on the stored topic before buildModifyTopic runs because that method copies msgType
        // from it. The value stays on autoParamTopic until the next reply replaces the object.
        autoParamTopic.setMsgType("modifyAutoParamTopic");
        String json = JsonUtil.toJson(buildModifyTopic());
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), json);
    }

    public final void refreshViews() {
        // clear plus addAll refills the same list objects that the edit callbacks later set back
        // on the topic.
        floatParams.clear();
        floatParams.addAll(autoParamTopic.getData().getPublicParam().getFloatVal());
        intParams.clear();
        intParams.addAll(autoParamTopic.getData().getPublicParam().getIntVal());
        boolParams.clear();
        boolParams.addAll(autoParamTopic.getData().getPublicParam().getBoolVal());
        strParams.clear();
        strParams.addAll(autoParamTopic.getData().getPublicParam().getStrVal());

        // Loaded state. The switch listener ignores it because no press is involved.
        btnSwitch.setChecked(boolParams.get(6));

        // Times are stored as four HHmm digits and shown with a colon, so "0730" becomes "07:30".
        // A string shorter than four characters makes substring throw.
        tvBgkssj.setText(strParams.get(0).substring(0, 2) + ":" + strParams.get(0).substring(2, 4));
        tvBgjssj.setText(strParams.get(1).substring(0, 2) + ":" + strParams.get(1).substring(2, 4));
        // Float index 13 is shown with the klx*h unit, so 12.5 shows as "12.5klx*h".
        tvZdgzlj.setText(floatParams.get(13) + luxHourUnit);
        tvJsgzljdzdgz.setText(floatParams.get(12) + luxUnit);
    }

    @OnClick({R2.id.lin_bgkssj, R2.id.lin_bgjssj, R2.id.lin_zdgzlj, R2.id.lin_jsgzljdzdgz})
    public void onViewClicked(View view) {
        // Rows are told apart by their runtime R ids. The annotation above uses the matching R2
        // ids.
        if (view.getId() == R.id.lin_bgkssj) {
            timePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
                @Override
                public void onSelected(String strDateTypeTime) {
                    tvBgkssj.setText(strDateTypeTime);
                    // The picker returns "HH:mm". Removing the colon restores the stored form, so
                    // "18:05" is saved as "1805".
                    strParams.set(0, strDateTypeTime.replace(":", ""));
                    autoParamTopic.getData().getPublicParam().setStrVal(strParams);
                }
            });
            // The shown time is parsed so the picker opens at the current value.
            Date date = DateUtils.parseDate(tvBgkssj.getText().toString().trim(), "HH:mm");
            timePicker.showWithDate(date);
        } else if (view.getId() == R.id.lin_bgjssj) {
            timePicker.setListener(new SimpleTimePicker.SimpleTimeSelectListener() {
                @Override
                public void onSelected(String strDateTypeTime) {
                    tvBgjssj.setText(strDateTypeTime);
                    strParams.set(1, strDateTypeTime.replace(":", ""));
                    autoParamTopic.getData().getPublicParam().setStrVal(strParams);
                }
            });
            Date date = DateUtils.parseDate(tvBgjssj.getText().toString().trim(), "HH:mm");
            timePicker.showWithDate(date);
        } else if (view.getId() == R.id.lin_zdgzlj) {
            // The popup is anchored to multiStateView and prefilled with the current number, with
            // its unit removed.
            WriteInputPopup.create(this, "单位:KLX*H")
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String val) {
                            Float zdgzlj;
                            try {
                                // Input that is not a number returns here and changes neither the
                                // view nor the parameters.
                                zdgzlj = Float.valueOf(val);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // Shows the typed text, not the parsed float. Typing "3" displays
                            // "3klx*h" while 3.0 is stored.
                            tvZdgzlj.setText(val + luxHourUnit);
                            floatParams.set(13, zdgzlj);
                            autoParamTopic.getData().getPublicParam().setFloatVal(floatParams);
                        }
                    }).showAt(multiStateView, tvZdgzlj.getText().toString().trim().replace(luxHourUnit, ""));
        } else if (view.getId() == R.id.lin_jsgzljdzdgz) {
            WriteInputPopup.create(this, "单位:KLX")
                    .setCallback(new WriteInputPopup.ConfirmCallback() {
                        @Override
                        public void onConfirm(String val) {
                            Float jsgzljdzdgz;
                            try {
                                jsgzljdzdgz = Float.valueOf(val);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            tvJsgzljdzdgz.setText(val + luxUnit);
                            floatParams.set(12, jsgzljdzdgz);
                            autoParamTopic.getData().getPublicParam().setFloatVal(floatParams);
                        }
                    }).showAt(multiStateView, tvJsgzljdzdgz.getText().toString().trim().replace(luxUnit, ""));
        }
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only results with code 305 are handled. Their data is cast to QmttBean to get the raw
        // JSON.
        if (apiResult.getCode() == 305) {
            QmttBean qmttBean = (QmttBean) apiResult.getData();
            String json = qmttBean.getJson();
            Timber.e(json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                // A reply without MsgType throws JSONException, which is caught below.
                String msgType = jsonObject.getString("MsgType");
                if (msgType.equals("statusTopic")) {
                    return;
                }
                if (msgType.equals("getAutoParamTopic")) {
                    // Content state is shown and the timeout is cancelled before parsing. A
                    // payload that fails to parse therefore leaves the rows unfilled, and the
                    // failure is only logged.
                    if (multiStateView != null) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                    queryTimer.cancel();
                    try {
                        autoParamTopic = GsonHolder.getGson().fromJson(json, GetAutoParamSubscribeTopic.class);
                        refreshViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (msgType.equals("modifyAutoParamTopic")) {
                    // The dialog and the timer are cleared whatever the outcome. A toast appears
                    // only when data is true; a false result shows nothing.
                    paramController.dismiss();
                    modifyTimer.cancel();
                    ModifyAutoParamSubscribeTopic modifyAutoParamSubscribeTopic = GsonHolder.getGson().fromJson(json, ModifyAutoParamSubscribeTopic.class);
                    if (modifyAutoParamSubscribeTopic.isData()) {
                        showToast("操作成功");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * A humidification parameter screen that reads and edits four timing values of a device over MQTT.
 * On creation it reads a device-type list from the "json" extra to show or hide two sections. It
 * then publishes a getAutoParamTopic request and waits for the reply on the EventBus tag
 * "ServiceToActivity". The reply is kept in subscribeTopic, and entries 14 to 17 of its int list
 * fill the four labels; clicking a row opens an input popup that writes back into that list. The
 * title bar's confirm button republishes the edited data as modifyAutoParamTopic, and two
 * five-second timers handle replies that never arrive.
 */
package com.dorbevia.device.activity.hk.params;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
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

import app.bar.TitleBar;
import app.ui.dialog.TipDialogHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import event2.ApiResult;
import format.NumberFormatter;
import gson.GsonHolder;
import json.JsonUtil;
import timber.log.Timber;
import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths12;
import picker.WriteInputPopup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

@Route(path = "/device/HumidityParamActivity")
public class HumidityParamActivity extends BaseQmttEventActivity {

    @BindView(R2.id.tv_yxsj)
    public TextView tvYxsj;
    @BindView(R2.id.lin_yxsj)
    public LinearLayout linYxsj;
    @BindView(R2.id.tv_ztsj)
    public TextView tvZtsj;
    @BindView(R2.id.lin_ztsj)
    public LinearLayout linZtsj;
    @BindView(R2.id.tv_yxsj2)
    public TextView tvYxsj2;
    @BindView(R2.id.lin_yxsj2)
    public LinearLayout linYxsj2;
    @BindView(R2.id.tv_ztsj2)
    public TextView tvZtsj2;
    @BindView(R2.id.lin_ztsj2)
    public LinearLayout linZtsj2;


    /**
     * Holds the last parsed parameter reply. It is null until the first reply parses, and
     * onConfirmClicked returns early while it is null. Popup edits are written into it before it
     * is sent back.
     */
    public GetAutoParamSubscribeTopic subscribeTopic;

    /**
     * Started by requestParams. If no parameter reply cancels it within 5000 ms, the state view
     * switches to the error page. The 1000 ms tick does nothing.
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (multiStateView != null)
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    };

    /**
     * Started on confirm. It closes the waiting dialog after 5000 ms unless the modify reply has
     * cancelled it first.
     */
    public CountDownTimer modifyTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            autoParamController.dismiss();
        }
    };


    @BindView(R2.id.multiStateView)
    public MultiStateView multiStateView;
    /**
     * Filled from the "json" extra by the ARouter injection in showDeviceSections, and parsed
     * there as a GetDevTypeList.
     */
    @Autowired(name = "json")
    public String jsonParam;//设备类型
    @BindView(R2.id.lin_xgp)
    public LinearLayout linXgp;
    @BindView(R2.id.lin_jsb)
    public LinearLayout linJsb;
    /**
     * Working copies of the public parameter lists, refilled on every parameter reply. Indexes 14
     * to 17 of intVals back the four editable rows.
     */
    public List<Float> floatVals = new ArrayList<>();
    public List<Integer> intVals = new ArrayList<>();
    public List<Boolean> boolVals = new ArrayList<>();
    public List<String> strVals = new ArrayList<>();
    public String speedUnit = "m/s";
    public String tempUnit = "°c";
    /**
     * Appended to each shown value and stripped again when a popup is prefilled: 30 is shown as
     * "30s", and the popup gets "30" back.
     */
    public String timeUnit = "s";
    public String percentUnit = "%";

    @Override
    public int getLayoutId() {
        return R.layout.activity_humidity_param;
    }

    /**
     * The timeout starts before publishing, so a lost request still ends on the error page. The
     * request sets the public flag and all five auto-param flags, and buildModifyTopic later reads
     * all five auto entries from the reply.
     */
    public final void requestParams() {
        timeoutTimer.start();
        if (multiStateView != null)
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        GetAutoParamPublishTopic topic = new GetAutoParamPublishTopic();

        topic.setCode(0);
        topic.setMsgType("getAutoParamTopic");
        GetAutoParamPublishTopic.DataBean data = new GetAutoParamPublishTopic.DataBean();
        data.setPublicParam(true);
        data.setAutoParam1(true);
        data.setAutoParam2(true);
        data.setAutoParam3(true);
        data.setAutoParam4(true);
        data.setAutoParam5(true);
        topic.setData(data);
        String s = JsonUtil.toJson(topic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), s);
    }

    public final void initData() {
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths12.appPath());
        requestParams();
    }

    public final void initTitle() {
        TitleBar.TitleBarBuilder titleBarBuilder = new TitleBar.TitleBarBuilder(this);
        titleBarBuilder.setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("加湿参数")
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onConfirmClicked();
                    }
                })
                .createPresenter();
    }

    public final void initView() {
        // Must exist before confirm is pressed, because both onConfirmClicked and modifyTimer call
        // into it.
        autoParamController = new TipDialogHelper();
    }

    public TipDialogHelper autoParamController;

    /**
     * 组建参数详情
     */
    public final CustomGetAutoParamSubscribeTopic buildModifyTopic() {
        // Copies the code, the message type, the public block and the first five auto-param
        // entries of subscribeTopic into a new outgoing object. subscribeTopic must be non-null,
        // and its auto-param list must hold at least five entries.
        CustomGetAutoParamSubscribeTopic topic = new CustomGetAutoParamSubscribeTopic();
        //1.先把定值set进去
        topic.setCode(subscribeTopic.getCode());
        // Copies whatever MsgType subscribeTopic holds. onConfirmClicked sets it to
        // "modifyAutoParamTopic" just before calling this method.
        topic.setMsgType(subscribeTopic.getMsgType());
        CustomGetAutoParamSubscribeTopic.DataBean data = new CustomGetAutoParamSubscribeTopic.DataBean();
        // The public block carries the edited intVals, because each popup confirm writes the list
        // back through setIntVal.
        data.setPublicParam(subscribeTopic.getData().getPublicParam());
        data.setAutoParam1(subscribeTopic.getData().getAutoParamList().get(0));
        data.setAutoParam2(subscribeTopic.getData().getAutoParamList().get(1));
        data.setAutoParam3(subscribeTopic.getData().getAutoParamList().get(2));
        data.setAutoParam4(subscribeTopic.getData().getAutoParamList().get(3));
        data.setAutoParam5(subscribeTopic.getData().getAutoParamList().get(4));

        topic.setData(data);

        return topic;
    }

    public final void onConfirmClicked() {
        // Nothing is sent until a parameter reply has been parsed.
        if (subscribeTopic == null)
            return;
        //整理参数
        modifyTimer.start();
        // The dialog stays open until the modify reply or modifyTimer dismisses it.
        autoParamController.show(this);
        // Must come before buildModifyTopic, which copies the message type from subscribeTopic;
        // otherwise the request would go out as getAutoParamTopic. The field keeps the new type
        // afterwards.
        subscribeTopic.setMsgType("modifyAutoParamTopic");
        CustomGetAutoParamSubscribeTopic modifyTopic = buildModifyTopic();
        String s = JsonUtil.toJson(modifyTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), s);
    }

    /**
     * Refills the working lists from subscribeTopic, then shows int entries 14 to 17 with the time
     * unit; for example, 30 at index 14 shows as "30s". The int list needs at least 18 entries, or
     * get throws IndexOutOfBoundsException, and the caller turns that into the error page.
     */
    public final void updateParamViews() {
        floatVals.clear();
        floatVals.addAll(subscribeTopic.getData().getPublicParam().getFloatVal());
        intVals.clear();
        intVals.addAll(subscribeTopic.getData().getPublicParam().getIntVal());
        boolVals.clear();
        boolVals.addAll(subscribeTopic.getData().getPublicParam().getBoolVal());
        strVals.clear();
        strVals.addAll(subscribeTopic.getData().getPublicParam().getStrVal());

        tvYxsj.setText(intVals.get(14) + timeUnit);
        tvZtsj.setText(intVals.get(15) + timeUnit);
        tvYxsj2.setText(intVals.get(16) + timeUnit);
        tvZtsj2.setText(intVals.get(17) + timeUnit);
    }

    /**
     * 根据设备类型列表显示或隐藏对应的区域
     */
    public final void showDeviceSections() {
        // Injection must run before the parse below, or jsonParam is still null.
        ARouter.getInstance().inject(this);
        GetDevTypeList devTypeList = JsonUtil.fromJson(jsonParam, GetDevTypeList.class);
        // Both sections start hidden. linXgp is shown only if some entry has typeId "9", and
        // linJsb only if some entry has typeId "10"; repeated entries just set the same visibility
        // again.
        linXgp.setVisibility(View.GONE);
        linJsb.setVisibility(View.GONE);
        for (GetDevTypeList.DataBean dataBean : devTypeList.getData()) {
            if (dataBean.getTypeId().equals("9"))
                linXgp.setVisibility(View.VISIBLE);

            if (dataBean.getTypeId().equals("10"))
                linJsb.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the row click handler, which the setup in onCreateView
        // relies on.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView() {
        // Section visibility is set before the request is sent. initView runs before initData so
        // the dialog helper exists before any confirm or modify reply uses it.
        showDeviceSections();
        initTitle();
        initView();
        initData();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult apiResult) {
        // Only code 305 is handled. It carries a QmttBean whose JSON text is dispatched on its
        // MsgType field; all other codes are ignored.
        switch (apiResult.getCode()) {
            case 305:
                QmttBean mbean = (QmttBean) apiResult.getData();
                String json = mbean.getJson();
                Timber.d(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException when MsgType is absent. The outer catch logs
                    // it and drops the message.
                    String msgType = jsonObject.getString("MsgType");

                    // Status messages return early, and any MsgType other than the two cases below
                    // is also ignored.
                    if (msgType.equals("statusTopic"))
                        return;
                    switch (msgType) {
                        case "getAutoParamTopic"://获取参数详情
                            // The state view is changed and the timer cancelled before parsing. A
                            // reply that fails to parse switches the state view to 1, as a
                            // timeout does.
                            if (multiStateView != null)
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            // Cancelling here stops the timeout from later replacing the loaded
                            // content with the error page.
                            timeoutTimer.cancel();
                            try {
                                subscribeTopic = GsonHolder.getGson().fromJson(json, GetAutoParamSubscribeTopic.class);
                                updateParamViews();
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (multiStateView != null)
                                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            }
                            break;
                        case "modifyAutoParamTopic":
                            // The dialog is closed and modifyTimer is stopped before parsing, so
                            // the waiting state clears even if the reply content is unexpected.
                            autoParamController.dismiss();
                            modifyTimer.cancel();
                            // This local variable shadows the subscribeTopic field, so the loaded
                            // parameters stay untouched. Only its boolean data decides whether the
                            // success toast is shown.
                            ModifyAutoParamSubscribeTopic subscribeTopic = GsonHolder.getGson().fromJson(json, ModifyAutoParamSubscribeTopic.class);
                            if (subscribeTopic.isData()) {
                                showToast("操作成功");
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int setStatusBarColor() {
        return R.color.colorTheme;
    }

    @Override
    public void onDestroy() {
        // Stopping both timers keeps their onFinish from touching the state view or the dialog
        // after the activity is gone.
        timeoutTimer.cancel();
        modifyTimer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean isBlackStatusBarTextImgColor() {
        return false;
    }

    @OnClick({R2.id.lin_yxsj, R2.id.lin_ztsj, R2.id.lin_yxsj2, R2.id.lin_ztsj2})
    public void onViewClicked(View view) {
        // Each of the four rows opens an input popup prefilled with its current value minus the
        // unit. Confirming parses the text, updates the label and writes the number into the
        // matching intVals slot, then pushes the list into subscribeTopic.
        int id = view.getId();
        if (id == R.id.lin_yxsj) {
            WriteInputPopup.create(this, "单位:S").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String content) {
                    int i = NumberFormatter.toInt(content);
                    tvYxsj.setText(i + timeUnit);
                    // Index 14 pairs with tvYxsj. The other branches use 15, 16 and 17 in row
                    // order.
                    intVals.set(14, i);
                    // The list is pushed back so that buildModifyTopic sends the edited value on
                    // the next confirm.
                    subscribeTopic.getData().getPublicParam().setIntVal(intVals);
                }
            }).showAt(multiStateView, tvYxsj.getText().toString().trim().replace(timeUnit, ""));
        } else if (id == R.id.lin_ztsj) {
            WriteInputPopup.create(this, "单位:S").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String content) {
                    int i = NumberFormatter.toInt(content);
                    tvZtsj.setText(i + timeUnit);
                    intVals.set(15, i);
                    subscribeTopic.getData().getPublicParam().setIntVal(intVals);
                }
            }).showAt(multiStateView, tvZtsj.getText().toString().trim().replace(timeUnit, ""));
        } else if (id == R.id.lin_yxsj2) {
            WriteInputPopup.create(this, "单位:S").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String content) {
                    int i = NumberFormatter.toInt(content);
                    tvYxsj2.setText(i + timeUnit);
                    intVals.set(16, i);
                    subscribeTopic.getData().getPublicParam().setIntVal(intVals);
                }
            }).showAt(multiStateView, tvYxsj2.getText().toString().trim().replace(timeUnit, ""));
        } else if (id == R.id.lin_ztsj2) {
            WriteInputPopup.create(this, "单位:S").setCallback(new WriteInputPopup.ConfirmCallback() {
                @Override
                public void onConfirm(String content) {
                    int i = NumberFormatter.toInt(content);
                    tvZtsj2.setText(i + timeUnit);
                    intVals.set(17, i);
                    subscribeTopic.getData().getPublicParam().setIntVal(intVals);
                }
            }).showAt(multiStateView, tvZtsj2.getText().toString().trim().replace(timeUnit, ""));
        }
    }
}

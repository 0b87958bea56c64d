/*
 * Reads and edits two air pump times, held at indexes 20 and 21 of the public integer parameters,
 * over MQTT. On creation it unsubscribes from the app path and publishes a getAutoParamTopic
 * request to the base path. A 5-second timer shows the error state if no reply comes. Replies
 * arrive on the event bus tag ServiceToActivity, and a getAutoParamTopic reply is kept in
 * paramTopic and copied into the value lists and text views. Row taps write new values back into
 * paramTopic. The title's right button then republishes the whole set as modifyAutoParamTopic,
 * guarded by a second 5-second timer.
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

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import timber.log.Timber;

import mqtt2.MqttEventDispatcher;
import mqtt2.TopicPaths12;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import picker.WriteInputPopup;

import app.bar.TitleBar;

import format.NumberFormatter;

/**
 * 充气泵参数
 */
@Route(path = "/device/AirPumpParamActivity")
public class AirPumpParamActivity extends BaseQmttEventActivity
{
    /**
     * Last parameter reply from the device; stays null until the first getAutoParamTopic reply
     * parses, and sendModifyRequest and buildModifyTopic both read from it.
     */
    public GetAutoParamSubscribeTopic paramTopic;

    /**
     * Created in initView and shown only while a modify request is waiting for its reply or for
     * modifyTimeoutTimer to finish.
     */
    public TipDialogHelper progressHelper;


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
     * Working copies of the public parameter lists, refilled by fillParamValues on every parameter
     * reply; intValues is also edited in place by the row popups.
     */
    public List<Float> floatValues = new ArrayList<>();
    public List<Integer> intValues = new ArrayList<>();
    public List<Boolean> boolValues = new ArrayList<>();

    public List<String> strValues = new ArrayList<>();


    public String speedUnit = "m/s";
    public String temperatureUnit = "°c";
    public String timeUnit = "s";
    public String percentUnit = "%";


    @Override
    public int getLayoutId()
    {
        return R.layout.activity_air_param;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Binding follows super.onCreate and fills the @BindView fields through
        // AirPumpParamActivity_ViewBinding, which also wires the two row click handlers.
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateView()
    {
        // initView must run before any reply or timeout can reach progressHelper, and initData
        // sends the first request, so the data call comes last.
        initTitle();
        initView();
        initData();
    }

    // CountDownTimer实例用于超时处理
    public CountDownTimer requestTimeoutTimer = new CountDownTimer(5000, 1000)
    {
        @Override
        public void onTick(long millisUntilFinished)
        {
            // 超时计时器每秒钟触发一次，但我们在这里不需要做任何事情
        }

        @Override
        public void onFinish()
        {
            // 当超时计时器完成，即5秒后没有接收到响应
            if (multiStateView != null)
            {
                // The null check covers a timer that finishes after the binding has cleared
                // multiStateView.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }
    };


    public CountDownTimer modifyTimeoutTimer = new CountDownTimer(5000, 1000)
    {
        @Override
        public void onTick(long millisUntilFinished)
        {
            // 超时计时器每秒钟触发一次，但我们在这里不需要做任何事情
        }

        @Override
        public void onFinish()
        {
            // 当超时计时器完成，即5秒后没有接收到响应
            progressHelper.dismiss();
        }
    };


    public final void requestParams()
    {
        // The timer is started before publishing so that even an immediate failure to publish
        // still ends in the error state after 5 seconds.
        requestTimeoutTimer.start();
        if (multiStateView!=null)
        {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        GetAutoParamPublishTopic getAutoWorkPublishTopic = new GetAutoParamPublishTopic();
        getAutoWorkPublishTopic.setCode(0);
        getAutoWorkPublishTopic.setMsgType("getAutoParamTopic");
        GetAutoParamPublishTopic.DataBean dataBean = new GetAutoParamPublishTopic.DataBean();
        // Every section flag is set to true, asking the device for the public parameters and all
        // five automatic parameter groups, which buildModifyTopic later needs.
        dataBean.setPublicParam(true);
        dataBean.setAutoParam1(true);
        dataBean.setAutoParam2(true);
        dataBean.setAutoParam3(true);
        dataBean.setAutoParam4(true);
        dataBean.setAutoParam5(true);
        getAutoWorkPublishTopic.setData(dataBean);
        String body = JsonUtil.toJson(getAutoWorkPublishTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), body);
    }

    public final void initData()
    {
        // The app path is unsubscribed before the first request.
        MqttEventDispatcher.postTopicUnsubscribe(TopicPaths12.appPath());
        requestParams();
    }


    public final void initTitle()
    {
        new TitleBar.TitleBarBuilder(this)
                .setRlParentColor(getResources().getColor(R.color.colorTheme))
                .setShowLeftBackIcon(false)
                .setTextColor(getResources().getColor(R.color.white))
                .setTitle("充气泵参数")
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        sendModifyRequest();
                    }
                })
                .createPresenter();
    }

    public final void initView()
    {
        progressHelper = new TipDialogHelper();
    }

    @Subscriber(tag = "ServiceToActivity")
    public void onEventBusMessage(ApiResult eventMessage)
    {
        // Only code 305 carries an MQTT payload here; the payload's MsgType field selects the
        // branch, and other codes are ignored.
        if (eventMessage.getCode() == 305)
        {
            QmttBean messageBean = (QmttBean) eventMessage.getData();
            String json = messageBean.getJson();
            Timber.e(json);
            try
            {
                JSONObject jsonObject = new JSONObject(json);
                String MsgType = jsonObject.getString("MsgType");
                if (MsgType.equals("statusTopic"))
                {

                } else if (MsgType.equals("getAutoParamTopic"))
                {
                    if (multiStateView != null)
                    {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                    // Cancelling here stops the error state from replacing content that has
                    // already arrived.
                    requestTimeoutTimer.cancel();
                    try
                    {
                        // Any exception from parsing or from fillParamValues, such as an integer
                        // list shorter than 22 entries, is caught and printed, and the page stays
                        // in its content state.
                        paramTopic = GsonHolder.getGson().fromJson(json, GetAutoParamSubscribeTopic.class);
                        fillParamValues();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } else if (MsgType.equals("modifyAutoParamTopic"))
                {
                    // A modify reply ends the wait whether or not the device reports success; only
                    // a true data flag shows the success toast.
                    progressHelper.dismiss();
                    modifyTimeoutTimer.cancel();
                    ModifyAutoParamSubscribeTopic modifyAutoParamSubscribeTopic = GsonHolder.getGson().fromJson(json, ModifyAutoParamSubscribeTopic.class);
                    boolean isSuccess = modifyAutoParamSubscribeTopic.isData();
                    if (isSuccess)
                    {
                        showToast("操作成功");
                    }
                }

            } catch (JSONException e)
            {
                e.printStackTrace();
            }

        }
    }

    public final void sendModifyRequest()
    {
        // 参数尚未获取时无法提交
        if (paramTopic == null)
        {
            return;
        }

        // 开始计时
        modifyTimeoutTimer.start();
        progressHelper.show(this);


        // The stored reply's MsgType is overwritten so that buildModifyTopic copies
        // modifyAutoParamTopic into the outgoing message.
        paramTopic.setMsgType("modifyAutoParamTopic");

        CustomGetAutoParamSubscribeTopic customGetAutoParamSubscribeTopic = buildModifyTopic();
        String body = JsonUtil.toJson(customGetAutoParamSubscribeTopic);
        MqttEventDispatcher.postDelayedMessage(TopicPaths12.basePath(), body);
    }

    /**
     * Rebuilds the message from paramTopic, copying its code, MsgType, public parameters and
     * automatic groups 0 to 4 into AutoParam1 to AutoParam5; the reply must list at least five
     * groups, or get(4) throws IndexOutOfBoundsException.
     */
    public final CustomGetAutoParamSubscribeTopic buildModifyTopic()
    {
        CustomGetAutoParamSubscribeTopic topic = new CustomGetAutoParamSubscribeTopic();
        topic.setCode(paramTopic.getCode());
        topic.setMsgType(paramTopic.getMsgType());

        CustomGetAutoParamSubscribeTopic.DataBean dataBean = new CustomGetAutoParamSubscribeTopic.DataBean();
        GetAutoParamSubscribeTopic.DataBean.PublicParamBean publicParam = paramTopic.getData().getPublicParam();
        dataBean.setPublicParam(publicParam);


        GetAutoParamSubscribeTopic.DataBean.AutoParamListBean autoParamListBean0 = paramTopic.getData().getAutoParamList().get(0);
        dataBean.setAutoParam1(autoParamListBean0);

        GetAutoParamSubscribeTopic.DataBean.AutoParamListBean autoParamListBean1 = paramTopic.getData().getAutoParamList().get(1);
        dataBean.setAutoParam2(autoParamListBean1);

        GetAutoParamSubscribeTopic.DataBean.AutoParamListBean autoParamListBean2 = paramTopic.getData().getAutoParamList().get(2);
        dataBean.setAutoParam3(autoParamListBean2);

        GetAutoParamSubscribeTopic.DataBean.AutoParamListBean autoParamListBean3 = paramTopic.getData().getAutoParamList().get(3);
        dataBean.setAutoParam4(autoParamListBean3);

        GetAutoParamSubscribeTopic.DataBean.AutoParamListBean autoParamListBean4 = paramTopic.getData().getAutoParamList().get(4);
        dataBean.setAutoParam5(autoParamListBean4);

        topic.setData(dataBean);

        return topic;
    }


    public final void fillParamValues()
    {
        // Each list is cleared before refilling so a second reply replaces values instead of
        // appending to them.
        floatValues.clear();
        floatValues.addAll(paramTopic.getData().getPublicParam().getFloatVal());

        intValues.clear();
        intValues.addAll(paramTopic.getData().getPublicParam().getIntVal());

        boolValues.clear();
        boolValues.addAll(paramTopic.getData().getPublicParam().getBoolVal());

        strValues.clear();
        strValues.addAll(paramTopic.getData().getPublicParam().getStrVal());


        // 下标20：充气泵工作时间，下标21：充气泵暂停时间
        tvYxsj.setText(intValues.get(20)+timeUnit);
        tvZtsj.setText(intValues.get(21)+timeUnit);

    }

    @Override
    public void onDestroy()
    {
        requestTimeoutTimer.cancel();
        modifyTimeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean isBlackStatusBarTextImgColor()
    {
        return false;
    }

    @Override
    public int setStatusBarColor()
    {
        return R.color.colorTheme;
    }

    @OnClick({R2.id.lin_yxsj, R2.id.lin_ztsj})
    public void onViewClicked(View view)
    {
        // Both rows open the same popup with the current value prefilled, e.g. text "30s" becomes
        // "30" after trimming and removing the unit.
        int id = view.getId();
        if (id == R.id.lin_yxsj)
        {
            WriteInputPopup.create(this, "单位:S")
                    .setCallback(new WriteInputPopup.ConfirmCallback()
                    {
                        @Override
                        public void onConfirm(String text)
                        {
                            int data = NumberFormatter.toInt(text);
                            tvYxsj.setText(data + timeUnit);
                            // intValues must already hold at least 22 entries from a parameter
                            // reply, or set throws IndexOutOfBoundsException.
                            intValues.set(20, data);

                            // Handing the edited list back to the public parameters is what lets
                            // the next sendModifyRequest carry the new value.
                            paramTopic.getData().getPublicParam().setIntVal(intValues);
                        }
                    })
                    .showAt(multiStateView, tvYxsj.getText().toString().trim().replace(timeUnit, ""));

        } else if (id == R.id.lin_ztsj)
        {
            WriteInputPopup.create(this, "单位:S")
                    .setCallback(new WriteInputPopup.ConfirmCallback()
                    {
                        @Override
                        public void onConfirm(String text)
                        {
                            int data = NumberFormatter.toInt(text);
                            tvZtsj.setText(data + timeUnit);
                            intValues.set(21, data);
                            paramTopic.getData().getPublicParam().setIntVal(intValues);
                        }
                    })
                    .showAt(multiStateView, tvZtsj.getText().toString().trim().replace(timeUnit, ""));

        }
    }

}
